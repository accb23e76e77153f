/*
 * Plain data holder with public mutable fields and no methods. Every String starts as an empty
 * string and each int starts at zero, so a fresh instance holds no null until a caller assigns
 * one.
 */
package com.solrinix.genesis_core.model;

/** A company, one row of the SysCompany table; Branches is its number of branches. */
public class SysCompany {

    /**
     * Stays zero until a caller fills it; nothing in this class assigns it.
     */
    public int RecID = 0;
    public String CO = "";
    public String Name = "";
    public String Address1 = "";
    public String Address2 = "";
    public String Address3 = "";
    public String Address4 = "";
    public String PostAddress1 = "";
    public String PostAddress2 = "";
    public String PostAddress3 = "";
    public String PostAddress4 = "";
    public String Phone = "";
    public String Fax = "";
    public String Email = "";
    public String RegNo = "";
    public String VATNo = "";
    public String SerialNo = "";
    public String ShortName = "";
    public String Group = "";
    public String Website = "";
    /**
     * An int count; zero means both "none" and "not yet filled".
     */
    public int Branches = 0;
}
