package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLGAccMaster;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the report queries. Each Get method checks APP_ID and module, sends one request
 * tagged with an action name, and turns the RESULT array into model objects. No exception leaves
 * these methods; failures are written into ErrorMessage as HTML.
 */
public class ServerConnection {

    /**
     * The reference is final, but the content can be filled from outside. It is appended after the
     * X-NULL message whenever no JSON comes back.
     */
    public final StringBuilder FailedResultTips=new StringBuilder();
    /**
     * Each method appends an HTML fragment here in the form CODE: <b>..</b><br>MESSAGE: <b>..</b>.
     * No method replaces text already present. Every call writes into this one builder, so an
     * instance should serve one call at a time.
     */
    public StringBuilder ErrorMessage=new StringBuilder();
    /**
     * Must be set before any Get call. It is the prefix of every request path and is also echoed
     * in the X-NULL message.
     */
    public String ServerURL;

    /**
     * Fetches GLGACCMASTER rows for ReportCode, which is sent as keyword. The returned list may be
     * empty; the cause of an empty result is in ErrorMessage.
     */
    public List<GLGAccMaster> GetGLGAccMaster(String APP_ID, String module, String user_code, String version, String ReportCode) {
        List<GLGAccMaster> result = new ArrayList<>();

        // This runs before the argument checks, so it happens on every call, including calls
        // rejected for an empty APP_ID or module.
        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                // An empty module stops the call before any request is made, and it is reported
                // under the X-APP code.
                if (!module.isEmpty()){
                    // ServerURL is joined without a separator, so it must end with a slash. With
                    // ServerURL "S/" and APP_ID "pos", the path starts "S/GET/POS/" and is
                    // followed by the session's customer, company and branch. Only APP_ID is
                    // upper-cased.
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    // A multimap, so a key may hold several values; each put here adds one value
                    // under its key. Null values are accepted, so a null ReportCode still reaches
                    // the request parameters.
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "GLGACCMASTER");
                    Params.put("keyword", ReportCode);
                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    // A null reply is handled below as X-NULL. Anything thrown while making the
                    // request is caught below as X-0013.
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        // CODE must be present in every reply. If it is missing, getString throws
                        // and the catch reports X-0013 instead of the server's own code. The text
                        // "0" is the only value treated as success.
                        requestResult=json.getString("CODE");
                        // A non-zero CODE also requires a MESSAGE key. Reading it throws if the
                        // key is absent, which turns the result into X-0013. An empty MESSAGE is
                        // replaced by a fixed fallback text.
                        if (requestResult.equalsIgnoreCase("0")) {
                            // A RESULT that is present but not an array is skipped without writing
                            // anything to ErrorMessage. The call then returns an empty list that
                            // looks like success. A missing RESULT key makes get throw, and that
                            // is reported as X-0013.
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        // Each array element must be a JSON object. getJSONObject
                                        // throws on any other element, which abandons the rest of
                                        // the array.
                                        result.add(JSONObjectConvert.JSON2GLGACCMASTER(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        // X-NULL means no JSON came back at all. A server that answers with a
                        // non-zero CODE is handled in the branch above instead.
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            // Any runtime failure lands here. That includes a null APP_ID or module, because
            // isEmpty is called on them before anything else. getMessage may return null, which
            // StringBuilder appends as the text "null".
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // The list is never null. Every failure path leaves it empty, except an exception part-way
        // through the loop, which keeps the rows converted before it. An empty list alone does not
        // tell a failure from a query with no rows, so callers must also look at ErrorMessage.
        return result;
    }


    /**
     * Same flow as GetGLGAccMaster, but the action is GLCATEGORY and rows are converted by
     * JSON2GLCATEGORY.
     */
    public List<GLCAT> GetGLCAT(String APP_ID, String module, String user_code, String version, String ReportCode) {
        List<GLCAT> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "GLCATEGORY");
                    Params.put("keyword", ReportCode);
                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2GLCATEGORY(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }

    /**
     * Daily POS summaries for a date range. The three POSDAILYSUMMARY variants share one action
     * and differ only in the pair of range keys they send: fromdate/todate here, fromap/toap, or
     * fromyear/toyear. The dates are passed on as given, with no format check.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_DATE(String APP_ID, String module, String user_code, String version, String fromDate, String toDate) {
        List<POSDAILYSUMMARY> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID +
                            "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "POSDAILYSUMMARY");
                    Params.put("fromdate", fromDate);
                    Params.put("todate", toDate);
                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;

    }

    /**
     * AP-range variant. The bounds go out as fromap and toap, and every other key matches
     * GetPOSDAILYSUMMARIES_DATE.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_AP(String APP_ID, String module, String user_code, String version, String fromAP, String toAP) {
        List<POSDAILYSUMMARY> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID +
                            "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "POSDAILYSUMMARY");
                    Params.put("fromap", fromAP);
                    Params.put("toap", toAP);
                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }

    /**
     * Year-range variant. The argument Year is the upper bound and is sent as toyear.
     */
    public List<POSDAILYSUMMARY> GetPOSDAILYSUMMARIES_YEAR(String APP_ID, String module, String user_code, String version, String fromYear, String Year) {
        List<POSDAILYSUMMARY> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID +
                            "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "POSDAILYSUMMARY");
                    Params.put("fromyear", fromYear);
                    Params.put("toyear", Year);
                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2POSDAILYSUMMARY(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }


    /**
     * Most sold stock for a date range. Besides the range, it sends stockcode, order_by and
     * max_records, all passed through without checks. A null StockCode or order_by is still put
     * into the parameters.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_DATE(String APP_ID, String module, String user_code, String version, String fromDate, String toDate, String order_by, int max_records, String StockCode){
        List<MOSTSOLDSTOCK> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID +
                            "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "MOSTSOLDSTOCK");
                    Params.put("fromdate", fromDate);
                    Params.put("todate", toDate);

                    Params.put("stockcode", StockCode);
                    Params.put("order_by", order_by);
                    // Sent as decimal text, so 25 becomes "25". There is no lower or upper bound
                    // here, and zero or negative values go out unchanged.
                    Params.put("max_records", String.valueOf(max_records));

                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2MOSTSOLDSTOCK(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }

    /**
     * AP-range variant. It sends fromap/toap instead of dates, and every other key matches
     * GetMOSTSOLDSTOCKS_DATE.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_AP(String APP_ID, String module, String user_code, String version, String fromAP, String toAP, String order_by, int max_records, String StockCode){
        List<MOSTSOLDSTOCK> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID +
                            "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "MOSTSOLDSTOCK");
                    Params.put("fromap", fromAP);
                    Params.put("toap", toAP);

                    Params.put("stockcode", StockCode);
                    Params.put("order_by", order_by);
                    Params.put("max_records", String.valueOf(max_records));

                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2MOSTSOLDSTOCK(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }

    /**
     * Year-range variant. The argument Year is the upper bound and goes out as toyear, next to the
     * same stockcode, order_by and max_records keys.
     */
    public List<MOSTSOLDSTOCK> GetMOSTSOLDSTOCKS_YEAR(String APP_ID, String module, String user_code, String version, String fromYear, String Year, String order_by, int max_records, String StockCode){
        List<MOSTSOLDSTOCK> result = new ArrayList<>();

        ResetGlobals();
        try{
            if (!APP_ID.isEmpty()){
                if (!module.isEmpty()){
                    String url_addr = ServerURL + "GET/" + APP_ID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID +
                            "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> Params = ArrayListMultimap.create();

                    Params.put("action", "MOSTSOLDSTOCK");
                    Params.put("fromyear", fromYear);
                    Params.put("toyear", Year);

                    Params.put("stockcode", StockCode);
                    Params.put("order_by", order_by);
                    Params.put("max_records", String.valueOf(max_records));

                    Params.put("module", module);
                    Params.put("usercode", user_code);
                    Params.put("version", version);

                    String requestResult;
                    JSONObject json=HttpRequest(url_addr, AddGlobalParams(Params));

                    if (json!=null){
                        requestResult=json.getString("CODE");
                        if (requestResult.equalsIgnoreCase("0")) {
                            if (json.get("RESULT") instanceof JSONArray){
                                JSONArray jarr = json.getJSONArray("RESULT");

                                for (int i = 0; i < jarr.length(); i++) {

                                    JSONObject obj=jarr.getJSONObject(i);
                                    if (obj!=null){
                                        result.add(JSONObjectConvert.JSON2MOSTSOLDSTOCK(obj));
                                    }
                                }
                            }
                        } else {
                            // An ERROR OCCURED
                            if (!json.getString("MESSAGE").isEmpty()) {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                            } else {
                                ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                                ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                            }
                        }
                    } else{
                        ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    }
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                }
            }else{
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }

        }catch(Exception ex){
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return result;
    }



}
