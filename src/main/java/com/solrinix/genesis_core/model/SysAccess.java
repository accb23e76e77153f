package com.solrinix.genesis_core.model;

/** An access right, one row of the SysAccess table: Option is the value of access AccessNo of module ModCode. */
public class SysAccess {

    public int RecID = 0;
    public int AccessNo = 0;
    public String CO = "";
    public String Branch = "";
    public String ModCode = "";
    public String Option = "";
}
