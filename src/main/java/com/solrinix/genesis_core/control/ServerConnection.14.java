package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.RunHistory;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKSerialMst;
import com.solrinix.genesis_core.model.StkMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search methods return their data and report failures by appending HTML fragments to
 * ErrorMessage. Save methods never touch ErrorMessage; they return a SparseArray whose slots are 0
 * code, 1 message and 2 extra value.
 */
public class ServerConnection {

    /**
     * Appended to every X-NULL message except the one in saveSTKSerialMst. This class only reads
     * it; its contents are filled elsewhere.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Each failure path appends "CODE: <b>..</b><br>MESSAGE: <b>..</b>" rather than assigning, so
     * callers read the whole text after a call.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * This is prefixed directly with "GET/" or "PUT/" and no separator is added, so it must end
     * with one. For example, "api/" with AppID "pos" gives "api/GET/POS/" followed by customer,
     * company and branch.
     */
    public String ServerURL;

    /**
     * Search StkMaster
     *
     * @param AppID      String
     * @param Module     String
     * @param AppVersion String
     * @param UserID     String
     * @param Keyword    String
     * @param PriceCode  String
     *
     * @return StkMaster
     */
    public StkMaster SearchStkMaster(String AppID, String Module, String AppVersion, String UserID, String Keyword, String PriceCode) {
        //Declaration
        StkMaster sm = null;

        // ResetGlobals runs before the App-ID check, so even a rejected call passes through it.
        // The save methods never call it.
        ResetGlobals();
        try {
            // A null AppID or Module throws here and ends as X-0013. An empty Module alone also
            // takes the X-APP branch, whose text names only the App-ID.
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKMASTERS");
                Parameters.put("stockcode", Keyword);
                Parameters.put("linkcode", PriceCode);
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    // CODE "0" is matched ignoring case. A response lacking CODE, or an error
                    // response lacking MESSAGE, throws JSONException. That case is reported
                    // through the catch as X-0013, not through the else branch.
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        // RESULT must be present even on success, because get() throws on a
                        // missing key and that ends in the catch as X-0013. A RESULT that exists
                        // but is not an array is skipped silently, and the method returns null
                        // with ErrorMessage untouched.
                        if (output.get("RESULT") instanceof JSONArray) {
                            JSONArray arr = output.getJSONArray("RESULT");
                            // Every array element is converted, but sm keeps only the last
                            // non-null one, so a multi-row result returns its final row. An empty
                            // array leaves sm null and writes nothing to ErrorMessage.
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                if (obj != null) {
                                    //Get Data
                                    sm = JSONObjectConvert.JSON2STOCK(obj);
                                }
                            }
                        }
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(output.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips is appended after the closing </b>, so it is not rendered
                    // bold.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A null exception message is appended by StringBuilder as the text "null".
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return sm;
    }


    /**
     * Search Serial No Inventory
     *
     * @param AppID      String
     * @param Module     String
     * @param AppVersion String
     * @param UserID     String
     * @param Keyword    String
     *
     * @return List<STKSerialMst>
     */
    public List<STKSerialMst> SearchStkSerialMst(String AppID, String Module, String AppVersion, String UserID, String Keyword, int page, int pagemax, boolean pagination) {
        //Declaration
        List<STKSerialMst> lst = new ArrayList<>();

        ResetGlobals();
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKSERIALMST");
                Parameters.put("keyword", Keyword);
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                Parameters.put("page", String.valueOf(page));
                Parameters.put("pagemax", String.valueOf(pagemax));
                // Pagination is sent as "Y" or "N". Page and pagemax go out as decimal strings
                // with no range check, so zero or negative values reach the server unchanged.
                Parameters.put("pagination", pagination ? "Y" : "N");
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        // A RESULT that is not an array yields an empty list and no message. An
                        // empty list therefore means "no rows" only when ErrorMessage also stayed
                        // empty.
                        if (output.get("RESULT") instanceof JSONArray) {
                            JSONArray arr = output.getJSONArray("RESULT");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                if (obj != null) {
                                    //Get Data
                                    lst.add(JSONObjectConvert.JSON2STOCKSERIAL(obj));
                                }
                            }
                        }
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(output.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    //Refresh Globals From Result
                    SetGlobals(output);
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
        return lst;
    }

    /**
     * Get Serial No Record
     *
     * @param AppID      String
     * @param Module     String
     * @param AppVersion String
     * @param UserID     String
     * @param Keyword    String
     *
     * @return STKSerialMst
     */
    public STKSerialMst GetSTKSerial(String AppID, String Module, String AppVersion, String UserID, String Keyword) {
        ResetGlobals();
        STKSerialMst serialMst = null;

        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKSERIALMST");
                // This uses the same action as SearchStkSerialMst. The request differs only in
                // sending "serialno" instead of "keyword" and in carrying no paging fields.
                Parameters.put("serialno", Keyword);
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        if (output.get("RESULT") instanceof JSONArray) {
                            JSONArray arr = output.getJSONArray("RESULT");
                            // As in SearchStkMaster, only the last element survives. An empty
                            // RESULT array returns null with no error text, so callers cannot tell
                            // "not found" from failure by the return value alone.
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                if (obj != null) {
                                    //Get Data
                                    serialMst = JSONObjectConvert.JSON2STOCKSERIAL(obj);
                                }
                            }
                        }
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(output.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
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
        return serialMst;
    }

    /**
     * Search GRV (Goods Received Voucher)
     *
     * @param AppID      String
     * @param Module     String
     * @param UserID     String
     * @param AppVersion String
     * @param Keyword    String
     * @param Status     String
     *
     *
     * @return List<STKGRVHeader>
     */
    public List<STKGRVHeader> SearchGRVs(String AppID, String Module, String UserID, String AppVersion, String Keyword, String Status, int page, int pagemax, boolean pagination) {
        //Declaration
        List<STKGRVHeader> lst = new ArrayList<>();

        // In this signature and in SearchStockDocument, UserID comes before AppVersion, the
        // reverse of the other methods. Both are Strings, so a swapped call still compiles.
        ResetGlobals();
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKGRV");
                Parameters.put("keyword",Keyword);
                Parameters.put("status", Status);
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                Parameters.put("page", String.valueOf(page));
                Parameters.put("pagemax", String.valueOf(pagemax));
                Parameters.put("pagination", pagination ? "Y" : "N");
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        if (output.get("RESULT") instanceof JSONArray) {
                            JSONArray arr = output.getJSONArray("RESULT");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                if (obj != null) {
                                    //Get Data
                                    lst.add(JSONObjectConvert.JSON2GRVHEADER(obj));
                                }
                            }
                        }
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(output.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    //Refresh Globals From Result
                    SetGlobals(output);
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
        return lst;
    }

    /**
     * Search Stock Documents
     *
     * @param AppID      String
     * @param Module     String
     * @param UserID     String
     * @param AppVersion String
     * @param TxTP       String
     * @param Keyword    String
     * @param Statuses   String[]
     *
     *
     * @return List<STKDocHead>
     */
    public List<STKDocHead> SearchStockDocument(String AppID, String Module, String UserID, String AppVersion, String TxTP, String Keyword, String[] Statuses, int page, int pagemax, boolean pagination) {
        //Declaration
        List<STKDocHead> lst = new ArrayList<>();

        ResetGlobals();
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "STKDOCHDR");
                Parameters.put("txtp", TxTP);
                Parameters.put("keyword",Keyword);
                // Each status becomes its own "status[]" entry, in array order. The multimap keeps
                // duplicates, so a repeated status is sent twice. An empty array sends no status
                // field at all, and a null array throws and is reported as X-0013.
                for(String status : Statuses){
                    Parameters.put("status[]", status);
                }
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                Parameters.put("page", String.valueOf(page));
                Parameters.put("pagemax", String.valueOf(pagemax));
                Parameters.put("pagination", pagination ? "Y" : "N");
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        if (output.get("RESULT") instanceof JSONArray) {
                            JSONArray arr = output.getJSONArray("RESULT");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                if (obj != null) {
                                    //Get Data
                                    lst.add(JSONObjectConvert.JSON2STOCKDOC(obj));
                                }
                            }
                        }
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(output.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(output.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    //Refresh Globals From Result
                    SetGlobals(output);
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
        return lst;
    }

    /**
     * Save POS Device Transaction History
     *
     * @param AppID      String
     * @param Module     String
     * @param POSHistory RunHistory
     * @param AppVersion String
     * @param UserID     String
     *
     * @return SparseArray(String)
     */
    public SparseArray<String> SavePOSDeviceTxans(String AppID, String Module, RunHistory POSHistory, String AppVersion, String UserID) {
        //Declaration
        SparseArray<String> replyvar = new SparseArray<>();
        //Init. Default Variable
        replyvar.put(0, "X-000");     //Error Code
        replyvar.put(1, "Failed To Connect");     //Error Message
        replyvar.put(2, "");     //Extra Value

        try {
            // Only AppID is checked in the save methods, so an empty Module is still sent to the
            // server.
            if (!AppID.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_POSDEVICETXANS");
                // A null POSHistory throws on this first field access and is returned as X-0013.
                Parameters.put("txtp", POSHistory.TXTP);
                Parameters.put("stockcode", POSHistory.STOCKCODE);
                Parameters.put("linkcode", POSHistory.LINKCODE);
                Parameters.put("pricecode", POSHistory.PriceCode);
                Parameters.put("account", POSHistory.Account);
                Parameters.put("desc1", POSHistory.Description1);
                Parameters.put("desc2", POSHistory.Description2);
                Parameters.put("dtouser", POSHistory.DTOUSER);
                Parameters.put("text1", POSHistory.TEXT1);
                Parameters.put("text2", POSHistory.TEXT2);
                Parameters.put("text3", POSHistory.TEXT3);
                Parameters.put("text4", POSHistory.TEXT4);
                Parameters.put("text5", POSHistory.TEXT5);
                Parameters.put("value1", String.valueOf(POSHistory.VALUE1));
                Parameters.put("value2", String.valueOf(POSHistory.VALUE2));
                Parameters.put("value3", String.valueOf(POSHistory.VALUE3));
                Parameters.put("value4", String.valueOf(POSHistory.VALUE4));
                Parameters.put("value5", String.valueOf(POSHistory.VALUE5));
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        // On success slot 2 keeps the "" set above; this action returns no extra
                        // value.
                        replyvar.put(0, Utils.JSON_String(output, "CODE"));
                        replyvar.put(1, Utils.JSON_String(output, "MESSAGE"));
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            replyvar.put(0, Utils.JSON_String(output, "CODE"));
                            replyvar.put(1, Utils.JSON_String(output, "MESSAGE"));
                            replyvar.put(2, "");
                        } else {
                            replyvar.put(0, Utils.JSON_String(output, "CODE"));
                            replyvar.put(1, "[CLOUD] Failed To Get Message!!");
                            replyvar.put(2, "");
                        }
                    }
                } else {
                    replyvar.put(0, "X-NULL");
                    // FailedResultTips is joined by its current text, so whatever it holds at call
                    // time goes into slot 1.
                    replyvar.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    replyvar.put(2, "");
                }
            } else {
                replyvar.put(0, "X-APP");
                replyvar.put(1, "Sorry, AppID is Missing!!");
                replyvar.put(2, "");
            }
        } catch (Exception ex) {
            // ex.getMessage() can be null, which leaves slot 1 null. The save methods do not print
            // the stack trace, unlike the search methods.
            replyvar.put(0, "X-0013");
            replyvar.put(1, ex.getMessage());
            replyvar.put(2, "");
        }
        return replyvar;
    }

    /**
     * Save STKSerialMst Result
     *
     * @param AppID      String
     * @param Module     String
     * @param AppVersion String
     * @param UserID     String
     * @param serialMST  STKSerialMst
     *
     * @return SparseArray(String)
     */
    public SparseArray<String> saveSTKSerialMst(String AppID, String Module, String AppVersion, String UserID, STKSerialMst serialMST) {
        //Declaration
        SparseArray<String> replyvar = new SparseArray<>();
        //Init. Default Variable
        replyvar.put(0, "X-000");     //Error Code
        replyvar.put(1, "Failed To Connect");     //Error Message
        replyvar.put(2, "");     //VIP No

        try {
            if (!AppID.isEmpty()) {
                //Init. URL
                String URL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Init. Parameters
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_STKSERIALMST");
                // A null serialMST throws here and is returned as X-0013.
                Parameters.put("serialno", serialMST.SerialNo);
                Parameters.put("status", serialMST.Status);
                Parameters.put("stockcode", serialMST.StockCode);
                Parameters.put("linkcode", serialMST.LinkCode);
                Parameters.put("module", Module);
                Parameters.put("usercode", UserID);
                Parameters.put("version", AppVersion);
                //Get Result
                JSONObject output = HttpRequest(URL, AddGlobalParams(Parameters));
                //Checking Result
                if (output != null) {
                    if (output.getString("CODE").equalsIgnoreCase("0")) {
                        replyvar.put(0, Utils.JSON_String(output, "CODE"));
                        replyvar.put(1, Utils.JSON_String(output, "MESSAGE"));
                        // Only a successful save fills slot 2, with VIPNUM. Every other path sets
                        // it back to "".
                        replyvar.put(2, Utils.JSON_String(output, "VIPNUM"));
                    } else {
                        //Check CloudError Message is Empty or Not
                        if (!output.getString("MESSAGE").isEmpty()) {
                            replyvar.put(0, Utils.JSON_String(output, "CODE"));
                            replyvar.put(1, Utils.JSON_String(output, "MESSAGE"));
                            replyvar.put(2, "");
                        } else {
                            replyvar.put(0, Utils.JSON_String(output, "CODE"));
                            replyvar.put(1, "[CLOUD] Failed To Get Message!!");
                            replyvar.put(2, "");
                        }
                    }
                } else {
                    // Unlike the other X-NULL texts, this one carries neither ServerURL nor
                    // FailedResultTips.
                    replyvar.put(0, "X-NULL");
                    replyvar.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    replyvar.put(2, "");
                }
            } else {
                replyvar.put(0, "X-APP");
                replyvar.put(1, "Sorry, AppID is Missing!!");
                replyvar.put(2, "");
            }
        } catch (Exception ex) {
            replyvar.put(0, "X-0013");
            replyvar.put(1, ex.getMessage());
            replyvar.put(2, "");
        }
        return replyvar;
    }

}
