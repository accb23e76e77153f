package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.WKSCheckListHdr;
import com.solrinix.genesis_core.model.WKSOrdDetl;
import com.solrinix.genesis_core.model.WKSOrdDiary;
import com.solrinix.genesis_core.model.WKSQuoteHdr;
import org.json.JSONObject;

/**
 * Client for the server's PUT endpoints. Each public method returns a SparseArray with three keys:
 * 0 is a status code, 1 a message, and 2 the server's VIPNUM on success or "" otherwise. Codes
 * made on the client side start with "X-". A server CODE of "0" means success.
 */
public class ServerConnection {
    // ==== GLOBAL VARIABLES =======================================================================
    public String ServerURL;

    // =============================================================================================
    // PUBLIC METHODS ============================================================================
    // =============================================================================================
    public SparseArray<String> saveWKSCheckListHeader(String app_id, String source_mod, String source_vers, String source_user, WKSCheckListHdr checklisthdr){
        // Saves a checklist header. All three keys get defaults before any branch runs, so a
        // caller can always read keys 0 to 2 without a missing-key check.
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        // ResetGlobals runs on every call, before the app id is checked and before the payload is
        // built.
        ResetGlobals();

        try{
            // Only an empty app_id gets "X-APP". A null app_id throws here and falls through to
            // the catch as "X-0013".
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                // ArrayListMultimap keeps puts in insertion order and allows repeated keys. A
                // second put under the same name adds a value instead of replacing the first one.
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                // The URL above appends "PUT/" straight onto ServerURL, so ServerURL must end in
                // "/". The app id is upper-cased, and the customer, company and branch come from
                // GLOBAL_SESSION.
                postdata.put("action", "SAVE_WKSCHECKLISTHDR");
                postdata.put("checklistcode", checklisthdr.CheckListCode);
                postdata.put("checklistname", checklisthdr.CheckListName);
                postdata.put("description1", checklisthdr.Description1);
                postdata.put("description2", checklisthdr.Description2);
                postdata.put("wkstype", checklisthdr.WKSType);
                postdata.put("linkcode", checklisthdr.LinkCode);
                postdata.put("stockcode", checklisthdr.StockCode);
                // Amounts go out as floating-point times 10000 through String.valueOf. 2.5 becomes
                // "25000.0", with a trailing ".0". From 10^7 up the text switches to E notation,
                // so 1000 becomes "1.0E7".
                postdata.put("quantity", String.valueOf(checklisthdr.Quantity * 10000.0F));
                postdata.put("priceexcl", String.valueOf(checklisthdr.PriceExcl * 10000.0F));
                postdata.put("priceincl", String.valueOf(checklisthdr.PriceIncl * 10000.0F));
                postdata.put("totalexcl", String.valueOf(checklisthdr.TotalExcl * 10000.0F));
                postdata.put("totalincl", String.valueOf(checklisthdr.TotalIncl * 10000.0F));
                postdata.put("totalvat", String.valueOf(checklisthdr.TotalVAT * 10000.0F));

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                // The multimap returned by AddGlobalParams replaces postdata, so the request
                // carries whatever it hands back.
                postdata = AddGlobalParams(postdata);
                // A null return is reported below as "X-NULL". Anything HttpRequest throws ends in
                // the catch as "X-0013".
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    // getString throws when CODE is absent, which gives "X-0013" rather than a
                    // server code. Only a CODE equal to "0" counts as success; "00" or " 0" does
                    // not.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                        results.put(2, Utils.JSON_String(result, "VIPNUM"));
                    } else {
                        key = "MESSAGE";
                        // A reply without a MESSAGE key throws here and gives "X-0013". Only a
                        // present but empty MESSAGE gets the "[CLOUD]" fallback text.
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            // getMessage() can return null, so key 1 may hold null on this path.
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Deletes a checklist header. The code is sent under the key "code", not "checklistcode".
     * Defaults, app id check and reply handling match saveWKSCheckListHeader.
     */
    public SparseArray<String> removeWKSCheckList(String app_id, String source_mod, String source_vers, String source_user, String checklistcode){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                // Only the action and the code identify the record. Module, user and version are
                // added the same way as in every other call.
                postdata.put("action", "REMOVE_WKSCHECKLISTHDR");
                postdata.put("code", checklistcode);

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                        results.put(2, Utils.JSON_String(result, "VIPNUM"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Saves one work order line. The ten numeric fields are each scaled by 10000; for example a
     * VATRate of 15 goes out as "150000.0".
     */
    public SparseArray<String> saveWKSOrderDetail(String app_id, String source_mod, String source_vers, String source_user, WKSOrdDetl orderdetail){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                postdata.put("action", "SAVE_WKSORDDETAIL");
                postdata.put("wksno", orderdetail.WKSNo);
                postdata.put("onlaccount", orderdetail.ONLAccount);
                postdata.put("wkstype", orderdetail.WKSType);
                postdata.put("stockcode", orderdetail.StockCode);
                postdata.put("linkcode", orderdetail.LinkCode);
                postdata.put("description1", orderdetail.Description1);
                postdata.put("description2", orderdetail.Description2);
                postdata.put("vatcode", orderdetail.VATCode);
                postdata.put("discounttype", orderdetail.DiscountType);
                postdata.put("serialtrack", orderdetail.SerialTrack);
                postdata.put("notes", orderdetail.Notes);
                postdata.put("locncode", orderdetail.LocnCode);
                postdata.put("techcode", orderdetail.TechCode);
                postdata.put("supervisor", orderdetail.Supervisor);
                // TranDate is sent as it is held, with no formatting here.
                postdata.put("trandate", orderdetail.TranDate);
                postdata.put("quantity", String.valueOf(orderdetail.Quantity * 10000.0F));
                postdata.put("linkqty", String.valueOf(orderdetail.LinkQty * 10000.0F));
                postdata.put("priceincl", String.valueOf(orderdetail.PriceIncl * 10000.0F));
                postdata.put("priceexcl", String.valueOf(orderdetail.PriceExcl * 10000.0F));
                postdata.put("costexcl", String.valueOf(orderdetail.CostExcl * 10000.0F));
                postdata.put("costincl", String.valueOf(orderdetail.CostIncl * 10000.0F));
                postdata.put("vatrate", String.valueOf(orderdetail.VATRate * 10000.0F));
                postdata.put("discountvalue", String.valueOf(orderdetail.DiscountValue * 10000.0F));
                // Discount and rate fields follow the same E notation rule as the amounts once the
                // scaled value reaches 10^7.
                postdata.put("linediscount", String.valueOf(orderdetail.LineDiscount * 10000.0F));

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                        results.put(2, Utils.JSON_String(result, "VIPNUM"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Deletes one work order line by record id, which is sent as decimal text.
     */
    public SparseArray<String> removeWKSOrderDetail(String app_id, String source_mod, String source_vers, String source_user, int recid){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                postdata.put("action", "REMOVE_WKSORDDETAIL");
                postdata.put("recid", String.valueOf(recid));

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    // On success key 2 is not written, so it keeps the "" set at the start and no
                    // VIPNUM reaches the caller.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Saves a diary entry for a work order. RecID is sent with the other fields, so the server
     * receives the record id along with the entry.
     */
    public SparseArray<String> saveWKSOrderDiary(String app_id, String source_mod, String source_vers, String source_user, WKSOrdDiary orderdiary){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                postdata.put("action", "SAVE_WKSORDDIARY");
                postdata.put("wksno", orderdiary.WKSNo);
                postdata.put("onlaccount", orderdiary.ONLAccount);
                // The entry, due and complete dates are passed through as they are held, with no
                // conversion here.
                postdata.put("entrydate", orderdiary.EntryDate);
                postdata.put("duedate", orderdiary.DueDate);
                postdata.put("completedate", orderdiary.CompleteDate);
                postdata.put("title", orderdiary.Title);
                postdata.put("notes", orderdiary.Notes);
                postdata.put("trandate", orderdiary.TranDate);
                // String.valueOf of an int gives plain decimal text, for example 42 becomes "42".
                postdata.put("recid", String.valueOf(orderdiary.RecID));

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                        results.put(2, Utils.JSON_String(result, "VIPNUM"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Deletes a diary entry by record id. Apart from the action name, the payload has the same
     * shape as removeWKSOrderDetail.
     */
    public SparseArray<String> removeWKSOrderDiary(String app_id, String source_mod, String source_vers, String source_user, int recid){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                postdata.put("action", "REMOVE_WKSORDDIARY");
                postdata.put("recid", String.valueOf(recid));

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    // As in removeWKSOrderDetail, key 2 stays "" on success because VIPNUM is not
                    // read.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Saves a quote header. The three totals are scaled by 10000 as elsewhere, and the text fields
     * are sent unchanged.
     */
    public SparseArray<String> saveWKSQuoteHeader(String app_id, String source_mod, String source_vers, String source_user, WKSQuoteHdr quoteheader){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                postdata.put("action", "SAVE_WKSQUOTEHDR");
                // The document number is read from the field DOCNO as it stands.
                postdata.put("docno", quoteheader.DOCNO);
                postdata.put("onlaccount", quoteheader.ONLAccount);
                postdata.put("wkstype", quoteheader.WKSType);
                postdata.put("name", quoteheader.Name);
                postdata.put("reference", quoteheader.Reference);
                postdata.put("status", quoteheader.Status);
                postdata.put("fault", quoteheader.Fault);
                postdata.put("accessories", quoteheader.Accessories);
                postdata.put("notes", quoteheader.Notes);
                postdata.put("address1", quoteheader.Address1);
                postdata.put("address2", quoteheader.Address2);
                postdata.put("address3", quoteheader.Address3);
                postdata.put("address4", quoteheader.Address4);
                postdata.put("postcode", quoteheader.PostCode);
                postdata.put("telephone", quoteheader.Telephone);
                postdata.put("cellphone", quoteheader.Cellphone);
                postdata.put("contact", quoteheader.Contact);
                postdata.put("email", quoteheader.EMail);
                // The TranDate field goes out under the key "orderdate", not "trandate".
                postdata.put("orderdate", quoteheader.TranDate);
                postdata.put("warranty", quoteheader.Warranty);
                postdata.put("warrantyref", quoteheader.WarrantyRef);
                postdata.put("warrantyexpdate", quoteheader.WarrantyExpDate);
                postdata.put("serialno", quoteheader.SerialNo);
                postdata.put("regno", quoteheader.RegNo);
                // TotalIncl of 115.0 becomes "1150000.0". A total of 1000 or more gives E notation
                // text such as "1.0E7".
                postdata.put("totalexcl", String.valueOf(quoteheader.TotalExcl * 10000.0F));
                postdata.put("totalincl", String.valueOf(quoteheader.TotalIncl * 10000.0F));
                postdata.put("totalvat", String.valueOf(quoteheader.TotalVAT * 10000.0F));

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                        results.put(2, Utils.JSON_String(result, "VIPNUM"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }

    /**
     * Deletes a quote header by document number, sent under "docno".
     */
    public SparseArray<String> removeWKSQuoteHeader(String app_id, String source_mod, String source_vers, String source_user, String docno){
        SparseArray<String> results = new SparseArray<>();
        results.put(0, "X-000");
        results.put(1, "Failed To Connect");
        results.put(2, "");

        ResetGlobals();

        try{
            if (!app_id.isEmpty()){

                JSONObject result;
                String URL; String key;
                ListMultimap<String, String> postdata = ArrayListMultimap.create();

                // Set Payload ------------------------------------------------------------------------------------------------------------------
                URL = ServerURL + "PUT/" + app_id.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                postdata.put("action", "REMOVE_WKSQUOTEHDR");
                postdata.put("docno", docno);

                postdata.put("module", source_mod);
                postdata.put("usercode", source_user);
                postdata.put("version", source_vers);
                postdata = AddGlobalParams(postdata);
                result = HttpRequest(URL, postdata);

                if (result != null) {
                    // Unlike the other remove calls, success here also copies VIPNUM into key 2.
                    if (result.getString("CODE").equalsIgnoreCase("0")) {
                        results.put(0, Utils.JSON_String(result, "CODE"));
                        results.put(1, Utils.JSON_String(result, "MESSAGE"));
                        results.put(2, Utils.JSON_String(result, "VIPNUM"));
                    } else {
                        key = "MESSAGE";
                        if (!result.getString(key).isEmpty()) {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, Utils.JSON_String(result, "MESSAGE"));
                            results.put(2, "");
                        } else {
                            results.put(0, Utils.JSON_String(result, "CODE"));
                            results.put(1, "[CLOUD] Failed To Get Message!!");
                            results.put(2, "");
                        }
                    }

                } else {
                    results.put(0, "X-NULL");
                    results.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    results.put(2, "");
                }

            } else {
                results.put(0, "X-APP");
                results.put(1, "Sorry, AppID is Missing!!");
                results.put(2, "");
            }

        } catch (Exception e) {
            results.put(0, "X-0013");
            results.put(1, e.getMessage());
            results.put(2, "");

        }

        return results;
    }
    // =============================================================================================
    // END PUBLIC METHODS ========================================================================
    // =============================================================================================
}
