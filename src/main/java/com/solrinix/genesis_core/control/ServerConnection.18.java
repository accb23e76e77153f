package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.PURORDHeader;
import com.solrinix.genesis_core.model.PUROrdDet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the purchase-order and order endpoints. Every call returns a list that is never null.
 * Failures are never thrown to the caller; they are appended to ErrorMessage as an HTML fragment,
 * and paging totals are left in the public fields below.
 */
public class ServerConnection {
    public String ServerURL;
    /**
     * Appended as-is to the end of the X-NULL message when no response object comes back, so
     * whatever is put here appears right after the server URL.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Start at page 1 with 12 rows. A successful search overwrites all four, and any paging key
     * the server leaves out or sends empty becomes 0 rather than keeping the previous value.
     */
    public int PAGE_NUM = 1, PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0, TOTAL_PAGES = 0;

    /**
     * Fetches the detail lines of one purchase order. Unlike the searches, it sends no paging
     * parameters and reads no paging keys from the response.
     */
    public List<PUROrdDet> GetPurchaseOrderDetails(String appid, String moduleName,
                                                   String user_code, String version_code, String PoNo) {
        List<PUROrdDet> purchase_orders = new ArrayList<>();
        ResetGlobals();
        try {
            // A null appid or moduleName throws here and is reported as X-0013 rather than X-APP.
            // Only empty strings reach the X-APP branch.
            if (!appid.isEmpty() && !moduleName.isEmpty()) {
                // ServerURL must end with a slash because "GET/" is appended directly. With appid
                // "po", the path continues as GET/PO/ followed by the session's customer, company
                // and branch, in that order.
                String url_http = ServerURL + "GET/" + appid.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                // A multimap, so one key can carry several values; the array parameters such as
                // "status[]" rely on this.
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "PUR-ORDERS-DETAILS");
                params.put("orderno", PoNo);
                params.put("module", moduleName);
                params.put("usercode", user_code);
                params.put("version", version_code);
                params = AddGlobalParams(params);
                JSONObject object = HttpRequest(url_http, params);
                if (object != null) {
                    // Only "0" counts as success, compared without regard to case. A response with
                    // no CODE key makes getString throw, which ends up as X-0013.
                    if (object.getString("CODE").equalsIgnoreCase("0")) {
                        // get throws when RESULT is absent, giving X-0013. When RESULT is present
                        // but not an array, the call counts as a success with an empty list and
                        // nothing in ErrorMessage.
                        if (object.get("RESULT") instanceof JSONArray) {
                            JSONArray records = object.getJSONArray("RESULT");
                            // Records converted before an exception stay in the returned list, so
                            // a failure partway through can return a partial list alongside an
                            // X-0013 message.
                            for (int z = 0; z < records.length(); z++) {
                                JSONObject jsonObj = records.getJSONObject(z);
                                if (jsonObj != null) {
                                    purchase_orders.add(JSONObjectConvert.JSON2PURCHASE_DETAILS(jsonObj));
                                }
                            }
                        }
                    } else {
                        // Only an empty MESSAGE gets the fallback text. A missing MESSAGE key
                        // throws before anything is appended and is reported as X-0013 instead.
                        if (!object.getString("MESSAGE").isEmpty())
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>").append(object.getString("MESSAGE")).append("</b>");
                        else
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    // Runs for both success and error responses, but not when no response object
                    // came back.
                    SetGlobals(object);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>")
                            .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>")
                        .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            // The exception text is wrapped in the same markup. A null exception message is
            // appended as the text "null".
            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        // An empty list comes back both for no matches and for every failure path, so ErrorMessage
        // has to be checked to tell the two apart.
        return purchase_orders;
    }

    /**
     * Searches purchase-order headers. Each status becomes its own "status[]" entry. An empty
     * status array adds none, and a null one throws and is reported as X-0013.
     */
    public List<PURORDHeader> SearchPurchaseOrders(String appid, String moduleName,
                                                 String user_code, String version_code, String keyword, String status[],
                                                 int page, int pagemax, boolean use_pagination) {
        List<PURORDHeader> purOrders = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !moduleName.isEmpty()) {
                String url_http = ServerURL + "GET/" + appid.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "PUR-ORDERS");
                params.put("keyword", keyword);
                for (String stat : status)
                    params.put("status[]", stat);
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                // The flag goes out as "Y" or "N"; page and pagemax are sent either way.
                params.put("pagination", use_pagination? "Y": "N");
                params.put("module", moduleName);
                params.put("usercode", user_code);
                params.put("version", version_code);
                JSONObject object = HttpRequest(url_http, AddGlobalParams(params));
                if (object != null) {
                    if (object.getString("CODE").equalsIgnoreCase("0")) {
                        if (object.get("RESULT") instanceof JSONArray) {
                            JSONArray records = object.getJSONArray("RESULT");
                            for (int z = 0; z < records.length(); z++) {
                                JSONObject jsonObj = records.getJSONObject(z);
                                if (jsonObj != null) {
                                    purOrders.add(JSONObjectConvert.JSON2PURCHASE(jsonObj));
                                }
                            }
                        }
                        // Paging keys are read only when CODE is "0". An error response leaves
                        // these four fields as this method found them after ResetGlobals.
                        PAGE_NUM = !Utils.JSON_String(object, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(object, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(object, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(object, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_PAGES")) : 0;
                    } else {
                        if (!object.getString("MESSAGE").isEmpty())
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>").append(object.getString("MESSAGE")).append("</b>");
                        else
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    SetGlobals(object);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>")
                            .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>")
                        .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return purOrders;
    }

    /**
     * Same request as the search above, with an added "buyer" value. A null status array is
     * reported as X-0013 here too.
     */
    public List<PURORDHeader> SearchPurchaseOrders(String appid, String moduleName,
                                                   String user_code, String version_code, String buyer, String keyword, String status[],
                                                   int page, int pagemax, boolean use_pagination) {
        List<PURORDHeader> purOrders = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !moduleName.isEmpty()) {
                String url_http = ServerURL + "GET/" + appid.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "PUR-ORDERS");
                params.put("buyer", buyer);
                params.put("keyword", keyword);
                for (String stat : status)
                    params.put("status[]", stat);
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", use_pagination? "Y": "N");
                params.put("module", moduleName);
                params.put("usercode", user_code);
                params.put("version", version_code);
                JSONObject object = HttpRequest(url_http, AddGlobalParams(params));
                if (object != null) {
                    if (object.getString("CODE").equalsIgnoreCase("0")) {
                        if (object.get("RESULT") instanceof JSONArray) {
                            JSONArray records = object.getJSONArray("RESULT");
                            for (int z = 0; z < records.length(); z++) {
                                JSONObject jsonObj = records.getJSONObject(z);
                                if (jsonObj != null) {
                                    purOrders.add(JSONObjectConvert.JSON2PURCHASE(jsonObj));
                                }
                            }
                        }
                        PAGE_NUM = !Utils.JSON_String(object, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(object, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(object, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(object, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_PAGES")) : 0;
                    } else {
                        if (!object.getString("MESSAGE").isEmpty())
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>").append(object.getString("MESSAGE")).append("</b>");
                        else
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    SetGlobals(object);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>")
                            .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>")
                        .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return purOrders;
    }

    //region ORDERS
    public List<DOCHeader> SearchOrders(String appid, String moduleName,
                                        String user_code, String version_code, String txtp, String keyword, String status[], String DEL_METHOD,
                                        int page, int pagemax, boolean use_pagination) {
        List<DOCHeader> orders = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !moduleName.isEmpty()) {
                String url_http = ServerURL + "GET/" + appid.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "ORDERS");
                // Sends a single transaction type under "txtp". The overload below sends several
                // under a different key.
                params.put("txtp", txtp);
                params.put("keyword", keyword);
                params.put("del_method", DEL_METHOD);
                for (String stat : status)
                    params.put("status[]", stat);
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", use_pagination? "Y": "N");
                params.put("module", moduleName);
                params.put("usercode", user_code);
                params.put("version", version_code);
                JSONObject object = HttpRequest(url_http, AddGlobalParams(params));
                if (object != null) {
                    if (object.getString("CODE").equalsIgnoreCase("0")) {
                        if (object.get("RESULT") instanceof JSONArray) {
                            JSONArray records = object.getJSONArray("RESULT");
                            for (int z = 0; z < records.length(); z++) {
                                JSONObject jsonObj = records.getJSONObject(z);
                                if (jsonObj != null) {
                                    orders.add(JSONObjectConvert.JSON2DOCUMENT(jsonObj));
                                }
                            }
                        }
                        // Same paging rule as the other searches: a missing or empty key gives 0.
                        PAGE_NUM = !Utils.JSON_String(object, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(object, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(object, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(object, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_PAGES")) : 0;
                    } else {
                        if (!object.getString("MESSAGE").isEmpty())
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>").append(object.getString("MESSAGE")).append("</b>");
                        else
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>")
                            .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>")
                        .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orders;
    }

    public List<DOCHeader> SearchOrders(String appid, String moduleName,
                                        String user_code, String version_code, String txtp[], String keyword, String status[], String DEL_METHOD,
                                        int page, int pagemax, boolean use_pagination) {
        // Takes several transaction types, each sent as its own "txtps[]" entry. The key is
        // plural, unlike the single-value "txtp". A null txtp array throws before status is read
        // and is reported as X-0013.
        List<DOCHeader> orders = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !moduleName.isEmpty()) {
                String url_http = ServerURL + "GET/" + appid.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "ORDERS");
                params.put("keyword", keyword);
                params.put("del_method", DEL_METHOD);
                // Transaction types are added before statuses. An empty txtp array sends no
                // "txtps[]" entry at all, rather than an empty one.
                for (String txt : txtp)
                    params.put("txtps[]", txt);
                for (String stat : status)
                    params.put("status[]", stat);
                params.put("page", String.valueOf(page));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", use_pagination? "Y": "N");
                params.put("module", moduleName);
                params.put("usercode", user_code);
                params.put("version", version_code);
                JSONObject object = HttpRequest(url_http, AddGlobalParams(params));
                if (object != null) {
                    if (object.getString("CODE").equalsIgnoreCase("0")) {
                        if (object.get("RESULT") instanceof JSONArray) {
                            JSONArray records = object.getJSONArray("RESULT");
                            for (int z = 0; z < records.length(); z++) {
                                JSONObject jsonObj = records.getJSONObject(z);
                                if (jsonObj != null) {
                                    orders.add(JSONObjectConvert.JSON2DOCUMENT(jsonObj));
                                }
                            }
                        }
                        PAGE_NUM = !Utils.JSON_String(object, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(object, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(object, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(object, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(object, "TOTAL_PAGES")) : 0;
                    } else {
                        if (!object.getString("MESSAGE").isEmpty())
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>").append(object.getString("MESSAGE")).append("</b>");
                        else
                            ErrorMessage.append("CODE: <b>").append(object.getString("CODE")).append("</b><br>")
                                    .append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                    // As in the other calls, this runs for both success and error responses, but
                    // not when no response object came back.
                    SetGlobals(object);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>")
                            .append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>")
                        .append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            ErrorMessage.append("CODE: <b>X-0013</b><br>")
                    .append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return orders;
    }

    //endregion

}
