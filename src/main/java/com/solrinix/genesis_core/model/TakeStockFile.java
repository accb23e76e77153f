package com.solrinix.genesis_core.model;

/** A stock-take code, one row of the TAKE_STOCK_FILE table. */
public class TakeStockFile {

    public int RecID = 0;
    public String CodeType = "";
    public String Code = "";
    public String Description1 = "";
    public String DTODate = "";
    public String DTOTime = "";
    public String PackSize = "";
}
