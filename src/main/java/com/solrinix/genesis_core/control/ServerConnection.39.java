package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the report endpoints. Every Get method follows one pattern: build a path URL, post an
 * action plus filter parameters, and turn a CODE "0" reply whose RESULT is an array into model
 * objects. Failures never throw out of these methods; they are written into ErrorMessage instead.
 * The StringBuilder fields are shared and unsynchronized, so one instance should serve one call at
 * a time.
 */
public class ServerConnection {

    /**
     * Used as the URL prefix with nothing inserted after it, so it must end with "/". A null value
     * would be appended as the text "null".
     */
    public String ServerURL;
    /**
     * Final, so the same builder is kept for the life of the object. Its contents at the moment of
     * a null reply are copied into ErrorMessage.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds an HTML fragment of the form "CODE: <b>..</b><br>MESSAGE: <b>..</b>". Methods here
     * only append to it, so callers read it after a call to tell an empty result from a failed
     * one.
     */
    public StringBuilder ErrorMessage=new StringBuilder();


    /**
     * Top debtors filtered by a date range. Always returns a list, never null. On any failure the
     * list may be empty or partly filled, and ErrorMessage holds the reason.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_DATE(String appid, String module, String usercode, String version, String fromdate, String todate, String orderby, int limit, String account) {
        List<TOPDEBTORS> TheList = new ArrayList();

        // Runs before any append to ErrorMessage in this call, since nothing in these methods
        // clears the builders themselves.
        this.ResetGlobals();

        try {

            // Both appid and module must be non-empty; an empty module also ends in the X-APP
            // message. A null appid or module throws here and is reported as X-0013.
            if (!appid.isEmpty() && !module.isEmpty()) {

                String action = "TOPDEBTORS";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                // No separator is added before "GET". For example, ServerURL ".../api/" and appid
                // "demo" give ".../api/GET/DEMO/" followed by the three session values joined by
                // "/". Only appid is upper-cased; session values go in as they are.
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                // A ListMultimap allows repeated keys and null values, so null filter arguments
                // are passed on rather than rejected here.
                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromdate", fromdate);
                PostParams.put("todate", todate);

                PostParams.put("order_by", orderby);
                PostParams.put("account", account);
                // Sent as text with no range check. A limit of 0 or a negative limit reaches the
                // server unchanged; 25 becomes "25".
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                // The reassignment matters: the request sends whatever AddGlobalParams returns,
                // not necessarily the map built above.
                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    // Only a CODE equal to "0", ignoring case, counts as success. A reply without
                    // CODE throws and is reported as X-0013.
                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        // When RESULT is not an array the call succeeds with an empty list and no
                        // error text. A reply with no RESULT key throws here instead.
                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                // getJSONObject throws on an element that is not an object. The
                                // catch then returns the rows converted so far together with an
                                // X-0013 message.
                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2TOPDEBTORS(oJPostResult));
                                }
                            }
                        }

                    } else {

                        // A missing MESSAGE key throws and is reported as X-0013 instead of the
                        // server's CODE. An empty one gets the fallback text below.
                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    // HttpRequest returned null. FailedResultTips is appended after the closing
                    // tag, as it stands after the request.
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            // Prints to standard error; the caller only sees the message text below.
            w.printStackTrace();

            // w.getMessage() can be null, and StringBuilder then appends the text "null".
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        // Also reached after the catch, so an error can come with a partial list.
        return TheList;
    }
    /**
     * Same flow as GetTOPDEBTORS_DATE, filtered by the "fromap"/"toap" range instead of dates.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_AP(String appid, String module, String usercode, String version, String fromargno, String toargno, String orderby, int limit, String storecode) {

        List<TOPDEBTORS> TheList = new ArrayList();

        this.ResetGlobals();

        try {

            if (!appid.isEmpty() && !module.isEmpty()) {

                String action = "TOPDEBTORS";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromap", fromargno);
                PostParams.put("toap", toargno);

                // storecode travels under the same "account" key the other variants use for their
                // account argument.
                PostParams.put("account", storecode);

                PostParams.put("order_by", orderby);
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2TOPDEBTORS(oJPostResult));
                                }
                            }
                        }

                    } else {

                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            w.printStackTrace();

            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        return TheList;
    }
    /**
     * Same flow, filtered by a year range. fromyear and toyear are sent as given, with no check
     * that they are numbers or in order.
     */
    public List<TOPDEBTORS> GetTOPDEBTORS_YEAR(String appid, String module, String usercode, String version, String fromyear, String toyear, String orderby, int limit, String account) {

        List<TOPDEBTORS> TheList = new ArrayList();

        this.ResetGlobals();

        try {

            if (!appid.isEmpty() && !module.isEmpty()) {

                String action = "TOPDEBTORS";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromyear", fromyear);
                PostParams.put("toyear", toyear);

                PostParams.put("account", account);

                PostParams.put("order_by", orderby);
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2TOPDEBTORS(oJPostResult));
                                }
                            }
                        }

                    } else {

                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            w.printStackTrace();

            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        return TheList;
    }

    /**
     * Creditor counterpart of GetTOPDEBTORS_DATE: action "TOPCREDITORS", with rows converted by
     * JSON2TOPCREDITORS. Error handling is identical.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_DATE(String appid, String module, String usercode, String version, String fromdate, String todate, String orderby, int limit, String account) {
        List<TOPCREDITOR> TheList = new ArrayList();

        this.ResetGlobals();

        try {

            if (!appid.isEmpty() && !module.isEmpty()) {

                String action = "TOPCREDITORS";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromdate", fromdate);
                PostParams.put("todate", todate);

                PostParams.put("account", account);

                PostParams.put("order_by", orderby);
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2TOPCREDITORS(oJPostResult));
                                }
                            }
                        }

                    } else {

                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            w.printStackTrace();

            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        return TheList;
    }
    /**
     * Creditor version of the "fromap"/"toap" query; storecode is again sent as "account".
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_AP(String appid, String module, String usercode, String version, String fromargno, String toargno, String orderby, int limit, String storecode) {

        List<TOPCREDITOR> TheList = new ArrayList();

        this.ResetGlobals();

        try {

            if (!appid.isEmpty() && !module.isEmpty()) {

                String action = "TOPCREDITORS";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromap", fromargno);
                PostParams.put("toap", toargno);

                PostParams.put("account", storecode);

                PostParams.put("order_by", orderby);
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2TOPCREDITORS(oJPostResult));
                                }
                            }
                        }

                    } else {

                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            w.printStackTrace();

            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        return TheList;
    }
    /**
     * Creditor version of the year query, with the same parameters as GetTOPDEBTORS_YEAR.
     */
    public List<TOPCREDITOR> GetTOPCREDITORS_YEAR(String appid, String module, String usercode, String version, String fromyear, String toyear, String orderby, int limit, String account) {

        List<TOPCREDITOR> TheList = new ArrayList();

        this.ResetGlobals();

        try {

            if (!appid.isEmpty() && !module.isEmpty()) {

                String action = "TOPCREDITORS";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromyear", fromyear);
                PostParams.put("toyear", toyear);

                PostParams.put("account", account);

                PostParams.put("order_by", orderby);
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2TOPCREDITORS(oJPostResult));
                                }
                            }
                        }

                    } else {

                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            w.printStackTrace();

            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        return TheList;
    }

    /**
     * GL transactions for a date range, with an extra category filter; rows are converted with
     * JSON2GLTXAN.
     */
    public List<GLTXAN> GetGLTXAN_DATE(String appid, String module, String usercode, String version, String fromdate, String todate, String orderby, int limit, String account,  String category) {
        List<GLTXAN> TheList = new ArrayList();

        this.ResetGlobals();

        try {

            if (!appid.isEmpty() && !module.isEmpty()) {

                // The action is spelled "GLGTXAN", unlike the method and model name. Changing it
                // changes the action sent to the server.
                String action = "GLGTXAN";

                StringBuilder URLString = new StringBuilder();
                URLString.append(this.ServerURL);
                URLString.append("GET").append("/").append(appid.toUpperCase()).append("/");
                URLString.append(GLOBAL_SESSION.CUSTOMER_ID).append("/").append(GLOBAL_SESSION.ACCOUNT_COMPANY).append("/").append(GLOBAL_SESSION.ACCOUNT_BRANCH);

                ListMultimap<String, String> PostParams = ArrayListMultimap.create();
                PostParams.put("action", action);

                PostParams.put("fromdate", fromdate);
                PostParams.put("todate", todate);

                // account is sent as "glaccno" here, not as "account" as in the debtor and
                // creditor queries.
                PostParams.put("glaccno", account);

                PostParams.put("category", category);

                PostParams.put("order_by", orderby);
                PostParams.put("max_records", String.valueOf(limit));

                PostParams.put("module", module);
                PostParams.put("usercode", usercode);
                PostParams.put("version", version);

                PostParams = this.AddGlobalParams(PostParams);

                JSONObject JPostResult = this.HttpRequest(URLString.toString(), PostParams);

                if (JPostResult != null) {

                    if (JPostResult.getString("CODE").equalsIgnoreCase("0")) {

                        if (JPostResult.get("RESULT") instanceof JSONArray) {

                            JSONArray JPostResultList = JPostResult.getJSONArray("RESULT");
                            for (int index = 0; index < JPostResultList.length(); index++) {

                                JSONObject oJPostResult = JPostResultList.getJSONObject(index);

                                if (oJPostResult != null) {
                                    TheList.add(JSONObjectConvert.JSON2GLTXAN(oJPostResult));
                                }
                            }
                        }

                    } else {

                        if (!JPostResult.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(JPostResult.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(JPostResult.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }

                    }

                } else {

                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(this.ServerURL).append(")!!</b>").append(this.FailedResultTips);

                }
            } else {

                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");

            }

        } catch (Exception w) {

            w.printStackTrace();

            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(w.getMessage()).append("</b>");

        }

        return TheList;

    }

}
