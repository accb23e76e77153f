package com.solrinix.genesis_core.model;

/** The last sale of a stock item to a debtor. */
public class StkLastSale {

    public String StockCode = "";
    public String LinkCode = "";
    public String Description1 = "";
    public String TranDate = "";
    public float Price = 0;
}
