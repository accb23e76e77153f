package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBRecureDetl;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud GET endpoint. Every method follows one pattern. It builds the URL from
 * ServerURL and the session's customer, company and branch, sends the parameters, and returns what
 * RESULT holds. Failures never reach the caller as exceptions. Instead they are appended to
 * ErrorMessage as HTML, and the method returns null or an empty list. Callers must check
 * ErrorMessage to tell "no rows" from "request failed".
 */
public class ServerConnection {
    /**
     * Appended verbatim after the X-NULL message, so any text placed here reaches the user with
     * that error. The reference is final, but its contents may still be changed.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Each failed request appends HTML-formatted CODE and MESSAGE lines here. Nothing in these
     * methods clears it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;
    
    /**
     * These are starting values only. The two invoice searches overwrite all four paging fields
     * from the reply; the detail and recurring-line methods do not touch them.
     */
    public int PAGE_NUM = 1;
    public int PAGE_MAX = 12;
    public int TOTAL_RECORDS = 0;
    public int TOTAL_PAGES = 0;

    
    /*||---------------------------------------||*/
    /*||------------SEARCH INVOICES------------||*/
    /*||---------------------------------------||*/
    public DOCHeader SearchInvoice(String app_id, String module, String usercode, String version, String[] txtps, String docno) {
        // Returns the first invoice header in RESULT. Returns null when RESULT is empty, is not an
        // array, or the request failed. Also sets the four paging fields on a successful reply.
        DOCHeader RTN_DOCUMENT = null;
        ResetGlobals();
        try {
            // A null app_id or module throws here and is reported as X-0013 by the catch below,
            // not as X-APP. Only empty strings reach the X-APP branch.
            if (!app_id.isEmpty() && !module.isEmpty()) {
                // ServerURL is expected to end with a slash, because "GET/" is appended directly.
                // The app id is upper-cased for the path, so "pos" gives
                // ".../GET/POS/<customer>/<company>/<branch>".
                String REQUEST_URL = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                // A multimap keeps repeated keys. Each txtps entry is sent as its own "txtps[]"
                // value, in array order.
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "INVOICES");
                Parameters.put("docno", docno);
                // A null txtps array throws here and ends up reported as X-0013.
                for (String txtp : txtps) {
                    Parameters.put("txtps[]", txtp);
                }
                Parameters.put("module", module);
                Parameters.put("usercode", usercode);
                Parameters.put("version", version);
                JSONObject RTN_JSON = HttpRequest(REQUEST_URL, AddGlobalParams(Parameters));
                if (RTN_JSON != null) {
                    // getString throws JSONException when CODE is absent, which the catch reports
                    // as X-0013. Only "0", in any case, counts as success.
                    if (RTN_JSON.getString("CODE").equalsIgnoreCase("0")) {
                        // get() throws when RESULT is missing, so a success reply without RESULT
                        // skips the paging update and lands in the catch. A RESULT that is present
                        // but not an array leaves the return value null with no error text.
                        if (RTN_JSON.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultArray = RTN_JSON.getJSONArray("RESULT");
                            for (int j = 0; j < ResultArray.length(); j++) {
                                JSONObject obj = ResultArray.getJSONObject(j);
                                if (obj != null) {
                                    RTN_DOCUMENT = JSONObjectConvert.JSON2DOCUMENT(obj);
                                    // Only the first object is used; any further rows are ignored.
                                    break;
                                }
                            }
                        }
                        // An empty paging value sets the field to 0 rather than keeping the old
                        // value. For example, a reply with PAGE "" and TOTAL_PAGES "3" gives
                        // PAGE_NUM 0 and TOTAL_PAGES 3.
                        PAGE_NUM = !Utils.JSON_String(RTN_JSON, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(RTN_JSON, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(RTN_JSON, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(RTN_JSON, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "TOTAL_PAGES")) : 0;
                    } else {
                        // MESSAGE must exist, or getString throws and the X-0013 path reports the
                        // failure instead. The fallback text is used only when MESSAGE is present
                        // but empty.
                        if (!"".equals(RTN_JSON.getString("MESSAGE"))) {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RTN_JSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for both success and error replies, but not when no reply was parsed.
                    SetGlobals(RTN_JSON);
                } else {
                    // X-NULL means HttpRequest returned null. ServerURL is included so the user
                    // can see which server was tried.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // getMessage() can be null, in which case StringBuilder writes the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RTN_DOCUMENT;
    }

    /**
     * Same request shape as SearchInvoice, but collects every header in RESULT and asks only for
     * invoices with serials. pageno and pagemax are sent as decimal text, and pagination is sent
     * as "Y" or "N".
     */
    public List<DOCHeader> SearchInvoices_WithSerials(String app_id, String module, String usercode, String version, String[] txtps, String keyword, String status, int pageno, int pagemax, boolean pagination) {
        List<DOCHeader> RTN_DOCUMENTS = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()) {
                String REQUEST_URL = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "INVOICES");
                Parameters.put("only_with_serials", "Y");
                Parameters.put("keyword", keyword);
                Parameters.put("status", status);
                for (String txtp : txtps) {
                    Parameters.put("txtps[]", txtp);
                }
                Parameters.put("page", String.valueOf(pageno));
                Parameters.put("pagemax", String.valueOf(pagemax));
                Parameters.put("pagination", (pagination ? "Y" : "N"));
                Parameters.put("module", module);
                Parameters.put("usercode", usercode);
                Parameters.put("version", version);
                JSONObject RTN_JSON = HttpRequest(REQUEST_URL, AddGlobalParams(Parameters));
                if (RTN_JSON != null) {
                    if (RTN_JSON.getString("CODE").equalsIgnoreCase("0")) {
                        if (RTN_JSON.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultArray = RTN_JSON.getJSONArray("RESULT");
                            for (int j = 0; j < ResultArray.length(); j++) {
                                JSONObject obj = ResultArray.getJSONObject(j);
                                if (obj != null) {
                                    DOCHeader _doc = JSONObjectConvert.JSON2DOCUMENT(obj);
                                    // Every non-null row is added in server order. An empty RESULT
                                    // gives an empty list, not null.
                                    RTN_DOCUMENTS.add(_doc);
                                }
                            }
                        }
                        // Same rule as in SearchInvoice: empty paging values become 0.
                        PAGE_NUM = !Utils.JSON_String(RTN_JSON, "PAGE").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "PAGE")) : 0;
                        PAGE_MAX = !Utils.JSON_String(RTN_JSON, "PAGE_MAX").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS = !Utils.JSON_String(RTN_JSON, "TOTAL_RECORDS").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES = !Utils.JSON_String(RTN_JSON, "TOTAL_PAGES").isEmpty() ? Utils.String2Int(Utils.JSON_String(RTN_JSON, "TOTAL_PAGES")) : 0;
                    } else {
                        if (!"".equals(RTN_JSON.getString("MESSAGE"))) {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RTN_JSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RTN_JSON);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RTN_DOCUMENTS;
    }

    
    /*||------------------------------------------||*/
    /*||------------DOCUMENT DETAILS------------||*/
    /*||------------------------------------------||*/
    public List<DOCDetails> GetDocumentDetails(String app_id, String module, String usercode, String version, String txtp, String docno) {
        // Returns all detail lines for one document. Paging fields are not read from this reply.
        List<DOCDetails> RTN_DETAILS = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()) {
                String REQUEST_URL = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "DOC_DETAILS");
                Parameters.put("txtp", txtp);
                Parameters.put("docno", docno);
                Parameters.put("module", module);
                Parameters.put("usercode", usercode);
                Parameters.put("version", version);
                JSONObject RTN_JSON = HttpRequest(REQUEST_URL, AddGlobalParams(Parameters));
                if (RTN_JSON != null) {
                    if (RTN_JSON.getString("CODE").equalsIgnoreCase("0")) {
                        if (RTN_JSON.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultArray = RTN_JSON.getJSONArray("RESULT");
                            for (int j = 0; j < ResultArray.length(); j++) {
                                JSONObject obj = ResultArray.getJSONObject(j);
                                if (obj != null) {
                                    RTN_DETAILS.add(JSONObjectConvert.JSON2DETAILS(obj));
                                }
                            }
                        }
                    } else {
                        if (!"".equals(RTN_JSON.getString("MESSAGE"))) {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RTN_JSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RTN_JSON);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RTN_DETAILS;
    }

    /**
     * Uses the same DOC_DETAILS action as GetDocumentDetails with an added stockcode filter.
     * Returns only the first line, or null if there is none.
     */
    public DOCDetails GetDocumentDetail(String app_id, String module, String usercode, String version, String txtp, String docno, String stockcode) {
        DOCDetails RTN_DOCUMENT = null;
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()) {
                String REQUEST_URL = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "DOC_DETAILS");
                Parameters.put("txtp", txtp);
                Parameters.put("docno", docno);
                Parameters.put("stockcode", stockcode);
                Parameters.put("module", module);
                Parameters.put("usercode", usercode);
                Parameters.put("version", version);
                JSONObject RTN_JSON = HttpRequest(REQUEST_URL, AddGlobalParams(Parameters));
                if (RTN_JSON != null) {
                    if (RTN_JSON.getString("CODE").equalsIgnoreCase("0")) {
                        if (RTN_JSON.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultArray = RTN_JSON.getJSONArray("RESULT");
                            for (int j = 0; j < ResultArray.length(); j++) {
                                JSONObject obj = ResultArray.getJSONObject(j);
                                if (obj != null) {
                                    RTN_DOCUMENT = JSONObjectConvert.JSON2DETAILS(obj);
                                    // Only the first matching line is kept.
                                    break;
                                }
                            }
                        }
                    } else {
                        if (!"".equals(RTN_JSON.getString("MESSAGE"))) {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RTN_JSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RTN_JSON);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RTN_DOCUMENT;
    }

    
    /*||------------------------------------------------------||*/
    /*||------------PARK SALE DETAILS------------||*/
    /*||------------------------------------------------------||*/
    public List<DOCDetails> GetParkSaleDetails(String app_id, String module, String usercode, String version, String txtp, String docno) {
        // Same shape as GetDocumentDetails but with action PARKSALE_DETAILS. Lines are converted
        // with JSON2DETAILS, so parked-sale lines share the DOCDetails type.
        List<DOCDetails> RTN_DETAILS = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()) {
                String REQUEST_URL = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "PARKSALE_DETAILS");
                Parameters.put("txtp", txtp);
                Parameters.put("docno", docno);
                Parameters.put("module", module);
                Parameters.put("usercode", usercode);
                Parameters.put("version", version);
                JSONObject RTN_JSON = HttpRequest(REQUEST_URL, AddGlobalParams(Parameters));
                if (RTN_JSON != null) {
                    if (RTN_JSON.getString("CODE").equalsIgnoreCase("0")) {
                        if (RTN_JSON.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultArray = RTN_JSON.getJSONArray("RESULT");
                            for (int j = 0; j < ResultArray.length(); j++) {
                                JSONObject obj = ResultArray.getJSONObject(j);
                                if (obj != null) {
                                    RTN_DETAILS.add(JSONObjectConvert.JSON2DETAILS(obj));
                                }
                            }
                        }
                    } else {
                        if (!"".equals(RTN_JSON.getString("MESSAGE"))) {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RTN_JSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RTN_JSON);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RTN_DETAILS;
    }

    /*||--------------------------------------------------------||*/
    /*||------------RECUREINVOICE_DETAILS FUNCTIONS------------||*/
    /*||--------------------------------------------------------||*/
    public List<DEBRecureDetl> GetRecureLines(String app_id, String module, String usercode, String version, String docno) {
        // Returns the recurring-invoice lines for docno. No txtp is sent, and rows are converted
        // with JSON2RECUREDET.
        List<DEBRecureDetl> RTN_DETAILS = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()) {
                String REQUEST_URL = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "RECUREINVOICE_DETAILS");
                Parameters.put("docno", docno);
                Parameters.put("module", module);
                Parameters.put("usercode", usercode);
                Parameters.put("version", version);
                JSONObject RTN_JSON = HttpRequest(REQUEST_URL, AddGlobalParams(Parameters));
                if (RTN_JSON != null) {
                    if (RTN_JSON.getString("CODE").equalsIgnoreCase("0")) {
                        if (RTN_JSON.get("RESULT") instanceof JSONArray) {
                            JSONArray ResultArray = RTN_JSON.getJSONArray("RESULT");
                            for (int j = 0; j < ResultArray.length(); j++) {
                                JSONObject obj = ResultArray.getJSONObject(j);
                                if (obj != null) {
                                    RTN_DETAILS.add(JSONObjectConvert.JSON2RECUREDET(obj));
                                }
                            }
                        }
                    } else {
                        if (!"".equals(RTN_JSON.getString("MESSAGE"))) {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(RTN_JSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(RTN_JSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(RTN_JSON);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return RTN_DETAILS;
    }

}
