package com.solrinix.genesis_core.control;

import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.ComboItem;
import com.solrinix.genesis_core.model.STKDocDetail;
import com.solrinix.genesis_core.model.STKDocHead;
import com.solrinix.genesis_core.model.STKGRVHeader;
import com.solrinix.genesis_core.model.STKGrvDetl;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConnection {
    
	/**
	 * Receives text-only progress updates from the stock-take summary downloads.
	 */
	public interface ProgressListener {
		void onProgressMessage(final String message);
	}	
	
	/**
	 * Appended verbatim after the X-NULL message in every request method, outside the closing bold
	 * tag, so it may carry its own markup.
	 */
	public final StringBuilder FailedResultTips = new StringBuilder();
	/**
	 * Failures are appended here as HTML, for example "CODE: <b>X-NULL</b><br>MESSAGE:
	 * <b>...</b>". SaveSTKDocHeader does not write here and reports through its return value
	 * instead.
	 */
	public StringBuilder ErrorMessage = new StringBuilder();
	public String ServerURL;
 
    /**
     * Fetches GRV headers with only_with_serials=Y; otherwise it sends the same request as
     * GetGRVs. An empty list means either no rows or a failure, so callers must also read
     * ErrorMessage. After an exception, the list may hold the headers parsed before it.
     */
    @SuppressWarnings("SameParameterValue")
    public List<STKGRVHeader> GetGRVs_With_Serials(final String VerifyCode, final String AppCode, final String Version, final String UserCode, final String KeyWord, final String[] Difference, final int currentPAge, final int PageMax, final boolean isPAging) {
        final List<STKGRVHeader> GRVHEADERs = new ArrayList<>();

        // ResetGlobals runs before the argument check, but SetGlobals runs only once a JSON body
        // arrives. On X-APP, X-NULL or an exception, the globals stay as ResetGlobals left them.
        ResetGlobals();
        try {
            // A null VerifyCode or AppCode throws here and is reported as X-0013, not X-APP.
            if (!VerifyCode.isEmpty() && !AppCode.isEmpty()) {
                final String ScriptURL;
                // ServerURL is joined with no separator, so it must already end in "/". VerifyCode
                // is upper-cased, so "abc" and "ABC" hit the same path.
                ScriptURL = this.ServerURL + "GET/"
                        + VerifyCode.toUpperCase() + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                // A multimap is used because "status[]" repeats once per entry. A plain Map would
                // keep only the last status.
                ListMultimap<String, String> POSTDatas = ArrayListMultimap.create();
                POSTDatas.put("action", "STKGRV");
                POSTDatas.put("keyword", KeyWord);
                // An empty Difference array sends no status key at all. A null array throws and
                // becomes X-0013.
                for (String batch: Difference) {
                    POSTDatas.put("status[]", batch);
                }
                POSTDatas.put("only_with_serials", "Y");
                POSTDatas.put("module", AppCode);
                POSTDatas.put("usercode", UserCode);
                POSTDatas.put("version", Version);
                POSTDatas.put("page", String.valueOf(currentPAge));
                POSTDatas.put("pagemax", String.valueOf(PageMax));
                POSTDatas.put("pagination", isPAging ? "Y" : "N");

                final JSONObject jsonObject = HttpRequest(ScriptURL, AddGlobalParams(POSTDatas));
                if (jsonObject != null) {
                    // CODE is compared as text, so "0" succeeds and a numeric 0 also passes
                    // through getString. A missing CODE throws and is reported as X-0013.
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                        // A missing RESULT throws (X-0013). A RESULT that is present but not an
                        // array yields an empty list with no error message.
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("RESULT");

                            for (int count = 0; count < jsonArray.length(); count++) {
                                final JSONObject jsonObjectChild = jsonArray.getJSONObject(count);
                                if (jsonObjectChild != null) {
                                    // Rows are appended in server order. If a row throws during
                                    // conversion, earlier rows stay in the returned list.
                                    GRVHEADERs.add(JSONObjectConvert.JSON2GRVHEADER(jsonObjectChild));
                                }
                            }
                        }
                    } else {
                        // A missing MESSAGE key throws here, so the server's CODE is replaced by
                        // X-0013 in ErrorMessage.
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    // Runs for both the success and the server-error branch, so globals reflect
                    // any response the server sent.
                    SetGlobals(jsonObject);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>"
                            + "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!</b>"
                            + FailedResultTips);

                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            // GRVHEADERs is not cleared, so a partial list is returned together with the X-0013
            // message.
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return GRVHEADERs;
    }

    /**
     * Fetches GRV headers for the given statuses and page. It uses the same request, error and
     * return rules as GetGRVs_With_Serials, without the serials filter.
     */
    @SuppressWarnings("SameParameterValue")
    public List<STKGRVHeader> GetGRVs(final String VerifyCode, final String AppCode, final String Version, final String UserCode, final String KeyWord, final String[] Difference, final int currentPAge, final int PageMax, final boolean isPAging) {
		final List<STKGRVHeader> GRVHEADERs = new ArrayList<>();

        ResetGlobals();
        try {
            if (!VerifyCode.isEmpty() && !AppCode.isEmpty()) {
                final String ScriptURL;
                ScriptURL = this.ServerURL + "GET/"
                        + VerifyCode.toUpperCase() + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> POSTDatas = ArrayListMultimap.create();
                POSTDatas.put("action", "STKGRV");
                POSTDatas.put("keyword", KeyWord);
                for (String batch: Difference) {
                    POSTDatas.put("status[]", batch);
                }
                POSTDatas.put("module", AppCode);
                POSTDatas.put("usercode", UserCode);
                POSTDatas.put("version", Version);
                POSTDatas.put("page", String.valueOf(currentPAge));
                POSTDatas.put("pagemax", String.valueOf(PageMax));
                POSTDatas.put("pagination", isPAging ? "Y" : "N");

                final JSONObject jsonObject = HttpRequest(ScriptURL, AddGlobalParams(POSTDatas));
                if (jsonObject != null) {
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("RESULT");

                            for (int count = 0; count < jsonArray.length(); count++) {
                                final JSONObject jsonObjectChild = jsonArray.getJSONObject(count);
                                if (jsonObjectChild != null) {
                                    GRVHEADERs.add(JSONObjectConvert.JSON2GRVHEADER(jsonObjectChild));
                                }
                            }
                        }
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(jsonObject);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>"
                            + "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!</b>"
                            + FailedResultTips);

                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
		return GRVHEADERs;
	}

    /**
     * Fetches the detail lines of one GRV, identified by TranTp and DocNo. There is no paging, so
     * the whole document comes back in one response. Error handling matches GetGRVs.
     */
    public List<STKGrvDetl> GetGRV_DETAILS(String VerifyCode, String AppCode, String Version, String UserCode, String TranTp, String DocNo) {
        final List<STKGrvDetl> GRVDETAUS = new ArrayList<>();

        ResetGlobals();
        try {
            if (!VerifyCode.isEmpty() && !AppCode.isEmpty()) {
                final String ScriptURL;
                ScriptURL = this.ServerURL + "GET/"
                        + VerifyCode.toUpperCase() + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> POSTDatas = ArrayListMultimap.create();
                POSTDatas.put("action", "STKGRV-DETAILS");
                POSTDatas.put("txtp", TranTp);
                POSTDatas.put("grvno", DocNo);

                POSTDatas.put("module", AppCode);
                POSTDatas.put("usercode", UserCode);
                POSTDatas.put("version", Version);

                final JSONObject jsonObject = HttpRequest(ScriptURL, AddGlobalParams(POSTDatas));

                if (jsonObject != null) {
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {

                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("RESULT");
                            for (int count = 0; count < jsonArray.length(); count++) {
                                final JSONObject jsonObjectChild = jsonArray.getJSONObject(count);
                                if (jsonObjectChild != null) {
                                    GRVDETAUS.add(JSONObjectConvert.JSON2GRVDET(jsonObjectChild));
                                }
                            }
                        }
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(jsonObject);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>"
                            + "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!</b>"
                            + FailedResultTips);

                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }
        return GRVDETAUS;
    }

    /**
     * Paged stock-take summary download that also sends a list of stock codes to skip. It uses
     * HttpRequestLong, unlike the GRV requests.
     */
    public List<ComboItem> GetAllTakeSummaryPage(String VerifyCode, String AppCode, String BatchNo, String Version, String UserCode, String[] IgnoreStock, int currentPAge, int PageMax, boolean isPAging, ProgressListener progressListener) {
        final List<ComboItem> comboItems =new ArrayList<>();

        ResetGlobals();
        try {
            if (!VerifyCode.isEmpty() && !AppCode.isEmpty()) {
                final String ScriptURL;
                ScriptURL = this.ServerURL + "GET/"
                        + VerifyCode.toUpperCase() + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> POSTDatas = ArrayListMultimap.create();
                POSTDatas.put("action", "PAGE-STKSTAKESUMMARY");
                POSTDatas.put("batchno", BatchNo);
                POSTDatas.put("module", AppCode);
                POSTDatas.put("usercode", UserCode);
                POSTDatas.put("version", Version);
                POSTDatas.put("page", String.valueOf(currentPAge));
                POSTDatas.put("pagemax", String.valueOf(PageMax));
                POSTDatas.put("pagination", isPAging ? "Y" : "N");

               ListMultimap<String, String> getPostDatas = AddGlobalParams(POSTDatas);

                // These keys are added after AddGlobalParams, so they go into the map it returns,
                // not into POSTDatas. An empty IgnoreStock sends no ignore_stock[] key. A null
                // array throws and becomes X-0013.
                for (String IgnoreStocks: IgnoreStock) {
                    getPostDatas.put("ignore_stock[]", IgnoreStocks);
                }

                final JSONObject jsonObject = HttpRequestLong(ScriptURL, getPostDatas);

                if (jsonObject != null) {
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        try {
                            // Listener failures, including a null listener, are swallowed so that
                            // progress reporting never aborts the download.
                            progressListener.onProgressMessage("Reading [STKSTAKESUMMARY]...");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("RESULT");
                            for (int count = 0; count < jsonArray.length(); count++) {
                                final JSONObject jsonObjectChild = jsonArray.getJSONObject(count);
                                if (jsonObjectChild != null) {
                                    final ComboItem comboItem = JSONObjectConvert.JSON2TAKESUMMARY(jsonObjectChild);

                                    try {
                                        // The percentage is count / length * 100, taken before the
                                        // row is added. With 3 rows the raw values are 0, 33.33…
                                        // and 66.66…, so the last report is always below 100.
                                        progressListener.onProgressMessage("STKSTAKESUMMARY..." + "[" + Utils.sg_RoundTo(((float) (count)) / ((float) (jsonArray.length())) * 100, 2) + "%]");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    comboItems.add(comboItem);
                                }
                            }
                        }
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(jsonObject);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>"
                            + "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!</b>"
                            + FailedResultTips);

                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return comboItems;
    }

    /**
     * Same flow as GetAllTakeSummaryPage, but under the STKSTAKESUMMARY action and with no
     * ignore_stock[] list.
     */
    @SuppressWarnings("SameParameterValue")
    public List<ComboItem> GetAllTakeSummary(String VerifyCode, String AppCode, String BatchNo, String Version, String UserCode, int currentPAge, int PageMax, boolean isPAging, ProgressListener progressListener) {
        final List<ComboItem> comboItems =new ArrayList<>();

        ResetGlobals();
        try {
            if (!VerifyCode.isEmpty() && !AppCode.isEmpty()) {
                final String ScriptURL;
                ScriptURL = this.ServerURL + "GET/"
                        + VerifyCode.toUpperCase() + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                ListMultimap<String, String> POSTDatas = ArrayListMultimap.create();
                POSTDatas.put("action", "STKSTAKESUMMARY");
                POSTDatas.put("batchno", BatchNo);
                POSTDatas.put("module", AppCode);
                POSTDatas.put("usercode", UserCode);
                POSTDatas.put("version", Version);
                POSTDatas.put("page", String.valueOf(currentPAge));
                POSTDatas.put("pagemax", String.valueOf(PageMax));
                POSTDatas.put("pagination", isPAging ? "Y" : "N");

                final JSONObject jsonObject = HttpRequestLong(ScriptURL, AddGlobalParams(POSTDatas));
                if (jsonObject != null) {
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        try {
                            progressListener.onProgressMessage("Reading [STKSTAKESUMMARY]...");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jsonObject.get("RESULT") instanceof JSONArray) {
                            final JSONArray jsonArray = jsonObject.getJSONArray("RESULT");
                            for (int count = 0; count < jsonArray.length(); count++) {
                                final JSONObject jsonObjectChild = jsonArray.getJSONObject(count);
                                if (jsonObjectChild != null) {
                                    final ComboItem comboItem = JSONObjectConvert.JSON2TAKESUMMARY(jsonObjectChild);

                                    try {
                                        // With 4 rows the raw values are 0, 25, 50 and 75 before
                                        // Utils.sg_RoundTo(…, 2) is applied.
                                        progressListener.onProgressMessage("STKSTAKESUMMARY..." + "[" + Utils.sg_RoundTo(((float) (count)) / ((float) (jsonArray.length())) * 100, 2) + "%]");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    comboItems.add(comboItem);
                                }
                            }
                        }
                    } else {
                        if (!jsonObject.getString("MESSAGE").isEmpty()) {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonObject.getString("MESSAGE")).append("</b>");
                        } else {
                            ErrorMessage.append("CODE: <b>").append(jsonObject.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }

                    SetGlobals(jsonObject);
                } else {
                    ErrorMessage.append("CODE: <b>").append("X-NULL").append("</b><br>");
                    ErrorMessage.append("MESSAGE: <b>"
                            + "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!</b>"
                            + FailedResultTips);

                }
            } else {
                ErrorMessage.append("CODE: <b>").append("X-APP").append("</b><br>");
                ErrorMessage.append("MESSAGE: <b>").append("Sorry, App-ID is Missing!!").append("</b>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorMessage.append("CODE: <b>").append("X-0013").append("</b><br>");
            ErrorMessage.append("MESSAGE: <b>").append(e.getMessage()).append("</b>");
        }

        return comboItems;
    }

    /**
     * Saves one stock document with its lines. The result is returned as key 0 = CODE, key 1 =
     * MESSAGE and key 2 = NUMBER; ErrorMessage and the globals are left untouched. Every branch
     * below overwrites all three keys.
     */
    public SparseArray<String> SaveSTKDocHeader(String VerifyCode, String AppCode, String Version, String UserCode, STKDocHead DocumentHead, List<STKDocDetail> Details) {
	    final SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

		try {
			// Only VerifyCode is checked here; an empty AppCode is still sent as "module". A null
			// VerifyCode or DocumentHead throws and comes back as X-0013.
			if (!VerifyCode.isEmpty()) {
				final String ScriptURL;
                // Uses the PUT/ path prefix, where the read methods use GET/. The rest of the path
                // is built the same way.
                ScriptURL = this.ServerURL + "PUT/"
                        + VerifyCode.toUpperCase() + "/"
                        + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

				ListMultimap<String, String> POSTDatas = ArrayListMultimap.create();
				POSTDatas.put("action", "SAVE_STK_DOCUMENT");

                POSTDatas.put("txtp", DocumentHead.TxTp);
                // A DocNo of zero or below is sent as an empty docno rather than as a number.
                if (DocumentHead.DocNo > 0) {
                    POSTDatas.put("docno", String.valueOf(DocumentHead.DocNo));
                } else {
                    POSTDatas.put("docno", "");
                }
                POSTDatas.put("trandate", DocumentHead.TranDate);
                POSTDatas.put("reference", DocumentHead.Reference);
                POSTDatas.put("details", DocumentHead.Details);
                POSTDatas.put("frombrach", DocumentHead.FromBranch);
                POSTDatas.put("tobranch", DocumentHead.ToBranch);
                POSTDatas.put("fromwh", DocumentHead.FromWH);
                POSTDatas.put("towh", DocumentHead.ToWH);
                POSTDatas.put("baseref", DocumentHead.BaseRef);
                POSTDatas.put("status", DocumentHead.Status);
                POSTDatas.put("sapdocno", DocumentHead.SapDocNo);
                POSTDatas.put("basedoc", DocumentHead.BaseDoc);
                POSTDatas.put("ap", String.valueOf(DocumentHead.AP));
                POSTDatas.put("printprice", DocumentHead.PrintPrice);
                POSTDatas.put("pricecat", DocumentHead.PriceCat);
                POSTDatas.put("adjreason", DocumentHead.AdjReason);
                POSTDatas.put("stocktake", DocumentHead.StockTake);
                POSTDatas.put("basetxtp", DocumentHead.BaseTxTp);
                POSTDatas.put("notes", DocumentHead.Notes);

                // Each line is pipe-separated; numeric values are sent as fixed-point integers scaled by 10000.
                for (STKDocDetail detl: Details) {
                    // The fields are positional, so adding or reordering them changes how every
                    // later column is read. There are 31 fields and a trailing "|". Quantity 2.5
                    // is sent as 25000, and Price 12.34567 as 123457 (123456.7 rounded).
                    POSTDatas.put("item[]",
					detl.StockCode + "|"
					+ detl.LinkCode + "|"
					+ detl.BarCode + "|"
					+ detl.Description1 + "|"
					+ detl.Description2 + "|"
					+ detl.StockType + "|"
					+ detl.VATCode + "|"
					+ detl.Units + "|"
					+ Math.round(detl.Quantity * 10000) + "|"
					+ Math.round(detl.Incl * 10000) + "|"
					+ Math.round(detl.Excl * 10000) + "|"
					+ Math.round(detl.Price * 10000) + "|"
					+ Math.round(detl.VATRate * 10000) + "|"
					+ Math.round(detl.LastCostExcl * 10000) + "|"
					+ Math.round(detl.LastCostIncl * 10000) + "|"
					+ Math.round(detl.AvgCostExcl * 10000) + "|"
					+ Math.round(detl.AvgCostIncl * 10000) + "|"
					+ Math.round(detl.SellExcl * 10000) + "|"
					+ Math.round(detl.SellIncl * 10000) + "|"
					+ Math.round(detl.RebAmnt * 10000) + "|"
					+ Math.round(detl.RebAvgAmnt * 10000) + "|"
					+ detl.SuppCode + "|"
					+ Math.round(detl.Cases * 10000) + "|"
					+ Math.round(detl.SQMBox * 10000) + "|"
					+ detl.Virtualcard + "|"
					+ Math.round(detl.Onhand * 10000) + "|"
					+ Math.round(detl.Onhand2 * 10000) + "|"
					+ Math.round(detl.LineibtRebate * 10000) + "|"
					+ Math.round(detl.CaptureQty * 10000) + "|"
					+ detl.CaptureType + "|"
					+ detl.AdjustType + "|"
					);
                }

                POSTDatas.put("module", AppCode);
                POSTDatas.put("usercode", UserCode);
                POSTDatas.put("version", Version);

                final JSONObject jsonObject = HttpRequest(ScriptURL, AddGlobalParams(POSTDatas));
				if (jsonObject != null) {
                    // On success CODE, MESSAGE and NUMBER are copied as returned.
                    if (jsonObject.getString("CODE").equalsIgnoreCase("0")) {
                        response.put(0, Utils.JSON_String(jsonObject, "CODE"));
                        response.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                        response.put(2, Utils.JSON_String(jsonObject, "NUMBER"));

                    } else {
                        // Only an empty MESSAGE is replaced with a fixed text. CODE and NUMBER are
                        // still copied from the server.
                        if (jsonObject.getString("MESSAGE").isEmpty()) {
                            response.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            response.put(1, "[CLOUD] Failed To Get Message!!");
                            response.put(2, Utils.JSON_String(jsonObject, "NUMBER"));
                        } else {
                            response.put(0, Utils.JSON_String(jsonObject, "CODE"));
                            response.put(1, Utils.JSON_String(jsonObject, "MESSAGE"));
                            response.put(2, Utils.JSON_String(jsonObject, "NUMBER"));
                        }
                    }
                } else {
                    response.put(0, "X-NULL");
                    // Plain text plus FailedResultTips, with no bold tags, unlike the ErrorMessage
                    // form.
                    response.put(1, "Sorry, Failed To Get Result From Server(" + ServerURL + ")!!" + FailedResultTips);
                    response.put(2, "");
				}
			} else {
                response.put(0, "X-APP");
                response.put(1, "Sorry, AppID is Missing!!");
                response.put(2, "");
			}
		} catch (Exception e) {
            // e.getMessage() may be null, so key 1 can hold null. No stack trace is printed on
            // this path.
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }
		return response;
	}

}
