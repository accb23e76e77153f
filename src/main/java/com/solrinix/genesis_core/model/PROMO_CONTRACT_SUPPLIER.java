/*
 * Carries one supplier contract promotion row as public fields. Text starts empty and numbers
 * start at zero, so a field that is never assigned reads as empty or zero, not null.
 */
package com.solrinix.genesis_core.model;

/**
 * A supplier contract promotion, one row of the SysContactSuppliers table. COSTPLUS, SELLPLUS,
 * SELLMINUS and DISCOUNT are percentages.
 */
public class PROMO_CONTRACT_SUPPLIER {

    public int RecID = 0;
    public String CPRNO = "";
    public String CO = "";
    public String BRANCH = "";
    public String ACCOUNT = "";
    public String PRICECODE = "";
    public float COSTPLUS = 0;
    public float COSTPLUSF = 0;
    public float SELLPLUS = 0;
    public float SELLMINUS = 0;
    /**
     * ALLOWPROMO, EXCLUDEACC, EXCLUDETENDER, SELLMINUSPROMO, SELLPLUSPROMO and FORCEPRICE are text
     * rather than boolean, so whatever value the row holds passes through unchanged.
     */
    public String ALLOWPROMO = "";
    public String EXCLUDEACC = "";
    public String EXCLUDETENDER = "";
    public String SELLMINUSPROMO = "";
    public String SELLPLUSPROMO = "";
    public float DISCOUNT = 0;
    public String FORCEPRICE = "";
    public String PriceRule = "";
    public String CPRTYPE = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
}
