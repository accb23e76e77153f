/*
 * Shows database connection settings in a spinner, one combo_item row per DBSettings entry. Each
 * row has its DisplayName, a database icon and a bottom border that shows whether DBDBase is
 * filled in. getView and getDropDownView build identical rows, so the closed spinner and its open
 * list look the same. Both inflate a new row on every call instead of reusing convertView.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.DBSettings;

import java.util.List;

public class SettingsAdapter  extends ArrayAdapter<DBSettings> {

    final LayoutInflater flater;
    /**
     * Kept apart from the inflater so both row builders can load drawables from its resources.
     */
    private final Context mContext;

    public SettingsAdapter(Activity context, int resource, int textViewResourceId, List<DBSettings> list) {
        super(context, resource, textViewResourceId, list);
        flater = context.getLayoutInflater();
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final DBSettings model = getItem(position);
        // With a null root the attach flag has no effect, so the row comes back detached and the
        // spinner lays it out itself.
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
        txtTitle.setText(model.DisplayName);

        ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.database_32px));

        // Only a zero-length DBDBase picks the error border; any other value, even a single space,
        // picks the success border.
        if(model.DBDBase.isEmpty()){
            row.setBackground(mContext.getResources().getDrawable( R.drawable.box_border_bottom_error));
        }else{
            row.setBackground(mContext.getResources().getDrawable( R.drawable.box_border_bottom_success));
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        final DBSettings  model = getItem(position);
        View row = flater.inflate(R.layout.combo_item, null, true);
        TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
        txtTitle.setText(model.DisplayName);

        ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.database_32px));

        // Same border rule as getView, so a row keeps its colour when the list opens.
        if(model.DBDBase.isEmpty()){
            row.setBackground(mContext.getResources().getDrawable( R.drawable.box_border_bottom_error));
        }else{
            row.setBackground(mContext.getResources().getDrawable( R.drawable.box_border_bottom_success));
        }

        return row;
    }

}
