package com.solrinix.genesis_core.model;

/** A free-stock promotion of a stock item: FreeQty of the free item per FreePer bought. */
public class PromoFreeGrid {

    public String StockCode = "";
    public String LinkCode = "";
    public float FromQty = 0;
    public float ToQty = 0;
    public float MinBuy = 0;
    public float PriceExcl = 0;
    public float PriceIncl = 0;
    public float Original_PriceExcl = 0;
    public float Original_PriceIncl = 0;
    public String FreeStockCode = "";
    public String FreeLinkCode = "";
    public float FreeQty = 0;
    public float FreePer = 0;
}
