/*
 * Plain data holder with public fields and no methods; strings start empty and numbers start at 0.
 * No line amount is computed here from quantity, price, VAT or discount.
 */
package com.solrinix.genesis_core.model;

/** One line of a workshop order. */
public class WKSOrdDetl {

    public String WKSNo = "";
    public String WKSType = "";
    public String ONLAccount = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Description1 = "";
    public String Description2 = "";
    public String VATCode = "";
    public float VATRate = 0;
    public String SerialTrack = "";
    public String Notes = "";
    public String LocnCode = "";
    public String TechCode = "";
    public String Supervisor = "";
    public String TranDate = "";
    public float Quantity = 0;
    /**
     * Held apart from Quantity; this class does not multiply either one by the other.
     */
    public float LinkQty = 0;
    public float PriceExcl = 0;
    public float PriceIncl = 0;
    public float CostExcl = 0;
    public float CostIncl = 0;
    public String DiscountType = "";
    /**
     * Both discount forms are stored as given; LineDiscount is not derived from DiscountValue
     * here.
     */
    public float DiscountValue = 0;
    public float LineDiscount = 0;
}
