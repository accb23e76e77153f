/*
 * Lets the user enter or scan an app connection profile and save it: client, company, branch,
 * debtor account, server type, local server, company name, and host, port, user, password and name
 * for primary, secondary and common databases. onCreate runs INI to read the MODULE, APPID and
 * PROFILE extras, then binds the header and the form, prefilling it from an incoming PROFILE. JSON
 * reaches the form by two routes, the CameraScanner result through launchActivity and the scan
 * listener set in loadMain_Controls. Both check the JSON's APPID, fill every field and call Setup.
 * Setup validates the form, writes it into PROFILE, persists it through GLOBAL_SESSION.myDB and
 * finishes with Status "XX", while the power button and back key finish with Status "0".
 */
package com.solrinix.genesis_core;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.CameraScanner;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Inherits msgDialog, FatalError, ErrorDialog, loadStatus_Controls and setOnScanListner from
 * MyAppActivity, since none of them are declared here.
 */
public class ManualProfileActivity extends MyAppActivity {

    /**
     * Set to this at the start of onCreate, before INI runs, and then used as the Context for
     * dialogs, intents and session calls and as the target of setResult/finish.
     */
    private MyAppActivity curActivity;
    /**
     * Both are reset to empty in INI before the extras are read, so the APPID comparison in the
     * scan handlers gets an empty string rather than null when the intent carries no extras; both
     * are also forwarded to CameraScanner.
     */
    private String APPID,MODULE;
    /**
     * All of these are null until loadMain_Controls binds them, so the scan handlers and Setup
     * must not run before that method has completed.
     */
    private TextInputEditText edtClient,edtCO,edtBranch,edtDebtorAccount,edtLocalServer,edtCompanyName,
            edtPrimary_DB_HOST,edtPrimary_DB_PORT,edtPrimary_DB_USER,edtPrimary_DB_PWD,edtPrimary_DB_NAME,
            edtSecondary_DB_HOST,edtSecondary_DB_PORT,edtSecondary_DB_USER,edtSecondary_DB_PWD,edtSecondary_DB_NAME,
            edtCommon_DB_HOST,edtCommon_DB_PORT,edtCommon_DB_USER,edtCommon_DB_PWD,edtCommon_DB_NAME;
    /**
     * Either the AppProfile passed in the intent or, when none was passed, a new one created by
     * Setup; when present it prefills the form and Setup changes this same object in place before
     * saving it.
     */
    private AppProfile PROFILE;
    /**
     * Position 1 is selected when the server type is exactly "CLOUD" and position 0 otherwise;
     * Setup reads back the selected item's text through Utils.StripCode.
     */
    private Spinner spSvr;
    /**
     * Ends the activity with RESULT_OK and Status "0", which the caller can tell apart from the
     * "XX" status sent after a successful save; both the power button and the back key use it.
     */
    void Out() {
        Intent intent = new Intent();
        intent.putExtra("Status", "0");
        curActivity.setResult(RESULT_OK, intent);
        curActivity.finish();
    }

    //region Initiation
    void INI() {
        // Resetting before reading the extras means a launch without MODULE or APPID keys still
        // leaves both fields non-null.
        APPID = "";
        MODULE = "";
        //Retrieves information from intent extras
        Bundle extra = getIntent().getExtras();
        // getExtras() returns null when the launching intent carried no extras, so all three keys
        // are then skipped and PROFILE stays null, which later selects the new-profile path.
        if (extra != null) {
            if (extra.containsKey("MODULE"))
                MODULE = extra.getString("MODULE");
            if (extra.containsKey("APPID"))
                APPID = extra.getString("APPID");
            if (extra.containsKey("PROFILE")) {
                // The cast throws ClassCastException if the extra is not an AppProfile; onCreate's
                // catch then shows it as error E-0006.
                PROFILE = (AppProfile) extra.get("PROFILE");
            }
        }

        // Session setup runs only while SETTINGS is empty, so reopening this screen with settings
        // already loaded does not repeat it; APPID must already have been read above because it is
        // passed in.
        if (GLOBAL_SESSION.SETTINGS.size() == 0)
            GLOBAL_SESSION.ini(curActivity, APPID);
    }

    /**
     * Fills the title bar from the app_name resource and routes the power button to Out.
     */
    void loadHeader_Controls() {
        ImageButton btnPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        // Html.fromHtml lets the app_name string carry simple markup that is rendered instead of
        // shown literally.
        txtHeader.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnPower.setOnClickListener(view -> Out());
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as AndroidX
     * requires; it receives the result of the CameraScanner launched from the scan button.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Results other than RESULT_OK, such as a cancelled scan, are ignored and
                    // leave the form unchanged.
                    if (result.getResultCode() == RESULT_OK) {
                        String Text = "", Status = "", Message = "";
                        Intent intent = result.getData();
                        if (intent != null) {
                            Bundle _extra = intent.getExtras();
                            if (_extra != null) {
                                // Each of the four extras is optional, and every local defaults to
                                // an empty string so the isEmpty checks below never see null from
                                // a missing key.
                                if (_extra.containsKey("Text"))
                                    Text = _extra.getString("Text");
                                if (_extra.containsKey("Status"))
                                    Status = _extra.getString("Status");
                                if (_extra.containsKey("Message"))
                                    Message = _extra.getString("Message");
                                // Read after "Message", so when both keys are present the "MSG"
                                // value is the one shown.
                                if (_extra.containsKey("MSG"))
                                    Message = _extra.getString("MSG");
                            }
                            // A non-empty Text is treated as scanned content and parsed; otherwise
                            // the scanner's Status decides what to show or whether to finish.
                            if (!Text.isEmpty()) {
                                // Content that Utils.isJSONValid rejects ends in the "Not
                                // Supported" FatalError and fills nothing.
                                if (Utils.isJSONValid(Text)) {
                                    try {
                                        String SVR, CO, BRANCH, CLIENTID, DEBTOR, APP,LOCALSERVER,COMPANYNAME;
                                        String PHOST,PPORT,PUSER,PPWD,PDBNAME,
                                                SHOST,SPORT,SUSER,SPWD,SDBNAME,
                                                CHOST,CPORT,CUSER,CPWD,CDBNAME;
                                        // Every field is read by key through Utils.JSON_String,
                                        // and all keys are read before any field is changed, so a
                                        // parse failure leaves the form untouched.
                                        JSONObject jResponse = new JSONObject(Text);
                                        SVR = Utils.JSON_String(jResponse, "SERVER");
                                        CO = Utils.JSON_String(jResponse, "CO");
                                        BRANCH = Utils.JSON_String(jResponse, "BRANCH");
                                        CLIENTID = Utils.JSON_String(jResponse, "ID");
                                        DEBTOR = Utils.JSON_String(jResponse, "ACCOUNT");
                                        APP = Utils.JSON_String(jResponse, "APPID");
                                        LOCALSERVER = Utils.JSON_String(jResponse, "LOCALSERVER");
                                        COMPANYNAME = Utils.JSON_String(jResponse, "COMPANYNAME");
                                        PHOST = Utils.JSON_String(jResponse, "PRIMARY_DB_HOST");
                                        PPORT = Utils.JSON_String(jResponse, "PRIMARY_DB_PORT");
                                        PUSER = Utils.JSON_String(jResponse, "PRIMARY_DB_USER");
                                        PPWD = Utils.JSON_String(jResponse, "PRIMARY_DB_PWD");
                                        PDBNAME = Utils.JSON_String(jResponse, "PRIMARY_DB_NAME");
                                        SHOST = Utils.JSON_String(jResponse, "SECONDARY_DB_HOST");
                                        SPORT = Utils.JSON_String(jResponse, "SECONDARY_DB_PORT");
                                        SUSER = Utils.JSON_String(jResponse, "SECONDARY_DB_USER");
                                        SPWD = Utils.JSON_String(jResponse, "SECONDARY_DB_PWD");
                                        SDBNAME = Utils.JSON_String(jResponse, "SECONDARY_DB_NAME");
                                        CHOST = Utils.JSON_String(jResponse, "COMMON_DB_HOST");
                                        CPORT = Utils.JSON_String(jResponse, "COMMON_DB_PORT");
                                        CUSER = Utils.JSON_String(jResponse, "COMMON_DB_USER");
                                        CPWD = Utils.JSON_String(jResponse, "COMMON_DB_PWD");
                                        CDBNAME = Utils.JSON_String(jResponse, "COMMON_DB_NAME");
                                        // The code is accepted when its APPID equals this
                                        // activity's APPID ignoring case, or when the code has no
                                        // APPID. For example, with APPID "POS", a code carrying
                                        // "pos" or "" fills the form, while one carrying "HR"
                                        // shows "Sorry, Code Is Not For The App.".
                                        if (APP.equalsIgnoreCase(APPID) || APP.isEmpty()) {
                                            edtClient.setText(CLIENTID);
                                            edtCO.setText(CO);
                                            edtBranch.setText(BRANCH);
                                            edtDebtorAccount.setText(DEBTOR);
                                            edtLocalServer.setText(LOCALSERVER);
                                            edtCompanyName.setText(COMPANYNAME);
                                            edtPrimary_DB_HOST.setText(PHOST);
                                            edtPrimary_DB_PORT.setText(PPORT);
                                            edtPrimary_DB_USER.setText(PUSER);
                                            edtPrimary_DB_PWD.setText(PPWD);
                                            edtPrimary_DB_NAME.setText(PDBNAME);
                                            edtSecondary_DB_HOST.setText(SHOST);
                                            edtSecondary_DB_PORT.setText(SPORT);
                                            edtSecondary_DB_USER.setText(SUSER);
                                            edtSecondary_DB_PWD.setText(SPWD);
                                            edtSecondary_DB_NAME.setText(SDBNAME);
                                            edtCommon_DB_HOST.setText(CHOST);
                                            edtCommon_DB_PORT.setText(CPORT);
                                            edtCommon_DB_USER.setText(CUSER);
                                            edtCommon_DB_PWD.setText(CPWD);
                                            edtCommon_DB_NAME.setText(CDBNAME);
                                            // Only the exact string "CLOUD" selects position 1;
                                            // "cloud", an empty value or any other text selects
                                            // position 0.
                                            if ("CLOUD".equals(SVR))
                                                spSvr.setSelection(1);
                                            else spSvr.setSelection(0);
                                            // Saving follows a valid scan at once, without
                                            // pressing OK; if a required field is empty, Setup
                                            // marks it and returns, leaving the scanned values in
                                            // the form.
                                            Setup();
                                        } else FatalError("QR SETUP", "Sorry, Code Is Not For The App.");
                                    } catch (Exception e) {
                                        // Any exception from parsing or filling the form is shown
                                        // as a QR SETUP error using the exception's message.
                                        FatalError("QR SETUP", e.getMessage());
                                    }
                                } else FatalError("QR SETUP", "Not Supported");
                            } else {
                                // The status is trimmed before matching, so " 1 " behaves like
                                // "1"; any value other than "0", "1" or "XX" does nothing.
                                switch (Status.trim()) {
                                    case "0":
                                        if (!Message.isEmpty()) {
                                            // Status "0" and status "1" differ only in the dialog
                                            // title, and neither shows a dialog when the message
                                            // is empty.
                                            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0004]", Message, 1);
                                            msgDialog.show();
                                        }
                                        break;
                                    case "1":
                                        if (!Message.isEmpty()) {
                                            msgDialog = Utils.MessageDialog(curActivity, "Error", Message, 1);
                                            msgDialog.show();
                                        }
                                        break;
                                    case "XX":
                                        {
                                            // Passing "XX" on with an empty Message closes this
                                            // screen with the same status that a successful Setup
                                            // returns, so the caller handles both alike.
                                            Intent _intent = new Intent();
                                        _intent.putExtra("Status", "XX");
                                        _intent.putExtra("Message", "");
                                        curActivity.setResult(RESULT_OK, _intent);
                                        curActivity.finish();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });

    /**
     * Binds the form, prefills it from PROFILE, wires the OK and scan buttons, and registers the
     * second scan route through setOnScanListner.
     */
    void loadMain_Controls() {
        // vwServer is set visible only when an existing profile is being edited; otherwise it
        // keeps the visibility the layout gives it.
        View vwServer = findViewById(R.id.vwServer);
        FloatingActionButton btnSetup = findViewById(R.id.btnOk);
        FloatingActionButton btnScanQR = findViewById(R.id.btnScanQR);
        edtClient =  findViewById(R.id.edtClient);
        edtCO = findViewById(R.id.edtCO);
        edtBranch = findViewById(R.id.edtBranch);
        spSvr =  findViewById(R.id.spSvr);
        edtDebtorAccount =  findViewById(R.id.edtDebtorAccount);
        edtLocalServer =  findViewById(R.id.edtLocalServer);
        edtCompanyName =  findViewById(R.id.edtCompanyName);
        edtPrimary_DB_HOST =  findViewById(R.id.edtPrimary_DB_HOST);
        edtPrimary_DB_PORT =  findViewById(R.id.edtPrimary_DB_PORT);
        edtPrimary_DB_USER =  findViewById(R.id.edtPrimary_DB_USER);
        edtPrimary_DB_PWD =  findViewById(R.id.edtPrimary_DB_PWD);
        edtPrimary_DB_NAME =  findViewById(R.id.edtPrimary_DB_NAME);
        edtSecondary_DB_HOST =  findViewById(R.id.edtSecondary_DB_HOST);
        edtSecondary_DB_PORT =  findViewById(R.id.edtSecondary_DB_PORT);
        edtSecondary_DB_USER =  findViewById(R.id.edtSecondary_DB_USER);
        edtSecondary_DB_PWD =  findViewById(R.id.edtSecondary_DB_PWD);
        edtSecondary_DB_NAME =  findViewById(R.id.edtSecondary_DB_NAME);
        edtCommon_DB_HOST =  findViewById(R.id.edtCommon_DB_HOST);
        edtCommon_DB_PORT =  findViewById(R.id.edtCommon_DB_PORT);
        edtCommon_DB_USER =  findViewById(R.id.edtCommon_DB_USER);
        edtCommon_DB_PWD =  findViewById(R.id.edtCommon_DB_PWD);
        edtCommon_DB_NAME =  findViewById(R.id.edtCommon_DB_NAME);
        // Copies every stored profile value into its field, so Setup can save an edited profile
        // without the user retyping unchanged values.
        if(PROFILE!=null)
        {
            vwServer.setVisibility(View.VISIBLE);
            edtClient.setText(PROFILE.ClientID);
            edtCO.setText(PROFILE.CO);
            edtBranch.setText(PROFILE.BRANCH);
            edtDebtorAccount.setText(PROFILE.Account);
            if ("CLOUD".equals(PROFILE.ServerType))
                spSvr.setSelection(1);
            else spSvr.setSelection(0);
            edtLocalServer.setText(PROFILE.LocalServer);
            edtCompanyName.setText(PROFILE.CompanyName);
            edtPrimary_DB_HOST.setText(PROFILE.Primary_DB_HOST);
            edtPrimary_DB_PORT.setText(PROFILE.Primary_DB_PORT);
            edtPrimary_DB_USER.setText(PROFILE.Primary_DB_USER);
            edtPrimary_DB_PWD.setText(PROFILE.Primary_DB_PWD);
            edtPrimary_DB_NAME.setText(PROFILE.Primary_DB_NAME);
            edtSecondary_DB_HOST.setText(PROFILE.Secondary_DB_HOST);
            edtSecondary_DB_PORT.setText(PROFILE.Secondary_DB_PORT);
            edtSecondary_DB_USER.setText(PROFILE.Secondary_DB_USER);
            edtSecondary_DB_PWD.setText(PROFILE.Secondary_DB_PWD);
            edtSecondary_DB_NAME.setText(PROFILE.Secondary_DB_NAME);
            edtCommon_DB_HOST.setText(PROFILE.Common_DB_HOST);
            edtCommon_DB_PORT.setText(PROFILE.Common_DB_PORT);
            edtCommon_DB_USER.setText(PROFILE.Common_DB_USER);
            edtCommon_DB_PWD.setText(PROFILE.Common_DB_PWD);
            edtCommon_DB_NAME.setText(PROFILE.Common_DB_NAME);
        }

        // A single Animation instance with the bounce interpolator drives both buttons, so they
        // start bouncing together.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        btnSetup.startAnimation(myAnim);
        btnScanQR.startAnimation(myAnim);
        // Pressing OK runs the same validate-and-save path that a successful scan triggers.
        btnSetup.setOnClickListener(view -> Setup());
        // The scanner is launched through launchActivity so that its outcome arrives in the
        // callback above, with MODULE and APPID forwarded to it.
        btnScanQR.setOnClickListener(view -> {
            Intent intent=new Intent(curActivity,CameraScanner.class);
            intent.putExtra("MODULE",MODULE);
            intent.putExtra("APPID",APPID);
            launchActivity.launch(intent);
        });

        // Scans delivered through this listener go through the same parsing, APPID check and
        // auto-save as the launcher callback; the code format argument is not used.
        curActivity.setOnScanListner((result, codeformat) ->
        {
            String SVR, CO, BRANCH, CLIENTID, DEBTOR, APP,LOCALSERVER,COMPANYNAME;
            String PHOST,PPORT,PUSER,PPWD,PDBNAME,
                   SHOST,SPORT,SUSER,SPWD,SDBNAME,
                   CHOST,CPORT,CUSER,CPWD,CDBNAME;
            // An empty scan result is ignored silently, with no dialog and no change to the form.
            if(!result.isEmpty())
            {
                // Non-JSON content is refused with the same "Not Supported" error as in the
                // launcher route.
                if (Utils.isJSONValid(result)) {
                    try
                    {
                        JSONObject jResponse = new JSONObject(result);
                        SVR = Utils.JSON_String(jResponse, "SERVER");
                        CO = Utils.JSON_String(jResponse, "CO");
                        BRANCH = Utils.JSON_String(jResponse, "BRANCH");
                        CLIENTID = Utils.JSON_String(jResponse, "ID");
                        DEBTOR = Utils.JSON_String(jResponse, "ACCOUNT");
                        APP = Utils.JSON_String(jResponse, "APPID");
                        LOCALSERVER = Utils.JSON_String(jResponse, "LOCALSERVER");
                        COMPANYNAME = Utils.JSON_String(jResponse, "COMPANYNAME");
                        PHOST = Utils.JSON_String(jResponse, "PRIMARY_DB_HOST");
                        PPORT = Utils.JSON_String(jResponse, "PRIMARY_DB_PORT");
                        PUSER = Utils.JSON_String(jResponse, "PRIMARY_DB_USER");
                        PPWD = Utils.JSON_String(jResponse, "PRIMARY_DB_PWD");
                        PDBNAME = Utils.JSON_String(jResponse, "PRIMARY_DB_NAME");
                        SHOST = Utils.JSON_String(jResponse, "SECONDARY_DB_HOST");
                        SPORT = Utils.JSON_String(jResponse, "SECONDARY_DB_PORT");
                        SUSER = Utils.JSON_String(jResponse, "SECONDARY_DB_USER");
                        SPWD = Utils.JSON_String(jResponse, "SECONDARY_DB_PWD");
                        SDBNAME = Utils.JSON_String(jResponse, "SECONDARY_DB_NAME");
                        CHOST = Utils.JSON_String(jResponse, "COMMON_DB_HOST");
                        CPORT = Utils.JSON_String(jResponse, "COMMON_DB_PORT");
                        CUSER = Utils.JSON_String(jResponse, "COMMON_DB_USER");
                        CPWD = Utils.JSON_String(jResponse, "COMMON_DB_PWD");
                        CDBNAME = Utils.JSON_String(jResponse, "COMMON_DB_NAME");
                        // Same acceptance rule as the launcher route: a matching APPID ignoring
                        // case, or none at all in the code.
                        if (APP.equalsIgnoreCase(APPID) || APP.isEmpty()) {
                            edtClient.setText(CLIENTID);
                            edtCO.setText(CO);
                            edtBranch.setText(BRANCH);
                            edtDebtorAccount.setText(DEBTOR);
                            edtLocalServer.setText(LOCALSERVER);
                            edtCompanyName.setText(COMPANYNAME);
                            edtPrimary_DB_HOST.setText(PHOST);
                            edtPrimary_DB_PORT.setText(PPORT);
                            edtPrimary_DB_USER.setText(PUSER);
                            edtPrimary_DB_PWD.setText(PPWD);
                            edtPrimary_DB_NAME.setText(PDBNAME);
                            edtSecondary_DB_HOST.setText(SHOST);
                            edtSecondary_DB_PORT.setText(SPORT);
                            edtSecondary_DB_USER.setText(SUSER);
                            edtSecondary_DB_PWD.setText(SPWD);
                            edtSecondary_DB_NAME.setText(SDBNAME);
                            edtCommon_DB_HOST.setText(CHOST);
                            edtCommon_DB_PORT.setText(CPORT);
                            edtCommon_DB_USER.setText(CUSER);
                            edtCommon_DB_PWD.setText(CPWD);
                            edtCommon_DB_NAME.setText(CDBNAME);
                            // As in the other route, only exact "CLOUD" picks spinner position 1.
                            if ("CLOUD".equals(SVR))
                                spSvr.setSelection(1);
                            else spSvr.setSelection(0);
                            Setup();
                        } else FatalError("QR SETUP", "Sorry, Code Is Not For The App.");
                    } catch (Exception e) {
                        // Failures while parsing or filling the form are reported through
                        // FatalError under the QR SETUP title.
                        FatalError("QR SETUP", e.getMessage());
                    }
                } else FatalError("QR SETUP", "Not Supported");
            }
        });


    }
    //endregion

    //region Methods
    void Setup() {
        // Collects all form values, checks the required ones, writes them into PROFILE and stores
        // it; any exception here, including those raised by the null checks, is caught at the end
        // and shown through ErrorDialog.
        try
        {

            String PRIMARY_DB_HOST,PRIMARY_DB_PORT,PRIMARY_DB_NAME,PRIMARY_DB_USER,PRIMARY_DB_PWD,
                   SECONDARY_DB_HOST,SECONDARY_DB_PORT,SECONDARY_DB_NAME,SECONDARY_DB_USER,SECONDARY_DB_PWD,
                   COMMON_DB_HOST,COMMON_DB_PORT,COMMON_DB_NAME,COMMON_DB_USER,COMMON_DB_PWD;

            // requireNonNull turns a null getText() into a NullPointerException, which the outer
            // catch reports instead of letting toString() fail later; each value is trimmed, so
            // whitespace-only input counts as empty.
            Editable edtCLIENT = edtClient.getText();
                    Objects.requireNonNull(edtCLIENT);
                    String CLIENT= edtCLIENT.toString().trim();
            Editable edtCOMPANY = edtCO.getText();
                    Objects.requireNonNull(edtCOMPANY);
                    String COMPANY= edtCOMPANY.toString().trim();
            Editable edtBRANCHCODE = edtBranch.getText();
                    Objects.requireNonNull(edtBRANCHCODE);
                    String BRANCHCODE= edtBRANCHCODE.toString().trim();
            Editable edtDEBTOR = edtDebtorAccount.getText();
                    Objects.requireNonNull(edtDEBTOR);
                    String DEBTOR= edtDEBTOR.toString().trim();
            // Reads the server type from the spinner's selected item through Utils.StripCode; when
            // nothing is selected, getSelectedItem() returns null and the toString call throws,
            // which ends in ErrorDialog.
            String SVR= Utils.StripCode(spSvr.getSelectedItem().toString()).trim();
            Editable edtLSVR = edtLocalServer.getText();
                    Objects.requireNonNull(edtLSVR);
                    String LSVR= edtLSVR.toString().trim();
            Editable edtCNAME = edtCompanyName.getText();
                    Objects.requireNonNull(edtCNAME);
                    String CNAME= edtCNAME.toString().trim();

            // None of the database host, port, user, password or name fields are validated, so
            // empty strings are stored as they are.
            Editable edtPHOST = edtPrimary_DB_HOST.getText();
                    Objects.requireNonNull(edtPHOST);
                    PRIMARY_DB_HOST= edtPHOST.toString().trim();
            Editable edtPPORT = edtPrimary_DB_PORT.getText();
                    Objects.requireNonNull(edtPPORT);
                    PRIMARY_DB_PORT= edtPPORT.toString().trim();
            Editable edtPUSER = edtPrimary_DB_USER.getText();
                    Objects.requireNonNull(edtPUSER);
                    PRIMARY_DB_USER= edtPUSER.toString().trim();
            Editable edtPPWD = edtPrimary_DB_PWD.getText();
                    Objects.requireNonNull(edtPPWD);
                    PRIMARY_DB_PWD= edtPPWD.toString().trim();
            Editable edtPNAME = edtPrimary_DB_NAME.getText();
                    Objects.requireNonNull(edtPNAME);
                    PRIMARY_DB_NAME= edtPNAME.toString().trim();

            Editable edtSHOST = edtSecondary_DB_HOST.getText();
                    Objects.requireNonNull(edtSHOST);
                    SECONDARY_DB_HOST= edtSHOST.toString().trim();
            Editable edtSPORT = edtSecondary_DB_PORT.getText();
                    Objects.requireNonNull(edtSPORT);
                    SECONDARY_DB_PORT= edtSPORT.toString().trim();
            Editable edtSUSER = edtSecondary_DB_USER.getText();
                    Objects.requireNonNull(edtSUSER);
                    SECONDARY_DB_USER= edtSUSER.toString().trim();
            Editable edtSPWD = edtSecondary_DB_PWD.getText();
                    Objects.requireNonNull(edtSPWD);
                    SECONDARY_DB_PWD= edtSPWD.toString().trim();
            Editable edtSNAME = edtSecondary_DB_NAME.getText();
                    Objects.requireNonNull(edtSNAME);
                    SECONDARY_DB_NAME= edtSNAME.toString().trim();

            Editable edtCHOST = edtCommon_DB_HOST.getText();
                    Objects.requireNonNull(edtCHOST);
                    COMMON_DB_HOST= edtCHOST.toString().trim();
            Editable edtCPORT = edtCommon_DB_PORT.getText();
                    Objects.requireNonNull(edtCPORT);
                    COMMON_DB_PORT= edtCPORT.toString().trim();
            Editable edtCUSER = edtCommon_DB_USER.getText();
                    Objects.requireNonNull(edtCUSER);
                    COMMON_DB_USER= edtCUSER.toString().trim();
            Editable edtCPWD = edtCommon_DB_PWD.getText();
                    Objects.requireNonNull(edtCPWD);
                    COMMON_DB_PWD= edtCPWD.toString().trim();
            Editable edtCDBNAME = edtCommon_DB_NAME.getText();
                    Objects.requireNonNull(edtCDBNAME);
                    COMMON_DB_NAME= edtCDBNAME.toString().trim();



            // Checks run in the order client, company, branch, server, and the first empty one
            // stops Setup before PROFILE or the database is touched; a text field gets an inline
            // error and focus.
            if (CLIENT.isEmpty()) {
                edtClient.setError("Please enter Client id!!");
                edtClient.requestFocus();
                return;
            }

            if (COMPANY.isEmpty()) {
                edtCO.setError("Please enter Company code!!");
                edtCO.requestFocus();
                return;
            }

            if (BRANCHCODE.isEmpty()) {
                edtBranch.setError("Please enter Branch code!!");
                edtBranch.requestFocus();
                return;
            }

            // The spinner has no inline error, so an empty server type is reported in a message
            // dialog instead.
            if (SVR.isEmpty()) {
                msgDialog = Utils.MessageDialog(curActivity, "Primary Server", "Please Select Primary Server", 1);
                msgDialog.show();
                spSvr.requestFocus();
                return;
            }

            // A new AppProfile is created only when none came from the intent; an incoming profile
            // is updated in place and then passed to updateAppProfile.
            if(PROFILE==null)
                PROFILE=new AppProfile();

            PROFILE.CO=COMPANY;
            PROFILE.BRANCH=BRANCHCODE;
            PROFILE.AppID=APPID;
            PROFILE.ClientID=CLIENT;
            PROFILE.Account=DEBTOR;
            PROFILE.CompanyName=CNAME;
            PROFILE.LocalServer=LSVR;
            PROFILE.ServerType=SVR;
            PROFILE.Primary_DB_HOST=PRIMARY_DB_HOST;
            PROFILE.Primary_DB_PORT=PRIMARY_DB_PORT;
            PROFILE.Primary_DB_USER=PRIMARY_DB_USER;
            PROFILE.Primary_DB_PWD=PRIMARY_DB_PWD;
            PROFILE.Primary_DB_NAME=PRIMARY_DB_NAME;
            PROFILE.Secondary_DB_HOST=SECONDARY_DB_HOST;
            PROFILE.Secondary_DB_PORT=SECONDARY_DB_PORT;
            PROFILE.Secondary_DB_USER=SECONDARY_DB_USER;
            PROFILE.Secondary_DB_PWD=SECONDARY_DB_PWD;
            PROFILE.Secondary_DB_NAME=SECONDARY_DB_NAME;
            PROFILE.Common_DB_HOST=COMMON_DB_HOST;
            PROFILE.Common_DB_PORT=COMMON_DB_PORT;
            PROFILE.Common_DB_USER=COMMON_DB_USER;
            PROFILE.Common_DB_PWD=COMMON_DB_PWD;
            PROFILE.Common_DB_NAME=COMMON_DB_NAME;
            // DTOUSER is always set to "SYS", and DTOMACID is filled from Utils.getMAC_Address for
            // this device.
            PROFILE.DTOUSER="SYS";
            PROFILE.DTOMACID= Utils.getMAC_Address(curActivity);
            // Everything below, including the settings writes and finishing, runs only when
            // updateAppProfile returns true; false shows "Failed To Save App Profile!!" and keeps
            // the screen open.
            if(GLOBAL_SESSION.myDB.updateAppProfile(PROFILE))
            {
               // If any one of the four session values is empty, settings 1 to 4 are all
               // overwritten with client, company, branch and debtor from the form. When all four
               // are already set, the settings are left as they are.
               if(GLOBAL_SESSION.CUSTOMER_ID.isEmpty() || GLOBAL_SESSION.ACCOUNT_COMPANY.isEmpty() || GLOBAL_SESSION.ACCOUNT_BRANCH.isEmpty() || GLOBAL_SESSION.DEBTOR_ACCOUNT.isEmpty()) {
                   GLOBAL_SESSION.myDB.updateSetting(1, CLIENT);
                   GLOBAL_SESSION.myDB.updateSetting(2, COMPANY);
                   GLOBAL_SESSION.myDB.updateSetting(3, BRANCHCODE);
                   GLOBAL_SESSION.myDB.updateSetting(4, DEBTOR);
               }
               // The cache is cleared before finishing with Status "XX", which tells the caller
               // that a profile was saved.
               Utils.deleteCache(curActivity);
               Intent intent = new Intent();
               intent.putExtra("Status", "XX");
               curActivity.setResult(RESULT_OK, intent);
               curActivity.finish();
            }
            else ErrorDialog("Failed To Save App Profile!!");
        } catch (Exception e) {
            ErrorDialog(e.getMessage());
        }
    }
    //endregion

    //region Ini View (OnCreate)
    // Main Activity Ini
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the load methods run, because their findViewById calls
        // would otherwise return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_profile);
        // Fullscreen hides the status bar for this screen only, since the flag is set on this
        // activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The order matters: curActivity is used by INI, and INI must fill PROFILE before
        // loadMain_Controls prefills the form. Any failure is shown as error E-0006 and the
        // activity stays open with whatever was bound so far.
        try {
            curActivity = this;
            INI();
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0006]", e.getMessage(), 1);
            msgDialog.show();
        }
    }
    //endregion

    //region Events (On Back Pressed)
    @Override
    public void onBackPressed() {
        //Go Back
        Out();
    }
    //endregion
}
