package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.VIPMembers;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud server's GET endpoint. Every public method builds one request, fills a
 * result (null or an empty list when nothing usable comes back) and reports failures only by
 * appending HTML text to ErrorMessage. A caller must read ErrorMessage to tell "no rows" apart
 * from "request failed", because both return the same empty value.
 */
public class ServerConnection {
    // ATTRIBUTEs ==================================================================================
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * HTML fragment using <b> and <br>, meant for a component that renders HTML. Each failure
     * appends a CODE line and a MESSAGE line. It is not final, so a caller can also replace the
     * whole builder.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Base URL that every endpoint is built from. It is read on each call and must end with "/"
     * because "GET/" is appended directly.
     */
    public String ServerURL;


    //  CONNECTORs =================================================================================

    public VIPMembers GetVIPMemberCode(String AppId, String module, String vipCode, String userCode, String version, String branchCategory){
        // ResetGlobals is called before the request is built and before anything is appended to
        // ErrorMessage in this call.
        ResetGlobals();
        VIPMembers oneVIP = null;
        try{
            // A null AppId or module throws NullPointerException here. The catch block reports it
            // as X-0013, not X-APP.
            if(!AppId.isEmpty() && !module.isEmpty()){
                // The path is ServerURL + "GET/" + upper-cased AppId + customer/company/branch, so
                // ServerURL must end with "/". Example: ServerURL "X/", AppId "pos" gives
                // "X/GET/POS/<customer>/<company>/<branch>". A null session value is concatenated
                // as the text "null".
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                // A ListMultimap allows the same key more than once, so parameters added later by
                // AddGlobalParams sit beside these without replacing them.
                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "VIPMEMBERS");
                HttpUrlParams.put("code", vipCode);
                HttpUrlParams.put("branch_category", branchCategory);
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                // AddGlobalParams is applied after all call-specific parameters are in the map and
                // before the request is sent.
                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    // Only CODE "0", in any letter case, counts as success. A missing CODE key
                    // makes org.json throw, which ends in the X-0013 branch rather than the error
                    // branch below.
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        // On success a RESULT that is present but not a JSONArray gives an empty
                        // result with nothing appended to ErrorMessage. A missing RESULT key
                        // throws from get() and is reported as X-0013.
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    // Each row overwrites oneVIP, so when the server returns
                                    // several rows the last non-null row is the one returned and
                                    // the earlier ones are dropped.
                                    oneVIP = JSONObjectConvert.JSON2VIP_MEM(rowObj);
                                }
                            }
                        }
                    }else{
                        // MESSAGE must exist on an error response. If the key is absent, getString
                        // throws before anything is appended, so the caller sees X-0013 instead of
                        // the server's CODE.
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    // SetGlobals runs for both success and server-reported error responses. It is
                    // skipped when the response is null, when AppId or module is empty, and when
                    // anything above throws.
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    // A null response is reported as X-NULL, and the server URL is included in the
                    // message. FailedResultTips is appended after the closing </b>, so whatever
                    // text it holds follows the message unbolded.
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                // Reached when either AppId or module is empty. Both cases share the X-APP code
                // and this message.
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            // Any exception in the request, parsing or conversion ends here. The message text is
            // the exception's getMessage(), which may be "null" for exceptions without one.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // Null when AppId or module is empty, when the request fails, when the server returns an
        // error, or when RESULT holds no object rows.
        return oneVIP;
    } //end operation-function:GetVIPMemberCode::::::::::

    /**
     * Same request and parsing as GetVIPMemberCode. The member is looked up by the "cardno"
     * parameter instead of "code".
     */
    public VIPMembers GetVIPMemberCard(String AppId, String module, String vipNum, String userCode, String version, String branchCategory){
        ResetGlobals();
        VIPMembers oneVIP = null;
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "VIPMEMBERS");
                // The lookup key is the only parameter that differs among the three single-member
                // lookups. All of them send action VIPMEMBERS.
                HttpUrlParams.put("cardno", vipNum);
                HttpUrlParams.put("branch_category", branchCategory);
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    oneVIP = JSONObjectConvert.JSON2VIP_MEM(rowObj);
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return oneVIP;
    } //end operation-function:GetVIPMemberCard::::::::::

    /**
     * Same request and parsing as GetVIPMemberCode. The member is looked up by the "vipnum"
     * parameter instead of "code".
     */
    public VIPMembers GetVIPMember(String AppId, String module, String vipNum, String userCode, String version, String branchCategory) {
        ResetGlobals();
        VIPMembers oneVIP = null;
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "VIPMEMBERS");
                HttpUrlParams.put("vipnum", vipNum);
                HttpUrlParams.put("branch_category", branchCategory);
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    oneVIP = JSONObjectConvert.JSON2VIP_MEM(rowObj);
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return oneVIP;
    } //end operation-function:GetVIPMember::::::::::

    /**
     * Keyword search over VIP members that can be filtered by VIP company and branch. It never
     * returns null: failures give an empty list, or a partial list if a later row fails, plus text
     * in ErrorMessage.
     */
    public List<VIPMembers> GetVIPMembers(String AppId, String module, String keyword, String userCode, String version, String branchCategory, String vipCoCode, String vipBranch, int pageNo, int maxRows, boolean paginated) {
        List<VIPMembers> ResultDataLists = new ArrayList<>();
        ResetGlobals();
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "VIPMEMBERS");
                HttpUrlParams.put("keyword", keyword);
                HttpUrlParams.put("vip_co", vipCoCode);
                HttpUrlParams.put("vip_branch", vipBranch);
                HttpUrlParams.put("branch_category", branchCategory);
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);
                // Numbers are sent as decimal strings. Example: pageNo 2, maxRows 50, paginated
                // true sends page=2, pagemax=50, pagination=Y.
                HttpUrlParams.put("page", String.valueOf(pageNo));
                HttpUrlParams.put("pagemax", String.valueOf(maxRows));
                // The page values are sent even when paginated is false. The flag travels as "Y"
                // or "N", not as a boolean.
                HttpUrlParams.put("pagination", paginated?"Y":"N");

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    // Rows are added as they are parsed. If a later row throws,
                                    // the catch block runs and the rows added before it are still
                                    // returned, with an X-0013 error alongside them.
                                    ResultDataLists.add(JSONObjectConvert.JSON2VIP_MEM(rowObj));
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        // An empty list can mean either no matches or a failure. Check ErrorMessage to tell which.
        return ResultDataLists;
    } //end operation-function:GetVIPMembers::::::::::

    /**
     * Lists area codes for postCode, with each row converted to a ComboItem. It returns an empty
     * list rather than null on every failure path.
     */
    public List<ComboItem> GetAreaCodes(String AppId, String module, String userCode, String version, String postCode) {
        List<ComboItem> GetDatas = new ArrayList<>();
        ResetGlobals();
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "AREACODES");
                HttpUrlParams.put("postcode", postCode);
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    GetDatas.add(JSONObjectConvert.JSON2AREA_CODES(rowObj));
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return GetDatas;
    } //end operation-function:GetAreaCodes::::::::::

    /**
     * Lists debtor areas (action DEBAREA). This sends no filter beyond the common module, usercode
     * and version parameters.
     */
    public List<ComboItem> GetDebtorAreas(String AppId, String module, String userCode, String version) {
        List<ComboItem> GetDatas = new ArrayList<>();
        ResetGlobals();
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "DEBAREA");
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    GetDatas.add(JSONObjectConvert.JSON2DEBAREA(rowObj));
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return GetDatas;
    } //end operation-function:GetDebtorAreas::::::::::

    /**
     * Lists debtor regions (action DEBREGION). It has the same shape and failure handling as
     * GetDebtorAreas.
     */
    public List<ComboItem> GetDebtorRegions(String AppId, String module, String userCode, String version) {
        List<ComboItem> GetDatas = new ArrayList<>();
        ResetGlobals();
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "DEBREGION");
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    GetDatas.add(JSONObjectConvert.JSON2DEBREGION(rowObj));
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return GetDatas;
    } //end operation-function:GetDebtorRegions::::::::::

    /**
     * Lists VIP categories (action POSVIPCATEGORY) as ComboItems. It returns an empty list rather
     * than null on every failure path.
     */
    public List<ComboItem> GetVIPCategory(String AppId, String module, String userCode, String version) {
        List<ComboItem> GetDatas = new ArrayList<>();
        ResetGlobals();
        try{
            if(!AppId.isEmpty() && !module.isEmpty()){
                String EndPoint = ServerURL+"GET/"+AppId.toUpperCase()+
                        "/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> HttpUrlParams = ArrayListMultimap.create();
                HttpUrlParams.put("action", "POSVIPCATEGORY");
                HttpUrlParams.put("module", module);
                HttpUrlParams.put("usercode", userCode);
                HttpUrlParams.put("version", version);

                JSONObject resultObj = HttpRequest(EndPoint, AddGlobalParams(HttpUrlParams));
                if(resultObj!=null){ //-----------------------------------RESPONSE from SERVER
                    if(resultObj.getString("CODE").equalsIgnoreCase("0")){
                        if(resultObj.get("RESULT") instanceof JSONArray){ //result is JSONArray
                            JSONArray ResultList = resultObj.getJSONArray("RESULT");
                            for (int index = 0; index < ResultList.length(); index++) {
                                JSONObject rowObj = ResultList.getJSONObject(index);
                                if(rowObj!=null){
                                    GetDatas.add(JSONObjectConvert.JSON2POSVIPCATEGORY(rowObj));
                                }
                            }
                        }
                    }else{
                        if(!resultObj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(resultObj.getString("MESSAGE")).append("</b>");
                        }//if>>message
                        else{
                            ErrorMessage.append("CODE: <b>").append(resultObj.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(resultObj);
                }else{ //-----------------------------------------------
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!")
                            .append("</b>")
                            .append(FailedResultTips);
                }
            }
            else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }
        catch(Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return GetDatas;
    } //end operation-function:GetVIPCategory::::::::::

}
