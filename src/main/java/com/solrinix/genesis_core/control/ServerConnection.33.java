package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSLocation;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdLog;
import com.solrinix.genesis_core.model.WKSStatus;
import com.solrinix.genesis_core.model.WKSVehicles;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the server's GET endpoints. Every public method follows one pattern. It builds a path
 * from the app ID and GLOBAL_SESSION, sends parameters for its action, and converts each RESULT
 * row with JSONObjectConvert. No Exception escapes these methods. On failure they return null or
 * an empty list and leave the details in ErrorMessage.
 */
public class ServerConnection {
    /**
     * Appended to every X-NULL message. Final only fixes the reference, so text added to or
     * cleared from this builder shows up in later messages.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Holds the outcome of the most recent call as HTML text with bold and line-break tags: a CODE
     * line, then a MESSAGE line. An empty builder means no error was recorded.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Base address for all requests. It is read on every call, so changing it affects the next
     * request only.
     */
    public String ServerURL;

    /**
     * Fetches one vehicle by registration number (RefID). Returns null when nothing matched or the
     * request failed.
     */
    public WKSVehicles GetWKSVehicle(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        // ErrorMessage is replaced on every call, so a caller has to read it before sending the
        // next request on this instance.
        ErrorMessage = new StringBuilder();
        WKSVehicles result = null;
        try {
            // A null AppID or CodeMessage throws NullPointerException here and is reported as
            // X-0013, not X-APP. Only empty strings reach the X-APP branch, and an empty
            // CodeMessage takes that branch too.
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                // ServerURL is joined without adding a separator, so it has to end with one. For
                // example, ServerURL "base/" and AppID "wks" give "base/GET/WKS/", followed by
                // customer, company and branch from GLOBAL_SESSION.
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                // ArrayListMultimap keeps insertion order and allows repeated keys. A second put
                // of the same name adds another value instead of replacing the first.
                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "WKSVEHICLES");
                // This single lookup filters by "regno". GetWKSVehicles sends the same action with
                // "keyword" instead.
                RequestParam.put("regno", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                // The request is sent with the map AddGlobalParams returns, so the parameters
                // above must be in place before this call.
                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    // "0" is the only success code, compared case-insensitively. If CODE is
                    // absent, getString throws JSONException, and the catch reports it as X-0013
                    // rather than as a server error.
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        // If CODE is 0 but RESULT is not an array, nothing is parsed and no error
                        // text is written. The caller then sees an empty result with an empty
                        // ErrorMessage. A missing RESULT key throws and is reported as X-0013.
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    // Each row overwrites the previous one, so with several rows
                                    // the last one is returned. An empty array leaves null. If the
                                    // last row converts to null, an earlier match is discarded.
                                    result = JSONObjectConvert.JSON2WKSVEHICLE(object);
                                }
                            }
                        }
                    } else {
                        // A non-zero CODE without a MESSAGE key throws here and ends up as X-0013.
                        // Only an empty MESSAGE gets the fallback text below.
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // This reports the base ServerURL, not the full request path, followed by
                    // whatever FailedResultTips holds at that moment.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // ex.getMessage() can be null, in which case StringBuilder appends the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches vehicles matching RefID as a keyword.
     */
    public List<WKSVehicles> GetWKSVehicles(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        List<WKSVehicles> result = new ArrayList<>();
        // An empty list comes back both for a failed request and for a successful one with no
        // rows. Only ErrorMessage tells them apart.
        ErrorMessage = new StringBuilder();
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "WKSVEHICLES");
                RequestParam.put("keyword", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    WKSVehicles tempResult = JSONObjectConvert.JSON2WKSVEHICLE(object);
                                    // Rows that JSONObjectConvert turns into null are skipped
                                    // rather than added as null entries.
                                    if (tempResult != null)
                                        result.add(tempResult);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches online customers matching RefID as a keyword, using the same ONLINECUST action as
     * GetDEBOnlineCust.
     */
    public List<DEBOnlineCustMst> GetDEBOnlineCustomer(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        List<DEBOnlineCustMst> result = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "ONLINECUST");
                RequestParam.put("keyword", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    DEBOnlineCustMst tempResult = JSONObjectConvert.JSON2DEBONLINECUSTMST(object);
                                    if (tempResult != null)
                                        result.add(tempResult);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches one online customer by account (RefID). Returns null when nothing matched or the
     * request failed.
     */
    public DEBOnlineCustMst GetDEBOnlineCust(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        ErrorMessage = new StringBuilder();
        DEBOnlineCustMst result = null;
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "ONLINECUST");
                // This single lookup filters by "account", where GetDEBOnlineCustomer sends
                // "keyword".
                RequestParam.put("account", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    // As in GetWKSVehicle, the last row wins, and an empty array
                                    // or a last row that converts to null gives null.
                                    result = JSONObjectConvert.JSON2DEBONLINECUSTMST(object);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches order log entries matching RefID as a keyword.
     */
    public List<WKSOrdLog> GetWKSOrderLog(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        List<WKSOrdLog> result = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                // The action value is sent exactly as written. Unlike the other actions it is in
                // mixed case.
                RequestParam.put("action", "WKSOrdLog");
                RequestParam.put("keyword", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    WKSOrdLog tempResult = JSONObjectConvert.JSON2WKSORDLOG(object);
                                    if (tempResult != null)
                                        result.add(tempResult);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches locations matching RefID as a keyword.
     */
    public List<WKSLocation> GetWKSLocation(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        List<WKSLocation> result = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "WKSLOCATION");
                RequestParam.put("keyword", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    WKSLocation tempResult = JSONObjectConvert.JSON2WKSLocation(object);
                                    if (tempResult != null)
                                        result.add(tempResult);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches statuses matching RefID as a keyword.
     */
    public List<WKSStatus> GetWKSStatus(String AppID, String CodeMessage, String Version, String LoginID, String RefID) {
        List<WKSStatus> result = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "WKSSTATUS");
                RequestParam.put("keyword", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    WKSStatus tempResult = JSONObjectConvert.JSON2WKSStatus(object);
                                    if (tempResult != null)
                                        result.add(tempResult);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Fetches notes templates of the given NotesType that match RefID as a keyword.
     */
    public List<WKSNotesTemplates> GetWKSNotesTemp(String AppID, String CodeMessage, String Version, String LoginID, String NotesType, String RefID) {
        List<WKSNotesTemplates> result = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (!AppID.isEmpty() && !CodeMessage.isEmpty()) {
                String ServerUrlTemp = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> RequestParam = ArrayListMultimap.create();
                RequestParam.put("action", "WKSNOTESTEMPLATES");
                // This is the only request that adds a notetype filter alongside the keyword.
                RequestParam.put("notetype", NotesType);
                RequestParam.put("keyword", RefID);
                RequestParam.put("module", CodeMessage);
                RequestParam.put("usercode", LoginID);
                RequestParam.put("version", Version);

                RequestParam = AddGlobalParams(RequestParam);

                JSONObject responseResult = HttpRequest(ServerUrlTemp, RequestParam);
                if (responseResult != null) {
                    if (responseResult.getString("CODE").equalsIgnoreCase("0")) {
                        if (responseResult.get("RESULT") instanceof org.json.JSONArray) {
                            JSONArray shiftsJSON = responseResult.getJSONArray("RESULT");
                            for (int i = 0; i < shiftsJSON.length(); i++) {
                                JSONObject object = shiftsJSON.getJSONObject(i);
                                if (object != null) {
                                    WKSNotesTemplates tempResult = JSONObjectConvert.JSON2WKSNOTESTEMP(object);
                                    if (tempResult != null)
                                        result.add(tempResult);
                                }
                            }
                        }
                    } else {
                        if (!responseResult.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(responseResult.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(responseResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }
}
