/*
 * Carries one service job line as public fields; text starts empty and numbers start at zero.
 */
package com.solrinix.genesis_core.model;

/** One activity line of a service job. */
public class SVMJobDetails {

    public int JobNo = 0;
    public int LineNumber = 0;
    public String TechCode = "";
    public String LOBCODE = "";
    public String BillCode = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String TRANDATE = "";
    public String Description1 = "";
    public String Description2 = "";
    public float quantity = 0;
    public float PriceExcl = 0;
    public float PriceIncl = 0;
    public String SerialNo = "";
    /**
     * TimeBillable, TimeNonBillable, TimeTotal and TravelBillable are text, not numbers, so adding
     * them up needs parsing first; SVMTimeSheet keeps Hours as a float.
     */
    public String TimeBillable = "";
    public String TimeNonBillable = "";
    public String TimeTotal = "";
    public String TravelBillable = "";
    public String Notes = "";
}
