package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.CRDMASTER;
import com.solrinix.genesis_core.model.DEBContact;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.model.SysCompany;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each call reports failure by appending an HTML fragment of the form "CODE: <b>..</b><br>MESSAGE:
 * <b>..</b>" to ErrorMessage instead of throwing. List methods then return an empty or partly
 * filled list and single-record methods return null, so callers must read ErrorMessage to tell
 * "nothing found" from "failed". ErrorMessage and FailedResultTips are shared by every call on one
 * instance.
 */
public class ServerConnection {
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    /**
     * Searches debtors for the session's customer, company and branch, one page at a time when
     * Pagination is true. Returns an empty list on any failure.
     */
    public List<DEBMaster> SearchDebtors(String AppID, String Module, String UserCode, String Version,
                                   String Filter, String Keyword, String Rep, boolean isDelRep,
                                   int Page, int PageMax, boolean Pagination)
    {
        List<DEBMaster> Results = new ArrayList<>();
        ResetGlobals();
        try {
            // A null AppID or Module throws on isEmpty and is reported as X-0013, not X-APP. X-APP
            // covers only empty strings.
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                // The route comes from the session. For example, AppID "gen" with customer "C1",
                // company "01" and branch "HQ" gives "GET/GEN/C1/01/HQ". It is appended to
                // ServerURL with no separator, so ServerURL has to end with "/".
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                // A ListMultimap keeps every value put under a key in insertion order, so a key
                // put twice holds both values rather than the later one replacing the first.
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "DEBTORS");
                Params.put("filter", Filter);
                Params.put("keyword", Keyword);
                // When isDelRep is true the rep key is still sent, but with an empty value instead
                // of Rep.
                Params.put("rep", isDelRep ? "" : Rep);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                // Paging values go out as decimal text, so Page 2 and PageMax 50 become "2" and
                // "50". Pagination maps to "Y" or "N".
                Params.put("page", String.valueOf(Page));
                Params.put("pagemax", String.valueOf(PageMax));
                Params.put("pagination", Pagination ? "Y" : "N");
                // Params is reassigned because the multimap returned by AddGlobalParams is the one
                // handed to HttpRequest.
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    // Only a CODE of "0" is success. getString throws when CODE is absent, so such
                    // a reply is reported as X-0013 rather than as a server error.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    // getJSONObject throws when an element is not an object. The
                                    // catch below then returns the debtors already added together
                                    // with an X-0013 message, so a partial list can come back
                                    // alongside an error.
                                    JSONObject theDebtor = arrGroups.getJSONObject(i);
                                    if (theDebtor != null) {
                                        Results.add(JSONObjectConvert.JSON2DEBTOR(theDebtor));
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // SetGlobals runs for both a success reply and a server error reply, but not
                    // when HttpRequest returned null or an exception was thrown.
                    SetGlobals(result);
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // FailedResultTips is appended after the server URL. The field is final, so
                    // its text is changed on this same builder and never by swapping the object.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            // The stack trace is printed before the message is built, so the trace is still logged
            // even when getMessage is null.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // An exception without a message appends the text "null" here, because
            // StringBuilder.append writes "null" for a null String.
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }

    /**
     * Lists the contacts of one debtor account, narrowed by Status, Filter and Keyword. Errors are
     * handled as in SearchDebtors.
     */
    public List<DEBContact> SearchDebtorContacts(String AppID, String Module, String UserCode, String Version,
                                                 String Debtor, String Status,
                                                 String Filter, String Keyword, int Page, int PageMax, boolean Pagination)
    {
        List<DEBContact> Results = new ArrayList<>();
        ResetGlobals();
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "DEBCONTACTS");
                Params.put("page", String.valueOf(Page));
                Params.put("pagemax", String.valueOf(PageMax));
                Params.put("pagination", Pagination ? "Y" : "N");
                Params.put("account", Debtor);
                Params.put("status", Status);
                Params.put("filter", Filter);
                Params.put("keyword", Keyword);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    // A non-object element throws here, so the contacts read
                                    // before it are returned together with an X-0013 message.
                                    JSONObject theDebtorContacts = arrGroups.getJSONObject(i);
                                    if (theDebtorContacts != null) {
                                        Results.add(JSONObjectConvert.JSON2DEBCONTACTS(theDebtorContacts));
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(result);
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }

    /**
     * Fetches the creditor linked to one debtor. Unlike the searches, it does not pass the reply
     * to SetGlobals. Returns null on any failure or when RESULT is empty.
     */
    public CRDMASTER GetCreditor(String AppID, String Module, String UserCode, String Version, String Debtor)
    {
        ResetGlobals();
        // Creditor stays null unless a RESULT entry is parsed, and that null is what callers see
        // on every failure path.
        CRDMASTER Creditor = null;
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "CREDITOR");
                Params.put("debtor", Debtor);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    JSONObject theCreditors = arrGroups.getJSONObject(i);
                                    if (theCreditors != null) {
                                        // If RESULT holds several entries, each one overwrites
                                        // Creditor, so the last non-null one is returned.
                                        Creditor = JSONObjectConvert.JSON2CREDITOR(theCreditors);
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Creditor;
    }

    /**
     * Searches creditors with the same paging and error handling as SearchDebtors, but without a
     * rep filter.
     */
    public List<CRDMASTER> SearchCreditors(String AppID, String Module, String UserCode, String Version,
                                           String Filter, String Keyword, int Page, int PageMax, boolean Pagination)
    {
        List<CRDMASTER> Results = new ArrayList<>();
        ResetGlobals();
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "CREDITORS");
                Params.put("page", String.valueOf(Page));
                Params.put("pagemax", String.valueOf(PageMax));
                Params.put("pagination", Pagination ? "Y" : "N");
                Params.put("filter", Filter);
                Params.put("keyword", Keyword);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    JSONObject theCreditors = arrGroups.getJSONObject(i);
                                    if (theCreditors != null) {
                                        Results.add(JSONObjectConvert.JSON2CREDITOR(theCreditors));
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    SetGlobals(result);
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }

    /**
     * Lists branches for the session's company without a keyword. This call does not pass the
     * reply to SetGlobals.
     */
    public List<SysBranch> GetBranches(String AppID, String Module, String UserCode, String Version,
                                       int Page, int PageMax, boolean Pagination)
    {
        List<SysBranch> Results = new ArrayList<>();
        ResetGlobals();
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                                GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "BRANCHES");
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params.put("page", String.valueOf(Page));
                Params.put("pagemax", String.valueOf(PageMax));
                Params.put("pagination", Pagination ? "Y" : "N");
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    JSONObject theBranches = arrGroups.getJSONObject(i);
                                    if (theBranches != null) {
                                        Results.add(JSONObjectConvert.JSON2BRANCH(theBranches));
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }

    /**
     * Same as the overload above, with a keyword added to the BRANCHES request.
     */
    public List<SysBranch> GetBranches(String AppID, String Module, String UserCode, String Version,
                                       String Keyword, int Page, int PageMax, boolean Pagination)
    {
        List<SysBranch> Results = new ArrayList<>();
        ResetGlobals();
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                            GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "BRANCHES");
                Params.put("keyword", Keyword);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params.put("page", String.valueOf(Page));
                Params.put("pagemax", String.valueOf(PageMax));
                Params.put("pagination", Pagination ? "Y" : "N");
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    JSONObject theBranches = arrGroups.getJSONObject(i);
                                    if (theBranches != null) {
                                        Results.add(JSONObjectConvert.JSON2BRANCH(theBranches));
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Results;
    }

    /**
     * Fetches one branch through the BRANCHES action narrowed by branch_code, storing what it
     * reads in the local database. Returns null on failure or when nothing is returned.
     */
    public SysBranch GetBranch(String AppID, String Module, String UserCode, String Version,
                               String BranchCode)
    {
        ResetGlobals();
        SysBranch Branch = null;
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                // The single-branch lookup shares the BRANCHES action with the list calls and
                // differs only by the branch_code key.
                Params.put("action", "BRANCHES");
                Params.put("branch_code", BranchCode);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    JSONObject theBranches = arrGroups.getJSONObject(i);
                                    if (theBranches != null) {
                                        // Every branch object in RESULT is written to the local
                                        // database, not only the first. The method returns the
                                        // last one parsed, so with two entries both are stored and
                                        // the second is returned.
                                        Branch = JSONObjectConvert.JSON2BRANCH(theBranches);
                                        if (Branch != null) {
                                            GLOBAL_SESSION.myDB.updateSysBranch(Branch);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Branch;
    }

    /**
     * Fetches one company by co_code and stores what it reads in the local database. Returns null
     * on failure or when nothing is returned.
     */
    public SysCompany GetCompany(String AppID, String Module, String UserCode, String Version,
                               String CompanyCode)
    {
        ResetGlobals();
        SysCompany Company = null;
        try {
            if (AppID.isEmpty() || Module.isEmpty()) {
                // Warning App-ID is Missing!!
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            } else {
                String Path = "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "COMPANY");
                Params.put("co_code", CompanyCode);
                Params.put("module", Module);
                Params.put("usercode", UserCode);
                Params.put("version", Version);
                Params = AddGlobalParams(Params);
                JSONObject result = HttpRequest(ServerURL + Path, Params);
                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        // SuccessFully
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray arrGroups = (JSONArray) result.get("RESULT");
                            if (arrGroups != null) {
                                for (int i=0; i<arrGroups.length(); i++) {
                                    JSONObject theCompany = arrGroups.getJSONObject(i);
                                    if (theCompany != null) {
                                        // Each parsed company is written to the local database as
                                        // it is read. With several entries in RESULT all of them
                                        // are stored and the last one is returned.
                                        Company = JSONObjectConvert.JSON2COMPANY(theCompany);
                                        if (Company != null) {
                                            GLOBAL_SESSION.myDB.updateSysCompany(Company);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Warning WithResult is not success
                        if (!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    // Warning No result from server
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL)
                            .append(")!!</b>")
                            .append(FailedResultTips);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return Company;
    }

}
