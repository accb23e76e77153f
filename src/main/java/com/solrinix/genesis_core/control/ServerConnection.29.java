package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.SVMJobDetails;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTechBillCodes;
import com.solrinix.genesis_core.model.SVMTechMaster;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client calls for SVM data. Each Get method builds a path from ServerURL, the upper-cased app id
 * and three GLOBAL_SESSION values. It then sends an action with its parameters and turns the
 * RESULT array into model objects. Failures are not thrown. They are written to ErrorMessage, and
 * the method returns whatever it collected, often an empty list.
 */
public class ServerConnection {

    /**
     * Appended only after the X-NULL message. The field is final, so the builder can be filled but
     * not replaced.
     */
    public final StringBuilder FailedResultTips     = new StringBuilder();

    /**
     * Prefix for every request path. The Get methods put "GET/" directly after it with no
     * separator.
     */
    public  String ServerURL;

    /**
     * Holds HTML error text from the Get methods. StringBuilder is not synchronized, so concurrent
     * calls on one instance would interleave their messages.
     */
    public StringBuilder ErrorMessage               = new StringBuilder();

    /**
     * Fetches job headers for one account, filtered by any number of statuses.
     */
    public List<SVMJobHeader> GetSVMJobHeadersByDebtor(String aAppId, String aModule, String aVersion, String aUserCode,String aAccount, String[] aStatuses, String aSortBy, int aPage,int aPageMax, boolean aPagination){

        // Created before the try, so rows parsed before an exception are still returned. A caller
        // can get a partial list together with an X-0013 entry in ErrorMessage.
        List<SVMJobHeader> resultList = new ArrayList<>();
        // Called outside the try, so anything it throws reaches the caller instead of being
        // written to ErrorMessage.
        ResetGlobals();
        try {
            // A null aAppId or aModule throws here and is reported as X-0013, not X-APP. Only
            // empty strings take the X-APP branch, and that branch is also taken when only aModule
            // is empty.
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                // ServerURL is used exactly as given, so it must end with a slash. Example: aAppId
                // "svm" gives ServerURL + "GET/SVM/" followed by the three session values, each
                // separated by a slash.
                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                // A ListMultimap keeps every value for a key in insertion order, which lets
                // status[] repeat.
                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("sortby", aSortBy);
                params.put("account", aAccount);
                // Ints are sent as decimal text. For example, page 2 with pagemax 20 gives page=2
                // and pagemax=20.
                params.put("page", String.valueOf(aPage));
                params.put("pagemax", String.valueOf(aPageMax));
                // Booleans are sent as "Y" or "N", so true gives pagination=Y.
                params.put("pagination", (aPagination?"Y":"N"));

                // each status is sent as a separate status[] value
                for(String status: aStatuses){
                    // An empty aStatuses sends no status[] at all, a null array throws and is
                    // reported as X-0013, and a status listed twice is sent twice.
                    params.put("status[]", status);
                }

                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    // getString throws JSONException when CODE is absent, so that case lands in
                    // the catch as X-0013 rather than as a server error. Only "0", compared
                    // ignoring case, counts as success.
                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        // get throws when RESULT is absent, which is reported as X-0013. A RESULT
                        // that is present but not an array leaves the list empty and adds nothing
                        // to ErrorMessage, so an empty list alone does not mean there were no
                        // matching jobs.
                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                // getJSONObject throws if an element is not an object, which ends
                                // the loop. Rows added before that point stay in the list.
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMJobHeader rslt = JSONObjectConvert.JSON2SVMHEADER(jsonObject);
                                    // Rows the converter turns into null are dropped without a
                                    // message, so the list can be shorter than RESULT.
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            // ErrorMessage is built as HTML, with CODE and MESSAGE each in bold
                            // and separated by <br>. This method only appends to it and never
                            // clears it.
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            // Used only when MESSAGE is an empty string. A missing MESSAGE throws
                            // instead and is reported as X-0013.
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    // Runs for any parsed reply, whether the code is success or error. It does not
                    // run for a null reply or after an exception.
                    SetGlobals(obj);

                }else {

                    // A null reply is the only path that appends FailedResultTips, placed after
                    // the closing bold tag.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            // Every exception ends here, including JSON errors and null arguments, so this method
            // never throws to its caller once inside the try. getMessage can be null, in which
            // case the text null is appended.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        // Never null. Failures give an empty or partial list, so callers must check ErrorMessage
        // to tell a failure from an empty result.
        return resultList;

    }

    /**
     * Keyword search. It sends max_results along with the paging values and sends no status
     * filter. Error handling matches GetSVMJobHeadersByDebtor.
     */
    public List<SVMJobHeader> GetSVMJobHeadersByKeywords(String aAppId, String aModule, String aVersion, String aUserCode,String aKeywords, int aMaxResults, String aSortBy, int aPage,int aPageMax, boolean aPagination){

        List<SVMJobHeader> resultList = new ArrayList<>();
        ResetGlobals();
        try {
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("keyword", aKeywords);
                params.put("sortby", aSortBy);
                params.put("max_results", String.valueOf(aMaxResults));
                params.put("page", String.valueOf(aPage));
                params.put("pagination", (aPagination?"Y":"N"));
                params.put("pagemax", String.valueOf(aPageMax));
                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMJobHeader rslt = JSONObjectConvert.JSON2SVMHEADER(jsonObject);
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    SetGlobals(obj);

                }else {

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        return resultList;

    }

    /**
     * Single-status variant. The status is sent as status_code, not status[], and check_tech is
     * sent as Y or N.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(String aAppId, String aModule, String aVersion, String aUserCode,boolean aCheckTech, String aStatusCode, String aSortBy, int aPage,int aPageMax, boolean aPagination){

        List<SVMJobHeader> resultList = new ArrayList<>();
        ResetGlobals();
        try {
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("sortby", aSortBy);
                params.put("status_code", aStatusCode);
                params.put("check_tech", (aCheckTech?"Y":"N"));
                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);
                params.put("page", String.valueOf(aPage));
                params.put("pagemax", String.valueOf(aPageMax));
                params.put("pagination", (aPagination?"Y":"N"));

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMJobHeader rslt = JSONObjectConvert.JSON2SVMHEADER(jsonObject);
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    SetGlobals(obj);

                }else {

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        return resultList;

    }

    /**
     * Multi-status variant of GetSVMJobHeaders. Each status is its own status[] value, as in
     * GetSVMJobHeadersByDebtor.
     */
    public List<SVMJobHeader> GetSVMJobHeaders(String aAppId, String aModule, String aVersion, String aUserCode,boolean aCheckTech, String[] aStatuses, String aSortBy, int aPage,int aPageMax, boolean aPagination){

        List<SVMJobHeader> resultList = new ArrayList<>();
        ResetGlobals();
        try {
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMHEADER");
                params.put("sortby", aSortBy);

                // each status is sent as a separate status[] value
               for(String status: aStatuses){
                    params.put("status[]", status);
                }

                params.put("check_tech", (aCheckTech?"Y":"N"));
                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);
                params.put("page", String.valueOf(aPage));
                params.put("pagemax", String.valueOf(aPageMax));
                params.put("pagination", (aPagination?"Y":"N"));

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMJobHeader rslt = JSONObjectConvert.JSON2SVMHEADER(jsonObject);
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    SetGlobals(obj);

                }else {

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        return resultList;

    }

    /**
     * Fetches bill codes for one technician with the SVMTECHBILLCODES action. Unlike the header
     * calls, it sends no page, pagemax or pagination values.
     */
    public List<SVMTechBillCodes> GetSVMTECHBILLs(String aAppId, String aModule, String aVersion, String aUserCode,String aTechCode, String aKeywords){

        List<SVMTechBillCodes> resultList = new ArrayList<>();
        ResetGlobals();
        try {
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMTECHBILLCODES");
                params.put("techcode", aTechCode);
                params.put("keyword", aKeywords);
                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMTechBillCodes rslt = JSONObjectConvert.JSON2SVMTECHBILL(jsonObject);
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    SetGlobals(obj);

                }else {

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        return resultList;

    }

    /**
     * Fetches activity rows for one job with the SVMACTIVITIES action. The job number is sent as
     * decimal text in jobno.
     */
    public List<SVMJobDetails> GetSVMJobDetails(String aAppId, String aModule, String aVersion, String aUserCode,int aJobNumber, int aPage,int aPageMax, boolean aPagination){

        List<SVMJobDetails> resultList = new ArrayList<>();
        ResetGlobals();
        try {
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMACTIVITIES");
                params.put("jobno", String.valueOf(aJobNumber));
                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);
                params.put("page", String.valueOf(aPage));
                params.put("pagemax", String.valueOf(aPageMax));
                params.put("pagination", (aPagination?"Y":"N"));

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMJobDetails rslt = JSONObjectConvert.JSON2SVMDETAILS(jsonObject);
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    SetGlobals(obj);

                }else {

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        return resultList;

    }

    /**
     * Fetches the technicians on one job with the SVMJOBTEAM action, using the same jobno and
     * paging values as GetSVMJobDetails.
     */
    public List<SVMTechMaster> GetSVMJobTeam(String aAppId, String aModule, String aVersion, String aUserCode,int aJobNumber, int aPage,int aPageMax, boolean aPagination){

        List<SVMTechMaster> resultList = new ArrayList<>();
        ResetGlobals();
        try {
            if (!aAppId.isEmpty() && !aModule.isEmpty()){

                String url = ServerURL +
                        "GET/" +
                        aAppId.toUpperCase() + "/"+
                        GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> params = ArrayListMultimap.create();
                params.put("action", "SVMJOBTEAM");
                params.put("jobno", String.valueOf(aJobNumber));
                params.put("module", aModule);
                params.put("usercode", aUserCode);
                params.put("version", aVersion);
                params.put("page", String.valueOf(aPage));
                params.put("pagemax", String.valueOf(aPageMax));
                params.put("pagination", (aPagination?"Y":"N"));

                JSONObject obj = HttpRequest(url, AddGlobalParams(params));
                if (obj != null){

                    if (obj.getString("CODE").equalsIgnoreCase("0")){

                        if (obj.get("RESULT") instanceof JSONArray){

                            JSONArray jaResult = obj.getJSONArray("RESULT");
                            for(int index=0;index<jaResult.length();index++){
                                JSONObject jsonObject = jaResult.getJSONObject(index);
                                if (jsonObject != null){

                                    SVMTechMaster rslt = JSONObjectConvert.JSON2SVMTECHMSTER(jsonObject);
                                    if (rslt!=null){
                                        resultList.add(rslt);
                                    }
                                }

                            }

                        }

                    }else{

                        if (!obj.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>"+ obj.getString("MESSAGE") +"</b>");
                        }else{
                            ErrorMessage.append("CODE: <b>"+ obj.getString("CODE") +"</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                    SetGlobals(obj);

                }else {

                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server("+ ServerURL +")!!</b>"+ FailedResultTips);
                }

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>"+ e.getMessage() +"</b>");
        }

        return resultList;

    }

}
