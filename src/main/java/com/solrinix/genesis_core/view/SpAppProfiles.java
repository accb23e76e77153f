/*
 * Adapts AppProfile objects for a spinner, rendering each profile's toString() output as HTML in a
 * combo_item row. The closed view shows a database icon, while dropdown rows hide the icon so only
 * the text remains. Any exception while filling a row is printed, and the row is still returned
 * with whatever layout defaults were not yet overwritten.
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
import com.solrinix.genesis_core.model.AppProfile;

import java.util.List;

public class SpAppProfiles extends ArrayAdapter<AppProfile> {
    final LayoutInflater flater;

    public SpAppProfiles(Activity context, int resource, int textViewResourceId, List<AppProfile> list) {
        super(context, resource, textViewResourceId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated before the try block so a row always exists to return, even if filling it
        // fails.
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            AppProfile model = getItem(position);

            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            // toString() is parsed as HTML, so any tags it holds are rendered as formatting rather
            // than shown literally.
            txtTitle.setText(Html.fromHtml(model.toString()));

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.database_32px));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            AppProfile model = getItem(position);

            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            txtTitle.setText(Html.fromHtml(model.toString()));

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            // GONE rather than INVISIBLE, so the icon takes no space and the text fills the open
            // row.
            imageView.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
}
