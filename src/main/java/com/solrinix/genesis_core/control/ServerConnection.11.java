package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBPREAUTH;
import com.solrinix.genesis_core.model.STKAltBarcodes;
import com.solrinix.genesis_core.model.SysCardDevice;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud actions. Each method builds "ServerURL + verb + upper-cased AppID +
 * customer/company/branch from GLOBAL_SESSION", sends an action code plus parameters, and reads a
 * JSON reply whose CODE "0" means success. Most methods report failure by appending HTML-formatted
 * text to ErrorMessage and returning an empty, zero or null result. The OTP method reports through
 * its returned array instead.
 */
public class ServerConnection {

    /**
     * Appended after the X-NULL message when no reply is parsed. The reference is final, but its
     * content can still change between calls.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Every failure path appends a "CODE: <b>..</b><br>MESSAGE: <b>..</b>" fragment, so the text
     * is meant for an HTML view. Callers should check it after a call, because the return values
     * alone cannot tell failure apart from an empty result.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Concatenated directly with "GET/" or "PUT/", so it must end with a slash. Without it the
     * verb is glued onto the last path segment.
     */
    public String ServerURL;

    //■■■【DEBPREAUTH】
    public DEBPREAUTH GetDEBPreAuth(String AppID, String Module, String UserCode,
                                                      String Account, String TXType, String TranDate, String Status) {
        //Reset Params
        ResetGlobals();

        //Create Return
        DEBPREAUTH RESULT = null;
        try {
            // A null AppID or Module throws NullPointerException here, and the catch reports it as
            // X-0013 rather than X-APP.
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    RequestBody.put("action", "DEBPREAUTH");    //Action Code
                    RequestBody.put("account", Account);
                    RequestBody.put("txtp", TXType);
                    RequestBody.put("trandate", TranDate);
                    RequestBody.put("status", Status);
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequest(EndPoint, AddGlobalParams(RequestBody));
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        // A missing CODE or MESSAGE key makes getString throw, and the catch below
                        // turns that into X-0013. A non-zero CODE is passed to the caller
                        // unchanged.
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase(
                                "0")) {
                            //Object
                            if (JSON_OBJECT.get("RESULT") instanceof JSONArray) {
                                JSONArray JSON_ARRAY = JSON_OBJECT.getJSONArray("RESULT");
                                // Each row overwrites RESULT, so with several rows only the last
                                // one is returned. An empty array, or a RESULT that is not an
                                // array, leaves the return value null with nothing written to
                                // ErrorMessage.
                                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                                    // getJSONObject throws if an element is not an object, which
                                    // aborts the loop and reports X-0013. In that case any row
                                    // converted before it is still returned.
                                    JSONObject JSON_RESULT = JSON_ARRAY.getJSONObject(i);
                                    if (JSON_RESULT != null) {
                                        RESULT = JSONObjectConvert.JSON2DEBPREAUTH(JSON_RESULT);
                                    }
                                }
                            }
                        } else {
                            // A server-supplied message is preferred. The placeholder is used only
                            // when MESSAGE is present but empty.
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                    }
                } else {
                    // An empty Module reports the same X-APP code and text as an empty AppID.
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            // Any exception, including JSON parse errors and null arguments, lands here.
            // getMessage() may be null, which StringBuilder appends as the text "null".
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return RESULT;
    }
    /**
     * Always returns a non-null list, and it is empty on every failure. Rows are added in server
     * order, and a row that fails conversion stops the loop but keeps the earlier rows.
     */
    public List<SysCardDevice> GetSysCardDevices(String AppID, String Module, String UserCode,
                                                 String ComputerName, String MacID) {
        List<SysCardDevice> LISTS = new ArrayList<>();
        //Reset Params
        ResetGlobals();

        try {
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    RequestBody.put("action", "SYSCARDDEVICE");    //Action Code
                    RequestBody.put("macid", MacID);
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequest(EndPoint, AddGlobalParams(RequestBody));
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase(
                                "0")) {
                            //Object
                            if (JSON_OBJECT.get("RESULT") instanceof JSONArray) {
                                JSONArray JSON_ARRAY = JSON_OBJECT.getJSONArray("RESULT");
                                // One device is added per object in RESULT. A non-array RESULT
                                // yields an empty list without an error message.
                                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                                    JSONObject JSON_RESULT = JSON_ARRAY.getJSONObject(i);
                                    if (JSON_RESULT != null) {
                                        LISTS.add(JSONObjectConvert.JSON2SYSCARDDEVICE(JSON_RESULT));
                                    }
                                }
                            }
                        } else {
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return LISTS;
    }

    //■■■【SEND - OTP】
    public SparseArray<String> sendDEB_OTP(String AppID, String Module, String UserCode,
                                         String Account, String TXType, String TranDate, String TillNo, String Currency) {
        //Create Return
        SparseArray<String> RESULT = new SparseArray<>();
        // Slot 0 holds the code, slot 1 the message and slot 2 is set to an empty string. Every
        // path below overwrites all three slots, so callers can always read indexes 0 to 2.
        RESULT.put(0, "X-000");
        RESULT.put(1, "Failed To Connect");
        RESULT.put(2, "");
        //Create Error Context
        try {
            // Unlike the other methods, this one does not run ResetGlobals, does not check Module
            // and never writes ErrorMessage. All outcomes travel in the returned array.
            if (!AppID.isEmpty()) {
                //Setup End-Point
                String EndPoint = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //Setup Request Types
                ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                RequestBody.put("action", "GENERATE_DEB_OTP");    //Action Code
                RequestBody.put("tillno", TillNo);
                RequestBody.put("currency", Currency);
                RequestBody.put("account", Account);
                RequestBody.put("txtp", TXType);
                RequestBody.put("trandate", TranDate);
                RequestBody.put("module", Module);
                RequestBody.put("usercode", UserCode);
                //Get Objects From Server
                JSONObject JSON_OBJECT = HttpRequest(EndPoint, AddGlobalParams(RequestBody));
                if (JSON_OBJECT == null) {
                    //Failure
                    RESULT.put(0, "X-NULL");
                    RESULT.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    RESULT.put(2, "");
                } else {
                    //Results
                    if (JSON_OBJECT.getString("CODE").equalsIgnoreCase("0")) {
                        //Get Code
                        RESULT.put(0, Utils.JSON_String(JSON_OBJECT, "CODE"));
                        //Get Message
                        RESULT.put(1, Utils.JSON_String(JSON_OBJECT, "MESSAGE"));
                        //Result
                        RESULT.put(2, "");
                    } else {
                        // On a non-zero CODE, slot 1 falls back to the placeholder only when
                        // MESSAGE is present but empty. A missing MESSAGE key throws and is
                        // reported as X-0013.
                        if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                            //Get Code
                            RESULT.put(0, Utils.JSON_String(JSON_OBJECT, "CODE"));
                            //Get Message
                            RESULT.put(1, Utils.JSON_String(JSON_OBJECT, "MESSAGE"));
                            //Result
                            RESULT.put(2, "");
                        } else {
                            //Get Code
                            RESULT.put(0, Utils.JSON_String(JSON_OBJECT, "CODE"));
                            //Get Message
                            RESULT.put(1, "[CLOUD] Failed To Get Message!!");
                            //Result
                            RESULT.put(2, "");
                        }
                    }
                }
            } else {
                //Error in Reading AppID
                RESULT.put(0, "X-APP");
                RESULT.put(1, "Sorry, AppID is Missing!!");
                RESULT.put(2, "");
            }
        } catch (Exception ex) {
            // Exceptions here are not printed. Slot 1 may hold null if the exception has no
            // message.
            RESULT.put(0, "X-0013");
            RESULT.put(1, ex.getMessage());
            RESULT.put(2, "");
        }
        return RESULT;
    }

    //■■■【STOCKS】
    public List<STKAltBarcodes> GetAllStockBarcodePage(String AppID, String Module, String Version,
                                                       String UserCode, String[] Ignores, int Page, int PageMax, boolean Pagination) {
        // Paged variant that also excludes stocks. Always returns a non-null list, which is empty
        // on failure.
        List<STKAltBarcodes> LISTS = new ArrayList<>();
        //Reset Params
        ResetGlobals();

        try {
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    RequestBody.put("action", "PAGE-STKALTBARCODES");    //Action Code
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    RequestBody.put("version", Version);
                    // Page numbers travel as decimal strings, for example Page 3 with PageMax 50
                    // sends page="3" and pagemax="50".
                    RequestBody.put("page", String.valueOf(Page));
                    RequestBody.put("pagemax", String.valueOf(PageMax));
                    // The server expects "Y" or "N" rather than true/false.
                    RequestBody.put("pagination", (Pagination ? "Y" : "N"));
                    //Add Global Params
                    ListMultimap<String, String> GLOBALS = AddGlobalParams(RequestBody);
                    //Add Ignored Stocks
                    for (String ignore: Ignores){
                        // ListMultimap keeps duplicate keys, so each ignored stock is sent as its
                        // own "ignore_stock[]" entry in array order. An empty array adds none, and
                        // a null array throws and is reported as X-0013.
                        GLOBALS.put("ignore_stock[]", ignore);
                    }
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequestLong(EndPoint, GLOBALS);
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        // SetGlobals below runs for any parsed reply, whether CODE is "0" or not.
                        // It does not run when the reply is null or an exception is thrown before
                        // it.
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase(
                                "0")) {
                            //Object
                            if (JSON_OBJECT.get("RESULT") instanceof JSONArray) {
                                JSONArray JSON_ARRAY = JSON_OBJECT.getJSONArray("RESULT");
                                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                                    JSONObject JSON_RESULT = JSON_ARRAY.getJSONObject(i);
                                    if (JSON_RESULT != null) {
                                        // One barcode row is added per object. A non-array RESULT
                                        // yields an empty list with no error recorded.
                                        LISTS.add(JSONObjectConvert.JSON2STOCKBARCODE(JSON_RESULT));
                                    }
                                }
                            }
                        } else {
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                        //Set Globals
                        SetGlobals(JSON_OBJECT);
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return LISTS;
    }
    /**
     * Same request shape as GetAllStockBarcodePage but with a different action code and no ignore
     * list. It also uses HttpRequestLong and runs SetGlobals on any parsed reply.
     */
    public List<STKAltBarcodes> GetAllStockBarcode(String AppID, String Module, String Version, String UserCode, int Page, int PageMax, boolean Pagination) {
        List<STKAltBarcodes> LISTS = new ArrayList<>();
        //Reset Params
        ResetGlobals();

        try {
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    RequestBody.put("action", "STKALTBARCODES");    //Action Code
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    RequestBody.put("version", Version);
                    RequestBody.put("page", String.valueOf(Page));
                    RequestBody.put("pagemax", String.valueOf(PageMax));
                    RequestBody.put("pagination", (Pagination ? "Y" : "N"));
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequestLong(EndPoint, AddGlobalParams(RequestBody));
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase(
                                "0")) {
                            //Object
                            if (JSON_OBJECT.get("RESULT") instanceof JSONArray) {
                                JSONArray JSON_ARRAY = JSON_OBJECT.getJSONArray("RESULT");
                                for (int i = 0; i < JSON_ARRAY.length(); i++) {
                                    JSONObject JSON_RESULT = JSON_ARRAY.getJSONObject(i);
                                    if (JSON_RESULT != null) {
                                        // Rows are appended in server order. A non-object element
                                        // throws, ending the loop but keeping the rows already
                                        // added.
                                        LISTS.add(JSONObjectConvert.JSON2STOCKBARCODE(JSON_RESULT));
                                    }
                                }
                            }
                        } else {
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                        //Set Globals
                        SetGlobals(JSON_OBJECT);
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return LISTS;
    }
    /**
     * Returns 0 on every failure, so a real total of zero can only be told apart by checking
     * ErrorMessage.
     */
    public int GetAllTakeSummaryTotal(String AppID, String Module, String BatchNo, String Version,
                                         String UserCode, String[] Ignores) {
        //Reset Params
        ResetGlobals();
        //Create Return
        int Total = 0;
        //Create Error Context
        try {
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    RequestBody.put("action", "STKSTAKESUMMARY-TOTALS");    //Action Code
                    RequestBody.put("batchno", BatchNo);
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    RequestBody.put("version", Version);
                    //Add Global Params
                    ListMultimap<String, String> GLOBALS = AddGlobalParams(RequestBody);
                    //Add Ignored Stocks
                    for (String ignore: Ignores){
                        // Ignored stocks are added to the map returned by AddGlobalParams, so they
                        // follow the global parameters. Each value becomes a separate
                        // "ignore_stock[]" entry.
                        GLOBALS.put("ignore_stock[]", ignore);
                    }
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequest(EndPoint, GLOBALS);
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        // On success the total is read from RESULT through Utils.JSON_Int. Other
                        // CODE values leave Total at 0.
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase("0")) {
                            //Get Total
                            Total = Utils.JSON_Int(JSON_OBJECT, "RESULT");
                        } else {
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                //Error in Reading AppID
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Throwable e) {
            // This method catches Throwable, so Errors such as OutOfMemoryError are also turned
            // into X-0013 instead of propagating. The list methods catch only Exception.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Total;
    }
    /**
     * Same contract as the other totals: 0 on failure, with the reason in ErrorMessage. Ignores
     * must be non-null; an empty array sends no "ignore_stock[]" entries.
     */
    public int GetAllStockBarcodeTotal(String AppID, String Module, String Version, String UserCode, String[] Ignores) {
        //Reset Params
        ResetGlobals();

        int Total = 0;

        try {
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    // Paired with the STKALTBARCODES listing actions, but it uses plain
                    // HttpRequest and does not run SetGlobals on the reply.
                    RequestBody.put("action", "STKALTBARCODES-TOTALS");
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    RequestBody.put("version", Version);
                    //Add Global Params
                    ListMultimap<String, String> GLOBALS = AddGlobalParams(RequestBody);
                    //Add Ignored Stocks
                    for (String ignore : Ignores) {
                        GLOBALS.put("ignore_stock[]", ignore);
                    }
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequest(EndPoint, GLOBALS);
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase("0")) {
                            // A non-zero CODE leaves Total at 0 and only writes ErrorMessage.
                            Total = Utils.JSON_Int(JSON_OBJECT, "RESULT");
                        } else {
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Total;
    }
    /**
     * Both STOCK_TYPES and Ignores must be non-null, or the loops throw and the call reports
     * X-0013 with a total of 0.
     */
    public int GetAllStockTotal(String AppID, String Module, String[] STOCK_TYPES, String Version, String UserCode, String[] Ignores) {
        //Reset Params
        ResetGlobals();
        //Create Return
        int Total = 0;
        //Create Error Context
        try {
            if (!AppID.isEmpty()) {
                if (!Module.isEmpty()) {
                    //Setup End-Point
                    String EndPoint = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    //Setup Request Types
                    ListMultimap<String, String> RequestBody = ArrayListMultimap.create();
                    RequestBody.put("action", "PRODUCTS-TOTALS");
                    RequestBody.put("module", Module);
                    RequestBody.put("usercode", UserCode);
                    RequestBody.put("version", Version);
                    //Add Global Params
                    ListMultimap<String, String> GLOBALS = AddGlobalParams(RequestBody);
                    //Add Stock Types
                    for (String type : STOCK_TYPES) {
                        // Each type is sent as a repeated "stock_type[]" entry before any
                        // "ignore_stock[]" entries. For example, types {"A","B"} add two entries
                        // in that order.
                        GLOBALS.put("stock_type[]", type);
                    }
                    //Add Ignored Stocks
                    for (String ignore : Ignores) {
                        GLOBALS.put("ignore_stock[]", ignore);
                    }
                    //Get Objects From Server
                    JSONObject JSON_OBJECT = HttpRequest(EndPoint, GLOBALS);
                    //Create Precheck From Objects
                    if (JSON_OBJECT == null) {
                        //Failure
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(FailedResultTips);
                    } else {
                        // Only CODE "0" reads RESULT. Any other code keeps Total at 0 and appends
                        // the server message, or the placeholder when it is empty.
                        if (JSON_OBJECT.getString("CODE").equalsIgnoreCase("0")) {
                            //Get Total
                            Total = Utils.JSON_Int(JSON_OBJECT, "RESULT");
                        } else {
                            if (!JSON_OBJECT.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(JSON_OBJECT.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(JSON_OBJECT.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                            }
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
                }
            } else {
                //Error in Reading AppID
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Throwable e) {
            // Catches Throwable like the other totals, so any failure, including a null argument,
            // returns 0 with X-0013 recorded.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Total;
    }

}
