/*
 * Carries one variant promotion header as public fields, with text starting empty and numbers at
 * zero.
 */
package com.solrinix.genesis_core.model;

/** A variant promotion header, one row of the SysVariantHdr table. */
public class PROMO_VARIANT_HDR {

    public int RecID = 0;
    public String CO = "";
    public String BRANCH = "";
    public String STATUS = "";
    /**
     * VARIANTPROMO is an int both here and in PROMO_VARIANT_PRICE.
     */
    public int VARIANTPROMO = 0;
    public String DESCRIPTION = "";
    public String VARPROMTYPE = "";
    public String FROMDATE = "";
    public String TODATE = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
}
