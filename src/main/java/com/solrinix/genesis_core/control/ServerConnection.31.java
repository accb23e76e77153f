package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSOrdCourier;
import com.solrinix.genesis_core.model.WKSTechnician;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls the server's GET and PUT endpoints and turns the JSON replies into model objects or result
 * codes. ErrorMessage is an instance field written by every fetch call, so overlapping calls on
 * one instance write into the same text.
 */
public class ServerConnection {
    /**
     * This class never replaces this builder and only reads it. Every fetch method appends its
     * contents after the X-NULL message, so fill it before calling.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Several fetch methods replace this builder with a new instance rather than clearing it. A
     * caller that kept a reference to an earlier builder will not see later messages, so read this
     * field again after each call.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Joined directly with "PUT/" or "GET/", so it must end with a slash. If it is null, Java
     * string concatenation produces a URL that starts with "null".
     */
    public String ServerURL;

    /**
     * Asks the server to remove one job detail line, identified by its job number and line number.
     * Request failures never throw. The returned array holds the server's CODE ("0" on success) or
     * X-APP, X-NULL or X-0013. A null tJobDet throws inside the try and ends as X-0013.
     */
    public SparseArray<String> deleteSVMJobDetails(String appId, String module,
                                                   String version, String userCode, SVMJobDetails tJobDet){
        SparseArray<String> VIPNUM = new SparseArray<>();

        // These keys are local variables, so callers read the result with the literal indexes 0
        // for code, 1 for message and 2 for VIPNUM.
        int KEY_CODE = 0;
        int KEY_MESSAGE = 1;
        int KEY_VIPNUM = 2;

        // These are only defaults. Every branch below, including the catch, overwrites all three
        // keys.
        VIPNUM.put(KEY_CODE, "X-000");
        VIPNUM.put(KEY_MESSAGE, "Failed To Connect");
        VIPNUM.put(KEY_VIPNUM, "");

        ResetGlobals();

        try {
            // A null appId throws here and is reported as X-0013, not X-APP.
            if(!appId.isEmpty()){
                // With appId "svm" the path becomes ServerURL + "PUT/SVM/" followed by the session
                // customer, company and branch joined by slashes. Only appId is upper-cased.
                String targetURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "REMOVE_SVMDETAIL");
                params.put("lineno", String.valueOf(tJobDet.LineNumber));
                params.put("jobno", String.valueOf(tJobDet.JobNo));
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMREMOVE = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMREMOVE != null){
                    // getString throws JSONException when CODE is absent, and the catch below
                    // turns that into X-0013. Only the exact text "0" counts as success.
                    if(SVMREMOVE.getString("CODE").equalsIgnoreCase("0")){
                        // Only a successful reply fills slot 2. Every other outcome leaves it as
                        // an empty string.
                        VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMREMOVE, "CODE"));
                        VIPNUM.put(KEY_MESSAGE, Utils.JSON_String(SVMREMOVE, "MESSAGE"));
                        VIPNUM.put(KEY_VIPNUM, Utils.JSON_String(SVMREMOVE, "VIPNUM"));
                    }
                    else{
                        // A reply with no MESSAGE key throws here and ends as X-0013. The
                        // "[CLOUD]" text below is used only when MESSAGE is present but empty.
                        if(!SVMREMOVE.getString("MESSAGE").isEmpty()){
                            VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMREMOVE, "CODE"));
                            VIPNUM.put(KEY_MESSAGE, Utils.JSON_String(SVMREMOVE, "MESSAGE"));
                            VIPNUM.put(KEY_VIPNUM, "");
                        }
                        else{
                            VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMREMOVE, "CODE"));
                            VIPNUM.put(KEY_MESSAGE, "[CLOUD] Failed To Get Message!!");
                            VIPNUM.put(KEY_VIPNUM, "");
                        }
                    }
                }
                else{
                    VIPNUM.put(KEY_CODE, "X-NULL");
                    VIPNUM.put(KEY_MESSAGE, "Sorry, Failed To Get Result From Cloud!!");
                    VIPNUM.put(KEY_VIPNUM, "");
                }
            }
            else{
                VIPNUM.put(KEY_CODE, "X-APP");
                VIPNUM.put(KEY_MESSAGE, "Sorry, AppID is Missing!!");
                VIPNUM.put(KEY_VIPNUM, "");
            }
        }
        catch (Exception e){
            VIPNUM.put(KEY_CODE, "X-0013");
            // e.getMessage() can be null, and then slot 1 holds null.
            VIPNUM.put(KEY_MESSAGE, e.getMessage());
            VIPNUM.put(KEY_VIPNUM, "");
        }

        return VIPNUM;
    }

    /**
     * Removes a file record by id, using the same result array and codes as deleteSVMJobDetails.
     * RecordId 42 is sent as recid "42".
     */
    public SparseArray<String> deleteSVMJobFile(String appId, String module,
                                                String version, String userCode, int RecordId){

        SparseArray<String> VIPNUM = new SparseArray<>();

        int KEY_CODE = 0;
        int KEY_MESSAGE = 1;
        int KEY_VIPNUM = 2;

        VIPNUM.put(KEY_CODE, "X-000");
        VIPNUM.put(KEY_MESSAGE, "Failed To Connect");
        VIPNUM.put(KEY_VIPNUM, "");

        ResetGlobals();

        try {
            if(!appId.isEmpty()){
                String targetURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "REMOVE_SVMFILE");
                params.put("recid", String.valueOf(RecordId));
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMFILE = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMFILE != null){
                    if(SVMFILE.getString("CODE").equalsIgnoreCase("0")){
                        VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMFILE, "CODE"));
                        VIPNUM.put(KEY_MESSAGE, Utils.JSON_String(SVMFILE, "MESSAGE"));
                        VIPNUM.put(KEY_VIPNUM, Utils.JSON_String(SVMFILE, "VIPNUM"));
                    }
                    else{
                        if(!SVMFILE.getString("MESSAGE").isEmpty()){
                            VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMFILE, "CODE"));
                            VIPNUM.put(KEY_MESSAGE, Utils.JSON_String(SVMFILE, "MESSAGE"));
                            VIPNUM.put(KEY_VIPNUM, "");
                        }
                        else{
                            VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMFILE, "CODE"));
                            VIPNUM.put(KEY_MESSAGE, "[CLOUD] Failed To Get Message!!");
                            VIPNUM.put(KEY_VIPNUM, "");
                        }
                    }
                }
                else{
                    VIPNUM.put(KEY_CODE, "X-NULL");
                    VIPNUM.put(KEY_MESSAGE, "Sorry, Failed To Get Result From Cloud!!");
                    VIPNUM.put(KEY_VIPNUM, "");
                }
            }
            else{
                VIPNUM.put(KEY_CODE, "X-APP");
                VIPNUM.put(KEY_MESSAGE, "Sorry, AppID is Missing!!");
                VIPNUM.put(KEY_VIPNUM, "");
            }
        }
        catch (Exception e){
            VIPNUM.put(KEY_CODE, "X-0013");
            VIPNUM.put(KEY_MESSAGE, e.getMessage());
            VIPNUM.put(KEY_VIPNUM, "");
        }

        return VIPNUM;
    }

    /**
     * Removes a technician from a job, with the same result array and codes as
     * deleteSVMJobDetails. A null tjobTeam ends as X-0013.
     */
    public SparseArray<String> deleteSVMJobTeam(String appId, String module,
                                                String version, String userCode, int jobNo, SVMTechMaster tjobTeam){

        SparseArray<String> VIPNUM = new SparseArray<>();

        int KEY_CODE = 0;
        int KEY_MESSAGE = 1;
        int KEY_VIPNUM = 2;

        VIPNUM.put(KEY_CODE, "X-000");
        VIPNUM.put(KEY_MESSAGE, "Failed To Connect");
        VIPNUM.put(KEY_VIPNUM, "");

        ResetGlobals();

        try {
            if(!appId.isEmpty()){
                String targetURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "REMOVE_SVMTEAM");
                params.put("techcode", tjobTeam.TechCode);
                params.put("jobno", String.valueOf(jobNo));
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMTEAM = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMTEAM != null){
                    if(SVMTEAM.getString("CODE").equalsIgnoreCase("0")){
                        VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMTEAM, "CODE"));
                        VIPNUM.put(KEY_MESSAGE, Utils.JSON_String(SVMTEAM, "MESSAGE"));
                        VIPNUM.put(KEY_VIPNUM, Utils.JSON_String(SVMTEAM, "VIPNUM"));
                    }
                    else{
                        if(!SVMTEAM.getString("MESSAGE").isEmpty()){
                            VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMTEAM, "CODE"));
                            VIPNUM.put(KEY_MESSAGE, Utils.JSON_String(SVMTEAM, "MESSAGE"));
                            VIPNUM.put(KEY_VIPNUM, "");
                        }
                        else
                        {
                            VIPNUM.put(KEY_CODE, Utils.JSON_String(SVMTEAM, "CODE"));
                            VIPNUM.put(KEY_MESSAGE, "[CLOUD] Failed To Get Message!!");
                            VIPNUM.put(KEY_VIPNUM, "");
                        }
                    }
                }
                else{
                    VIPNUM.put(KEY_CODE, "X-NULL");
                    VIPNUM.put(KEY_MESSAGE, "Sorry, Failed To Get Result From Cloud!!");
                    VIPNUM.put(KEY_VIPNUM, "");
                }
            }
            else{
                VIPNUM.put(KEY_CODE, "X-APP");
                VIPNUM.put(KEY_MESSAGE, "Sorry, AppID is Missing!!");
                VIPNUM.put(KEY_VIPNUM, "");
            }
        }
        catch (Exception e){
            VIPNUM.put(KEY_CODE, "X-0013");
            VIPNUM.put(KEY_MESSAGE, e.getMessage());
            VIPNUM.put(KEY_VIPNUM, "");
        }

        return VIPNUM;
    }

    /**
     * Fetches checklist headers that match keyword and type. An empty list means either no match
     * or a failure, and only ErrorMessage tells them apart. Errors are written with HTML bold and
     * line-break tags.
     */
    public List<WKSCheckListHdr> GetWKSCheckListHdrs(String appId, String module,
                                                     String version, String userCode, String keyword, String type){
        List<WKSCheckListHdr> WKHDR = new ArrayList<>();

        ResetGlobals();

        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String targetURL = ServerURL + "GET/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WKSCHECKLISTHDR");
                params.put("keyword", keyword);
                params.put("type", type);
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMWKS = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMWKS != null){
                    // Any other code, including an empty one, goes to the error branch.
                    if(SVMWKS.getString("CODE").equalsIgnoreCase("0")){
                        // If RESULT is present but not an array, the list stays empty and no error
                        // is recorded. If RESULT is absent, get throws and the call ends as
                        // X-0013.
                        if(SVMWKS.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = SVMWKS.getJSONArray("RESULT");

                            // An exception partway through stops the loop. Entries already added
                            // are still returned, alongside the X-0013 message.
                            for(int i = 0; i < jArray.length(); i++){
                                JSONObject jArrayObject = jArray.getJSONObject(i);

                                if(jArrayObject != null){
                                    WKSCheckListHdr checkListHdr = JSONObjectConvert.JSON2WKSCHECKLISTHDR(jArrayObject);

                                    // Entries the converter returns as null are skipped without
                                    // any message.
                                    if(checkListHdr != null){
                                        WKHDR.add(checkListHdr);
                                    }
                                }
                            }
                        }
                    }
                    else{
                        if(!SVMWKS.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMWKS.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(SVMWKS.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMWKS.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else{
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b>").append("<br>");
                    // The URL shown here is ServerURL alone, without the GET path or the session
                    // segments.
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else{
                // This branch is also reached when module is empty, though the text names only the
                // App-ID.
                ErrorMessage.append("CODE: ").append("<b>X-APP</b>").append("<br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e){
            // Only the fetch methods print the stack trace. The delete methods report just the
            // message in the result array.
            e.printStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b>").append("<br>");
            // A null exception message is appended as the text "null".
            ErrorMessage.append("MESSAGE: ").append("<b>").append(e.getMessage()).append("</b>");
        }

        return WKHDR;
    }

    /**
     * Fetches a single checklist header by code, using the same action as the list call. It
     * returns null on failure and also when the result array is empty, so check ErrorMessage to
     * tell these apart.
     */
    public WKSCheckListHdr GetWKSCheckListHdr(String appId, String module,
                                              String version, String userCode, String HDRCode){
        WKSCheckListHdr checkListHdr = null;

        ResetGlobals();

        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String targetURL = ServerURL + "GET/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WKSCHECKLISTHDR");
                params.put("code", HDRCode);
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMWKS = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMWKS != null){
                    if(SVMWKS.getString("CODE").equalsIgnoreCase("0")){
                        if(SVMWKS.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = SVMWKS.getJSONArray("RESULT");

                            // Each element overwrites the result, so with several matches the last
                            // one wins. A null from the converter on the last element also
                            // discards any earlier match.
                            for(int i = 0; i < jArray.length(); i++){
                                JSONObject jArrayObject = jArray.getJSONObject(i);

                                if(jArrayObject != null){
                                    checkListHdr = JSONObjectConvert.JSON2WKSCHECKLISTHDR(jArrayObject);
                                }
                            }
                        }
                    }
                    else{
                        if(!SVMWKS.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMWKS.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(SVMWKS.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMWKS.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else{
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b>").append("<br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: ").append("<b>X-APP</b>").append("<br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b>").append("<br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(e.getMessage()).append("</b>");
        }

        return checkListHdr;
    }

    /**
     * Lists technicians, sending qType to the server as "keyword". An empty list can mean failure,
     * so check ErrorMessage.
     */
    public List<WKSTechnician> GetWKSTechnicians(String appId, String module,
                                                String version, String userCode, String qType){
        List<WKSTechnician> TECH = new ArrayList<>();

        // This creates a new instance rather than clearing the old one, so references taken before
        // this call keep the old text.
        ErrorMessage = new StringBuilder();

        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String targetURL = ServerURL + "GET/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WKSTECHNICIAN");
                params.put("keyword", qType);
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMTECH = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMTECH != null){
                    if(SVMTECH.getString("CODE").equalsIgnoreCase("0")){
                        if(SVMTECH.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = SVMTECH.getJSONArray("RESULT");

                            for(int i = 0; i < jArray.length(); i++){
                                JSONObject jArrayObject = jArray.getJSONObject(i);

                                if(jArrayObject != null){
                                    WKSTechnician technician = JSONObjectConvert.JSON2WKSTECH(jArrayObject);

                                    if(technician != null){
                                        TECH.add(technician);
                                    }
                                }
                            }
                        }
                    }
                    else{
                        if(!SVMTECH.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMTECH.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(SVMTECH.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMTECH.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else{
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b>").append("<br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: ").append("<b>X-APP</b>").append("<br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b>").append("<br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(e.getMessage()).append("</b>");
        }

        return TECH;
    }

    /**
     * Fetches one technician, sending keyword as "techcode". It returns null on failure or on an
     * empty result. With several elements the last parsed one wins, as in GetWKSCheckListHdr.
     */
    public WKSTechnician GetWKSTechnician(String appId, String module,
                                          String version, String userCode, String keyword){
        WKSTechnician technician = null;

        ErrorMessage = new StringBuilder();

        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String targetURL = ServerURL + "GET/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WKSTECHNICIAN");
                params.put("techcode", keyword);
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMTECH = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMTECH != null){
                    if(SVMTECH.getString("CODE").equalsIgnoreCase("0")){
                        if(SVMTECH.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = SVMTECH.getJSONArray("RESULT");

                            for(int i = 0; i < jArray.length(); i++){
                                JSONObject jArrayObject = jArray.getJSONObject(i);

                                if(jArrayObject != null){
                                    technician = JSONObjectConvert.JSON2WKSTECH(jArrayObject);
                                }
                            }
                        }
                    }
                    else{
                        if(!SVMTECH.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMTECH.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(SVMTECH.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMTECH.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else{
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b>").append("<br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: ").append("<b>X-APP</b>").append("<br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b>").append("<br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(e.getMessage()).append("</b>");
        }

        return technician;
    }

    /**
     * Lists courier orders for keyword. As in GetWKSTechnicians, an empty list can mean failure,
     * and ErrorMessage is replaced with a new builder first.
     */
    public List<WKSOrdCourier> GetWKSOrderCourier(String appId, String module,
                                                  String version, String userCode, String keyword){
        List<WKSOrdCourier> WKCOUR = new ArrayList<>();

        ErrorMessage = new StringBuilder();

        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String targetURL = ServerURL + "GET/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
                        + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WKSORDCOURIER");
                params.put("keyword", keyword);
                params.put("module", module);
                params.put("usercode", userCode);
                params.put("version", version);

                JSONObject SVMCOURIER = HttpRequest(targetURL, AddGlobalParams(params));

                if(SVMCOURIER != null){
                    if(SVMCOURIER.getString("CODE").equalsIgnoreCase("0")){
                        if(SVMCOURIER.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = SVMCOURIER.getJSONArray("RESULT");

                            for(int i = 0; i < jArray.length(); i++){
                                JSONObject jArrayObject = jArray.getJSONObject(i);

                                if(jArrayObject != null){
                                    WKSOrdCourier courier = JSONObjectConvert.JSON2WKSORDCOURIER(jArrayObject);

                                    if(courier != null){
                                        WKCOUR.add(courier);
                                    }
                                }
                            }
                        }
                    }
                    else{
                        if(!SVMCOURIER.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMCOURIER.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>").append(SVMCOURIER.getString("MESSAGE")).append("</b>");
                        }
                        else{
                            ErrorMessage.append("CODE: ").append("<b>").append(SVMCOURIER.getString("CODE")).append("</b>").append("<br>");
                            ErrorMessage.append("MESSAGE: ").append("<b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                }
                else{
                    ErrorMessage.append("CODE: ").append("<b>X-NULL</b>").append("<br>");
                    ErrorMessage.append("MESSAGE: ").append("<b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: ").append("<b>X-APP</b>").append("<br>");
                ErrorMessage.append("MESSAGE: ").append("<b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: ").append("<b>X-0013</b>").append("<br>");
            ErrorMessage.append("MESSAGE: ").append("<b>").append(e.getMessage()).append("</b>");
        }


        return WKCOUR;
    }
}
