package com.solrinix.genesis_core.model;

/** An alternative barcode of a stock item, one row of the my_barcodes table. */
public class STKAltBarcodes {

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String StockCode = "";
    public String LinkCode = "";
    public String Barcode = "";
    public String Description1 = "";
}
