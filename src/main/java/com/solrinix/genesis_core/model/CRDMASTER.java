/*
 * Holds one creditor master record as public fields, with no behaviour beyond construction.
 * Callers read and write the fields directly. Numeric fields start at 0 and String fields start at
 * null. Every field is an int, a float or a String, so Serializable can write the whole record,
 * and a copy made through Object.clone would share only immutable values.
 */
package com.solrinix.genesis_core.model;

import java.io.Serializable;

/**
 * Creditor Master - the object that represents the table record CRDMASTER
 */
public class CRDMASTER implements Serializable, Cloneable {

    /**
     * Object constructor
     */
    public CRDMASTER() {

    }

    /**
     * RecID starts at 0 until a caller assigns one.
     */
    public int RecID = 0;

    public String CO;
    public String Branch;

    public String ACCOUNT;

    /**
     * BALANCE and the other amounts are single-precision floats, and each starts at 0.
     */
    public float BALANCE = 0;
    public String NAME;

    public String TRADE;
    public String REASON;
    public String BANKNAME;
    public String BANKBRANCHCODE;

    public String BANKBRANCHNAME;
    public String BANKACCNAME;
    public String BANKACCNO;
    public String BUSADDRESS1;
    public String BUSADDRESS2;
    public String BUSADDRESS3;
    public String BUSADDRESS4;
    public String BUSPOSTCODE;
    public String POSTADDRESS1;
    public String POSTADDRESS2;
    public String POSTADDRESS3;
    public String POSTADDRESS4;
    public String POSTCODE;
    public String TELEPHONE;
    public String TELEPHONE2;
    public String CELLPHONE;

    public String FAX;
    public String EMAIL;
    public String VATNUMBER;
    public String NOTEPAD;
    public String STATUS;
    public String CURRENCY;
    /**
     * ExTerm01 to ExTerm12 are twelve separate int fields rather than an array, so each one is
     * read and set by its own name, and all of them start at 0.
     */
    public int ExTerm01 = 0;
    public int ExTerm02 = 0;
    public int ExTerm03 = 0;

    public int ExTerm04 = 0;
    public int ExTerm05 = 0;
    public int ExTerm06 = 0;
    public int ExTerm07 = 0;
    public int ExTerm08 = 0;
    public int ExTerm09 = 0;
    public int ExTerm10 = 0;
    public int ExTerm11 = 0;
    public int ExTerm12 = 0;

    public String CATEGORY;
    public String CATEGORY2;
    public String VISIONACCNO;
    public String BILLTOACCOUNT;
    public String MAINACCOUNT;
    public String VATINDICATOR;

    public String TERMCODE;
    public float TERMDISCOUNT = 0;
    public String TERMFROMTYPE;
    /**
     * TERMFROMVALUE has no initializer, but as a float field it still starts at 0, the same as the
     * fields that are set explicitly.
     */
    public float TERMFROMVALUE;
    public String TERMFROM;

    public String COMMSMTHD;
    public float CRLIMIT = 0;
    public float MONTHEND = 0;
    public String ALLOWRETURNS;
    public String CALMONTH;
    public String VERSION;

    public String PURCARDRULE;
    public String CrossOrder;
    public String OrderMandatory;
    public String PARTIALORDERS;
    public float DefaultGP = 0;
    public float BCAdjFactor = 0;

    public String BCAdjFrom;
    public String BCAdjTo;
    public String BCPriceIncr;
    public String GLNO;
    public float DELIVERYBALANCE = 0;
    public String GRVProcess;
    public String DEBACCOUNT;
    public String CRDSELITEMS;
    public String GROUPCODE;
    public String PAYMTHD;
    public String BUYER;
    public String DCSUPPLIER;
    public String CONTACT;
    public String DESTCO;
    public String DESTBRANCH;
    public String STOCKTAKEDATE;
    public String SUPPACC;
    public String GRVDOCTYPE;
    public String GRVVATIND;
    public String GRVVATCalc;
    public String GRVCREDPOST;

    public String BankAuthBy;
    public String Simplifier;
    public String BankUpdBy;
    public String Admin;

    public String BankAuth;
    public String GenesisAccNo;
    public String ACCOUNTTYPE;
}
