/*
 * Defines and maintains the app's local SQLite schema in genesis_core.db through Android's
 * SQLiteOpenHelper. The helper calls onCreate when the database is new and onUpgrade when the
 * file's stored version is below DATABASE_VERSION. onCreate issues one CREATE TABLE per table.
 * Strings that also carry CREATE INDEX statements go through execAll, so each statement runs on
 * its own. onUpgrade drops 38 of the 52 tables, tries to add five columns to Profiles, then calls
 * onCreate, whose IF NOT EXISTS clauses rebuild only what is missing. No method here reads or
 * writes rows.
 */
package com.solrinix.genesis_core.control;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Besides the constructor, only the two SQLiteOpenHelper callbacks are public, and the framework
 * decides when they run. Callers get the database through the inherited getWritableDatabase or
 * getReadableDatabase, and the first of those calls on a new or older file is what triggers
 * onCreate or onUpgrade.
 */
public class db_core extends SQLiteOpenHelper {

	/**
	 * Stored in the file's user_version. Raising it to 42 makes the next open of a file stamped 41
	 * run onUpgrade(db, 41, 42), which drops and rebuilds the tables in the drop list, emptying
	 * them. If it is left at 41, edits to onCreate reach only new installs, because every CREATE
	 * TABLE here is IF NOT EXISTS and skips a table that already exists.
	 */
	private static final int DATABASE_VERSION = 41;
    /**
     * File name inside the app's private database directory. Changing it makes the helper open or
     * create a separate file with an empty schema; the existing file is not renamed or migrated.
     */
    private static final String DATABASE_NAME = "genesis_core.db";
	
    /**
     * Opens nothing yet: SQLiteOpenHelper defers creating, opening or upgrading the file until the
     * first getWritableDatabase or getReadableDatabase call. The null factory selects the default
     * cursor type for queries.
     */
    public db_core(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    /**
     * SQLiteDatabase.execSQL runs only the first statement of a string, so a table's CREATE INDEX
     * statements after its ';' are run here one at a time.
     */
    private static void execAll(SQLiteDatabase sql_database, String sql) {
        // Splitting on every ';' assumes no statement has a semicolon inside a quoted literal,
        // which holds for every string passed here. Example: "create table T(...);CREATE INDEX a
        // ...;CREATE INDEX b ...;" yields three statements, each run without its terminator, and
        // split drops the empty piece after the final ';'.
        for (String statement : sql.split(";")) {
            // Whitespace-only pieces, such as one left between two semicolons, are not statements,
            // so they are skipped and only real SQL reaches execSQL. A leading space before a
            // statement, as in SysVariantDet's string, is kept and does not affect parsing.
            if (!statement.trim().isEmpty()) sql_database.execSQL(statement);
        }
    }

    /**
     * Runs once for a new file, inside the transaction the helper opens around it. If any
     * statement throws, every table created so far is rolled back and the version is not stamped,
     * so the next open runs onCreate again. onUpgrade also calls this method, which is why every
     * table and index uses IF NOT EXISTS.
     */
    @Override
    public void onCreate(SQLiteDatabase sql_database) {
    	
		// _code is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the rowid itself and the
		// caller's code value is the key; a second insert with the same code breaks the key unless
		// the insert picks another conflict rule. Settings is not in onUpgrade's drop list, so its
		// rows survive upgrades.
		sql_database
				.execSQL("create table if not exists Settings(_code INTEGER PRIMARY KEY ,_value VARCHAR(50)  ,_DTO VARCHAR(50)  );");
    	
    	// AUTOINCREMENT keeps _recid values from being reused after deletes; SQLite tracks the
    	// highest value per table in sqlite_sequence. Rows carry company, branch, user, group and
    	// module columns with no index on them. onUpgrade drops this table and recreates it empty.
    	sql_database
		.execSQL("create table if not exists SysProperties(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _paramNO INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_paramType VARCHAR(10)  ,_usercode VARCHAR(10)  ,_usergroup VARCHAR(10)  ,_modcode VARCHAR(10)  ,_paramName VARCHAR(50)  ,_paramValue VARCHAR(20)  ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) );");
    	
    	// Two-column _code/_name list with no index or uniqueness on _code. Dropped and recreated
    	// empty by onUpgrade.
    	sql_database
		.execSQL("create table if not exists SysWH(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(10) ,_name VARCHAR(50)  );");

		// SQLite does not enforce the VARCHAR(n) lengths used throughout this schema. A
		// 60-character _DeviceID is stored whole, so the sizes are not limits on what code may
		// write.
		sql_database
				.execSQL("create table if not exists SysCardDevices(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10)  ,_DeviceID VARCHAR(50)  ,_BankName VARCHAR(50)  ,_DeviceType VARCHAR(50)  ,_ReferenceID VARCHAR(50)  ,_DefaultMACID VARCHAR(50)  ,_DefaultTill VARCHAR(50)  ,_HostAddress VARCHAR(50)  ,_UniqueID VARCHAR(50)  ,_Issuer VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_SerialNo VARCHAR(50)  );");
    	
    	// _displayseq is INT, so ORDER BY _displayseq sorts numerically (2 before 10), unlike the
    	// VARCHAR columns, which sort as text ("10" before "2").
    	sql_database
		.execSQL("create table if not exists SysTender(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_displayseq INT  ,_TENDERTYPE VARCHAR(50)  ,_TENDERDESC VARCHAR(50)  ,_ALLOWSUBTYPES VARCHAR(50)  ,_GLACNO VARCHAR(50)  ,_SAPGLCODE VARCHAR(50)  ,_CodeType VARCHAR(50)  ,_TenderForm VARCHAR(50)  );");
    	
    	// _Rate has REAL affinity, so a value bound as the string "15" is stored as 15.0, and text
    	// that does not look numeric is kept as text.
    	sql_database
		.execSQL("create table if not exists SysTAX(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(10) ,_Desc VARCHAR(50)  ,_Rate FLOAT  );");
    	
    	// The table and its three indexes share one string, which execAll splits. SQLite uses a
    	// composite index only from its leftmost column onward: idx_SysAccess serves a filter on
    	// _modcode, or _modcode plus _accessNO; idx_SysAccess1 serves _co with _branch;
    	// idx_SysAccess2 serves _accessNO alone.
    	execAll(sql_database,
		"create table if not exists SysAccess(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _accessNO INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_modcode VARCHAR(10)  ,_accessOption VARCHAR(100) );CREATE INDEX IF NOT EXISTS idx_SysAccess ON SysAccess (_modcode,_accessNO,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SysAccess1 ON SysAccess (_co,_branch,_modcode);CREATE INDEX IF NOT EXISTS idx_SysAccess2 ON SysAccess (_accessNO);");
    	
    	// _name is declared VARCHAR(10), but as elsewhere a longer name is stored whole.
    	// _SAPREPCODE has INTEGER affinity while _code is text.
    	sql_database
		.execSQL("create table if not exists SysSalesRep(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_code VARCHAR(10) ,_name VARCHAR(10) ,_SAPREPCODE INTEGER ,_EarnComm VARCHAR(10) ,_SALESCATEGORY VARCHAR(10) );");
    	
    	// Rows carry _modcode and _TXTP with no _co or _branch column, so one set of rows serves
    	// every company and branch in the file. The flag columns are text.
    	sql_database
		.execSQL("create table if not exists SysTxTp(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_Desc VARCHAR(50)  ,_DRCR VARCHAR(10)  ,_APPLYTAX VARCHAR(10)  ,_ALLOWDISCOUNT VARCHAR(10)  ,_AllowGL VARCHAR(50)  ,_TxTpType VARCHAR(20) );");
    	
    	// One INT _number per combination of module, type, company, branch and field code. No
    	// unique constraint covers that combination, so any uniqueness depends on the code that
    	// writes these rows. onUpgrade drops the table, so stored _number values do not survive an
    	// upgrade.
    	sql_database
		.execSQL("create table if not exists SysNumbers(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_FieldCode VARCHAR(20)  ,_number INT  );");
    	
    	// Same column list as DOCPayments. Changing one list without the other means the two
    	// tables no longer line up column for column. onUpgrade drops both.
    	sql_database
		.execSQL("create table if not exists TempPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );");
    	
    	// Same columns as DOCSerials, but only TempSerials is in onUpgrade's drop list.
    	sql_database
		.execSQL("create table if not exists TempSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );");
    	
    	// Not dropped by onUpgrade, so existing rows and the existing column set stay as they are.
    	// A column added to this statement reaches only new installs, since IF NOT EXISTS skips
    	// the table on upgraded files.
    	sql_database
		.execSQL("create table if not exists DOCSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );");
    	
    	// _AMOUNT and _VOUCHAMOUNT are REAL, stored as 8-byte floating point, so summing 0.1 and
    	// 0.2 in SQL yields 0.30000000000000004 rather than 0.3.
    	sql_database
		.execSQL("create table if not exists DOCPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );");
    	
    	// Same column list as ORDHeader. No foreign key or index is declared. Nothing in the
    	// schema ties a header row to DOCDetails or DOCPayments rows; the columns they share, such
    	// as _co, _branch, _TXTP and _docno, are all that match them up.
    	sql_database
		.execSQL("create table if not exists DOCHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );");

		// Same column list as ORDDetails. _LINENO is a plain INT with no uniqueness, so two lines
		// of one document can carry the same number.
		sql_database
				.execSQL("create table if not exists DOCDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,_PickQty  FLOAT   ,_PickBox INT  );");
		
		// Table plus one index on _co. _co has no UNIQUE constraint, so the index speeds lookups
		// but does not stop two rows with the same company code.
		execAll(sql_database,
				"create table if not exists SysCompany(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_name VARCHAR(50)  ,_ADDRESS1 VARCHAR(40)  ,_ADDRESS2 VARCHAR(40)  ,_ADDRESS3 VARCHAR(40)  ,_ADDRESS4 VARCHAR(40)  ,_postADDRESS1 VARCHAR(40)  ,_postADDRESS2 VARCHAR(40)  ,_postADDRESS3 VARCHAR(40)  ,_postADDRESS4 VARCHAR(40)  ,_PHONE VARCHAR(40)  ,_FAX VARCHAR(40)  ,_EMAIL VARCHAR(100)  ,_REGNO VARCHAR(40)  ,_VATNO VARCHAR(40)  ,_SerialNo VARCHAR(50)  ,_SHORTNAME VARCHAR(50)  ,_GROUP VARCHAR(50)  ,_WEBSITE VARCHAR(100)  ,_BRANCHES INT  );CREATE INDEX IF NOT EXISTS idx_SysCompany1 ON SysCompany (_co);");
		
		// Both indexes serve a filter on _co alone, because each starts with _co. Only
		// idx_SysBranch2 serves _co together with _branch.
		execAll(sql_database,
				"create table if not exists SysBranch(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_name VARCHAR(50)  ,_ADDRESS1 VARCHAR(40)  ,_ADDRESS2 VARCHAR(40)  ,_ADDRESS3 VARCHAR(40)  ,_ADDRESS4 VARCHAR(40)  ,_postADDRESS1 VARCHAR(40)  ,_postADDRESS2 VARCHAR(40)  ,_postADDRESS3 VARCHAR(40)  ,_postADDRESS4 VARCHAR(40)  ,_PHONE VARCHAR(40)  ,_FAX VARCHAR(40)  ,_EMAIL VARCHAR(100)  ,_ONLINE VARCHAR(40)  ,_TradingBranch VARCHAR(40)  ,_BranchCategory VARCHAR(40)  ,_BranchType VARCHAR(50)  ,_SHORTNAME VARCHAR(50)  ,_Licence VARCHAR(50)  ,_WEBSITE VARCHAR(100)  );CREATE INDEX IF NOT EXISTS idx_SysBranch1 ON SysBranch (_co);CREATE INDEX IF NOT EXISTS idx_SysBranch2 ON SysBranch (_co,_branch);");
		
		// The key is the pair (_recid, _manufacture), both text. The same _recid may appear under
		// different _manufacture values, while repeating a pair breaks the key. Because there is
		// no INTEGER PRIMARY KEY, the table also keeps its own hidden rowid.
		sql_database
				.execSQL("create table if not exists BLUEVOUCHER(_recid text  , _logo text ,_name text ,_value text  ,_manufacture text  ,_categorycode text ,_categorydesc text ,PRIMARY KEY (_recid, _manufacture));");
		
		// _AMOUNT is VARCHAR here, giving TEXT affinity, so a bound 10.5 is stored as the text
		// '10.5' and sorts as text. _TransRef and _Ref are INTEGER.
		sql_database
				.execSQL("create table if not exists BLUEVOUCHERPINS(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(50)  ,_TXTP VARCHAR(50)  ,_ExternalMerchant VARCHAR(100)  ,_TransRef INT  ,_StockID VARCHAR(100)  ,_REFERENCE VARCHAR(100)  ,_ProductName VARCHAR(100)  ,_PIN VARCHAR(100)  ,_AMOUNT VARCHAR(100)  ,_SerialNo VARCHAR(100)  ,_Ref INT  ,_Date VARCHAR(100)  ,_BARCODE VARCHAR(100)  ,_Reprint VARCHAR(100)  ,_SESSIONID VARCHAR(200)  ,_manufacture VARCHAR(200)  ,_TextHeader VARCHAR(250)  ,_TextBody VARCHAR(250)  ,_TextHelp VARCHAR(250)  ,_TextFooter VARCHAR(250)  );");
		
		// Mirrors DOCHeader column for column. onUpgrade drops both, and onCreate recreates both.
		sql_database
				.execSQL("create table if not exists ORDHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );");
		
		// Mirrors DOCDetails column for column. Like its header, it has no index.
		sql_database
				.execSQL("create table if not exists ORDDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,_PickQty  FLOAT   ,_PickBox INT  );");

		// _ORDERNO is INT, the same type as in PurOrdHdr. idx_PurOrdDet1 serves filters on _co,
		// _branch and _STOCKCODE, optionally with _ORDERNO. idx_PurOrdDet2 serves the same first
		// three columns plus _LINKCODE. idx_PurOrdDet3 serves _co, _branch and _ORDERNO. A filter
		// on _ORDERNO without _co and _branch can use none of them.
		execAll(sql_database,
				"create table if not exists PurOrdDet(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_ORDERNO INT  ,_ACCOUNT VARCHAR(20)  ,_SUBACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_VATINDICATOR VARCHAR(1)  ,_BARCODE VARCHAR(25)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_FREEQTY FLOAT ,_RECVQTY FLOAT ,_BALQTY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNT FLOAT  ,_LINEVAT FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_FREESTOCKIND VARCHAR(1)  ,_AVGCOSTEXCL FLOAT  ,_AVGCOSTINCL FLOAT ,_GRVQUANTITY FLOAT  ,_GRVCOSTEXCL FLOAT  ,_GRVCOSTINCL FLOAT  ,_TOTALUNITS FLOAT  ,_TOTALCASES FLOAT  ,_TOTALPALETTES FLOAT  ,_TOTALWEIGHT FLOAT  ,_DIMENSIONS FLOAT  ,_WH VARCHAR(50)  ,_SUPPCODE VARCHAR(50)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(8)  ,_DTOUSER VARCHAR(10)  ,_DTOMACID VARCHAR(20)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_SERIALTRACK VARCHAR(50)  ,_SUGGEXCL  FLOAT  ,_SUGGINCL  FLOAT  ,_SELLEXCL  FLOAT  ,_SELLINCL  FLOAT  ,_BALANCEQTY  FLOAT  ,_RECFREEQTY  FLOAT  ,_BALFREEQTY  FLOAT  ,_LinkFreeQty  FLOAT  ,_LinkRecvQty  FLOAT  ,_LinkBalQty  FLOAT  ,_LinkRecvFreeQty  FLOAT  ,_LinkBalFreeQty  FLOAT  ,_DocClaimExcl  FLOAT  ,_DocClaimIncl  FLOAT  ,_LineClaimExcl  FLOAT  ,_LineClaimIncl  FLOAT  ,_ScanQty  FLOAT  ,_ScanLinkQty  FLOAT  ,_ONHAND  FLOAT  ,_MinQty  FLOAT  ,_MAXQTY  FLOAT  ,_BackOrders  FLOAT  );CREATE INDEX IF NOT EXISTS idx_PurOrdDet1 ON PurOrdDet (_co,_branch,_STOCKCODE,_ORDERNO);CREATE INDEX IF NOT EXISTS idx_PurOrdDet2 ON PurOrdDet (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX IF NOT EXISTS idx_PurOrdDet3 ON PurOrdDet (_co,_branch,_ORDERNO);");
		
		// Text _docno sits alongside INT _ORDERNO. idx_PurOrdHdr1 covers both after _co and
		// _branch, while idx_PurOrdHdr2 and idx_PurOrdHdr3 each cover one of them.
		execAll(sql_database,
				"create table if not exists PurOrdHdr(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(10)  ,_ORDERNO INT  ,_ACCOUNT VARCHAR(20)  ,_SUBACCOUNT VARCHAR(20)  ,_DELIVERYDATE VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_POSTALCODE VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_TOTALCASES FLOAT    ,_TOTALWEIGHT FLOAT    ,_TOTALPALLETTES FLOAT    ,_SUGGORDEXCL FLOAT    ,_SUGGORDINCL FLOAT    ,_TOTALDISCOUNT FLOAT    ,_WH VARCHAR(50)  ,_NOTES VARCHAR(250)  ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILLINES INT   ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VERSION VARCHAR(50)  ,_InUse VARCHAR(50)  ,_ORDERDATE VARCHAR(20)  ,_DELIVERYTIME VARCHAR(25)  ,_BUYER VARCHAR(50)  ,_TERMCODE VARCHAR(50)  ,_ORDCARDNO INT  ,_GRVNO INT  ,_TOTALDIMENSION FLOAT    ,_COMMMETHOD VARCHAR(50)  ,_APPROVED VARCHAR(50)  ,_APPROVEDATE VARCHAR(50)  ,_APPROCEDUSER VARCHAR(50)  ,_DUEOVERRIDE VARCHAR(50)  ,_EXTENDEDTERMS VARCHAR(50)  ,_EXTENDEDDAYS INT  ,_EXTENDEDDATE VARCHAR(50)  ,_DESTCO VARCHAR(50)  ,_DESTBRANCH VARCHAR(50)  ,_DEBACCOUNT VARCHAR(50)  ,_INDICATORS VARCHAR(50)  ,_SUPPACC VARCHAR(50)  ,_ApprovedUser VARCHAR(50)  ,_DocTallyExcl  FLOAT  ,_DocTallyIncl FLOAT  );CREATE INDEX IF NOT EXISTS idx_PurOrdHdr1 ON PurOrdHdr (_co,_branch,_docno,_ORDERNO);CREATE INDEX IF NOT EXISTS idx_PurOrdHdr2 ON PurOrdHdr (_co,_branch,_ORDERNO);CREATE INDEX IF NOT EXISTS idx_PurOrdHdr3 ON PurOrdHdr (_co,_branch,_docno);");
		
		
	
		// The table is followed by five indexes, created in the listed order. idx_my_stock and
		// idx_my_stock1 start with _STOCKCODE and serve code lookups that ignore company and
		// branch. idx_my_stock4 and idx_my_stock3 start with _co and _branch. SQLite updates each
		// index on every insert and update of a row.
		execAll(sql_database,
		"create table if not exists my_stock(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKTYPE VARCHAR(1) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_BARCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50)  null,_DESCRIPTION2 VARCHAR(50)  null,_VATCODE VARCHAR(2) ,_VATRATE float ,_CUSTOM_VATRATE float ,_UNITS int ,_PACKSIZE VARCHAR(20) ,_SINGLES int ,_DeptCode VARCHAR(10) ,_SUPPCODE VARCHAR(50) ,_Variant VARCHAR(10) ,_SubDept VARCHAR(20) ,_WEIGHT float ,_Supplier VARCHAR(20)  ,_Category1 VARCHAR(20) ,_Category2 VARCHAR(20) ,_Category3 VARCHAR(20) ,_Category4 VARCHAR(20) ,_LinkedSerial VARCHAR(10) ,_SERIALTRACK VARCHAR(10),_QtyDecimal int ,_CostDecimal int ,_SellDecimal int ,_COSTEXCL float  ,_COSTINCL float  ,_AVGCOSTEXCL float  ,_AVGCOSTINCL float  ,_BUYCOSTEXCL float  ,_BUYCOSTINCL float  ,_REBATEAvgExcl float ,_REBATELASTEXCL float  ,_PackCase INT ,_CasePall INT ,_ItemLength float ,_ItemBreadth float ,_ItemHeight float ,_KitFunction  VARCHAR(1)  ,_SeasonCode  VARCHAR(10)  ,_ChangeSelling  VARCHAR(1)  ,_ScaleType  VARCHAR(1)  ,_ScaleItem  VARCHAR(1)  ,_TILESIZE  VARCHAR(1)  ,_TILEGRADE  VARCHAR(1)  ,_Binlocation  VARCHAR(20)  ,_PurchaseItem  VARCHAR(1)  ,_SaleItem  VARCHAR(1)  ,_InventoryItem  VARCHAR(1)  ,_PrintLabel  VARCHAR(1)  ,_SCTemplate  VARCHAR(10)  ,_Food  VARCHAR(20)  ,_Descriptions  VARCHAR(160)  ,_KVI  VARCHAR(1)  ,_DivertCode  VARCHAR(25)  ,_Status  VARCHAR(10)  ,_Manufacturer  VARCHAR(50)  ,_ForeignBuyCost  FLOAT  ,_ForeignCCY  VARCHAR(3)  ,_GLSalesAcc  VARCHAR(10)  ,_GLExpenseAcc  VARCHAR(10)  ,_KitPrint  VARCHAR(1)  ,_KitBuildPer  INT  ,_TDSS  VARCHAR(1)  ,_SellBelowCost  VARCHAR(1)  ,_Description3  VARCHAR(50)  ,_DefaultGP  FLOAT  ,_AllowReturns  VARCHAR(1)  ,_KitCostDesc1  VARCHAR(50)  ,_KitCostDesc2  VARCHAR(50)  ,_KitCostDesc3  VARCHAR(50)  ,_KitCost1  FLOAT  ,_KitCost2  FLOAT  ,_KitCost3  FLOAT  ,_KitWastePerc  FLOAT  ,_BinlocMax  FLOAT  ,_BinlocRate FLOAT ,_GLPostGroup  VARCHAR(10)  ,_AvgSalesQty  FLOAT  ,_ScalePrice  VARCHAR(1)  ,_KitWeightTol  FLOAT  ,_FabricItem  VARCHAR(1)  ,_TileItem  VARCHAR(1)  ,_WeightedItem  VARCHAR(1)  ,_BestBeforeCode  VARCHAR(10)  ,_PalletItem  VARCHAR(1)  ,_SplitCodeItem  VARCHAR(1)  ,_TareWeight  VARCHAR(1)  ,_UNIPin  VARCHAR(1)  ,_KitCostFactor  VARCHAR(1)  ,_SellByDays  VARCHAR(1)  ,_DispatchItem  VARCHAR(1)  ,_DispatchWH  VARCHAR(10)  ,_ReportingItem  VARCHAR(1)  ,_DCItem  VARCHAR(1)  ,_CustomsGroup  VARCHAR(10)  ,_CustomsRate  FLOAT  ,_DefaultWH  VARCHAR(10)  ,_ReOrderType  VARCHAR(1)  ,_MiscGP float ,_SQMBOX float  );CREATE INDEX IF NOT EXISTS idx_my_stock ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);CREATE INDEX IF NOT EXISTS idx_my_stock1 ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX IF NOT EXISTS idx_my_stock4 ON my_stock (_co,_branch,_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX IF NOT EXISTS idx_my_stock3 ON my_stock (_co,_branch);CREATE INDEX IF NOT EXISTS idx_my_stock2 ON my_stock (_STOCKCODE,_LINKCODE);");
		
		// Only idx_my_barcodes2, on _BARCODE alone, serves a lookup by barcode alone, since the
		// other two start with _STOCKCODE.
		execAll(sql_database,
		"create table if not exists my_barcodes(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_BARCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50) );CREATE INDEX IF NOT EXISTS idx_my_barcodes ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);CREATE INDEX IF NOT EXISTS idx_my_barcodes1 ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX IF NOT EXISTS idx_my_barcodes2 ON my_barcodes (_BARCODE);");
		
		// Not dropped by onUpgrade, like the other SSTAKE tables, so counts in progress keep their
		// rows. _PAGENO and _BATCHNO are text, so ORDER BY _PAGENO puts '10' before '9'.
		execAll(sql_database,
		"create table if not exists SSTAKEPAGE(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_PAGENO VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterID INTEGER  );CREATE INDEX IF NOT EXISTS idx_SSTAKEPAGE ON SSTAKEPAGE (_BATCHNO,_CounterID,_PAGENO,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKEPAGE4 ON SSTAKEPAGE (_LOCALNUMBER,_CounterID,_PAGENO,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKEPAGE1 ON SSTAKEPAGE (_co,_branch,_BATCHNO);CREATE INDEX IF NOT EXISTS idx_SSTAKEPAGE3 ON SSTAKEPAGE (_co,_branch,_LOCALNUMBER);CREATE INDEX IF NOT EXISTS idx_SSTAKEPAGE2 ON SSTAKEPAGE (_LOCALNUMBER);");
		
		// _STATUS and _ExtractSelection are single-character text, and _CounterID is INTEGER.
		// idx_SSTAKEHeader needs _BATCHNO in the filter to be used, and idx_SSTAKEHeader4 needs
		// _LOCALNUMBER.
		execAll(sql_database,
		"create table if not exists SSTAKEHeader(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_ExtractSelection VARCHAR(1) ,_STATUS VARCHAR(1) ,_CounterID INTEGER ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterName VARCHAR(50) );CREATE INDEX IF NOT EXISTS idx_SSTAKEHeader ON SSTAKEHeader (_BATCHNO,_CounterID,_CounterName,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKEHeader4 ON SSTAKEHeader (_LOCALNUMBER,_CounterID,_CounterName,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKEHeader1 ON SSTAKEHeader (_co,_branch,_BATCHNO);CREATE INDEX IF NOT EXISTS idx_SSTAKEHeader3 ON SSTAKEHeader (_co,_branch,_LOCALNUMBER);CREATE INDEX IF NOT EXISTS idx_SSTAKEHeader2 ON SSTAKEHeader (_BATCHNO);");
		
		// _QUANTITY, _COSTINCL and _COSTEXCL are REAL; _UNITS and _CounterID are INTEGER.
		// idx_SSTAKECount1 serves filters on _co, _branch and _BATCHNO, with or without _PAGENO.
		execAll(sql_database,
		"create table if not exists SSTAKECount(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_BARCODE VARCHAR(50) ,_DESCRIPTION1 VARCHAR(50) ,_PACKSIZE VARCHAR(50) ,_STOCKTYPE VARCHAR(1) ,_UNITS INTEGER ,_PAGENO VARCHAR(10) ,_QUANTITY FLOAT ,_COSTINCL FLOAT ,_COSTEXCL FLOAT ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterID INTEGER );CREATE INDEX IF NOT EXISTS idx_SSTAKECount ON SSTAKECount (_BATCHNO,_CounterID,_PAGENO,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKECount1 ON SSTAKECount (_co,_branch,_BATCHNO,_PAGENO);CREATE INDEX IF NOT EXISTS idx_SSTAKECount2 ON SSTAKECount (_LOCALNUMBER);");
		
		// This table survives upgrades, but an index newly added to its string is still created on
		// existing files, because onUpgrade reruns onCreate and CREATE INDEX IF NOT EXISTS builds
		// any index that is missing. New columns, by contrast, are not added.
		execAll(sql_database,
		"create table if not exists SSTAKESUMMARY(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_STOCKTYPE VARCHAR(1) ,_STOCKCODE VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DESCRIPTION1 VARCHAR(50)  );CREATE INDEX IF NOT EXISTS idx_SSTAKESUMMARY ON SSTAKESUMMARY (_BATCHNO,_STOCKCODE,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKESUMMARY4 ON SSTAKESUMMARY (_LOCALNUMBER,_STOCKCODE,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SSTAKESUMMARY1 ON SSTAKESUMMARY (_co,_branch,_LOCALNUMBER);CREATE INDEX IF NOT EXISTS idx_SSTAKESUMMARY2 ON SSTAKESUMMARY (_co,_branch,_BATCHNO);CREATE INDEX IF NOT EXISTS idx_SSTAKESUMMARY3 ON SSTAKESUMMARY (_LOCALNUMBER);");
		
    	// As with SysAccess, its three indexes start with _modcode, with _co and _branch, and with
    	// _paramNO alone. _paramValue is declared VARCHAR(100) here and VARCHAR(20) in
    	// SysProperties; SQLite enforces neither.
    	execAll(sql_database,
		"create table if not exists SysParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );CREATE INDEX IF NOT EXISTS idx_SysParam ON SysParam (_modcode,_paramNO,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SysParam1 ON SysParam (_co,_branch,_modcode);CREATE INDEX IF NOT EXISTS idx_SysParam2 ON SysParam (_paramNO);");
		
		// Five indexes: one starts with _modcode and _TXTP, three start with _co and _branch (then
		// _modcode, _STOCKCODE/_LINKCODE, or _STATUS), and one covers _ACTION alone. onUpgrade
		// drops the table, so its history rows do not survive an upgrade.
		execAll(sql_database,
		"create table if not exists RUN_HISTORY(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_ACCOUNT VARCHAR(10)  ,_PRICECODE VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_ACTION VARCHAR(10)  ,_VALUE1 FLOAT  ,_VALUE2 FLOAT  ,_VALUE3 FLOAT  ,_VALUE4 FLOAT ,_VALUE5 FLOAT ,_TEXT1 VARCHAR(255)  ,_TEXT2 VARCHAR(255)  ,_TEXT3 VARCHAR(255)  ,_TEXT4 VARCHAR(255)  ,_TEXT5 VARCHAR(255)  ,_DTOUSER VARCHAR(10)  ,_DTO VARCHAR(100) );CREATE INDEX IF NOT EXISTS idx_RUN_HISTORY ON RUN_HISTORY (_modcode,_TXTP,_co,_branch);CREATE INDEX IF NOT EXISTS idx_RUN_HISTORY1 ON RUN_HISTORY (_co,_branch,_modcode);CREATE INDEX IF NOT EXISTS idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX IF NOT EXISTS idx_RUN_HISTORY4 ON RUN_HISTORY (_co,_branch,_STATUS);CREATE INDEX IF NOT EXISTS idx_RUN_HISTORY2 ON RUN_HISTORY (_ACTION);");
		
		// Names such as COLUMN_RECVFREEQTY keep the COLUMN_ prefix in the schema itself, so SQL
		// must use them exactly as written. Not dropped by onUpgrade.
		execAll(sql_database,
		"create table if not exists STK_GRV_DET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GRVNO VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_STOCKTYPE VARCHAR(10)  ,_BARCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_RECVQTY FLOAT  ,COLUMN_RECVFREEQTY FLOAT  ,COLUMN_RECVPRICE FLOAT  ,COLUMN_RECVDISCOUNT FLOAT  ,_WEIGHT FLOAT  ,_DTO VARCHAR(100) );CREATE INDEX IF NOT EXISTS idx_STK_GRV_DET ON STK_GRV_DET (_GRVNO,_TXTP,_co,_branch);CREATE INDEX IF NOT EXISTS idx_STK_GRV_DET3 ON STK_GRV_DET (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX IF NOT EXISTS idx_STK_GRV_DET2 ON STK_GRV_DET (_GRVNO);");
		
		// Mixes _-prefixed, COLUMN_-prefixed and unprefixed names such as GRVReturnsExcl, each
		// spelled exactly as SQL must refer to it. Not dropped by onUpgrade, so its rows and its
		// existing column set persist.
		execAll(sql_database,
		"create table if not exists STK_GRV_HEAD(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(10)  ,_GRVNO VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_DOCDate VARCHAR(10)  ,_ACCOUNT VARCHAR(10)  ,_SUBACCOUNT VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DOCTYPE VARCHAR(10)  ,_DOCREFERENCE VARCHAR(100)  ,_DOCTOTALINCL FLOAT ,_DOCTOTALEXCL FLOAT ,_DOCTAX FLOAT ,_GRVTOTALEXCL FLOAT ,_GRVTOTALINCL FLOAT ,_GRVTAX FLOAT ,_GRVDISCOUNT FLOAT ,_Rate FLOAT ,_INVTOTA FLOAT ,_INVTAX FLOAT ,_GRVTallyExcl FLOAT ,_GRVTallyIncl FLOAT ,GRVReturnsExcl FLOAT ,COLUMN_GRVReturnsVAT FLOAT ,COLUMN_Tonnage FLOAT ,COLUMN_TonnageRebExcl FLOAT ,COLUMN_TonnageRebIncl FLOAT ,COLUMN_InterCO VARCHAR(100)  ,COLUMN_FreeStockGRV VARCHAR(100)  ,_InUse VARCHAR(100)  ,_VERSION VARCHAR(100)  ,COLUMN_INVDATE VARCHAR(100)  ,COLUMN_DUEDATE VARCHAR(100)  ,COLUMN_POSTDATE VARCHAR(100)  ,_SAPDOCNO VARCHAR(100)  ,COLUMN_AUTHMACID VARCHAR(100)  ,COLUMN_AUTHTIME VARCHAR(100)  ,COLUMN_AUTHDATE VARCHAR(100)  ,COLUMN_AUTHUSER VARCHAR(100)  ,COLUMN_CREATEMACID VARCHAR(100)  ,COLUMN_CREATEUSER VARCHAR(100)  ,COLUMN_CREATETIME VARCHAR(100)  ,COLUMN_CREATEDATE VARCHAR(100)  ,COLUMN_GRVSTATUS VARCHAR(100)  ,COLUMN_TRUCKREGNO VARCHAR(100)  ,COLUMN_DRIVER VARCHAR(100)  ,_WH VARCHAR(100)  ,COLUMN_CURRENCY VARCHAR(100)  ,COLUMN_TAXINDICATOR VARCHAR(100)  ,COLUMN_CREDITORPOST VARCHAR(100)  ,COLUMN_GRVDATE VARCHAR(100)  ,_ORDERNO INT  ,_DETAILLINES INT  ,_AP INT  ,_STATUS VARCHAR(1)  ,_DTO VARCHAR(100) );CREATE INDEX IF NOT EXISTS idx_STK_GRV_HEAD ON STK_GRV_HEAD (_GRVNO,_TXTP,_co,_branch);CREATE INDEX IF NOT EXISTS idx_STK_GRV_HEAD3 ON STK_GRV_HEAD (_co,_branch,_STATUS);CREATE INDEX IF NOT EXISTS idx_STK_GRV_HEAD2 ON STK_GRV_HEAD (_GRVNO);");
		
		// idx_SVMTechMaster starts with COLUMN_GenesisUserCode, so it serves lookups by that
		// column with or without company and branch. idx_SVMTechMaster2 serves COLUMN_TechCode
		// alone.
		execAll(sql_database,
				"create table if not exists SVMTechMaster(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_TechCode VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,COLUMN_TechName VARCHAR(100)  ,COLUMN_ShortName VARCHAR(20)  ,_CellPhone VARCHAR(20)  ,COLUMN_EMailAddy VARCHAR(100)  ,COLUMN_GenesisUserCode VARCHAR(100) );CREATE INDEX IF NOT EXISTS idx_SVMTechMaster ON SVMTechMaster (COLUMN_GenesisUserCode,_co,_branch);CREATE INDEX IF NOT EXISTS idx_SVMTechMaster3 ON SVMTechMaster (_co,_branch,COLUMN_TechCode);CREATE INDEX IF NOT EXISTS idx_SVMTechMaster2 ON SVMTechMaster (COLUMN_TechCode);");

		// Holds three sets of host, port, user, password and name columns, the COM, PRI and SEC
		// sets. The table is not dropped on upgrade. Only the COM set is added to existing files,
		// by the ALTER TABLE steps in onUpgrade.
		execAll(sql_database,
				"create table if not exists Profiles(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,COLUMN_AppID VARCHAR(10)  ,COLUMN_CUSTID VARCHAR(10)  ,_ACCOUNT VARCHAR(10)  ,COLUMN_AppType VARCHAR(10)  ,COLUMN_CompanyName VARCHAR(100)  ,COLUMN_LocalSRV VARCHAR(200)  ,COLUMN_SrvType VARCHAR(10)  ,COLUMN_COM_DB_HOST VARCHAR(100)  ,COLUMN_COM_DB_PORT VARCHAR(5)  ,COLUMN_COM_DB_USER VARCHAR(100)  ,COLUMN_COM_DB_PWD VARCHAR(100)  ,COLUMN_COM_DB_NAME VARCHAR(100)  ,COLUMN_PRI_DB_HOST VARCHAR(100)  ,COLUMN_PRI_DB_PORT VARCHAR(5)  ,COLUMN_PRI_DB_USER VARCHAR(100)  ,COLUMN_PRI_DB_PWD VARCHAR(100)  ,COLUMN_PRI_DB_NAME VARCHAR(100)  ,COLUMN_SEC_DB_HOST VARCHAR(100)  ,COLUMN_SEC_DB_PORT VARCHAR(5)  ,COLUMN_SEC_DB_USER VARCHAR(100)  ,COLUMN_SEC_DB_PWD VARCHAR(100)  ,COLUMN_SEC_DB_NAME VARCHAR(100)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX IF NOT EXISTS idx_Profiles ON Profiles (COLUMN_AppID,COLUMN_CUSTID,_co,_branch,_ACCOUNT);CREATE INDEX IF NOT EXISTS idx_Profiles3 ON Profiles (_co,_branch,COLUMN_AppID);CREATE INDEX IF NOT EXISTS idx_Profiles2 ON Profiles (_branch,COLUMN_CUSTID);");

		// _DTODATE and _DTOTIME are text. idx_TAKE_STOCK_FILE3 serves (_CodeType, _code) and
		// idx_TAKE_STOCK_FILE2 serves _code alone. The table survives upgrades.
		execAll(sql_database,
				"create table if not exists TAKE_STOCK_FILE(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CodeType VARCHAR(10)  ,_code VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(100)  ,_DTODATE VARCHAR(100)  ,_DTOTIME VARCHAR(100)  ,_PACKSIZE VARCHAR(20) );CREATE INDEX IF NOT EXISTS idx_TAKE_STOCK_FILE ON TAKE_STOCK_FILE (_CodeType,_code,_DESCRIPTION1);CREATE INDEX IF NOT EXISTS idx_TAKE_STOCK_FILE3 ON TAKE_STOCK_FILE (_CodeType,_code);CREATE INDEX IF NOT EXISTS idx_TAKE_STOCK_FILE2 ON TAKE_STOCK_FILE (_code);");


		// The concatenated literals form a single statement, so plain execSQL is enough. Each
		// piece ends with a comma before the next column; dropping one when editing would merge
		// two column definitions into an invalid one. _SQMBOX and _CASES are text here, so they
		// sort as text.
		sql_database
				.execSQL("create table if not exists STKDocDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _parent INTEGER ,_docno VARCHAR(20) ,_co VARCHAR(20)  ,_branch VARCHAR(20)  ,"
						+ "_TXTP VARCHAR(20)  ,_ONHAND float  ,_UNITS float  ,_WEIGHT float  ,_STOCKCODE VARCHAR(20)  ,"
						+ "_LINKCODE VARCHAR(20)  ,_STOCKTYPE VARCHAR(20)  ,_BARCODE VARCHAR(20)  ,_DESCRIPTION1 text  ,_DESCRIPTION2 text  ,_QUANTITY float  ,_COSTEXCL float  ,_COSTINCL float  ,"
						+ "_AVGCOSTEXCL float  ,_AVGCOSTINCL float  ,_VATRATE float  ,_SELLEXCL float  ,_SELLINCL float  ,"
						+ "COLUMN_EXCL float  ,COLUMN_INCL float  ,COLUMN_CAPTURE_QTY float  ,"
						+ "COLUMN_LineibtRebate float  ,COLUMN_ADJUST_TYPE VARCHAR(20)  ,"
						+ "COLUMN_CAPTURE_TYPE VARCHAR(20)  ,COLUMN_Virtualcard VARCHAR(20)  ,"
						+ "COLUMN_Onhand2 VARCHAR(20)  ,_SQMBOX VARCHAR(20)  ,_CASES VARCHAR(20)  ,"
						+ "COLUMN_TileBatchTrack VARCHAR(2)  ,COLUMN_SizeItem VARCHAR(2)  ,_REBAMNT float  ,_RebAvgAmnt float  ,_PRICE float  ,"
						+ "_TileItem VARCHAR(2)  ,_VATCODE VARCHAR(20)  ,_STATUS VARCHAR(20)  );");

		// _AP is VARCHAR here, whereas DOCHeader's _AP is INT. _NOTES is declared with 2048
		// characters. onUpgrade drops this table along with STKDocDet.
		sql_database
				.execSQL("create table if not exists STKDocHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(20) ,_co VARCHAR(20)  ,_branch VARCHAR(20)  ,"
						+ "_TXTP VARCHAR(20)  ,COLUMN_REF VARCHAR(50)  ,_DETAILS VARCHAR(100)  ,"
						+ "COLUMN_FROM_BRANCH VARCHAR(20)  ,COLUMN_TO_BRANCH VARCHAR(20)  ,COLUMN_FROM_WH VARCHAR(20)  ,COLUMN_TO_WH VARCHAR(20)  ,"
						+ "COLUMN_TRANSDATE VARCHAR(20)  ,COLUMN_FROM_BRANCH_DESC VARCHAR(20)  ,"
						+ "COLUMN_TO_BRANCH_DESC VARCHAR(20)  ,COLUMN_FROM_WH_DESC VARCHAR(20)  ,COLUMN_TO_WH_DESC VARCHAR(20)  ,"
						+ "_SAPDOCNO VARCHAR(20)  ,COLUMN_PrintPrice VARCHAR(2)  ,COLUMN_PriceCat VARCHAR(2)  ,"
						+ "COLUMN_StockTake VARCHAR(2)  ,COLUMN_BaseTxTp VARCHAR(20)  ,COLUMN_BaseDoc VARCHAR(20)  ,"
						+ "COLUMN_AdjReason VARCHAR(20)  ,_BASEREF VARCHAR(20)  ,_AP VARCHAR(20)  ,_NOTES VARCHAR(2048)  ,_STATUS VARCHAR(20)  );");

		// Not in onUpgrade's drop list, so existing rows persist. COLUMN_DISPATCHNO and _LINENO
		// are INT, while _docno is text.
		sql_database
				.execSQL("create table if not exists TAKE_DEBDISPDET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  ,_branch VARCHAR(20)  ,"
						+ "_ACCOUNT VARCHAR(20)  ,_name VARCHAR(100)  ,_TXTP VARCHAR(20)  ,"
						+ "_docno VARCHAR(20)  ,COLUMN_DISPATCHNO INT  ,"
						+ "_LINENO INT  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_DESCRIPTION1 VARCHAR(100)  ,_DESCRIPTION2 VARCHAR(100)  ,"
						+ "COLUMN_TILEITEM VARCHAR(20)  ,_SQMBOX FLOAT  ,_QUANTITY FLOAT  ,_WEIGHT FLOAT  ,_NOOFBOX FLOAT  ,_UNITS FLOAT  ,"
						+ "_WH VARCHAR(20)  ,COLUMN_INVQTY FLOAT  ,_DISPATCHQTY FLOAT  ,"
						+ "_DISPATCHBALANCE FLOAT  );");

		// Also kept across upgrades. COLUMN_DISPATCHNO, COLUMN_IBTNO, _PRINTCOUNT and _DETAILLINES
		// are INT, and the date and time columns are text.
		sql_database
				.execSQL("create table if not exists TAKE_DEBDISPHDR(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  ,_branch VARCHAR(20)  ,"
						+ "COLUMN_BRNAME VARCHAR(100)  ,COLUMN_CONAME VARCHAR(100)  ,COLUMN_WHNAME VARCHAR(100)  ,"
						+ "_ACCOUNT VARCHAR(20)  ,_name VARCHAR(100)  ,_TXTP VARCHAR(20)  ,_docno VARCHAR(20)  ,"
						+ "COLUMN_DOC_TRANSDATE VARCHAR(20)  ,COLUMN_DOC_TRANSTIME VARCHAR(20)  ,COLUMN_DOC_TILL_NO VARCHAR(20)  ,"
						+ "COLUMN_DOC_TILL_USER VARCHAR(20)  ,COLUMN_DISPATCHNO INT  ,COLUMN_DISPDATE VARCHAR(20)  ,"
						+ "COLUMN_DISPTIME VARCHAR(20)  ,_PRINTCOUNT INT  ,_ADDRESS1 VARCHAR(100)  ,_ADDRESS2 VARCHAR(100)  ,"
						+ "_ADDRESS3 VARCHAR(100)  ,_ADDRESS4 VARCHAR(100)  ,_POSTALCODE VARCHAR(20)  ,_NOTES VARCHAR(255)  ,"
						+ "_WH VARCHAR(20)  ,COLUMN_IBTNO INT  ,"
						+ "COLUMN_FROMBRANCH VARCHAR(20)  ,COLUMN_TOBRANCH VARCHAR(20)  ,_DTODATE VARCHAR(20)  ,_DTOTIME VARCHAR(20)  ,"
						+ "_DTOUSER VARCHAR(100)  ,_DTOMACID VARCHAR(100)  ,_DETAILLINES INT  ,"
						+ "COLUMN_AUTHUSER VARCHAR(100)  );");
		
		// _branch is declared VARCHAR(25) here rather than 10. The three indexes nest by prefix:
		// (_co, _branch), then plus _CPRNO, then plus _STOCKCODE and _LINKCODE, so a filter on any
		// leading run of those columns can use one of them.
		execAll(sql_database,
				"create table if not exists SysContactDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(25) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50) ,_FROMQTY FLOAT  ,_TOQTY FLOAT  ,_PRCODE VARCHAR(10)  ,_DISCOUNTPERC FLOAT  ,_PRICEINCL FLOAT  ,_PRICEEXCL FLOAT  ,_MAXQTY FLOAT  ,_FREESTOCKCODE VARCHAR(50)  ,_FREELINKCODE VARCHAR(50)  ,_FREEDESCRIPTION01 VARCHAR(50)  ,_FREEQTY FLOAT  ,_FREEPER FLOAT  ,_LASTCOSTEXCL FLOAT  ,_AVGCOSTEXCL FLOAT  ,_BUYCOSTEXCL FLOAT  ,_REBAMNT FLOAT  ,_SALESQTY FLOAT  ,_SALESEXCL FLOAT  ,_PAGENO INT  ,_SCALERANGE FLOAT  ,_MINBUY FLOAT  ,_SPOTNO FLOAT  ,_UNITS INT  ,_VATCODE VARCHAR(10)  ,_LastCostIncl FLOAT  ,_AVGCOSTINCL FLOAT  ,_BUYCOSTINCL FLOAT  ,_SalesCostExcl FLOAT  ,_SalesVAT FLOAT  ,_SalesIncl FLOAT  ,_SalesProfit FLOAT  ,_SalesRebate FLOAT  ,_ProductionDate  VARCHAR(10)  ,_DealRangeDays INT  ,_LoyaltyPnts INT  ,_PriceDiscount FLOAT  ,_VoucherDiscount FLOAT  ,_Scale VARCHAR(10)  ,_PriceRule VARCHAR(10)  ,COLUMN_CPRTYPE VARCHAR(10)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX IF NOT EXISTS idx_SysContactDet1 ON SysContactDet (_co, _branch,_CPRNO,_STOCKCODE,_LINKCODE);CREATE INDEX IF NOT EXISTS idx_SysContactDet2 ON SysContactDet (_co, _branch,_CPRNO);CREATE INDEX IF NOT EXISTS idx_SysContactDet3 ON SysContactDet (_co, _branch);");

		// The space after the ';' leaves the index statement with a leading space, which execAll
		// passes on unchanged. idx_SysVariantDet1 serves lookups by _VARIANTPROMO, optionally with
		// _VARIANTCODE.
		execAll(sql_database,
				"create table if not exists SysVariantDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _STATUS VARCHAR(1) ,_VARIANTPROMO INT  ,"
						+ "_VARIANTCODE VARCHAR(20)  ,_FROMQTY FLOAT ,_TOQTY FLOAT ,"
						+ "COLUMN_PERQTY FLOAT ,COLUMN_ORIGSELLEXCL FLOAT ,"
						+ "COLUMN_ORIGSELLINCL FLOAT ,_PRICEEXCL FLOAT ,_PRICEINCL FLOAT ,"
						+ "COLUMN_TOTAL_BUY_QTY FLOAT ); CREATE INDEX IF NOT EXISTS idx_SysVariantDet1 ON SysVariantDet (_VARIANTPROMO, _VARIANTCODE);");

		// COLUMN_FROMDATE and COLUMN_TODATE are text, so range checks on them compare strings.
		// Such comparisons order correctly only when the dates are written in a fixed-width,
		// year-first form.
		execAll(sql_database,
				"create table if not exists SysVariantHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _co VARCHAR(10) ,_branch VARCHAR(10) ,_STATUS VARCHAR(1) ,"
						+ "_VARIANTPROMO INT  ,COLUMN_DESCRIPTION VARCHAR(100)  ,COLUMN_VARPROMTYPE VARCHAR(100)   ,"
						+ "COLUMN_FROMDATE  VARCHAR(10) ,COLUMN_TODATE  VARCHAR(10) ,"
						+ "_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DTOUSER VARCHAR(10) ,_DTOMACID VARCHAR(100) ); CREATE INDEX IF NOT EXISTS idx_SysVariantHdr1 ON SysVariantHdr (_co, _branch, _VARIANTPROMO, COLUMN_FROMDATE);");

		// The concatenated pieces build one string with four statements, which execAll splits into
		// the table and its three indexes, each a prefix of the one before it.
		execAll(sql_database,
				"create table if not exists SysComboHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50) ,_STATUS VARCHAR(1) ,"
						+ "COLUMN_FROMDATE VARCHAR(10) ,COLUMN_TODATE VARCHAR(10)  ,"
						+ "_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,"
						+ "COLUMN_MAXCUST INT  ,"
						+ "_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );"
						+ "CREATE INDEX IF NOT EXISTS idx_SysComboHdr1 ON SysComboHdr (_co, _branch,COLUMN_COMBONO,COLUMN_FROMDATE);"
						+ "CREATE INDEX IF NOT EXISTS idx_SysComboHdr2 ON SysComboHdr (_co, _branch,COLUMN_COMBONO);"
						+ "CREATE INDEX IF NOT EXISTS idx_SysComboHdr3 ON SysComboHdr (_co, _branch);");

		// idx_SysComboPrices1 covers six columns. A query on _co, _branch, COLUMN_COMBONO and
		// _STOCKCODE uses its first four.
		execAll(sql_database,
				"create table if not exists SysComboPrices(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_VARIANTCODE VARCHAR(10) ,"
						+ "COLUMN_DESCRIPTION VARCHAR(50)  ,_QUANTITY FLOAT  ,COLUMN_GRIDQTY FLOAT  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,"
						+ "COLUMN_TOTCOSTEXCL FLOAT ,COLUMN_TOTCOSTINCL FLOAT ,_TOTALEXCL FLOAT ,_TOTALINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,"
						+ "COLUMN_DEFSELLINCL FLOAT  ,"
						+ "COLUMN_PERCOFTOTAL FLOAT  ,"
						+ "_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );"
						+ "CREATE INDEX IF NOT EXISTS idx_SysComboPrices1 ON SysComboPrices (_co, _branch,COLUMN_COMBONO,_STOCKCODE,_LINKCODE,_VARIANTCODE);"
						+ "CREATE INDEX IF NOT EXISTS idx_SysComboPrices2 ON SysComboPrices (_co, _branch,COLUMN_COMBONO);"
						+ "CREATE INDEX IF NOT EXISTS idx_SysComboPrices3 ON SysComboPrices (_co, _branch);");

		// Three nested indexes, as in SysContactDet, here ending in _ACCOUNT and _PRICECODE.
		execAll(sql_database,
				"create table if not exists SysContactSuppliers(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(25) ,_ACCOUNT VARCHAR(25) ,_PRICECODE VARCHAR(25) ,"
						+ "COLUMN_COSTPLUS FLOAT ,COLUMN_COSTPLUSF FLOAT  ,COLUMN_SELLPLUS FLOAT  ,COLUMN_SELLMINUS FLOAT  ,COLUMN_ALLOWPROMO VARCHAR(10) ,COLUMN_EXCLUDEACC VARCHAR(10) ,COLUMN_EXCLUDETENDER VARCHAR(10)  ,"
						+ "COLUMN_SELLMINUSPROMO VARCHAR(10)  ,COLUMN_SELLPLUSPROMO VARCHAR(50)  ,_DISCOUNT FLOAT  ,COLUMN_FORCEPRICE VARCHAR(10)  ,_PriceRule VARCHAR(10)  ,"
						+ "COLUMN_CPRTYPE VARCHAR(10)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );"
						+ "CREATE INDEX IF NOT EXISTS idx_SysContactSuppliers1 ON SysContactSuppliers (_co, _branch,_CPRNO,_ACCOUNT,_PRICECODE);"
						+ "CREATE INDEX IF NOT EXISTS idx_SysContactSuppliers2 ON SysContactSuppliers (_co, _branch,_CPRNO);"
						+ "CREATE INDEX IF NOT EXISTS idx_SysContactSuppliers3 ON SysContactSuppliers (_co, _branch);");

		// _SUPERVISOR and the COLUMN_ALLOW* columns are one-character text, and the COLUMN_LIMIT*
		// amounts are REAL. Only _usercode is indexed, and the index is not UNIQUE, so two rows
		// may share a user code.
		execAll(sql_database,
				"create table if not exists SysUser(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usercode VARCHAR(10) ,_usergroup VARCHAR(10) ,_name VARCHAR(50)  ,_EMAIL VARCHAR(100)  ,_PHONE VARCHAR(50)  ,_STATUS VARCHAR(25) ,"
						+ "_SUPERVISOR VARCHAR(1)  ,COLUMN_UserID INTEGER  ,COLUMN_DEFCO VARCHAR(25) ,COLUMN_DEFBRANCH VARCHAR(25) ,"
						+ "COLUMN_DEFSALESREP VARCHAR(20) ,COLUMN_DEFACCOUNT VARCHAR(20)  ,"
						+ "COLUMN_DEFTILLNO VARCHAR(20)  ,COLUMN_SUPERCARDNO VARCHAR(20) ,"
						+ "COLUMN_ProfitCalcCost VARCHAR(1)  ,COLUMN_AllowViewCost VARCHAR(1)  ,COLUMN_AllowViewProfit VARCHAR(1)  ,COLUMN_ALLOWCASH VARCHAR(1)  ,"
						+ "COLUMN_ALLOWCHEQUES VARCHAR(1)   ,COLUMN_ALLOWCREDITCARDS VARCHAR(1)   ,COLUMN_ALLOWVOUCHERS VARCHAR(1)   ,"
						+ "COLUMN_ALLOWTRANSFERS VARCHAR(1)   ,COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  ,"
						+ "COLUMN_TENDERTYPE1 VARCHAR(2)  ,COLUMN_TENDERTYPE2 VARCHAR(2)  ,COLUMN_TENDERTYPE3 VARCHAR(2)  ,COLUMN_TENDERTYPE4 VARCHAR(2)  ,COLUMN_LIMITCASH FLOAT  ,COLUMN_LIMITCHEQUES FLOAT  ,"
						+ "COLUMN_LIMITCREDITCARDS FLOAT  ,COLUMN_LIMITVOUCHERS FLOAT  ,COLUMN_LIMITTRANSFERS FLOAT  ,COLUMN_LIMITTENDERTYPE1 FLOAT  ,"
						+ "COLUMN_LIMITTENDERTYPE2 FLOAT  ,COLUMN_LIMITTENDERTYPE3 FLOAT  ,COLUMN_LIMITTENDERTYPE4 FLOAT  ,"
						+ "COLUMN_DEFWH VARCHAR(10)  ,COLUMN_TENDERFORM1 VARCHAR(2)  ,COLUMN_TENDERFORM2 VARCHAR(2)  ,COLUMN_TENDERFORM3 VARCHAR(2)  ,COLUMN_TENDERFORM4 VARCHAR(2)  ,"
						+ "_DTO VARCHAR(50)  );CREATE INDEX IF NOT EXISTS idx_SysUser3 ON SysUser (_usercode);");

		// Repeats SysUser's block of columns from COLUMN_ProfitCalcCost to COLUMN_TENDERFORM4.
		// Editing that block in one table leaves the other as it was.
		execAll(sql_database,
				"create table if not exists SysUserGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usergroup VARCHAR(10) ,_name VARCHAR(50)  ,_GroupType VARCHAR(100)  ,"
						+ "_AllowSaleGroup VARCHAR(1)  ,_BlockSaleGroup VARCHAR(1)  ,"
						+ "COLUMN_ProfitCalcCost VARCHAR(1)  ,COLUMN_AllowViewCost VARCHAR(1)  ,COLUMN_AllowViewProfit VARCHAR(1)  ,COLUMN_ALLOWCASH VARCHAR(1)  ,"
						+ "COLUMN_ALLOWCHEQUES VARCHAR(1)   ,COLUMN_ALLOWCREDITCARDS VARCHAR(1)   ,COLUMN_ALLOWVOUCHERS VARCHAR(1)   ,"
						+ "COLUMN_ALLOWTRANSFERS VARCHAR(1)   ,COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  ,"
						+ "COLUMN_TENDERTYPE1 VARCHAR(2)  ,COLUMN_TENDERTYPE2 VARCHAR(2)  ,COLUMN_TENDERTYPE3 VARCHAR(2)  ,COLUMN_TENDERTYPE4 VARCHAR(2)  ,COLUMN_LIMITCASH FLOAT  ,"
						+ "COLUMN_LIMITCHEQUES FLOAT  ,"
						+ "COLUMN_LIMITCREDITCARDS FLOAT  ,COLUMN_LIMITVOUCHERS FLOAT  ,COLUMN_LIMITTRANSFERS FLOAT  ,COLUMN_LIMITTENDERTYPE1 FLOAT  ,"
						+ "COLUMN_LIMITTENDERTYPE2 FLOAT  ,COLUMN_LIMITTENDERTYPE3 FLOAT  ,COLUMN_LIMITTENDERTYPE4 FLOAT  ,"
						+ "COLUMN_DEFWH VARCHAR(10)  ,COLUMN_TENDERFORM1 VARCHAR(2)  ,COLUMN_TENDERFORM2 VARCHAR(2)  ,COLUMN_TENDERFORM3 VARCHAR(2)  ,COLUMN_TENDERFORM4 VARCHAR(2)  ,"
						+ "_DTO VARCHAR(50)  );CREATE INDEX IF NOT EXISTS idx_SysUserGroup3 ON SysUserGroup (_usergroup);");

		// Kept across upgrades. _FROMQTY and _TOQTY are REAL, and COLUMN_POINTS is INT.
		// idx_POSVIPRewardDet3 serves lookups by stock and link code without a reward code.
		execAll(sql_database,
				"create table if not exists POSVIPRewardDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_REWARD_CODE VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10)  ,"
						+ "_DESCRIPTION1 VARCHAR(100)  ,_FROMQTY FLOAT  ,_TOQTY FLOAT  ,COLUMN_POINTS INT   );"
						+ "CREATE INDEX IF NOT EXISTS idx_POSVIPRewardDet ON POSVIPRewardDet (COLUMN_REWARD_CODE);"
						+ "CREATE INDEX IF NOT EXISTS idx_POSVIPRewardDet1 ON POSVIPRewardDet (COLUMN_REWARD_CODE,_STOCKCODE,_LINKCODE);"
						+ "CREATE INDEX IF NOT EXISTS idx_POSVIPRewardDet3 ON POSVIPRewardDet (_STOCKCODE,_LINKCODE);");
		
    	// Single index on _GROUP, the same column MRJFormLink rows carry.
    	execAll(sql_database,
				"create table if not exists MRJFormGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GROUP VARCHAR(10) ,_name VARCHAR(50) );"
						+ "CREATE INDEX IF NOT EXISTS idx_MRJFormGroup ON MRJFormGroup (_GROUP);");
    	
    	// _URL is declared VARCHAR(255). idx_MRJFormLink3 is a prefix of idx_MRJFormLink1, and
    	// both start with _GROUP and _LINENO.
    	execAll(sql_database,
				"create table if not exists MRJFormLink(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _LINENO INTEGER ,_GROUP VARCHAR(10) ,_TITLE VARCHAR(50)  ,"
						+ "COLUMN_DESCRIPTION VARCHAR(100)  ,_URL VARCHAR(255)  );"
						+ "CREATE INDEX IF NOT EXISTS idx_MRJFormLink ON MRJFormLink (_GROUP);"
						+ "CREATE INDEX IF NOT EXISTS idx_MRJFormLink1 ON MRJFormLink (_GROUP,_LINENO,_TITLE);"
						+ "CREATE INDEX IF NOT EXISTS idx_MRJFormLink3 ON MRJFormLink (_GROUP,_LINENO);");

    }
    
    /**
     * Called by the helper inside a transaction when the file's version is below DATABASE_VERSION.
     * The body does not read old_version or new_version, so an upgrade from 40 and one from 10
     * take the same steps: drop, alter Profiles, recreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sql_database, int old_version, int new_version) {
        // Logged at warning level with the class name as tag. Only the tables dropped below lose
        // their rows. Settings, Profiles, DOCSerials, the four SSTAKE tables, STK_GRV_DET,
        // STK_GRV_HEAD, SVMTechMaster, TAKE_STOCK_FILE, TAKE_DEBDISPDET, TAKE_DEBDISPHDR and
        // POSVIPRewardDet keep theirs.
        Log.w(db_core.class.getName(), 
        		"Upgrading database from version " + old_version 
        		+ " to " + new_version + ", which will destroy all old data");

        // IF EXISTS lets each drop succeed on a file whose older schema lacked that table. SQLite
        // drops a table's indexes with it, and onCreate rebuilds both.
        sql_database
		.execSQL("DROP TABLE IF EXISTS SysProperties");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysWH");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysCardDevices");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysTender");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysTAX");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysAccess");
		
		// SysParam goes here with the other settings-like tables, and its three indexes go with
		// it.
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysParam");		
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysSalesRep");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysTxTp");
		
		// SysContactSuppliers is dropped here and SysContactDet further down. No table in this
		// schema declares a foreign key, so the order of drops carries no constraint.
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysContactSuppliers");
		
		// SysNumbers goes here, so its stored _number values are lost and the recreated table
		// starts empty.
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysNumbers");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS TempPayments");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS TempSerials");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysCompany");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysBranch");
		
		// onCreate recreates BLUEVOUCHER with its composite (_recid, _manufacture) key but none of
		// its rows.
		sql_database
		.execSQL("DROP TABLE IF EXISTS BLUEVOUCHER");
		sql_database
		.execSQL("DROP TABLE IF EXISTS BLUEVOUCHERPINS");
		
		sql_database
		.execSQL("DROP TABLE IF EXISTS SysContactDet");
		
        // my_stock and my_barcodes lose all their rows here; onCreate only recreates them empty,
        // together with their eight indexes.
        sql_database
		.execSQL("DROP TABLE IF EXISTS my_stock");
        
        sql_database
		.execSQL("DROP TABLE IF EXISTS my_barcodes");
        
        sql_database
		.execSQL("DROP TABLE IF EXISTS RUN_HISTORY");
        
        // DOCDetails goes before DOCHeader, ORDDetails before ORDHeader. With no foreign key
        // declared on any table, the order does not matter.
        sql_database
		.execSQL("DROP TABLE IF EXISTS DOCDetails");
        sql_database
		.execSQL("DROP TABLE IF EXISTS DOCHeader");
        sql_database
		.execSQL("DROP TABLE IF EXISTS ORDDetails");
        sql_database
		.execSQL("DROP TABLE IF EXISTS ORDHeader");
        // DOCPayments goes here while DOCSerials stays, so a payment's document rows may outlive
        // it in DOCSerials only.
        sql_database
		.execSQL("DROP TABLE IF EXISTS DOCPayments");

        
        // Both purchase-order tables are dropped, so PurOrdDet and PurOrdHdr come back empty and
        // in step.
        sql_database
		.execSQL("DROP TABLE IF EXISTS PurOrdDet");
        sql_database
		.execSQL("DROP TABLE IF EXISTS PurOrdHdr");
        
        // STKDocDet and STKDocHdr are dropped as a pair.
        sql_database
		.execSQL("DROP TABLE IF EXISTS STKDocDet");
        sql_database
		.execSQL("DROP TABLE IF EXISTS STKDocHdr");
        
        // The variant and combo tables are rebuilt empty, with their indexes, by onCreate.
        sql_database
		.execSQL("DROP TABLE IF EXISTS SysVariantHdr");
        sql_database
		.execSQL("DROP TABLE IF EXISTS SysVariantDet");
        sql_database
		.execSQL("DROP TABLE IF EXISTS SysComboHdr");
        sql_database
				.execSQL("DROP TABLE IF EXISTS SysComboPrices");
        
        // SysUser and SysUserGroup come back empty from onCreate.
        sql_database
		.execSQL("DROP TABLE IF EXISTS SysUser");
        sql_database
				.execSQL("DROP TABLE IF EXISTS SysUserGroup");
        
        // MRJFormLink is dropped before MRJFormGroup; with no foreign key between them, either
        // order works.
        sql_database
		.execSQL("DROP TABLE IF EXISTS MRJFormLink");
        sql_database
				.execSQL("DROP TABLE IF EXISTS MRJFormGroup");
        
        
		// Each ALTER sits in its own try block, so a failure on one column does not skip the rest.
		// If Profiles already has the column, SQLite raises a duplicate-column error, which is
		// caught and ignored. If the file has no Profiles table, the ALTER fails with no such
		// table, and onCreate then creates Profiles with all columns.
		try {
			// NVARCHAR(100) gets TEXT affinity, the same as the VARCHAR(100) that onCreate
			// declares for this column.
			sql_database
					.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_COM_DB_HOST NVARCHAR(100)   ");
		} catch (Exception e) {

		}
		
		// Declared with length 5, as in onCreate; SQLite does not enforce the length.
		try {
			sql_database
					.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_COM_DB_PORT NVARCHAR(5)   ");
		} catch (Exception e) {

		}
		
		// ALTER TABLE appends columns to the end of the table, after _DTOMACID. In a freshly
		// created Profiles the COM columns follow COLUMN_SrvType, so the positions differ between
		// upgraded and new files; reading by column name gives the same result in both.
		try {
			sql_database
					.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_COM_DB_USER NVARCHAR(100)   ");
		} catch (Exception e) {

		}
		
		// Rows already in Profiles get NULL in each added column, since no DEFAULT is given.
		try {
			sql_database
					.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_COM_DB_PWD NVARCHAR(100)   ");
		} catch (Exception e) {

		}
		
		// Last of the five. On a Profiles table that already has all five columns, every ALTER
		// here throws and is ignored.
		try {
			sql_database
					.execSQL("ALTER TABLE Profiles ADD COLUMN COLUMN_COM_DB_NAME NVARCHAR(100)   ");
		} catch (Exception e) {

		}
        
        // Runs last, so the tables dropped above are recreated with the current columns and
        // indexes. Kept tables are skipped by IF NOT EXISTS, though any index added to them since
        // is created. An exception from onCreate propagates, rolls back the whole upgrade and
        // leaves the old version number in place.
        onCreate(sql_database);
    }
    
    
}
