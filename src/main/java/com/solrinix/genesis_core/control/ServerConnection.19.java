package com.solrinix.genesis_core.control;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBRecureHdr;
import com.solrinix.genesis_core.model.DOCHeader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each search builds a GET request from the session IDs and parameters. It records failures in
 * ErrorMessage and paging state in the public fields. Nothing thrown inside the try reaches the
 * caller.
 */
public class ServerConnection {

    //**********************************************************************************************
    // DECLARE
    //**********************************************************************************************
    public String ServerURL;

    /**
     * This buffer is final, and its contents are appended unchanged to every X-NULL message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * The returned list is empty both when nothing matched and when a call failed, so callers must
     * check this buffer to tell the two apart. Entries are HTML fragments using <b> and <br> tags.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    // PAGING
    public int PAGE_NUM         = 1;    // CURRENT PAGE NUMBER
    /**
     * These defaults hold until a search gets a CODE "0" response. After that they mirror the
     * server's paging values.
     */
    public int PAGE_MAX         = 12;   // MAX RECORDS PER PAGE
    public int TOTAL_RECORDS    = 0;    // TOTAL RECORDS ON DE-ENTIRE DATA
    public int TOTAL_PAGES      = 0;    // TOTAL PAGES OF DE-ENTIRE DATA
    
    
    //**********************************************************************************************
    // METHOD SEARCH PARKSALES LIST
    //**********************************************************************************************
    public List<DOCHeader> SearchParkSales(String App_ID, String Module_Code, String User_Code, String User_Card_ID,
            String [] TXT_PS_Arr, String Keyword, String [] Status_Arr,
            int Page, int Page_Max, boolean PAGINATION
    ) {
        List<DOCHeader> documents = new ArrayList<>();
        
        // This call sits outside the try, so anything it throws reaches the caller instead of
        // ErrorMessage.
        ResetGlobals();
        
        try {
            
            // Null arguments throw here and are caught as X-0013. An empty Module_Code also takes
            // the X-APP branch, which reports the App-ID as missing.
            if (!App_ID.isEmpty() && !Module_Code.isEmpty()) {

                // ServerURL is joined to "GET/" with no separator, so it must already end with a
                // slash. For example, a ServerURL of "base/" and an App_ID of "pos" give
                // base/GET/POS/customer/company/branch.
                String urlString  = ServerURL + "GET/" + App_ID.toUpperCase();
                        urlString += "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                // A ListMultimap keeps repeated keys in insertion order, so each array element
                // goes out as its own pair. For example, TXT_PS_Arr {"A","B"} sends txtps[]=A and
                // txtps[]=B.
                ListMultimap<String, String> param = ArrayListMultimap.create();
                param.put("action", "PARKSALES");
                param.put("keyword", Keyword);
                // An empty array sends no txtps[] entries. A null array throws inside the try and
                // is reported as X-0013.
                for(String row : TXT_PS_Arr) {
                    param.put("txtps[]", row);
                }
                for(String row : Status_Arr) {
                    param.put("status[]", row);
                }
                param.put("page", String.valueOf(Page));
                param.put("pagemax", String.valueOf(Page_Max));
                // The pagination flag is sent as "Y" or "N", not as a boolean.
                param.put("pagination", PAGINATION ? "Y" : "N");
                param.put("module", Module_Code);
                param.put("usercode", User_Code);
                // User_Card_ID is sent under the key "version".
                param.put("version", User_Card_ID);
                
                // A null result means no usable response. It is handled below as X-NULL.
                JSONObject result = HttpRequest(urlString, AddGlobalParams(param));
                 
                //has result from server.
                if(result != null) {
                    
                    //HAD ERROR
                    if(!result.getString("CODE").equalsIgnoreCase("0")) {
                        // CODE is compared as a string, and only "0" counts as success. If CODE or
                        // MESSAGE is absent, getString throws, and the call ends as X-0013 without
                        // reaching SetGlobals.
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    } else {
                        // If the RESULT key is absent, get throws and the paging fields are not
                        // updated. If RESULT is present but not an array, no rows are added, but
                        // paging is still read.
                        if(result.get("RESULT") instanceof JSONArray) {
                    
                            JSONArray temp  = result.getJSONArray("RESULT");

                            DOCHeader docHeader;
                            JSONObject temp_obj;
                            for (int i=0; i<temp.length(); i++) {
                                // If an element is not an object, getJSONObject throws and the
                                // loop stops. Rows converted before that element stay in the
                                // returned list.
                                temp_obj = temp.getJSONObject(i);
                                if(temp_obj != null) {
                                    docHeader = JSONObjectConvert.JSON2DOCUMENT(temp_obj);
                                    documents.add(docHeader);
                                }
                            }

                        }
                        
                        // Each paging field is replaced only on a CODE "0" response. An empty
                        // value gives 0, not the initial default. For example, PAGE "3" sets
                        // PAGE_NUM to 3, and an empty PAGE_MAX turns 12 into 0.
                        PAGE_NUM         = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
                        PAGE_MAX         = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS    = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES      = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
                    
                    }
                    
                    //SET GLOBALS
                    SetGlobals(result);
                    
                //NOT GOT RESULT
                } else {
                
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // The server address and FailedResultTips are added after the closing tag.
                    // SetGlobals is not called on this path.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            } else { 
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            // This catch covers every exception in the try, including JSON errors and null inputs.
            // A null exception message is appended as the text "null".
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        
        // The returned list is never null. It may be partial if a failure happened while rows were
        // being converted.
        return documents;
    }
    
    
    //**********************************************************************************************
    // METHOD SEARCH PARKSALES CASHUPLIST
    //**********************************************************************************************
    public List<DOCHeader> SearchParkSalesByCashup(String App_ID, String Module_Code, String User_Code, String Cashup_Number,
            String [] TXT_PS_Arr, String Keyword, String [] Status_Arr,
            int Page, int Page_Max, boolean PAGINATION
    ) {
        List<DOCHeader> documents = new ArrayList<>();
        
        // Same flow as SearchParkSales, including the exception, paging and error rules.
        ResetGlobals();
        
        try {
            
            if (!App_ID.isEmpty() && !Module_Code.isEmpty()) {

                String urlString  = ServerURL + "GET/" + App_ID.toUpperCase();
                        urlString += "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> param = ArrayListMultimap.create();
                param.put("action", "PARKSALES");
                param.put("keyword", Keyword);
                for(String row : TXT_PS_Arr) {
                    param.put("txtps[]", row);
                }
                for(String row : Status_Arr) {
                    param.put("status[]", row);
                }
                param.put("page", String.valueOf(Page));
                param.put("pagemax", String.valueOf(Page_Max));
                param.put("pagination", PAGINATION ? "Y" : "N");
                param.put("module", Module_Code);
                param.put("usercode", User_Code);
                // Cashup_Number takes the place of the "version" key, so this request sends no
                // "version" at all. The action is still PARKSALES.
                param.put("cashupnumber", Cashup_Number);
                
                JSONObject result = HttpRequest(urlString, AddGlobalParams(param));
                 
                //has result from server.
                if(result != null) {
                    
                    //HAD ERROR
                    if(!result.getString("CODE").equalsIgnoreCase("0")) {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    } else {
                        if(result.get("RESULT") instanceof JSONArray) {
                    
                            JSONArray temp  = result.getJSONArray("RESULT");

                            DOCHeader docHeader;
                            JSONObject temp_obj;
                            for (int i=0; i<temp.length(); i++) {
                                temp_obj = temp.getJSONObject(i);
                                if(temp_obj != null) {
                                    docHeader = JSONObjectConvert.JSON2DOCUMENT(temp_obj);
                                    documents.add(docHeader);
                                }
                            }

                        }
                        
                        // Same paging rule as in SearchParkSales: an empty value gives 0.
                        PAGE_NUM         = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
                        PAGE_MAX         = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS    = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES      = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
                    
                    }
                    
                    //SET GLOBALS
                    SetGlobals(result);
                    
                //NOT GOT RESULT
                } else {
                
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            } else { 
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        
        return documents;
    }
    
    
    //**********************************************************************************************
    // METHOD SEARCH RECURE INVOICE LIST
    //**********************************************************************************************
    public List<DEBRecureHdr> SearchRecureInvoice(String App_ID, String Module_Code, String User_Code, String User_Card_ID,
            String Keyword, String [] Status_Arr,
            int Page, int Page_Max, boolean PAGINATION
    ) {
        List<DEBRecureHdr> documents = new ArrayList<>();
        
        // Same flow as SearchParkSales, but rows are converted to DEBRecureHdr.
        ResetGlobals();
        
        try {
            
            if (!App_ID.isEmpty() && !Module_Code.isEmpty()) {

                String urlString  = ServerURL + "GET/" + App_ID.toUpperCase();
                        urlString += "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> param = ArrayListMultimap.create();
                // This action sends no txtps[] entries. Only the status[] values are repeated.
                param.put("action", "RECUREINVOICES");
                param.put("keyword", Keyword);
                for(String row : Status_Arr) {
                    param.put("status[]", row);
                }
                param.put("page", String.valueOf(Page));
                param.put("pagemax", String.valueOf(Page_Max));
                param.put("pagination", PAGINATION ? "Y" : "N");
                param.put("module", Module_Code);
                param.put("usercode", User_Code);
                param.put("version", User_Card_ID);
                
                JSONObject result = HttpRequest(urlString, AddGlobalParams(param));
                 
                //has result from server.
                if(result != null) {
                    
                    //HAD ERROR
                    if(!result.getString("CODE").equalsIgnoreCase("0")) {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    } else {
                        if(result.get("RESULT") instanceof JSONArray) {
                    
                            JSONArray temp  = result.getJSONArray("RESULT");

                            DEBRecureHdr recureHdr;
                            JSONObject temp_obj;
                            for (int i=0; i<temp.length(); i++) {
                                temp_obj = temp.getJSONObject(i);
                                if(temp_obj != null) {
                                    // Rows go through JSON2RECUREHDR rather than JSON2DOCUMENT, so
                                    // the list type differs from the other searches.
                                    recureHdr = JSONObjectConvert.JSON2RECUREHDR(temp_obj);
                                    documents.add(recureHdr);
                                }
                            }

                        }
                        
                        // Same paging rule as in SearchParkSales: an empty value gives 0.
                        PAGE_NUM         = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
                        PAGE_MAX         = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS    = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES      = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
                    
                    }
                    
                    //SET GLOBALS
                    SetGlobals(result);
                    
                //NOT GOT RESULT
                } else {
                
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            } else { 
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        
        return documents;
    }

    
    //**********************************************************************************************
    // METHOD SEARCH ORDERS LIST
    //**********************************************************************************************
    public List<DOCHeader> SearchOrders(String App_ID, String Module_Code, String User_Code, String User_Card_ID,
             String debtor, String txtp, String Keyword, String [] Status_Arr, String Del_Method,
             int Page, int Page_Max, boolean PAGINATION
    ) {
        List<DOCHeader> documents = new ArrayList<>();
        
        // Same flow as SearchParkSales, including the exception, paging and error rules.
        ResetGlobals();
        
        try {
            
            if (!App_ID.isEmpty() && !Module_Code.isEmpty()) {

                String urlString  = ServerURL + "GET/" + App_ID.toUpperCase();
                        urlString += "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> param = ArrayListMultimap.create();
                param.put("action", "ORDERS");
                // debtor, txtp and del_method are single values, unlike the repeated status[] key.
                // A null here is put into the multimap as is.
                param.put("debtor", debtor);
                param.put("txtp", txtp);
                param.put("keyword", Keyword);
                param.put("del_method", Del_Method);
                for(String row : Status_Arr) {
                    param.put("status[]", row);
                }
                param.put("page", String.valueOf(Page));
                param.put("pagemax", String.valueOf(Page_Max));
                param.put("pagination", PAGINATION ? "Y" : "N");
                param.put("module", Module_Code);
                param.put("usercode", User_Code);
                param.put("version", User_Card_ID);
                
                JSONObject result = HttpRequest(urlString, AddGlobalParams(param));
                 
                //has result from server.
                if(result != null) {
                    
                    //HAD ERROR
                    if(!result.getString("CODE").equalsIgnoreCase("0")) {
                        if(!result.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    } else {
                        if(result.get("RESULT") instanceof JSONArray) {
                    
                            JSONArray temp  = result.getJSONArray("RESULT");

                            DOCHeader docHeader;
                            JSONObject temp_obj;
                            for (int i=0; i<temp.length(); i++) {
                                temp_obj = temp.getJSONObject(i);
                                if(temp_obj != null) {
                                    docHeader = JSONObjectConvert.JSON2DOCUMENT(temp_obj);
                                    documents.add(docHeader);
                                }
                            }

                        }
                        
                        // Same paging rule as in SearchParkSales: an empty value gives 0.
                        PAGE_NUM         = (!Utils.JSON_String(result, "PAGE").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE")) : 0;
                        PAGE_MAX         = (!Utils.JSON_String(result, "PAGE_MAX").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "PAGE_MAX")) : 0;
                        TOTAL_RECORDS    = (!Utils.JSON_String(result, "TOTAL_RECORDS").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_RECORDS")) : 0;
                        TOTAL_PAGES      = (!Utils.JSON_String(result, "TOTAL_PAGES").isEmpty()) ? Utils.String2Int(Utils.JSON_String(result, "TOTAL_PAGES")) : 0;
                    
                    }
                        
                    //SET GLOBALS
                    SetGlobals(result);
                    
                //NOT GOT RESULT
                } else {
                
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                    
                }
                
            } else { 
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        
        return documents;
    }
    
}
