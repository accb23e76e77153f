package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class ServerConnection {
    public String ServerURL, ServerHost;
    public final StringBuilder FailedResultTips = new StringBuilder();
    public StringBuilder ErrorMessage = new StringBuilder();
    OkHttpClient long_client, quick_client;
    public final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    public int PAGE_NUM=1, PAGE_MAX=12, TOTAL_RECORDS=0, TOTAL_PAGES=0;

    public ServerConnection() {
        FailedResultTips.append("<h3>***Tip***</h3>");
        FailedResultTips.append("#1 Check Network Connection On <b>The Device</b> And On <b>The Server</b>.<br/>");
        FailedResultTips.append("#2 Check Internet Speed On <b>The Device</b> And On <b>The Server</b>.<br/>");
        FailedResultTips.append("#3 Check If The Server Is <b>Connected Genesis</b>.<br/>");
        FailedResultTips.append("#4 Check If The Server Has <b>Valid Genesis Database</b>.<br/>");

        long_client = new OkHttpClient();
        quick_client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        if (GLOBAL_SESSION.CurrentProfile != null && GLOBAL_SESSION.CurrentProfile.ServerType.equalsIgnoreCase("LOCAL")) {
            ServerURL = (GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CurrentProfile.LocalServer + "/");
            ServerHost = GLOBAL_SESSION.CurrentProfile.LocalServer;
        } else {
            ServerURL = (GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/");
            ServerHost = GLOBAL_SESSION.CLOUDHOST;
        }

        // Probe the server in the background; on failure switch between http and https and retry once
        Observable.fromCallable(() -> {
            int counter = 0;
            boolean success = false;
            try {
                do {
                    String oldProtocol = GLOBAL_SESSION.HTTP_PROTOCOL;
                    counter++;
                    success = Utils.serverAvailable(GLOBAL_SESSION.connection.ServerURL);
                    if(!success){
                        if(oldProtocol.equalsIgnoreCase("https://")){
                            GLOBAL_SESSION.myDB.updateSetting(5, "http://");
                            GLOBAL_SESSION.HTTP_PROTOCOL = "http://";
                        }else{
                            GLOBAL_SESSION.myDB.updateSetting(5, "https://");
                            GLOBAL_SESSION.HTTP_PROTOCOL = "https://";
                        }
                        if (GLOBAL_SESSION.CurrentProfile != null && GLOBAL_SESSION.CurrentProfile.ServerType.equalsIgnoreCase("LOCAL")) {
                            GLOBAL_SESSION.connection.ServerURL = (GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CurrentProfile.LocalServer + "/");
                            GLOBAL_SESSION.connection.ServerHost = GLOBAL_SESSION.CurrentProfile.LocalServer;
                        } else {
                            GLOBAL_SESSION.connection.ServerURL = (GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/");
                            GLOBAL_SESSION.connection.ServerHost = GLOBAL_SESSION.CLOUDHOST;
                        }
                    }
                } while (counter<2 && !success);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return success;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public JSONObject HttpRequest(String url, ListMultimap<String, String> field_values) throws IOException {
        HttpUrl httpUrl = Objects.requireNonNull(HttpUrl.parse(url));

        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        for(String key: field_values.keySet()) {
            for(String value: field_values.get(key)) {
                httpBuilder.addQueryParameter(key, value);
            }
        }

        String fullURL = httpBuilder.build().toString();

        Request request = new Request.Builder()
                .url(fullURL)
                .build();

        Response response = quick_client.newCall(request).execute();
        String result = Objects.requireNonNull(response.body()).string();

        JSONObject jsonObject = null;
        if(!result.isEmpty()) {
            try {
                jsonObject = new JSONObject(result);
            }catch (Throwable t) {
                try {
                    String MyErrorMessage = "{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>"+t.getMessage() +"\"}";
                    jsonObject = new JSONObject(MyErrorMessage);
                } catch(Throwable ignored) {   }
            }
        } else {
            try {
                String MyErrorMessage = "{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}";
                jsonObject = new JSONObject(MyErrorMessage);
            } catch(Throwable ignored) {   }
        }

        return jsonObject;
    }

    public JSONObject HttpRequestLong(String url, ListMultimap<String, String> field_values) throws IOException {
        HttpUrl httpUrl = Objects.requireNonNull(HttpUrl.parse(url));

        HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
        for(String key: field_values.keySet()) {
            for(String value: field_values.get(key)) {
                httpBuilder.addQueryParameter(key, value);
            }
        }
        String fullURL = httpBuilder.build().toString();
        Request request = new Request.Builder()
                .url(fullURL)
                .build();

        Response response = long_client.newCall(request).execute();
        String result = Objects.requireNonNull(response.body()).string();

        JSONObject jsonObject = null;
        if(!result.isEmpty()) {
            try {
                jsonObject = new JSONObject(result);
            }catch (Throwable t) {
                try {
                    String MyErrorMessage = "{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>"+t.getMessage() +"\"}";
                    jsonObject = new JSONObject(MyErrorMessage);
                } catch(Throwable ignored) {   }
            }
        } else {
            try {
                String MyErrorMessage = "{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}";
                jsonObject = new JSONObject(MyErrorMessage);
            } catch(Throwable ignored) {   }
        }
        return jsonObject;
    }

    public JSONObject HttpRequest(String url, InputStream inputStream, ListMultimap<String, String> field_values) throws IOException {
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        mbody.addFormDataPart("data", "gen_file",
                RequestBodyUtil.create(MediaType.get("image/png"), inputStream)).build();

        for(String key: field_values.keySet()) {
            for(String value: field_values.get(key)) {
                mbody.addFormDataPart(key, value);
            }
        }

        RequestBody requestBody = mbody.build();

        Request request = new Request.Builder().url(url).post(requestBody).build();

        Response response = long_client.newCall(request).execute();

        String result = Objects.requireNonNull(response.body()).string();

        JSONObject jsonObject = null;
        if(!result.isEmpty()) {
            try {
                jsonObject = new JSONObject(result);
            }catch (Throwable t) {
                try {
                    String MyErrorMessage = "{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>"+t.getMessage() +"\"}";
                    jsonObject = new JSONObject(MyErrorMessage);
                } catch(Throwable ignored) {   }
            }
        } else {
            try {
                String MyErrorMessage = "{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}";
                jsonObject = new JSONObject(MyErrorMessage);
            } catch(Throwable ignored) {   }
        }
        return jsonObject;
    }

    public JSONObject HttpRequest(String url, ListMultimap<InputStream, String> inputStream_file_arr, ListMultimap<String, String> field_values)  throws IOException {
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);

         for(InputStream inputStream: inputStream_file_arr.keySet()) {
             for(String filename: inputStream_file_arr.get(inputStream)) {
                 mbody.addFormDataPart("data_arr[]", filename,
                         RequestBodyUtil.create(MEDIA_TYPE_MARKDOWN, inputStream)).build();
             }
         }

        for(String key: field_values.keySet()) {
            for(String value: field_values.get(key)) {
                mbody.addFormDataPart(key, value);
            }
        }

        RequestBody requestBody = mbody.build();

        Request request = new Request.Builder().url(url).post(requestBody).build();

        Response response = long_client.newCall(request).execute();

        String result = Objects.requireNonNull(response.body()).string();

        JSONObject jsonObject = null;
        if(!result.isEmpty()) {
            try {
                jsonObject = new JSONObject(result);
            }catch (Throwable t) {
                try {
                    String MyErrorMessage = "{\"CODE\": \"13.3\",\"MESSAGE\": \"JSON ERROR: <br>"+t.getMessage() +"\"}";
                    jsonObject = new JSONObject(MyErrorMessage);
                } catch(Throwable ignored) {   }
            }
        } else {
            try {
                String MyErrorMessage = "{\"CODE\": \"13.4\",\"MESSAGE\": \"Empty HTTP Response\"}";
                jsonObject = new JSONObject(MyErrorMessage);
            } catch(Throwable ignored) {   }
        }
        return jsonObject;
    }

    public ListMultimap<String, String> AddGlobalParams(ListMultimap<String, String> field_values){
        field_values.put("version", GLOBAL_SESSION.APP_VERSION);
        field_values.put("deviceid", GLOBAL_SESSION.DEVICEID);
        field_values.put("longitude", String.valueOf(GLOBAL_SESSION.LONGITUDE));
        field_values.put("latitude", String.valueOf(GLOBAL_SESSION.LATITUDE));

        if(GLOBAL_SESSION.CurrentProfile!=null) {
            field_values.put("db_host", GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST);
            field_values.put("db_port", GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT);
            field_values.put("db_name", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
            field_values.put("db_user", GLOBAL_SESSION.CurrentProfile.Primary_DB_USER);
            field_values.put("db_pwd", GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD);
        }
        return field_values;
    }

    public void ResetGlobals(){
        PAGE_NUM = 0;
        PAGE_MAX = 0;
        TOTAL_RECORDS = 0;
        TOTAL_PAGES = 0;
        ErrorMessage = new StringBuilder();
    }

    void SetGlobals(JSONObject jsonObject){
        PAGE_NUM = !Utils.JSON_String(jsonObject, "PAGE").isEmpty()?
                Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE")):0;
        PAGE_MAX = !Utils.JSON_String(jsonObject, "PAGE_MAX").isEmpty()?
                Utils.String2Int(Utils.JSON_String(jsonObject, "PAGE_MAX")):0;
        TOTAL_RECORDS = !Utils.JSON_String(jsonObject, "TOTAL_RECORDS").isEmpty()?
                Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_RECORDS")):0;
        TOTAL_PAGES = !Utils.JSON_String(jsonObject, "TOTAL_PAGES").isEmpty()?
                Utils.String2Int(Utils.JSON_String(jsonObject, "TOTAL_PAGES")):0;
    }

    public SparseArray<String> ErrorJson(JSONObject jsonObject){
        SparseArray<String> result = new SparseArray<>();
        StringBuilder details = new StringBuilder();
        if(jsonObject.has("VERSION"))
            details.append("SERVICE VERSION: ").append(Utils.JSON_String(jsonObject, "VERSION")).append("<br/>");

        if(jsonObject.has("SQL_MESSAGE"))
            details.append(Utils.JSON_String(jsonObject, "SQL_MESSAGE")).append("<br/>");

        if(jsonObject.has("MESSAGE"))
            details.append(Utils.JSON_String(jsonObject, "MESSAGE")).append("<br/>");

        result.put(0, "NET-ERR");
        result.put(1, details.toString());
        return result;
    }

    public SparseArray<String> TestPOST(String appId, String module, String version, String usercode){
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if(!appId.isEmpty()){
                String fullURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/"+
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> extra_params = ArrayListMultimap.create();
                extra_params.put("action", "TEST");
                extra_params.put("module", module);
                extra_params.put("usercode", usercode);
                extra_params.put("version", version);

                JSONObject jsonObject = HttpRequest(fullURL, AddGlobalParams(extra_params));
                if(jsonObject!=null){
                    if(jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        result.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                    } else {
                        if(!jsonObject.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            result.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            result.put(2, "");
                        } else {
                            result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2, "");
                        }
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }

            }else{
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

    public SparseArray<String> TestImage(String appId, String module, String version, String usercode, InputStream inputStream){
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if(!appId.isEmpty()){
                String fullURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/"+
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> extra_params = ArrayListMultimap.create();
                extra_params.put("action", "TEST");
                extra_params.put("module", module);
                extra_params.put("usercode", usercode);
                extra_params.put("version", version);

                JSONObject jsonObject = HttpRequest(fullURL, inputStream, AddGlobalParams(extra_params));
                if(jsonObject!=null){
                    if(jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        result.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                    } else {
                        if(!jsonObject.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            result.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            result.put(2, "");
                        } else {
                            result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2, "");
                        }
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }

            }else{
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

    public SparseArray<String> TestImages(String appId, String module, String version, String usercode, ListMultimap<InputStream, String> inputStream_file_map){
        SparseArray<String> result = new SparseArray<>();
        result.put(0, "X-000");
        result.put(1, "Failed To Connect");
        result.put(2, "");
        try {
            if(!appId.isEmpty()){
                String fullURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/"+
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> extra_params = ArrayListMultimap.create();
                extra_params.put("action", "TEST_POST");
                extra_params.put("module", module);
                extra_params.put("usercode", usercode);
                extra_params.put("version", version);

                JSONObject jsonObject = HttpRequest(fullURL, inputStream_file_map, AddGlobalParams(extra_params));
                if(jsonObject!=null){
                    if(jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        result.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                    } else {
                        if(!jsonObject.getString("MESSAGE").isEmpty()) {
                            result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            result.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            result.put(2, "");
                        } else {
                            result.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            result.put(1, "[CLOUD] Failed To Get Message!!");
                            result.put(2, "");
                        }
                    }
                } else {
                    result.put(0, "X-NULL");
                    result.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    result.put(2, "");
                }

            }else{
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

    public JSONObject GetSQLResult(String appId, String module, String usercode, String version, String sql){
        ResetGlobals();
        JSONObject jsonObject = null;
        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String fullURL = ServerURL + "GET/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/"+
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> extra_params = ArrayListMultimap.create();
                extra_params.put("action", "QUERY");
                extra_params.put("sql", sql);
                extra_params.put("module", module);
                extra_params.put("usercode", usercode);
                extra_params.put("version", version);

                jsonObject = HttpRequest(fullURL, AddGlobalParams(extra_params));

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jsonObject;
    }

    public JSONObject ExecuteSQLResult(String appId, String module, String usercode, String version, String sql){
        ResetGlobals();
        JSONObject jsonObject = null;
        try {
            if(!appId.isEmpty() && !module.isEmpty()){
                String fullURL = ServerURL + "PUT/" + appId.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/"+
                        GLOBAL_SESSION.ACCOUNT_COMPANY + "/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> extra_params = ArrayListMultimap.create();
                extra_params.put("action", "QUERY");
                extra_params.put("sql", sql);
                extra_params.put("module", module);
                extra_params.put("usercode", usercode);
                extra_params.put("version", version);

                jsonObject = HttpRequest(fullURL, AddGlobalParams(extra_params));

            }else{
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return jsonObject;
    }


}
