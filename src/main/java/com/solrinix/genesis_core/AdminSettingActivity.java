/*
 * Lets the user edit the cloud host setting, saves it to the local settings store, re-initializes
 * the global session and returns a status result to the caller. onCreate sets the layout, keeps a
 * reference to the activity, reads the MODULE and APPID extras, and initializes GLOBAL_SESSION if
 * it has no settings yet. It then wires the header and main controls, and the host field is filled
 * from GLOBAL_SESSION.CLOUDHOST. The OK button calls Setup, which writes the host and finishes
 * with Status "0" and MSG "Settings Saved!". The power button and the back key both finish with
 * Status "0" and no message, while a result launcher handles replies from child screens.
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import java.util.Objects;

public class AdminSettingActivity extends MyAppActivity {
    private MyAppActivity curActivity;
    private String MODULE="",APPID="";
    private TextInputEditText edtCloudHost;
    /**
     * Finishes with RESULT_OK (-1) and Status "0" but no MSG, so the caller gets the same status
     * code as a save without a confirmation message.
     */
    void Out(){
        Intent intent = new Intent();
        intent.putExtra("Status","0");
        curActivity.setResult(-1, intent);
        curActivity.finish();
    }
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity is started, which the Activity Result API requires.
     */
    protected final ActivityResultLauncher<Intent> launchActivity =registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // -1 is Activity.RESULT_OK; cancelled or other result codes are ignored
                    // entirely.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if(data!=null){
                            Bundle extras=data.getExtras();
                            String _Text = "", _Status = "", _Message = "";
                            if(extras!=null){
                                _Text=extras.containsKey("Text")?extras.getString("Text"):"";
                                _Status=extras.containsKey("Status")?extras.getString("Status"):"";
                                _Message=extras.containsKey("Message")?extras.getString("Message"):"";
                                // MSG takes precedence over Message: a bundle with Message "a" and
                                // MSG "b" yields "b", and with only Message "a" it yields "a".
                                _Message=extras.containsKey("MSG")?extras.getString("MSG"):_Message;
                            }
                            // A non-empty Text extra skips all status handling below.
                            if (_Text.isEmpty()){
                                switch (_Status.trim()) {
                                    case "0":
                                        // Status "0" with an empty message shows nothing.
                                        if (!_Message.isEmpty()) {

                                            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0004]", _Message, 1);
                                            msgDialog.show();
                                        }
                                        break;
                                    case "1":
                                        if (!_Message.isEmpty()) {

                                            msgDialog = Utils.MessageDialog(curActivity, "Error", _Message, 1);
                                            msgDialog.show();
                                        }
                                        break;
                                    // "XX" is passed straight on to this screen's caller with an
                                    // empty Message, so the caller receives the same code; other
                                    // statuses are handled here.
                                    case "XX":

                                        Intent intent = new Intent();
                                        intent.putExtra("Status", "XX");
                                        intent.putExtra("Message", "");
                                        curActivity.setResult(-1, intent);
                                        curActivity.finish();
                                        break;
                                }
                            }
                        }
                    }
                }
            });
    //**/ ---------------- UI Control
    void loadHeader_Controls(){
        ImageButton btnPower=(ImageButton) findViewById(R.id.btnPower);
        TextView txtHeader=(TextView)findViewById(R.id.txtHeader);

        txtHeader.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        btnPower.setOnClickListener(p -> {
            Out();
        });
    }
    void loadMain_Controls(){
        View vwServer = (View) findViewById(R.id.vwServer);
        FloatingActionButton btnOk = (FloatingActionButton) findViewById(R.id.btnOk);

        edtCloudHost = (TextInputEditText) findViewById(R.id.edtCloudHost);
        {
            //*** CloudHost
            edtCloudHost.setText(GLOBAL_SESSION.CLOUDHOST);
        }
        {
            //*** OK Button.
            Animation btnAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);  //*** load the animation

            btnAnim.setInterpolator(new MyBounceInterpolator(0.2, 20));  //*** set the interpolator
            btnOk.startAnimation(btnAnim);
            btnOk.setOnClickListener((p) -> {
                Setup();
            });
        }

    }
    //**/ ---------------- Init Controls
    void INI(){
        // APPID and MODULE stay as empty strings when their extras are absent, and APPID is what
        // ini receives.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("MODULE")) { MODULE=extras.getString("MODULE"); }
            if(extras.containsKey("APPID")) { APPID=extras.getString("APPID"); }
        }
        // GLOBAL_SESSION is initialized only when SETTINGS is empty, so an already loaded session
        // is reused. This runs before loadMain_Controls, which reads CLOUDHOST into the field.
        if(GLOBAL_SESSION.SETTINGS.size()==0){
            GLOBAL_SESSION.ini(curActivity,APPID);
        }
    }
    //**/ ---------------- Set Values
    void Setup(){
        try {
            Editable Host=edtCloudHost.getText();
            // A null Editable throws NullPointerException here, which the catch turns into an
            // error dialog before anything is written.
            Objects.requireNonNull(Host);
            // Surrounding whitespace is trimmed; an empty field is still saved as an empty string.
            String CloudHost=Host.toString().trim();
            //*** setting 7 holds the cloud host
            GLOBAL_SESSION.myDB.updateSetting(7,CloudHost);
            // The session is re-initialized after the write, so it runs against the updated
            // setting before the screen returns.
            GLOBAL_SESSION.ini(curActivity,APPID);
            Intent intent = new Intent();
            intent.putExtra("Status","0");
            intent.putExtra("MSG","Settings Saved!");
            curActivity.setResult(-1, intent);
            curActivity.finish();
        }catch (Exception ex){
            // Any failure from the update or ini keeps the screen open with the error shown.
            ErrorDialog(ex.getMessage());
        }
    }
    //**/ ---------------- Lifecycle Hook
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** ---------------------------- Activity Init */
        setContentView(R.layout.activity_admin_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {

            // curActivity must be set before INI and the control loaders, which all use it. The
            // loaders run in order, so a failure in one leaves the later controls unwired.
            curActivity=AdminSettingActivity.this;

            INI();
            loadStatus_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        }catch (Exception ex){
            // Because curActivity is assigned first inside the try, the error dialog has an owner
            // for failures in the later steps.
            msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0006]",ex.getMessage(),1);
            msgDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        /*** let the user leave this screen */
        Out();

    }
}
