package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripDetl;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the trip endpoints. Every call resets the shared state first, builds its URL from
 * ServerURL and the session IDs, and reports failure either through ErrorMessage or through the
 * returned SparseArray.
 */
public class ServerConnection {
    
    /**
     * No separator is added before "GET/" or "PUT/", so this must already end with "/".
     */
    public String ServerURL;
    /**
     * Appended to null-result messages. The reference is final, but its contents can still be
     * changed between calls.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds HTML (<b>, <br>) and is written only by GetDeliveryTripDetls, so callers must render
     * it as HTML. The Save methods report through their returned SparseArray instead.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    
    /**
     * Has a single method, so a lambda can implement it.
     */
    public static interface ProgressListener {
        public void onProgressMessage(final String Message);
    }
    
    /**
     * Never returns null. An empty list means either that no rows matched or that the call failed,
     * so callers must check ErrorMessage to tell the two apart.
     */
    public List<DeliveryTripDetl> GetDeliveryTripDetls(String AppID, String Module, String _Usercode, String _Version, String _SheetNo, String _Keyword, int _Page, int _PageMax, boolean _Pagination, String[] _Statuses){
        List<DeliveryTripDetl> DeliveryTripDetls = new ArrayList<>();        
        this.ResetGlobals();
        
        try {
            // A null AppID or Module throws here and ends as X-0013. An empty Module takes the
            // X-APP branch, whose text mentions only App-ID.
            if(!AppID.isEmpty() && !Module.isEmpty()) {
                // For AppID "abc" this gives ServerURL + "GET/ABC/" + customer + "/" + company +
                // "/" + branch.
                String URL = this.ServerURL + "GET/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                // A multimap is used so one key can carry several values, as "status[]" does
                // below.
                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "TRIP-SHEET");                    
                Parameters.put("keyword", _Keyword);
                Parameters.put("sheetno", _SheetNo);
                
                // Each status is sent as a separate "status[]" entry, in array order. An empty
                // array sends no status entry at all, and a null array throws, which gives X-0013.
                for (String Status : _Statuses) {
                    Parameters.put("status[]", Status);
                }
                
                Parameters.put("page", String.valueOf(_Page));
                Parameters.put("pagemax", String.valueOf(_PageMax));
                // The server receives the flag as "Y" or "N", not as true or false.
                Parameters.put("pagination", ((_Pagination)?"Y":"N"));
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                // A null result means the server gave no usable response, which is reported as
                // X-NULL below.
                JSONObject JsonResult = this.HttpRequest(URL, this.AddGlobalParams(Parameters));
                
                if(JsonResult != null) {
                    // "0" is the only success code. A response without CODE throws JSONException
                    // and is reported as X-0013.
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        // A RESULT of any other type yields an empty list with no error message. A
                        // missing RESULT key throws.
                        if(JsonResult.get("RESULT") instanceof JSONArray) {
                            JSONArray JsonArray = JsonResult.getJSONArray("RESULT");

                            for(int Counter = 0; Counter < JsonArray.length(); Counter++) {
                                JSONObject JsonEntry = JsonArray.getJSONObject(Counter);
                                if(JsonEntry != null) {
                                    // If a conversion throws partway through, the rows already
                                    // added are still returned along with an X-0013 message.
                                    DeliveryTripDetls.add(JSONObjectConvert.JSON2DeliveryTripDetl(JsonEntry));
                                }
                            }
                        }
                    }else {
                        // A missing MESSAGE key throws here. Only an empty one gets the
                        // placeholder text.
                        if(!JsonResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(JsonResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JsonResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JsonResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    // Runs for both success and error responses, but only when the server actually
                    // answered.
                    this.SetGlobals(JsonResult);
                }else {
                    this.ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server").append("(").append(ServerURL).append(")").append("!!</b>");
                    // The tips are appended after the closing </b>, so they render unbolded.
                    this.ErrorMessage.append(this.FailedResultTips);
                }
            }else {
                this.ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch(Exception e){
            e.printStackTrace();
            this.ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            // getMessage() can be null, in which case StringBuilder appends the text "null".
            this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        
        return DeliveryTripDetls;
    }
    
    /**
     * Returns three slots: 0 is the code, 1 is the message, and 2 is SHEETNO on success or ""
     * otherwise. Code "0" means success.
     */
    public SparseArray<String> SaveTripHeader(String AppID, String Module, String _Version, String _Usercode, DeliveryTrip _DeliveryTrip, String _TaskValue, String _TaskType, String _Comment) {
        SparseArray<String> SparseArray = new SparseArray<>();
        // Every branch below overwrites all three slots, including the catch.
        SparseArray.put(0, "X-000");
        SparseArray.put(1, "Failed To Connect");
        SparseArray.put(2, "");
        
        this.ResetGlobals();
        
        try {
            // A null AppID or Module throws and is reported as X-0013. An empty Module gets the
            // AppID-missing message.
            if(!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = this.ServerURL + "PUT/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_TRIP");
                Parameters.put("taskvalue", _TaskValue);
                Parameters.put("tasktype", _TaskType);
                Parameters.put("comment", _Comment);
                // _DeliveryTrip must not be null. A null trip throws here and becomes X-0013.
                Parameters.put("sheetno", _DeliveryTrip.SHEETNO);
                Parameters.put("regno", _DeliveryTrip.REGNO);
                Parameters.put("driver", _DeliveryTrip.DRIVER);
                // The kilometre values are sent as their decimal text, for example 1200 becomes
                // "1200".
                Parameters.put("startkm", String.valueOf(_DeliveryTrip.StartKM));
                Parameters.put("endkm", String.valueOf(_DeliveryTrip.EndKM));
                Parameters.put("assistant1", _DeliveryTrip.ASSISTANT1);
                Parameters.put("assistant2", _DeliveryTrip.ASSISTANT2);
                Parameters.put("status", _DeliveryTrip.STATUS);
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                JSONObject JsonResult = this.HttpRequest(URL, this.AddGlobalParams(Parameters));

                if(JsonResult != null) {
                    // A response missing CODE or MESSAGE throws JSONException and is caught as
                    // X-0013.
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                        SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                        SparseArray.put(2, Utils.JSON_String(JsonResult, "SHEETNO"));
                    }else {
                        if(!JsonResult.getString("MESSAGE").isEmpty()){
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            SparseArray.put(2, "");
                        } else {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            SparseArray.put(2, "");
                        }
                    }
                }else {
                    SparseArray.put(0, "X-NULL");
                    // This yields, for example, "Sorry, Failed To Get Result From Server(" +
                    // ServerURL + ")!!" followed by the tips text.
                    SparseArray.put(1, "Sorry, Failed To Get Result From Server" + "(" + this.ServerURL + ")"+ "!!" + this.FailedResultTips);
                    SparseArray.put(2, "");
                }
            }else {
                SparseArray.put(0, "X-APP");
                SparseArray.put(1, "Sorry, AppID is Missing!!");
                SparseArray.put(2, "");
            }
        }catch(Exception e){
            SparseArray.put(0, "X-0013");
            // Slot 1 can hold null when the exception carries no message.
            SparseArray.put(1, e.getMessage());
            SparseArray.put(2, "");
        }
        
        return SparseArray;
    }
    
    /**
     * Uploads several streams in one request through the multimap overload of HttpRequest. Slot 2
     * is VIPNUM on success. Only AppID is validated, and _DeliveryTrip must not be null.
     */
    public SparseArray<String> SaveTripImages(String AppID, String Module, String _Version, String _Usercode, ListMultimap<InputStream, String> Bitmaps, String _Comment, String _Extension, DeliveryTrip _DeliveryTrip, DeliveryTripDetl _DeliveryTripDetl, String _TaskType) {
        SparseArray<String> SparseArray = new SparseArray<>();
        SparseArray.put(0, "X-000");
        SparseArray.put(1, "Failed To Connect");
        SparseArray.put(2, "");
        
        this.ResetGlobals(); 
        
        try {
            // Module is not checked here, unlike in the header, line, log and dispatch calls.
            if(!AppID.isEmpty()) {
                String URL = this.ServerURL + "PUT/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_TRIPIMAGE");
                Parameters.put("tasktype", _TaskType);
                Parameters.put("desc", _Comment);
                Parameters.put("ext", _Extension);
                Parameters.put("sheetno", _DeliveryTrip.SHEETNO);
                
                // With no detail line, txtp and docno are still sent as empty strings, so the
                // server always receives both keys.
                if(_DeliveryTripDetl != null) {
                    Parameters.put("txtp", _DeliveryTripDetl.TXTP);
                    Parameters.put("docno", _DeliveryTripDetl.DOCNO);
                }else {
                    Parameters.put("txtp", "");
                    Parameters.put("docno", "");
                }
                
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                // This is the stream-carrying overload, unlike the parameter-only calls elsewhere.
                JSONObject JsonResult = this.HttpRequest(URL, Bitmaps, this.AddGlobalParams(Parameters));

                if(JsonResult != null) {
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                        SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                        SparseArray.put(2, Utils.JSON_String(JsonResult, "VIPNUM"));
                    }else {
                        if(!JsonResult.getString("MESSAGE").isEmpty()) {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            SparseArray.put(2, "");
                        } else {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            SparseArray.put(2, "");
                        }
                    }
                }else {
                    SparseArray.put(0, "X-NULL");
                    // Unlike the header, line, log and dispatch calls, this message includes
                    // neither ServerURL nor FailedResultTips.
                    SparseArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    SparseArray.put(2, "");
                }
            }else {
                SparseArray.put(0, "X-APP");
                SparseArray.put(1, "Sorry, AppID is Missing!!");
                SparseArray.put(2, "");
            }
        }catch(Exception e){
            SparseArray.put(0, "X-0013");
            SparseArray.put(1, e.getMessage());
            SparseArray.put(2, "");
        }
        
        return SparseArray;
    }
    
    /**
     * Single-stream version of SaveTripImages with the same parameters, checks and slot layout.
     * Slot 2 is VIPNUM on success.
     */
    public SparseArray<String> SaveTripImage(String AppID, String Module, String _Version, String _Usercode, InputStream Bitmap, String _Comment, String _Extension, DeliveryTrip _DeliveryTrip, DeliveryTripDetl _DeliveryTripDetl, String _TaskType) {
        SparseArray<String> SparseArray = new SparseArray<>();
        SparseArray.put(0, "X-000");
        SparseArray.put(1, "Failed To Connect");
        SparseArray.put(2, "");
        
        this.ResetGlobals();
        
        try {
            if(!AppID.isEmpty()) {
                String URL = this.ServerURL + "PUT/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_TRIPIMAGE");
                Parameters.put("tasktype", _TaskType);
                Parameters.put("desc", _Comment);
                Parameters.put("ext", _Extension);
                Parameters.put("sheetno", _DeliveryTrip.SHEETNO);
                
                // With no detail line, txtp and docno are still sent as empty strings.
                if(_DeliveryTripDetl != null) {
                    Parameters.put("txtp", _DeliveryTripDetl.TXTP);
                    Parameters.put("docno", _DeliveryTripDetl.DOCNO);
                }else {
                    Parameters.put("txtp", "");
                    Parameters.put("docno", "");
                }
                
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                // Passes one stream rather than a multimap.
                JSONObject JsonResult = this.HttpRequest(URL, Bitmap, this.AddGlobalParams(Parameters));

                if(JsonResult != null) {
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                        SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                        SparseArray.put(2, Utils.JSON_String(JsonResult, "VIPNUM"));
                    }else {
                        if(!JsonResult.getString("MESSAGE").isEmpty()) {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            SparseArray.put(2, "");
                        } else {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            SparseArray.put(2, "");
                        }
                    }
                }else {
                    SparseArray.put(0, "X-NULL");
                    // Like SaveTripImages, this omits ServerURL and FailedResultTips.
                    SparseArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    SparseArray.put(2, "");
                }
            }else {
                SparseArray.put(0, "X-APP");
                SparseArray.put(1, "Sorry, AppID is Missing!!");
                SparseArray.put(2, "");
            }
        }catch(Exception e){
            SparseArray.put(0, "X-0013");
            SparseArray.put(1, e.getMessage());
            SparseArray.put(2, "");
        }
        
        return SparseArray;
    }

    /**
     * Sends one detail line. Sheet, document, status, comment and recipient fields all come from
     * _DeliveryTripDetl, which must not be null, or the call ends as X-0013. Slot 2 is SHEETNO on
     * success.
     */
    public SparseArray<String> SaveTripLine(String AppID, String Module, String _Version, String _Usercode, DeliveryTripDetl _DeliveryTripDetl, String _TaskValue, String _TaskType) {
        SparseArray<String> SparseArray = new SparseArray<>();
        SparseArray.put(0, "X-000");
        SparseArray.put(1, "Failed To Connect");
        SparseArray.put(2, "");
        
        this.ResetGlobals();
        
        try {
            if(!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = this.ServerURL + "PUT/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_TRIP_LINE");
                Parameters.put("taskvalue", _TaskValue);
                Parameters.put("tasktype", _TaskType);
                // The comment comes from the detail object itself, not from a separate argument as
                // in SaveTripHeader.
                Parameters.put("comment", _DeliveryTripDetl.COMMENT);
                Parameters.put("sheetno", _DeliveryTripDetl.SHEETNO);
                Parameters.put("txtp", _DeliveryTripDetl.TXTP);
                Parameters.put("docno", _DeliveryTripDetl.DOCNO);
                Parameters.put("status", _DeliveryTripDetl.STATUS);
                Parameters.put("recipientname", _DeliveryTripDetl.RecipientName);
                Parameters.put("recipientdate", _DeliveryTripDetl.RecipientDate);
                Parameters.put("recipienttime", _DeliveryTripDetl.RecipientTime);
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                JSONObject JsonResult = this.HttpRequest(URL, this.AddGlobalParams(Parameters));
                
                if(JsonResult != null) {
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                        SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                        SparseArray.put(2, Utils.JSON_String(JsonResult, "SHEETNO"));
                    }else {
                        if(!JsonResult.getString("MESSAGE").isEmpty()) {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            SparseArray.put(2, "");
                        } else {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            SparseArray.put(2, "");
                        }
                    }
                }else {
                    SparseArray.put(0, "X-NULL");
                    SparseArray.put(1, "Sorry, Failed To Get Result From Server" + "(" + this.ServerURL + ")"+ "!!" + this.FailedResultTips);
                    SparseArray.put(2, "");
                }
            }else {
                SparseArray.put(0, "X-APP");
                SparseArray.put(1, "Sorry, AppID is Missing!!");
                SparseArray.put(2, "");
            }
        }catch(Exception e){
            SparseArray.put(0, "X-0013");
            SparseArray.put(1, e.getMessage());
            SparseArray.put(2, "");
        }
        
        return SparseArray;
    }

    /**
     * Sends a log entry identified only by the sheet, txtp and docno strings, with no model object
     * involved. Slot 2 is SHEETNO on success.
     */
    public SparseArray<String> SaveTripLog(String AppID, String Module, String _Version, String _Usercode, String _TaskValue, String _TaskType, String _Comment, String _SheetNo, String _TXTP, String _DOCNO) {
        SparseArray<String> SparseArray = new SparseArray<>();
        SparseArray.put(0, "X-000");
        SparseArray.put(1, "Failed To Connect");
        SparseArray.put(2, "");
        
        this.ResetGlobals();
        
        try {
            if(!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = this.ServerURL + "PUT/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                Parameters.put("action", "SAVE_TRIP_LOG");
                Parameters.put("taskvalue", _TaskValue);
                Parameters.put("tasktype", _TaskType);
                Parameters.put("comment", _Comment);
                Parameters.put("sheetno", _SheetNo);
                Parameters.put("txtp", _TXTP);
                Parameters.put("docno", _DOCNO);
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                JSONObject JsonResult = this.HttpRequest(URL, this.AddGlobalParams(Parameters));
                
                if(JsonResult != null) {
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                        SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                        SparseArray.put(2, Utils.JSON_String(JsonResult, "SHEETNO"));
                    }else {
                        if(!JsonResult.getString("MESSAGE").isEmpty()) {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            SparseArray.put(2, "");
                        } else {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            SparseArray.put(2, "");
                        }
                    }
                }else {
                    SparseArray.put(0, "X-NULL");
                    SparseArray.put(1, "Sorry, Failed To Get Result From Server" + "(" + this.ServerURL + ")"+ "!!" + this.FailedResultTips);
                    SparseArray.put(2, "");
                }
            }else {
                SparseArray.put(0, "X-APP");
                SparseArray.put(1, "Sorry, AppID is Missing!!");
                SparseArray.put(2, "");
            }
        }catch(Exception e){
            SparseArray.put(0, "X-0013");
            SparseArray.put(1, e.getMessage());
            SparseArray.put(2, "");
        }
        
        return SparseArray;
    }
    
    /**
     * Sends a dispatch note together with its account, name, four address lines and postcode. Slot
     * layout and error codes match the other Save methods.
     */
    public SparseArray<String> SaveTripDispatch(String AppID, String Module, String _Version, String _Usercode, String _TaskValue, String _TaskType, String _Comment, String _SheetNo, String _TXTP, String _DOCNO, String _DispatchAccount, String _DispatchName, String _DispatchNotes, String _Address1, String _Address2, String _Address3, String _Address4, String _Postcode) {
        SparseArray<String> SparseArray = new SparseArray<>();
        SparseArray.put(0, "X-000");
        SparseArray.put(1, "Failed To Connect");
        SparseArray.put(2, "");
        
        this.ResetGlobals();
        
        try {
            if(!AppID.isEmpty() && !Module.isEmpty()) {
                String URL = this.ServerURL + "PUT/" + AppID.toUpperCase() + "/" + 
                                    GLOBAL_SESSION.CUSTOMER_ID + "/" + 
                                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                                            GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Parameters = ArrayListMultimap.create();
                // The action name differs from this method's name and is the value the server
                // expects.
                Parameters.put("action", "SAVE_TRIP_DISPATCH_NOTE");
                Parameters.put("taskvalue", _TaskValue);
                Parameters.put("tasktype", _TaskType);
                Parameters.put("comment", _Comment);
                Parameters.put("sheetno", _SheetNo);
                Parameters.put("txtp", _TXTP);
                Parameters.put("docno", _DOCNO);
                Parameters.put("notes", _DispatchNotes);
                Parameters.put("account", _DispatchAccount);
                Parameters.put("name", _DispatchName);
                Parameters.put("address1", _Address1);
                Parameters.put("address2", _Address2);
                Parameters.put("address3", _Address3);
                Parameters.put("address4", _Address4);
                Parameters.put("postcode", _Postcode);
                Parameters.put("module", Module);
                Parameters.put("usercode", _Usercode);
                Parameters.put("version", _Version);

                JSONObject JsonResult = this.HttpRequest(URL, this.AddGlobalParams(Parameters));
                
                if(JsonResult != null) {
                    if(JsonResult.getString("CODE").equalsIgnoreCase("0")) {
                        SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                        SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                        SparseArray.put(2, Utils.JSON_String(JsonResult, "SHEETNO"));
                    }else {
                        if(!JsonResult.getString("MESSAGE").isEmpty()) {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, Utils.JSON_String(JsonResult, "MESSAGE"));
                            SparseArray.put(2, "");
                        } else {
                            SparseArray.put(0, Utils.JSON_String(JsonResult, "CODE"));
                            SparseArray.put(1, "[CLOUD] Failed To Get Message!!");
                            SparseArray.put(2, "");
                        }
                    }
                }else {
                    SparseArray.put(0, "X-NULL");
                    SparseArray.put(1, "Sorry, Failed To Get Result From Server" + "(" + this.ServerURL + ")"+ "!!" + this.FailedResultTips);
                    SparseArray.put(2, "");
                }
            }else {
                SparseArray.put(0, "X-APP");
                SparseArray.put(1, "Sorry, AppID is Missing!!");
                SparseArray.put(2, "");
            }
        }catch(Exception e){
            SparseArray.put(0, "X-0013");
            SparseArray.put(1, e.getMessage());
            SparseArray.put(2, "");
        }
        
        return SparseArray;
    }
}
