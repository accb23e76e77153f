/*
 * Binds a list of JSON objects into a RecyclerView, one dailystats_detail_item row per object.
 * onCreateViewHolder inflates a row, and CustomViewHolder looks up its thirteen text views once.
 * onBindViewHolder then reads keyed values from the object at each position. It shows five of them
 * as text and the other eight through Utils.formatDecimal, and passes all of them through
 * Html.fromHtml. A failure while binding is caught for that row and reported in a toast.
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
import com.solrinix.genesisdashboard.R;

import java.util.List;

import org.json.JSONObject;

public class RecyclerDailyStatsAdapter extends RecyclerView.Adapter<RecyclerDailyStatsAdapter.CustomViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear only after
     * the adapter is notified of them.
     */
    private final List<JSONObject> feedItemList;

    public RecyclerDailyStatsAdapter(Context ctx, List<JSONObject> list) {
        this.feedItemList = list;
        this.mContext = ctx;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the layout's own root layout params are dropped; the next
        // line sets full width and content height explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dailystats_detail_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        try {
            JSONObject item = feedItemList.get(i);
            // Html.fromHtml parses each value as markup, so a '<' or '&' inside the data is
            // interpreted rather than shown literally.
            customViewHolder.txtStockCode.setText(Html.fromHtml(Utils.JSON_String(item, "STOCKCODE")));
            customViewHolder.txtLinkCode.setText(Html.fromHtml(Utils.JSON_String(item, "LINKCODE")));
            customViewHolder.txtDesc.setText(Html.fromHtml(Utils.JSON_String(item, "DESCRIPTION1")));
            customViewHolder.txtDate.setText(Html.fromHtml(Utils.JSON_String(item, "TRANDATE")));
            customViewHolder.txtUnits.setText(Html.fromHtml(Utils.JSON_String(item, "UNITS")));
            // Numeric keys are read as floats and formatted by Utils.formatDecimal, then parsed as
            // HTML like the text fields.
            customViewHolder.txtLINETOTALEXCL.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "LINETOTALEXCL"))));
            customViewHolder.txtTOTALCOSTEXCL.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "TOTALCOSTEXCL"))));
            customViewHolder.txtLINEREBATES.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "LINEREBATES"))));
            customViewHolder.txtPROFIT.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "PROFIT"))));
            customViewHolder.txtREBAMNT.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "REBAMNT"))));
            customViewHolder.txtREBAVGAMNT.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "REBAVGAMNT"))));
            customViewHolder.txtLINKQTY.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "LINKQTY"))));
            customViewHolder.txtQUANTITY.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "QUANTITY"))));
            customViewHolder.txtLINEREBATES.setText(Html.fromHtml(Utils.formatDecimal(Utils.JSON_Float(item, "LINEREBATES"))));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Error:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called against it.
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    /**
     * Caches the row's text views so each bind skips findViewById. Every id must exist in
     * dailystats_detail_item, or that field stays null and binding it throws.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView txtStockCode, txtLinkCode, txtDesc, txtDate, txtUnits,
                txtREBAMNT,
                txtREBAVGAMNT,
                txtQUANTITY,
                txtLINKQTY,
                txtTOTALCOSTEXCL,
                txtLINETOTALEXCL,
                txtLINEREBATES,
                txtPROFIT;

        CustomViewHolder(View view) {
            super(view);
            this.txtStockCode = view.findViewById(R.id.txtStockCode);
            this.txtLinkCode = view.findViewById(R.id.txtLinkCode);
            this.txtDesc = view.findViewById(R.id.txtDesc);
            this.txtDate = view.findViewById(R.id.txtDate);
            this.txtUnits = view.findViewById(R.id.txtUnits);
            this.txtREBAMNT = view.findViewById(R.id.txtREBAMNT);
            this.txtREBAVGAMNT = view.findViewById(R.id.txtREBAVGAMNT);
            this.txtQUANTITY = view.findViewById(R.id.txtQUANTITY);
            this.txtLINKQTY = view.findViewById(R.id.txtLINKQTY);
            this.txtTOTALCOSTEXCL = view.findViewById(R.id.txtTOTALCOSTEXCL);
            this.txtLINETOTALEXCL = view.findViewById(R.id.txtLINETOTALEXCL);
            this.txtLINEREBATES = view.findViewById(R.id.txtLINEREBATES);
            this.txtPROFIT = view.findViewById(R.id.txtPROFIT);
        }
    }
}
