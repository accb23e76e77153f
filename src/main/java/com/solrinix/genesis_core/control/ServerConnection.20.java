package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each search method calls ResetGlobals first and then writes its outcome into the public fields
 * below. ErrorMessage and the paging values therefore describe the latest call on this instance,
 * and searches running at the same time on one instance share them.
 */
public class ServerConnection {

    //##GLOBALS
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Error text is HTML. Every failure path appends a "CODE: <b>..</b><br>" line and then a
     * "MESSAGE: <b>..</b>" line, so the display must render markup. An empty returned list does
     * not tell an empty search from a failure, so check this buffer.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * The starting values 1 and 12 are only defaults. A successful orders or invoices search
     * overwrites all four with server values, or with 0 where the server sends nothing.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    /**
     * This is joined to "GET/" with nothing in between, so it must end with "/". For example,
     * ServerURL "base/" and appid "pos" give "base/GET/POS/", followed by CUSTOMER_ID,
     * ACCOUNT_COMPANY and ACCOUNT_BRANCH joined by "/".
     */
    public String ServerURL;

    /**
     * Search Customer Orders By Till
     *
     * @param appid       String App-ID
     * @param till      String Till Number
     * @param txtp      String Docs Type Keyword
     * @param keyword      String Search Keyword
     * @param status       String Array [] Of Search Keywords
     * @param page         int Page Sequence
     * @param pagemax      int Page Max Records
     * @param pagination   Boolean Perform Pagination
     * @return DOCHeader List
     */
    public List<DOCHeader> SearchOrders_ByTill(String appid, String module, String usercode
            , String version, String till, String txtp, String keyword, String[] status, int page, int pagemax, boolean pagination) {
        // Every failure path still returns this list, either empty or partly filled.
        List<DOCHeader> fDocs = new ArrayList<>();

        /*################________INITIALIZE_________#################*/
        //##GLOBALS
        ResetGlobals();
        // A null appid, module or status array throws inside this block and is reported as X-0013
        // rather than X-APP.
        try {
            /*################________SEARCH_________#################*/
            if (!appid.isEmpty() && !module.isEmpty()) {
                JSONObject serverret = null;
                // Only appid is upper-cased. The three path segments after it come from
                // GLOBAL_SESSION at call time, not from the arguments.
                String dest_url = ServerURL
                        + "GET/"
                        + appid.toUpperCase()
                        + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //##REQUEST
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "ORDERS");
                params.put("till", till);
                params.put("txtp", txtp);
                params.put("keyword", keyword);
                // ListMultimap keeps repeated keys, so each status becomes its own "status[]" pair
                // in array order. An empty array sends no status at all.
                for (String stat : status) {
                    params.put("status[]", stat);
                }
                // page and pagemax are sent unchecked, so zero or negative values reach the server
                // as written.
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                // The boolean is sent as "Y" or "N".
                params.put("pagination", (pagination) ? "Y" : "N");
                //##REQUEST TOWERS
                params.put("module", module);
                params.put("usercode", usercode);
                params.put("version", version);
                // The map returned by AddGlobalParams replaces params, and only that map is passed
                // to HttpRequest.
                params = AddGlobalParams(params);
                //##HTTP-REQUEST
                serverret = HttpRequest(dest_url, params);
                // A null from HttpRequest is the only path to X-NULL.
                if (Objects.nonNull(serverret)) {
                    // CODE is compared as text, so only "0" in any case counts as success. A
                    // missing CODE makes getString throw and ends in X-0013.
                    if (serverret.getString("CODE").equalsIgnoreCase("0")) {
                        //##RESULT ARRAY
                        if (serverret.get("RESULT") instanceof JSONArray) {
                            JSONArray json_array = serverret.getJSONArray("RESULT");
                            // If an element is not an object, getJSONObject throws partway through
                            // the loop. The documents added before it are still returned, together
                            // with an X-0013 message.
                            for (int i = 0; i < json_array.length(); i++) {
                                //##DOCUMENT DATA
                                JSONObject json_task = json_array.getJSONObject(i);
                                if (Objects.nonNull(json_task)) {
                                    //##PACK & ADD TO DOCUMENT LIST
                                    fDocs.add(JSONObjectConvert.JSON2DOCUMENT(json_task));
                                }
                            }
                        }
                        //##PAGINATION
                        PAGE_NUM = !Utils.JSON_String(serverret, "PAGE").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE")) : 0;
                        // Paging is read only when CODE is "0". Any key for which
                        // Utils.JSON_String gives an empty string sets its field to 0, not to the
                        // starting 1 or 12. For example, a reply with PAGE "2" and an empty
                        // TOTAL_PAGES sets PAGE_NUM to 2 and TOTAL_PAGES to 0.
                        PAGE_MAX = !Utils.JSON_String(serverret, "PAGE_MAX").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(serverret, "TOTAL_RECORDS").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(serverret, "TOTAL_PAGES").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_PAGES")) : 0;
                    } else if (!serverret.getString("MESSAGE").isEmpty()) {
                        // This runs when CODE is not "0" and MESSAGE is non-empty. A missing
                        // MESSAGE makes getString throw, so the generic text in the next branch
                        // covers only an empty MESSAGE.
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(serverret.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    // This runs for both success and error codes, after the paging fields are set,
                    // but never when the reply is null.
                    SetGlobals(serverret);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips goes after the closing tag and is never cleared in this
                    // class, so whatever it holds follows every X-NULL message.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(this.ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                //##APP
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                // This is also reached when appid is set but module is empty, and the text names
                // App-ID either way.
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception exi) {
            // Any exception, including a JSON error from a malformed reply, is printed and turned
            // into X-0013, so this method never throws to its caller.
            exi.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // A null exception message is appended as the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(exi.getMessage()).append("</b>");
        }
        return fDocs;
    }
            
    /**
     * Search Customer Orders By Repr
     * 
     * @param appid String App-ID
     * @param rep String REP Id
     * @param txtp String Docs Type Keyword
     * @param keyword String Search Keyword
     * @param status String Array [] Of Search Keywords
     * @param page int Page Sequence
     * @param pagemax int Page Max Records
     * @param pagination Boolean Perform Pagination
     * @return DOCHeader List
     */
    public List<DOCHeader> SearchOrders_ByRep(String appid, String module, String usercode, String version, 
            String rep, String txtp, String keyword, String[] status, int page, int pagemax, boolean pagination) {
        // The flow is the same as SearchOrders_ByTill. The only request difference is "rep" in
        // place of "till".
        List<DOCHeader> fDocs = new ArrayList<>();

        /*################________INITIALIZE_________#################*/
        //##GLOBALS
        ResetGlobals();
        try {
            /*################________SEARCH_________#################*/
            if (!appid.isEmpty() 
                    && !module.isEmpty()) {
                JSONObject serverret = null;
                String dest_url = ServerURL
                        + "GET/"
                        + appid.toUpperCase()
                        + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //##REQUEST
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "ORDERS");
                // This is the only key that differs from the till search.
                params.put("rep", rep);
                params.put("txtp", txtp);
                params.put("keyword", keyword);
                for (String stat : status) {
                    params.put("status[]", stat);
                }
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination) ? "Y" : "N");
                //##REQUEST TOWERS
                params.put("module", module);
                params.put("usercode", usercode);
                params.put("version", version);
                params = AddGlobalParams(params);
                //##HTTP-REQUEST
                serverret = HttpRequest(dest_url, params);
                if (Objects.nonNull(serverret)) {
                    if (serverret.getString("CODE").equalsIgnoreCase("0")) {
                        //##RESULT ARRAY
                        if (serverret.get("RESULT") instanceof JSONArray) {
                            JSONArray json_array = serverret.getJSONArray("RESULT");
                            for (int i = 0; i < json_array.length(); i++) {
                                //##DOCUMENT DATA
                                JSONObject json_task = json_array.getJSONObject(i);
                                if (Objects.nonNull(json_task)) {
                                    //##PACK & ADD TO DOCUMENT LIST
                                    fDocs.add(JSONObjectConvert.JSON2DOCUMENT(json_task));
                                }
                            }
                        }
                        //##PAGINATION
                        PAGE_NUM = !Utils.JSON_String(serverret, "PAGE").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(serverret, "PAGE_MAX").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(serverret, "TOTAL_RECORDS").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(serverret, "TOTAL_PAGES").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_PAGES")) : 0;
                    } else if (!serverret.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(serverret.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    SetGlobals(serverret);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(this.ServerURL).append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                //##APP
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception exi) {
            exi.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exi.getMessage()).append("</b>");
        }
        return fDocs;
    }

    /**
     * Search Invoices
     *
     * @param appid    String App-ID
     * @param debtor   String Account_Number
     * @param txtp   String Array [] Of Docs Types
     * @param keyword  String Search Keyword
     * @param status   String Array [] Of Search Keywords
     * @param delmth   String Delivery Method
     * @param page     int Page Sequence
     * @param pagemax  int Page Max Records
     * @param pagination Boolean Perform Pagination
     * @return DOCHeader List
     */
    public List<DOCHeader> SearchInvoices(String appid, String module, String usercode, String version,
            String debtor, String[] txtp, String keyword, String[] status, String delmth, int page, int pagemax, boolean pagination) {
        // Sends debtor and del_method, plus one "txtps[]" pair per document type. An empty txtp
        // array sends no document types.
        List<DOCHeader> fDocs = new ArrayList<>();

        /*################________INITIALIZE_________#################*/
        //##GLOBALS
        ResetGlobals();
        try {
            /*################________SEARCH_________#################*/
            if (!appid.isEmpty() && !module.isEmpty()) {
                JSONObject serverret = null;
                String dest_url = ServerURL
                        + "GET/"
                        + appid.toUpperCase()
                        + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //##REQUEST
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "INVOICES");
                params.put("debtor", debtor);
                params.put("keyword", keyword);
                params.put("del_method", delmth);
                for (String stat : status) {
                    params.put("status[]", stat);
                }
                // Here the status pairs go in before the document types. Within each key the array
                // order is kept.
                for (String docs : txtp) {
                    params.put("txtps[]", docs);
                }
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination) ? "Y" : "N");
                //##REQUEST TOWERS
                params.put("module", module);
                params.put("usercode", usercode);
                params.put("version", version);
                params = AddGlobalParams(params);
                //##HTTP-REQUEST
                serverret = HttpRequest(dest_url, params);
                if (Objects.nonNull(serverret)) {
                    if (serverret.getString("CODE").equalsIgnoreCase("0")) {
                        //##RESULT ARRAY
                        if (serverret.get("RESULT") instanceof JSONArray) {
                            JSONArray json_array = serverret.getJSONArray("RESULT");
                            for (int i = 0; i < json_array.length(); i++) {
                                //##DOCUMENT DATA
                                JSONObject json_task = json_array.getJSONObject(i);
                                if (Objects.nonNull(json_task)) {
                                    //##PACK & ADD TO DOCUMENT LIST
                                    fDocs.add(JSONObjectConvert.JSON2DOCUMENT(json_task));
                                }
                            }
                        }
                        //##PAGINATION
                        PAGE_NUM = !Utils.JSON_String(serverret, "PAGE").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(serverret, "PAGE_MAX").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(serverret, "TOTAL_RECORDS").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(serverret, "TOTAL_PAGES").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_PAGES")) : 0;
                    } else if (!serverret.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(serverret.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    SetGlobals(serverret);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                //##APP
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception exi) {
            exi.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exi.getMessage()).append("</b>");
        }
        return fDocs;
    }

    /**
     * Search Invoices
     *    
     * @param appid String App-ID
     * @param txtp  String Array [] Of Docs Types
     * @param keyword String Search Keyword
     * @param status String Array [] Of Search Keywords
     * @param delmth String Delivery Method
     * @param page int Page Sequence
     * @param pagemax int Page Max Records
     * @param pagination Boolean Perform Pagination
     * @return DOCHeader List
     */
    public List<DOCHeader> SearchInvoices(String appid, String module, String usercode, String version,
            String[] txtp, String keyword, String[] status, String delmth, int page, int pagemax, boolean pagination) {
        // This works like the debtor overload, but no "debtor" key is sent.
        List<DOCHeader> fDocs = new ArrayList<>();

        /*################________INITIALIZE_________#################*/
        ResetGlobals();
        try {
            /*################________SEARCH_________#################*/
            if (!appid.isEmpty() && !module.isEmpty()) {
                JSONObject serverret = null;
                String dest_url = ServerURL
                        + "GET/"
                        + appid.toUpperCase()
                        + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //##REQUEST
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "INVOICES");
                params.put("del_method", delmth);
                params.put("keyword", keyword);
                // Here the document types go in before the status pairs, the reverse of the debtor
                // overload.
                for (String t1 : txtp) {
                    params.put("txtps[]", t1);
                }
                for (String t1 : status) {
                    params.put("status[]", t1);
                }
                
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination) ? "Y" : "N");
                //##REQUEST TOWERS
                params.put("module", module);
                params.put("usercode", usercode);
                params.put("version", version);
                params = AddGlobalParams(params);
                //##HTTP-REQUEST
                serverret = HttpRequest(dest_url, params);
                if (Objects.nonNull(serverret)) {
                    if (serverret.getString("CODE").equalsIgnoreCase("0")) {
                        //##RESULT ARRAY
                        if (serverret.get("RESULT") instanceof JSONArray) {
                            JSONArray json_array = serverret.getJSONArray("RESULT");
                            for (int i = 0; i < json_array.length(); i++) {
                                //##DOCUMENT DATA
                                JSONObject json_task = json_array.getJSONObject(i);
                                if (Objects.nonNull(json_task)) {
                                    //##PACK & ADD TO DOCUMENT LIST
                                    fDocs.add(JSONObjectConvert.JSON2DOCUMENT(json_task));
                                }
                            }
                        }
                        //##PAGINATION
                        PAGE_NUM = !Utils.JSON_String(serverret, "PAGE").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(serverret, "PAGE_MAX").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(serverret, "TOTAL_RECORDS").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(serverret, "TOTAL_PAGES").isEmpty()
                                ? Utils.String2Int(Utils.JSON_String(serverret, "TOTAL_PAGES")) : 0;
                    } else if (!serverret.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(serverret.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    SetGlobals(serverret);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                //##APP
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception exi) {
            exi.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exi.getMessage()).append("</b>");
        }
        return fDocs;
    }
    

    /**
     * Search Invoices By Cashup
     *
     * @param appid      String App-ID
     * @param version    String Cashup Number
     * @param txtp     String Array [] Of Docs Types
     * @param keyword    String Search Keyword
     * @param status     String Array [] Of Search Keywords
     * @param page       int Page Sequence
     * @param pagemax    int Page Max Records
     * @param pagination Boolean Perform Pagination
     * @return DOCHeader List
     */
    public List<DOCHeader> SearchInvoicesByCashup(String appid, String module, String usercode, String version, 
            String[] txtp, String keyword, String[] status, int page, int pagemax, boolean pagination) {
        // Unlike the other searches, this one never updates the paging fields and sends no
        // "version" key.
        List<DOCHeader> fDocs = new ArrayList<>();        

        /*################________INITIALIZE_________#################*/
        //##GLOBALS
        ResetGlobals();
        try {
            /*################________SEARCH_________#################*/
            if (!appid.isEmpty() && !module.isEmpty()) {
                JSONObject serverret = null;
                String dest_url = ServerURL
                        + "GET/"
                        + appid.toUpperCase()
                        + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/"
                        + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //##REQUEST
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "INVOICES");
                // The version argument is sent as "cashupnumber", not as "version".
                params.put("cashupnumber", version);
                params.put("keyword", keyword);
                for (String docs : txtp) {
                    params.put("txtps[]", docs);
                }
                for (String stat : status) {
                    params.put("status[]", stat);
                }
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", (pagination) ? "Y" : "N");
                //##REQUEST TOWERS
                params.put("module", module);
                params.put("usercode", usercode);
                params = AddGlobalParams(params);
                //##HTTP-REQUEST
                serverret = HttpRequest(dest_url, params);
                if (Objects.nonNull(serverret)) {
                    // No paging read follows this check, so PAGE_NUM, PAGE_MAX, TOTAL_RECORDS and
                    // TOTAL_PAGES are not set by this method.
                    if (serverret.getString("CODE").equalsIgnoreCase("0")) {
                        //##RESULT ARRAY
                        if (serverret.get("RESULT") instanceof JSONArray) {
                            JSONArray json_array = serverret.getJSONArray("RESULT");
                            for (int i = 0; i < json_array.length(); i++) {
                                //##DOCUMENT DATA
                                JSONObject json_task = json_array.getJSONObject(i);
                                if (Objects.nonNull(json_task)) {
                                    //##PACK & ADD TO DOCUMENT LIST
                                    fDocs.add(JSONObjectConvert.JSON2DOCUMENT(json_task));
                                }
                            }
                        }
                    } else if (!serverret.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(serverret.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(serverret.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    SetGlobals(serverret);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
                            .append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            } else {
                //##APP
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception exi) {
            exi.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(exi.getMessage()).append("</b>");
        }
        return fDocs;
    }
}
