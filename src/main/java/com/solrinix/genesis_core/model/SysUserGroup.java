/*
 * Plain data holder with public fields and no methods; strings start empty and floats start at
 * zero. Its fields from ProfitCalcCost to DTO match those of SysUser by name and type.
 */
package com.solrinix.genesis_core.model;

/** A user group, one row of the SysUserGroup table: tender rights and tender limits of its users. */
public class SysUserGroup {

    public int RecID = 0;
    public String UserGroup = "";
    public String Name = "";
    public String GroupType = "";
    /**
     * Held as strings, so this class does not check that AllowSaleGroup and BlockSaleGroup leave
     * each other out.
     */
    public String AllowSaleGroup = "";
    public String BlockSaleGroup = "";
    public String ProfitCalcCost = "";
    public String AllowViewCost = "";
    public String AllowViewProfit = "";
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
     * Floats from 0, and a zero limit looks the same as an unset one. Float keeps about seven
     * significant digits, so a limit of 123456.78 is stored as 123456.78125.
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
