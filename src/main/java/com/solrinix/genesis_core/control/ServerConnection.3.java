package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();
    public String ServerURL;

    public SparseArray<String> ValidateClient(String AppID, String Module, String CustomerID, String UserCode, String MobileAppVersion, String AccountCompany, String AccountBranch, String ServerType, String Account) {

        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");

        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {

                if (Utils.serverAvailable(GLOBAL_SESSION.CLOUDHOST)) {
                    StringBuilder temp_url = new StringBuilder();
                    temp_url.append("http://");
                    temp_url.append(GLOBAL_SESSION.CLOUDHOST);
                    temp_url.append("/AUTH/");
                    temp_url.append(AppID.toUpperCase());
                    temp_url.append("/");
                    temp_url.append(CustomerID);
                    temp_url.append("/");
                    temp_url.append(AccountCompany);
                    temp_url.append("/");
                    temp_url.append(AccountBranch);
                    String url = temp_url.toString();
                    ListMultimap<String, String> params = ArrayListMultimap.create();
                    params.put("action", "setup");
                    params.put("svr", ServerType);
                    params.put("account", Account);
                    params.put("module", Module);
                    params.put("usercode", UserCode);
                    params.put("version", MobileAppVersion);

                    JSONObject res = HttpRequest(url, AddGlobalParams(params));
                    if (res != null) {
                        if (res.has("CODE")) {
                            if (res.getString("CODE").equalsIgnoreCase("0")) {// Success
                                String ret_local_svr = res.getString("LOCAL_SVR");
                                String ret_code = res.getString("CODE");
                                String ret_message = res.getString("MESSAGE");
                                String ret_name = res.getString("NAME");

                                String ret_cdb_host = res.getString("DB_HOST");
                                String ret_cdb_port = res.getString("DB_PORT");
                                String ret_cdb_name = res.getString("DB_NAME");
                                String ret_cdb_user = res.getString("DB_USER");
                                String ret_cdb_pwd = res.getString("DB_PWD");

                                String ret_db_host = res.getString("LOCAL_DB_HOST");
                                String ret_db_port = res.getString("LOCAL_DB_PORT");
                                String ret_db_name = res.getString("LOCAL_DB_NAME");
                                String ret_db_user = res.getString("LOCAL_DB_USER");
                                String ret_db_pwd = res.getString("LOCAL_DB_PWD");
                                String ret_common_db_host = res.getString("COMMON_DB_HOST");
                                String ret_common_db_port = res.getString("COMMON_DB_PORT");
                                String ret_common_db_name = res.getString("COMMON_DB_NAME");
                                String ret_common_db_user = res.getString("COMMON_DB_USER");
                                String ret_common_db_pwd = res.getString("COMMON_DB_PWD");

                                if (ServerType.equalsIgnoreCase("CLOUD")) {// Contacted Cloud, Return Cloud DB
                                    result.put(0, ret_code);
                                    result.put(1, ret_message);
                                    result.put(2, ret_name);
                                    result.put(3, ret_local_svr);
                                    result.put(4, ret_cdb_host);
                                    result.put(5, ret_cdb_port);
                                    result.put(6, ret_cdb_name);
                                    result.put(7, ret_cdb_user);
                                    result.put(8, ret_cdb_pwd);
                                    result.put(9, ret_db_host);
                                    result.put(10, ret_db_port);
                                    result.put(11, ret_db_name);
                                    result.put(12, ret_db_user);
                                    result.put(13, ret_db_pwd);
                                    result.put(15, ret_common_db_host);
                                    result.put(16, ret_common_db_port);
                                    result.put(17, ret_common_db_name);
                                    result.put(18, ret_common_db_user);
                                    result.put(19, ret_common_db_pwd);
                                } else {
                                    String localSVR_url = "http://" + ret_local_svr + "/AUTH/" + AppID.toUpperCase() + "/" + CustomerID + "/" + AccountCompany + "/" + AccountBranch;
                                    params = ArrayListMultimap.create();
                                    params.put("action", "setup");
                                    params.put("module", Module);
                                    params.put("deviceid", GLOBAL_SESSION.DEVICEID);
                                    params.put("usercode", UserCode);
                                    params.put("version", MobileAppVersion);
                                    params.put("svr", ServerType);
                                    params.put("db_host", ret_db_host);
                                    params.put("db_port", ret_db_port);
                                    params.put("db_name", ret_db_name);
                                    params.put("db_user", ret_db_user);
                                    params.put("db_pwd", ret_db_pwd);
                                    params.put("account", Account);

                                    res = HttpRequest(localSVR_url, params);
                                    if (res != null) {
                                        if (res.has("CODE") && res.getString("CODE").equalsIgnoreCase("0")) {// Success
                                            result.put(0, ret_code);
                                            result.put(1, ret_message);
                                            result.put(2, ret_name);
                                            result.put(3, ret_local_svr);
                                            result.put(4, ret_db_host);
                                            result.put(5, ret_db_port);
                                            result.put(6, ret_db_name);
                                            result.put(7, ret_db_user);
                                            result.put(8, ret_db_pwd);
                                            result.put(9, ret_cdb_host);
                                            result.put(10, ret_cdb_port);
                                            result.put(11, ret_cdb_name);
                                            result.put(12, ret_cdb_user);
                                            result.put(13, ret_cdb_pwd);
                                            result.put(15, ret_common_db_host);
                                            result.put(16, ret_common_db_port);
                                            result.put(17, ret_common_db_name);
                                            result.put(18, ret_common_db_user);
                                            result.put(19, ret_common_db_pwd);
                                        } else {// Setup with local DB failed, retry with the cloud DB
                                            params = ArrayListMultimap.create();
                                            params.put("action", "setup");
                                            params.put("module", Module);
                                            params.put("deviceid", GLOBAL_SESSION.DEVICEID);
                                            params.put("usercode", UserCode);
                                            params.put("version", MobileAppVersion);
                                            params.put("svr", ServerType);
                                            params.put("db_host", ret_cdb_host);
                                            params.put("db_port", ret_cdb_port);
                                            params.put("db_name", ret_cdb_name);
                                            params.put("db_user", ret_cdb_user);
                                            params.put("db_pwd", ret_cdb_pwd);
                                            params.put("account", Account);

                                            JSONObject res_cdb = HttpRequest(localSVR_url, params);
                                            if (res_cdb != null) {
                                                if (res_cdb.has("CODE")) {
                                                    if (res_cdb.getString("CODE").equalsIgnoreCase("0")) {// Success
                                                        result.put(0, ret_code);
                                                        result.put(1, ret_message);
                                                        result.put(2, ret_name);
                                                        result.put(3, ret_local_svr);
                                                        result.put(4, ret_cdb_host);
                                                        result.put(5, ret_cdb_port);
                                                        result.put(6, ret_cdb_name);
                                                        result.put(7, ret_cdb_user);
                                                        result.put(8, ret_cdb_pwd);
                                                        result.put(9, ret_db_host);
                                                        result.put(10, ret_db_port);
                                                        result.put(11, ret_db_name);
                                                        result.put(12, ret_db_user);
                                                        result.put(13, ret_db_pwd);
                                                        result.put(15, ret_common_db_host);
                                                        result.put(16, ret_common_db_port);
                                                        result.put(17, ret_common_db_name);
                                                        result.put(18, ret_common_db_user);
                                                        result.put(19, ret_common_db_pwd);
                                                    } else {

                                                        params = ArrayListMultimap.create();
                                                        params.put("action", "REMOVE_DEVICE");
                                                        params.put("module", Module);
                                                        params.put("deviceid", GLOBAL_SESSION.DEVICEID);
                                                        params.put("usercode", UserCode);
                                                        params.put("version", MobileAppVersion);
                                                        params.put("svr", ServerType);

                                                        HttpRequest(url, params);

                                                        result.put(0, res_cdb.getString("CODE"));
                                                        result.put(1, res_cdb.getString("MESSAGE"));
                                                        result.put(2, "");
                                                    }
                                                } else// There Must Be Something Error
                                                {
                                                    result = ErrorJson(res_cdb);
                                                }
                                            } else// HttpReturn NULL
                                            {

                                                params = ArrayListMultimap.create();
                                                params.put("action", "REMOVE_DEVICE");
                                                params.put("module", Module);
                                                params.put("deviceid", GLOBAL_SESSION.DEVICEID);
                                                params.put("usercode", UserCode);
                                                params.put("version", MobileAppVersion);
                                                params.put("svr", ServerType);
                                                HttpRequest(url, params);

                                                result.put(0, "X-NULL");
                                                result.put(1, "Sorry, Failed To Get Result From Server(" + ret_local_svr + ")!!" + FailedResultTips);
                                                result.put(2, "");
                                            }
                                        }
                                    } else// Failed @#@ HttpReturn NULL
                                    {

                                        params = ArrayListMultimap.create();
                                        params.put("action", "REMOVE_DEVICE");
                                        params.put("module", Module);
                                        params.put("deviceid", GLOBAL_SESSION.DEVICEID);
                                        params.put("usercode", UserCode);
                                        params.put("version", MobileAppVersion);
                                        params.put("svr", ServerType);
                                        params.put("account", Account);
                                        HttpRequest(url, params);

                                        result.put(0, "X-NULL");
                                        result.put(1, "Sorry, Failed To Get Result From Server(" + ret_local_svr + ")!!" + FailedResultTips);
                                        result.put(2, "");
                                    }
                                }
                            } else {
                                if (!res.getString("MESSAGE").isEmpty()) {
                                    result.put(0, Utils.JSON_String(res, "CODE"));
                                    result.put(1, Utils.JSON_String(res, "MESSAGE"));
                                    result.put(2, "");
                                } else {
                                    result.put(0, Utils.JSON_String(res, "CODE"));
                                    result.put(1, "[CLOUD] Failed To Get Error Description From Cloud!!");
                                    result.put(2, "");
                                }
                            }
                        } else// There Must Be Something Error
                        {
                            result = ErrorJson(res);
                        }
                    } else {
                        result.put(0, "X-NULL");
                        result.put(1, "Sorry, Failed To Get Result From Server(" + GLOBAL_SESSION.CLOUDHOST + ")!!" + FailedResultTips);
                        result.put(2, "");
                    }
                } else {
                    result.put(0, "707");
                    result.put(1, "Cloud Server(" + GLOBAL_SESSION.CLOUDHOST + ") Is Not Available!!");
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Throwable ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }
        return result;
    }

    public SparseArray<String> ChangePassword(String AppID, String Module, String User, String old_pwd, String new_pwd, String new_cpwd, String MobileAppVersion, String UserCode) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                if (Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)) {
                    String url = ServerURL + "AUTH/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> params = ArrayListMultimap.create();

                    params.put("action", "CHANGE_PWD");
                    params.put("user", User);
                    params.put("old-pwd", old_pwd);
                    params.put("new-pwd", new_pwd);
                    params.put("new-cpwd", new_cpwd);
                    params.put("module", Module);
                    params.put("usercode", UserCode);
                    params.put("version", MobileAppVersion);

                    JSONObject res = HttpRequest(url, AddGlobalParams(params));
                    if (res != null) {
                        if (res.has("CODE")) {
                            if (res.getString("CODE").equalsIgnoreCase("0")) {
                                result.put(0, Utils.JSON_String(res, "CODE"));
                                result.put(1, Utils.JSON_String(res, "MESSAGE"));
                            } else {
                                if (!res.getString("MESSAGE").isEmpty()) {
                                    result.put(0, Utils.JSON_String(res, "CODE"));
                                    result.put(1, Utils.JSON_String(res, "MESSAGE"));
                                    result.put(2, "");
                                } else {
                                    result.put(0, Utils.JSON_String(res, "CODE"));
                                    result.put(1, "[CLOUD] Failed To Get Message!!");
                                    result.put(2, "");
                                }
                            }
                        } else {
                            result = ErrorJson(res);
                        }
                    } else {
                        result.put(0, "X-NULL");
                        result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                        result.put(2, "");
                    }
                } else {
                    if (GLOBAL_SESSION.CurrentProfile.ServerType.equalsIgnoreCase("CLOUD")) {
                        result.put(0, "707");
                        result.put(1, "Cloud Server Is Not Available!!");
                    } else {
                        result.put(0, "707");
                        result.put(1, "Local Server Is Not Available!!");
                    }
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }

        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }
        return result;

    }

    public SparseArray<String> DebtorChangePassword(String AppID, String Module, String UserCode, String old_pwd, String new_pwd, String new_cpwd, String MobileAppVersion, String Account) {
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if (!AppID.isEmpty() && !Module.isEmpty()) {
                if (Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)) {
                    String url = ServerURL + "AUTH/" + AppID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                    ListMultimap<String, String> params = ArrayListMultimap.create();

                    params.put("action", "CHANGE_PWD_DEB");
                    params.put("account", Account);
                    params.put("old-pwd", old_pwd);
                    params.put("new-pwd", new_pwd);
                    params.put("new-cpwd", new_cpwd);
                    params.put("module", Module);
                    params.put("usercode", UserCode);
                    params.put("version", MobileAppVersion);

                    JSONObject res = HttpRequest(url, AddGlobalParams(params));
                    if (res != null) {
                        if (res.has("CODE")) {
                            if (res.getString("CODE").equalsIgnoreCase("0")) {
                                result.put(0, Utils.JSON_String(res, "CODE"));
                                result.put(1, Utils.JSON_String(res, "MESSAGE"));
                            } else {
                                if (!res.getString("MESSAGE").isEmpty()) {
                                    result.put(0, Utils.JSON_String(res, "CODE"));
                                    result.put(1, Utils.JSON_String(res, "MESSAGE"));
                                    result.put(2, "");
                                } else {
                                    result.put(0, Utils.JSON_String(res, "CODE"));
                                    result.put(1, "[CLOUD] Failed To Get Message!!");
                                    result.put(2, "");
                                }
                            }
                        } else {
                            result = ErrorJson(res);
                        }
                    } else {
                        result.put(0, "X-NULL");
                        result.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                        result.put(2, "");
                    }
                } else {
                    if (GLOBAL_SESSION.CurrentProfile.ServerType.equalsIgnoreCase("CLOUD")) {
                        result.put(0, "707");
                        result.put(1, "Cloud Server Is Not Available!!");
                    } else {
                        result.put(0, "707");
                        result.put(1, "Local Server Is Not Available!!");
                    }
                }
            } else {
                result.put(0, "X-APP");
                result.put(1, "Sorry, AppID is Missing!!");
                result.put(2, "");
            }
        } catch (Exception ex) {
            result.put(0, "X-0013");
            result.put(1, ex.getMessage());
            result.put(2, "");
        }
        return result;
    }
}
