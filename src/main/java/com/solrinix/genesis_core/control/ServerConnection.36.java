package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBDISPHDR;
import com.solrinix.genesis_core.model.DEBDISPINV;
import com.solrinix.genesis_core.model.WKSQuoteDetl;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//region RetCode
//X-NULL: Sorry, Failed To Get Result From Cloud!!
//X-APP: Sorry, App-ID is Missing!!
//endregion

public class ServerConnection {
    public String ServerURL;
    /**
     * This text is appended after the null-response message of the list calls. The field is final,
     * so it can only be changed in place, through append or setLength.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * This holds error output of the list calls as HTML fragments with <b> and <br>. The
     * code-array calls do not append to it in their own bodies.
     */
    public StringBuilder ErrorMessage = new StringBuilder();

/**
 * Sends CLOSE_WKSQUOTEHDR for DocNo. Index 2 carries VIPNUM on success. Exceptions never escape;
 * they come back as codes in the array.
 */
public SparseArray<String> closeWKSQuoteHeader(String appid, String module, String version, String usercode, String DocNo) {
        // Result layout: index 0 is the code, 1 the message, and 2 an extra value that is ""
        // except on success. A code of "0" means success, and the "X-" codes are produced on this
        // side.
        SparseArray<String> arrRetCode = new SparseArray<>();
        arrRetCode.put(0, "X-000");
        arrRetCode.put(1, "Failed To Connect");
        arrRetCode.put(2, "");
        ResetGlobals();
        try {
            // A null appid throws here and the catch reports it as "X-0013". An empty appid gives
            // "X-APP" and sends no request.
            if (!appid.isEmpty()) {
                // ServerURL is joined without a separator, so it must end in "/". Only appid is
                // upper-cased, and the session values go into the path as they are.
                String __url = ServerURL + "PUT/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "CLOSE_WKSQUOTEHDR");
                data.put("docno", DocNo);
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    // getString throws when CODE is absent, so that case ends in the catch as
                    // "X-0013". Android's org.json turns a numeric 0 into "0", so a number and a
                    // string both count as success.
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                        arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                        arrRetCode.put(2, Utils.JSON_String(json, "VIPNUM"));
                    } else {
                        // This branch runs only for a non-zero CODE. A missing MESSAGE key throws
                        // and ends as "X-0013". An empty MESSAGE gets the fixed "[CLOUD]" text
                        // below, and the server's code is kept.
                        if (!json.getString("MESSAGE").isEmpty()) {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                            arrRetCode.put(2, "");
                        } else {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            // The server's non-zero CODE is kept, and only the message text is
                            // filled in here.
                            arrRetCode.put(1, "[CLOUD] Failed To Get Message!!");
                            arrRetCode.put(2, "");
                        }
                    }
                } else {
                    // A null response becomes "X-NULL" with index 2 left empty.
                    arrRetCode.put(0, "X-NULL");
                    arrRetCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    arrRetCode.put(2, "");
                }
                //endregion
            } else {
                arrRetCode.put(0, "X-APP");
                arrRetCode.put(1, "Sorry, AppID is Missing!!");
                arrRetCode.put(2, "");
            }
        } catch (Exception ex) {
            // Any exception, including JSON errors and null arguments, becomes "X-0013".
            // getMessage() can return null, so index 1 may hold null.
            arrRetCode.put(0, "X-0013");
            arrRetCode.put(1, ex.getMessage());
            arrRetCode.put(2, "");
        }

        return arrRetCode;
    }

    /**
     * Sends one quote detail line with the same result layout, and index 2 carries VIPNUM on
     * success. A null argWKSQuoteDetl ends as "X-0013".
     */
    public SparseArray<String> saveWKSQuoteDetail(String appid, String module, String version, String usercode, WKSQuoteDetl argWKSQuoteDetl) {
        SparseArray<String> arrRetCode = new SparseArray<>();
        arrRetCode.put(0, "X-000");
        arrRetCode.put(1, "Failed To Connect");
        arrRetCode.put(2, "");
        ResetGlobals();
        try {
            if (!appid.isEmpty()) {
                String __url = ServerURL + "PUT/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "SAVE_WKSQUOTEDETAIL");
                data.put("docno", argWKSQuoteDetl.DOCNO);
                data.put("onlaccount", argWKSQuoteDetl.ONLAccount);
                data.put("wkstype", argWKSQuoteDetl.WKSType);
                data.put("stockcode", argWKSQuoteDetl.StockCode);
                data.put("linkcode", argWKSQuoteDetl.LinkCode);
                data.put("description1", argWKSQuoteDetl.Description1);
                data.put("description2", argWKSQuoteDetl.Description2);
                data.put("vatcode", argWKSQuoteDetl.VATCode);
                data.put("discounttype", argWKSQuoteDetl.DiscountType);
                data.put("serialtrack", argWKSQuoteDetl.SerialTrack);
                data.put("notes", argWKSQuoteDetl.Notes);
                data.put("trandate", argWKSQuoteDetl.TranDate);
                // Each amount is multiplied by 10000 and sent as floating text, so a Quantity of
                // 2.5 goes out as "25000.0" and the receiver must divide by 10000. This applies to
                // all nine amount fields below. From 1000.0 upward the scaled value reaches 1.0E7,
                // and String.valueOf then prints it in exponent form, such as "1.0E7", instead of
                // plain digits.
                data.put("quantity", String.valueOf(argWKSQuoteDetl.Quantity * 10000.0F));
                data.put("linkqty", String.valueOf(argWKSQuoteDetl.LinkQty * 10000.0F));
                data.put("priceincl", String.valueOf(argWKSQuoteDetl.PriceIncl * 10000.0F));
                data.put("priceexcl", String.valueOf(argWKSQuoteDetl.PriceExcl * 10000.0F));
                data.put("costexcl", String.valueOf(argWKSQuoteDetl.CostExcl * 10000.0F));
                data.put("costincl", String.valueOf(argWKSQuoteDetl.CostIncl * 10000.0F));
                data.put("vatrate", String.valueOf(argWKSQuoteDetl.VATRate * 10000.0F));
                data.put("discountvalue", String.valueOf(argWKSQuoteDetl.DiscountValue * 10000.0F));
                data.put("linediscount", String.valueOf(argWKSQuoteDetl.LineDiscount * 10000.0F));
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                        arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                        arrRetCode.put(2, Utils.JSON_String(json, "VIPNUM"));
                    } else {
                        if (!json.getString("MESSAGE").isEmpty()) {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                            arrRetCode.put(2, "");
                        } else {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, "[CLOUD] Failed To Get Message!!");
                            arrRetCode.put(2, "");
                        }
                    }
                } else {
                    arrRetCode.put(0, "X-NULL");
                    arrRetCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    arrRetCode.put(2, "");
                }
                //endregion
            } else {
                arrRetCode.put(0, "X-APP");
                arrRetCode.put(1, "Sorry, AppID is Missing!!");
                arrRetCode.put(2, "");
            }
        } catch (Exception ex) {
            arrRetCode.put(0, "X-0013");
            arrRetCode.put(1, ex.getMessage());
            arrRetCode.put(2, "");
        }

        return arrRetCode;
    }

//region RemoveWKSQuoteDetail
public SparseArray<String> removeWKSQuoteDetail(String appid, String module, String version, String usercode, int RecID) {
        // This uses the same layout, but success sets only indexes 0 and 1, so index 2 keeps the
        // "" put here.
        SparseArray<String> arrRetCode = new SparseArray<>();
        arrRetCode.put(0, "X-000");
        arrRetCode.put(1, "Failed To Connect");
        arrRetCode.put(2, "");
        ResetGlobals();
        try {
            if (!appid.isEmpty()) {
                String __url = ServerURL + "PUT/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "REMOVE_WKSQUOTEDETAIL");
                data.put("recid", String.valueOf(RecID));
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                        // Index 2 is left as set above, so a success here carries no extra value.
                        arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                    } else {
                        if (!json.getString("MESSAGE").isEmpty()) {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                            arrRetCode.put(2, "");
                        } else {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, "[CLOUD] Failed To Get Message!!");
                            arrRetCode.put(2, "");
                        }
                    }
                } else {
                    arrRetCode.put(0, "X-NULL");
                    arrRetCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    arrRetCode.put(2, "");
                }
                //endregion
            } else {
                arrRetCode.put(0, "X-APP");
                arrRetCode.put(1, "Sorry, AppID is Missing!!");
                arrRetCode.put(2, "");
            }
        } catch (Exception ex) {
            arrRetCode.put(0, "X-0013");
            arrRetCode.put(1, ex.getMessage());
            arrRetCode.put(2, "");
        }

        return arrRetCode;
    }

    //endregion

    public SparseArray<String> savePOD(String appid, String module, String version, String usercode, String TXTP, String Number, String Account, String Name,
                                       ListMultimap<InputStream, String> ListInputStream, String Notes, String Desc, String Ref, String TranDate,
                                       String RegNo) {
        // On success the array gains index 3: index 2 holds TXTP and index 3 holds NUMBER from the
        // response. Every other path fills only indexes 0 to 2, so callers must check the code
        // before reading index 3.
        SparseArray<String> arrRetCode = new SparseArray<>();

        arrRetCode.put(0, "X-000");
        arrRetCode.put(1, "Failed To Connect");
        arrRetCode.put(2, "");
        ResetGlobals();
        try {
            if (!appid.isEmpty()) {
                String __url = ServerURL + "PUT/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "SAVE_POD");
                // The text fields are sent as given. ListInputStream goes to HttpRequest alongside
                // them, each stream paired with its string value.
                data.put("txtp", TXTP);
                data.put("number", Number);
                data.put("notes", Notes);
                data.put("desc", Desc);
                data.put("ref", Ref);
                data.put("name", Name);
                data.put("account", Account);
                data.put("trandate", TranDate);
                data.put("regno", RegNo);
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, ListInputStream, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                        arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                        // TXTP and NUMBER are read from the response, not echoed from the
                        // arguments.
                        arrRetCode.put(2, Utils.JSON_String(json, "TXTP"));
                        arrRetCode.put(3, Utils.JSON_String(json, "NUMBER"));
                    } else {
                        if (!json.getString("MESSAGE").isEmpty()) {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, Utils.JSON_String(json, "MESSAGE"));
                            arrRetCode.put(2, "");
                        } else {
                            arrRetCode.put(0, Utils.JSON_String(json, "CODE"));
                            arrRetCode.put(1, "[CLOUD] Failed To Get Message!!");
                            arrRetCode.put(2, "");
                        }
                    }
                } else {
                    arrRetCode.put(0, "X-NULL");
                    arrRetCode.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    arrRetCode.put(2, "");
                }
                //endregion
            } else {
                arrRetCode.put(0, "X-APP");
                arrRetCode.put(1, "Sorry, AppID is Missing!!");
                arrRetCode.put(2, "");
            }
        } catch (Exception ex) {
            arrRetCode.put(0, "X-0013");
            arrRetCode.put(1, ex.getMessage());
            arrRetCode.put(2, "");
        }
        return arrRetCode;
    }

    /**
     * List calls report failures differently from the code-array calls. They return the rows
     * gathered so far, which may be none, and append an HTML-formatted code and message to
     * ErrorMessage. An empty list can also just mean no rows, so callers must check ErrorMessage.
     */
    public List<DEBDISPINV> GetDebDispInv(String appid, String module, String usercode, String version,
                                          String keyword, String order_by, String[] arrStatus, String del_method,
                                          int page, int pagemax, boolean isPagination) {
        List<DEBDISPINV> result = new ArrayList<>();
        ResetGlobals();
        try {
            // The list calls also require a non-empty module, yet a missing module is still
            // reported as App-ID missing.
            if (!appid.isEmpty() && !module.isEmpty()) {
                String __url = ServerURL + "GET/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "DEBDISPINV");
                data.put("keyword", keyword);
                data.put("del_method", del_method);
                data.put("order_by", order_by);
                // ArrayListMultimap keeps repeated keys, so each status becomes its own "status[]"
                // entry in array order. An empty array sends no status entry, and a null array
                // ends as "X-0013".
                for (String status : arrStatus) {
                    data.put("status[]", status);
                }
                data.put("page", String.valueOf(page));
                data.put("pagemax", String.valueOf(pagemax));
                // The flag is sent as "Y" or "N". page and pagemax are sent even when it is "N".
                data.put("pagination", isPagination ? "Y" : "N");
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        // json.get throws when RESULT is absent, which reports "X-0013" even
                        // though CODE was "0". A RESULT that is present but not an array gives an
                        // empty list and no error text.
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                if (o != null) {
                                    // Each element must be a JSON object; the converter's
                                    // exceptions end the loop and keep the rows added so far.
                                    result.add(JSONObjectConvert.JSON2DEBDISPINV(o));
                                }
                            }
                        }
                    } else {
                        if (!json.getString("MESSAGE").isEmpty()) {
                            // Server text is inserted into the HTML as received.
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(json.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(json.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }

                    // This runs for success and error responses alike. It is skipped when the
                    // response is null or an exception is thrown.
                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    // Only the null-response message names ServerURL and appends FailedResultTips,
                    // which shows which server was tried.
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                //endregion
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            // The stack trace goes to the log, while callers see only the message text appended
            // below.
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This overload filters by txtp, docno, keyword and order_by under the DEBDISPHDR action.
     */
    public List<DEBDISPHDR> GetDebDispHdr(String appid, String module, String usercode, String version,
                                          String txtp, String docno,
                                          String keyword, String order_by, int page, int pagemax, boolean isPagination) {
        List<DEBDISPHDR> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                String __url = ServerURL + "GET/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "DEBDISPHDR");
                data.put("keyword", keyword);
                data.put("order_by", order_by);
                data.put("docno", docno);
                data.put("txtp", txtp);
                data.put("page", String.valueOf(page));
                data.put("pagemax", String.valueOf(pagemax));
                data.put("pagination", isPagination ? "Y" : "N");
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {

                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                if (o != null) {
                                    result.add(JSONObjectConvert.JSON2DEBDISPHDR(o));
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

                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                //endregion
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * This uses the same DEBDISPHDR action but filters by the status list. txtp, docno and
     * order_by are not sent at all.
     */
    public List<DEBDISPHDR> GetDebDispHdr_All(String appid, String module, String usercode, String version,
                                              String keyword, String[] arrStatus, int page, int pagemax, boolean isPagination) {
        List<DEBDISPHDR> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                String __url = ServerURL + "GET/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "DEBDISPHDR");
                data.put("keyword", keyword);
                for (String status : arrStatus) {
                    data.put("status[]", status);
                }
                data.put("page", String.valueOf(page));
                data.put("pagemax", String.valueOf(pagemax));
                data.put("pagination", isPagination ? "Y" : "N");
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                if (o != null) {
                                    result.add(JSONObjectConvert.JSON2DEBDISPHDR(o));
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

                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                //endregion
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

    /**
     * Looks up by dispatchno without paging fields. It still returns a list, and the response
     * decides how many rows it holds.
     */
    public List<DEBDISPHDR> GetDebDispHdr(String appid, String module, String usercode, String version,
                                          String dispatch_no) {
        List<DEBDISPHDR> result = new ArrayList<>();
        ResetGlobals();
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                String __url = ServerURL + "GET/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                //region Add data to server
                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "DEBDISPHDR");
                data.put("dispatchno", dispatch_no);
                data.put("module", module);
                data.put("usercode", usercode);
                data.put("version", version);
                //endregion

                JSONObject json = HttpRequest(__url, AddGlobalParams(data));
                //region ReadResponse
                if (json != null) {
                    if (json.getString("CODE").equalsIgnoreCase("0")) {
                        if (json.get("RESULT") instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("RESULT");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                if (o != null) {
                                    result.add(JSONObjectConvert.JSON2DEBDISPHDR(o));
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

                    SetGlobals(json);
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }
                //endregion
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return result;
    }

}
