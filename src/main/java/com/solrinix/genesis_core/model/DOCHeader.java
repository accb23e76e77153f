/*
 * Holds one document header as a flat, mutable record: identity strings, customer and delivery
 * details, VAT and discount totals, tender amounts, audit stamps and loyalty fields. All fields
 * are public, so callers read and write them directly. Every String field starts non-null and
 * every numeric field starts at 0 by Java's defaults, so a new header can be filled in piece by
 * piece. The class can be serialized and copied with clone. It has no methods that compute or
 * check totals, so the code that fills it must keep the amounts consistent with one another.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

public class DOCHeader  implements Serializable, Cloneable {
    /**
     * Defaults to "DOC" rather than empty; the other Strings with a non-empty default are
     * CheckDups, STATUS, InUse and OnlineAccount.
     */
    public String DocTable="DOC";
    public String CheckDups="N";
    public int recID;
    public String CO="";
    public String BRANCH="";
    public String TXTP ="";
    public String TILLNO="";
    public String DOCNO="";
    public String ACCOUNT="";
    public String TRANDATE="";
    public String TRANTIME="";
    public String NAME="";

    public String ADDRESS1="";
    public String ADDRESS2="";
    public String ADDRESS3="";
    public String ADDRESS4="";
    public String CONTACT="";
    public String TELEPHONE="";
    public String FAX="";
    public String VATNUMBER="";
    public String SALESREP="";
    public String REFERENCE="";
    public String BASETYPE="";
    public String BASEREF="";
    public String VATINDICATOR="";
    /**
     * Amounts are float, which keeps about seven significant digits: a value of 1234567.89 is
     * stored as 1234567.875, so large totals can lose cents.
     */
    public float   DIMENSIONS;

    public float   BALANCE;
    public float    DOCDISCOUNT;
    public String WH = "";
    public String PAYMENTDATE = "";

    public float   TOTALREBAMNT;
    public float   TOTALLINEDISC;

    public float   TOTALEXEMPT;
    public float   TOTALTAXABLE;
    public float   TOTALINCL;
    public float   TOTALEXCL;
    public float   TOTALVAT;
    public float   TOTALDISCOUNT;
    public float   DocDiscVAT;
    public float   MANVAT;
    public float   MANTOTAL;
    public float   MANPROFIT;
    public float   MANDISCOUNT;

    public int     TERMDAYS;
    public float   CASH;
    public float   CHEQUES;
    public float   CREDITCARDS;
    public float   DEPOSIT;
    public float   VOUCHERS;
    public float   Wallets;
    public float   PALLETS;
    public float   ROUNDINGDOWN;
    public float   ROUNDINGUP;
    public float   TENDERAMOUNT1;
    public float   TENDERAMOUNT2;
    public float   TENDERAMOUNT3;
    public float   TENDERAMOUNT4;
    public float   TENDERED;
    public float   TENDERCHANGE;
    public float   PAID;
    public float   FINALTOTAL;
    public String DETAILS = "";
    public String NOTES = "";
    public String DELIVERYMETHOD = "";
    public String DELIVERYDATE = "";
    public String DISPATCH = "";
    public float   DropSafe;
    public float   CASES;
    public float   TRANSFERS;
    public float   DCURR;
    public float   DOVER;
    public int   PRINTCOUNT;
    public String DTODATE="";
    public String DTOTIME="";
    public String DTOUSER="";
    public String DTOMACID="";
    public String CASHUPDATE="";
    public String CASHUPTIME="";
    public float       WEIGHT;
    public float       PROFIT;
    public float D030;
    public float D060;
    public float D090;
    public float D120;
    public float D150;
    public float D180;
    public int AP;
    public float TOTALCOSTINCL;
    public float TOTALCOSTEXCL;
    public String UFIELD1="";
    public String UFIELD2="";
    public String UFIELD3="";
    public String UFIELD4="";
    public int CASHUPNUMBER = 0;
    public String UNALLOCATED = "";
    public String RETURNINVOICE = "";
    public String REFINV = "";
    public String ORDERBY = "";
    public String PURCHASEORDER = "";
    /**
     * Starts as the string "0", not empty, so a check for an empty STATUS will not match a newly
     * created header.
     */
    public String STATUS = "0";
    public String SBO_TIMESTAMP = "";
    public String DELIVERYADDRESS1 = "";
    public String DELIVERYADDRESS2 = "";
    public String DELIVERYADDRESS3 = "";
    public String DELIVERYADDRESS4 = "";
    public int    DETAILLINES = 0;
    public String EODDATE = "";
    public String SUPERVISOR = "";


    public String SAPDOCNO = "";
    public String SERVERSTATUS = "";
    public String SERVERDATE = "";
    public String SERVERTIME = "";
    public String DRCR = "";
    public String VERSION = "";
    public String SCANUSER = "";
    public String SCANDATE = "";
    public String SCANTIME = "";
    public String SourceBranch = "";
    public String InUse = "N";
    public String CellPhone = "";
    public String DispatchBranch = "";
    public String OnlineAccount = "N";
    public int LoyaltyPnts;
    public int points_tendered = 0;
    public int points_tendered_int = 0;
    public int points_acquired = 0;
    public String Vipno = "";
    public String cardNo = "";
    public String vipLabel = "";

    /**
     * Object.clone copies each field one by one. Every field is a primitive or an immutable
     * String, so the copy can be changed without affecting the original. The class must implement
     * Cloneable, as it does, or this call throws CloneNotSupportedException.
     */
    @Override
    public Object clone() throws
            CloneNotSupportedException
    {
        return super.clone();
    }


}
