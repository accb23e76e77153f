/*
 * Lists SysBranch entries, each combo_item row showing the entry's toString() text. Only getView
 * is overridden, so dropdown rows come from ArrayAdapter's own getDropDownView, using the resource
 * and textViewResourceId passed to the constructor.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.SysBranch;

import java.util.List;

public class SpBranchAdapter extends ArrayAdapter<SysBranch> {
    final LayoutInflater flater;

    public SpBranchAdapter(Activity context, int resource, int textViewResourceId, List<SysBranch> list) {
        super(context, resource, textViewResourceId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No try/catch here, so a failure while binding reaches the caller.
        SysBranch model = getItem(position);
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
        txtTitle.setText(model.toString());

        return row;
    }
}
