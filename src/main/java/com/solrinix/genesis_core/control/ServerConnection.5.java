package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysAccess;
import com.solrinix.genesis_core.model.SysParameter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    public final StringBuilder FailedResultTips = new StringBuilder();

    public SparseArray<String> UserSignIn(AppProfile APP_PROFILE, String MODULE, String USERCODE,
                                          String LOCALVERSION, String USERPASS) {
        SparseArray<String> resultPair = new SparseArray<>();
        resultPair.put(0, "X-000");
        resultPair.put(1, "Failed To Connect");
        resultPair.put(2, "");

        try {
            if(APP_PROFILE != null) {
                String CLOUD_URL;
                if (APP_PROFILE.ServerType.equalsIgnoreCase("LOCAL")) {
                    CLOUD_URL = "http://" + APP_PROFILE.LocalServer + "/";
                } else {
                    CLOUD_URL = "http://" + GLOBAL_SESSION.CLOUDHOST + "/";
                }

                if (Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)) {
                    String AUTH_URL = CLOUD_URL + "AUTH/" + APP_PROFILE.AppID.toUpperCase() + "/" + APP_PROFILE.ClientID + "/" + APP_PROFILE.CO + "/" + APP_PROFILE.BRANCH;
                    ListMultimap<String, String> requestFields = ArrayListMultimap.create();
                    requestFields.put("action", "SIGNIN");
                    requestFields.put("user", USERCODE);
                    requestFields.put("password", USERPASS);
                    requestFields.put("module", MODULE);
                    requestFields.put("usercode", USERCODE);
                    requestFields.put("version", LOCALVERSION);
                    JSONObject postJson = HttpRequest(AUTH_URL, AddGlobalParams(requestFields));
                    if(postJson != null) {
                        if(postJson.has("CODE")) {
                            if (postJson.getString("CODE").equalsIgnoreCase("0")) {
                                // successful sign-in
                                resultPair.put(0, Utils.JSON_String(postJson, "CODE"));
                                resultPair.put(1, Utils.JSON_String(postJson, "MESSAGE"));
                                resultPair.put(2, Utils.JSON_String(postJson, "USERCODE"));
                                resultPair.put(3, Utils.JSON_String(postJson, "USERNAME"));
                                resultPair.put(4, Utils.JSON_String(postJson, "USERGROUP"));
                                resultPair.put(5, Utils.JSON_String(postJson, "USERSUPER"));
                                resultPair.put(6, Utils.JSON_String(postJson, "TILLNO"));
                                resultPair.put(7, Utils.JSON_String(postJson, "TILLMAC"));
                                resultPair.put(8, Utils.JSON_String(postJson, "TILLPORTNO"));
                                resultPair.put(9, Utils.JSON_String(postJson, "TILLATTACHSCALE"));
                                resultPair.put(10, Utils.JSON_String(postJson, "DEFACCOUNT"));
                                resultPair.put(11, Utils.JSON_String(postJson, "PRICECODE"));
                                resultPair.put(12, Utils.JSON_String(postJson, "CO"));
                                resultPair.put(13, Utils.JSON_String(postJson, "BRANCH"));
                                resultPair.put(14, Utils.JSON_String(postJson, "DEFSALESREP"));
                                resultPair.put(15, Utils.JSON_String(postJson, "DEFWH"));
                                // CHANGE_PWD flag as returned by the server
                                resultPair.put(101, Utils.JSON_String(postJson,"CHANGE_PWD"));
                                // clear (OLD) Sys Parameter
                                GLOBAL_SESSION.myDB.clearSysParameter();
                                GLOBAL_SESSION.myDB.clearSysAccess();

                                // Collected for batch insert at the end
                                List<SysParameter> new_sysparam = new ArrayList<>();
                                List<SysAccess> new_sysaccess = new ArrayList<>();

                                // ===== CO Parameter =====
                                GLOBAL_SESSION.CO_Param.clear();
                                if (postJson.has("CO_PARAM")) {
                                    if (postJson.get("CO_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("CO_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"

                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "CO";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.CO_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("CO_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while(iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "CO";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }

                                // ===== BR Parameter =====
                                GLOBAL_SESSION.BR_Param.clear();
                                if (postJson.has("BR_PARAM")) {
                                    if (postJson.get("BR_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("BR_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"

                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "BR";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.BR_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("BR_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "BR";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }

                                // build module parameter map
                                GLOBAL_SESSION.MOD_Param.clear();
                                if (postJson.has("MOD_PARAM")) {
                                    if (postJson.get("MOD_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("MOD_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "MOD";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("MOD_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "MOD";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }
                                // build user parameter map
                                GLOBAL_SESSION.USER_Param.clear();
                                if (postJson.has("USER_PARAM")) {
                                    if (postJson.get("USER_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("USER_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "USER";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.USER_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("USER_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "USER";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }
                                // build VIP parameter map
                                GLOBAL_SESSION.VIP_Param.clear();
                                if (postJson.has("VIP_PARAM")) {
                                    if (postJson.get("VIP_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("VIP_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "VIP";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("VIP_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "VIP";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }
                                // build user till parameter map
                                GLOBAL_SESSION.USER_TIL_Param.clear();
                                if (postJson.has("USER_TIL_PARAM")) {
                                    if (postJson.get("USER_TIL_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("USER_TIL_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "USER_TIL";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.USER_TIL_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("USER_TIL_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "USER_TIL";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.USER_TIL_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }
                                // build debtor parameter map
                                GLOBAL_SESSION.DEB_Param.clear();
                                if (postJson.has("DEB_PARAM")) {
                                    if (postJson.get("DEB_PARAM") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("DEB_PARAM");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (paramNO)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "DEB";
                                            newparam.paramNO = Integer.parseInt(JSONKeyName);
                                            newparam.paramValue = j.getString(JSONKeyName);
                                            new_sysparam.add(newparam);
                                            GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONParam = postJson.getJSONObject("DEB_PARAM");
                                        Iterator<String> iterator = JSONParam.keys();
                                        // set sys / core parameter
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysParameter newparam = new SysParameter();
                                            newparam.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newparam.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newparam.MODCODE = "DEB";
                                            newparam.paramNO = Integer.parseInt(key);
                                            newparam.paramValue = JSONParam.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysParameter(newparam);
                                            GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), JSONParam.getString(key));
                                        }
                                    }
                                }

                                // clear current access Map
                                GLOBAL_SESSION.MOD_Access.clear();
                                if (postJson.has("MOD_ACCESS")) {
                                    if (postJson.get("MOD_ACCESS") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("MOD_ACCESS");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (AccessNo)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysAccess newaccess = new SysAccess();
                                            newaccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newaccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newaccess.ModCode = "MOD";
                                            newaccess.AccessNo = Integer.parseInt(JSONKeyName);
                                            newaccess.Option = j.getString(JSONKeyName);
                                            new_sysaccess.add(newaccess);
                                            GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONAccess = postJson.getJSONObject("MOD_ACCESS");
                                        Iterator<String> iterator = JSONAccess.keys();
                                        // set access
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysAccess newaccess = new SysAccess();
                                            newaccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newaccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newaccess.ModCode = "MOD";
                                            newaccess.AccessNo = Integer.parseInt(key);
                                            newaccess.Option = JSONAccess.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysAccess(newaccess);
                                            GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), JSONAccess.getString(key));
                                        }
                                    }
                                }
                                // clear current access Map
                                GLOBAL_SESSION.TIL_Access.clear();
                                if (postJson.has("TIL_ACCESS")) {
                                    if (postJson.get("TIL_ACCESS") instanceof JSONArray) {
                                        JSONArray paramArray = postJson.getJSONArray("TIL_ACCESS");
                                        for (int i = 0; i < paramArray.length(); i++) {
                                            // Each item in the array is a JSONObject like {"1": "value"}
                                            JSONObject j = paramArray.getJSONObject(i);
                                            // Get the key (AccessNo)
                                            String JSONKeyName = j.keys().next(); // "1"
                                            SysAccess newaccess = new SysAccess();
                                            newaccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newaccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newaccess.ModCode = "TIL";
                                            newaccess.AccessNo = Integer.parseInt(JSONKeyName);
                                            newaccess.Option = j.getString(JSONKeyName);
                                            new_sysaccess.add(newaccess);
                                            GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(JSONKeyName), j.getString(JSONKeyName));
                                        }
                                    } else {
                                        JSONObject JSONAccess = postJson.getJSONObject("TIL_ACCESS");
                                        Iterator<String> iterator = JSONAccess.keys();
                                        // set access
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            SysAccess newaccess = new SysAccess();
                                            newaccess.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                            newaccess.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                            newaccess.ModCode = "TIL";
                                            newaccess.AccessNo = Integer.parseInt(key);
                                            newaccess.Option = JSONAccess.getString(key);
                                            GLOBAL_SESSION.myDB.updateSysAccess(newaccess);
                                            GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), JSONAccess.getString(key));
                                        }
                                    }
                                }

                                // batch processing at Sys Parameter
                                GLOBAL_SESSION.myDB.createSysParameter(new_sysparam);
                                GLOBAL_SESSION.myDB.createSysAccess(new_sysaccess);

                                return resultPair;
                            } else {
                                if (!postJson.getString("MESSAGE").isEmpty()) {
                                    resultPair.put(0, postJson.getString("CODE"));
                                    resultPair.put(1, postJson.getString("MESSAGE"));
                                    resultPair.put(2, "");
                                } else {
                                    resultPair.put(0, postJson.getString("CODE"));
                                    resultPair.put(1, "[CLOUD] Failed To Get Message!!");
                                    resultPair.put(2, "");
                                }
                                return resultPair;
                            }
                        } else {
                            return ErrorJson(postJson);
                        }
                    } else {
                        resultPair.put(0, "X-NULL");
                        resultPair.put(1, "Sorry, Failed To Get Result From Server(" + CLOUD_URL + ")!!" + FailedResultTips);
                        resultPair.put(2, "");
                    }
                } else {
                    // Server Not Available
                    if (APP_PROFILE.ServerType.equalsIgnoreCase("CLOUD"))
                        resultPair.put(0, "707");
                    else
                        resultPair.put(0, "707");

                    if (APP_PROFILE.ServerType.equalsIgnoreCase("CLOUD"))
                        resultPair.put(1, "Cloud Server Is Not Available!!");
                    else
                        resultPair.put(1, "Local Server Is Not Available!!");
                    return resultPair;
                }
            } else {
                resultPair.put(0, "X-APP");
                resultPair.put(1, "Sorry, AppID is Missing!!");
                resultPair.put(2, "");
                return resultPair;
            }
        } catch (Exception e) {
            resultPair.put(0, "X-0013");
            resultPair.put(1, e.getMessage());
            resultPair.put(2, "");
        }
        return resultPair;
    }

}
