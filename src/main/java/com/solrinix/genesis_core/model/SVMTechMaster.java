package com.solrinix.genesis_core.model;

/** A service technician; the fields follow the SVMTechMaster table. */
public class SVMTechMaster {

    public int RecID = 0;
    public String TechCode = "";
    public String CO = "";
    public String Branch = "";
    public String TechName = "";
    public String ShortName = "";
    public String CellPhone = "";
    public String EMailAddy = "";
    public String GenesisUserCode = "";
}
