/*
 * Shows CodeMaster entries in a spinner as two HTML lines, Code and Description, or as a red
 * prompt for a null entry. getView leaves the layout's imageView untouched while getDropDownView
 * hides it, so only the closed view can show whatever image combo_item defines. Neither method
 * catches exceptions, so binding failures reach the caller.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.CodeMaster;

import java.util.List;

public class spCodeMaster extends ArrayAdapter<CodeMaster> {

    final  private LayoutInflater flater;

    public spCodeMaster(Activity context, int resource, int textViewResourceId, List<CodeMaster> list) {
        super(context, resource, textViewResourceId,list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CodeMaster model = getItem(position);
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
        StringBuilder sb = new StringBuilder();

        // A null entry renders as a red prompt instead of failing on model.Code.
        if(model!= null) {
            sb.append("Code: ").append(model.Code).append("<br>");
            // The label reads Name, but the value shown is Description.
            sb.append("Name: ").append(model.Description).append("<br>");
        }else{
            sb.append("<font color='#ff0000'>").append("Please Select Valid Code").append("</font>");
        }

        // Html.fromHtml turns the br tags into line breaks, so Code and Name appear on separate
        // lines.
        txtTitle.setText(Html.fromHtml(sb.toString()));
        return row;
    }
    @Override
    public View getDropDownView( int position,  View convertView,  ViewGroup parent) {
        CodeMaster model =getItem(position);
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
        StringBuilder sb = new StringBuilder();

        // Same null rule as getView, so the prompt reads the same in the open list.
        if(model!= null) {
            sb.append("Code: ").append(model.Code).append("<br>");
            sb.append("Name: ").append(model.Description).append("<br>");
        }else{
            sb.append("<font color='#ff0000'>").append("Please Select Valid Code").append("</font>");
        }

        txtTitle.setText(Html.fromHtml(sb.toString()));

        ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
        // Only dropdown rows hide the icon; the closed view keeps the layout's image.
        imageView.setVisibility(View.GONE);
        return row;
    }
}
