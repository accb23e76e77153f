/*
 * Carries one combo promotion header as public fields, with text starting empty and numbers at
 * zero.
 */
package com.solrinix.genesis_core.model;

/** A combo promotion header, one row of the SysComboHdr table. */
public class PROMO_COMBO_HDR {

    public int RecID = 0;
    public String COMBONO = "";
    public String CO = "";
    public String BRANCH = "";
    public String DESCRIPTION = "";
    public String STATUS = "";
    public String FROMDATE = "";
    public String TODATE = "";
    /**
     * Prices are float, which holds about seven significant digits: 16777217 is stored as
     * 16777216, so large amounts can lose their last digits.
     */
    public float SELLEXCL = 0;
    public float SELLINCL = 0;
    public float COSTEXCL = 0;
    public float COSTINCL = 0;
    public float DEFSELLEXCL = 0;
    public float DEFSELLINCL = 0;
    public int MAXCUST = 0;
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
}
