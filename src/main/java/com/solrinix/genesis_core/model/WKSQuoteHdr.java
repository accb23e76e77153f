/*
 * Plain data holder with the fields of WKSOrdHdr, keyed by DOCNO instead of WKSNo and without
 * CheckListCode, LocnCode, TechCode, Supervisor, DeliveryDate or DeliveryMethod. Totals are floats
 * from 0 and are not derived here.
 */
package com.solrinix.genesis_core.model;

/** A workshop quote header. */
public class WKSQuoteHdr {

    public String DOCNO = "";
    public String WKSType = "";
    public String ONLAccount = "";
    public String Name = "";
    public String Reference = "";
    public String Status = "";
    public String Fault = "";
    public String Accessories = "";
    public String Notes = "";
    public String Address1 = "";
    public String Address2 = "";
    public String Address3 = "";
    public String Address4 = "";
    public String PostCode = "";
    public String Telephone = "";
    public String Cellphone = "";
    public String Contact = "";
    public String EMail = "";
    public String TranDate = "";
    public String Warranty = "";
    public String WarrantyRef = "";
    public String WarrantyExpDate = "";
    public String SerialNo = "";
    public String RegNo = "";
    public float TotalExcl = 0;
    public float TotalIncl = 0;
    public float TotalVAT = 0;
}
