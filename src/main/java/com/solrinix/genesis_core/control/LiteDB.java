/*
 * Turns the app's model objects into rows of local SQLite tables, and some of those rows back into
 * objects, through one db_core helper that every method shares. Each model type has a values
 * overload that builds its ContentValues. Those values go down one of three write paths: upsert
 * for a single keyed save, insertAll for a list in one transaction, or insert for one row. Reads
 * run a query, walk the cursor and copy each column with str, num or flt, so an absent or NULL
 * column comes back as "", 0 or 0f instead of failing. A whole table is replaced by calling its
 * clear method and then its list create method, and those two calls commit separately.
 */
package com.solrinix.genesis_core.control;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCompany;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTender;
import com.solrinix.genesis_core.model.SysTxTp;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.solrinix.genesis_core.control.db_columns.*;

/**
 * The app's local store: reads and writes the tables that db_core creates. Every call opens the
 * database through the helper, so a call after close() opens it again. The "update" methods
 * update the row that has the same key and insert one when there is none; the "create" methods
 * insert; the "clear" methods empty their table. A failed write is printed and answered with
 * false (or left out of a list) rather than thrown.
 */
public class LiteDB {
    // Columns that db_columns has no constant for.
    private static final String COLUMN_PARAMNO = "_paramNO";
    /**
     * _paramNO and _paramValue hold a SysParameter's number and value and become the key and value
     * of getSysParameters; _accessNO and _accessOption do the same for SysAccess; _BRANCHES is
     * written for SysCompany rows only.
     */
    private static final String COLUMN_PARAMVALUE = "_paramValue";
    private static final String COLUMN_ACCESSNO = "_accessNO";
    private static final String COLUMN_ACCESSOPTION = "_accessOption";
    private static final String COLUMN_BRANCHES = "_BRANCHES";

    /**
     * Every read and write in this class goes through this one helper. Two LiteDB objects built
     * from one context each hold their own helper.
     */
    private final db_core helper;

    public LiteDB(Context context) {
        helper = new db_core(context);
    }

    public void close() {
        // Only the helper's database is released here. Every list, map and model object this class
        // returned is already an in-memory copy, because each cursor is closed by its
        // try-with-resources before the method returns.
        helper.close();
    }

    //region helpers
    private static String nz(String s) {
        // Turns a null argument into "" before it is bound as a selection argument, since
        // Android's string binding rejects null. A lookup with a null key therefore matches only
        // rows whose column holds the empty string.
        return s == null ? "" : s;
    }

    private static String now(String pattern) {
        // Formats the current device time with the given pattern. Locale.US keeps digits and
        // separators in one form whatever the device language. A new SimpleDateFormat per call
        // avoids sharing that class, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static String str(Cursor c, String col) {
        // getColumnIndex gives -1 when the cursor lacks the column, as happens when a query named
        // only some columns, so the index is checked before it is used.
        int i = c.getColumnIndex(col);
        // A missing column and a SQL NULL both read as "", so callers never get null from str.
        return (i < 0 || c.isNull(i)) ? "" : c.getString(i);
    }

    private static int num(Cursor c, String col) {
        // Same lookup as str. A missing column or NULL becomes 0, which a caller cannot tell apart
        // from a stored 0.
        int i = c.getColumnIndex(col);
        return (i < 0 || c.isNull(i)) ? 0 : c.getInt(i);
    }

    private static float flt(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        // Prices, quantities, rates and costs are read through here, with 0f for a missing or NULL
        // column.
        return (i < 0 || c.isNull(i)) ? 0f : c.getFloat(i);
    }

    private void clear(String table) {
        try {
            // A null where clause deletes every row of the table. A failure is only printed, and
            // the void return gives callers no result to check.
            helper.getWritableDatabase().delete(table, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Updates the rows that match where/args, or inserts values when none matches. */
    private boolean upsert(String table, ContentValues values, String where, String... args) {
        // Update first and insert only when the update touched no row. Every row that matches
        // where/args receives the values, so a key matching three rows updates all three and
        // inserts nothing.
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The transaction makes the update and the possible insert commit or roll back as one
            // step.
            db.beginTransaction();
            try {
                if (db.update(table, values, where, args) == 0) {
                    // insertOrThrow turns a constraint failure into an SQLException that reaches
                    // the outer catch. Plain insert would return -1 instead, and this method would
                    // still report true.
                    db.insertOrThrow(table, null, values);
                }
                // Marking success is what makes endTransaction commit. When insertOrThrow throws,
                // this line is skipped and the finally block rolls the update back.
                db.setTransactionSuccessful();
                // The result is decided here, but the commit itself happens in the finally block
                // that runs just after.
                return true;
            } finally {
                // Runs on every exit path: it commits when the transaction was marked successful
                // and rolls back otherwise. If it throws, the outer catch turns that into false as
                // well.
                db.endTransaction();
            }
        } catch (Exception e) {
            // Any failure, including one while opening the database, is printed and answered with
            // false. Nothing is thrown to the caller.
            e.printStackTrace();
            return false;
        }
    }

    /** Inserts all rows in one transaction: all are stored, or none. */
    private boolean insertAll(String table, List<ContentValues> rows) {
        // Example: with three rows where the second breaks a constraint, insertOrThrow throws at
        // row two and setTransactionSuccessful never runs. endTransaction then rolls back row one,
        // and the result is false. An empty list commits an empty transaction and returns true.
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                // insertOrThrow stops the loop at the first failing row, instead of returning -1
                // and going on with the rest.
                for (ContentValues row : rows) db.insertOrThrow(table, null, row);
                db.setTransactionSuccessful();
                return true;
            } finally {
                // Commits when the transaction was marked successful and rolls back otherwise, so
                // a partial list is never left behind.
                db.endTransaction();
            }
        } catch (Exception e) {
            // false here means no row of the list was stored.
            e.printStackTrace();
            return false;
        }
    }

    private boolean insert(String table, ContentValues values) {
        try {
            // One row with no transaction of its own. A constraint failure becomes an exception,
            // so the method returns false rather than true with nothing written.
            helper.getWritableDatabase().insertOrThrow(table, null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    //endregion

    //region Settings
    public SparseArray<String> getSettings() {
        // The map is keyed by the numeric setting code. An empty or unreadable table gives an
        // empty map, never null, and SparseArray.get returns null for a code never stored.
        SparseArray<String> map = new SparseArray<>();
        // Only code and value are fetched; the stamp column is not read back. With no ORDER BY,
        // the rows come in SQLite's own order, so when two rows share a code it is not fixed which
        // value ends up in the map.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_Settings, new String[]{COLUMN_CODE, COLUMN_VALUE},
                null, null, null, null, null)) {
            while (c.moveToNext()) map.put(num(c, COLUMN_CODE), str(c, COLUMN_VALUE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public boolean updateSetting(int code, String value) {
        // Example: updateSetting(7, "Y") when no row has code 7 updates 0 rows, so upsert inserts
        // code 7, "Y" and the current stamp. A second call with "Z" then changes that same row and
        // its stamp in place.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CODE, code);
        v.put(COLUMN_VALUE, value);
        // The stamp comes from the device clock on each save, so it records when this method last
        // wrote the row.
        v.put(COLUMN_DTO, now("yyyy/MM/dd HH:mm:ss"));
        // The code is bound as text, and the lookup uses the code alone.
        return upsert(TABLE_Settings, v, COLUMN_CODE + "=?", String.valueOf(code));
    }

    public void clearSettings() {
        // After this, getSettings returns an empty map until settings are saved again.
        clear(TABLE_Settings);
    }
    //endregion

    //region Profiles
    private static AppProfile readProfile(Cursor c) {
        // Copies one cursor row field by field. RecID is read back so that updateAppProfile can
        // later save over the same row.
        AppProfile p = new AppProfile();
        p.RecID = num(c, COLUMN_RECID);
        p.CO = str(c, COLUMN_CO);
        p.BRANCH = str(c, COLUMN_BRANCH);
        p.AppID = str(c, COLUMN_AppID);
        // ClientID is kept in the CUSTID column, which is the column the five-key lookups match
        // on.
        p.ClientID = str(c, COLUMN_CUSTID);
        p.Account = str(c, COLUMN_ACCOUNT);
        p.AppType = str(c, COLUMN_AppType);
        p.CompanyName = str(c, COLUMN_CompanyName);
        p.LocalServer = str(c, COLUMN_LocalSRV);
        p.ServerType = str(c, COLUMN_SrvType);
        // Three sets of host, port, user, password and name follow, for the common, primary and
        // secondary connections. All of them are read as text, ports included.
        p.Common_DB_HOST = str(c, COLUMN_COM_DB_HOST);
        p.Common_DB_PORT = str(c, COLUMN_COM_DB_PORT);
        p.Common_DB_USER = str(c, COLUMN_COM_DB_USER);
        p.Common_DB_PWD = str(c, COLUMN_COM_DB_PWD);
        p.Common_DB_NAME = str(c, COLUMN_COM_DB_NAME);
        p.Primary_DB_HOST = str(c, COLUMN_PRI_DB_HOST);
        p.Primary_DB_PORT = str(c, COLUMN_PRI_DB_PORT);
        p.Primary_DB_USER = str(c, COLUMN_PRI_DB_USER);
        p.Primary_DB_PWD = str(c, COLUMN_PRI_DB_PWD);
        p.Primary_DB_NAME = str(c, COLUMN_PRI_DB_NAME);
        p.Secondary_DB_HOST = str(c, COLUMN_SEC_DB_HOST);
        p.Secondary_DB_PORT = str(c, COLUMN_SEC_DB_PORT);
        p.Secondary_DB_USER = str(c, COLUMN_SEC_DB_USER);
        p.Secondary_DB_PWD = str(c, COLUMN_SEC_DB_PWD);
        p.Secondary_DB_NAME = str(c, COLUMN_SEC_DB_NAME);
        // Date and time are separate text columns; updateAppProfile fills both from the clock.
        p.DTODATE = str(c, COLUMN_DTODATE);
        p.DTOTIME = str(c, COLUMN_DTOTIME);
        p.DTOUSER = str(c, COLUMN_DTOUSER);
        p.DTOMACID = str(c, COLUMN_DTOMACID);
        return p;
    }

    private List<AppProfile> queryProfiles(String where, String... args) {
        List<AppProfile> list = new ArrayList<>();
        // A null column list fetches every column, which readProfile needs. Sorting by RECID
        // decides the list order and therefore which row getAppProfile takes first.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_Profiles, null, where, args, null, null, COLUMN_RECID)) {
            while (c.moveToNext()) list.add(readProfile(c));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the query fails, the list is returned as far as it was filled, which may be empty.
        return list;
    }

    /** The profiles stored for appId, oldest first; empty, never null, when there are none. */
    public List<AppProfile> getAppProfiles(String appId) {
        // A null appId is looked up as "".
        return queryProfiles(COLUMN_AppID + "=?", nz(appId));
    }

    /** The profile with all five keys, or null. */
    public AppProfile getAppProfile(String appId, String custId, String account, String co, String branch) {
        // All five keys must match exactly, and each null key is looked up as "".
        List<AppProfile> list = queryProfiles(COLUMN_AppID + "=? AND " + COLUMN_CUSTID + "=? AND " + COLUMN_ACCOUNT + "=? AND "
                + COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=?", nz(appId), nz(custId), nz(account), nz(co), nz(branch));
        // When several rows share the five keys, the one with the lowest RECID is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Saves the profile over the row it was read from (RecID) or, for a new profile, over the
     * row with the same app, client, account, company and branch; else adds it.
     */
    public boolean updateAppProfile(AppProfile p) {
        // RecID is left out of the values, so a save never changes a row's record number.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CO, p.CO);
        v.put(COLUMN_BRANCH, p.BRANCH);
        v.put(COLUMN_AppID, p.AppID);
        v.put(COLUMN_CUSTID, p.ClientID);
        v.put(COLUMN_ACCOUNT, p.Account);
        v.put(COLUMN_AppType, p.AppType);
        v.put(COLUMN_CompanyName, p.CompanyName);
        v.put(COLUMN_LocalSRV, p.LocalServer);
        v.put(COLUMN_SrvType, p.ServerType);
        v.put(COLUMN_COM_DB_HOST, p.Common_DB_HOST);
        v.put(COLUMN_COM_DB_PORT, p.Common_DB_PORT);
        v.put(COLUMN_COM_DB_USER, p.Common_DB_USER);
        v.put(COLUMN_COM_DB_PWD, p.Common_DB_PWD);
        v.put(COLUMN_COM_DB_NAME, p.Common_DB_NAME);
        v.put(COLUMN_PRI_DB_HOST, p.Primary_DB_HOST);
        v.put(COLUMN_PRI_DB_PORT, p.Primary_DB_PORT);
        v.put(COLUMN_PRI_DB_USER, p.Primary_DB_USER);
        v.put(COLUMN_PRI_DB_PWD, p.Primary_DB_PWD);
        v.put(COLUMN_PRI_DB_NAME, p.Primary_DB_NAME);
        v.put(COLUMN_SEC_DB_HOST, p.Secondary_DB_HOST);
        v.put(COLUMN_SEC_DB_PORT, p.Secondary_DB_PORT);
        v.put(COLUMN_SEC_DB_USER, p.Secondary_DB_USER);
        v.put(COLUMN_SEC_DB_PWD, p.Secondary_DB_PWD);
        v.put(COLUMN_SEC_DB_NAME, p.Secondary_DB_NAME);
        // The date and time come from the clock here, not from p, while DTOUSER and DTOMACID do
        // come from p.
        v.put(COLUMN_DTODATE, now("yyyy/MM/dd"));
        v.put(COLUMN_DTOTIME, now("HH:mm:ss"));
        v.put(COLUMN_DTOUSER, p.DTOUSER);
        v.put(COLUMN_DTOMACID, p.DTOMACID);
        // A positive RecID marks a profile read from a row, and that row becomes the target. 0 or
        // less falls through to the five-key match.
        if (p.RecID > 0) {
            // If no row has that RecID any more, upsert adds the profile as a new row, and the
            // table decides its record number.
            return upsert(TABLE_Profiles, v, COLUMN_RECID + "=?", String.valueOf(p.RecID));
        }
        // Example: a new profile with AppID "A", ClientID "C", Account "1", CO "01" and BRANCH
        // "001" overwrites the row that holds those five values, or is added when no such row
        // exists.
        return upsert(TABLE_Profiles, v, COLUMN_AppID + "=? AND " + COLUMN_CUSTID + "=? AND " + COLUMN_ACCOUNT + "=? AND "
                + COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=?", nz(p.AppID), nz(p.ClientID), nz(p.Account), nz(p.CO), nz(p.BRANCH));
    }
    //endregion

    //region SysParam / SysAccess
    private static ContentValues values(SysParameter p) {
        // Company, branch, module and paramNO together form the key that updateSysParameter
        // matches on. Module, company and branch are also the filter used by getSysParameters.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CO, p.CO);
        v.put(COLUMN_BRANCH, p.Branch);
        v.put(COLUMN_PARAMNO, p.paramNO);
        v.put(COLUMN_MODCODE, p.MODCODE);
        v.put(COLUMN_PARAMVALUE, p.paramValue);
        return v;
    }

    /**
     * Same layout as the parameter row, with AccessNo and Option stored in this class's own access
     * columns.
     */
    private static ContentValues values(SysAccess a) {
        ContentValues v = new ContentValues();
        v.put(COLUMN_ACCESSNO, a.AccessNo);
        v.put(COLUMN_CO, a.CO);
        v.put(COLUMN_BRANCH, a.Branch);
        v.put(COLUMN_MODCODE, a.ModCode);
        v.put(COLUMN_ACCESSOPTION, a.Option);
        return v;
    }

    public void clearSysParameter() {
        // Removes the parameters of every module, company and branch at once.
        clear(TABLE_SysParam);
    }

    public boolean updateSysParameter(SysParameter p) {
        // The key is module, paramNO, company and branch, with paramNO bound as its decimal text.
        return upsert(TABLE_SysParam, values(p), COLUMN_MODCODE + "=? AND " + COLUMN_PARAMNO + "=? AND " + COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=?",
                nz(p.MODCODE), String.valueOf(p.paramNO), nz(p.CO), nz(p.Branch));
    }

    public boolean createSysParameter(List<SysParameter> list) {
        List<ContentValues> rows = new ArrayList<>();
        // The list and every entry must be non-null: values(p) reads each entry's fields, and this
        // loop runs outside any try.
        for (SysParameter p : list) rows.add(values(p));
        // Rows are added to what the table already holds. To replace its contents, call
        // clearSysParameter first, keeping in mind the two calls commit separately, so a failed
        // create leaves the table empty.
        return insertAll(TABLE_SysParam, rows);
    }

    /** paramNO to paramValue of one module, company and branch. */
    public SparseArray<String> getSysParameters(String modcode, String co, String branch) {
        // Rows of other modules, companies or branches are left out, and a filter that matches
        // nothing gives an empty map.
        return numberMap(TABLE_SysParam, COLUMN_PARAMNO, COLUMN_PARAMVALUE, modcode, co, branch);
    }

    public void clearSysAccess() {
        // Empties the access table for every module, company and branch.
        clear(TABLE_Access);
    }

    public boolean updateSysAccess(SysAccess a) {
        // Keyed on module, AccessNo, company and branch, in the same way as updateSysParameter.
        return upsert(TABLE_Access, values(a), COLUMN_MODCODE + "=? AND " + COLUMN_ACCESSNO + "=? AND " + COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=?",
                nz(a.ModCode), String.valueOf(a.AccessNo), nz(a.CO), nz(a.Branch));
    }

    public boolean createSysAccess(List<SysAccess> list) {
        // As with parameters, a null list or entry throws here rather than returning false.
        List<ContentValues> rows = new ArrayList<>();
        for (SysAccess a : list) rows.add(values(a));
        return insertAll(TABLE_Access, rows);
    }

    /** AccessNo to Option of one module, company and branch. */
    public SparseArray<String> getSysAccesses(String modcode, String co, String branch) {
        // Example: a stored AccessNo 12 with option "Y" appears as get(12) = "Y", and an access
        // number with no row gives null.
        return numberMap(TABLE_Access, COLUMN_ACCESSNO, COLUMN_ACCESSOPTION, modcode, co, branch);
    }

    private SparseArray<String> numberMap(String table, String keyCol, String valueCol, String modcode, String co, String branch) {
        // Shared reader for the parameter and access tables. Both carry module, company and branch
        // columns and a numeric key.
        SparseArray<String> map = new SparseArray<>();
        // Rows arrive in RECID order, and SparseArray.put replaces an existing key, so the
        // later-stored row wins. For example, rows (RECID 1, 5, "A") and (RECID 2, 5, "B") give
        // get(5) = "B".
        try (Cursor c = helper.getReadableDatabase().query(table, new String[]{keyCol, valueCol},
                COLUMN_MODCODE + "=? AND " + COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=?",
                new String[]{nz(modcode), nz(co), nz(branch)}, null, null, COLUMN_RECID)) {
            while (c.moveToNext()) map.put(num(c, keyCol), str(c, valueCol));
        } catch (Exception e) {
            // If the query fails, the map still holds the rows read before the failure.
            e.printStackTrace();
        }
        return map;
    }
    //endregion

    //region SysWH
    private static ContentValues values(SYSWH w) {
        // The warehouse code and name go into the shared code and name columns; updateWH looks the
        // code up in the same column.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CODE, w.WH);
        v.put(COLUMN_NAME, w.WHNAME);
        return v;
    }

    public void clearWH() {
        clear(TABLE_WH);
    }

    public boolean createWH(List<SYSWH> list) {
        List<ContentValues> rows = new ArrayList<>();
        // Every entry must be non-null, because values(w) reads its fields.
        for (SYSWH w : list) rows.add(values(w));
        return insertAll(TABLE_WH, rows);
    }

    public boolean updateWH(SYSWH w) {
        // Keyed on the warehouse code alone.
        return upsert(TABLE_WH, values(w), COLUMN_CODE + "=?", nz(w.WH));
    }
    //endregion

    //region SysSalesRep
    private static ContentValues values(SysSalesRep r) {
        // RepCode is stored in the code column and, together with company and branch, forms the
        // key that updateSalesReps matches.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CO, r.CO);
        v.put(COLUMN_BRANCH, r.Branch);
        v.put(COLUMN_CODE, r.RepCode);
        v.put(COLUMN_NAME, r.RepName);
        v.put(COLUMN_SAPREPCODE, r.SAPRepCode);
        v.put(COLUMN_EarnComm, r.EarnComm);
        v.put(COLUMN_SALESCATEGORY, r.SalesCategory);
        return v;
    }

    public void clearSalesReps() {
        clear(TABLE_Salesrep);
    }

    public boolean createSalesReps(List<SysSalesRep> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (SysSalesRep r : list) rows.add(values(r));
        return insertAll(TABLE_Salesrep, rows);
    }

    public boolean updateSalesReps(SysSalesRep r) {
        // The same rep code under another company or branch is a separate row.
        return upsert(TABLE_Salesrep, values(r), COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=? AND " + COLUMN_CODE + "=?",
                nz(r.CO), nz(r.Branch), nz(r.RepCode));
    }
    //endregion

    //region SysTAX
    private static ContentValues values(SysTax t) {
        // The tax code is stored in the code column and is the only key updateSysTax uses.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CODE, t.TaxCode);
        v.put(COLUMN_DESC, t.Description);
        v.put(COLUMN_RATE, t.Rate);
        return v;
    }

    public void clearSysTax() {
        clear(TABLE_TAX);
    }

    public boolean createSysTax(List<SysTax> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (SysTax t : list) rows.add(values(t));
        return insertAll(TABLE_TAX, rows);
    }

    public boolean updateSysTax(SysTax t) {
        // A tax code matching no row is inserted as a new row.
        return upsert(TABLE_TAX, values(t), COLUMN_CODE + "=?", nz(t.TaxCode));
    }
    //endregion

    //region SysTxTp
    public void clearTXTPs() {
        // Empties the transaction-type table. createTXTP is the only writer for it here, and there
        // is no keyed update.
        clear(TABLE_TXTP);
    }

    public boolean createTXTP(List<SysTxTp> list) {
        List<ContentValues> rows = new ArrayList<>();
        // Unlike the tender and reward lists, a null entry here is not skipped and throws
        // NullPointerException.
        for (SysTxTp t : list) {
            ContentValues v = new ContentValues();
            v.put(COLUMN_MODCODE, t.ModCode);
            v.put(COLUMN_TXTP, t.TxTp);
            v.put(COLUMN_DESC, t.Description);
            v.put(COLUMN_DRCR, t.DrCr);
            v.put(COLUMN_APPLYTAX, t.ApplyTax);
            v.put(COLUMN_ALLOWDISCOUNT, t.AllowDiscount);
            v.put(COLUMN_AllowGL, t.AllowGL);
            v.put(COLUMN_TxTpType, t.TxTpType);
            rows.add(v);
        }
        // All the types commit together, or none do.
        return insertAll(TABLE_TXTP, rows);
    }
    //endregion

    //region SysUser / SysUserGroup
    private static ContentValues values(SysUser u) {
        // The allow, tender type, limit and tender form fields come in sets numbered 1 to 4, and
        // each is stored in its own column.
        ContentValues v = new ContentValues();
        v.put(COLUMN_USERCODE, u.UserCode);
        v.put(COLUMN_USERGROUP, u.UserGroup);
        v.put(COLUMN_NAME, u.Name);
        v.put(COLUMN_EMAIL, u.Email);
        v.put(COLUMN_PHONE, u.Phone);
        v.put(COLUMN_STATUS, u.Status);
        v.put(COLUMN_SUPERVISOR, u.Supervisor);
        v.put(COLUMN_UserID, u.UserID);
        v.put(COLUMN_DEFCO, u.DefCO);
        v.put(COLUMN_DEFBRANCH, u.DefBranch);
        v.put(COLUMN_DEFSALESREP, u.DefSalesRep);
        v.put(COLUMN_DEFACCOUNT, u.DefAccount);
        v.put(COLUMN_DEFTILLNO, u.DefTillNo);
        v.put(COLUMN_SUPERCARDNO, u.SuperCardNo);
        v.put(COLUMN_ProfitCalcCost, u.ProfitCalcCost);
        v.put(COLUMN_AllowViewCost, u.AllowViewCost);
        v.put(COLUMN_AllowViewProfit, u.AllowViewProfit);
        v.put(COLUMN_ALLOWCASH, u.AllowCash);
        v.put(COLUMN_ALLOWCHEQUES, u.AllowCheques);
        v.put(COLUMN_ALLOWCREDITCARDS, u.AllowCreditCards);
        v.put(COLUMN_ALLOWVOUCHERS, u.AllowVouchers);
        v.put(COLUMN_ALLOWTRANSFERS, u.AllowTransfers);
        v.put(COLUMN_ALLOWTENDERTYPE1, u.AllowTenderType1);
        v.put(COLUMN_ALLOWTENDERTYPE2, u.AllowTenderType2);
        v.put(COLUMN_ALLOWTENDERTYPE3, u.AllowTenderType3);
        v.put(COLUMN_ALLOWTENDERTYPE4, u.AllowTenderType4);
        v.put(COLUMN_TENDERTYPE1, u.TenderType1);
        v.put(COLUMN_TENDERTYPE2, u.TenderType2);
        v.put(COLUMN_TENDERTYPE3, u.TenderType3);
        v.put(COLUMN_TENDERTYPE4, u.TenderType4);
        v.put(COLUMN_LIMITCASH, u.LimitCash);
        v.put(COLUMN_LIMITCHEQUES, u.LimitCheques);
        v.put(COLUMN_LIMITCREDITCARDS, u.LimitCreditCards);
        v.put(COLUMN_LIMITVOUCHERS, u.LimitVouchers);
        v.put(COLUMN_LIMITTRANSFERS, u.LimitTransfers);
        v.put(COLUMN_LIMITTENDERTYPE1, u.LimitTenderType1);
        v.put(COLUMN_LIMITTENDERTYPE2, u.LimitTenderType2);
        v.put(COLUMN_LIMITTENDERTYPE3, u.LimitTenderType3);
        v.put(COLUMN_LIMITTENDERTYPE4, u.LimitTenderType4);
        v.put(COLUMN_DEFWH, u.DefWH);
        v.put(COLUMN_TENDERFORM1, u.TenderForm1);
        v.put(COLUMN_TENDERFORM2, u.TenderForm2);
        v.put(COLUMN_TENDERFORM3, u.TenderForm3);
        v.put(COLUMN_TENDERFORM4, u.TenderForm4);
        // DTO is copied from the user object, unlike updateSetting, which stamps the clock.
        v.put(COLUMN_DTO, u.DTO);
        return v;
    }

    private static ContentValues values(SysUserGroup g) {
        // Most column constants here match those of the user row, so one constant names the same
        // kind of value in both tables.
        ContentValues v = new ContentValues();
        v.put(COLUMN_USERGROUP, g.UserGroup);
        v.put(COLUMN_NAME, g.Name);
        v.put(COLUMN_GroupType, g.GroupType);
        v.put(COLUMN_AllowSaleGroup, g.AllowSaleGroup);
        v.put(COLUMN_BlockSaleGroup, g.BlockSaleGroup);
        v.put(COLUMN_ProfitCalcCost, g.ProfitCalcCost);
        v.put(COLUMN_AllowViewCost, g.AllowViewCost);
        v.put(COLUMN_AllowViewProfit, g.AllowViewProfit);
        v.put(COLUMN_ALLOWCASH, g.AllowCash);
        v.put(COLUMN_ALLOWCHEQUES, g.AllowCheques);
        v.put(COLUMN_ALLOWCREDITCARDS, g.AllowCreditCards);
        v.put(COLUMN_ALLOWVOUCHERS, g.AllowVouchers);
        v.put(COLUMN_ALLOWTRANSFERS, g.AllowTransfers);
        v.put(COLUMN_ALLOWTENDERTYPE1, g.AllowTenderType1);
        v.put(COLUMN_ALLOWTENDERTYPE2, g.AllowTenderType2);
        v.put(COLUMN_ALLOWTENDERTYPE3, g.AllowTenderType3);
        v.put(COLUMN_ALLOWTENDERTYPE4, g.AllowTenderType4);
        v.put(COLUMN_TENDERTYPE1, g.TenderType1);
        v.put(COLUMN_TENDERTYPE2, g.TenderType2);
        v.put(COLUMN_TENDERTYPE3, g.TenderType3);
        v.put(COLUMN_TENDERTYPE4, g.TenderType4);
        v.put(COLUMN_LIMITCASH, g.LimitCash);
        v.put(COLUMN_LIMITCHEQUES, g.LimitCheques);
        v.put(COLUMN_LIMITCREDITCARDS, g.LimitCreditCards);
        v.put(COLUMN_LIMITVOUCHERS, g.LimitVouchers);
        v.put(COLUMN_LIMITTRANSFERS, g.LimitTransfers);
        v.put(COLUMN_LIMITTENDERTYPE1, g.LimitTenderType1);
        v.put(COLUMN_LIMITTENDERTYPE2, g.LimitTenderType2);
        v.put(COLUMN_LIMITTENDERTYPE3, g.LimitTenderType3);
        v.put(COLUMN_LIMITTENDERTYPE4, g.LimitTenderType4);
        v.put(COLUMN_DEFWH, g.DefWH);
        v.put(COLUMN_TENDERFORM1, g.TenderForm1);
        v.put(COLUMN_TENDERFORM2, g.TenderForm2);
        v.put(COLUMN_TENDERFORM3, g.TenderForm3);
        v.put(COLUMN_TENDERFORM4, g.TenderForm4);
        v.put(COLUMN_DTO, g.DTO);
        return v;
    }

    public void clearUsers() {
        clear(TABLE_USER);
    }

    public boolean createUser(SysUser u) {
        // A null user returns false without opening the database. Otherwise it is a single insert,
        // which returns false if the row breaks a table constraint.
        return u != null && insert(TABLE_USER, values(u));
    }

    public boolean updateUser(SysUser u) {
        // Keyed on UserCode alone. A null user throws before any database call, because values(u)
        // reads its fields.
        return upsert(TABLE_USER, values(u), COLUMN_USERCODE + "=?", nz(u.UserCode));
    }

    public void clearUserGroups() {
        clear(TABLE_UserGroup);
    }

    public boolean createUserGroup(SysUserGroup g) {
        // Same as createUser: a null group gives false and does not touch the database.
        return g != null && insert(TABLE_UserGroup, values(g));
    }

    public boolean updateUserGroup(SysUserGroup g) {
        // Keyed on UserGroup alone.
        return upsert(TABLE_UserGroup, values(g), COLUMN_USERGROUP + "=?", nz(g.UserGroup));
    }
    //endregion

    //region SysTender
    public void clearSysTenders() {
        clear(TABLE_Tenders);
    }

    public boolean createSysTender(List<SysTender> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (SysTender t : list) {
            // Null entries are skipped, so a list of only nulls stores nothing and still returns
            // true.
            if (t == null) continue;
            ContentValues v = new ContentValues();
            v.put(COLUMN_CO, t.CO);
            v.put(COLUMN_DisplaySeq, t.DisplaySeq);
            v.put(COLUMN_TENDERTYPE, t.TenderType);
            v.put(COLUMN_TENDERDESC, t.TenderDesc);
            v.put(COLUMN_ALLOWSUBTYPES, t.AllowSubTypes);
            v.put(COLUMN_GLACNO, t.GLAcNo);
            v.put(COLUMN_SAPGLCODE, t.SAPGLCode);
            v.put(COLUMN_CodeType, t.CodeType);
            v.put(COLUMN_TenderForm, t.TenderForm);
            rows.add(v);
        }
        // The remaining tenders go in as one transaction, all or none.
        return insertAll(TABLE_Tenders, rows);
    }
    //endregion

    //region SysCompany / SysBranch
    private static ContentValues values(SysCompany c) {
        // The company's branches field is written to this class's own _BRANCHES column.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CO, c.CO);
        v.put(COLUMN_NAME, c.Name);
        v.put(COLUMN_ADDRESS1, c.Address1);
        v.put(COLUMN_ADDRESS2, c.Address2);
        v.put(COLUMN_ADDRESS3, c.Address3);
        v.put(COLUMN_ADDRESS4, c.Address4);
        v.put(COLUMN_POSTADDRESS1, c.PostAddress1);
        v.put(COLUMN_POSTADDRESS2, c.PostAddress2);
        v.put(COLUMN_POSTADDRESS3, c.PostAddress3);
        v.put(COLUMN_POSTADDRESS4, c.PostAddress4);
        v.put(COLUMN_PHONE, c.Phone);
        v.put(COLUMN_FAX, c.Fax);
        v.put(COLUMN_EMAIL, c.Email);
        v.put(COLUMN_REGNO, c.RegNo);
        v.put(COLUMN_VATNO, c.VATNo);
        v.put(COLUMN_SerialNo, c.SerialNo);
        v.put(COLUMN_SHORTNAME, c.ShortName);
        v.put(COLUMN_GROUP, c.Group);
        v.put(COLUMN_WEBSITE, c.Website);
        v.put(COLUMN_BRANCHES, c.Branches);
        return v;
    }

    private static ContentValues values(SysBranch b) {
        // Company and branch together key this row in updateSysBranch.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CO, b.CO);
        v.put(COLUMN_BRANCH, b.Branch);
        v.put(COLUMN_NAME, b.Name);
        v.put(COLUMN_ADDRESS1, b.Address1);
        v.put(COLUMN_ADDRESS2, b.Address2);
        v.put(COLUMN_ADDRESS3, b.Address3);
        v.put(COLUMN_ADDRESS4, b.Address4);
        v.put(COLUMN_POSTADDRESS1, b.PostAddress1);
        v.put(COLUMN_POSTADDRESS2, b.PostAddress2);
        v.put(COLUMN_POSTADDRESS3, b.PostAddress3);
        v.put(COLUMN_POSTADDRESS4, b.PostAddress4);
        v.put(COLUMN_PHONE, b.Phone);
        v.put(COLUMN_FAX, b.Fax);
        v.put(COLUMN_EMAIL, b.Email);
        v.put(COLUMN_Online, b.Online);
        v.put(COLUMN_TradingBranch, b.TradingBranch);
        v.put(COLUMN_BranchCategory, b.BranchCategory);
        v.put(COLUMN_BranchType, b.BranchType);
        v.put(COLUMN_SHORTNAME, b.ShortName);
        v.put(COLUMN_Licence, b.Licence);
        v.put(COLUMN_WEBSITE, b.Website);
        return v;
    }

    public void clearSysCompany() {
        clear(TABLE_SysCompany);
    }

    public boolean createSysCompany(SysCompany c) {
        // Null gives false; otherwise one insert outside any transaction.
        return c != null && insert(TABLE_SysCompany, values(c));
    }

    public boolean updateSysCompany(SysCompany c) {
        // Keyed on the company code alone.
        return upsert(TABLE_SysCompany, values(c), COLUMN_CO + "=?", nz(c.CO));
    }

    public void clearSysBranch() {
        clear(TABLE_SysBranch);
    }

    public boolean createSysBranch(SysBranch b) {
        // Null gives false; otherwise one insert outside any transaction.
        return b != null && insert(TABLE_SysBranch, values(b));
    }

    public boolean updateSysBranch(SysBranch b) {
        // The same branch code under two companies stays as two rows.
        return upsert(TABLE_SysBranch, values(b), COLUMN_CO + "=? AND " + COLUMN_BRANCH + "=?", nz(b.CO), nz(b.Branch));
    }
    //endregion

    //region Promotions
    private static ContentValues values(STKCprDet d) {
        // RecID is not written. The table assigns it, and readContractPrice reads it back.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CPRNO, d.CPRNO);
        v.put(COLUMN_CO, d.CO);
        v.put(COLUMN_BRANCH, d.BRANCH);
        v.put(COLUMN_STOCKCODE, d.STOCKCODE);
        v.put(COLUMN_LINKCODE, d.LINKCODE);
        v.put(COLUMN_DESCRIPTION1, d.DESCRIPTION1);
        v.put(COLUMN_FROMQTY, d.FROMQTY);
        v.put(COLUMN_TOQTY, d.TOQTY);
        v.put(COLUMN_PRCODE, d.PRCODE);
        v.put(COLUMN_DISCOUNTPERC, d.DISCOUNTPERC);
        v.put(COLUMN_PRICEINCL, d.PRICEINCL);
        v.put(COLUMN_PRICEEXCL, d.PRICEEXCL);
        v.put(COLUMN_MAXQTY, d.MAXQTY);
        v.put(COLUMN_FREESTOCKCODE, d.FREESTOCKCODE);
        v.put(COLUMN_FREELINKCODE, d.FREELINKCODE);
        v.put(COLUMN_FREEDESCRIPTION01, d.FREEDESCRIPTION1);
        v.put(COLUMN_FREEQTY, d.FREEQTY);
        v.put(COLUMN_FREEPER, d.FREEPER);
        v.put(COLUMN_LASTCOSTEXCL, d.LASTCOSTEXCL);
        v.put(COLUMN_AVGCOSTEXCL, d.AVGCOSTEXCL);
        v.put(COLUMN_BUYCOSTEXCL, d.BUYCOSTEXCL);
        v.put(COLUMN_REBAMNT, d.REBAMNT);
        v.put(COLUMN_SALESQTY, d.SALESQTY);
        v.put(COLUMN_SALESEXCL, d.SALESEXCL);
        v.put(COLUMN_PAGENO, d.PAGENO);
        v.put(COLUMN_SCALERANGE, d.SCALERANGE);
        v.put(COLUMN_MINBUY, d.MINBUY);
        v.put(COLUMN_SPOTNO, d.SPOTNO);
        v.put(COLUMN_UNITS, d.UNITS);
        v.put(COLUMN_VATCODE, d.VATCode);
        v.put(COLUMN_LastCostIncl, d.LASTCOSTINCL);
        v.put(COLUMN_AVGCOSTINCL, d.AVGCOSTINCL);
        v.put(COLUMN_BUYCOSTINCL, d.BUYCOSTINCL);
        v.put(COLUMN_SalesCostExcl, d.SALESCOSTEXCL);
        v.put(COLUMN_SalesVAT, d.SALESVAT);
        v.put(COLUMN_SalesIncl, d.SALESINCL);
        v.put(COLUMN_SalesProfit, d.SALESPROFIT);
        v.put(COLUMN_SalesRebate, d.SALESREBATE);
        v.put(COLUMN_ProductionDate, d.PRODUCTIONDATE);
        v.put(COLUMN_DealRangeDays, d.DEALRANGEDAYS);
        v.put(COLUMN_LoyaltyPnts, d.LOYALTYPNTS);
        v.put(COLUMN_PriceDiscount, d.PRICEDISCOUNT);
        v.put(COLUMN_VoucherDiscount, d.VOUCHERDISCOUNT);
        v.put(COLUMN_Scale, d.Scale);
        v.put(COLUMN_PriceRule, d.PriceRule);
        v.put(COLUMN_CPRTYPE, d.CPRTYPE);
        // The stamps are stored as they arrive on the object and are not taken from the clock.
        v.put(COLUMN_DTODATE, d.DTODATE);
        v.put(COLUMN_DTOTIME, d.DTOTIME);
        v.put(COLUMN_DTOUSER, d.DTOUSER);
        v.put(COLUMN_DTOMACID, d.DTOMACID);
        return v;
    }

    /**
     * Quantities, prices, costs and sales figures come back as float through flt. PAGENO, UNITS,
     * DEALRANGEDAYS and LOYALTYPNTS come back as int through num.
     */
    private static STKCprDet readContractPrice(Cursor c) {
        STKCprDet d = new STKCprDet();
        d.RecID = num(c, COLUMN_RECID);
        d.CPRNO = str(c, COLUMN_CPRNO);
        d.CO = str(c, COLUMN_CO);
        d.BRANCH = str(c, COLUMN_BRANCH);
        d.STOCKCODE = str(c, COLUMN_STOCKCODE);
        d.LINKCODE = str(c, COLUMN_LINKCODE);
        d.DESCRIPTION1 = str(c, COLUMN_DESCRIPTION1);
        d.FROMQTY = flt(c, COLUMN_FROMQTY);
        d.TOQTY = flt(c, COLUMN_TOQTY);
        d.PRCODE = str(c, COLUMN_PRCODE);
        d.DISCOUNTPERC = flt(c, COLUMN_DISCOUNTPERC);
        d.PRICEINCL = flt(c, COLUMN_PRICEINCL);
        d.PRICEEXCL = flt(c, COLUMN_PRICEEXCL);
        d.MAXQTY = flt(c, COLUMN_MAXQTY);
        d.FREESTOCKCODE = str(c, COLUMN_FREESTOCKCODE);
        d.FREELINKCODE = str(c, COLUMN_FREELINKCODE);
        // FREEDESCRIPTION1 is kept in the column whose constant ends in 01, the same one
        // values(STKCprDet) writes.
        d.FREEDESCRIPTION1 = str(c, COLUMN_FREEDESCRIPTION01);
        d.FREEQTY = flt(c, COLUMN_FREEQTY);
        d.FREEPER = flt(c, COLUMN_FREEPER);
        d.LASTCOSTEXCL = flt(c, COLUMN_LASTCOSTEXCL);
        d.AVGCOSTEXCL = flt(c, COLUMN_AVGCOSTEXCL);
        d.BUYCOSTEXCL = flt(c, COLUMN_BUYCOSTEXCL);
        d.REBAMNT = flt(c, COLUMN_REBAMNT);
        d.SALESQTY = flt(c, COLUMN_SALESQTY);
        d.SALESEXCL = flt(c, COLUMN_SALESEXCL);
        d.PAGENO = num(c, COLUMN_PAGENO);
        d.SCALERANGE = flt(c, COLUMN_SCALERANGE);
        d.MINBUY = flt(c, COLUMN_MINBUY);
        d.SPOTNO = flt(c, COLUMN_SPOTNO);
        d.UNITS = num(c, COLUMN_UNITS);
        d.VATCode = str(c, COLUMN_VATCODE);
        d.LASTCOSTINCL = flt(c, COLUMN_LastCostIncl);
        d.AVGCOSTINCL = flt(c, COLUMN_AVGCOSTINCL);
        d.BUYCOSTINCL = flt(c, COLUMN_BUYCOSTINCL);
        d.SALESCOSTEXCL = flt(c, COLUMN_SalesCostExcl);
        d.SALESVAT = flt(c, COLUMN_SalesVAT);
        d.SALESINCL = flt(c, COLUMN_SalesIncl);
        d.SALESPROFIT = flt(c, COLUMN_SalesProfit);
        d.SALESREBATE = flt(c, COLUMN_SalesRebate);
        d.PRODUCTIONDATE = str(c, COLUMN_ProductionDate);
        d.DEALRANGEDAYS = num(c, COLUMN_DealRangeDays);
        d.LOYALTYPNTS = num(c, COLUMN_LoyaltyPnts);
        d.PRICEDISCOUNT = flt(c, COLUMN_PriceDiscount);
        d.VOUCHERDISCOUNT = flt(c, COLUMN_VoucherDiscount);
        d.Scale = str(c, COLUMN_Scale);
        d.PriceRule = str(c, COLUMN_PriceRule);
        d.CPRTYPE = str(c, COLUMN_CPRTYPE);
        d.DTODATE = str(c, COLUMN_DTODATE);
        d.DTOTIME = str(c, COLUMN_DTOTIME);
        d.DTOUSER = str(c, COLUMN_DTOUSER);
        d.DTOMACID = str(c, COLUMN_DTOMACID);
        return d;
    }

    public void clearPROMO_CONTRACT_PRICE() {
        clear(TABLE_PROMO_CONTRACT_PRICE);
    }

    public boolean createPROMO_CONTRACT_PRICE(STKCprDet d) {
        // Single-row form: null gives false; otherwise one insert outside any transaction.
        return d != null && insert(TABLE_PROMO_CONTRACT_PRICE, values(d));
    }

    public boolean createPROMO_CONTRACT_PRICE(List<STKCprDet> list) {
        List<ContentValues> rows = new ArrayList<>();
        // List form: null entries are dropped, and the rest go in as one transaction, all or none.
        for (STKCprDet d : list) if (d != null) rows.add(values(d));
        return insertAll(TABLE_PROMO_CONTRACT_PRICE, rows);
    }

    /** The contract price rows of a stock item, in the order they were stored. */
    public List<STKCprDet> getPROMO_CONTRACT_PRICE(String stockCode, String linkCode) {
        List<STKCprDet> list = new ArrayList<>();
        // Both stock code and link code must match. A null argument becomes "", so a call with a
        // null link code finds only rows whose link code is the empty string.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_PROMO_CONTRACT_PRICE, null,
                COLUMN_STOCKCODE + "=? AND " + COLUMN_LINKCODE + "=?", new String[]{nz(stockCode), nz(linkCode)},
                null, null, COLUMN_RECID)) {
            while (c.moveToNext()) list.add(readContractPrice(c));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static ContentValues values(PROMO_CONTRACT_SUPPLIER s) {
        // The account column holds the supplier that getPROMO_CONTRACT_SUPPLIERS filters on.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CPRNO, s.CPRNO);
        v.put(COLUMN_CO, s.CO);
        v.put(COLUMN_BRANCH, s.BRANCH);
        v.put(COLUMN_ACCOUNT, s.ACCOUNT);
        v.put(COLUMN_PRICECODE, s.PRICECODE);
        v.put(COLUMN_COSTPLUS, s.COSTPLUS);
        v.put(COLUMN_COSTPLUSF, s.COSTPLUSF);
        v.put(COLUMN_SELLPLUS, s.SELLPLUS);
        v.put(COLUMN_SELLMINUS, s.SELLMINUS);
        v.put(COLUMN_ALLOWPROMO, s.ALLOWPROMO);
        v.put(COLUMN_EXCLUDEACC, s.EXCLUDEACC);
        v.put(COLUMN_EXCLUDETENDER, s.EXCLUDETENDER);
        v.put(COLUMN_SELLMINUSPROMO, s.SELLMINUSPROMO);
        v.put(COLUMN_SELLPLUSPROMO, s.SELLPLUSPROMO);
        v.put(COLUMN_DISCOUNT, s.DISCOUNT);
        v.put(COLUMN_FORCEPRICE, s.FORCEPRICE);
        v.put(COLUMN_PriceRule, s.PriceRule);
        v.put(COLUMN_CPRTYPE, s.CPRTYPE);
        v.put(COLUMN_DTODATE, s.DTODATE);
        v.put(COLUMN_DTOTIME, s.DTOTIME);
        v.put(COLUMN_DTOUSER, s.DTOUSER);
        v.put(COLUMN_DTOMACID, s.DTOMACID);
        return v;
    }

    private static PROMO_CONTRACT_SUPPLIER readContractSupplier(Cursor c) {
        PROMO_CONTRACT_SUPPLIER s = new PROMO_CONTRACT_SUPPLIER();
        // RecID is read back here even though values(PROMO_CONTRACT_SUPPLIER) never writes it.
        s.RecID = num(c, COLUMN_RECID);
        s.CPRNO = str(c, COLUMN_CPRNO);
        s.CO = str(c, COLUMN_CO);
        s.BRANCH = str(c, COLUMN_BRANCH);
        s.ACCOUNT = str(c, COLUMN_ACCOUNT);
        s.PRICECODE = str(c, COLUMN_PRICECODE);
        s.COSTPLUS = flt(c, COLUMN_COSTPLUS);
        s.COSTPLUSF = flt(c, COLUMN_COSTPLUSF);
        s.SELLPLUS = flt(c, COLUMN_SELLPLUS);
        s.SELLMINUS = flt(c, COLUMN_SELLMINUS);
        s.ALLOWPROMO = str(c, COLUMN_ALLOWPROMO);
        s.EXCLUDEACC = str(c, COLUMN_EXCLUDEACC);
        s.EXCLUDETENDER = str(c, COLUMN_EXCLUDETENDER);
        s.SELLMINUSPROMO = str(c, COLUMN_SELLMINUSPROMO);
        s.SELLPLUSPROMO = str(c, COLUMN_SELLPLUSPROMO);
        s.DISCOUNT = flt(c, COLUMN_DISCOUNT);
        s.FORCEPRICE = str(c, COLUMN_FORCEPRICE);
        s.PriceRule = str(c, COLUMN_PriceRule);
        s.CPRTYPE = str(c, COLUMN_CPRTYPE);
        s.DTODATE = str(c, COLUMN_DTODATE);
        s.DTOTIME = str(c, COLUMN_DTOTIME);
        s.DTOUSER = str(c, COLUMN_DTOUSER);
        s.DTOMACID = str(c, COLUMN_DTOMACID);
        return s;
    }

    public void clearPROMO_CONTRACT_SUPPLIER() {
        clear(TABLE_PROMO_CONTRACT_SUPPLIER);
    }

    public boolean createPROMO_CONTRACT_SUPPLIER(PROMO_CONTRACT_SUPPLIER s) {
        return s != null && insert(TABLE_PROMO_CONTRACT_SUPPLIER, values(s));
    }

    public boolean createPROMO_CONTRACT_SUPPLIER(List<PROMO_CONTRACT_SUPPLIER> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (PROMO_CONTRACT_SUPPLIER s : list) if (s != null) rows.add(values(s));
        return insertAll(TABLE_PROMO_CONTRACT_SUPPLIER, rows);
    }

    /** The supplier contract rows whose account is the given supplier. */
    public List<PROMO_CONTRACT_SUPPLIER> getPROMO_CONTRACT_SUPPLIERS(String supplier) {
        List<PROMO_CONTRACT_SUPPLIER> list = new ArrayList<>();
        // The match uses the account alone, so a supplier's rows for every company, branch and
        // contract number come back together, in RECID order.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_PROMO_CONTRACT_SUPPLIER, null,
                COLUMN_ACCOUNT + "=?", new String[]{nz(supplier)}, null, null, COLUMN_RECID)) {
            while (c.moveToNext()) list.add(readContractSupplier(c));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static ContentValues values(PROMO_COMBO_HDR h) {
        // Only header rows are written here; this class has no reader for the combo tables.
        ContentValues v = new ContentValues();
        v.put(COLUMN_COMBONO, h.COMBONO);
        v.put(COLUMN_CO, h.CO);
        v.put(COLUMN_BRANCH, h.BRANCH);
        v.put(COLUMN_DESCRIPTION, h.DESCRIPTION);
        v.put(COLUMN_STATUS, h.STATUS);
        v.put(COLUMN_FROMDATE, h.FROMDATE);
        v.put(COLUMN_TODATE, h.TODATE);
        v.put(COLUMN_SELLEXCL, h.SELLEXCL);
        v.put(COLUMN_SELLINCL, h.SELLINCL);
        v.put(COLUMN_COSTEXCL, h.COSTEXCL);
        v.put(COLUMN_COSTINCL, h.COSTINCL);
        v.put(COLUMN_DEFSELLEXCL, h.DEFSELLEXCL);
        v.put(COLUMN_DEFSELLINCL, h.DEFSELLINCL);
        v.put(COLUMN_MAXCUST, h.MAXCUST);
        v.put(COLUMN_DTODATE, h.DTODATE);
        v.put(COLUMN_DTOTIME, h.DTOTIME);
        v.put(COLUMN_DTOUSER, h.DTOUSER);
        v.put(COLUMN_DTOMACID, h.DTOMACID);
        return v;
    }

    public void clearPROMO_COMBO_HDR() {
        clear(TABLE_PROMO_COMBO_HDR);
    }

    public boolean createPROMO_COMBO_HDR(PROMO_COMBO_HDR h) {
        // Null gives false; otherwise one insert.
        return h != null && insert(TABLE_PROMO_COMBO_HDR, values(h));
    }

    public boolean createPROMO_COMBO_HDR(List<PROMO_COMBO_HDR> list) {
        // Null entries are dropped, and the rest commit together.
        List<ContentValues> rows = new ArrayList<>();
        for (PROMO_COMBO_HDR h : list) if (h != null) rows.add(values(h));
        return insertAll(TABLE_PROMO_COMBO_HDR, rows);
    }

    private static ContentValues values(PROMO_COMBO_PRICE p) {
        // Each price row carries COMBONO, the same column as the combo header, plus the stock,
        // link and variant codes of one item.
        ContentValues v = new ContentValues();
        v.put(COLUMN_COMBONO, p.COMBONO);
        v.put(COLUMN_CO, p.CO);
        v.put(COLUMN_STATUS, p.STATUS);
        v.put(COLUMN_BRANCH, p.BRANCH);
        v.put(COLUMN_STOCKCODE, p.STOCKCODE);
        v.put(COLUMN_LINKCODE, p.LINKCODE);
        v.put(COLUMN_VARIANTCODE, p.VARIANTCODE);
        v.put(COLUMN_DESCRIPTION, p.DESCRIPTION);
        v.put(COLUMN_QUANTITY, p.QUANTITY);
        v.put(COLUMN_GRIDQTY, p.GRIDQTY);
        v.put(COLUMN_SELLEXCL, p.SELLEXCL);
        v.put(COLUMN_SELLINCL, p.SELLINCL);
        v.put(COLUMN_COSTEXCL, p.COSTEXCL);
        v.put(COLUMN_COSTINCL, p.COSTINCL);
        v.put(COLUMN_TOTCOSTEXCL, p.TOTCOSTEXCL);
        v.put(COLUMN_TOTCOSTINCL, p.TOTCOSTINCL);
        v.put(COLUMN_TOTALEXCL, p.TOTALEXCL);
        v.put(COLUMN_TOTALINCL, p.TOTALINCL);
        v.put(COLUMN_DEFSELLEXCL, p.DEFSELLEXCL);
        v.put(COLUMN_DEFSELLINCL, p.DEFSELLINCL);
        v.put(COLUMN_PERCOFTOTAL, p.PERCOFTOTAL);
        v.put(COLUMN_DTODATE, p.DTODATE);
        v.put(COLUMN_DTOTIME, p.DTOTIME);
        v.put(COLUMN_DTOUSER, p.DTOUSER);
        v.put(COLUMN_DTOMACID, p.DTOMACID);
        return v;
    }

    public void clearPROMO_COMBO_PRICE() {
        clear(TABLE_PROMO_COMBO_PRICE);
    }

    public boolean createPROMO_COMBO_PRICE(PROMO_COMBO_PRICE p) {
        // Null gives false; otherwise one insert.
        return p != null && insert(TABLE_PROMO_COMBO_PRICE, values(p));
    }

    public boolean createPROMO_COMBO_PRICE(List<PROMO_COMBO_PRICE> list) {
        // Null entries are dropped, and the rest commit together.
        List<ContentValues> rows = new ArrayList<>();
        for (PROMO_COMBO_PRICE p : list) if (p != null) rows.add(values(p));
        return insertAll(TABLE_PROMO_COMBO_PRICE, rows);
    }

    private static ContentValues values(PROMO_VARIANT_HDR h) {
        // The header's VARIANTPROMO column is shared with the variant price rows.
        ContentValues v = new ContentValues();
        v.put(COLUMN_CO, h.CO);
        v.put(COLUMN_BRANCH, h.BRANCH);
        v.put(COLUMN_STATUS, h.STATUS);
        v.put(COLUMN_VARIANTPROMO, h.VARIANTPROMO);
        v.put(COLUMN_DESCRIPTION, h.DESCRIPTION);
        v.put(COLUMN_VARPROMTYPE, h.VARPROMTYPE);
        v.put(COLUMN_FROMDATE, h.FROMDATE);
        v.put(COLUMN_TODATE, h.TODATE);
        v.put(COLUMN_DTODATE, h.DTODATE);
        v.put(COLUMN_DTOTIME, h.DTOTIME);
        v.put(COLUMN_DTOUSER, h.DTOUSER);
        v.put(COLUMN_DTOMACID, h.DTOMACID);
        return v;
    }

    public void clearPROMO_VARIANT_HDR() {
        clear(TABLE_PROMO_VARIANT_HDR);
    }

    /**
     * Null gives false; otherwise one insert.
     */
    public boolean createPROMO_VARIANT_HDR(PROMO_VARIANT_HDR h) {
        return h != null && insert(TABLE_PROMO_VARIANT_HDR, values(h));
    }

    /**
     * Null entries are dropped, and the rest commit together.
     */
    public boolean createPROMO_VARIANT_HDR(List<PROMO_VARIANT_HDR> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (PROMO_VARIANT_HDR h : list) if (h != null) rows.add(values(h));
        return insertAll(TABLE_PROMO_VARIANT_HDR, rows);
    }

    private static ContentValues values(PROMO_VARIANT_PRICE p) {
        // Variant price rows carry no company or branch column, only STATUS, VARIANTPROMO,
        // VARIANTCODE and the quantity and price fields.
        ContentValues v = new ContentValues();
        v.put(COLUMN_STATUS, p.STATUS);
        v.put(COLUMN_VARIANTPROMO, p.VARIANTPROMO);
        v.put(COLUMN_VARIANTCODE, p.VARIANTCODE);
        v.put(COLUMN_FROMQTY, p.FROMQTY);
        v.put(COLUMN_TOQTY, p.TOQTY);
        v.put(COLUMN_PERQTY, p.PERQTY);
        v.put(COLUMN_ORIGSELLEXCL, p.ORIGSELLEXCL);
        v.put(COLUMN_ORIGSELLINCL, p.ORIGSELLINCL);
        v.put(COLUMN_PRICEEXCL, p.PRICEEXCL);
        v.put(COLUMN_PRICEINCL, p.PRICEINCL);
        v.put(COLUMN_TOTAL_BUY_QTY, p.TOTAL_BUY_QTY);
        return v;
    }

    public void clearPROMO_VARIANT_PRICE() {
        clear(TABLE_PROMO_VARIANT_PRICE);
    }

    public boolean createPROMO_VARIANT_PRICE(PROMO_VARIANT_PRICE p) {
        // Null gives false; otherwise one insert.
        return p != null && insert(TABLE_PROMO_VARIANT_PRICE, values(p));
    }

    public boolean createPROMO_VARIANT_PRICE(List<PROMO_VARIANT_PRICE> list) {
        // Null entries are dropped, and the rest commit together.
        List<ContentValues> rows = new ArrayList<>();
        for (PROMO_VARIANT_PRICE p : list) if (p != null) rows.add(values(p));
        return insertAll(TABLE_PROMO_VARIANT_PRICE, rows);
    }
    //endregion

    //region VIP rewards
    public void clearVIPRewards() {
        // Empties the reward table; createVIPReward only adds rows.
        clear(TABLE_VIP_REWARDS);
    }

    public boolean createVIPReward(List<POSVIPRewardDet> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (POSVIPRewardDet r : list) {
            // Null entries are skipped rather than failing the whole list.
            if (r == null) continue;
            ContentValues v = new ContentValues();
            v.put(COLUMN_REWARD_CODE, r.REWARD_CODE);
            v.put(COLUMN_STOCKCODE, r.STOCKCODE);
            v.put(COLUMN_LINKCODE, r.LINKCODE);
            v.put(COLUMN_DESCRIPTION1, r.DESCRIPTION1);
            v.put(COLUMN_FROMQTY, r.FROMQTY);
            v.put(COLUMN_TOQTY, r.TOQTY);
            v.put(COLUMN_POINTS, r.POINTS);
            rows.add(v);
        }
        // The rewards commit together, or none do.
        return insertAll(TABLE_VIP_REWARDS, rows);
    }
    //endregion

    //region SVMTechMaster
    public void clearSVMTechMaster() {
        // Empties the technician table before a fresh createSVMTechMaster.
        clear(TABLE_SVM_TECHMASTER);
    }

    public boolean createSVMTechMaster(List<SVMTechMaster> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (SVMTechMaster t : list) {
            // Null entries are skipped.
            if (t == null) continue;
            ContentValues v = new ContentValues();
            v.put(COLUMN_TechCode, t.TechCode);
            v.put(COLUMN_CO, t.CO);
            v.put(COLUMN_BRANCH, t.Branch);
            v.put(COLUMN_TechName, t.TechName);
            v.put(COLUMN_ShortName, t.ShortName);
            v.put(COLUMN_CellPhone, t.CellPhone);
            v.put(COLUMN_EMailAddy, t.EMailAddy);
            v.put(COLUMN_GenesisUserCode, t.GenesisUserCode);
            rows.add(v);
        }
        // The technicians commit together, or none do.
        return insertAll(TABLE_SVM_TECHMASTER, rows);
    }
    //endregion

    //region MRJ forms
    public void clearMRJFormLinks() {
        // Removes every stored form link.
        clear(TABLE_MRJFormLink);
    }

    public boolean createMRJFormLinks(List<GENFORMURL> list) {
        List<ContentValues> rows = new ArrayList<>();
        for (GENFORMURL f : list) {
            // A null entry is not skipped and throws NullPointerException when its fields are
            // read.
            ContentValues v = new ContentValues();
            v.put(COLUMN_LINENO, f.LINENO);
            v.put(COLUMN_GROUP, f.GROUP);
            v.put(COLUMN_TITLE, f.TITLE);
            v.put(COLUMN_DESCRIPTION, f.DESCRIPTION);
            v.put(COLUMN_URL, f.URL);
            rows.add(v);
        }
        // Links commit together, or none do.
        return insertAll(TABLE_MRJFormLink, rows);
    }

    public void clearMRJFormGroups() {
        // Removes every stored form group.
        clear(TABLE_MRJFormGroup);
    }

    public boolean createMRJFormGroups(List<GENFORMGROUP> list) {
        List<ContentValues> rows = new ArrayList<>();
        // As with the links, a null entry throws instead of being skipped.
        for (GENFORMGROUP g : list) {
            ContentValues v = new ContentValues();
            v.put(COLUMN_GROUP, g.GROUP);
            v.put(COLUMN_NAME, g.NAME);
            rows.add(v);
        }
        // Groups commit together, or none do.
        return insertAll(TABLE_MRJFormGroup, rows);
    }
    //endregion
}
