package com.solrinix.genesis_core.model;

/** A parameter, one row of the SysParam table: paramValue is the value of parameter paramNO of MODCODE. */
public class SysParameter {

    public int RecID = 0;
    public String CO = "";
    public String Branch = "";
    public int paramNO = 0;
    public String MODCODE = "";
    public String paramValue = "";
}
