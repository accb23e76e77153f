package com.solrinix.genesis_core.model;

/** A serial number on file. */
public class STKSerialMst {

    public String SerialNo = "";
    public String Status = "";
    public String StockCode = "";
    public String LinkCode = "";
}
