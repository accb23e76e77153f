package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.POSVIPRewardDet;
import com.solrinix.genesis_core.model.PROMO_COMBO_HDR;
import com.solrinix.genesis_core.model.PROMO_COMBO_PRICE;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import com.solrinix.genesis_core.model.STKCprDet;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud endpoints. Every call builds its URL from ServerURL and the GLOBAL_SESSION
 * customer, company and branch, sends a ListMultimap of form fields, and reads a JSON reply whose
 * "CODE" is "0" on success. ErrorMessage and FailedResultTips are per-instance shared state, so
 * two calls running at once on one instance would mix their messages.
 */
public class ServerConnection {
    /**
     * Appended after the X-NULL message in the GL transaction calls. It is final and never
     * rewritten here, so whatever text it holds is appended to every such message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * Not final: the promotion calls replace it with a new builder on success. Any caller holding
     * the old reference will not see text appended afterwards.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * Concatenated straight before "GET/", so it must end with the path separator.
     */
    public String ServerURL;

    /**
     * Loads GL transactions for an accounting-period range. It never returns null. On any failure
     * the list is empty, or holds the rows parsed before an exception, and the reason is left in
     * ErrorMessage as HTML using <b> and <br>.
     */
    public List<GLTXAN> GetGLTXAN_AP(String AppID, String module,String UserCode,String Version,String fromAP,
                                     String toAP,String orderBy, int maxRecords,String glAccNo,
                                     String category) {
        List<GLTXAN> myLst = new ArrayList<>();
        // Runs before the try. Any exception it throws reaches the caller and does not become an
        // X-0013 message.
        ResetGlobals();
        try {


            // A null AppID or module throws inside the try and is reported as X-0013. An empty
            // module gives the X-APP "App-ID is Missing" message even when AppID is set.
            if (!AppID.isEmpty() && !module.isEmpty()) {
                // For AppID "pos" the path after ServerURL is
                // "GET/POS/<CUSTOMER_ID>/<ACCOUNT_COMPANY>/<ACCOUNT_BRANCH>". Only AppID is
                // upper-cased.
                String SendURL = ServerURL + "GET/" + AppID.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;


                ListMultimap<String, String> data = ArrayListMultimap.create();
                // The period and year variants send the same action and differ only in their range
                // keys ("fromap"/"toap" or "fromyear"/"toyear").
                data.put("action", "GLGTXAN");

                data.put("fromap", fromAP);
                data.put("toap", toAP);
                data.put("glaccno", glAccNo);
                data.put("category", category);
                data.put("order_by", orderBy);
                // Sent as a decimal string, for example 500 becomes "500".
                data.put("max_records", String.valueOf(maxRecords));

                data.put("module", module);
                data.put("usercode", UserCode);
                data.put("version", Version);

                // The returned multimap replaces data, so the request sends whatever
                // AddGlobalParams returns and not necessarily the same instance.
                data = AddGlobalParams(data);
                JSONObject myJSON = HttpRequest(SendURL, data);
                if (myJSON != null) {
                    // org.json throws when "CODE" is missing, so a reply without it is reported as
                    // X-0013 and not as X-NULL. The comparison ignores case.
                    if (myJSON.getString("CODE").equalsIgnoreCase("0")) {

                        // get() also throws when "RESULT" is absent. A present but non-array
                        // RESULT is treated as success with no rows.
                        if (myJSON.get("RESULT") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("RESULT");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i = 0; i < dtcount; i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc != null) {
                                    GLTXAN tmprddsc = JSONObjectConvert.JSON2GLTXAN(rddsc);
                                    myLst.add(tmprddsc);
                                }
                            }
                        }

                    } else {
                        // A missing "MESSAGE" key throws here and ends as X-0013 with the
                        // exception text.
                        if (!myJSON.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(myJSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(myJSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(myJSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            // ex.getMessage() may be null, and StringBuilder then appends the text "null".
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return myLst;
    }

    /**
     * Same as GetGLTXAN_AP, except the range is sent as "fromyear"/"toyear" and not as accounting
     * periods.
     */
    public List<GLTXAN> GetGLTXAN_YEAR(String AppID, String module,String UserCode,String Version,String fromYear,
                                     String toYear,String orderBy, int maxRecords,String glAccNo,
                                     String category) {
        List<GLTXAN> myLst = new ArrayList<>();
        ResetGlobals();
        try {


            if (!AppID.isEmpty() && !module.isEmpty()) {
                String SendURL = ServerURL + "GET/" + AppID.toUpperCase() + "/" +
                        GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" +
                        GLOBAL_SESSION.ACCOUNT_BRANCH;


                ListMultimap<String, String> data = ArrayListMultimap.create();
                data.put("action", "GLGTXAN");

                data.put("fromyear", fromYear);
                data.put("toyear", toYear);
                data.put("glaccno", glAccNo);
                data.put("category", category);
                data.put("order_by", orderBy);
                data.put("max_records", String.valueOf(maxRecords));

                data.put("module", module);
                data.put("usercode", UserCode);
                data.put("version", Version);

                data = AddGlobalParams(data);
                JSONObject myJSON = HttpRequest(SendURL, data);
                if (myJSON != null) {
                    if (myJSON.getString("CODE").equalsIgnoreCase("0")) {

                        if (myJSON.get("RESULT") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("RESULT");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i = 0; i < dtcount; i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc != null) {
                                    GLTXAN tmprddsc = JSONObjectConvert.JSON2GLTXAN(rddsc);
                                    myLst.add(tmprddsc);
                                }
                            }
                        }

                    } else {
                        if (!myJSON.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(myJSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(myJSON.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(myJSON.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
                        }
                    }
                } else {
                    ErrorMessage.append("CODE: <b>X-NULL</b><br>");
                    ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
                }

            } else {
                ErrorMessage.append("CODE: <b>X-APP</b><br>");
                ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorMessage.append("CODE: <b>X-0013</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(ex.getMessage()).append("</b>");
        }
        return myLst;
    }

    /////=============================== PROMOTION =========================
    public SparseArray<String> GetAllPromotions(String AppID, String module, String Version,
                                   String UserCode, String dte, String account,String vipmember,
                                   String vipno,String txtp,String def_account) {
        // Result slots: 0 = code, 1 = message, 2 is always set to "" here. The defaults stay in
        // place only if something before the try returns normally, because every path inside the
        // try overwrites slots 0 and 1.
        SparseArray<String> myRes = new SparseArray<>();

        //0=CODE
        //1=MESSAGE

        myRes.put(0,"X-000");
        myRes.put(1,"Failed To Connect");
        myRes.put(2,"");
        ResetGlobals();
        try {

            // Only AppID is checked here. An empty module is still sent.
            if (!AppID.isEmpty()) {
                String SendURL = ServerURL+"GET/"+AppID.toUpperCase()+"/"+
                        GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> data = ArrayListMultimap.create();

                //clear contract
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_SUPPLIER();

                //clear combo
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_PRICE();

                //clear variant
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_VARIANT_PRICE();

                //Clear VIP Rewards
                GLOBAL_SESSION.myDB.clearVIPRewards();

                data.put("action","PROMO_LOADALL");

                data.put("today",dte);
                data.put("account",account);
                data.put("vipmember",vipmember);
                data.put("vipno",vipno);
                data.put("txtp",txtp);
                data.put("defaccount",def_account);


                data.put("module",module);
                data.put("usercode",UserCode);
                data.put("version",Version);

                ListMultimap<String, String> AddToGlobal = AddGlobalParams(data);

                // The cleared tables are refilled only inside the CODE "0" branch below.
                JSONObject myJSON = HttpRequest(SendURL,AddToGlobal);


                if (myJSON!=null) {
                    if (myJSON.getString("CODE").equalsIgnoreCase("0")) {
                        // Replaces ErrorMessage. In this method nothing is appended to the new
                        // builder afterwards.
                        ErrorMessage = new StringBuilder();


                        List<STKCprDet> myLst_CONTRACT_PRICE = new ArrayList<>();
                        List<PROMO_CONTRACT_SUPPLIER> myLst_CONTRACT_SUPPLIER= new ArrayList<>();
                        List<PROMO_COMBO_HDR> myLst_COMBO_HDR = new ArrayList<>();
                        List<PROMO_COMBO_PRICE> myLst_COMBO_PRICE= new ArrayList<>();
                        List<PROMO_VARIANT_HDR> myLst_VARIANT_HDR = new ArrayList<>();
                        List<PROMO_VARIANT_PRICE> myLst_VARIANT_PRICE= new ArrayList<>();
                        List<POSVIPRewardDet> myLst_VIP_REWARDS= new ArrayList<>();

                        //Contract
                        if (myJSON.get("CONTRACT") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("CONTRACT");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = (JSONObject)mylstddsc.getJSONObject(i);
                                if (rddsc !=null) {
                                    STKCprDet tmprddsc = JSONObjectConvert.JSON2PROMO_CONTRACT_PRICE(rddsc);
                                    myLst_CONTRACT_PRICE.add(tmprddsc);
                                }
                            }
                        }
                        // Tables are written in a fixed order: contract price, contract supplier,
                        // combo header, combo price, variant header, variant price, VIP rewards.
                        // An exception partway through leaves the earlier tables filled and the
                        // later ones empty.
                        GLOBAL_SESSION.myDB.createPROMO_CONTRACT_PRICE(myLst_CONTRACT_PRICE);


                        //Contract Supplier
                        if (myJSON.get("CONTRACT_SUPPLIER") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("CONTRACT_SUPPLIER");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc!=null) {
                                    PROMO_CONTRACT_SUPPLIER tmprddsc = JSONObjectConvert.JSON2PROMO_CONTRACT_SUPPLIER(rddsc);
                                    myLst_CONTRACT_SUPPLIER.add(tmprddsc);
                                }
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_CONTRACT_SUPPLIER(myLst_CONTRACT_SUPPLIER);




                        //Combo HDR
                        if (myJSON.get("COMBO_HDR") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("COMBO_HDR");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc==null) {continue;}
                                PROMO_COMBO_HDR tmprddsc = JSONObjectConvert.JSON2PROMO_COMBO_HDR(rddsc);
                                myLst_COMBO_HDR.add(tmprddsc);
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_COMBO_HDR(myLst_COMBO_HDR);


                        //Combo Details
                        if (myJSON.get("COMBO_DETAILS") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("COMBO_DETAILS");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc==null) {continue;}
                                PROMO_COMBO_PRICE tmprddsc = JSONObjectConvert.JSON2PROMO_COMBO_PRICE(rddsc);
                                myLst_COMBO_PRICE.add(tmprddsc);
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_COMBO_PRICE(myLst_COMBO_PRICE);


                        //Variant HDR
                        if (myJSON.get("VARIANT_HDR") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("VARIANT_HDR");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc==null) {continue;}
                                PROMO_VARIANT_HDR tmprddsc = JSONObjectConvert.JSON2PROMO_VARIANT_HDR(rddsc);
                                myLst_VARIANT_HDR.add(tmprddsc);
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_VARIANT_HDR(myLst_VARIANT_HDR);

                        //Variant Details
                        if (myJSON.get("VARIANT_DETAILS") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("VARIANT_DETAILS");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc==null) {continue;}
                                PROMO_VARIANT_PRICE tmprddsc = JSONObjectConvert.JSON2PROMO_VARIANT_PRICE(rddsc);
                                myLst_VARIANT_PRICE.add(tmprddsc);
                            }
                        }
                        GLOBAL_SESSION.myDB.createPROMO_VARIANT_PRICE(myLst_VARIANT_PRICE);

                        //VIP REWARDS
                        if (myJSON.get("VIP_REWARDS") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("VIP_REWARDS");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc==null) {continue;}
                                POSVIPRewardDet tmprddsc = JSONObjectConvert.JSON2VIPREWARDS(rddsc);
                                myLst_VIP_REWARDS.add(tmprddsc);
                            }
                        }
                        // The bulk create calls return nothing that is checked here, so slot 0
                        // carries the server CODE whether or not the local writes stored every
                        // row.
                        GLOBAL_SESSION.myDB.createVIPReward(myLst_VIP_REWARDS);


                        myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                        myRes.put(1,Utils.JSON_String(myJSON,"MESSAGE"));

                    } else {
                        // A non-zero CODE always gets a message, falling back to fixed text when
                        // the server message is empty.
                        if (!myJSON.getString("MESSAGE").isEmpty()) {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,Utils.JSON_String(myJSON,"MESSAGE"));
                            myRes.put(2,"");
                        } else {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,"[CLOUD] Failed To Get Message!!");
                            myRes.put(2,"");
                        }
                    }
                } else {
                    myRes.put(0,"X-NULL");
                    myRes.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    myRes.put(2,"");
                }
            } else {
                myRes.put(0,"X-APP");
                myRes.put(1,"Sorry, AppID is Missing!!");
                myRes.put(2,"");
            }
        } catch (Exception ex) {
            myRes.put(0,"X-0013");
            myRes.put(1, ex.getMessage());
            myRes.put(2,"");
        }
        return  myRes;
    }



    /**
     * Reloads only the contract price and contract supplier tables, saving row by row. Combo,
     * variant and VIP tables are left untouched.
     */
    public SparseArray<String> GetContractPromotions(String AppID, String module, String Version,
                                                String UserCode, String dte, String account,String vipmember,
                                                String vipno,String txtp,String def_account) {
        SparseArray<String> myRes = new SparseArray<>();

        //0=CODE
        //1=MESSAGE

        myRes.put(0,"X-000");
        myRes.put(1,"Failed To Connect");
        myRes.put(2,"");
        ResetGlobals();
        try {

            if (!AppID.isEmpty()) {
                String SendURL = ServerURL+"GET/"+AppID.toUpperCase()+"/"+
                        GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> data = ArrayListMultimap.create();

                //clear contract
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_PRICE();
                GLOBAL_SESSION.myDB.clearPROMO_CONTRACT_SUPPLIER();


                data.put("action","PROMO_LOADCONTRACTS");

                data.put("today",dte);
                data.put("account",account);
                data.put("vipmember",vipmember);
                data.put("vipno",vipno);
                data.put("txtp",txtp);
                data.put("defaccount",def_account);


                data.put("module",module);
                data.put("usercode",UserCode);
                data.put("version",Version);

                ListMultimap<String, String> AddToGlobal = AddGlobalParams(data);

                JSONObject myJSON = HttpRequest(SendURL,AddToGlobal);


                if (myJSON!=null) {
                    if (myJSON.getString("CODE").equalsIgnoreCase("0")) {
                        // Starts a fresh builder so it collects only local save failures from this
                        // reply. Its emptiness decides the result code below.
                        ErrorMessage = new StringBuilder();
                        STKCprDet tmprddsc_PRICE;
                        PROMO_CONTRACT_SUPPLIER tmprddsc_SUPPLIER;

                        //Contract
                        if (myJSON.get("CONTRACT") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("CONTRACT");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = (JSONObject)mylstddsc.getJSONObject(i);
                                if (rddsc !=null) {
                                    tmprddsc_PRICE = JSONObjectConvert.JSON2PROMO_CONTRACT_PRICE(rddsc);
                                    // A failed row is logged by its CPRNO and the loop carries on,
                                    // so one bad row does not stop the rest from being saved.
                                    if (!GLOBAL_SESSION.myDB.createPROMO_CONTRACT_PRICE(tmprddsc_PRICE)) {
                                        ErrorMessage.append("Failed To Save Promo[").append(tmprddsc_PRICE.CPRNO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }

                        //Contract Supplier
                        if (myJSON.get("CONTRACT_SUPPLIER") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("CONTRACT_SUPPLIER");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc!=null) {
                                    tmprddsc_SUPPLIER = JSONObjectConvert.JSON2PROMO_CONTRACT_SUPPLIER(rddsc);
                                    if (!GLOBAL_SESSION.myDB.createPROMO_CONTRACT_SUPPLIER(tmprddsc_SUPPLIER)) {
                                        ErrorMessage.append("Failed To Save Promo[").append(tmprddsc_SUPPLIER.CPRNO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }



                        // Code "1" means the server reply succeeded but at least one row failed to
                        // save locally. Slot 1 then lists one failed row per line, for example two
                        // failures give two "Failed To Save Promo[...]" lines.
                        if (ErrorMessage.toString().isEmpty()) {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,Utils.JSON_String(myJSON,"MESSAGE"));
                        } else {
                            myRes.put(0,"1");
                            myRes.put(1,ErrorMessage.toString());
                        }

                    } else {
                        if (!myJSON.getString("MESSAGE").isEmpty()) {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,Utils.JSON_String(myJSON,"MESSAGE"));
                            myRes.put(2,"");
                        } else {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,"[CLOUD] Failed To Get Message!!");
                            myRes.put(2,"");
                        }
                    }
                } else {
                    myRes.put(0,"X-NULL");
                    myRes.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    myRes.put(2,"");
                }
            } else {
                myRes.put(0,"X-APP");
                myRes.put(1,"Sorry, AppID is Missing!!");
                myRes.put(2,"");
            }
        } catch (Exception ex) {
            myRes.put(0,"X-0013");
            myRes.put(1, ex.getMessage());
            myRes.put(2,"");
        }
        return  myRes;
    }




    /**
     * Reloads only the combo header and combo price tables from the "HEADER" and "DETAILS" keys.
     * Unlike the contract and all-promotion loads, it sends only the date and no account or VIP
     * fields.
     */
    public SparseArray<String> GetComboPromotions(String AppID, String module, String Version,
                                                String UserCode, String dte) {
        SparseArray<String> myRes = new SparseArray<>();

        //0=CODE
        //1=MESSAGE

        myRes.put(0,"X-000");
        myRes.put(1,"Failed To Connect");
        myRes.put(2,"");
        ResetGlobals();
        try {

            if (!AppID.isEmpty()) {
                String SendURL = ServerURL+"GET/"+AppID.toUpperCase()+"/"+
                        GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+
                        GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> data = ArrayListMultimap.create();

                //clear combo
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_HDR();
                GLOBAL_SESSION.myDB.clearPROMO_COMBO_PRICE();


                data.put("action","PROMO_LOADCOMBOS");

                data.put("today",dte);

                data.put("module",module);
                data.put("usercode",UserCode);
                data.put("version",Version);

                ListMultimap<String, String> AddToGlobal = AddGlobalParams(data);

                JSONObject myJSON = HttpRequest(SendURL,AddToGlobal);


                if (myJSON!=null) {
                    if (myJSON.getString("CODE").equalsIgnoreCase("0")) {
                        ErrorMessage = new StringBuilder();


                        //Header
                        if (myJSON.get("HEADER") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("HEADER");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc!=null) {
                                    PROMO_COMBO_HDR tmprddsc = JSONObjectConvert.JSON2PROMO_COMBO_HDR(rddsc);
                                    // A header that fails to save is logged by COMBONO and the
                                    // remaining rows are still processed.
                                    if (!GLOBAL_SESSION.myDB.createPROMO_COMBO_HDR(tmprddsc)) {
                                        ErrorMessage.append("Failed To Save Promo Combo[").append(tmprddsc.COMBONO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }

                        //Details
                        if (myJSON.get("DETAILS") instanceof JSONArray) {
                            JSONArray mylstddsc = myJSON.getJSONArray("DETAILS");
                            int dtcount = mylstddsc.length();
                            JSONObject rddsc;
                            for (int i=0;i<dtcount;i++) {
                                rddsc = mylstddsc.getJSONObject(i);
                                if (rddsc != null) {
                                    PROMO_COMBO_PRICE tmprddsc = JSONObjectConvert.JSON2PROMO_COMBO_PRICE(rddsc);
                                    // Detail failures use the same message text as header
                                    // failures, so the message alone does not say which table
                                    // rejected the row.
                                    if (!GLOBAL_SESSION.myDB.createPROMO_COMBO_PRICE(tmprddsc)) {
                                        ErrorMessage.append("Failed To Save Promo Combo[").append(tmprddsc.COMBONO).append("] To Local DB!\n");
                                    }
                                }
                            }
                        }



                        // Code "1" means at least one combo header or detail row failed to save
                        // locally. Otherwise the server's CODE and MESSAGE are passed through.
                        if (ErrorMessage.toString().isEmpty()) {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,Utils.JSON_String(myJSON,"MESSAGE"));
                        } else {
                            myRes.put(0,"1");
                            myRes.put(1,ErrorMessage.toString());
                        }

                    } else {
                        if (!myJSON.getString("MESSAGE").isEmpty()) {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,Utils.JSON_String(myJSON,"MESSAGE"));
                            myRes.put(2,"");
                        } else {
                            myRes.put(0,Utils.JSON_String(myJSON,"CODE"));
                            myRes.put(1,"[CLOUD] Failed To Get Message!!");
                            myRes.put(2,"");
                        }
                    }
                } else {
                    myRes.put(0,"X-NULL");
                    myRes.put(1,"Sorry, Failed To Get Result From Cloud!!");
                    myRes.put(2,"");
                }
            } else {
                myRes.put(0,"X-APP");
                myRes.put(1,"Sorry, AppID is Missing!!");
                myRes.put(2,"");
            }
        } catch (Exception ex) {
            myRes.put(0,"X-0013");
            myRes.put(1, ex.getMessage());
            myRes.put(2,"");
        }
        return  myRes;
    }



}
