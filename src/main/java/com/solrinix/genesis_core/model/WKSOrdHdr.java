/*
 * Plain data holder with public fields and no methods; strings start empty and totals start at 0.
 * Each date is a string, so this class checks neither format nor order.
 */
package com.solrinix.genesis_core.model;

/** A workshop order header. */
public class WKSOrdHdr {

    public String WKSNo = "";
    public String WKSType = "";
    public String ONLAccount = "";
    /**
     * Has the same name and type as the key field of WKSCheckListHdr and WKSOrdCheckList; nothing
     * here enforces that a matching checklist exists.
     */
    public String CheckListCode = "";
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
    public String LocnCode = "";
    public String TechCode = "";
    public String Supervisor = "";
    /**
     * TranDate, DeliveryDate and WarrantyExpDate are plain strings; nothing compares them.
     */
    public String TranDate = "";
    public String DeliveryDate = "";
    public String DeliveryMethod = "";
    public String Warranty = "";
    public String WarrantyRef = "";
    public String WarrantyExpDate = "";
    public String SerialNo = "";
    public String RegNo = "";
    /**
     * Stored as given; TotalVAT is not checked against TotalIncl minus TotalExcl.
     */
    public float TotalExcl = 0;
    public float TotalIncl = 0;
    public float TotalVAT = 0;
}
