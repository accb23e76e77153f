package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.SubTrolleyItem;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud server's PUT and GET controllers. Save calls report their outcome in the
 * returned SparseArray. Lookup calls return null on failure and append the reason to ErrorMessage.
 */
public class ServerConnection {
    /**
     * Extra text tacked onto every "Failed To Get Result" message. The reference is final, but its
     * contents can still change.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Lookups only append to this, so a caller reads it after a null return.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Joined directly to the controller name with nothing in between, so it must end with its own
     * separator. For example, "base/" gives "base/PUT/ABC/...".
     */
    public String ServerURL;

    /**
     * Sends a goods-received header and its lines as one SAVE_GRV request. Slot 0 holds the code
     * ("0" on success), slot 1 the message and slot 2 the server's NUMBER field. Every path below
     * overwrites all three slots.
     */
    public SparseArray<String> SaveGRV(String session, String DB, String version, String DATA_SOURCE, STKGRVHeader H, List<TrolleyItem> GRV_DETAILS){

        SparseArray<String> ResultMessage = new SparseArray<>();
        ResultMessage.put(0, "X-000");
        ResultMessage.put(1, "Failed To Connect");
        ResultMessage.put(2, "");

        try {
            // A null session throws here and is reported as X-0013 with the exception's message.
            if(!session.isEmpty()){
                String Controller = "PUT";
                // The session is upper-cased in the path, so "abc" and "ABC" reach the same URL.
                String URL = ServerConnection.this.ServerURL + Controller + "/" + session.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "SAVE_GRV");
                Params.put("txtp", H.TXTP);
                Params.put("name", H.NAME);
                Params.put("driver", H.DRIVER);
                Params.put("truckregno",H.TRUCKREGNO);
                Params.put("status", H.GRVSTATUS);
                Params.put("ref", H.DOCREFERENCE);
                Params.put("account", H.Account);
                Params.put("docno", H.DocNo);
                Params.put("orderno", String.valueOf(H.ORDERNO));
                // Header amounts are scaled by 10000 but not passed through Math.round, unlike the
                // line amounts. The text sent is Java's default string form of the product.
                Params.put("doctax", "" + H.DOCTAX * 10000);
                Params.put("docexcl", "" + H.DOCTOTALEXCL * 10000);
                Params.put("docincl", "" + H.DOCTOTALINCL * 10000);
                Params.put("doctype", H.DOCTYPE);
                Params.put("docdate", H.DOCDate);
                Params.put("creditpost", H.CREDITORPOST);
                Params.put("taxindicator", H.TAXINDICATOR);
                Params.put("wh", H.WH);

                // Each line becomes its own "item[]" entry. The multimap keeps repeated keys in
                // insertion order. An empty list sends no item entries at all.
                for(TrolleyItem stk : GRV_DETAILS) {
                    // Fields are told apart only by position between "|" separators, and the
                    // string ends with a trailing "|". A value containing "|" shifts every later
                    // field. A null reference is written as the text "null". Amounts are scaled by
                    // 10000 and rounded, so 12.3456 is sent as 123456. getSerialTrack() appears
                    // twice and each occurrence fills its own slot, so removing either one shifts
                    // all later fields.
                    Params.put("item[]", "" +
                                    stk.getStockCode() + "|" + stk.getLinkCode() + "|" +
                                    stk.getBarcode() + "|" + stk.getDescription1() + "|" +
                                    stk.getStockType() + "|" + stk.getPackSize() + "|" +
                                    stk.getVariant() + "|" + stk.getSerialTrack() + "|" +
                                    Math.round(stk.getDIMENSIONS() * 10000) + "|" + stk.getDept() + "|" +
                                    stk.getSubDept() + "|" + stk.getPriceChange() + "|" +
                                    stk.getSUPERVISOR() + "|" + stk.getSupervisor2() + "|" +
                                    stk.getPromotion() + "|" + stk.getPromotionCode() + "|" +
                                    stk.getPromotionType() + "|" + stk.getPriceCode() + "|" +
                                    stk.getVATCode() + "|" + stk.getSerialCount() + "|" +
                                    stk.getUnits() + "|" + Math.round(stk.getWEIGHT() * 10000) + "|" +
                                    Math.round(stk.getOldPrice() * 10000) + "|" + Math.round(stk.getQuantity() * 10000) + "|" +
                                    Math.round(stk.getIncl() * 10000) + "|" + Math.round(stk.getExcl() * 10000) + "|" +
                                    Math.round(stk.getPrice() * 10000) + "|" + Math.round(stk.getVATRate() * 10000) + "|" +
                                    stk.getDiscountType() + "|" + Math.round(stk.getDiscountValue() * 10000) + "|" +
                                    Math.round(stk.getLineDiscount() * 10000) + "|" + Math.round(stk.getCostExcl() * 10000) + "|" +
                                    Math.round(stk.getCostIncl() * 10000) + "|" + Math.round(stk.getRebAmnt() * 10000) + "|" +
                                    Math.round(stk.getRebAvgAmnt() * 10000) + "|" + stk.getSellDecimal() + "|" +
                                    stk.getQtyDecimal() + "|" + stk.getCostDecimal() + "|" + stk.getGLPostGroup() + "|" +
                                    Math.round(stk.getFreeQuantity() * 10000) + "|" + stk.SuppCode + "|" +
                                    Math.round(stk.ORDERQTY * 10000) + "|" + Math.round(stk.ORDERFREEQTY * 10000) + "|" +
                                    Math.round(stk.ORDERPRICE * 10000) + "|" + Math.round(stk.INVQTY * 10000) + "|" +
                                    Math.round(stk.INVFREEQTY * 10000) + "|" + Math.round(stk.INVPRICE * 10000) + "|" +
                                    Math.round(stk.INVDISCOUNT * 10000) + "|" + Math.round(stk.INVTAX * 10000) + "|" +
                                    Math.round(stk.Invweight * 10000) + "|" + Math.round(stk.Invcases * 10000) + "|" +
                                    Math.round(stk.getCASES() * 10000) + "|" + Math.round(stk.getSQMBOX() * 10000) + "|" +
                                    stk.getScaleItem() + "|" + stk.getScaleType() + "|" + stk.FOREIGNCCY + "|" +
                                    Math.round(stk.RATE * 10000) + "|" + Math.round(stk.REBATECOST * 10000) + "|" +
                                    Math.round(stk.REBATENCOST * 10000) + "|" + Math.round(stk.INPUTRTOTAL * 10000) + "|" +
                                    Math.round(stk.INPUTITOTAL * 10000) + "|" + stk.BASETYPE + "|" + stk.BASEREF + "|" +
                                    stk.BASELINE + "|" + Math.round(stk.LINKCODENETCOST * 10000) + "|" +
                                    stk.getSerialTrack() + "|" + stk.Virtualcard + "|" + Math.round(stk.Doccharges * 10000) + "|" +
                                    Math.round(stk.Docdiscounts * 10000) + "|" + Math.round(stk.RECVNETUNIT * 10000) + "|" +
                                    Math.round(stk.RECVNNET * 10000) + "|" + Math.round(stk.Doctallyexcl * 10000) + "|" +
                                    Math.round(stk.Doctallyincl * 10000) + "|" + Math.round(stk.Linetallyexcl * 10000) + "|" +
                                    Math.round(stk.Linetallyincl * 10000) + "|" + Math.round(stk.Tonnagerebcosted * 10000) + "|" +
                                    Math.round(stk.Tonnagerebnoncosted * 10000) + "|" + stk.getDescription2() + "|" +
                                    stk.Returnline + "|" + stk.Returnreason + "|"
                    );
                }
                // The "module" key carries DB and the "usercode" key carries DATA_SOURCE.
                Params.put("module", DB);
                Params.put("usercode", DATA_SOURCE);
                Params.put("version", version);
                JSONObject jsonResponse = HttpRequest(URL, AddGlobalParams(Params));
                if(jsonResponse!=null){
                    // A missing CODE key makes getString throw, which ends in X-0013. The code is
                    // compared to "0" ignoring case.
                    if(jsonResponse.getString("CODE").equalsIgnoreCase("0")) { ResultMessage.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResultMessage.put(1, Utils.JSON_String(jsonResponse, "MESSAGE")); ResultMessage.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                    else{
                        // A failure code with a blank MESSAGE gets a fixed message instead. Its
                        // CODE and NUMBER are still passed through.
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {  ResultMessage.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResultMessage.put(1, Utils.JSON_String(jsonResponse, "MESSAGE")); ResultMessage.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                        else { ResultMessage.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResultMessage.put(1, "[CLOUD] Failed To Get Message!!"); ResultMessage.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                    }
                }
                else {
                    // No parsed response came back. NUMBER is left empty.
                    ResultMessage.put(0, "X-NULL");
                    ResultMessage.put(1, "Sorry, Failed To Get Result From Server(" + ServerConnection.this.ServerURL + ")!!" + FailedResultTips);
                    ResultMessage.put(2, "");
                }
            }
            else{
                ResultMessage.put(0, "X-APP");
                ResultMessage.put(1, "Sorry, AppID is Missing!!");
                ResultMessage.put(2, "");
            }
        }
        catch (Exception ex) {
            // Any exception, including a JSON key that is missing, lands here. Slot 1 then holds
            // whatever getMessage() returns.
            ResultMessage.put(0, "X-0013");
            ResultMessage.put(1, ex.getMessage());
            ResultMessage.put(2, "");
        }

        return ResultMessage;
    }

    /**
     * Sends the serials for goods-received document docNo as SAVE_GRV_SERIALS. The result slots
     * follow the same rules as SaveGRV.
     */
    public SparseArray<String> saveGRVSerials(String session, String DB, String version, String DATA_SOURCE, String txtp, String docNo, List<SubTrolleyItem> lstSerials){

        SparseArray<String> ResultMessage = new SparseArray<>();
        ResultMessage.put(0, "X-000");
        ResultMessage.put(1, "Failed To Connect");
        ResultMessage.put(2, "");

        try {
            if(!session.isEmpty()){
                String Controller = "PUT";
                String URL = ServerConnection.this.ServerURL + Controller + "/" + session.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "SAVE_GRV_SERIALS");
                Params.put("txtp", txtp);
                Params.put("grvno", docNo);

                for (SubTrolleyItem serial : lstSerials) {
                    // Five positional fields followed by a trailing "|". The same "|" and null
                    // rules as the GRV lines apply.
                    Params.put("item[]", "" + serial.StockCode + "|" + serial.LinkCode + "|" + serial.Code + "|" + serial.PARENT + "|" + serial.Title + "|");
                }
                Params.put("module", DB);
                Params.put("usercode", DATA_SOURCE);
                Params.put("version", version);
                JSONObject jsonResponse = HttpRequest(URL, AddGlobalParams(Params));
                if(jsonResponse!=null){
                    if(jsonResponse.getString("CODE").equalsIgnoreCase("0")) { ResultMessage.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResultMessage.put(1, Utils.JSON_String(jsonResponse, "MESSAGE")); ResultMessage.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                    else{
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {  ResultMessage.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResultMessage.put(1, Utils.JSON_String(jsonResponse, "MESSAGE")); ResultMessage.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                        else { ResultMessage.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResultMessage.put(1, "[CLOUD] Failed To Get Message!!"); ResultMessage.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                    }
                }
                else {
                    ResultMessage.put(0, "X-NULL");
                    ResultMessage.put(1, "Sorry, Failed To Get Result From Server(" + ServerConnection.this.ServerURL + ")!!" + FailedResultTips);
                    ResultMessage.put(2, "");
                }
            }
            else{
                ResultMessage.put(0, "X-APP");
                ResultMessage.put(1, "Sorry, AppID is Missing!!");
                ResultMessage.put(2, "");
            }
        }
        catch(Exception ex) {
            ResultMessage.put(0, "X-0013");
            ResultMessage.put(1, ex.getMessage());
            ResultMessage.put(2, "");
        }

        return ResultMessage;
    }

    /**
     * Sends the serials for a sales document as SAVE_SALE_SERIALS. The document type goes out as
     * "txtp" and the number as "docno".
     */
    public SparseArray<String> saveDOCSerials(String AppID, String DB, String VERSION, String MODULE, String DocType, String DocNo, List<SubTrolleyItem> lstSerials){

        SparseArray<String> ResponseSparse = new SparseArray<>();
        ResponseSparse.put(0, "X-000");
        ResponseSparse.put(1, "Failed To Connect");
        ResponseSparse.put(2, "");

        try {
            if(!AppID.isEmpty()){
                String Controller = "PUT";
                String URL = ServerConnection.this.ServerURL + Controller + "/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "SAVE_SALE_SERIALS");
                Params.put("txtp", DocType);
                Params.put("docno", DocNo);

                for (SubTrolleyItem serial : lstSerials) {
                    Params.put("item[]", "" + serial.StockCode + "|" + serial.LinkCode + "|" + serial.Code + "|" + serial.PARENT + "|" + serial.Title + "|");
                }
                Params.put("module", DB);
                // Here "usercode" carries the MODULE argument, while DB still fills "module".
                Params.put("usercode", MODULE);
                Params.put("version", VERSION);
                JSONObject jsonResponse = HttpRequest(URL, AddGlobalParams(Params));
                if(jsonResponse!=null){
                    if(jsonResponse.getString("CODE").equalsIgnoreCase("0")) { ResponseSparse.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResponseSparse.put(1, Utils.JSON_String(jsonResponse, "MESSAGE")); ResponseSparse.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                    else{
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {  ResponseSparse.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResponseSparse.put(1, Utils.JSON_String(jsonResponse, "MESSAGE")); ResponseSparse.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                        else { ResponseSparse.put(0, Utils.JSON_String(jsonResponse, "CODE")); ResponseSparse.put(1, "[CLOUD] Failed To Get Message!!"); ResponseSparse.put(2, Utils.JSON_String(jsonResponse, "NUMBER")); }
                    }
                }
                else {
                    ResponseSparse.put(0, "X-NULL");
                    ResponseSparse.put(1, "Sorry, Failed To Get Result From Server(" + ServerConnection.this.ServerURL + ")!!" + FailedResultTips);
                    ResponseSparse.put(2, "");
                }
            }
            else{
                ResponseSparse.put(0, "X-APP");
                ResponseSparse.put(1, "Sorry, AppID is Missing!!");
                ResponseSparse.put(2, "");
            }
        }
        catch(Exception ex) {
            ResponseSparse.put(0, "X-0013");
            ResponseSparse.put(1, ex.getMessage());
            ResponseSparse.put(2, "");
        }

        return ResponseSparse;
    }

    /**
     * Looks up a document header by number alone through the INVOICES action. Returns null on any
     * failure, with the reason appended to ErrorMessage.
     */
    public DOCHeader SearchDocHeader(String session, String DB, String DATA_SOURCE, String version, String docNo){

        // This runs before validation, so it happens even when the call exits early with X-APP.
        ResetGlobals();
        DOCHeader H = null;

        try {
            // Unlike the save calls, lookups also require a non-empty DB.
            if(!session.isEmpty() && !DB.isEmpty()) {
                String Controller = "GET";
                String URL = ServerConnection.this.ServerURL + Controller + "/" + session.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "INVOICES");
                // No "txtp" is sent here. GetDocHeader sends the same action with the type added.
                Params.put("docno", docNo);
                Params.put("module", DB);
                Params.put("usercode", DATA_SOURCE);
                Params.put("version", version);

                JSONObject jsonResponse = HttpRequest(URL, AddGlobalParams(Params));

                if (jsonResponse != null) {
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                        // With a success code but a RESULT that is not an array, the method
                        // returns null and adds no text to ErrorMessage.
                        if (jsonResponse.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = jsonResponse.getJSONArray("RESULT");
                            // Only the first object is used. An empty array returns null with no
                            // error text.
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsonobject = jArray.getJSONObject(i);
                                if (jsonobject != null) {
                                    H = JSONObjectConvert.JSON2DOCUMENT(jsonobject);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                            // Errors are written with <b> and <br> markup, so the text is meant
                            // for display as HTML.
                            this.ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                    // This is reached for any parsed response, whether or not it succeeded. It is
                    // not reached when the response is null or an exception is thrown. Of the
                    // lookups, only this one calls SetGlobals.
                    SetGlobals(jsonResponse);
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerConnection.this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
            else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex) {
            // The stack trace goes to the log, and only the message goes into ErrorMessage.
            ex.printStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return H;
    }

    /**
     * Fetches a document header by type and number through the INVOICES action. The failure and
     * empty-result rules match SearchDocHeader, but SetGlobals is never called.
     */
    public DOCHeader GetDocHeader(String session, String DB, String DATA_SOURCE, String version, String txtp, String docNo){

        ResetGlobals();
        DOCHeader H = null;

        try {
            if(!session.isEmpty() && !DB.isEmpty()) {
                String Controller = "GET";
                String URL = ServerConnection.this.ServerURL + Controller + "/" + session.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "INVOICES");
                Params.put("txtp", txtp);
                Params.put("docno", docNo);
                Params.put("module", DB);
                Params.put("usercode", DATA_SOURCE);
                Params.put("version", version);

                JSONObject jsonResponse = HttpRequest(URL, AddGlobalParams(Params));

                if (jsonResponse != null) {
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                        if (jsonResponse.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = jsonResponse.getJSONArray("RESULT");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsonobject = jArray.getJSONObject(i);
                                if (jsonobject != null) {
                                    H = JSONObjectConvert.JSON2DOCUMENT(jsonobject);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerConnection.this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
            else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return H;
    }

    /**
     * Fetches the detail line for one stock code in document docNo through DOC_DETAILS. Only the
     * first returned row is converted. When there are no rows, or RESULT is not an array, the
     * method returns null.
     */
    public DOCDetails SearchDocumentDetails(String session, String DB, String DATA_SOURCE, String version, String txtp, String docNo, String stock){

        ResetGlobals();
        DOCDetails D = null;

        try {
            if(!session.isEmpty() && !DB.isEmpty()) {
                String Controller = "GET";
                String URL = ServerConnection.this.ServerURL + Controller + "/" + session.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "DOC_DETAILS");
                Params.put("txtp", txtp);
                Params.put("docno", docNo);
                Params.put("stockcode", stock);
                Params.put("module", DB);
                Params.put("usercode", DATA_SOURCE);
                Params.put("version", version);

                JSONObject jsonResponse = HttpRequest(URL, AddGlobalParams(Params));

                if (jsonResponse != null) {
                    if (jsonResponse.getString("CODE").equalsIgnoreCase("0")) {
                        if (jsonResponse.get("RESULT") instanceof JSONArray){
                            JSONArray jArray = jsonResponse.getJSONArray("RESULT");
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jsonobject = jArray.getJSONObject(i);
                                if (jsonobject != null) {
                                    D = JSONObjectConvert.JSON2DETAILS(jsonobject);
                                    break;
                                }
                            }
                        }
                    } else {
                        if (!jsonResponse.getString("MESSAGE").isEmpty()) {
                            this.ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>").append(jsonResponse.getString("MESSAGE")).append("</b>");
                        } else {
                            this.ErrorMessage.append("CODE: <b>").append(jsonResponse.getString("CODE")).append("</b><br>");
                            this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerConnection.this.ServerURL).append(")!!</b>").append(this.FailedResultTips);
                }
            }
            else{
                this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
                this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
            this.ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }

        return D;
    }

}
