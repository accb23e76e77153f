package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GENFORMGROUP;
import com.solrinix.genesis_core.model.GENFORMURL;
import com.solrinix.genesis_core.model.GenApps;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysTax;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud endpoints. Each call returns its result and leaves any failure as HTML text
 * (bold and line-break tags) in ErrorMessage, so callers must check ErrorMessage rather than
 * expect an exception. An empty list or null result alone does not mean the call failed.
 */
public class ServerConnection {
    
    /**
     * Final, so callers can keep the reference and fill it once. It is appended only after the
     * X-NULL message, when HttpRequest returns null.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Replaced, not cleared, by the calls that reset it, so a reference taken before a call keeps
     * the previous call's text.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    
    /**
     * Fetches one page of warehouses. Each converted row is also written to the local database
     * before it is returned. Rows written before a failure stay in the database, and those rows
     * are also in the returned list.
     */
    public List<SYSWH> GetWHes(String AppID,String Module,String UserCode,String Version,String Branch,String searchword,int pagenum, int pagemax, boolean pagination) {
        List<SYSWH> LAST = new ArrayList<>();
        // A fresh builder per call, so the message reflects only this request.
        ErrorMessage= new StringBuilder();
        try{
            // A null AppID or Module throws here instead and is reported as X-0013 with the
            // exception message.
            if(AppID.isEmpty() || Module.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                // ServerURL must already end with a separator, because "GET/" is appended
                // directly. The AppID is upper-cased, so "wh1" becomes the path segment "WH1".
                String requestURL =ServerURL+"GET/"+AppID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "WH");
                params.put("source_branch", Branch);
                params.put("keyword", searchword);
                params.put("module", Module);
                params.put("usercode", UserCode);
                params.put("version", Version);
                params.put("page", String.valueOf(pagenum));
                params.put("pagemax", String.valueOf(pagemax));
                // The server receives the flag as "Y" or "N", not as true or false.
                params.put("pagination", pagination ? "Y" : "N");
                JSONObject _xDATA = HttpRequest(requestURL,AddGlobalParams(params));
                if(_xDATA!=null){
                    // getString throws when CODE is absent, which lands in the catch as X-0013.
                    // Success is the string "0", compared case-insensitively.
                    if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                        // get throws if RESULT is missing. A RESULT that is present but not an
                        // array gives an empty list with no error text.
                        if (_xDATA.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                            for(int i = 0; i < jsonArray.length(); ++i) {
                                // getJSONObject throws on a non-object element. That ends the
                                // loop, and the rows already added are still returned.
                                JSONObject row = jsonArray.getJSONObject(i);
                                if(row!=null){
                                    SYSWH rowswh = JSONObjectConvert.JSON2WH(row);
                                    if(rowswh!=null){
                                        // Saved before being added, so every returned warehouse
                                        // has already been written locally.
                                        GLOBAL_SESSION.myDB.updateWH(rowswh);
                                        LAST.add(rowswh);
                                    }
                                }
                            }
                        }
                    } else {
                        // A missing MESSAGE key also throws and is reported as X-0013. That
                        // replaces the server's own code in the message.
                        if(!_xDATA.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // e.getMessage() can be null, and StringBuilder then appends the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    /**
     * Same flow as GetWHes, but for taxes. It sends no branch or keyword, and each converted row
     * is saved with updateSysTax.
     */
    public List<SysTax> GetTAXes(String AppID,String Module,String UserCode,String Version,int pagenum, int pagemax, boolean pagination) {
        List<SysTax> LAST = new ArrayList<>();
        ErrorMessage= new StringBuilder();
        try{
            if(AppID.isEmpty() || Module.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String requestURL =ServerURL+"GET/"+AppID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TAX");
                params.put("module", Module);
                params.put("usercode", UserCode);
                params.put("version", Version);
                params.put("page", String.valueOf(pagenum));
                params.put("pagemax", String.valueOf(pagemax));
                params.put("pagination", pagination ? "Y" : "N");
                JSONObject _xDATA = HttpRequest(requestURL,AddGlobalParams(params));
                if(_xDATA!=null){
                    if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                        if (_xDATA.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                            for(int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject row = jsonArray.getJSONObject(i);
                                if(row!=null){
                                    SysTax rowswh = JSONObjectConvert.JSON2TAX(row);
                                    if(rowswh!=null){
                                        GLOBAL_SESSION.myDB.updateSysTax(rowswh);
                                        LAST.add(rowswh);
                                    }
                                }
                            }
                        }
                    } else {
                        if(!_xDATA.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    /**
     * Returns a single tax for VATCODE, or null. Unlike GetTAXes, it writes nothing to the local
     * database.
     */
    public SysTax GetTAX(String AppID,String Module,String Version,String UserCode,String VATCODE) {
        SysTax LAST = null;
        ErrorMessage= new StringBuilder();
        try{
            if(AppID.isEmpty() || Module.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String requestURL =ServerURL+"GET/"+AppID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "TAX");
                params.put("vatcode", VATCODE);
                params.put("module", Module);
                params.put("usercode", UserCode);
                params.put("version", Version);
                // This request sends no paging parameters.
                JSONObject _xDATA = HttpRequest(requestURL,AddGlobalParams(params));
                if(_xDATA!=null){
                    if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                        if (_xDATA.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                            for(int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject row = jsonArray.getJSONObject(i);
                                if(row!=null){
                                    // Each row overwrites the previous one, so the last row wins.
                                    // If the last row converts to null, the result is null even
                                    // when earlier rows converted.
                                    LAST = JSONObjectConvert.JSON2TAX(row);
                                }
                            }
                        }
                    } else {
                        if(!_xDATA.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    /**
     * Lists apps from the public endpoint. It ignores the ServerURL field and uses the same
     * HTTP_PROTOCOL + CLOUDHOST + "/PUBLIC/" base as the other public listings.
     */
    public List<GenApps> GetGenesisApps(String version,String searchword,int pagenum, int pagemax, boolean pagination) {
        List<GenApps> LAST = new ArrayList<>();
        ResetGlobals();
        try{
            // This local shadows the ServerURL field. Changing the field has no effect on this
            // request.
            String ServerURL =GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTAPPS");
            params.put("keyword", searchword);
            params.put("version", version);
            params.put("page", String.valueOf(pagenum));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", pagination ? "Y" : "N");
            JSONObject _xDATA = HttpRequest(ServerURL,AddGlobalParams(params));
            if(_xDATA!=null){
                if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                    if (_xDATA.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                        for(int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            if(row!=null){
                                GenApps rowswh = JSONObjectConvert.JSON2GENAPP(row);
                                if(rowswh!=null){
                                    LAST.add(rowswh);
                                }
                            }
                        }
                    }
                    // Runs only on CODE "0", after the rows are collected, and also when RESULT
                    // was not an array.
                    SetGlobals(_xDATA);
                } else {
                    if(!_xDATA.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // Reports CLOUDHOST rather than the full URL that was requested.
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    /**
     * Paged form-URL listing filtered by keyword and GroupID. It returns rows only and does not
     * touch the local database, unlike the no-argument overload.
     */
    public List<GENFORMURL> GetMRJFormURLS(String version,String searchword, String GroupID, int pagenum, int pagemax, boolean pagination) {
        List<GENFORMURL> LAST = new ArrayList<>();
        ResetGlobals();
        try{
            String ServerURL =GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTMRJURLS");
            params.put("keyword", searchword);
            params.put("group", GroupID);
            params.put("version", version);
            params.put("page", String.valueOf(pagenum));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", pagination ? "Y" : "N");
            JSONObject _xDATA = HttpRequest(ServerURL,AddGlobalParams(params));
            if(_xDATA!=null){
                if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                    if (_xDATA.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                        for(int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            if(row!=null){
                                GENFORMURL rowswh = JSONObjectConvert.JSON2GENFORMURL(row);
                                if(rowswh!=null){
                                    LAST.add(rowswh);
                                }
                            }
                        }
                    }
                    SetGlobals(_xDATA);
                } else {
                    if(!_xDATA.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    /**
     * Paged form-group listing. Like the paged URL listing, it leaves the local database
     * untouched.
     */
    public List<GENFORMGROUP> GetMRJFormGroups(String version,String searchword, int pagenum, int pagemax, boolean pagination) {
        List<GENFORMGROUP> LAST = new ArrayList<>();
        ResetGlobals();
        try{
            String ServerURL =GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTMRJGROUPS");
            params.put("keyword", searchword);
            params.put("version", version);
            params.put("page", String.valueOf(pagenum));
            params.put("pagemax", String.valueOf(pagemax));
            params.put("pagination", pagination ? "Y" : "N");
            JSONObject _xDATA = HttpRequest(ServerURL,AddGlobalParams(params));
            if(_xDATA!=null){
                if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                    if (_xDATA.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                        for(int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            if(row!=null){
                                GENFORMGROUP rowswh = JSONObjectConvert.JSON2GENFORMGROUP(row);
                                if(rowswh!=null){
                                    LAST.add(rowswh);
                                }
                            }
                        }
                    }
                    SetGlobals(_xDATA);
                } else {
                    if(!_xDATA.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    
    /**
     * Fetches every form URL without paging for the current APP_VERSION, then replaces the local
     * copy with the result.
     */
    public List<GENFORMURL> GetMRJFormURLS() {
        List<GENFORMURL> LAST = new ArrayList<>();
        ResetGlobals();
        try{
            String ServerURL =GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTMRJURLS");
            params.put("version", GLOBAL_SESSION.APP_VERSION);
            // No page or pagemax is sent. With "N" the request is for the full set, which the
            // local table is rebuilt from.
            params.put("pagination", "N");
            JSONObject _xDATA = HttpRequest(ServerURL,AddGlobalParams(params));
            if(_xDATA!=null){
                if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                    if (_xDATA.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                        for(int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            if(row!=null){
                                GENFORMURL rowswh = JSONObjectConvert.JSON2GENFORMURL(row);
                                if(rowswh!=null){
                                    LAST.add(rowswh);
                                }
                            }
                        }
                    }
                    SetGlobals(_xDATA);
                    // Clear runs before create, so the table ends up holding exactly LAST. If CODE
                    // is "0" but RESULT is not an array, LAST is empty and the table is left
                    // empty.
                    GLOBAL_SESSION.myDB.clearMRJFormLinks();
                    GLOBAL_SESSION.myDB.createMRJFormLinks(LAST);
                } else {
                    if(!_xDATA.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    /**
     * Fetches every form group for APP_VERSION and replaces the local copy, in the same way as the
     * no-argument GetMRJFormURLS.
     */
    public List<GENFORMGROUP> GetMRJFormGroups() {
        List<GENFORMGROUP> LAST = new ArrayList<>();
        ResetGlobals();
        try{
            String ServerURL =GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "LISTMRJGROUPS");
            params.put("version", GLOBAL_SESSION.APP_VERSION);
            params.put("pagination", "N");
            JSONObject _xDATA = HttpRequest(ServerURL,AddGlobalParams(params));
            if(_xDATA!=null){
                if(_xDATA.getString("CODE").equalsIgnoreCase("0")){
                    if (_xDATA.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = _xDATA.getJSONArray("RESULT");
                        for(int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            if(row!=null){
                                GENFORMGROUP rowswh = JSONObjectConvert.JSON2GENFORMGROUP(row);
                                if(rowswh!=null){
                                    LAST.add(rowswh);
                                }
                            }
                        }
                    }
                    SetGlobals(_xDATA);
                    // Reached only on CODE "0". An error code, a null response or an exception
                    // earlier in the try leaves the existing local groups as they were.
                    GLOBAL_SESSION.myDB.clearMRJFormGroups();
                    GLOBAL_SESSION.myDB.createMRJFormGroups(LAST);
                } else {
                    if(!_xDATA.getString("MESSAGE").isEmpty()){
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(_xDATA.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(_xDATA.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(GLOBAL_SESSION.CLOUDHOST).append(")!!</b>").append(FailedResultTips);
            }
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    
    /**
     * Returns the raw response for APKCODE unchanged, or null. There is no CODE check, and a null
     * response adds no X-NULL text, so callers must inspect the object themselves.
     */
    public JSONObject GetAPKDetails(String APKCODE) {
        JSONObject LAST = null;
        ErrorMessage= new StringBuilder();
        try{
            String ServerURL =GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/PUBLIC/";
            ListMultimap<String, String> params = ArrayListMultimap.create();
            params.put("action", "APP");
            params.put("deviceid", GLOBAL_SESSION.DEVICEID);
            params.put("apk", APKCODE);
            // The params go to HttpRequest as built, without AddGlobalParams. Only the device id
            // and the APK code are sent.
            JSONObject _xDATA = HttpRequest(ServerURL,params);
            LAST = _xDATA;
        }catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return LAST;
    }
    
    
}
