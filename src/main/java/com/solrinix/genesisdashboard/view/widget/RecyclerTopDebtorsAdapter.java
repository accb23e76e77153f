/*
 * Lists TOPDEBTORS items in a RecyclerView of detail_item rows, pairing a bold ACCOUNT and trimmed
 * NAME with one amount. The orderBy string fixed at construction selects that amount. The switch
 * in onBindViewHolder has nineteen named cases and falls back to TOTALINCL. Whatever it picks,
 * counts such as DETAILLINES or LOYALTYPNTS included, is formatted with Utils.formatCurrency and
 * "ZAR".
 */
package com.solrinix.genesisdashboard.view.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.TOPDEBTORS;
import com.solrinix.genesisdashboard.R;

import java.util.List;

public class RecyclerTopDebtorsAdapter extends RecyclerView.Adapter<RecyclerTopDebtorsAdapter.CustomViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it live, so the adapter must be
     * notified after the list changes.
     */
    private final List<TOPDEBTORS> feedItemList;
    /**
     * Final, so the displayed field cannot change for this adapter, and another order needs a new
     * adapter. It must be non-null, since a String switch on null throws; the exception is caught
     * below.
     */
    private final String ORDER_BY;
        
    
    public RecyclerTopDebtorsAdapter(Context ctx, List<TOPDEBTORS> list, String orderBy) {
        this.feedItemList = list;
        this.mContext = ctx;
        this.ORDER_BY = orderBy;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the root's layout params, so full width and
        // wrap-content height are set explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        try {
            TOPDEBTORS item = feedItemList.get(i);
            // Float, so every chosen field, counts included, is converted to float before
            // formatting.
            float amount;
            // Exact, case-sensitive match: for example, orderBy "cash" or "TOTALINCL" both reach
            // default and show TOTALINCL.
            switch (ORDER_BY) {
                case "TOTALEXEMPT":
                    amount = item.TOTALEXEMPT;
                    break;
                case "TOTALTAXABLE":
                    amount = item.TOTALTAXABLE;
                    break;
                case "DOCDISCOUNT":
                    amount = item.DOCDISCOUNT;
                    break;
                case "TOTALVAT":
                    amount = item.TOTALVAT;
                    break;
                case "TOTALCOSTINCL":
                    amount = item.TOTALCOSTINCL;
                    break;
                case "PROFIT":
                    amount = item.PROFIT;
                    break;
                case "DETAILLINES":
                    amount = item.DETAILLINES;
                    break;
                case "TENDERED":
                    amount = item.TENDERED;
                    break;
                case "LOYALTYPNTS":
                    amount = item.LOYALTYPNTS;
                    break;
                case "CASH":
                    amount = item.CASH;
                    break;
                case "WALLETS":
                    amount = item.WALLETS;
                    break;
                case "CHEQUES":
                    amount = item.CHEQUES;
                    break;
                case "VOUCHERS":
                    amount = item.VOUCHERS;
                    break;
                case "CREDITCARDS":
                    amount = item.CREDITCARDS;
                    break;
                case "TRANSFERS":
                    amount = item.TRANSFERS;
                    break;
                case "TENDERAMOUNT1":
                    amount = item.TENDERAMOUNT1;
                    break;
                case "TENDERAMOUNT2":
                    amount = item.TENDERAMOUNT2;
                    break;
                case "TENDERAMOUNT3":
                    amount = item.TENDERAMOUNT3;
                    break;
                case "TENDERAMOUNT4":
                    amount = item.TENDERAMOUNT4;
                    break;
                default:
                    amount = item.TOTALINCL;
                    break;
            }
            String code = item.ACCOUNT;            
            // NAME is trimmed, and a null name shows as empty. ACCOUNT is
            // concatenated as is, so a null prints as "null".
            String name = item.NAME == null ? "" : item.NAME.trim();
            // The description is set first, so if formatting the amount throws, the row shows the
            // new name with the recycled row's old amount.
            customViewHolder.edtDesc.setText(Html.fromHtml("<b>" + code + "</b> - " + name));
            customViewHolder.edtCost.setText(Html.fromHtml(Utils.formatCurrency(amount, "ZAR")));
        } catch (Exception e) {
            // Any exception in the bind is printed and shown in a long toast instead of
            // propagating. This includes IndexOutOfBoundsException if the list shrank without
            // notification.
            e.printStackTrace();
            Toast.makeText(mContext, "Error:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is attempted.
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    /**
     * Looks up txtCost and txtDesc once per created row; both must exist in detail_item.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView edtCost, edtDesc;

        CustomViewHolder(View view) {
            super(view);
            edtCost = view.findViewById(R.id.txtCost);
            edtDesc = view.findViewById(R.id.txtDesc);
        }
    }
}
