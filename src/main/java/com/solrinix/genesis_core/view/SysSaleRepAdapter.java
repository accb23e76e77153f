/*
 * Lists SysSalesRep entries for a spinner, each combo_item row showing RepName. The closed view
 * adds a user icon, while open dropdown rows hide it. Both methods inflate a fresh row, print any
 * exception and still return the row.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.SysSalesRep;

import java.util.List;

public class SysSaleRepAdapter extends ArrayAdapter<SysSalesRep> {
    final LayoutInflater flater;

    public SysSaleRepAdapter(Activity context, int resource, int textViewResourceId, List<SysSalesRep> list) {
        super(context, resource, textViewResourceId,list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated outside the try so a row is returned even when binding throws.
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            SysSalesRep model = getItem(position);

            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            // RepName is set as plain text with no HTML parsing, unlike the profile and device
            // adapters.
            txtTitle.setText(model.RepName);

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.user_16px));


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;

    }
    @Override
    public View getDropDownView( int position,  View convertView,  ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            // A failure here leaves the row with the layout's default text, which is returned as
            // is.
            SysSalesRep model = getItem(position);
            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            txtTitle.setText(model.RepName);

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            // GONE removes the icon's space entirely, so the name takes its place in the open
            // list.
            imageView.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
}
