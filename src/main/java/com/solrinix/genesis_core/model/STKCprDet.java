/*
 * Carries one contract promotion price row as public fields. Text starts empty and numbers start
 * at zero, so a field that is never assigned reads as empty or zero, never null.
 */
package com.solrinix.genesis_core.model;

/**
 * A contract promotion price of a stock item, one row of the SysContactDet table.
 * FREEDESCRIPTION1 is stored as _FREEDESCRIPTION01.
 */
public class STKCprDet {

    public int RecID = 0;
    public String CPRNO = "";
    public String CO = "";
    public String BRANCH = "";
    public String STOCKCODE = "";
    public String LINKCODE = "";
    public String DESCRIPTION1 = "";
    /**
     * FROMQTY and TOQTY are float, so fractional quantities fit.
     */
    public float FROMQTY = 0;
    public float TOQTY = 0;
    public String PRCODE = "";
    public float DISCOUNTPERC = 0;
    public float PRICEINCL = 0;
    public float PRICEEXCL = 0;
    public float MAXQTY = 0;
    public String FREESTOCKCODE = "";
    public String FREELINKCODE = "";
    public String FREEDESCRIPTION1 = "";
    public float FREEQTY = 0;
    public float FREEPER = 0;
    public float LASTCOSTEXCL = 0;
    public float AVGCOSTEXCL = 0;
    public float BUYCOSTEXCL = 0;
    public float REBAMNT = 0;
    public float SALESQTY = 0;
    public float SALESEXCL = 0;
    /**
     * PAGENO, UNITS, DEALRANGEDAYS and LOYALTYPNTS are the only int fields besides RecID; every
     * other count and amount is a float.
     */
    public int PAGENO = 0;
    public float SCALERANGE = 0;
    public float MINBUY = 0;
    public float SPOTNO = 0;
    public int UNITS = 0;
    public String VATCode = "";
    /**
     * Amounts are float, which holds about seven significant digits, so a value such as 16777217
     * is held as 16777216 and sums over many lines can drift.
     */
    public float LASTCOSTINCL = 0;
    public float AVGCOSTINCL = 0;
    public float BUYCOSTINCL = 0;
    public float SALESCOSTEXCL = 0;
    public float SALESVAT = 0;
    public float SALESINCL = 0;
    public float SALESPROFIT = 0;
    public float SALESREBATE = 0;
    public String PRODUCTIONDATE = "";
    public int DEALRANGEDAYS = 0;
    public int LOYALTYPNTS = 0;
    public float PRICEDISCOUNT = 0;
    public float VOUCHERDISCOUNT = 0;
    public String Scale = "";
    public String PriceRule = "";
    public String CPRTYPE = "";
    public String DTODATE = "";
    public String DTOTIME = "";
    public String DTOUSER = "";
    public String DTOMACID = "";
}
