/*
 * Plain data holder with public fields and no methods; strings start empty and ints and floats
 * start at zero. From ProfitCalcCost to DTO its fields have the same names and types as those of
 * SysUserGroup, so code that copies a group onto a user can match them name for name.
 */
package com.solrinix.genesis_core.model;

/** A user, one row of the SysUser table: defaults, tender rights and tender limits. */
public class SysUser {

    public int RecID = 0;
    public String UserCode = "";
    public String UserGroup = "";
    public String Name = "";
    public String Email = "";
    public String Phone = "";
    public String Status = "";
    public String Supervisor = "";
    /**
     * Separate from both RecID and the string UserCode; nothing here links the three.
     */
    public int UserID = 0;
    public String DefCO = "";
    public String DefBranch = "";
    public String DefSalesRep = "";
    public String DefAccount = "";
    public String DefTillNo = "";
    public String SuperCardNo = "";
    public String ProfitCalcCost = "";
    public String AllowViewCost = "";
    public String AllowViewProfit = "";
    /**
     * The Allow flags are strings, not booleans, so what they mean depends on the text callers
     * store in them.
     */
    public String AllowCash = "";
    public String AllowCheques = "";
    public String AllowCreditCards = "";
    public String AllowVouchers = "";
    public String AllowTransfers = "";
    public String AllowTenderType1 = "";
    public String AllowTenderType2 = "";
    public String AllowTenderType3 = "";
    public String AllowTenderType4 = "";
    public String TenderType1 = "";
    public String TenderType2 = "";
    public String TenderType3 = "";
    public String TenderType4 = "";
    /**
     * Limits start at 0, so a zero limit looks the same as one that was never filled.
     */
    public float LimitCash = 0;
    public float LimitCheques = 0;
    public float LimitCreditCards = 0;
    public float LimitVouchers = 0;
    public float LimitTransfers = 0;
    public float LimitTenderType1 = 0;
    public float LimitTenderType2 = 0;
    public float LimitTenderType3 = 0;
    public float LimitTenderType4 = 0;
    public String DefWH = "";
    public String TenderForm1 = "";
    public String TenderForm2 = "";
    public String TenderForm3 = "";
    public String TenderForm4 = "";
    public String DTO = "";
}
