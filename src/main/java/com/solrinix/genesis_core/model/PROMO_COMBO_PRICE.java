package com.solrinix.genesis_core.model;

/** A stock line of a combo promotion, one row of the SysComboPrices table; COMBONO links it to its header. */
public class PROMO_COMBO_PRICE {

    public int RecID = 0;
    public String COMBONO = "";
    public String CO = "";
    public String STATUS = "";
    public String BRANCH = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String VARIANTCODE = "";
    public String DESCRIPTION = "";
    public float QUANTITY = 0;
    public float GRIDQTY = 0;
    public float SELLEXCL = 0;
    public float SELLINCL = 0;
    public float COSTEXCL = 0;
    public float COSTINCL = 0;
    public float TOTCOSTEXCL = 0;
    public float TOTCOSTINCL = 0;
    public float TOTALEXCL = 0;
    public float TOTALINCL = 0;
    public float DEFSELLEXCL = 0;
    public float DEFSELLINCL = 0;
    public float PERCOFTOTAL = 0;
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
}
