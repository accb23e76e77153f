/*
 * Shows a change-password screen and returns the result to the screen that opened it. onCreate
 * builds the views, and loadMain_Controls calls DB_INI, which copies the caller's intent extras
 * into the fields. SignIn sends the old, new and confirmation passwords on an IO thread through
 * GLOBAL_SESSION.connection. Back on the main thread, a status of "0" finishes the screen with
 * RESULT_OK, "CHANGE_PWD"="Y" and the session values it was given; any other status goes to
 * FatalError. The Settings and Connections screens open through launchActivity, and their results
 * can close this screen, re-initialise the session or reload the header image.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.MyBounceInterpolator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class PasswordActivity extends MyAppActivity {

    /**
     * MODULE picks the password call in SignIn: "OCO" uses the debtor variant, and any other
     * value, including the empty default, uses the user variant.
     */
    private String MODULE="";
    private String APPID="";
    /**
     * Set to this in onCreate before any load method runs; DB_INI, Out and the result callbacks
     * all use it, so it must not be null by then.
     */
    private MyAppActivity curActivity;

    /**
     * The user, till, account and company values below start empty and are filled only by DB_INI
     * from the intent extras. SignIn sends them back unchanged in the success result, so a key the
     * caller omits comes back as an empty string.
     */
    private String USERCODE = "";
    private String USERNAME = "";
    private String USERGROUP = "";
    private String USERSUPER = "";
    private String TILLNO = "";
    private String TILLMAC = "";
    private String TILLPORTNO = "";
    private String TILLATTACHSCALE = "";
    private String DEFACCOUNT = "";
    private String PRICECODE = "";
    private String CO = "";
    private String BRANCH = "";
    private String DEFSALESREP = "";
    private String DEFWH = "";
    private String ACCOUNT = "";
    private String NAME = "";
    private String VATINDICATOR = "";
    private String TYPE = "";
    private String GroupCode = "";
    private String ACCOUNTTYPE="";
    private String USER_TYPE="";
    private String IS_NEW="";

    /**
     * The header image view; loadMain_Controls loads it first, and the launchActivity callback
     * loads it again from the global session.
     */
    private ImageView picMain;
    private TextInputEditText edtOldPassword;
    private TextInputEditText edtPassword;
    private TextInputEditText edtConfirmPassword;

    /**
     * Connection profile passed in as the "PROFILE" extra. It stays null when the extra is absent,
     * and then no image is loaded at startup.
     */
    private AppProfile PROFILE;

    /**
     * Each field is overwritten only when its key is present, so missing keys keep their defaults.
     * Note that the DEBGROUPCODE extra is stored in GroupCode.
     */
    void DB_INI(){
        Bundle b = getIntent().getExtras();
        if(b!=null)
        {
            if(b.containsKey("PROFILE")) PROFILE = (AppProfile)b.get("PROFILE");
            if(b.containsKey("APPID")) APPID = b.getString("APPID");
            if(b.containsKey("MODULE")) MODULE = b.getString("MODULE");
            if(b.containsKey("USERCODE")) USERCODE = b.getString("USERCODE");
            if(b.containsKey("USERNAME")) USERNAME = b.getString("USERNAME");
            if(b.containsKey("USERGROUP")) USERGROUP = b.getString("USERGROUP");
            if(b.containsKey("USERSUPER")) USERSUPER = b.getString("USERSUPER");
            if(b.containsKey("TILLNO")) TILLNO = b.getString("TILLNO");
            if(b.containsKey("TILLMAC")) TILLMAC = b.getString("TILLMAC");
            if(b.containsKey("TILLPORTNO")) TILLPORTNO = b.getString("TILLPORTNO");
            if(b.containsKey("TILLATTACHSCALE")) TILLATTACHSCALE = b.getString("TILLATTACHSCALE");
            if(b.containsKey("DEFACCOUNT")) DEFACCOUNT = b.getString("DEFACCOUNT");
            if(b.containsKey("PRICECODE")) PRICECODE = b.getString("PRICECODE");
            if(b.containsKey("CO")) CO = b.getString("CO");
            if(b.containsKey("BRANCH")) BRANCH = b.getString("BRANCH");
            if(b.containsKey("DEFSALESREP")) DEFSALESREP = b.getString("DEFSALESREP");
            if(b.containsKey("DEFWH")) DEFWH = b.getString("DEFWH");
            if(b.containsKey("ACCOUNT")) ACCOUNT = b.getString("ACCOUNT");
            if(b.containsKey("NAME")) NAME = b.getString("NAME");
            if(b.containsKey("VATINDICATOR")) VATINDICATOR = b.getString("VATINDICATOR");
            if(b.containsKey("TYPE")) TYPE = b.getString("TYPE");
            if(b.containsKey("DEBGROUPCODE")) GroupCode = b.getString("DEBGROUPCODE");
            if(b.containsKey("ACCOUNTTYPE")) ACCOUNTTYPE = b.getString("ACCOUNTTYPE");
            if(b.containsKey("USER_TYPE")) USER_TYPE = b.getString("USER_TYPE");
            if(b.containsKey("IS_NEW")) IS_NEW = b.getString("IS_NEW");
            if(b.containsKey("SHOW_RESET")) {
                b.getBoolean("SHOW_RESET");
            }
        }
        // The global session is set up only when its settings are empty, so an already-loaded
        // session from an earlier screen is reused. APPID has been read just above, so this call
        // gets the caller's value.
        if (GLOBAL_SESSION.SETTINGS.size()==0) GLOBAL_SESSION.ini(curActivity,APPID);

    }
    /**
     * Cancels the screen with Status "X" and an empty Message. Both the power button and the back
     * button use it, so the caller sees a cancel the same way on either path.
     */
    void Out()
    {
        Intent intent = new Intent();
        intent.putExtra("Status","X");
        intent.putExtra("Message","");
        curActivity.setResult(Activity.RESULT_OK, intent);
        curActivity.finish();
    }
    void loadHeader_Controls() {
        ImageButton imgPower = findViewById(R.id.btnPower);
        TextView txtHeader = findViewById(R.id.txtHeader);
        // The app name string is passed through Html.fromHtml, so any HTML markup in that resource
        // is shown as formatting.
        txtHeader.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));
        imgPower.setOnClickListener((view)->{
            Out();
        });
    }

    /**
     * Both buttons open their screens through launchActivity, so what those screens return is
     * handled by the shared callback further down.
     */
    void loadFooter_Controls() {
        ImageButton btnSettings = findViewById(R.id.btnSettings);
        ImageButton btnDB = findViewById(R.id.btnDB);

        btnSettings.setOnClickListener((view)->{
            try {
                Intent intent = new Intent(curActivity, SettingsActivity.class);
                intent.putExtra("MODULE", MODULE);
                intent.putExtra("APPID", APPID);
                // Only the Settings screen is sent SHOW_RESET=true; the Connections intent below
                // carries just MODULE and APPID.
                intent.putExtra("SHOW_RESET", true);
                launchActivity.launch(intent);
            }
            catch(Exception e)
            {
                Toast.makeText(curActivity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        });
        btnDB.setOnClickListener((view)->{
            try {
                Intent intent = new Intent(curActivity, ConnectionsActivity.class);
                intent.putExtra("MODULE", MODULE);
                intent.putExtra("APPID", APPID);
                launchActivity.launch(intent);
            }
            catch(Exception e)
            {
                Toast.makeText(curActivity,e.getMessage(),Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * DB_INI is called here, so IS_NEW, APPID and PROFILE are filled before they are read below.
     */
    void loadMain_Controls() {
        picMain = findViewById(R.id.picMain);
        Button btnOK = findViewById(R.id.btnOk);
        edtOldPassword = findViewById(R.id.edtOldPassword);
        edtPassword = findViewById(R.id.edtPassword);
        edtConfirmPassword = findViewById(R.id.edtConfirmPassword);

        DB_INI();
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        // The bounce animation with the custom interpolator runs once on the OK button when the
        // screen opens.
        btnOK.startAnimation(myAnim);
        btnOK.setOnClickListener((v) -> SignIn());

        // The match ignores case, so both "y" and "Y" mark a new user. Then the old-password field
        // is hidden and filled with a fixed literal, so SignIn still reads non-null text from it.
        if(IS_NEW.equalsIgnoreCase("Y")){
            edtOldPassword.setVisibility(View.GONE);
            edtOldPassword.setText("ABC123");
        }
        else edtOldPassword.setVisibility(View.VISIBLE);

        // The check on ACTION_DOWN means one Enter press calls SignIn only once, not again on
        // key-up. Returning true consumes the key.
        edtConfirmPassword.setOnKeyListener((v, keyCode, event) -> {
            if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                SignIn();
                return true;
            }
            return false;
        });
        try {
            if (PROFILE != null) {
                String captionURL = "";
                // The host is PROFILE.LocalServer when ServerType is "LOCAL", ignoring case, and
                // GLOBAL_SESSION.CLOUDHOST otherwise; both are prefixed with
                // GLOBAL_SESSION.HTTP_PROTOCOL.
                if (PROFILE.ServerType.equalsIgnoreCase("LOCAL")) captionURL = GLOBAL_SESSION.HTTP_PROTOCOL + PROFILE.LocalServer + "/";
                else captionURL = GLOBAL_SESSION.HTTP_PROTOCOL+GLOBAL_SESSION.CLOUDHOST+"/";
                // For example, APPID "pos" becomes "POS", giving a path like
                // IMAGE/POS/<ClientID>/<CO>/<BRANCH>/IMAGESMALL?h=250.
                String API_CALL = captionURL + "IMAGE/" + APPID.toUpperCase() + "/" + PROFILE.ClientID + "/" + PROFILE.CO + "/" + PROFILE.BRANCH + "/IMAGESMALL?h=250";

                // Each part starts with "&", so it adds to the query string that "?h=250" opened,
                // sending the primary database settings as query parameters.
                String DB_STRING = "&db_host=" + PROFILE.Primary_DB_HOST + "&db_port=" + PROFILE.Primary_DB_PORT + "&db_name=" + PROFILE.Primary_DB_NAME + "&db_user=" + PROFILE.Primary_DB_USER + "&db_pwd=" + PROFILE.Primary_DB_PWD;
                API_CALL += DB_STRING;

                // Glide shows the loader1 drawable until the image request finishes.
                Glide.with(curActivity)
                        .load(API_CALL)
                        .placeholder(R.drawable.loader1)
                        .into(picMain);
            }
        }
        catch(Exception ex)
        { }
    }

    /**
     * Shows the wait status first, then reads all three fields on the main thread before the
     * background call starts. requireNonNull throws NullPointerException if any field has null
     * text, and that happens before any request is sent.
     */
    void SignIn() {
        StatusView(true,"Please Wait...");
        Editable edt = (Editable) edtOldPassword.getText(); Objects.requireNonNull(edt);
        final String strOldPassword = edt.toString();

        edt = (Editable) edtPassword.getText(); Objects.requireNonNull(edt);
        final String strPassword = edt.toString();

        edt = (Editable) edtConfirmPassword.getText(); Objects.requireNonNull(edt);
        final String strConfirmPassword = edt.toString();


        // fromCallable runs the request on an IO thread through subscribeOn, and observeOn brings
        // the single result back to the main thread. That result reaches onNext, and an exception
        // in the callable reaches onError instead.
        Observable.fromCallable(() -> {
            SparseArray<String> connRes = new SparseArray<>();
            // For "OCO" the debtor call is used, with ACCOUNT as the last argument; otherwise the
            // user call gets USERCODE in that position. Both get the app version from
            // Utils.getMyVersion.
            if("OCO".equals(MODULE)) connRes = GLOBAL_SESSION.connection.DebtorChangePassword(APPID, MODULE,USERCODE, strOldPassword, strPassword, strConfirmPassword, Utils.getMyVersion(curActivity),ACCOUNT);
            else connRes = GLOBAL_SESSION.connection.ChangePassword(APPID, MODULE,USERCODE, strOldPassword, strPassword, strConfirmPassword, Utils.getMyVersion(curActivity),USERCODE);
            return connRes;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adds the subscription to the inherited disposables collection, where it
                        // is held with the activity's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull final SparseArray<String> connRes) {
                        // The wait status is cleared before the reply is read, so it is gone on
                        // success, on error status and on a read exception.
                        StatusView(false,"");
                        try {
                            // Key 0 of the reply is read as the status code and key 1 as the
                            // message.
                            final String strStatus = Utils.Number_Map_String(connRes, 0);
                            final String strMessage = Utils.Number_Map_String(connRes, 1);
                            // Both branches treat the status the same way: "0" means success, any
                            // other non-empty code goes to FatalError with that code, and an empty
                            // code is reported as "EMPTY_CODE". They differ only in which session
                            // fields go into the result.
                            if("OCO".equals(MODULE)){
                                if (!strStatus.isEmpty()) {
                                    if (strStatus.equalsIgnoreCase("0")) {
                                        // The debtor result carries account details such as
                                        // ACCOUNT, NAME, VATINDICATOR, TYPE, DEBGROUPCODE and
                                        // ACCOUNTTYPE, but not the till values TILLMAC, TILLPORTNO
                                        // or TILLATTACHSCALE.
                                        Intent intent = new Intent();
                                        intent.putExtra("Status", "0");
                                        intent.putExtra("CHANGE_PWD","Y");
                                        intent.putExtra("ACCOUNT", PasswordActivity.this.ACCOUNT);
                                        intent.putExtra("NAME", PasswordActivity.this.NAME);
                                        intent.putExtra("VATINDICATOR", PasswordActivity.this.VATINDICATOR);
                                        intent.putExtra("TYPE", PasswordActivity.this.TYPE);
                                        intent.putExtra("CO", PasswordActivity.this.CO);
                                        intent.putExtra("BRANCH", PasswordActivity.this.BRANCH);
                                        intent.putExtra("USERCODE", PasswordActivity.this.USERCODE);
                                        intent.putExtra("USERNAME", PasswordActivity.this.USERNAME);
                                        intent.putExtra("USERGROUP", PasswordActivity.this.USERGROUP);
                                        intent.putExtra("USERSUPER", PasswordActivity.this.USERSUPER);
                                        intent.putExtra("TILLNO", PasswordActivity.this.TILLNO);
                                        intent.putExtra("DEFACCOUNT", PasswordActivity.this.DEFACCOUNT);
                                        intent.putExtra("PRICECODE", PasswordActivity.this.PRICECODE);
                                        intent.putExtra("DEFSALESREP", PasswordActivity.this.DEFSALESREP);
                                        intent.putExtra("DEBGROUPCODE", PasswordActivity.this.GroupCode);
                                        intent.putExtra("ACCOUNTTYPE", PasswordActivity.this.ACCOUNTTYPE);
                                        intent.putExtra("DEFWH", PasswordActivity.this.DEFWH);

                                        curActivity.setResult(Activity.RESULT_OK, intent);
                                        curActivity.finish();
                                    } else {
                                        FatalError(strStatus, strMessage);
                                    }
                                } else {
                                    FatalError( "EMPTY_CODE", strMessage);
                                }
                            } else {
                                if (!strStatus.isEmpty()) {
                                    if (strStatus.equalsIgnoreCase("0")) {
                                        // The user result carries the till values but not the
                                        // account fields ACCOUNT, NAME, TYPE, DEBGROUPCODE or
                                        // ACCOUNTTYPE.
                                        Intent intent = new Intent();
                                        intent.putExtra("Status", "0");
                                        intent.putExtra("CHANGE_PWD","Y");
                                        intent.putExtra("USERCODE", PasswordActivity.this.USERCODE);
                                        intent.putExtra("USERNAME", PasswordActivity.this.USERNAME);
                                        intent.putExtra("USERGROUP", PasswordActivity.this.USERGROUP);
                                        intent.putExtra("USERSUPER", PasswordActivity.this.USERSUPER);
                                        intent.putExtra("TILLNO", PasswordActivity.this.TILLNO);
                                        intent.putExtra("TILLMAC", PasswordActivity.this.TILLMAC);
                                        intent.putExtra("TILLPORTNO", PasswordActivity.this.TILLPORTNO);
                                        intent.putExtra("TILLATTACHSCALE", PasswordActivity.this.TILLATTACHSCALE);
                                        intent.putExtra("DEFACCOUNT", PasswordActivity.this.DEFACCOUNT);
                                        intent.putExtra("PRICECODE", PasswordActivity.this.PRICECODE);
                                        intent.putExtra("CO", PasswordActivity.this.CO);
                                        intent.putExtra("BRANCH", PasswordActivity.this.BRANCH);
                                        intent.putExtra("DEFSALESREP", PasswordActivity.this.DEFSALESREP);
                                        intent.putExtra("DEFWH", PasswordActivity.this.DEFWH);

                                        curActivity.setResult(Activity.RESULT_OK, intent);
                                        curActivity.finish();
                                    } else {
                                        FatalError(strStatus, strMessage);
                                    }
                                } else {
                                    FatalError( "EMPTY_CODE", strMessage);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply or building the result is
                            // reported with code "EXCEPTION".
                            FatalError("EXCEPTION", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure inside the callable comes here with code "EX". This path calls
                        // FatalError and does not call StatusView(false,...).
                        FatalError("EX",e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // The window is made fullscreen after the layout is set and before any controls load.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            Binding(null);

            // MODULE is read here before the load methods run. DB_INI reads it again later, along
            // with the other extras.
            Bundle b = getIntent().getExtras();
            if(b!=null) {
                if(b.containsKey("MODULE")) MODULE = b.getString("MODULE");
            }
            curActivity = this;
            // Permission handling is asked for only on API 23 and above, the level from which
            // Android asks for permissions at runtime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final String[] temTPer = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INSTALL_SHORTCUT,
                        Manifest.permission.CHANGE_WIFI_STATE
                };
                Utils.workPermissions(this, temTPer);
            }
            // The load order matters: loadMain_Controls runs DB_INI, and the footer listeners read
            // MODULE and APPID only when clicked, so they get the values filled in by then.
            loadStatus_Controls();
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. AndroidX requires that registerForActivityResult be called before the activity
     * is started.
     */
    protected final ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String Message="";
                    String Status="";
                    Intent intent = result.getData();
                    if (intent != null) {
                        Bundle b = intent.getExtras();
                        if (b != null) {
                            if(b.containsKey("Status")) Status = b.getString("Status");
                            if(b.containsKey("Message")) Message = b.getString("Message");
                            // "MSG" is read after "Message", so when a result has both keys the
                            // "MSG" value is the one used.
                            if(b.containsKey("MSG")) Message = b.getString("MSG");
                        }
                        switch(Status.trim())
                        {
                            // "XX" from a child screen is passed on to this screen's caller, and
                            // this screen closes as well.
                            case "XX":
                                Intent intent_X = new Intent();
                                intent_X.putExtra("Status", "XX");
                                intent_X.putExtra("Message", "");
                                curActivity.setResult(Activity.RESULT_OK, intent_X);
                                curActivity.finish();
                                break;
                            case "0":
                                // Status "0" re-initialises the global session for APPID, then
                                // shows any message with the title "Error:[E-0004]". Status "1"
                                // only shows the message, and any other status does nothing.
                                GLOBAL_SESSION.ini(curActivity, APPID);
                                if(!Message.isEmpty())
                                    Utils.MessageDialog(curActivity,"Error:[E-0004]",Message,1).show();
                                break;
                            case "1":
                                if(!Message.isEmpty())
                                    Utils.MessageDialog(curActivity,"Error",Message,1).show();
                                break;

                        }
                    }
                }
                // This runs for any result code, including a cancelled child screen, but only when
                // a current profile is set. The URL is built from the session's ServerURL,
                // customer, company and branch rather than from PROFILE, so changes made in
                // Settings or Connections appear in the image.
                if(GLOBAL_SESSION.CurrentProfile!=null) {

                    String API_CALL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/IMAGESMALL?h=250";

                    String DB_STRING = "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
                    API_CALL += DB_STRING;
                    Glide.with(curActivity)
                            .load(API_CALL)
                            .placeholder(R.drawable.loader1)
                            .into(picMain);
                }
            }
            catch(Exception e){}
        }
    });

    @Override
    public void onBackPressed() {
        // Back press cancels through Out, so the caller gets Status "X" instead of a plain
        // cancelled result.
        Out();
    }
}
