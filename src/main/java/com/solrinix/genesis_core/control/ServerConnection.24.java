package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.DOCHeader;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyImports;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one finished sale to the cloud server in a single form post and turns the reply into a
 * SparseArray keyed by position.
 */
public class ServerConnection {

    public String ServerURL;
    public final StringBuilder FailedResultTips=new StringBuilder();

    /**
     * Returns key 0 = result code ("0" on success), 1 = message, 2 = header JSON, 3 to 6 =
     * details, payments, serials and voucher JSON. Keys 3 to 6 are set only on success and only
     * when the reply carries that array, so callers must allow get() to return null.
     */
    public SparseArray<String> SaveSale(final String AppID,final String Module, final DOCHeader docHeader, final List<TrolleyItem> trdb, final List<TempPayments> paytb, final List<TempSerials> seradb, final List<TrolleyImports> imptb,
                                        final String CashierCode,final int PreAuthRecID,final String EmptiesTill,final String APPVersion,final String UserCode){
        final SparseArray<String> Result = new SparseArray<>();
        // Default result, kept only if nothing below overwrites it.
        Result.put(0,"X-000");Result.put(1,"Failed To Connect");
        String ASync_URLRoot;
        ResetGlobals();
        try{
            // Only empty values are caught here. A null AppID or Module throws and ends in the
            // catch with code X-0013.
            if(AppID.isEmpty() || Module.isEmpty()){
                Result.put(0,"X-APP");Result.put(1,"Sorry, AppID is Missing!!");Result.put(2,"");
                return Result;
            }
            // "PUT/" is appended directly, so ServerURL must already end with a path separator.
            ASync_URLRoot=this.ServerURL+"PUT/"+ AppID.toUpperCase()+"/";
            ASync_URLRoot +=  GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
            // A ListMultimap lets "item[]", "payments[]" and the other array keys repeat once per
            // line, in insertion order. Empty lists simply add no entries.
            ListMultimap<String, String> postData = ArrayListMultimap.create();
            postData.put("action", "SAVE_DOC");

            //DOC HEADER
            postData.put("docno",docHeader.DOCNO);
            postData.put("debtor",docHeader.ACCOUNT);
            postData.put("name",docHeader.NAME);
            postData.put("address1",docHeader.ADDRESS1);
            postData.put("address2",docHeader.ADDRESS2);
            postData.put("address3",docHeader.ADDRESS3);
            postData.put("address4",docHeader.ADDRESS4);
            postData.put("deladdress1",docHeader.DELIVERYADDRESS1);
            postData.put("deladdress2",docHeader.DELIVERYADDRESS2);
            postData.put("deladdress3",docHeader.DELIVERYADDRESS3);
            postData.put("deladdress4",docHeader.DELIVERYADDRESS4);
            postData.put("tel",docHeader.TELEPHONE);
            postData.put("txtp",docHeader.TXTP);
            postData.put("tillno",docHeader.TILLNO);
            postData.put("vatindicator",docHeader.VATINDICATOR);
            postData.put("wh",docHeader.WH);
            postData.put("salerep",docHeader.SALESREP);
            postData.put("sourcebranch",docHeader.SourceBranch);
            postData.put("stockbranch",docHeader.SourceBranch);
            postData.put("reference",docHeader.REFERENCE);
            postData.put("details",docHeader.DETAILS);
            postData.put("drcr",docHeader.DRCR);
            postData.put("dispatch",docHeader.DISPATCH);
            postData.put("onlineaccount",docHeader.OnlineAccount);
            postData.put("baseref",docHeader.BASEREF);
            postData.put("basetype",docHeader.BASETYPE);
            postData.put("notes",docHeader.NOTES);
            postData.put("deliverymethod",docHeader.DELIVERYMETHOD);
            postData.put("cashupnumber",String.valueOf(docHeader.CASHUPNUMBER));
            postData.put("cashupdate",docHeader.CASHUPDATE);
            postData.put("cashuptime",docHeader.CASHUPTIME);
            postData.put("ufield1",docHeader.UFIELD1);
            postData.put("ufield2",docHeader.UFIELD2);
            postData.put("ufield3",docHeader.UFIELD3);
            postData.put("ufield4",docHeader.UFIELD4);
            postData.put("unallocated",docHeader.UNALLOCATED);
            // Money values go as whole numbers scaled by 10000 to avoid decimal text. For example,
            // 19.99 becomes 199900, and the rounding absorbs float error such as 199899.9999.
            postData.put("deposit",String.valueOf(Math.round(docHeader.DEPOSIT*10000)));
            postData.put("paid",String.valueOf(Math.round(docHeader.PAID*10000)));
            postData.put("balance",String.valueOf(Math.round(docHeader.BALANCE*10000)));
            postData.put("refinv",docHeader.REFINV);
            postData.put("orderby",docHeader.ORDERBY);
            postData.put("purchaseorder",docHeader.PURCHASEORDER);
            postData.put("termdays",String.valueOf(docHeader.TERMDAYS));
            postData.put("status",docHeader.STATUS);
            postData.put("sbo_timestamp",docHeader.SBO_TIMESTAMP);
            postData.put("sapdocno",docHeader.SAPDOCNO);
            postData.put("serverstatus",docHeader.SERVERSTATUS);
            postData.put("inuse",docHeader.InUse);
            postData.put("deliverydate",docHeader.DELIVERYDATE);
            postData.put("cash",String.valueOf(Math.round(docHeader.CASH*10000)));
            postData.put("cheques",String.valueOf(Math.round(docHeader.CHEQUES*10000)));
            postData.put("creditcards",String.valueOf(Math.round(docHeader.CREDITCARDS*10000)));
            postData.put("vouchers",String.valueOf(Math.round(docHeader.VOUCHERS*10000)));
            postData.put("transfers",String.valueOf(Math.round(docHeader.TRANSFERS*10000)));
            postData.put("tenderamount1",String.valueOf(Math.round(docHeader.TENDERAMOUNT1*10000)));
            postData.put("tenderamount2",String.valueOf(Math.round(docHeader.TENDERAMOUNT2*10000)));
            postData.put("tenderamount3",String.valueOf(Math.round(docHeader.TENDERAMOUNT3*10000)));
            postData.put("tenderamount4",String.valueOf(Math.round(docHeader.TENDERAMOUNT4*10000)));
            postData.put("tendered",String.valueOf(Math.round(docHeader.TENDERED*10000)));
            postData.put("tenderchange",String.valueOf(Math.round(docHeader.TENDERCHANGE*10000)));
            postData.put("roundingdown",String.valueOf(Math.round(docHeader.ROUNDINGDOWN*10000)));
            postData.put("roundingup",String.valueOf(Math.round(docHeader.ROUNDINGUP*10000)));
            postData.put("dcurr",String.valueOf(Math.round(docHeader.DCURR*10000)));
            postData.put("d030",String.valueOf(Math.round(docHeader.D030*10000)));
            postData.put("d060",String.valueOf(Math.round(docHeader.D060*10000)));
            postData.put("d090",String.valueOf(Math.round(docHeader.D090*10000)));
            postData.put("d120",String.valueOf(Math.round(docHeader.D120*10000)));
            postData.put("d150",String.valueOf(Math.round(docHeader.D150*10000)));
            postData.put("d180",String.valueOf(Math.round(docHeader.D180*10000)));
            postData.put("dover",String.valueOf(Math.round(docHeader.DOVER*10000)));
            postData.put("returninvoice",docHeader.RETURNINVOICE);
            postData.put("supervisor",docHeader.SUPERVISOR);
            postData.put("preauthrecid",String.valueOf(PreAuthRecID));
            postData.put("emptiestill",EmptiesTill);

            // Every test below reads the original docHeader.TXTP, not POSTxTp, so the last
            // assignment that applies wins. The header still sends the unmapped type as "txtp";
            // only "docno_txtp" gets the mapped one.
            String POSTxTp=docHeader.TXTP;
            // Map account sales and returns onto the cash sale / cash return types
            if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,78).equalsIgnoreCase("Y")){
                if(docHeader.TXTP.equalsIgnoreCase("POSCSH") || docHeader.TXTP.equalsIgnoreCase("POSASL")){
                    POSTxTp="POSCSH";
                }
                if(docHeader.TXTP.equalsIgnoreCase("POSCSR") || docHeader.TXTP.equalsIgnoreCase("POSART")){
                    POSTxTp="POSCSR";
                }
            }
            // Card types (CCS / CCR) when no cash was tendered; the cashier named in parameter 77 keeps the cash types
            if(Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,76).equalsIgnoreCase("Y")){
                if (docHeader.TXTP.equalsIgnoreCase("POSCSH")) {
                    // Exact zero test: any cash amount at all keeps the cash-sale type.
                    if (docHeader.CASH == 0) {
                        POSTxTp = "POSCCS";
                    }
                    // Runs after the CASH test so a matching cashier always overrides POSCCS. An
                    // empty parameter 77 never matches, even against an empty CashierCode.
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(CashierCode)) {
                        POSTxTp = "POSCSH";
                    }
                }else if (docHeader.TXTP.equalsIgnoreCase("POSASL")) {
                    if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(CashierCode)) {
                        POSTxTp = "POSCSH";
                    }
                }

                // A separate if rather than else-if, because a document is either a sale or a
                // return and both halves must be checked.
                if (docHeader.TXTP.equalsIgnoreCase("POSCSR")) {
                    if (docHeader.CASH == 0) {
                        POSTxTp = "POSCCR";
                    }
                    if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(CashierCode)) {
                        POSTxTp = "POSCSR";
                    }
                }else if(docHeader.TXTP.equalsIgnoreCase("POSART")){
                    if(!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty() && Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(CashierCode)) {
                        POSTxTp = "POSCSR";
                    }
                }
            }

            // Document numbering on the server uses the mapped type, with the prefix and suffix
            // taken from branch parameters 62 and 70.
            postData.put("docno_txtp",POSTxTp);
            postData.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
            postData.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,70));

            //ITEMS
            for(TrolleyItem trl:trdb){
                // Positional, pipe-terminated record. Field order and count must match what the
                // server splits on, so fields may only be added at the end. Quantities and amounts
                // use the same times-10000 scaling as the header.
                postData.put("item[]",trl.getStockCode()+"|"+trl.getLinkCode()+"|"+trl.getBarcode()+"|"+trl.getDescription1()+"|"+trl.getStockType()+"|"
                        +trl.getPackSize()+"|"+trl.getVariant()+"|"+trl.getSerialTrack()+"|"+Math.round(trl.getDIMENSIONS()*10000)+"|"+trl.getDept()+"|"
                        +trl.getSubDept()+"|"+trl.getPriceChange()+"|"+trl.getSUPERVISOR()+"|"+trl.getSupervisor2()+"|"+trl.getPromotion()+"|"
                        +trl.getPromotionCode()+"|"+trl.getPromotionType()+"|"+trl.getPriceCode()+"|"+trl.getVATCode()+"|"+trl.getSerialCount()+"|"
                        +trl.getUnits()+"|"+Math.round(trl.getWEIGHT()*10000)+"|"+Math.round(trl.getOldPrice()*10000)+"|"+Math.round(trl.getQuantity()*10000)+"|"
                        +Math.round(trl.getIncl()*10000)+"|"+Math.round(trl.getExcl()*10000)+"|"+Math.round(trl.getPrice()*10000)+"|"+Math.round(trl.getVATRate()*10000)+"|"
                        +trl.getDiscountType()+"|"+Math.round(trl.getDiscountValue()*10000)+"|"+Math.round(trl.getLineDiscount()*10000)+"|"+Math.round(trl.getCostExcl()*10000)+"|"
                        +Math.round(trl.getCostIncl()*10000)+"|"+Math.round(trl.getRebAmnt()*10000)+"|"+Math.round(trl.getRebAvgAmnt()*10000)+"|"+trl.getSellDecimal()+"|"
                        +trl.getQtyDecimal()+"|"+trl.getCostDecimal()+"|"+trl.getGLPostGroup()+"|"+trl.getGroup()+"|"+trl.getSupplier()+"|"
                        +trl.getFreeQuantity()+"|"+trl.getNOOFBOX()+"|"+trl.getLoyaltyPnts()+"|"+trl.getTileItem()+"|"+trl.getTILESIZE()+"|"+trl.getTILEGRADE()+"|");
            }
            //PAYMENTS
            for(TempPayments temppys: paytb){
                // Same positional, pipe-terminated layout as items. VOUCHAMOUNT and AMOUNT are
                // scaled by 10000.
                postData.put("payments[]",temppys.PAYCODE+"|"+temppys.LINENO+"|"+temppys.CHEQNO+"|"+temppys.CHEQDATE+"|"+temppys.CHEQNAME+"|"
                        +temppys.CHEQBANK+"|"+temppys.CHEQACCNO+"|"+temppys.IDNO+"|"+temppys.PHONE+"|"+temppys.AUTHCODE+"|"
                        +temppys.BATCHNO+"|"+temppys.VOUCHDATE+"|"+temppys.VOUCHERBRANCH+"|"+temppys.VOUCHEREXPDATE+"|"+temppys.VOUCHERNO+"|"
                        +temppys.VOUCHERTYPE+"|"+temppys.VOUCHNAME+"|"+Math.round(temppys.VOUCHAMOUNT*10000)+"|"+temppys.CARDTYPE+"|"+temppys.CARDCVC+"|"
                        +temppys.CARDEXPDATE+"|"+temppys.CARDNAME+"|"+temppys.CARDNO+"|"+temppys.CARDBUDGET+"|"+temppys.CCAcceptorID+"|"
                        +temppys.CCAuthID+"|"+temppys.CCEMVAID+"|"+temppys.CCEMVTC+"|"+temppys.CCEMVTSI+"|"+temppys.CCEMVAppLabel+"|"
                        +temppys.CCEMVTVR+"|"+temppys.CCMerchantID+"|"+temppys.CCMerchantRef+"|"+temppys.CCPinStatement+"|"+temppys.CCPOSEntry+"|"
                        +temppys.CCRRN+"|"+temppys.CCSessionID+"|"+temppys.CCTerminalID+"|"+temppys.CCUUID+"|"+temppys.CCTxanID+"|"
                        +temppys.CASHUPDATE+"|"+temppys.CASHUPNUMBER+"|"+temppys.CASHUPTIME+"|"+temppys.SOURCEBRANCH+"|"+temppys.STATUS+"|"
                        +temppys.SUPERVISOR+"|"+temppys.TRANDATE+"|"+Math.round(temppys.AMOUNT*10000)+"|"+temppys.ReconNo+"|");
            }
            //SERIALS
            for(TempSerials tempserl: seradb){
                // LINENO ties each serial to its trolley line.
                postData.put("serials[]",tempserl.STOCKCODE+"|"+tempserl.LINKCODE+"|"+tempserl.SerialNo+"|"+tempserl.LinkedSerialNo+"|"+tempserl.LINENO+"|");
            }
            //IMPORTS
            for(TrolleyImports trimports : imptb){
                postData.put("imports[]",trimports.DocTxTp+"|"+trimports.DocNo+"|"+trimports.TxTp+"|"+trimports.TillNo+"|"+trimports.Account+"|");
            }


            postData.put("module",Module);
            postData.put("usercode",UserCode);
            postData.put("version",APPVersion);
            // Global parameters are merged last, so they go with every request, not only sales.
            ListMultimap<String, String> NewPostData = AddGlobalParams(postData);
            final JSONObject  json=HttpRequest(ASync_URLRoot,NewPostData);
            // A null reply means no usable response. Key 1 then carries ServerURL and any text
            // gathered in FailedResultTips.
            if(json!=null)
            {
                //noinspection ConstantConditions
                if(!json.getString("CODE").equalsIgnoreCase("0")){
                    // getString throws if CODE or MESSAGE is absent, and that lands in the catch
                    // as X-0013.
                    if(json.getString("MESSAGE").isEmpty()){
                        Result.put(0,Utils.JSON_String(json,"CODE"));Result.put(1,"[CLOUD] Failed To Get Message!!");Result.put(2,"");
                        return Result;
                    }else{
                        Result.put(0,Utils.JSON_String(json,"CODE"));Result.put(1,Utils.JSON_String(json,"MESSAGE"));Result.put(2,"");
                        return Result;
                    }
                }else{
                    // A success reply has no fallback for its message. A missing or empty MESSAGE
                    // is returned as is.
                    Result.put(0,Utils.JSON_String(json,"CODE"));Result.put(1,Utils.JSON_String(json,"MESSAGE"));
                    // get throws on a key that is missing altogether. All five keys must be
                    // present, possibly as another type, or a saved sale is reported as X-0013.
                    if (json.get("DOCHEADER") instanceof JSONObject){Result.put(2,json.getJSONObject("DOCHEADER").toString());}
                    if (json.get("DOCDETAILS") instanceof JSONArray){Result.put(3,json.getJSONArray("DOCDETAILS").toString());}
                    if (json.get("DOCPAYMENTS") instanceof JSONArray){Result.put(4,json.getJSONArray("DOCPAYMENTS").toString());}
                    if (json.get("DOCSERIALS") instanceof JSONArray){Result.put(5,json.getJSONArray("DOCSERIALS").toString());}
                    if (json.get("VOUCHER") instanceof JSONArray){Result.put(6,json.getJSONArray("VOUCHER").toString());}
                    return Result;
                }
            }
            else{
                Result.put(0,"X-NULL");
                Result.put(1,"Sorry, Failed To Get Result From Server("+ServerURL+")!!"+FailedResultTips);
                Result.put(2,"");
                return Result;
            }

        }catch (Exception ex){
            // getMessage() can be null, so key 1 may be null here.
            Result.put(0,"X-0013");Result.put(1,ex.getMessage());Result.put(2,"");
            return Result;
        }

    }//SaveSale END-----------------------------------------------------
}
