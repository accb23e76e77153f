/*
 * Supplies Spinner or list rows for GLCAT items. getView inflates combo_item and shows each item's
 * Description beside a fixed warehouse icon; the resource and text view ids from the constructor
 * go only to ArrayAdapter.
 */
package com.solrinix.genesisdashboard.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesisdashboard.R;

import java.util.List;

public class GLCatAdapter extends ArrayAdapter<GLCAT> {
    LayoutInflater flater;

    public GLCatAdapter(Activity context, int resouceId, int textviewId, List<GLCAT> list) {

        super(context, resouceId, textviewId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GLCAT rowItem = getItem(position);

        View rowView = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = rowView.findViewById(R.id.txtTitle);
        txtTitle.setText(rowItem.Description);

        ImageView imageView = rowView.findViewById(R.id.imageView);
        imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.warehouse_32px));

        return rowView;
    }
}
