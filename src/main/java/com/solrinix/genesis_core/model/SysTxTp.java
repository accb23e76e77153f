package com.solrinix.genesis_core.model;

/** A transaction type of a module, one row of the SysTxTp table. */
public class SysTxTp {

    public int RecID = 0;
    public String ModCode = "";
    public String TxTp = "";
    public String Description = "";
    public String DrCr = "";
    public String ApplyTax = "";
    public String AllowDiscount = "";
    public String AllowGL = "";
    public String TxTpType = "";
}
