package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import java.util.Date;
import org.json.JSONObject;

public class ServerConnection
{
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    public String ServerURL;

    public String GENERATE_NUMBER(String appid, String module, String usercode, String version, String mod, String txtp) {
        String NewNumber =  "";
        ErrorMessage =  new StringBuilder();
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                String URL =  ServerURL + "PUT/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> _PostParams =  ArrayListMultimap.create();
                _PostParams.put("action", "GENERATE_NUMBER");
                _PostParams.put("mod", mod);
                _PostParams.put("txtp", txtp);
                _PostParams.put("module", module);
                _PostParams.put("usercode", usercode);
                _PostParams.put("version", version);
                JSONObject HttpResult = HttpRequest(URL, AddGlobalParams(_PostParams));
                if (HttpResult != null) {
                    if (HttpResult.getString("CODE").equalsIgnoreCase("0")) {
                        NewNumber =  Utils.JSON_String(HttpResult, "NUMBER");
                    } else if (!HttpResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(HttpResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(HttpResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(HttpResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);

                }
            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        }catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return NewNumber;
    }

    public String GENERATE_NUMBER(String appid, String module, String usercode, String version, String mod, String txtp, String branch_code_for_pos, float amount) {
        String NewNumber =  "";
        ErrorMessage =  new StringBuilder();
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                Date ItemDate =  new Date();
                // The checks below test the requested mod; only txtype is remapped
                String txtype =  mod;
                if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y")) {
                    if (mod.equalsIgnoreCase("POSCSH") || mod.equalsIgnoreCase("POSASL")) {
                        txtype =  "POSCSH";
                    }
                    if (mod.equalsIgnoreCase("POSCSR") || mod.equalsIgnoreCase("POSART")) {
                        txtype =  "POSCSR";
                    }
                }
                if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y")) {
                    if (mod.equalsIgnoreCase("POSCSH")) {
                        if (amount == 0) {
                            txtype =  "POSCCS";
                        }
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(branch_code_for_pos)) {
                            txtype =  "POSCSH";
                        }
                    }
                    if (mod.equalsIgnoreCase("POSASL") && (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(branch_code_for_pos))) {
                        txtype =  "POSCSH";
                    }
                    if (mod.equalsIgnoreCase("POSCSR")) {
                        if (amount == 0) {
                            txtype =  "POSCCR";
                        }
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(branch_code_for_pos)) {
                            txtype =  "POSCSR";
                        }
                    }
                    if (mod.equalsIgnoreCase("POSART") && (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(branch_code_for_pos))) {
                        txtype =  "POSCSR";
                    }
                }
                String trantype =  txtype.substring(0, 3);
                String URL =  ServerURL + "PUT/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> _PostParams =  ArrayListMultimap.create();
                _PostParams.put("action", "GENERATE_NUMBER");
                _PostParams.put("mod", trantype);
                _PostParams.put("txtp", txtype);
                _PostParams.put("module", module);
                _PostParams.put("usercode", usercode);
                _PostParams.put("version", version);
                JSONObject HttpResult = HttpRequest(URL, AddGlobalParams(_PostParams));
                if (HttpResult != null) {
                    if (HttpResult.getString("CODE").equalsIgnoreCase("0")) {
                        NewNumber =  Utils.JSON_String(HttpResult, "NUMBER");
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 62).equalsIgnoreCase("N")) {
                            NewNumber =  txtp + NewNumber;
                        }
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("N")) {
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T")) {
                                NewNumber =  NewNumber + txtp.trim();
                            }
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("Y")) {
                                NewNumber =  NewNumber + Utils.YearFormat.format(ItemDate);
                            }
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70).equalsIgnoreCase("T")) {
                                NewNumber =  NewNumber + Utils.APFormat.format(ItemDate);
                            }
                        }
                    } else if (!HttpResult.getString("MESSAGE").isEmpty()) {
                        ErrorMessage.append("CODE: <b>").append(HttpResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>").append(HttpResult.getString("MESSAGE")).append("</b>");
                    } else {
                        ErrorMessage.append("CODE: <b>").append(HttpResult.getString("CODE")).append("</b><br>");
                        ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                    }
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
        return NewNumber;
    }

    public SparseArray<String> UpdateDevice(String appid, String module, String usercode, String version) {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                if (Utils.serverAvailable(GLOBAL_SESSION.CLOUDHOST)) {
                    String URL =  "http://" + GLOBAL_SESSION.CLOUDHOST + "/DEVICE/" + appid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> _PostParams =  ArrayListMultimap.create();
                    _PostParams.put("device_status", "A");
                    _PostParams.put("device_comment", "New Device");
                    _PostParams.put("module", module);
                    _PostParams.put("usercode", usercode);
                    _PostParams.put("version", version);
                    JSONObject HttpResult = HttpRequest(URL, AddGlobalParams(_PostParams));
                    if (HttpResult != null) {
                        if (HttpResult.has("CODE")) {
                            if (HttpResult.getString("CODE").equalsIgnoreCase("0")) {
                                String code =  HttpResult.getString("CODE");
                                String message =  HttpResult.getString("MESSAGE");
                                String status =  HttpResult.getString("STATUS");
                                String comment =  HttpResult.getString("COMMENT");

                                Result.put(0, code);
                                Result.put(1, message);
                                Result.put(2, status);
                                Result.put(3, comment);
                            } else if (!HttpResult.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Utils.JSON_String(HttpResult, "CODE"));
                                Result.put(1, Utils.JSON_String(HttpResult, "MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, Utils.JSON_String(HttpResult, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        } else {
                            Result = ErrorJson(HttpResult);
                        }
                    } else {
                        Result.put(0, "X-NULL");
                        Result.put(1, "Sorry, Failed To Get Result From Server(" + GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                        Result.put(2, "");
                    }
                } else {
                    Result.put(0, "707");
                    Result.put(1, "Cloud Server(" + GLOBAL_SESSION.CLOUDHOST + ") Is Not Available!!");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");

            }
        } catch (Throwable error) {
            Result.put(0, "X-0013");
            Result.put(1, error.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    public SparseArray<String> OpenOfflineTill(String appid, String module, String account, String usercode, String version, String company, String branch, String devicekey, String cashier, double openfloat) {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                if (Utils.serverAvailable(GLOBAL_SESSION.CLOUDHOST)) {
                    String URL =  "http://" + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
                    ListMultimap<String, String> _PostParams =  ArrayListMultimap.create();
                    _PostParams.put("action", "open_till");
                    _PostParams.put("appid", appid);
                    _PostParams.put("account", account);
                    _PostParams.put("co", company);
                    _PostParams.put("branch", branch);
                    _PostParams.put("tillno", devicekey);
                    _PostParams.put("cashier", cashier);
                    _PostParams.put("openfloat", String.valueOf(openfloat * 10000));
                    _PostParams.put("module", module);
                    _PostParams.put("usercode", usercode);
                    _PostParams.put("version", version);
                    JSONObject HttpResult = HttpRequest(URL, AddGlobalParams(_PostParams));
                    if (HttpResult != null) {
                        if (HttpResult.has("CODE")) {
                            if (HttpResult.getString("CODE").equalsIgnoreCase("0")) {
                                String code =  HttpResult.getString("CODE");
                                String message =  HttpResult.getString("MESSAGE");
                                String key =  HttpResult.getString("KEY");
                                String display_key =  HttpResult.getString("DISPLAY_KEY");

                                Result.put(0, code);
                                Result.put(1, message);
                                Result.put(2, key);
                                Result.put(3, display_key);
                            } else if (!HttpResult.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Utils.JSON_String(HttpResult, "CODE"));
                                Result.put(1, Utils.JSON_String(HttpResult, "MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, Utils.JSON_String(HttpResult, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        } else {
                            Result = ErrorJson(HttpResult);
                        }
                    } else {
                        Result.put(0, "X-NULL");
                        Result.put(1, "Sorry, Failed To Get Result From Server(" + GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                        Result.put(2, "");
                    }
                } else {
                    Result.put(0, "707");
                    Result.put(1, "Cloud Server(" + GLOBAL_SESSION.CLOUDHOST + ") Is Not Available!!");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Throwable error) {
            Result.put(0, "X-0013");
            Result.put(1, error.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

    public SparseArray<String> CloseOfflineTill(String appid, String module, String account, String usercode, String version, String company, String branch, String devicekey, String openkey, double closefloat, double cash, double cheques, double creditcards, double vouchers, double transfers, double tenderamount1, double tenderamount2, double tenderamount3, double tenderamount4) {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");
        Result.put(1, "Failed To Connect");
        Result.put(2, "");
        try {
            if (!appid.isEmpty() && !module.isEmpty()) {
                if (Utils.serverAvailable(GLOBAL_SESSION.CLOUDHOST)) {
                    String URL =  "http://" + GLOBAL_SESSION.CLOUDHOST + "/PUBLIC/";
                    ListMultimap<String, String> _PostParams =  ArrayListMultimap.create();
                    _PostParams.put("action", "close_till");
                    _PostParams.put("appid", appid);
                    _PostParams.put("account", account);
                    _PostParams.put("co", company);
                    _PostParams.put("branch", branch);
                    _PostParams.put("tillno", devicekey);
                    _PostParams.put("openkey", openkey);
                    _PostParams.put("closefloat", String.valueOf(closefloat * 10000));
                    _PostParams.put("cash", String.valueOf(cash * 10000));
                    _PostParams.put("cheques", String.valueOf(cheques * 10000));
                    _PostParams.put("creditcards", String.valueOf(creditcards * 10000));
                    _PostParams.put("vouchers", String.valueOf(vouchers * 10000));
                    _PostParams.put("transfers", String.valueOf(transfers * 10000));
                    _PostParams.put("tenderamount1", String.valueOf(tenderamount1 * 10000));
                    _PostParams.put("tenderamount2", String.valueOf(tenderamount2 * 10000));
                    _PostParams.put("tenderamount3", String.valueOf(tenderamount3 * 10000));
                    _PostParams.put("tenderamount4", String.valueOf(tenderamount4 * 10000));
                    _PostParams.put("module", module);
                    _PostParams.put("usercode", usercode);
                    _PostParams.put("version", version);
                    JSONObject HttpResult = HttpRequest(URL, AddGlobalParams(_PostParams));
                    if (HttpResult != null) {
                        if (HttpResult.has("CODE")) {
                            if (HttpResult.getString("CODE").equalsIgnoreCase("0")) {
                                String code =  HttpResult.getString("CODE");
                                String message =  HttpResult.getString("MESSAGE");
                                String key =  HttpResult.getString("KEY");
                                String display_key =  HttpResult.getString("DISPLAY_KEY");

                                Result.put(0, code);
                                Result.put(1, message);
                                Result.put(2, key);
                                Result.put(3, display_key);
                            } else if (!HttpResult.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Utils.JSON_String(HttpResult, "CODE"));
                                Result.put(1, Utils.JSON_String(HttpResult, "MESSAGE"));
                                Result.put(2, "");
                            } else {
                                Result.put(0, Utils.JSON_String(HttpResult, "CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                Result.put(2, "");
                            }
                        } else {
                            Result = ErrorJson(HttpResult);
                        }
                    } else {
                        Result.put(0, "X-NULL");
                        Result.put(1, "Sorry, Failed To Get Result From Server(" + GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                        Result.put(2, "");
                    }
                } else {
                    Result.put(0, "707");
                    Result.put(1, "Cloud Server(" + GLOBAL_SESSION.CLOUDHOST + ") Is Not Available!!");
                }
            } else {
                Result.put(0, "X-APP");
                Result.put(1, "Sorry, AppID is Missing!!");
                Result.put(2, "");
            }
        } catch (Throwable error) {
            Result.put(0, "X-0013");
            Result.put(1, error.getMessage());
            Result.put(2, "");
        }
        return Result;
    }

}
