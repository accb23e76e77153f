package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.DeliveryTrip;
import com.solrinix.genesis_core.model.DeliveryTripLog;
import com.solrinix.genesis_core.model.FLTEMPLOYEES;
import com.solrinix.genesis_core.model.FLTVEHICLES;
import com.solrinix.genesis_core.model.PROMO_VARIANT_HDR;
import com.solrinix.genesis_core.model.PROMO_VARIANT_PRICE;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
	/**
	 * Appended to the no-response message of the list and single-trip calls. Being final, it is
	 * edited in place and never replaced.
	 */
	public final StringBuilder FailedResultTips = new StringBuilder(); // Tips explanation when failed to get result from server.
	/**
	 * GetVariantPromotions reassigns this field on success, while the other calls append to it.
	 */
	public StringBuilder ErrorMessage = new StringBuilder(); // used for any error message
	public String ServerURL;


	/**
	 * Returns a status triple: key 0 holds the result code, key 1 the message, and key 2 is left
	 * empty on every path here. Results come back in RET rather than in ErrorMessage, and
	 * SetGlobals is not called. A null GWKEY throws inside the try and yields X-0013.
	 */
	public  SparseArray<String> GetVariantPromotions(String GWKEY, String MODULENAME, String VERSIONCODE, String USERCODE, String TODAY, String COMPANY, String DEFCOMPANY){

		SparseArray<String> RET = new SparseArray<String>();
		RET.put(0, "X-000");
		RET.put(1, "Failed To Connect");
		RET.put(2, "");

		ResetGlobals();

		try{
			if(!GWKEY.isEmpty()){
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;

				// Both local promo tables are emptied before the request is sent. Every later
				// failure path (no response, non-zero CODE, exception) therefore leaves them empty
				// rather than holding the previous data.
				GLOBAL_SESSION.myDB.clearPROMO_VARIANT_HDR();
				GLOBAL_SESSION.myDB.clearPROMO_VARIANT_PRICE();

				PARAMS.put("action", "PROMO_LOADVARGRID");
				PARAMS.put("today", TODAY);
				PARAMS.put("account", COMPANY);
				PARAMS.put("defaccount", DEFCOMPANY);
				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					// CODE "0", compared case-insensitively, marks success. getString throws if
					// CODE is missing, which lands in the catch.
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						// The field is replaced here, not cleared. A caller that kept a reference
						// to the earlier builder will not see the save failures collected below,
						// so read ErrorMessage again after each call.
						ErrorMessage = new StringBuilder();
						// JSONObject.get throws when the key is absent, so a response without
						// HEADER (or DETAILS below) ends in the catch with X-0013. A value that is
						// present but not an array is skipped silently.
						if (JFR.get("HEADER") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("HEADER");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									PROMO_VARIANT_HDR HDR = JSONObjectConvert.JSON2PROMO_VARIANT_HDR(jsonObject);
									if(!GLOBAL_SESSION.myDB.createPROMO_VARIANT_HDR(HDR)){
										ErrorMessage.append("Failed To Save Promo Variant[").append(HDR.VARIANTPROMO).append("] To Local DB!\n");
									}
								}
							}
						}

						if (JFR.get("DETAILS") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("DETAILS");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									PROMO_VARIANT_PRICE DTL = JSONObjectConvert.JSON2PROMO_VARIANT_PRICE(jsonObject);
									if(!GLOBAL_SESSION.myDB.createPROMO_VARIANT_PRICE(DTL)){
										ErrorMessage.append("Failed To Save Promo Variant[").append(DTL.VARIANTPROMO).append("/").append(DTL.VARIANTCODE).append("] To Local DB!\n");
									}
								}
							}
						}

						// A row that cannot be saved does not stop either loop, and the remaining
						// rows are still written. Any such failure turns the result code into "1",
						// with the collected per-row messages as the text.
						if(ErrorMessage.toString().isEmpty()){
							RET.put(0, Utils.JSON_String(JFR, "CODE"));
							RET.put(1, Utils.JSON_String(JFR, "MESSAGE"));

						}else{
							RET.put(0, "1");
							RET.put(1, ErrorMessage.toString());
						}

					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							RET.put(0, Utils.JSON_String(JFR, "CODE"));
							RET.put(1, Utils.JSON_String(JFR, "MESSAGE"));
							RET.put(2, "");
						}else{
							RET.put(0, Utils.JSON_String(JFR, "CODE"));
							RET.put(1, "[CLOUD] Failed To Get Message!!");
							RET.put(2, "");
						}
					}

				}
				else {
					RET.put(0, "X-NULL");
					RET.put(1, "Sorry, Failed To Get Result From Cloud!!");
					RET.put(2, "");
				}

			}else{
				// Only GWKEY is checked here, so MODULENAME may be empty, unlike in the list and
				// single-trip calls.
				RET.put(0, "X-APP");
				RET.put(1, "Sorry, AppID is Missing!!");
				RET.put(2, "");
			}

		}catch(Exception e) {
			RET.put(0, "X-0013");
			RET.put(1, e.getMessage());
			RET.put(2, "");
		}

		return RET;
	}


	/* ************************************************************************************************************
	 FLTEMPLOYEES
	 ************************************************************************************************************ */
	public List<FLTEMPLOYEES> GetFLTEMPLOYEES(String GWKEY, String MODULENAME, String USERCODE, String VERSIONCODE
			, String KEYWORD, String ROLE, int PAGE, int PAGEMAX, boolean PAGINATED, String[] STATUS){
		// Errors are appended to ErrorMessage as HTML fragments (<b>, <br>) instead of being
		// returned. An empty list comes back both when the server has no rows and on any failure,
		// so check ErrorMessage to tell them apart. A null GWKEY, MODULENAME or STATUS throws
		// inside the try and is reported as X-0013.
		List<FLTEMPLOYEES> myList = new ArrayList<FLTEMPLOYEES>();
		ResetGlobals();
		try{
			if(!GWKEY.isEmpty() && !MODULENAME.isEmpty()){
				// ServerURL must end with a separator. For example, a ServerURL of "base/" and a
				// GWKEY of "abc" give "base/GET/ABC/", followed by customer, company and branch
				// from GLOBAL_SESSION.
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;
				// Sent as "Y" or "N". PAGE and PAGEMAX go out as decimal strings, so 2 and 50
				// become "2" and "50".
				String PAGINATION = PAGINATED?"Y":"N";

				PARAMS.put("action", "FLTEMPLOYEES");
				PARAMS.put("keyword", KEYWORD);
				PARAMS.put("role", ROLE);
				// ListMultimap keeps every value under the same key, so each status goes out as
				// its own "status[]" entry. An empty array sends none.
				for(String s : STATUS) {
					PARAMS.put("status[]", s);
				}
				PARAMS.put("page", String.valueOf(PAGE));
				PARAMS.put("pagemax", String.valueOf(PAGEMAX));
				PARAMS.put("pagination", PAGINATION);

				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						if (JFR.get("RESULT") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("RESULT");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									myList.add(JSONObjectConvert.JSON2FLTEMPLOYEES(jsonObject));
								}
							}
						}
					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JFR.getString("MESSAGE")).append("</b>");
						}else{
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					// SetGlobals runs for both success and server-side error responses, but not
					// when no response came back or an exception was thrown.
					SetGlobals(JFR);
				}
				else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					// Only the list and single-trip calls add FailedResultTips to the no-response
					// message.
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}

			}else{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return myList;
	}


	/* ************************************************************************************************************
	 FLTVEHICLES
	 ************************************************************************************************************ */
	public List<FLTVEHICLES> GetFLTVEHICLES(String GWKEY, String MODULENAME, String USERCODE, String VERSIONCODE
			, String KEYWORD, int PAGE, int PAGEMAX, boolean PAGINATED, String[] STATUS){
		// Same flow and error reporting as GetFLTEMPLOYEES, with action FLTVEHICLES and no role
		// filter.
		List<FLTVEHICLES> myList = new ArrayList<FLTVEHICLES>();
		ResetGlobals();
		try{
			if(!GWKEY.isEmpty() && !MODULENAME.isEmpty()){
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;
				String PAGINATION = PAGINATED?"Y":"N";

				PARAMS.put("action", "FLTVEHICLES");
				PARAMS.put("keyword", KEYWORD);

				for(String s : STATUS) {
					PARAMS.put("status[]", s);
				}
				PARAMS.put("page", String.valueOf(PAGE));
				PARAMS.put("pagemax", String.valueOf(PAGEMAX));
				PARAMS.put("pagination", PAGINATION);

				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						if (JFR.get("RESULT") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("RESULT");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									myList.add(JSONObjectConvert.JSON2FLTVEHICLES(jsonObject));
								}
							}
						}
					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JFR.getString("MESSAGE")).append("</b>");
						}else{
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					SetGlobals(JFR);
				}
				else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}

			}else{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return myList;
	}


	/* ************************************************************************************************************
	 DELIVERY TRIPS
	 ************************************************************************************************************ */
	public List<DeliveryTrip> GetDeliveryTrips(String GWKEY, String MODULENAME, String USERCODE, String VERSIONCODE
			, String KEYWORD, int PAGE, int PAGEMAX, boolean PAGINATED, String[] STATUS){
		// Same flow as GetFLTEMPLOYEES, with action TRIPS and no role filter. An empty list is
		// returned on failure, with the details in ErrorMessage.
		List<DeliveryTrip> myList = new ArrayList<DeliveryTrip>();
		ResetGlobals();
		try{
			if(!GWKEY.isEmpty() && !MODULENAME.isEmpty()){
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;
				String PAGINATION = PAGINATED?"Y":"N";

				PARAMS.put("action", "TRIPS");
				PARAMS.put("keyword", KEYWORD);

				for(String s : STATUS) {
					PARAMS.put("status[]", s);
				}
				PARAMS.put("page", String.valueOf(PAGE));
				PARAMS.put("pagemax", String.valueOf(PAGEMAX));
				PARAMS.put("pagination", PAGINATION);

				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						if (JFR.get("RESULT") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("RESULT");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									myList.add(JSONObjectConvert.JSON2DeliveryTrip(jsonObject));
								}
							}
						}
					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JFR.getString("MESSAGE")).append("</b>");
						}else{
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					SetGlobals(JFR);
				}
				else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}

			}else{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return myList;
	}
	/**
	 * Logs are selected by trip (sent as "sheetno"), transaction type and document. Each entry of
	 * ACTIONS becomes a separate "actions[]" value, and a null ACTIONS throws inside the try.
	 * Errors are reported the same way as in the other list calls.
	 */
	public List<DeliveryTripLog> GetDeliveryTripLogs(String GWKEY, String MODULENAME, String USERCODE, String VERSIONCODE
			, String TRIPID, String TXTP, String DOCID, int PAGE, int PAGEMAX, boolean PAGINATED, String[] ACTIONS){
		List<DeliveryTripLog> myList = new ArrayList<DeliveryTripLog>();
		ResetGlobals();
		try{
			if(!GWKEY.isEmpty() && !MODULENAME.isEmpty()){
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;
				String PAGINATION = PAGINATED?"Y":"N";

				PARAMS.put("action", "TRIP-LOGS");
				PARAMS.put("sheetno", TRIPID);
				PARAMS.put("txtp", TXTP);
				PARAMS.put("docno", DOCID);

				for(String s : ACTIONS) {
					PARAMS.put("actions[]", s);
				}
				PARAMS.put("page", String.valueOf(PAGE));
				PARAMS.put("pagemax", String.valueOf(PAGEMAX));
				PARAMS.put("pagination", PAGINATION);

				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						if (JFR.get("RESULT") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("RESULT");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									myList.add(JSONObjectConvert.JSON2DeliveryTripLog(jsonObject));
								}
							}
						}
					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JFR.getString("MESSAGE")).append("</b>");
						}else{
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					SetGlobals(JFR);
				}
				else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}

			}else{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return myList;
	}



	/**
	 * FILTER is sent as "group", and each result row becomes a ComboItem. There is no multi-value
	 * filter in this call, and errors are reported the same way as in the other list calls.
	 */
	public List<ComboItem> GetDeliveryTripImages(String GWKEY, String MODULENAME, String USERCODE, String VERSIONCODE
			, String TRIPID, String TXTP, String DOCID, String FILTER, int PAGE, int PAGEMAX, boolean PAGINATED){
		List<ComboItem> myList = new ArrayList<ComboItem>();
		ResetGlobals();
		try{
			if(!GWKEY.isEmpty() && !MODULENAME.isEmpty()){
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;
				String PAGINATION = PAGINATED?"Y":"N";

				PARAMS.put("action", "TRIP-IMAGES");
				PARAMS.put("sheetno", TRIPID);
				PARAMS.put("txtp", TXTP);
				PARAMS.put("docno", DOCID);
				PARAMS.put("group", FILTER);
				PARAMS.put("page", String.valueOf(PAGE));
				PARAMS.put("pagemax", String.valueOf(PAGEMAX));
				PARAMS.put("pagination", PAGINATION);

				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						if (JFR.get("RESULT") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("RESULT");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									myList.add(JSONObjectConvert.JSON2TRIPIMG(jsonObject));
								}
							}
						}
					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JFR.getString("MESSAGE")).append("</b>");
						}else{
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					SetGlobals(JFR);
				}
				else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}

			}else{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return myList;
	}

	/**
	 * Uses the same TRIPS action as GetDeliveryTrips but selects by sheetno, without paging.
	 * Returns null when no row came back or on any failure, with the details in ErrorMessage.
	 */
	public DeliveryTrip GetDeliveryTrip(String GWKEY, String MODULENAME, String USERCODE, String VERSIONCODE, String TRIPID){
		DeliveryTrip myTrip = null;
		ResetGlobals();
		try{
			if(!GWKEY.isEmpty() && !MODULENAME.isEmpty()){
				String URL = ServerURL + "GET/"+GWKEY.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID+"/"+ GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String,String> PARAMS = ArrayListMultimap.create();
				JSONArray jsonArray;
				JSONObject jsonObject;

				PARAMS.put("action", "TRIPS");
				PARAMS.put("sheetno", TRIPID);
				PARAMS.put("module", MODULENAME);
				PARAMS.put("usercode", USERCODE);
				PARAMS.put("version", VERSIONCODE);
				JSONObject JFR = HttpRequest (URL, AddGlobalParams(PARAMS));
				if(JFR != null){
					if(JFR.getString("CODE").equalsIgnoreCase("0")) {
						if (JFR.get("RESULT") instanceof JSONArray){
							jsonArray = JFR.getJSONArray("RESULT");
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject = jsonArray.getJSONObject(i);
								if(jsonObject != null){
									// Only the first object row is taken, and any further rows are
									// ignored.
									myTrip = JSONObjectConvert.JSON2DeliveryTrip(jsonObject);
									break;
								}
							}
						}
					}else{
						if(!JFR.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>").append(JFR.getString("MESSAGE")).append("</b>");
						}else{
							ErrorMessage.append("CODE: <b>").append(JFR.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}
					}
					SetGlobals(JFR);
				}
				else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>").append(FailedResultTips);
				}

			}else{
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return myTrip;
	}

}
