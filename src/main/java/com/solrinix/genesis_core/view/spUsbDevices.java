/*
 * Lists attached UsbDevice objects in a spinner, each row an HTML block of product, device name,
 * vendor ID, product ID and manufacturer. A null entry becomes a red prompt for a valid device.
 * The closed view shows a USB icon and dropdown rows hide it. Both methods inflate a new row each
 * call, print any exception and still return the row.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.hardware.usb.UsbDevice;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;

import java.util.List;

public class spUsbDevices   extends ArrayAdapter<UsbDevice> {
   final  private LayoutInflater flater;

    public spUsbDevices(Activity context, int resource, int textViewResourceId, List<UsbDevice> list) {
        super(context, resource, textViewResourceId,list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated before the try so a row is returned even if reading the device fails.
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            UsbDevice model = getItem(position);

            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            StringBuilder sb = new StringBuilder();


            // The IDs are ints appended in decimal, so a vendor ID of 1027 shows as 1027, not in
            // its hex form 0x403.
            if(model!= null) {
                sb.append("Product: ").append(model.getProductName()).append("<br>");
                sb.append("Device: ").append(model.getDeviceName()).append("<br>");
                sb.append("Vendor ID: ").append(model.getVendorId()).append("<br>");
                sb.append("Product ID: ").append(model.getProductId()).append("<br>");
                // If either name getter returns null, StringBuilder writes the text null there.
                sb.append("Manufacture: ").append(model.getManufacturerName()).append("<br>");

            }else{
                // The font tag colours the prompt red after Html.fromHtml parses it.
                sb.append("<font color='#ff0000'>").append("Please Select Valid Device").append("</font>");
            }

            // Each br tag becomes a line break, giving five lines for a real device.
            txtTitle.setText(Html.fromHtml(sb.toString()));

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icons8_usb_connector_32px));


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
    @Override
    public View getDropDownView( int position,  View convertView,  ViewGroup parent) {
        View row = flater.inflate(R.layout.combo_item, null, true);
        try {
            UsbDevice model = getItem(position);
            TextView txtTitle = (TextView) row.findViewById(R.id.txtTitle);
            StringBuilder sb = new StringBuilder();


            // Same five fields and null rule as getView, so the open list matches the closed view.
            if(model!= null) {
                sb.append("Product: ").append(model.getProductName()).append("<br>");
                sb.append("Device: ").append(model.getDeviceName()).append("<br>");
                sb.append("Vendor ID: ").append(model.getVendorId()).append("<br>");
                sb.append("Product ID: ").append(model.getProductId()).append("<br>");
                sb.append("Manufacture: ").append(model.getManufacturerName()).append("<br>");

            }else{
                sb.append("<font color='#ff0000'>").append("Please Select Valid Device").append("</font>");
            }
            txtTitle.setText(Html.fromHtml(sb.toString()));

            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            // GONE drops the icon, giving the five-line text the full row width.
            imageView.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
}
