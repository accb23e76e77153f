/*
 * Collects setup values (client id, CO, branch, an optional debtor account and a server choice),
 * validates them, and registers them with the server before saving an AppProfile locally. The
 * values can be typed in, prefilled from a PROFILE extra, or filled from the result of the
 * scanner, manual-profile or admin-settings activity, which all report back through launchActivity
 * and then call Setup. Setup checks the fields, shows the shared loader dialog and runs
 * server_register, which calls ValidateClient on an IO thread and handles the answer on the main
 * thread. onCreate has to run INI before loadMain_Controls, because the field prefill and debtor
 * visibility depend on it, and loadStatus_Controls before any Setup, because StatusView uses the
 * loader dialog. The activity ends through Out with Status "x", or after a successful registration
 * with Status "XX".
 */
package com.solrinix.genesis_core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.CameraScanner;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.Objects;

import org.json.JSONObject;

public class SetupActivity extends AppCompatActivity {

    /**
     * Both start empty, so they stay non-null when the intent lacks these extras. INI fills them,
     * and they are forwarded to every launched activity and to ValidateClient.
     */
    private String MODULE = "", APPID = "";
    /**
     * StatusDialog is built once in loadStatus_Controls and reused by every StatusView call.
     * msgDialog holds only the most recently shown message dialog.
     */
    private BoldDialog msgDialog, StatusDialog;
    /**
     * Assigned first thing in onCreate, because dialogs, intents and the result callbacks all use
     * it as their context.
     */
    private Activity curActivity;
    private TextInputEditText edtCO, edtBranch, edtClient, edtDebtorAccount;
    private Spinner spSvr;
    /**
     * Optional profile passed in by the caller. When it is non-null, loadMain_Controls prefills
     * the fields from it and shows the server selector, and the manual-profile activity receives
     * it as well.
     */
    private AppProfile PROFILE;
    /**
     * Set by DebtorCheck. When true, the debtor account row is shown and Setup refuses an empty
     * debtor account.
     */
    private boolean askforDebtor = false;
    private TextView MessageView;
    /**
     * Subscription of the most recent server_register call, kept so onDestroy can dispose it.
     */
    private Disposable registerTask;

    /**
     * Ends the screen with RESULT_OK and Status "x". This differs from the "XX" status sent after
     * a successful registration or passed up from a child activity.
     */
    void Out() {
        // Prepare data intent
        Intent data = new Intent();
        data.putExtra("Status", "x");
        // Activity finished ok, return the data
        curActivity.setResult(RESULT_OK, data);
        curActivity.finish();
    }

    /**
     * The comparison ignores case, so an APPID of "genonlineorders" also turns the debtor field
     * on. INI calls this after reading APPID, since before that APPID is still empty.
     */
    void DebtorCheck() {
        askforDebtor = ("GENONLINEORDERS".equalsIgnoreCase(APPID));
    }

    /**
     * Builds the loader dialog once and keeps its message view for StatusView. The close button
     * only hides the dialog and leaves registerTask running, so a server answer that arrives later
     * still goes through onNext.
     */
    void loadStatus_Controls() {
        StatusDialog = new BoldDialog(curActivity, Gravity.CENTER);
        StatusDialog.setContentView(R.layout.dialog_loader);

        MessageView = (TextView) StatusDialog.findViewById(R.id.StatusMessage);

        ImageButton btnClose = (ImageButton) StatusDialog.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(v -> {
            StatusView(false,"");
        });

    }

    @SuppressLint("SetTextI18n")
    void FatalError(String code, String message) {
        BoldDialog MSG = new BoldDialog(curActivity, Gravity.CENTER);
        MSG.setContentView(R.layout.dialog_button1);

        TextView title = (TextView) MSG.findViewById(R.id.title);
        TextView msg = (TextView) MSG.findViewById(R.id.message);
        ImageButton btnClose = (ImageButton) MSG.findViewById(R.id.btnClose);
        Button btnOk = (Button) MSG.findViewById(R.id.btnYes);

        btnClose.setOnClickListener(v -> MSG.dismiss());

        btnOk.setText("[Reconnect]");
        btnOk.setOnClickListener(v -> {
            Setup();
            MSG.dismiss();
        });

        msg.setText(Html.fromHtml("CODE: <b>" + code + "</b>" +
                "<br>MESSAGE: <b>" + message + "</b>"));
        title.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        MSG.show();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    protected void BlockDialog(String message, String AppType, boolean Signout) {
        BoldDialog MSG = new BoldDialog(SetupActivity.this, Gravity.CENTER);
        MSG.setContentView(R.layout.dialog_img_button);
        LinearLayout area = MSG.findViewById(R.id.dback);
        area.setBackground(getResources().getDrawable(R.drawable.dailog_error));

        TextView title = (TextView) MSG.findViewById(R.id.title);
        ImageView logo = MSG.findViewById(R.id.logo);
        TextView msg = (TextView) MSG.findViewById(R.id.message);
        ImageButton btnClose = (ImageButton) MSG.findViewById(R.id.btnClose);
        Button btnOk = (Button) MSG.findViewById(R.id.btnYes);
        Button btnNo = (Button) MSG.findViewById(R.id.btnNo);

        btnNo.setVisibility(View.GONE);
        logo.setImageDrawable(getResources().getDrawable(R.drawable.icons8_no_mobile_phones_96px));

        btnClose.setOnClickListener(v -> MSG.dismiss());

        btnOk.setText("[Ok]");
        btnOk.setOnClickListener(v -> MSG.dismiss());

        msg.setText(Html.fromHtml(message));
        title.setText(Html.fromHtml(getResources().getString(R.string.app_name)));

        MSG.setOnDismissListener(dialog -> {
            if (Signout) {
                GLOBAL_SESSION.SignOut(AppType);
                GLOBAL_SESSION.myDB.clearSettings();
            }
            MSG.dismiss();
        });

        MSG.show();
    }

    @SuppressLint("SetTextI18n")
    void INI() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("MODULE")) {
                MODULE = extras.getString("MODULE");
            }
            if (extras.containsKey("APPID")) {
                APPID = extras.getString("APPID");
            }
            if (extras.containsKey("PROFILE")) {
                PROFILE = (AppProfile) extras.get("PROFILE");
            }
        }
        // Initialise the session when no settings are loaded yet
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, APPID);
        }

        DebtorCheck();
    }

    @SuppressLint("SetTextI18n")
    void loadHeader_Controls() {
        ImageButton btnPower;

        btnPower = (ImageButton) findViewById(R.id.btnPower);

        /* ---> Set Header Name
         * */
        TextView header = findViewById(R.id.txtHeader);
        header.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));

        /* ---->  btnPower click
         * <LI>Exit Application
         * */
        btnPower.setOnClickListener(v -> {
            Out();
        });
    }

    /**
     * Sets the message even when hiding, so passing "" on hide clears the old text before the next
     * show.
     */
    private void StatusView(boolean view, String message){
        MessageView.setText(Html.fromHtml(message));
        if(view){
            StatusDialog.show();
        }else StatusDialog.dismiss();
    }

    /**
     * Binds the form views and must run after INI, because askforDebtor and PROFILE decide what is
     * shown and prefilled. The listeners attached here are the entry points to Setup and to the
     * three child activities.
     */
    void loadMain_Controls() {

        View vwServer;
        Button btnOk;
        ImageView imgManual;
        FloatingActionButton btnQRCode, btnManual;
        View vwDebtorAccount;

        vwServer = findViewById(R.id.vwServer);
        btnOk = findViewById(R.id.btnOk);

        imgManual = findViewById(R.id.imgManual);
        btnQRCode = findViewById(R.id.btnScanQR);
        btnManual = findViewById(R.id.btnManual);

        edtClient = findViewById(R.id.edtClient);
        edtCO = findViewById(R.id.edtCO);
        edtBranch = findViewById(R.id.edtBranch);
        spSvr = findViewById(R.id.spSvr);

        vwDebtorAccount = findViewById(R.id.vwDebtorAccount);
        edtDebtorAccount = findViewById(R.id.edtDebtorAccount);

        if (askforDebtor) {
            vwDebtorAccount.setVisibility(View.VISIBLE);
        } else vwDebtorAccount.setVisibility(View.GONE);

        if (PROFILE != null) {
            vwServer.setVisibility(View.VISIBLE);
            edtClient.setText(PROFILE.ClientID);
            edtCO.setText(PROFILE.CO);
            edtBranch.setText(PROFILE.BRANCH);
            edtDebtorAccount.setText(PROFILE.Account);
            // The comparison is exact and case-sensitive, so only "CLOUD" selects spinner item 1.
            // Any other value, including "cloud" or null, selects item 0.
            if ("CLOUD".equals(PROFILE.ServerType)) {
                spSvr.setSelection(1);
            } else spSvr.setSelection(0);

        } else vwServer.setVisibility(View.GONE);

        // A single Animation instance with the custom interpolator is shared by all three buttons,
        // so they bounce together.
        Animation bouncing = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        bouncing.setInterpolator(interpolator);

        btnOk.startAnimation(bouncing);
        btnQRCode.startAnimation(bouncing);
        btnManual.startAnimation(bouncing);

        btnOk.setOnClickListener(v -> {
            Setup();
        });

        // Enter on key-down submits the form and is consumed. Every other key, and the key-up of
        // Enter, returns false and gets normal handling.
        edtBranch.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        Setup();
                        return true;
                }
            }
            return false;
        });

        // Opens the manual profile screen with the current MODULE, APPID and PROFILE, where
        // PROFILE may be null. The imgManual listener below launches the same intent.
        btnManual.setOnClickListener(view -> {
            Intent intent = new Intent(curActivity, ManualProfileActivity.class);
            intent.putExtra("MODULE", MODULE);
            intent.putExtra("APPID", APPID);
            intent.putExtra("PROFILE", PROFILE);
            launchActivity.launch(intent);
        });

        imgManual.setOnClickListener(view -> {
            Intent intent = new Intent(curActivity, ManualProfileActivity.class);
            intent.putExtra("MODULE", MODULE);
            intent.putExtra("APPID", APPID);
            intent.putExtra("PROFILE", PROFILE);
            launchActivity.launch(intent);
        });

        // The scanner gets MODULE and APPID but no PROFILE. Its result comes back through
        // launchActivity.
        btnQRCode.setOnClickListener(view -> {
            Intent intent = new Intent(curActivity, CameraScanner.class);
            intent.putExtra("MODULE", MODULE);
            intent.putExtra("APPID", APPID);
            launchActivity.launch(intent);
        });

    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The scanner, manual-profile and admin-settings
     * activities all report through this one callback, and it reads their results the same way
     * whichever one was launched.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null) {
                            String user = "";
                            String pass = "";
                            String msg = "";
                            // "Text" carries a setup payload and "Status" a result code. "Message"
                            // and "MSG" both feed msg, and "MSG" wins when both are present
                            // because it is read later.
                            Bundle bun = data.getExtras();

                            if (bun != null) {
                                if (bun.containsKey("Text")) {
                                    user = bun.getString("Text");
                                }//Have User
                                if (bun.containsKey("Status")) {
                                    pass = bun.getString("Status");
                                }
                                if (bun.containsKey("Message")) {
                                    msg = bun.getString("Message");
                                }
                                if (bun.containsKey("MSG")) {
                                    msg = bun.getString("MSG");
                                }
                            }//Have Bundle Data
                            // A non-empty payload is read either as JSON or, if it is not valid
                            // JSON, as comma-separated key:value pairs. Both forms fill the fields
                            // and start Setup at once.
                            if (!user.isEmpty()) {
                                if (Utils.isJSONValid(user)) {
                                    try {
                                        JSONObject mSetup = new JSONObject(user);
                                        String svr = Utils.JSON_String(mSetup, "SERVER");
                                        String co = Utils.JSON_String(mSetup, "CO");
                                        String branch = Utils.JSON_String(mSetup, "BRANCH");
                                        String client = Utils.JSON_String(mSetup, "ID");
                                        String account = Utils.JSON_String(mSetup, "ACCOUNT");
                                        String appid = Utils.JSON_String(mSetup, "APPID");

                                        // The APPID check ignores case and only runs when the
                                        // payload carries an APPID. For example, with APPID
                                        // "GENONLINEORDERS", a payload APPID of "genonlineorders"
                                        // or "" is accepted, while "OTHER" is rejected with a QR
                                        // SETUP error.
                                        if (!appid.equalsIgnoreCase(APPID) && !appid.isEmpty()) {
                                            FatalError("QR SETUP", "Sorry, Code Is Not For The App.");
                                        } else {
                                            edtClient.setText(client);
                                            edtCO.setText(co);
                                            edtBranch.setText(branch);
                                            edtDebtorAccount.setText(account);
                                            if ("CLOUD".equals(svr)) {
                                                spSvr.setSelection(1);
                                            } else spSvr.setSelection(0);

                                            // The scanned values go straight to validation and
                                            // connection without the user pressing Ok. Setup can
                                            // still stop on an empty field.
                                            Setup();
                                        }//QR Code Is For The App

                                    } catch (Exception ex) {
                                        FatalError("QR SETUP", ex.getMessage());
                                    }
                                }//QR SETUP
                                else {
                                    // For example, "SERVER:CLOUD,ID:123,BRANCH:02" gives svr
                                    // "CLOUD", clientid "123" and branch "02", and leaves co and
                                    // account empty. Key names ignore case but are not trimmed, so
                                    // " ID:5" does not match. A value is cut at its first colon,
                                    // so "SERVER:a:b" gives "a".
                                    String clientid = "", co = "", branch = "", svr = "", account = "";
                                    String[] resp = user.split(",");
                                    for (String vals : resp) {
                                        String[] parts = vals.split(":");
                                        if (parts.length > 1) {
                                            if (parts[0].equalsIgnoreCase("SERVER")) {
                                                svr = parts[1].trim();
                                            } else if (parts[0].equalsIgnoreCase("ID")) {
                                                clientid = parts[1].trim();
                                            } else if (parts[0].equalsIgnoreCase("CO")) {
                                                co = parts[1].trim();
                                            } else if (parts[0].equalsIgnoreCase("BRANCH")) {
                                                branch = parts[1].trim();
                                            } else if (parts[0].equalsIgnoreCase("ACCOUNT")) {
                                                account = parts[1].trim();
                                            }
                                        }
                                    }

                                    edtClient.setText(clientid);
                                    edtCO.setText(co);
                                    edtBranch.setText(branch);
                                    edtDebtorAccount.setText(account);
                                    if ("CLOUD".equals(svr)) {
                                        spSvr.setSelection(1);
                                    } else spSvr.setSelection(0);

                                    Setup();
                                }

                            } else {//No Data To Process.
                                // With no payload, the trimmed Status decides what happens. "0"
                                // and "1" show msg in an error dialog, but only if msg is
                                // non-empty. "XX" passes "XX" up to this activity's caller and
                                // finishes. Any other value, including "", does nothing.
                                switch (pass.trim()) {
                                    case "0":
                                        if (!msg.isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0004]", msg, 0);
                                            msgDialog.show();
                                        }
                                        break;
                                    case "XX": {
                                        // Prepare data intent
                                        data = new Intent();
                                        data.putExtra("Status", "XX");
                                        data.putExtra("Message", "");
                                        // Activity finished ok, return the data
                                        curActivity.setResult(RESULT_OK, data);
                                        curActivity.finish();
                                    }//Out
                                    break;
                                    case "1": {
                                        if (!msg.isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Error", msg, 1);
                                            msgDialog.show();
                                        }
                                    }
                                    break;
                                }//Results
                            }//No Data To Process.
                        }//Have Data
                    }//Response OK
                }//onActivityResult
            });

    /**
     * Checks the fields in a fixed order: client, CO, branch, then the debtor account only when
     * askforDebtor is set, then the server. The first empty one gets the error and the focus, and
     * the rest are not checked. For example, if client and branch are both empty, only the client
     * field is flagged. The server value is the spinner text after Utils.StripCode. Any exception,
     * such as a null selected item, is shown as E-0006 instead of being thrown.
     */
    void Setup() {
        try {
            String Client = Objects.requireNonNull(edtClient.getText()).toString().trim();
            String CO = Objects.requireNonNull(edtCO.getText()).toString().trim();
            String Branch = Objects.requireNonNull(edtBranch.getText()).toString().trim();
            String Debtor = Objects.requireNonNull(edtDebtorAccount.getText()).toString().trim();
            String SVR = Utils.StripCode(spSvr.getSelectedItem().toString()).trim();

            if (Client.isEmpty()) {
                edtClient.setError("Please enter Client id!!");
                edtClient.requestFocus();
            } else if (CO.isEmpty()) {
                edtCO.setError("Please enter Company code!!");
                edtCO.requestFocus();
            } else if (Branch.isEmpty()) {
                edtBranch.setError("Please enter Branch code!!");
                edtBranch.requestFocus();
            } else if (askforDebtor && Debtor.isEmpty()) {
                edtDebtorAccount.setError("Please enter Debtor Account!!");
                edtDebtorAccount.requestFocus();
            } else if (SVR.isEmpty()) {
                msgDialog = Utils.MessageDialog(curActivity, "Primary Server", "Please Select Primary Server", 1);
                msgDialog.show();
                spSvr.requestFocus();
            } else {
                // The loader is shown before the background call starts, and onNext hides it
                // again.
                StatusView(true,"<b>Connecting...</b>");
                server_register(Client, CO, Branch, SVR, Debtor);
            }
        } catch (Exception e) {
            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0006]", e.getMessage(), 1);
            msgDialog.show();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The order matters: curActivity is set before anything uses it, INI before the controls
        // that read its results, and the loader dialog before anything that can call StatusView. A
        // failure in any step shows an E-0006 dialog and stops the steps after it.
        try {
            curActivity = this;
            INI();
            loadStatus_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0006]", ex.getMessage(), 1);
            msgDialog.show();
        }
    }// onCreate

    @Override
    public void onBackPressed() {
        // Back exits setup the same way as the power button
        Out();
    }

    @Override
    protected void onDestroy() {
        if (registerTask != null) {
            registerTask.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                // Volume keys open the PIN prompt for the admin settings
                if (action == KeyEvent.ACTION_UP) {
                    BoldDialog MSG = new BoldDialog(this, Gravity.CENTER);
                    MSG.setContentView(R.layout.dialog_input);

                    TextView title = (TextView) MSG.findViewById(R.id.title);
                    TextView msg = (TextView) MSG.findViewById(R.id.message);
                    ImageButton btnClose = (ImageButton) MSG.findViewById(R.id.btnClose);
                    TextInputEditText edtPIN = (TextInputEditText) MSG.findViewById(R.id.txtInput);
                    Button btnOk = (Button) MSG.findViewById(R.id.button);

                    btnClose.setOnClickListener(v -> MSG.dismiss());

                    // A masked text field for the admin PIN.
                    edtPIN.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtPIN.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPIN.requestFocus();

                    // The PIN must equal the current date formatted with Utils.PinFormat, compared
                    // without regard to case, so the expected value depends on the time of the
                    // check. On a match the field is cleared, the dialog closes, and
                    // AdminSettingActivity is started through launchActivity, so its result is
                    // handled by the shared callback. A wrong or empty PIN clears the field and
                    // shows an error.
                    btnOk.setOnClickListener(v -> {
                        try {
                            edtPIN.setError(null);

                            String pin = Objects.requireNonNull(edtPIN.getText()).toString();

                            if (!pin.isEmpty()) {
                                if ((Utils.PinFormat.format(new Date())).equalsIgnoreCase(pin)) {
                                    edtPIN.setText("");
                                    MSG.dismiss();
                                    // <editor-fold defaultstate="collapsed" desc="Settings">
                                    Intent intent = new Intent(curActivity, AdminSettingActivity.class);
                                    intent.putExtra("MODULE", MODULE);
                                    intent.putExtra("APPID", APPID);
                                    launchActivity.launch(intent);
                                    // </editor-fold>
                                } else {
                                    edtPIN.setText("");
                                    edtPIN.setError("Invalid PIN!");
                                    edtPIN.requestFocus();
                                }
                            } else {
                                edtPIN.setText("");
                                edtPIN.setError("Please Enter PIN!");
                                edtPIN.requestFocus();
                            }

                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    });

                    // Enter on key-down runs the same PIN check as the Ok button and is consumed.
                    // Other keys and key-up return false.
                    edtPIN.setOnKeyListener((v, keyCode1, event1) -> {
                        if (event1.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode1) {
                                case KeyEvent.KEYCODE_ENTER:
                                    try {
                                        edtPIN.setError(null);

                                        String pin = Objects.requireNonNull(edtPIN.getText()).toString();

                                        if (!pin.isEmpty()) {
                                            if ((Utils.PinFormat.format(new Date())).equalsIgnoreCase(pin)) {
                                                MSG.dismiss();
                                                edtPIN.setText("");
                                                // <editor-fold defaultstate="collapsed" desc="Settings">
                                                Intent intent = new Intent(curActivity, AdminSettingActivity.class);
                                                intent.putExtra("MODULE", MODULE);
                                                intent.putExtra("APPID", APPID);
                                                launchActivity.launch(intent);
                                                // </editor-fold>
                                            } else {
                                                edtPIN.setText("");
                                                edtPIN.setError("Invalid PIN!");
                                                edtPIN.requestFocus();
                                            }
                                        } else {
                                            edtPIN.setText("");
                                            edtPIN.setError("Please Enter PIN!");
                                            edtPIN.requestFocus();
                                        }

                                    } catch (Exception e) {
                                        e.getStackTrace();
                                    }

                                    return true;

                            }
                        }
                        return false;
                    });

                    msg.setText(Html.fromHtml("Please Enter <b>PIN</b>"));
                    title.setText(Html.fromHtml(getResources().getString(R.string.app_name)));

                    MSG.show();
                }//Action UP

                // The volume key is consumed here for both key-down and key-up.
                return true;
            }
        }//KeyEvent
        return super.dispatchKeyEvent(event);
    }//dispatchKeyEvent

    void loadFooter_Controls() {
    }

    @SuppressLint("CheckResult")
    private void server_register(String client_code, String co_code, String branch_code, String svr, String dtoacc) {

        Observable
                .fromCallable(() -> {
                    SparseArray<String> response = new SparseArray<>();
                    try {
                        response = GLOBAL_SESSION.connection.ValidateClient(APPID, MODULE,
                                client_code, "", Utils.getMyVersion(curActivity),
                                co_code, branch_code, svr, dtoacc);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        response.put(0, "E-0006");
                        response.put(1, ex.getMessage());
                        response.put(2, "");
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel this call. A later Setup replaces it with
                        // its own subscription.
                        registerTask = d;

                    }

                    @Override
                    public void onNext(SparseArray<String> response) {
                        // The loader is hidden first, so any dialog shown below is not covered by
                        // it.
                        StatusView(false,"");
                        try {
                            // The response uses fixed positions. 0 is the code, 1 the message, 2
                            // the company, 3 the server, 4 to 8 the primary host, port, database,
                            // user and password, and 9 to 13 the same for the secondary database.
                            // 14 is the app type, and 15 to 19 are the common database in the same
                            // order.
                            String code = Utils.Number_Map_String(response, 0);
                            String msg = Utils.Number_Map_String(response, 1);
                            String company = Utils.Number_Map_String(response, 2);
                            String server = Utils.Number_Map_String(response, 3);
                            String p_host = Utils.Number_Map_String(response, 4);
                            String p_port = Utils.Number_Map_String(response, 5);
                            String p_db = Utils.Number_Map_String(response, 6);
                            String p_user = Utils.Number_Map_String(response, 7);
                            String p_pwd = Utils.Number_Map_String(response, 8);
                            String s_host = Utils.Number_Map_String(response, 9);
                            String s_port = Utils.Number_Map_String(response, 10);
                            String s_db = Utils.Number_Map_String(response, 11);
                            String s_user = Utils.Number_Map_String(response, 12);
                            String s_pwd = Utils.Number_Map_String(response, 13);
                            String apptype = Utils.Number_Map_String(response, 14);
                            String a_host = Utils.Number_Map_String(response, 15);
                            String a_port = Utils.Number_Map_String(response, 16);
                            String a_db = Utils.Number_Map_String(response, 17);
                            String a_user = Utils.Number_Map_String(response, 18);
                            String a_pwd = Utils.Number_Map_String(response, 19);

                            // Codes are compared without regard to case. "0" saves the profile.
                            // "707" and "808" show a block dialog without sign-out, and "707.1"
                            // shows one with sign-out. Any other code goes to FatalError with that
                            // code, and an empty code to FatalError as EMPTY_CODE.
                            if (!code.isEmpty()) {
                                if (code.equalsIgnoreCase("0")) {

                                    // Builds the profile from the values entered here and the
                                    // connection details from the server. DTOUSER is fixed to
                                    // "SYS" and DTOMACID is taken from Utils.getMAC_Address.
                                    AppProfile profile = new AppProfile();
                                    profile.CO = co_code;
                                    profile.BRANCH = branch_code;
                                    profile.AppID = APPID;
                                    profile.ClientID = client_code;
                                    profile.AppType = apptype;
                                    profile.Account = dtoacc;
                                    profile.CompanyName = company;
                                    profile.LocalServer = server;
                                    profile.ServerType = svr;
                                    profile.Primary_DB_HOST = p_host;
                                    profile.Primary_DB_PORT = p_port;
                                    profile.Primary_DB_USER = p_user;
                                    profile.Primary_DB_PWD = p_pwd;
                                    profile.Primary_DB_NAME = p_db;
                                    profile.Secondary_DB_HOST = s_host;
                                    profile.Secondary_DB_PORT = s_port;
                                    profile.Secondary_DB_USER = s_user;
                                    profile.Secondary_DB_PWD = s_pwd;
                                    profile.Secondary_DB_NAME = s_db;
                                    profile.Common_DB_HOST = a_host;
                                    profile.Common_DB_PORT = a_port;
                                    profile.Common_DB_USER = a_user;
                                    profile.Common_DB_PWD = a_pwd;
                                    profile.Common_DB_NAME = a_db;
                                    profile.DTOUSER = "SYS";
                                    profile.DTOMACID = Utils.getMAC_Address(curActivity);

                                    // If saving the profile fails, a block dialog is shown and the
                                    // activity stays open. If it succeeds, settings 1 to 4 are
                                    // written only when at least one of the four session values is
                                    // empty, and then all four are overwritten. For example, if
                                    // only DEBTOR_ACCOUNT is empty, the client, CO and branch
                                    // settings are replaced too. If none is empty, they are left
                                    // as they were.
                                    if (GLOBAL_SESSION.myDB.updateAppProfile(profile)) {
                                        if (GLOBAL_SESSION.CUSTOMER_ID.isEmpty() ||
                                                GLOBAL_SESSION.ACCOUNT_COMPANY.isEmpty() ||
                                                GLOBAL_SESSION.ACCOUNT_BRANCH.isEmpty() ||
                                                GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {

                                            GLOBAL_SESSION.myDB.updateSetting(1, client_code);
                                            GLOBAL_SESSION.myDB.updateSetting(2, co_code);
                                            GLOBAL_SESSION.myDB.updateSetting(3, branch_code);
                                            GLOBAL_SESSION.myDB.updateSetting(4, dtoacc);
                                        }
                                        // The cache is cleared before the screen finishes with
                                        // Status "XX".
                                        Utils.deleteCache(curActivity);

                                        Intent data = new Intent();
                                        data.putExtra("Status", "XX");
                                        // Activity finished ok, return the data
                                        curActivity.setResult(RESULT_OK, data);
                                        curActivity.finish();
                                    } else BlockDialog("Failed To Save App Profile!!", APPID, false);

                                } else if (code.equalsIgnoreCase("707") ||
                                        code.equalsIgnoreCase("808")) {
                                    BlockDialog(msg, APPID, false);
                                } else if (code.equalsIgnoreCase("707.1")) {
                                    BlockDialog(msg, APPID, true);
                                } else FatalError(code, msg);

                            } else FatalError("EMPTY_CODE", msg);

                        } catch (Exception ex) {
                            FatalError("EXCEPTION", ex.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handles errors that the callable did not catch itself, showing them as a
                        // FatalError with code "EX".
                        FatalError("EX", e.getMessage());
                    }

                    // fromCallable emits one item and then completes, so all handling is done in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
