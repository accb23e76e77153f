/*
 * Decides at launch which screen the app opens. After preparing the global store, an optional
 * home-screen shortcut and permissions, it sends an unregistered device to SetupActivity, an
 * unsigned user to AuthActivity, or a signed user to MainActivity. Setup and sign-in screens are
 * started through one result launcher. Its callback reads a Status code from the returned extras
 * and then loops back into the same checks, stores login details, shows an error or closes.
 * curActivity and session are shared between the lifecycle methods and that callback, and are
 * reset in onCreate and onResume.
 */
package com.solrinix.genesisdashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;

public class SplashActivity extends MyAppActivity {
    /**
     * Passed as the MODULE and APPID extras to each screen this activity starts; APPID is also
     * handed to LOCAL_SESSION, GLOBAL_SESSION.ini and Utils.is_registerd.
     */
    private final String MODULE = "COF";
    private final String APPID = "genDashboard";
    /**
     * Set in onCreate and onResume; the result callback uses it for dialogs, finish calls and new
     * sessions.
     */
    private MyAppActivity curActivity = null;
    private LOCAL_SESSION session;

    /**
     * Registered in a field initializer because androidx requires registration before the activity
     * reaches STARTED; every setup and sign-in screen is launched through it, so its result lands
     * in the callback below.
     */
    protected ActivityResultLauncher<Intent> launchActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            String Status = "", Message = "", RELOAD = "";

                            // Rebuilt before the result check, so even a cancelled or empty result
                            // refreshes the session.
                            session = new LOCAL_SESSION(curActivity, APPID);

                            // A cancelled screen, or one that returns no Intent, leaves the splash
                            // showing with nothing started.
                            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null)
                                return;
                            Bundle extras = result.getData().getExtras();
                            if (extras != null) {
                                if (extras.containsKey("RELOAD")) RELOAD = extras.getString("RELOAD");
                                if (extras.containsKey("Status")) Status = extras.getString("Status");
                                if (extras.containsKey("Message")) Message = extras.getString("Message");
                                // MSG is read after Message, so when both keys are present MSG
                                // wins.
                                if (extras.containsKey("MSG")) Message = extras.getString("MSG");
                            }

                            // Status is compared trimmed and upper-cased, so " z " matches "Z"; a
                            // missing Status stays empty and, like any unlisted code, matches no
                            // case and does nothing.
                            switch (Status.trim().toUpperCase()) {
                                case "0":
                                    // Any non-empty RELOAD reruns the startup flow in place of
                                    // ApplyLogin, so only one of them starts a screen.
                                    if (!RELOAD.isEmpty()) Refresh(); // Refresh
                                    else ApplyLogin(extras);
                                    break;
                                case "1": // Error
                                    if (!Message.isEmpty()) {
                                        // The activity closes only once the dialog is dismissed;
                                        // with no message it closes at once.
                                        msgDialog = Utils.MessageDialog(curActivity, "Error:[E-0004]", Message, 1);
                                        msgDialog.setOnDismissListener(dialog -> curActivity.finish());
                                        msgDialog.show();
                                    } else curActivity.finish();
                                    break;
                                case "Z":
                                    // Reopens the sign-in screen, whose result comes back into
                                    // this same callback.
                                    Intent intent = new Intent(curActivity, AuthActivity.class);
                                    intent.putExtra("MODULE", MODULE);
                                    intent.putExtra("APPID", APPID);
                                    launchActivity.launch(intent);
                                    break;
                                case "XX":
                                    // Repeats Refresh's checks inline: re-initialise the store,
                                    // then go to sign-in if registered, otherwise to setup.
                                    DBini();
                                    if (Utils.is_registerd(APPID)) {
                                        CheckUser();
                                    } else {
                                        try {
                                            Intent i = new Intent(SplashActivity.this, SetupActivity.class);
                                            i.putExtra("MODULE", MODULE);
                                            i.putExtra("APPID", APPID);
                                            launchActivity.launch(i);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(SplashActivity.this, "Button OK: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    break;
                                case "X":
                                    curActivity.finish();
                                    break;
                            }
                        }
                    });

    void DBini() {
        GLOBAL_SESSION.ini(curActivity, APPID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, since Android only accepts window features before
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            Binding(SplashActivity.class);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            curActivity = this;
            session = new LOCAL_SESSION(this, APPID);
            DBini();
            // The flag is written to the preferences file named after app_name, and the shortcut
            // is added only while session reports ICON_CREATED as false.
            if (!session.ICON_CREATED) {
                Utils.addShortcut(this, SplashActivity.class, getResources().getString(R.string.app_name), R.mipmap.ic_launcher);
                SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
                editor.putBoolean("ICON_CREATED", true);
                // commit writes synchronously, so the flag is stored before the permission step
                // starts.
                editor.commit();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] needPermissions = {
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INSTALL_SHORTCUT,
                        Manifest.permission.CHANGE_WIFI_STATE
                };
                // When workPermissions returns false nothing is started here;
                // onRequestPermissionsResult calls Refresh once a request with code 1 comes back
                // fully granted.
                if (Utils.workPermissions(this, needPermissions)) Refresh();
            } else Refresh();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Splash Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-pointed on each resume so curActivity, session and the global store match this
        // instance after any screen launched from here returns.
        curActivity = this;
        session = new LOCAL_SESSION(this, APPID);
        DBini();
    }

    /**
     * Entry point to the routing checks: an unregistered APPID goes to SetupActivity through the
     * launcher, and a registered one goes to CheckUser. It is called from onCreate, after
     * permissions are granted, and on status 0 with RELOAD set.
     */
    private void Refresh() {
        DBini();
        if (Utils.is_registerd(APPID)) {
            CheckUser();
        } else {
            try {
                Intent i = new Intent(SplashActivity.this, SetupActivity.class);
                i.putExtra("MODULE", MODULE);
                i.putExtra("APPID", APPID);
                launchActivity.launch(i);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SplashActivity.this, "Button OK: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] RequestPermissions, @NonNull int[] PermissionsResult) {
        super.onRequestPermissionsResult(requestCode, RequestPermissions, PermissionsResult);
        if (requestCode == 1) {
            try {
                boolean granted = true;
                int deniedCount = 0;
                StringBuilder Dmsg = new StringBuilder();
                // Collects every denied permission into a numbered HTML list; for example, if the
                // second and fourth are denied, Dmsg becomes "1 - <b>second</b><br>2 -
                // <b>fourth</b><br>". An empty result array leaves granted true.
                for (int index = 0; index < PermissionsResult.length; index++)
                    if (PermissionsResult[index] != PackageManager.PERMISSION_GRANTED) {
                        deniedCount++;
                        Dmsg.append(deniedCount).append(" - <b>").append(RequestPermissions[index]).append("</b><br>");
                        granted = false;
                    }
                if (granted) { // granted
                    Refresh();
                } else {
                    ErrorDialog("<h2><font color='#ff0000'>Permission Required!</font></h2><br/>" + Dmsg, new DialogListenerCallback() {
                        @Override
                        public void onClose() {
                            // Closing the dialog opens this app's system settings page so the user
                            // can grant access, then ends the splash.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            curActivity.finish();
                        }
                        @Override
                        public void onError(Throwable e) {}
                    });
                }
            } catch (Exception e) {
                ErrorDialog(e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A signed user gets MainActivity and the splash finishes, so Back does not return here;
     * anyone else goes to AuthActivity through the launcher, whose Status 0 result reaches
     * ApplyLogin.
     */
    void CheckUser() {
        if (Utils.isSigned(session, MODULE)) {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("MODULE", MODULE);
            i.putExtra("APPID", APPID);
            startActivity(i);
            finish();
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra("MODULE", MODULE);
            intent.putExtra("APPID", APPID);
            launchActivity.launch(intent);
        }
    }

    /**
     * Copies login details from the sign-in result into the app_name preferences, but only when
     * USERCODE, USERNAME and USERGROUP are all non-empty; the other keys are stored even when
     * blank. CheckUser runs either way, so an incomplete result that leaves the user unsigned
     * sends them back to AuthActivity. Null extras do nothing.
     */
    void ApplyLogin(Bundle extras) {
        if (extras != null) {
            String
                    USERCODE = "",
                    USERNAME = "",
                    USERGROUP = "",
                    USERSUPER = "",
                    TILLNO = "",
                    TILLMAC = "",
                    TILLPORTNO = "",
                    TILLATTACHSCALE = "",
                    DEFACCOUNT = "",
                    PRICECODE = "",
                    CO = "", BRANCH = "",
                    DEFSALESREP = "";
            if (extras.containsKey("USERCODE")) USERCODE = extras.getString("USERCODE");
            if (extras.containsKey("USERNAME")) USERNAME = extras.getString("USERNAME");
            if (extras.containsKey("USERGROUP")) USERGROUP = extras.getString("USERGROUP");
            if (extras.containsKey("USERSUPER")) USERSUPER = extras.getString("USERSUPER");
            if (extras.containsKey("CO")) CO = extras.getString("CO");
            if (extras.containsKey("BRANCH")) BRANCH = extras.getString("BRANCH");
            if (extras.containsKey("TILLNO")) TILLNO = extras.getString("TILLNO");
            if (extras.containsKey("TILLMAC")) TILLMAC = extras.getString("TILLMAC");
            if (extras.containsKey("TILLPORTNO")) TILLPORTNO = extras.getString("TILLPORTNO");
            if (extras.containsKey("TILLATTACHSCALE"))
                TILLATTACHSCALE = extras.getString("TILLATTACHSCALE");
            if (extras.containsKey("DEFACCOUNT")) DEFACCOUNT = extras.getString("DEFACCOUNT");
            if (extras.containsKey("PRICECODE")) PRICECODE = extras.getString("PRICECODE");
            if (extras.containsKey("DEFSALESREP")) DEFSALESREP = extras.getString("DEFSALESREP");
            if (!USERCODE.isEmpty() && !USERNAME.isEmpty() && !USERGROUP.isEmpty()) {
                SharedPreferences.Editor editor = getSharedPreferences(curActivity.getResources().getString(R.string.app_name), MODE_PRIVATE).edit();
                editor.putString("USERCODE", USERCODE);
                editor.putString("USERNAME", USERNAME);
                editor.putString("USERGROUP", USERGROUP);
                editor.putString("USERSUPER", USERSUPER);
                editor.putString("TILLNO", TILLNO);
                editor.putString("TILLMAC", TILLMAC);
                editor.putString("TILLPORTNO", TILLPORTNO);
                editor.putString("TILLATTACHSCALE", TILLATTACHSCALE);
                editor.putString("DEFACCOUNT", DEFACCOUNT);
                editor.putString("PRICECODE", PRICECODE);
                editor.putString("CO", CO);
                editor.putString("BRANCH", BRANCH);
                editor.putString("DEFSALESREP", DEFSALESREP);
                editor.commit();
                // Recreated after the commit so CheckUser reads a session built once the new
                // values are saved.
                session = new LOCAL_SESSION(this, APPID);
            }
            CheckUser();
        }
    }
}
