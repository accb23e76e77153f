/*
 * Presents BluetoothDevice objects in a spinner, each row an HTML block with the device name and
 * address. A null list entry renders as a red prompt asking for a valid device, so a null
 * placeholder can sit in the list without breaking it. The closed view shows a Bluetooth icon and
 * dropdown rows hide it. Binding errors are printed and the partly filled row is still returned.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;

import java.util.List;

public class spBTDevices  extends ArrayAdapter<BluetoothDevice> {

    final  private LayoutInflater flater;
    final private Activity activity;

    public spBTDevices(Activity context, int resource, int textViewResourceId, List<BluetoothDevice> list) {
        super(context, resource, textViewResourceId,list);
        this.activity= context;
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            BluetoothDevice model = getItem(position);

            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            StringBuilder sb = new StringBuilder();


            // If getName() returns null, StringBuilder.append writes the text null in its place.
            if(model!= null) {
                sb.append("Name: ").append(model.getName()).append("<br>");
                sb.append("Address: ").append(model.getAddress()).append("<br>");
            }else{
                // The font tag turns the prompt red once Html.fromHtml parses it.
                sb.append("<font color='#ff0000'>").append("Please Select Valid Device").append("</font>");
            }

            // Html.fromHtml turns each br tag into a line break, giving name and address on
            // separate lines.
            txtTitle.setText(Html.fromHtml(sb.toString()));

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icons8_bluetooth_2_32px));


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
    @Override
    public View getDropDownView( int position,  View convertView,  ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            BluetoothDevice model = getItem(position);
            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            StringBuilder sb = new StringBuilder();


            // Same null-entry rule as getView, so the placeholder also reads as a prompt in the
            // open list.
            if(model!= null) {
                sb.append("Name: ").append(model.getName()).append("<br>");
                sb.append("Address: ").append(model.getAddress()).append("<br>");
            }else{
                sb.append("<font color='#ff0000'>").append("Please Select Valid Device").append("</font>");
            }
            txtTitle.setText(Html.fromHtml(sb.toString()));

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            // Dropdown rows show only the text block; GONE frees the icon's space.
            imageView.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }

}
