package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBDISPDET;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DispatchGrid;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds form requests against ServerURL and turns the JSON replies into model lists, result
 * arrays or raw objects. Failures are written into ErrorMessage as HTML, with the code and message
 * in <b> and a <br> between them, so callers must read ErrorMessage to tell a failed call from an
 * empty result.
 */
public class ServerConnection {
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;


    //region DEBDISPDET
    // GET DEBDISPDET
    public List<DEBDISPDET> GetDebDispDet(String AppID, String Module, String UserCode, String Version, String DispatchNo, String WH, String Keyword, String OrderBy) {
        List<DEBDISPDET> ResultsDEBDISPDET = new ArrayList<>();
        // Runs before the AppID check, so it happens on every path, including the rejected one.
        ResetGlobals();
        try {
            // A null AppID or Module throws here. The catch then reports it as X-0013, not X-APP.
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                // ServerURL is joined directly to "GET/", so it must end with its own separator. A
                // base of "base/" with AppID "app" gives
                // "base/GET/APP/<customer>/<company>/<branch>".
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "DEBDISPDET");

                postParams.put("keyword", Keyword);
                postParams.put("order_by", OrderBy);
                postParams.put("wh", WH);

                postParams.put("dispatchno", DispatchNo);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JSONObject json = HttpRequest(URL, postParams);
                if (json != null) {
                    // CODE "0" means success, compared without case. A reply with no CODE throws a
                    // JSONException and ends up as X-0013.
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        //region SUCESS
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray myJSONArray = json.getJSONArray("RESULT");
                            JSONObject myJSONObject;
                            for (int counter = 0; counter < myJSONArray.length(); counter++) {
                                // An element that is not an object throws. The rows parsed before
                                // it are still returned, together with the X-0013 message.
                                myJSONObject = myJSONArray.getJSONObject(counter);

                                if (myJSONObject != null)
                                    ResultsDEBDISPDET.add(JSONObjectConvert.JSON2DEBDISPDET(myJSONObject));
                            }
                        }
                        //endregion
                    } else {
                        //region FAILED
                        if (!json.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                        //endregion
                    }
                    // Runs for both success and server-reported failure, but not when the reply is
                    // null, the AppID is missing or an exception is thrown.
                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips is appended after the closing tag, so any hint text appears
                    // outside the bold message.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // A null exception message is appended as the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // Every failure path returns an empty or partly filled list, never null.
        return ResultsDEBDISPDET;
    }

    // GET DEBDISPDET
    public List<DEBDISPDET> GetDebDispDet(String AppID, String Module, String UserCode, String Version, String DispatchNo, int LineNo) {
        List<DEBDISPDET> ResultsDEBDISPDET = new ArrayList<>();
        ResetGlobals();
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "DEBDISPDET");
                // The line number is sent as a plain decimal string, for example 3 becomes "3".
                postParams.put("lineno", String.valueOf(LineNo));
                postParams.put("dispatchno", DispatchNo);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                // Global parameters are added after the call-specific ones, and the returned map
                // replaces the local one.
                postParams = AddGlobalParams(postParams);

                JSONObject json = HttpRequest(URL, postParams);
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        //region SUCESS
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray myJSONArray = json.getJSONArray("RESULT");
                            JSONObject myJSONObject;
                            for (int counter = 0; counter < myJSONArray.length(); counter++) {
                                myJSONObject = myJSONArray.getJSONObject(counter);

                                if (myJSONObject != null)
                                    ResultsDEBDISPDET.add(JSONObjectConvert.JSON2DEBDISPDET(myJSONObject));
                            }
                        }
                        //endregion
                    } else {
                        //region FAILED
                        if (!json.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                        //endregion
                    }
                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultsDEBDISPDET;
    }

    //endregion

    //region Dispatch
    // GET DispatchGrid
    public List<DispatchGrid> GetDispatchGrid(String AppID, String Module, String UserCode, String Version, String Txtp, String DocNo, String WH, String OrderBy) {
        List<DispatchGrid> ResultsDispatchGrid = new ArrayList<>();
        ResetGlobals();
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "DISPATCH_GRID");
                postParams.put("txtp", Txtp);
                postParams.put("order_by", OrderBy);
                postParams.put("wh", WH);

                postParams.put("docno", DocNo);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JSONObject json = HttpRequest(URL, postParams);
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        //region SUCESS
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray myJSONArray = json.getJSONArray("RESULT");
                            JSONObject myJSONObject;
                            for (int counter = 0; counter < myJSONArray.length(); counter++) {
                                myJSONObject = myJSONArray.getJSONObject(counter);

                                if (myJSONObject != null)
                                    ResultsDispatchGrid.add(JSONObjectConvert.JSON2DISPATCHGRID(myJSONObject));
                            }
                        }
                        //endregion
                    } else {
                        //region FAILED
                        if (!json.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                        //endregion
                    }
                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return ResultsDispatchGrid;
    }

    // SAVE Dispatch
    public SparseArray<String> SaveDispatch(String AppID, String Module, String Version, String UserCode, DEBDISPHDR DebDispHDR, List<DispatchGrid> Items) {
        // Index 0 holds the code, 1 the message and 2 the dispatch number. Every path below
        // overwrites all three, so callers can read any index without a null check.
        SparseArray<String> CloudResult = new SparseArray<>();
        CloudResult.put(0, "X-000");
        CloudResult.put(1, "Failed To Connect");
        CloudResult.put(2, "");
        ResetGlobals();
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                // Uses the "PUT/" path segment where the read calls use "GET/". The data still
                // goes through the same HttpRequest call.
                String URL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "SAVE_DEBDISPHDR");
                postParams.put("txtp", DebDispHDR.TXTP);
                postParams.put("docno", DebDispHDR.DOCNO);
                postParams.put("account", DebDispHDR.ACCOUNT);
                // DISPATCHNO and IBTNO are converted with String.valueOf, so a numeric zero is
                // sent as "0", not as an empty value.
                postParams.put("dispatchno", String.valueOf(DebDispHDR.DISPATCHNO));
                postParams.put("name", DebDispHDR.NAME);

                postParams.put("wh", DebDispHDR.WH);
                postParams.put("notes", DebDispHDR.NOTES);

                postParams.put("address1", DebDispHDR.ADDRESS1);
                postParams.put("address2", DebDispHDR.ADDRESS2);
                postParams.put("address3", DebDispHDR.ADDRESS3);
                postParams.put("address4", DebDispHDR.ADDRESS4);

                postParams.put("postcode", DebDispHDR.POSTCODE);

                postParams.put("ibtno", String.valueOf(DebDispHDR.IBTNO));
                postParams.put("frombranch", DebDispHDR.FROMBRANCH);
                postParams.put("tobranch", DebDispHDR.TOBRANCH);

                postParams.put("dispatchdate", DebDispHDR.DISPDATE);

                //region ITEM[]
                for (DispatchGrid disItem : Items) {
                    // Each item goes out under the same repeated "item[]" key, which the
                    // ListMultimap keeps in list order, as one '|'-joined record that ends with a
                    // trailing '|'. Quantities are scaled by 10000 and rounded, so four decimals
                    // survive: NEWQUANTITY 2.5 is sent as 25000, and 1.23456 as 12346. UNITS is
                    // rounded to a whole number. The fourth number is DISPATCHQTY plus
                    // NEWQUANTITY: 3 already dispatched plus 2.5 new is sent as 55000. A null text
                    // field is sent as the word "null". An empty Items list sends no "item[]"
                    // entries at all.
                    postParams.put("item[]",
                            disItem.STOCKCODE + "|" +
                                    disItem.LINKCODE + "|" +
                                    disItem.DESCRIPTION1 + "|" +
                                    disItem.DESCRIPTION2 + "|" +
                                    (Math.round(disItem.UNITS)) + "|" +
                                    Math.round(disItem.NEWQUANTITY * 10000) + "|" +
                                    Math.round(disItem.INVQTY * 10000) + "|" +
                                    Math.round((disItem.DISPATCHQTY + disItem.NEWQUANTITY) * 10000) + "|" +
                                    Math.round(disItem.SQMBOX * 10000) + "|" +
                                    disItem.TILEITEM + "|" +
                                    disItem.WH + "|");

                }
                //endregion

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JSONObject json = HttpRequest(URL, postParams);
                if (json != null) {
                    // Get Return Code and Message
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        // Only on success does index 2 carry the DISPATCHNO returned by the
                        // server. All other outcomes leave it empty.
                        CloudResult.put(0, Utils.JSON_String(json, "CODE"));
                        CloudResult.put(1, Utils.JSON_String(json, "MESSAGE"));
                        CloudResult.put(2, Utils.JSON_String(json, "DISPATCHNO"));
                    } else {

                        // Codes without a message get a fixed text, so index 1 is never left empty
                        // for a server-reported failure.
                        if (!json.getString("MESSAGE").isEmpty()) {
                            CloudResult.put(0, Utils.JSON_String(json, "CODE"));
                            CloudResult.put(1, Utils.JSON_String(json, "MESSAGE"));
                            CloudResult.put(2, "");
                        } else {
                            CloudResult.put(0, Utils.JSON_String(json, "CODE"));
                            CloudResult.put(1, "[CLOUD] Failed To Get Message!!");
                            CloudResult.put(2, "");
                        }
                    }
                } else {
                    // No reply at all is reported as X-NULL, with the server address and
                    // FailedResultTips in the message.
                    CloudResult.put(0, "X-NULL");
                    CloudResult.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + this.FailedResultTips);
                    CloudResult.put(2, "");
                }
            } else {
                CloudResult.put(0, "X-APP");
                CloudResult.put(1, "Sorry, AppID is Missing!!");
                CloudResult.put(2, "");
            }
        } catch (Exception e) {
            // This catch neither prints the stack trace nor touches ErrorMessage. The failure is
            // visible only through CloudResult, and a null exception message is stored as null at
            // index 1.
            CloudResult.put(0, "X-0013");
            CloudResult.put(1, e.getMessage());
            CloudResult.put(2, "");
        }
        return CloudResult;
    }
    //endregion

    //region REPORT
    // GET GENESISDAILYUPDATES
    public JSONObject GetGENESISDAILYUPDATES(String AppID, String Module, String UserCode, String Version, String Date) {
        ResetGlobals();
        JSONObject JsonSTATS = null;
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "GENESISDAILYUPDATES");

                postParams.put("date", Date);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                // A null reply is returned as is, and no X-NULL entry is written to ErrorMessage.
                JsonSTATS = HttpRequest(URL, postParams);
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return JsonSTATS;
    }

    // GET DAILYSTATS
    public JSONObject GetDAILYSTATS(String AppID, String Module, String UserCode, String Version, String FromDate, String ToDate, TXTP_GROUPS Txtp_Group) {
        ResetGlobals();
        JSONObject JsonSTATS = null;
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "DAILYSTATS");

                // A null Txtp_Group throws and is reported as X-0013. Any group other than SALES
                // or RETURNS is sent as "ALL".
                switch (Txtp_Group) {
                    case SALES:
                        postParams.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        postParams.put("txtp_group", "RETURNS");
                        break;
                    default:
                        postParams.put("txtp_group", "ALL");
                        break;
                }

                postParams.put("fromdate", FromDate);
                postParams.put("todate", ToDate);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JsonSTATS = HttpRequest(URL, postParams);
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return JsonSTATS;
    }

    // GET POS_DAILYSTATS
    public JSONObject GetPOS_DAILYSTATS(String AppID, String Module, String UserCode, String Version, String FromDate, String ToDate, TXTP_GROUPS Txtp_Group) {
        ResetGlobals();
        JSONObject JsonSTATS = null;
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "POS_DAILYSTATS");

                switch (Txtp_Group) {
                    case SALES:
                        postParams.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        postParams.put("txtp_group", "RETURNS");
                        break;
                    default:
                        postParams.put("txtp_group", "ALL");
                        break;
                }

                postParams.put("fromdate", FromDate);
                postParams.put("todate", ToDate);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JsonSTATS = HttpRequest(URL, postParams);
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return JsonSTATS;
    }

    // GET ITEMSTATS
    public JSONObject GetITEMSTATS(String AppID, String Module, String UserCode, String Version, String FromDate, String ToDate, String StockCode, TXTP_GROUPS Txtp_Group) {
        ResetGlobals();
        JSONObject JsonSTATS = null;
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "ITEMSTATS");

                switch (Txtp_Group) {
                    case SALES:
                        postParams.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        postParams.put("txtp_group", "RETURNS");
                        break;
                    default:
                        postParams.put("txtp_group", "ALL");
                        break;
                }

                postParams.put("fromdate", FromDate);
                postParams.put("todate", ToDate);

                // The stock code is passed through unchanged. An empty code is still sent as an
                // empty value.
                postParams.put("stockcode", StockCode);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JsonSTATS = HttpRequest(URL, postParams);
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return JsonSTATS;
    }

    // GET SUPPLIERSTATS
    public JSONObject GetSUPPLIERSTATS(String AppID, String Module, String UserCode, String Version, String Period, String Account, TXTP_GROUPS Txtp_Group) {
        ResetGlobals();
        JSONObject JsonSTATS = null;
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "SUPPLIERSTATS");

                switch (Txtp_Group) {
                    case SALES:
                        postParams.put("txtp_group", "SALES");
                        break;
                    case RETURNS:
                        postParams.put("txtp_group", "RETURNS");
                        break;
                    default:
                        postParams.put("txtp_group", "ALL");
                        break;
                }

                postParams.put("period", Period);

                postParams.put("account", Account);

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JsonSTATS = HttpRequest(URL, postParams);
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return JsonSTATS;
    }

    // GET ICCREPORTS
    public JSONObject GetICCREPORTS(String AppID, String Module, String UserCode, String Version) {
        ResetGlobals();
        JSONObject JsonSTATS = null;
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> postParams = ArrayListMultimap.create();
                postParams.put("action", "ICCREPORTS");

                postParams.put("module", Module);
                postParams.put("usercode", UserCode);
                postParams.put("version", Version);

                postParams = AddGlobalParams(postParams);

                JsonSTATS = HttpRequest(URL, postParams);
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return JsonSTATS;
    }
    //endregion
}
