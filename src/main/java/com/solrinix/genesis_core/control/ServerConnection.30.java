package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the job, timesheet and image calls. Each call targets ServerURL plus a verb (GET or
 * PUT), the upper-cased app ID and the session's customer, company and branch. Its fields are sent
 * as form parameters passed through AddGlobalParams.
 */
public class ServerConnection {
    /**
     * Base address for every request; it is read on each call, so a change applies to the next
     * request.
     */
    public String ServerURL;

    /**
     * Its current contents are appended after the X-NULL message in GetSVMJobImages.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * GetSVMJobImages appends HTML fragments ("<b>", "<br>") here, each failure adding a CODE line
     * and a MESSAGE line; the methods here only append to it.
     */
    public StringBuilder ErrorMessage = new StringBuilder();


    /**
     * Returns the images for a whole job. Failure never throws past ResetGlobals: it returns the
     * items gathered so far, often none, and records the reason in ErrorMessage. An empty module
     * is rejected before any request, with the same X-APP text as an empty appID.
     */
    public List<ComboItem> GetSVMJobImages(String appID, String module, String version, String userCode, int jobNo, int currentPage, int pageSize, boolean autoPage){
        List<ComboItem> items;
        items = new ArrayList<>();

        // Called outside the try, so an exception thrown by ResetGlobals reaches the caller
        // instead of becoming X-0013.
        ResetGlobals();
        try{
            // A null appID or module throws here and is reported as X-0013 with the exception
            // text.
            if (appID.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }else if (module.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String requestURL;
                JSONObject responseResult;

                // ServerURL is joined with no separator, so it must end in "/". A null ServerURL
                // becomes the text "null" at the start of the URL rather than failing here. An
                // appID of "svm" becomes "SVM" in the path.
                requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action", "SVMJOBIMAGES");
                postDataParams.put("jobno", String.valueOf(jobNo));
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                postDataParams.put("page", String.valueOf(currentPage));
                postDataParams.put("pagemax", String.valueOf(pageSize));
                postDataParams.put("pagination", autoPage ? "Y" : "N");

                responseResult = HttpRequest(requestURL, AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    // getString throws when CODE is absent, which lands in the catch and reports
                    // X-0013 instead of a server error. Only "0", in any case, counts as success.
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // Get List from JSON Array
                        // SUCCESS JSON Array
                        JSONArray jsonResult = null;
                        // get throws when RESULT is missing, which ends in X-0013. When RESULT
                        // exists but is not an array, the method returns an empty list with no
                        // error text, the same as a successful empty page.
                        if(responseResult.get("RESULT") instanceof JSONArray) {
                            jsonResult = responseResult.getJSONArray("RESULT");
                        }
                        if(jsonResult != null) {
                            for (int i = 0; i < jsonResult.length(); i++) {
                                // getJSONObject throws if an element is not an object. The catch
                                // then records X-0013, but items already added stay in the
                                // returned list, so a caller can get a partial page together with
                                // an error message.
                                JSONObject item = jsonResult.getJSONObject(i);
                                if(item != null) {
                                    ComboItem comboItem;
                                    comboItem = JSONObjectConvert.JSON2SVMJOBIMG(item);
                                    if(comboItem != null) {
                                        items.add(comboItem);
                                    }
                                }
                            }
                        }
                    }else{
                        // An error reply must carry a MESSAGE key, since getString throws without
                        // it; only a present but empty MESSAGE gets the fixed fallback text.
                        if(!responseResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // Runs for both success and error codes, but not when the response is null or
                    // an exception is thrown before this point.
                    SetGlobals(responseResult);
                }else{
                    // if the result is null return this error message
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // Unlike the save methods, this message names ServerURL and appends
                    // FailedResultTips.
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return items;
    }
    /**
     * Same request as the overload above with an extra lineno parameter. The other overload leaves
     * lineno out entirely rather than sending 0.
     */
    public List<ComboItem> GetSVMJobImages(String appID, String module, String version, String userCode, int jobNo, int lineNo, int currentPage, int pageSize, boolean autoPage){
        List<ComboItem> items;
        items = new ArrayList<>();

        // Called outside the try, so an exception thrown by ResetGlobals reaches the caller
        // instead of becoming X-0013.
        ResetGlobals();
        try{
            if (appID.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }else if (module.isEmpty()){
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                String requestURL;
                JSONObject responseResult;

                requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action", "SVMJOBIMAGES");
                postDataParams.put("jobno", String.valueOf(jobNo));
                postDataParams.put("lineno", String.valueOf(lineNo));
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                postDataParams.put("page", String.valueOf(currentPage));
                postDataParams.put("pagemax", String.valueOf(pageSize));
                postDataParams.put("pagination", autoPage ? "Y" : "N");

                responseResult = HttpRequest(requestURL, AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // Get List from JSON Array
                        // SUCCESS JSON Array
                        JSONArray jsonResult = null;
                        if(responseResult.get("RESULT") instanceof JSONArray) {
                            jsonResult = responseResult.getJSONArray("RESULT");
                        }
                        if(jsonResult != null) {
                            for (int i = 0; i < jsonResult.length(); i++) {
                                JSONObject item = jsonResult.getJSONObject(i);
                                if(item != null) {
                                    ComboItem comboItem;
                                    comboItem = JSONObjectConvert.JSON2SVMJOBIMG(item);
                                    if(comboItem != null) {
                                        items.add(comboItem);
                                    }
                                }
                            }
                        }
                    }else{
                        if(!responseResult.getString("MESSAGE").isEmpty()){
                            this.ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        }else{
                            this.ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(responseResult);
                }else{
                    // if the result is null return this error message
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return items;
    }


    /**
     * Saves a job header. Result keys are 0 for the code ("0" on success), 1 for the message, and
     * 2 for the VIPNUM from the server on success and "" otherwise. Every path that returns sets
     * all three keys, so the "X-000" defaults set first are always replaced.
     */
    public SparseArray<String> saveSVMJobHeader(String appID, String module, String version, String userCode, SVMJobHeader SVMhead){
        SparseArray<String> sRetVal = new SparseArray<>();
        sRetVal.put(0, "X-000");
        sRetVal.put(1, "Failed To Connect");
        sRetVal.put(2, "");

        ResetGlobals();
        try{
            // Only appID is checked before sending; an empty module goes to the server unchanged,
            // unlike in GetSVMJobImages.
            if(appID.isEmpty()){
                sRetVal.put(0, "X-APP");
                sRetVal.put(1, "Sorry, AppID is Missing!!");
                sRetVal.put(2, "");
            }else {
                String requestURL;
                JSONObject responseResult;
                requestURL = ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action", "SAVE_SVMHEADER");
                // A null SVMhead throws here and is reported as X-0013.
                postDataParams.put("account", SVMhead.Account);
                postDataParams.put("techcode", SVMhead.TechCode);
                postDataParams.put("lobcode", SVMhead.LOBCODE);
                postDataParams.put("jobtype", SVMhead.JobType);
                postDataParams.put("jobno", String.valueOf(SVMhead.JobNo));
                postDataParams.put("status", SVMhead.Status);
                postDataParams.put("contact", SVMhead.Contact);
                postDataParams.put("contactphone", SVMhead.ContactPhone);
                postDataParams.put("description", SVMhead.Description);
                postDataParams.put("notes", SVMhead.NOTES);
                postDataParams.put("name", SVMhead.Name);
                postDataParams.put("logmethod", SVMhead.LogMethod);
                postDataParams.put("reference", SVMhead.Reference);
                postDataParams.put("priority", String.valueOf(SVMhead.Priority));
                postDataParams.put("scheduledate", SVMhead.SCHEDULEDATE);
                postDataParams.put("scheduletime", SVMhead.SCHEDULETIME);
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                responseResult = HttpRequest(requestURL,AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If result is success
                        sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                        sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                        sRetVal.put(2, Utils.JSON_String(responseResult, "VIPNUM"));
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            // If view message is not empty display error
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                            sRetVal.put(2, "");
                        } else {
                            // If view message is empty use a fixed message
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, "[CLOUD] Failed To Get Message!!");
                            sRetVal.put(2, "");
                        }
                    }
                } else {
                    // if the result is null return this error message
                    sRetVal.put(0, "X-NULL");
                    // The save methods report a null response with this fixed text and no server
                    // address.
                    sRetVal.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    sRetVal.put(2, "");
                }
            }
        }catch (Exception ex){
            sRetVal.put(0, "X-0013");
            // getMessage may return null, so key 1 can hold null on this path; callers reading the
            // message should allow for it.
            sRetVal.put(1, ex.getMessage());
            sRetVal.put(2, "");
        }
        return sRetVal;
    }


    /**
     * Saves one job detail line. It uses the same result layout as saveSVMJobHeader, but key 2
     * stays "" on success because no VIPNUM is read.
     */
    public SparseArray<String> saveSVMJobDetails(String appID, String module, String version, String userCode, SVMJobDetails SVMDetail){
        SparseArray<String> sRetVal = new SparseArray<>();
        sRetVal.put(0, "X-000");
        sRetVal.put(1, "Failed To Connect");
        sRetVal.put(2, "");

        ResetGlobals();
        try{
            if(appID.isEmpty()){
                sRetVal.put(0, "X-APP");
                sRetVal.put(1, "Sorry, AppID is Missing!!");
                sRetVal.put(2, "");
            }else {
                String requestURL;
                JSONObject responseResult;
                requestURL = ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action","SAVE_SVMDETAIL");
                postDataParams.put("lineno",String.valueOf(SVMDetail.LineNumber));
                postDataParams.put("techcode",SVMDetail.TechCode);
                postDataParams.put("lobcode",SVMDetail.LOBCODE);
                postDataParams.put("billcode",SVMDetail.BillCode);
                postDataParams.put("jobno",String.valueOf(SVMDetail.JobNo));
                postDataParams.put("stockcode",SVMDetail.StockCode);
                postDataParams.put("linkcode",SVMDetail.LinkCode);
                postDataParams.put("trandate",SVMDetail.TRANDATE);
                postDataParams.put("description1",SVMDetail.Description1);
                postDataParams.put("description2",SVMDetail.Description2);
                // Sent scaled by 10000 to keep up to 4 decimal places
                postDataParams.put("quantity", String.valueOf(Math.round((SVMDetail.quantity * 10000.0))));
                // Prices use the same scaling as quantity, so a PriceExcl of 99.99 is sent as
                // "999900" and reads back as an amount only after dividing by 10000.
                postDataParams.put("priceexcl", String.valueOf(Math.round((SVMDetail.PriceExcl * 10000.0))));
                postDataParams.put("priceincl", String.valueOf(Math.round((SVMDetail.PriceIncl * 10000.0))));
                postDataParams.put("serialno",SVMDetail.SerialNo);
                // The time fields and notes are sent as the given strings, without the 10000
                // scaling used for quantity and prices.
                postDataParams.put("timebillable",SVMDetail.TimeBillable);
                postDataParams.put("timenonbillable",SVMDetail.TimeNonBillable);
                postDataParams.put("timetotal",SVMDetail.TimeTotal);
                postDataParams.put("travelbillable",SVMDetail.TravelBillable);
                postDataParams.put("notes",SVMDetail.Notes);
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                responseResult = HttpRequest(requestURL,AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If result is success
                        sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                        sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            // If view message is not empty display error
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                            sRetVal.put(2, "");
                        } else {
                            // If view message is empty use a fixed message
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, "[CLOUD] Failed To Get Message!!");
                            sRetVal.put(2, "");
                        }
                    }
                } else {
                    // if the result is null return this error message
                    sRetVal.put(0, "X-NULL");
                    sRetVal.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    sRetVal.put(2, "");
                }
            }
        }catch (Exception ex){
            sRetVal.put(0, "X-0013");
            sRetVal.put(1, ex.getMessage());
            sRetVal.put(2, "");
        }
        return sRetVal;
    }

    /**
     * Saves a timesheet entry. The result layout matches saveSVMJobDetails, with key 2 always "".
     */
    public SparseArray<String> saveTimeSheet(String appID, String module, String version, String userCode, SVMTimeSheet SVMSheets){
        SparseArray<String> sRetVal = new SparseArray<>();
        sRetVal.put(0, "X-000");
        sRetVal.put(1, "Failed To Connect");
        sRetVal.put(2, "");
        ResetGlobals();
        try{
            if(appID.isEmpty()){
                sRetVal.put(0, "X-APP");
                sRetVal.put(1, "Sorry, AppID is Missing!!");
                sRetVal.put(2, "");
            }else {
                String requestURL;
                JSONObject responseResult;
                requestURL = ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action","SAVE_SVMTIMESHEET");
                postDataParams.put("recid",String.valueOf(SVMSheets.RecID));
                // Sent scaled by 10000 to keep up to 4 decimal places
                postDataParams.put("hours", String.valueOf(Math.round((SVMSheets.Hours * 10000.0F))));
                postDataParams.put("techcode",SVMSheets.TechCode);
                postDataParams.put("lobcode",SVMSheets.LOBCODE);
                postDataParams.put("billcode",SVMSheets.BillCode);
                postDataParams.put("jobno",String.valueOf(SVMSheets.JobNo));
                postDataParams.put("jobtype",SVMSheets.JobType);
                postDataParams.put("datestarted",SVMSheets.DateStarted);
                postDataParams.put("timestarted",SVMSheets.TimeStarted);
                postDataParams.put("datecomplete",SVMSheets.DateComplete);
                postDataParams.put("timecomplete",SVMSheets.TimeComplete);
                postDataParams.put("name",SVMSheets.Name);
                postDataParams.put("account",SVMSheets.Account);
                postDataParams.put("category",SVMSheets.Category);
                postDataParams.put("datelogged",SVMSheets.DateLogged);
                postDataParams.put("timelogged",SVMSheets.TimeLogged);
                postDataParams.put("notes",SVMSheets.Notes);
                postDataParams.put("contact",SVMSheets.Contact);
                postDataParams.put("cellphone",SVMSheets.Cellphone);
                // TotalHours is sent as the given string, unlike Hours above which is scaled by
                // 10000.
                postDataParams.put("totalhours",SVMSheets.TotalHours);
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                responseResult = HttpRequest(requestURL,AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If result is success
                        sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                        sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            // If view message is not empty display error
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                            sRetVal.put(2, "");
                        } else {
                            // If view message is empty use a fixed message
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, "[CLOUD] Failed To Get Message!!");
                            sRetVal.put(2, "");
                        }
                    }
                } else {
                    // if the result is null return this error message
                    sRetVal.put(0, "X-NULL");
                    sRetVal.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    sRetVal.put(2, "");
                }
            }
        }catch (Exception ex){
            sRetVal.put(0, "X-0013");
            sRetVal.put(1, ex.getMessage());
            sRetVal.put(2, "");
        }
        return sRetVal;
    }
    /**
     * Uploads an image for a detail line, using its LineNumber and JobNo; key 2 carries VIPNUM on
     * success.
     */
    public SparseArray<String> saveSVMImage(String appID, String module, String version, String userCode, InputStream fileInputStream, String imgDescription, String imgExtension, SVMJobDetails SVMDetail){
        SparseArray<String> sRetVal = new SparseArray<>();
        sRetVal.put(0, "X-000");
        sRetVal.put(1, "Failed To Connect");
        sRetVal.put(2, "");

        ResetGlobals();
        try{
            if(appID.isEmpty()){
                sRetVal.put(0, "X-APP");
                sRetVal.put(1, "Sorry, AppID is Missing!!");
                sRetVal.put(2, "");
            }else {
                String requestURL;
                JSONObject responseResult;
                requestURL = ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action","SAVE_SVMIMAGE");
                postDataParams.put("lineno",String.valueOf(SVMDetail.LineNumber));
                postDataParams.put("desc",imgDescription);
                postDataParams.put("ext",imgExtension);
                postDataParams.put("jobno",String.valueOf(SVMDetail.JobNo));
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                // Image bytes go through the stream overload of HttpRequest. This method neither
                // reads nor closes fileInputStream itself.
                responseResult = HttpRequest(requestURL,fileInputStream,AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If result is success
                        sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                        sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                        sRetVal.put(2, Utils.JSON_String(responseResult, "VIPNUM"));
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            // If view message is not empty display error
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                            sRetVal.put(2, "");
                        } else {
                            // If view message is empty use a fixed message
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, "[CLOUD] Failed To Get Message!!");
                            sRetVal.put(2, "");
                        }
                    }
                } else {
                    // if the result is null return this error message
                    sRetVal.put(0, "X-NULL");
                    sRetVal.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    sRetVal.put(2, "");
                }
            }
        }catch (Exception ex){
            sRetVal.put(0, "X-0013");
            sRetVal.put(1, ex.getMessage());
            sRetVal.put(2, "");
        }
        return sRetVal;
    }
    /**
     * Uploads an image for a job header, with the line number taken from vip; key 2 carries VIPNUM
     * on success.
     */
    public SparseArray<String> saveSVMImage(String appID, String module, String version, String userCode, InputStream fileInputStream, String imgDescription, String imgExtension, SVMJobHeader SVMHead, int vip){
        SparseArray<String> sRetVal = new SparseArray<>();
        sRetVal.put(0, "X-000");
        sRetVal.put(1, "Failed To Connect");
        sRetVal.put(2, "");

        ResetGlobals();
        try{
            if(appID.isEmpty()){
                sRetVal.put(0, "X-APP");
                sRetVal.put(1, "Sorry, AppID is Missing!!");
                sRetVal.put(2, "");
            }else {
                String requestURL;
                JSONObject responseResult;
                requestURL = ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action","SAVE_SVMIMAGE");
                // lineno takes the vip argument here instead of a detail line number, so the same
                // SAVE_SVMIMAGE action serves header images.
                postDataParams.put("lineno",String.valueOf(vip));
                postDataParams.put("desc",imgDescription);
                postDataParams.put("ext",imgExtension);
                postDataParams.put("jobno",String.valueOf(SVMHead.JobNo));
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                responseResult = HttpRequest(requestURL,fileInputStream,AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If result is success
                        sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                        sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                        sRetVal.put(2, Utils.JSON_String(responseResult, "VIPNUM"));
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            // If view message is not empty display error
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                            sRetVal.put(2, "");
                        } else {
                            // If view message is empty use a fixed message
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, "[CLOUD] Failed To Get Message!!");
                            sRetVal.put(2, "");
                        }
                    }
                } else {
                    // if the result is null return this error message
                    sRetVal.put(0, "X-NULL");
                    sRetVal.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    sRetVal.put(2, "");
                }
            }
        }catch (Exception ex){
            sRetVal.put(0, "X-0013");
            sRetVal.put(1, ex.getMessage());
            sRetVal.put(2, "");
        }
        return sRetVal;
    }


    /**
     * Assigns techCode to the header's job through ASSIGN_JOBTEAM, taking only JobNo from SVMhead.
     * Key 2 carries VIPNUM on success.
     */
    public SparseArray<String> saveSVMJobTeam(String appID, String module, String version, String userCode, SVMJobHeader SVMhead, String techCode){
        SparseArray<String> sRetVal = new SparseArray<>();
        sRetVal.put(0, "X-000");
        sRetVal.put(1, "Failed To Connect");
        sRetVal.put(2, "");

        ResetGlobals();
        try{
            if(appID.isEmpty()){
                sRetVal.put(0, "X-APP");
                sRetVal.put(1, "Sorry, AppID is Missing!!");
                sRetVal.put(2, "");
            }else {
                String requestURL;
                JSONObject responseResult;
                requestURL = ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> postDataParams = ArrayListMultimap.create();
                postDataParams.put("action", "ASSIGN_JOBTEAM");
                postDataParams.put("techcode", techCode);
                postDataParams.put("jobno", String.valueOf(SVMhead.JobNo));
                postDataParams.put("module", module);
                postDataParams.put("usercode", userCode);
                postDataParams.put("version", version);
                responseResult = HttpRequest(requestURL,AddGlobalParams(postDataParams));
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If result is success
                        sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                        sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                        sRetVal.put(2, Utils.JSON_String(responseResult, "VIPNUM"));
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            // If view message is not empty display error
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, Utils.JSON_String(responseResult, "MESSAGE"));
                            sRetVal.put(2, "");
                        } else {
                            // If view message is empty use a fixed message
                            sRetVal.put(0, Utils.JSON_String(responseResult, "CODE"));
                            sRetVal.put(1, "[CLOUD] Failed To Get Message!!");
                            sRetVal.put(2, "");
                        }
                    }
                } else {
                    // if the result is null return this error message
                    sRetVal.put(0, "X-NULL");
                    sRetVal.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    sRetVal.put(2, "");
                }
            }
        }catch (Exception ex){
            sRetVal.put(0, "X-0013");
            sRetVal.put(1, ex.getMessage());
            sRetVal.put(2, "");
        }
        return sRetVal;
    }
}
