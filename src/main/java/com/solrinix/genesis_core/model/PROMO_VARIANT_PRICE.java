package com.solrinix.genesis_core.model;

/** A price band of a variant promotion, one row of the SysVariantDet table; VARIANTPROMO links it to its header. */
public class PROMO_VARIANT_PRICE {

    public int RecID = 0;
    public String STATUS = "";
    public int VARIANTPROMO = 0;
    public String VARIANTCODE = "";
    public float FROMQTY = 0;
    public float TOQTY = 0;
    public float PERQTY = 0;
    public float ORIGSELLEXCL = 0;
    public float ORIGSELLINCL = 0;
    public float PRICEEXCL = 0;
    public float PRICEINCL = 0;
    public float TOTAL_BUY_QTY = 0;
}
