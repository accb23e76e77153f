/*
 * Lists TOPCREDITOR items in a RecyclerView of detail_item rows. Each row shows the bold ACCOUNT
 * and trimmed NAME, plus a currency amount taken from one field of the item. The constructor's
 * orderBy string picks that field once for the whole adapter. onBindViewHolder maps it through a
 * switch with fifteen named cases and GRVTOTALINCL as default, then formats it with
 * Utils.formatCurrency and "ZAR".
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
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesisdashboard.R;

import java.util.List;

public class RecyclerTopCreditorsAdapter extends RecyclerView.Adapter<RecyclerTopCreditorsAdapter.CustomViewHolder> {
    private final Context mContext;
    /**
     * Held by reference and read on every bind and count, so callers must notify the adapter after
     * changing it.
     */
    private final List<TOPCREDITOR> feedItemList;
    /**
     * Set only in the constructor and read on each bind. A null value makes the switch throw
     * NullPointerException, which is caught below and shown as a toast.
     */
    private String ORDER_BY;

    public RecyclerTopCreditorsAdapter(Context ctx, List<TOPCREDITOR> list, String orderBy) {
        this.feedItemList = list;
        this.mContext = ctx;
        this.ORDER_BY = orderBy;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Without a parent the root's layout params are dropped, hence the explicit full-width,
        // wrap-content params set next.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        try {
            TOPCREDITOR item = feedItemList.get(i);
            float amount;
            // Matching is exact and case-sensitive: "GRVTOTALINCL" itself, a misspelling or
            // "doctax" all end in default and show GRVTOTALINCL.
            switch (ORDER_BY) {
                case "TONNAGEREBEXCL":
                    amount = item.TONNAGEREBEXCL;
                    break;
                case "TONNAGEREBINCL":
                    amount = item.TONNAGEREBINCL;
                    break;
                case "DOCDISCOUNT":
                    amount = item.DOCDISCOUNT;
                    break;
                case "DOCTAX":
                    amount = item.DOCTAX;
                    break;
                case "DOCTOTALEXCL":
                    amount = item.DOCTOTALEXCL;
                    break;
                case "DOCTOTALINCL":
                    amount = item.DOCTOTALINCL;
                    break;
                case "GRVDISCOUNT":
                    amount = item.GRVDISCOUNT;
                    break;
                case "INVTOTAL":
                    amount = item.INVTOTAL;
                    break;
                case "GRVRETURNSEXCL":
                    amount = item.GRVRETURNSEXCL;
                    break;
                case "GRVRETURNSVAT":
                    amount = item.GRVRETURNSVAT;
                    break;
                case "GRVTAX":
                    amount = item.GRVTAX;
                    break;
                case "GRVTALLYEXCL":
                    amount = item.GRVTALLYEXCL;
                    break;
                case "GRVTALLYINCL":
                    amount = item.GRVTALLYINCL;
                    break;
                case "GRVTOTALEXCL":
                    amount = item.GRVTOTALEXCL;
                    break;
                case "INVTAX":
                    amount = item.INVTAX;
                    break;
                default:
                    amount = item.GRVTOTALINCL;
                    break;
            }
            String code = item.ACCOUNT;
            // NAME is trimmed, and a null name shows as empty. ACCOUNT is
            // concatenated as is, so a null prints as "null".
            String name = item.NAME == null ? "" : item.NAME.trim();
            customViewHolder.edtDesc.setText(Html.fromHtml("<b>" + code + "</b> - " + name));
            // If formatting the amount throws, the row keeps the new description beside its
            // previous amount, because the description was set first.
            customViewHolder.edtCost.setText(Html.fromHtml(Utils.formatCurrency(amount, "ZAR")));
        } catch (Exception e) {
            e.printStackTrace();
            // A toast is raised on every failing bind, so scrolling over several bad rows shows
            // one toast per row as each binds.
            Toast.makeText(mContext, "Error:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both ids, txtCost and txtDesc, must exist in detail_item.
         */
        TextView edtCost, edtDesc;

        CustomViewHolder(View view) {
            super(view);
            edtCost = view.findViewById(R.id.txtCost);
            edtDesc = view.findViewById(R.id.txtDesc);
        }
    }
}
