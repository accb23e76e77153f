package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysTax;
import com.solrinix.genesis_core.model.SysTxTp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads setup data for the current session's account and rebuilds the local tables and
 * in-memory parameter and access maps from the reply. ServerURL has to be set before calling.
 */
public class ServerConnection {

    public String ServerURL;
    /**
     * Its contents are appended to the X-NULL message, and this class never clears it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Optional. Every call checks for null, so passing null just skips progress text.
     */
    public interface ProgressListener { void onProgressMessage(String msg); }

    /**
     * Returns three slots: 0 is the result code, 1 the message, and 2 is always "" on every path
     * here. "0" (in any case) means success, "X-APP" a missing app id or module code, "X-NULL" no
     * reply, and "X-0013" an exception. Other codes come from the server or from ErrorJson. No
     * exception leaves this method; all of them end as X-0013.
     */
    public SparseArray<String> LoadParameters(String appUUID, String moduleCode, String userCode, String version, ProgressListener p) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000"); result.put(1, "Failed To Connect");  result.put(2, "");
        try {
            // A null appUUID or moduleCode throws here and comes back as X-0013, not X-APP.
            // userCode and version aren't checked at all.
            if (appUUID.isEmpty() || moduleCode.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
                return result;
            }

            // The path is the upper-cased app id followed by the session's customer, company and
            // branch. For example, appUUID "ab12" gives "GET/AB12/" followed by those three
            // segments separated by slashes.
            String urlPath = new StringBuilder().append(ServerURL).append("GET/").append(appUUID.toUpperCase()).append("/")
                    .append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/")
                    .append(GLOBAL_SESSION.ACCOUNT_BRANCH).toString();
            // A multimap lets one key carry several values. userCode goes out under both "user"
            // and "usercode".
            ListMultimap<String, String> httpParams = ArrayListMultimap.create();
            httpParams.put("action", "PARAMETERS");
            httpParams.put("user", userCode);
            httpParams.put("module", moduleCode);
            httpParams.put("usercode", userCode);
            httpParams.put("version", version);

            // AddGlobalParams returns the map to send, so the reassignment is needed.
            httpParams = this.AddGlobalParams(httpParams);

            if (p != null) p.onProgressMessage("Downloading Parameters...");
            JSONObject res = this.HttpRequest(urlPath, httpParams);
            if (res != null) {
                // A reply without CODE is passed to ErrorJson, and its result is returned as is.
                if (res.has("CODE")) {
                    // Only CODE "0" counts as success. Any other code takes the MESSAGE branch
                    // below and touches no table.
                    if (res.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, res.getString("CODE"));
                        // MESSAGE must be present even on success. If it is missing, getString
                        // throws before any table is cleared, and the result is X-0013.
                        result.put(1, res.getString("MESSAGE"));

                        // Both tables are emptied here but refilled only by the batch insert after
                        // every parameter and access section has been parsed. If a section throws
                        // (non-numeric key, empty row object, array item that isn't an object),
                        // the method returns X-0013 with both tables left empty and the in-memory
                        // maps cleared up to the failing section.
                        GLOBAL_SESSION.myDB.clearSysParameter();
                        GLOBAL_SESSION.myDB.clearSysAccess();

                        // These lists collect rows from all sections for the single batch write
                        // below.
                        List<SysParameter> lstParams = new ArrayList<>();
                        List<SysAccess> lstAccess = new ArrayList<>();

                        //SYS
                        GLOBAL_SESSION.SYS_Param.clear();
                        if (p != null) p.onProgressMessage("Loading System's Parameters...");
                        // Each *_PARAM section comes in one of two shapes. It may be an array of
                        // one-pair objects such as [{"5":"Y"},{"7":"N"}], or a single object such
                        // as {"5":"Y","7":"N"}; both give paramNO 5 and 7. A missing section
                        // leaves its map cleared and adds no rows. Keys must be decimal integers,
                        // otherwise Integer.parseInt throws.
                        if (res.has("SYS_PARAM")) {
                            if ((res.get(("SYS_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("SYS_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    // Only the first key of each row object is read. Further pairs
                                    // in the same row are ignored, and an empty row object throws
                                    // NoSuchElementException.
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    // MODCODE keeps the sections apart in the shared table, so the
                                    // same paramNO can exist under several sections.
                                    param.MODCODE = "SYS";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    // In the array shape, a key repeated across rows adds one row
                                    // per occurrence to the list.
                                    lstParams.add(param);
                                    GLOBAL_SESSION.SYS_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("SYS_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "SYS";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.SYS_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }
                        //CO
                        GLOBAL_SESSION.CO_Param.clear();
                        if (p != null) p.onProgressMessage("Loading Company's Parameters...");
                        // The CO, BR, MOD, USER, VIP, USER_TIL and DEB sections below follow the
                        // same two shapes and rules as SYS_PARAM. They differ only in MODCODE and
                        // in the in-memory map they fill.
                        if (res.has("CO_PARAM")) {
                            if ((res.get(("CO_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("CO_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "CO";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("CO_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "CO";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }
                        //BR
                        GLOBAL_SESSION.BR_Param.clear();
                        if (p != null) p.onProgressMessage("Loading Branch's Parameters...");
                        if (res.has("BR_PARAM")) {
                            if ((res.get(("BR_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("BR_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "BR";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("BR_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "BR";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }
                        //MOD
                        GLOBAL_SESSION.MOD_Param.clear();
                        if (p != null) p.onProgressMessage("Loading Module's Parameters...");
                        if (res.has("MOD_PARAM")) {
                            if ((res.get(("MOD_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("MOD_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "MOD";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("MOD_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "MOD";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }
                        //USER
                        GLOBAL_SESSION.USER_Param.clear();
                        if (p != null) p.onProgressMessage("Loading User's Parameters...");
                        if (res.has("USER_PARAM")) {
                            if ((res.get(("USER_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("USER_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "USER";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("USER_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "USER";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }
                        //VIP
                        GLOBAL_SESSION.VIP_Param.clear();
                        if (p != null) p.onProgressMessage("Loading Loyalty's Parameters...");
                        if (res.has("VIP_PARAM")) {
                            if ((res.get(("VIP_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("VIP_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "VIP";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("VIP_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "VIP";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }
                        //TILL
                        GLOBAL_SESSION.USER_TIL_Param.clear();
                        if (p != null) p.onProgressMessage("Loading Till's Parameters...");
                        if (res.has("USER_TIL_PARAM")) {
                            if ((res.get(("USER_TIL_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("USER_TIL_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "USER_TIL";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("USER_TIL_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "USER_TIL";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }

                        //DEBTOR
                        GLOBAL_SESSION.DEB_Param.clear();
                        if (p != null) p.onProgressMessage("Loading Debtor's Parameters...");
                        if (res.has("DEB_PARAM")) {
                            if ((res.get(("DEB_PARAM")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("DEB_PARAM");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "DEB";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jrow.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("DEB_PARAM");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysParameter param = new SysParameter();
                                    param.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    param.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    param.MODCODE = "DEB";
                                    param.paramNO = Integer.parseInt(key);
                                    param.paramValue = jobj.getString(key);
                                    lstParams.add(param);
                                    GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }

                        // The access sections accept the same two shapes but build SysAccess rows.
                        // AccessNo comes from the key, Option from the value, and ModCode is "MOD"
                        // or "TIL".
                        if (p != null) p.onProgressMessage("Loading Module's Permissions...");
                        //ACCESS
                        //MOD
                        GLOBAL_SESSION.MOD_Access.clear();
                        if (res.has("MOD_ACCESS")) {
                            if ((res.get(("MOD_ACCESS")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("MOD_ACCESS");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysAccess acc = new SysAccess();
                                    acc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    acc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    acc.ModCode = "MOD";
                                    acc.AccessNo = Integer.parseInt(key);
                                    acc.Option = jrow.getString(key);
                                    lstAccess.add(acc);
                                    GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("MOD_ACCESS");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysAccess acc = new SysAccess();
                                    acc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    acc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    acc.ModCode = "MOD";
                                    acc.AccessNo = Integer.parseInt(key);
                                    acc.Option = jobj.getString(key);
                                    lstAccess.add(acc);
                                    GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }

                        //TILL
                        GLOBAL_SESSION.TIL_Access.clear();
                        if (p != null) p.onProgressMessage("Loading Till's Permissions...");
                        if (res.has("TIL_ACCESS")) {
                            if ((res.get(("TIL_ACCESS")) instanceof JSONArray)) {
                                JSONArray jarr = (JSONArray) res.getJSONArray("TIL_ACCESS");
                                for (int i = 0; i < jarr.length(); i++) {
                                    JSONObject jrow = jarr.getJSONObject(i);
                                    String key = jrow.keys().next();
                                    SysAccess acc = new SysAccess();
                                    acc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    acc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    acc.ModCode = "TIL";
                                    acc.AccessNo = Integer.parseInt(key);
                                    acc.Option = jrow.getString(key);
                                    lstAccess.add(acc);
                                    GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jrow.getString(key));
                                }
                            } else {
                                JSONObject jobj = res.getJSONObject("TIL_ACCESS");
                                Iterator<String> keys = jobj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    SysAccess acc = new SysAccess();
                                    acc.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                    acc.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                    acc.ModCode = "TIL";
                                    acc.AccessNo = Integer.parseInt(key);
                                    acc.Option = jobj.getString(key);
                                    lstAccess.add(acc);
                                    GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jobj.getString(key));
                                }
                            }
                        }

                        // A single batch write for all parameter and access sections. Until this
                        // point the two cleared tables hold nothing.
                        GLOBAL_SESSION.myDB.createSysParameter(lstParams);
                        GLOBAL_SESSION.myDB.createSysAccess(lstAccess);

                        // From here on, each table is cleared and refilled in turn. A failure
                        // partway leaves the failing table empty, the earlier ones reloaded, and
                        // the later ones with their old rows, since they haven't been cleared yet.
                        GLOBAL_SESSION.myDB.clearWH();
                        if (p != null) p.onProgressMessage("Loading Warehouses...");
                        List<SYSWH> lstWH = new ArrayList<>();
                        // These sections are read only when they are arrays. A missing key or any
                        // other shape leaves the table empty after the clear above. An array item
                        // that isn't an object makes getJSONObject throw, ending in X-0013.
                        if (res.has("WH") && (res.get(("WH")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("WH");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) lstWH.add(JSONObjectConvert.JSON2WH(jobj));
                            }
                        }
                        GLOBAL_SESSION.myDB.createWH(lstWH);

                        GLOBAL_SESSION.myDB.clearSalesReps();
                        if (p != null) p.onProgressMessage("Loading Salereps...");
                        List<SysSalesRep> lstReps = new ArrayList<>();
                        if (res.has("REPS") && (res.get(("REPS")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("REPS");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) lstReps.add(JSONObjectConvert.JSON2REPS(jobj));
                            }
                        }
                        GLOBAL_SESSION.myDB.createSalesReps(lstReps);

                        if (p != null) p.onProgressMessage("Loading Tax Master...");
                        GLOBAL_SESSION.myDB.clearSysTax();
                        List<SysTax> lstTax = new ArrayList<>();
                        if (res.has("TAX") && (res.get(("TAX")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("TAX");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) lstTax.add(JSONObjectConvert.JSON2TAX(jobj));
                            }
                        }
                        GLOBAL_SESSION.myDB.createSysTax(lstTax);

                        // Users, usergroups, companies and branches are inserted one row at a time
                        // rather than as a batch, so rows written before a failing item stay in
                        // the table.
                        GLOBAL_SESSION.myDB.clearUsers();
                        if (p != null) p.onProgressMessage("Loading User...");
                        if (res.has("USER") && (res.get(("USER")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("USER");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) GLOBAL_SESSION.myDB.createUser(JSONObjectConvert.JSON2USER(jobj));
                            }
                        }

                        GLOBAL_SESSION.myDB.clearUserGroups();
                        if (p != null) p.onProgressMessage("Loading Usergroup...");
                        if (res.has("USERGROUP") && (res.get(("USERGROUP")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("USERGROUP");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) GLOBAL_SESSION.myDB.createUserGroup(JSONObjectConvert.JSON2USERGROUP(jobj));
                            }
                        }

                        GLOBAL_SESSION.myDB.clearTXTPs();
                        if (p != null) p.onProgressMessage("Loading Transaction Types...");
                        List<SysTxTp> lstTXTP = new ArrayList<>();
                        if (res.has("TXTP") && (res.get(("TXTP")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("TXTP");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) lstTXTP.add(JSONObjectConvert.JSON2TXTP(jobj));
                            }
                        }
                        GLOBAL_SESSION.myDB.createTXTP(lstTXTP);

                        GLOBAL_SESSION.myDB.clearSysCompany();
                        if (p != null) p.onProgressMessage("Loading Company...");
                        if (res.has("CO") && (res.get(("CO")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("CO");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) GLOBAL_SESSION.myDB.createSysCompany(JSONObjectConvert.JSON2COMPANY(jobj));
                            }
                        }

                        GLOBAL_SESSION.myDB.clearSysBranch();
                        if (p != null) p.onProgressMessage("Loading Branch...");
                        if (res.has("BRANCH") && (res.get(("BRANCH")) instanceof JSONArray)) {
                            JSONArray jarr = (JSONArray) res.getJSONArray("BRANCH");
                            for (int i = 0; i < jarr.length(); i++) {
                                JSONObject jobj = jarr.getJSONObject(i);
                                if (jobj != null) GLOBAL_SESSION.myDB.createSysBranch(JSONObjectConvert.JSON2BRANCH(jobj));
                            }
                        }

                    } else {
                        // MESSAGE must exist here too, or the JSON error text replaces the server
                        // code as X-0013. An empty message is swapped for a fixed text while the
                        // server code is kept.
                        if (!res.getString("MESSAGE").isEmpty()) {
                            result.put(0, res.getString("CODE"));
                            result.put(1, res.getString("MESSAGE"));
                            result.put(2, "");
                            return result;
                        } else {
                            result.put(0, res.getString("CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2, "");
                            return result;
                        }
                    }
                } else return ErrorJson(res);
            } else {
                result.put(0, "X-NULL");
                // The message carries the configured ServerURL plus whatever FailedResultTips
                // holds at this moment.
                result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                result.put(2, "");
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            // getMessage() can return null, for instance for some NullPointerExceptions, so slot 1
            // may hold null.
            result.put(1, ex.getMessage());
            result.put(2, "");
        }
        // On success, slots 0 and 1 hold the server's CODE and MESSAGE, and slot 2 stays "".
        return result;
    }

}
