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

    //Debtor Sign IN
    public SparseArray<String> DebtorSignIn(AppProfile myProfile, String Module, String MobileNo, String AppVersion, String AuthorizeCode) {
        SparseArray<String> dataResult = new SparseArray<>();
        dataResult.put(0, "X-000");
        dataResult.put(1, "Failed To Connect");
        dataResult.put(2, "");

        try {
            if (myProfile == null) {
                dataResult.put(0, "X-APP");
                dataResult.put(1, "Sorry, AppID is Missing!!");
                dataResult.put(2, "");
                return dataResult;
            }

            String ServerURL = "";
            if (!myProfile.ServerType.equalsIgnoreCase("LOCAL")) {
                ServerURL = "http://" + GLOBAL_SESSION.CLOUDHOST + "/";
                String ServerHost = GLOBAL_SESSION.CLOUDHOST;
            } else {
                ServerURL = "http://" + myProfile.LocalServer + "/";
                String ServerHost = myProfile.LocalServer;
            }

            if (Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)) {
                String URL = ServerURL + "AUTH/" + myProfile.AppID.toUpperCase() + "/" + myProfile.ClientID + "/" + myProfile.CO + "/" + myProfile.BRANCH;

                final ListMultimap<String, String> params = ArrayListMultimap.create();

                params.put("action", "SIGNIN_DEBTOR");
                params.put("user", MobileNo);
                params.put("password", AuthorizeCode);
                params.put("module", Module);
                params.put("usercode", MobileNo);
                params.put("version", AppVersion);

                JSONObject jsonObj = HttpRequest(URL, AddGlobalParams(params));

                if (jsonObj != null) {
                    if (jsonObj.has("CODE")) {
                        if (jsonObj.getString("CODE").equalsIgnoreCase("0")) {
                            dataResult.put(0, Utils.JSON_String(jsonObj, "CODE"));      //Code
                            dataResult.put(1, Utils.JSON_String(jsonObj, "MESSAGE"));
                            dataResult.put(2, Utils.JSON_String(jsonObj, "ACCOUNT"));
                            dataResult.put(3, Utils.JSON_String(jsonObj, "NAME"));
                            dataResult.put(4, Utils.JSON_String(jsonObj, "VATINDICATOR"));
                            dataResult.put(5, Utils.JSON_String(jsonObj, "TYPE"));
                            dataResult.put(6, Utils.JSON_String(jsonObj, "CO"));
                            dataResult.put(7, Utils.JSON_String(jsonObj, "BRANCH"));
                            dataResult.put(8, Utils.JSON_String(jsonObj, "USERCODE"));
                            dataResult.put(9, Utils.JSON_String(jsonObj, "USERNAME"));
                            dataResult.put(10, Utils.JSON_String(jsonObj, "USERGROUP"));
                            dataResult.put(11, Utils.JSON_String(jsonObj, "USERSUPER"));
                            dataResult.put(12, Utils.JSON_String(jsonObj, "TILLNO"));
                            dataResult.put(13, Utils.JSON_String(jsonObj, "DEFACCOUNT"));
                            dataResult.put(14, Utils.JSON_String(jsonObj, "PRICECODE"));
                            dataResult.put(15, Utils.JSON_String(jsonObj, "DEFSALESREP"));
                            dataResult.put(16, Utils.JSON_String(jsonObj, "DEBGROUPCODE"));
                            dataResult.put(17, Utils.JSON_String(jsonObj, "ACCOUNTTYPE"));
                            dataResult.put(18, Utils.JSON_String(jsonObj, "DEFWH"));
                            dataResult.put(101, Utils.JSON_String(jsonObj, "CHANGE_PWD"));          // Tell ANDROID APP to change password

                            // START - Account SysParameter & SysAccess
                            GLOBAL_SESSION.myDB.clearSysParameter();
                            GLOBAL_SESSION.myDB.clearSysAccess();

                            List<SysParameter> emptySysParameter = new ArrayList<>();
                            List<SysAccess> emptySysAccess = new ArrayList<>();

                            GLOBAL_SESSION.CO_Param.clear();
                            if (jsonObj.has("CO_PARAM")) {
                                if (jsonObj.get("CO_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("CO_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        // each array item holds a single key/value pair
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "CO";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("CO_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "CO";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.CO_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.BR_Param.clear();
                            if (jsonObj.has("BR_PARAM")) {
                                if (jsonObj.get("BR_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("BR_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "BR";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("BR_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "BR";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.BR_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.MOD_Param.clear();
                            if (jsonObj.has("MOD_PARAM")) {
                                if (jsonObj.get("MOD_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("MOD_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "MOD";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("MOD_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "MOD";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.MOD_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.USER_Param.clear();
                            if (jsonObj.has("USER_PARAM")) {
                                if (jsonObj.get("USER_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("USER_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "USER";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("USER_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "USER";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.VIP_Param.clear();
                            if (jsonObj.has("VIP_PARAM")) {
                                if (jsonObj.get("VIP_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("VIP_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "VIP";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("VIP_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "VIP";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.VIP_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.USER_TIL_Param.clear();
                            if (jsonObj.has("USER_TIL_PARAM")) {
                                if (jsonObj.get("USER_TIL_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("USER_TIL_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "USER_TIL";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("USER_TIL_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "USER_TIL";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.USER_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.DEB_Param.clear();
                            if (jsonObj.has("DEB_PARAM")) {
                                if (jsonObj.get("DEB_PARAM") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("DEB_PARAM");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "DEB";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        emptySysParameter.add(mySysPara);

                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("DEB_PARAM");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysParameter mySysPara = new SysParameter();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.MODCODE = "DEB";
                                        mySysPara.paramNO = Integer.parseInt(key);
                                        mySysPara.paramValue = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysParameter(mySysPara);

                                        GLOBAL_SESSION.DEB_Param.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.MOD_Access.clear();
                            if (jsonObj.has("MOD_ACCESS")) {
                                if (jsonObj.get("MOD_ACCESS") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("MOD_ACCESS");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysAccess mySysPara = new SysAccess();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.ModCode = "MOD";
                                        mySysPara.AccessNo = Integer.parseInt(key);
                                        mySysPara.Option = jsonItem.getString(key);

                                        emptySysAccess.add(mySysPara);

                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("MOD_ACCESS");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysAccess mySysPara = new SysAccess();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.ModCode = "MOD";
                                        mySysPara.AccessNo = Integer.parseInt(key);
                                        mySysPara.Option = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysAccess(mySysPara);

                                        GLOBAL_SESSION.MOD_Access.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            GLOBAL_SESSION.TIL_Access.clear();
                            if (jsonObj.has("TIL_ACCESS")) {
                                if (jsonObj.get("TIL_ACCESS") instanceof JSONArray) {
                                    JSONArray aryParams = jsonObj.getJSONArray("TIL_ACCESS");

                                    for (int i = 0; i < aryParams.length(); i++) {
                                        JSONObject jsonItem = aryParams.getJSONObject(i);
                                        String key = jsonItem.keys().next();

                                        SysAccess mySysPara = new SysAccess();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.ModCode = "TIL";
                                        mySysPara.AccessNo = Integer.parseInt(key);
                                        mySysPara.Option = jsonItem.getString(key);

                                        emptySysAccess.add(mySysPara);

                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                } else {
                                    JSONObject jsonItem = jsonObj.getJSONObject("TIL_ACCESS");
                                    for (Iterator<String> it = jsonItem.keys(); it.hasNext(); ) {
                                        String key = it.next();

                                        SysAccess mySysPara = new SysAccess();
                                        mySysPara.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
                                        mySysPara.Branch = GLOBAL_SESSION.ACCOUNT_BRANCH;
                                        mySysPara.ModCode = "TIL";
                                        mySysPara.AccessNo = Integer.parseInt(key);
                                        mySysPara.Option = jsonItem.getString(key);

                                        //DB Save
                                        GLOBAL_SESSION.myDB.updateSysAccess(mySysPara);

                                        GLOBAL_SESSION.TIL_Access.put(Integer.parseInt(key), jsonItem.getString(key));
                                    }
                                }
                            }

                            //Quick Save SysParameter & SysAccess
                            GLOBAL_SESSION.myDB.createSysParameter(emptySysParameter);
                            GLOBAL_SESSION.myDB.createSysAccess(emptySysAccess);

                            //END - Account SysParameter & SysAccess

                        } else {
                            if (!jsonObj.getString("MESSAGE").isEmpty()) {
                                dataResult.put(0, jsonObj.getString("CODE"));
                                dataResult.put(1, jsonObj.getString("MESSAGE"));
                                dataResult.put(2, "");
                            } else {
                                dataResult.put(0, jsonObj.getString("CODE"));
                                dataResult.put(1, "[CLOUD] Failed To Get Message!!");
                                dataResult.put(2, "");
                            }
                        }
                    } else {
                        dataResult = ErrorJson(jsonObj);
                    }
                } else {
                    dataResult.put(0, "X-NULL");
                    dataResult.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    dataResult.put(2, "");
                }
            } else {
                if (myProfile.ServerType.equalsIgnoreCase("CLOUD")) {
                    dataResult.put(0, "707");
                    dataResult.put(1, "Cloud Server Is Not Available!!");
                    return dataResult;
                } else {
                    dataResult.put(0, "707");
                    dataResult.put(1, "Local Server Is Not Available!!");
                    return dataResult;
                }
            }
        } catch (Exception ex) {
            dataResult.put(0, "X-0013");
            dataResult.put(1, ex.getMessage());
            dataResult.put(2, "");
            return dataResult;
        }
        return dataResult;
    }
}
