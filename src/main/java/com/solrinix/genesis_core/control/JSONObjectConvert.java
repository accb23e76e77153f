/*
 * Converts single JSON rows into the app's model objects, one static method per model. Every
 * method creates a fresh object, copies values key by key through Utils.JSON_String, JSON_Int or
 * JSON_Float, and returns it. The getter on each line has to suit the model field's type, so
 * changing a field's type means changing its getter here as well. Several methods fill a generic
 * ComboItem instead of a dedicated model, placing a row's columns in title, recid and the numbered
 * subtext slots. The class keeps no state, so converters can be called in any order.
 * JSON2DeliveryTripLog alone also reads two keys straight from the JSONObject with optDouble.
 */
package com.solrinix.genesis_core.control;

import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DEBDISPINV;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.DEBTxan;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.DispatchGrid;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKGrvDetl;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.STKTakeHead;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTender;
import com.solrinix.genesis_core.model.SysTxTp;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import com.solrinix.genesis_core.model.TakeStockFile;
import com.solrinix.genesis_core.model.VIPMembers;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSTechnician;
import com.solrinix.genesis_core.model.WKSVehicles;

import org.json.JSONObject;

/**
 * Turns one row of a server reply into a model. Each JSON2X reads the row's upper-case keys (a
 * field's name in upper case); a missing or null key leaves "" for text and 0 for numbers, so no
 * converter throws on a short row.
 */
public class JSONObjectConvert {

    /** An area code of a postal code: title its description, subtext1 the area code, subtext2 the postal code. */
    public static ComboItem JSON2AREA_CODES(JSONObject json) {
        // Only title, subtext1 and subtext2 are filled here, so recid and subtext3 onward keep
        // whatever a new ComboItem holds. Example:
        // {"DESCRIPTION":"Hillside","AREACODE":"A1","POSTCODE":"2001"} becomes title Hillside,
        // subtext1 A1 and subtext2 2001.
        ComboItem obj = new ComboItem();
        obj.title = Utils.JSON_String(json, "DESCRIPTION");
        obj.subtext1 = Utils.JSON_String(json, "AREACODE");
        obj.subtext2 = Utils.JSON_String(json, "POSTCODE");
        return obj;
    }

    /**
     * Builds a SysBranch in which RecID is the only field read as a number. Every other field,
     * phone and fax included, is copied as text and never parsed as a number here.
     */
    public static SysBranch JSON2BRANCH(JSONObject json) {
        SysBranch obj = new SysBranch();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        // JSONObject keys are case-sensitive. A row that sends "Co" or "Branch" instead of CO or
        // BRANCH does not match these lines and fills nothing.
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.Address1 = Utils.JSON_String(json, "ADDRESS1");
        obj.Address2 = Utils.JSON_String(json, "ADDRESS2");
        obj.Address3 = Utils.JSON_String(json, "ADDRESS3");
        obj.Address4 = Utils.JSON_String(json, "ADDRESS4");
        // The postal lines come from their own POSTADDRESS1-4 keys, separate from ADDRESS1-4. A
        // row that carries only street lines therefore does not fill any of the four postal
        // fields.
        obj.PostAddress1 = Utils.JSON_String(json, "POSTADDRESS1");
        obj.PostAddress2 = Utils.JSON_String(json, "POSTADDRESS2");
        obj.PostAddress3 = Utils.JSON_String(json, "POSTADDRESS3");
        obj.PostAddress4 = Utils.JSON_String(json, "POSTADDRESS4");
        obj.Phone = Utils.JSON_String(json, "PHONE");
        obj.Fax = Utils.JSON_String(json, "FAX");
        obj.Email = Utils.JSON_String(json, "EMAIL");
        // ONLINE, TRADINGBRANCH, BRANCHCATEGORY and BRANCHTYPE are kept as raw text. This code
        // does not check them against any allowed set of values.
        obj.Online = Utils.JSON_String(json, "ONLINE");
        obj.TradingBranch = Utils.JSON_String(json, "TRADINGBRANCH");
        obj.BranchCategory = Utils.JSON_String(json, "BRANCHCATEGORY");
        obj.BranchType = Utils.JSON_String(json, "BRANCHTYPE");
        obj.ShortName = Utils.JSON_String(json, "SHORTNAME");
        obj.Licence = Utils.JSON_String(json, "LICENCE");
        obj.Website = Utils.JSON_String(json, "WEBSITE");
        return obj;
    }

    /**
     * Reads one code row. CODETYPE and CODE are text, while GLACCNO and GLSUBACCNO go through
     * JSON_Int, so those two model fields must keep a type that JSON_Int's result can be assigned
     * to.
     */
    public static CodeMaster JSON2CODEMASTER(JSONObject json) {
        CodeMaster obj = new CodeMaster();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.CodeType = Utils.JSON_String(json, "CODETYPE");
        obj.Code = Utils.JSON_String(json, "CODE");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        // ALLOWVAT and SYSTEMFIELD stay raw text, and neither is turned into a boolean here. The
        // three USERFLD keys below are likewise copied as they come.
        obj.AllowVAT = Utils.JSON_String(json, "ALLOWVAT");
        obj.UserFld1 = Utils.JSON_String(json, "USERFLD1");
        obj.UserFld2 = Utils.JSON_String(json, "USERFLD2");
        obj.UserFld3 = Utils.JSON_String(json, "USERFLD3");
        obj.GLAccNo = Utils.JSON_Int(json, "GLACCNO");
        obj.GLSubAccNo = Utils.JSON_Int(json, "GLSUBACCNO");
        obj.TxTp = Utils.JSON_String(json, "TXTP");
        obj.SystemField = Utils.JSON_String(json, "SYSTEMFIELD");
        return obj;
    }

    /**
     * The company counterpart of JSON2BRANCH, with the same address and contact layout plus
     * registration, VAT and serial numbers. RecID and Branches are the only two fields read as
     * numbers.
     */
    public static SysCompany JSON2COMPANY(JSONObject json) {
        SysCompany obj = new SysCompany();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.Address1 = Utils.JSON_String(json, "ADDRESS1");
        obj.Address2 = Utils.JSON_String(json, "ADDRESS2");
        obj.Address3 = Utils.JSON_String(json, "ADDRESS3");
        obj.Address4 = Utils.JSON_String(json, "ADDRESS4");
        obj.PostAddress1 = Utils.JSON_String(json, "POSTADDRESS1");
        obj.PostAddress2 = Utils.JSON_String(json, "POSTADDRESS2");
        obj.PostAddress3 = Utils.JSON_String(json, "POSTADDRESS3");
        obj.PostAddress4 = Utils.JSON_String(json, "POSTADDRESS4");
        obj.Phone = Utils.JSON_String(json, "PHONE");
        obj.Fax = Utils.JSON_String(json, "FAX");
        obj.Email = Utils.JSON_String(json, "EMAIL");
        obj.RegNo = Utils.JSON_String(json, "REGNO");
        obj.VATNo = Utils.JSON_String(json, "VATNO");
        obj.SerialNo = Utils.JSON_String(json, "SERIALNO");
        obj.ShortName = Utils.JSON_String(json, "SHORTNAME");
        // The key is the word GROUP, the same key that JSON2GENFORMGROUP and JSON2GENFORMURL read.
        // It is matched as a plain string key.
        obj.Group = Utils.JSON_String(json, "GROUP");
        obj.Website = Utils.JSON_String(json, "WEBSITE");
        // Branches is read as an integer, so it must stay an integer-compatible field in
        // SysCompany. A count sent with a fraction still goes through JSON_Int.
        obj.Branches = Utils.JSON_Int(json, "BRANCHES");
        return obj;
    }

    /**
     * The widest supplier-side converter. RecID and the twelve ExTerm values are integers, and the
     * balance, limit, discount, GP, adjustment and month-end figures are floats. Everything else,
     * dates included, is text.
     */
    public static CRDMASTER JSON2CREDITOR(JSONObject json) {
        CRDMASTER obj = new CRDMASTER();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        // Fields here mostly carry the upper-case key as their own name. A few, such as
        // CrossOrder, OrderMandatory, GRVProcess and BankAuthBy, are mixed case, but the key is
        // still the field name in upper case.
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.BALANCE = Utils.JSON_Float(json, "BALANCE");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.TRADE = Utils.JSON_String(json, "TRADE");
        obj.REASON = Utils.JSON_String(json, "REASON");
        obj.BANKNAME = Utils.JSON_String(json, "BANKNAME");
        obj.BANKBRANCHCODE = Utils.JSON_String(json, "BANKBRANCHCODE");
        obj.BANKBRANCHNAME = Utils.JSON_String(json, "BANKBRANCHNAME");
        obj.BANKACCNAME = Utils.JSON_String(json, "BANKACCNAME");
        obj.BANKACCNO = Utils.JSON_String(json, "BANKACCNO");
        obj.BUSADDRESS1 = Utils.JSON_String(json, "BUSADDRESS1");
        obj.BUSADDRESS2 = Utils.JSON_String(json, "BUSADDRESS2");
        obj.BUSADDRESS3 = Utils.JSON_String(json, "BUSADDRESS3");
        obj.BUSADDRESS4 = Utils.JSON_String(json, "BUSADDRESS4");
        obj.BUSPOSTCODE = Utils.JSON_String(json, "BUSPOSTCODE");
        obj.POSTADDRESS1 = Utils.JSON_String(json, "POSTADDRESS1");
        obj.POSTADDRESS2 = Utils.JSON_String(json, "POSTADDRESS2");
        obj.POSTADDRESS3 = Utils.JSON_String(json, "POSTADDRESS3");
        obj.POSTADDRESS4 = Utils.JSON_String(json, "POSTADDRESS4");
        obj.POSTCODE = Utils.JSON_String(json, "POSTCODE");
        obj.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        obj.TELEPHONE2 = Utils.JSON_String(json, "TELEPHONE2");
        obj.CELLPHONE = Utils.JSON_String(json, "CELLPHONE");
        obj.FAX = Utils.JSON_String(json, "FAX");
        obj.EMAIL = Utils.JSON_String(json, "EMAIL");
        obj.VATNUMBER = Utils.JSON_String(json, "VATNUMBER");
        obj.NOTEPAD = Utils.JSON_String(json, "NOTEPAD");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.CURRENCY = Utils.JSON_String(json, "CURRENCY");
        // EXTERM01 to EXTERM12 are twelve separate integer keys. The two-digit suffix is part of
        // each key, so a row keyed EXTERM1 would not fill ExTerm01.
        obj.ExTerm01 = Utils.JSON_Int(json, "EXTERM01");
        obj.ExTerm02 = Utils.JSON_Int(json, "EXTERM02");
        obj.ExTerm03 = Utils.JSON_Int(json, "EXTERM03");
        obj.ExTerm04 = Utils.JSON_Int(json, "EXTERM04");
        obj.ExTerm05 = Utils.JSON_Int(json, "EXTERM05");
        obj.ExTerm06 = Utils.JSON_Int(json, "EXTERM06");
        obj.ExTerm07 = Utils.JSON_Int(json, "EXTERM07");
        obj.ExTerm08 = Utils.JSON_Int(json, "EXTERM08");
        obj.ExTerm09 = Utils.JSON_Int(json, "EXTERM09");
        obj.ExTerm10 = Utils.JSON_Int(json, "EXTERM10");
        obj.ExTerm11 = Utils.JSON_Int(json, "EXTERM11");
        obj.ExTerm12 = Utils.JSON_Int(json, "EXTERM12");
        obj.CATEGORY = Utils.JSON_String(json, "CATEGORY");
        obj.CATEGORY2 = Utils.JSON_String(json, "CATEGORY2");
        obj.VISIONACCNO = Utils.JSON_String(json, "VISIONACCNO");
        obj.BILLTOACCOUNT = Utils.JSON_String(json, "BILLTOACCOUNT");
        obj.MAINACCOUNT = Utils.JSON_String(json, "MAINACCOUNT");
        obj.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        obj.TERMCODE = Utils.JSON_String(json, "TERMCODE");
        // TERMDISCOUNT and TERMFROMVALUE are floats here, while JSON2DEBTOR reads the same two
        // keys as text. Each model's field type decides which getter fits.
        obj.TERMDISCOUNT = Utils.JSON_Float(json, "TERMDISCOUNT");
        obj.TERMFROMTYPE = Utils.JSON_String(json, "TERMFROMTYPE");
        obj.TERMFROMVALUE = Utils.JSON_Float(json, "TERMFROMVALUE");
        obj.TERMFROM = Utils.JSON_String(json, "TERMFROM");
        obj.COMMSMTHD = Utils.JSON_String(json, "COMMSMTHD");
        obj.CRLIMIT = Utils.JSON_Float(json, "CRLIMIT");
        // MONTHEND is a float here but text in JSON2DEBTOR, so the two models cannot share code
        // that treats it one way.
        obj.MONTHEND = Utils.JSON_Float(json, "MONTHEND");
        obj.ALLOWRETURNS = Utils.JSON_String(json, "ALLOWRETURNS");
        obj.CALMONTH = Utils.JSON_String(json, "CALMONTH");
        obj.VERSION = Utils.JSON_String(json, "VERSION");
        obj.PURCARDRULE = Utils.JSON_String(json, "PURCARDRULE");
        obj.CrossOrder = Utils.JSON_String(json, "CROSSORDER");
        obj.OrderMandatory = Utils.JSON_String(json, "ORDERMANDATORY");
        obj.PARTIALORDERS = Utils.JSON_String(json, "PARTIALORDERS");
        obj.DefaultGP = Utils.JSON_Float(json, "DEFAULTGP");
        obj.BCAdjFactor = Utils.JSON_Float(json, "BCADJFACTOR");
        obj.BCAdjFrom = Utils.JSON_String(json, "BCADJFROM");
        obj.BCAdjTo = Utils.JSON_String(json, "BCADJTO");
        obj.BCPriceIncr = Utils.JSON_String(json, "BCPRICEINCR");
        obj.GLNO = Utils.JSON_String(json, "GLNO");
        obj.DELIVERYBALANCE = Utils.JSON_Float(json, "DELIVERYBALANCE");
        obj.GRVProcess = Utils.JSON_String(json, "GRVPROCESS");
        obj.DEBACCOUNT = Utils.JSON_String(json, "DEBACCOUNT");
        obj.CRDSELITEMS = Utils.JSON_String(json, "CRDSELITEMS");
        obj.GROUPCODE = Utils.JSON_String(json, "GROUPCODE");
        obj.PAYMTHD = Utils.JSON_String(json, "PAYMTHD");
        obj.BUYER = Utils.JSON_String(json, "BUYER");
        obj.DCSUPPLIER = Utils.JSON_String(json, "DCSUPPLIER");
        obj.CONTACT = Utils.JSON_String(json, "CONTACT");
        obj.DESTCO = Utils.JSON_String(json, "DESTCO");
        obj.DESTBRANCH = Utils.JSON_String(json, "DESTBRANCH");
        obj.STOCKTAKEDATE = Utils.JSON_String(json, "STOCKTAKEDATE");
        obj.SUPPACC = Utils.JSON_String(json, "SUPPACC");
        obj.GRVDOCTYPE = Utils.JSON_String(json, "GRVDOCTYPE");
        obj.GRVVATIND = Utils.JSON_String(json, "GRVVATIND");
        obj.GRVVATCalc = Utils.JSON_String(json, "GRVVATCALC");
        obj.GRVCREDPOST = Utils.JSON_String(json, "GRVCREDPOST");
        // BANKAUTHBY, BANKUPDBY and BANKAUTH are read as text next to SIMPLIFIER and ADMIN. None
        // of them is interpreted or checked in this method.
        obj.BankAuthBy = Utils.JSON_String(json, "BANKAUTHBY");
        obj.Simplifier = Utils.JSON_String(json, "SIMPLIFIER");
        obj.BankUpdBy = Utils.JSON_String(json, "BANKUPDBY");
        obj.Admin = Utils.JSON_String(json, "ADMIN");
        obj.BankAuth = Utils.JSON_String(json, "BANKAUTH");
        obj.GenesisAccNo = Utils.JSON_String(json, "GENESISACCNO");
        obj.ACCOUNTTYPE = Utils.JSON_String(json, "ACCOUNTTYPE");
        return obj;
    }

    /** A debtor area: title its description, subtext1 the area code. */
    public static ComboItem JSON2DEBAREA(JSONObject json) {
        // Two slots are filled and nothing else, so recid and subtext2 onward stay as a new
        // ComboItem has them. Example: {"AREA":"N","DESCRIPTION":"North"} gives title North and
        // subtext1 N.
        ComboItem obj = new ComboItem();
        obj.title = Utils.JSON_String(json, "DESCRIPTION");
        obj.subtext1 = Utils.JSON_String(json, "AREA");
        return obj;
    }

    /**
     * Copies one debtor contact, with recID as the only number. Every phone, code and date field,
     * BIRTHDAY included, stays text, so no date format is checked or converted here.
     */
    public static DEBContact JSON2DEBCONTACTS(JSONObject json) {
        DEBContact obj = new DEBContact();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.DEBTORTYPE = Utils.JSON_String(json, "DEBTORTYPE");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.DEPARTMENT = Utils.JSON_String(json, "DEPARTMENT");
        obj.DESIGNATION = Utils.JSON_String(json, "DESIGNATION");
        // The keys are TELPHONE, RESTELPHONE1-2 and BIZTELPHONE1 exactly as written. A reply using
        // another spelling of these keys fills none of these fields.
        obj.TELPHONE = Utils.JSON_String(json, "TELPHONE");
        obj.FAX = Utils.JSON_String(json, "FAX");
        obj.EMAIL = Utils.JSON_String(json, "EMAIL");
        obj.RESTELPHONE1 = Utils.JSON_String(json, "RESTELPHONE1");
        obj.RESTELPHONE2 = Utils.JSON_String(json, "RESTELPHONE2");
        // Residential and business numbers arrive split into dialling codes (RESTELCODE1-2,
        // BIZTELCODE1, BIZFAXCODE1) and numbers. Nothing here joins a code to its number.
        obj.RESTELCODE1 = Utils.JSON_String(json, "RESTELCODE1");
        obj.RESTELCODE2 = Utils.JSON_String(json, "RESTELCODE2");
        obj.BIZTELPHONE1 = Utils.JSON_String(json, "BIZTELPHONE1");
        obj.BIZFAX = Utils.JSON_String(json, "BIZFAX");
        obj.BIZTELCODE1 = Utils.JSON_String(json, "BIZTELCODE1");
        obj.BIZFAXCODE1 = Utils.JSON_String(json, "BIZFAXCODE1");
        obj.CELLPHONE = Utils.JSON_String(json, "CELLPHONE");
        obj.WEBSITE = Utils.JSON_String(json, "WEBSITE");
        obj.BIRTHDAY = Utils.JSON_String(json, "BIRTHDAY");
        obj.TITLE = Utils.JSON_String(json, "TITLE");
        obj.SURNAME = Utils.JSON_String(json, "SURNAME");
        obj.NAME = Utils.JSON_String(json, "NAME");
        return obj;
    }

    /**
     * Reads one DEBPREAUTH row. RecID is an integer, the seven figures from CRLIMIT to TOTALUSED
     * are floats, and the rest, OTP included, is text.
     */
    public static DEBPREAUTH JSON2DEBPREAUTH(JSONObject json) {
        DEBPREAUTH obj = new DEBPREAUTH();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        obj.AUTHNO = Utils.JSON_String(json, "AUTHNO");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.CRLIMIT = Utils.JSON_Float(json, "CRLIMIT");
        obj.BALANCE = Utils.JSON_Float(json, "BALANCE");
        // OPENTOBUY is copied as sent rather than derived from CRLIMIT and BALANCE here. A limit
        // of 5000 and a balance of 3200 show 1800 only when the row itself carries 1800.
        obj.OPENTOBUY = Utils.JSON_Float(json, "OPENTOBUY");
        obj.CHEQLIMIT = Utils.JSON_Float(json, "CHEQLIMIT");
        obj.CHEQUES = Utils.JSON_Float(json, "CHEQUES");
        obj.PDC = Utils.JSON_Float(json, "PDC");
        obj.TOTALUSED = Utils.JSON_Float(json, "TOTALUSED");
        obj.HQAUTHNO = Utils.JSON_String(json, "HQAUTHNO");
        // The DTODATE, DTOTIME, DTOUSER and DTOMACID group recurs across many converters here.
        // JSON2USER, JSON2USERGROUP, JSON2GRVDET and JSON2GRVHEADER read a single DTO key instead,
        // and JSON2STOCKTAKEFILE reads only the date and time.
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.TxTp = Utils.JSON_String(json, "TXTP");
        obj.UnAlloc = Utils.JSON_String(json, "UNALLOC");
        obj.RetnDocNo = Utils.JSON_String(json, "RETNDOCNO");
        // OTP arrives and is stored as ordinary text, like the rest of the row.
        obj.OTP = Utils.JSON_String(json, "OTP");
        return obj;
    }

    /** A debtor region: title its description, subtext1 the region code. */
    public static ComboItem JSON2DEBREGION(JSONObject json) {
        // Same shape as JSON2DEBAREA, with REGION in place of AREA. Example:
        // {"REGION":"R2","DESCRIPTION":"Coastal"} gives title Coastal and subtext1 R2, and recid
        // and the later subtext slots are not set.
        ComboItem obj = new ComboItem();
        obj.title = Utils.JSON_String(json, "DESCRIPTION");
        obj.subtext1 = Utils.JSON_String(json, "REGION");
        return obj;
    }

    /**
     * The largest debtor converter. Every line reads its own key and writes its own field, so the
     * order of lines carries no meaning and a new key can be added anywhere in the list.
     */
    public static DEBMaster JSON2DEBTOR(JSONObject json) {
        DEBMaster obj = new DEBMaster();
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        // DEBTORTYPE is the same key that JSON2DEBCONTACTS and JSON2DEBTOR_TXAN read, always as
        // text.
        obj.DebtorType = Utils.JSON_String(json, "DEBTORTYPE");
        obj.Account = Utils.JSON_String(json, "ACCOUNT");
        obj.Email = Utils.JSON_String(json, "EMAIL");
        obj.DestCO = Utils.JSON_String(json, "DESTCO");
        obj.DestBranch = Utils.JSON_String(json, "DESTBRANCH");
        obj.AltCode = Utils.JSON_String(json, "ALTCODE");
        obj.TradeName = Utils.JSON_String(json, "TRADENAME");
        obj.CORegNo = Utils.JSON_String(json, "COREGNO");
        obj.BusAddress1 = Utils.JSON_String(json, "BUSADDRESS1");
        obj.BusAddress2 = Utils.JSON_String(json, "BUSADDRESS2");
        obj.BusAddress3 = Utils.JSON_String(json, "BUSADDRESS3");
        obj.BusAddress4 = Utils.JSON_String(json, "BUSADDRESS4");
        obj.BusPostCode = Utils.JSON_String(json, "BUSPOSTCODE");
        obj.PostAddress1 = Utils.JSON_String(json, "POSTADDRESS1");
        obj.PostAddress2 = Utils.JSON_String(json, "POSTADDRESS2");
        obj.PostAddress3 = Utils.JSON_String(json, "POSTADDRESS3");
        obj.PostAddress4 = Utils.JSON_String(json, "POSTADDRESS4");
        obj.PostCode = Utils.JSON_String(json, "POSTCODE");
        // AREA and REGION are the codes that JSON2DEBAREA and JSON2DEBREGION place in subtext1, so
        // a debtor's code can be matched against those lists to find its description.
        obj.Area = Utils.JSON_String(json, "AREA");
        obj.Region = Utils.JSON_String(json, "REGION");
        obj.Route = Utils.JSON_String(json, "ROUTE");
        obj.Telephone = Utils.JSON_String(json, "TELEPHONE");
        obj.Telephone2 = Utils.JSON_String(json, "TELEPHONE2");
        obj.Fax = Utils.JSON_String(json, "FAX");
        obj.CellPhone = Utils.JSON_String(json, "CELLPHONE");
        obj.Contact = Utils.JSON_String(json, "CONTACT");
        obj.VATNumber = Utils.JSON_String(json, "VATNUMBER");
        obj.Website = Utils.JSON_String(json, "WEBSITE");
        obj.IdNo = Utils.JSON_String(json, "IDNO");
        obj.Notepad = Utils.JSON_String(json, "NOTEPAD");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.Currency = Utils.JSON_String(json, "CURRENCY");
        obj.Interest = Utils.JSON_String(json, "INTEREST");
        obj.Grading = Utils.JSON_String(json, "GRADING");
        // CreditLimit and TempCRLimit are floats, while TempCRLimitDate next to them stays text.
        // No expiry of the temporary limit is judged here.
        obj.AccountType = Utils.JSON_String(json, "ACCOUNTTYPE");
        obj.CreditLimit = Utils.JSON_Float(json, "CREDITLIMIT");
        obj.TempCRLimit = Utils.JSON_Float(json, "TEMPCRLIMIT");
        obj.TempCRLimitDate = Utils.JSON_String(json, "TEMPCRLIMITDATE");
        obj.TermCode = Utils.JSON_String(json, "TERMCODE");
        // TermDiscount, TermFrom and TermFromValue stay text here, whereas JSON2CREDITOR reads
        // TERMDISCOUNT and TERMFROMVALUE as floats. Any arithmetic on these debtor fields needs a
        // parse first.
        obj.TermDiscount = Utils.JSON_String(json, "TERMDISCOUNT");
        obj.TermFrom = Utils.JSON_String(json, "TERMFROM");
        obj.TermFromType = Utils.JSON_String(json, "TERMFROMTYPE");
        obj.TermFromValue = Utils.JSON_String(json, "TERMFROMVALUE");
        obj.Category = Utils.JSON_String(json, "CATEGORY");
        obj.Category2 = Utils.JSON_String(json, "CATEGORY2");
        obj.GroupCode = Utils.JSON_String(json, "GROUPCODE");
        obj.GroupType = Utils.JSON_String(json, "GROUPTYPE");
        // BALANCE and PDCS are two independent floats. No total of the two is formed here.
        obj.Balance = Utils.JSON_Float(json, "BALANCE");
        obj.PDCs = Utils.JSON_Float(json, "PDCS");
        obj.AllowPromo = Utils.JSON_String(json, "ALLOWPROMO");
        obj.RentalIncl = Utils.JSON_Float(json, "RENTALINCL");
        obj.Consolidate = Utils.JSON_String(json, "CONSOLIDATE");
        obj.CreateUser = Utils.JSON_String(json, "CREATEUSER");
        obj.CreateDate = Utils.JSON_String(json, "CREATEDATE");
        obj.CreateTime = Utils.JSON_String(json, "CREATETIME");
        obj.CreateMacID = Utils.JSON_String(json, "CREATEMACID");
        obj.DTODate = Utils.JSON_String(json, "DTODATE");
        obj.DTOTime = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUser = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMacID = Utils.JSON_String(json, "DTOMACID");
        obj.BankName = Utils.JSON_String(json, "BANKNAME");
        obj.BankBranchCode = Utils.JSON_String(json, "BANKBRANCHCODE");
        obj.BankBranchName = Utils.JSON_String(json, "BANKBRANCHNAME");
        obj.BankAccNo = Utils.JSON_String(json, "BANKACCNO");
        obj.BankAccName = Utils.JSON_String(json, "BANKACCNAME");
        obj.BankCheqLimit = Utils.JSON_Float(json, "BANKCHEQLIMIT");
        obj.CrmCode = Utils.JSON_String(json, "CRMCODE");
        obj.CRDAccount = Utils.JSON_String(json, "CRDACCOUNT");
        obj.CRMAccNo = Utils.JSON_String(json, "CRMACCNO");
        obj.BlockReturns = Utils.JSON_String(json, "BLOCKRETURNS");
        obj.CGSLimGranted = Utils.JSON_String(json, "CGSLIMGRANTED");
        obj.LicenseNo = Utils.JSON_String(json, "LICENSENO");
        obj.LicenseExpAction = Utils.JSON_String(json, "LICENSEEXPACTION");
        obj.LicenseExpDate = Utils.JSON_String(json, "LICENSEEXPDATE");
        // RECID lands in recID, with a lower-case r, in this model, unlike the RecID of most
        // models here. The key is still RECID.
        obj.recID = Utils.JSON_Int(json, "RECID");
        // MonthEnd is text here, although JSON2CREDITOR reads the MONTHEND key as a float.
        obj.MonthEnd = Utils.JSON_String(json, "MONTHEND");
        obj.Distribution = Utils.JSON_String(json, "DISTRIBUTION");
        obj.DebDeal = Utils.JSON_String(json, "DEBDEAL");
        obj.CgsLimit = Utils.JSON_Float(json, "CGSLIMIT");
        obj.CgsExpDT = Utils.JSON_String(json, "CGSEXPDT");
        obj.CGSFile = Utils.JSON_String(json, "CGSFILE");
        obj.LimitChk = Utils.JSON_String(json, "LIMITCHK");
        obj.PriceCat = Utils.JSON_String(json, "PRICECAT");
        obj.ItemPrice = Utils.JSON_String(json, "ITEMPRICE");
        obj.DeptPrice = Utils.JSON_String(json, "DEPTPRICE");
        obj.LastPrice = Utils.JSON_String(json, "LASTPRICE");
        obj.ECommPswd = Utils.JSON_String(json, "ECOMMPSWD");
        obj.StokvelPswd = Utils.JSON_String(json, "STOKVELPSWD");
        obj.Version = Utils.JSON_String(json, "VERSION");
        obj.VendorNo = Utils.JSON_String(json, "VENDORNO");
        obj.PayMthd = Utils.JSON_String(json, "PAYMTHD");
        obj.PartialOrders = Utils.JSON_String(json, "PARTIALORDERS");
        obj.CostPlusCode = Utils.JSON_String(json, "COSTPLUSCODE");
        // COSTPLUS and COSTPLUSF are floats, next to COSTPLUSCODE as text. The same pair of keys
        // is read in JSON2PROMO_CONTRACT_SUPPLIER.
        obj.CostPlus = Utils.JSON_Float(json, "COSTPLUS");
        obj.CostPlusF = Utils.JSON_Float(json, "COSTPLUSF");
        obj.SaleType = Utils.JSON_String(json, "SALETYPE");
        obj.Inhouse = Utils.JSON_String(json, "INHOUSE");
        obj.Reason = Utils.JSON_String(json, "REASON");
        // Longitude and Latitude stay text here, while JSON2DeliveryTripLog reads its coordinates
        // as doubles with optDouble.
        obj.Longitude = Utils.JSON_String(json, "LONGITUDE");
        obj.Latitude = Utils.JSON_String(json, "LATITUDE");
        obj.Salesrep = Utils.JSON_String(json, "SALESREP");
        obj.DefBranch = Utils.JSON_String(json, "DEFBRANCH");
        obj.SellPlusPromo = Utils.JSON_String(json, "SELLPLUSPROMO");
        obj.SellMinusPromo = Utils.JSON_String(json, "SELLMINUSPROMO");
        obj.MainAccount = Utils.JSON_String(json, "MAINACCOUNT");
        obj.TravelDistance = Utils.JSON_Float(json, "TRAVELDISTANCE");
        obj.SMSInd = Utils.JSON_String(json, "SMSIND");
        obj.VIP = Utils.JSON_String(json, "VIP");
        obj.MailInd = Utils.JSON_String(json, "MAILIND");
        obj.InterComp = Utils.JSON_String(json, "INTERCOMP");
        obj.ECommInd = Utils.JSON_String(json, "ECOMMIND");
        obj.StokvelInd = Utils.JSON_String(json, "STOKVELIND");
        obj.CommsMthd = Utils.JSON_String(json, "COMMSMTHD");
        obj.PreAuthInd = Utils.JSON_String(json, "PREAUTHIND");
        obj.VATIndicator = Utils.JSON_String(json, "VATINDICATOR");
        obj.Name = Utils.JSON_String(json, "NAME");
        // SELLMINUS and SELLPLUS are floats, while SELLMINUSPROMO and SELLPLUSPROMO above stay
        // text. JSON2PROMO_CONTRACT_SUPPLIER uses the same split.
        obj.SellMinus = Utils.JSON_Float(json, "SELLMINUS");
        obj.SellPlus = Utils.JSON_Float(json, "SELLPLUS");
        return obj;
    }

    /**
     * Reads one app entry keyed by APPID. APPLINK and APPVERSION are copied as text, and no
     * version comparison or link check happens here.
     */
    public static GenApps JSON2GENAPP(JSONObject json) {
        GenApps obj = new GenApps();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.AppID = Utils.JSON_String(json, "APPID");
        obj.AppDescription = Utils.JSON_String(json, "APPDESCRIPTION");
        obj.AppLink = Utils.JSON_String(json, "APPLINK");
        obj.AppVersion = Utils.JSON_String(json, "APPVERSION");
        return obj;
    }

    /**
     * Three keys: RECID as an integer, and NAME and GROUP as text. GROUP is also read by
     * JSON2GENFORMURL, so form URLs and their groups can be paired on equal GROUP values.
     */
    public static GENFORMGROUP JSON2GENFORMGROUP(JSONObject json) {
        GENFORMGROUP obj = new GENFORMGROUP();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.GROUP = Utils.JSON_String(json, "GROUP");
        return obj;
    }

    /**
     * LINENO is read as an integer, so URLs within one group can be ordered numerically. URL is
     * copied as text and is not checked.
     */
    public static GENFORMURL JSON2GENFORMURL(JSONObject json) {
        GENFORMURL obj = new GENFORMURL();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.LINENO = Utils.JSON_Int(json, "LINENO");
        obj.TITLE = Utils.JSON_String(json, "TITLE");
        obj.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        obj.URL = Utils.JSON_String(json, "URL");
        obj.GROUP = Utils.JSON_String(json, "GROUP");
        return obj;
    }

    /**
     * Only two text keys are read, and no RecID is read for this model.
     */
    public static GLCAT JSON2GLCATEGORY(JSONObject json) {
        GLCAT obj = new GLCAT();
        obj.GLCategory = Utils.JSON_String(json, "GLCATEGORY");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        return obj;
    }

    /**
     * GLACCNO is text here, while JSON2CODEMASTER and JSON2DEBTOR_TXAN read GL account numbers as
     * integers. Only the text form keeps leading zeros or separators in an account number.
     */
    public static GLGAccMaster JSON2GLGACCMASTER(JSONObject json) {
        GLGAccMaster obj = new GLGAccMaster();
        obj.GLACCNO = Utils.JSON_String(json, "GLACCNO");
        obj.NAME = Utils.JSON_String(json, "NAME");
        return obj;
    }

    /**
     * DEBIT, CREDIT and AMOUNT are three independent floats. AMOUNT is not computed from the other
     * two, so all three come straight from the row.
     */
    public static GLTXAN JSON2GLTXAN(JSONObject json) {
        GLTXAN obj = new GLTXAN();
        obj.GLACCNO = Utils.JSON_String(json, "GLACCNO");
        // GLTRACE is text in this model but an integer, Gltrace, in JSON2DEBTOR_TXAN.
        obj.GLTRACE = Utils.JSON_String(json, "GLTRACE");
        obj.DEBIT = Utils.JSON_Float(json, "DEBIT");
        obj.CREDIT = Utils.JSON_Float(json, "CREDIT");
        obj.AMOUNT = Utils.JSON_Float(json, "AMOUNT");
        obj.CAT_DESC = Utils.JSON_String(json, "CAT_DESC");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.GROUPDESCRIPTION = Utils.JSON_String(json, "GROUPDESCRIPTION");
        return obj;
    }

    /**
     * Reads a last-sale row. The codes and description are text, TRANDATE is text with no date
     * parsing, and PRICE is a float.
     */
    public static StkLastSale JSON2LASTSTOCK(JSONObject json) {
        StkLastSale obj = new StkLastSale();
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.TranDate = Utils.JSON_String(json, "TRANDATE");
        obj.Price = Utils.JSON_Float(json, "PRICE");
        return obj;
    }

    /**
     * Reads aggregated sales figures, all floats except NOOFBOX. NOOFBOX is an integer here but a
     * float in JSON2DEBDISPDET.
     */
    public static MOSTSOLDSTOCK JSON2MOSTSOLDSTOCK(JSONObject json) {
        MOSTSOLDSTOCK obj = new MOSTSOLDSTOCK();
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.LINEDISCOUNT = Utils.JSON_Float(json, "LINEDISCOUNT");
        obj.LINKQTY = Utils.JSON_Float(json, "LINKQTY");
        obj.LINETOTAL = Utils.JSON_Float(json, "LINETOTAL");
        obj.LINETOTALINCL = Utils.JSON_Float(json, "LINETOTALINCL");
        obj.LINETOTALEXCL = Utils.JSON_Float(json, "LINETOTALEXCL");
        obj.TOTALCOSTEXCL = Utils.JSON_Float(json, "TOTALCOSTEXCL");
        obj.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        // PROFIT is copied as sent rather than derived from the totals above. A LINETOTALEXCL of
        // 500 with TOTALCOSTEXCL of 380 shows 120 only if the row says 120.
        obj.PROFIT = Utils.JSON_Float(json, "PROFIT");
        obj.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        obj.NOOFBOX = Utils.JSON_Int(json, "NOOFBOX");
        obj.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        obj.REBAMNT = Utils.JSON_Float(json, "REBAMNT");
        return obj;
    }

    /**
     * Every summary figure goes through JSON_Float, the same getter as the money values. This
     * includes counts such as SLIPCNT, SLIPLINES and LBCUSTCNT.
     */
    public static POSDAILYSUMMARY JSON2POSDAILYSUMMARY(JSONObject json) {
        POSDAILYSUMMARY obj = new POSDAILYSUMMARY();
        // Cash sales come as nine keys: EXCL, INCL, VAT, COSTEXCL, COSTINCL, PRFT, GP, REBATES and
        // NETGP. Cash returns (CASHRETN), account sales (ACCSALE) and account returns (ACCRETN)
        // repeat the same nine-key pattern below.
        obj.CASHSALEEXCL = Utils.JSON_Float(json, "CASHSALEEXCL");
        obj.CASHSALEINCL = Utils.JSON_Float(json, "CASHSALEINCL");
        obj.CASHSALEVAT = Utils.JSON_Float(json, "CASHSALEVAT");
        obj.CASHSALECOSTEXCL = Utils.JSON_Float(json, "CASHSALECOSTEXCL");
        obj.CASHSALECOSTINCL = Utils.JSON_Float(json, "CASHSALECOSTINCL");
        obj.CASHSALEPRFT = Utils.JSON_Float(json, "CASHSALEPRFT");
        obj.CASHSALEGP = Utils.JSON_Float(json, "CASHSALEGP");
        obj.CASHSALEREBATES = Utils.JSON_Float(json, "CASHSALEREBATES");
        obj.CASHSALENETGP = Utils.JSON_Float(json, "CASHSALENETGP");
        obj.CASHRETNEXCL = Utils.JSON_Float(json, "CASHRETNEXCL");
        obj.CASHRETNINCL = Utils.JSON_Float(json, "CASHRETNINCL");
        obj.CASHRETNVAT = Utils.JSON_Float(json, "CASHRETNVAT");
        obj.CASHRETNCOSTEXCL = Utils.JSON_Float(json, "CASHRETNCOSTEXCL");
        obj.CASHRETNCOSTINCL = Utils.JSON_Float(json, "CASHRETNCOSTINCL");
        obj.CASHRETNPRFT = Utils.JSON_Float(json, "CASHRETNPRFT");
        obj.CASHRETNGP = Utils.JSON_Float(json, "CASHRETNGP");
        obj.CASHRETNREBATES = Utils.JSON_Float(json, "CASHRETNREBATES");
        obj.CASHRETNNETGP = Utils.JSON_Float(json, "CASHRETNNETGP");
        obj.ACCSALEEXCL = Utils.JSON_Float(json, "ACCSALEEXCL");
        obj.ACCSALEINCL = Utils.JSON_Float(json, "ACCSALEINCL");
        obj.ACCSALEVAT = Utils.JSON_Float(json, "ACCSALEVAT");
        obj.ACCSALECOSTEXCL = Utils.JSON_Float(json, "ACCSALECOSTEXCL");
        obj.ACCSALECOSTINCL = Utils.JSON_Float(json, "ACCSALECOSTINCL");
        obj.ACCSALEPRFT = Utils.JSON_Float(json, "ACCSALEPRFT");
        obj.ACCSALEGP = Utils.JSON_Float(json, "ACCSALEGP");
        obj.ACCSALEREBATES = Utils.JSON_Float(json, "ACCSALEREBATES");
        obj.ACCSALENETGP = Utils.JSON_Float(json, "ACCSALENETGP");
        obj.ACCRETNEXCL = Utils.JSON_Float(json, "ACCRETNEXCL");
        obj.ACCRETNINCL = Utils.JSON_Float(json, "ACCRETNINCL");
        obj.ACCRETNVAT = Utils.JSON_Float(json, "ACCRETNVAT");
        obj.ACCRETNCOSTEXCL = Utils.JSON_Float(json, "ACCRETNCOSTEXCL");
        obj.ACCRETNCOSTINCL = Utils.JSON_Float(json, "ACCRETNCOSTINCL");
        obj.ACCRETNPRFT = Utils.JSON_Float(json, "ACCRETNPRFT");
        obj.ACCRETNGP = Utils.JSON_Float(json, "ACCRETNGP");
        obj.ACCRETNREBATES = Utils.JSON_Float(json, "ACCRETNREBATES");
        obj.ACCRETNNETGP = Utils.JSON_Float(json, "ACCRETNNETGP");
        obj.ACCPAYMENTS = Utils.JSON_Float(json, "ACCPAYMENTS");
        obj.SALESEXEMPT = Utils.JSON_Float(json, "SALESEXEMPT");
        obj.SALESTAXABLE = Utils.JSON_Float(json, "SALESTAXABLE");
        obj.DISCOUNT = Utils.JSON_Float(json, "DISCOUNT");
        // SLIPAVGVALUE and SLIPAVGPROFIT are copied as sent. They are not divided out from the
        // totals and SLIPCNT here.
        obj.SLIPCNT = Utils.JSON_Float(json, "SLIPCNT");
        obj.SLIPLINES = Utils.JSON_Float(json, "SLIPLINES");
        obj.SLIPITEMCNT = Utils.JSON_Float(json, "SLIPITEMCNT");
        obj.SLIPAVGVALUE = Utils.JSON_Float(json, "SLIPAVGVALUE");
        obj.SLIPAVGPROFIT = Utils.JSON_Float(json, "SLIPAVGPROFIT");
        obj.LBCUSTCNT = Utils.JSON_Float(json, "LBCUSTCNT");
        obj.LBNEW = Utils.JSON_Float(json, "LBNEW");
        obj.LBINVCNT = Utils.JSON_Float(json, "LBINVCNT");
        obj.LBINVVALUE = Utils.JSON_Float(json, "LBINVVALUE");
        obj.LBPAYMENTS = Utils.JSON_Float(json, "LBPAYMENTS");
        obj.ROUNDINGUP = Utils.JSON_Float(json, "ROUNDINGUP");
        obj.ROUNDINGDOWN = Utils.JSON_Float(json, "ROUNDINGDOWN");
        obj.CHARITY = Utils.JSON_Float(json, "CHARITY");
        obj.STKRECEIPTS = Utils.JSON_Float(json, "STKRECEIPTS");
        obj.STKRETURNS = Utils.JSON_Float(json, "STKRETURNS");
        obj.STKADJUST = Utils.JSON_Float(json, "STKADJUST");
        obj.DEBPAYMENTS = Utils.JSON_Float(json, "DEBPAYMENTS");
        // DEBBALGROUP1-3 and CRDBALGROUP1-3 are three numbered buckets each. The range each bucket
        // covers is not decided in this code.
        obj.DEBBALGROUP1 = Utils.JSON_Float(json, "DEBBALGROUP1");
        obj.DEBBALGROUP2 = Utils.JSON_Float(json, "DEBBALGROUP2");
        obj.DEBBALGROUP3 = Utils.JSON_Float(json, "DEBBALGROUP3");
        obj.CRDPAYMENTS = Utils.JSON_Float(json, "CRDPAYMENTS");
        obj.CRDBALGROUP1 = Utils.JSON_Float(json, "CRDBALGROUP1");
        obj.CRDBALGROUP2 = Utils.JSON_Float(json, "CRDBALGROUP2");
        obj.CRDBALGROUP3 = Utils.JSON_Float(json, "CRDBALGROUP3");
        obj.CASHONHAND = Utils.JSON_Float(json, "CASHONHAND");
        obj.GLGBANKTOTAL = Utils.JSON_Float(json, "GLGBANKTOTAL");
        obj.GLGCASHCLEARING = Utils.JSON_Float(json, "GLGCASHCLEARING");
        obj.GLGCHEQCLEARING = Utils.JSON_Float(json, "GLGCHEQCLEARING");
        obj.GLGCARDCLEARING = Utils.JSON_Float(json, "GLGCARDCLEARING");
        obj.GLGVOUCHCLEARING = Utils.JSON_Float(json, "GLGVOUCHCLEARING");
        // GLGTENDER1CLEARING to GLGTENDER4CLEARING follow the same 1-4 tender numbering as the
        // tender fields of JSON2TILL and JSON2USER.
        obj.GLGTENDER1CLEARING = Utils.JSON_Float(json, "GLGTENDER1CLEARING");
        obj.GLGTENDER2CLEARING = Utils.JSON_Float(json, "GLGTENDER2CLEARING");
        obj.GLGTENDER3CLEARING = Utils.JSON_Float(json, "GLGTENDER3CLEARING");
        obj.GLGTENDER4CLEARING = Utils.JSON_Float(json, "GLGTENDER4CLEARING");
        return obj;
    }

    /** A VIP category: title its description, subtext1 the category code. */
    public static ComboItem JSON2POSVIPCATEGORY(JSONObject json) {
        // Example: {"CATEGORY":"GOLD","DESCRIPTION":"Gold member"} yields title "Gold member" and
        // subtext1 GOLD. No other slot is set.
        ComboItem obj = new ComboItem();
        obj.title = Utils.JSON_String(json, "DESCRIPTION");
        obj.subtext1 = Utils.JSON_String(json, "CATEGORY");
        return obj;
    }

    /**
     * A voucher carries no RecID. VOUCHAMOUNT is its only number, and the expiry and issue dates
     * stay text, so expiry is not checked here.
     */
    public static POSVoucher JSON2POSVOUCHER(JSONObject json) {
        POSVoucher obj = new POSVoucher();
        obj.VOUCHERNO = Utils.JSON_String(json, "VOUCHERNO");
        obj.VOUCHERBRANCH = Utils.JSON_String(json, "VOUCHERBRANCH");
        obj.VOUCHEREXPDATE = Utils.JSON_String(json, "VOUCHEREXPDATE");
        obj.VOUCHDATE = Utils.JSON_String(json, "VOUCHDATE");
        obj.VOUCHNAME = Utils.JSON_String(json, "VOUCHNAME");
        obj.VOUCHAMOUNT = Utils.JSON_Float(json, "VOUCHAMOUNT");
        obj.VOUCHERTYPE = Utils.JSON_String(json, "VOUCHERTYPE");
        return obj;
    }

    /**
     * The header of a combo keyed by COMBONO. The sell, cost and default sell prices are floats
     * and MAXCUST is an integer. FROMDATE and TODATE stay text, so whether the combo is current is
     * not decided here.
     */
    public static PROMO_COMBO_HDR JSON2PROMO_COMBO_HDR(JSONObject json) {
        PROMO_COMBO_HDR obj = new PROMO_COMBO_HDR();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.COMBONO = Utils.JSON_String(json, "COMBONO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.FROMDATE = Utils.JSON_String(json, "FROMDATE");
        obj.TODATE = Utils.JSON_String(json, "TODATE");
        obj.SELLEXCL = Utils.JSON_Float(json, "SELLEXCL");
        obj.SELLINCL = Utils.JSON_Float(json, "SELLINCL");
        obj.COSTEXCL = Utils.JSON_Float(json, "COSTEXCL");
        obj.COSTINCL = Utils.JSON_Float(json, "COSTINCL");
        obj.DEFSELLEXCL = Utils.JSON_Float(json, "DEFSELLEXCL");
        obj.DEFSELLINCL = Utils.JSON_Float(json, "DEFSELLINCL");
        obj.MAXCUST = Utils.JSON_Int(json, "MAXCUST");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        return obj;
    }

    /**
     * One line of a combo, linked to its header by the same COMBONO key. It carries per-line
     * prices, totals and PERCOFTOTAL, all read as sent rather than computed.
     */
    public static PROMO_COMBO_PRICE JSON2PROMO_COMBO_PRICE(JSONObject json) {
        PROMO_COMBO_PRICE obj = new PROMO_COMBO_PRICE();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.COMBONO = Utils.JSON_String(json, "COMBONO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.VARIANTCODE = Utils.JSON_String(json, "VARIANTCODE");
        obj.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        // QUANTITY and GRIDQTY are separate floats. Neither is derived from the other here.
        obj.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        obj.GRIDQTY = Utils.JSON_Float(json, "GRIDQTY");
        obj.SELLEXCL = Utils.JSON_Float(json, "SELLEXCL");
        obj.SELLINCL = Utils.JSON_Float(json, "SELLINCL");
        obj.COSTEXCL = Utils.JSON_Float(json, "COSTEXCL");
        obj.COSTINCL = Utils.JSON_Float(json, "COSTINCL");
        obj.TOTCOSTEXCL = Utils.JSON_Float(json, "TOTCOSTEXCL");
        obj.TOTCOSTINCL = Utils.JSON_Float(json, "TOTCOSTINCL");
        obj.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        obj.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        obj.DEFSELLEXCL = Utils.JSON_Float(json, "DEFSELLEXCL");
        obj.DEFSELLINCL = Utils.JSON_Float(json, "DEFSELLINCL");
        // PERCOFTOTAL is copied as a float. This code does not check that the lines of one combo
        // add up to 100.
        obj.PERCOFTOTAL = Utils.JSON_Float(json, "PERCOFTOTAL");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        return obj;
    }

    /**
     * Fills an STKCprDet from a contract price row keyed by CPRNO. Quantities, prices, costs and
     * sales figures are floats, and RecID, PAGENO, UNITS, DEALRANGEDAYS and LOYALTYPNTS are
     * integers.
     */
    public static STKCprDet JSON2PROMO_CONTRACT_PRICE(JSONObject json) {
        STKCprDet obj = new STKCprDet();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CPRNO = Utils.JSON_String(json, "CPRNO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        // FROMQTY, TOQTY and MAXQTY are floats, so fractional quantities pass through JSON_Float
        // like prices do. No check that FROMQTY is not above TOQTY is made here.
        obj.FROMQTY = Utils.JSON_Float(json, "FROMQTY");
        obj.TOQTY = Utils.JSON_Float(json, "TOQTY");
        obj.PRCODE = Utils.JSON_String(json, "PRCODE");
        obj.DISCOUNTPERC = Utils.JSON_Float(json, "DISCOUNTPERC");
        obj.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        obj.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        obj.MAXQTY = Utils.JSON_Float(json, "MAXQTY");
        // FREESTOCKCODE, FREELINKCODE and FREEDESCRIPTION1 mirror the line's own STOCKCODE,
        // LINKCODE and DESCRIPTION1 keys. They are copied as text, and no lookup of that item
        // happens here.
        obj.FREESTOCKCODE = Utils.JSON_String(json, "FREESTOCKCODE");
        obj.FREELINKCODE = Utils.JSON_String(json, "FREELINKCODE");
        obj.FREEDESCRIPTION1 = Utils.JSON_String(json, "FREEDESCRIPTION1");
        obj.FREEQTY = Utils.JSON_Float(json, "FREEQTY");
        obj.FREEPER = Utils.JSON_Float(json, "FREEPER");
        obj.LASTCOSTEXCL = Utils.JSON_Float(json, "LASTCOSTEXCL");
        obj.AVGCOSTEXCL = Utils.JSON_Float(json, "AVGCOSTEXCL");
        obj.BUYCOSTEXCL = Utils.JSON_Float(json, "BUYCOSTEXCL");
        obj.REBAMNT = Utils.JSON_Float(json, "REBAMNT");
        obj.SALESQTY = Utils.JSON_Float(json, "SALESQTY");
        obj.SALESEXCL = Utils.JSON_Float(json, "SALESEXCL");
        obj.PAGENO = Utils.JSON_Int(json, "PAGENO");
        obj.SCALERANGE = Utils.JSON_Float(json, "SCALERANGE");
        obj.MINBUY = Utils.JSON_Float(json, "MINBUY");
        // SPOTNO is read as a float, although PAGENO and UNITS next to it are integers.
        obj.SPOTNO = Utils.JSON_Float(json, "SPOTNO");
        obj.UNITS = Utils.JSON_Int(json, "UNITS");
        obj.VATCode = Utils.JSON_String(json, "VATCODE");
        obj.LASTCOSTINCL = Utils.JSON_Float(json, "LASTCOSTINCL");
        obj.AVGCOSTINCL = Utils.JSON_Float(json, "AVGCOSTINCL");
        obj.BUYCOSTINCL = Utils.JSON_Float(json, "BUYCOSTINCL");
        // SALESCOSTEXCL, SALESVAT, SALESINCL, SALESPROFIT and SALESREBATE are copied as sent.
        // SALESINCL is not formed from SALESEXCL plus SALESVAT here.
        obj.SALESCOSTEXCL = Utils.JSON_Float(json, "SALESCOSTEXCL");
        obj.SALESVAT = Utils.JSON_Float(json, "SALESVAT");
        obj.SALESINCL = Utils.JSON_Float(json, "SALESINCL");
        obj.SALESPROFIT = Utils.JSON_Float(json, "SALESPROFIT");
        obj.SALESREBATE = Utils.JSON_Float(json, "SALESREBATE");
        obj.PRODUCTIONDATE = Utils.JSON_String(json, "PRODUCTIONDATE");
        obj.DEALRANGEDAYS = Utils.JSON_Int(json, "DEALRANGEDAYS");
        obj.LOYALTYPNTS = Utils.JSON_Int(json, "LOYALTYPNTS");
        obj.PRICEDISCOUNT = Utils.JSON_Float(json, "PRICEDISCOUNT");
        obj.VOUCHERDISCOUNT = Utils.JSON_Float(json, "VOUCHERDISCOUNT");
        // SCALE feeds Scale and PRICERULE feeds PriceRule, which are mixed-case fields among the
        // upper-case ones. Only the key's case matters for matching.
        obj.Scale = Utils.JSON_String(json, "SCALE");
        obj.PriceRule = Utils.JSON_String(json, "PRICERULE");
        obj.CPRTYPE = Utils.JSON_String(json, "CPRTYPE");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        return obj;
    }

    /**
     * The supplier part of a contract, sharing CPRNO with JSON2PROMO_CONTRACT_PRICE. COSTPLUS,
     * COSTPLUSF, SELLPLUS, SELLMINUS and DISCOUNT are floats, and the remaining codes and flags
     * stay text.
     */
    public static PROMO_CONTRACT_SUPPLIER JSON2PROMO_CONTRACT_SUPPLIER(JSONObject json) {
        PROMO_CONTRACT_SUPPLIER obj = new PROMO_CONTRACT_SUPPLIER();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CPRNO = Utils.JSON_String(json, "CPRNO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.PRICECODE = Utils.JSON_String(json, "PRICECODE");
        obj.COSTPLUS = Utils.JSON_Float(json, "COSTPLUS");
        obj.COSTPLUSF = Utils.JSON_Float(json, "COSTPLUSF");
        obj.SELLPLUS = Utils.JSON_Float(json, "SELLPLUS");
        obj.SELLMINUS = Utils.JSON_Float(json, "SELLMINUS");
        // ALLOWPROMO, EXCLUDEACC, EXCLUDETENDER, SELLMINUSPROMO, SELLPLUSPROMO and FORCEPRICE are
        // kept as text. None is converted to a boolean here.
        obj.ALLOWPROMO = Utils.JSON_String(json, "ALLOWPROMO");
        obj.EXCLUDEACC = Utils.JSON_String(json, "EXCLUDEACC");
        obj.EXCLUDETENDER = Utils.JSON_String(json, "EXCLUDETENDER");
        obj.SELLMINUSPROMO = Utils.JSON_String(json, "SELLMINUSPROMO");
        obj.SELLPLUSPROMO = Utils.JSON_String(json, "SELLPLUSPROMO");
        obj.DISCOUNT = Utils.JSON_Float(json, "DISCOUNT");
        obj.FORCEPRICE = Utils.JSON_String(json, "FORCEPRICE");
        obj.PriceRule = Utils.JSON_String(json, "PRICERULE");
        obj.CPRTYPE = Utils.JSON_String(json, "CPRTYPE");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        return obj;
    }

    /**
     * VARIANTPROMO is read as an integer and is the same key that JSON2PROMO_VARIANT_PRICE reads,
     * so headers and their prices pair on equal numbers.
     */
    public static PROMO_VARIANT_HDR JSON2PROMO_VARIANT_HDR(JSONObject json) {
        PROMO_VARIANT_HDR obj = new PROMO_VARIANT_HDR();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.VARIANTPROMO = Utils.JSON_Int(json, "VARIANTPROMO");
        obj.DESCRIPTION = Utils.JSON_String(json, "DESCRIPTION");
        obj.VARPROMTYPE = Utils.JSON_String(json, "VARPROMTYPE");
        obj.FROMDATE = Utils.JSON_String(json, "FROMDATE");
        obj.TODATE = Utils.JSON_String(json, "TODATE");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        return obj;
    }

    /**
     * Unlike its header, this carries no CO or BRANCH and is tied to a header only through
     * VARIANTPROMO. Both the original and the promoted prices are kept, so their difference is
     * available: ORIGSELLINCL 20.00 and PRICEINCL 15.00 differ by 5.00.
     */
    public static PROMO_VARIANT_PRICE JSON2PROMO_VARIANT_PRICE(JSONObject json) {
        PROMO_VARIANT_PRICE obj = new PROMO_VARIANT_PRICE();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.VARIANTPROMO = Utils.JSON_Int(json, "VARIANTPROMO");
        obj.VARIANTCODE = Utils.JSON_String(json, "VARIANTCODE");
        obj.FROMQTY = Utils.JSON_Float(json, "FROMQTY");
        obj.TOQTY = Utils.JSON_Float(json, "TOQTY");
        obj.PERQTY = Utils.JSON_Float(json, "PERQTY");
        obj.ORIGSELLEXCL = Utils.JSON_Float(json, "ORIGSELLEXCL");
        obj.ORIGSELLINCL = Utils.JSON_Float(json, "ORIGSELLINCL");
        obj.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        // The key keeps its underscores, TOTAL_BUY_QTY, and the field carries the same name.
        obj.TOTAL_BUY_QTY = Utils.JSON_Float(json, "TOTAL_BUY_QTY");
        return obj;
    }

    /**
     * A sales rep row. SAPREPCODE goes through JSON_Int while REPCODE is text, so the two codes
     * have different types in the model.
     */
    public static SysSalesRep JSON2REPS(JSONObject json) {
        SysSalesRep obj = new SysSalesRep();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.RepCode = Utils.JSON_String(json, "REPCODE");
        obj.RepName = Utils.JSON_String(json, "REPNAME");
        obj.SAPRepCode = Utils.JSON_Int(json, "SAPREPCODE");
        obj.EarnComm = Utils.JSON_String(json, "EARNCOMM");
        obj.SalesCategory = Utils.JSON_String(json, "SALESCATEGORY");
        return obj;
    }

    /**
     * Fills the full StkMaster. The integers are RecID, the three decimal counts, CasePall,
     * Singles, PackCase, Units, KitBuildPer and SellByDays. Measures and money values are floats,
     * and every flag and code is text.
     */
    public static StkMaster JSON2STOCK(JSONObject json) {
        StkMaster obj = new StkMaster();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        // RETURNLINE and INVOICE_PRICE are read first but are ordinary keys. Each assignment here
        // is independent, so the line order carries no meaning.
        obj.ReturnLine = Utils.JSON_String(json, "RETURNLINE");
        obj.INVOICE_PRICE = Utils.JSON_Float(json, "INVOICE_PRICE");
        obj.Weight = Utils.JSON_Float(json, "WEIGHT");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.StockType = Utils.JSON_String(json, "STOCKTYPE");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        // DESCRIPTION1 and DESCRIPTION2 are read here and DESCRIPTION3 near the end. DESCRIPTIONS,
        // the plural, is a fourth and separate key.
        obj.Description2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.VatCode = Utils.JSON_String(json, "VATCODE");
        obj.Barcode = Utils.JSON_String(json, "BARCODE");
        obj.DeptCode = Utils.JSON_String(json, "DEPTCODE");
        obj.SubDept = Utils.JSON_String(json, "SUBDEPT");
        obj.Supplier = Utils.JSON_String(json, "SUPPLIER");
        obj.SupplierName = Utils.JSON_String(json, "SUPPLIERNAME");
        obj.SupplierCode = Utils.JSON_String(json, "SUPPLIERCODE");
        obj.BuyCostExcl = Utils.JSON_Float(json, "BUYCOSTEXCL");
        obj.BuyCostIncl = Utils.JSON_Float(json, "BUYCOSTINCL");
        obj.CostExcl = Utils.JSON_Float(json, "COSTEXCL");
        obj.CostIncl = Utils.JSON_Float(json, "COSTINCL");
        obj.LastRebateExcl = Utils.JSON_Float(json, "LASTREBATEEXCL");
        obj.AvgCostExcl = Utils.JSON_Float(json, "AVGCOSTEXCL");
        obj.AvgCostIncl = Utils.JSON_Float(json, "AVGCOSTINCL");
        obj.AvgRebateExcl = Utils.JSON_Float(json, "AVGREBATEEXCL");
        // QTYDECIMAL, COSTDECIMAL and SELLDECIMAL are whole numbers. Nothing in this method rounds
        // the quantities or prices it reads by them.
        obj.QtyDecimal = Utils.JSON_Int(json, "QTYDECIMAL");
        obj.CostDecimal = Utils.JSON_Int(json, "COSTDECIMAL");
        obj.SellDecimal = Utils.JSON_Int(json, "SELLDECIMAL");
        // TaxRate, and CustomVATRate further down, are copied as sent. No VAT is worked out from
        // them here.
        obj.TaxRate = Utils.JSON_Float(json, "TAXRATE");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.CasePall = Utils.JSON_Int(json, "CASEPALL");
        obj.TareWeight = Utils.JSON_Float(json, "TAREWEIGHT");
        obj.PackSize = Utils.JSON_String(json, "PACKSIZE");
        obj.Singles = Utils.JSON_Int(json, "SINGLES");
        obj.PackCase = Utils.JSON_Int(json, "PACKCASE");
        obj.Units = Utils.JSON_Int(json, "UNITS");
        // The level-zero key is CATEGORY00, with two zeros, while the next levels are CATEGORY1 to
        // CATEGORY4 with one digit. A row keyed CATEGORY0 would not fill Category00.
        obj.Category00 = Utils.JSON_String(json, "CATEGORY00");
        obj.Category1 = Utils.JSON_String(json, "CATEGORY1");
        obj.Category2 = Utils.JSON_String(json, "CATEGORY2");
        obj.Category3 = Utils.JSON_String(json, "CATEGORY3");
        obj.Category4 = Utils.JSON_String(json, "CATEGORY4");
        obj.Variant = Utils.JSON_String(json, "VARIANT");
        obj.SqmBox = Utils.JSON_Float(json, "SQMBOX");
        obj.BinlocMax = Utils.JSON_Float(json, "BINLOCMAX");
        obj.BinlocRate = Utils.JSON_Float(json, "BINLOCRATE");
        obj.Binlocation = Utils.JSON_String(json, "BINLOCATION");
        // SERIALTRACK, LINKEDSERIAL, KITFUNCTION and the other item flags stay text. No flag is
        // turned into a boolean here.
        obj.SerialTrack = Utils.JSON_String(json, "SERIALTRACK");
        obj.LinkedSerial = Utils.JSON_String(json, "LINKEDSERIAL");
        obj.KitFunction = Utils.JSON_String(json, "KITFUNCTION");
        obj.PurchaseItem = Utils.JSON_String(json, "PURCHASEITEM");
        obj.SaleItem = Utils.JSON_String(json, "SALEITEM");
        obj.InventoryItem = Utils.JSON_String(json, "INVENTORYITEM");
        obj.PrintLabel = Utils.JSON_String(json, "PRINTLABEL");
        obj.TileSize = Utils.JSON_String(json, "TILESIZE");
        obj.TileGrade = Utils.JSON_String(json, "TILEGRADE");
        obj.SCTemplate = Utils.JSON_String(json, "SCTEMPLATE");
        obj.KVI = Utils.JSON_String(json, "KVI");
        obj.DivertCode = Utils.JSON_String(json, "DIVERTCODE");
        obj.ScaleType = Utils.JSON_String(json, "SCALETYPE");
        obj.PromPerm = Utils.JSON_String(json, "PROMPERM");
        obj.CustomsGroup = Utils.JSON_String(json, "CUSTOMSGROUP");
        obj.ForeignCCY = Utils.JSON_String(json, "FOREIGNCCY");
        obj.Manufacturer = Utils.JSON_String(json, "MANUFACTURER");
        obj.CustomVATRate = Utils.JSON_Float(json, "CUSTOMVATRATE");
        obj.DCItem = Utils.JSON_String(json, "DCITEM");
        obj.TDSS = Utils.JSON_String(json, "TDSS");
        obj.SeasonCode = Utils.JSON_String(json, "SEASONCODE");
        obj.ChangeSelling = Utils.JSON_String(json, "CHANGESELLING");
        obj.PurCardRule = Utils.JSON_String(json, "PURCARDRULE");
        obj.KitPrint = Utils.JSON_String(json, "KITPRINT");
        obj.Frequency = Utils.JSON_String(json, "FREQUENCY");
        obj.StockTakeDate = Utils.JSON_String(json, "STOCKTAKEDATE");
        // ONDISPATCH and ONLAYBYE are floats, like ONHAND further down. No available quantity is
        // formed from the three here.
        obj.OnDispatch = Utils.JSON_Float(json, "ONDISPATCH");
        obj.OnLaybye = Utils.JSON_Float(json, "ONLAYBYE");
        obj.Express = Utils.JSON_String(json, "EXPRESS");
        obj.IgnorePallet = Utils.JSON_String(json, "IGNOREPALLET");
        obj.ExclGRVDisc = Utils.JSON_String(json, "EXCLGRVDISC");
        obj.ExpressItem = Utils.JSON_String(json, "EXPRESSITEM");
        obj.ScaleItem = Utils.JSON_String(json, "SCALEITEM");
        obj.AllowReturns = Utils.JSON_String(json, "ALLOWRETURNS");
        obj.MiscGP = Utils.JSON_Float(json, "MISCGP");
        obj.ReportingItem = Utils.JSON_String(json, "REPORTINGITEM");
        obj.ScalePrice = Utils.JSON_String(json, "SCALEPRICE");
        obj.OnlineRange = Utils.JSON_String(json, "ONLINERANGE");
        obj.FabricItem = Utils.JSON_String(json, "FABRICITEM");
        obj.TileItem = Utils.JSON_String(json, "TILEITEM");
        obj.WeightedItem = Utils.JSON_String(json, "WEIGHTEDITEM");
        obj.BestBeforeCode = Utils.JSON_String(json, "BESTBEFORECODE");
        obj.PalletItem = Utils.JSON_String(json, "PALLETITEM");
        obj.SplitCodeItem = Utils.JSON_String(json, "SPLITCODEITEM");
        obj.ItemLength = Utils.JSON_Float(json, "ITEMLENGTH");
        obj.ItemHeight = Utils.JSON_Float(json, "ITEMHEIGHT");
        obj.ItemBreadth = Utils.JSON_Float(json, "ITEMBREADTH");
        obj.SellBelowCost = Utils.JSON_String(json, "SELLBELOWCOST");
        obj.GLPostGroup = Utils.JSON_String(json, "GLPOSTGROUP");
        obj.LastInvoiceNo = Utils.JSON_String(json, "LASTINVOICENO");
        obj.LastCountedDate = Utils.JSON_String(json, "LASTCOUNTEDDATE");
        // ONHAND is read through JSON_Float rather than JSON_Int, so a fractional stock level such
        // as 2.75 is not cut to a whole number by this line.
        obj.OnHand = Utils.JSON_Float(json, "ONHAND");
        obj.GLExpenseAcc = Utils.JSON_String(json, "GLEXPENSEACC");
        obj.Descriptions = Utils.JSON_String(json, "DESCRIPTIONS");
        obj.ForeignBuyCost = Utils.JSON_Float(json, "FOREIGNBUYCOST");
        obj.GLSalesAcc = Utils.JSON_String(json, "GLSALESACC");
        obj.KitBuildPer = Utils.JSON_Int(json, "KITBUILDPER");
        obj.Description3 = Utils.JSON_String(json, "DESCRIPTION3");
        obj.DefaultGP = Utils.JSON_Float(json, "DEFAULTGP");
        obj.KitCostDesc1 = Utils.JSON_String(json, "KITCOSTDESC1");
        obj.KitCostDesc2 = Utils.JSON_String(json, "KITCOSTDESC2");
        obj.KitCostDesc3 = Utils.JSON_String(json, "KITCOSTDESC3");
        obj.KitCost1 = Utils.JSON_Float(json, "KITCOST1");
        obj.KitCost2 = Utils.JSON_Float(json, "KITCOST2");
        obj.KitCost3 = Utils.JSON_Float(json, "KITCOST3");
        obj.KitWastePerc = Utils.JSON_Float(json, "KITWASTEPERC");
        obj.AvgSalesQty = Utils.JSON_Float(json, "AVGSALESQTY");
        obj.KitWeightTol = Utils.JSON_Float(json, "KITWEIGHTTOL");
        obj.UNIPin = Utils.JSON_String(json, "UNIPIN");
        obj.KitCostFactor = Utils.JSON_Float(json, "KITCOSTFACTOR");
        obj.SellByDays = Utils.JSON_Int(json, "SELLBYDAYS");
        obj.DispatchItem = Utils.JSON_String(json, "DISPATCHITEM");
        obj.DispatchWH = Utils.JSON_String(json, "DISPATCHWH");
        obj.CustomsRate = Utils.JSON_Float(json, "CUSTOMSRATE");
        obj.DefaultWH = Utils.JSON_String(json, "DEFAULTWH");
        obj.ReOrderType = Utils.JSON_String(json, "REORDERTYPE");
        obj.CostCode = Utils.JSON_String(json, "COSTCODE");
        obj.PriceCode = Utils.JSON_String(json, "PRICECODE");
        // LISTCOSTINCL, LISTCOSTEXCL, EXCL, INCL, PRICERULE and ROUNDING close the list. EXCL and
        // INCL are the same keys that JSON2STOCKPRICE and JSON2STOCKLIVE read.
        obj.LISTCOSTINCL = Utils.JSON_Float(json, "LISTCOSTINCL");
        obj.LISTCOSTEXCL = Utils.JSON_Float(json, "LISTCOSTEXCL");
        obj.Excl = Utils.JSON_Float(json, "EXCL");
        obj.Incl = Utils.JSON_Float(json, "INCL");
        obj.PriceRule = Utils.JSON_String(json, "PRICERULE");
        obj.Rounding = Utils.JSON_String(json, "ROUNDING");
        return obj;
    }

    /**
     * An extra barcode of a stock item, tied to it by STOCKCODE and LINKCODE. BARCODE is text, so
     * a long or zero-led code is not squeezed into a number.
     */
    public static STKAltBarcodes JSON2STOCKBARCODE(JSONObject json) {
        STKAltBarcodes obj = new STKAltBarcodes();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.Barcode = Utils.JSON_String(json, "BARCODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        return obj;
    }

    /**
     * A live stock and deal row with no RecID. LINE is its integer key, ONHAND and the price and
     * discount figures are floats, and the deal date, time and user stay text.
     */
    public static STKLIVE JSON2STOCKLIVE(JSONObject json) {
        STKLIVE obj = new STKLIVE();
        obj.LINE = Utils.JSON_Int(json, "LINE");
        obj.ONHAND = Utils.JSON_Float(json, "ONHAND");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        obj.Excl = Utils.JSON_Float(json, "EXCL");
        obj.Incl = Utils.JSON_Float(json, "INCL");
        obj.FromDate = Utils.JSON_String(json, "FROMDATE");
        obj.ToDate = Utils.JSON_String(json, "TODATE");
        // DISCP, DISCV, MAXDISCP and MAXDISCV are copied independently. No cap of one by another
        // is applied here.
        obj.DiscP = Utils.JSON_Float(json, "DISCP");
        obj.DiscV = Utils.JSON_Float(json, "DISCV");
        obj.MaxDiscP = Utils.JSON_Float(json, "MAXDISCP");
        obj.MaxDiscV = Utils.JSON_Float(json, "MAXDISCV");
        obj.PromoNo = Utils.JSON_String(json, "PROMONO");
        obj.DealDate = Utils.JSON_String(json, "DEALDATE");
        obj.DealTime = Utils.JSON_String(json, "DEALTIME");
        obj.DealUser = Utils.JSON_String(json, "DEALUSER");
        return obj;
    }

    /**
     * Only EXCL and INCL are read. INCL is not derived from EXCL and a tax rate, so both values
     * have to be in the row.
     */
    public static STKPrice JSON2STOCKPRICE(JSONObject json) {
        STKPrice obj = new STKPrice();
        obj.Excl = Utils.JSON_Float(json, "EXCL");
        obj.Incl = Utils.JSON_Float(json, "INCL");
        return obj;
    }

    /**
     * Reads DTODATE and DTOTIME, but neither DTOUSER nor DTOMACID. PACKSIZE is text, as in
     * JSON2STOCK.
     */
    public static TakeStockFile JSON2STOCKTAKEFILE(JSONObject json) {
        TakeStockFile obj = new TakeStockFile();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CodeType = Utils.JSON_String(json, "CODETYPE");
        obj.Code = Utils.JSON_String(json, "CODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.DTODate = Utils.JSON_String(json, "DTODATE");
        obj.DTOTime = Utils.JSON_String(json, "DTOTIME");
        obj.PackSize = Utils.JSON_String(json, "PACKSIZE");
        return obj;
    }

    /**
     * A card device row, all text except RecID. HOSTADDRESS is copied as given and is not parsed
     * or checked.
     */
    public static SysCardDevice JSON2SYSCARDDEVICE(JSONObject json) {
        SysCardDevice obj = new SysCardDevice();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.DeviceID = Utils.JSON_String(json, "DEVICEID");
        obj.BankName = Utils.JSON_String(json, "BANKNAME");
        obj.DeviceType = Utils.JSON_String(json, "DEVICETYPE");
        obj.ReferenceID = Utils.JSON_String(json, "REFERENCEID");
        obj.DefaultMACID = Utils.JSON_String(json, "DEFAULTMACID");
        obj.DefaultTill = Utils.JSON_String(json, "DEFAULTTILL");
        obj.HostAddress = Utils.JSON_String(json, "HOSTADDRESS");
        obj.UniqueID = Utils.JSON_String(json, "UNIQUEID");
        obj.Issuer = Utils.JSON_String(json, "ISSUER");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.SerialNo = Utils.JSON_String(json, "SERIALNO");
        return obj;
    }

    /**
     * A tender row. GLACNO and SAPGLCODE are text account codes, and TENDERFORM and CODETYPE are
     * text as well.
     */
    public static SysTender JSON2SYSTENDER(JSONObject json) {
        SysTender obj = new SysTender();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        // DISPLAYSEQ is read as an integer, so tenders sort numerically with 2 before 10. As text,
        // "10" would come before "2".
        obj.DisplaySeq = Utils.JSON_Int(json, "DISPLAYSEQ");
        obj.TenderType = Utils.JSON_String(json, "TENDERTYPE");
        obj.TenderDesc = Utils.JSON_String(json, "TENDERDESC");
        obj.AllowSubTypes = Utils.JSON_String(json, "ALLOWSUBTYPES");
        obj.GLAcNo = Utils.JSON_String(json, "GLACNO");
        obj.SAPGLCode = Utils.JSON_String(json, "SAPGLCODE");
        obj.CodeType = Utils.JSON_String(json, "CODETYPE");
        obj.TenderForm = Utils.JSON_String(json, "TENDERFORM");
        return obj;
    }

    /**
     * A tax code with one float, RATE. Nothing here checks its range.
     */
    public static SysTax JSON2TAX(JSONObject json) {
        SysTax obj = new SysTax();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.TaxCode = Utils.JSON_String(json, "TAXCODE");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        obj.Rate = Utils.JSON_Float(json, "RATE");
        return obj;
    }

    /**
     * Fills POSTillMaster. Besides RecID, VOIDCOUNT, CASHUPNO and EXPRESSCALLTIME are the
     * integers. Every other count, such as CASHCOUNT or CHEQUESCOUNT, goes through JSON_Float.
     */
    public static POSTillMaster JSON2TILL(JSONObject json) {
        POSTillMaster obj = new POSTillMaster();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.TILLNO = Utils.JSON_String(json, "TILLNO");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.OPENFLOAT = Utils.JSON_Float(json, "OPENFLOAT");
        obj.CLOSEFLOAT = Utils.JSON_Float(json, "CLOSEFLOAT");
        obj.DEFAULTFLOAT = Utils.JSON_Float(json, "DEFAULTFLOAT");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.DOCPREFIX = Utils.JSON_String(json, "DOCPREFIX");
        // TENDERCODE1-4, TENDER1COUNT-4COUNT, TENDERAMOUNT1-4 and TENDERFORM1-4 form four numbered
        // tender slots. The count keys put the digit in the middle (TENDER1COUNT), the others at
        // the end (TENDERAMOUNT1).
        obj.TENDERCODE1 = Utils.JSON_String(json, "TENDERCODE1");
        obj.TENDERCODE2 = Utils.JSON_String(json, "TENDERCODE2");
        obj.TENDERCODE3 = Utils.JSON_String(json, "TENDERCODE3");
        obj.TENDERCODE4 = Utils.JSON_String(json, "TENDERCODE4");
        obj.TENDER1COUNT = Utils.JSON_Float(json, "TENDER1COUNT");
        obj.TENDER2COUNT = Utils.JSON_Float(json, "TENDER2COUNT");
        obj.TENDER3COUNT = Utils.JSON_Float(json, "TENDER3COUNT");
        obj.TENDER4COUNT = Utils.JSON_Float(json, "TENDER4COUNT");
        obj.TENDERAMOUNT1 = Utils.JSON_Float(json, "TENDERAMOUNT1");
        obj.TENDERAMOUNT2 = Utils.JSON_Float(json, "TENDERAMOUNT2");
        obj.TENDERAMOUNT3 = Utils.JSON_Float(json, "TENDERAMOUNT3");
        obj.TENDERAMOUNT4 = Utils.JSON_Float(json, "TENDERAMOUNT4");
        obj.CHEQUES = Utils.JSON_Float(json, "CHEQUES");
        obj.CHEQUESCOUNT = Utils.JSON_Float(json, "CHEQUESCOUNT");
        obj.CREDITCARDS = Utils.JSON_Float(json, "CREDITCARDS");
        obj.CREDITCARDSCOUNT = Utils.JSON_Float(json, "CREDITCARDSCOUNT");
        obj.VOUCHERS = Utils.JSON_Float(json, "VOUCHERS");
        obj.VOUCHERSCOUNT = Utils.JSON_Float(json, "VOUCHERSCOUNT");
        obj.TRANSFERS = Utils.JSON_Float(json, "TRANSFERS");
        obj.TRANSFERSCOUNT = Utils.JSON_Float(json, "TRANSFERSCOUNT");
        obj.CASH = Utils.JSON_Float(json, "CASH");
        obj.CASHCOUNT = Utils.JSON_Float(json, "CASHCOUNT");
        // CASH, CASHCOUNT and CASHCOUNTGROSS are three separate floats. None is computed from
        // another here.
        obj.CASHCOUNTGROSS = Utils.JSON_Float(json, "CASHCOUNTGROSS");
        obj.PAYOUTS = Utils.JSON_Float(json, "PAYOUTS");
        obj.VOIDCOUNT = Utils.JSON_Int(json, "VOIDCOUNT");
        obj.MANTOTAL = Utils.JSON_Float(json, "MANTOTAL");
        obj.MANDISCOUNT = Utils.JSON_Float(json, "MANDISCOUNT");
        obj.ROUNDINGUP = Utils.JSON_Float(json, "ROUNDINGUP");
        obj.ROUNDINGDOWN = Utils.JSON_Float(json, "ROUNDINGDOWN");
        // LASTCASHUPDATE and LASTCASHUPTIME stay text, so no date arithmetic happens here.
        obj.LASTCASHUPDATE = Utils.JSON_String(json, "LASTCASHUPDATE");
        obj.LASTCASHUPTIME = Utils.JSON_String(json, "LASTCASHUPTIME");
        obj.PICKUPS = Utils.JSON_Float(json, "PICKUPS");
        obj.LASTTXTP = Utils.JSON_String(json, "LASTTXTP");
        obj.LASTDOCNO = Utils.JSON_String(json, "LASTDOCNO");
        // The key is CASHUPNO here, while JSON2DOCUMENT reads CASHUPNUMBER. Both are read as
        // integers.
        obj.CASHUPNO = Utils.JSON_Int(json, "CASHUPNO");
        obj.Wallets = Utils.JSON_Float(json, "WALLETS");
        obj.WalletsCount = Utils.JSON_Float(json, "WALLETSCOUNT");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        obj.TILLMESSAGE = Utils.JSON_String(json, "TILLMESSAGE");
        // UNDEROVER is copied as sent and is not worked out from the counted and expected amounts
        // here.
        obj.UnderOver = Utils.JSON_Float(json, "UNDEROVER");
        obj.SEALNO = Utils.JSON_String(json, "SEALNO");
        obj.SEALSECURITY = Utils.JSON_String(json, "SEALSECURITY");
        obj.UNLOCKKEY = Utils.JSON_String(json, "UNLOCKKEY");
        obj.RELIEFTILL = Utils.JSON_String(json, "RELIEFTILL");
        obj.TENDERFORM1 = Utils.JSON_String(json, "TENDERFORM1");
        obj.TENDERFORM2 = Utils.JSON_String(json, "TENDERFORM2");
        obj.TENDERFORM3 = Utils.JSON_String(json, "TENDERFORM3");
        obj.TENDERFORM4 = Utils.JSON_String(json, "TENDERFORM4");
        obj.RETURNTILL = Utils.JSON_String(json, "RETURNTILL");
        obj.RETURNVOUCHERS = Utils.JSON_String(json, "RETURNVOUCHERS");
        obj.AdminTill = Utils.JSON_String(json, "ADMINTILL");
        obj.DefaultName = Utils.JSON_String(json, "DEFAULTNAME");
        obj.SysLock = Utils.JSON_String(json, "SYSLOCK");
        obj.ParkSalesOnly = Utils.JSON_String(json, "PARKSALESONLY");
        obj.ExpressTill = Utils.JSON_String(json, "EXPRESSTILL");
        obj.ExpressStatus = Utils.JSON_String(json, "EXPRESSSTATUS");
        obj.ExpressCallTime = Utils.JSON_Int(json, "EXPRESSCALLTIME");
        obj.ExpressCallTill = Utils.JSON_String(json, "EXPRESSCALLTILL");
        obj.TellerTill = Utils.JSON_String(json, "TELLERTILL");
        obj.WalletKey = Utils.JSON_String(json, "WALLETKEY");
        obj.WalletPin = Utils.JSON_String(json, "WALLETPIN");
        return obj;
    }

    /**
     * A row of sixteen float totals with ACCOUNT and NAME as text. The model stores no rank or
     * position, so any order comes from how the caller keeps the rows.
     */
    public static TOPCREDITOR JSON2TOPCREDITORS(JSONObject json) {
        TOPCREDITOR obj = new TOPCREDITOR();
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.TONNAGEREBEXCL = Utils.JSON_Float(json, "TONNAGEREBEXCL");
        obj.TONNAGEREBINCL = Utils.JSON_Float(json, "TONNAGEREBINCL");
        obj.DOCDISCOUNT = Utils.JSON_Float(json, "DOCDISCOUNT");
        obj.DOCTAX = Utils.JSON_Float(json, "DOCTAX");
        obj.DOCTOTALEXCL = Utils.JSON_Float(json, "DOCTOTALEXCL");
        obj.DOCTOTALINCL = Utils.JSON_Float(json, "DOCTOTALINCL");
        obj.GRVDISCOUNT = Utils.JSON_Float(json, "GRVDISCOUNT");
        // INVTOTAL is read as a float next to INVTAX. The two are separate keys and are not added
        // together here.
        obj.INVTOTAL = Utils.JSON_Float(json, "INVTOTAL");
        obj.GRVRETURNSEXCL = Utils.JSON_Float(json, "GRVRETURNSEXCL");
        obj.GRVRETURNSVAT = Utils.JSON_Float(json, "GRVRETURNSVAT");
        obj.GRVTAX = Utils.JSON_Float(json, "GRVTAX");
        obj.GRVTALLYEXCL = Utils.JSON_Float(json, "GRVTALLYEXCL");
        obj.GRVTALLYINCL = Utils.JSON_Float(json, "GRVTALLYINCL");
        obj.GRVTOTALEXCL = Utils.JSON_Float(json, "GRVTOTALEXCL");
        obj.INVTAX = Utils.JSON_Float(json, "INVTAX");
        obj.GRVTOTALINCL = Utils.JSON_Float(json, "GRVTOTALINCL");
        return obj;
    }

    /**
     * ACCOUNT and NAME are text, and the remaining twenty keys go through JSON_Float. This
     * includes DETAILLINES and LOYALTYPNTS, which JSON2DOCUMENT reads as integers.
     */
    public static TOPDEBTORS JSON2TOPDEBTORS(JSONObject json) {
        TOPDEBTORS obj = new TOPDEBTORS();
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.TOTALEXEMPT = Utils.JSON_Float(json, "TOTALEXEMPT");
        obj.TOTALTAXABLE = Utils.JSON_Float(json, "TOTALTAXABLE");
        obj.DOCDISCOUNT = Utils.JSON_Float(json, "DOCDISCOUNT");
        obj.TOTALVAT = Utils.JSON_Float(json, "TOTALVAT");
        obj.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        obj.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        obj.PROFIT = Utils.JSON_Float(json, "PROFIT");
        obj.DETAILLINES = Utils.JSON_Float(json, "DETAILLINES");
        obj.LOYALTYPNTS = Utils.JSON_Float(json, "LOYALTYPNTS");
        obj.TENDERED = Utils.JSON_Float(json, "TENDERED");
        obj.CASH = Utils.JSON_Float(json, "CASH");
        obj.WALLETS = Utils.JSON_Float(json, "WALLETS");
        obj.CHEQUES = Utils.JSON_Float(json, "CHEQUES");
        obj.VOUCHERS = Utils.JSON_Float(json, "VOUCHERS");
        obj.CREDITCARDS = Utils.JSON_Float(json, "CREDITCARDS");
        obj.TRANSFERS = Utils.JSON_Float(json, "TRANSFERS");
        obj.TENDERAMOUNT1 = Utils.JSON_Float(json, "TENDERAMOUNT1");
        obj.TENDERAMOUNT2 = Utils.JSON_Float(json, "TENDERAMOUNT2");
        obj.TENDERAMOUNT3 = Utils.JSON_Float(json, "TENDERAMOUNT3");
        obj.TENDERAMOUNT4 = Utils.JSON_Float(json, "TENDERAMOUNT4");
        return obj;
    }

    /**
     * A transaction type keyed by MODCODE and TXTP. DRCR, APPLYTAX, ALLOWDISCOUNT, ALLOWGL and
     * TXTPTYPE stay text.
     */
    public static SysTxTp JSON2TXTP(JSONObject json) {
        SysTxTp obj = new SysTxTp();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.ModCode = Utils.JSON_String(json, "MODCODE");
        obj.TxTp = Utils.JSON_String(json, "TXTP");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        obj.DrCr = Utils.JSON_String(json, "DRCR");
        obj.ApplyTax = Utils.JSON_String(json, "APPLYTAX");
        obj.AllowDiscount = Utils.JSON_String(json, "ALLOWDISCOUNT");
        obj.AllowGL = Utils.JSON_String(json, "ALLOWGL");
        obj.TxTpType = Utils.JSON_String(json, "TXTPTYPE");
        return obj;
    }

    /**
     * A user row with two integers, RecID and UserID. Permissions and defaults are text, and the
     * nine LIMIT keys are floats.
     */
    public static SysUser JSON2USER(JSONObject json) {
        SysUser obj = new SysUser();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.UserCode = Utils.JSON_String(json, "USERCODE");
        // USERGROUP is the same key that JSON2USERGROUP reads, so a user can be matched to its
        // group on equal text.
        obj.UserGroup = Utils.JSON_String(json, "USERGROUP");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.Email = Utils.JSON_String(json, "EMAIL");
        obj.Phone = Utils.JSON_String(json, "PHONE");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.Supervisor = Utils.JSON_String(json, "SUPERVISOR");
        // USERID is a number, separate from the text USERCODE read above, and both are kept.
        obj.UserID = Utils.JSON_Int(json, "USERID");
        obj.DefCO = Utils.JSON_String(json, "DEFCO");
        obj.DefBranch = Utils.JSON_String(json, "DEFBRANCH");
        obj.DefSalesRep = Utils.JSON_String(json, "DEFSALESREP");
        obj.DefAccount = Utils.JSON_String(json, "DEFACCOUNT");
        obj.DefTillNo = Utils.JSON_String(json, "DEFTILLNO");
        obj.SuperCardNo = Utils.JSON_String(json, "SUPERCARDNO");
        obj.ProfitCalcCost = Utils.JSON_String(json, "PROFITCALCCOST");
        obj.AllowViewCost = Utils.JSON_String(json, "ALLOWVIEWCOST");
        obj.AllowViewProfit = Utils.JSON_String(json, "ALLOWVIEWPROFIT");
        // The ALLOW, TENDERTYPE, LIMIT and TENDERFORM keys repeat exactly in JSON2USERGROUP. A key
        // added to one list is not picked up by the other unless it is added there too.
        obj.AllowCash = Utils.JSON_String(json, "ALLOWCASH");
        obj.AllowCheques = Utils.JSON_String(json, "ALLOWCHEQUES");
        obj.AllowCreditCards = Utils.JSON_String(json, "ALLOWCREDITCARDS");
        obj.AllowVouchers = Utils.JSON_String(json, "ALLOWVOUCHERS");
        obj.AllowTransfers = Utils.JSON_String(json, "ALLOWTRANSFERS");
        obj.AllowTenderType1 = Utils.JSON_String(json, "ALLOWTENDERTYPE1");
        obj.AllowTenderType2 = Utils.JSON_String(json, "ALLOWTENDERTYPE2");
        obj.AllowTenderType3 = Utils.JSON_String(json, "ALLOWTENDERTYPE3");
        obj.AllowTenderType4 = Utils.JSON_String(json, "ALLOWTENDERTYPE4");
        obj.TenderType1 = Utils.JSON_String(json, "TENDERTYPE1");
        obj.TenderType2 = Utils.JSON_String(json, "TENDERTYPE2");
        obj.TenderType3 = Utils.JSON_String(json, "TENDERTYPE3");
        obj.TenderType4 = Utils.JSON_String(json, "TENDERTYPE4");
        obj.LimitCash = Utils.JSON_Float(json, "LIMITCASH");
        obj.LimitCheques = Utils.JSON_Float(json, "LIMITCHEQUES");
        obj.LimitCreditCards = Utils.JSON_Float(json, "LIMITCREDITCARDS");
        obj.LimitVouchers = Utils.JSON_Float(json, "LIMITVOUCHERS");
        obj.LimitTransfers = Utils.JSON_Float(json, "LIMITTRANSFERS");
        obj.LimitTenderType1 = Utils.JSON_Float(json, "LIMITTENDERTYPE1");
        obj.LimitTenderType2 = Utils.JSON_Float(json, "LIMITTENDERTYPE2");
        obj.LimitTenderType3 = Utils.JSON_Float(json, "LIMITTENDERTYPE3");
        obj.LimitTenderType4 = Utils.JSON_Float(json, "LIMITTENDERTYPE4");
        obj.DefWH = Utils.JSON_String(json, "DEFWH");
        obj.TenderForm1 = Utils.JSON_String(json, "TENDERFORM1");
        obj.TenderForm2 = Utils.JSON_String(json, "TENDERFORM2");
        obj.TenderForm3 = Utils.JSON_String(json, "TENDERFORM3");
        obj.TenderForm4 = Utils.JSON_String(json, "TENDERFORM4");
        // DTO is a single text key here, in place of the DTODATE, DTOTIME, DTOUSER and DTOMACID
        // group used by many other converters.
        obj.DTO = Utils.JSON_String(json, "DTO");
        return obj;
    }

    /**
     * Reads the same permission block as JSON2USER under the group's own USERGROUP, NAME and
     * GROUPTYPE, plus ALLOWSALEGROUP and BLOCKSALEGROUP. It reads no USERID, USERCODE or
     * DEFCO-style defaults, though DEFWH is read.
     */
    public static SysUserGroup JSON2USERGROUP(JSONObject json) {
        SysUserGroup obj = new SysUserGroup();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.UserGroup = Utils.JSON_String(json, "USERGROUP");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.GroupType = Utils.JSON_String(json, "GROUPTYPE");
        obj.AllowSaleGroup = Utils.JSON_String(json, "ALLOWSALEGROUP");
        obj.BlockSaleGroup = Utils.JSON_String(json, "BLOCKSALEGROUP");
        obj.ProfitCalcCost = Utils.JSON_String(json, "PROFITCALCCOST");
        obj.AllowViewCost = Utils.JSON_String(json, "ALLOWVIEWCOST");
        obj.AllowViewProfit = Utils.JSON_String(json, "ALLOWVIEWPROFIT");
        obj.AllowCash = Utils.JSON_String(json, "ALLOWCASH");
        obj.AllowCheques = Utils.JSON_String(json, "ALLOWCHEQUES");
        obj.AllowCreditCards = Utils.JSON_String(json, "ALLOWCREDITCARDS");
        obj.AllowVouchers = Utils.JSON_String(json, "ALLOWVOUCHERS");
        obj.AllowTransfers = Utils.JSON_String(json, "ALLOWTRANSFERS");
        obj.AllowTenderType1 = Utils.JSON_String(json, "ALLOWTENDERTYPE1");
        obj.AllowTenderType2 = Utils.JSON_String(json, "ALLOWTENDERTYPE2");
        obj.AllowTenderType3 = Utils.JSON_String(json, "ALLOWTENDERTYPE3");
        obj.AllowTenderType4 = Utils.JSON_String(json, "ALLOWTENDERTYPE4");
        obj.TenderType1 = Utils.JSON_String(json, "TENDERTYPE1");
        obj.TenderType2 = Utils.JSON_String(json, "TENDERTYPE2");
        obj.TenderType3 = Utils.JSON_String(json, "TENDERTYPE3");
        obj.TenderType4 = Utils.JSON_String(json, "TENDERTYPE4");
        obj.LimitCash = Utils.JSON_Float(json, "LIMITCASH");
        obj.LimitCheques = Utils.JSON_Float(json, "LIMITCHEQUES");
        obj.LimitCreditCards = Utils.JSON_Float(json, "LIMITCREDITCARDS");
        obj.LimitVouchers = Utils.JSON_Float(json, "LIMITVOUCHERS");
        obj.LimitTransfers = Utils.JSON_Float(json, "LIMITTRANSFERS");
        obj.LimitTenderType1 = Utils.JSON_Float(json, "LIMITTENDERTYPE1");
        obj.LimitTenderType2 = Utils.JSON_Float(json, "LIMITTENDERTYPE2");
        obj.LimitTenderType3 = Utils.JSON_Float(json, "LIMITTENDERTYPE3");
        obj.LimitTenderType4 = Utils.JSON_Float(json, "LIMITTENDERTYPE4");
        obj.DefWH = Utils.JSON_String(json, "DEFWH");
        obj.TenderForm1 = Utils.JSON_String(json, "TENDERFORM1");
        obj.TenderForm2 = Utils.JSON_String(json, "TENDERFORM2");
        obj.TenderForm3 = Utils.JSON_String(json, "TENDERFORM3");
        obj.TenderForm4 = Utils.JSON_String(json, "TENDERFORM4");
        obj.DTO = Utils.JSON_String(json, "DTO");
        return obj;
    }

    /**
     * A reward line under REWARD_CODE. FROMQTY and TOQTY are floats and POINTS is an integer.
     */
    public static POSVIPRewardDet JSON2VIPREWARDS(JSONObject json) {
        POSVIPRewardDet obj = new POSVIPRewardDet();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.REWARD_CODE = Utils.JSON_String(json, "REWARD_CODE");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.FROMQTY = Utils.JSON_Float(json, "FROMQTY");
        obj.TOQTY = Utils.JSON_Float(json, "TOQTY");
        obj.POINTS = Utils.JSON_Int(json, "POINTS");
        return obj;
    }

    /**
     * Five text keys and no RecID. CARDNO and VIPNUM stay text, so long card numbers are not
     * forced into a numeric type.
     */
    public static VIPMembers JSON2VIP_MEM(JSONObject json) {
        VIPMembers obj = new VIPMembers();
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.Code = Utils.JSON_String(json, "CODE");
        obj.VIPNum = Utils.JSON_String(json, "VIPNUM");
        obj.CardNo = Utils.JSON_String(json, "CARDNO");
        return obj;
    }

    /**
     * A warehouse row: WH and WHNAME, four address lines, postcode, phone and fax, all text after
     * RecID.
     */
    public static SYSWH JSON2WH(JSONObject json) {
        SYSWH obj = new SYSWH();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.WHNAME = Utils.JSON_String(json, "WHNAME");
        obj.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        obj.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        obj.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        obj.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        obj.POSTCODE = Utils.JSON_String(json, "POSTCODE");
        obj.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        obj.FAX = Utils.JSON_String(json, "FAX");
        return obj;
    }

    /**
     * A balance per account, with AP as an integer. The same AP key is read as an integer in
     * JSON2DEBTOR_TXAN, JSON2DETAILS, JSON2DOCUMENT, JSON2GRVHEADER and JSON2STOCKDOC.
     */
    public static DEBBalance JSON2DEBBALANCE(JSONObject json) {
        DEBBalance obj = new DEBBalance();
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.AP = Utils.JSON_Int(json, "AP");
        obj.BALANCE = Utils.JSON_Float(json, "BALANCE");
        return obj;
    }

    /**
     * A dispatch line. DISPATCHNO and LINENO are integers, while NOOFBOX and UNITS are floats
     * here, although JSON2DETAILS reads both as integers.
     */
    public static DEBDISPDET JSON2DEBDISPDET(JSONObject json) {
        DEBDISPDET obj = new DEBDISPDET();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        obj.LINENO = Utils.JSON_Int(json, "LINENO");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.TILEITEM = Utils.JSON_String(json, "TILEITEM");
        obj.SQMBOX = Utils.JSON_Float(json, "SQMBOX");
        obj.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        obj.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        obj.NOOFBOX = Utils.JSON_Float(json, "NOOFBOX");
        obj.UNITS = Utils.JSON_Float(json, "UNITS");
        obj.WH = Utils.JSON_String(json, "WH");
        // INVQTY, DISPATCHQTY and DISPATCHBALANCE are copied as three separate values. The balance
        // is not worked out here: INVQTY 10 and DISPATCHQTY 4 give 6 only if the row sends 6.
        obj.INVQTY = Utils.JSON_Float(json, "INVQTY");
        obj.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        obj.DISPATCHBALANCE = Utils.JSON_Float(json, "DISPATCHBALANCE");
        return obj;
    }

    /**
     * The dispatch header also carries names (BRNAME, CONAME, WHNAME) next to the codes.
     * DISPATCHNO, PRINTCOUNT, IBTNO and DETAILLINES are its integers besides recID.
     */
    public static DEBDISPHDR JSON2DEBDISPHDR(JSONObject json) {
        DEBDISPHDR obj = new DEBDISPHDR();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.BRNAME = Utils.JSON_String(json, "BRNAME");
        obj.CONAME = Utils.JSON_String(json, "CONAME");
        obj.WHNAME = Utils.JSON_String(json, "WHNAME");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        // DOC_TRANSDATE, DOC_TRANSTIME, DOC_TILL_NO and DOC_TILL_USER keep their underscores in
        // both the key and the field.
        obj.DOC_TRANSDATE = Utils.JSON_String(json, "DOC_TRANSDATE");
        obj.DOC_TRANSTIME = Utils.JSON_String(json, "DOC_TRANSTIME");
        obj.DOC_TILL_NO = Utils.JSON_String(json, "DOC_TILL_NO");
        obj.DOC_TILL_USER = Utils.JSON_String(json, "DOC_TILL_USER");
        // DISPATCHNO is an integer here and in JSON2DEBDISPDET, so lines pair with their header on
        // equal numbers.
        obj.DISPATCHNO = Utils.JSON_Int(json, "DISPATCHNO");
        obj.DISPDATE = Utils.JSON_String(json, "DISPDATE");
        obj.DISPTIME = Utils.JSON_String(json, "DISPTIME");
        obj.PRINTCOUNT = Utils.JSON_Int(json, "PRINTCOUNT");
        obj.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        obj.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        obj.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        obj.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        obj.POSTCODE = Utils.JSON_String(json, "POSTCODE");
        obj.NOTES = Utils.JSON_String(json, "NOTES");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.IBTNO = Utils.JSON_Int(json, "IBTNO");
        obj.FROMBRANCH = Utils.JSON_String(json, "FROMBRANCH");
        obj.TOBRANCH = Utils.JSON_String(json, "TOBRANCH");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        obj.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        obj.AUTHUSER = Utils.JSON_String(json, "AUTHUSER");
        return obj;
    }

    /**
     * A document entry of the dispatch list: text only apart from recID, with DOCDATE kept as
     * sent.
     */
    public static DEBDISPINV JSON2DEBDISPINV(JSONObject json) {
        DEBDISPINV obj = new DEBDISPINV();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.DOCDATE = Utils.JSON_String(json, "DOCDATE");
        obj.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        return obj;
    }

    /**
     * An online customer with no RecID, and every field text. The delivery address uses
     * DELADDRESS1-4 and DELPOSTCODE, not the ADDRESS keys of other converters.
     */
    public static DEBOnlineCustMst JSON2DEBONLINECUSTMST(JSONObject json) {
        DEBOnlineCustMst obj = new DEBOnlineCustMst();
        obj.Account = Utils.JSON_String(json, "ACCOUNT");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.CellPhone = Utils.JSON_String(json, "CELLPHONE");
        obj.Telephone = Utils.JSON_String(json, "TELEPHONE");
        obj.Email = Utils.JSON_String(json, "EMAIL");
        obj.Gender = Utils.JSON_String(json, "GENDER");
        obj.Title = Utils.JSON_String(json, "TITLE");
        obj.Area = Utils.JSON_String(json, "AREA");
        obj.Suburb = Utils.JSON_String(json, "SUBURB");
        obj.Region = Utils.JSON_String(json, "REGION");
        obj.DelAddress1 = Utils.JSON_String(json, "DELADDRESS1");
        obj.DelAddress2 = Utils.JSON_String(json, "DELADDRESS2");
        obj.DelAddress3 = Utils.JSON_String(json, "DELADDRESS3");
        obj.DelAddress4 = Utils.JSON_String(json, "DELADDRESS4");
        obj.DelPostCode = Utils.JSON_String(json, "DELPOSTCODE");
        obj.Fax = Utils.JSON_String(json, "FAX");
        obj.GenesisAccount = Utils.JSON_String(json, "GENESISACCOUNT");
        obj.BirthDate = Utils.JSON_String(json, "BIRTHDATE");
        // IDNo reads the key IDNUM, not IDNO. It is the one line in this method whose key is not
        // the field name in upper case, so a reply keyed IDNO does not fill IDNo.
        obj.IDNo = Utils.JSON_String(json, "IDNUM");
        return obj;
    }

    /**
     * A debtor transaction. RecID, TxNo, AP, Age, DealRangeDays, GLAccNo and Gltrace are integers,
     * the amounts and ageing buckets are floats, and all dates stay text.
     */
    public static DEBTxan JSON2DEBTOR_TXAN(JSONObject json) {
        DEBTxan obj = new DEBTxan();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.DebtorType = Utils.JSON_String(json, "DEBTORTYPE");
        obj.Account = Utils.JSON_String(json, "ACCOUNT");
        obj.SubAccount = Utils.JSON_String(json, "SUBACCOUNT");
        obj.SourceBranch = Utils.JSON_String(json, "SOURCEBRANCH");
        // TXNO is an integer, separate from the text DOCNO read a few lines below.
        obj.TxNo = Utils.JSON_Int(json, "TXNO");
        obj.TranDate = Utils.JSON_String(json, "TRANDATE");
        obj.AP = Utils.JSON_Int(json, "AP");
        obj.DocType = Utils.JSON_String(json, "DOCTYPE");
        obj.DocNo = Utils.JSON_String(json, "DOCNO");
        obj.Reference = Utils.JSON_String(json, "REFERENCE");
        obj.TxTp = Utils.JSON_String(json, "TXTP");
        obj.TxTpDesc = Utils.JSON_String(json, "TXTPDESC");
        obj.Details = Utils.JSON_String(json, "DETAILS");
        obj.Amount = Utils.JSON_Float(json, "AMOUNT");
        obj.DrCr = Utils.JSON_String(json, "DRCR");
        obj.VATAmount = Utils.JSON_Float(json, "VATAMOUNT");
        obj.VATRate = Utils.JSON_Float(json, "VATRATE");
        obj.VATCode = Utils.JSON_String(json, "VATCODE");
        obj.Balance = Utils.JSON_Float(json, "BALANCE");
        // The buckets DCURR and D030 are read here, and D060 to D180 with DOVER further down. Each
        // read is independent, so this split changes nothing.
        obj.DCurr = Utils.JSON_Float(json, "DCURR");
        obj.D030 = Utils.JSON_Float(json, "D030");
        obj.DTODate = Utils.JSON_String(json, "DTODATE");
        obj.DTOTime = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUser = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMacID = Utils.JSON_String(json, "DTOMACID");
        obj.BaseDocType = Utils.JSON_String(json, "BASEDOCTYPE");
        obj.BaseDocNo = Utils.JSON_String(json, "BASEDOCNO");
        obj.BaseDocDate = Utils.JSON_String(json, "BASEDOCDATE");
        obj.TermCode = Utils.JSON_String(json, "TERMCODE");
        obj.PaymentDue = Utils.JSON_String(json, "PAYMENTDUE");
        obj.PaymentMethod = Utils.JSON_String(json, "PAYMENTMETHOD");
        obj.PaymentRef = Utils.JSON_String(json, "PAYMENTREF");
        obj.PaymentStatus = Utils.JSON_String(json, "PAYMENTSTATUS");
        obj.Previouspost = Utils.JSON_String(json, "PREVIOUSPOST");
        obj.TargetdocType = Utils.JSON_String(json, "TARGETDOCTYPE");
        obj.TargetDocNo = Utils.JSON_String(json, "TARGETDOCNO");
        obj.PaymentDate = Utils.JSON_String(json, "PAYMENTDATE");
        obj.Notepad = Utils.JSON_String(json, "NOTEPAD");
        obj.PaymentBank = Utils.JSON_String(json, "PAYMENTBANK");
        obj.PostingDate = Utils.JSON_String(json, "POSTINGDATE");
        obj.ProductionDate = Utils.JSON_String(json, "PRODUCTIONDATE");
        obj.ReasonCode = Utils.JSON_String(json, "REASONCODE");
        obj.Age = Utils.JSON_Int(json, "AGE");
        obj.DealRangeDays = Utils.JSON_Int(json, "DEALRANGEDAYS");
        obj.Discount = Utils.JSON_Float(json, "DISCOUNT");
        obj.DiscVATRate = Utils.JSON_Float(json, "DISCVATRATE");
        obj.DiscVATAmount = Utils.JSON_Float(json, "DISCVATAMOUNT");
        // PAIDAMOUNT, AMOUNT and BALANCE are each copied as sent. AMOUNT 100 with PAIDAMOUNT 40
        // shows BALANCE 60 only if the row says 60, since nothing subtracts here.
        obj.PaidAmount = Utils.JSON_Float(json, "PAIDAMOUNT");
        obj.DOver = Utils.JSON_Float(json, "DOVER");
        obj.D060 = Utils.JSON_Float(json, "D060");
        obj.D090 = Utils.JSON_Float(json, "D090");
        obj.D120 = Utils.JSON_Float(json, "D120");
        obj.D150 = Utils.JSON_Float(json, "D150");
        obj.D180 = Utils.JSON_Float(json, "D180");
        obj.GLAccNo = Utils.JSON_Int(json, "GLACCNO");
        // GLTRACE becomes the integer Gltrace here, while JSON2GLTXAN keeps the same key as text.
        obj.Gltrace = Utils.JSON_Int(json, "GLTRACE");
        return obj;
    }

    /**
     * A trip sheet keyed by SHEETNO. StartKM and EndKM are integers read side by side, and no
     * distance is worked out: 12000 and 12150 stay two values, not 150.
     */
    public static DeliveryTrip JSON2DeliveryTrip(JSONObject json) {
        DeliveryTrip obj = new DeliveryTrip();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        obj.REGNO = Utils.JSON_String(json, "REGNO");
        obj.DRIVER = Utils.JSON_String(json, "DRIVER");
        obj.ASSISTANT1 = Utils.JSON_String(json, "ASSISTANT1");
        obj.ASSISTANT2 = Utils.JSON_String(json, "ASSISTANT2");
        obj.StartKM = Utils.JSON_Int(json, "STARTKM");
        obj.EndKM = Utils.JSON_Int(json, "ENDKM");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.COMMENTS = Utils.JSON_String(json, "COMMENTS");
        obj.TRANSDATE = Utils.JSON_String(json, "TRANSDATE");
        obj.TRANSTIME = Utils.JSON_String(json, "TRANSTIME");
        return obj;
    }

    /**
     * A stop on a trip, linked by SHEETNO and the document's TXTP and DOCNO. The recipient name,
     * date and time are text.
     */
    public static DeliveryTripDetl JSON2DeliveryTripDetl(JSONObject json) {
        DeliveryTripDetl obj = new DeliveryTripDetl();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.COMMENT = Utils.JSON_String(json, "COMMENT");
        obj.RecipientName = Utils.JSON_String(json, "RECIPIENTNAME");
        obj.TXTP_DESC = Utils.JSON_String(json, "TXTP_DESC");
        obj.RecipientDate = Utils.JSON_String(json, "RECIPIENTDATE");
        obj.RecipientTime = Utils.JSON_String(json, "RECIPIENTTIME");
        return obj;
    }

    /**
     * A trip log entry with coordinates, IMAGES as an integer and ACTION with ACTIONVALUE as text.
     * LOGDATE, LOGTIME and LOGUSER stand in place of the DTO group.
     */
    public static DeliveryTripLog JSON2DeliveryTripLog(JSONObject json) {
        DeliveryTripLog obj = new DeliveryTripLog();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.SHEETNO = Utils.JSON_String(json, "SHEETNO");
        // The coordinates bypass Utils and use org.json's optDouble with 0 as the fallback, so
        // they come in at double precision. A missing key, or one that cannot be read as a number,
        // gives 0, which cannot be told apart from a real 0.
        obj.Latitude = json.optDouble("LATITUDE", 0);
        obj.Longitude = json.optDouble("LONGITUDE", 0);
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.TXTP_DESC = Utils.JSON_String(json, "TXTP_DESC");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.COMMENT = Utils.JSON_String(json, "COMMENT");
        obj.IMAGES = Utils.JSON_Int(json, "IMAGES");
        obj.LOGDATE = Utils.JSON_String(json, "LOGDATE");
        obj.LOGTIME = Utils.JSON_String(json, "LOGTIME");
        obj.LOGUSER = Utils.JSON_String(json, "LOGUSER");
        obj.ACTION = Utils.JSON_String(json, "ACTION");
        obj.ACTIONVALUE = Utils.JSON_String(json, "ACTIONVALUE");
        return obj;
    }

    /**
     * The document line converter. The integers are recID, LINENO, UNITS, AP, SERIALCOUNT,
     * NOOFBOX, BASELINE, DispatchBox, LoyaltyPnts, SplitCode, SplitQty, SplitUnits and PickBox.
     * Other numbers are floats and codes are text.
     */
    public static DOCDetails JSON2DETAILS(JSONObject json) {
        DOCDetails obj = new DOCDetails();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.TILLNO = Utils.JSON_String(json, "TILLNO");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.LINENO = Utils.JSON_Int(json, "LINENO");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        // QUANTITY and the three PRICE keys are read separately, and LINETOTAL, LINETOTALEXCL,
        // LINETOTALINCL and LINEVAT are not recomputed from them. A quantity of 3 at 10.00 shows
        // 30.00 only if the row carries it.
        obj.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        obj.PRICE = Utils.JSON_Float(json, "PRICE");
        obj.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        // DISCOUNTTYPE is text and DISCOUNTVALUE a float. How the value is applied is not decided
        // here, and LINEDISCOUNT is taken as sent.
        obj.DISCOUNTTYPE = Utils.JSON_String(json, "DISCOUNTTYPE");
        obj.DISCOUNTVALUE = Utils.JSON_Float(json, "DISCOUNTVALUE");
        obj.LINEDISCOUNT = Utils.JSON_Float(json, "LINEDISCOUNT");
        obj.LINEVAT = Utils.JSON_Float(json, "LINEVAT");
        obj.LINETOTAL = Utils.JSON_Float(json, "LINETOTAL");
        obj.LINETOTALEXCL = Utils.JSON_Float(json, "LINETOTALEXCL");
        obj.LINETOTALINCL = Utils.JSON_Float(json, "LINETOTALINCL");
        obj.LINKQTY = Utils.JSON_Float(json, "LINKQTY");
        obj.VATCODE = Utils.JSON_String(json, "VATCODE");
        obj.VATRATE = Utils.JSON_Float(json, "VATRATE");
        obj.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        obj.COSTEXCL = Utils.JSON_Float(json, "COSTEXCL");
        obj.COSTINCL = Utils.JSON_Float(json, "COSTINCL");
        obj.TOTALCOSTEXCL = Utils.JSON_Float(json, "TOTALCOSTEXCL");
        obj.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        obj.PROFIT = Utils.JSON_Float(json, "PROFIT");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.SALESREP = Utils.JSON_String(json, "SALESREP");
        obj.DEPT = Utils.JSON_String(json, "DEPT");
        obj.SUBDEPT = Utils.JSON_String(json, "SUBDEPT");
        obj.UNITS = Utils.JSON_Int(json, "UNITS");
        obj.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        obj.STOCKTYPE = Utils.JSON_String(json, "STOCKTYPE");
        obj.AP = Utils.JSON_Int(json, "AP");
        obj.TEXT1 = Utils.JSON_String(json, "TEXT1");
        obj.TEXT2 = Utils.JSON_String(json, "TEXT2");
        obj.PRICECODE = Utils.JSON_String(json, "PRICECODE");
        obj.PROMOTION = Utils.JSON_String(json, "PROMOTION");
        obj.PROMOTIONTYPE = Utils.JSON_String(json, "PROMOTIONTYPE");
        obj.PROMOTIONCODE = Utils.JSON_String(json, "PROMOTIONCODE");
        obj.AUTHORISECODE = Utils.JSON_String(json, "AUTHORISECODE");
        obj.PACKSIZE = Utils.JSON_String(json, "PACKSIZE");
        obj.SERIALTRACK = Utils.JSON_String(json, "SERIALTRACK");
        obj.SERIALCOUNT = Utils.JSON_Int(json, "SERIALCOUNT");
        obj.OLDPRICE = Utils.JSON_Float(json, "OLDPRICE");
        obj.SQMBOX = Utils.JSON_Float(json, "SQMBOX");
        obj.TILESIZE = Utils.JSON_String(json, "TILESIZE");
        obj.TILEGRADE = Utils.JSON_String(json, "TILEGRADE");
        obj.NOOFBOX = Utils.JSON_Int(json, "NOOFBOX");
        obj.CASES = Utils.JSON_Float(json, "CASES");
        obj.PALETTES = Utils.JSON_Float(json, "PALETTES");
        obj.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        obj.DISPATCHRETURNS = Utils.JSON_Float(json, "DISPATCHRETURNS");
        obj.DISPATCHBALANCE = Utils.JSON_Float(json, "DISPATCHBALANCE");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        // BASETYPE and BASEREF are text and BASELINE an integer, matching the BASETYPE and BASEREF
        // pair read in JSON2DOCUMENT.
        obj.BASETYPE = Utils.JSON_String(json, "BASETYPE");
        obj.BASEREF = Utils.JSON_String(json, "BASEREF");
        obj.BASELINE = Utils.JSON_Int(json, "BASELINE");
        obj.REBAMNT = Utils.JSON_Float(json, "REBAMNT");
        obj.FREELINEIND = Utils.JSON_String(json, "FREELINEIND");
        obj.CREDITNOTEREASON = Utils.JSON_String(json, "CREDITNOTEREASON");
        obj.BARCODE = Utils.JSON_String(json, "BARCODE");
        obj.EODDATE = Utils.JSON_String(json, "EODDATE");
        obj.SUPERVISOR = Utils.JSON_String(json, "SUPERVISOR");
        obj.SAPDOCNO = Utils.JSON_String(json, "SAPDOCNO");
        // QTYINVOICE, QTYRETURNED and QTYBALANCE are three independent floats. QTYBALANCE is not
        // formed as QTYINVOICE minus QTYRETURNED here.
        obj.QTYINVOICE = Utils.JSON_Float(json, "QTYINVOICE");
        obj.QTYRETURNED = Utils.JSON_Float(json, "QTYRETURNED");
        obj.QTYBALANCE = Utils.JSON_Float(json, "QTYBALANCE");
        obj.BASEDOCAMNT = Utils.JSON_Float(json, "BASEDOCAMNT");
        obj.BASEDOCBAL = Utils.JSON_Float(json, "BASEDOCBAL");
        obj.BASEPAYAMNT = Utils.JSON_Float(json, "BASEPAYAMNT");
        obj.BASEPAYDISC = Utils.JSON_Float(json, "BASEPAYDISC");
        obj.DIMENSIONS = Utils.JSON_Float(json, "DIMENSIONS");
        obj.DRCR = Utils.JSON_String(json, "DRCR");
        obj.TOTALDISCOUNT = Utils.JSON_Float(json, "TOTALDISCOUNT");
        obj.FINALTOTAL = Utils.JSON_Float(json, "FINALTOTAL");
        obj.MANPROFIT = Utils.JSON_Float(json, "MANPROFIT");
        obj.MANDISCOUNT = Utils.JSON_Float(json, "MANDISCOUNT");
        obj.MANVAT = Utils.JSON_Float(json, "MANVAT");
        obj.MANTOTAL = Utils.JSON_Float(json, "MANTOTAL");
        obj.ONHAND = Utils.JSON_Float(json, "ONHAND");
        obj.AVGWEEKSALE = Utils.JSON_Float(json, "AVGWEEKSALE");
        obj.AVGCOSTEXCL = Utils.JSON_Float(json, "AVGCOSTEXCL");
        obj.AVGCOSTINCL = Utils.JSON_Float(json, "AVGCOSTINCL");
        obj.Supervisor2 = Utils.JSON_String(json, "SUPERVISOR2");
        obj.RebAvgAmnt = Utils.JSON_Float(json, "REBAVGAMNT");
        obj.Variant = Utils.JSON_String(json, "VARIANT");
        obj.SourceBranch = Utils.JSON_String(json, "SOURCEBRANCH");
        obj.BasePrice = Utils.JSON_Float(json, "BASEPRICE");
        obj.BasePriceCode = Utils.JSON_String(json, "BASEPRICECODE");
        obj.PriceChange = Utils.JSON_String(json, "PRICECHANGE");
        obj.SaleGroup = Utils.JSON_String(json, "SALEGROUP");
        obj.ManQty = Utils.JSON_Float(json, "MANQTY");
        obj.ManPrice = Utils.JSON_Float(json, "MANPRICE");
        obj.DispatchBranch = Utils.JSON_String(json, "DISPATCHBRANCH");
        obj.DispatchBox = Utils.JSON_Int(json, "DISPATCHBOX");
        obj.LoyaltyPnts = Utils.JSON_Int(json, "LOYALTYPNTS");
        // SPLITCODE, SPLITQTY and SPLITUNITS are integers, while the two SPLITPRICE keys and
        // PICKQTY below are floats.
        obj.SplitCode = Utils.JSON_Int(json, "SPLITCODE");
        obj.SplitQty = Utils.JSON_Int(json, "SPLITQTY");
        obj.SplitUnits = Utils.JSON_Int(json, "SPLITUNITS");
        obj.SplitPriceExcl = Utils.JSON_Float(json, "SPLITPRICEEXCL");
        obj.SplitPriceIncl = Utils.JSON_Float(json, "SPLITPRICEINCL");
        obj.PickQty = Utils.JSON_Float(json, "PICKQTY");
        obj.PickBox = Utils.JSON_Int(json, "PICKBOX");
        return obj;
    }

    /**
     * A dispatch row carrying stock codes and quantities but no record id. UNITS is a float here
     * but an integer in JSON2DETAILS.
     */
    public static DispatchGrid JSON2DISPATCHGRID(JSONObject json) {
        DispatchGrid obj = new DispatchGrid();
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.UNITS = Utils.JSON_Float(json, "UNITS");
        obj.INVQTY = Utils.JSON_Float(json, "INVQTY");
        obj.DISPATCHQTY = Utils.JSON_Float(json, "DISPATCHQTY");
        obj.SQMBOX = Utils.JSON_Float(json, "SQMBOX");
        obj.TILEITEM = Utils.JSON_String(json, "TILEITEM");
        obj.WH = Utils.JSON_String(json, "WH");
        return obj;
    }

    /**
     * Fills a DOCHeader. recID, TERMDAYS, PRINTCOUNT, AP, CASHUPNUMBER, DETAILLINES and
     * LoyaltyPnts are integers, the money and quantity totals are floats, and the dates, times,
     * flags and addresses are text.
     */
    public static DOCHeader JSON2DOCUMENT(JSONObject json) {
        DOCHeader obj = new DOCHeader();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.TILLNO = Utils.JSON_String(json, "TILLNO");
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        obj.TRANTIME = Utils.JSON_String(json, "TRANTIME");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        obj.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        obj.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        obj.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        obj.CONTACT = Utils.JSON_String(json, "CONTACT");
        obj.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        obj.FAX = Utils.JSON_String(json, "FAX");
        obj.VATNUMBER = Utils.JSON_String(json, "VATNUMBER");
        obj.SALESREP = Utils.JSON_String(json, "SALESREP");
        obj.REFERENCE = Utils.JSON_String(json, "REFERENCE");
        obj.BASETYPE = Utils.JSON_String(json, "BASETYPE");
        obj.BASEREF = Utils.JSON_String(json, "BASEREF");
        obj.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        obj.DIMENSIONS = Utils.JSON_Float(json, "DIMENSIONS");
        obj.BALANCE = Utils.JSON_Float(json, "BALANCE");
        obj.DOCDISCOUNT = Utils.JSON_Float(json, "DOCDISCOUNT");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.PAYMENTDATE = Utils.JSON_String(json, "PAYMENTDATE");
        obj.TOTALREBAMNT = Utils.JSON_Float(json, "TOTALREBAMNT");
        obj.TOTALLINEDISC = Utils.JSON_Float(json, "TOTALLINEDISC");
        // TOTALEXEMPT, TOTALTAXABLE, TOTALINCL, TOTALEXCL and TOTALVAT are separate keys. Nothing
        // here checks that they agree with one another.
        obj.TOTALEXEMPT = Utils.JSON_Float(json, "TOTALEXEMPT");
        obj.TOTALTAXABLE = Utils.JSON_Float(json, "TOTALTAXABLE");
        obj.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        obj.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        obj.TOTALVAT = Utils.JSON_Float(json, "TOTALVAT");
        obj.TOTALDISCOUNT = Utils.JSON_Float(json, "TOTALDISCOUNT");
        obj.DocDiscVAT = Utils.JSON_Float(json, "DOCDISCVAT");
        obj.MANVAT = Utils.JSON_Float(json, "MANVAT");
        obj.MANTOTAL = Utils.JSON_Float(json, "MANTOTAL");
        obj.MANPROFIT = Utils.JSON_Float(json, "MANPROFIT");
        obj.MANDISCOUNT = Utils.JSON_Float(json, "MANDISCOUNT");
        obj.TERMDAYS = Utils.JSON_Int(json, "TERMDAYS");
        // The tender amounts (CASH, CHEQUES, CREDITCARDS, DEPOSIT, VOUCHERS, WALLETS,
        // TENDERAMOUNT1-4) and TENDERED, TENDERCHANGE and PAID are all copied, none derived.
        // TENDERED 200 on a FINALTOTAL of 185 shows TENDERCHANGE 15 only if the row sends it.
        obj.CASH = Utils.JSON_Float(json, "CASH");
        obj.CHEQUES = Utils.JSON_Float(json, "CHEQUES");
        obj.CREDITCARDS = Utils.JSON_Float(json, "CREDITCARDS");
        obj.DEPOSIT = Utils.JSON_Float(json, "DEPOSIT");
        obj.VOUCHERS = Utils.JSON_Float(json, "VOUCHERS");
        obj.Wallets = Utils.JSON_Float(json, "WALLETS");
        obj.PALLETS = Utils.JSON_Float(json, "PALLETS");
        obj.ROUNDINGDOWN = Utils.JSON_Float(json, "ROUNDINGDOWN");
        obj.ROUNDINGUP = Utils.JSON_Float(json, "ROUNDINGUP");
        obj.TENDERAMOUNT1 = Utils.JSON_Float(json, "TENDERAMOUNT1");
        obj.TENDERAMOUNT2 = Utils.JSON_Float(json, "TENDERAMOUNT2");
        obj.TENDERAMOUNT3 = Utils.JSON_Float(json, "TENDERAMOUNT3");
        obj.TENDERAMOUNT4 = Utils.JSON_Float(json, "TENDERAMOUNT4");
        obj.TENDERED = Utils.JSON_Float(json, "TENDERED");
        obj.TENDERCHANGE = Utils.JSON_Float(json, "TENDERCHANGE");
        obj.PAID = Utils.JSON_Float(json, "PAID");
        obj.FINALTOTAL = Utils.JSON_Float(json, "FINALTOTAL");
        obj.DETAILS = Utils.JSON_String(json, "DETAILS");
        obj.NOTES = Utils.JSON_String(json, "NOTES");
        obj.DELIVERYMETHOD = Utils.JSON_String(json, "DELIVERYMETHOD");
        obj.DELIVERYDATE = Utils.JSON_String(json, "DELIVERYDATE");
        obj.DISPATCH = Utils.JSON_String(json, "DISPATCH");
        obj.DropSafe = Utils.JSON_Float(json, "DROPSAFE");
        obj.CASES = Utils.JSON_Float(json, "CASES");
        obj.TRANSFERS = Utils.JSON_Float(json, "TRANSFERS");
        obj.DCURR = Utils.JSON_Float(json, "DCURR");
        obj.DOVER = Utils.JSON_Float(json, "DOVER");
        obj.PRINTCOUNT = Utils.JSON_Int(json, "PRINTCOUNT");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        obj.CASHUPDATE = Utils.JSON_String(json, "CASHUPDATE");
        obj.CASHUPTIME = Utils.JSON_String(json, "CASHUPTIME");
        obj.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        obj.PROFIT = Utils.JSON_Float(json, "PROFIT");
        // The ageing buckets D030 to D180 here, with DCURR and DOVER above, use the same keys as
        // JSON2DEBTOR_TXAN.
        obj.D030 = Utils.JSON_Float(json, "D030");
        obj.D060 = Utils.JSON_Float(json, "D060");
        obj.D090 = Utils.JSON_Float(json, "D090");
        obj.D120 = Utils.JSON_Float(json, "D120");
        obj.D150 = Utils.JSON_Float(json, "D150");
        obj.D180 = Utils.JSON_Float(json, "D180");
        obj.AP = Utils.JSON_Int(json, "AP");
        obj.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        obj.TOTALCOSTEXCL = Utils.JSON_Float(json, "TOTALCOSTEXCL");
        obj.UFIELD1 = Utils.JSON_String(json, "UFIELD1");
        obj.UFIELD2 = Utils.JSON_String(json, "UFIELD2");
        obj.UFIELD3 = Utils.JSON_String(json, "UFIELD3");
        obj.UFIELD4 = Utils.JSON_String(json, "UFIELD4");
        obj.CASHUPNUMBER = Utils.JSON_Int(json, "CASHUPNUMBER");
        obj.UNALLOCATED = Utils.JSON_String(json, "UNALLOCATED");
        obj.RETURNINVOICE = Utils.JSON_String(json, "RETURNINVOICE");
        obj.REFINV = Utils.JSON_String(json, "REFINV");
        obj.ORDERBY = Utils.JSON_String(json, "ORDERBY");
        obj.PURCHASEORDER = Utils.JSON_String(json, "PURCHASEORDER");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        // SBO_TIMESTAMP is copied as text and is not parsed.
        obj.SBO_TIMESTAMP = Utils.JSON_String(json, "SBO_TIMESTAMP");
        obj.DELIVERYADDRESS1 = Utils.JSON_String(json, "DELIVERYADDRESS1");
        obj.DELIVERYADDRESS2 = Utils.JSON_String(json, "DELIVERYADDRESS2");
        obj.DELIVERYADDRESS3 = Utils.JSON_String(json, "DELIVERYADDRESS3");
        obj.DELIVERYADDRESS4 = Utils.JSON_String(json, "DELIVERYADDRESS4");
        obj.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        obj.EODDATE = Utils.JSON_String(json, "EODDATE");
        obj.SUPERVISOR = Utils.JSON_String(json, "SUPERVISOR");
        obj.SAPDOCNO = Utils.JSON_String(json, "SAPDOCNO");
        // SERVERSTATUS, SERVERDATE and SERVERTIME are further text keys, separate from the STATUS
        // read above.
        obj.SERVERSTATUS = Utils.JSON_String(json, "SERVERSTATUS");
        obj.SERVERDATE = Utils.JSON_String(json, "SERVERDATE");
        obj.SERVERTIME = Utils.JSON_String(json, "SERVERTIME");
        obj.DRCR = Utils.JSON_String(json, "DRCR");
        obj.VERSION = Utils.JSON_String(json, "VERSION");
        obj.SCANUSER = Utils.JSON_String(json, "SCANUSER");
        obj.SCANDATE = Utils.JSON_String(json, "SCANDATE");
        obj.SCANTIME = Utils.JSON_String(json, "SCANTIME");
        obj.SourceBranch = Utils.JSON_String(json, "SOURCEBRANCH");
        obj.InUse = Utils.JSON_String(json, "INUSE");
        obj.CellPhone = Utils.JSON_String(json, "CELLPHONE");
        obj.DispatchBranch = Utils.JSON_String(json, "DISPATCHBRANCH");
        obj.OnlineAccount = Utils.JSON_String(json, "ONLINEACCOUNT");
        obj.LoyaltyPnts = Utils.JSON_Int(json, "LOYALTYPNTS");
        return obj;
    }

    /**
     * Reads only ROLE and STATUS. Any other FLTEMPLOYEES field keeps what its constructor or
     * initialisers give it.
     */
    public static FLTEMPLOYEES JSON2FLTEMPLOYEES(JSONObject json) {
        FLTEMPLOYEES obj = new FLTEMPLOYEES();
        obj.ROLE = Utils.JSON_String(json, "ROLE");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        return obj;
    }

    /**
     * Only REGNO and STATUS are read. JSON2WKSVEHICLE reads the same REGNO key with many more
     * vehicle details.
     */
    public static FLTVEHICLES JSON2FLTVEHICLES(JSONObject json) {
        FLTVEHICLES obj = new FLTVEHICLES();
        obj.REGNO = Utils.JSON_String(json, "REGNO");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        return obj;
    }

    /**
     * A GRV line keyed by GRVNO as text. RECVQTY, RECVFREEQTY, RECVPRICE, RECVDISCOUNT and WEIGHT
     * are floats, and DTO is one text key.
     */
    public static STKGrvDetl JSON2GRVDET(JSONObject json) {
        STKGrvDetl obj = new STKGrvDetl();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.GRVNO = Utils.JSON_String(json, "GRVNO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.STOCKTYPE = Utils.JSON_String(json, "STOCKTYPE");
        obj.BARCODE = Utils.JSON_String(json, "BARCODE");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.RECVQTY = Utils.JSON_Float(json, "RECVQTY");
        obj.RECVFREEQTY = Utils.JSON_Float(json, "RECVFREEQTY");
        obj.RECVPRICE = Utils.JSON_Float(json, "RECVPRICE");
        obj.RECVDISCOUNT = Utils.JSON_Float(json, "RECVDISCOUNT");
        obj.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        obj.DTO = Utils.JSON_String(json, "DTO");
        return obj;
    }

    /**
     * A GRV header. DocNo and GRVno are both text, ORDERNO, DETAILLINES and AP are integers, and
     * the document, GRV, tally, returns and tonnage figures are floats.
     */
    public static STKGRVHeader JSON2GRVHEADER(JSONObject json) {
        STKGRVHeader obj = new STKGRVHeader();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.DocNo = Utils.JSON_String(json, "DOCNO");
        obj.GRVno = Utils.JSON_String(json, "GRVNO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.DOCDate = Utils.JSON_String(json, "DOCDATE");
        obj.Account = Utils.JSON_String(json, "ACCOUNT");
        obj.SUBACCOUNT = Utils.JSON_String(json, "SUBACCOUNT");
        obj.TXTP = Utils.JSON_String(json, "TXTP");
        obj.DOCTYPE = Utils.JSON_String(json, "DOCTYPE");
        obj.DOCREFERENCE = Utils.JSON_String(json, "DOCREFERENCE");
        // DOCTOTALINCL, DOCTOTALEXCL and DOCTAX come from the supplier document and GRVTOTALEXCL,
        // GRVTOTALINCL and GRVTAX from the GRV. All six are copied as sent, and no difference is
        // formed here.
        obj.DOCTOTALINCL = Utils.JSON_Float(json, "DOCTOTALINCL");
        obj.DOCTOTALEXCL = Utils.JSON_Float(json, "DOCTOTALEXCL");
        obj.DOCTAX = Utils.JSON_Float(json, "DOCTAX");
        obj.GRVTOTALEXCL = Utils.JSON_Float(json, "GRVTOTALEXCL");
        obj.GRVTOTALINCL = Utils.JSON_Float(json, "GRVTOTALINCL");
        obj.GRVTAX = Utils.JSON_Float(json, "GRVTAX");
        obj.GRVDISCOUNT = Utils.JSON_Float(json, "GRVDISCOUNT");
        obj.Rate = Utils.JSON_Float(json, "RATE");
        obj.INVTOTA = Utils.JSON_Float(json, "INVTOTA");
        obj.INVTAX = Utils.JSON_Float(json, "INVTAX");
        obj.GRVTallyExcl = Utils.JSON_Float(json, "GRVTALLYEXCL");
        obj.GRVTallyIncl = Utils.JSON_Float(json, "GRVTALLYINCL");
        obj.GRVReturnsExcl = Utils.JSON_Float(json, "GRVRETURNSEXCL");
        obj.GRVReturnsVAT = Utils.JSON_Float(json, "GRVRETURNSVAT");
        obj.Tonnage = Utils.JSON_Float(json, "TONNAGE");
        obj.TonnageRebExcl = Utils.JSON_Float(json, "TONNAGEREBEXCL");
        obj.TonnageRebIncl = Utils.JSON_Float(json, "TONNAGEREBINCL");
        obj.InterCO = Utils.JSON_String(json, "INTERCO");
        obj.FreeStockGRV = Utils.JSON_String(json, "FREESTOCKGRV");
        obj.InUse = Utils.JSON_String(json, "INUSE");
        obj.VERSION = Utils.JSON_String(json, "VERSION");
        obj.INVDATE = Utils.JSON_String(json, "INVDATE");
        obj.DUEDATE = Utils.JSON_String(json, "DUEDATE");
        obj.POSTDATE = Utils.JSON_String(json, "POSTDATE");
        obj.SAPDOCNO = Utils.JSON_String(json, "SAPDOCNO");
        obj.AUTHMACID = Utils.JSON_String(json, "AUTHMACID");
        obj.AUTHTIME = Utils.JSON_String(json, "AUTHTIME");
        obj.AUTHDATE = Utils.JSON_String(json, "AUTHDATE");
        obj.AUTHUSER = Utils.JSON_String(json, "AUTHUSER");
        obj.CREATEMACID = Utils.JSON_String(json, "CREATEMACID");
        obj.CREATEUSER = Utils.JSON_String(json, "CREATEUSER");
        obj.CREATETIME = Utils.JSON_String(json, "CREATETIME");
        obj.CREATEDATE = Utils.JSON_String(json, "CREATEDATE");
        obj.GRVSTATUS = Utils.JSON_String(json, "GRVSTATUS");
        obj.TRUCKREGNO = Utils.JSON_String(json, "TRUCKREGNO");
        obj.DRIVER = Utils.JSON_String(json, "DRIVER");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.CURRENCY = Utils.JSON_String(json, "CURRENCY");
        obj.TAXINDICATOR = Utils.JSON_String(json, "TAXINDICATOR");
        obj.CREDITORPOST = Utils.JSON_String(json, "CREDITORPOST");
        obj.GRVDATE = Utils.JSON_String(json, "GRVDATE");
        // ORDERNO is an integer here and in JSON2PURCHASE, so a GRV can be matched to its order by
        // number.
        obj.ORDERNO = Utils.JSON_Int(json, "ORDERNO");
        obj.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        obj.AP = Utils.JSON_Int(json, "AP");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.DTO = Utils.JSON_String(json, "DTO");
        obj.NAME = Utils.JSON_String(json, "NAME");
        return obj;
    }

    /**
     * A purchase order header. recID, ORDERNO, DETAILLINES, ORDCARDNO, GRVNO and EXTENDEDDAYS are
     * integers, the totals and suggested-order values are floats, and the dates, approvals and
     * codes are text.
     */
    public static PURORDHeader JSON2PURCHASE(JSONObject json) {
        PURORDHeader obj = new PURORDHeader();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        // DOCNO is text and ORDERNO an integer. They are two separate keys, and both are kept.
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.ORDERNO = Utils.JSON_Int(json, "ORDERNO");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.SUBACCOUNT = Utils.JSON_String(json, "SUBACCOUNT");
        obj.DELIVERYDATE = Utils.JSON_String(json, "DELIVERYDATE");
        obj.NAME = Utils.JSON_String(json, "NAME");
        obj.ADDRESS1 = Utils.JSON_String(json, "ADDRESS1");
        obj.ADDRESS2 = Utils.JSON_String(json, "ADDRESS2");
        obj.ADDRESS3 = Utils.JSON_String(json, "ADDRESS3");
        obj.ADDRESS4 = Utils.JSON_String(json, "ADDRESS4");
        obj.POSTALCODE = Utils.JSON_String(json, "POSTALCODE");
        obj.CONTACT = Utils.JSON_String(json, "CONTACT");
        obj.TELEPHONE = Utils.JSON_String(json, "TELEPHONE");
        obj.FAX = Utils.JSON_String(json, "FAX");
        obj.REFERENCE = Utils.JSON_String(json, "REFERENCE");
        obj.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        obj.DOCDISCOUNT = Utils.JSON_Float(json, "DOCDISCOUNT");
        obj.TOTALVAT = Utils.JSON_Float(json, "TOTALVAT");
        obj.TOTALEXCL = Utils.JSON_Float(json, "TOTALEXCL");
        obj.TOTALINCL = Utils.JSON_Float(json, "TOTALINCL");
        obj.TOTALTAXABLE = Utils.JSON_Float(json, "TOTALTAXABLE");
        obj.TOTALEXEMPT = Utils.JSON_Float(json, "TOTALEXEMPT");
        obj.TOTALCOSTEXCL = Utils.JSON_Float(json, "TOTALCOSTEXCL");
        obj.TOTALCOSTINCL = Utils.JSON_Float(json, "TOTALCOSTINCL");
        obj.TOTALCASES = Utils.JSON_Float(json, "TOTALCASES");
        obj.TOTALWEIGHT = Utils.JSON_Float(json, "TOTALWEIGHT");
        // The key here is TOTALPALLETTES, while JSON2PURCHASE_DETAILS reads TOTALPALETTES. Each
        // matches only its own spelling.
        obj.TOTALPALLETTES = Utils.JSON_Float(json, "TOTALPALLETTES");
        obj.SUGGORDEXCL = Utils.JSON_Float(json, "SUGGORDEXCL");
        obj.SUGGORDINCL = Utils.JSON_Float(json, "SUGGORDINCL");
        obj.TOTALDISCOUNT = Utils.JSON_Float(json, "TOTALDISCOUNT");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.NOTES = Utils.JSON_String(json, "NOTES");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        obj.PAYMENTDATE = Utils.JSON_String(json, "PAYMENTDATE");
        obj.DETAILLINES = Utils.JSON_Int(json, "DETAILLINES");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        obj.BASETYPE = Utils.JSON_String(json, "BASETYPE");
        obj.BASEREF = Utils.JSON_String(json, "BASEREF");
        obj.VERSION = Utils.JSON_String(json, "VERSION");
        obj.InUse = Utils.JSON_String(json, "INUSE");
        obj.ORDERDATE = Utils.JSON_String(json, "ORDERDATE");
        obj.DELIVERYTIME = Utils.JSON_String(json, "DELIVERYTIME");
        obj.BUYER = Utils.JSON_String(json, "BUYER");
        obj.TERMCODE = Utils.JSON_String(json, "TERMCODE");
        obj.ORDCARDNO = Utils.JSON_Int(json, "ORDCARDNO");
        // GRVNO is an integer here, while JSON2GRVDET and JSON2GRVHEADER read the same key as
        // text. Each model's field type sets which getter fits.
        obj.GRVNO = Utils.JSON_Int(json, "GRVNO");
        obj.TOTALDIMENSION = Utils.JSON_Float(json, "TOTALDIMENSION");
        obj.COMMMETHOD = Utils.JSON_String(json, "COMMMETHOD");
        obj.APPROVED = Utils.JSON_String(json, "APPROVED");
        obj.APPROVEDATE = Utils.JSON_String(json, "APPROVEDATE");
        obj.APPROCEDUSER = Utils.JSON_String(json, "APPROCEDUSER");
        obj.DUEOVERRIDE = Utils.JSON_String(json, "DUEOVERRIDE");
        obj.EXTENDEDTERMS = Utils.JSON_String(json, "EXTENDEDTERMS");
        obj.EXTENDEDDAYS = Utils.JSON_Int(json, "EXTENDEDDAYS");
        obj.EXTENDEDDATE = Utils.JSON_String(json, "EXTENDEDDATE");
        obj.DESTCO = Utils.JSON_String(json, "DESTCO");
        obj.DESTBRANCH = Utils.JSON_String(json, "DESTBRANCH");
        obj.DEBACCOUNT = Utils.JSON_String(json, "DEBACCOUNT");
        obj.INDICATORS = Utils.JSON_String(json, "INDICATORS");
        obj.SUPPACC = Utils.JSON_String(json, "SUPPACC");
        // APPROVEDUSER fills ApprovedUser, a field separate from the one filled from APPROCEDUSER
        // above. Both keys are read, so a row may fill either or both.
        obj.ApprovedUser = Utils.JSON_String(json, "APPROVEDUSER");
        // DOCTALLYEXCL and DOCTALLYINCL are copied as sent. No tally is built from the lines here.
        obj.DocTallyExcl = Utils.JSON_Float(json, "DOCTALLYEXCL");
        obj.DocTallyIncl = Utils.JSON_Float(json, "DOCTALLYINCL");
        return obj;
    }

    /**
     * A purchase order line. recID, ORDERNO, LINENO and UNITS are integers, and every quantity,
     * price, cost and claim figure is a float.
     */
    public static PUROrdDet JSON2PURCHASE_DETAILS(JSONObject json) {
        PUROrdDet obj = new PUROrdDet();
        obj.recID = Utils.JSON_Int(json, "RECID");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.BRANCH = Utils.JSON_String(json, "BRANCH");
        obj.ORDERNO = Utils.JSON_Int(json, "ORDERNO");
        obj.ACCOUNT = Utils.JSON_String(json, "ACCOUNT");
        obj.SUBACCOUNT = Utils.JSON_String(json, "SUBACCOUNT");
        obj.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        obj.VATINDICATOR = Utils.JSON_String(json, "VATINDICATOR");
        obj.BARCODE = Utils.JSON_String(json, "BARCODE");
        obj.STOCKCODE = Utils.JSON_String(json, "STOCKCODE");
        obj.LINKCODE = Utils.JSON_String(json, "LINKCODE");
        obj.LINENO = Utils.JSON_Int(json, "LINENO");
        obj.DESCRIPTION1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.DESCRIPTION2 = Utils.JSON_String(json, "DESCRIPTION2");
        // QUANTITY, FREEQTY, RECVQTY and BALQTY are read side by side, and BALANCEQTY, RECFREEQTY
        // and BALFREEQTY further down are more keys. No balance is worked out: QUANTITY 10 with
        // RECVQTY 6 shows BALQTY 4 only when the row holds 4.
        obj.QUANTITY = Utils.JSON_Float(json, "QUANTITY");
        obj.FREEQTY = Utils.JSON_Float(json, "FREEQTY");
        obj.RECVQTY = Utils.JSON_Float(json, "RECVQTY");
        obj.BALQTY = Utils.JSON_Float(json, "BALQTY");
        obj.PRICE = Utils.JSON_Float(json, "PRICE");
        obj.PRICEEXCL = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PRICEINCL = Utils.JSON_Float(json, "PRICEINCL");
        obj.DISCOUNT = Utils.JSON_Float(json, "DISCOUNT");
        obj.LINEVAT = Utils.JSON_Float(json, "LINEVAT");
        obj.LINETOTALEXCL = Utils.JSON_Float(json, "LINETOTALEXCL");
        obj.LINETOTALINCL = Utils.JSON_Float(json, "LINETOTALINCL");
        obj.LINKQTY = Utils.JSON_Float(json, "LINKQTY");
        obj.VATCODE = Utils.JSON_String(json, "VATCODE");
        obj.VATRATE = Utils.JSON_Float(json, "VATRATE");
        obj.FREESTOCKIND = Utils.JSON_String(json, "FREESTOCKIND");
        obj.AVGCOSTEXCL = Utils.JSON_Float(json, "AVGCOSTEXCL");
        obj.AVGCOSTINCL = Utils.JSON_Float(json, "AVGCOSTINCL");
        obj.GRVQUANTITY = Utils.JSON_Float(json, "GRVQUANTITY");
        obj.GRVCOSTEXCL = Utils.JSON_Float(json, "GRVCOSTEXCL");
        obj.GRVCOSTINCL = Utils.JSON_Float(json, "GRVCOSTINCL");
        obj.TOTALUNITS = Utils.JSON_Float(json, "TOTALUNITS");
        obj.TOTALCASES = Utils.JSON_Float(json, "TOTALCASES");
        obj.TOTALPALETTES = Utils.JSON_Float(json, "TOTALPALETTES");
        obj.TOTALWEIGHT = Utils.JSON_Float(json, "TOTALWEIGHT");
        obj.DIMENSIONS = Utils.JSON_Float(json, "DIMENSIONS");
        obj.WH = Utils.JSON_String(json, "WH");
        obj.SUPPCODE = Utils.JSON_String(json, "SUPPCODE");
        obj.DTODATE = Utils.JSON_String(json, "DTODATE");
        obj.DTOTIME = Utils.JSON_String(json, "DTOTIME");
        obj.DTOUSER = Utils.JSON_String(json, "DTOUSER");
        obj.DTOMACID = Utils.JSON_String(json, "DTOMACID");
        obj.UNITS = Utils.JSON_Int(json, "UNITS");
        obj.WEIGHT = Utils.JSON_Float(json, "WEIGHT");
        obj.SERIALTRACK = Utils.JSON_String(json, "SERIALTRACK");
        obj.SUGGEXCL = Utils.JSON_Float(json, "SUGGEXCL");
        obj.SUGGINCL = Utils.JSON_Float(json, "SUGGINCL");
        obj.SELLEXCL = Utils.JSON_Float(json, "SELLEXCL");
        obj.SELLINCL = Utils.JSON_Float(json, "SELLINCL");
        obj.BALANCEQTY = Utils.JSON_Float(json, "BALANCEQTY");
        obj.RECFREEQTY = Utils.JSON_Float(json, "RECFREEQTY");
        obj.BALFREEQTY = Utils.JSON_Float(json, "BALFREEQTY");
        // The LINK-prefixed quantities mirror the plain free, received and balance keys. Each one
        // is copied independently.
        obj.LinkFreeQty = Utils.JSON_Float(json, "LINKFREEQTY");
        obj.LinkRecvQty = Utils.JSON_Float(json, "LINKRECVQTY");
        obj.LinkBalQty = Utils.JSON_Float(json, "LINKBALQTY");
        obj.LinkRecvFreeQty = Utils.JSON_Float(json, "LINKRECVFREEQTY");
        obj.LinkBalFreeQty = Utils.JSON_Float(json, "LINKBALFREEQTY");
        obj.DocClaimExcl = Utils.JSON_Float(json, "DOCCLAIMEXCL");
        obj.DocClaimIncl = Utils.JSON_Float(json, "DOCCLAIMINCL");
        obj.LineClaimExcl = Utils.JSON_Float(json, "LINECLAIMEXCL");
        obj.LineClaimIncl = Utils.JSON_Float(json, "LINECLAIMINCL");
        obj.ScanQty = Utils.JSON_Float(json, "SCANQTY");
        obj.ScanLinkQty = Utils.JSON_Float(json, "SCANLINKQTY");
        obj.ONHAND = Utils.JSON_Float(json, "ONHAND");
        // MINQTY and MAXQTY are copied without any check that the minimum is not above the
        // maximum.
        obj.MinQty = Utils.JSON_Float(json, "MINQTY");
        obj.MAXQTY = Utils.JSON_Float(json, "MAXQTY");
        obj.BackOrders = Utils.JSON_Float(json, "BACKORDERS");
        return obj;
    }

    /**
     * Only DOCNO is read. Every other DEBRecureDetl field stays at its constructor value.
     */
    public static DEBRecureDetl JSON2RECUREDET(JSONObject json) {
        DEBRecureDetl obj = new DEBRecureDetl();
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        return obj;
    }

    /**
     * Reads DOCNO and STATUS only, both as text.
     */
    public static DEBRecureHdr JSON2RECUREHDR(JSONObject json) {
        DEBRecureHdr obj = new DEBRecureHdr();
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.STATUS = Utils.JSON_String(json, "STATUS");
        return obj;
    }

    /**
     * A stock document header in which DocNo is an integer, unlike the text DOCNO of JSON2DOCUMENT
     * and JSON2DETAILS. RecID and AP are its other integers.
     */
    public static STKDocHead JSON2STOCKDOC(JSONObject json) {
        STKDocHead obj = new STKDocHead();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.DocNo = Utils.JSON_Int(json, "DOCNO");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.TxTp = Utils.JSON_String(json, "TXTP");
        obj.Reference = Utils.JSON_String(json, "REFERENCE");
        obj.Details = Utils.JSON_String(json, "DETAILS");
        // FROMBRANCH, TOBRANCH, FROMWH and TOWH come with matching DESC keys a few lines down. The
        // codes and the descriptions are both kept.
        obj.FromBranch = Utils.JSON_String(json, "FROMBRANCH");
        obj.ToBranch = Utils.JSON_String(json, "TOBRANCH");
        obj.FromWH = Utils.JSON_String(json, "FROMWH");
        obj.ToWH = Utils.JSON_String(json, "TOWH");
        obj.TranDate = Utils.JSON_String(json, "TRANDATE");
        obj.FromBranchDesc = Utils.JSON_String(json, "FROMBRANCHDESC");
        obj.ToBranchDesc = Utils.JSON_String(json, "TOBRANCHDESC");
        obj.FromWHDesc = Utils.JSON_String(json, "FROMWHDESC");
        obj.ToWHDesc = Utils.JSON_String(json, "TOWHDESC");
        obj.SapDocNo = Utils.JSON_String(json, "SAPDOCNO");
        obj.PrintPrice = Utils.JSON_String(json, "PRINTPRICE");
        obj.PriceCat = Utils.JSON_String(json, "PRICECAT");
        obj.StockTake = Utils.JSON_String(json, "STOCKTAKE");
        obj.BaseTxTp = Utils.JSON_String(json, "BASETXTP");
        obj.BaseDoc = Utils.JSON_String(json, "BASEDOC");
        obj.AdjReason = Utils.JSON_String(json, "ADJREASON");
        obj.BaseRef = Utils.JSON_String(json, "BASEREF");
        obj.AP = Utils.JSON_Int(json, "AP");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        obj.Status = Utils.JSON_String(json, "STATUS");
        return obj;
    }

    /**
     * Four text keys. SERIALNO stays text, so serials with letters or leading zeros are not turned
     * into numbers here.
     */
    public static STKSerialMst JSON2STOCKSERIAL(JSONObject json) {
        STKSerialMst obj = new STKSerialMst();
        obj.SerialNo = Utils.JSON_String(json, "SERIALNO");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        return obj;
    }

    /**
     * A job line. JobNo and the line number are integers, quantity and prices are floats, and the
     * time and travel values are text.
     */
    public static SVMJobDetails JSON2SVMDETAILS(JSONObject json) {
        SVMJobDetails obj = new SVMJobDetails();
        obj.JobNo = Utils.JSON_Int(json, "JOBNO");
        // LineNumber reads the key LINENO, not LINENUMBER, so a row has to use LINENO for this
        // field to be filled.
        obj.LineNumber = Utils.JSON_Int(json, "LINENO");
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        obj.BillCode = Utils.JSON_String(json, "BILLCODE");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.TRANDATE = Utils.JSON_String(json, "TRANDATE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.Description2 = Utils.JSON_String(json, "DESCRIPTION2");
        // The field is quantity, in lower case, but the key is still QUANTITY.
        obj.quantity = Utils.JSON_Float(json, "QUANTITY");
        obj.PriceExcl = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PriceIncl = Utils.JSON_Float(json, "PRICEINCL");
        obj.SerialNo = Utils.JSON_String(json, "SERIALNO");
        // TIMEBILLABLE, TIMENONBILLABLE, TIMETOTAL and TRAVELBILLABLE are text, so no time
        // arithmetic happens here.
        obj.TimeBillable = Utils.JSON_String(json, "TIMEBILLABLE");
        obj.TimeNonBillable = Utils.JSON_String(json, "TIMENONBILLABLE");
        obj.TimeTotal = Utils.JSON_String(json, "TIMETOTAL");
        obj.TravelBillable = Utils.JSON_String(json, "TRAVELBILLABLE");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        return obj;
    }

    /**
     * A job header with JobNo and Priority as integers. SCHEDULEDATE and SCHEDULETIME stay text.
     */
    public static SVMJobHeader JSON2SVMHEADER(JSONObject json) {
        SVMJobHeader obj = new SVMJobHeader();
        obj.JobNo = Utils.JSON_Int(json, "JOBNO");
        obj.Account = Utils.JSON_String(json, "ACCOUNT");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        obj.JobType = Utils.JSON_String(json, "JOBTYPE");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.Contact = Utils.JSON_String(json, "CONTACT");
        obj.ContactPhone = Utils.JSON_String(json, "CONTACTPHONE");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        obj.NOTES = Utils.JSON_String(json, "NOTES");
        obj.LogMethod = Utils.JSON_String(json, "LOGMETHOD");
        obj.Reference = Utils.JSON_String(json, "REFERENCE");
        obj.Priority = Utils.JSON_Int(json, "PRIORITY");
        obj.SCHEDULEDATE = Utils.JSON_String(json, "SCHEDULEDATE");
        obj.SCHEDULETIME = Utils.JSON_String(json, "SCHEDULETIME");
        return obj;
    }

    /** A job image, keyed as saveSVMImage sends it: recid the file record, title its description, subtext1 the extension, subtext2 the line, subtext3 the job. */
    public static ComboItem JSON2SVMJOBIMG(JSONObject json) {
        // The keys are short here: DESC rather than DESCRIPTION, and EXT. LINENO and JOBNO go into
        // text slots, while JSON2SVMDETAILS reads the same two keys as integers.
        ComboItem obj = new ComboItem();
        obj.recid = Utils.JSON_Int(json, "RECID");
        obj.title = Utils.JSON_String(json, "DESC");
        obj.subtext1 = Utils.JSON_String(json, "EXT");
        obj.subtext2 = Utils.JSON_String(json, "LINENO");
        obj.subtext3 = Utils.JSON_String(json, "JOBNO");
        return obj;
    }

    /** A line of business: title its description, subtext1 its LOBCODE. */
    public static ComboItem JSON2SVMLOB(JSONObject json) {
        // Example: {"LOBCODE":"EL","DESCRIPTION":"Electrical"} gives title Electrical and subtext1
        // EL. recid and the other slots are not set.
        ComboItem obj = new ComboItem();
        obj.title = Utils.JSON_String(json, "DESCRIPTION");
        obj.subtext1 = Utils.JSON_String(json, "LOBCODE");
        return obj;
    }

    /**
     * Pairs a TECHCODE with a BILLCODE, both text. No other key is read.
     */
    public static SVMTechBillCodes JSON2SVMTECHBILL(JSONObject json) {
        SVMTechBillCodes obj = new SVMTechBillCodes();
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.BillCode = Utils.JSON_String(json, "BILLCODE");
        return obj;
    }

    /**
     * A technician row with RecID numeric and the rest text. The e-mail comes from the key
     * EMAILADDY, and GENESISUSERCODE is kept apart from TECHCODE.
     */
    public static SVMTechMaster JSON2SVMTECHMSTER(JSONObject json) {
        SVMTechMaster obj = new SVMTechMaster();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.TechName = Utils.JSON_String(json, "TECHNAME");
        obj.ShortName = Utils.JSON_String(json, "SHORTNAME");
        obj.CellPhone = Utils.JSON_String(json, "CELLPHONE");
        obj.EMailAddy = Utils.JSON_String(json, "EMAILADDY");
        obj.GenesisUserCode = Utils.JSON_String(json, "GENESISUSERCODE");
        return obj;
    }

    /**
     * A time sheet entry. RecID and JobNo are integers and HOURS is a float, while TOTALHOURS is
     * text beside it, so the two hour values have different types in the model.
     */
    public static SVMTimeSheet JSON2SVMTIMESHEET(JSONObject json) {
        SVMTimeSheet obj = new SVMTimeSheet();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.JobNo = Utils.JSON_Int(json, "JOBNO");
        obj.JobType = Utils.JSON_String(json, "JOBTYPE");
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        obj.BillCode = Utils.JSON_String(json, "BILLCODE");
        obj.Hours = Utils.JSON_Float(json, "HOURS");
        obj.TotalHours = Utils.JSON_String(json, "TOTALHOURS");
        // The started, completed and logged moments each come as a date key and a time key, all
        // text. Nothing here joins or compares them.
        obj.DateStarted = Utils.JSON_String(json, "DATESTARTED");
        obj.TimeStarted = Utils.JSON_String(json, "TIMESTARTED");
        obj.DateComplete = Utils.JSON_String(json, "DATECOMPLETE");
        obj.TimeComplete = Utils.JSON_String(json, "TIMECOMPLETE");
        obj.DateLogged = Utils.JSON_String(json, "DATELOGGED");
        obj.TimeLogged = Utils.JSON_String(json, "TIMELOGGED");
        obj.Account = Utils.JSON_String(json, "ACCOUNT");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.Category = Utils.JSON_String(json, "CATEGORY");
        obj.Contact = Utils.JSON_String(json, "CONTACT");
        obj.Cellphone = Utils.JSON_String(json, "CELLPHONE");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        return obj;
    }

    /**
     * Pairs LOBCODE with CATEGORY. LOBCODE is also the key that JSON2SVMLOB puts into subtext1.
     */
    public static SVMTIMESHEETCATS JSON2SVMTIMESHEETCAT(JSONObject json) {
        SVMTIMESHEETCATS obj = new SVMTIMESHEETCATS();
        obj.LOBCODE = Utils.JSON_String(json, "LOBCODE");
        obj.Category = Utils.JSON_String(json, "CATEGORY");
        return obj;
    }

    /**
     * A stock-take batch header, all text. BATCHNO, LOCALNUMBER and COUNTERID are not read as
     * numbers, so their exact text is kept.
     */
    public static STKTakeHead JSON2TAKEHEAD(JSONObject json) {
        STKTakeHead obj = new STKTakeHead();
        obj.BatchNo = Utils.JSON_String(json, "BATCHNO");
        obj.BatchDate = Utils.JSON_String(json, "BATCHDATE");
        obj.CO = Utils.JSON_String(json, "CO");
        obj.Branch = Utils.JSON_String(json, "BRANCH");
        obj.Details = Utils.JSON_String(json, "DETAILS");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.ExtractSelection = Utils.JSON_String(json, "EXTRACTSELECTION");
        obj.LocalNumber = Utils.JSON_String(json, "LOCALNUMBER");
        obj.CounterName = Utils.JSON_String(json, "COUNTERNAME");
        obj.CounterID = Utils.JSON_String(json, "COUNTERID");
        obj.WH = Utils.JSON_String(json, "WH");
        return obj;
    }

    /** A stock-take summary row (SSTAKESUMMARY): title the description, subtext1 the stock code, subtext2 the stock type, subtext3 the batch, subtext4 the local number. */
    public static ComboItem JSON2TAKESUMMARY(JSONObject json) {
        // Example:
        // {"STOCKCODE":"A100","DESCRIPTION1":"Bolt","STOCKTYPE":"S","BATCHNO":"7","LOCALNUMBER":"2"}
        // gives title Bolt, with A100, S, 7 and 2 in subtext1 to subtext4. recid and subtext5 are
        // not set.
        ComboItem obj = new ComboItem();
        obj.title = Utils.JSON_String(json, "DESCRIPTION1");
        obj.subtext1 = Utils.JSON_String(json, "STOCKCODE");
        obj.subtext2 = Utils.JSON_String(json, "STOCKTYPE");
        obj.subtext3 = Utils.JSON_String(json, "BATCHNO");
        obj.subtext4 = Utils.JSON_String(json, "LOCALNUMBER");
        return obj;
    }

    /** A trip image, keyed as SaveTripImage sends it: recid the file record, title its description, subtext1 the extension, subtext2 the sheet, subtext3 and subtext4 the document, subtext5 the task type. */
    public static ComboItem JSON2TRIPIMG(JSONObject json) {
        // Fills recid and all five subtext slots, the most of any ComboItem converter here. DESC
        // and EXT are the short keys that JSON2SVMJOBIMG also uses.
        ComboItem obj = new ComboItem();
        obj.recid = Utils.JSON_Int(json, "RECID");
        obj.title = Utils.JSON_String(json, "DESC");
        obj.subtext1 = Utils.JSON_String(json, "EXT");
        obj.subtext2 = Utils.JSON_String(json, "SHEETNO");
        obj.subtext3 = Utils.JSON_String(json, "TXTP");
        obj.subtext4 = Utils.JSON_String(json, "DOCNO");
        obj.subtext5 = Utils.JSON_String(json, "TASKTYPE");
        return obj;
    }

    /**
     * A checklist line with a stock item. QUANTITY, the two prices and the three totals are
     * floats, copied as sent rather than worked out from quantity times price.
     */
    public static WKSCheckListHdr JSON2WKSCHECKLISTHDR(JSONObject json) {
        WKSCheckListHdr obj = new WKSCheckListHdr();
        obj.CheckListCode = Utils.JSON_String(json, "CHECKLISTCODE");
        obj.CheckListName = Utils.JSON_String(json, "CHECKLISTNAME");
        obj.WKSType = Utils.JSON_String(json, "WKSTYPE");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.Description2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.Quantity = Utils.JSON_Float(json, "QUANTITY");
        obj.PriceExcl = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PriceIncl = Utils.JSON_Float(json, "PRICEINCL");
        obj.TotalExcl = Utils.JSON_Float(json, "TOTALEXCL");
        obj.TotalIncl = Utils.JSON_Float(json, "TOTALINCL");
        obj.TotalVAT = Utils.JSON_Float(json, "TOTALVAT");
        return obj;
    }

    /**
     * Reads LOCNCODE alone.
     */
    public static WKSLocation JSON2WKSLocation(JSONObject json) {
        WKSLocation obj = new WKSLocation();
        obj.LocnCode = Utils.JSON_String(json, "LOCNCODE");
        return obj;
    }

    /**
     * A note template: RecID, NOTETYPE and NOTES, with no other key read.
     */
    public static WKSNotesTemplates JSON2WKSNOTESTEMP(JSONObject json) {
        WKSNotesTemplates obj = new WKSNotesTemplates();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.NoteType = Utils.JSON_String(json, "NOTETYPE");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        return obj;
    }

    /**
     * Links an order, by WKSNO, to a checklist code. The two reads are independent of each other.
     */
    public static WKSOrdCheckList JSON2WKSORDCheckList(JSONObject json) {
        WKSOrdCheckList obj = new WKSOrdCheckList();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        // CheckListCode comes from the key CODE here, while JSON2WKSCHECKLISTHDR and
        // JSON2WKSORDHDR read CHECKLISTCODE.
        obj.CheckListCode = Utils.JSON_String(json, "CODE");
        return obj;
    }

    /**
     * Reads only WKSNO. Any other WKSOrdCourier field keeps its constructor value.
     */
    public static WKSOrdCourier JSON2WKSORDCOURIER(JSONObject json) {
        WKSOrdCourier obj = new WKSOrdCourier();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        return obj;
    }

    /**
     * An order line. VATRATE, the quantities, prices, costs and discount values are floats, and
     * TRANDATE stays text. JSON2WKSQUOTEDETL reads nearly the same keys under DOCNO, without
     * LOCNCODE, TECHCODE and SUPERVISOR.
     */
    public static WKSOrdDetl JSON2WKSORDDETL(JSONObject json) {
        WKSOrdDetl obj = new WKSOrdDetl();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        obj.WKSType = Utils.JSON_String(json, "WKSTYPE");
        obj.ONLAccount = Utils.JSON_String(json, "ONLACCOUNT");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.Description2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.VATCode = Utils.JSON_String(json, "VATCODE");
        obj.VATRate = Utils.JSON_Float(json, "VATRATE");
        obj.SerialTrack = Utils.JSON_String(json, "SERIALTRACK");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        obj.LocnCode = Utils.JSON_String(json, "LOCNCODE");
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.Supervisor = Utils.JSON_String(json, "SUPERVISOR");
        obj.TranDate = Utils.JSON_String(json, "TRANDATE");
        obj.Quantity = Utils.JSON_Float(json, "QUANTITY");
        obj.LinkQty = Utils.JSON_Float(json, "LINKQTY");
        obj.PriceExcl = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PriceIncl = Utils.JSON_Float(json, "PRICEINCL");
        obj.CostExcl = Utils.JSON_Float(json, "COSTEXCL");
        obj.CostIncl = Utils.JSON_Float(json, "COSTINCL");
        // DISCOUNTTYPE stays text, and DISCOUNTVALUE and LINEDISCOUNT are separate floats. No
        // discount is applied to the prices here.
        obj.DiscountType = Utils.JSON_String(json, "DISCOUNTTYPE");
        obj.DiscountValue = Utils.JSON_Float(json, "DISCOUNTVALUE");
        obj.LineDiscount = Utils.JSON_Float(json, "LINEDISCOUNT");
        return obj;
    }

    /**
     * A diary entry with four date keys (TRANDATE, ENTRYDATE, DUEDATE, COMPLETEDATE), all text, so
     * none of them is compared or checked here.
     */
    public static WKSOrdDiary JSON2WKSORDDIARY(JSONObject json) {
        WKSOrdDiary obj = new WKSOrdDiary();
        obj.RecID = Utils.JSON_Int(json, "RECID");
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        obj.ONLAccount = Utils.JSON_String(json, "ONLACCOUNT");
        obj.TranDate = Utils.JSON_String(json, "TRANDATE");
        obj.EntryDate = Utils.JSON_String(json, "ENTRYDATE");
        obj.DueDate = Utils.JSON_String(json, "DUEDATE");
        obj.CompleteDate = Utils.JSON_String(json, "COMPLETEDATE");
        obj.Title = Utils.JSON_String(json, "TITLE");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        return obj;
    }

    /**
     * An order header keyed by WKSNO, with everything text except the three totals.
     */
    public static WKSOrdHdr JSON2WKSORDHDR(JSONObject json) {
        WKSOrdHdr obj = new WKSOrdHdr();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        obj.WKSType = Utils.JSON_String(json, "WKSTYPE");
        obj.ONLAccount = Utils.JSON_String(json, "ONLACCOUNT");
        obj.CheckListCode = Utils.JSON_String(json, "CHECKLISTCODE");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.Reference = Utils.JSON_String(json, "REFERENCE");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.Fault = Utils.JSON_String(json, "FAULT");
        obj.Accessories = Utils.JSON_String(json, "ACCESSORIES");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        obj.Address1 = Utils.JSON_String(json, "ADDRESS1");
        obj.Address2 = Utils.JSON_String(json, "ADDRESS2");
        obj.Address3 = Utils.JSON_String(json, "ADDRESS3");
        obj.Address4 = Utils.JSON_String(json, "ADDRESS4");
        obj.PostCode = Utils.JSON_String(json, "POSTCODE");
        obj.Telephone = Utils.JSON_String(json, "TELEPHONE");
        obj.Cellphone = Utils.JSON_String(json, "CELLPHONE");
        obj.Contact = Utils.JSON_String(json, "CONTACT");
        obj.EMail = Utils.JSON_String(json, "EMAIL");
        obj.LocnCode = Utils.JSON_String(json, "LOCNCODE");
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        obj.Supervisor = Utils.JSON_String(json, "SUPERVISOR");
        // TranDate is filled from ORDERDATE, not TRANDATE. JSON2WKSORDDETL and JSON2WKSORDDIARY
        // read TRANDATE for their TranDate, so a header row needs ORDERDATE.
        obj.TranDate = Utils.JSON_String(json, "ORDERDATE");
        obj.DeliveryDate = Utils.JSON_String(json, "DELIVERYDATE");
        obj.DeliveryMethod = Utils.JSON_String(json, "DELIVERYMETHOD");
        obj.Warranty = Utils.JSON_String(json, "WARRANTY");
        obj.WarrantyRef = Utils.JSON_String(json, "WARRANTYREF");
        obj.WarrantyExpDate = Utils.JSON_String(json, "WARRANTYEXPDATE");
        obj.SerialNo = Utils.JSON_String(json, "SERIALNO");
        obj.RegNo = Utils.JSON_String(json, "REGNO");
        // TOTALEXCL, TOTALINCL and TOTALVAT are copied independently. An excl of 100.00 with VAT
        // of 15.00 shows 115.00 incl only if the row says so.
        obj.TotalExcl = Utils.JSON_Float(json, "TOTALEXCL");
        obj.TotalIncl = Utils.JSON_Float(json, "TOTALINCL");
        obj.TotalVAT = Utils.JSON_Float(json, "TOTALVAT");
        return obj;
    }

    /**
     * Like JSON2WKSORDCOURIER, this fills WKSNo alone.
     */
    public static WKSOrdLog JSON2WKSORDLOG(JSONObject json) {
        WKSOrdLog obj = new WKSOrdLog();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        return obj;
    }

    /**
     * Fills WKSNo alone, the same single key as the courier and log converters.
     */
    public static WKSOrdParties JSON2WKSORDPARTIES(JSONObject json) {
        WKSOrdParties obj = new WKSOrdParties();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        return obj;
    }

    /**
     * Fills WKSNo alone. Nothing else from the row reaches the model.
     */
    public static WKSOrdSuppRepair JSON2WKSORDSUPPREPAIR(JSONObject json) {
        WKSOrdSuppRepair obj = new WKSOrdSuppRepair();
        obj.WKSNo = Utils.JSON_String(json, "WKSNO");
        return obj;
    }

    /**
     * A quote line under DOCNO, with the price, quantity, cost and discount keys of
     * JSON2WKSORDDETL.
     */
    public static WKSQuoteDetl JSON2WKSQUOTEDETL(JSONObject json) {
        WKSQuoteDetl obj = new WKSQuoteDetl();
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.WKSType = Utils.JSON_String(json, "WKSTYPE");
        obj.ONLAccount = Utils.JSON_String(json, "ONLACCOUNT");
        obj.StockCode = Utils.JSON_String(json, "STOCKCODE");
        obj.LinkCode = Utils.JSON_String(json, "LINKCODE");
        obj.Description1 = Utils.JSON_String(json, "DESCRIPTION1");
        obj.Description2 = Utils.JSON_String(json, "DESCRIPTION2");
        obj.VATCode = Utils.JSON_String(json, "VATCODE");
        obj.VATRate = Utils.JSON_Float(json, "VATRATE");
        obj.SerialTrack = Utils.JSON_String(json, "SERIALTRACK");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        obj.TranDate = Utils.JSON_String(json, "TRANDATE");
        obj.Quantity = Utils.JSON_Float(json, "QUANTITY");
        obj.LinkQty = Utils.JSON_Float(json, "LINKQTY");
        obj.PriceExcl = Utils.JSON_Float(json, "PRICEEXCL");
        obj.PriceIncl = Utils.JSON_Float(json, "PRICEINCL");
        obj.CostExcl = Utils.JSON_Float(json, "COSTEXCL");
        obj.CostIncl = Utils.JSON_Float(json, "COSTINCL");
        obj.DiscountType = Utils.JSON_String(json, "DISCOUNTTYPE");
        obj.DiscountValue = Utils.JSON_Float(json, "DISCOUNTVALUE");
        obj.LineDiscount = Utils.JSON_Float(json, "LINEDISCOUNT");
        return obj;
    }

    /**
     * A quote header with the keys of the order header under DOCNO. It leaves out CHECKLISTCODE,
     * LOCNCODE, TECHCODE, SUPERVISOR, DELIVERYDATE and DELIVERYMETHOD.
     */
    public static WKSQuoteHdr JSON2WKSQUOTEHDR(JSONObject json) {
        WKSQuoteHdr obj = new WKSQuoteHdr();
        obj.DOCNO = Utils.JSON_String(json, "DOCNO");
        obj.WKSType = Utils.JSON_String(json, "WKSTYPE");
        obj.ONLAccount = Utils.JSON_String(json, "ONLACCOUNT");
        obj.Name = Utils.JSON_String(json, "NAME");
        obj.Reference = Utils.JSON_String(json, "REFERENCE");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.Fault = Utils.JSON_String(json, "FAULT");
        obj.Accessories = Utils.JSON_String(json, "ACCESSORIES");
        obj.Notes = Utils.JSON_String(json, "NOTES");
        obj.Address1 = Utils.JSON_String(json, "ADDRESS1");
        obj.Address2 = Utils.JSON_String(json, "ADDRESS2");
        obj.Address3 = Utils.JSON_String(json, "ADDRESS3");
        obj.Address4 = Utils.JSON_String(json, "ADDRESS4");
        obj.PostCode = Utils.JSON_String(json, "POSTCODE");
        obj.Telephone = Utils.JSON_String(json, "TELEPHONE");
        obj.Cellphone = Utils.JSON_String(json, "CELLPHONE");
        obj.Contact = Utils.JSON_String(json, "CONTACT");
        obj.EMail = Utils.JSON_String(json, "EMAIL");
        // As in JSON2WKSORDHDR, TranDate is read from ORDERDATE.
        obj.TranDate = Utils.JSON_String(json, "ORDERDATE");
        obj.Warranty = Utils.JSON_String(json, "WARRANTY");
        obj.WarrantyRef = Utils.JSON_String(json, "WARRANTYREF");
        obj.WarrantyExpDate = Utils.JSON_String(json, "WARRANTYEXPDATE");
        obj.SerialNo = Utils.JSON_String(json, "SERIALNO");
        obj.RegNo = Utils.JSON_String(json, "REGNO");
        obj.TotalExcl = Utils.JSON_Float(json, "TOTALEXCL");
        obj.TotalIncl = Utils.JSON_Float(json, "TOTALINCL");
        obj.TotalVAT = Utils.JSON_Float(json, "TOTALVAT");
        return obj;
    }

    /**
     * A status list entry, with STATUS as its only key.
     */
    public static WKSStatus JSON2WKSStatus(JSONObject json) {
        WKSStatus obj = new WKSStatus();
        obj.Status = Utils.JSON_String(json, "STATUS");
        return obj;
    }

    /**
     * Reads TECHCODE alone. No technician name is read, unlike the TECHNAME of JSON2SVMTECHMSTER.
     */
    public static WKSTechnician JSON2WKSTECH(JSONObject json) {
        WKSTechnician obj = new WKSTechnician();
        obj.TechCode = Utils.JSON_String(json, "TECHCODE");
        return obj;
    }

    /**
     * A vehicle row keyed by REGNO. CURRENTKM, LASTSERVICEKM and NEXTSERVICEKM are integers, the
     * two capacities are floats, and YEAR and the service dates are text.
     */
    public static WKSVehicles JSON2WKSVEHICLE(JSONObject json) {
        WKSVehicles obj = new WKSVehicles();
        obj.RegNo = Utils.JSON_String(json, "REGNO");
        obj.Make = Utils.JSON_String(json, "MAKE");
        obj.Model = Utils.JSON_String(json, "MODEL");
        obj.Year = Utils.JSON_String(json, "YEAR");
        obj.VINNo = Utils.JSON_String(json, "VINNO");
        obj.Status = Utils.JSON_String(json, "STATUS");
        obj.EngineNo = Utils.JSON_String(json, "ENGINENO");
        obj.FuelType = Utils.JSON_String(json, "FUELTYPE");
        obj.Description = Utils.JSON_String(json, "DESCRIPTION");
        obj.Gearbox = Utils.JSON_String(json, "GEARBOX");
        obj.VehicleUsage = Utils.JSON_String(json, "VEHICLEUSAGE");
        obj.MaintPlanBy = Utils.JSON_String(json, "MAINTPLANBY");
        obj.MaintPlanNo = Utils.JSON_String(json, "MAINTPLANNO");
        obj.MaintPlanExpDate = Utils.JSON_String(json, "MAINTPLANEXPDATE");
        obj.FuelCapacity = Utils.JSON_Float(json, "FUELCAPACITY");
        obj.EngineCapacity = Utils.JSON_Float(json, "ENGINECAPACITY");
        // The three km readings are copied as sent. Nothing here checks that NEXTSERVICEKM lies
        // above CURRENTKM or counts the distance left: 150000 and 145000 stay two values, not
        // 5000.
        obj.CurrentKM = Utils.JSON_Int(json, "CURRENTKM");
        obj.LastServiceKM = Utils.JSON_Int(json, "LASTSERVICEKM");
        obj.NextServiceKM = Utils.JSON_Int(json, "NEXTSERVICEKM");
        obj.LastServiceDate = Utils.JSON_String(json, "LASTSERVICEDATE");
        obj.NextServiceDate = Utils.JSON_String(json, "NEXTSERVICEDATE");
        return obj;
    }
}
