package com.solrinix.genesis_core.control;

import android.os.Environment;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TakeStockFile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    /**
     * Receives plain status text during GetAllStockTake. It may be null, since every call to it is
     * guarded.
     */
    public interface ProgressListener {
        void onProgressMessage(String message);
    }

    /**
     * This is appended after the X-NULL message whenever the server gives no reply. The reference
     * is final, but callers may fill its contents.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * This holds HTML fragments (<b>, <br>) meant for display. The methods here only append to it,
     * so text from several failures in one call can sit side by side.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    public String ServerURL;

    //==============================================================================================
    public List<TakeStockFile> GetAllStockTake(
            String app_id, String module,
            String[] StockType,
            String version,
            String user_code,
            String batch_no,
            String[] IgnoreStock,
            int page, int pageMax, boolean pagination,
            ProgressListener listener
    ){
        // The list returned is never null. On any failure it is empty or partly filled, and the
        // reason is in ErrorMessage.
        List<TakeStockFile> result = new ArrayList<>();
        ResetGlobals();
        try {
            // Both values must be non-empty. The X-APP message names App-ID even when only module
            // is empty.
            if (!app_id.isEmpty() && !module.isEmpty()){
                // ServerURL is joined without a separator, so it must end with "/". For example,
                // "api/" with app id "inv" gives "api/GET/INV/" followed by customer, company and
                // branch. Only the path uses the upper-cased app_id.
                String PATH = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                /** PATH PARAMETERS **/
                params.put("action"         , "STOCK-TAKE-FILES");
                params.put("batchno"        , batch_no);
                params.put("module"         , module);
                params.put("usercode"       , user_code);
                params.put("version"        , version);
                params.put("page"           , String.valueOf(page));
                params.put("pagemax"        , String.valueOf(pageMax));
                params.put("pagination"     , pagination ? "Y" : "N");
                /**Add Global Params**/
                params= AddGlobalParams(params);
                // These are added after AddGlobalParams, to the map it returned. The multimap
                // keeps one entry per element under the same "stock_type[]" key, so an empty array
                // sends none. A null array throws into the outer catch.
                for(String s : StockType){
                    params.put("stock_type[]", s);
                }
                // Same rule as stock_type[]: one repeated "ignore_stock[]" entry per element. A
                // null array throws into the outer catch.
                for(String s : IgnoreStock){
                    params.put("ignore_stock[]", s);
                }
                // Every listener call sits in its own try block. A null listener, or one that
                // throws, only prints a stack trace, and the request and parsing carry on. The
                // same holds for each progress message below.
                try {
                    listener.onProgressMessage("Please wait...");
                }catch (Exception e){
                    e.printStackTrace();
                }
                JSONObject json = HttpRequestLong(PATH, params);

                try {
                    listener.onProgressMessage("Downloading...");
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(json != null){
                    // Success is the string "0", compared without case, so "00" or " 0" take the
                    // error branch. A reply without CODE makes getString throw, which goes to the
                    // outer catch instead of the error text.
                    if (json.getString("CODE").equalsIgnoreCase("0")){
                        // A failed local copy does not stop the result from being read
                        try {
                            try {
                                listener.onProgressMessage("Create Temporary File...");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Each call writes the whole reply to Genesis/<branch>.json under
                            // external storage. FileWriter truncates, so the previous copy for the
                            // same branch is replaced.
                            String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
                            File dir = new File(sdCard + File.separator + "Genesis");
                            // mkdir creates only the last folder. If it fails, the FileWriter
                            // below throws, and the catch skips the copy.
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            File file = new File(dir.getAbsolutePath() + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + ".json");
                            Writer output = new BufferedWriter(new FileWriter(file));
                            output.write(json.toString());
                            output.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            try {
                                listener.onProgressMessage("Reading [STOCK-TAKE-FILES]...");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // If RESULT is not an array, the list stays empty and no error text is
                            // written. An empty list with an empty ErrorMessage can therefore mean
                            // either no rows or a reply of another shape.
                            if (json.get("RESULT") instanceof JSONArray) {
                                JSONArray jsonArray = json.getJSONArray("RESULT");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject j = jsonArray.getJSONObject(i);
                                    // getJSONObject throws on a non-object element rather than
                                    // returning null. Such an element ends the loop through the
                                    // catch below.
                                    if (j != null){

                                        try {
                                            // The percentage is taken before item i is added, so
                                            // the loop never reports 100 itself. For 4 items it
                                            // reports 0, 25, 50 and 75; for 3 items the second
                                            // report is 1/3*100, about 33.33. The cap below only
                                            // guards the text.
                                            float percent = Utils.sg_RoundTo(((i / (float) jsonArray.length()) * 100), 2);
                                            listener.onProgressMessage("STOCK-TAKE-FILES...[" + (percent > 100 ? 100 : percent) + "%]");

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        // If a conversion throws here, the loop stops at that
                                        // item. The items already added stay in the result, and
                                        // nothing is added to ErrorMessage, so a short list can
                                        // come back with no error text.
                                        result.add(JSONObjectConvert.JSON2STOCKTAKEFILE(j));
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else {
                        // An empty MESSAGE gets the fallback text, but a missing MESSAGE key
                        // throws and is reported as X-0013.
                        if (!json.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    // SetGlobals runs for success and server error codes alike. It never runs when
                    // the reply is null or when app_id or module is empty.
                    SetGlobals(json);
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>");
                    ErrorMessage.append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch (Throwable e){
            // This catches Throwable, so Errors also end here as X-0013. The search methods catch
            // only Exception and let Errors reach the caller. A null app_id, module, StockType or
            // IgnoreStock lands here too. When getMessage() returns null, StringBuilder appends
            // the text "null".
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This is the PAGE-PRODUCTS request: the same path and error handling as GetAllStockTake,
     * without a progress listener or local copy, and with JSON2STOCK for each row.
     */
    public List<StkMaster> GetAllStockPage(
            String app_id, String module,
            String[] StockType,
            String version,
            String user_code,
            String[] IgnoreStock,
            int page, int pageMax, boolean pagination
    ){
        List<StkMaster> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()){
                String PATH = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                /** PATH PARAMETERS **/
                params.put("action"         , "PAGE-PRODUCTS");
                params.put("module"         , module);
                params.put("usercode"       , user_code);
                params.put("version"        , version);
                params.put("page"           , String.valueOf(page));
                params.put("pagemax"        , String.valueOf(pageMax));
                params.put("pagination"     , pagination ? "Y" : "N");
                /**Add Global Params**/
                params= AddGlobalParams(params);
                for(String s : StockType){
                    params.put("stock_type[]", s);
                }
                for(String s : IgnoreStock){
                    params.put("ignore_stock[]", s);
                }

                JSONObject json = HttpRequest(PATH, params);

                if(json != null){
                    if (json.getString("CODE").equalsIgnoreCase("0")){
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                if (j != null){
                                    result.add(JSONObjectConvert.JSON2STOCK(j));
                                }
                            }
                        }
                    }else {
                        if (!json.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(json);
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>");
                    ErrorMessage.append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch (Throwable e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This is the PRODUCTS request by stock type, with no ignore list. Errors follow the same
     * CODE/MESSAGE rules as the methods above, and Throwable is caught.
     */
    public List<StkMaster> GetAllStock(
            String app_id, String module,
            String[] StockType,
            String version,
            String user_code,
            int page, int pageMax, boolean pagination
    ){
        List<StkMaster> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()){
                String PATH = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                /** PATH PARAMETERS **/
                params.put("action"         , "PRODUCTS");
                params.put("module"         , module);
                params.put("usercode"       , user_code);
                params.put("version"        , version);
                params.put("page"           , String.valueOf(page));
                params.put("pagination"     , pagination ? "Y" : "N");
                params.put("pagemax"        , String.valueOf(pageMax));
                /**Add Global Params**/
                params= AddGlobalParams(params);
                for(String s : StockType){
                    params.put("stock_type[]", s);
                }

                JSONObject json = HttpRequest(PATH, params);

                if(json != null){
                    if (json.getString("CODE").equalsIgnoreCase("0")){
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                if (j != null){
                                    result.add(JSONObjectConvert.JSON2STOCK(j));
                                }
                            }
                        }
                    }else {
                        if (!json.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(json);
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>");
                    ErrorMessage.append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch (Throwable e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /***********************************************************************************************
     * STOCK
     **********************************************************************************************/
    public List<StkMaster> SearchStockCRD(
            String app_id, String module, String user_code, String version, String DEBTOR,
            String PRICE_CODE, String WH,
            String KEYWORD,
            boolean ONLY_ACTIVE_STOCK, boolean ALLOW_PARENT, boolean SEARCH_BY_NAME,
            boolean GET_PROMOS, boolean ALL_STORES, boolean GET_BAL, String CROSSORDER, int PAGE, int PAGEMAX, boolean PAGINATION){
        // This is a PRODUCTS search that sends DEBTOR under the key "supplier" and adds
        // "crossorder". The other flags match SearchStock.
        List<StkMaster> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()){
                String PATH = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                /** PATH PARAMETERS **/
                params.put("action"         ,"PRODUCTS");
                // The key differs from SearchStock, which sends the same argument as "debtor".
                params.put("supplier"       , DEBTOR);
                params.put("crossorder"     , CROSSORDER);
                params.put("pricecode"      , PRICE_CODE);
                params.put("wh"             , WH);
                params.put("keyword"        , KEYWORD);
                params.put("page"           , String.valueOf(PAGE));
                params.put("pagemax"        , String.valueOf(PAGEMAX));
                /** PATH PARAMETERS BOOL **/
                params.put("pagination"         , PAGINATION    ? "Y" : "N");
                params.put("only_active_stock"  , ONLY_ACTIVE_STOCK ? "Y" : "N");
                params.put("allow_parent"       , ALLOW_PARENT  ? "Y" : "N");
                params.put("search_by_name"     , SEARCH_BY_NAME? "Y" : "N");
                params.put("get_promotions"     , GET_PROMOS    ? "Y" : "N");
                params.put("all_stores"         , ALL_STORES    ? "Y" : "N");
                params.put("get_balance"        , GET_BAL       ? "Y" : "N");
                /**Add Global Params**/
                params.put("module",module);
                // Unlike the GetAll methods, module, usercode and version are put here just before
                // AddGlobalParams rather than with the path parameters.
                params.put("usercode",user_code);
                params.put("version",version);
                params= AddGlobalParams(params);

                JSONObject json = HttpRequest(PATH, params);

                if(json != null){
                    if (json.getString("CODE").equalsIgnoreCase("0")){
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                if (j != null){
                                    result.add(JSONObjectConvert.JSON2STOCK(j));
                                }
                            }
                        }
                    }else {
                        if (!json.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(json);
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>");
                    ErrorMessage.append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch (Exception e){
            // Only Exception is caught here, so Errors propagate to the caller. A null app_id or
            // module, or a missing CODE or MESSAGE in the reply, ends here as X-0013.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This is a PRODUCTS search under the key "debtor", with Y/N flags. It catches only Exception.
     */
    public List<StkMaster> SearchStock(
            String app_id, String module, String user_code, String version, String DEBTOR,
            String PRICE_CODE, String WH,
            String KEYWORD,
            boolean ONLY_ACTIVE_STOCK, boolean ALLOW_PARENT, boolean SEARCH_BY_NAME,
            boolean GET_PROMOS, boolean ALL_STORES, boolean GET_BAL,
            int PAGE, int PAGEMAX, boolean PAGINATION){
        List<StkMaster> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()){
                String PATH = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                /** PATH PARAMETERS **/
                params.put("action"         ,"PRODUCTS");
                params.put("debtor"         , DEBTOR);
                params.put("pricecode"      , PRICE_CODE);
                params.put("wh"             , WH);
                params.put("keyword"        , KEYWORD);
                params.put("page"           , String.valueOf(PAGE));
                params.put("pagemax"        , String.valueOf(PAGEMAX));
                /** PATH PARAMETERS BOOL **/
                params.put("pagination"         , PAGINATION    ? "Y" : "N");
                params.put("only_active_stock"  , ONLY_ACTIVE_STOCK ? "Y" : "N");
                params.put("allow_parent"       , ALLOW_PARENT  ? "Y" : "N");
                params.put("search_by_name"     , SEARCH_BY_NAME? "Y" : "N");
                params.put("get_promotions"     , GET_PROMOS    ? "Y" : "N");
                params.put("all_stores"         , ALL_STORES    ? "Y" : "N");
                params.put("get_balance"        , GET_BAL       ? "Y" : "N");
                /**Add Global Params**/
                params.put("module",module);
                params.put("usercode",user_code);
                params.put("version",version);
                params= AddGlobalParams(params);

                JSONObject json = HttpRequest(PATH, params);

                if(json != null){
                    if (json.getString("CODE").equalsIgnoreCase("0")){
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                if (j != null){
                                    result.add(JSONObjectConvert.JSON2STOCK(j));
                                }
                            }
                        }
                    }else {
                        if (!json.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(json);
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>");
                    ErrorMessage.append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }
    /**
     * This is the same as the SearchStock above, plus the only_onhand_stock flag.
     */
    public List<StkMaster> SearchStock(
            String app_id, String module, String user_code, String version, String DEBTOR,
            String PRICE_CODE, String WH,
            String KEYWORD,
            boolean ONLY_ONHAND_STOCK,
            boolean ONLY_ACTIVE_STOCK, boolean ALLOW_PARENT, boolean SEARCH_BY_NAME,
            boolean GET_PROMOS, boolean ALL_STORES, boolean GET_BAL,
            int PAGE, int PAGEMAX, boolean PAGINATION){
        List<StkMaster> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!app_id.isEmpty() && !module.isEmpty()){
                String PATH = ServerURL + "GET/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> params = ArrayListMultimap.create();
                /** PATH PARAMETERS **/
                params.put("action"         ,"PRODUCTS");
                params.put("debtor"         , DEBTOR);
                params.put("pricecode"      , PRICE_CODE);
                params.put("wh"             , WH);
                params.put("keyword"        , KEYWORD);
                params.put("page"           , String.valueOf(PAGE));
                params.put("pagemax"        , String.valueOf(PAGEMAX));
                /** PATH PARAMETERS BOOL **/
                params.put("pagination"         , PAGINATION    ? "Y" : "N");
                // This flag is the only parameter this overload adds.
                params.put("only_onhand_stock"  , ONLY_ONHAND_STOCK ? "Y" : "N");
                params.put("only_active_stock"  , ONLY_ACTIVE_STOCK ? "Y" : "N");
                params.put("allow_parent"       , ALLOW_PARENT  ? "Y" : "N");
                params.put("search_by_name"     , SEARCH_BY_NAME? "Y" : "N");
                params.put("get_promotions"     , GET_PROMOS    ? "Y" : "N");
                params.put("all_stores"         , ALL_STORES    ? "Y" : "N");
                params.put("get_balance"        , GET_BAL       ? "Y" : "N");
                /**Add Global Params**/
                params.put("module",module);
                params.put("usercode",user_code);
                params.put("version",version);
                params= AddGlobalParams(params);

                JSONObject json = HttpRequest(PATH, params);

                if(json != null){
                    if (json.getString("CODE").equalsIgnoreCase("0")){
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject j = jsonArray.getJSONObject(i);
                                if (j != null){
                                    result.add(JSONObjectConvert.JSON2STOCK(j));
                                }
                            }
                        }
                    }else {
                        if (!json.getString("MESSAGE").isEmpty()){
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        }else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                    SetGlobals(json);
                }else{
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>");
                    ErrorMessage.append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>");
                    ErrorMessage.append(FailedResultTips);
                }
            }else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        }catch (Exception e){
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return result;
    }
}
