package com.solrinix.genesis_core.control;
import android.util.SparseArray;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.solrinix.genesis_core.model.TempPayments;
import com.solrinix.genesis_core.model.TempSerials;
import com.solrinix.genesis_core.model.TrolleyItem;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps calls to the cloud REST service. Every public method returns a SparseArray<String> with
 * key 0 holding a code, key 1 a message and key 2 onward JSON text. Exceptions never escape: they
 * come back as code X-0013.
 */
public class ServerConnection
{	   
    /**
     * The reference never changes, so callers can hold on to it. SaveDocument appends its current
     * text to the X-NULL message.
     */
    public final StringBuilder FailedResultTips = new StringBuilder();
    /**
     * GetFULLDocument fills this with HTML-formatted CODE and MESSAGE lines when the server
     * reports a failure.
     */
    public StringBuilder ErrorMessage = new StringBuilder();
    /**
     * This is joined directly with "GET/" or "PUT/", so it must end with its own slash.
     */
    public String ServerURL;
    
     /**
      * Fetches a stored document by txtp and docno from GET/{guid
      * upper-cased}/{customer}/{company}/{branch}. On success, keys 2 to 7 hold the header,
      * details, payments, serials, voucher and till master as JSON text. Keys 3 to 7 exist only
      * when the server sent arrays, and SparseArray.get returns null for an absent key.
      */
     public SparseArray<String> GetFULLDocument(String guid, String module, String usercode, String version, String txtp, String docno)
    {
        // These defaults are returned when nothing below overrides them.
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        // ResetGlobals runs before the guid check, so it also runs when the call ends with X-APP.
        ResetGlobals();        
        try
        {
            // Both guid and module must be non-empty, or the call returns X-APP without any
            // request. A null guid or module throws here and ends as X-0013 instead.
            if (!guid.isEmpty() && !module.isEmpty())
            {
                // Setup Request
                String req_url = this.ServerURL + "GET/" + guid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;
                ListMultimap<String, String> req_params;
                req_params = ArrayListMultimap.create();
                req_params.put("action", "FULLDOCUMENT");
                req_params.put("txtp", txtp);
                req_params.put("docno", docno);
                
                req_params.put("module", module);
                 req_params.put("usercode", usercode);
                  req_params.put("version", version);
               // Request REST
                JSONObject jsonResult = HttpRequest(req_url, AddGlobalParams(req_params));

                if (jsonResult != null)
                {
                    // getString throws when CODE is absent, and the catch then returns X-0013 with
                    // the exception text. A CODE of "0" means success.
                    if (jsonResult.getString("CODE").equalsIgnoreCase("0"))
                    {
                        response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        response.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                        // JSONObject.get throws when a key is missing, so the server must send all
                        // six keys, from DOCHEADER to TILLMASTER, for the call to succeed. If one
                        // is missing, the catch rewrites keys 0 to 2, but any of keys 3 to 7
                        // already put stay in the response. A key holding another type, such as
                        // JSON null, is simply left out.
                        if (jsonResult.get("DOCHEADER") instanceof JSONObject)
                            response.put(2, jsonResult.getJSONObject("DOCHEADER").toString());

                        if (jsonResult.get("DOCDETAILS") instanceof JSONArray)
                            response.put(3, jsonResult.getJSONArray("DOCDETAILS").toString());

                        if (jsonResult.get("DOCPAYMENTS") instanceof JSONArray)
                            response.put(4, jsonResult.getJSONArray("DOCPAYMENTS").toString());

                        if (jsonResult.get("DOCSERIALS") instanceof JSONArray)
                            response.put(5, jsonResult.getJSONArray("DOCSERIALS").toString());

                        if (jsonResult.get("VOUCHER") instanceof JSONArray)
                            response.put(6, jsonResult.getJSONArray("VOUCHER").toString());
                        

                        if (jsonResult.get("TILLMASTER") instanceof JSONArray){
                            response.put(7, jsonResult.getJSONArray("TILLMASTER").toString());
                        }
                     


                    } else {
                        // On failure this method writes HTML into ErrorMessage and leaves the
                        // response at its X-000 defaults. SaveOrder and SaveDocument copy CODE and
                        // MESSAGE into the response instead.
                        if (!jsonResult.getString("MESSAGE").isEmpty())
                        {
                            ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append(jsonResult.getString("MESSAGE")).append("</b>");
                        }
                        else
                        {
                            ErrorMessage.append("CODE: <b>").append(jsonResult.getString("CODE")).append("</b><br>");
                            ErrorMessage.append("MESSAGE: <b>").append("[CLOUD] Failed To Get Message!!").append("</b>");
                        }
                    }
                }
                else
                {
                    response.put(0, "X-NULL");
                    response.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    response.put(2, "");
                }
            }
            else
            {
                response.put(0, "X-APP");
                response.put(1, "Sorry, AppID is Missing!!");
                response.put(2, "");
            }
        }
        catch (Exception e)
        {
           response.put(0, "X-0013");
           // e.getMessage() can be null, for example for a NullPointerException, so key 1 may hold
           // null.
           response.put(1, e.getMessage());
           response.put(2, "");
        }

        return response;
        
    }

          
  
    

    
    /**
     * Sends a trolley as an order (action SAVE_ORDER) through PUT with the same path layout as
     * GetFULLDocument.
     */
    public SparseArray<String> SaveOrder(String guid, String module, 
            String name,
            String address1,
            String address2,
            String address3,
            String address4,
            String tel, 
            String email,
            String trans,
            String debCode,
            String custCategory,
            String tillNo,
         String warehouse,
            String agentCode,
            String stockBranch,
            String vatIndicator, 
            List<TrolleyItem> orderItems, float total, 
            
            String orderRef,
            String notes,
            String version, String usercode)
    {

        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");
        
        ResetGlobals();
        try
        {
            if (!guid.isEmpty() && !module.isEmpty())
            {
                // Setup Request
                String req_url = ServerURL + "PUT/" + guid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                // Setup Variables
                ListMultimap req_params = ArrayListMultimap.create();
                req_params.put("action", "SAVE_ORDER");
                req_params.put("module", module);

                req_params.put("debtor", debCode);
                req_params.put("name", name);
                req_params.put("address1", address1);
                req_params.put("address2", address2);
                req_params.put("address3", address3);
                req_params.put("address4", address4);
                req_params.put("tel", tel);
                req_params.put("email", email);
                req_params.put("txtp", trans);
                req_params.put("tillno", tillNo);
                req_params.put("vatindicator", vatIndicator);
               req_params.put("wh", warehouse);
                req_params.put("salerep", agentCode);
                   req_params.put("stockbranch", stockBranch);
                   req_params.put("notes", notes);
                  req_params.put("ref", orderRef);

           // Document number type, derived from the original transaction type and branch params 76-78
           String docnoTxtp = trans;
           // Param 78 folds the account variants into the cash ones: POSASL is numbered as POSCSH
           // and POSART as POSCSR. This block runs first, so anything the param 76 block assigns
           // afterwards overrides it.
           if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y"))
           {
               if (trans.equalsIgnoreCase("POSCSH") || trans.equalsIgnoreCase("POSASL"))
                 docnoTxtp = "POSCSH";
               if (trans.equalsIgnoreCase("POSCSR") || trans.equalsIgnoreCase("POSART"))
                 docnoTxtp = "POSCSR";
           }


                   // Param 76 tests the original trans, not docnoTxtp, so its choices replace
                   // whatever param 78 set. Example: with trans POSCSH, total 0, param 77 "STAFF"
                   // and custCategory "staff", POSCCS is chosen first, then the case-insensitive
                   // category match resets it to POSCSH. With custCategory "RETAIL" it stays
                   // POSCCS.
                   if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y"))
                   {
                     if (trans.equalsIgnoreCase("POSCSH"))
                     {
                         // The comparison is exact: only a total of exactly zero selects POSCCS,
                         // while 0.001 keeps POSCSH.
                         if (total == 0) // if total is 0 POSCCS is used
                             docnoTxtp = "POSCCS";

                        // The emptiness test keeps an unset param 77 from matching an empty
                        // customer category. A null custCategory never matches.
                        if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) { // if param 77 is set and matches the customer category, POSCSH is used
                             if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                 docnoTxtp = "POSCSH";
                          }
                     }

                     // The only change here is a category match. Without one, docnoTxtp stays
                     // POSASL, or POSCSH if param 78 already folded it.
                     if (trans.equalsIgnoreCase("POSASL")) 
                     {
                         if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())  // if param 77 is set and matches the customer category, POSCSH is used
                         {
                            if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                docnoTxtp = "POSCSH";                                                
                         }
                      }

                     // This mirrors the POSCSH rule for returns: an exactly zero total gives
                     // POSCCR, and a param 77 category match switches back to POSCSR.
                     if (trans.equalsIgnoreCase("POSCSR"))
                     {
                         if (total == 0) // if total is 0 POSCCR is used
                             docnoTxtp = "POSCCR";

                         if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()){  // if param 77 is set and matches the customer category, POSCSR is used
                             if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                 docnoTxtp = "POSCSR";
                           }
                     }
                     // Without a category match, docnoTxtp stays POSART, or POSCSR if param 78
                     // already folded it.
                     if (trans.equalsIgnoreCase("POSART"))
                     {
                         if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())  // if param 77 is set and matches the customer category, POSCSR is used
                         {
                             if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                 docnoTxtp = "POSCSR";
                         }
                     }
                 }

                 req_params.put("docno_txtp", docnoTxtp);
                 req_params.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
                 req_params.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70));

                  

                  for (TrolleyItem item : orderItems)
                  {             
                      // Each item becomes one line of 47 fields, each followed by "|", including
                      // the last. The server reads fields by position, so their order and count
                      // must not change. Values are not escaped, so a "|" inside a description
                      // shifts every later field. A null object field is written as the text null.
                      // Decimal values are sent as integers scaled by 10000 and rounded to the
                      // nearest unit, keeping four decimal places. For example, a quantity of 1.5
                      // is sent as 15000 and a price of 12.34567 as 123457.
                      String lineItem = item.getStockCode() + "|"
                              + item.getLinkCode() + "|"
                              + item.getBarcode() + "|"
                              + item.getDescription1() + "|"
                              + item.getStockType() + "|"
                              + item.getPackSize() + "|"
                              + item.getVariant() + "|"
                              + item.getSerialTrack() + "|"
                              + Math.round(item.getDIMENSIONS() * 10000) + "|"
                              + item.getDept() + "|"
                              + item.getSubDept() + "|"
                              + item.getPriceChange() + "|"
                              + item.getSUPERVISOR() + "|"
                              + item.getSupervisor2() + "|"
                              + item.getPromotion() + "|"
                              + item.getPromotionCode() + "|"
                              + item.getPromotionType() + "|"
                              + item.getPriceCode() + "|"
                              + item.getVATCode() + "|"
                              + item.getSerialCount() + "|"
                              + item.getUnits() + "|"
                              + Math.round(item.getWEIGHT() * 10000) + "|"
                              + Math.round(item.getOldPrice() * 10000) + "|"
                              + Math.round(item.getQuantity() * 10000) + "|"
                              + Math.round(item.getIncl() * 10000) + "|"
                              + Math.round(item.getExcl() * 10000) + "|"
                              + Math.round(item.getPrice() * 10000) + "|"
                              + Math.round(item.getVATRate() * 10000) + "|"
                              + item.getDiscountType() + "|"
                              + Math.round(item.getDiscountValue() * 10000) + "|"
                              + Math.round(item.getLineDiscount() * 10000) + "|"
                              + Math.round(item.getCostExcl() * 10000) + "|"
                              + Math.round(item.getCostIncl() * 10000) + "|"
                              + Math.round(item.getRebAmnt() * 10000) + "|"
                              + Math.round(item.getRebAvgAmnt() * 10000) + "|"
                              + item.getSellDecimal() + "|"
                              + item.getQtyDecimal() + "|"
                              + item.getCostDecimal() + "|"
                              + item.getGLPostGroup() + "|"
                              + item.getGroup() + "|"
                              + item.getSupplier() + "|"
                              + item.getFreeQuantity() + "|"
                              + item.getNOOFBOX() + "|"
                              + item.getSplitUnits() + "|"
                              + Math.round(item.getSplitPriceExcl() * 10000) + "|"
                              + Math.round(item.getSplitPriceIncl() * 10000) + "|" 
                              + item.getPromotionNo() + "|";

                      // The multimap keeps every entry under "item[]", one per trolley line in
                      // list order. An empty list sends no item entries.
                      req_params.put("item[]", lineItem);
                  }

                req_params.put("module", module);
                req_params.put("usercode", usercode);
                req_params.put("version", version);
              
                JSONObject jsonResult = HttpRequest(req_url, AddGlobalParams(req_params));

                if (jsonResult != null)
                {
                    // Success returns only CODE and MESSAGE, so key 2 keeps its empty default.
                    if (jsonResult.getString("CODE").equalsIgnoreCase("0"))
                    {
                        response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        response.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                    } else {
                        if (!jsonResult.getString("MESSAGE").isEmpty())
                        {
                            response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                            response.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                            response.put(2, "");
                        }
                        else
                        {
                            response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                            response.put(1, "[CLOUD] Failed To Get Message!!");
                            response.put(2, "");
                        }
                    }
                }
                else
                {
                    response.put(0, "X-NULL");
                    response.put(1, "Sorry, Failed To Get Result From Cloud!!");
                    response.put(2, "");
                }
            }
            
            else
            {
                response.put(0, "X-APP");
                response.put(1, "Sorry, AppID is Missing!!");
                response.put(2, "");
            }
        }
        catch (Exception e)
        {
            response.put(0, "X-0013");
            response.put(1, e.getMessage());
            response.put(2, "");
        }

        return response;
        
    }
    
    /**
     * Saves a document (action SAVE_DOC) with its items, payments and serials through PUT. On
     * success it returns keys 0 to 6 in the same layout as GetFULLDocument, without the till
     * master.
     */
    public SparseArray<String> SaveDocument(String guid, String module,
            String name,
            String address1,
            String address2,
            String address3,
            String address4,
            String tel,
            String email,
            String trans,
            String debCode,
            String custCategory,
            String tillNo,
            String warehouse,
            String supervisor,
            String agentCode,
            String stockBranch,
            String vatIndicator,
            List<TrolleyItem> orderItems,
            List<TempPayments> orderPayments,
            List<TempSerials> orderSerials,
            int preAuthId, String strReturnInvoice, String returnRefund, float total,
            String version, String usercode)
    {
        SparseArray<String> response = new SparseArray<>();
        response.put(0, "X-000");
        response.put(1, "Failed To Connect");
        response.put(2, "");

        ResetGlobals();
        try
        {
            if (!guid.isEmpty() && !module.isEmpty())
            {
                // Setup Request
                String req_url = ServerURL + "PUT/" + guid.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH;

                // Setup Variables
                ListMultimap req_params = ArrayListMultimap.create();
                req_params.put("action", "SAVE_DOC");

                req_params.put("debtor", debCode);
                req_params.put("name", name);
                req_params.put("address1", address1);
                req_params.put("address2", address2);
                req_params.put("address3", address3);
                req_params.put("address4", address4);
                req_params.put("tel", tel);
                req_params.put("email", email);
                req_params.put("txtp", trans);
                req_params.put("tillno", tillNo);
                req_params.put("vatindicator", vatIndicator);
                req_params.put("wh", warehouse);
                req_params.put("salerep", agentCode);
                req_params.put("stockbranch", stockBranch);
                // sourcebranch and stockbranch both carry stockBranch.
                req_params.put("sourcebranch", stockBranch);
                req_params.put("preauthrecid", String.valueOf(preAuthId));
                req_params.put("returninvoice", strReturnInvoice);  
                req_params.put("emptiestill", returnRefund);
                req_params.put("supervisor", supervisor);

                 // Document number type, derived from the original transaction type and branch params 76-78
                 String docnoTxtp = trans;
                 // These are the same document number rules as in SaveOrder. Param 78 folds POSASL
                 // into POSCSH and POSART into POSCSR. Param 76, tested against the original
                 // trans, then chooses POSCCS or POSCCR for an exactly zero total, or POSCSH or
                 // POSCSR on a param 77 category match. Keep both methods in step when changing
                 // them.
                 if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 78).equalsIgnoreCase("Y"))
             {
                  if (trans.equalsIgnoreCase("POSCSH") || trans.equalsIgnoreCase("POSASL"))
                      docnoTxtp = "POSCSH";

                  if (trans.equalsIgnoreCase("POSCSR") || trans.equalsIgnoreCase("POSART"))
                      docnoTxtp = "POSCSR";
             }
                  if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 76).equalsIgnoreCase("Y"))
                   {
                       if (trans.equalsIgnoreCase("POSCSH")) {
                           if (total == 0) // if total is 0 POSCCS is used
                               docnoTxtp = "POSCCS";

                           if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())// if param 77 is set and matches the customer category, POSCSH is used
                               if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                   docnoTxtp = "POSCSH";
                       }

                       if (trans.equalsIgnoreCase("POSASL"))
                       {
                           if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) { // if param 77 is set and matches the customer category, POSCSH is used
                               if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                   docnoTxtp = "POSCSH";
                           }
                       }

                       if (trans.equalsIgnoreCase("POSCSR"))
                       {
                           if (total == 0)  // if total is 0 POSCCR is used
                               docnoTxtp = "POSCCR";

                           if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty())  // if param 77 is set and matches the customer category, POSCSR is used
                               if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                   docnoTxtp = "POSCSR";
                       }

                       if (trans.equalsIgnoreCase("POSART")) {
                           if (!Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).isEmpty()) // if param 77 is set and matches the customer category, POSCSR is used
                           {
                               if (Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 77).equalsIgnoreCase(custCategory))
                                   docnoTxtp = "POSCSR";
                           }
                       }
                   }

                  req_params.put("docno_txtp", docnoTxtp);
                  req_params.put("docno_prefix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param,62));
           req_params.put("docno_surfix", Utils.Number_Map_String(GLOBAL_SESSION.BR_Param, 70));

                for (TrolleyItem item : orderItems)
                {             
                    // This uses the same positional layout and scaling by 10000 as the SaveOrder
                    // item line, but stops after NOOFBOX: 43 fields, with no split-unit,
                    // split-price or promotion-number fields.
                    String lineItem = item.getStockCode() + "|"
                            + item.getLinkCode() + "|"
                            + item.getBarcode() + "|"
                            + item.getDescription1() + "|"
                            + item.getStockType() + "|"
                            + item.getPackSize() + "|"
                            + item.getVariant() + "|"
                            + item.getSerialTrack() + "|"
                            + Math.round(item.getDIMENSIONS() * 10000) + "|"
                            + item.getDept() + "|"
                            + item.getSubDept() + "|"
                            + item.getPriceChange() + "|"
                            + item.getSUPERVISOR() + "|"
                            + item.getSupervisor2() + "|"
                            + item.getPromotion() + "|"
                            + item.getPromotionCode() + "|"
                            + item.getPromotionType() + "|"
                            + item.getPriceCode() + "|"
                            + item.getVATCode() + "|"
                            + item.getSerialCount() + "|"
                            + item.getUnits() + "|"
                            + Math.round(item.getWEIGHT() * 10000) + "|"
                            + Math.round(item.getOldPrice() * 10000) + "|"
                            + Math.round(item.getQuantity() * 10000) + "|"
                            + Math.round(item.getIncl() * 10000) + "|"
                            + Math.round(item.getExcl() * 10000) + "|"
                            + Math.round(item.getPrice() * 10000) + "|"
                            + Math.round(item.getVATRate() * 10000) + "|"
                            + item.getDiscountType() + "|"
                            + Math.round(item.getDiscountValue() * 10000) + "|"
                            + Math.round(item.getLineDiscount() * 10000) + "|"
                            + Math.round(item.getCostExcl() * 10000) + "|"
                            + Math.round(item.getCostIncl() * 10000) + "|"
                            + Math.round(item.getRebAmnt() * 10000) + "|"
                            + Math.round(item.getRebAvgAmnt() * 10000) + "|"
                            + item.getSellDecimal() + "|"
                            + item.getQtyDecimal() + "|"
                            + item.getCostDecimal() + "|"
                            + item.getGLPostGroup() + "|"
                            + item.getGroup() + "|"
                            + item.getSupplier() + "|"
                            + item.getFreeQuantity() + "|"
                            + item.getNOOFBOX() + "|";               
                    
                    req_params.put("item[]", lineItem);
                }
                
                for (TempPayments item : orderPayments)
                {                              
                    String lineItem = "";
                                    
                    req_params.put("payments[]", lineItem);
                }

                for (TempSerials item : orderSerials)
                {                                      
                    String lineItem = "";
                    req_params.put("serials[]", lineItem);
                }

                req_params.put("module", module);
                req_params.put("usercode", usercode);
                req_params.put("version", version);
                
                // Request REST
                JSONObject jsonResult = HttpRequest(req_url, AddGlobalParams(req_params));

                if (jsonResult != null)
                {
                    if (jsonResult.getString("CODE").equalsIgnoreCase("0"))
                    {
                        response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                        response.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));

                        // As in GetFULLDocument, all five keys must be present, or get throws and
                        // the call ends as X-0013.
                        if (jsonResult.get("DOCHEADER") instanceof JSONObject)
                            response.put(2, jsonResult.getJSONObject("DOCHEADER").toString());

                        if (jsonResult.get("DOCDETAILS") instanceof JSONArray)
                            response.put(3, jsonResult.getJSONArray("DOCDETAILS").toString());

                        if (jsonResult.get("DOCPAYMENTS") instanceof JSONArray)
                            response.put(4, jsonResult.getJSONArray("DOCPAYMENTS").toString());

                        if (jsonResult.get("DOCSERIALS") instanceof JSONArray)
                            response.put(5, jsonResult.getJSONArray("DOCSERIALS").toString());

                        if (jsonResult.get("VOUCHER") instanceof JSONArray) {
                            response.put(6, jsonResult.getJSONArray("VOUCHER").toString());
                        }
                    } else {
                        if (!jsonResult.getString("MESSAGE").isEmpty())
                        {
                            response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                            response.put(1, Utils.JSON_String(jsonResult, "MESSAGE"));
                            response.put(2, "");
                        }
                        else
                        {
                            response.put(0, Utils.JSON_String(jsonResult, "CODE"));
                            response.put(1, "[CLOUD] Failed To Get Message!!");
                            response.put(2, "");
                        }
                    }
                }
                else
                {
                    response.put(0, "X-NULL");
                    // Unlike the other methods, this message names ServerURL and appends the
                    // current FailedResultTips text.
                    response.put(1, "Sorry, Failed To Get Result From Server(" +  ServerURL + ")!!" + FailedResultTips);
                    response.put(2, "");
                }
            }
            else
            {
                response.put(0, "X-APP");
                response.put(1, "Sorry, AppID is Missing!!");
                response.put(2, "");
            }
        }
        catch (Exception e)
        {
           response.put(0, "X-0013");
           response.put(1, e.getMessage());
           response.put(2, "");
        }

        return response;
        
    }
    
    
}
