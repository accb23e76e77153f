package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKTakeHead;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps calls to the server: builds a GET or PUT URL from ServerURL and the session, posts the
 * parameters, and reads a JSON reply with CODE and MESSAGE. GetAllStockHead reports failures by
 * appending HTML-formatted text to ErrorMessage. The other calls return a SparseArray where key 0
 * is the code, key 1 the message and key 2 an extra value, which is "" unless the call supplies
 * one.
 */
public class ServerConnection {

    public String ServerURL;
    /**
     * Error text is appended with <b> and <br> markup, so it is meant for HTML display. This class
     * appends to it and never clears it itself.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    public final StringBuilder FailedResultTips = new StringBuilder();


    /**
     * Reads stock take headers for one page of results. page and pagemax are sent as decimal
     * strings, and includepagination goes out as "Y" or "N".
     */
    public List<STKTakeHead> GetAllStockHead(String AppID, String module, String keyword, String status, String version, String user_code, int page, int pagemax, boolean includepagination) {
        List<STKTakeHead> itemList = new ArrayList<>();

        ResetGlobals();
        try {
            // A null AppID or module throws here and is reported as X-0013. An empty module is
            // reported under X-APP, with the App-ID message.
            if (!AppID.isEmpty() && !module.isEmpty()) {

                // ServerURL is concatenated directly with "GET/", so it must end with a path
                // separator. The path carries the upper-cased AppID and the session's customer,
                // company and branch.
                String tmpURL = ServerURL + "GET/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;


                // ListMultimap keeps repeated keys. That allows the same "item[]" or "pages[]" key
                // to be put once per row. An empty list simply sends no such keys.
                ListMultimap<String, String> dValues = ArrayListMultimap.create();
                dValues.put("action", "STKSTAKEHEAD");
                dValues.put("keyword", keyword);
                dValues.put("status", status);
                dValues.put("module", module);
                dValues.put("usercode", user_code);
                dValues.put("version", version);
                dValues.put("page", String.valueOf(page));
                dValues.put("pagemax", String.valueOf(pagemax));
                dValues.put("pagination", (includepagination ? "Y" : "N"));

                JSONObject result = HttpRequest(tmpURL, AddGlobalParams(dValues));

                if (result != null) {
                    // CODE "0" means success. The comparison is against the string form, so a
                    // missing CODE makes getString throw, and the catch turns that into X-0013.
                    if (result.getString("CODE").equalsIgnoreCase("0") ) {
                        // If RESULT is not a JSONArray, the method returns an empty list and adds
                        // nothing to ErrorMessage, which looks the same as a search with no hits.
                        // A missing RESULT throws and is reported as X-0013.
                        if (result.get("RESULT") instanceof JSONArray) {
                            JSONArray jobj = result.getJSONArray("RESULT");

                            for (int i = 0, size = jobj.length(); i < size; i++) {
                                JSONObject objJson = jobj.getJSONObject(i);
                                if (objJson != null) {
                                    itemList.add(JSONObjectConvert.JSON2TAKEHEAD(objJson));
                                }
                            }
                        }

                    } else if (!result.getString("MESSAGE").isEmpty()) {

                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(result.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(result.getString("CODE")).append("</b><br>");
                        // This fallback text is used when the server gives a non-zero CODE with an
                        // empty MESSAGE.
                        ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");

                    }

                    // SetGlobals runs for every non-null reply, success or failure, but not when
                    // the request returns null or throws.
                    SetGlobals(result);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    // FailedResultTips is appended as-is after the closing tag. Its contents are
                    // whatever the caller has put there.
                    ErrorMessage.append("MESSAGE: <b>").append("Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!").append("</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            // e.getMessage() may be null. StringBuilder.append then writes the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return itemList;
    }

    /**
     * Asks the server for a counter ID. On success, key 2 holds the COUNTERID from the reply.
     * Every other path leaves key 2 as "".
     */
    public SparseArray<String> GenerateCounterID(String AppID, String module, String counter, String batchno, String version, String user_code) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        ResetGlobals();
        try {
            if (!AppID.isEmpty()) {

                String tmpURL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> dValues = ArrayListMultimap.create();
                dValues.put("action", "GENERATE_COUNTERID");
                dValues.put("counter", counter);
                dValues.put("batchno", batchno);
                dValues.put("module", module);
                dValues.put("usercode", user_code);
                dValues.put("version", version);

                JSONObject jobj = HttpRequest(tmpURL, AddGlobalParams(dValues));

                if (jobj != null) {

                    if (jobj.getString("CODE").equalsIgnoreCase("0") ) {

                        // Utils.JSON_String is used here rather than getString, and CODE has
                        // already been read successfully above.
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));
                        result.put(2, Utils.JSON_String(jobj, "COUNTERID"));

                    } else if (!jobj.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    // The message names the ServerURL that was tried, so the user can see which
                    // address failed.
                    result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            // Key 1 can hold null here if the exception has no message.
            result.put(1, e.getMessage());
            result.put(2, "");
        }

        return result;

    }

    /**
     * Saves counted items for a single page number. The overload below sends a list of pages
     * instead.
     */
    public SparseArray<String> SaveTakeCount(String AppID, String module, String counter, String batchno, int pageno, int counterid, List<TrolleyItem> itemList, String onloop, int loopcount, String version, String user_code) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        try {
            if (!AppID.isEmpty()) {

                String tmpURL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> dValues = ArrayListMultimap.create();
                dValues.put("action", "SAVE_STOCKCOUNT_NEW");
                dValues.put("counter", counter);
                dValues.put("on_loop", onloop);
                dValues.put("loop_count", String.valueOf(loopcount));
                dValues.put("batchno", batchno);
                dValues.put("pageno", String.valueOf(pageno));
                dValues.put("counterid", String.valueOf(counterid));
                for (TrolleyItem item : itemList) {
                    // Each item is sent as one pipe-joined "item[]" value: stock code, first
                    // description, pack size, scaled quantity and group, ending with a trailing
                    // '|'. The server reads these fields by position. Text fields are not escaped,
                    // so a '|' inside a description would shift every later column.
                    dValues.put("item[]", item.getStockCode()
                                + "|" + item.getDescription1()
                                + "|" + item.getPackSize()
                                + "|" + Math.round(item.getQuantity() * 10000)
                                + "|" + item.getGroup()
                                + "|");
                }
                dValues.put("module", module);
                dValues.put("usercode", user_code);
                dValues.put("version", version);

                JSONObject jobj = HttpRequest(tmpURL, AddGlobalParams(dValues));

                if (jobj != null) {
                    // Success does not set key 2, so it keeps its initial "".
                    if (jobj.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));

                    } else if (!jobj.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }

        return result;

    }

    /**
     * Same request as the single-page overload, but with no "pageno". Instead, each ComboItem's
     * subtext1 is sent as a repeated "pages[]" value.
     */
    public SparseArray<String> SaveTakeCount(String AppID, String module, String counter, String batchno, int counter_id, List<ComboItem> pages, List<TrolleyItem> itemList, String onloop, int loopcount, String version, String user_code) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        try {
            if (!AppID.isEmpty()) {

                String tmpURL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> dValues = ArrayListMultimap.create();
                dValues.put("action", "SAVE_STOCKCOUNT_NEW");
                dValues.put("counter", counter);
                dValues.put("on_loop", onloop);
                dValues.put("loop_count", String.valueOf(loopcount));
                dValues.put("batchno", batchno);
                dValues.put("counterid", String.valueOf(counter_id));
                for (TrolleyItem item : itemList) {
                    dValues.put("item[]", item.getStockCode()
                            + "|" + item.getDescription1()
                            + "|" + item.getPackSize()
                            + "|" + Math.round(item.getQuantity() * 10000)
                            + "|" + item.getGroup()
                            + "|");
                }

                // A null pages list throws here, after the items have been added, and the call
                // returns X-0013 without sending.
                for (ComboItem page : pages) {
                    dValues.put("pages[]", page.subtext1);
                }
                dValues.put("module", module);
                dValues.put("usercode", user_code);
                dValues.put("version", version);

                JSONObject jobj = HttpRequest(tmpURL, AddGlobalParams(dValues));

                if (jobj != null) {
                    if (jobj.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));

                    } else if (!jobj.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }

        return result;

    }

    /**
     * Saves a goods-received document. The header fields come from GRVHeader and each TrolleyItem
     * becomes one pipe-joined "item[]" record. A null GRVHeader or itemList throws and returns
     * X-0013.
     */
    public SparseArray<String> SaveReceiving(String AppID, String module, String version, String user_code, STKGRVHeader GRVHeader, List<TrolleyItem> itemList) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if (!AppID.isEmpty()) {

                String tmpURL = ServerURL + "PUT/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> dValues = ArrayListMultimap.create();
                dValues.put("action", "SAVE_RECEIVING");
                // The header values are put as they stand. Null fields are added to the multimap
                // unchanged.
                dValues.put("txtp", GRVHeader.TXTP);
                dValues.put("grvno", GRVHeader.GRVno);
                dValues.put("driver", GRVHeader.DRIVER);
                dValues.put("truckregno", GRVHeader.TRUCKREGNO);
                dValues.put("status", GRVHeader.GRVSTATUS);
                dValues.put("ref", GRVHeader.DOCREFERENCE);

                for (TrolleyItem item : itemList) {
                    // The field order of this pipe-joined record is positional and must stay in
                    // step with the server's parser. Serial-track appears in two positions, so
                    // both must be kept. Every numeric amount is multiplied by 10000 and rounded
                    // to a whole number before sending, so 12.5 goes out as 125000 and 0.33335 as
                    // 3334.
                    dValues.put("item[]", item.getStockCode()
                                +"|"+item.getLinkCode()
                                +"|"+item.getBarcode()
                                +"|"+item.getDescription1()
                                +"|"+item.getStockType()
                                +"|"+item.getPackSize()
                                +"|"+item.getVariant()
                                +"|"+item.getSerialTrack()
                                +"|"+Math.round(item.getDIMENSIONS()*10000)
                                +"|"+item.getDept()
                                +"|"+item.getSubDept()
                                +"|"+item.getPriceChange()
                                +"|"+item.getSUPERVISOR()
                                +"|"+item.getSupervisor2()
                                +"|"+item.getPromotion()
                                +"|"+item.getPromotionCode()
                                +"|"+item.getPromotionType()
                                +"|"+item.getPriceCode()
                                +"|"+item.getVATCode()
                                +"|"+ item.getSerialCount()
                                +"|"+item.getUnits()
                                +"|"+Math.round(item.getWEIGHT()*10000)
                                +"|"+Math.round(item.getOldPrice()*10000)
                                +"|"+Math.round(item.getQuantity()*10000)
                                +"|"+Math.round(item.getIncl()*10000)
                                +"|"+Math.round(item.getExcl()*10000)
                                +"|"+Math.round(item.getPrice()*10000)
                                +"|"+Math.round(item.getVATRate()*10000)
                                +"|"+ item.getDiscountType()
                                +"|"+Math.round(item.getDiscountValue()*10000)
                                +"|"+Math.round(item.getLineDiscount()*10000)
                                +"|"+Math.round(item.getCostExcl()*10000)
                                +"|"+Math.round(item.getCostIncl()*10000)
                                +"|"+Math.round(item.getRebAmnt()*10000)
                                +"|"+Math.round(item.getRebAvgAmnt()*10000)
                                +"|"+ item.getSellDecimal()
                                +"|"+ item.getQtyDecimal()
                                +"|"+ item.getCostDecimal()
                                +"|"+ item.getGLPostGroup()
                                +"|"+Math.round(item.getFreeQuantity()*10000)
                                +"|"+ item.SuppCode
                                +"|"+Math.round(item.ORDERQTY*10000)
                                +"|"+Math.round(item.ORDERFREEQTY*10000)
                                +"|"+Math.round(item.ORDERPRICE*10000)
                                +"|"+Math.round(item.INVQTY*10000)
                                +"|"+Math.round(item.INVFREEQTY*10000)
                                +"|"+Math.round(item.INVPRICE*10000)
                                +"|"+Math.round(item.INVDISCOUNT*10000)
                                +"|"+Math.round(item.INVTAX*10000)
                                +"|"+Math.round(item.Invweight*10000)
                                +"|"+Math.round(item.Invcases*10000)
                                +"|"+Math.round(item.getCASES()*10000)
                                +"|"+Math.round(item.getSQMBOX()*10000)
                                +"|"+ item.getScaleItem()
                                +"|"+ item.getScaleType()
                                +"|"+ item.FOREIGNCCY
                                +"|"+Math.round(item.RATE*10000)
                                +"|"+Math.round(item.REBATECOST*10000)
                                +"|"+Math.round(item.REBATENCOST*10000)
                                +"|"+Math.round(item.INPUTRTOTAL*10000)
                                +"|"+Math.round(item.INPUTITOTAL*10000)
                                +"|"+ item.BASETYPE
                                +"|"+ item.BASEREF
                                +"|"+ item.BASELINE
                                +"|"+Math.round(item.LINKCODENETCOST*10000)
                                +"|"+ item.getSerialTrack()
                                +"|"+ item.Virtualcard
                                +"|"+Math.round(item.Doccharges*10000)
                                +"|"+Math.round(item.Docdiscounts*10000)
                                +"|"+Math.round(item.RECVNETUNIT*10000)
                                +"|"+Math.round(item.RECVNNET*10000)
                                +"|"+Math.round(item.Doctallyexcl*10000)
                                +"|"+Math.round(item.Doctallyincl*10000)
                                +"|"+Math.round(item.Linetallyexcl*10000)
                                +"|"+Math.round(item.Linetallyincl*10000)
                                +"|"+Math.round(item.Tonnagerebcosted*10000)
                                +"|"+Math.round(item.Tonnagerebnoncosted*10000)
                                +"|"+ item.getDescription2()
                                +"|"+ item.Returnline
                                +"|"+ item.Returnreason
                                +"|");
                }
                // module, usercode and version are added after the items. The common fields are
                // appended by AddGlobalParams before sending.
                dValues.put("module", module);
                dValues.put("usercode", user_code);
                dValues.put("version", version);

                JSONObject jobj = HttpRequest(tmpURL, AddGlobalParams(dValues));

                if (jobj != null) {
                    if (jobj.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));

                    } else if (!jobj.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, Utils.JSON_String(jobj, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(jobj, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    result.put(2, "");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Exception e) {
            result.put(0, "X-0013");
            result.put(1, e.getMessage());
            result.put(2, "");
        }

        return result;

    }
}
