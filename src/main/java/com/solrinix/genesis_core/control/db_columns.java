/*
 * Holds the names and creation SQL for the application's local SQLite tables as string constants,
 * with no methods and no state. TABLE_ constants name tables, COLUMN_ constants name columns, and
 * each DATABASE_ constant is the complete create script for one table, often followed by its
 * indexes. The scripts spell every table and column name out literally instead of building them
 * from the TABLE_ and COLUMN_ constants, so a name changed in one place must be changed in the
 * other by hand. Every field is a static final String set from a literal, so Java inlines it into
 * each class that reads it, and those classes must be recompiled after a value changes.
 */
package com.solrinix.genesis_core.control;

/**
 * Only static constants live here. The class declares no constructor, so Java supplies a public
 * no-argument one, and an instance would carry no data of its own. Members are read through the
 * class name.
 */
public class db_columns {

    //Tables Names......
    public static final String TABLE_Salesrep = "SysSalesRep";
    /**
     * Each TABLE_ value must match the table name written inside its DATABASE_ script. SQLite
     * compares identifiers without regard to case, so SysAccess and sysaccess name the same table.
     * SysAccess is created by DATABASE_ACCESS and has the same key columns and the same
     * three-index layout as SysParam: _co, _branch, _modcode and a number.
     */
    public static final String TABLE_Access="SysAccess";
    /**
     * Created by DATABASE_PROPERTIES. Unlike SysParam it also carries _paramType, _paramName,
     * _usercode and _usergroup, and its script creates no index, so every lookup scans the table.
     */
    public static final String TABLE_SysProperties="SysProperties";
    public static final String TABLE_SysParam="SysParam";
    /**
     * SysUser and SysUserGroup, created by DATABASE_USER and DATABASE_USERGROUP, share one block
     * of permission, tender and limit columns, and the user row adds defaults such as company,
     * branch and till. Each table is indexed only on its code column, and that index is not
     * unique.
     */
    public static final String TABLE_USER="SysUser";
    public static final String TABLE_UserGroup="SysUserGroup";
    /**
     * Unlike most names here, these two tables are lower-case with a my_ prefix, and
     * DATABASE_STOCK_TEMP and DATABASE_STOCKALT_TEMP create them. Both carry _STOCKCODE, _LINKCODE
     * and _BARCODE, but only my_barcodes has an index that starts with _BARCODE. A lookup by
     * barcode alone can therefore use an index there but not in my_stock.
     */
    public static final String TABLE_Stock = "my_stock";
    public static final String TABLE_StockAltCode = "my_barcodes";
    /**
     * Created by DATABASE_VIP_REWARDS. Its rows hold a quantity band from _FROMQTY to _TOQTY and
     * COLUMN_POINTS for each stock and link code under a reward code.
     */
    public static final String TABLE_VIP_REWARDS = "POSVIPRewardDet";
    public static final String TABLE_CardDevices = "SysCardDevices";
    /**
     * Created by DATABASE_RUN_HISTORY. Its _VALUE1 to _VALUE5 and _TEXT1 to _TEXT5 columns have no
     * fixed meaning in the schema, so writers and readers must agree on what each slot holds for a
     * given _modcode, _TXTP and _ACTION.
     */
    public static final String TABLE_RUN_HISTORY = "RUN_HISTORY";
    /**
     * BLUEVOUCHER, from DATABASE_BLUE_LABEL_VAOUCHERS, is the only table here with a two-column
     * key: the text columns _recid and _manufacture.
     */
    public static final String TABLE_BLUE_VOUCHER = "BLUEVOUCHER";
    /**
     * The Java name and the table name differ: TABLE_TempPins names BLUEVOUCHERPINS, created by
     * DATABASE_BLUEPINS. That table has no index, so queries on _docno or _SerialNo scan every
     * row.
     */
    public static final String TABLE_TempPins = "BLUEVOUCHERPINS";


    /**
     * STKDocHdr and STKDocDet, from DATABASE_STKDocHdr and DATABASE_STKDocDet, are separate tables
     * from DOCHeader and DOCDetails below, despite the similar Java names. The detail rows carry
     * an _parent integer as well as _docno, _co, _branch and _TXTP, and no foreign key ties them
     * to a header.
     */
    public static final String TABLE_DocDet = "STKDocDet";
    public static final String TABLE_DocHdr = "STKDocHdr";

    /**
     * TAKE_STOCK_FILE, from DATABASE_TAKE_STOCK, keys rows by _CodeType and _code, each with a
     * _DESCRIPTION1 and a _PACKSIZE.
     */
    public static final String TABLE_TAKE_STOCK = "TAKE_STOCK_FILE";
    /**
     * Variant promotions span two tables. SysVariantHdr carries _co, _branch, the date range and
     * _VARIANTPROMO. SysVariantDet has no company or branch column and reaches its header only
     * through the shared _VARIANTPROMO number. Both tables are indexed on that number.
     */
    public static final String TABLE_PROMO_VARIANT_HDR = "SysVariantHdr";
    public static final String TABLE_PROMO_VARIANT_PRICE = "SysVariantDet";
    /**
     * SysComboHdr and SysComboPrices share COLUMN_COMBONO together with _co and _branch. Each has
     * indexes that start with _co, _branch, COLUMN_COMBONO, so queries need to filter on those
     * three together to use them.
     */
    public static final String TABLE_PROMO_COMBO_HDR = "SysComboHdr";
    public static final String TABLE_PROMO_COMBO_PRICE = "SysComboPrices";
    /**
     * TABLE_PROMO_CONTRACT_PRICE names SysContactDet, created by DATABASE_PROMO_CONTRACT_DETAILS.
     * It shares _CPRNO, _co and _branch with SysContactSuppliers, and those columns lead the
     * indexes of both tables.
     */
    public static final String TABLE_PROMO_CONTRACT_PRICE = "SysContactDet";
    public static final String TABLE_PROMO_CONTRACT_SUPPLIER = "SysContactSuppliers";

    /**
     * ORDHeader and ORDDetails are created with the same column lists as DOCHeader and DOCDetails,
     * so code that reads one pair by column name can read the other. A column added to one script
     * needs adding to its counterpart to keep the pairs aligned.
     */
    public static final String TABLE_ORDHeader = "ORDHeader";
    public static final String TABLE_ORDDetails = "ORDDetails";


    /**
     * PurOrdHdr and PurOrdDet share _co, _branch and the integer _ORDERNO, and both tables have an
     * index on (_co, _branch, _ORDERNO).
     */
    public static final String TABLE_PurOrdHdr = "PurOrdHdr";
    public static final String TABLE_PurOrdDet = "PurOrdDet";

    /**
     * STK_GRV_HEAD and STK_GRV_DET share _GRVNO, stored as text, together with _TXTP, _co and
     * _branch. These four columns form the first index of each table.
     */
    public static final String TABLE_STK_GRV_HEAD = "STK_GRV_HEAD";
    public static final String TABLE_STK_GRV_DET = "STK_GRV_DET";

    /**
     * The SSTAKE tables are created by the DATABASE_STKSTAKE_ scripts, and all of them carry
     * _BATCHNO and _LOCALNUMBER. The count and page tables add _PAGENO, stored as text, and
     * _CounterID, stored as an integer.
     */
    public static final String TABLE_SSTAKEHeader = "SSTAKEHeader";
    public static final String TABLE_SSTAKECount = "SSTAKECount";
    public static final String TABLE_SSTAKESUMMARY = "SSTAKESUMMARY";
    public static final String TABLE_SSTAKEPAGE = "SSTAKEPAGE";
    /**
     * SysTAX, from DATABASE_SYSTAX, holds a _code, a _Desc and a FLOAT _Rate. SysTxTp, from
     * DATABASE_TXTP, holds rows keyed by _modcode and _TXTP with text flags such as _DRCR,
     * _APPLYTAX and _ALLOWDISCOUNT. Neither table has an index.
     */
    public static final String TABLE_TAX = "SysTAX";
    public static final String TABLE_TXTP = "SysTxTp";
    /**
     * MRJFormGroup and MRJFormLink share _GROUP. Link rows carry an integer _LINENO, and their
     * indexes start with _GROUP and then _LINENO, so ordering by _LINENO within a group sorts
     * numerically.
     */
    public static final String TABLE_MRJFormGroup = "MRJFormGroup";
    public static final String TABLE_MRJFormLink = "MRJFormLink";

    /**
     * SysBranch and SysCompany share _co. The branch table adds _branch and is indexed on (_co)
     * and on (_co, _branch); neither index is unique.
     */
    public static final String TABLE_SysBranch = "SysBranch";
    public static final String TABLE_SysCompany = "SysCompany";
    /**
     * SysWH, from DATABASE_WH, has only _code and _name, with no company or branch column.
     */
    public static final String TABLE_WH = "SysWH";
    /**
     * Profiles, from DATABASE_PROFILES, keeps connection settings as text. Its indexes lead with
     * COLUMN_AppID, with _co, or with _branch, so the index a query can use depends on which of
     * these it filters on first.
     */
    public static final String TABLE_Profiles = "Profiles";

    /**
     * SysTender, from DATABASE_SYSTENDER, is split by _co only. Its _displayseq column is an
     * integer, so sorting by it is numeric.
     */
    public static final String TABLE_Tenders = "SysTender";

    /**
     * Settings, from DATABASE_SETTINGS, is keyed by _code declared INTEGER PRIMARY KEY, which
     * makes _code the table's rowid. A second insert with the same code fails, and an insert with
     * a null code gets a new number chosen by SQLite.
     */
    public static final String TABLE_Settings = "Settings";

    /**
     * SysNumbers, from DATABASE_NUMBERS, stores an integer _number per _modcode, _TXTP, _co,
     * _branch and _FieldCode. It has no unique constraint and no index, so keeping each key
     * unique, and any increment of _number, rests with the code that writes it.
     */
    public static final String TABLE_NUMBERS = "SysNumbers";

    /**
     * DOCHeader, DOCDetails, DOCPayments and DOCSerials all carry _tillno, _TXTP, _co, _branch and
     * _docno as their shared columns. None of the four scripts creates an index, so every lookup
     * in these tables is a full scan.
     */
    public static final String TABLE_DOCHeader = "DOCHeader";

    public static final String TABLE_DOCDetails = "DOCDetails";

    /**
     * DOCPayments holds payment lines numbered by _LINENO, with cheque, card, voucher and _CC
     * columns side by side in one row.
     */
    public static final String TABLE_DOCPayments = "DOCPayments";

    public static final String TABLE_DOCSerials = "DOCSerials";

    /**
     * TempSerials and TempPayments are created with the same columns as DOCSerials and
     * DOCPayments, so a row can be copied between a temp table and its DOC counterpart column for
     * column. Keep the two scripts of each pair in step.
     */
    public static final String TABLE_TempSerials = "TempSerials";
    public static final String TABLE_TempPayments = "TempPayments";

    /**
     * TAKE_DEBDISPHDR and TAKE_DEBDISPDET share _co, _branch, _ACCOUNT, _TXTP, _docno and an
     * integer COLUMN_DISPATCHNO. Neither table has an index or a constraint linking it to the
     * other.
     */
    public static final String TABLE_DEBDISPHDR = "TAKE_DEBDISPHDR";
    public static final String TABLE_DEBDISPDET = "TAKE_DEBDISPDET";

    /**
     * SVMTechMaster, from DATABASE_SVM_TECHMASTER, is indexed both by COLUMN_TechCode and by
     * COLUMN_GenesisUserCode together with _co and _branch.
     */
    public static final String TABLE_SVM_TECHMASTER = "SVMTechMaster";

    //Tables Column Names.....
    public static final String COLUMN_RECID = "_recid";

    /**
     * Column values come in two styles. Most carry a leading underscore, but this group and others
     * like it use the constant's own name as the value, so the table column is literally called
     * COLUMN_CREATEMACID. The four create audit columns appear only in STK_GRV_HEAD.
     */
    public static final String COLUMN_CREATEMACID = "COLUMN_CREATEMACID";
    public static final String COLUMN_CREATEUSER = "COLUMN_CREATEUSER";
    public static final String COLUMN_CREATETIME = "COLUMN_CREATETIME";
    public static final String COLUMN_CREATEDATE = "COLUMN_CREATEDATE";
    /**
     * The columns from _DCURR to _DOVER are FLOAT and appear only in DOCHeader and ORDHeader.
     */
    public static final String COLUMN_DCURR = "_DCURR";
    public static final String COLUMN_D030 = "_D030";
    public static final String COLUMN_D060 = "_D060";
    public static final String COLUMN_D090 = "_D090";
    public static final String COLUMN_D120 = "_D120";
    public static final String COLUMN_D150 = "_D150";
    public static final String COLUMN_D180 = "_D180";
    public static final String COLUMN_DOVER = "_DOVER";
    public static final String COLUMN_DUEDATE = "COLUMN_DUEDATE";
    public static final String COLUMN_DIMENSIONS = "_DIMENSIONS";
    public static final String COLUMN_DEFWH = "COLUMN_DEFWH";
    public static final String COLUMN_DEFTILLNO = "COLUMN_DEFTILLNO";
    /**
     * _DETAILLINES is INT in DOCHeader, ORDHeader, PurOrdHdr, STK_GRV_HEAD and TAKE_DEBDISPHDR, so
     * a line count stored there compares and sorts as a number.
     */
    public static final String COLUMN_DETAILLINES = "_DETAILLINES";
    public static final String COLUMN_MAXQTY = "_MAXQTY";
    public static final String COLUMN_MinQty = "_MinQty";
    public static final String COLUMN_URL = "_URL";
    /**
     * COLUMN_DESCRIPTION is the literally named column of MRJFormLink, SysComboHdr, SysComboPrices
     * and SysVariantHdr. COLUMN_DESC is the _Desc column of SysTAX and SysTxTp. Item descriptions
     * use _DESCRIPTION1 and _DESCRIPTION2 instead.
     */
    public static final String COLUMN_DESCRIPTION = "COLUMN_DESCRIPTION";
    public static final String COLUMN_DESC = "_Desc";
    /**
     * COLUMN_AppID, COLUMN_AppType and COLUMN_CUSTID are literally named VARCHAR(10) columns of
     * Profiles.
     */
    public static final String COLUMN_AppID = "COLUMN_AppID";
    public static final String COLUMN_AppType = "COLUMN_AppType";
    /**
     * COLUMN_Onhand2 is a VARCHAR(20) column of STKDocDet, unlike _ONHAND, which is a float. Its
     * values therefore compare as text, and a numeric test against it needs a CAST.
     */
    public static final String COLUMN_Onhand2 = "COLUMN_Onhand2";
    public static final String COLUMN_CUSTID = "COLUMN_CUSTID";
    /**
     * The _CC columns exist only in DOCPayments and TempPayments. All of them are VARCHAR(50)
     * except _CCTxanID, which is INT.
     */
    public static final String COLUMN_CCEMVTVR = "_CCEMVTVR";
    public static final String COLUMN_CCEMVTSI = "_CCEMVTSI";
    public static final String COLUMN_CCEMVTC = "_CCEMVTC";
    public static final String COLUMN_CCEMVAID = "_CCEMVAID";
    public static final String COLUMN_CCEMVAppLabel = "_CCEMVAppLabel";
    public static final String COLUMN_CCPinStatement = "_CCPinStatement";
    public static final String COLUMN_CCPOSEntry = "_CCPOSEntry";
    public static final String COLUMN_CCUUID = "_CCUUID";
    public static final String COLUMN_CCMerchantRef = "_CCMerchantRef";
    public static final String COLUMN_CCMerchantID = "_CCMerchantID";
    public static final String COLUMN_CCRRN = "_CCRRN";
    public static final String COLUMN_CCAuthID = "_CCAuthID";
    public static final String COLUMN_CCAcceptorID = "_CCAcceptorID";
    public static final String COLUMN_CCSessionID = "_CCSessionID";
    public static final String COLUMN_CCTerminalID = "_CCTerminalID";
    public static final String COLUMN_CCTxanID = "_CCTxanID";

    public static final String COLUMN_Reprint = "_Reprint";
    /**
     * _BARCODE lengths vary by table, from VARCHAR(10) in STK_GRV_DET to VARCHAR(100) in
     * BLUEVOUCHERPINS. SQLite does not enforce VARCHAR lengths, so a longer barcode is stored
     * whole in each table.
     */
    public static final String COLUMN_BARCODE = "_BARCODE";
    public static final String COLUMN_DEFSELLINCL = "COLUMN_DEFSELLINCL";
    public static final String COLUMN_DEFSELLEXCL = "COLUMN_DEFSELLEXCL";
    /**
     * The _Link quantity columns are FLOAT and appear only in PurOrdDet. They sit beside the
     * unprefixed _FREEQTY, _RECVQTY, _RECFREEQTY, _BALFREEQTY and _BALANCEQTY, and the schema
     * computes none of them from the others.
     */
    public static final String COLUMN_LinkBalFreeQty = "_LinkBalFreeQty";
    public static final String COLUMN_LinkBalQty = "_LinkBalQty";
    public static final String COLUMN_LinkFreeQty = "_LinkFreeQty";
    public static final String COLUMN_LinkRecvFreeQty = "_LinkRecvFreeQty";
    public static final String COLUMN_LinkRecvQty = "_LinkRecvQty";


    public static final String COLUMN_ForeignBuyCost = "_ForeignBuyCost";
    public static final String COLUMN_ForeignCCY = "_ForeignCCY";

    /**
     * _BlockSaleGroup, _AllowSaleGroup and _GroupType belong to SysUserGroup. The two flags are
     * declared VARCHAR(1), which SQLite treats as text of any length, so a value such as Yes is
     * accepted as readily as Y.
     */
    public static final String COLUMN_BlockSaleGroup = "_BlockSaleGroup" ;
    public static final String COLUMN_AllowSaleGroup = "_AllowSaleGroup";
    public static final String COLUMN_GroupType = "_GroupType";
    public static final String COLUMN_ScalePrice = "_ScalePrice";
    public static final String COLUMN_DropSafe = "_DropSafe";
    public static final String COLUMN_DispatchWH = "_DispatchWH";
    public static final String COLUMN_DispatchBox = "_DispatchBox";
    public static final String COLUMN_AllowReturns = "_AllowReturns";
    /**
     * _name appears in many tables with different declared sizes, from VARCHAR(10) in SysSalesRep
     * to VARCHAR(100) in the TAKE_DEBDISP tables. SQLite ignores those sizes, so any limit on name
     * length must be applied before the row is written.
     */
    public static final String COLUMN_NAME = "_name";
    public static final String COLUMN_SCTemplate = "_SCTemplate";
    public static final String COLUMN_FieldCode = "_FieldCode";
    public static final String COLUMN_ProductionDate = "_ProductionDate";
    public static final String COLUMN_BestBeforeCode = "_BestBeforeCode";
    public static final String COLUMN_SellByDays = "_SellByDays";
    public static final String COLUMN_WH = "_WH";
    public static final String COLUMN_BATCHNO = "_BATCHNO";
    public static final String COLUMN_ScanQty = "_ScanQty";
    public static final String COLUMN_ScanLinkQty = "_ScanLinkQty";
    /**
     * _usercode and _usergroup key SysUser and SysUserGroup. They also appear in SysProperties
     * next to _paramNO and _modcode.
     */
    public static final String COLUMN_USERCODE = "_usercode";
    public static final String COLUMN_USERGROUP = "_usergroup";
    public static final String COLUMN_SCANUSER = "_SCANUSER";
    public static final String COLUMN_Online = "_ONLINE";
    public static final String COLUMN_OnlineAccount = "_OnlineAccount";
    /**
     * The _DTODATE, _DTOTIME, _DTOUSER and _DTOMACID columns recur on many tables as text. Dates
     * and times stored as text compare character by character, so ordering by them is
     * chronological only when every value uses one fixed-width, year-first format.
     */
    public static final String COLUMN_DTOTIME = "_DTOTIME";
    public static final String COLUMN_DTOMACID = "_DTOMACID";
    public static final String COLUMN_SCANDATE = "_SCANDATE";
    public static final String COLUMN_SCANTIME = "_SCANTIME";
    /**
     * _parent is an INTEGER column of STKDocDet only. The schema declares no foreign key, so a
     * value here is not checked against any other table.
     */
    public static final String COLUMN_PARENT = "_parent";
    public static final String COLUMN_TENDERED = "_TENDERED";
    public static final String COLUMN_CREDITNOTEREASON ="_CREDITNOTEREASON";
    /**
     * _QTYINVOICE, _QTYRETURNED and _QTYBALANCE are FLOAT columns in DOCDetails and ORDDetails.
     * Each is stored separately, so the database does not compute the balance from the other two;
     * whatever writes a row must keep all three consistent.
     */
    public static final String COLUMN_QTYINVOICE = "_QTYINVOICE";
    public static final String COLUMN_QTYRETURNED = "_QTYRETURNED";
    public static final String COLUMN_QTYBALANCE = "_QTYBALANCE";
    public static final String COLUMN_BASEDOCAMNT = "_BASEDOCAMNT";
    public static final String COLUMN_BASEDOCBAL = "_BASEDOCBAL";
    public static final String COLUMN_BASEPAYAMNT = "_BASEPAYAMNT";
    public static final String COLUMN_BASEPAYDISC = "_BASEPAYDISC";
    /**
     * _DRCR is text in every table that declares it: VARCHAR(10) in SysTxTp and VARCHAR(50) in the
     * document tables.
     */
    public static final String COLUMN_DRCR = "_DRCR";
    public static final String COLUMN_APPROVEDATE = "_APPROVEDATE";
    public static final String COLUMN_APPROVED = "_APPROVED";
    public static final String COLUMN_APPROCEDUSER = "_APPROCEDUSER";
    /**
     * _AP is INT in DOCHeader, DOCDetails, ORDHeader, ORDDetails and STK_GRV_HEAD, but VARCHAR(20)
     * in STKDocHdr. A value of 1 written to STKDocHdr is therefore stored as the text '1' and
     * compares as text there.
     */
    public static final String COLUMN_AP = "_AP";
    public static final String COLUMN_FREEQTY = "_FREEQTY";
    public static final String COLUMN_RECVQTY = "_RECVQTY";
    public static final String COLUMN_RECFREEQTY = "_RECFREEQTY";
    public static final String COLUMN_BALFREEQTY = "_BALFREEQTY";
    public static final String COLUMN_BALANCEQTY = "_BALANCEQTY";
    public static final String COLUMN_AUTHCODE = "_AUTHCODE";
    public static final String COLUMN_VERSION = "_VERSION";
    public static final String COLUMN_REBATEAvgExcl = "_REBATEAvgExcl";
    public static final String COLUMN_REBATELASTEXCL = "_REBATELASTEXCL";
    /**
     * From here to _MiscGP the constants name the item columns of my_stock. These mix
     * one-character text flags, INT pack counts, and FLOAT costs and dimensions.
     */
    public static final String COLUMN_PackCase = "_PackCase";
    public static final String COLUMN_CasePall = "_CasePall";
    public static final String COLUMN_ItemLength = "_ItemLength";
    public static final String COLUMN_ItemBreadth = "_ItemBreadth";
    public static final String COLUMN_ItemHeight = "_ItemHeight";
    public static final String COLUMN_KitFunction = "_KitFunction";
    public static final String COLUMN_SubDept = "_SubDept";
    public static final String COLUMN_SeasonCode = "_SeasonCode";
    public static final String COLUMN_ChangeSelling = "_ChangeSelling";
    public static final String COLUMN_StockID = "_StockID";
    public static final String COLUMN_Variant = "_Variant";
    public static final String COLUMN_Category1 = "_Category1";
    public static final String COLUMN_SUPPCODE = "_SUPPCODE";
    public static final String COLUMN_LinkedSerial = "_LinkedSerial";
    /**
     * _SERIALTRACK is text: VARCHAR(10) in my_stock and VARCHAR(50) in the document and purchase
     * tables. _SERIALCOUNT is INT in DOCDetails and ORDDetails.
     */
    public static final String COLUMN_SERIALTRACK = "_SERIALTRACK";
    public static final String COLUMN_SERIALCOUNT = "_SERIALCOUNT";
    public static final String COLUMN_ScaleItem = "_ScaleItem";
    public static final String COLUMN_ScaleType = "_ScaleType";
    public static final String COLUMN_Binlocation = "_Binlocation";
    public static final String COLUMN_PurchaseItem = "_PurchaseItem";
    public static final String COLUMN_SaleItem = "_SaleItem";
    public static final String COLUMN_InventoryItem = "_InventoryItem";
    public static final String COLUMN_ManPrice = "_ManPrice";
    public static final String COLUMN_ManQty = "_ManQty";
    public static final String COLUMN_PrintLabel = "_PrintLabel";
    public static final String COLUMN_Food = "_Food";
    public static final String COLUMN_Descriptions = "_Descriptions";
    public static final String COLUMN_KVI = "_KVI";
    public static final String COLUMN_DivertCode = "_DivertCode";
    /**
     * COLUMN_Status (_Status) and COLUMN_STATUS (_STATUS) differ only in case. SQLite matches
     * column names case-insensitively, so both constants reach the same column in any table.
     * my_stock declares it as _Status, and the other tables as _STATUS.
     */
    public static final String COLUMN_Status = "_Status";
    public static final String COLUMN_Manufacturer = "_Manufacturer";
    public static final String COLUMN_GLSalesAcc = "_GLSalesAcc";
    public static final String COLUMN_GLExpenseAcc = "_GLExpenseAcc";
    public static final String COLUMN_KitPrint = "_KitPrint";
    public static final String COLUMN_KitBuildPer = "_KitBuildPer";
    public static final String COLUMN_TDSS = "_TDSS";
    public static final String COLUMN_SellBelowCost = "_SellBelowCost";
    public static final String COLUMN_SalesCostExcl = "_SalesCostExcl";
    public static final String COLUMN_SalesIncl = "_SalesIncl";
    public static final String COLUMN_SalesProfit = "_SalesProfit";
    public static final String COLUMN_SalesRebate = "_SalesRebate";
    public static final String COLUMN_Description3 = "_Description3";
    public static final String COLUMN_DefaultGP = "_DefaultGP";
    public static final String COLUMN_KitCostDesc1 = "_KitCostDesc1";
    public static final String COLUMN_KitCostDesc2 = "_KitCostDesc2";
    public static final String COLUMN_KitCostDesc3 = "_KitCostDesc3";
    public static final String COLUMN_KitCost1 = "_KitCost1";
    public static final String COLUMN_KitCost2 = "_KitCost2";
    public static final String COLUMN_KitCost3 = "_KitCost3";
    public static final String COLUMN_KitWastePerc = "_KitWastePerc";
    public static final String COLUMN_BinlocMax = "_BinlocMax";
    public static final String COLUMN_BinlocRate = "_BinlocRate";
    public static final String COLUMN_GLPostGroup = "_GLPostGroup";
    public static final String COLUMN_AvgSalesQty = "_AvgSalesQty";
    public static final String COLUMN_KitWeightTol = "_KitWeightTol";
    public static final String COLUMN_FabricItem = "_FabricItem";
    public static final String COLUMN_TileItem = "_TileItem";
    public static final String COLUMN_WeightedItem = "_WeightedItem";
    public static final String COLUMN_PalletItem = "_PalletItem";
    public static final String COLUMN_SplitCodeItem = "_SplitCodeItem";
    public static final String COLUMN_TareWeight = "_TareWeight";
    public static final String COLUMN_UNIPin = "_UNIPin";
    public static final String COLUMN_KitCostFactor = "_KitCostFactor";
    public static final String COLUMN_DispatchItem = "_DispatchItem";
    public static final String COLUMN_ReportingItem = "_ReportingItem";
    public static final String COLUMN_DCItem = "_DCItem";
    public static final String COLUMN_CustomsGroup = "_CustomsGroup";
    public static final String COLUMN_CustomsRate = "_CustomsRate";
    public static final String COLUMN_DefaultWH = "_DefaultWH";
    public static final String COLUMN_ReOrderType = "_ReOrderType";
    public static final String COLUMN_MiscGP = "_MiscGP";

    /**
     * COLUMN_REF, COLUMN_Ref and COLUMN_REFERENCE name three different columns. COLUMN_REF is the
     * literally named column of STKDocHdr, _Ref is an INT in BLUEVOUCHERPINS, and _REFERENCE is
     * text in DOCHeader, ORDHeader, PurOrdHdr and BLUEVOUCHERPINS.
     */
    public static final String COLUMN_REF = "COLUMN_REF";
    /**
     * COLUMN_FROMDATE and COLUMN_TODATE are VARCHAR(10) in SysComboHdr and SysVariantHdr, so range
     * checks against them compare text. Such checks follow calendar order only if every value is
     * written in one fixed-width, year-first format.
     */
    public static final String COLUMN_FROMDATE = "COLUMN_FROMDATE";
    public static final String COLUMN_FROM_BRANCH = "COLUMN_FROM_BRANCH";
    public static final String COLUMN_TO_BRANCH = "COLUMN_TO_BRANCH";
    public static final String COLUMN_FROM_WH = "COLUMN_FROM_WH";
    public static final String COLUMN_TO_WH = "COLUMN_TO_WH";
    public static final String COLUMN_TRANSDATE = "COLUMN_TRANSDATE";
    public static final String COLUMN_FROM_BRANCH_DESC = "COLUMN_FROM_BRANCH_DESC";
    public static final String COLUMN_TO_BRANCH_DESC = "COLUMN_TO_BRANCH_DESC";
    public static final String COLUMN_FROM_WH_DESC = "COLUMN_FROM_WH_DESC";
    public static final String COLUMN_TO_WH_DESC = "COLUMN_TO_WH_DESC";
    public static final String COLUMN_PrintPrice = "COLUMN_PrintPrice";
    public static final String COLUMN_StockTake = "COLUMN_StockTake";
    public static final String COLUMN_BaseTxTp = "COLUMN_BaseTxTp";
    public static final String COLUMN_BaseDoc = "COLUMN_BaseDoc";
    public static final String COLUMN_AdjReason = "COLUMN_AdjReason";
    public static final String COLUMN_TileBatchTrack = "COLUMN_TileBatchTrack";
    public static final String COLUMN_SizeItem = "COLUMN_SizeItem";
    public static final String COLUMN_TENDERDESC = "_TENDERDESC";
    public static final String COLUMN_QtyDecimal = "_QtyDecimal";
    public static final String COLUMN_CostDecimal = "_CostDecimal";
    public static final String COLUMN_SellDecimal = "_SellDecimal";
    public static final String COLUMN_PRICECODE ="_PRICECODE";
    public static final String COLUMN_InUse = "_InUse";

    public static final String COLUMN_SALESREP = "_SALESREP";
    public static final String COLUMN_TRANSFERS = "_TRANSFERS";
    public static final String COLUMN_ROUNDINGDOWN = "_ROUNDINGDOWN";
    public static final String COLUMN_ROUNDINGUP = "_ROUNDINGUP";
    public static final String COLUMN_VATINDICATOR = "_VATINDICATOR";
    public static final String COLUMN_DOCDISCOUNT = "_DOCDISCOUNT";
    public static final String COLUMN_DOCTOTALEXCL = "_DOCTOTALEXCL";
    public static final String COLUMN_TOTALEXCL = "_TOTALEXCL";
    public static final String COLUMN_GRVTOTALEXCL = "_GRVTOTALEXCL";
    public static final String COLUMN_DOCTOTALINCL = "_DOCTOTALINCL";
    /**
     * The value is _INVTOTA, which is not a spelling of the constant's name. It must stay that
     * way, because the DATABASE_GRV_HEAD script creates the column under exactly that name.
     */
    public static final String COLUMN_INVTOTAL = "_INVTOTA";
    public static final String COLUMN_TOTALINCL = "_TOTALINCL";
    public static final String COLUMN_REBAMNT = "_REBAMNT";
    /**
     * _Rate is FLOAT in both SysTAX and STK_GRV_HEAD.
     */
    public static final String COLUMN_RATE = "_Rate";
    public static final String COLUMN_DELIVERYMETHOD = "_DELIVERYMETHOD";
    public static final String COLUMN_DELIVERYDATE = "_DELIVERYDATE";
    public static final String COLUMN_DOCTAX = "_DOCTAX";
    public static final String COLUMN_TOTALVAT = "_TOTALVAT";
    public static final String COLUMN_GRVTAX = "_GRVTAX";
    public static final String COLUMN_VATCODE = "_VATCODE";
    public static final String COLUMN_VATRATE = "_VATRATE";
    /**
     * COLUMN_TAXINDICATOR exists only in STK_GRV_HEAD. The document, order and purchase tables use
     * _VATINDICATOR instead.
     */
    public static final String COLUMN_TAXINDICATOR = "COLUMN_TAXINDICATOR";
    public static final String COLUMN_TOTALEXEMPT = "_TOTALEXEMPT";
    public static final String COLUMN_TOTALTAXABLE = "_TOTALTAXABLE";
    public static final String COLUMN_Ref = "_Ref";
    public static final String COLUMN_ReferenceID = "_ReferenceID";
    public static final String COLUMN_TXTP = "_TXTP";
    public static final String COLUMN_TenderForm = "_TenderForm";
    /**
     * The _param columns serve SysParam and SysProperties. _paramNO is INTEGER, but _paramValue is
     * text in both tables, so numeric settings come back as strings and the reader must convert
     * them.
     */
    public final static String COLUMN_PARAM_TYPE = "_paramType";
    public final static String COLUMN_PARAM_NAME = "_paramName";
    public final static String COLUMN_PARAM_NO = "_paramNO";
    public final static String COLUMN_PARAM_VALUE = "_paramValue";
    /**
     * _accessNO and _accessOption are the SysAccess columns besides _co, _branch and _modcode.
     * _accessNO is INTEGER, and idx_SysAccess2 indexes it on its own.
     */
    public final static String COLUMN_ACCESS_NO = "_accessNO";
    public final static String COLUMN_ACCESS_NAME = "_accessName";
    public final static String COLUMN_ACCESS_OPTION = "_accessOption";
    public final static String COLUMN_ACCESS_SORT = "_accessSort";

    public final static String COLUMN_BRANCHES = "_BRANCHES";
    /**
     * COLUMN_GRVSTATUS and the COLUMN_AUTH date, time, user and machine columns are literally
     * named VARCHAR(100) columns of STK_GRV_HEAD. COLUMN_AUTHUSER also appears in TAKE_DEBDISPHDR.
     */
    public final static String COLUMN_GRVSTATUS = "COLUMN_GRVSTATUS";
    public final static String COLUMN_INVDATE = "COLUMN_INVDATE";
    public final static String COLUMN_POSTDATE = "COLUMN_POSTDATE";
    public final static String COLUMN_AUTHMACID = "COLUMN_AUTHMACID";
    public final static String COLUMN_AUTHTIME = "COLUMN_AUTHTIME";
    public final static String COLUMN_AUTHDATE = "COLUMN_AUTHDATE";
    public final static String COLUMN_AUTHUSER = "COLUMN_AUTHUSER";
    /**
     * COLUMN_DISPATCHNO and COLUMN_IBTNO are INT in the TAKE_DEBDISP tables. _DISPATCHQTY is FLOAT
     * in TAKE_DEBDISPDET, DOCDetails and ORDDetails.
     */
    public final static String COLUMN_DISPATCHNO = "COLUMN_DISPATCHNO";
    public final static String COLUMN_DISPATCHQTY = "_DISPATCHQTY";
    public final static String COLUMN_DISPDATE = "COLUMN_DISPDATE";
    public final static String COLUMN_DISPTIME = "COLUMN_DISPTIME";
    public final static String COLUMN_IBTNO = "COLUMN_IBTNO";


    /**
     * _AVGWEEKSALE is FLOAT in DOCDetails and ORDDetails. _AVGCOSTEXCL and _AVGCOSTINCL are float
     * in every table that declares them, which includes my_stock, STKDocDet, the document tables,
     * PurOrdDet and SysContactDet.
     */
    public static final String COLUMN_AVGWEEKSALE = "_AVGWEEKSALE";
    public static final String COLUMN_AVGCOSTEXCL = "_AVGCOSTEXCL";
    public static final String COLUMN_LASTCOSTEXCL = "_LASTCOSTEXCL";
    public static final String COLUMN_AVGCOSTINCL = "_AVGCOSTINCL";
    public static final String COLUMN_COSTEXCL = "_COSTEXCL";
    public static final String COLUMN_SUGGORDEXCL = "_SUGGORDEXCL";
    public static final String COLUMN_SUGGEXCL = "_SUGGEXCL";
    public static final String COLUMN_TOTALWEIGHT = "_TOTALWEIGHT";
    public static final String COLUMN_TOTALUNITS = "_TOTALUNITS";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_VOUCHERS = "_VOUCHERS";
    public static final String COLUMN_CHEQNO = "_CHEQNO";
    public static final String COLUMN_CHEQDATE = "_CHEQDATE";
    public static final String COLUMN_DTOUSER = "_DTOUSER";
    public static final String COLUMN_DTODATE = "_DTODATE";
    public static final String COLUMN_REFERENCE = "_REFERENCE";
    public static final String COLUMN_REWARD_CODE = "COLUMN_REWARD_CODE";
    public static final String COLUMN_DEFSALESREP = "COLUMN_DEFSALESREP";
    public static final String COLUMN_DEFBRANCH = "COLUMN_DEFBRANCH";
    public static final String COLUMN_SBO_TIMESTAMP = "_SBO_TIMESTAMP";
    public static final String COLUMN_EMAIL = "_EMAIL";
    /**
     * _co appears with _branch in most tables and leads many of their indexes. SysWH, SysTAX,
     * SysTxTp, Settings, the two MRJ tables, SysVariantDet, TAKE_STOCK_FILE, POSVIPRewardDet,
     * SysUser and SysUserGroup have no _co column.
     */
    public static final String COLUMN_CO = "_co";
    /**
     * _CPRNO and COLUMN_CPRTYPE are both VARCHAR(10) in SysContactDet and SysContactSuppliers.
     */
    public static final String COLUMN_CPRNO = "_CPRNO";
    public static final String COLUMN_CPRTYPE = "COLUMN_CPRTYPE";
    /**
     * _FROMQTY and _TOQTY are FLOAT bounds in SysContactDet, SysVariantDet and POSVIPRewardDet.
     * Whether a quantity equal to a bound falls inside the band is decided by the queries, not by
     * the schema.
     */
    public static final String COLUMN_FROMQTY = "_FROMQTY";
    public static final String COLUMN_TOQTY = "_TOQTY";
    public static final String COLUMN_STATUS = "_STATUS";
    public static final String COLUMN_DISCOUNTPERC = "_DISCOUNTPERC";
    public static final String COLUMN_ALLOWDISCOUNT = "_ALLOWDISCOUNT";
    public static final String COLUMN_MANDISCOUNT = "_MANDISCOUNT";
    public static final String COLUMN_PRICEINCL = "_PRICEINCL";
    public static final String COLUMN_PRICEEXCL = "_PRICEEXCL";
    public static final String COLUMN_MANTOTAL = "_MANTOTAL";
    public static final String COLUMN_MANVAT = "_MANVAT";
    public static final String COLUMN_MANPROFIT= "_MANPROFIT";
    public static final String COLUMN_FINALTOTAL= "_FINALTOTAL";
    public static final String COLUMN_TOTALDISCOUNT= "_TOTALDISCOUNT";
    public static final String COLUMN_SUPERVISOR="_SUPERVISOR";
    /**
     * _SplitCode, _SplitQty and _SplitUnits are INT in DOCDetails and ORDDetails, which gives them
     * INTEGER affinity. A whole value such as 3.0 is stored as the integer 3, but 2.5 cannot be
     * converted without loss and stays a real number.
     */
    public static final String COLUMN_SplitCode="_SplitCode";
    public static final String COLUMN_SplitQty="_SplitQty";
    public static final String COLUMN_SplitUnits="_SplitUnits";
    public static final String COLUMN_SplitPriceExcl="_SplitPriceExcl";
    public static final String COLUMN_SplitPriceIncl="_SplitPriceIncl";


    public static final String COLUMN_PickQty="_PickQty";
    public static final String COLUMN_PickBox="_PickBox";

    public static final String COLUMN_FREELINKCODE= "_FREELINKCODE";
    public static final String COLUMN_FREEDESCRIPTION01="_FREEDESCRIPTION01";
    public static final String COLUMN_FREESTOCKIND="_FREESTOCKIND";
    /**
     * In DOCDetails and ORDDetails, _BASETYPE and _BASEREF are text and _BASELINE is an INT.
     * _BASEREF also appears in DOCHeader, ORDHeader, PurOrdHdr and STKDocHdr. No foreign key
     * requires these columns to point at an existing row.
     */
    public static final String COLUMN_BASETYPE= "_BASETYPE";
    public static final String COLUMN_BASEREF="_BASEREF";
    public static final String COLUMN_BASELINE= "_BASELINE";
    /**
     * COLUMN_TOBRANCH and COLUMN_FROMBRANCH, with no underscore inside the name, are columns of
     * TAKE_DEBDISPHDR. COLUMN_TO_BRANCH and COLUMN_FROM_BRANCH are separate columns of STKDocHdr,
     * so the two pairs of constants are not interchangeable.
     */
    public static final String COLUMN_TOBRANCH="COLUMN_TOBRANCH";
    public static final String COLUMN_PROMOTIONTYPE= "_PROMOTIONTYPE";
    public static final String COLUMN_PROMOTIONCODE="_PROMOTIONCODE";
    /**
     * _TILESIZE and _TILEGRADE are VARCHAR(1) in my_stock but VARCHAR(50) in DOCDetails and
     * ORDDetails. _NOOFBOX is INT in those detail tables but FLOAT in TAKE_DEBDISPDET. _SQMBOX is
     * float in most tables but VARCHAR(20) in STKDocDet.
     */
    public static final String COLUMN_TILESIZE= "_TILESIZE";
    public static final String COLUMN_TILEGRADE="_TILEGRADE";
    public static final String COLUMN_NOOFBOX= "_NOOFBOX";
    public static final String COLUMN_SQMBOX= "_SQMBOX";
    public static final String COLUMN_DISCOUNTVALUE="_DISCOUNTVALUE";
    public static final String COLUMN_DISCOUNTTYPE="_DISCOUNTTYPE";
    public static final String COLUMN_LINEDISCOUNT="_LINEDISCOUNT";
    public static final String COLUMN_PROMOTION="_PROMOTION";
    public static final String COLUMN_OLDPRICE= "_OLDPRICE";
    public static final String COLUMN_NOTES="_NOTES";

    /**
     * _STOCKCODE and _LINKCODE appear together across the stock, barcode, document, purchase, GRV,
     * promotion and history tables. A composite index helps a stock-code lookup only if the query
     * also fixes every column placed before _STOCKCODE in it; idx_my_stock4, for example, needs
     * _co and _branch as well.
     */
    public static final String COLUMN_STOCKCODE= "_STOCKCODE";
    public static final String COLUMN_LINKCODE= "_LINKCODE";
    public static final String COLUMN_LINKQTY = "_LINKQTY";
    /**
     * _QUANTITY is float in every table that declares it, so fractional quantities such as 0.25
     * are kept, and an integer written as 3 is stored as 3.0.
     */
    public static final String COLUMN_QUANTITY= "_QUANTITY";
    public static final String COLUMN_SINGLES ="_SINGLES";
    public static final String COLUMN_UNITS ="_UNITS";
    public static final String COLUMN_PALLETS= "_PALLETS";
    public static final String COLUMN_CASES="_CASES";
    public static final String COLUMN_DESCRIPTION1 = "_DESCRIPTION1";
    public static final String COLUMN_DESCRIPTION2 = "_DESCRIPTION2";
    public static final String COLUMN_PRICE = "_PRICE";
    public static final String COLUMN_COSTINCL = "_COSTINCL";
    public static final String COLUMN_INDICATORS="_INDICATORS";
    public static final String COLUMN_PURCHASEORDER= "_PURCHASEORDER";
    public static final String COLUMN_SUBACCOUNT= "_SUBACCOUNT";
    public static final String COLUMN_PROFIT = "_PROFIT";
    /**
     * The line totals and _LINEVAT are plain stored FLOAT columns, and the schema has no computed
     * columns. A total therefore keeps the value it was written with until the row is updated,
     * even if price or quantity change.
     */
    public static final String COLUMN_LINETOTAL = "_LINETOTAL";
    public static final String COLUMN_LINETOTALEXCL= "_LINETOTALEXCL";
    public static final String COLUMN_LINETOTALINCL= "_LINETOTALINCL";
    public static final String COLUMN_TOTALLINEDISC="_TOTALLINEDISC";
    public static final String COLUMN_TOTALREBAMNT="_TOTALREBAMNT";
    public static final String COLUMN_TOTALCOSTEXCL= "_TOTALCOSTEXCL";
    /**
     * COLUMN_TOTCOSTEXCL and COLUMN_TOTCOSTINCL are literally named columns of SysComboPrices
     * only. The document and purchase tables use _TOTALCOSTEXCL and _TOTALCOSTINCL, so the two
     * pairs of constants reach different columns.
     */
    public static final String COLUMN_TOTCOSTEXCL= "COLUMN_TOTCOSTEXCL";
    public static final String COLUMN_TOTALCOSTINCL = "_TOTALCOSTINCL";
    public static final String COLUMN_TOTCOSTINCL = "COLUMN_TOTCOSTINCL";
    /**
     * COLUMN_EXCL and COLUMN_INCL are float columns of STKDocDet only.
     */
    public static final String COLUMN_EXCL = "COLUMN_EXCL";
    public static final String COLUMN_INCL= "COLUMN_INCL";
    public static final String COLUMN_LINEVAT = "_LINEVAT";
    public static final String COLUMN_Supervisor2= "_Supervisor2";
    /**
     * COLUMN_TILEITEM and COLUMN_TileItem are different columns. COLUMN_TILEITEM is VARCHAR(20) in
     * TAKE_DEBDISPDET, while _TileItem is VARCHAR(1) in my_stock and VARCHAR(2) in STKDocDet.
     * Case-insensitive matching does not merge them, because the names differ in more than case.
     */
    public static final String COLUMN_TILEITEM= "COLUMN_TILEITEM";
    /**
     * _SourceBranch and _SOURCEBRANCH, the value of COLUMN_SOURCEBRANCH, differ only in case and
     * so name the same column. DOCDetails, DOCHeader and the ORD tables use the first spelling,
     * and the payment tables the second.
     */
    public static final String COLUMN_SourceBranch= "_SourceBranch";
    public static final String COLUMN_RebAvgAmnt= "_RebAvgAmnt";
    public static final String COLUMN_EODDATE= "_EODDATE";
    public static final String COLUMN_BasePrice= "_BasePrice";
    public static final String COLUMN_BasePriceCode= "_BasePriceCode";
    public static final String COLUMN_PriceChange= "_PriceChange";
    public static final String COLUMN_SaleGroup= "_SaleGroup";
    public static final String COLUMN_DispatchBranch= "_DispatchBranch";
    public static final String COLUMN_LoyaltyPnts= "_LoyaltyPnts";
    public static final String COLUMN_TERMCODE= "_TERMCODE";
    public static final String COLUMN_ORDCARDNO= "_ORDCARDNO";
    public static final String COLUMN_GRVNO= "_GRVNO";
    public static final String COLUMN_ApprovedUser= "_ApprovedUser";
    /**
     * COLUMN_WHNAME, COLUMN_BRNAME and COLUMN_CONAME are VARCHAR(100) columns of TAKE_DEBDISPHDR
     * that store names next to the codes.
     */
    public static final String COLUMN_WHNAME= "COLUMN_WHNAME";
    public static final String COLUMN_BRNAME= "COLUMN_BRNAME";
    public static final String COLUMN_CONAME= "COLUMN_CONAME";

    /**
     * The four _TENDERAMOUNT columns sit beside _CASH, _CHEQUES, _CREDITCARDS, _VOUCHERS,
     * _TRANSFERS, _TENDERED and _TENDERCHANGE in DOCHeader and ORDHeader, all FLOAT. The schema
     * does not require these amounts to add up, so any balance check belongs to the code that
     * writes the header.
     */
    public static final String COLUMN_TENDERAMOUNT1= "_TENDERAMOUNT1";
    public static final String COLUMN_TENDERAMOUNT2= "_TENDERAMOUNT2";
    public static final String COLUMN_TENDERAMOUNT3= "_TENDERAMOUNT3";
    public static final String COLUMN_TENDERAMOUNT4= "_TENDERAMOUNT4";
    public static final String COLUMN_CASH= "_CASH";
    public static final String COLUMN_CHEQUES= "_CHEQUES";
    public static final String COLUMN_CREDITCARDS= "_CREDITCARDS";
    public static final String COLUMN_TENDERCHANGE= "_TENDERCHANGE";
    public static final String COLUMN_SUPPACC= "_SUPPACC";
    public static final String COLUMN_SERVERSTATUS= "_SERVERSTATUS";
    /**
     * Profiles keeps three sets of host, port, user, password and _DB_NAME columns, with the
     * prefixes COM, PRI and SEC. Each port is VARCHAR(5) text and must be parsed into a number
     * before it is used.
     */
    public static final String COLUMN_COM_DB_USER= "COLUMN_COM_DB_USER";
    public static final String COLUMN_COM_DB_PWD= "COLUMN_COM_DB_PWD";
    public static final String COLUMN_COM_DB_NAME= "COLUMN_COM_DB_NAME";
    public static final String COLUMN_COM_DB_PORT= "COLUMN_COM_DB_PORT";
    public static final String COLUMN_COM_DB_HOST= "COLUMN_COM_DB_HOST";
    public static final String COLUMN_PRI_DB_USER= "COLUMN_PRI_DB_USER";
    public static final String COLUMN_PRI_DB_PWD= "COLUMN_PRI_DB_PWD";
    public static final String COLUMN_PRI_DB_NAME= "COLUMN_PRI_DB_NAME";
    public static final String COLUMN_PRI_DB_PORT= "COLUMN_PRI_DB_PORT";
    public static final String COLUMN_PRI_DB_HOST= "COLUMN_PRI_DB_HOST";
    public static final String COLUMN_SEC_DB_USER= "COLUMN_SEC_DB_USER";
    public static final String COLUMN_SEC_DB_PWD= "COLUMN_SEC_DB_PWD";
    public static final String COLUMN_SEC_DB_NAME= "COLUMN_SEC_DB_NAME";
    public static final String COLUMN_SEC_DB_PORT= "COLUMN_SEC_DB_PORT";
    public static final String COLUMN_SEC_DB_HOST= "COLUMN_SEC_DB_HOST";
    public static final String COLUMN_LocalSRV= "COLUMN_LocalSRV";
    public static final String COLUMN_SrvType= "COLUMN_SrvType";
    /**
     * _TOTALPALETTES is the PurOrdDet column and _TOTALPALLETTES the PurOrdHdr column. Likewise,
     * DOCDetails has _PALETTES while DOCHeader has _PALLETS, so each table must be addressed with
     * its own spelling.
     */
    public static final String COLUMN_TOTALCASES= "_TOTALCASES";
    public static final String COLUMN_TOTALPALETTES= "_TOTALPALETTES";
    public static final String COLUMN_TOTALPALLETTES= "_TOTALPALLETTES";
    public static final String COLUMN_TOTALDIMENSION= "_TOTALDIMENSION";
    public static final String COLUMN_CompanyName= "COLUMN_CompanyName";
    public static final String COLUMN_Wallets="_Wallets";
    public static final String COLUMN_SUPERCARDNO="COLUMN_SUPERCARDNO";
    /**
     * The device columns _DeviceType through _Issuer are VARCHAR(50) columns of SysCardDevices, a
     * table with no index.
     */
    public static final String COLUMN_DeviceType ="_DeviceType";
    public static final String COLUMN_DeviceID="_DeviceID";
    public static final String COLUMN_BankName= "_BankName";
    public static final String COLUMN_HostAddress="_HostAddress";
    public static final String COLUMN_DefaultMACID="_DefaultMACID";
    public static final String COLUMN_DefaultTill="_DefaultTill";
    public static final String COLUMN_UniqueID="_UniqueID";
    public static final String COLUMN_Issuer="_Issuer";
    /**
     * _WEIGHT is declared FLOAT or float in every table that has it. The case of a type keyword
     * makes no difference to SQLite.
     */
    public static final String COLUMN_WEIGHT="_WEIGHT";

    public static final String COLUMN_ACCOUNT="_ACCOUNT";
    public static final String COLUMN_TRANDATE="_TRANDATE";
    public static final String COLUMN_STOCKTYPE="_STOCKTYPE";

    public static final String COLUMN_LINENO = "_LINENO";

    public static final String COLUMN_VATNUMBER = "_VATNUMBER";
    public static final String COLUMN_TELEPHONE = "_TELEPHONE";
    public static final String COLUMN_FAX = "_FAX" ;
    public static final String COLUMN_CONTACT = "_CONTACT";
    public static final String COLUMN_ADDRESS1= "_ADDRESS1";
    public static final String COLUMN_ADDRESS2= "_ADDRESS2";
    public static final String COLUMN_ADDRESS3 = "_ADDRESS3";
    public static final String COLUMN_POSTALCODE="_POSTALCODE";
    public static final String COLUMN_ADDRESS4 = "_ADDRESS4";

    /**
     * The constants from COLUMN_COSTPLUS to COLUMN_FORCEPRICE name SysContactSuppliers columns.
     * The four COSTPLUS and SELL amounts are FLOAT, and the flags are VARCHAR(10), except
     * COLUMN_SELLPLUSPROMO, which is VARCHAR(50).
     */
    public static final String COLUMN_COSTPLUS="COLUMN_COSTPLUS";
    public static final String COLUMN_COSTPLUSF= "COLUMN_COSTPLUSF";
    public static final String COLUMN_SELLPLUS="COLUMN_SELLPLUS";
    public static final String COLUMN_SELLMINUS= "COLUMN_SELLMINUS";
    public static final String COLUMN_ALLOWPROMO= "COLUMN_ALLOWPROMO";
    public static final String COLUMN_EXCLUDEACC= "COLUMN_EXCLUDEACC";
    public static final String COLUMN_EXCLUDETENDER= "COLUMN_EXCLUDETENDER";
    public static final String COLUMN_SELLMINUSPROMO= "COLUMN_SELLMINUSPROMO";
    public static final String COLUMN_SELLPLUSPROMO="COLUMN_SELLPLUSPROMO";
    public static final String COLUMN_FORCEPRICE= "COLUMN_FORCEPRICE";
    /**
     * _DISCOUNT is FLOAT in both SysContactSuppliers and PurOrdDet.
     */
    public static final String COLUMN_DISCOUNT= "_DISCOUNT";
    public static final String COLUMN_MINBUY= "_MINBUY";
    public static final String COLUMN_MAXCUST="COLUMN_MAXCUST";

    public static final String COLUMN_SUGGINCL= "_SUGGINCL";

    /**
     * _DEPT and _SUBDEPT are VARCHAR(50) in DOCDetails and ORDDetails, while my_stock uses
     * _DeptCode and _SubDept. _SubDept and _SUBDEPT differ only in case, so SQLite resolves them
     * to the same name.
     */
    public static final String COLUMN_DEPT= "_DEPT";
    public static final String COLUMN_BUYER= "_BUYER";
    public static final String COLUMN_SERVERDATE= "_SERVERDATE";
    public static final String COLUMN_ONHAND = "_ONHAND";
    /**
     * _PAGENO is VARCHAR(10) text in SSTAKECount and SSTAKEPAGE but INT in SysContactDet. In the
     * text columns, a page written as the number 9 is stored as '9', and sorting puts '10' before
     * '9'. A numeric order needs ORDER BY CAST(_PAGENO AS INTEGER).
     */
    public static final String COLUMN_PAGENO = "_PAGENO";
    public static final String COLUMN_SOURCEBRANCH = "_SOURCEBRANCH";
    public static final String COLUMN_SERVERTIME = "_SERVERTIME";
    /**
     * The value is _TRANTIME, the name that DOCHeader and ORDHeader give this column. The
     * constant's name and value differ, and the value must keep matching the scripts.
     */
    public static final String COLUMN_TRANSTIME = "_TRANTIME";
    public static final String COLUMN_SPOTNO = "_SPOTNO";
    public static final String COLUMN_PriceCat = "COLUMN_PriceCat";
    public static final String COLUMN_AUTHORISECODE= "_AUTHORISECODE";
    public static final String COLUMN_PACKSIZE= "_PACKSIZE";
    public static final String COLUMN_BALQTY= "_BALQTY";
    public static final String COLUMN_BRANCH = "_branch";
    public static final String COLUMN_PRINTCOUNT= "_PRINTCOUNT";
    /**
     * _tillno is text: VARCHAR(10) in the DOC and ORD tables and VARCHAR(20) in the payment
     * tables.
     */
    public static final String COLUMN_TILLNO= "_tillno";
    /**
     * _CASHUPNUMBER is INT in DOCHeader and ORDHeader but VARCHAR(50) in DOCPayments and
     * TempPayments. The same value is therefore stored as an integer in the headers and as text in
     * the payment rows.
     */
    public static final String COLUMN_CASHUPNUMBER= "_CASHUPNUMBER";
    public static final String COLUMN_CASHUPDATE= "_CASHUPDATE";
    public static final String COLUMN_CASHUPTIME= "_CASHUPTIME";
    public static final String COLUMN_PAYCODE= "_PAYCODE";
    public static final String COLUMN_CHEQACCNO= "_CHEQACCNO";
    public static final String COLUMN_CHEQNAME= "_CHEQNAME";
    public static final String COLUMN_CHEQBANK= "_CHEQBANK";
    public static final String COLUMN_CARDNO= "_CARDNO";
    public static final String COLUMN_CARDNAME= "_CARDNAME";
    public static final String COLUMN_CARDTYPE= "_CARDTYPE";
    public static final String COLUMN_CARDEXPDATE= "_CARDEXPDATE";
    public static final String COLUMN_CARDBUDGET= "_CARDBUDGET";
    public static final String COLUMN_PHONE= "_PHONE";
    public static final String COLUMN_IDNO= "_IDNO";
    public static final String COLUMN_AMOUNT= "_AMOUNT";
    /**
     * The _VOUCH and _VOUCHER columns of the payment tables are text, except _VOUCHAMOUNT, which
     * is FLOAT like _AMOUNT.
     */
    public static final String COLUMN_VOUCHDATE= "_VOUCHDATE";
    public static final String COLUMN_VOUCHAMOUNT= "_VOUCHAMOUNT";
    public static final String COLUMN_VOUCHNAME= "_VOUCHNAME";
    public static final String COLUMN_VOUCHERTYPE= "_VOUCHERTYPE";
    public static final String COLUMN_VOUCHERNO= "_VOUCHERNO";
    public static final String COLUMN_VOUCHERBRANCH= "_VOUCHERBRANCH";
    public static final String COLUMN_VOUCHEREXPDATE= "_VOUCHEREXPDATE";
    /**
     * _DTO is a single text column in Settings, SysUser, SysUserGroup, both GRV tables and
     * RUN_HISTORY.
     */
    public static final String COLUMN_DTO= "_DTO";
    /**
     * _modcode is VARCHAR(10) and keys SysAccess, SysParam, SysProperties, SysNumbers, SysTxTp and
     * RUN_HISTORY.
     */
    public static final String COLUMN_MODCODE= "_modcode";
    /**
     * _LOCALNUMBER is VARCHAR(10) in each SSTAKE table and leads several of their indexes, so
     * lookups by local number alone are indexed.
     */
    public static final String COLUMN_LOCALNUMBER= "_LOCALNUMBER";
    public static final String COLUMN_POINTS= "COLUMN_POINTS";
    /**
     * _TextHeader, _TextBody, _TextHelp and _TextFooter are VARCHAR(250) columns of
     * BLUEVOUCHERPINS.
     */
    public static final String COLUMN_TextHeader= "_TextHeader";
    public static final String COLUMN_TextBody= "_TextBody";
    public static final String COLUMN_TextHelp= "_TextHelp";
    public static final String COLUMN_TextFooter= "_TextFooter";
    public static final String COLUMN_DETAILS= "_DETAILS";
    public static final String COLUMN_DESTCO= "_DESTCO";
    public static final String COLUMN_DOCTYPE= "_DOCTYPE";
    public static final String COLUMN_SALESCATEGORY= "_SALESCATEGORY";

    /**
     * _SerialNo appears as text in DOCSerials, TempSerials, SysCompany, SysCardDevices and
     * BLUEVOUCHERPINS.
     */
    public static final String COLUMN_SerialNo = "_SerialNo" ;

    public static final String COLUMN_TradingBranch = "_TradingBranch" ;

    /**
     * _docno is text in every table that declares it, VARCHAR(20) in most and VARCHAR(10) in
     * STK_GRV_HEAD and PurOrdHdr. Sorting by it is therefore character-based, so '100' comes
     * before '99'.
     */
    public static final String COLUMN_DOCNO = "_docno" ;

    public static final String COLUMN_FREESTOCKCODE = "_FREESTOCKCODE" ;
    public static final String COLUMN_FREEPER = "_FREEPER" ;

    public static final String COLUMN_PIN= "_PIN" ;

    public static final String COLUMN_DISPATCHRETURNS="_DISPATCHRETURNS";
    public static final String COLUMN_DISPATCHBALANCE= "_DISPATCHBALANCE";


    public static final String COLUMN_TITLE = "_TITLE";
    public static final String COLUMN_VALUE1 = "_VALUE1";
    public static final String COLUMN_VALUE2 = "_VALUE2";
    /**
     * COLUMN_VALUE is the lower-case _value column used by Settings and BLUEVOUCHER. _VALUE1 to
     * _VALUE5 are separate FLOAT columns of RUN_HISTORY.
     */
    public static final String COLUMN_VALUE = "_value";
    public static final String COLUMN_VALUE3 = "_VALUE3";
    public static final String COLUMN_VALUE4 = "_VALUE4";
    public static final String COLUMN_VALUE5 = "_VALUE5";
    /**
     * _TEXT1 and _TEXT2 are VARCHAR(50) in DOCDetails and ORDDetails. _TEXT1 to _TEXT5 are
     * VARCHAR(255) in RUN_HISTORY.
     */
    public static final String COLUMN_TEXT1 = "_TEXT1";
    public static final String COLUMN_TEXT2 = "_TEXT2";
    public static final String COLUMN_TEXT3 = "_TEXT3";
    public static final String COLUMN_TEXT4 = "_TEXT4";
    public static final String COLUMN_TEXT5 = "_TEXT5";
    /**
     * _ACTION is VARCHAR(10) in RUN_HISTORY and has an index of its own, idx_RUN_HISTORY2.
     */
    public static final String COLUMN_ACTION = "_ACTION";

    public static final String COLUMN_DBType = "_dbtype";
    public static final String COLUMN_DBDBase = "_dbdbase";
    public static final String COLUMN_DBHost = "_dbhost";
    public static final String COLUMN_DBPort = "_dbport";
    public static final String COLUMN_DBUser= "_dbuser";
    public static final String COLUMN_DBPswd = "_dbpswd";

    /**
     * _logo is declared text in BLUEVOUCHER. Text affinity converts only numbers, so a byte array
     * bound as a blob is still stored as a blob.
     */
    public static final String COLUMN_LOGO = "_logo";


    public static final String COLUMN_DOCREFERENCE = "_DOCREFERENCE";
    public static final String COLUMN_FREELINEIND = "_FREELINEIND";
    public static final String COLUMN_BackOrders = "_BackOrders";


    /**
     * _PriceRule is VARCHAR(10) in both SysContactDet and SysContactSuppliers. _Scale,
     * _PriceDiscount and _VoucherDiscount exist in SysContactDet only.
     */
    public static final String COLUMN_PriceRule = "_PriceRule";
    public static final String COLUMN_Scale = "_Scale";
    public static final String COLUMN_PriceDiscount = "_PriceDiscount";
    public static final String COLUMN_VoucherDiscount = "_VoucherDiscount";
    /**
     * COLUMN_Manufacture is the lower-case _manufacture column of BLUEVOUCHER, where it forms part
     * of the key, and of BLUEVOUCHERPINS. COLUMN_Manufacturer (_Manufacturer) is a different
     * column, in my_stock.
     */
    public static final String COLUMN_Manufacture = "_manufacture";


    /**
     * _code is VARCHAR(10) in SysSalesRep, SysTAX, SysWH and TAKE_STOCK_FILE but INTEGER PRIMARY
     * KEY in Settings. The same constant therefore reaches a text column in four tables and a
     * rowid in one.
     */
    public static final String COLUMN_CODE = "_code";

    /**
     * STKDocDet has COLUMN_CAPTURE_QTY as a float, and COLUMN_CAPTURE_TYPE, COLUMN_Virtualcard and
     * COLUMN_ADJUST_TYPE as VARCHAR(20).
     */
    public static final String COLUMN_CAPTURE_QTY = "COLUMN_CAPTURE_QTY";
    public static final String COLUMN_CAPTURE_TYPE = "COLUMN_CAPTURE_TYPE";
    public static final String COLUMN_Virtualcard = "COLUMN_Virtualcard";
    public static final String COLUMN_ADJUST_TYPE = "COLUMN_ADJUST_TYPE";

    /**
     * _ORDERNO is INT in PurOrdHdr, PurOrdDet and STK_GRV_HEAD, so it compares and sorts
     * numerically in each.
     */
    public static final String COLUMN_ORDERNO = "_ORDERNO";

    /**
     * _Supplier is VARCHAR(20) in my_stock and is a separate column from _SUPPCODE, which is
     * VARCHAR(50) in the same table.
     */
    public static final String COLUMN_Supplier = "_Supplier";
    public static final String COLUMN_DELIVERYADDRESS1 = "_DELIVERYADDRESS1";
    public static final String COLUMN_DELIVERYADDRESS2 = "_DELIVERYADDRESS2";
    public static final String COLUMN_DELIVERYADDRESS3 = "_DELIVERYADDRESS3";
    public static final String COLUMN_DELIVERYADDRESS4 = "_DELIVERYADDRESS4";
    /**
     * _TERMDAYS is INT in DOCHeader and ORDHeader. PurOrdHdr has _TERMCODE and _EXTENDEDDAYS
     * instead.
     */
    public static final String COLUMN_TERMDAYS = "_TERMDAYS";

    public static final String COLUMN_CREDITORPOST = "COLUMN_CREDITORPOST";

    public static final String COLUMN_REGNO = "_REGNO";
    public static final String COLUMN_GROUP = "_GROUP";
    public static final String COLUMN_SAPDOCNO = "_SAPDOCNO";

    /**
     * The COLUMN_ALLOW and COLUMN_LIMIT families are declared identically in SysUser and
     * SysUserGroup, as VARCHAR(1) flags and FLOAT limits. Nothing in the schema says which row
     * wins when a user and its group disagree, so that rule lives in the code that reads them.
     */
    public static final String COLUMN_ALLOWCASH = "COLUMN_ALLOWCASH";
    public static final String COLUMN_ALLOWCHEQUES = "COLUMN_ALLOWCHEQUES";
    public static final String COLUMN_ALLOWCREDITCARDS = "COLUMN_ALLOWCREDITCARDS";
    public static final String COLUMN_ALLOWSUBTYPES = "_ALLOWSUBTYPES";
    public static final String COLUMN_ALLOWTENDERTYPE1 = "COLUMN_ALLOWTENDERTYPE1";
    public static final String COLUMN_ALLOWTENDERTYPE2 = "COLUMN_ALLOWTENDERTYPE2";
    public static final String COLUMN_ALLOWTENDERTYPE3 = "COLUMN_ALLOWTENDERTYPE3";
    public static final String COLUMN_ALLOWTENDERTYPE4 = "COLUMN_ALLOWTENDERTYPE4";
    public static final String COLUMN_ALLOWTRANSFERS = "COLUMN_ALLOWTRANSFERS";
    public static final String COLUMN_ALLOWVOUCHERS = "COLUMN_ALLOWVOUCHERS";
    /**
     * _APPLYTAX (VARCHAR(10)) and _AllowGL (VARCHAR(50)) are SysTxTp flags, stored as text.
     */
    public static final String COLUMN_APPLYTAX = "_APPLYTAX";
    public static final String COLUMN_AllowGL = "_AllowGL";
    public static final String COLUMN_AllowViewCost = "COLUMN_AllowViewCost";
    public static final String COLUMN_AllowViewProfit = "COLUMN_AllowViewProfit";
    /**
     * _BALANCE, _PAID and _DEPOSIT are FLOAT in DOCHeader and ORDHeader. Each is stored
     * independently, and the database does not derive one from the others.
     */
    public static final String COLUMN_BALANCE = "_BALANCE";
    public static final String COLUMN_BUYCOSTEXCL = "_BUYCOSTEXCL";
    public static final String COLUMN_BUYCOSTINCL = "_BUYCOSTINCL";
    public static final String COLUMN_BranchCategory = "_BranchCategory";
    public static final String COLUMN_BranchType = "_BranchType";
    public static final String COLUMN_COMBONO = "COLUMN_COMBONO";
    public static final String COLUMN_COMMMETHOD = "_COMMMETHOD";
    public static final String COLUMN_CURRENCY = "COLUMN_CURRENCY";
    public static final String COLUMN_CUSTOM_VATRATE = "_CUSTOM_VATRATE";
    public static final String COLUMN_Category2 = "_Category2";
    public static final String COLUMN_Category3 = "_Category3";
    public static final String COLUMN_Category4 = "_Category4";
    /**
     * _categorycode and _categorydesc are lower-case text columns of BLUEVOUCHER. They are
     * distinct from _Category1 to _Category4 in my_stock.
     */
    public static final String COLUMN_CategoryCode = "_categorycode";
    public static final String COLUMN_CategoryDesc = "_categorydesc";
    public static final String COLUMN_CellPhone = "_CellPhone";
    public static final String COLUMN_CodeType = "_CodeType";
    /**
     * _CounterID is INTEGER in SSTAKEHeader, SSTAKECount and SSTAKEPAGE. _CounterName exists only
     * in SSTAKEHeader, where two indexes include both columns.
     */
    public static final String COLUMN_CounterID = "_CounterID";
    public static final String COLUMN_CounterName = "_CounterName";
    public static final String COLUMN_DEBACCOUNT = "_DEBACCOUNT";
    public static final String COLUMN_DEFACCOUNT = "COLUMN_DEFACCOUNT";
    public static final String COLUMN_DEFAULT = "_default";
    public static final String COLUMN_DEFCO = "COLUMN_DEFCO";
    public static final String COLUMN_DELIVERYTIME = "_DELIVERYTIME";
    public static final String COLUMN_DEPOSIT = "_DEPOSIT";
    public static final String COLUMN_DESTBRANCH = "_DESTBRANCH";
    public static final String COLUMN_DISPATCH = "_DISPATCH";
    /**
     * _DOCDate is VARCHAR(10) text in STK_GRV_HEAD.
     */
    public static final String COLUMN_DOCDate = "_DOCDate";
    /**
     * The COLUMN_DOC_TILL and COLUMN_DOC_TRANS columns are VARCHAR(20) fields of TAKE_DEBDISPHDR.
     * They are separate from the _tillno, _TRANDATE and _TRANTIME columns of DOCHeader.
     */
    public static final String COLUMN_DOC_TILL_NO = "COLUMN_DOC_TILL_NO";
    public static final String COLUMN_DOC_TILL_USER = "COLUMN_DOC_TILL_USER";
    public static final String COLUMN_DOC_TRANSDATE = "COLUMN_DOC_TRANSDATE";
    public static final String COLUMN_DOC_TRANSTIME = "COLUMN_DOC_TRANSTIME";
    public static final String COLUMN_DRIVER = "COLUMN_DRIVER";
    public static final String COLUMN_DUEOVERRIDE = "_DUEOVERRIDE";
    public static final String COLUMN_Date = "_Date";
    public static final String COLUMN_DealRangeDays = "_DealRangeDays";
    /**
     * _defbranch, _defco and _defhqbranch are different names from COLUMN_DEFBRANCH and
     * COLUMN_DEFCO, the literally named columns declared by SysUser.
     */
    public static final String COLUMN_DefBranch = "_defbranch";
    public static final String COLUMN_DefCO = "_defco";
    public static final String COLUMN_DefHQBranch = "_defhqbranch";
    public static final String COLUMN_DeptCode = "_DeptCode";
    public static final String COLUMN_DisplayName = "_displayname";
    public static final String COLUMN_DisplaySeq = "_displayseq";
    /**
     * _DocClaimExcl, _DocClaimIncl, _LineClaimExcl and _LineClaimIncl are FLOAT in PurOrdDet,
     * while _DocTallyExcl and _DocTallyIncl are FLOAT in PurOrdHdr.
     */
    public static final String COLUMN_DocClaimExcl = "_DocClaimExcl";
    public static final String COLUMN_DocClaimIncl = "_DocClaimIncl";
    public static final String COLUMN_DocDiscVAT = "_DocDiscVAT";
    public static final String COLUMN_DocTallyExcl = "_DocTallyExcl";
    public static final String COLUMN_DocTallyIncl = "_DocTallyIncl";
    public static final String COLUMN_EMailAddy = "COLUMN_EMailAddy";
    public static final String COLUMN_EXTENDEDDATE = "_EXTENDEDDATE";
    public static final String COLUMN_EXTENDEDDAYS = "_EXTENDEDDAYS";
    public static final String COLUMN_EXTENDEDTERMS = "_EXTENDEDTERMS";
    public static final String COLUMN_EarnComm = "_EarnComm";
    public static final String COLUMN_ExternalMerchant = "_ExternalMerchant";
    public static final String COLUMN_ExtractSelection = "_ExtractSelection";
    public static final String COLUMN_FROMBRANCH = "COLUMN_FROMBRANCH";
    public static final String COLUMN_FreeStockGRV = "COLUMN_FreeStockGRV";
    public static final String COLUMN_GLACNO = "_GLACNO";
    public static final String COLUMN_GRIDQTY = "COLUMN_GRIDQTY";
    public static final String COLUMN_GRVCOSTEXCL = "_GRVCOSTEXCL";
    public static final String COLUMN_GRVCOSTINCL = "_GRVCOSTINCL";
    public static final String COLUMN_GRVDATE = "COLUMN_GRVDATE";
    public static final String COLUMN_GRVDISCOUNT = "_GRVDISCOUNT";
    public static final String COLUMN_GRVQUANTITY = "_GRVQUANTITY";
    /**
     * This value has neither a leading underscore nor a COLUMN_ prefix. It is exactly the
     * GRVReturnsExcl column that DATABASE_GRV_HEAD creates, so it must stay in that form.
     */
    public static final String COLUMN_GRVReturnsExcl = "GRVReturnsExcl";
    public static final String COLUMN_GRVReturnsVAT = "COLUMN_GRVReturnsVAT";
    public static final String COLUMN_GRVTOTALINCL = "_GRVTOTALINCL";
    public static final String COLUMN_GRVTallyExcl = "_GRVTallyExcl";
    public static final String COLUMN_GRVTallyIncl = "_GRVTallyIncl";
    public static final String COLUMN_GenesisUserCode = "COLUMN_GenesisUserCode";
    public static final String COLUMN_INVQTY = "COLUMN_INVQTY";
    public static final String COLUMN_INVTAX = "_INVTAX";
    public static final String COLUMN_InterCO = "COLUMN_InterCO";
    public static final String COLUMN_LIMITCASH = "COLUMN_LIMITCASH";
    public static final String COLUMN_LIMITCHEQUES = "COLUMN_LIMITCHEQUES";
    public static final String COLUMN_LIMITCREDITCARDS = "COLUMN_LIMITCREDITCARDS";
    public static final String COLUMN_LIMITTENDERTYPE1 = "COLUMN_LIMITTENDERTYPE1";
    public static final String COLUMN_LIMITTENDERTYPE2 = "COLUMN_LIMITTENDERTYPE2";
    public static final String COLUMN_LIMITTENDERTYPE3 = "COLUMN_LIMITTENDERTYPE3";
    public static final String COLUMN_LIMITTENDERTYPE4 = "COLUMN_LIMITTENDERTYPE4";
    public static final String COLUMN_LIMITTRANSFERS = "COLUMN_LIMITTRANSFERS";
    public static final String COLUMN_LIMITVOUCHERS = "COLUMN_LIMITVOUCHERS";
    public static final String COLUMN_LastCostIncl = "_LastCostIncl";
    public static final String COLUMN_Licence = "_Licence";
    public static final String COLUMN_LineClaimExcl = "_LineClaimExcl";
    public static final String COLUMN_LineClaimIncl = "_LineClaimIncl";
    public static final String COLUMN_LineibtRebate = "COLUMN_LineibtRebate";
    public static final String COLUMN_LinkedSerialNo = "_LinkedSerialNo";
    public static final String COLUMN_NUMBER = "_number";
    public static final String COLUMN_ORDERBY = "_ORDERBY";
    public static final String COLUMN_ORDERDATE = "_ORDERDATE";
    /**
     * COLUMN_ORIGSELLEXCL, COLUMN_ORIGSELLINCL, COLUMN_PERQTY and COLUMN_TOTAL_BUY_QTY are FLOAT
     * columns of SysVariantDet, next to _PRICEEXCL and _PRICEINCL.
     */
    public static final String COLUMN_ORIGSELLEXCL = "COLUMN_ORIGSELLEXCL";
    public static final String COLUMN_ORIGSELLINCL = "COLUMN_ORIGSELLINCL";
    public static final String COLUMN_PAID = "_PAID";
    public static final String COLUMN_PALETTES = "_PALETTES";
    public static final String COLUMN_PAYMENTDATE = "_PAYMENTDATE";
    public static final String COLUMN_PERCOFTOTAL = "COLUMN_PERCOFTOTAL";
    public static final String COLUMN_PERQTY = "COLUMN_PERQTY";
    /**
     * The postal address columns are spelled with a lower-case post, as in _postADDRESS1, in
     * SysBranch and SysCompany. Because SQLite compares names case-insensitively, an upper-case
     * spelling reaches the same column.
     */
    public static final String COLUMN_POSTADDRESS1 = "_postADDRESS1";
    public static final String COLUMN_POSTADDRESS2 = "_postADDRESS2";
    public static final String COLUMN_POSTADDRESS3 = "_postADDRESS3";
    public static final String COLUMN_POSTADDRESS4 = "_postADDRESS4";
    public static final String COLUMN_PRCODE = "_PRCODE";
    public static final String COLUMN_ProductName = "_ProductName";
    public static final String COLUMN_ProfitCalcCost = "COLUMN_ProfitCalcCost";
    public static final String COLUMN_RECVDISCOUNT = "COLUMN_RECVDISCOUNT";
    public static final String COLUMN_RECVFREEQTY = "COLUMN_RECVFREEQTY";
    public static final String COLUMN_RECVPRICE = "COLUMN_RECVPRICE";
    public static final String COLUMN_REFINV = "_REFINV";
    public static final String COLUMN_RETURNINVOICE = "_RETURNINVOICE";
    public static final String COLUMN_SALESEXCL = "_SALESEXCL";
    public static final String COLUMN_SALESQTY = "_SALESQTY";
    public static final String COLUMN_SAPGLCODE = "_SAPGLCODE";
    public static final String COLUMN_SAPREPCODE = "_SAPREPCODE";
    public static final String COLUMN_SCALERANGE = "_SCALERANGE";
    public static final String COLUMN_SELLEXCL = "_SELLEXCL";
    public static final String COLUMN_SELLINCL = "_SELLINCL";
    public static final String COLUMN_SESSIONID = "_SESSIONID";
    public static final String COLUMN_SHORTNAME = "_SHORTNAME";
    public static final String COLUMN_SUBDEPT = "_SUBDEPT";
    public static final String COLUMN_SUGGORDINCL = "_SUGGORDINCL";
    public static final String COLUMN_SalesVAT = "_SalesVAT";
    public static final String COLUMN_ShortName = "COLUMN_ShortName";
    /**
     * COLUMN_TENDERFORM1 to 4 and COLUMN_TENDERTYPE1 to 4 are VARCHAR(2) in SysUser and
     * SysUserGroup. _TENDERTYPE, declared VARCHAR(50), and _TenderForm belong to SysTender.
     */
    public static final String COLUMN_TENDERFORM1 = "COLUMN_TENDERFORM1";
    public static final String COLUMN_TENDERFORM2 = "COLUMN_TENDERFORM2";
    public static final String COLUMN_TENDERFORM3 = "COLUMN_TENDERFORM3";
    public static final String COLUMN_TENDERFORM4 = "COLUMN_TENDERFORM4";
    public static final String COLUMN_TENDERTYPE = "_TENDERTYPE";
    public static final String COLUMN_TENDERTYPE1 = "COLUMN_TENDERTYPE1";
    public static final String COLUMN_TENDERTYPE2 = "COLUMN_TENDERTYPE2";
    public static final String COLUMN_TENDERTYPE3 = "COLUMN_TENDERTYPE3";
    public static final String COLUMN_TENDERTYPE4 = "COLUMN_TENDERTYPE4";
    public static final String COLUMN_TODATE = "COLUMN_TODATE";
    public static final String COLUMN_TOTAL_BUY_QTY = "COLUMN_TOTAL_BUY_QTY";
    public static final String COLUMN_TRUCKREGNO = "COLUMN_TRUCKREGNO";
    public static final String COLUMN_TechCode = "COLUMN_TechCode";
    public static final String COLUMN_TechName = "COLUMN_TechName";
    /**
     * COLUMN_Tonnage, COLUMN_TonnageRebExcl and COLUMN_TonnageRebIncl are FLOAT columns of
     * STK_GRV_HEAD.
     */
    public static final String COLUMN_Tonnage = "COLUMN_Tonnage";
    public static final String COLUMN_TonnageRebExcl = "COLUMN_TonnageRebExcl";
    public static final String COLUMN_TonnageRebIncl = "COLUMN_TonnageRebIncl";
    public static final String COLUMN_TransRef = "_TransRef";
    public static final String COLUMN_TxTpType = "_TxTpType";
    /**
     * _UFIELD1 to _UFIELD4 are VARCHAR(50) text in DOCHeader and ORDHeader, and the schema gives
     * them no fixed meaning.
     */
    public static final String COLUMN_UFIELD1 = "_UFIELD1";
    public static final String COLUMN_UFIELD2 = "_UFIELD2";
    public static final String COLUMN_UFIELD3 = "_UFIELD3";
    public static final String COLUMN_UFIELD4 = "_UFIELD4";
    /**
     * _UNALLOCATED is VARCHAR(50) in DOCHeader and ORDHeader, so a number written there is
     * converted to text by SQLite's text affinity.
     */
    public static final String COLUMN_UNALLOCATED = "_UNALLOCATED";
    public static final String COLUMN_UserID = "COLUMN_UserID";
    /**
     * _VARIANTCODE is VARCHAR(10) in SysComboPrices and VARCHAR(20) in SysVariantDet.
     * _VARIANTPROMO is INT in both variant tables.
     */
    public static final String COLUMN_VARIANTCODE = "_VARIANTCODE";
    public static final String COLUMN_VARIANTPROMO = "_VARIANTPROMO";
    /**
     * COLUMN_VARPROMOTYPE maps to _VARPROMOTYPE. The SysVariantHdr script instead declares the
     * column COLUMN_VARPROMTYPE, which is the value of the constant on the next line, so use that
     * constant for that table.
     */
    public static final String COLUMN_VARPROMOTYPE = "_VARPROMOTYPE";
    public static final String COLUMN_VARPROMTYPE = "COLUMN_VARPROMTYPE";
    /**
     * _VATNO is the SysCompany column, while DOCHeader and ORDHeader use _VATNUMBER.
     */
    public static final String COLUMN_VATNO = "_VATNO";
    public static final String COLUMN_WEBSITE = "_WEBSITE";

    //Create table statements.....
    public static final String DATABASE_ACCESS = "create table if not exists SysAccess(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _accessNO INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_modcode VARCHAR(10)  ,_accessOption VARCHAR(100) );CREATE INDEX idx_SysAccess ON SysAccess (_modcode,_accessNO,_co,_branch);CREATE INDEX idx_SysAccess1 ON SysAccess (_co,_branch,_modcode);CREATE INDEX idx_SysAccess2 ON SysAccess (_accessNO);";
    /**
     * Like most tables here, BLUEVOUCHERPINS starts with _recid INTEGER PRIMARY KEY AUTOINCREMENT,
     * which makes _recid the rowid; SQLite does not reuse its values after deletes. The script
     * creates no index. _AMOUNT is VARCHAR(100), so writing 12.5 stores the text '12.5', and
     * sorting amounts compares text, which puts '100' before '9'. Besides _recid, only _TransRef
     * and _Ref are integer columns.
     */
    public static final String DATABASE_BLUEPINS = "create table if not exists BLUEVOUCHERPINS(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(50)  ,_TXTP VARCHAR(50)  ,_ExternalMerchant VARCHAR(100)  ,_TransRef INT  ,_StockID VARCHAR(100)  ,_REFERENCE VARCHAR(100)  ,_ProductName VARCHAR(100)  ,_PIN VARCHAR(100)  ,_AMOUNT VARCHAR(100)  ,_SerialNo VARCHAR(100)  ,_Ref INT  ,_Date VARCHAR(100)  ,_BARCODE VARCHAR(100)  ,_Reprint VARCHAR(100)  ,_SESSIONID VARCHAR(200)  ,_manufacture VARCHAR(200)  ,_TextHeader VARCHAR(250)  ,_TextBody VARCHAR(250)  ,_TextHelp VARCHAR(250)  ,_TextFooter VARCHAR(250)  );";
    /**
     * All columns are declared text, and the key is (_recid, _manufacture). One _recid can
     * therefore appear under several manufacture values, while inserting an existing pair fails
     * unless the insert uses a conflict clause such as OR REPLACE. SQLite lets key columns of an
     * ordinary rowid table hold NULL, and NULLs are not equal to each other, so rows with NULL in
     * a key column are not caught as duplicates.
     */
    public static final String DATABASE_BLUE_LABEL_VAOUCHERS = "create table if not exists BLUEVOUCHER(_recid text  , _logo text ,_name text ,_value text  ,_manufacture text  ,_categorycode text ,_categorydesc text ,PRIMARY KEY (_recid, _manufacture));";
    /**
     * Like most DATABASE_ values, this string holds several statements separated by semicolons:
     * the table first, then its indexes. Whatever runs it must execute every statement, or the
     * indexes are never created. Only the table statement says if not exists, so re-running the
     * script on a database that already has these indexes fails at the first CREATE INDEX. Neither
     * SysBranch index is unique, so duplicate _co and _branch rows are accepted.
     */
    public static final String DATABASE_BRANCH = "create table if not exists SysBranch(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_name VARCHAR(50)  ,_ADDRESS1 VARCHAR(40)  ,_ADDRESS2 VARCHAR(40)  ,_ADDRESS3 VARCHAR(40)  ,_ADDRESS4 VARCHAR(40)  ,_postADDRESS1 VARCHAR(40)  ,_postADDRESS2 VARCHAR(40)  ,_postADDRESS3 VARCHAR(40)  ,_postADDRESS4 VARCHAR(40)  ,_PHONE VARCHAR(40)  ,_FAX VARCHAR(40)  ,_EMAIL VARCHAR(100)  ,_ONLINE VARCHAR(40)  ,_TradingBranch VARCHAR(40)  ,_BranchCategory VARCHAR(40)  ,_BranchType VARCHAR(50)  ,_SHORTNAME VARCHAR(50)  ,_Licence VARCHAR(50)  ,_WEBSITE VARCHAR(100)  );CREATE INDEX idx_SysBranch1 ON SysBranch (_co);CREATE INDEX idx_SysBranch2 ON SysBranch (_co,_branch);";
    /**
     * _BRANCHES is INT, the only numeric column apart from _recid. idx_SysCompany1 on _co is not
     * unique.
     */
    public static final String DATABASE_COMPANY = "create table if not exists SysCompany(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_name VARCHAR(50)  ,_ADDRESS1 VARCHAR(40)  ,_ADDRESS2 VARCHAR(40)  ,_ADDRESS3 VARCHAR(40)  ,_ADDRESS4 VARCHAR(40)  ,_postADDRESS1 VARCHAR(40)  ,_postADDRESS2 VARCHAR(40)  ,_postADDRESS3 VARCHAR(40)  ,_postADDRESS4 VARCHAR(40)  ,_PHONE VARCHAR(40)  ,_FAX VARCHAR(40)  ,_EMAIL VARCHAR(100)  ,_REGNO VARCHAR(40)  ,_VATNO VARCHAR(40)  ,_SerialNo VARCHAR(50)  ,_SHORTNAME VARCHAR(50)  ,_GROUP VARCHAR(50)  ,_WEBSITE VARCHAR(100)  ,_BRANCHES INT  );CREATE INDEX idx_SysCompany1 ON SysCompany (_co);";
    /**
     * The script creates no index. COLUMN_INVQTY, _DISPATCHQTY and _DISPATCHBALANCE are FLOAT, and
     * the schema does not tie the balance to the other two, so the writer must keep them
     * consistent.
     */
    public static final String DATABASE_DEBDISPDET = "create table if not exists TAKE_DEBDISPDET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  ,_branch VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_name VARCHAR(100)  ,_TXTP VARCHAR(20)  ,_docno VARCHAR(20)  ,COLUMN_DISPATCHNO INT  ,_LINENO INT  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_DESCRIPTION1 VARCHAR(100)  ,_DESCRIPTION2 VARCHAR(100)  ,COLUMN_TILEITEM VARCHAR(20)  ,_SQMBOX FLOAT  ,_QUANTITY FLOAT  ,_WEIGHT FLOAT  ,_NOOFBOX FLOAT  ,_UNITS FLOAT  ,_WH VARCHAR(20)  ,COLUMN_INVQTY FLOAT  ,_DISPATCHQTY FLOAT  ,_DISPATCHBALANCE FLOAT  );";
    /**
     * The names in COLUMN_BRNAME, COLUMN_CONAME and COLUMN_WHNAME are stored beside the codes
     * rather than looked up, so a later rename in SysBranch or SysCompany leaves rows already
     * written here unchanged. There is no index. _PRINTCOUNT, _DETAILLINES, COLUMN_DISPATCHNO and
     * COLUMN_IBTNO are the integer columns.
     */
    public static final String DATABASE_DEBDISPHDR = "create table if not exists TAKE_DEBDISPHDR(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(20)  ,_branch VARCHAR(20)  ,COLUMN_BRNAME VARCHAR(100)  ,COLUMN_CONAME VARCHAR(100)  ,COLUMN_WHNAME VARCHAR(100)  ,_ACCOUNT VARCHAR(20)  ,_name VARCHAR(100)  ,_TXTP VARCHAR(20)  ,_docno VARCHAR(20)  ,COLUMN_DOC_TRANSDATE VARCHAR(20)  ,COLUMN_DOC_TRANSTIME VARCHAR(20)  ,COLUMN_DOC_TILL_NO VARCHAR(20)  ,COLUMN_DOC_TILL_USER VARCHAR(20)  ,COLUMN_DISPATCHNO INT  ,COLUMN_DISPDATE VARCHAR(20)  ,COLUMN_DISPTIME VARCHAR(20)  ,_PRINTCOUNT INT  ,_ADDRESS1 VARCHAR(100)  ,_ADDRESS2 VARCHAR(100)  ,_ADDRESS3 VARCHAR(100)  ,_ADDRESS4 VARCHAR(100)  ,_POSTALCODE VARCHAR(20)  ,_NOTES VARCHAR(255)  ,_WH VARCHAR(20)  ,COLUMN_IBTNO INT  ,COLUMN_FROMBRANCH VARCHAR(20)  ,COLUMN_TOBRANCH VARCHAR(20)  ,_DTODATE VARCHAR(20)  ,_DTOTIME VARCHAR(20)  ,_DTOUSER VARCHAR(100)  ,_DTOMACID VARCHAR(100)  ,_DETAILLINES INT  ,COLUMN_AUTHUSER VARCHAR(100)  );";
    /**
     * Counts such as _UNITS, _NOOFBOX, _SplitQty and _PickBox are INT, while amounts and most
     * quantities are FLOAT and codes are text. FLOAT columns take REAL affinity, so a written 4
     * becomes 4.0. The extra spaces inside some declarations have no effect on the parser.
     */
    public static final String DATABASE_DOCDETAILS = "create table if not exists DOCDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,_PickQty  FLOAT   ,_PickBox INT  );";
    /**
     * The time column is _TRANTIME, reached through COLUMN_TRANSTIME. Totals, tenders, rounding
     * and the _DCURR to _DOVER columns are all separate stored FLOAT columns, so header totals do
     * not follow DOCDetails automatically and must be rewritten whenever lines change.
     */
    public static final String DATABASE_DOCHEADER = "create table if not exists DOCHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );";
    /**
     * _AMOUNT and _VOUCHAMOUNT are FLOAT, and _CARDBUDGET, _LINENO and _CCTxanID are INT. Every
     * other column, _CASHUPNUMBER included, is a VARCHAR whose declared size SQLite does not
     * enforce.
     */
    public static final String DATABASE_DOCPayments = "create table if not exists DOCPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );";
    /**
     * A serial row shares _tillno, _TXTP, _co, _branch, _docno, _STOCKCODE, _LINKCODE and _LINENO
     * with a DOCDetails row. Nothing in the schema requires that such a line exists.
     */
    public static final String DATABASE_DOCSERAILS = "create table if not exists DOCSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );";
    /**
     * The received quantities, price and discount are FLOAT. The three indexes cover lookup by GRV
     * number with type, company and branch; by item within a company and branch; and by GRV number
     * alone. Index names share one namespace per database in SQLite, so each script keeps its own
     * idx_ prefix to avoid clashes.
     */
    public static final String DATABASE_GRV_DET = "create table if not exists STK_GRV_DET(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GRVNO VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_STOCKTYPE VARCHAR(10)  ,_BARCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_RECVQTY FLOAT  ,COLUMN_RECVFREEQTY FLOAT  ,COLUMN_RECVPRICE FLOAT  ,COLUMN_RECVDISCOUNT FLOAT  ,_WEIGHT FLOAT  ,_DTO VARCHAR(100) );CREATE INDEX idx_STK_GRV_DET ON STK_GRV_DET (_GRVNO,_TXTP,_co,_branch);CREATE INDEX idx_STK_GRV_DET3 ON STK_GRV_DET (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_STK_GRV_DET2 ON STK_GRV_DET (_GRVNO);";
    /**
     * _STATUS is VARCHAR(1); _ORDERNO, _DETAILLINES and _AP are INT; money columns are FLOAT; and
     * the date, time, user and machine columns are VARCHAR(100) text. Column names mix three
     * forms: underscore-prefixed, COLUMN_-prefixed and the bare GRVReturnsExcl, each matching its
     * constant exactly. idx_STK_GRV_HEAD3 on (_co, _branch, _STATUS) serves status lookups within
     * a branch.
     */
    public static final String DATABASE_GRV_HEAD = "create table if not exists STK_GRV_HEAD(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(10)  ,_GRVNO VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_DOCDate VARCHAR(10)  ,_ACCOUNT VARCHAR(10)  ,_SUBACCOUNT VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_DOCTYPE VARCHAR(10)  ,_DOCREFERENCE VARCHAR(100)  ,_DOCTOTALINCL FLOAT ,_DOCTOTALEXCL FLOAT ,_DOCTAX FLOAT ,_GRVTOTALEXCL FLOAT ,_GRVTOTALINCL FLOAT ,_GRVTAX FLOAT ,_GRVDISCOUNT FLOAT ,_Rate FLOAT ,_INVTOTA FLOAT ,_INVTAX FLOAT ,_GRVTallyExcl FLOAT ,_GRVTallyIncl FLOAT ,GRVReturnsExcl FLOAT ,COLUMN_GRVReturnsVAT FLOAT ,COLUMN_Tonnage FLOAT ,COLUMN_TonnageRebExcl FLOAT ,COLUMN_TonnageRebIncl FLOAT ,COLUMN_InterCO VARCHAR(100)  ,COLUMN_FreeStockGRV VARCHAR(100)  ,_InUse VARCHAR(100)  ,_VERSION VARCHAR(100)  ,COLUMN_INVDATE VARCHAR(100)  ,COLUMN_DUEDATE VARCHAR(100)  ,COLUMN_POSTDATE VARCHAR(100)  ,_SAPDOCNO VARCHAR(100)  ,COLUMN_AUTHMACID VARCHAR(100)  ,COLUMN_AUTHTIME VARCHAR(100)  ,COLUMN_AUTHDATE VARCHAR(100)  ,COLUMN_AUTHUSER VARCHAR(100)  ,COLUMN_CREATEMACID VARCHAR(100)  ,COLUMN_CREATEUSER VARCHAR(100)  ,COLUMN_CREATETIME VARCHAR(100)  ,COLUMN_CREATEDATE VARCHAR(100)  ,COLUMN_GRVSTATUS VARCHAR(100)  ,COLUMN_TRUCKREGNO VARCHAR(100)  ,COLUMN_DRIVER VARCHAR(100)  ,_WH VARCHAR(100)  ,COLUMN_CURRENCY VARCHAR(100)  ,COLUMN_TAXINDICATOR VARCHAR(100)  ,COLUMN_CREDITORPOST VARCHAR(100)  ,COLUMN_GRVDATE VARCHAR(100)  ,_ORDERNO INT  ,_DETAILLINES INT  ,_AP INT  ,_STATUS VARCHAR(1)  ,_DTO VARCHAR(100) );CREATE INDEX idx_STK_GRV_HEAD ON STK_GRV_HEAD (_GRVNO,_TXTP,_co,_branch);CREATE INDEX idx_STK_GRV_HEAD3 ON STK_GRV_HEAD (_co,_branch,_STATUS);CREATE INDEX idx_STK_GRV_HEAD2 ON STK_GRV_HEAD (_GRVNO);";
    /**
     * A group row holds only _GROUP and _name. MRJFormLink rows refer to it through the same
     * _GROUP text, and there is no foreign key.
     */
    public static final String DATABASE_MRJ_GROUPS = "create table if not exists MRJFormGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _GROUP VARCHAR(10) ,_name VARCHAR(50) );CREATE INDEX idx_MRJFormGroup ON MRJFormGroup (_GROUP);";
    /**
     * _LINENO is INTEGER, so links within a group order numerically. idx_MRJFormLink3 on (_GROUP,
     * _LINENO) matches that order, and idx_MRJFormLink1 extends it with _TITLE. _URL is
     * VARCHAR(255) text.
     */
    public static final String DATABASE_MRJ_LINKS = "create table if not exists MRJFormLink(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _LINENO INTEGER ,_GROUP VARCHAR(10) ,_TITLE VARCHAR(50)  ,COLUMN_DESCRIPTION VARCHAR(100)  ,_URL VARCHAR(255)  );CREATE INDEX idx_MRJFormLink ON MRJFormLink (_GROUP);CREATE INDEX idx_MRJFormLink1 ON MRJFormLink (_GROUP,_LINENO,_TITLE);CREATE INDEX idx_MRJFormLink3 ON MRJFormLink (_GROUP,_LINENO);";
    /**
     * There is no index and no unique constraint, so a number lookup scans the table, and two rows
     * with the same _modcode, _TXTP, _co, _branch and _FieldCode can coexist.
     */
    public static final String DATABASE_NUMBERS = "create table if not exists SysNumbers(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_FieldCode VARCHAR(20)  ,_number INT  );";
    /**
     * Declares the same columns, types and order as DATABASE_DOCDETAILS under the ORDDetails name,
     * and likewise creates no index.
     */
    public static final String DATABASE_ORDDETAILS = "create table if not exists ORDDetails(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNTTYPE VARCHAR(50)  ,_DISCOUNTVALUE FLOAT  ,_LINEDISCOUNT  FLOAT  ,_LINEVAT FLOAT  ,_LINETOTAL FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_VATINDICATOR VARCHAR(50)  ,_COSTEXCL FLOAT  ,_COSTINCL FLOAT ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT  ,_PROFIT FLOAT  ,_WH VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_DEPT VARCHAR(50)  ,_SUBDEPT VARCHAR(50)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_STOCKTYPE VARCHAR(50)  ,_AP INT ,_TEXT1 VARCHAR(50)  ,_TEXT2 VARCHAR(50)  ,_PRICECODE VARCHAR(50)  ,_PROMOTION VARCHAR(50)  ,_PROMOTIONTYPE VARCHAR(50)  ,_PROMOTIONCODE VARCHAR(50)  ,_AUTHORISECODE VARCHAR(50)  ,_PACKSIZE VARCHAR(50)  ,_SERIALTRACK VARCHAR(50)  ,_SERIALCOUNT INT  ,_OLDPRICE  FLOAT  ,_SQMBOX  FLOAT  ,_TILESIZE VARCHAR(50)  ,_TILEGRADE VARCHAR(50)  ,_NOOFBOX INT  ,_CASES FLOAT ,_PALETTES FLOAT ,_DISPATCHQTY FLOAT ,_DISPATCHRETURNS FLOAT  ,_DISPATCHBALANCE FLOAT ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_BASELINE INT  ,_REBAMNT  FLOAT  ,_FREELINEIND VARCHAR(50)  ,_CREDITNOTEREASON VARCHAR(50)  ,_BARCODE VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_QTYINVOICE FLOAT   ,_QTYRETURNED FLOAT   ,_QTYBALANCE  FLOAT  ,_BASEDOCAMNT FLOAT   ,_BASEDOCBAL  FLOAT  ,_BASEPAYAMNT  FLOAT  ,_BASEPAYDISC  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_TOTALDISCOUNT  FLOAT   ,_FINALTOTAL FLOAT ,_MANPROFIT FLOAT  ,_MANDISCOUNT  FLOAT   ,_MANVAT  FLOAT  ,_MANTOTAL  FLOAT   ,_ONHAND  FLOAT   ,_AVGWEEKSALE  FLOAT  ,_AVGCOSTEXCL  FLOAT   ,_AVGCOSTINCL  FLOAT  ,_Supervisor2 VARCHAR(50)  ,_RebAvgAmnt  FLOAT   ,_Variant VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_BasePrice  FLOAT  ,_BasePriceCode VARCHAR(50)  ,_PriceChange VARCHAR(50)  ,_SaleGroup VARCHAR(50)  ,_ManQty  FLOAT   ,_ManPrice  FLOAT   ,_DispatchBranch VARCHAR(50)  ,_DispatchBox INT  ,_LoyaltyPnts INT  ,_SplitCode INT  ,_SplitQty INT  ,_SplitUnits INT  ,_SplitPriceExcl  FLOAT   ,_SplitPriceIncl  FLOAT   ,_PickQty  FLOAT   ,_PickBox INT  );";
    /**
     * Declares the same columns, types and order as DATABASE_DOCHEADER under the ORDHeader name,
     * so the same stored-total behaviour applies.
     */
    public static final String DATABASE_ORDHEADER = "create table if not exists ORDHeader(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_TRANTIME VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_VATNUMBER VARCHAR(50)  ,_SALESREP VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_PROFIT FLOAT    ,_AP INT  ,_WH VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILS VARCHAR(250)  ,_NOTES VARCHAR(250)  ,_DELIVERYMETHOD VARCHAR(50)  ,_DELIVERYDATE VARCHAR(50)  ,_DISPATCH VARCHAR(50)  ,_CASH FLOAT  ,_CHEQUES FLOAT   ,_CREDITCARDS  FLOAT   ,_VOUCHERS FLOAT   ,_TRANSFERS FLOAT  ,_TENDERAMOUNT1 FLOAT  ,_TENDERAMOUNT2 FLOAT   ,_TENDERAMOUNT3 FLOAT  ,_TENDERAMOUNT4 FLOAT  ,_TENDERED FLOAT   ,_TENDERCHANGE FLOAT  ,_ROUNDINGDOWN FLOAT  ,_ROUNDINGUP FLOAT   ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_CASHUPNUMBER INT ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_UFIELD1 VARCHAR(50)  ,_UFIELD2 VARCHAR(50)  ,_UFIELD3 VARCHAR(50)  ,_UFIELD4 VARCHAR(50)  ,_UNALLOCATED VARCHAR(50)  ,_RETURNINVOICE VARCHAR(50)  ,_DEPOSIT FLOAT   ,_PAID FLOAT    ,_BALANCE FLOAT    ,_REFINV VARCHAR(50)  ,_ORDERBY VARCHAR(50)  ,_PURCHASEORDER VARCHAR(50)  ,_TERMDAYS INT  ,_STATUS VARCHAR(50)  ,_PRINTCOUNT INT ,_SBO_TIMESTAMP VARCHAR(50)  ,_DELIVERYADDRESS1 VARCHAR(50)  ,_DELIVERYADDRESS2 VARCHAR(50)  ,_DELIVERYADDRESS3 VARCHAR(50)  ,_DELIVERYADDRESS4 VARCHAR(50)  ,_EODDATE VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_SAPDOCNO VARCHAR(50)  ,_SERVERSTATUS VARCHAR(50)  ,_SERVERDATE VARCHAR(50)  ,_SERVERTIME VARCHAR(50)  ,_DCURR  FLOAT   ,_D030 FLOAT    ,_D060  FLOAT    ,_D090  FLOAT    ,_D120  FLOAT   ,_D150  FLOAT    ,_D180  FLOAT   ,_DOVER  FLOAT   ,_TOTALLINEDISC  FLOAT    ,_TOTALREBAMNT  FLOAT    ,_WEIGHT  FLOAT   ,_CASES  FLOAT   ,_PALLETS  FLOAT   ,_DIMENSIONS  FLOAT   ,_DRCR VARCHAR(50)  ,_DETAILLINES INT ,_TOTALDISCOUNT  FLOAT    ,_FINALTOTAL  FLOAT    ,_MANPROFIT  FLOAT    ,_MANDISCOUNT  FLOAT    ,_MANVAT  FLOAT    ,_MANTOTAL  FLOAT    ,_VERSION VARCHAR(50)  ,_SCANUSER VARCHAR(50)  ,_SCANDATE VARCHAR(50)  ,_SCANTIME VARCHAR(50)  ,_SourceBranch VARCHAR(50)  ,_InUse VARCHAR(50)  ,_CellPhone VARCHAR(50)  ,_DocDiscVAT  FLOAT   ,_DropSafe  FLOAT    ,_DispatchBranch VARCHAR(50)  ,_OnlineAccount VARCHAR(50)  ,_Wallets FLOAT  );";
    /**
     * _paramValue is VARCHAR(100) text, so a setting written as the number 5 is stored as '5' and
     * comes back as a string. idx_SysParam leads with _modcode and _paramNO, idx_SysParam1 with
     * _co, _branch and _modcode, and idx_SysParam2 holds _paramNO alone. The layout is the same as
     * SysAccess.
     */
    public static final String DATABASE_PARAM = "create table if not exists SysParam(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_paramNO INTEGER ,_modcode VARCHAR(10) ,_paramValue VARCHAR(100)  );CREATE INDEX idx_SysParam ON SysParam (_modcode,_paramNO,_co,_branch);CREATE INDEX idx_SysParam1 ON SysParam (_co,_branch,_modcode);CREATE INDEX idx_SysParam2 ON SysParam (_paramNO);";
    /**
     * Every column except _recid is text, so ports come back as strings. The indexes lead with
     * COLUMN_AppID, with _co and _branch, or with _branch and COLUMN_CUSTID. None is unique, so
     * several profiles can match the same key.
     */
    public static final String DATABASE_PROFILES = "create table if not exists Profiles(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,COLUMN_AppID VARCHAR(10)  ,COLUMN_CUSTID VARCHAR(10)  ,_ACCOUNT VARCHAR(10)  ,COLUMN_AppType VARCHAR(10)  ,COLUMN_CompanyName VARCHAR(100)  ,COLUMN_LocalSRV VARCHAR(200)  ,COLUMN_SrvType VARCHAR(10)  ,COLUMN_COM_DB_HOST VARCHAR(100)  ,COLUMN_COM_DB_PORT VARCHAR(5)  ,COLUMN_COM_DB_USER VARCHAR(100)  ,COLUMN_COM_DB_PWD VARCHAR(100)  ,COLUMN_COM_DB_NAME VARCHAR(100)  ,COLUMN_PRI_DB_HOST VARCHAR(100)  ,COLUMN_PRI_DB_PORT VARCHAR(5)  ,COLUMN_PRI_DB_USER VARCHAR(100)  ,COLUMN_PRI_DB_PWD VARCHAR(100)  ,COLUMN_PRI_DB_NAME VARCHAR(100)  ,COLUMN_SEC_DB_HOST VARCHAR(100)  ,COLUMN_SEC_DB_PORT VARCHAR(5)  ,COLUMN_SEC_DB_USER VARCHAR(100)  ,COLUMN_SEC_DB_PWD VARCHAR(100)  ,COLUMN_SEC_DB_NAME VARCHAR(100)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_Profiles ON Profiles (COLUMN_AppID,COLUMN_CUSTID,_co,_branch,_ACCOUNT);CREATE INDEX idx_Profiles3 ON Profiles (_co,_branch,COLUMN_AppID);CREATE INDEX idx_Profiles2 ON Profiles (_branch,COLUMN_CUSTID);";
    /**
     * _STATUS is VARCHAR(1), the date range is two VARCHAR(10) text columns, COLUMN_MAXCUST is INT
     * and the prices are FLOAT. idx_SysComboHdr1 ends with COLUMN_FROMDATE, so a query that fixes
     * _co, _branch and COLUMN_COMBONO can read that combo's rows in text order of start date.
     */
    public static final String DATABASE_PROMO_COMBO_HDR = "create table if not exists SysComboHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50) ,_STATUS VARCHAR(1) ,COLUMN_FROMDATE VARCHAR(10) ,COLUMN_TODATE VARCHAR(10)  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_MAXCUST INT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysComboHdr1 ON SysComboHdr (_co, _branch,COLUMN_COMBONO,COLUMN_FROMDATE);CREATE INDEX idx_SysComboHdr2 ON SysComboHdr (_co, _branch,COLUMN_COMBONO);CREATE INDEX idx_SysComboHdr3 ON SysComboHdr (_co, _branch);";
    /**
     * Each price row names an item by _STOCKCODE, _LINKCODE and _VARIANTCODE within a combo.
     * COLUMN_PERCOFTOTAL and the quantity and money columns are FLOAT. idx_SysComboPrices1 holds
     * all six key columns, so an exact item lookup within a combo can use the index for every one
     * of them. No index is unique.
     */
    public static final String DATABASE_PROMO_COMBO_PRICE = "create table if not exists SysComboPrices(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_COMBONO VARCHAR(10) ,_co VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_VARIANTCODE VARCHAR(10) ,COLUMN_DESCRIPTION VARCHAR(50)  ,_QUANTITY FLOAT  ,COLUMN_GRIDQTY FLOAT  ,_SELLEXCL FLOAT  ,_SELLINCL FLOAT  ,_COSTEXCL FLOAT ,_COSTINCL FLOAT ,COLUMN_TOTCOSTEXCL FLOAT ,COLUMN_TOTCOSTINCL FLOAT ,_TOTALEXCL FLOAT ,_TOTALINCL FLOAT ,COLUMN_DEFSELLEXCL FLOAT ,COLUMN_DEFSELLINCL FLOAT  ,COLUMN_PERCOFTOTAL FLOAT  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysComboPrices1 ON SysComboPrices (_co, _branch,COLUMN_COMBONO,_STOCKCODE,_LINKCODE,_VARIANTCODE);CREATE INDEX idx_SysComboPrices2 ON SysComboPrices (_co, _branch,COLUMN_COMBONO);CREATE INDEX idx_SysComboPrices3 ON SysComboPrices (_co, _branch);";
    /**
     * The quantity bounds _FROMQTY, _TOQTY, _MINBUY and _MAXQTY and the prices are FLOAT, while
     * _PAGENO, _UNITS, _DealRangeDays and _LoyaltyPnts are INT. _branch is declared VARCHAR(25)
     * here rather than VARCHAR(10), which makes no difference to SQLite. The indexes narrow from
     * (_co, _branch) to _CPRNO and then to the item.
     */
    public static final String DATABASE_PROMO_CONTRACT_DETAILS = "create table if not exists SysContactDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(25) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50) ,_FROMQTY FLOAT  ,_TOQTY FLOAT  ,_PRCODE VARCHAR(10)  ,_DISCOUNTPERC FLOAT  ,_PRICEINCL FLOAT  ,_PRICEEXCL FLOAT  ,_MAXQTY FLOAT  ,_FREESTOCKCODE VARCHAR(50)  ,_FREELINKCODE VARCHAR(50)  ,_FREEDESCRIPTION01 VARCHAR(50)  ,_FREEQTY FLOAT  ,_FREEPER FLOAT  ,_LASTCOSTEXCL FLOAT  ,_AVGCOSTEXCL FLOAT  ,_BUYCOSTEXCL FLOAT  ,_REBAMNT FLOAT  ,_SALESQTY FLOAT  ,_SALESEXCL FLOAT  ,_PAGENO INT  ,_SCALERANGE FLOAT  ,_MINBUY FLOAT  ,_SPOTNO FLOAT  ,_UNITS INT  ,_VATCODE VARCHAR(10)  ,_LastCostIncl FLOAT  ,_AVGCOSTINCL FLOAT  ,_BUYCOSTINCL FLOAT  ,_SalesCostExcl FLOAT  ,_SalesVAT FLOAT  ,_SalesIncl FLOAT  ,_SalesProfit FLOAT  ,_SalesRebate FLOAT  ,_ProductionDate  VARCHAR(10)  ,_DealRangeDays INT  ,_LoyaltyPnts INT  ,_PriceDiscount FLOAT  ,_VoucherDiscount FLOAT  ,_Scale VARCHAR(10)  ,_PriceRule VARCHAR(10)  ,COLUMN_CPRTYPE VARCHAR(10)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysContactDet1 ON SysContactDet (_co, _branch,_CPRNO,_STOCKCODE,_LINKCODE);CREATE INDEX idx_SysContactDet2 ON SysContactDet (_co, _branch,_CPRNO);CREATE INDEX idx_SysContactDet3 ON SysContactDet (_co, _branch);";
    /**
     * idx_SysContactSuppliers1 covers _CPRNO, _ACCOUNT and _PRICECODE within a company and branch.
     * It is not unique, so the same combination can be stored twice.
     */
    public static final String DATABASE_PROMO_CONTRACT_SUPPLIER = "create table if not exists SysContactSuppliers(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CPRNO VARCHAR(10) ,_co VARCHAR(10)  ,_branch VARCHAR(25) ,_ACCOUNT VARCHAR(25) ,_PRICECODE VARCHAR(25) ,COLUMN_COSTPLUS FLOAT ,COLUMN_COSTPLUSF FLOAT  ,COLUMN_SELLPLUS FLOAT  ,COLUMN_SELLMINUS FLOAT  ,COLUMN_ALLOWPROMO VARCHAR(10) ,COLUMN_EXCLUDEACC VARCHAR(10) ,COLUMN_EXCLUDETENDER VARCHAR(10)  ,COLUMN_SELLMINUSPROMO VARCHAR(10)  ,COLUMN_SELLPLUSPROMO VARCHAR(50)  ,_DISCOUNT FLOAT  ,COLUMN_FORCEPRICE VARCHAR(10)  ,_PriceRule VARCHAR(10)  ,COLUMN_CPRTYPE VARCHAR(10)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(10)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  );CREATE INDEX idx_SysContactSuppliers1 ON SysContactSuppliers (_co, _branch,_CPRNO,_ACCOUNT,_PRICECODE);CREATE INDEX idx_SysContactSuppliers2 ON SysContactSuppliers (_co, _branch,_CPRNO);CREATE INDEX idx_SysContactSuppliers3 ON SysContactSuppliers (_co, _branch);";
    /**
     * The space after the semicolon before CREATE INDEX is harmless. idx_SysVariantHdr1 covers
     * (_co, _branch, _VARIANTPROMO, COLUMN_FROMDATE). The type column is the literally named
     * COLUMN_VARPROMTYPE.
     */
    public static final String DATABASE_PROMO_VARIANTS = "create table if not exists SysVariantHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _co VARCHAR(10) ,_branch VARCHAR(10) ,_STATUS VARCHAR(1) ,_VARIANTPROMO INT  ,COLUMN_DESCRIPTION VARCHAR(100)  ,COLUMN_VARPROMTYPE VARCHAR(100)   ,COLUMN_FROMDATE  VARCHAR(10) ,COLUMN_TODATE  VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DTOUSER VARCHAR(10) ,_DTOMACID VARCHAR(100) ); CREATE INDEX idx_SysVariantHdr1 ON SysVariantHdr (_co, _branch, _VARIANTPROMO, COLUMN_FROMDATE);";
    /**
     * Detail rows have no _co, _branch or _DTO columns and are scoped only by _VARIANTPROMO.
     * Promotion numbers must therefore be distinct across companies and branches for their detail
     * rows to stay apart. idx_SysVariantDet1 on (_VARIANTPROMO, _VARIANTCODE) serves lookups of
     * one variant's price bands.
     */
    public static final String DATABASE_PROMO_VARIANTS_DETAILS = "create table if not exists SysVariantDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _STATUS VARCHAR(1) ,_VARIANTPROMO INT  ,_VARIANTCODE VARCHAR(20)  ,_FROMQTY FLOAT ,_TOQTY FLOAT ,COLUMN_PERQTY FLOAT ,COLUMN_ORIGSELLEXCL FLOAT ,COLUMN_ORIGSELLINCL FLOAT ,_PRICEEXCL FLOAT ,_PRICEINCL FLOAT ,COLUMN_TOTAL_BUY_QTY FLOAT ); CREATE INDEX idx_SysVariantDet1 ON SysVariantDet (_VARIANTPROMO, _VARIANTCODE);";
    /**
     * The script creates no index. _paramValue is declared VARCHAR(20) here against VARCHAR(100)
     * in SysParam, but SQLite stores longer values in full in both.
     */
    public static final String DATABASE_PROPERTIES = "create table if not exists SysProperties(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _paramNO INTEGER ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_paramType VARCHAR(10)  ,_usercode VARCHAR(10)  ,_usergroup VARCHAR(10)  ,_modcode VARCHAR(10)  ,_paramName VARCHAR(50)  ,_paramValue VARCHAR(20)  ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) );";
    /**
     * The quantities, costs, _Link amounts and claim amounts are FLOAT; _ORDERNO, _LINENO and
     * _UNITS are INT. Ordered, received, free and balance quantities are separate stored columns,
     * so a balance does not change when a received quantity does. The indexes start with _co and
     * _branch, followed by _STOCKCODE or _ORDERNO.
     */
    public static final String DATABASE_PurOrdDet = "create table if not exists PurOrdDet(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_ORDERNO INT  ,_ACCOUNT VARCHAR(20)  ,_SUBACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_VATINDICATOR VARCHAR(1)  ,_BARCODE VARCHAR(25)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_LINENO INT  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_QUANTITY FLOAT ,_FREEQTY FLOAT ,_RECVQTY FLOAT ,_BALQTY FLOAT ,_PRICE FLOAT  ,_PRICEEXCL FLOAT  ,_PRICEINCL FLOAT ,_DISCOUNT FLOAT  ,_LINEVAT FLOAT  ,_LINETOTALEXCL FLOAT  ,_LINETOTALINCL FLOAT  ,_LINKQTY FLOAT  ,_VATCODE VARCHAR(50) ,_VATRATE FLOAT ,_FREESTOCKIND VARCHAR(1)  ,_AVGCOSTEXCL FLOAT  ,_AVGCOSTINCL FLOAT ,_GRVQUANTITY FLOAT  ,_GRVCOSTEXCL FLOAT  ,_GRVCOSTINCL FLOAT  ,_TOTALUNITS FLOAT  ,_TOTALCASES FLOAT  ,_TOTALPALETTES FLOAT  ,_TOTALWEIGHT FLOAT  ,_DIMENSIONS FLOAT  ,_WH VARCHAR(50)  ,_SUPPCODE VARCHAR(50)  ,_DTODATE VARCHAR(10)  ,_DTOTIME VARCHAR(8)  ,_DTOUSER VARCHAR(10)  ,_DTOMACID VARCHAR(20)  ,_UNITS INT  ,_WEIGHT  FLOAT  ,_SERIALTRACK VARCHAR(50)  ,_SUGGEXCL  FLOAT  ,_SUGGINCL  FLOAT  ,_SELLEXCL  FLOAT  ,_SELLINCL  FLOAT  ,_BALANCEQTY  FLOAT  ,_RECFREEQTY  FLOAT  ,_BALFREEQTY  FLOAT  ,_LinkFreeQty  FLOAT  ,_LinkRecvQty  FLOAT  ,_LinkBalQty  FLOAT  ,_LinkRecvFreeQty  FLOAT  ,_LinkBalFreeQty  FLOAT  ,_DocClaimExcl  FLOAT  ,_DocClaimIncl  FLOAT  ,_LineClaimExcl  FLOAT  ,_LineClaimIncl  FLOAT  ,_ScanQty  FLOAT  ,_ScanLinkQty  FLOAT  ,_ONHAND  FLOAT  ,_MinQty  FLOAT  ,_MAXQTY  FLOAT  ,_BackOrders  FLOAT  );CREATE INDEX idx_PurOrdDet1 ON PurOrdDet (_co,_branch,_STOCKCODE,_ORDERNO);CREATE INDEX idx_PurOrdDet2 ON PurOrdDet (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_PurOrdDet3 ON PurOrdDet (_co,_branch,_ORDERNO);";
    /**
     * _docno is text, while _ORDERNO, _ORDCARDNO, _GRVNO, _DETAILLINES and _EXTENDEDDAYS are INT.
     * _GRVNO is text in the STK_GRV tables, so a value written as 12 is an integer here and the
     * text '12' there. idx_PurOrdHdr1 pairs _docno with _ORDERNO within a company and branch.
     */
    public static final String DATABASE_PurOrdHdr = "create table if not exists PurOrdHdr(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(10)  ,_ORDERNO INT  ,_ACCOUNT VARCHAR(20)  ,_SUBACCOUNT VARCHAR(20)  ,_DELIVERYDATE VARCHAR(25)  ,_name VARCHAR(25)  ,_ADDRESS1 VARCHAR(50)  ,_ADDRESS2 VARCHAR(50)  ,_ADDRESS3 VARCHAR(50)  ,_ADDRESS4 VARCHAR(50)  ,_POSTALCODE VARCHAR(50)  ,_CONTACT VARCHAR(50)  ,_TELEPHONE VARCHAR(50)  ,_FAX VARCHAR(50)  ,_REFERENCE VARCHAR(50)  ,_VATINDICATOR VARCHAR(50)  ,_DOCDISCOUNT FLOAT  ,_TOTALVAT FLOAT  ,_TOTALEXCL FLOAT  ,_TOTALINCL FLOAT  ,_TOTALTAXABLE FLOAT  ,_TOTALEXEMPT FLOAT  ,_TOTALCOSTEXCL FLOAT  ,_TOTALCOSTINCL FLOAT   ,_TOTALCASES FLOAT    ,_TOTALWEIGHT FLOAT    ,_TOTALPALLETTES FLOAT    ,_SUGGORDEXCL FLOAT    ,_SUGGORDINCL FLOAT    ,_TOTALDISCOUNT FLOAT    ,_WH VARCHAR(50)  ,_NOTES VARCHAR(250)  ,_DTODATE VARCHAR(50)  ,_DTOTIME VARCHAR(50)  ,_DTOUSER VARCHAR(50)  ,_DTOMACID VARCHAR(50)  ,_PAYMENTDATE VARCHAR(50)  ,_DETAILLINES INT   ,_STATUS VARCHAR(50)  ,_BASETYPE VARCHAR(50)  ,_BASEREF VARCHAR(50)  ,_VERSION VARCHAR(50)  ,_InUse VARCHAR(50)  ,_ORDERDATE VARCHAR(20)  ,_DELIVERYTIME VARCHAR(25)  ,_BUYER VARCHAR(50)  ,_TERMCODE VARCHAR(50)  ,_ORDCARDNO INT  ,_GRVNO INT  ,_TOTALDIMENSION FLOAT    ,_COMMMETHOD VARCHAR(50)  ,_APPROVED VARCHAR(50)  ,_APPROVEDATE VARCHAR(50)  ,_APPROCEDUSER VARCHAR(50)  ,_DUEOVERRIDE VARCHAR(50)  ,_EXTENDEDTERMS VARCHAR(50)  ,_EXTENDEDDAYS INT  ,_EXTENDEDDATE VARCHAR(50)  ,_DESTCO VARCHAR(50)  ,_DESTBRANCH VARCHAR(50)  ,_DEBACCOUNT VARCHAR(50)  ,_INDICATORS VARCHAR(50)  ,_SUPPACC VARCHAR(50)  ,_ApprovedUser VARCHAR(50)  ,_DocTallyExcl  FLOAT  ,_DocTallyIncl FLOAT  );CREATE INDEX idx_PurOrdHdr1 ON PurOrdHdr (_co,_branch,_docno,_ORDERNO);CREATE INDEX idx_PurOrdHdr2 ON PurOrdHdr (_co,_branch,_ORDERNO);CREATE INDEX idx_PurOrdHdr3 ON PurOrdHdr (_co,_branch,_docno);";
    /**
     * Apart from the generic slots, rows carry item, account, price code, status and action
     * fields. Of the five indexes, idx_RUN_HISTORY4 on (_co, _branch, _STATUS) serves status
     * filters within a branch, and idx_RUN_HISTORY2 indexes _ACTION alone.
     */
    public static final String DATABASE_RUN_HISTORY = "create table if not exists RUN_HISTORY(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _co VARCHAR(10)  ,_branch VARCHAR(10)  ,_modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_STOCKCODE VARCHAR(10)  ,_LINKCODE VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(50)  ,_DESCRIPTION2 VARCHAR(50)  ,_ACCOUNT VARCHAR(10)  ,_PRICECODE VARCHAR(10)  ,_STATUS VARCHAR(10)  ,_ACTION VARCHAR(10)  ,_VALUE1 FLOAT  ,_VALUE2 FLOAT  ,_VALUE3 FLOAT  ,_VALUE4 FLOAT ,_VALUE5 FLOAT ,_TEXT1 VARCHAR(255)  ,_TEXT2 VARCHAR(255)  ,_TEXT3 VARCHAR(255)  ,_TEXT4 VARCHAR(255)  ,_TEXT5 VARCHAR(255)  ,_DTOUSER VARCHAR(10)  ,_DTO VARCHAR(100) );CREATE INDEX idx_RUN_HISTORY ON RUN_HISTORY (_modcode,_TXTP,_co,_branch);CREATE INDEX idx_RUN_HISTORY1 ON RUN_HISTORY (_co,_branch,_modcode);CREATE INDEX idx_RUN_HISTORY3 ON RUN_HISTORY (_co,_branch,_STOCKCODE,_LINKCODE);CREATE INDEX idx_RUN_HISTORY4 ON RUN_HISTORY (_co,_branch,_STATUS);CREATE INDEX idx_RUN_HISTORY2 ON RUN_HISTORY (_ACTION);";
    /**
     * The script creates no index. Apart from _recid, one column is INTEGER and the rest are
     * VARCHAR(10), including _name, but SQLite stores longer values in full.
     */
    public static final String DATABASE_SALESREP = "create table if not exists SysSalesRep(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_code VARCHAR(10) ,_name VARCHAR(10) ,_SAPREPCODE INTEGER ,_EarnComm VARCHAR(10) ,_SALESCATEGORY VARCHAR(10) );";
    /**
     * There is no AUTOINCREMENT here. When a row is inserted with a NULL _code, SQLite picks one
     * more than the largest existing code, and once the highest row is deleted that number can be
     * handed out again. _value is VARCHAR(50) text, so numeric settings come back as strings.
     */
    public static final String DATABASE_SETTINGS = "create table if not exists Settings(_code INTEGER PRIMARY KEY ,_value VARCHAR(50)  ,_DTO VARCHAR(50)  );";
    /**
     * The script creates no index, so lines are found by scanning on _docno or _parent. Costs,
     * prices and quantities are float, but _SQMBOX, _CASES and COLUMN_Onhand2 are VARCHAR(20)
     * text, so numeric comparison needs a CAST. _DESCRIPTION1 and _DESCRIPTION2 are declared text
     * with no size.
     */
    public static final String DATABASE_STKDocDet = "create table if not exists STKDocDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _parent INTEGER ,_docno VARCHAR(20) ,_co VARCHAR(20)  ,_branch VARCHAR(20)  ,_TXTP VARCHAR(20)  ,_ONHAND float  ,_UNITS float  ,_WEIGHT float  ,_STOCKCODE VARCHAR(20)  ,_LINKCODE VARCHAR(20)  ,_STOCKTYPE VARCHAR(20)  ,_BARCODE VARCHAR(20)  ,_DESCRIPTION1 text  ,_DESCRIPTION2 text  ,_QUANTITY float  ,_COSTEXCL float  ,_COSTINCL float  ,_AVGCOSTEXCL float  ,_AVGCOSTINCL float  ,_VATRATE float  ,_SELLEXCL float  ,_SELLINCL float  ,COLUMN_EXCL float  ,COLUMN_INCL float  ,COLUMN_CAPTURE_QTY float  ,COLUMN_LineibtRebate float  ,COLUMN_ADJUST_TYPE VARCHAR(20)  ,COLUMN_CAPTURE_TYPE VARCHAR(20)  ,COLUMN_Virtualcard VARCHAR(20)  ,COLUMN_Onhand2 VARCHAR(20)  ,_SQMBOX VARCHAR(20)  ,_CASES VARCHAR(20)  ,COLUMN_TileBatchTrack VARCHAR(2)  ,COLUMN_SizeItem VARCHAR(2)  ,_REBAMNT float  ,_RebAvgAmnt float  ,_PRICE float  ,_TileItem VARCHAR(2)  ,_VATCODE VARCHAR(20)  ,_STATUS VARCHAR(20)  );";
    /**
     * The script creates no index. _AP is VARCHAR(20), and COLUMN_PrintPrice, COLUMN_PriceCat and
     * COLUMN_StockTake are VARCHAR(2). _NOTES is declared VARCHAR(2048), the largest declared size
     * in these scripts, though SQLite does not enforce it.
     */
    public static final String DATABASE_STKDocHdr = "create table if not exists STKDocHdr(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _docno VARCHAR(20) ,_co VARCHAR(20)  ,_branch VARCHAR(20)  ,_TXTP VARCHAR(20)  ,COLUMN_REF VARCHAR(50)  ,_DETAILS VARCHAR(100)  ,COLUMN_FROM_BRANCH VARCHAR(20)  ,COLUMN_TO_BRANCH VARCHAR(20)  ,COLUMN_FROM_WH VARCHAR(20)  ,COLUMN_TO_WH VARCHAR(20)  ,COLUMN_TRANSDATE VARCHAR(20)  ,COLUMN_FROM_BRANCH_DESC VARCHAR(20)  ,COLUMN_TO_BRANCH_DESC VARCHAR(20)  ,COLUMN_FROM_WH_DESC VARCHAR(20)  ,COLUMN_TO_WH_DESC VARCHAR(20)  ,_SAPDOCNO VARCHAR(20)  ,COLUMN_PrintPrice VARCHAR(2)  ,COLUMN_PriceCat VARCHAR(2)  ,COLUMN_StockTake VARCHAR(2)  ,COLUMN_BaseTxTp VARCHAR(20)  ,COLUMN_BaseDoc VARCHAR(20)  ,COLUMN_AdjReason VARCHAR(20)  ,_BASEREF VARCHAR(20)  ,_AP VARCHAR(20)  ,_NOTES VARCHAR(2048)  ,_STATUS VARCHAR(20)  );";
    /**
     * Count rows store _QUANTITY and the costs as FLOAT and _UNITS and _CounterID as INTEGER,
     * while _PAGENO and _BATCHNO are text. idx_SSTAKECount serves lookups by batch, counter and
     * page within a branch, and idx_SSTAKECount2 serves lookups by _LOCALNUMBER alone.
     */
    public static final String DATABASE_STKSTAKE_COUNT = "create table if not exists SSTAKECount(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10) ,_BARCODE VARCHAR(50) ,_DESCRIPTION1 VARCHAR(50) ,_PACKSIZE VARCHAR(50) ,_STOCKTYPE VARCHAR(1) ,_UNITS INTEGER ,_PAGENO VARCHAR(10) ,_QUANTITY FLOAT ,_COSTINCL FLOAT ,_COSTEXCL FLOAT ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterID INTEGER );CREATE INDEX idx_SSTAKECount ON SSTAKECount (_BATCHNO,_CounterID,_PAGENO,_co,_branch);CREATE INDEX idx_SSTAKECount1 ON SSTAKECount (_co,_branch,_BATCHNO,_PAGENO);CREATE INDEX idx_SSTAKECount2 ON SSTAKECount (_LOCALNUMBER);";
    /**
     * _ExtractSelection and _STATUS are VARCHAR(1). The five indexes cover lookups by batch or by
     * local number, with or without the counter, within a company and branch. idx_SSTAKEHeader2
     * serves lookups by _BATCHNO alone.
     */
    public static final String DATABASE_STKSTAKE_HEADER = "create table if not exists SSTAKEHeader(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_ExtractSelection VARCHAR(1) ,_STATUS VARCHAR(1) ,_CounterID INTEGER ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterName VARCHAR(50) );CREATE INDEX idx_SSTAKEHeader ON SSTAKEHeader (_BATCHNO,_CounterID,_CounterName,_co,_branch);CREATE INDEX idx_SSTAKEHeader4 ON SSTAKEHeader (_LOCALNUMBER,_CounterID,_CounterName,_co,_branch);CREATE INDEX idx_SSTAKEHeader1 ON SSTAKEHeader (_co,_branch,_BATCHNO);CREATE INDEX idx_SSTAKEHeader3 ON SSTAKEHeader (_co,_branch,_LOCALNUMBER);CREATE INDEX idx_SSTAKEHeader2 ON SSTAKEHeader (_BATCHNO);";
    /**
     * A page row links a _PAGENO to a batch, a local number and a counter. None of the five
     * indexes is unique, so the same page can be recorded twice.
     */
    public static final String DATABASE_STKSTAKE_PAGE = "create table if not exists SSTAKEPAGE(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_PAGENO VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_CounterID INTEGER  );CREATE INDEX idx_SSTAKEPAGE ON SSTAKEPAGE (_BATCHNO,_CounterID,_PAGENO,_co,_branch);CREATE INDEX idx_SSTAKEPAGE4 ON SSTAKEPAGE (_LOCALNUMBER,_CounterID,_PAGENO,_co,_branch);CREATE INDEX idx_SSTAKEPAGE1 ON SSTAKEPAGE (_co,_branch,_BATCHNO);CREATE INDEX idx_SSTAKEPAGE3 ON SSTAKEPAGE (_co,_branch,_LOCALNUMBER);CREATE INDEX idx_SSTAKEPAGE2 ON SSTAKEPAGE (_LOCALNUMBER);";
    /**
     * Summary rows hold a _STOCKCODE with its description and type under a batch or a local
     * number. The indexes follow those two keys and none is unique.
     */
    public static final String DATABASE_STKSTAKE_SUMMARY = "create table if not exists SSTAKESUMMARY(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_LOCALNUMBER VARCHAR(10) ,_BATCHNO VARCHAR(10) ,_STOCKTYPE VARCHAR(1) ,_STOCKCODE VARCHAR(10) ,_DTODATE VARCHAR(10) ,_DTOTIME VARCHAR(10) ,_DESCRIPTION1 VARCHAR(50)  );CREATE INDEX idx_SSTAKESUMMARY ON SSTAKESUMMARY (_BATCHNO,_STOCKCODE,_co,_branch);CREATE INDEX idx_SSTAKESUMMARY4 ON SSTAKESUMMARY (_LOCALNUMBER,_STOCKCODE,_co,_branch);CREATE INDEX idx_SSTAKESUMMARY1 ON SSTAKESUMMARY (_co,_branch,_LOCALNUMBER);CREATE INDEX idx_SSTAKESUMMARY2 ON SSTAKESUMMARY (_co,_branch,_BATCHNO);CREATE INDEX idx_SSTAKESUMMARY3 ON SSTAKESUMMARY (_LOCALNUMBER);";
    /**
     * Maps a _BARCODE to _STOCKCODE and _LINKCODE per company and branch. idx_my_barcodes2 on
     * _BARCODE alone is the index a lookup can use without knowing the stock code, since the other
     * two lead with _STOCKCODE. Nothing makes a barcode unique, so a lookup can return several
     * rows.
     */
    public static final String DATABASE_STOCKALT_TEMP = "create table if not exists my_barcodes(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_BARCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50) );CREATE INDEX idx_my_barcodes ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);CREATE INDEX idx_my_barcodes1 ON my_barcodes (_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX idx_my_barcodes2 ON my_barcodes (_BARCODE);";
    /**
     * The explicit null after _DESCRIPTION1 and _DESCRIPTION2 only restates that those columns
     * accept NULL, and the missing space after the comma before _QtyDecimal does not affect the
     * parser. idx_my_stock4 leads with _co and _branch and then the item columns, while
     * idx_my_stock3 holds _co and _branch only. No index is unique, so an item can appear more
     * than once in a branch.
     */
    public static final String DATABASE_STOCK_TEMP = "create table if not exists my_stock(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10) ,_STOCKTYPE VARCHAR(1) ,_STOCKCODE VARCHAR(25) ,_LINKCODE VARCHAR(25) ,_BARCODE VARCHAR(25) ,_DESCRIPTION1 VARCHAR(50)  null,_DESCRIPTION2 VARCHAR(50)  null,_VATCODE VARCHAR(2) ,_VATRATE float ,_CUSTOM_VATRATE float ,_UNITS int ,_PACKSIZE VARCHAR(20) ,_SINGLES int ,_DeptCode VARCHAR(10) ,_SUPPCODE VARCHAR(50) ,_Variant VARCHAR(10) ,_SubDept VARCHAR(20) ,_WEIGHT float ,_Supplier VARCHAR(20)  ,_Category1 VARCHAR(20) ,_Category2 VARCHAR(20) ,_Category3 VARCHAR(20) ,_Category4 VARCHAR(20) ,_LinkedSerial VARCHAR(10) ,_SERIALTRACK VARCHAR(10),_QtyDecimal int ,_CostDecimal int ,_SellDecimal int ,_COSTEXCL float  ,_COSTINCL float  ,_AVGCOSTEXCL float  ,_AVGCOSTINCL float  ,_BUYCOSTEXCL float  ,_BUYCOSTINCL float  ,_REBATEAvgExcl float ,_REBATELASTEXCL float  ,_PackCase INT ,_CasePall INT ,_ItemLength float ,_ItemBreadth float ,_ItemHeight float ,_KitFunction  VARCHAR(1)  ,_SeasonCode  VARCHAR(10)  ,_ChangeSelling  VARCHAR(1)  ,_ScaleType  VARCHAR(1)  ,_ScaleItem  VARCHAR(1)  ,_TILESIZE  VARCHAR(1)  ,_TILEGRADE  VARCHAR(1)  ,_Binlocation  VARCHAR(20)  ,_PurchaseItem  VARCHAR(1)  ,_SaleItem  VARCHAR(1)  ,_InventoryItem  VARCHAR(1)  ,_PrintLabel  VARCHAR(1)  ,_SCTemplate  VARCHAR(10)  ,_Food  VARCHAR(20)  ,_Descriptions  VARCHAR(160)  ,_KVI  VARCHAR(1)  ,_DivertCode  VARCHAR(25)  ,_Status  VARCHAR(10)  ,_Manufacturer  VARCHAR(50)  ,_ForeignBuyCost  FLOAT  ,_ForeignCCY  VARCHAR(3)  ,_GLSalesAcc  VARCHAR(10)  ,_GLExpenseAcc  VARCHAR(10)  ,_KitPrint  VARCHAR(1)  ,_KitBuildPer  INT  ,_TDSS  VARCHAR(1)  ,_SellBelowCost  VARCHAR(1)  ,_Description3  VARCHAR(50)  ,_DefaultGP  FLOAT  ,_AllowReturns  VARCHAR(1)  ,_KitCostDesc1  VARCHAR(50)  ,_KitCostDesc2  VARCHAR(50)  ,_KitCostDesc3  VARCHAR(50)  ,_KitCost1  FLOAT  ,_KitCost2  FLOAT  ,_KitCost3  FLOAT  ,_KitWastePerc  FLOAT  ,_BinlocMax  FLOAT  ,_BinlocRate FLOAT ,_GLPostGroup  VARCHAR(10)  ,_AvgSalesQty  FLOAT  ,_ScalePrice  VARCHAR(1)  ,_KitWeightTol  FLOAT  ,_FabricItem  VARCHAR(1)  ,_TileItem  VARCHAR(1)  ,_WeightedItem  VARCHAR(1)  ,_BestBeforeCode  VARCHAR(10)  ,_PalletItem  VARCHAR(1)  ,_SplitCodeItem  VARCHAR(1)  ,_TareWeight  VARCHAR(1)  ,_UNIPin  VARCHAR(1)  ,_KitCostFactor  VARCHAR(1)  ,_SellByDays  VARCHAR(1)  ,_DispatchItem  VARCHAR(1)  ,_DispatchWH  VARCHAR(10)  ,_ReportingItem  VARCHAR(1)  ,_DCItem  VARCHAR(1)  ,_CustomsGroup  VARCHAR(10)  ,_CustomsRate  FLOAT  ,_DefaultWH  VARCHAR(10)  ,_ReOrderType  VARCHAR(1)  ,_MiscGP float ,_SQMBOX float  );CREATE INDEX idx_my_stock ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE,_co,_branch);CREATE INDEX idx_my_stock1 ON my_stock (_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX idx_my_stock4 ON my_stock (_co,_branch,_STOCKCODE,_LINKCODE,_BARCODE);CREATE INDEX idx_my_stock3 ON my_stock (_co,_branch);CREATE INDEX idx_my_stock2 ON my_stock (_STOCKCODE,_LINKCODE);";
    /**
     * idx_SVMTechMaster finds a row by COLUMN_GenesisUserCode within a company and branch.
     * idx_SVMTechMaster3 finds a row by COLUMN_TechCode within a company and branch, and
     * idx_SVMTechMaster2 by COLUMN_TechCode alone.
     */
    public static final String DATABASE_SVM_TECHMASTER = "create table if not exists SVMTechMaster(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_TechCode VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,COLUMN_TechName VARCHAR(100)  ,COLUMN_ShortName VARCHAR(20)  ,_CellPhone VARCHAR(20)  ,COLUMN_EMailAddy VARCHAR(100)  ,COLUMN_GenesisUserCode VARCHAR(100) );CREATE INDEX idx_SVMTechMaster ON SVMTechMaster (COLUMN_GenesisUserCode,_co,_branch);CREATE INDEX idx_SVMTechMaster3 ON SVMTechMaster (_co,_branch,COLUMN_TechCode);CREATE INDEX idx_SVMTechMaster2 ON SVMTechMaster (COLUMN_TechCode);";
    /**
     * The script creates no index, and every column after _recid is text, including _STATUS and
     * _SerialNo. Finding a device by _DeviceID or _DefaultTill means scanning the table.
     */
    public static final String DATABASE_SYSCARDS = "create table if not exists SysCardDevices(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_branch VARCHAR(10)  ,_DeviceID VARCHAR(50)  ,_BankName VARCHAR(50)  ,_DeviceType VARCHAR(50)  ,_ReferenceID VARCHAR(50)  ,_DefaultMACID VARCHAR(50)  ,_DefaultTill VARCHAR(50)  ,_HostAddress VARCHAR(50)  ,_UniqueID VARCHAR(50)  ,_Issuer VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_SerialNo VARCHAR(50)  );";
    /**
     * _Rate has REAL affinity, so a rate written as the text '15' is stored as the real 15.0,
     * while text that does not look numeric is kept as text. There is no index or unique
     * constraint on _code.
     */
    public static final String DATABASE_SYSTAX = "create table if not exists SysTAX(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(10) ,_Desc VARCHAR(50)  ,_Rate FLOAT  );";
    /**
     * _displayseq is INT, so ordering tenders by it puts 2 before 10. All other columns are text,
     * and there is no index.
     */
    public static final String DATABASE_SYSTENDER = "create table if not exists SysTender(_recid INTEGER  primary key AUTOINCREMENT, _co VARCHAR(10) ,_displayseq INT  ,_TENDERTYPE VARCHAR(50)  ,_TENDERDESC VARCHAR(50)  ,_ALLOWSUBTYPES VARCHAR(50)  ,_GLACNO VARCHAR(50)  ,_SAPGLCODE VARCHAR(50)  ,_CodeType VARCHAR(50)  ,_TenderForm VARCHAR(50)  );";
    /**
     * _DTODATE and _DTOTIME are declared VARCHAR(100) here and are still text. The indexes lead
     * with _CodeType and _code, or with _code alone for lookups that ignore the code type.
     */
    public static final String DATABASE_TAKE_STOCK = "create table if not exists TAKE_STOCK_FILE(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _CodeType VARCHAR(10)  ,_code VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(100)  ,_DTODATE VARCHAR(100)  ,_DTOTIME VARCHAR(100)  ,_PACKSIZE VARCHAR(20) );CREATE INDEX idx_TAKE_STOCK_FILE ON TAKE_STOCK_FILE (_CodeType,_code,_DESCRIPTION1);CREATE INDEX idx_TAKE_STOCK_FILE3 ON TAKE_STOCK_FILE (_CodeType,_code);CREATE INDEX idx_TAKE_STOCK_FILE2 ON TAKE_STOCK_FILE (_code);";
    /**
     * Declares the same columns, types and order as DATABASE_DOCPayments under the TempPayments
     * name.
     */
    public static final String DATABASE_TEMPPayments = "create table if not exists TempPayments(_recid INTEGER PRIMARY KEY AUTOINCREMENT , _PAYCODE VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_tillno VARCHAR(20)  ,_LINENO INT  ,_docno VARCHAR(20)  ,_CHEQNO VARCHAR(50)  ,_CHEQDATE VARCHAR(50)  ,_CHEQACCNO VARCHAR(50)  ,_CHEQNAME VARCHAR(50)  ,_CHEQBANK VARCHAR(50)  ,_CARDNO VARCHAR(50)  ,_CARDNAME VARCHAR(50)  ,_CARDTYPE VARCHAR(50)  ,_CARDEXPDATE VARCHAR(50)  ,_CARDBUDGET INT  ,_PHONE VARCHAR(50)  ,_IDNO VARCHAR(50)  ,_AMOUNT FLOAT  ,_AUTHCODE VARCHAR(50)  ,_BATCHNO VARCHAR(50)  ,_SUPERVISOR VARCHAR(50)  ,_STATUS VARCHAR(50)  ,_VOUCHERNO VARCHAR(50)  ,_VOUCHERBRANCH VARCHAR(50)  ,_VOUCHEREXPDATE VARCHAR(50)  ,_VOUCHDATE VARCHAR(50)  ,_VOUCHNAME VARCHAR(50)  ,_VOUCHAMOUNT FLOAT  ,_VOUCHERTYPE VARCHAR(50)  ,_CASHUPNUMBER VARCHAR(50)  ,_SOURCEBRANCH VARCHAR(50)  ,_CASHUPDATE VARCHAR(50)  ,_CASHUPTIME VARCHAR(50)  ,_TRANDATE VARCHAR(50)  ,_ACCOUNT VARCHAR(50)  ,_CCTerminalID VARCHAR(50)  ,_CCSessionID VARCHAR(50)  ,_CCAcceptorID VARCHAR(50)  ,_CCAuthID VARCHAR(50)  ,_CCRRN VARCHAR(50)  ,_CCTxanID INT  ,_CCMerchantID VARCHAR(50)  ,_CCMerchantRef VARCHAR(50)  ,_CCUUID VARCHAR(50)  ,_CCPOSEntry VARCHAR(50)  ,_CCPinStatement VARCHAR(50)  ,_CCEMVAppLabel VARCHAR(50)  ,_CCEMVAID VARCHAR(50)  ,_CCEMVTVR VARCHAR(50)  ,_CCEMVTSI VARCHAR(50)  ,_CCEMVTC VARCHAR(50)  );";
    /**
     * Declares the same columns, types and order as DATABASE_DOCSERAILS under the TempSerials
     * name.
     */
    public static final String DATABASE_TEMPSERAILS = "create table if not exists TempSerials(_recid INTEGER  PRIMARY KEY AUTOINCREMENT, _tillno VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_co VARCHAR(10)  ,_branch VARCHAR(10)  ,_docno VARCHAR(20)  ,_ACCOUNT VARCHAR(20)  ,_TRANDATE VARCHAR(20)  ,_STOCKCODE VARCHAR(25)  ,_LINKCODE VARCHAR(25)  ,_SerialNo VARCHAR(50)  ,_LinkedSerialNo VARCHAR(50)  ,_LINENO INT  );";
    /**
     * The script creates no index. _TxTpType and the flag columns are text, so readers must
     * compare them as strings.
     */
    public static final String DATABASE_TXTP = "create table if not exists SysTxTp(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _modcode VARCHAR(10)  ,_TXTP VARCHAR(10)  ,_Desc VARCHAR(50)  ,_DRCR VARCHAR(10)  ,_APPLYTAX VARCHAR(10)  ,_ALLOWDISCOUNT VARCHAR(10)  ,_AllowGL VARCHAR(50)  ,_TxTpType VARCHAR(20) );";
    /**
     * COLUMN_UserID is INTEGER and the limits are FLOAT, while the allow flags are VARCHAR(1) and
     * the tender type and form codes are VARCHAR(2). idx_SysUser3 on _usercode is not unique, so
     * two users with the same code are accepted and a lookup may return both.
     */
    public static final String DATABASE_USER = "create table if not exists SysUser(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usercode VARCHAR(10) ,_usergroup VARCHAR(10) ,_name VARCHAR(50)  ,_EMAIL VARCHAR(100)  ,_PHONE VARCHAR(50)  ,_STATUS VARCHAR(25) ,_SUPERVISOR VARCHAR(1)  ,COLUMN_UserID INTEGER  ,COLUMN_DEFCO VARCHAR(25) ,COLUMN_DEFBRANCH VARCHAR(25) ,COLUMN_DEFSALESREP VARCHAR(20) ,COLUMN_DEFACCOUNT VARCHAR(20)  ,COLUMN_DEFTILLNO VARCHAR(20)  ,COLUMN_SUPERCARDNO VARCHAR(20) ,COLUMN_ProfitCalcCost VARCHAR(1)  ,COLUMN_AllowViewCost VARCHAR(1)  ,COLUMN_AllowViewProfit VARCHAR(1)  ,COLUMN_ALLOWCASH VARCHAR(1)  ,COLUMN_ALLOWCHEQUES VARCHAR(1)   ,COLUMN_ALLOWCREDITCARDS VARCHAR(1)   ,COLUMN_ALLOWVOUCHERS VARCHAR(1)   ,COLUMN_ALLOWTRANSFERS VARCHAR(1)   ,COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  ,COLUMN_TENDERTYPE1 VARCHAR(2)  ,COLUMN_TENDERTYPE2 VARCHAR(2)  ,COLUMN_TENDERTYPE3 VARCHAR(2)  ,COLUMN_TENDERTYPE4 VARCHAR(2)  ,COLUMN_LIMITCASH FLOAT  ,COLUMN_LIMITCHEQUES FLOAT  ,COLUMN_LIMITCREDITCARDS FLOAT  ,COLUMN_LIMITVOUCHERS FLOAT  ,COLUMN_LIMITTRANSFERS FLOAT  ,COLUMN_LIMITTENDERTYPE1 FLOAT  ,COLUMN_LIMITTENDERTYPE2 FLOAT  ,COLUMN_LIMITTENDERTYPE3 FLOAT  ,COLUMN_LIMITTENDERTYPE4 FLOAT  ,COLUMN_DEFWH VARCHAR(10)  ,COLUMN_TENDERFORM1 VARCHAR(2)  ,COLUMN_TENDERFORM2 VARCHAR(2)  ,COLUMN_TENDERFORM3 VARCHAR(2)  ,COLUMN_TENDERFORM4 VARCHAR(2)  ,_DTO VARCHAR(50)  );CREATE INDEX idx_SysUser3 ON SysUser (_usercode);";
    /**
     * From COLUMN_ProfitCalcCost through _DTO, the columns match SysUser's in name, type and
     * order. The group row adds _GroupType, _AllowSaleGroup and _BlockSaleGroup. idx_SysUserGroup3
     * on _usergroup is not unique.
     */
    public static final String DATABASE_USERGROUP = "create table if not exists SysUserGroup(_recid INTEGER PRIMARY KEY AUTOINCREMENT, _usergroup VARCHAR(10) ,_name VARCHAR(50)  ,_GroupType VARCHAR(100)  ,_AllowSaleGroup VARCHAR(1)  ,_BlockSaleGroup VARCHAR(1)  ,COLUMN_ProfitCalcCost VARCHAR(1)  ,COLUMN_AllowViewCost VARCHAR(1)  ,COLUMN_AllowViewProfit VARCHAR(1)  ,COLUMN_ALLOWCASH VARCHAR(1)  ,COLUMN_ALLOWCHEQUES VARCHAR(1)   ,COLUMN_ALLOWCREDITCARDS VARCHAR(1)   ,COLUMN_ALLOWVOUCHERS VARCHAR(1)   ,COLUMN_ALLOWTRANSFERS VARCHAR(1)   ,COLUMN_ALLOWTENDERTYPE1 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE2 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE3 VARCHAR(1)  ,COLUMN_ALLOWTENDERTYPE4 VARCHAR(1)  ,COLUMN_TENDERTYPE1 VARCHAR(2)  ,COLUMN_TENDERTYPE2 VARCHAR(2)  ,COLUMN_TENDERTYPE3 VARCHAR(2)  ,COLUMN_TENDERTYPE4 VARCHAR(2)  ,COLUMN_LIMITCASH FLOAT  ,COLUMN_LIMITCHEQUES FLOAT  ,COLUMN_LIMITCREDITCARDS FLOAT  ,COLUMN_LIMITVOUCHERS FLOAT  ,COLUMN_LIMITTRANSFERS FLOAT  ,COLUMN_LIMITTENDERTYPE1 FLOAT  ,COLUMN_LIMITTENDERTYPE2 FLOAT  ,COLUMN_LIMITTENDERTYPE3 FLOAT  ,COLUMN_LIMITTENDERTYPE4 FLOAT  ,COLUMN_DEFWH VARCHAR(10)  ,COLUMN_TENDERFORM1 VARCHAR(2)  ,COLUMN_TENDERFORM2 VARCHAR(2)  ,COLUMN_TENDERFORM3 VARCHAR(2)  ,COLUMN_TENDERFORM4 VARCHAR(2)  ,_DTO VARCHAR(50)  );CREATE INDEX idx_SysUserGroup3 ON SysUserGroup (_usergroup);";
    /**
     * COLUMN_POINTS is INT and the quantity bounds are FLOAT. idx_POSVIPRewardDet1 serves a lookup
     * of one item under a reward code, and idx_POSVIPRewardDet3 a lookup of an item across all
     * reward codes.
     */
    public static final String DATABASE_VIP_REWARDS = "create table if not exists POSVIPRewardDet(_recid INTEGER PRIMARY KEY AUTOINCREMENT, COLUMN_REWARD_CODE VARCHAR(10) ,_STOCKCODE VARCHAR(10) ,_LINKCODE VARCHAR(10)  ,_DESCRIPTION1 VARCHAR(100)  ,_FROMQTY FLOAT  ,_TOQTY FLOAT  ,COLUMN_POINTS INT   );CREATE INDEX idx_POSVIPRewardDet ON POSVIPRewardDet (COLUMN_REWARD_CODE);CREATE INDEX idx_POSVIPRewardDet1 ON POSVIPRewardDet (COLUMN_REWARD_CODE,_STOCKCODE,_LINKCODE);CREATE INDEX idx_POSVIPRewardDet3 ON POSVIPRewardDet (_STOCKCODE,_LINKCODE);";
    /**
     * The script creates no index, and _code is not unique, so two warehouses with the same code
     * can coexist.
     */
    public static final String DATABASE_WH = "create table if not exists SysWH(_recid INTEGER  primary key AUTOINCREMENT, _code VARCHAR(10) ,_name VARCHAR(50)  );";
}
