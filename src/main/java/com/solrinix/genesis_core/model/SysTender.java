package com.solrinix.genesis_core.model;

/** A tender type, one row of the SysTender table. */
public class SysTender {

    public int RecID = 0;
    public String CO = "";
    public int DisplaySeq = 0;
    public String TenderType = "";
    public String TenderDesc = "";
    public String AllowSubTypes = "";
    public String GLAcNo = "";
    public String SAPGLCode = "";
    public String CodeType = "";
    public String TenderForm = "";
}
