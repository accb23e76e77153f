package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;

    /**
     * Parks a document on the server and returns its outcome in slots. 0 holds the code and 1 the
     * message. 2 holds the header JSON and is empty on any failure. 3 to 6 hold the details,
     * payments, serials and voucher JSON, and are set only on success when the reply carries an
     * array under that key.
     */
    public SparseArray<String> ParkDocument(String ACTION, String AppID,
                                            DOCHeader DocHeader,
                                            List<TrolleyItem> DocDetails,
                                            List<TempPayments> DocPayments,
                                            List<TempSerials> DocSerials,
                                            String Version, String LOGIN_User) {
        SparseArray<String> result = new SparseArray<>();
        //RESULT.Code
        result.put(0, "X-000");
        //RESULT.Message
        result.put(1, "Failed To Connect");
        //RESULT.DocHeader
        result.put(2, "");

        ResetGlobals();
        // The label lets the missing-AppID check leave the try block early. Execution still
        // reaches the single return below.
        url: try {
            // A null ACTION or AppID throws here instead, so it is reported through the X-0013
            // branch with the exception's message.
            if (ACTION.isEmpty() || AppID.isEmpty()) {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
                break url;
            }

            // The URL path carries the action in upper case followed by the customer, company and
            // branch from GLOBAL_SESSION. For example, "park" becomes
            // ".../PUT/PARK/<customer>/<company>/<branch>".
            String URLRequest = ServerURL + "PUT/" + ACTION.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
            // ArrayListMultimap keeps repeated keys such as "item[]" and "serials[]" in insertion
            // order, so each line and serial is posted as its own value.
            ListMultimap<String, String> PostFields = ArrayListMultimap.create();
            PostFields.put("action", "PARK_DOC");

            PostFields.put("docno", DocHeader.DOCNO);
            PostFields.put("debtor", DocHeader.ACCOUNT);
            PostFields.put("name", DocHeader.NAME);
            PostFields.put("address1", DocHeader.ADDRESS1);
            PostFields.put("address2", DocHeader.ADDRESS2);
            PostFields.put("address3", DocHeader.ADDRESS3);
            PostFields.put("address4", DocHeader.ADDRESS4);
            PostFields.put("deladdress1", DocHeader.DELIVERYADDRESS1);
            PostFields.put("deladdress2", DocHeader.DELIVERYADDRESS2);
            PostFields.put("deladdress3", DocHeader.DELIVERYADDRESS3);
            PostFields.put("deladdress4", DocHeader.DELIVERYADDRESS4);
            PostFields.put("tel", DocHeader.TELEPHONE);
            PostFields.put("txtp", DocHeader.TXTP);
            PostFields.put("tillno", DocHeader.TILLNO);
            PostFields.put("vatindicator", DocHeader.VATINDICATOR);
            PostFields.put("wh", DocHeader.WH);
            PostFields.put("salerep", DocHeader.SALESREP);
            PostFields.put("sourcebranch", DocHeader.SourceBranch);
            PostFields.put("stockbranch", DocHeader.SourceBranch);
            PostFields.put("reference", DocHeader.REFERENCE);
            PostFields.put("details", DocHeader.DETAILS);
            PostFields.put("drcr", DocHeader.DRCR);
            PostFields.put("dispatch", DocHeader.DISPATCH);
            PostFields.put("onlineaccount", DocHeader.OnlineAccount);
            PostFields.put("baseref", DocHeader.BASEREF);
            PostFields.put("basetype", DocHeader.BASETYPE);
            PostFields.put("notes", DocHeader.NOTES);
            PostFields.put("deliverymethod", DocHeader.DELIVERYMETHOD);
            PostFields.put("cashupnumber", String.valueOf(DocHeader.CASHUPNUMBER));
            PostFields.put("cashupdate", DocHeader.CASHUPDATE);
            PostFields.put("cashuptime", DocHeader.CASHUPTIME);
            PostFields.put("ufield1", DocHeader.UFIELD1);
            PostFields.put("ufield2", DocHeader.UFIELD2);
            PostFields.put("ufield3", DocHeader.UFIELD3);
            PostFields.put("ufield4", DocHeader.UFIELD4);
            PostFields.put("unallocated", DocHeader.UNALLOCATED);

            // Money and quantity values are sent as whole numbers scaled by 10000 and rounded,
            // keeping four decimal places. For example, 12.3456 is sent as 123456 and 0.00004 as
            // 0.
            PostFields.put("deposit", String.valueOf(Math.round(DocHeader.DEPOSIT * 10000)));
            PostFields.put("paid", String.valueOf(Math.round(DocHeader.PAID * 10000)));
            PostFields.put("balance", String.valueOf(Math.round(DocHeader.BALANCE * 10000)));

            PostFields.put("refinv", DocHeader.REFINV);
            PostFields.put("orderby", DocHeader.ORDERBY);
            PostFields.put("purchaseorder", DocHeader.PURCHASEORDER);
            PostFields.put("termdays", String.valueOf(DocHeader.TERMDAYS));
            PostFields.put("status", DocHeader.STATUS);
            PostFields.put("sbo_timestamp", DocHeader.SBO_TIMESTAMP);
            PostFields.put("sapdocno", DocHeader.SAPDOCNO);
            PostFields.put("serverstatus", DocHeader.SERVERSTATUS);
            PostFields.put("inuse", DocHeader.InUse);
            PostFields.put("deliverydate", DocHeader.DELIVERYDATE);

            PostFields.put("cash", String.valueOf(Math.round(DocHeader.CASH * 10000)));
            PostFields.put("cheques", String.valueOf(Math.round(DocHeader.CHEQUES * 10000)));
            PostFields.put("creditcards", String.valueOf(Math.round(DocHeader.CREDITCARDS * 10000)));
            PostFields.put("vouchers", String.valueOf(Math.round(DocHeader.VOUCHERS * 10000)));
            PostFields.put("transfers", String.valueOf(Math.round(DocHeader.TRANSFERS * 10000)));

            PostFields.put("tenderamount1", String.valueOf(Math.round(DocHeader.TENDERAMOUNT1 * 10000)));
            PostFields.put("tenderamount2", String.valueOf(Math.round(DocHeader.TENDERAMOUNT2 * 10000)));
            PostFields.put("tenderamount3", String.valueOf(Math.round(DocHeader.TENDERAMOUNT3 * 10000)));
            PostFields.put("tenderamount4", String.valueOf(Math.round(DocHeader.TENDERAMOUNT4 * 10000)));

            PostFields.put("tendered", String.valueOf(Math.round(DocHeader.TENDERED * 10000)));
            PostFields.put("tenderchange", String.valueOf(Math.round(DocHeader.TENDERCHANGE * 10000)));
            PostFields.put("roundingdown", String.valueOf(Math.round(DocHeader.ROUNDINGDOWN * 10000)));
            PostFields.put("roundingup", String.valueOf(Math.round(DocHeader.ROUNDINGUP * 10000)));

            PostFields.put("dcurr", String.valueOf(Math.round(DocHeader.DCURR * 10000)));
            PostFields.put("d030", String.valueOf(Math.round(DocHeader.D030 * 10000)));
            PostFields.put("d060", String.valueOf(Math.round(DocHeader.D060 * 10000)));
            PostFields.put("d090", String.valueOf(Math.round(DocHeader.D090 * 10000)));
            PostFields.put("d120", String.valueOf(Math.round(DocHeader.D120 * 10000)));
            PostFields.put("d150", String.valueOf(Math.round(DocHeader.D150 * 10000)));
            PostFields.put("d180", String.valueOf(Math.round(DocHeader.D180 * 10000)));
            PostFields.put("dover", String.valueOf(Math.round(DocHeader.DOVER * 10000)));

            PostFields.put("returninvoice", DocHeader.RETURNINVOICE);
            PostFields.put("supervisor", DocHeader.SUPERVISOR);
            PostFields.put("docno_txtp", "POSPRK");
            PostFields.put("docno_prefix", "");
            PostFields.put("docno_surfix", "");

            // Each detail line becomes one "item[]" value of pipe-separated fields read by
            // position, ending with a trailing pipe. Inserting, removing or reordering a field
            // shifts every later position.
            for (TrolleyItem item : DocDetails) {
                PostFields.put("item[]",
                        item.getStockCode() + "|" + item.getLinkCode() + "|" +
                                item.getBarcode() + "|" + item.getDescription1() + "|" +
                                item.getStockType() + "|" + item.getPackSize() + "|" +
                                item.getVariant() + "|" + item.getSerialTrack() + "|" +
                                Math.round(item.getDIMENSIONS() * 10000) + "|" + item.getDept() + "|" +
                                item.getSubDept() + "|" + item.getPriceChange() + "|" +
                                item.getSUPERVISOR() + "|" + item.getSupervisor2() + "|" +
                                item.getPromotion() + "|" + item.getPromotionCode() + "|" +
                                item.getPromotionType() + "|" + item.getPriceCode() + "|" +
                                item.getVATCode() + "|" + item.getSerialCount() + "|" + item.getUnits() + "|" +
                                Math.round(item.getWEIGHT() * 10000) + "|" + Math.round(item.getOldPrice() * 10000) + "|" +
                                Math.round(item.getQuantity() * 10000) + "|" + Math.round(item.getIncl() * 10000) + "|" +
                                Math.round(item.getExcl() * 10000) + "|" + Math.round(item.getPrice() * 10000) + "|" +
                                Math.round(item.getVATRate() * 10000) + "|" + item.getDiscountType() + "|" +
                                Math.round(item.getDiscountValue() * 10000) + "|" + Math.round(item.getLineDiscount() * 10000) + "|" +
                                Math.round(item.getCostExcl() * 10000) + "|" + Math.round(item.getCostIncl() * 10000) + "|" +
                                Math.round(item.getRebAmnt() * 10000) + "|" + Math.round(item.getRebAvgAmnt() * 10000) + "|" +
                                item.getSellDecimal() + "|" + item.getQtyDecimal() + "|" + item.getCostDecimal() + "|" +
                                item.getGLPostGroup() + "|" + item.getGroup() + "|" + item.getSupplier() + "|" +
                                item.getFreeQuantity() + "|" + item.getNOOFBOX() + "|" + item.getLoyaltyPnts() + "|" +
                                item.getTileItem() + "|" + item.getTILESIZE() + "|" + item.getTILEGRADE() + "|");
            }

            for (TempPayments item : DocPayments) {
                PostFields.put("payments[]", "");
            }

            // Each serial is sent as stock code, link code, serial, linked serial and line number,
            // pipe-separated with a trailing pipe.
            for (TempSerials item : DocSerials) {
                PostFields.put("serials[]",
                        item.STOCKCODE + "|" + item.LINKCODE + "|" +
                                item.SerialNo + "|" + item.LinkedSerialNo + "|" +
                                item.LINENO + "|");
            }

            PostFields.put("module", AppID);
            PostFields.put("usercode", LOGIN_User);
            PostFields.put("version", Version);

            // The global parameters are added after all document fields, so every field above goes
            // into the same request.
            JSONObject JObject = HttpRequest(URLRequest, AddGlobalParams(PostFields));

            if (JObject != null) {
                // Only a CODE of "0", compared without regard to case, counts as success. Any
                // other code is passed back to the caller unchanged.
                if (JObject.getString("CODE").equalsIgnoreCase("0")) {
                    //RESULT.Code
                    result.put(0, Utils.JSON_String(JObject, "CODE"));
                    //RESULT.Message
                    result.put(1, Utils.JSON_String(JObject, "MESSAGE"));

                    // On org.json objects, get() throws when the key is absent, so a success reply
                    // missing any of these keys ends in the X-0013 branch. Checking the type only
                    // skips keys whose value is not the expected object or array.
                    if (JObject.get("DOCHEADER") instanceof JSONObject)
                        result.put(2, JObject.getJSONObject("DOCHEADER").toString());

                    if (JObject.get("DOCDETAILS") instanceof JSONArray)
                        result.put(3, JObject.getJSONArray("DOCDETAILS").toString());

                    if (JObject.get("DOCPAYMENTS") instanceof JSONArray)
                        result.put(4, JObject.getJSONArray("DOCPAYMENTS").toString());

                    if (JObject.get("DOCSERIALS") instanceof JSONArray)
                        result.put(5, JObject.getJSONArray("DOCSERIALS").toString());

                    //RESULT.Vouchers
                    if (JObject.get("VOUCHER") instanceof JSONArray)
                        result.put(6, JObject.getJSONArray("VOUCHER").toString());
                } else {
                    // A failure reply with an empty MESSAGE still returns the server's CODE,
                    // paired with a fixed fallback text.
                    if (!JObject.getString("MESSAGE").isEmpty()) {
                        result.put(0, Utils.JSON_String(JObject, "CODE"));
                        result.put(1, Utils.JSON_String(JObject, "MESSAGE"));
                        result.put(2, "");
                    } else {
                        result.put(0, Utils.JSON_String(JObject, "CODE"));
                        result.put(1, "[CLOUD] Failed To Get Message!!");
                        result.put(2, "");
                    }
                }
            } else {
                // A null reply is taken to mean the server could not be reached or parsed. Any
                // tips gathered in FailedResultTips are appended to the message.
                result.put(0, "X-NULL");
                result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                result.put(2, "");
            }
        } catch (Exception ex) {
            // Any exception, including JSON errors from the reply, is reported as X-0013. The
            // message slot may then hold null if the exception has no message.
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }

        return result;
    }

}
