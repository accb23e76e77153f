package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.SVMJobHeader;
import com.solrinix.genesis_core.model.SVMTIMESHEETCATS;
import com.solrinix.genesis_core.model.SVMTechMaster;
import com.solrinix.genesis_core.model.SVMTimeSheet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds requests to the cloud web service and maps the replies into model objects. Failures from
 * the list requests accumulate in the shared ErrorMessage, so overlapping calls on one instance
 * would mix their error text.
 */
public class ServerConnection
{
    /**
     * Appended as it stands after the X-NULL message in every list request, outside the closing
     * bold tag. The reference is final, but callers can still change its contents.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Used as a raw prefix: "GET" or "PUT" is appended directly, so the value needs its own
     * trailing separator. With ServerURL "base/", appID "svm", customer 7, company "A" and branch
     * "B", the GET target is "base/GET/SVM/7/A/B". A null value becomes the text "null" in the
     * target.
     */
    public String ServerURL;
    /**
     * The list requests append one CODE/MESSAGE pair per failure, as HTML. Code "E12" with message
     * "bad" gives "CODE: <b>E12</b><br>MESSAGE: <b>bad</b>". Whatever displays this must render
     * the markup, or the tags show as text. saveVIPMember reports through its return value and
     * never writes here.
     */
    public  StringBuilder ErrorMessage = new StringBuilder();

    //region VIP Member Related
    /**
     * This function will save vip member to Cloud via Web Service Interface.
     * Note: User should check return Parameter to decide if vip member had been saved,
     * this function will return a sparsearray with three members, each identified by an index:
     * <ul>
     *     <li><b>0</b> ==> result code</li>
     *     <li><b>1</b> ==> result message</li>
     *     <li><b>2</b> ==> vip number</li>
     * </ul>
     * @param appID App_ID identify the application(where request from)
     * @param module Can be identified remote application module
     * @param params all parameters should parsed to web service, note, global parameters will not be listed here
     * @param usercode Friendly identify for certain common user
     * @param version Friendly identify for a common user which application version
     * @return result code, result message and vip number
     */
    public SparseArray<String> saveVIPMember(String appID, String module,
                                             HashMap<String, String> params, String usercode, String version)
    {
        // Index 0 holds the result code, 1 the message and 2 the VIP number. Every path sets all
        // three before returning, and index 2 stays "" unless CODE is "0".
        SparseArray<String> res = new SparseArray<>();

        //region init sparse array result
        res.put(0, "X-000");
        // Placeholder values; each later branch sets all three indexes again.
        res.put(1, "Failed To Connect");
        res.put(2, "");
        //endregion

        //region all others default
        ResetGlobals();
        //endregion

        //region try to update vip member information
        try
        {
            // Only appID is checked here; module is not. A null appID throws and is returned as
            // X-0013.
            if (!appID.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "PUT" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                // The keys sent to the server differ from the keys read from params, for example
                // "BRCATEGORY" is sent as "branchcategory". Renaming either side changes a
                // different contract.
                _params.put("action",         "SAVE_VIPMEMBER");
                _params.put("idnum",          Utils.Map_String(params, "ID"));
                _params.put("cellphone",      Utils.Map_String(params, "CELLPHONE"));
                _params.put("email",          Utils.Map_String(params, "EMAIL"));
                _params.put("postcode",       Utils.Map_String(params, "POSTCODE"));
                _params.put("address1",       Utils.Map_String(params, "ADDRESS1"));
                _params.put("address2",       Utils.Map_String(params, "ADDRESS2"));
                _params.put("address3",       Utils.Map_String(params, "ADDRESS3"));
                _params.put("address4",       Utils.Map_String(params, "ADDRESS4"));
                _params.put("name",           Utils.Map_String(params, "NAME"));
                _params.put("branchcategory", Utils.Map_String(params, "BRCATEGORY"));
                _params.put("vip_branch",     Utils.Map_String(params, "BRANCH"));
                _params.put("vip_co",         Utils.Map_String(params, "CO"));
                _params.put("area",           Utils.Map_String(params, "AREA"));
                _params.put("suburb",         Utils.Map_String(params, "SUBURB"));
                _params.put("category",       Utils.Map_String(params, "CATEGORY"));
                _params.put("title",          Utils.Map_String(params, "TITLE"));
                _params.put("gender",         Utils.Map_String(params, "GENDER"));
                _params.put("dob",            Utils.Map_String(params, "DOB"));
                _params.put("vipnum",         Utils.Map_String(params, "VIPNUM"));
                _params.put("vipcard",        Utils.Map_String(params, "VIPCARD"));
                //endregion

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                // ArrayListMultimap accepts null values, so a null module, usercode or version is
                // handed on to AddGlobalParams rather than failing here.
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                // A null reply gives X-NULL, and this message does not include ServerURL or
                // FailedResultTips.
                if (response != null)
                {
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        res.put(0,      Utils.JSON_String(response, "CODE"));
                        res.put(1,      Utils.JSON_String(response, "MESSAGE"));
                        res.put(2,      Utils.JSON_String(response, "VIPNUM"));
                    }
                    else
                    {
                        // getString throws when MESSAGE is absent, so an error reply without
                        // MESSAGE ends as X-0013 instead of taking the fallback below. Only an
                        // empty MESSAGE reaches the fallback, here and in each list request.
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            res.put(0,      Utils.JSON_String(response, "CODE"));
                            res.put(1,      Utils.JSON_String(response, "MESSAGE"));
                            res.put(2,      "");
                        }
                        else
                        {
                            res.put(0,      Utils.JSON_String(response, "CODE"));
                            res.put(1,      "[CLOUD] Failed To Get Message!!");
                            res.put(2,      "");
                        }
                    }
                }
                else
                {
                    res.put(0,      "X-NULL");
                    res.put(1,      "Sorry, Failed To Get Result From Cloud!!");
                    res.put(2,      "");
                }
                //endregion
            }
            else
            {
                res.put(0, "X-APP");
                res.put(1, "Sorry, AppID is Missing!!");
                res.put(2, "");
            }
        }
        catch (Exception ex)
        {
            // ex.getMessage() may be null, so index 1 can hold null on this path.
            res.put(0, "X-0013");
            res.put(1, ex.getMessage());
            res.put(2, "");
        }
        //endregion

        return res;
    }
    //endregion

    //region timesheet categories
    public List<SVMTIMESHEETCATS> GetTimeSheetCats(String appID, String module,
                                                   String version, String usercode, String LOB,
                                                   String keyword, int page, int pagemax, boolean pagination)
    {
        // Returns an empty list both when nothing matches and on any failure. Callers can tell the
        // two apart only through ErrorMessage.
        List<SVMTIMESHEETCATS> SVMTIMESHEETCATSList = new ArrayList<>();
        // Runs before appID and module are checked, so it also runs for requests that are refused.
        ResetGlobals();

        try
        {
            // Both appID and module must be non-empty, yet the X-APP message names only the
            // App-ID. A null appID or module throws here and is reported as X-0013.
            if (!appID.isEmpty() && !module.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "GET" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                //action
                _params.put("action", "SVMTIMESHEETCATS");
                //endregion

                //region common parameters
                _params.put("page", String.valueOf(page));
                _params.put("pagemax", String.valueOf(pagemax));
                // page and pagemax go out as decimal strings with no range check, and pagination
                // as "Y" or "N". Page 2 with pagemax 20 is sent as "2" and "20".
                _params.put("pagination", pagination ? "Y" : "N");
                //endregion

                _params.put("lob",            LOB);
                _params.put("keyword",        keyword);

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                if (response != null)
                {
                    // Only a CODE exactly equal to "0" counts as success, so "00" or " 0" take the
                    // error branch. getString throws when CODE is absent, which lands in the catch
                    // as X-0013.
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //CODE: 0
                        JSONObject rs_obj;
                        // response.get throws when RESULT is absent, so a CODE "0" reply without
                        // RESULT ends as X-0013 and SetGlobals is skipped. When RESULT is present
                        // but is not an array, the list comes back empty and nothing is added to
                        // ErrorMessage.
                        if (response.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray responseList = response.getJSONArray("RESULT");
                            for (int pos = 0; pos < responseList.length(); pos++)
                            {
                                // getJSONObject throws for an element that is not an object. The
                                // catch then records X-0013, but the items already added are still
                                // returned, so a failure can come with a partial list.
                                rs_obj = responseList.getJSONObject(pos);
                                if (rs_obj != null)
                                {
                                    // Rows the converter turns into null are dropped without any
                                    // entry in ErrorMessage.
                                    SVMTIMESHEETCATS tmpObj = JSONObjectConvert.JSON2SVMTIMESHEETCAT(rs_obj);
                                    if (tmpObj != null)
                                    {
                                        SVMTIMESHEETCATSList.add(tmpObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //CODE: Other
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            //got error reponsed
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append(response.getString("MESSAGE"))
                                    .append("</b>");
                        }
                        else
                        {
                            //no error reponse received
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append("[CLOUD] Failed To Get Message!!")
                                    .append("</b>");
                        }
                    }

                    // Runs for every non-null reply, whether CODE is "0" or not. It does not run
                    // when the reply is null or when an exception was thrown earlier.
                    SetGlobals(response);
                }
                else
                {
                    // The null-reply message is the only one that names ServerURL and adds
                    // FailedResultTips, showing which server gave no reply.
                    ErrorMessage.append("CODE")
                            .append(": <b>")
                            .append("X-NULL")
                            .append("</b><br>");

                    ErrorMessage.append("MESSAGE")
                            .append(": <b>")
                            .append("Sorry, Failed To Get Result From Server")
                            .append("(").append(ServerURL).append(")")
                            .append("!!</b>")
                            .append(FailedResultTips);

                }
                //endregion
            }
            else
            {
                ErrorMessage.append("CODE")
                        .append(": <b>")
                        .append("X-APP")
                        .append("</b><br>");

                ErrorMessage.append("MESSAGE")
                        .append(": <b>")
                        .append("Sorry, App-ID is Missing!!")
                        .append("</b>");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // ex.getMessage() can be null, and StringBuilder appends that as the text "null".
            ErrorMessage.append("CODE")
                    .append(": <b>")
                    .append("X-0013")
                    .append("</b><br>");

            ErrorMessage.append("MESSAGE")
                    .append(": <b>")
                    .append(ex.getMessage())
                    .append("</b>");
        }

        return SVMTIMESHEETCATSList;
    }
    //endregion

    //region timesheet
    public List<SVMTimeSheet> GetTimeSheet(String appID, String module,
                                           String version, String usercode, String techCode,
                                           String keyword, String status, String sortby,
                                           int page, int pagemax, boolean pagination)
    {
        // Same flow as GetTimeSheetCats. techcode is sent only when non-empty, while status,
        // sortby and keyword are always sent. A null techCode throws and is reported as X-0013.
        List<SVMTimeSheet> SVMTIMESHEETList = new ArrayList<>();
        ResetGlobals();

        try
        {
            if (!appID.isEmpty() && !module.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "GET" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                //action
                _params.put("action", "SVMTIMESHEETS");
                //endregion

                //region common parameters
                _params.put("page", String.valueOf(page));
                _params.put("pagemax", String.valueOf(pagemax));
                _params.put("pagination", pagination ? "Y" : "N");
                //endregion

                //region other parameters
                if (!techCode.isEmpty())
                {
                    _params.put("techcode",       techCode);
                }
                _params.put("status",         status);
                _params.put("sortby",         sortby);
                _params.put("keyword",        keyword);
                //endregion

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                if (response != null)
                {
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //CODE: 0
                        JSONObject rs_obj;
                        if (response.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray responseList = response.getJSONArray("RESULT");
                            for (int pos = 0; pos < responseList.length(); pos++)
                            {
                                rs_obj = responseList.getJSONObject(pos);
                                if (rs_obj != null)
                                {
                                    SVMTimeSheet tmpObj = JSONObjectConvert.JSON2SVMTIMESHEET(rs_obj);
                                    if (tmpObj != null)
                                    {
                                        SVMTIMESHEETList.add(tmpObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //CODE: Other
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            //got error reponsed
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE").append(": <b>")
                                    .append(response.getString("MESSAGE"))
                                    .append("</b>");

                        }
                        else
                        {
                            //no error reponse received
                            ErrorMessage.append("CODE").append(": <b>").
                                    append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE").append(": <b>")
                                    .append("[CLOUD] Failed To Get Message!!")
                                    .append("</b>");
                        }
                    }

                    SetGlobals(response);
                }
                else
                {
                    ErrorMessage.append("CODE")
                            .append(": <b>")
                            .append("X-NULL")
                            .append("</b><br>");

                    ErrorMessage.append("MESSAGE")
                            .append(": <b>")
                            .append("Sorry, Failed To Get Result From Server")
                            .append("(").append(ServerURL).append(")")
                            .append("!!</b>")
                            .append(FailedResultTips);
                }
                //endregion
            }
            else
            {
                ErrorMessage.append("CODE")
                        .append(": <b>")
                        .append("X-APP")
                        .append("</b><br>");
                ErrorMessage.append("MESSAGE")
                        .append(": <b>")
                        .append("Sorry, App-ID is Missing!!")
                        .append("</b>");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE")
                    .append(": <b>")
                    .append("X-0013")
                    .append("</b><br>");
            ErrorMessage.append("MESSAGE")
                    .append(": <b>")
                    .append(ex.getMessage())
                    .append("</b>");
        }

        return SVMTIMESHEETList;
    }
    //endregion

    //region LOB About Range Request
    public List<ComboItem> GetSVMLOB(String appID, String module, String version,
                                     String usercode, String keyword, int page, int pagemax,
                                     boolean pagination)
    {
        // Same flow as GetTimeSheetCats, but rows come back as ComboItem. keyword is always sent,
        // even when empty.
        List<ComboItem> SVMLOBList = new ArrayList<>();
        ResetGlobals();

        try
        {
            if (!appID.isEmpty() && !module.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "GET" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                //action
                _params.put("action", "SVMLOB");
                //endregion

                //region other parameters
                _params.put("keyword",        keyword);
                //endregion

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region common parameters
                _params.put("page", String.valueOf(page));
                _params.put("pagemax", String.valueOf(pagemax));
                _params.put("pagination", pagination ? "Y" : "N");
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                if (response != null)
                {
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //CODE: 0
                        JSONObject rs_obj;
                        if (response.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray responseList = response.getJSONArray("RESULT");
                            for (int pos = 0; pos < responseList.length(); pos++)
                            {
                                rs_obj = responseList.getJSONObject(pos);
                                if (rs_obj != null)
                                {
                                    ComboItem tmpObj = JSONObjectConvert.JSON2SVMLOB(rs_obj);
                                    if (tmpObj != null)
                                    {
                                        SVMLOBList.add(tmpObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //CODE: Other
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            //got error reponsed
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");
                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append(response.getString("MESSAGE"))
                                    .append("</b>");
                        }
                        else
                        {
                            //no error reponse received
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");
                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append("[CLOUD] Failed To Get Message!!")
                                    .append("</b>");
                        }
                    }

                    SetGlobals(response);
                }
                else
                {
                    ErrorMessage.append("CODE")
                            .append(": <b>")
                            .append("X-NULL")
                            .append("</b><br>");
                    ErrorMessage.append("MESSAGE")
                            .append(": <b>")
                            .append("Sorry, Failed To Get Result From Server")
                            .append("(").append(ServerURL).append(")")
                            .append("!!</b>")
                            .append(FailedResultTips);
                }
                //endregion
            }
            else
            {
                ErrorMessage.append("CODE")
                        .append(": <b>")
                        .append("X-APP")
                        .append("</b><br>");
                ErrorMessage.append("MESSAGE")
                        .append(": <b>")
                        .append("Sorry, App-ID is Missing!!")
                        .append("</b>");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE")
                    .append(": <b>")
                    .append("X-0013")
                    .append("</b><br>");
            ErrorMessage.append("MESSAGE")
                    .append(": <b>")
                    .append(ex.getMessage())
                    .append("</b>");
        }

        return SVMLOBList;
    }
    //endregion

    //region TIMESHEET ABOUT RANGE REQUEST
    public List<SVMTimeSheet> GetTimeSheetByDebtor(String appID, String module,
                                                   String version, String usercode, String account,
                                                   String status, String sortby, int page, int pagemax,
                                                   boolean pagination)
    {
        // Uses the same "SVMTIMESHEETS" action as GetTimeSheet, but filters by account and sends
        // no techcode or keyword.
        List<SVMTimeSheet> SVMTIMESHEETList = new ArrayList<>();
        ResetGlobals();

        try
        {
            if (!appID.isEmpty() && !module.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "GET" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                //action
                _params.put("action", "SVMTIMESHEETS");
                //endregion

                //region common parameters
                _params.put("page", String.valueOf(page));
                _params.put("pagemax", String.valueOf(pagemax));
                _params.put("pagination", pagination ? "Y" : "N");
                //endregion

                //region other parameters
                _params.put("account",        account);
                _params.put("sortby",         sortby);
                _params.put("status",         status);
                //endregion

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                if (response != null)
                {
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //CODE: 0
                        JSONObject rs_obj;
                        if (response.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray responseList = response.getJSONArray("RESULT");
                            for (int pos = 0; pos < responseList.length(); pos++)
                            {
                                rs_obj = responseList.getJSONObject(pos);
                                if (rs_obj != null)
                                {
                                    SVMTimeSheet tmpObj = JSONObjectConvert.JSON2SVMTIMESHEET(rs_obj);
                                    if (tmpObj != null)
                                    {
                                        SVMTIMESHEETList.add(tmpObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //CODE: Other
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            //got error reponsed
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append(response.getString("MESSAGE"))
                                    .append("</b>");
                        }
                        else
                        {
                            //no error reponse received
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append("[CLOUD] Failed To Get Message!!")
                                    .append("</b>");
                        }
                    }

                    SetGlobals(response);
                }
                else
                {
                    ErrorMessage.append("CODE")
                            .append(": <b>")
                            .append("X-NULL")
                            .append("</b><br>");
                    ErrorMessage.append("MESSAGE")
                            .append(": <b>")
                            .append("Sorry, Failed To Get Result From Server")
                            .append("(").append(ServerURL).append(")")
                            .append("!!</b>")
                            .append(FailedResultTips);
                }
                //endregion
            }
            else
            {
                ErrorMessage.append("CODE")
                        .append(": <b>")
                        .append("X-APP")
                        .append("</b><br>");
                ErrorMessage.append("MESSAGE")
                        .append(": <b>")
                        .append("Sorry, App-ID is Missing!!")
                        .append("</b>");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE").append(": <b>")
                    .append("X-0013")
                    .append("</b><br>");
            ErrorMessage.append("MESSAGE").append(": <b>")
                    .append(ex.getMessage())
                    .append("</b>");
        }

        return SVMTIMESHEETList;
    }

    //TECHNICAL-LIST ABOUT RANGE REQUEST
    public List<SVMTechMaster> GetTechnicians(String appID, String module,
                                              String version, String usercode, String keyword,
                                              int page, int pagemax, boolean pagination)
    {
        // Same request flow as the other list methods, plus the local technician table. keyword is
        // sent only when non-empty, and a null keyword throws after the table has already been
        // cleared.
        List<SVMTechMaster> SVMTECHMSTRList = new ArrayList<>();
        ResetGlobals();

        try
        {
            // The local technician table is cleared before appID is checked and before any request
            // is made. It is therefore left empty when appID or module is missing, when the reply
            // is null, or when an exception is thrown later. It is written again further down only
            // once a non-null reply arrives. That write happens even when CODE is not "0", and
            // then it receives an empty list.
            GLOBAL_SESSION.myDB.clearSVMTechMaster();

            if (!appID.isEmpty() && !module.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "GET" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                //action
                _params.put("action", "SVMTECH");
                //endregion

                if (!keyword.isEmpty())
                {
                    _params.put("keyword",    keyword);
                }

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region common parameters
                _params.put("page", String.valueOf(page));
                _params.put("pagemax", String.valueOf(pagemax));
                _params.put("pagination", pagination ? "Y" : "N");
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                if (response != null)
                {
                    // A non-zero CODE still reaches the local table write below, which then stores
                    // an empty list.
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //CODE: 0
                        JSONObject rs_obj;
                        if (response.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray responseList = response.getJSONArray("RESULT");
                            for (int pos = 0; pos < responseList.length(); pos++)
                            {
                                rs_obj = responseList.getJSONObject(pos);
                                if (rs_obj != null)
                                {
                                    SVMTechMaster tmpObj = JSONObjectConvert.JSON2SVMTECHMSTER(rs_obj);
                                    if (tmpObj != null)
                                    {
                                        SVMTECHMSTRList.add(tmpObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //CODE: Other
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            //got error reponsed
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append(response.getString("MESSAGE"))
                                    .append("</b>");
                        }
                        else
                        {
                            //no error reponse received
                            ErrorMessage.append("CODE")
                                    .append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE")
                                    .append(": <b>")
                                    .append("[CLOUD] Failed To Get Message!!")
                                    .append("</b>");
                        }
                    }

                    //region load records to local database
                    GLOBAL_SESSION.myDB.createSVMTechMaster(SVMTECHMSTRList);
                    //endregion

                    SetGlobals(response);
                }
                else
                {
                    ErrorMessage.append("CODE")
                            .append(": <b>")
                            .append("X-NULL")
                            .append("</b><br>");

                    ErrorMessage.append("MESSAGE")
                            .append(": <b>")
                            .append("Sorry, Failed To Get Result From Server")
                            .append("(").append(ServerURL).append(")")
                            .append("!!</b>")
                            .append(FailedResultTips);
                }
                //endregion
            }
            else
            {
                ErrorMessage.append("CODE")
                        .append(": <b>")
                        .append("X-APP")
                        .append("</b><br>");

                ErrorMessage.append("MESSAGE")
                        .append(": <b>")
                        .append("Sorry, App-ID is Missing!!")
                        .append("</b>");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE")
                    .append(": <b>")
                    .append("X-0013")
                    .append("</b><br>");

            ErrorMessage.append("MESSAGE")
                    .append(": <b>")
                    .append(ex.getMessage())
                    .append("</b>");
        }

        return SVMTECHMSTRList;
    }
    //endregion

    //HEADER ABOUT RANGE REQUEST
    public List<SVMJobHeader> GetSVMJobHeaders(String appID, String module,
                                               String version, String usercode, String techCode,
                                               String[] status, String sortby, int page, int pagemax,
                                               boolean pagination)
    {
        // status must not be null. techcode and sortby are always sent, even when empty.
        List<SVMJobHeader> SVMHEADERList = new ArrayList<>();
        ResetGlobals();

        try
        {
            if (!appID.isEmpty() && !module.isEmpty())
            {
                //region target url, post params in this function, then global parameters shuold be added after all
                String target_url = ServerURL + "GET" + "/"
                        +appID.toUpperCase() + "/"
                        +GLOBAL_SESSION.CUSTOMER_ID + "/"
                        +GLOBAL_SESSION.ACCOUNT_COMPANY + "/"
                        +GLOBAL_SESSION.ACCOUNT_BRANCH;
                //endregion

                //region build parameters
                ListMultimap<String, String> _params = ArrayListMultimap.create();
                //action
                _params.put("action", "SVMHEADER");
                //endregion

                _params.put("techcode", techCode);
                _params.put("sortby",   sortby);
                //note this is a array-POST
                for (String sts: status)
                {
                    // "status[]" is put once per entry, and ListMultimap keeps every value in its
                    // order. So {"OPEN", "HOLD"} yields two "status[]" entries, OPEN first. An
                    // empty array sends no status at all. A null array throws inside the try and
                    // is reported as X-0013.
                    _params.put("status[]",   sts);
                }

                //region other parameters, those are not common parameters
                _params.put("module",         module);
                _params.put("usercode",       usercode);
                _params.put("version",        version);
                //endregion

                //region common parameters
                _params.put("page", String.valueOf(page));
                _params.put("pagemax", String.valueOf(pagemax));
                _params.put("pagination", pagination ? "Y" : "N");
                //endregion

                //region call http request
                JSONObject response = HttpRequest(target_url, AddGlobalParams(_params));
                if (response != null)
                {
                    if (response.getString("CODE").equalsIgnoreCase("0"))
                    {
                        //CODE: 0
                        JSONObject rs_obj;
                        if (response.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray responseList = response.getJSONArray("RESULT");
                            for (int pos = 0; pos < responseList.length(); pos++)
                            {
                                rs_obj = responseList.getJSONObject(pos);
                                if (rs_obj != null)
                                {
                                    SVMJobHeader tmpObj = JSONObjectConvert.JSON2SVMHEADER(rs_obj);
                                    if (tmpObj != null)
                                    {
                                        SVMHEADERList.add(tmpObj);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        //CODE: Other
                        if (!response.getString("MESSAGE").isEmpty())
                        {
                            //got error reponsed
                            ErrorMessage.append("CODE").append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE").append(": <b>")
                                    .append(response.getString("MESSAGE"))
                                    .append("</b>");
                        }
                        else
                        {
                            //no error reponse received
                            ErrorMessage.append("CODE").append(": <b>")
                                    .append(response.getString("CODE"))
                                    .append("</b><br>");

                            ErrorMessage.append("MESSAGE").append(": <b>")
                                    .append("[CLOUD] Failed To Get Message!!")
                                    .append("</b>");
                        }
                    }

                    SetGlobals(response);
                }
                else
                {
                    ErrorMessage.append("CODE").append(": <b>")
                            .append("X-NULL")
                            .append("</b><br>");
                    ErrorMessage.append("MESSAGE").append(": <b>")
                            .append("Sorry, Failed To Get Result From Server")
                            .append("(").append(ServerURL).append(")")
                            .append("!!</b>")
                            .append(FailedResultTips);
                }
                //endregion
            }
            else
            {
                ErrorMessage.append("CODE").append(": <b>")
                        .append("X-APP")
                        .append("</b><br>");
                ErrorMessage.append("MESSAGE").append(": <b>")
                        .append("Sorry, App-ID is Missing!!")
                        .append("</b>");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE").append(": <b>")
                    .append("X-0013")
                    .append("</b><br>");
            ErrorMessage.append("MESSAGE").append(": <b>")
                    .append(ex.getMessage())
                    .append("</b>");
        }

        return SVMHEADERList;
    }
    //endregion

}
