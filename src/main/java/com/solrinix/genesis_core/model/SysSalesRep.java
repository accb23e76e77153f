package com.solrinix.genesis_core.model;

/** A sales rep, one row of the SysSalesRep table. */
public class SysSalesRep {

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public String RepCode = "";
    public String RepName = "";
    public int SAPRepCode = 0;
    public String EarnComm = "";
    public String SalesCategory = "";
}
