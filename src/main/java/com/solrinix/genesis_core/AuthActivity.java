/*
 * Runs the sign-in screen: it reads APPID and MODULE from the launching intent, lists the stored
 * profiles for APPID, checks the user code and password, and sends the sign-in request on a
 * background thread. The numbered result map is unpacked into named values, which are then either
 * returned to the caller with RESULT_OK or passed to PasswordActivity when the account is marked
 * new. Settings, connections and password screens are all started through launchActivity, whose
 * callback reloads the profiles and header image when they return. The setup order in onCreate
 * matters: curActivity and the status dialog must exist before the other load methods and
 * StatusView use them.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesis_core.view.MyBounceInterpolator;
import com.solrinix.genesis_core.view.SpAppProfiles;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class AuthActivity extends AppCompatActivity {
    /**
     * Defaults to empty; the value "OCO" switches sign-in to DebtorSignIn and selects a different
     * numeric key layout and extra set in every result path below.
     */
    private String MODULE= "";
    /**
     * Filled in DB_INI, so it is still empty while onCreate runs and becomes set during
     * loadMain_Controls; it keys the profile lookup, is upper-cased into image paths, and
     * "GENONLINEORDERS" hides the user-code row.
     */
    private String APPID= "";
    /**
     * Assigned in onCreate before any load method runs, because those methods and the anonymous
     * listeners create dialogs and Glide requests from it.
     */
    private Activity curActivity;
    /**
     * Written only by the spinner selection listener; the single-profile branch of loadProfiles
     * builds its URL in a local variable and leaves this field unchanged.
     */
    private String ServerURL= "";
    private ImageView picMain;
    private TextView txtTitle;
    private Spinner spProfiles;
    private TextInputEditText edUser,edPassword;
    /**
     * Built once by loadStatus_Controls; StatusView reads both this and MessageView without null
     * checks, so that method must run first.
     */
    private BoldDialog StatusDialog;
    private TextView MessageView;
    private View vwProfiles, vwUser;
    /**
     * Set in onSubscribe of the sign-in observer and disposed in onDestroy, so a request still
     * running does not deliver onNext or onError after the activity is destroyed.
     */
    private Disposable signInDisposable;

    /**
     * Reads APPID and MODULE from the extras (onCreate reads only MODULE) and initialises
     * GLOBAL_SESSION only when its SETTINGS are empty. A session that is already loaded is
     * therefore kept. It must run before loadProfiles, which needs APPID and GLOBAL_SESSION.myDB.
     */
    void DB_INI() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("APPID")){APPID= bundle.getString("APPID");}
            if(bundle.containsKey("MODULE")){MODULE= bundle.getString("MODULE");}
        }
        if(GLOBAL_SESSION.SETTINGS.size()==0) {
            GLOBAL_SESSION.ini(this.curActivity,APPID);
        }
    }
    /**
     * Checks run in a fixed order: network, selected profile, user code, password. The first
     * failure shows a message or field error and returns before anything is sent. Only when all
     * pass is the wait dialog shown and server_auth started; any exception thrown during the
     * checks becomes a toast.
     */
    void SignIn() {
        try {
            if(!Utils.isNetworkConnected(this)){
                Utils.MessageDialog(this, "Error:[E-0001]", "Oops, No Network Connection Found!!", 1).show();
                return;
            }
            Editable ed= edUser.getText(); String usercode= ed.toString();
            ed= edPassword.getText(); String passwod= ed.toString();
            // The selected item is null when the profile list is empty, so this check also stops
            // sign-in on a device with no profiles for APPID.
            AppProfile mProfile = (AppProfile) spProfiles.getSelectedItem(); if(mProfile==null){Utils.MessageDialog(this, "Error:[E-0001]", "Please select profile!!", 1).show(); spProfiles.requestFocus(); return;}
		   // For GENONLINEORDERS the user row is hidden and the user code is copied from the
		   // profile's Account in loadProfiles, so an empty value is not rejected here.
		   if(!APPID.equalsIgnoreCase("GENONLINEORDERS")) {
                if (usercode.isEmpty()) {
                    edUser.setError("Please enter user-code!!");
                    edUser.requestFocus();
                    return;
                }
            }
            if(passwod.isEmpty()) {edPassword.setError("Please enter password!!"); edPassword.requestFocus(); return;}
            // Shown here and hidden again by StatusView(false) in both onNext and onError of
            // server_auth.
            StatusView(true, "<b>Please wait...</b>");
            server_auth(mProfile,usercode,passwod);
        } catch (Exception e) {
            Toast.makeText(this, "Oops: "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Creates the wait dialog once. Its close button only hides the dialog and does not dispose
     * the request, so onNext or onError still runs later and acts on the result.
     */
    void loadStatus_Controls() {
        StatusDialog = new BoldDialog(this.curActivity, Gravity.CENTER);
        StatusDialog.setContentView(R.layout.dialog_loader);
        MessageView= StatusDialog.findViewById(R.id.StatusMessage);
        ImageButton btnClose= StatusDialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusView(false,"");
            }
        }));
    }
    /**
     * Asks for confirmation before leaving. Yes returns RESULT_OK with Status "X" and an empty
     * Message to the caller and finishes; No and close only dismiss the dialog. It serves both the
     * power button and the back key.
     */
    void Out() {
        final BoldDialog dialog = new BoldDialog(this, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_query);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.btnClose);
        Button btnYes = (Button) dialog.findViewById(R.id.btnYes);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        btnClose.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }));
        btnNo.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }));
        btnYes.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent rsIntent = new Intent();
                rsIntent.putExtra("Status", "X");
                rsIntent.putExtra("Message", "");
                setResult(Activity.RESULT_OK, rsIntent);
                finish();
                dialog.dismiss();
            }
        }));
        title.setText(Html.fromHtml("Closing"));
        message.setText(Html.fromHtml("Are you sure you want to close this application?"));
        dialog.show();
    }
    /**
     * Sets the header text from the app_name string, rendered as HTML, and wires the power button
     * to the Out confirmation.
     */
    void loadHeader_Controls() {
        ImageButton ibtnPower= this.findViewById(R.id.btnPower);
        TextView txtHeader= this.findViewById(R.id.txtHeader); txtHeader.setText(Html.fromHtml(this.curActivity.getResources().getString(R.string.app_name)));
        ibtnPower.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Out();
            }
        }));
    }
    
	/**
	 * Both footer buttons pass MODULE and APPID on, and only the settings screen gets SHOW_RESET.
	 * They start through launchActivity, so when either screen returns, profiles and the header
	 * image are reloaded.
	 */
	void loadFooter_Controls() {
        ImageButton btnSetup= this.findViewById(R.id.btnSettings);
		ImageButton btnDB= this.findViewById(R.id.btnDB);
		btnSetup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Intent mIntent = new Intent(AuthActivity.this, SettingsActivity.class);
                            mIntent.putExtra("MODULE", MODULE);
                            mIntent.putExtra("APPID", APPID);
                            mIntent.putExtra("SHOW_RESET", true);
                            launchActivity.launch(mIntent);
						} catch (Exception e) {
							Toast.makeText(AuthActivity.this, "Button OK: " + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
				});
				btnDB.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Intent mIntent = new Intent(AuthActivity.this, ConnectionsActivity.class);
                            mIntent.putExtra("MODULE", MODULE);
                            mIntent.putExtra("APPID", APPID);
                            launchActivity.launch(mIntent);
						} catch (Exception e) {
							Toast.makeText(AuthActivity.this, "Button OK: " + e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
				});
				
    }
    /**
     * Error dialog with a single [Ok] button, used for status codes 707, 808 and 707.1. When
     * ClrEmei is true, closing the dialog signs out AppID and clears the stored settings. Because
     * this is done in the dismiss listener, it happens whether the user taps Ok, the close button
     * or dismisses the dialog any other way.
     */
    protected void BlockDialog(String Message,final String AppID,final boolean ClrEmei) {
        final BoldDialog dialog = new BoldDialog(this, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_img_button);
        LinearLayout dback= (LinearLayout)dialog.findViewById(R.id.dback);
        dback.setBackground(this.getResources().getDrawable(R.drawable.dailog_error));
        TextView title= (TextView)dialog.findViewById(R.id.title);
        ImageView logo= (ImageView) dialog.findViewById(R.id.logo);
        TextView cont= (TextView)dialog.findViewById(R.id.message);
        ImageButton btnClose= (ImageButton) dialog.findViewById(R.id.btnClose);
        Button btnYes= (Button) dialog.findViewById(R.id.btnYes);
        // The No button is hidden so that Ok and the close icon are the only actions.
        Button btnNo= (Button) dialog.findViewById(R.id.btnNo); btnNo.setVisibility(View.GONE);
        logo.setImageDrawable(this.getResources().getDrawable(R.drawable.icons8_no_mobile_phones_96px));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnYes.setText("[Ok]");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cont.setText(Html.fromHtml(Message));
        title.setText(Html.fromHtml(this.getResources().getString(R.string.app_name)));
        // Every dismissal path ends here, so the ClrEmei clearing cannot be skipped by choosing
        // one button over another.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(ClrEmei) {
                    GLOBAL_SESSION.SignOut(AppID); GLOBAL_SESSION.myDB.clearSettings();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    protected void onDestroy() {
        // Disposes the subscription stored in onSubscribe; if no sign-in was ever started the
        // field is null and nothing is disposed.
        if (signInDisposable != null) {signInDisposable.dispose();}
        super.onDestroy();
    }
    /**
     * Updates the text, rendered as HTML, and then shows or hides the shared wait dialog; calling
     * it before loadStatus_Controls would fail on the null fields.
     */
    private void StatusView(boolean Show,String Message){
        MessageView.setText(Html.fromHtml(Message));
        if(Show) {StatusDialog.show();} else {StatusDialog.dismiss();}
    }
    /**
     * Loads the profiles stored for APPID into the spinner and sets the header title, the user
     * code (for GENONLINEORDERS) and the profile image. The selection listener repeats this work
     * whenever the user picks another profile. Called from loadMain_Controls at startup and again
     * after every child activity returns.
     */
    void loadProfiles() {
        List<AppProfile> listProfiles = GLOBAL_SESSION.myDB.getAppProfiles(APPID);
        SpAppProfiles adpProfiles= new SpAppProfiles(this.curActivity, R.layout.combo_item, R.id.txtTitle, listProfiles);
        spProfiles.setAdapter(adpProfiles);
        spProfiles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppProfile mProfile = (AppProfile)spProfiles.getSelectedItem();
                if(mProfile!=null) {
                    txtTitle.setText(Html.fromHtml(mProfile.toString()));
                    if(APPID.equalsIgnoreCase("GENONLINEORDERS")) {edUser.setText(mProfile.Account);}
                    try {
                        // Server type LOCAL uses the profile's own LocalServer host; any other
                        // value uses the shared CLOUDHOST. A null ServerType throws and is caught
                        // below, leaving the image unchanged.
                        if (mProfile.ServerType.equalsIgnoreCase("LOCAL")) {ServerURL = GLOBAL_SESSION.HTTP_PROTOCOL + mProfile.LocalServer + "/";}
                        else {ServerURL = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/";}
                        // For example, APPID "pos" with ClientID C1, CO 01 and BRANCH 02 gives
                        // ServerURL + "IMAGE/POS/C1/01/02/IMAGESMALL?h=250", and the database
                        // fields are appended to that as further query parameters.
                        String PropPIC = ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + mProfile.ClientID + "/" + mProfile.CO + "/" + mProfile.BRANCH + "/IMAGESMALL?h=250";
                        PropPIC+= "&db_host=" + mProfile.Primary_DB_HOST + "&db_port=" + mProfile.Primary_DB_PORT + "&db_name=" + mProfile.Primary_DB_NAME + "&db_user=" + mProfile.Primary_DB_USER + "&db_pwd=" + mProfile.Primary_DB_PWD;
                        Glide.with(curActivity).load(PropPIC).placeholder(R.drawable.loader1).into(picMain);
                    } catch (Exception e) {e.printStackTrace();}
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // With several profiles, the spinner moves to the one whose RecID matches the session's
        // CurrentProfile. The loop has no break, so with duplicate RecIDs the last match wins;
        // with no match the adapter's default first item stays selected.
        if(listProfiles.size()>1){
            for(int i=0;i<listProfiles.size();i++){ if(GLOBAL_SESSION.CurrentProfile!=null && listProfiles.get(i).RecID==GLOBAL_SESSION.CurrentProfile.RecID) {spProfiles.setSelection(i);} }
            vwProfiles.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.GONE);
        } else {
            // Covers one profile or none; with an empty list getSelectedItem returns null and the
            // title, user code and image are left as they were.
            spProfiles.setSelection(0);
            AppProfile mProfile = (AppProfile) spProfiles.getSelectedItem();
            if(mProfile!=null) {
                txtTitle.setText(Html.fromHtml(mProfile.toString()));
                if(APPID.equalsIgnoreCase("GENONLINEORDERS")) {edUser.setText(mProfile.Account);}
                try {
                    String PropPIC;
                    // Builds the same URL as the selection listener, but in a local variable, so
                    // the ServerURL field is not updated in this branch.
                    if (mProfile.ServerType.equalsIgnoreCase("LOCAL")) {PropPIC = GLOBAL_SESSION.HTTP_PROTOCOL + mProfile.LocalServer + "/";}
                    else {PropPIC = GLOBAL_SESSION.HTTP_PROTOCOL + GLOBAL_SESSION.CLOUDHOST + "/";}
                    PropPIC+= "IMAGE/" + APPID.toUpperCase() + "/" + mProfile.ClientID + "/" + mProfile.CO + "/" + mProfile.BRANCH + "/IMAGESMALL?h=250";
                    PropPIC+= "&db_host=" + mProfile.Primary_DB_HOST + "&db_port=" + mProfile.Primary_DB_PORT + "&db_name=" + mProfile.Primary_DB_NAME + "&db_user=" + mProfile.Primary_DB_USER + "&db_pwd=" + mProfile.Primary_DB_PWD;
                    Glide.with(this.curActivity).load(PropPIC).placeholder(R.drawable.loader1).into(picMain);
                } catch (Exception e) {e.printStackTrace();}
            }
            vwProfiles.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
        }
		// Only GENONLINEORDERS hides the user-code row; every other APPID shows it.
		if("GENONLINEORDERS".equalsIgnoreCase(APPID)) {vwUser.setVisibility(View.GONE); } else {vwUser.setVisibility(View.VISIBLE); }
    }
    /**
     * Binds the main views before DB_INI and loadProfiles, because loadProfiles writes into the
     * spinner, title and user field. Both the OK button and Enter in the password field call
     * SignIn. The final image load uses the session's customer, company and branch rather than the
     * selected profile. When CurrentProfile is null the exception is swallowed, and picMain keeps
     * whatever loadProfiles put there.
     */
    void loadMain_Controls() {
        picMain= this.findViewById(R.id.picMain);
        txtTitle= this.findViewById(R.id.txtTitle);
        Button btnOk= this.findViewById(R.id.btnOk);
        edUser= this.findViewById(R.id.edtUser);
        edPassword= this.findViewById(R.id.edtPassword);
        spProfiles= this.findViewById(R.id.spProfiles);
        vwProfiles= this.findViewById(R.id.vwProfiles);
        vwUser= this.findViewById(R.id.vwUser);
        this.DB_INI();
        this.loadProfiles();
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim.setInterpolator(new MyBounceInterpolator(0.2, 20));
        btnOk.startAnimation(myAnim);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignIn();
            }
        });
        edPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN means one Enter press starts a single sign-in
                // rather than one for the down event and one for the up event; returning true
                // consumes the key.
                if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    SignIn();
                    return true;
                }
                return false;
            }
        });
        // A Glide request on the same ImageView replaces the one started in loadProfiles, so when
        // this succeeds it decides which image is shown.
        try {
            String PropPIC = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/IMAGESMALL?h=250";
            PropPIC+= "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
            Glide.with(this).load(PropPIC).placeholder(R.drawable.loader1).into(picMain);
        }
        catch (Exception e) {}
    }
    /**
     * Shows the failure code and message. [Retry] calls SignIn again, so the fields are checked
     * once more and a new request is sent with their current values; close only dismisses.
     * Examples of codes that reach it are "EX" from onError, "EMPTY_CODE" and "EXCEPTION" from
     * onNext, and any unrecognised status code.
     */
    void FatalError(String Code,String Message) {
        final BoldDialog dialog = new BoldDialog(this.curActivity, Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_button1);
        TextView title= (TextView)dialog.findViewById(R.id.title);
        TextView cont= (TextView)dialog.findViewById(R.id.message);
        ImageButton btnClose= (ImageButton) dialog.findViewById(R.id.btnClose);
        Button btnYes= (Button) dialog.findViewById(R.id.btnYes);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnYes.setText("[Retry]");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignIn(); dialog.dismiss();
            }
        });
        cont.setText(Html.fromHtml("CODE: <b>" + Code + "</b><br>MESSAGE: <b>" + Message + "</b>"));
        title.setText(Html.fromHtml(this.curActivity.getResources().getString(R.string.app_name)));
        dialog.show();
    }
    /**
     * Setup order matters: curActivity is set before loadStatus_Controls and loadMain_Controls
     * create dialogs and Glide requests from it, and the status dialog exists before any sign-in
     * can call StatusView. An exception anywhere in setup shows a toast and leaves the remaining
     * load steps undone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auth);
        try {
                Bundle bundle = this.getIntent().getExtras();
                if (bundle != null) {
                    if(bundle.containsKey("MODULE")){MODULE= bundle.getString("MODULE");}
                }
                curActivity= this;
                // Runtime permission requests exist from API level 23, so older devices skip this
                // call.
                if (Build.VERSION.SDK_INT >= 23) {
                    Utils.workPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.INSTALL_SHORTCUT,
                            Manifest.permission.CHANGE_WIFI_STATE
                    });
                }
                loadStatus_Controls();
                loadHeader_Controls();
                loadFooter_Controls();
                loadMain_Controls();
        } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    } 
    /**
     * The back key goes through the same confirmation as the power button instead of finishing
     * directly.
     */
    @Override 
    public void onBackPressed() { 
        Out();
    }
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, which registerForActivityResult requires. Status "1" shows the returned
     * message. Status "0" reloads the session and, when CHANGE_PWD is "Y", passes the user fields
     * on to this activity's caller and finishes. Status "XX" is passed on as is. Profiles and the
     * header image are then reloaded for every result, including cancelled ones.
     */
    protected final ActivityResultLauncher<Intent> launchActivity= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if(data!=null) {
                Bundle tb= data.getExtras();
                String Status="",Message="";
                if (tb!=null) {
                    if(tb.containsKey("Status")){ Status= tb.getString("Status"); }
                    if(tb.containsKey("Message")){ Message= tb.getString("Message"); }
                    // MSG is read after Message, so when both keys are present MSG wins.
                    if(tb.containsKey("MSG")){ Message= tb.getString("MSG"); }
                }
                // Status stays empty when the result has no extras or no Status key, which leads
                // to the default branch and does nothing.
                switch (Status.trim()) {
                    case "1":
                        if(!Message.isEmpty()) {Utils.MessageDialog(curActivity, "Error", Message, 1).show();}
                        break;
                    case "0":
                        // The child screen may have changed stored settings, so the session is
                        // reloaded before the result is acted on.
                        GLOBAL_SESSION.ini(curActivity,APPID);
						if(!Message.isEmpty()) {Utils.MessageDialog(curActivity, "Error:[E-0004]", Message, 1).show();}
						// tb cannot be null here, because Status "0" could only have been read
						// from it.
						if(tb.containsKey("CHANGE_PWD")) {
							if(tb.getString("CHANGE_PWD").equalsIgnoreCase("Y")) {
									// The OCO result adds the debtor fields ACCOUNT, NAME,
									// VATINDICATOR, TYPE, DEBGROUPCODE and ACCOUNTTYPE to the user
									// fields. Any key missing from the child's result is passed on
									// as an empty string.
									if("OCO".equals(MODULE)) { 
										String DEFWH= "",USERCODE= "",USERNAME= "",USERGROUP= "",USERSUPER= "",CO= "",BRANCH= "",TILLNO= "",DEFACCOUNT= "",PRICECODE= "",DEFSALESREP= ""; 
										if(tb.containsKey("DEFWH")){ DEFWH= tb.getString("DEFWH"); }
										if(tb.containsKey("USERCODE")){ USERCODE= tb.getString("USERCODE"); }
										if(tb.containsKey("USERNAME")){ USERNAME= tb.getString("USERNAME"); }
										if(tb.containsKey("USERGROUP")){ USERGROUP= tb.getString("USERGROUP"); }
										if(tb.containsKey("USERSUPER")){ USERSUPER= tb.getString("USERSUPER"); }
										if(tb.containsKey("CO")){ CO= tb.getString("CO"); }
										if(tb.containsKey("BRANCH")){ BRANCH= tb.getString("BRANCH"); }
										if(tb.containsKey("TILLNO")){ TILLNO= tb.getString("TILLNO"); }
										if(tb.containsKey("DEFACCOUNT")){ DEFACCOUNT= tb.getString("DEFACCOUNT"); }
										if(tb.containsKey("PRICECODE")){ PRICECODE= tb.getString("PRICECODE"); }
										if(tb.containsKey("DEFSALESREP")){ DEFSALESREP= tb.getString("DEFSALESREP"); }
										String ACCOUNT= "",NAME= "",VATINDICATOR= "",TYPE= "",DEBGROUPCODE= "",ACCOUNTTYPE= "",TILLMAC= "",TILLPORTNO= "",TILLATTACHSCALE= ""; 
										if(tb.containsKey("ACCOUNT")){ ACCOUNT= tb.getString("ACCOUNT"); }
										if(tb.containsKey("NAME")){ NAME= tb.getString("NAME"); }
										if(tb.containsKey("VATINDICATOR")){ VATINDICATOR= tb.getString("VATINDICATOR"); }
										if(tb.containsKey("TYPE")){ TYPE= tb.getString("TYPE"); }
										if(tb.containsKey("DEBGROUPCODE")){ DEBGROUPCODE= tb.getString("DEBGROUPCODE"); }
										if(tb.containsKey("ACCOUNTTYPE")){ ACCOUNTTYPE= tb.getString("ACCOUNTTYPE"); }
										if(tb.containsKey("TILLMAC")){ TILLMAC= tb.getString("TILLMAC"); }
										if(tb.containsKey("TILLPORTNO")){ TILLPORTNO= tb.getString("TILLPORTNO"); }
										if(tb.containsKey("TILLATTACHSCALE")){ TILLATTACHSCALE= tb.getString("TILLATTACHSCALE"); }
										Intent rsIntent = new Intent();
										rsIntent.putExtra("Status", "0"); 
										rsIntent.putExtra("ACCOUNT", ACCOUNT); 
										rsIntent.putExtra("NAME", NAME); 
										rsIntent.putExtra("VATINDICATOR", VATINDICATOR); 
										rsIntent.putExtra("TYPE", TYPE); 
										rsIntent.putExtra("CO", CO); 
										rsIntent.putExtra("BRANCH", BRANCH); 
										rsIntent.putExtra("USERCODE", USERCODE); 
										rsIntent.putExtra("USERNAME", USERNAME); 
										rsIntent.putExtra("USERGROUP", USERGROUP); 
										rsIntent.putExtra("USERSUPER", USERSUPER); 
										rsIntent.putExtra("TILLNO", TILLNO); 
										rsIntent.putExtra("DEFACCOUNT", DEFACCOUNT); 
										rsIntent.putExtra("PRICECODE", PRICECODE); 
										rsIntent.putExtra("DEFSALESREP", DEFSALESREP); 
										rsIntent.putExtra("DEBGROUPCODE", DEBGROUPCODE); 
										rsIntent.putExtra("ACCOUNTTYPE", ACCOUNTTYPE); 
										rsIntent.putExtra("DEFWH", DEFWH);	
										rsIntent.putExtra("TILLMAC", TILLMAC);	
										rsIntent.putExtra("TILLPORTNO", TILLPORTNO);	
										rsIntent.putExtra("TILLATTACHSCALE", TILLATTACHSCALE);	
										curActivity.setResult(Activity.RESULT_OK, rsIntent);
										curActivity.finish();		
										break;
									}
									else {
										// The non-OCO result sends the same fourteen user fields,
										// with the same names, as the direct path in server_auth,
										// so the caller gets one shape from either route.
										String USERCODE= "",USERNAME= "",USERGROUP= "",USERSUPER= "",TILLNO= "",TILLMAC= "",TILLPORTNO= "",TILLATTACHSCALE= "",DEFACCOUNT= "",PRICECODE= "",CO= "",BRANCH= "",DEFSALESREP= "",DEFWH= ""; 
										if(tb.containsKey("DEFWH")){ DEFWH= tb.getString("DEFWH"); }
										if(tb.containsKey("USERCODE")){ USERCODE= tb.getString("USERCODE"); }
										if(tb.containsKey("USERNAME")){ USERNAME= tb.getString("USERNAME"); }
										if(tb.containsKey("USERGROUP")){ USERGROUP= tb.getString("USERGROUP"); }
										if(tb.containsKey("USERSUPER")){ USERSUPER= tb.getString("USERSUPER"); }
										if(tb.containsKey("TILLNO")){ TILLNO= tb.getString("TILLNO"); }
										if(tb.containsKey("TILLMAC")){ TILLMAC= tb.getString("TILLMAC"); }
										if(tb.containsKey("TILLPORTNO")){ TILLPORTNO= tb.getString("TILLPORTNO"); }
										if(tb.containsKey("TILLATTACHSCALE")){ TILLATTACHSCALE= tb.getString("TILLATTACHSCALE"); }
										if(tb.containsKey("DEFACCOUNT")){ DEFACCOUNT= tb.getString("DEFACCOUNT"); }
										if(tb.containsKey("PRICECODE")){ PRICECODE= tb.getString("PRICECODE"); }
										if(tb.containsKey("CO")){ CO= tb.getString("CO"); }
										if(tb.containsKey("BRANCH")){ BRANCH= tb.getString("BRANCH"); }
										if(tb.containsKey("DEFSALESREP")){ DEFSALESREP= tb.getString("DEFSALESREP"); }
										Intent rsIntent = new Intent();
										rsIntent.putExtra("Status", "0"); 	
										rsIntent.putExtra("USERCODE", USERCODE); 
										rsIntent.putExtra("USERNAME", USERNAME); 
										rsIntent.putExtra("USERGROUP", USERGROUP); 
										rsIntent.putExtra("USERSUPER", USERSUPER); 
										rsIntent.putExtra("TILLNO", TILLNO); 
										rsIntent.putExtra("TILLMAC", TILLMAC); 
										rsIntent.putExtra("TILLPORTNO", TILLPORTNO); 
										rsIntent.putExtra("TILLATTACHSCALE", TILLATTACHSCALE); 
										rsIntent.putExtra("DEFACCOUNT", DEFACCOUNT); 
										rsIntent.putExtra("PRICECODE", PRICECODE); 
										rsIntent.putExtra("CO", CO); 
										rsIntent.putExtra("BRANCH", BRANCH); 
										rsIntent.putExtra("DEFSALESREP", DEFSALESREP); 
										rsIntent.putExtra("DEFWH", DEFWH);	
										curActivity.setResult(Activity.RESULT_OK, rsIntent);
										curActivity.finish();		
										break;
									}
							}
						}
						break; 
					// Passes the child's "XX" status straight through to this activity's caller
					// and closes.
					case "XX": {
						Intent rsIntent = new Intent();
						rsIntent.putExtra("Status", "XX");
						rsIntent.putExtra("Message", "");
						curActivity.setResult(Activity.RESULT_OK, rsIntent);
						curActivity.finish();
						break;
					}
					default:
						break; 
				}
				}
		   }
		   // Still runs after finish() above, because finish only schedules closing, and it runs
		   // after cancelled results as well.
		   loadProfiles();
           // Unlike loadMain_Controls, this checks CurrentProfile for null instead of relying on
           // the catch.
           if(GLOBAL_SESSION.CurrentProfile!=null) {
               String PropPIC = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/IMAGESMALL?h=250";
               PropPIC += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
               Glide.with(curActivity).load(PropPIC).placeholder(R.drawable.loader1).into(picMain);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
});
    /**
     * First clears the stored access and parameter data, so an earlier sign-in's values are gone
     * even if this attempt fails. Then it calls DebtorSignIn for OCO, or UserSignIn otherwise,
     * with the app version on the io scheduler. Results are delivered on the main thread.
     * onSubscribe keeps the disposable for onDestroy, and onError hides the wait dialog and
     * reports code "EX".
     */
    private void server_auth(AppProfile mProfile,String UserCode,String UserWords) {
        Observable.fromCallable(new Callable<SparseArray<String>>(){
        @Override
        public SparseArray<String> call() {
            SparseArray<String> resultStr;
            GLOBAL_SESSION.myDB.clearSysAccess();
			GLOBAL_SESSION.myDB.clearSysParameter();
			
			if("OCO".equals(MODULE)) {resultStr= GLOBAL_SESSION.connection.DebtorSignIn( mProfile, MODULE, UserCode, Utils.getMyVersion(curActivity), UserWords);}
				else{resultStr= GLOBAL_SESSION.connection.UserSignIn( mProfile, MODULE, UserCode, Utils.getMyVersion(curActivity), UserWords);} 
            return resultStr;
        }
    })
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(new Observer<SparseArray<String>>() {
        @Override
        public void onError(Throwable e) {
            StatusView(false, "");
            FatalError("EX", e.getMessage());
        }
        @Override
        public void onComplete() {}
        @Override
        public void onSubscribe(Disposable d) {signInDisposable = d;}
        @Override
        public void onNext(SparseArray<String> result) {
            StatusView(false, "");
            String StatusCode= "",StatusMessage= "",USERCODE= "",USERNAME= "",USERGROUP= "",USERSUPER= "",TILLNO= "",TILLMAC= "",TILLPORTNO= "",TILLATTACHSCALE= "",DEFACCOUNT= "",PRICECODE= "",CO= "",BRANCH= "",DEFSALESREP= "",IS_NEW= "",DEFWH= ""; 
			try {
					// Key 0 carries the status code and key 1 its message in both layouts; the
					// other keys depend on MODULE.
					StatusCode= Utils.Number_Map_String(result,0);
					StatusMessage= Utils.Number_Map_String(result,1);
					// The two layouts differ. For OCO, CO and BRANCH are keys 6 and 7, user fields
					// run from key 8 to 15, and DEFWH is key 18; keys 2 to 5, 16 and 17 hold
					// debtor fields that are read further down. Otherwise user fields run from key
					// 2 to 15 in order, ending with DEFWH at 15. Both layouts read IS_NEW from key
					// 101.
					if("OCO".equals(MODULE)) {USERCODE= Utils.Number_Map_String(result,8);USERNAME= Utils.Number_Map_String(result,9);USERGROUP= Utils.Number_Map_String(result,10);USERSUPER= Utils.Number_Map_String(result,11);TILLNO= Utils.Number_Map_String(result,12);DEFACCOUNT= Utils.Number_Map_String(result,13);PRICECODE= Utils.Number_Map_String(result,14);CO= Utils.Number_Map_String(result,6);BRANCH= Utils.Number_Map_String(result,7);DEFSALESREP= Utils.Number_Map_String(result,15);IS_NEW= Utils.Number_Map_String(result,101);DEFWH= Utils.Number_Map_String(result,18);} else {USERCODE= Utils.Number_Map_String(result,2);USERNAME= Utils.Number_Map_String(result,3);USERGROUP= Utils.Number_Map_String(result,4);USERSUPER= Utils.Number_Map_String(result,5);TILLNO= Utils.Number_Map_String(result,6);TILLMAC= Utils.Number_Map_String(result,7);TILLPORTNO= Utils.Number_Map_String(result,8);TILLATTACHSCALE= Utils.Number_Map_String(result,9);DEFACCOUNT= Utils.Number_Map_String(result,10);PRICECODE= Utils.Number_Map_String(result,11);CO= Utils.Number_Map_String(result,12);BRANCH= Utils.Number_Map_String(result,13);DEFSALESREP= Utils.Number_Map_String(result,14);IS_NEW= Utils.Number_Map_String(result,101);DEFWH= Utils.Number_Map_String(result,15); }
				// A result without a status code cannot be matched below, so it is reported as
				// EMPTY_CODE together with whatever message came back.
				if (StatusCode.isEmpty()) {FatalError("EMPTY_CODE", StatusMessage); return;}
				switch (StatusCode) {
					case "0":
						// Settings slots 1 to 4 receive the signed-in profile's ClientID, CO,
						// BRANCH and Account, and the session is reinitialised only after all four
						// are written.
						GLOBAL_SESSION.myDB.updateSetting(1,mProfile.ClientID);
						GLOBAL_SESSION.myDB.updateSetting(2,mProfile.CO);
						GLOBAL_SESSION.myDB.updateSetting(3,mProfile.BRANCH);
						GLOBAL_SESSION.myDB.updateSetting(4,mProfile.Account);
						GLOBAL_SESSION.ini(curActivity,APPID);
					// A new account goes to PasswordActivity instead of finishing. USER_TYPE is
					// DEBTOR for OCO and USER otherwise. Its result returns through
					// launchActivity, which finishes this screen only for Status "0" with
					// CHANGE_PWD "Y".
					if(IS_NEW.equalsIgnoreCase("Y")) {
						Intent mIntent;
						if("OCO".equals(MODULE)) {
							mIntent = new Intent(curActivity, PasswordActivity.class);
							mIntent.putExtra("MODULE", MODULE);
							mIntent.putExtra("APPID", APPID);
							mIntent.putExtra("PROFILE", mProfile);
							mIntent.putExtra("USER_TYPE", "DEBTOR");	
							mIntent.putExtra("IS_NEW", "Y");
							mIntent.putExtra("ACCOUNT", Utils.Number_Map_String(result,2)); 
							mIntent.putExtra("NAME", Utils.Number_Map_String(result,3)); 
							mIntent.putExtra("VATINDICATOR", Utils.Number_Map_String(result,4)); 
							mIntent.putExtra("TYPE", Utils.Number_Map_String(result,5)); 
							mIntent.putExtra("CO", CO); 
							mIntent.putExtra("BRANCH", BRANCH); 
							mIntent.putExtra("USERCODE", USERCODE); 
							mIntent.putExtra("USERNAME", USERNAME); 
							mIntent.putExtra("USERGROUP", USERGROUP); 
							mIntent.putExtra("USERSUPER", USERSUPER); 
							mIntent.putExtra("TILLNO", TILLNO); 
							mIntent.putExtra("DEFACCOUNT", DEFACCOUNT); 
							mIntent.putExtra("PRICECODE", PRICECODE); 
							mIntent.putExtra("DEFSALESREP", DEFSALESREP); 
							mIntent.putExtra("DEBGROUPCODE", Utils.Number_Map_String(result,16)); 
							mIntent.putExtra("ACCOUNTTYPE", Utils.Number_Map_String(result,17)); 
							mIntent.putExtra("DEFWH", DEFWH);	
						 } else {
							mIntent = new Intent(curActivity, PasswordActivity.class);
							mIntent.putExtra("MODULE", MODULE);
							mIntent.putExtra("APPID", APPID);
							mIntent.putExtra("PROFILE", mProfile);
							mIntent.putExtra("USER_TYPE", "USER");	
							mIntent.putExtra("IS_NEW", "Y");
							mIntent.putExtra("USERCODE", USERCODE); 
							mIntent.putExtra("USERNAME", USERNAME); 
							mIntent.putExtra("USERGROUP", USERGROUP); 
							mIntent.putExtra("USERSUPER", USERSUPER); 
							mIntent.putExtra("TILLNO", TILLNO); 
							mIntent.putExtra("TILLMAC", TILLMAC); 
							mIntent.putExtra("TILLPORTNO", TILLPORTNO); 
							mIntent.putExtra("TILLATTACHSCALE", TILLATTACHSCALE); 
							mIntent.putExtra("DEFACCOUNT", DEFACCOUNT); 
							mIntent.putExtra("PRICECODE", PRICECODE); 
							mIntent.putExtra("CO", CO); 
							mIntent.putExtra("BRANCH", BRANCH); 
							mIntent.putExtra("DEFSALESREP", DEFSALESREP); 
							mIntent.putExtra("DEFWH", DEFWH);	
							}
							// The return skips the direct finish below, so for new accounts the
							// caller receives its result only through the password screen.
							launchActivity.launch(mIntent);
							return;
						} else {
						 // Returning accounts finish at once with RESULT_OK. Here the OCO set has
						 // no TILLMAC, TILLPORTNO or TILLATTACHSCALE, while the OCO forwarding
						 // path in launchActivity includes all three.
						 if("OCO".equals(MODULE)) {
										Intent rsIntent = new Intent();
										rsIntent.putExtra("Status", "0");
										rsIntent.putExtra("ACCOUNT", Utils.Number_Map_String(result,2)); 
										rsIntent.putExtra("NAME", Utils.Number_Map_String(result,3)); 
										rsIntent.putExtra("VATINDICATOR", Utils.Number_Map_String(result,4)); 
										rsIntent.putExtra("TYPE", Utils.Number_Map_String(result,5)); 
										rsIntent.putExtra("CO", CO); 
										rsIntent.putExtra("BRANCH", BRANCH); 
										rsIntent.putExtra("USERCODE", USERCODE); 
										rsIntent.putExtra("USERNAME", USERNAME); 
										rsIntent.putExtra("USERGROUP", USERGROUP); 
										rsIntent.putExtra("USERSUPER", USERSUPER); 
										rsIntent.putExtra("TILLNO", TILLNO); 
										rsIntent.putExtra("DEFACCOUNT", DEFACCOUNT); 
										rsIntent.putExtra("PRICECODE", PRICECODE); 
										rsIntent.putExtra("DEFSALESREP", DEFSALESREP); 
										rsIntent.putExtra("DEBGROUPCODE", Utils.Number_Map_String(result,16)); 
										rsIntent.putExtra("ACCOUNTTYPE", Utils.Number_Map_String(result,17)); 
										rsIntent.putExtra("DEFWH", DEFWH);	
										curActivity.setResult(Activity.RESULT_OK, rsIntent);
										curActivity.finish();									
								} else {
										Intent rsIntent = new Intent();
										rsIntent.putExtra("Status", "0"); 
										rsIntent.putExtra("USERCODE", USERCODE); 
										rsIntent.putExtra("USERNAME", USERNAME); 
										rsIntent.putExtra("USERGROUP", USERGROUP); 
										rsIntent.putExtra("USERSUPER", USERSUPER); 
										rsIntent.putExtra("TILLNO", TILLNO); 
										rsIntent.putExtra("TILLMAC", TILLMAC); 
										rsIntent.putExtra("TILLPORTNO", TILLPORTNO); 
										rsIntent.putExtra("TILLATTACHSCALE", TILLATTACHSCALE); 
										rsIntent.putExtra("DEFACCOUNT", DEFACCOUNT); 
										rsIntent.putExtra("PRICECODE", PRICECODE); 
										rsIntent.putExtra("CO", CO); 
										rsIntent.putExtra("BRANCH", BRANCH); 
										rsIntent.putExtra("DEFSALESREP", DEFSALESREP); 
										rsIntent.putExtra("DEFWH", DEFWH);	
										curActivity.setResult(Activity.RESULT_OK, rsIntent);
										curActivity.finish();												
								}	
							}
					break;
					// Both codes show the block dialog without clearing anything; 707.1 shows the
					// same dialog but signs out and clears settings when it is dismissed.
					case "707": case "808": BlockDialog(StatusMessage,APPID,false); break;
					case "707.1": BlockDialog(StatusMessage,APPID,true); break;
					// Any other non-empty code, including unexpected ones, is shown with its
					// server message and a Retry option.
					default: FatalError(StatusCode,StatusMessage); break;
				}
			} catch(Exception ex) {FatalError("EXCEPTION", ex.getMessage());}
			}

		});
	}
	
}
