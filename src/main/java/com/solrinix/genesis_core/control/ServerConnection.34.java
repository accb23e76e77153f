package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBOnlineCustMst;
import com.solrinix.genesis_core.model.WKSNotesTemplates;
import com.solrinix.genesis_core.model.WKSOrdHdr;
import com.solrinix.genesis_core.model.WKSVehicles;
import org.json.JSONObject;

/**
 * Client for the cloud PUT endpoint. Every method here returns a three-slot SparseArray: slot 0 is
 * the result code, slot 1 a message and slot 2 an extra value. A call succeeds only when slot 0 is
 * "0". The local codes are "X-APP" for an empty appID, "X-NULL" when HttpRequest gives no JSON,
 * and "X-0013" for any exception. All methods post to the same URL and differ only in the "action"
 * parameter and the fields sent with it.
 */
public class ServerConnection {
    /**
     * Must be set before any call. The methods append "PUT/" with no separator of their own, so
     * this value needs its trailing slash. If it is left null, string concatenation yields a URL
     * that starts with "null".
     */
    public String ServerURL;


    /**
     * Sends a DEBOnlineCustMst as action SAVE_ONLINECUSTOMER. On success, slot 2 holds the VIPNUM
     * from the response.
     */
    public SparseArray<String> saveONLINECUSTOMER(String appID, String module, String version, String userCode, DEBOnlineCustMst cust){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        // Runs outside the try, so an exception thrown here leaves the method instead of becoming
        // an "X-0013" result. It also runs before the URL below reads GLOBAL_SESSION.
        ResetGlobals();
        try {
            // A null appID throws NullPointerException at isEmpty(), and the catch below reports
            // it as "X-0013". Only an empty string gives "X-APP".
            if(!appID.isEmpty()){
                // appID is upper-cased into the path. For example, a ServerURL of "base/" with
                // appID "pos" gives
                // "base/PUT/POS/<CUSTOMER_ID>/<ACCOUNT_COMPANY>/<ACCOUNT_BRANCH>".
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                // A ListMultimap keeps every value put under a key, so putting the same key twice
                // sends both values rather than replacing the first.
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "SAVE_ONLINECUSTOMER");
                req_params.put("account", cust.Account);
                req_params.put("name", cust.Name);
                req_params.put("cellphone",cust.CellPhone);
                req_params.put("telephone",cust.Telephone);
                req_params.put("email",cust.Email);
                req_params.put("gender",cust.Gender);
                req_params.put("title",cust.Title);
                req_params.put("area",cust.Area);
                req_params.put("suburb", cust.Suburb);
                req_params.put("region", cust.Region);
                req_params.put("deladdress1", cust.DelAddress1);
                req_params.put("deladdress2", cust.DelAddress2);
                req_params.put("deladdress3", cust.DelAddress3);
                req_params.put("deladdress4", cust.DelAddress4);
                req_params.put("delpostcode", cust.DelPostCode);
                req_params.put("fax",cust.Fax);
                req_params.put("genesisaccount",cust.GenesisAccount);
                req_params.put("birthdate",cust.BirthDate);
                req_params.put("idnum",cust.IDNo);
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                // A null result here, as opposed to an exception, is what separates "X-NULL" from
                // "X-0013".
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    // org.json's getString throws JSONException when CODE is absent, so a response
                    // without CODE ends in "X-0013". Success needs the code to be exactly "0",
                    // ignoring case. "00" or " 0" count as failures.
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        // Slot 2 is filled only on success. Every failure path resets it to "".
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        // A failure with an empty MESSAGE keeps the server's CODE but swaps in a
                        // fixed text, so slot 1 is never blank on this path. A missing MESSAGE key
                        // throws here and ends in "X-0013" instead.
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            // The catch takes every Exception, including a NullPointerException from a null
            // argument or model field and a JSONException from the response.
            resultArray.put(0, "X-0013");
            // getMessage() can return null, so slot 1 may hold null on this path.
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    /**
     * Sends a WKSVehicles record as action SAVE_WKSVEHICLE. The result slots follow the same rules
     * as saveONLINECUSTOMER.
     */
    public SparseArray<String> saveWKSVehicle(String appID, String module, String version, String userCode, WKSVehicles vehicle){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "SAVE_WKSVEHICLE");
                req_params.put("regno", vehicle.RegNo);
                req_params.put("make", vehicle.Make);
                req_params.put("model",vehicle.Model);
                req_params.put("year",vehicle.Year);
                req_params.put("vinno",vehicle.VINNo);
                req_params.put("status",vehicle.Status);
                req_params.put("engineno",vehicle.EngineNo);
                req_params.put("fueltype",vehicle.FuelType);
                req_params.put("description", vehicle.Description);
                req_params.put("gearbox", vehicle.Gearbox);
                req_params.put("vehicleusage", vehicle.VehicleUsage);
                req_params.put("maintplanby", vehicle.MaintPlanBy);
                req_params.put("maintplanno", vehicle.MaintPlanNo);
                // Both capacities are multiplied by 10000 before conversion. For example, 1.6
                // becomes 16000, and a fuel capacity of 45.25 becomes 452500. How String.valueOf
                // renders the number depends on the field's numeric type.
                req_params.put("fuelcapacity",String.valueOf(vehicle.FuelCapacity * 10000));
                req_params.put("enginecapacity",String.valueOf(vehicle.EngineCapacity * 10000));
                // The kilometre readings are sent unscaled, unlike the capacities above.
                req_params.put("currentkm",String.valueOf(vehicle.CurrentKM));
                req_params.put("lastservicekm",String.valueOf(vehicle.LastServiceKM));
                req_params.put("nextservicekm",String.valueOf(vehicle.NextServiceKM));
                req_params.put("lastservicedate",vehicle.LastServiceDate);
                req_params.put("nextservicedate",vehicle.NextServiceDate);
                req_params.put("maintplanexpdate",vehicle.MaintPlanExpDate);
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);

                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    /**
     * Sends action REMOVE_WKSVEHICLE with only the registration number to identify the vehicle.
     * The slot rules are the same as for the save methods.
     */
    public SparseArray<String> removeWKSVehicle(String appID, String module, String version, String userCode, String regno){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "REMOVE_WKSVEHICLE");
                req_params.put("regno", regno);
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }

    /**
     * Sends action REMOVE_WKSNOTES keyed by the int record id, converted with String.valueOf. For
     * example, 42 is sent as "42".
     */
    public SparseArray<String> removeWKSNotes(String appID, String module, String version, String userCode, int recID){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "REMOVE_WKSNOTES");
                req_params.put("recid", String.valueOf(recID));
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        // Unlike the other methods, this success branch does not read VIPNUM. Slot
                        // 2 keeps the "" placed there at the start.
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }

    /**
     * Sends action SAVE_WKSNOTES with the note type, the text and RecID. RecID is always sent as a
     * decimal string, 0 included.
     */
    public SparseArray<String> saveWKSNote(String appID, String module, String version, String userCode, WKSNotesTemplates templates){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "SAVE_WKSNOTES");
                req_params.put("notetype", templates.NoteType);
                req_params.put("notes", templates.Notes);
                req_params.put("recid",String.valueOf(templates.RecID));
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    /**
     * Sends a WKSOrdHdr as action SAVE_WKSORDHDR. Slot 2 gets VIPNUM on success, as in the other
     * save methods.
     */
    public SparseArray<String> saveWKSOrderHeader(String appID, String module, String version, String userCode, WKSOrdHdr ordHdr){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "SAVE_WKSORDHDR");
                req_params.put("checklistcode", ordHdr.CheckListCode);
                req_params.put("wksno",ordHdr.WKSNo);
                req_params.put("onlaccount",ordHdr.ONLAccount);
                req_params.put("wkstype", ordHdr.WKSType);
                req_params.put("name",ordHdr.Name);
                req_params.put("reference", ordHdr.Reference);
                req_params.put("status", ordHdr.Status);
                req_params.put("fault", ordHdr.Fault);
                req_params.put("accessories", ordHdr.Accessories);
                req_params.put("notes", ordHdr.Notes);
                req_params.put("address1", ordHdr.Address1);
                req_params.put("address2", ordHdr.Address2);
                req_params.put("address3", ordHdr.Address3);
                req_params.put("address4", ordHdr.Address4);
                req_params.put("postcode", ordHdr.PostCode);
                req_params.put("telephone", ordHdr.Telephone);
                req_params.put("cellphone",ordHdr.Cellphone);
                req_params.put("contact", ordHdr.Contact);
                req_params.put("email", ordHdr.EMail);
                req_params.put("locncode", ordHdr.LocnCode);
                req_params.put("techcode", ordHdr.TechCode);
                req_params.put("supervisor", ordHdr.Supervisor);
                req_params.put("deliverydate", ordHdr.DeliveryDate);
                // The orderdate parameter carries ordHdr.TranDate. The model has no field named
                // after the parameter.
                req_params.put("orderdate", ordHdr.TranDate);
                req_params.put("warranty", ordHdr.Warranty);
                req_params.put("warrantyref", ordHdr.WarrantyRef);
                req_params.put("warrantyexpdate", ordHdr.WarrantyExpDate);
                req_params.put("serialno", ordHdr.SerialNo);
                req_params.put("regno", ordHdr.RegNo);
                req_params.put("deliverymethod", ordHdr.DeliveryMethod);
                // The three totals are multiplied by 10000 like the vehicle capacities. For
                // example, a TotalIncl of 115.5 becomes 1155000 before conversion.
                req_params.put("totalexcl",String.valueOf(ordHdr.TotalExcl * 10000));
                req_params.put("totalincl",String.valueOf(ordHdr.TotalIncl * 10000));
                req_params.put("totalvat",String.valueOf(ordHdr.TotalVAT * 10000));
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    /**
     * Sends action REMOVE_WKSORDHDR with only the order number. The slot rules are the same as
     * above.
     */
    public SparseArray<String> removeWKSOrderHeader(String appID, String module, String version, String userCode, String wksNo){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "REMOVE_WKSORDHDR");
                req_params.put("wksno", wksNo);
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }
    /**
     * Same request shape as removeWKSOrderHeader, with only the action changed to CLOSE_WKSORDHDR.
     * The parameters and result handling are otherwise identical.
     */
    public SparseArray<String> closeWKSOrderHeader(String appID, String module, String version, String userCode, String wksNo){
        SparseArray<String> resultArray = new SparseArray<String>();
        resultArray.put(0, "X-000");
        resultArray.put(1, "Failed To Connect");
        resultArray.put(2, "");

        ResetGlobals();
        try {
            if(!appID.isEmpty()){
                String URL=this.ServerURL + "PUT/" + appID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params = ArrayListMultimap.create();
                req_params.put("action", "CLOSE_WKSORDHDR");
                req_params.put("wksno", wksNo);
                req_params.put("module", module);
                req_params.put("usercode", userCode);
                req_params.put("version", version);
                JSONObject json = HttpRequest(URL,AddGlobalParams(req_params));
                if(json != null){
                    if(json.getString("CODE").equalsIgnoreCase("0")) {
                        resultArray.put(0, Utils.JSON_String(json, "CODE"));
                        resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                        resultArray.put(2, Utils.JSON_String(json, "VIPNUM"));
                    }else {
                        if(!json.getString("MESSAGE").isEmpty()) {
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, Utils.JSON_String(json, "MESSAGE"));
                            resultArray.put(2, "");
                        }else{
                            resultArray.put(0, Utils.JSON_String(json, "CODE"));
                            resultArray.put(1, "[CLOUD] Failed To Get Message!!");
                            resultArray.put(2, "");
                        }
                    }
                }else{
                    resultArray.put(0, "X-NULL");
                    resultArray.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    resultArray.put(2, "");
                }
            }else{
                resultArray.put(0, "X-APP");
                resultArray.put(1, "Sorry, AppID is Missing!!");
                resultArray.put(2, "");
            }
        }catch(Exception ex){
            resultArray.put(0, "X-0013");
            resultArray.put(1, ex.getMessage());
            resultArray.put(2, "");
        }
        return resultArray;
    }



}
