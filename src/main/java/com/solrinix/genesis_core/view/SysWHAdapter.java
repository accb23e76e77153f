/*
 * Lists SYSWH warehouse entries for a spinner, each combo_item row showing WHNAME. The closed view
 * adds a warehouse icon, while dropdown rows hide it. Both methods inflate a fresh row, print any
 * exception and return the row regardless.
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
import com.solrinix.genesis_core.model.SYSWH;

import java.util.List;

public class SysWHAdapter extends ArrayAdapter<SYSWH> {
    final LayoutInflater flater;

    public SysWHAdapter(Activity context, int resource, int textViewResourceId, List<SYSWH> list) {
        super(context, resource, textViewResourceId,list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated outside the try so a row is returned even if reading the item fails.
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            SYSWH model = getItem(position);

            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            // WHNAME is set as plain text, so markup in it is shown literally.
            txtTitle.setText(model.WHNAME);

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.warehouse_32px));


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;

    }
    @Override
    public View getDropDownView( int position,  View convertView,  ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            // A failure here leaves the row with the layout's default text.
            SYSWH model = getItem(position);
            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            txtTitle.setText(model.WHNAME);

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            // GONE, not INVISIBLE, so the icon's space goes away and the name takes it.
            imageView.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
}
