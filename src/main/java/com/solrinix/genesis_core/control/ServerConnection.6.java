package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.AppProfile;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {

    public final StringBuilder FailedResultTips = new StringBuilder();


    public SparseArray<String> SuperUserSignIn(AppProfile Profile, String MODULE, String VERSION, String USERNAME, String PASSWORD, String ACCESS_MOD, int ACCESS_NO) {
        SparseArray<String> Result = new SparseArray<>();
        Result.put(0, "X-000");//Error Code
        Result.put(1, "Failed To Connect");//Status Message
        Result.put(2, "");//User Code
        try {
            GLOBAL_SESSION.CO_Param_Super.clear();
            GLOBAL_SESSION.BR_Param_Super.clear();
            GLOBAL_SESSION.MOD_Param_Super.clear();
            GLOBAL_SESSION.USER_Param_Super.clear();
            GLOBAL_SESSION.VIP_Param_Super.clear();
            GLOBAL_SESSION.USER_TIL_Param_Super.clear();
            GLOBAL_SESSION.MOD_Access_Super.clear();
            GLOBAL_SESSION.TIL_Access_Super.clear();
            GLOBAL_SESSION.DEB_Param_Super.clear();
            if (Profile == null) {
                Result.put(0, "X-APP");//Error Code
                Result.put(1, "Sorry, AppID is Missing!!");//Status Message
                Result.put(2, "");//User Code
                return Result;
            }
            String ServerIP;
            if (Profile.ServerType.equalsIgnoreCase("LOCAL")) {
                ServerIP = "http://" + Profile.LocalServer + "/";
                String ServerHost = Profile.LocalServer;
            } else {
                ServerIP = "http://" + GLOBAL_SESSION.CLOUDHOST + "/";
                String ServerHost = GLOBAL_SESSION.CLOUDHOST;
            }
            if (Utils.serverAvailable(GLOBAL_SESSION.connection.ServerHost)) {
                String TargetServer = ServerIP + "AUTH/" + Profile.AppID.toUpperCase() + "/" + Profile.ClientID + "/" + Profile.CO + "/" + Profile.BRANCH;
                ListMultimap<String, String> Params = ArrayListMultimap.create();
                Params.put("action", "SIGNIN_SUPER");
                Params.put("user", USERNAME);
                Params.put("password", PASSWORD);
                Params.put("access_mod", ACCESS_MOD);
                Params.put("access_no", String.valueOf(ACCESS_NO));
                Params.put("module", MODULE);
                Params.put("usercode", USERNAME);
                Params.put("version", VERSION);
                JSONObject Results = this.HttpRequest(TargetServer, AddGlobalParams(Params));
                if (Results != null) {
                    if (Results.has("CODE")) {
                        if (Results.getString("CODE").equalsIgnoreCase("0")) {//Signin OK
                            Result.put(0, Utils.JSON_String(Results, "CODE"));
                            Result.put(1, Utils.JSON_String(Results, "MESSAGE"));
                            Result.put(2, Utils.JSON_String(Results, "USERCODE"));
                            Result.put(3, Utils.JSON_String(Results, "USERNAME"));
                            Result.put(4, Utils.JSON_String(Results, "USERGROUP"));
                            Result.put(5, Utils.JSON_String(Results, "USERSUPER"));
                            Result.put(6, Utils.JSON_String(Results, "TILLNO"));
                            Result.put(7, Utils.JSON_String(Results, "TILLMAC"));
                            Result.put(8, Utils.JSON_String(Results, "TILLPORTNO"));
                            Result.put(9, Utils.JSON_String(Results, "TILLATTACHSCALE"));
                            Result.put(10, Utils.JSON_String(Results, "DEFACCOUNT"));
                            Result.put(11, Utils.JSON_String(Results, "PRICECODE"));
                            Result.put(12, Utils.JSON_String(Results, "CO"));
                            Result.put(13, Utils.JSON_String(Results, "BRANCH"));
                            Result.put(14, Utils.JSON_String(Results, "DEFSALESREP"));
                            Result.put(15, Utils.JSON_String(Results, "DEFWH"));
                            Result.put(101, Utils.JSON_String(Results, "CHANGE_PWD"));
                            String Key;
                            if (Results.get("CO_PARAM") instanceof JSONArray) {//For Some reason, we need to check first if really it is in the JSONArray Format...Then do th appropriate
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("CO_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.CO_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("CO_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.CO_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("BR_PARAM") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("BR_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.BR_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("BR_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.BR_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("MOD_PARAM") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("MOD_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.MOD_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("MOD_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.MOD_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("USER_PARAM") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("USER_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.USER_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("USER_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.USER_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("VIP_PARAM") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("VIP_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.VIP_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("VIP_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.VIP_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("USER_TIL_PARAM") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("USER_TIL_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.USER_TIL_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("USER_TIL_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.USER_TIL_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("DEB_PARAM") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("DEB_PARAM");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.DEB_Param_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("DEB_PARAM");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.DEB_Param_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("MOD_ACCESS") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("MOD_ACCESS");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.MOD_Access_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("MOD_ACCESS");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.MOD_Access_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                            if (Results.get("TIL_ACCESS") instanceof JSONArray) {
                                JSONArray CO_PARAM_Arr = Results.getJSONArray("TIL_ACCESS");
                                for (int i = 0; i < CO_PARAM_Arr.length(); i++) {
                                    JSONObject Temp_5 = CO_PARAM_Arr.getJSONObject(i);
                                    Key = Temp_5.keys().next();
                                    GLOBAL_SESSION.TIL_Access_Super.put(Integer.parseInt(Key), Temp_5.getString(Key));
                                }
                            } else {
                                JSONObject CO_PARAM_Arr = Results.getJSONObject("TIL_ACCESS");
                                Iterator<String> iter = CO_PARAM_Arr.keys();
                                while (iter.hasNext()) {
                                    Key = iter.next();
                                    GLOBAL_SESSION.TIL_Access_Super.put(Integer.parseInt(Key), CO_PARAM_Arr.getString(Key));
                                }
                            }
                        } else {
                            if (!Results.getString("MESSAGE").isEmpty()) {
                                Result.put(0, Results.getString("CODE"));
                                Result.put(1, Results.getString("MESSAGE"));
                                Result.put(2, "");//UserCode
                            } else {
                                Result.put(0, Results.getString("CODE"));
                                Result.put(1, "[CLOUD] Failed To Get Message!!");
                                Result.put(2, "");//UserCode
                            }
                        }
                    } else {
                        //Have Error
                        return ErrorJson(Results);
                    }
                } else {
                    Result.put(0, "X-NULL");
                    Result.put(1, "Sorry, Failed To Get Result From Server(" + ServerIP + ")!!" + FailedResultTips);
                    Result.put(2, "");//UserCode
                }
            } else {
                if (Profile.ServerType.equalsIgnoreCase("CLOUD")) {
                    Result.put(0, "707");
                    Result.put(1, "Cloud Server Is Not Available!!");
                } else {
                    Result.put(0, "707");
                    Result.put(1, "Local Server Is Not Available!!");
                }
            }
        } catch (Exception ex) {
            Result.put(0, "X-0013");
            Result.put(1, ex.getMessage());
            Result.put(2, "");
        }
        return Result;
    }


}
