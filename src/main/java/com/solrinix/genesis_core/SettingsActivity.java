/*
 * Lets the user view and change the app's local settings: network protocol, receipt formatting,
 * pagination and the printer device. onCreate binds the views and runs DB_INI. reset then copies
 * the current GLOBAL_SESSION values into the controls. Each save path writes numbered settings
 * through GLOBAL_SESSION.myDB.updateSetting and then calls GLOBAL_SESSION.ini, so the session
 * fields match what was stored. Printer saving happens in two stages: PrinterSave checks the
 * selection and starts a PrintTask that prints a test page off the UI thread, and the printer
 * settings are written in onPostExecute only after the test reports success. A volume key opens a
 * PIN dialog that leads to AdminSettingActivity. Results from launched screens come back through
 * launchActivity or onActivityResult.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MyBounceInterpolator;
import com.solrinix.genesis_core.view.spBTDevices;
import com.solrinix.genesis_core.view.spUsbDevices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SettingsActivity extends MyAppActivity {
    private Spinner spProtocol;
    /**
     * Printer type spinner; reset maps each stored device code to a fixed position (0 NET through
     * 9 A4), so its entries must stay in that order, and Utils.StripCode turns the selected label
     * back into the code.
     */
    private Spinner spPrinterType;
    /**
     * Host field; it holds the IP for NET printers and the address for CPCL_WIFI printers,
     * depending on the selected type.
     */
    private TextInputEditText edtPrinterHost;
    private TextInputEditText edtPrinterPort;
    /**
     * Receipt line character; ReceiptSave accepts exactly one character here.
     */
    private TextInputEditText edtReceiptLineChar;
    /**
     * Receipt totals value; it must pass Utils.isNumber before it is saved as setting 27.
     */
    private TextInputEditText edtReceiptTotals;
    private Switch swtCutReceipt;
    /**
     * Set to this in onCreate before any loader runs; every method and the PrintTask constructor
     * read it, so it must be set before any of them is used.
     */
    private MyAppActivity curActivity;
    /**
     * Module code from the launching intent; reset uses it to decide whether the printer and
     * receipt panels are shown, and it is forwarded to the activities launched from here.
     */
    private String MODULE = "";
    /**
     * Application id from the intent; it is passed to every GLOBAL_SESSION.ini reload and
     * forwarded to launched activities.
     */
    private String APPID = "";
    /**
     * When true, loadMain_Controls shows the account reset view; otherwise the view is hidden.
     */
    private boolean SHOW_RESET = false;

    /**
     * Spinner of paired Bluetooth devices; position 0 holds a null placeholder that means no
     * device is chosen.
     */
    private Spinner edtBTPrinters;
    /**
     * Spinner of attached USB devices; position 0 holds the same null placeholder.
     */
    private Spinner edtUSBPrinters;
    /**
     * CPCL paper size spinner; its selection listener rebuilds the paper type list.
     */
    private Spinner edtCPCLPaperSize;
    private Spinner edtCPCLPaperType;
    /**
     * Holds the dialog shown most recently, so each new message replaces the reference.
     */
    private BoldDialog msgDialog;

    /**
     * Container views that the printer type listener shows or hides, so only the inputs the chosen
     * type needs are visible.
     */
    private View vwPrinterPort_Cover;
    private View vwPrinterHost_Cover;
    private View vwBTPrinters;
    private View vwUSBPrinters;
    private View vwCPCLPaperSize;
    private View vwCPCLPaperType;
    /**
     * Receipt and printer panels; reset shows both or hides both, depending on MODULE and APPID.
     */
    private View vwReceiptPNL;
    private View vwPrinterPNL;

    /**
     * Pagination switch; unlike the receipt fields it is saved as soon as it is toggled.
     */
    private Switch swtPagination;
    /**
     * Reads the launch extras and loads the settings session when needed. Each field is
     * overwritten only when its key is present, so a missing key keeps the empty or false default.
     */
    void DB_INI() {
        Bundle iniExtras = getIntent().getExtras();
        if (iniExtras != null) {
            if (iniExtras.containsKey("APPID")) {
                APPID = iniExtras.getString("APPID");
            }

            if (iniExtras.containsKey("MODULE")) {
                MODULE = iniExtras.getString("MODULE");
            }

            if (iniExtras.containsKey("SHOW_RESET")) {
                SHOW_RESET = iniExtras.getBoolean("SHOW_RESET");
            }
        }

        // The session is loaded only when no settings are in memory yet; if settings are already
        // loaded, the current values are reused.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, APPID);
        }
    }

    /**
     * Opens the profile screen through launchActivity, so its Status result reaches the shared
     * result callback; any launch failure is shown as a long toast.
     */
    void ResetAccount() {
        try {
            Intent myInt = new Intent(curActivity, ProfilesActivity.class);
            myInt.putExtra("MODULE", MODULE);
            myInt.putExtra("APPID", APPID);
            launchActivity.launch(myInt);
        } catch (Exception e) {
            Toast.makeText(curActivity, "Oops: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finishes without setting a result; the back key also ends up here.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Copies the current session values into every settings control and rebuilds the device lists.
     * The whole body is in one try, so an exception at any step prints a trace and leaves the
     * remaining controls at their layout defaults.
     */
    void reset() {
        try {
            // The panels are shown for the RTN, TIL and POS modules. For any other module they are
            // shown only when APPID is GENSTOCKRUN, compared case-insensitively, and hidden
            // otherwise.
            switch (MODULE) {
                case "RTN":
                case "TIL":
                case "POS":
                    vwPrinterPNL.setVisibility(View.VISIBLE);
                    vwReceiptPNL.setVisibility(View.VISIBLE);
                    break;

                default:
                    switch (APPID.toUpperCase()) {
                        case "GENSTOCKRUN":
                            vwPrinterPNL.setVisibility(View.VISIBLE);
                            vwReceiptPNL.setVisibility(View.VISIBLE);
                            break;

                        default:
                            vwPrinterPNL.setVisibility(View.GONE);
                            vwReceiptPNL.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }

            if ("https://".equalsIgnoreCase(GLOBAL_SESSION.HTTP_PROTOCOL)) {
                spProtocol.setSelection(1);
            } else {
                spProtocol.setSelection(0);
            }

            // Starts with an empty set, so the list below can still be built when there is no
            // Bluetooth adapter or when reading bonded devices throws, for example because of a
            // permission error.
            Set<BluetoothDevice> pairedDevices = new HashSet<>();
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!(mBluetoothAdapter == null)) {
                try {
                    pairedDevices = mBluetoothAdapter.getBondedDevices();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }

            // Index 0 is a null entry, so the spinner opens on no device and PrinterSave can tell
            // that nothing was chosen.
            List<BluetoothDevice> btItems = new ArrayList<>();
            btItems.add(null);
            btItems.addAll(pairedDevices);
            spBTDevices adaptor = new spBTDevices(curActivity, R.layout.combo_item, R.id.txtTitle, btItems);
            edtBTPrinters.setAdapter(adaptor);

            // With no USB service, an empty map is used so the USB spinner still gets its
            // placeholder entry.
            UsbManager usbManager = (UsbManager) curActivity.getSystemService(USB_SERVICE);
            HashMap<String, UsbDevice> deviceList;
            if (!(usbManager == null)) {
                deviceList = ((usbManager.getDeviceList()));
            } else {
                deviceList = new HashMap<String, UsbDevice>();
            }

            // usbSelected is built entry for entry like usbItems, so an index found in usbSelected
            // is the same adapter position in edtUSBPrinters.
            List<UsbDevice> usbSelected = new ArrayList<>();
            List<UsbDevice> usbItems = new ArrayList<>();
            usbSelected.add(null);
            usbItems.add(null);
            // Devices are added in the map's iteration order, so their positions are not sorted in
            // any way.
            for (Map.Entry<String, UsbDevice> entry : deviceList.entrySet()) {
                usbSelected.add(entry.getValue());
                usbItems.add(entry.getValue());
            }

            spUsbDevices adapterUSB = new spUsbDevices(curActivity, R.layout.combo_item, R.id.txtTitle, usbItems);
            edtUSBPrinters.setAdapter(adapterUSB);

            edtPrinterPort.setText(GLOBAL_SESSION.PRINTER_PORT);

            // Only "4 INCH", in any case, selects position 1; any other stored size falls back to
            // position 0. The paper type list is filled afterwards by the paper size listener
            // registered in loadMain_Controls.
            switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_SIZE.toUpperCase()) {
                case "4 INCH":
                    edtCPCLPaperSize.setSelection(1);
                    break;

                default:
                    edtCPCLPaperSize.setSelection(0);
                    break;
            }


            // A stored device code that matches no case leaves the type spinner at its current
            // position. Bluetooth and USB entries are looked up again through Utils, and their
            // position in the list is found with lastIndexOf; with [null, A, B] and a stored
            // device equal to B, position 2 is selected.
            switch (GLOBAL_SESSION.PRINTER_DEVICE) {
                case "NET":
                    spPrinterType.setSelection(0);
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_IP);
                    break;

                case "SUNMI":
                    spPrinterType.setSelection(1);
                    break;

                // BT and CPCL_BT share the Bluetooth spinner but read different stored addresses,
                // PRINTER_MACID and PRINTER_CPCL_BT_ADDRESS.
                case "BT": {
                    spPrinterType.setSelection(2);
                    BluetoothDevice SelctedItem = Utils.getBT_Device(curActivity, GLOBAL_SESSION.PRINTER_MACID);
                    edtBTPrinters.setSelection(btItems.lastIndexOf(SelctedItem));
                }
                break;

                // USB and CPCL_USB share the USB spinner but read separate product and vendor id
                // pairs from the session.
                case "USB": {
                    spPrinterType.setSelection(3);
                    UsbDevice SelctedItem = Utils.getUSB_Device(curActivity, GLOBAL_SESSION.PRINTER_PRODUCTID, GLOBAL_SESSION.PRINTER_VENDORID);
                    edtUSBPrinters.setSelection(usbSelected.lastIndexOf(SelctedItem));
                }
                break;

                case "CPCL_BT": {
                    spPrinterType.setSelection(4);
                    BluetoothDevice SelctedItem = Utils.getBT_Device(curActivity, GLOBAL_SESSION.PRINTER_CPCL_BT_ADDRESS);
                    edtBTPrinters.setSelection(btItems.lastIndexOf(SelctedItem));
                }
                break;

                case "CPCL_USB": {
                    spPrinterType.setSelection(5);
                    UsbDevice SelctedItem = Utils.getUSB_Device(curActivity, GLOBAL_SESSION.PRINTER_CPCL_USB_PRODUCTID, GLOBAL_SESSION.PRINTER_CPCL_USB_VENDORID);
                    edtUSBPrinters.setSelection(usbSelected.lastIndexOf(SelctedItem));
                }
                break;

                // CPCL_WIFI reuses the host field for its address; the port is not loaded here,
                // because the type listener forces it to 9100.
                case "CPCL_WIFI":
                    spPrinterType.setSelection(6);
                    edtPrinterHost.setText(GLOBAL_SESSION.PRINTER_CPCL_WIFI_ADDRESS);
                    break;

                case "HK716":
                    spPrinterType.setSelection(7);
                    break;

                case "WEB":
                    spPrinterType.setSelection(8);
                    break;

                case "A4":
                    spPrinterType.setSelection(9);
                    break;
            }

            // The totals count is an int in the session, so it is converted to text for the field.
            edtReceiptLineChar.setText(GLOBAL_SESSION.SLIP_LINE_CHAR);
            edtReceiptTotals.setText(String.valueOf(GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS));
            swtCutReceipt.setChecked(GLOBAL_SESSION.ASK_TO_CUT_SLIP);
            swtPagination.setChecked(GLOBAL_SESSION.ALLOW_PAGINATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the app name, rendered as HTML, in the header and makes the power button leave the
     * screen through Out.
     */
    void loadHeader_Controls() {
        ImageButton btnOut = findViewById(R.id.btnPower);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnOut.setOnClickListener(v -> Out());
    }

    /**
     * Checks and saves the receipt settings: the line character goes to setting 26, the totals
     * count to 27 and the cut flag to 28 as "Y" or "N". The session is then reloaded and a success
     * dialog is shown.
     */
    void ReceiptSave() {
        try {
            Editable edtTotals = edtReceiptTotals.getText();
            Objects.requireNonNull(edtTotals);
            String Totals = edtTotals.toString();

            Editable edtChar = edtReceiptLineChar.getText();
            Objects.requireNonNull(edtChar);
            String Char = edtChar.toString();
            // Exactly one character is accepted: "-" passes, while "" and "--" set an error on the
            // field. The non-short-circuit | evaluates both tests, which only read the string
            // length.
            if (Char.isEmpty() | Char.length() > 1) {
                edtReceiptLineChar.setError("Please enter valid Value!");
                edtReceiptLineChar.requestFocus();
            } else if (!Utils.isNumber(Totals)) {
                edtReceiptTotals.setError("Please enter valid Value!");
                edtReceiptTotals.requestFocus();
            } else {
                GLOBAL_SESSION.myDB.updateSetting(26, Char);
                // The count is stored after a parseInt round trip, so "042" is saved as "42"; a
                // value that Utils.isNumber accepts but parseInt rejects throws and ends in the
                // catch block's error dialog.
                GLOBAL_SESSION.myDB.updateSetting(27, String.valueOf(Integer.parseInt(Totals)));
                GLOBAL_SESSION.myDB.updateSetting(28, swtCutReceipt.isChecked() ? "Y" : "N");
                GLOBAL_SESSION.ini(curActivity, APPID);
                msgDialog = Utils.MessageDialog(curActivity, "Success", "Settings are saved!!", 2);
                msgDialog.show();
            }

        } catch (Exception e) {
            msgDialog = Utils.MessageDialog(curActivity, "Error", e.getMessage(), 1);
            msgDialog.show();
        }
    }

    /**
     * Collects the printer inputs and starts a background test print. Nothing is saved here;
     * PrintTask.onPostExecute writes the settings only after a successful test.
     */
    void PrinterSave() {
        try {
            UsbDevice selectedUsbDevice = (UsbDevice) edtUSBPrinters.getSelectedItem();
            BluetoothDevice selectedBtDevice = (BluetoothDevice) edtBTPrinters.getSelectedItem();

            Editable edtPort = edtPrinterPort.getText();
            Objects.requireNonNull(edtPort);
            String pPort = edtPort.toString();

            Editable edtHost = edtPrinterHost.getText();
            Objects.requireNonNull(edtHost);
            String pHost = edtHost.toString();

            // StripCode reduces the selected spinner label to a device code such as NET or
            // CPCL_BT, which PrintTask and the type listener switch on.
            String pPrinter = Utils.StripCode(spPrinterType.getSelectedItem().toString());
            String pPaperSize = edtCPCLPaperSize.getSelectedItem().toString();
            String pPaperType = edtCPCLPaperType.getSelectedItem().toString();

            // endsWith covers both variants: "BT" and "CPCL_BT" need a Bluetooth device, and "USB"
            // and "CPCL_USB" need a USB device. For example, CPCL_USB with the null placeholder
            // selected shows this error and returns.
            if ((pPrinter.endsWith("BT") && selectedBtDevice == null) || (pPrinter.endsWith("USB") && selectedUsbDevice == null)) {
                msgDialog = Utils.MessageDialog(curActivity, "Error", "Please select a printer!", 1);
                msgDialog.show();
                return;
            }

            // The status view is shown before the task starts; onPostExecute and onCancelled hide
            // it again.
            StatusView(true, "Saving Printer..");
            new PrintTask(pPort, pHost, selectedUsbDevice, selectedBtDevice, pPrinter, pPaperSize, pPaperType).execute();
        } catch (Exception e) {
            msgDialog = Utils.MessageDialog(curActivity, "Error", e.getMessage(), 1);
            msgDialog.show();
        }
    }

    /**
     * Saves the protocol code, taken from the spinner label through StripCode, as setting 5 and
     * reloads the session so later requests see the new protocol.
     */
    void NetworkSave() {
        try {
            String sValue = Utils.StripCode(spProtocol.getSelectedItem().toString());
            GLOBAL_SESSION.myDB.updateSetting(5, sValue);

            GLOBAL_SESSION.ini(curActivity, APPID);
            msgDialog = Utils.MessageDialog(curActivity, "Success", "Settings are saved!!", 2);
            msgDialog.show();
        } catch (Exception e) {
            msgDialog = Utils.MessageDialog(curActivity, "Error", e.getMessage(), 1);
            msgDialog.show();
        }
    }

    /**
     * Binds every view, loads the session, fills the controls and then attaches the listeners. The
     * views must be found before DB_INI and reset, because reset writes to these fields, and
     * DB_INI must run before CurrentProfile and SHOW_RESET are read.
     */
    void loadMain_Controls() {
        spProtocol = findViewById(R.id.spProtocol);
        Button btnNetOk = findViewById(R.id.btnOk_Network);
        View btnResetAccount = findViewById(R.id.editAccount);
        TextView lblAccName = findViewById(R.id.txtAccName);
        Button btnProfiles = findViewById(R.id.btnProfiles);

        Button btnOk_Receipt = findViewById(R.id.btnOk_Receipt);
        swtCutReceipt = findViewById(R.id.swtCutReceipt);

        swtPagination = findViewById(R.id.swtPagination);
        vwReceiptPNL = findViewById(R.id.vwReceiptPNL);
        edtReceiptLineChar = findViewById(R.id.edtReceiptLineChar);
        edtReceiptTotals = findViewById(R.id.edtReceiptTotals);

        vwPrinterPNL = findViewById(R.id.vwPrinterPNL);

        Button btnPrinterOk = findViewById(R.id.btnOkPrinter);
        edtPrinterPort = findViewById(R.id.edtPrinterPort);
        edtPrinterHost = findViewById(R.id.edtPrinterIP);
        spPrinterType = findViewById(R.id.spPrinterTypes);

        vwPrinterHost_Cover = findViewById(R.id.vwPrinterIP);
        vwPrinterPort_Cover = findViewById(R.id.vwPrinterPort);

        edtBTPrinters = findViewById(R.id.edtBTPrinters);
        edtUSBPrinters = findViewById(R.id.edtUSBPrinters);
        vwBTPrinters = findViewById(R.id.vwBTPrinters);
        vwUSBPrinters = findViewById(R.id.vwUSBPrinters);

        vwCPCLPaperType = findViewById(R.id.vwCPCLPaperType);
        vwCPCLPaperSize = findViewById(R.id.vwCPCLPaperSize);

        edtCPCLPaperSize = findViewById(R.id.edtCPCLPaperSize);
        edtCPCLPaperType = findViewById(R.id.edtCPCLPaperType);

        DB_INI();

        // Builds an HTML summary of the current profile; the debtor account line is added only
        // when it is non-empty. With no profile, the label is set to empty text.
        StringBuilder sb = new StringBuilder();
        if (GLOBAL_SESSION.CurrentProfile != null) {
            sb.append("Company: <b>");
            sb.append(GLOBAL_SESSION.CurrentProfile.CompanyName);
            sb.append("</b><br/>");

            sb.append("Company Code: <b>");
            sb.append(GLOBAL_SESSION.CurrentProfile.CO);
            sb.append("</b><br/>");

            sb.append("Branch Code: <b>");
            sb.append(GLOBAL_SESSION.CurrentProfile.BRANCH);
            sb.append("</b><br/>");

            if (!GLOBAL_SESSION.CurrentProfile.Account.isEmpty()) {
                sb.append("Debtor Account: <b>");
                sb.append(GLOBAL_SESSION.CurrentProfile.Account);
                sb.append("</b><br/>");
            }

        }

        lblAccName.setText(Html.fromHtml(sb.toString()));
        if (SHOW_RESET) {
            btnResetAccount.setVisibility(View.VISIBLE);
        } else {
            btnResetAccount.setVisibility(View.GONE);
        }

        // reset runs before the spinner listeners below are attached, so its selections do not
        // reach those listeners at the moment they are made.
        reset();

        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // The bounce animation on the profiles button runs once when the screen is built.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnProfiles.startAnimation(myAnim);

        btnProfiles.setOnClickListener(v -> ResetAccount());
        btnNetOk.setOnClickListener(v -> NetworkSave());
        btnPrinterOk.setOnClickListener(v -> PrinterSave());

        // Shows only the inputs that the selected printer type needs. A type code that matches no
        // case leaves every container as it was.
        spPrinterType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    switch (Utils.StripCode(spPrinterType.getSelectedItem().toString())) {
                        case "NET":
                            vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                            vwPrinterPort_Cover.setVisibility(View.VISIBLE);
                            vwBTPrinters.setVisibility(View.GONE);
                            vwUSBPrinters.setVisibility(View.GONE);
                            vwCPCLPaperType.setVisibility(View.GONE);
                            vwCPCLPaperSize.setVisibility(View.GONE);

                            // For NET, the port and host get default text only when they are
                            // empty, so values the user typed or reset loaded are kept.
                            if (edtPrinterPort.getText().toString().isEmpty()) {
                                edtPrinterPort.setText("9100");
                            }
                            if (edtPrinterHost.getText().toString().isEmpty()) {
                                edtPrinterHost.setText("192.168.100.206");
                            }

                            break;

                        case "BT":
                            vwPrinterHost_Cover.setVisibility(View.GONE);
                            vwPrinterPort_Cover.setVisibility(View.GONE);
                            vwBTPrinters.setVisibility(View.VISIBLE);
                            vwUSBPrinters.setVisibility(View.GONE);
                            vwCPCLPaperType.setVisibility(View.GONE);
                            vwCPCLPaperSize.setVisibility(View.GONE);
                            break;

                        case "CPCL_BT":
                            vwPrinterHost_Cover.setVisibility(View.GONE);
                            vwPrinterPort_Cover.setVisibility(View.GONE);
                            vwBTPrinters.setVisibility(View.VISIBLE);
                            vwCPCLPaperType.setVisibility(View.VISIBLE);
                            vwCPCLPaperSize.setVisibility(View.VISIBLE);
                            vwUSBPrinters.setVisibility(View.GONE);
                            break;

                        case "CPCL_USB":
                            vwPrinterHost_Cover.setVisibility(View.GONE);
                            vwPrinterPort_Cover.setVisibility(View.GONE);
                            vwBTPrinters.setVisibility(View.GONE);
                            vwCPCLPaperType.setVisibility(View.VISIBLE);
                            vwCPCLPaperSize.setVisibility(View.VISIBLE);
                            vwUSBPrinters.setVisibility(View.VISIBLE);
                            break;

                        case "CPCL_WIFI":
                            vwPrinterHost_Cover.setVisibility(View.VISIBLE);
                            vwPrinterPort_Cover.setVisibility(View.GONE);
                            vwBTPrinters.setVisibility(View.GONE);
                            vwUSBPrinters.setVisibility(View.GONE);
                            vwCPCLPaperType.setVisibility(View.VISIBLE);
                            vwCPCLPaperSize.setVisibility(View.VISIBLE);

                            // CPCL_WIFI always overwrites the port with 9100 and keeps it hidden,
                            // so a custom port cannot be set for this type.
                            edtPrinterPort.setText("9100");
                            if (edtPrinterHost.getText().toString().isEmpty()) {
                                edtPrinterHost.setText("192.168.100.206");
                            }

                            break;

                        case "USB":
                            vwPrinterHost_Cover.setVisibility(View.GONE);
                            vwPrinterPort_Cover.setVisibility(View.GONE);
                            vwBTPrinters.setVisibility(View.GONE);
                            vwUSBPrinters.setVisibility(View.VISIBLE);
                            vwCPCLPaperType.setVisibility(View.GONE);
                            vwCPCLPaperSize.setVisibility(View.GONE);
                            break;

                        // These types need no address, device or paper inputs, so every container
                        // is hidden.
                        case "SUNMI":
                        case "HK716":
                        case "WEB":
                        case "A4":
                            vwPrinterHost_Cover.setVisibility(View.GONE);
                            vwPrinterPort_Cover.setVisibility(View.GONE);
                            vwBTPrinters.setVisibility(View.GONE);
                            vwUSBPrinters.setVisibility(View.GONE);
                            vwCPCLPaperType.setVisibility(View.GONE);
                            vwCPCLPaperSize.setVisibility(View.GONE);
                            break;
                    }
                } catch (Exception ex1) {
                    ex1.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each time a paper size is chosen, the paper type spinner gets a new adapter from the
        // matching string array, and the saved paper type is reselected by position. The positions
        // below must follow the order of entries in papertype_4inch and papertype.
        edtCPCLPaperSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String sPaperSize = edtCPCLPaperSize.getSelectedItem().toString().toUpperCase();

                switch (sPaperSize) {
                    case "4 INCH":
                        ArrayList<String> alFourInch = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.papertype_4inch)));
                        ArrayAdapter<String> adapterFourInch = new ArrayAdapter<>(curActivity, android.R.layout.simple_spinner_item, alFourInch);
                        adapterFourInch.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        edtCPCLPaperType.setAdapter(adapterFourInch);

                        // The saved type is matched case-insensitively; for example "label paper"
                        // becomes "LABEL PAPER" and selects position 1. A type not in this list,
                        // such as one saved for the other paper size, falls back to position 0.
                        switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_TYPE.toUpperCase()) {
                            case "3 INCH BM PAPER":
                                edtCPCLPaperType.setSelection(3);
                                break;

                            case "4 INCH BM PAPER":
                                edtCPCLPaperType.setSelection(4);
                                break;

                            case "2 INCH BM PAPER":
                                edtCPCLPaperType.setSelection(2);
                                break;

                            case "LABEL PAPER":
                                edtCPCLPaperType.setSelection(1);
                                break;

                            default:
                                edtCPCLPaperType.setSelection(0);
                                break;
                        }
                        break;

                    default:
                        ArrayList<String> alist = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.papertype)));
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(curActivity, android.R.layout.simple_spinner_item, alist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        edtCPCLPaperType.setAdapter(adapter);
                        // Here the positions do not follow the order of the cases; for example "2
                        // INCH LEFT BEL BM PAPER" selects position 9.
                        switch (GLOBAL_SESSION.PRINTER_CPCL_PAPER_TYPE.toUpperCase()) {
                            case "CENTRAL TOP BM PAPER":
                                edtCPCLPaperType.setSelection(6);
                                break;

                            case "RIGHT BEL BM PAPER":
                                edtCPCLPaperType.setSelection(5);
                                break;

                            case "RIGHT TOP BM PAPER":
                                edtCPCLPaperType.setSelection(4);
                                break;

                            case "3 INCH LEFT BEL BM PAPER":
                                edtCPCLPaperType.setSelection(3);
                                break;

                            case "2 INCH LEFT BEL BM PAPER":
                                edtCPCLPaperType.setSelection(9);
                                break;

                            case "3 INCH LEFT TOP BM PAPER":
                                edtCPCLPaperType.setSelection(2);
                                break;

                            case "2 INCH LEFT TOP BM PAPER":
                                edtCPCLPaperType.setSelection(8);
                                break;

                            case "LABEL PAPER":
                                edtCPCLPaperType.setSelection(1);
                                break;

                            case "CENTRAL BEL BM PAPER":
                                edtCPCLPaperType.setSelection(7);
                                break;

                            default:
                                edtCPCLPaperType.setSelection(0);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The pagination flag is written at once as setting 29 ("Y" or "N"), and the session is
        // reloaded so the change takes effect without pressing a save button.
        swtPagination.setOnCheckedChangeListener((compoundButton, b) -> {
            GLOBAL_SESSION.myDB.updateSetting(29, swtPagination.isChecked() ? "Y" : "N");
            GLOBAL_SESSION.ini(curActivity, APPID);
        });

        btnOk_Receipt.setOnClickListener(v -> ReceiptSave());
    }

    /**
     * Sets the window to full screen, inflates the layout, requests permissions on API 23 and
     * above, then runs the status, header and main loaders in that order. An exception at any step
     * shows its message as a toast, and the steps after it are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_settings);

        try {
            // MODULE is read here and again in DB_INI; both reads use the same extras, so they
            // agree.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                if (extras.containsKey("MODULE")) {
                    MODULE = extras.getString("MODULE");
                }
            }

            // curActivity must be assigned before the loaders run, because they pass it to Utils,
            // GLOBAL_SESSION and the adapters.
            curActivity = this;

            Binding(null);

            if (Build.VERSION.SDK_INT >= 23) {
                String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INSTALL_SHORTCUT, Manifest.permission.CHANGE_WIFI_STATE};

                Utils.workPermissions(this, mPermissions);
            }

            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Turns the volume keys into an entry point for the admin PIN dialog. Both key down and key up
     * return true, so the volume does not change. The dialog is built only on ACTION_UP, so one
     * press opens one dialog.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_UP) {
                    dialogX = new BoldDialog(this, Gravity.CENTER);
                    dialogX.setContentView(R.layout.dialog_input);

                    TextView dialogTitle = (TextView) dialogX.findViewById(R.id.title);
                    TextView dialogMessage = (TextView) dialogX.findViewById(R.id.message);
                    ImageButton btnClose = (ImageButton) dialogX.findViewById(R.id.btnClose);
                    TextInputEditText txtInput = (TextInputEditText) dialogX.findViewById(R.id.txtInput);
                    Button btnSave = (Button) dialogX.findViewById(R.id.button);

                    btnClose.setOnClickListener(v -> dialogX.dismiss());
                    // The input uses a password variation with a masking transformation, so the
                    // PIN is not shown as it is typed.
                    txtInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    txtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    txtInput.requestFocus();

                    // An empty PIN sets "Please Enter PIN!". Otherwise the PIN must equal the
                    // current time formatted by Utils.PinFormat, ignoring case. On a match, the
                    // field is cleared, the dialog is dismissed and AdminSettingActivity is
                    // launched with MODULE and APPID. A wrong PIN clears the field and sets
                    // "Invalid PIN!".
                    btnSave.setOnClickListener(view -> {
                        try {
                            txtInput.setError(null);
                            Editable edtPin = txtInput.getText();
                            Objects.requireNonNull(edtPin);
                            String sPin = edtPin.toString();

                            if (!sPin.isEmpty()) {
                                if (Utils.PinFormat.format(new Date()).equalsIgnoreCase(sPin)) {
                                    txtInput.setText("");
                                    dialogX.dismiss();
                                    Intent myInt = new Intent(curActivity, AdminSettingActivity.class);
                                    myInt.putExtra("MODULE", MODULE);
                                    myInt.putExtra("APPID", APPID);
                                    launchActivity.launch(myInt);
                                } else {
                                    txtInput.setText("");
                                    txtInput.setError("Invalid PIN!");
                                    txtInput.requestFocus();
                                }
                            } else {
                                txtInput.setText("");
                                txtInput.setError("Please Enter PIN!");
                                txtInput.requestFocus();
                            }
                        } catch (Exception ex3) {
                            ex3.getStackTrace();
                        }
                    });

                    // Runs the same PIN check when Enter is pressed down. Only that event is
                    // consumed, by returning true, so every other key still reaches the field.
                    txtInput.setOnKeyListener((v, code, event1) -> {
                        if ((event1.getAction() == KeyEvent.ACTION_DOWN) && (code == KeyEvent.KEYCODE_ENTER)) {
                            try {
                                txtInput.setError(null);
                                Editable pin_Value = txtInput.getText();
                                Objects.requireNonNull(pin_Value);
                                String sPin = pin_Value.toString();

                                if (!sPin.isEmpty()) {
                                    if (Utils.PinFormat.format(new Date()).equalsIgnoreCase(sPin)) {
                                        txtInput.setText("");
                                        dialogX.dismiss();
                                        Intent myInt = new Intent(curActivity, AdminSettingActivity.class);
                                        myInt.putExtra("MODULE", MODULE);
                                        myInt.putExtra("APPID", APPID);
                                        launchActivity.launch(myInt);
                                    } else {
                                        txtInput.setText("");
                                        txtInput.setError("Invalid PIN!");
                                        txtInput.requestFocus();
                                    }
                                } else {
                                    txtInput.setText("");
                                    txtInput.setError("Please Enter PIN!");
                                    txtInput.requestFocus();
                                }
                            } catch (Exception ex3) {
                                ex3.getStackTrace();
                            }
                            return true;
                        }
                        return false;
                    });

                    dialogMessage.setText(Html.fromHtml("Please Enter <b>PIN</b>"));
                    dialogTitle.setText(Html.fromHtml(getResources().getString(R.string.app_name)));
                    dialogX.show();
                }
                return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * For request code 1, any denied permission leads to a separate request for BLUETOOTH_CONNECT
     * through Utils.workPermissions. If that call returns false, a dialog is shown; when it is
     * dismissed, the app's system details page opens and this screen finishes. An empty result
     * array counts as granted, so nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                boolean bGranted = true;
                for (int gr : grantResults) {
                    // Check if request is granted or not
                    if (gr != PackageManager.PERMISSION_GRANTED) {
                        bGranted = false;
                        break;
                    }
                }
                if (!bGranted) {
                    if (!Utils.workPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT})) {
                        msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0002]", "Permission Denied!", 1);
                        msgDialog.setOnDismissListener(dialog -> {
                            Intent in = new Intent();
                            in.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            in.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(in);
                            curActivity.finish();
                        });
                        msgDialog.show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires, so
     * it is ready before any launch. It handles the results of ProfilesActivity and
     * AdminSettingActivity; results other than RESULT_OK, or with no data, are ignored.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (!(data == null)) {
                Bundle extras = data.getExtras();
                String sRet = "", sMSG = "";

                if (extras != null) {
                    if (extras.containsKey("Status")) {
                        sRet = extras.getString("Status");
                    }

                    // When both Message and MSG are present, MSG is read last and wins.
                    if (extras.containsKey("Message")) {
                        sMSG = extras.getString("Message");
                    }

                    if (extras.containsKey("MSG")) {
                        sMSG = extras.getString("MSG");
                    }
                }

                // Status "0" reloads the session and shows the message as a success; "1" shows it
                // as an error, and in both cases nothing is shown for an empty message. "XX"
                // passes an XX status back to this screen's caller and finishes, and any other
                // status does nothing.
                switch (sRet.trim()) {
                    case "0":
                        GLOBAL_SESSION.ini(curActivity, APPID);
                        if (!sMSG.isEmpty()) {
                            SuccessDialog(sMSG);
                        }
                        break;

                    case "1":
                        if (!sMSG.isEmpty()) {
                            ErrorDialog(sMSG);
                        }
                        break;

                    case "XX": {
                        Intent myInt = new Intent();
                        myInt.putExtra("Status", "XX");
                        myInt.putExtra("Message", "");
                        curActivity.setResult(RESULT_OK, myInt);
                        curActivity.finish();
                    }
                    default:
                }
            }
        }
    });

    /**
     * Handles results started with a request code. Code 1 follows the same Status rules as
     * launchActivity. Code 123 is the file chooser that PrintTask opens for A4. After any result,
     * the screen finishes with status "X" when Utils.is_registerd(APPID) is true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri uri = null;
        Bitmap bitmap;
        String sStatus = "";
        String sMSG = "";

        try {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("Text")) {
                        String sText = extras.getString("Text");
                    }

                    if (extras.containsKey("Format")) {
                        String sCode = extras.getString("Format");
                    }

                    if (extras.containsKey("Status")) {
                        sStatus = extras.getString("Status");
                    }

                    if (extras.containsKey("Message")) {
                        sMSG = extras.getString("Message");
                    }

                    if (extras.containsKey("MSG")) {
                        sMSG = extras.getString("MSG");
                    }

                    if (extras.containsKey("PATH")) {
                        String sPath = extras.getString("PATH");
                    }
                }

                // Status "0" still reloads the session; a non-empty message is then shown in a
                // dialog titled Error:[E-0004].
                switch (sStatus.trim()) {
                    case "0":
                        GLOBAL_SESSION.ini(curActivity, APPID);
                        if (!sMSG.isEmpty()) {
                            msgDialog = Utils.MessageDialog(this, "Error:[E-0004]", sMSG, 1);
                            msgDialog.show();
                        }
                        break;

                    case "1":
                        if (!sMSG.isEmpty()) {
                            msgDialog = Utils.MessageDialog(this, "Error", sMSG, 1);
                            msgDialog.show();
                        }
                        break;

                    case "XX": {
                        Intent myInt = new Intent();
                        myInt.putExtra("Status", "XX");
                        myInt.putExtra("Message", "");
                        curActivity.setResult(RESULT_OK, myInt);
                        curActivity.finish();
                    }
                    default:
                }
            }

            // The chosen file's Uri is turned into a path by Utils.getPath and printed together
            // with the genesis drawable decoded as a bitmap.
            if ((requestCode == 123) && (resultCode == RESULT_OK)) {
                uri = data.getData();
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.genesis);

                curActivity.myPrinter.Print_File(Utils.getPath(curActivity, uri),bitmap);
            }

            // This check runs for every request and result code, including cancelled ones, so a
            // registered APPID closes the screen after any returned activity.
            if (Utils.is_registerd(APPID)) {
                Intent myInt = new Intent();
                myInt.putExtra("Status", "X");
                myInt.putExtra("Message", "");
                curActivity.setResult(RESULT_OK, myInt);
                curActivity.finish();
            }
        } catch (Throwable e) {
            Utils.MessageDialog(this, "Error:[E-0006]", e.getMessage(), 1).show();
        }
    }

    /**
     * Runs the printer test for the chosen type off the UI thread and then saves the printer
     * settings on the UI thread when the test succeeded. The constructor arguments, and the
     * btResult and cpclResult fields written in the background, are read later in onPostExecute.
     */
    private class PrintTask extends AsyncTask<String, String, HashMap<String, String>> {
        private String pPort = "";
        private String pHost = "";
        private String pPrinter = "";
        private String pPaperSize = "";
        private String pPaperType = "";
        /**
         * Captured from curActivity when the task is constructed; the printing calls and dialogs
         * go through this activity's myPrinter and resources.
         */
        private final MyAppActivity context = curActivity;
        private final BluetoothDevice btPrinter;
        private final UsbDevice usbPrinter;
        /**
         * The logo bitmap is decoded when the task is constructed, on the calling thread, and is
         * used by the NET and WEB test prints.
         */
        private Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.genesis);
        private SparseArray<String> cpclResult;
        private HashMap<String, String> btResult;

        public PrintTask(String pPort, String pHost, UsbDevice usbPrinter, BluetoothDevice btPrinter, String pPrinter,String pPaperSize, String pPaperType) {
            this.pPort = pPort;
            this.pHost = pHost;
            this.btPrinter = btPrinter;
            this.usbPrinter = usbPrinter;
            this.pPrinter = pPrinter;
            this.pPaperSize = pPaperSize;
            this.pPaperType = pPaperType;
        }

        @Override
        protected HashMap<String, String> doInBackground(String... arg0) {
            HashMap<String, String> retMsg = new HashMap<>();
            try {
                switch (pPrinter) {
                    case "NET":
                        publishProgress("Printing Test Page...");
                        retMsg = context.myPrinter.testPrint_RAW(pHost, pPort, bmp);
                        break;

                    case "SUNMI":
                        publishProgress("Printing Sunmi Printer Test...");
                        retMsg = context.myPrinter.TestPrint();
                        break;

                    case "HK716":
                        publishProgress("Printing HK716 Printer Test...");
                        retMsg = context.myPrinter.TestPrint_HK716();
                        break;

                    case "USB":
                        publishProgress("Printing Usb Printer Test...");
                        retMsg = context.myPrinter.TestPrint();
                        break;

                    case "BT":
                        publishProgress("Printing Bluetooth Printer Test...");
                        // btPrinter is not null here, because PrinterSave refuses a BT type when
                        // no Bluetooth device is selected.
                        btResult = context.myPrinter.BTPrintTest(btPrinter.getAddress());
                        retMsg.put("CODE", "0");
                        retMsg.put("MSG", "Done!!");
                        break;

                    case "WEB":
                        publishProgress("Printing A4 Web Test...");
                        retMsg = context.myPrinter.testPrint_Web(bmp);
                        break;

                    // A4 only opens a file chooser with request code 123 and reports success at
                    // once, so setting 20 is written before any file is chosen; the printing
                    // happens in onActivityResult.
                    case "A4":
                        Intent intent = new Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT);
                        context.startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);
                        retMsg.put("CODE", "0");
                        retMsg.put("MSG", "Done!!");
                        break;

                    case "CPCL_BT":
                        publishProgress("Printing CPCL Bluetooth Printer Test...");
                        cpclResult = context.myPrinter.CPCL_BTPrintTest(btPrinter.getAddress(), pPaperSize, pPaperType);
                        retMsg.put("CODE", "0");
                        retMsg.put("MSG", "Done!!");
                        break;

                    case "CPCL_USB":
                        publishProgress("Printing CPCL USB Printer Test...");
                        cpclResult = curActivity.myPrinter.CPCL_USBPrintTest(usbPrinter, pPaperSize, pPaperType);
                        retMsg.put("CODE", "0");
                        retMsg.put("MSG", "Done!!");
                        break;

                    case "CPCL_WIFI":
                        publishProgress("Printing CPCL WIFI Printer Test...");
                        cpclResult = curActivity.myPrinter.CPCL_WifiPrintTest(pHost, pPaperSize, pPaperType);
                        retMsg.put("CODE", "0");
                        retMsg.put("MSG", "Done!!");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                retMsg.put("CODE", "1");
                retMsg.put("MSG", e.getMessage());
            }

            return retMsg;
        }

        @Override
        protected void onPostExecute(HashMap<String, String> param) {
            try {
                StatusView(false, "...");
                // An empty map comes from a printer type that matched no case in doInBackground,
                // and is shown as "Syntax Error".
                if (!param.isEmpty()) {
                    String sCode = Utils.Map_String(param, "CODE");
                    String sMSG = Utils.Map_String(param, "MSG");
                    String iCode;
                    String iMsg;

                    switch (sCode) {
                        case "0":
                            switch (pPrinter) {
                                case "NET":
                                    // NET stores the port as setting 22, the host as 21 and the
                                    // type as 20. Setting 20 is written in every success branch,
                                    // and the session reload follows it.
                                    GLOBAL_SESSION.myDB.updateSetting(22, pPort);
                                    GLOBAL_SESSION.myDB.updateSetting(21, pHost);
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                    GLOBAL_SESSION.ini(context, APPID);
                                    msgDialog = Utils.MessageDialog(context, "Success", "Settings are saved!!", 2);
                                    msgDialog.show();
                                    break;

                                case "CPCL_BT":
                                    // The CPCL result is read by position: index 0 holds the code
                                    // and index 1 the message. Only code "0" saves the address and
                                    // type; any other code shows the message.
                                    iCode = Utils.Number_Map_String(cpclResult, 0);
                                    iMsg = Utils.Number_Map_String(cpclResult, 1);
                                    if (iCode.equalsIgnoreCase("0")) {
                                        GLOBAL_SESSION.myDB.updateSetting(33, btPrinter.getAddress());
                                        GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                        GLOBAL_SESSION.ini(curActivity, APPID);
                                        msgDialog = Utils.MessageDialog(curActivity, "Success", "Settings are saved!!", 2);
                                    } else {
                                        msgDialog = Utils.MessageDialog(context, "Error", iMsg, 1, R.drawable.oops);
                                    }
                                    msgDialog.show();
                                    break;

                                case "CPCL_USB":
                                    iCode = Utils.Number_Map_String(cpclResult, 0);
                                    iMsg = Utils.Number_Map_String(cpclResult, 1);
                                    if (iCode.equalsIgnoreCase("0")) {
                                        // The USB device is stored as its product id (setting 30)
                                        // and vendor id (setting 31) in decimal text; reset uses
                                        // the same pair to find the device again.
                                        GLOBAL_SESSION.myDB.updateSetting(30, String.valueOf(usbPrinter.getProductId()));
                                        GLOBAL_SESSION.myDB.updateSetting(31, String.valueOf(usbPrinter.getVendorId()));
                                        GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                        GLOBAL_SESSION.ini(curActivity, APPID);
                                        msgDialog = Utils.MessageDialog(curActivity, "Success", "Settings are saved!!", 2);
                                    } else {
                                        msgDialog = Utils.MessageDialog(context, "Error", iMsg, 1, R.drawable.oops);
                                    }
                                    msgDialog.show();
                                    break;

                                case "CPCL_WIFI":
                                    iCode = Utils.Number_Map_String(cpclResult, 0);
                                    iMsg = Utils.Number_Map_String(cpclResult, 1);
                                    if (iCode.equalsIgnoreCase("0")) {
                                        // The CPCL Wi-Fi host is stored as setting 32, separately
                                        // from the NET host in setting 21, so each type keeps its
                                        // own address.
                                        GLOBAL_SESSION.myDB.updateSetting(32, pHost);
                                        GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                        GLOBAL_SESSION.ini(curActivity, APPID);
                                        msgDialog = Utils.MessageDialog(curActivity, "Success", "Settings are saved!!", 2);
                                    } else {
                                        msgDialog = Utils.MessageDialog(context, "Error", iMsg, 1, R.drawable.oops);
                                    }
                                    msgDialog.show();
                                    break;

                                case "BT":
                                    // The Bluetooth result comes from btResult, not from param,
                                    // whose CODE was always "0" for this type. The address is
                                    // saved as setting 23 only when btResult's CODE is "0".
                                    iCode = Utils.Map_String(btResult, "CODE");
                                    iMsg = Utils.Map_String(btResult, "MSG");
                                    if (iCode.equalsIgnoreCase("0")) {
                                        GLOBAL_SESSION.myDB.updateSetting(23, btPrinter.getAddress());
                                        GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                        GLOBAL_SESSION.ini(context, APPID);
                                        msgDialog = Utils.MessageDialog(context, "Success", "Settings are saved!!", 2);
                                    } else {
                                        msgDialog = Utils.MessageDialog(context, "Error", iMsg, 1, R.drawable.oops);
                                    }
                                    msgDialog.show();
                                    break;

                                case "USB":
                                    // Plain USB stores its ids as settings 24 and 25, not the CPCL
                                    // pair 30 and 31.
                                    GLOBAL_SESSION.myDB.updateSetting(24, String.valueOf(usbPrinter.getProductId()));
                                    GLOBAL_SESSION.myDB.updateSetting(25, String.valueOf(usbPrinter.getVendorId()));
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);
                                    GLOBAL_SESSION.ini(context, APPID);
                                    msgDialog = Utils.MessageDialog(context, "Success", "Settings are saved!!", 2);
                                    msgDialog.show();
                                    break;

                                // These types need only the type code, setting 20, because they
                                // carry no address or device ids.
                                case "SUNMI":
                                case "HK716":
                                case "WEB":
                                case "A4":
                                    GLOBAL_SESSION.myDB.updateSetting(20, pPrinter);

                                    GLOBAL_SESSION.ini(curActivity, APPID);
                                    msgDialog = Utils.MessageDialog(curActivity, "Success", "Settings are saved!!", 2);
                                    msgDialog.show();
                                    break;
                            }
                            break;

                        default:
                            // CODE "X" calls ResetSunmiService and shows no dialog. For example,
                            // {CODE "2", MSG "..."} shows the message in a dialog titled Print.
                            if (Utils.Map_String(param, "CODE").equalsIgnoreCase("X")) {
                                curActivity.ResetSunmiService();
                            } else if (sCode.equalsIgnoreCase("2")) {
                                msgDialog = Utils.MessageDialog(context, "Print", sMSG, 1, R.drawable.oops);
                                msgDialog.show();
                            } else {
                                msgDialog = Utils.MessageDialog(context, "Error", sMSG, 1, R.drawable.oops);
                                msgDialog.show();
                            }
                            break;
                    }
                } else {
                    msgDialog = Utils.MessageDialog(context, "Error", "Syntax Error", 1, R.drawable.oops);
                    msgDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                msgDialog = Utils.MessageDialog(context, "Error", e.getMessage(), 1, R.drawable.oops);
                msgDialog.show();
            }
        }

        @Override
        protected void onCancelled() {
            StatusView(false, "");
            Toast.makeText(context, "Process, Cancelled!!", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onProgressUpdate(String... arg0) {
        }
    }
}
