/*
 * Manages the server connection screen: switching database settings and checking them by fetching
 * the branch, opening the profiles screen, clearing and reloading parameter tables, and clearing
 * the cache. onCreate reads MODULE, calls Binding, requests runtime permissions on API 23 and
 * above, then builds the controls. loadMain_Controls first calls DB_INI, which reads APPID, MODULE
 * and USERCODE and initializes GLOBAL_SESSION when it has no settings. Network work runs through
 * RxJava fromCallable on the io scheduler. Each callable returns a SparseArray with the code at
 * key 0 and the message at key 1, which is observed on the main thread, where the status view is
 * hidden and the code picks the dialog. Each subscription is added to disposables. A successful
 * connection check finishes the screen with Status "0", and a failure shows a dialog whose button
 * retries the whole toggle.
 */
package com.solrinix.genesis_core;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.SysBranch;
import com.solrinix.genesis_core.view.BoldDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;

public class ConnectionsActivity extends MyAppActivity {
  private MyAppActivity curActivity;
  /**
   * These default to empty strings when the extras are missing and are passed unchanged to the
   * session and server calls.
   */
  private String MODULE="",APPID="",USERCODE="";
  private final Date today=new Date();
  private TextView MessageView;
  private BoldDialog StatusDialog;


  /**
   * MODULE is read again here with the same extra as onCreate, so both reads agree. USERCODE is
   * read only here, and DB_INI runs from loadMain_Controls, so USERCODE is set before any button
   * can trigger a reload.
   */
  void DB_INI(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("APPID")) { APPID=extras.getString("APPID"); }
            if(extras.containsKey("MODULE")) { MODULE=extras.getString("MODULE"); }
            if(extras.containsKey("USERCODE")) { USERCODE=extras.getString("USERCODE"); }
            if(extras.containsKey("SHOW_RESET")) { extras.getBoolean("SHOW_RESET"); }

        }
        if(GLOBAL_SESSION.SETTINGS.size()==0){
            GLOBAL_SESSION.ini(curActivity,APPID);
        }
    }
  /**
   * ChangeDBSettings runs on the main thread before the wait view appears. If it throws, a toast
   * is shown and server_auth is not called.
   */
  void ToggleConnection() {
    try {
        GLOBAL_SESSION.ChangeDBSettings();
        StatusView(true,"Please wait...");
        server_auth();
    } catch (Exception ex) {
      Toast.makeText(curActivity, "Oops: " + ex.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
  /**
   * The ProfilesActivity reply comes back through launchActivity below.
   */
  void Profiles() {
    try {

        Intent intent = new Intent(curActivity, ProfilesActivity.class);
        intent.putExtra("MODULE",MODULE);
        intent.putExtra("APPID",APPID);
        launchActivity.launch(intent);
    } catch (Exception ex) {
      Toast.makeText(curActivity, "Oops: " + ex.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
  protected final ActivityResultLauncher<Intent> launchActivity =registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
              @Override
              public void onActivityResult(ActivityResult result) {
                  // Only RESULT_OK (-1) replies with data are handled. As in the extras parsing,
                  // MSG overrides Message when both are present.
                  if (result.getResultCode() == -1) {
                      Intent data = result.getData();
                      if (data != null) {
                      String _Status = "", _Message = "";
                      Bundle extras=data.getExtras();
                      if(extras!=null){

                          _Status=extras.containsKey("Status")?extras.getString("Status"):"";
                          _Message=extras.containsKey("Message")?extras.getString("Message"):"";
                          _Message=extras.containsKey("MSG")?extras.getString("MSG"):_Message;
                      }
                    switch (_Status.trim()) {
                      case "0":

                        // Status "0" re-initializes GLOBAL_SESSION for APPID before the optional
                        // message is shown, while "1" only shows its message.
                        GLOBAL_SESSION.ini(curActivity, APPID);
                        if (!_Message.isEmpty()) {
                          Utils.MessageDialog(curActivity, "Error:[E-0004]", _Message, 1).show();
                        }
                        break;
                      case "1":

                        if (!_Message.isEmpty()) {
                          Utils.MessageDialog(curActivity, "Error", _Message, 1).show();
                        }
                        break;
                      // "XX" is forwarded unchanged to this screen's caller with an empty Message,
                      // and the screen finishes.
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
          });
  //**/ ---------------- Reset Parameters
  void RestParams() {
    try {
      // The local tables are cleared synchronously on the main thread, before the wait view is
      // shown and before the background reload starts.
      GLOBAL_SESSION.myDB.clearSysParameter();
      GLOBAL_SESSION.myDB.clearWH();
      GLOBAL_SESSION.myDB.clearSysAccess();
      GLOBAL_SESSION.myDB.clearSalesReps();
      GLOBAL_SESSION.myDB.clearTXTPs();
      GLOBAL_SESSION.myDB.clearSysTax();
      GLOBAL_SESSION.myDB.clearUsers();
      GLOBAL_SESSION.myDB.clearUserGroups();
      GLOBAL_SESSION.myDB.clearSysTenders();
      StatusView(true,"Please Wait...");
      Observable.fromCallable(() -> {
        SparseArray<String> data=new SparseArray<String>();
        try {
          String myVersion = Utils.getMyVersion(curActivity);

          publishStatus("Loading Parameters...");
          // Local parameters are loaded first. Only when USER_TIL_Param is still empty afterwards
          // is the server asked, and its result replaces data while its progress text is forwarded
          // through publishStatus.
          data=GLOBAL_SESSION.LoadLocalParameters(this,APPID,MODULE,USERCODE,myVersion);
          if(GLOBAL_SESSION.USER_TIL_Param.size()==0){
            data = GLOBAL_SESSION.connection.LoadParameters(APPID,MODULE,USERCODE,myVersion, (t)->{publishStatus(t); });
          }

        } catch (Exception ex) {
          ex.printStackTrace();
          // Exceptions inside the callable become code "E-0006" with the exception text, so they
          // reach onNext rather than onError.
          data.put(0,"E-0006");
          data.put(1,ex.getMessage());
        }
        return data;
      }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<SparseArray<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                  disposables.add(d);
                }
                @Override
                public void onNext(SparseArray<String> data) {
                  // The wait view is hidden first, whatever the outcome.
                  ConnectionsActivity.this.StatusView(false,"");
                  try {
                    String code=Utils.Number_Map_String(data,0);
                    String message=Utils.Number_Map_String(data,1);
                    // Codes map as follows: "0" shows the success dialog, "707" and "808" call
                    // BlockDialog with false, and "707.1" calls it with true. An empty code
                    // becomes FatalError("EMPTY_CODE"), and any other code, for example "E-0006"
                    // from the catch above, is passed to FatalError as is.
                    if (!code.isEmpty()) {
                      if (code.equalsIgnoreCase("0")) {
                        ConnectionsActivity.this.SuccessDialog(message);
                      }
                      else if (
                              code.equalsIgnoreCase("707") ||
                                      code.equalsIgnoreCase("808")){

                        ConnectionsActivity.this.BlockDialog(message,APPID,MODULE,false);
                      }
                      else if (code.equalsIgnoreCase("707.1")) {
                        ConnectionsActivity.this.BlockDialog(message,APPID,MODULE,true);
                      }
                      else {
                        ConnectionsActivity.this.FatalError(code,message);
                      }
                    } else {
                      ConnectionsActivity.this.FatalError("EMPTY_CODE",message);
                    }
                  } catch (Exception ex) {
                    ConnectionsActivity.this.FatalError("EXCEPTION",ex.getMessage());
                  }
                }
                @Override
                public void onError(Throwable e) {
                  // This is reached only when an exception escapes the callable or the scheduling
                  // chain itself.
                  ConnectionsActivity.this.FatalError("EX",e.getMessage());
                }
                @Override
                public void onComplete() {

                }
              });
    } catch (Exception ex) {
      Toast.makeText(curActivity, "Oops: " + ex.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
  /**
   * No result is set here, so the caller receives RESULT_CANCELED unless a result was set earlier.
   */
  void Out() {
        curActivity.finish();
    }

  //**/ ---------------- UI Control
  void loadHeader_Controls(){
    ImageButton btnPower=(ImageButton) findViewById(R.id.btnPower);
    TextView txtHeader=(TextView)findViewById(R.id.txtHeader);

    // The app name string is parsed as HTML, so any markup in it renders.
    txtHeader.setText(Html.fromHtml(curActivity.getResources().getString(R.string.app_name)));
    btnPower.setOnClickListener(v -> {
        Out();
    });
  }
  void loadMain_Controls(){
    TextView txtAccName=(TextView)findViewById(R.id.txtAccName);
    Button btnConnection=(Button) findViewById(R.id.btnConnection);
    Button btnProfiles=(Button) findViewById(R.id.btnProfiles);
    Button btnResetParam=(Button) findViewById(R.id.btnResetParam);
    Button btnClearCache=(Button) findViewById(R.id.btnClearCache);
    // DB_INI runs before the label is built, so the extras are read and the session is initialized
    // before CurrentProfile is consulted.
    DB_INI();
    //***/ Account Lbl
    {
      StringBuilder str_Lbl = new StringBuilder();
      // With no current profile the label is set to an empty string. Otherwise each field becomes
      // an HTML line, e.g. CO "01" gives "Company Code: <b>01</b><br/>".
      if(GLOBAL_SESSION.CurrentProfile!=null) {
        str_Lbl.append("Company: <b>");
        str_Lbl.append(GLOBAL_SESSION.CurrentProfile.CompanyName);
        str_Lbl.append("</b><br/>");
        str_Lbl.append("Company Code: <b>");
        str_Lbl.append(GLOBAL_SESSION.CurrentProfile.CO);
        str_Lbl.append("</b><br/>");
        str_Lbl.append("Branch Code: <b>");
        str_Lbl.append(GLOBAL_SESSION.CurrentProfile.BRANCH);
        str_Lbl.append("</b><br/>");
        // The debtor account line is added only when Account is non-empty.
        if (!GLOBAL_SESSION.CurrentProfile.Account.isEmpty()){
          str_Lbl.append("Debtor Account: <b>");
          str_Lbl.append(GLOBAL_SESSION.CurrentProfile.Account);
          str_Lbl.append("</b><br/>");
        }

      }
      txtAccName.setText(Html.fromHtml(str_Lbl.toString()));
    }
    {
      //***/ Button_Connection
      btnConnection.setOnClickListener(p -> {
        ToggleConnection();
      });
    }
    {
      //***/ Button_Profiles
      btnProfiles.setOnClickListener(p -> {
        Profiles();
      });
    }
    {
      //***/ Button_Reset_Params
      btnResetParam.setOnClickListener(p -> {
        RestParams();
      });
    }
    {
      //***/ Button_Clear_Cache
      btnClearCache.setOnClickListener(p -> {
        // Runs synchronously on the click with no confirmation.
        Utils.deleteCache(curActivity);
      });
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_connections);
    try {
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        if(extras.containsKey("MODULE")) { MODULE=extras.getString("MODULE"); }
      }
    //***/ APP_INIT
      curActivity=ConnectionsActivity.this;

      Binding(null);

      // Runs on API 23 and above, where permissions are asked for at run time.
      if (Build.VERSION.SDK_INT >= 23) {
        // The launcher shortcut permission is given as a raw string because it has no Manifest
        // constant.
        final String[] permissions={Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,
                "com.android.launcher.permission.INSTALL_SHORTCUT",Manifest.permission.CHANGE_WIFI_STATE};
        Utils.workPermissions(ConnectionsActivity.this,permissions);

      }

      loadStatus_Controls();
      loadHeader_Controls();
      loadMain_Controls();
    } catch (Exception ex) {
      // A failure in any setup step shows a toast and leaves the controls after that step unwired.
      Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
  @Override
  public void onBackPressed() {
      /*** let the user leave this screen */
      Out();

  }

  private void server_auth() {
    Observable.fromCallable(() -> {
      SparseArray<String> data=new SparseArray<String>();

      publishStatus("Loading Branch...");
        // The third argument is passed as an empty string rather than USERCODE, and
        // GLOBAL_SESSION.ACCOUNT_BRANCH selects the branch. The check passes only when a branch
        // with a non-empty Branch field comes back.
        SysBranch param = GLOBAL_SESSION.connection.GetBranch(APPID,MODULE,"",Utils.getMyVersion(curActivity),GLOBAL_SESSION.ACCOUNT_BRANCH);
        if(param!=null && param.Branch!=null&& !param.Branch.isEmpty()){
          data.put(0,"0");
          data.put(1,"Connected");
        }
        else {
          //** Error;

          if(!GLOBAL_SESSION.connection.ErrorMessage.toString().isEmpty()){
            data.put(0,"1");
            data.put(1,GLOBAL_SESSION.connection.ErrorMessage.toString()+"<h3>Try Again!!</h3>");
          }
          else{
            data.put(0,"1");
            data.put(1,"Failed To Connect<h3>Try Again!!</h3>");
          }
        }

      return data;
    }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) // Scheduler
            .subscribe(new Observer<SparseArray<String>>() {
              @Override
              public void onSubscribe(Disposable d) {
                disposables.add(d);

              }
              @Override
              public void onNext(SparseArray<String> data) {
                ConnectionsActivity.this.StatusView(false,"");
                try {
                  String code=Utils.Number_Map_String(data,0);
                  String message=Utils.Number_Map_String(data,1);
                  // On success the screen finishes with RESULT_OK and Status "0" but no message.
                  if (code.equalsIgnoreCase("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("Status","0");
                    curActivity.setResult(-1,intent);
                    curActivity.finish();
                  }
                  else{

                    // The dialog is created once and reused across retries. setContentView
                    // reinstalls the layout each time, so the views are looked up and the
                    // listeners rebound on every failure.
                    if (dialogX == null) {
                      dialogX = new BoldDialog(ConnectionsActivity.this.curActivity, Gravity.CENTER);
                    }
                    dialogX.setContentView(R.layout.dialog_button2);
                    TextView title = (TextView) dialogX.findViewById(R.id.title);
                    TextView txtMessage = (TextView) dialogX.findViewById(R.id.message);
                    ImageButton btnOk = (ImageButton) dialogX.findViewById(R.id.btnClose);
                    Button btn1 = (Button) dialogX.findViewById(R.id.btn1);
                    Button btn2 = (Button) dialogX.findViewById(R.id.btn2);

                    btnOk.setOnClickListener(p -> {
                      dialogX.dismiss();
                    });
                    {
                      //***/ btn1

                      btn1.setText("[Ok]");
                      // The retry dismisses the dialog and reruns ToggleConnection, which calls
                      // ChangeDBSettings again before the next branch check.
                      btn1.setOnClickListener(p -> {
                        dialogX.dismiss();
                        ConnectionsActivity.this.ToggleConnection();
                      });
                    }
                    // Only the single "[Ok]" retry button and the close button are offered.
                    btn2.setVisibility(View.GONE);
                    txtMessage.setText(Html.fromHtml(message));
                    title.setText(Html.fromHtml(ConnectionsActivity.this.curActivity.getResources().getString(R.string.app_name)));
                    // The dialog is not shown once the activity is finishing, because showing a
                    // dialog on a finishing activity's window can throw.
                    if (!ConnectionsActivity.this.isFinishing() && dialogX != null) {
                      dialogX.show();
                    }
                  }
                } catch (Exception ex) {
                  ConnectionsActivity.this.FatalError(ex.getMessage());
                }
              }
              @Override
              public void onError(Throwable e) {
                ConnectionsActivity.this.FatalError(e.getMessage());
              }
              @Override
              public void onComplete() {

              }
            });

  }
}
