package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DEBBalance;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.DEBStatement;
import com.solrinix.genesis_core.model.DOCDetails;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Thin client for the cloud endpoints. Save methods return a code/message/result SparseArray,
 * while Get methods return a model object and report failures by appending HTML-formatted text to
 * ErrorMessage.
 */
public class ServerConnection {
	public String ServerURL;
	public final StringBuilder FailedResultTips = new StringBuilder();
	public StringBuilder ErrorMessage = new StringBuilder();



	public SparseArray<String> SavePurchaseOrder(String CompName, String AppID, String Account,
											   String Address1, String Address2, String Address3, String Address4,
											   String Tel, String Email, String WH, String DeliveryTime, String Ref,
											   String Comm, List<TrolleyItem> listItem, String Version, String UserCode){
		// Slots: 0 = code, 1 = message, 2 = result.
		SparseArray<String> ReturnResult = new SparseArray<>();
		// Every branch below overwrites slots 0 and 1, and slot 2 ends up empty on every path,
		// including success.
		ReturnResult.put(0,"X-000");
		ReturnResult.put(1,"Failed To Connect");
		ReturnResult.put(2,"");

		// A null CompName, AppID or listItem, or a reply without a CODE or MESSAGE key, throws
		// inside this try and is reported as X-0013 with the exception message.
		try {
			if(!CompName.isEmpty()&&!AppID.isEmpty()){
				String URI = ServerURL + "PUT/" + CompName.toUpperCase() + "/"
						+ GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> Params = ArrayListMultimap.create();
				Params.put("action","SAVE_PUR_ORDER");
				Params.put("account",Account);
				Params.put("address1",Address1);
				Params.put("address2",Address2);
				Params.put("address3",Address3);
				Params.put("address4",Address4);
				Params.put("tel",Tel);
				Params.put("email",Email);
				Params.put("deliverytime",DeliveryTime);
				Params.put("wh",WH);
				Params.put("ref",Ref);
				Params.put("comm",Comm);
				// ListMultimap keeps every "item[]" entry in insertion order, so each trolley line
				// becomes its own repeated parameter; a plain Map would keep only the last item.
				for(TrolleyItem obj : listItem){
					//Items Params.
					Params.put("item[]", obj.getStockCode() + "|"
										+obj.getLinkCode() + "|"
										+obj.getBarcode()+ "|"
										+obj.getDescription1()+ "|"
										+obj.getStockType() + "|"
										+obj.getPackSize() + "|"
										+obj.getVariant() + "|"
										+obj.getSerialTrack() + "|"
										+ Math.round(obj.getDIMENSIONS()*10000) + "|"
										+obj.getDept()+ "|"
										+obj.getSubDept()+ "|"
										+obj.getPriceChange()+ "|"
										+obj.getSUPERVISOR()+ "|"
										+obj.getSupervisor2()+ "|"
										+obj.getPromotion()+ "|"
										+obj.getPromotionCode()+ "|"
										+obj.getPromotionType()+ "|"
										+obj.getPriceCode()+ "|"
										+obj.getVATCode()+ "|"
										+obj.getSerialCount() + "|"
										+obj.getUnits() + "|"
										+ Math.round(obj.getWEIGHT()*10000) + "|"
										+ Math.round(obj.getOldPrice()*10000) + "|"
										+ Math.round(obj.getQuantity()*10000) + "|"
										+ Math.round(obj.getIncl()*10000) + "|"
										+ Math.round(obj.getExcl()*10000) + "|"
										+ Math.round(obj.getPrice()*10000) + "|"
										+ Math.round(obj.getVATRate()*10000) + "|"
										+obj.getDiscountType() + "|"
										+ Math.round(obj.getDiscountValue()*10000) + "|"
										+ Math.round(obj.getLineDiscount()*10000) + "|"
										+ Math.round(obj.getCostExcl()*10000) + "|"
										+ Math.round(obj.getCostIncl()*10000) + "|"
										+ Math.round(obj.getRebAmnt()*10000) + "|"
										+ Math.round(obj.getRebAvgAmnt()*10000) + "|"
										+obj.getSellDecimal() + "|"
										+obj.getQtyDecimal() + "|"
										+obj.getCostDecimal() + "|"
										+obj.getGLPostGroup() + "|"
										+obj.getGroup()+ "|"
										+obj.getSupplier()+ "|"
										+obj.getFreeQuantity() + "|"
							//End ListTrolley Items.
					);
				}
				Params.put("module",AppID);
				Params.put("usercode",UserCode);
				Params.put("version",Version);

				//Add session global params.
				Params = AddGlobalParams(Params);
				JSONObject ResultObj = HttpRequest(URI, Params);
				if(ResultObj != null){
					// Only a CODE of "0", compared case-insensitively, counts as success. Any
					// other code is passed back with the server's message, or with a fixed text
					// when MESSAGE is empty.
					if(ResultObj.getString("CODE").equalsIgnoreCase("0")){
						ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
						ReturnResult.put(1,Utils.JSON_String(ResultObj,"MESSAGE"));
					}else{
						if(!ResultObj.getString("MESSAGE").isEmpty()){
							ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
							ReturnResult.put(1,Utils.JSON_String(ResultObj,"MESSAGE"));
							ReturnResult.put(2,"");
						}else{
							ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
							ReturnResult.put(1,"[CLOUD] Failed To Get Message!!");
							ReturnResult.put(2,"");
						}
					}
				}else{
					// X-NULL means HttpRequest returned no parsed object, which is different from
					// the server answering with an error code.
					ReturnResult.put(0,"X-NULL");
					ReturnResult.put(1,"Sorry, Failed To Get Result From Cloud!!");
					ReturnResult.put(2,"");
				}

			}else{
				ReturnResult.put(0,"X-APP");
				ReturnResult.put(1,"Sorry, AppID is Missing!!");
				ReturnResult.put(2,"");
			}
		}catch (Exception e){
			ReturnResult.put(0,"X-0013");
			ReturnResult.put(1,e.getMessage());
			ReturnResult.put(2,"");
		}
		return ReturnResult;
	}
	public SparseArray<String> SavePicking(String CompName, String AppID, String Version, String UserCode,
										   String OrdNum, DOCHeader HEADERPICK, List<DOCDetails> listPICK,
										   String PickStatus){
		SparseArray<String> ReturnResult = new SparseArray<>();
		ReturnResult.put(0,"X-000");
		ReturnResult.put(1,"Failed To Connect");
		ReturnResult.put(2,"");
		try {
			if(!CompName.isEmpty()&&!AppID.isEmpty()){
				String URI = ServerURL + "PUT/" + CompName.toUpperCase() + "/"
						+ GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> Params = ArrayListMultimap.create();
				Params.put("action","SAVE_PICK_DETAILS");
				Params.put("txtp",HEADERPICK.TXTP);
				Params.put("docno",HEADERPICK.DOCNO);
				Params.put("ufield1",OrdNum);
				Params.put("vatindicator",HEADERPICK.VATINDICATOR);
				Params.put("status",PickStatus);
				Params.put("wh",HEADERPICK.WH);
				//Items.
				for(DOCDetails Perint : listPICK){
					// This record keeps the same field positions as the purchase order item, so
					// fields the picking line doesn't carry are still sent as empty strings or
					// zeros to keep later fields aligned.
					Params.put("item[]", Perint.STOCKCODE + "|"
										+Perint.LINKCODE + "|"
										+Perint.BARCODE+ "|"
										+Perint.DESCRIPTION1+ "|"
										+Perint.STOCKTYPE+ "|"
										+Perint.PACKSIZE + "|"
										+Perint.Variant + "|"
										+Perint.SERIALTRACK + "|"
										+ Math.round(Perint.DIMENSIONS*10000) + "|"
										+Perint.DEPT + "|"
										+Perint.SUBDEPT + "|"
										+Perint.PriceChange + "|"
										+Perint.SUPERVISOR + "|"
										+Perint.Supervisor2 + "|"
										+Perint.PROMOTION + "|"
										+Perint.PROMOTIONCODE + "|"
										+Perint.PROMOTIONTYPE + "|"
										+Perint.BasePriceCode + "|"
										+Perint.VATCODE + "|"
										+Perint.SERIALCOUNT + "|"
										+Perint.UNITS + "|"
										+ Math.round(Perint.WEIGHT*10000) + "|"
										+ Math.round(Perint.OLDPRICE*10000) + "|"
										+ Math.round(Perint.PickQty*10000) + "|"//Picked quantity.
										+ Math.round(Perint.PRICEINCL*10000) + "|"
										+ Math.round(Perint.PRICEINCL*10000) + "|"
										+ Math.round(Perint.PRICE*10000) + "|"
										+ Math.round(Perint.VATRATE*10000) + "|"
										+Perint.DISCOUNTTYPE + "|"
										+ Math.round(Perint.DISCOUNTVALUE*10000) + "|"
										+ Math.round(Perint.LINEDISCOUNT*10000) + "|"
										+ Math.round(Perint.COSTEXCL*10000) + "|"
										+ Math.round(Perint.COSTINCL*10000) + "|"
										+ Math.round(Perint.REBAMNT*10000) + "|"
										+ Math.round(Perint.RebAvgAmnt*10000) + "|"
										+2 + "|"
										+4 + "|"// Qty Decimals.
										+4 + "|"// Cost Decimal.
										+""+ "|"// GL Posting Group.
										+Math.round(0) + "|"
										+""+ "|"
										+ Math.round(Perint.QUANTITY*10000) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ Math.round(0) + "|"
										+ "" + "|"
										+ Perint.LINENO+ "|"
										//END List Items
					);
				}
				Params.put("module",AppID);
				Params.put("usercode",UserCode);
				Params.put("version",Version);

				//Add session global params.
				Params = AddGlobalParams(Params);
				JSONObject ResultObj = HttpRequest(URI, Params);
				if(ResultObj != null){
					if(ResultObj.getString("CODE").equalsIgnoreCase("0")){
						ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
						ReturnResult.put(1,Utils.JSON_String(ResultObj,"MESSAGE"));
					}else{
						if(!ResultObj.getString("MESSAGE").isEmpty()){
							ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
							ReturnResult.put(1,Utils.JSON_String(ResultObj,"MESSAGE"));
							ReturnResult.put(2,"");
						}else{
							ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
							ReturnResult.put(1,"[CLOUD] Failed To Get Message!!");
							ReturnResult.put(2,"");
						}
					}
				}else{
					ReturnResult.put(0,"X-NULL");
					// Unlike the purchase order path, this message names ServerURL and appends the
					// current FailedResultTips text.
					ReturnResult.put(1,"Sorry, Failed To Get Result From Server("
							+ServerURL+")!!"+FailedResultTips);
					ReturnResult.put(2,"");
				}

			}else{
				ReturnResult.put(0,"X-APP");
				ReturnResult.put(1,"Sorry, AppID is Missing!!");
				ReturnResult.put(2,"");
			}
		}catch (Exception e){
			ReturnResult.put(0,"X-0013");
			ReturnResult.put(1,e.getMessage());
			ReturnResult.put(2,"");
		}
		return ReturnResult;
	}
	public SparseArray<String> SaveExitDoor(String CompName, String AppID, String Version, String UserCode,
											DOCHeader HEADERPICK){
		SparseArray<String> ReturnResult = new SparseArray<>();
		ReturnResult.put(0,"X-000");
		ReturnResult.put(1,"Failed To Connect");
		ReturnResult.put(2,"");
		try {
			if(!CompName.isEmpty()&&!AppID.isEmpty()){
				String URI = ServerURL + "PUT/" + CompName.toUpperCase() + "/"
						+ GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> Params = ArrayListMultimap.create();
				Params.put("action","SAVE_EXIT_DOOR");
				Params.put("txtp",HEADERPICK.TXTP);
				Params.put("docno",HEADERPICK.DOCNO);
				Params.put("module",AppID);
				Params.put("usercode",UserCode);
				Params.put("version",Version);

				//Add session global params.
				Params = AddGlobalParams(Params);
				JSONObject ResultObj = HttpRequest(URI, Params);
				if(ResultObj != null){
					if(ResultObj.getString("CODE").equalsIgnoreCase("0")){
						ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
						ReturnResult.put(1,Utils.JSON_String(ResultObj,"MESSAGE"));
					}else{
						if(!ResultObj.getString("MESSAGE").isEmpty()){
							ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
							ReturnResult.put(1,Utils.JSON_String(ResultObj,"MESSAGE"));
							ReturnResult.put(2,"");
						}else{
							ReturnResult.put(0,Utils.JSON_String(ResultObj,"CODE"));
							ReturnResult.put(1,"[CLOUD] Failed To Get Message!!");
							ReturnResult.put(2,"");
						}
					}
				}else{
					ReturnResult.put(0,"X-NULL");
					ReturnResult.put(1,"Sorry, Failed To Get Result From Server("
							+ServerURL+")!!"+FailedResultTips);
					ReturnResult.put(2,"");
				}

			}else{
				ReturnResult.put(0,"X-APP");
				ReturnResult.put(1,"Sorry, AppID is Missing!!");
				ReturnResult.put(2,"");
			}
		}catch (Exception e){
			ReturnResult.put(0,"X-0013");
			ReturnResult.put(1,e.getMessage());
			ReturnResult.put(2,"");
		}
		return ReturnResult;
	}

	public DEBMaster GetDebtor(String CompName, String AppID, String UserCode, String Version,
							   String DebtorCode){
		// ResetGlobals runs before the request. After that, ErrorMessage is only appended to, so a
		// caller should read it after this call returns null.
		ResetGlobals();
		// This stays null on any failure, on an empty RESULT array, and when RESULT is not an
		// array. In the last case, nothing is added to ErrorMessage.
		DEBMaster DebtorOBJ = null;
		try {
			if (!CompName.isEmpty() && !AppID.isEmpty()) {
				String URI = ServerURL + "GET/" + CompName.toUpperCase() + "/"
						+ GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> Params = ArrayListMultimap.create();
				Params.put("action", "DEBTOR");
				Params.put("debtor", DebtorCode);
				Params.put("module", AppID);
				Params.put("usercode", UserCode);
				Params.put("version", Version);
				//Add session global params.
				Params = AddGlobalParams(Params);
				JSONObject ResultObj = HttpRequest(URI, Params);
				if (ResultObj != null) {
					if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
						if (ResultObj.get("RESULT") instanceof JSONArray) {
							JSONArray ResultArray = ResultObj.getJSONArray("RESULT");
							// Each element overwrites DebtorOBJ, so when several debtors come
							// back, the last one is returned.
							for (int e = 0; e < ResultArray.length(); e++) {
								JSONObject Perint = ResultArray.getJSONObject(e);
								if(Perint!=null){
									DebtorOBJ = JSONObjectConvert.JSON2DEBTOR(Perint);
								}//End if(Perint!=null){
							}//End for.
						}//End if (ResultObj.get("RESULT") instanceof JSONArray){
					} else {
						if (!ResultObj.getString("MESSAGE").isEmpty()) {
							// ErrorMessage holds <b> and <br> markup, so it is meant to be
							// rendered as HTML rather than shown as plain text.
							ErrorMessage.append("CODE: <b>")
									.append(ResultObj.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>")
									.append(ResultObj.getString("MESSAGE")).append("</b>");
						} else {
							ErrorMessage.append("CODE: <b>")
									.append(ResultObj.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}//End if(ResultObj.getString("MESSAGE").isEmpty()){
					}//End if(ResultObj.getString("CODE").equalsIgnoreCase("0")){
				} else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
							.append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}//End if(ResultObj != null){
			} else {
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}//End if(!CompName.isEmpty()&&!AppID.isEmpty()){
		} catch (Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}//End try.
		return DebtorOBJ;
	}

	public DEBStatement GetStatement(String CompName, String AppID, String UserCode, String Version,
									 String Account, String GroupID, String FROM_AP, String TO_AP) {
		// The statement header is filled before the request, so the caller always gets a non-null
		// object carrying the account and period even when the call fails. Only the balances and
		// TRANSACTIONS depend on a successful reply.
		DEBStatement thisDebStatement = new DEBStatement();
		thisDebStatement.CO = GLOBAL_SESSION.ACCOUNT_COMPANY;
		thisDebStatement.BRANCH = GLOBAL_SESSION.ACCOUNT_BRANCH;
		thisDebStatement.FROM_AP = FROM_AP;
		thisDebStatement.TO_AP = TO_AP;
		thisDebStatement.ACCOUNT = Account;

		ResetGlobals();
		try {
			if (!CompName.isEmpty() && !AppID.isEmpty()) {
				String URI = ServerURL + "GET/" + CompName.toUpperCase() + "/"
						+ GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> Params = ArrayListMultimap.create();
				Params.put("action", "DEBTOR_STATEMENT");
				Params.put("debtor", Account);
				Params.put("from_ap", FROM_AP);
				Params.put("to_ap", TO_AP);
				Params.put("acc_type", GroupID);
				// Debtor parameter 37 holds the balance stored procedure name.
				Params.put("stored_proc_balance",
						Utils.Number_Map_String(
								GLOBAL_SESSION.DEB_Param,
								37));
				Params.put("module", AppID);
				Params.put("usercode", UserCode);
				Params.put("version", Version);
				//Add session global params.
				Params = AddGlobalParams(Params);
				JSONObject ResultObj = HttpRequest(URI, Params);
				if (ResultObj != null) {
					if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
						/*Get Opening and Closing Balance*/
						thisDebStatement.OPEN_BALANCE = Utils.JSON_Float(ResultObj,"OPEN_BALANCE");
						thisDebStatement.CLOSE_BALANCE = Utils.JSON_Float(ResultObj,"CLOSE_BALANCE");

						if (ResultObj.get("RESULT") instanceof JSONArray) {
							JSONArray ResultArray = ResultObj.getJSONArray("RESULT");
							for (int e = 0; e < ResultArray.length(); e++) {
								JSONObject Perint = ResultArray.getJSONObject(e);
								if (Perint != null) {
									// Transactions are appended in the order the server returns
									// them.
									thisDebStatement.TRANSACTIONS.add(
											JSONObjectConvert.JSON2DEBTOR_TXAN(Perint));
								}//End if(Perint!=null){
							}//End for.
						}//End if (ResultObj.get("RESULT") instanceof JSONArray){
					} else {
						if (!ResultObj.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>")
									.append(ResultObj.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>")
									.append(ResultObj.getString("MESSAGE")).append("</b>");
						} else {
							ErrorMessage.append("CODE: <b>")
									.append(ResultObj.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}//End if(ResultObj.getString("MESSAGE").isEmpty()){
					}//End if(ResultObj.getString("CODE").equalsIgnoreCase("0")){
				} else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
							.append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}//End if(ResultObj != null){
			} else {
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}//End if(!CompName.isEmpty()&&!AppID.isEmpty()){
		} catch (Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}
		return thisDebStatement;
	}
	public DEBBalance GetDEBBalance(
			String CompName, String AppID,
			String UserCode, String DebtorCode,
			String Period_Year) {

		ResetGlobals();
		// This is null unless the reply carries a non-empty RESULT array. When there are several
		// rows, the last one wins.
		DEBBalance thisBalance = null;
		try {
			if (!CompName.isEmpty() && !AppID.isEmpty()) {
				String URI = ServerURL + "GET/" + CompName.toUpperCase() + "/"
						+ GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY
						+ "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> Params = ArrayListMultimap.create();
				Params.put("action", "DEB_BALANCE");
				Params.put("account", DebtorCode);
				// Period_Year is passed through as the "ap" parameter without any checking here.
				Params.put("ap", Period_Year);
				Params.put("module", AppID);
				Params.put("usercode", UserCode);

				//Add session global params.
				Params = AddGlobalParams(Params);
				JSONObject ResultObj = HttpRequest(URI, Params);
				if (ResultObj != null) {
					if (ResultObj.getString("CODE").equalsIgnoreCase("0")) {
						if (ResultObj.get("RESULT") instanceof JSONArray) {
							JSONArray ResultArray = ResultObj.getJSONArray("RESULT");
							for (int e = 0; e < ResultArray.length(); e++) {
								JSONObject Perint = ResultArray.getJSONObject(e);
								if(Perint!=null){
									thisBalance = JSONObjectConvert.JSON2DEBBALANCE(Perint);
								}//End if(Perint!=null){
							}//End for.
						}//End if (ResultObj.get("RESULT") instanceof JSONArray){
					} else {
						if (!ResultObj.getString("MESSAGE").isEmpty()) {
							ErrorMessage.append("CODE: <b>")
									.append(ResultObj.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>")
									.append(ResultObj.getString("MESSAGE")).append("</b>");
						} else {
							ErrorMessage.append("CODE: <b>")
									.append(ResultObj.getString("CODE")).append("</b><br>");
							ErrorMessage.append("MESSAGE: <b>[CLOUD] Failed To Get Message!!</b>");
						}//End if(ResultObj.getString("MESSAGE").isEmpty()){
					}//End if(ResultObj.getString("CODE").equalsIgnoreCase("0")){
				} else {
					ErrorMessage.append("CODE: <b>X-NULL</b><br>");
					ErrorMessage.append("MESSAGE: <b>Sorry, Failed To Get Result From Server(")
							.append(ServerURL).append(")!!</b>")
							.append(FailedResultTips);
				}//End if(ResultObj != null){
			} else {
				ErrorMessage.append("CODE: <b>X-APP</b><br>");
				ErrorMessage.append("MESSAGE: <b>Sorry, App-ID is Missing!!</b>");
			}//End if(!CompName.isEmpty()&&!AppID.isEmpty()){
		} catch (Exception e) {
			e.printStackTrace();
			ErrorMessage.append("CODE: <b>X-0013</b><br>");
			ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
		}//End try.
		return thisBalance;
	}//End GetDEBBalance Method.

}//End Class.
