/*
 * Shows MOSTSOLDSTOCK items in a RecyclerView of detail_item rows. Each row has the bold STOCKCODE
 * and trimmed DESCRIPTION1 on one line and a single number on the other. The orderBy string given
 * to the constructor fixes, for the whole adapter, which item field supplies that number. The
 * switch in onBindViewHolder makes that choice, and Utils.formatDecimal formats the result.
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
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesisdashboard.R;

import java.util.List;

public class RecyclerMostStockAdapter extends RecyclerView.Adapter<RecyclerMostStockAdapter.CustomViewHolder> {
    private final Context mContext;
    private final List<MOSTSOLDSTOCK> feedItemList;
    /**
     * Compared case-sensitively against field names in onBindViewHolder. It must be non-null,
     * since switching on a null String throws NullPointerException, which the bind catches and
     * reports in a toast.
     */
    private final String ORDER_BY;


    public RecyclerMostStockAdapter(Context ctx, List<MOSTSOLDSTOCK> list, String orderBy) {
        this.feedItemList = list;
        this.mContext = ctx;
        this.ORDER_BY = orderBy;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        try {
            MOSTSOLDSTOCK item = feedItemList.get(i);
            // Declared float, so each chosen field is converted to float before formatting.
            float amount;
            // Any value not listed, including a different case such as "profit", falls to default
            // and shows LINKQTY.
            switch (ORDER_BY) {
                case "LINEDISCOUNT":
                    amount = item.LINEDISCOUNT;
                    break;
                case "DISPATCHQTY":
                    amount = item.DISPATCHQTY;
                    break;
                case "LINETOTAL":
                    amount = item.LINETOTAL;
                    break;
                case "LINETOTALINCL":
                    amount = item.LINETOTALINCL;
                    break;
                case "LINETOTALEXCL":
                    amount = item.LINETOTALEXCL;
                    break;
                case "PROFIT":
                    amount = item.PROFIT;
                    break;
                case "NOOFBOX":
                    amount = item.NOOFBOX;
                    break;
                case "REBAMNT":
                    amount = item.REBAMNT;
                    break;
                default:
                    amount = item.LINKQTY;
                    break;
            }
            String code = item.STOCKCODE;
            // DESCRIPTION1 is trimmed and must be non-null, while STOCKCODE is concatenated
            // unchanged, so a null code prints as "null". A throw here skips both setText calls,
            // leaving the recycled row's old text.
            customViewHolder.edtDesc.setText(Html.fromHtml("<b>" + code + "</b> - " + item.DESCRIPTION1.trim()));
            customViewHolder.edtCost.setText(Html.fromHtml(Utils.formatDecimal(amount)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Error:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView edtCost, edtDesc;

        CustomViewHolder(View view) {
            super(view);
            edtCost = view.findViewById(R.id.txtCost);
            edtDesc = view.findViewById(R.id.txtDesc);
        }
    }
}
