/*
 * Shows GLTXAN items in a RecyclerView of detail_item rows, each with two text views. For each
 * position, onBindViewHolder builds an HTML description from GLACCNO, NAME, CAT_DESC, an optional
 * GROUPDESCRIPTION and the CREDIT and DEBIT amounts. It puts AMOUNT in the cost view, and all
 * money is formatted through Utils.formatCurrency with "ZAR".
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
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesisdashboard.R;

import java.util.List;

public class RecyclerGLTxanAdapter extends RecyclerView.Adapter<RecyclerGLTxanAdapter.CustomViewHolder> {
    private final Context mContext;
    private final List<GLTXAN> feedItemList;

    public RecyclerGLTxanAdapter(Context ctx, List<GLTXAN> list) {
        this.feedItemList = list;
        this.mContext = ctx;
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
            GLTXAN item = feedItemList.get(i);
            String code = item.GLACCNO;
            // The whole description is built before any view is touched, so a throw here, such as
            // a null NAME or GROUPDESCRIPTION, leaves both views showing the recycled row's old
            // text.
            StringBuilder strBuffer = new StringBuilder();
            strBuffer.append("<b>").append(code).append("</b> - ").append(item.NAME.trim()).
                    append("<br/><hr/>");
            strBuffer.append("Category = <b>").append(item.CAT_DESC).append("</b><br/>");

            // The group line is left out when the description is empty, so the Category line is
            // followed directly by the Credit line.
            if (!item.GROUPDESCRIPTION.isEmpty()) {
                strBuffer.append("Group = <b>").append(item.GROUPDESCRIPTION).append("</b><br/>");
            }

            strBuffer.append("Credit = <b>").append(Utils.formatCurrency(item.CREDIT, "ZAR")).append("</b><br/>");
            strBuffer.append("Debit = <b>").append(Utils.formatCurrency(item.DEBIT, "ZAR")).append("</b><br/>");

            // The description is set before the cost, so a failure formatting AMOUNT leaves the
            // new description next to the previous cost.
            customViewHolder.edtDesc.setText(Html.fromHtml(strBuffer.toString()));
            customViewHolder.edtCost.setText(Html.fromHtml(Utils.formatCurrency(item.AMOUNT, "ZAR")));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Error:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        /**
         * edtDesc holds txtDesc and edtCost holds txtCost; both ids must exist in detail_item.
         */
        TextView edtCost, edtDesc;

        CustomViewHolder(View view) {
            super(view);
            edtCost = view.findViewById(R.id.txtCost);
            edtDesc = view.findViewById(R.id.txtDesc);
        }
    }
}
