package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.CodeMaster;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.POSVoucher;
import com.solrinix.genesis_core.model.SysCardDevice;
import com.solrinix.genesis_core.model.SysTender;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the cloud service. Each call builds a URL from ServerURL, a GET/ or PUT/ segment, the
 * upper-cased AppID and the session's customer, company and branch, then posts the given params
 * through AddGlobalParams. A response CODE of "0", compared ignoring case, is success; anything
 * else is reported as an error.
 */
public class ServerConnection {

	/**
	 * Final; its contents are appended after every null-response message.
	 */
	public final StringBuilder FailedResultTips = new StringBuilder();
	//variables
	public StringBuilder ErrorMessage = new StringBuilder();
	/**
	 * Paging defaults; only the keyword overload of GetCodeMasters overwrites them.
	 */
	public int PAGE_NUM       = 1;
	public int PAGE_MAX       = 12;
	public int TOTAL_RECORDS  = 0;
	public int TOTAL_PAGES    = 0;
	public String ServerURL;
	/*****************************<<GET/PUT>>***********************************/
	public List<CodeMaster> GetCodeMasters(String AppID, String Module, String ActionUserCode, String InterfaceVersion, String CodeType, int page, int pageMax, boolean isPagenation)
	{
		List<CodeMaster> RESULT = new ArrayList<CodeMaster>();
		// A fresh builder per call, so messages from an earlier call do not carry over.
		ErrorMessage    = new StringBuilder();
		try {
			// A null AppID or Module throws inside the try and is reported as X-0013. An empty
			// Module is reported with the App-ID message.
			if(!AppID.isEmpty() && !Module.isEmpty()) {
				// ServerURL is concatenated directly, so it must end with a separator. For AppID
				// "pos" the path continues GET/POS/ followed by customer, company and branch.
				String REQURL = ServerURL+"GET/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action", "CODEMASTER");
				params.put("codetype", CodeType);
				params.put("module", Module);
				params.put("usercode", ActionUserCode);
				params.put("version", InterfaceVersion);
				params.put("page", String.valueOf(page));
				params.put("pagemax", String.valueOf(pageMax));
				// The server expects "Y" or "N", not a boolean.
				params.put("pagination", isPagenation?"Y":"N");

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));

				if (obj != null) {
					// getString throws if CODE is absent, which lands in the X-0013 branch.
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						//1.records
						if (obj.get("RESULT") instanceof JSONArray) {
							JSONArray result = obj.getJSONArray("RESULT");
							for (int i = 0; i < result.length(); i++) {
								final JSONObject e = result.getJSONObject(i);
								//1.2.new object
								if (e != null) {
									CodeMaster codemaster = JSONObjectConvert.JSON2CODEMASTER(e);
									// Records the converter cannot map are dropped instead of
									// adding nulls.
									if (codemaster != null) {
										RESULT.add(codemaster);
									}
								}
							}
						}
					} else if(!obj.getString("MESSAGE").isEmpty()) {
						// Messages carry HTML tags, so they are meant for an HTML-capable view.
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
					}else{
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
				}else{
					this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					// FailedResultTips is appended only for a null response.
					this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}
			}else{
				this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e){
			e.printStackTrace();
			this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
			// getMessage() can be null; StringBuilder then appends the text "null".
			this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return RESULT;
	}

	public List<CodeMaster> GetCodeMasters(String AppID, String Module, String ActionUserCode, String InterfaceVersion, String CodeType, String OrderBy, int page, int pageMax, boolean isPagenation)
	{
		List<CodeMaster> RESULT = new ArrayList<CodeMaster>();
		ErrorMessage    = new StringBuilder();
		try {
			if(!AppID.isEmpty() && !Module.isEmpty()) {
				String REQURL = ServerURL + "GET/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action", "CODEMASTER");
				params.put("codetype", CodeType);
				params.put("order_by", OrderBy);
				params.put("module", Module);
				params.put("usercode", ActionUserCode);
				params.put("version", InterfaceVersion);
				params.put("page", String.valueOf(page));
				params.put("pagemax", String.valueOf(pageMax));
				params.put("pagination", isPagenation?"Y":"N");

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));

				if (obj != null) {
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						//1.records
						if (obj.get("RESULT") instanceof JSONArray) {
							JSONArray result = obj.getJSONArray("RESULT");
							for (int i = 0; i < result.length(); i++) {
								final JSONObject e = result.getJSONObject(i);
								//1.2.new object
								if (e != null) {
									CodeMaster codemaster = JSONObjectConvert.JSON2CODEMASTER(e);
									if (codemaster != null) {
										RESULT.add(codemaster);
									}
								}
							}
						}
					} else if(!obj.getString("MESSAGE").isEmpty()) {
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
					}else{
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
				}else{
					this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}
			}else{
				this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e){
			e.printStackTrace();
			this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return RESULT;
	}

	public List<CodeMaster> GetCodeMasters(String AppID, String Module, String ActionUserCode, String InterfaceVersion, String CodeType, String KeyWord, String OrderBy, int page, int pageMax, boolean isPagenation)
	{
		List<CodeMaster> RESULT = new ArrayList<CodeMaster>();
		ErrorMessage    = new StringBuilder();
		try {
			if(!AppID.isEmpty() && !Module.isEmpty()) {
				String REQURL = ServerURL + "GET/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action", "CODEMASTER");
				params.put("keyword", KeyWord);
				params.put("codetype", CodeType);
				params.put("order_by", OrderBy);
				params.put("page", String.valueOf(page));
				params.put("pagemax", String.valueOf(pageMax));
				params.put("pagination", isPagenation?"Y":"N");
				params.put("module", Module);
				params.put("usercode", ActionUserCode);
				params.put("version", InterfaceVersion);

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));

				if (obj != null) {
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						//1.records
						if (obj.get("RESULT") instanceof JSONArray) {
							JSONArray result = obj.getJSONArray("RESULT");
							for (int i = 0; i < result.length(); i++) {
								final JSONObject e = result.getJSONObject(i);
								//1.2.new object
								if (e != null) {
									CodeMaster codemaster = JSONObjectConvert.JSON2CODEMASTER(e);
									if (codemaster != null) {
										RESULT.add(codemaster);
									}
								}
							}
						}
						//1.info
						PAGE_NUM       = !Utils.JSON_String(obj,"PAGE").isEmpty()?Utils.String2Int(Utils.JSON_String(obj,"PAGE")):0;
						// Paging counters are updated only by this overload and only on success. A
						// missing or empty key sets a counter to 0, so PAGE_MAX can drop from its
						// default 12 to 0.
						PAGE_MAX       = !Utils.JSON_String(obj,"PAGE_MAX").isEmpty()?Utils.String2Int(Utils.JSON_String(obj,"PAGE_MAX")):0;
						TOTAL_RECORDS  = !Utils.JSON_String(obj,"TOTAL_RECORDS").isEmpty()?Utils.String2Int(Utils.JSON_String(obj,"TOTAL_RECORDS")):0;
						TOTAL_PAGES    = !Utils.JSON_String(obj,"TOTAL_PAGES").isEmpty()?Utils.String2Int(Utils.JSON_String(obj,"TOTAL_PAGES")):0;

					} else if(!obj.getString("MESSAGE").isEmpty()) {
						// Only this overload prefixes the service version, when the response
						// carries one.
						if(obj.has("VERSION"))
							this.ErrorMessage.append("SERVICE VERSION: <b>").append(obj.getString("VERSION")).append("</b><br>");
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
					}else{
						if(obj.has("VERSION"))
							this.ErrorMessage.append("SERVICE VERSION: <b>").append(obj.getString("VERSION")).append("</b><br>");
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
				}else{
					this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}
			}else{
				this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e){
			e.printStackTrace();
			this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return RESULT;
	}

	/**
	 * Returns code at key 0 and message at key 1; key 2 is always "" here. Success and server
	 * errors are returned the same way, so callers must test key 0 for "0". ErrorMessage is not
	 * touched.
	 */
	public SparseArray<String> update_POSTILL_Status(String AppID, String Module, String ActionUserCode, POSTillMaster POSTill, String tillstatus, String unlockKey, String processdetails, String processuser)
	{
		SparseArray<String> RESULT = new SparseArray<String>();
		// Defaults for a call that never reaches a branch; every shown path overwrites them.
		RESULT.put(0,"X-000");
		RESULT.put(1,"Failed To Connect");
		RESULT.put(2,"");

		try {
			// Only AppID is checked here; an empty Module is still sent.
			if(!AppID.isEmpty()) {
				String REQURL = ServerURL + "PUT/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action","UPDATE_POSTILL_STATUS");
				params.put("tillno",POSTill.TILLNO);
				params.put("status",tillstatus);
				params.put("unlockkey",unlockKey);
				params.put("details",processdetails);
				params.put("tilluser",processuser);
				params.put("module", Module);
				params.put("usercode", ActionUserCode);

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));

				if (obj != null)
				{
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						RESULT.put(0,Utils.JSON_String(obj,"CODE"));
						RESULT.put(1,Utils.JSON_String(obj,"MESSAGE"));
						RESULT.put(2,"");
					}else if(!obj.getString("MESSAGE").isEmpty()) {
						RESULT.put(0,Utils.JSON_String(obj,"CODE"));
						RESULT.put(1,Utils.JSON_String(obj,"MESSAGE"));
						RESULT.put(2,"");
					}else{
						RESULT.put(0,Utils.JSON_String(obj,"CODE"));
						RESULT.put(1,"[CLOUD] Failed To Get Message!!");
						RESULT.put(2,"");
					}
				}else{

					RESULT.put(0,"X-NULL");
					RESULT.put(1,"Sorry, Failed To Get Result From Cloud!!");
					RESULT.put(2,"");
				}
			}else{

				RESULT.put(0,"X-APP");
				RESULT.put(1,"Sorry, AppID is Missing!!");
				RESULT.put(2,"");
			}

		}catch(Exception e){

			RESULT.put(0,"X-0013");
			// getMessage() can be null, leaving key 1 null.
			RESULT.put(1,e.getMessage());
			RESULT.put(2,"");
		}
		return RESULT;
	}

	public List<SysTender> GetSysTenders(String AppID,String Module,String ActionUserCode)
	{
		List<SysTender> RESULT = new ArrayList<SysTender>();
		// Unlike GetCodeMasters, ErrorMessage is not replaced in this method.
		ResetGlobals();
		try {
			if(!AppID.isEmpty() && !Module.isEmpty()) {
				String REQURL = ServerURL + "GET/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action", "SYSTENDERS");
				params.put("module", Module);
				params.put("usercode", ActionUserCode);

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));
				//master data : refresh
				GLOBAL_SESSION.myDB.clearSysTenders();
				// SetGlobals runs for any non-null response, error codes included.
				if (obj != null)
				{
					// Rows are saved only when CODE is "0". A RESULT that is not an array still
					// saves an empty list over the cleared table.
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						//1.records
						if(obj.get("RESULT") instanceof JSONArray) {
							JSONArray result = obj.getJSONArray("RESULT");
							for (int i = 0; i < result.length(); i++) {
								final JSONObject e = result.getJSONObject(i);
								//1.2.new object
								if (e != null) {
									// Unlike the code-master lists, this list does not skip a null
									// conversion result; it is added and saved as returned.
									RESULT.add(JSONObjectConvert.JSON2SYSTENDER(e));
								}
							}
						}
						//save data
						GLOBAL_SESSION.myDB.createSysTender(RESULT);
					} else if(!obj.getString("MESSAGE").isEmpty()) {
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
					}else{
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
					//update globals
					SetGlobals(obj);
				}else{
					this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}
			}else{
				this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e){
			e.printStackTrace();
			this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return RESULT;
	}

	public POSVoucher GetPOSVoucher(String AppID, String Module, String ActionUserCode, String VoucherNo)
	{
		// Stays null on every failure path; callers must read ErrorMessage to tell a failure from
		// an empty answer.
		POSVoucher RESULT = null;
		ResetGlobals();
		try {
			if(!AppID.isEmpty() && !Module.isEmpty()) {
				String REQURL = ServerURL + "GET/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action", "POSVOUCHER");
				params.put("voucherno", VoucherNo);
				params.put("module", Module);
				params.put("usercode", ActionUserCode);

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));

				if (obj != null) {
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						//1.records
						if (obj.get("RESULT") instanceof JSONArray) {
							JSONArray result = obj.getJSONArray("RESULT");
							for (int i = 0; i < result.length(); i++) {
								final JSONObject e = result.getJSONObject(i);
								//1.2.new object
								if (e != null) {
									// Each record overwrites the previous one, so with several
									// records the last one is returned. An empty array leaves the
									// result null.
									RESULT = JSONObjectConvert.JSON2POSVOUCHER(e);
								}
							}

						}
					} else if(!obj.getString("MESSAGE").isEmpty()) {
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
					}else{
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
				}else{
					this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}
			}else{
				this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e){
			e.printStackTrace();
			this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return RESULT;
	}

	public SysCardDevice GetSysCardDevice(String AppID, String Module, String ActionUserCode, String DeviceID)
	{
		SysCardDevice RESULT = null;
		ResetGlobals();
		try {
			if(!AppID.isEmpty() && !Module.isEmpty()) {
				String REQURL = ServerURL + "GET/" + AppID.toUpperCase()
						+ "/" + GLOBAL_SESSION.CUSTOMER_ID
						+ "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> params = ArrayListMultimap.create();
				params.put("action", "SYSCARDDEVICE");
				params.put("deviceid", DeviceID);
				params.put("module", Module);
				params.put("usercode", ActionUserCode);

				JSONObject obj = HttpRequest(REQURL, AddGlobalParams(params));

				if (obj != null) {
					if (obj.getString("CODE").equalsIgnoreCase("0")) {
						//1.records
						if (obj.get("RESULT") instanceof JSONArray) {
							JSONArray result = obj.getJSONArray("RESULT");
							for (int i = 0; i < result.length(); i++) {
								final JSONObject e = result.getJSONObject(i);
								//1.2.new object
								if (e != null) {
									// Each record overwrites the previous one, so with several
									// records the last one is returned. An empty array leaves the
									// result null.
									RESULT = JSONObjectConvert.JSON2SYSCARDDEVICE(e);
								}
							}
						}
					} else if(!obj.getString("MESSAGE").isEmpty()) {
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>").append(obj.getString("MESSAGE")).append("</b>");
					}else{
						this.ErrorMessage.append("CODE: <b>").append(obj.getString("CODE")).append("</b><br>");
						this.ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
					}
				}else{
					this.ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					this.ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(").append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}
			}else{
				this.ErrorMessage.append("CODE: <b>X-APP</b><br>");
				this.ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}

		}catch(Exception e){
			e.printStackTrace();
			this.ErrorMessage.append("CODE: <b>X-0013</b><br>");
			this.ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return RESULT;
	}

}
