package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.SYSWH;
import com.solrinix.genesis_core.model.SysSalesRep;
import com.solrinix.genesis_core.model.SysUser;
import com.solrinix.genesis_core.model.SysUserGroup;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud GET endpoints. Every call builds the URL from ServerURL and the
 * GLOBAL_SESSION account fields, then reports failures as HTML fragments in ErrorMessage instead
 * of throwing.
 */
public class ServerConnection {

    /**
     * "GET/" is appended with no separator, so this must end with one. For example, a ServerURL of
     * "base/" and an APP_ID of "pos" give "base/GET/POS/<customer>/<company>/<branch>".
     */
    public String ServerURL;

    /**
     * Each call replaces this builder rather than clearing it, so a reference kept from an earlier
     * call still holds the old text. An empty builder does not by itself mean a record was
     * returned, so check the return value as well.
     */
    public StringBuilder ErrorMessage=new StringBuilder();
    /**
     * This is never cleared here. Whatever a caller puts in it is appended verbatim after every
     * X-NULL message, across calls.
     */
    public final StringBuilder FailedResultTips=new StringBuilder();

    /**
     * Returns the till converted from the last element of RESULT, or null on any failure. Unlike
     * the other single lookups, this one does not write to the local DB.
     */
    public POSTillMaster GetPOSTill(String APP_ID,String RequestFunction,String userCode,String RequestVersion, String TillNO){
        POSTillMaster n=null;

        ErrorMessage=new StringBuilder();

        try{
            // A null APP_ID or RequestFunction throws here and is reported as X-0013, not X-APP.
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                // When this check fails, nothing is appended. The caller then gets null with an
                // empty ErrorMessage.
                if(Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)){
                    String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                    JSONObject requestRet;
                    JSONObject retItem;
                    JSONArray result;

                    ListMultimap<String, String> parameters = ArrayListMultimap.create();
                    parameters.put("action","POSTILL");
                    parameters.put("tillno",TillNO);
                    parameters.put("module",RequestFunction);
                    parameters.put("usercode",userCode);
                    parameters.put("version",RequestVersion);

                    // A null response is reported as X-NULL. Any exception from the request ends
                    // up in the catch as X-0013.
                    requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                    if(requestRet!=null){
                        // Success is CODE "0", compared ignoring case. A response with no CODE key
                        // throws and becomes X-0013.
                        if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                            // With CODE "0" but a non-array RESULT, the method returns null and
                            // adds no message.
                            if(requestRet.get("RESULT") instanceof JSONArray){
                                result = requestRet.getJSONArray("RESULT");
                                for (int i = 0; i < result.length(); i++) {

                                    retItem = result.getJSONObject(i);

                                    if (retItem != null) {
                                        // This overwrites n on each element, so the last element
                                        // wins. If its conversion yields null, the method returns
                                        // null even if earlier elements converted.
                                        n=JSONObjectConvert.JSON2TILL(retItem);

                                    }
                                }
                            }
                        }else{
                            // A missing MESSAGE key throws and is reported as X-0013, not as the
                            // "[CLOUD]" fallback below.
                            if(!requestRet.getString("MESSAGE").isEmpty()){
                                ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }

                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }
            }

        } catch (Exception e){
            // The exception message is embedded as-is. A null message appears as the text "null".
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return n;
    }

    /**
     * Same flow as GetPOSTill, except the till is selected by the "key" parameter instead of
     * "tillno".
     */
    public POSTillMaster GetPOSTill_ByKey(String APP_ID,String RequestFunction,String userCode,String RequestVersion, String TillKey){
        POSTillMaster n=null;

        ErrorMessage=new StringBuilder();

        try{
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                if(Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)){
                    String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                    JSONObject requestRet;
                    JSONObject retItem;
                    JSONArray result;

                    ListMultimap<String, String> parameters = ArrayListMultimap.create();
                    parameters.put("action","POSTILL");
                    parameters.put("key",TillKey);
                    parameters.put("module",RequestFunction);
                    parameters.put("usercode",userCode);
                    parameters.put("version",RequestVersion);

                    requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                    if(requestRet!=null){
                        if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                            if(requestRet.get("RESULT") instanceof JSONArray){
                                result = requestRet.getJSONArray("RESULT");
                                for (int i = 0; i < result.length(); i++) {

                                    retItem = result.getJSONObject(i);

                                    if (retItem != null) {
                                        // The last element wins here too, and a null conversion of
                                        // it yields null.
                                        n=JSONObjectConvert.JSON2TILL(retItem);

                                    }
                                }
                            }
                        }else{
                            if(!requestRet.getString("MESSAGE").isEmpty()){
                                ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }

                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }
            }

        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return n;
    }

    /**
     * This method has no server-availability check, so an unreachable host surfaces through the
     * request as X-NULL or X-0013. Each converted record is written to the local DB as it is read.
     */
    public SYSWH GetWH(String APP_ID,String RequestFunction,String userCode,String RequestVersion, String WHCODE){
        SYSWH n=null;

        ErrorMessage=new StringBuilder();

        try{
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{

                String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                JSONObject requestRet;
                JSONObject retItem;
                JSONArray result;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action","WH");
                parameters.put("wh",WHCODE);
                parameters.put("module",RequestFunction);
                parameters.put("usercode",userCode);
                parameters.put("version",RequestVersion);

                requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                if(requestRet!=null){
                    if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                        if(requestRet.get("RESULT") instanceof JSONArray){
                            result = requestRet.getJSONArray("RESULT");
                            for (int i = 0; i < result.length(); i++) {

                                retItem = result.getJSONObject(i);

                                if (retItem != null) {
                                    // n is reassigned per element. The return value is the last
                                    // element's conversion, even though every earlier non-null one
                                    // was already stored.
                                    n=JSONObjectConvert.JSON2WH(retItem);
                                    if(n!=null){
                                        // The local write happens before the next element is read.
                                        // An exception later in the loop therefore leaves earlier
                                        // rows stored while the method still returns the current
                                        // n.
                                        GLOBAL_SESSION.myDB.updateWH(n);
                                    }
                                }
                            }
                        }
                    }else{
                        if(!requestRet.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return  n;
    }

    /**
     * Same flow as GetWH for a single user selected by ThisUserCode. userCode is the requesting
     * user and is sent separately as "usercode".
     */
    public SysUser GetUSER(String APP_ID,String RequestFunction,String userCode,String RequestVersion, String ThisUserCode){
        SysUser n=null;

        ErrorMessage=new StringBuilder();

        try{
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{

                String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                JSONObject requestRet;
                JSONObject retItem;
                JSONArray result;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action","USER");
                parameters.put("user",ThisUserCode);
                parameters.put("module",RequestFunction);
                parameters.put("usercode",userCode);
                parameters.put("version",RequestVersion);

                requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                if(requestRet!=null){
                    if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                        if(requestRet.get("RESULT") instanceof JSONArray){
                            result = requestRet.getJSONArray("RESULT");
                            for (int i = 0; i < result.length(); i++) {

                                retItem = result.getJSONObject(i);

                                if (retItem != null) {
                                    // The last element wins, and a null conversion of it yields
                                    // null while earlier users stay stored.
                                    n=JSONObjectConvert.JSON2USER(retItem);
                                    if(n!=null){
                                        GLOBAL_SESSION.myDB.updateUser(n);
                                    }
                                }
                            }
                        }
                    }else{
                        if(!requestRet.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return  n;
    }

    /**
     * Unlike GetWH and GetUSER, this is gated on server availability. When that check fails, it
     * returns null with an empty ErrorMessage.
     */
    public SysUserGroup GetUSERGROUP(String APP_ID,String RequestFunction,String userCode,String RequestVersion, String USERGROUP){
        SysUserGroup n=null;

        ErrorMessage=new StringBuilder();

        try{
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{
                if(Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)){
                    String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                    JSONObject requestRet;
                    JSONObject retItem;
                    JSONArray result;

                    ListMultimap<String, String> parameters = ArrayListMultimap.create();
                    parameters.put("action","USERGROUP");
                    parameters.put("usergroup",USERGROUP);
                    parameters.put("module",RequestFunction);
                    parameters.put("usercode",userCode);
                    parameters.put("version",RequestVersion);

                    requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                    if(requestRet!=null){
                        if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                            if(requestRet.get("RESULT") instanceof JSONArray){
                                result = requestRet.getJSONArray("RESULT");
                                for (int i = 0; i < result.length(); i++) {

                                    retItem = result.getJSONObject(i);

                                    if (retItem != null) {
                                        n=JSONObjectConvert.JSON2USERGROUP(retItem);
                                        if(n!=null){
                                            // Each non-null group is stored locally before the
                                            // next element is read.
                                            GLOBAL_SESSION.myDB.updateUserGroup(n);
                                        }
                                    }
                                }
                            }
                        }else{
                            if(!requestRet.getString("MESSAGE").isEmpty()){
                                ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                            }else{
                                ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }

                    }else{
                        ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }

                }
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return  n;
    }

    /**
     * Always returns a list, never null. It is empty on any failure before the loop and partial if
     * an exception occurs mid-loop.
     */
    public List<SYSWH> GetWHes(String APP_ID,String RequestFunction,String userCode,String RequestVersion,int Page,int MAX_ROWS,boolean allow_Pagination){
        List<SYSWH> data=new ArrayList<>();

        ErrorMessage=new StringBuilder();

        try{
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{

                String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                JSONObject requestRet;
                JSONObject retItem;
                JSONArray result;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action","WH");
                parameters.put("module",RequestFunction);
                parameters.put("usercode",userCode);
                parameters.put("version",RequestVersion);
                // page and pagemax are sent as decimal strings even when pagination is "N", for
                // example Page 2 and MAX_ROWS 50 become "2" and "50".
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(MAX_ROWS));
                if(allow_Pagination){
                    parameters.put("pagination","Y");
                }else{
                    parameters.put("pagination","N");
                }

                requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                if(requestRet!=null){
                    if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                        if(requestRet.get("RESULT") instanceof JSONArray){
                            result = requestRet.getJSONArray("RESULT");
                            for (int i = 0; i < result.length(); i++) {

                                retItem = result.getJSONObject(i);

                                if (retItem != null) {
                                    SYSWH n=JSONObjectConvert.JSON2WH(retItem);
                                    // Null conversions are skipped, so the list can be shorter
                                    // than RESULT.
                                    if(n!=null){
                                        // The row is stored before it is added. After an
                                        // exception, the returned list and the local DB both hold
                                        // exactly the rows processed so far.
                                        GLOBAL_SESSION.myDB.updateWH(n);
                                        data.add(n);
                                    }

                                }
                            }
                        }
                    }else{
                        if(!requestRet.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        // This is reached after the catch too, so callers must check ErrorMessage to tell a
        // partial list from a complete one.
        return data;
    }

    /**
     * Same paging and storage rules as GetWHes, with "SALEREP" records converted to SysSalesRep.
     */
    public List<SysSalesRep> GetSaleReps(String APP_ID,String RequestFunction,String userCode,String RequestVersion,int Page,int MAX_ROWS,boolean allow_Pagination){
        List<SysSalesRep> data=new ArrayList<>();

        ErrorMessage=new StringBuilder();

        try{
            if(APP_ID.isEmpty() || RequestFunction.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }else{

                String requestURL=ServerURL+"GET/"+APP_ID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH;

                JSONObject requestRet;
                JSONObject retItem;
                JSONArray result;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action","SALEREP");
                parameters.put("module",RequestFunction);
                parameters.put("usercode",userCode);
                parameters.put("version",RequestVersion);
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(MAX_ROWS));
                if(allow_Pagination){
                    parameters.put("pagination","Y");
                }else{
                    parameters.put("pagination","N");
                }

                requestRet= HttpRequest(requestURL,AddGlobalParams(parameters));
                if(requestRet!=null){
                    if (requestRet.getString("CODE").equalsIgnoreCase("0")) {
                        if(requestRet.get("RESULT") instanceof JSONArray){
                            result = requestRet.getJSONArray("RESULT");
                            for (int i = 0; i < result.length(); i++) {

                                retItem = result.getJSONObject(i);

                                if (retItem != null) {
                                    SysSalesRep n=JSONObjectConvert.JSON2REPS(retItem);
                                    if(n!=null){
                                        // Stored locally before being added, so an exception
                                        // mid-loop leaves the DB and the returned list in step.
                                        GLOBAL_SESSION.myDB.updateSalesReps(n);
                                        data.add(n);
                                    }

                                }
                            }
                        }
                    }else{
                        if(!requestRet.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(requestRet.getString("MESSAGE")).append("</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>").append(requestRet.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                }else{
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return data;
    }

}
