package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.StkLastSale;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request method builds its URL from ServerURL, the app id and the session's customer,
 * company and branch, then sends a parameter multimap through HttpRequest. Failures are reported
 * as text, not thrown. List methods return whatever was parsed and leave the error in
 * ErrorMessage. The detail methods return code, message and data together in a SparseArray.
 */
public class ServerConnection
{
    /**
     * Appended raw after the X-NULL message, so its text is shown only when HttpRequest returns
     * null. The field is final, so callers fill it in place rather than replacing it.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();

    /**
     * Each failing list call appends one CODE line and one MESSAGE line as HTML fragments, with
     * bold tags and a line break tag between them.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

    /**
     * "GET/" is appended directly, so this must end with a path separator. With AppID "pos" the
     * path continues as GET/POS/ followed by customer id, company and branch.
     */
    public String ServerURL;

    /**
     * Search Stock with Types
     */
    public List<StkMaster> SearchStock_ByTypes (String AppID, String Module, String UserCode, String Version, String DebtorCode, String PriceCode, String WareHouse, String KeyWord, boolean OnlyActive, boolean SearchVariant, boolean SearchName, boolean WithPromo, boolean AllStores, boolean GetBalance, String[] StockTypes, int Page, int PageMax, boolean Pagination )
    {
        // ResetGlobals runs before the App-ID check, so it happens on every path, including the
        // early X-APP failure.
        ResetGlobals();

        List<StkMaster> list = new ArrayList<StkMaster>();
        try
        {
            // Module is checked too, yet an empty Module is reported with the same X-APP "App-ID
            // is Missing" text. A null AppID or Module throws here and is reported as X-0013.
            if (!AppID.isEmpty() && !Module.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                // A ListMultimap keeps every value put under a key. The stock_type[] loop below
                // relies on that to send one entry per type, where a plain map would keep only the
                // last.
                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "PRODUCTS");
                parameters.put("debtor", DebtorCode);
                parameters.put("pricecode", PriceCode);
                parameters.put("keyword", KeyWord);
                parameters.put("wh", WareHouse);
                // Page and PageMax go out as decimal text with no range check, so zero or negative
                // values reach the server as given.
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(PageMax));
                // Flags are sent as "Y" or "N", never as true or false.
                parameters.put("pagination", Pagination ? "Y" : "N");
                parameters.put("only_active_stock", OnlyActive ? "Y" : "N");
                parameters.put("allow_parent", SearchVariant ? "Y" : "N");
                parameters.put("search_by_name", SearchName ? "Y" : "N");
                parameters.put("get_promotions", WithPromo ? "Y" : "N");
                parameters.put("all_stores", AllStores ? "Y" : "N");
                parameters.put("get_balance", GetBalance ? "Y" : "N");
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters = AddGlobalParams(parameters);

                // An empty array sends no stock_type[] entry at all. A null array throws and is
                // reported as X-0013.
                for (String data : StockTypes)
                    parameters.put("stock_type[]", data);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                // SetGlobals runs for success and failure responses alike. It is skipped when the
                // response is null or an exception was thrown before it.
                if (result != null)
                {
                    // getString throws when CODE is absent, which ends in the catch as X-0013.
                    // Only the string "0", in any case, means success, so "00" counts as failure.
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        // RESULT must be present, since get throws on a missing key. A present but
                        // non-array RESULT, such as JSON null or an object, leaves the list empty
                        // with no error message.
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonList = result.getJSONArray("RESULT");
                            for (int index = 0; index < jsonList.length(); index++)
                            {
                                // getJSONObject throws on a non-object element instead of
                                // returning null, so the loop stops there. Items already converted
                                // stay in the returned list alongside an X-0013 message. A
                                // non-empty list therefore does not prove the call succeeded.
                                JSONObject values = jsonList.getJSONObject(index);
                                if (values != null)
                                    list.add(JSONObjectConvert.JSON2STOCK(values));
                            }
                        }
                    }
                    else
                    {
                        // MESSAGE must exist even on failure: an absent key throws and replaces
                        // the server's code with X-0013. Only an empty MESSAGE gets the fallback
                        // text.
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    //Update Flags
                    SetGlobals(result);
                }
                else
                {
                    // Only this failure shows ServerURL and FailedResultTips.
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex)
        {
            // The exception message may be null, which StringBuilder appends as the text "null".
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        // Never null. It is empty on every failure path except a throw partway through RESULT.
        return list;
    }

    /**
     * Slot layout: 0 CODE, 1 MESSAGE, 2 BARCODES or "", 3 BALANCE, 4 PRICE, 5 PROMOS, 6
     * DAILY_STATS, 7 MONTHLY_STATS, each array stored as JSON text. Slots 3 to 7 exist only when
     * the server sent that key as an array, otherwise SparseArray.get returns null for them.
     * Unlike the list methods, this neither resets nor sets the globals and writes nothing to
     * ErrorMessage.
     */
    public SparseArray<String> GetStockDetails (String APP_CODE, String Module, String Warehouse, String Pricecode, boolean AllStores, StkMaster theStock, String Version, String UserCode)
    {
        // Slots 0 to 2 are filled up front so they always exist. Every branch below overwrites
        // slots 0 and 1.
        SparseArray<String> finalResult = new SparseArray<String>();
        finalResult.put(0, "X-000");
        finalResult.put(1, "Failed To Connect");
        finalResult.put(2, "");

        try
        {
            // Only the app code is checked here. An empty Module is sent as is.
            if (!APP_CODE.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + APP_CODE.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "PRODUCT_DETAILS");
                // theStock must not be null. Its fields are read here, and a null throws into the
                // X-0013 branch.
                parameters.put("variantcode", theStock.Variant);
                parameters.put("wh", Warehouse);
                parameters.put("pricecode", Pricecode);
                parameters.put("all_stores", AllStores ? "Y" : "N");
                parameters.put("stockcode", theStock.StockCode);
                parameters.put("linkcode", theStock.LinkCode);
                parameters.put("supcode", theStock.SupplierCode);
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters = AddGlobalParams(parameters);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                if (result != null)
                {
                    // Same success rule as the list methods: only CODE "0", in any case, and a
                    // missing CODE throws into X-0013.
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        finalResult.put(0, Utils.JSON_String(result, "CODE"));
                        finalResult.put(1, Utils.JSON_String(result, "MESSAGE"));

                        // Each of these keys must be present, since get throws on a missing one.
                        // The catch then rewrites only slots 0 to 2, so arrays stored before the
                        // missing key remain in slots 3 and up beside an X-0013 code.
                        if (result.get("BARCODES") instanceof JSONArray)
                            finalResult.put(2, result.getJSONArray("BARCODES").toString());

                        if (result.get("BALANCE") instanceof JSONArray)
                            finalResult.put(3, result.getJSONArray("BALANCE").toString());

                        if (result.get("PRICE") instanceof JSONArray)
                            finalResult.put(4, result.getJSONArray("PRICE").toString());

                        if (result.get("PROMOS") instanceof JSONArray)
                            finalResult.put(5, result.getJSONArray("PROMOS").toString());

                        if (result.get("DAILY_STATS") instanceof JSONArray)
                            finalResult.put(6, result.getJSONArray("DAILY_STATS").toString());

                        if (result.get("MONTHLY_STATS") instanceof JSONArray)
                            finalResult.put(7, result.getJSONArray("MONTHLY_STATS").toString());
                    }
                    else
                    {
                        if  (!result.getString("MESSAGE").isEmpty())
                        {
                            finalResult.put(0, Utils.JSON_String(result, "CODE"));
                            finalResult.put(1, Utils.JSON_String(result, "MESSAGE"));
                            // Failure results carry nothing beyond slot 2.
                            finalResult.put(2, "");
                        }
                        else
                        {
                            finalResult.put(0, Utils.JSON_String(result, "CODE"));
                            finalResult.put(1, "[CLOUD] Failed To Get Message!!");
                            finalResult.put(2, "");
                        }
                    }
                }
                else
                {
                    finalResult.put(0, "X-NULL");
                    finalResult.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    finalResult.put(2, "");
                }
            }
            else
            {
                finalResult.put(0, "X-APP");
                finalResult.put(1, "Sorry, AppID is Missing!!");
                finalResult.put(2, "");
            }
        }
        catch(Exception ex)
        {
            // ex.getMessage may be null, in which case slot 1 holds null. Unlike the list methods,
            // no stack trace is printed here.
            finalResult.put(0, "X-0013");
            finalResult.put(1, ex.getMessage());
            finalResult.put(2, "");
        }

        return finalResult;
    }

    /**
     * Same request as the StkMaster overload, with fields taken from the trolley item. The slot
     * layout differs from 7 on: 7 ALLOW_VIEW_COST, 8 ALLOW_VIEW_PROFIT and 9 DEFAULT_WH as plain
     * strings, and MONTHLY_STATS is not read.
     */
    public SparseArray<String> GetStockDetails (String APP_CODE, String Module, String Warehouse, String Pricecode, boolean AllStores, TrolleyItem trolleyItem, String Version, String UserCode)
    {
        SparseArray<String> finalResult = new SparseArray<String>();
        finalResult.put(0, "X-000");
        finalResult.put(1, "Failed To Connect");
        finalResult.put(2, "");

        try
        {
            if (!APP_CODE.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + APP_CODE.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "PRODUCT_DETAILS");
                parameters.put("variantcode", trolleyItem.getVariant());
                parameters.put("wh", Warehouse);
                parameters.put("pricecode", Pricecode);
                parameters.put("all_stores", AllStores ? "Y" : "N");
                parameters.put("stockcode", trolleyItem.getStockCode());
                parameters.put("linkcode", trolleyItem.getLinkCode());
                parameters.put("supcode", trolleyItem.SuppCode);
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters = AddGlobalParams(parameters);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        finalResult.put(0, Utils.JSON_String(result, "CODE"));
                        finalResult.put(1, Utils.JSON_String(result, "MESSAGE"));

                        if (result.get("BARCODES") instanceof JSONArray)
                            finalResult.put(2, result.getJSONArray("BARCODES").toString());

                        if (result.get("BALANCE") instanceof JSONArray)
                            finalResult.put(3, result.getJSONArray("BALANCE").toString());

                        if (result.get("PRICE") instanceof JSONArray)
                            finalResult.put(4, result.getJSONArray("PRICE").toString());

                        if (result.get("PROMOS") instanceof JSONArray)
                            finalResult.put(5, result.getJSONArray("PROMOS").toString());

                        if (result.get("DAILY_STATS") instanceof JSONArray)
                            finalResult.put(6, result.getJSONArray("DAILY_STATS").toString());

                        // Written on every success, unlike slots 2 to 6. Code shared between both
                        // overloads must not read slot 7 as monthly stats here.
                        finalResult.put(7, Utils.JSON_String(result, "ALLOW_VIEW_COST"));
                        finalResult.put(8, Utils.JSON_String(result, "ALLOW_VIEW_PROFIT"));
                        finalResult.put(9, Utils.JSON_String(result, "DEFAULT_WH"));
                    }
                    else
                    {
                        if  (!result.getString("MESSAGE").isEmpty())
                        {
                            finalResult.put(0, Utils.JSON_String(result, "CODE"));
                            finalResult.put(1, Utils.JSON_String(result, "MESSAGE"));
                            finalResult.put(2, "");
                        }
                        else
                        {
                            finalResult.put(0, Utils.JSON_String(result, "CODE"));
                            finalResult.put(1, "[CLOUD] Failed To Get Message!!");
                            finalResult.put(2, "");
                        }
                    }
                }
                else
                {
                    finalResult.put(0, "X-NULL");
                    finalResult.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    finalResult.put(2, "");
                }
            }
            else
            {
                finalResult.put(0, "X-APP");
                finalResult.put(1, "Sorry, AppID is Missing!!");
                finalResult.put(2, "");
            }
        }
        catch(Exception ex)
        {
            finalResult.put(0, "X-0013");
            finalResult.put(1, ex.getMessage());
            finalResult.put(2, "");
        }

        return finalResult;
    }

    /**
     * LASTSALES request for a debtor and price code, converted with JSON2LASTSTOCK. ErrorMessage
     * and the globals are handled as in SearchStock_ByTypes, so a partial list can come back with
     * X-0013.
     */
    public List<StkLastSale> GetLastSaleStock (String AppID, String Module, String UserCode, String Version, String DebtorCode, String PriceCode, int Page, int PageMax, boolean Pagination)
    {
        ResetGlobals();

        List<StkLastSale> list = new ArrayList<StkLastSale>();
        try
        {
            if (!AppID.isEmpty() && !Module.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "LASTSALES");
                parameters.put("debtor", DebtorCode);
                parameters.put("pricecode", PriceCode);
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(PageMax));
                parameters.put("pagination", Pagination ? "Y" : "N");
                parameters = AddGlobalParams(parameters);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonList = result.getJSONArray("RESULT");
                            for (int index = 0; index < jsonList.length(); index++)
                            {
                                JSONObject values = jsonList.getJSONObject(index);
                                if (values != null)
                                    list.add(JSONObjectConvert.JSON2LASTSTOCK(values));
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    //Update Flags
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * STKLIVE request for one stock code and link code in a warehouse, converted with
     * JSON2STOCKLIVE. Error, globals and partial-list rules match SearchStock_ByTypes.
     */
    public List<STKLIVE> GetStockLives (String AppID, String Module, String UserCode, String Version, String StockCode, String LinkCode, String PriceCode, String WareHouse, int Page, int PageMax, boolean Pagination )
    {
        ResetGlobals();

        List<STKLIVE> list = new ArrayList<STKLIVE>();
        try
        {
            if (!AppID.isEmpty() && !Module.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "STKLIVE");
                parameters.put("stockcode", StockCode);
                parameters.put("linkcode", LinkCode);
                parameters.put("pricecode", PriceCode);
                parameters.put("wh", WareHouse);
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(PageMax));
                parameters.put("pagination", Pagination ? "Y" : "N");
                parameters = AddGlobalParams(parameters);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonList = result.getJSONArray("RESULT");
                            for (int index = 0; index < jsonList.length(); index++)
                            {
                                JSONObject values = jsonList.getJSONObject(index);
                                if (values != null)
                                    list.add(JSONObjectConvert.JSON2STOCKLIVE(values));
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    //Update Flags
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * STKPRICE request for one stock code and link code, with no warehouse sent, converted with
     * JSON2STOCKPRICE. Error, globals and partial-list rules match SearchStock_ByTypes.
     */
    public List<STKPrice> GetStockPrices (String AppID, String Module, String UserCode, String Version, String StockCode, String LinkCode, String PriceCode, int Page, int PageMax, boolean Pagination )
    {
        ResetGlobals();

        List<STKPrice> list = new ArrayList<STKPrice>();
        try
        {
            if (!AppID.isEmpty() && !Module.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "STKPRICE");
                parameters.put("stockcode", StockCode);
                parameters.put("linkcode", LinkCode);
                parameters.put("pricecode", PriceCode);
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(PageMax));
                parameters.put("pagination", Pagination ? "Y" : "N");
                parameters = AddGlobalParams(parameters);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonList = result.getJSONArray("RESULT");
                            for (int index = 0; index < jsonList.length(); index++)
                            {
                                JSONObject values = jsonList.getJSONObject(index);
                                if (values != null)
                                    list.add(JSONObjectConvert.JSON2STOCKPRICE(values));
                            }
                        }
                    }
                    else
                    {
                        if  (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    //Update Flags
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }

    /**
     * STKMASTERS keyword search using the same JSON2STOCK converter as SearchStock_ByTypes. It
     * sends no debtor, price code, warehouse or flags, only the keyword and paging.
     */
    public List<StkMaster> SearchStkMaster ( String AppID, String Module, String UserCode, String Version, String SearchKey, int Page, int PageMax, boolean Pagination )
    {
        ResetGlobals();

        List<StkMaster> list = new ArrayList<StkMaster>();
        try
        {
            if (!AppID.isEmpty() && !Module.isEmpty())
            {
                String cloudURL = this.ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> parameters = ArrayListMultimap.create();
                parameters.put("action", "STKMASTERS");
                parameters.put("keyword", SearchKey);
                parameters.put("module", Module);
                parameters.put("usercode", UserCode);
                parameters.put("version", Version);
                parameters.put("page", String.valueOf(Page));
                parameters.put("pagemax", String.valueOf(PageMax));
                parameters.put("pagination", Pagination ? "Y" : "N");
                parameters = AddGlobalParams(parameters);

                JSONObject result = this.HttpRequest(cloudURL, parameters);
                if (result != null)
                {
                    if (result.getString("CODE").equalsIgnoreCase("0"))
                    {
                        if (result.get("RESULT") instanceof JSONArray)
                        {
                            JSONArray jsonList = result.getJSONArray("RESULT");
                            for (int index = 0; index < jsonList.length(); index++)
                            {
                                JSONObject values = jsonList.getJSONObject(index);
                                if (values != null)
                                    list.add(JSONObjectConvert.JSON2STOCK(values));
                            }
                        }
                    }
                    else
                    {
                        if (!result.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    //Update Flags
                    SetGlobals(result);
                }
                else
                {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
            }
            else
            {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return list;
    }
}
