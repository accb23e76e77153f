/*
 * Plain data holder with public fields and no methods. Its totals are floats from 0, and nothing
 * here derives them from Quantity and the prices.
 */
package com.solrinix.genesis_core.model;

/** A workshop checklist header. */
public class WKSCheckListHdr {

    public String CheckListCode = "";
    public String CheckListName = "";
    public String WKSType = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Description1 = "";
    public String Description2 = "";
    public float Quantity = 0;
    public float PriceExcl = 0;
    public float PriceIncl = 0;
    public float TotalExcl = 0;
    public float TotalIncl = 0;
    public float TotalVAT = 0;
}
