/*
 * Holds one debtor master record as public fields, together with the debtor's deals as a list of
 * DEBDeals. Only Name, PreAuthInd and Deals get values on construction; other Strings start null
 * and numeric fields start at 0. toString returns Name, so a new record renders as an empty
 * string.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DEBMaster - the object that represents the table record DEBMASTER
 */
public class DEBMaster implements Serializable {

    public String CO;
    public String Branch;
    public String DebtorType;
    public String Account;
    public String Email;
    public String DestCO;
    public String DestBranch;

    public String AltCode;
    public String TradeName;
    public String CORegNo;
    public String BusAddress1;
    public String BusAddress2;
    public String BusAddress3;
    public String BusAddress4;
    public String BusPostCode;
    public String PostAddress1;
    public String PostAddress2;
    public String PostAddress3;
    public String PostAddress4;
    public String PostCode;
    public String Area;
    public String Region;
    public String Route;
    public String Telephone;
    public String Telephone2;
    public String Fax;
    public String CellPhone;
    public String Contact;
    public String VATNumber;
    public String Website;
    public String IdNo;
    public String Notepad;
    public String Status;
    public String Currency;
    public String Interest;
    public String Grading;
    public String AccountType;
    /**
     * CreditLimit and TempCRLimit are floats that start at 0, while TempCRLimitDate is kept as
     * text.
     */
    public float CreditLimit;
    public float TempCRLimit;
    public String TempCRLimitDate;
    public String TermCode;
    /**
     * TermDiscount and TermFromValue are Strings here, so any arithmetic on them needs parsing
     * first, unlike the float TERMDISCOUNT and TERMFROMVALUE in CRDMASTER.
     */
    public String TermDiscount;
    public String TermFrom;
    public String TermFromType;
    public String TermFromValue;
    public String Category;
    public String Category2;
    public String GroupCode;
    public String GroupType;
    public float Balance;
    public float PDCs;
    public String AllowPromo;
    public float RentalIncl;
    public String Consolidate;
    public String CreateUser;
    public String CreateDate;
    public String CreateTime;
    public String CreateMacID;
    public String DTODate;
    public String DTOTime;
    public String DTOUser;
    public String DTOMacID;
    public String BankName;
    public String BankBranchCode;
    public String BankBranchName;
    public String BankAccNo;
    public String BankAccName;
    public float BankCheqLimit;
    public String CrmCode;
    public String CRDAccount;
    public String CRMAccNo;
    public String BlockReturns;
    public String CGSLimGranted;
    public String LicenseNo;
    public String LicenseExpAction;
    public String LicenseExpDate;
    public int recID;
    public String MonthEnd;

    public String Distribution;
    public String DebDeal;
    public float CgsLimit;
    public String CgsExpDT;
    public String CGSFile;
    public String LimitChk;
    public String PriceCat;
    public String ItemPrice;
    public String DeptPrice;
    public String LastPrice;
    public String ECommPswd;
    public String StokvelPswd;
    public String Version;
    public String VendorNo;
    public String PayMthd;
    public String PartialOrders;

    public String CostPlusCode;
    public float CostPlus;
    public float CostPlusF;
    public String SaleType;
    public String Inhouse;
    public String Reason;
    /**
     * Longitude and Latitude are stored as Strings, not numbers.
     */
    public String Longitude;
    public String Latitude;

    public String Salesrep;
    public String DefBranch;

    public String SellPlusPromo;
    public String SellMinusPromo;

    public String MainAccount;
    public float TravelDistance;


    public String SMSInd;
    public String VIP;
    public String MailInd;
    public String InterComp;
    public String ECommInd;
    public String StokvelInd;
    public String CommsMthd;
    public String PreAuthInd;

    /**
     * Starts as an empty ArrayList on every instance, so callers can add to it without a null
     * check. Serializing the record also writes this list, which requires each DEBDeals element to
     * be serializable.
     */
    public List<DEBDeals> Deals = new ArrayList<>();

    public String VATIndicator;



    /**
     * Field initializers such as the one for Deals run before this body. Name is set here even
     * though it is declared further down, because where a field is declared does not affect
     * assignment from the constructor.
     */
    public DEBMaster() {
        this.Name = "";
        this.PreAuthInd = "";
    }

    // --- To String ----------------------------------------------------------------------------------
    public String Name;

    @Override
    public String toString() {
        // Returns Name unchanged, so if a caller sets Name to null, this returns null.
        return Name;
    }

    /**
     * SellMinus and SellPlus are floats that start at 0, and they are separate from the String
     * fields SellPlusPromo and SellMinusPromo.
     */
    public float SellMinus;
    public float SellPlus;

}
