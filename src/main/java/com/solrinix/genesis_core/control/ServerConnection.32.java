package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.WKSOrdCheckList;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSOrdParties;
import com.solrinix.genesis_core.model.WKSOrdSuppRepair;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the server's GET endpoints for workshop orders and quotes. Each fetch returns a list
 * and reports failures through ErrorMessage, never by throwing. Every fetch replaces and writes
 * the shared ErrorMessage, so one instance should not run two fetches at once.
 */
public class ServerConnection {
    /**
     * Extra text appended only to the X-NULL message, after the server URL. It is final, so
     * callers fill it in place rather than replace it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Holds HTML fragments (<b>, <br>) for a view that renders HTML. Each fetch assigns a new
     * builder, so a reference taken before a call keeps the old text. Read the field again after
     * each call.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * Used as a raw prefix with "GET/" appended directly, so it must end with a path separator.
     */
    public String ServerURL;

    /**
     * Fetches detail rows for one workshop order. The result is never null. An empty list with an
     * empty ErrorMessage means the call succeeded but returned no usable rows.
     */
    public List<WKSOrdDetl> GetWKSOrderDetails(String appID, String module, String version, String userCode, String wksNo) {
        List<WKSOrdDetl> wksOrdDetlList = new ArrayList<>();
        // A new builder per call, so each call reports only its own error.
        ErrorMessage = new StringBuilder();
        try {
            // A null appID or module throws here. The catch below turns that into an X-0013 error,
            // not an X-APP one.
            if (appID.isEmpty() || module.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return wksOrdDetlList;
            }

            // The app ID is uppercased and the session IDs are read at call time. For example,
            // appID "abc" gives the path ServerURL + "GET/ABC/<customer>/<company>/<branch>".
            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            // The server picks the query from "action". The other keys are its parameters.
            post_paramsMap.put("action", "WKSORDDETL");
            post_paramsMap.put("wksno", wksNo);
            post_paramsMap.put("module", module);
            post_paramsMap.put("usercode", userCode);
            post_paramsMap.put("version", version);

            // A null response is reported as X-NULL below, as distinct from a server-side error
            // code.
            JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

            if (json != null) {
                // Only CODE "0" counts as success, compared case-insensitively. A missing CODE
                // makes getString throw, which ends up as X-0013.
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT is absent, get throws (X-0013). If RESULT is present but not an
                    // array, the list comes back empty with no error text.
                    if (json.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The outer response is not read again, so the variable is reused for
                            // each element. If one element is not an object, getJSONObject throws.
                            // Rows parsed before it stay in the returned list, and ErrorMessage
                            // also holds X-0013.
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSOrdDetl wksorddetl = JSONObjectConvert.JSON2WKSORDDETL(json);
                                // Rows the converter rejects are dropped without any message.
                                if (wksorddetl != null)
                                    wksOrdDetlList.add(wksorddetl);
                            }
                        }
                    }
                } else {
                    // A missing MESSAGE key throws and is reported as X-0013. An empty MESSAGE
                    // falls back to the generic text.
                    if (!json.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                // Names the server URL so the user can see which endpoint failed to answer.
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from JSON access, is logged and turned into X-0013. If
            // the exception has no message, StringBuilder appends the text "null".
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        // On failure this may be empty or may hold rows parsed before the exception.
        return wksOrdDetlList;
    }

    /**
     * Fetches checklist rows for one workshop order and area. Error handling is the same as in
     * GetWKSOrderDetails.
     */
    public List<WKSOrdCheckList> GetWKSJobCheckList(String appID, String module, String version, String userCode, String wksNo, String area) {
        List<WKSOrdCheckList> wksOrdCheckLists = new ArrayList<>();

        ErrorMessage = new StringBuilder();
        try {
            // An if/else is used here instead of an early return. The outcome is the same: an
            // empty list and an X-APP message.
            if (appID.isEmpty() || module.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
                post_paramsMap.put("action", "WKSORDCHECKLIST");
                post_paramsMap.put("wksno", wksNo);
                // The area is sent under the key "code", which is the name the server reads.
                post_paramsMap.put("code", area);
                post_paramsMap.put("module", module);
                post_paramsMap.put("usercode", userCode);
                post_paramsMap.put("version", version);

                JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                json = jsonArray.getJSONObject(i);
                                if (json != null) {
                                    WKSOrdCheckList wksOrdCheckList = JSONObjectConvert.JSON2WKSORDCheckList(json);
                                    if (wksOrdCheckList != null) {
                                        wksOrdCheckLists.add(wksOrdCheckList);
                                    }
                                }
                            }
                        }
                    } else {
                        if (!json.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return wksOrdCheckLists;
    }

    /**
     * Fetches the detail rows of one quote. The result is never null, and failures are reported in
     * ErrorMessage.
     */
    public List< WKSQuoteDetl > GetWKSQuoteDetails( String appID, String module, String version, String userCode, String quoteno ) {
        List<WKSQuoteDetl> quoteDetailList = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            // A null appID or module throws and ends as X-0013, not X-APP.
            if(appID.isEmpty() || module.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return quoteDetailList;
            }

            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            post_paramsMap.put( "action", "WKSQUOTEDETL" );
            // The quote number is sent as "docno", not "quoteno".
            post_paramsMap.put( "docno", quoteno );
            post_paramsMap.put( "module", module );
            post_paramsMap.put( "usercode", userCode );
            post_paramsMap.put( "version", version );

            JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

            if (json != null) {
                if (json.getString("CODE" ).equalsIgnoreCase("0" )) {
                    // If RESULT is present but not an array, the result is an empty list with no
                    // error text.
                    if( json.get( "RESULT" ) instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray("RESULT" );
                        for (int i = 0; i < jsonArray.length(); i++) {
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSQuoteDetl quoteDetail = JSONObjectConvert.JSON2WKSQUOTEDETL(json);
                                if (quoteDetail != null )
                                    quoteDetailList.add(quoteDetail);
                            }
                        }
                    }
                } else {
                    if( !json.getString( "MESSAGE" ).isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE" )).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE" )).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE" )).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(" ).append( ServerURL ).append( ")!!</b>" ).append( FailedResultTips );
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage() ).append("</b>");
        }

        return quoteDetailList;
    }

    /**
     * Searches supplier repairs by keyword. The result is never null, and failures are reported in
     * ErrorMessage.
     */
    public List< WKSOrdSuppRepair > GetWKSOrderSuppRepairs( String appID, String module, String version, String userCode, String keyword ) {
        List<WKSOrdSuppRepair> wksOrdSuppRepairList = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if(appID.isEmpty() || module.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return wksOrdSuppRepairList;
            }

            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            post_paramsMap.put( "action", "WKSORDSUPPREPAIR" );
            post_paramsMap.put( "keyword", keyword );
            post_paramsMap.put( "module", module );
            post_paramsMap.put( "usercode", userCode );
            post_paramsMap.put( "version", version );

            JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

            if (json != null) {
                if (json.getString("CODE" ).equalsIgnoreCase("0" )) {
                    // If RESULT is not an array, the result is an empty list with no error text.
                    if( json.get( "RESULT" ) instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray("RESULT" );
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // One non-object element throws. Earlier rows stay in the list, and
                            // X-0013 is set.
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSOrdSuppRepair wksOrdSuppRepair = JSONObjectConvert.JSON2WKSORDSUPPREPAIR(json);
                                if (wksOrdSuppRepair != null )
                                    wksOrdSuppRepairList.add(wksOrdSuppRepair);
                            }
                        }
                    }
                } else {
                    if( !json.getString( "MESSAGE" ).isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE" )).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE" )).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE" )).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(" ).append( ServerURL ).append( ")!!</b>" ).append( FailedResultTips );
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage() ).append("</b>");
        }

        return wksOrdSuppRepairList;
    }

    /**
     * Searches order parties by keyword. The result is never null, and failures are reported in
     * ErrorMessage.
     */
    public List< WKSOrdParties > GetWKSOrderParties( String appID, String module, String version, String userCode, String keyword ) {
        List<WKSOrdParties> wksOrdPartyList = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (appID.isEmpty() || module.isEmpty()){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return wksOrdPartyList;
            }

            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            post_paramsMap.put( "action", "WKSORDPARTIES" );
            post_paramsMap.put( "keyword", keyword );
            post_paramsMap.put( "module", module );
            post_paramsMap.put( "usercode", userCode );
            post_paramsMap.put( "version", version );

            JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

            if (json != null) {
                if (json.getString("CODE" ).equalsIgnoreCase("0" )) {
                    if( json.get( "RESULT" ) instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray("RESULT" );
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // One non-object element throws. Earlier rows stay in the list, and
                            // X-0013 is set.
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSOrdParties wksOrdParty = JSONObjectConvert.JSON2WKSORDPARTIES(json);
                                if (wksOrdParty != null )
                                    wksOrdPartyList.add(wksOrdParty);
                            }
                        }
                    }
                } else {
                    if( !json.getString( "MESSAGE" ).isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE" )).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE" )).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE" )).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(" ).append( ServerURL ).append( ")!!</b>" ).append( FailedResultTips );
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage() ).append("</b>");
        }

        return wksOrdPartyList;
    }

    /**
     * Searches workshop order headers by keyword. The result is never null, and failures are
     * reported in ErrorMessage.
     */
    public List<WKSOrdHdr> GetWKSOrderHeader(String appID, String module, String version, String userCode, String keyword) {
        List<WKSOrdHdr> wksOrdHdrList = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (appID.isEmpty() || module.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return wksOrdHdrList;
            }

            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            post_paramsMap.put("action", "WKSORDHDR");
            post_paramsMap.put("keyword", keyword);
            post_paramsMap.put("module", module);
            post_paramsMap.put("usercode", userCode);
            post_paramsMap.put("version", version);

            JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

            if (json != null) {
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT is not an array, the result is an empty list with no error text.
                    if (json.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSOrdHdr wksOrdHdr = JSONObjectConvert.JSON2WKSORDHDR(json);
                                if (wksOrdHdr != null)
                                    wksOrdHdrList.add(wksOrdHdr);
                            }
                        }
                    }
                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return wksOrdHdrList;
    }

    /**
     * Searches quote headers by keyword. The result is never null, and failures are reported in
     * ErrorMessage.
     */
    public List< WKSQuoteHdr > GetWKSQuoteHeader( String appID, String module, String version, String userCode, String keyword ) {
        List<WKSQuoteHdr> wksQuoteHdrList = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if( appID.isEmpty() || module.isEmpty() ){
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return wksQuoteHdrList;
            }

            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            post_paramsMap.put( "action", "WKSQUOTEHDR" );
            post_paramsMap.put( "keyword", keyword );
            post_paramsMap.put( "module", module );
            post_paramsMap.put( "usercode", userCode );
            post_paramsMap.put( "version", version );

            JSONObject json = HttpRequest( requestURL, AddGlobalParams( post_paramsMap ) );

            if (json != null) {
                if (json.getString( "CODE" ).equalsIgnoreCase( "0" )) {
                    if( json.get( "RESULT" ) instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray( "RESULT" );
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // One non-object element throws. Earlier rows stay in the list, and
                            // X-0013 is set.
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSQuoteHdr wksQuoteHdr = JSONObjectConvert.JSON2WKSQUOTEHDR(json);
                                if (wksQuoteHdr != null )
                                    wksQuoteHdrList.add( wksQuoteHdr);
                            }
                        }
                    }
                } else {
                    if( !json.getString( "MESSAGE" ).isEmpty()){
                        ErrorMessage.append( "CODE: <b>" ).append( json.getString( "CODE" ) ).append( "</b><br>" );
                        ErrorMessage.append( "MESSAGE: <b>" ).append( json.getString( "MESSAGE" ) ).append( "</b>" );
                    } else {
                        ErrorMessage.append( "CODE: <b>" ).append( json.getString( "CODE" ) ).append( "</b><br>" );
                        ErrorMessage.append( "MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>" );
                    }
                }
            } else {
                ErrorMessage.append( "CODE: <b>X-NULL</b><br>" );
                ErrorMessage.append( "MESSAGE: <b>Sorry, Failed To Get Result From Server(" ).append( ServerURL ).append( ")!!</b>" ).append( FailedResultTips );
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append( "CODE: <b>X-0013</b><br>" );
            ErrorMessage.append( "MESSAGE: <b>" ).append( e.getMessage() ).append( "</b>" );
        }

        return wksQuoteHdrList;
    }

    /**
     * Fetches diary entries for one workshop order, narrowed by phone. The result is never null,
     * and failures are reported in ErrorMessage.
     */
    public List<WKSOrdDiary> GetWKSOrderDiary(String appID, String module, String version, String userCode, String wksNo, String phone) {
        List<WKSOrdDiary> wksDiaryDetailList = new ArrayList<>();
        ErrorMessage = new StringBuilder();
        try {
            if (appID.isEmpty() || module.isEmpty()) {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
                return wksDiaryDetailList;
            }

            String requestURL = ServerURL + "GET/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

            ListMultimap<String, String> post_paramsMap = ArrayListMultimap.create();
            post_paramsMap.put("action", "WKSORDDIARY");
            post_paramsMap.put("wksno", wksNo);
            // The phone is sent under the key "keyword", which is the name the server reads.
            post_paramsMap.put("keyword", phone);
            post_paramsMap.put("module", module);
            post_paramsMap.put("usercode", userCode);
            post_paramsMap.put("version", version);

            JSONObject json = HttpRequest(requestURL, AddGlobalParams(post_paramsMap));

            if (json != null) {
                if (json.getString("CODE").equalsIgnoreCase("0")) {
                    // If RESULT is not an array, the result is an empty list with no error text.
                    if (json.get("RESULT") instanceof JSONArray) {
                        JSONArray jsonArray = json.getJSONArray("RESULT");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // One non-object element throws. Earlier rows stay in the list, and
                            // X-0013 is set.
                            json = jsonArray.getJSONObject(i);
                            if (json != null) {
                                WKSOrdDiary wksDiaryDetail = JSONObjectConvert.JSON2WKSORDDIARY(json);
                                if (wksDiaryDetail != null) {
                                    wksDiaryDetailList.add(wksDiaryDetail);
                                }
                            }
                        }
                    }
                } else {
                    if (!json.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                }
            } else {
                ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
            }
        } catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return wksDiaryDetailList;
    }
}
