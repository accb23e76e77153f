/*
 * Shows a ranked list of top creditors for a date, accounting-period or year range received
 * through the launching Intent, in a full-screen header-plus-RecyclerView window. onCreate reads
 * the Intent extras into fields in DB_INI, builds the header text from them, and then runs
 * SetupPage. SetupPage loads local parameters on an io thread and checks the returned status code.
 * Only a "0" status leads to RefreshWindow, which fetches up to 20 rows on an io thread and hands
 * them to the adapter on the main thread. Results from launched child activities come back through
 * launchActivity, which can close the window, show a message or restart at SplashActivity.
 */
package com.solrinix.genesisdashboard.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.TOPCREDITOR;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;
import com.solrinix.genesisdashboard.view.widget.RecyclerTopCreditorsAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each Rx subscription is handed to the inherited disposables collection. The range and filter
 * fields start as empty strings, and empty is read everywhere as "not supplied".
 */
public class TopCreditorsActivity extends MyAppActivity {

    //Device Controls
    private RecyclerView lstDetails;
    private View vwDetails;
    private RecyclerTopCreditorsAdapter listAdapter;

    //Variable Declarations
    private LOCAL_SESSION session;
    private String MODULE = "COF";
    private String APPID = "genDashboard";
    private String Full_IMAGE_URL = "";
    private MyAppActivity curActivity = null;
    /**
     * DB_INI overwrites these only for keys present in the extras, so an absent key keeps the
     * empty default. The header and query selection then test pairs of these for emptiness.
     */
    private String ORDER_BY = "", TO_YEAR = "", TO_AP = "", TO_DATE = "", FROM_YEAR = "", FROM_AP = "", FROM_DATE = "", ACCOUNT = "";

    //Call Back Activity Launcher
    protected ActivityResultLauncher<Intent> launchActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        // The status string is lower-cased before the switch, so "X" and "XX"
                        // behave like "x" and "xx". Any other status, an empty one included, falls
                        // through with no action.
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // The session is rebuilt on every callback, whatever the result code,
                            // so later calls read the session state as it is after the child
                            // activity.
                            session = new LOCAL_SESSION(curActivity, APPID);
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // There are no request codes
                                Intent data = result.getData();
                                if (data != null) {
                                    Bundle CallBackResult = data.getExtras();
                                    String requestStatus = "";
                                    String requestMessage = "";
                                    String requestTXTP = "";
                                    if (CallBackResult != null) {
                                        if (CallBackResult.containsKey("Status")) {
                                            requestStatus = CallBackResult.getString("Status");
                                        }
                                        if (CallBackResult.containsKey("Message")) {
                                            requestMessage = CallBackResult.getString("Message");
                                        }

                                        // "MSG" is read after "Message", so when both keys are
                                        // present the value under "MSG" is the one shown.
                                        if (CallBackResult.containsKey("MSG")) {
                                            requestMessage = CallBackResult.getString("MSG");
                                        }

                                        if (CallBackResult.containsKey("TXTP")) {
                                            requestTXTP = CallBackResult.getString("TXTP");
                                        }
                                    }

                                    //If there is a status
                                    switch (requestStatus.toLowerCase()) {
                                        case "x":
                                            //Close this window
                                            Out();
                                            break;
                                        // An empty message suppresses the dialog, so a "0" status
                                        // with no text does nothing visible.
                                        case "0":
                                            //Show success message
                                            if (!requestMessage.isEmpty()) {
                                                SuccessDialog(requestMessage);
                                            }

                                            break;
                                        case "1":
                                            //Fatal Error
                                            if (!requestMessage.isEmpty()) {
                                                FatalError("SUB_FORM", requestMessage, true);
                                            }

                                            break;
                                        // DB_INI runs again to reload APPID and MODULE from this
                                        // activity's extras before they are passed to
                                        // SplashActivity, and this activity is finished after the
                                        // new one is started.
                                        case "xx":
                                            //Sign Out
                                            DB_INI();
                                            //Open SplashActivity
                                            Intent in = new Intent(curActivity, SplashActivity.class);
                                            in.putExtra("MODULE", MODULE);
                                            in.putExtra("APPID", APPID);
                                            startActivity(in);
                                            curActivity.finish();
                                            break;
                                    }
                                }
                            }
                        }
                    });

    void Out() {
        curActivity.finish();
    }

    /**
     * Must run after curActivity is set, because GLOBAL_SESSION.ini receives it as the context
     * when the settings map is still empty.
     */
    void DB_INI(){
        Bundle Params = getIntent().getExtras();
        if (Params != null) {
            if (Params.containsKey("APPID")) {
                APPID = Params.getString("APPID");
            }

            if (Params.containsKey("MODULE")) {
                MODULE = Params.getString("MODULE");
            }

            if (Params.containsKey("ORDER_BY")) {
                ORDER_BY = Params.getString("ORDER_BY");
            }

            if (Params.containsKey("TO_YEAR")) {
                TO_YEAR = Params.getString("TO_YEAR");
            }

            if (Params.containsKey("TO_AP")) {
                TO_AP = Params.getString("TO_AP");
            }

            if (Params.containsKey("TO_DATE")) {
                TO_DATE = Params.getString("TO_DATE");
            }

            if (Params.containsKey("FROM_YEAR")) {
                FROM_YEAR = Params.getString("FROM_YEAR");
            }

            if (Params.containsKey("FROM_AP")) {
                FROM_AP = Params.getString("FROM_AP");
            }

            if (Params.containsKey("FROM_DATE")) {
                FROM_DATE = Params.getString("FROM_DATE");
            }

            if (Params.containsKey("ACCOUNT")) {
                ACCOUNT = Params.getString("ACCOUNT");
            }
        }

        //If Global Session Is Empty, Then Load All Values
        if (GLOBAL_SESSION.SETTINGS.size() == 0){
            // The global session is only initialised when its SETTINGS map has no entries, so one
            // loaded earlier is reused as is.
            GLOBAL_SESSION.ini(curActivity, APPID);
        }

        //Build Display Image URL
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" +
                GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE + "?h=300";

        // Appends the current profile's primary database host, port, name, user and password as
        // query parameters. For example, with APPID "genDashboard" the path segment after IMAGE/
        // is "GENDASHBOARD", followed by customer, company, branch and image code, then ?h=300.
        Full_IMAGE_URL = Full_IMAGE_URL +
                "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST +
                "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT +
                "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME +
                "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER +
                "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;

    }

    /**
     * Relies on DB_INI having filled the range fields, because the header text is chosen from
     * them.
     */
    void loadHeader_Controls(){
        //Local Objects
        findViewById(R.id.pageTop);
        ImageView imgLogo = (ImageView) findViewById(R.id.imgLogo);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);

        // Uses the same precedence as RefreshWindow: dates, then periods, then years. For example,
        // ACCOUNT "A1" and ORDER_BY "" with only FROM_YEAR "2020" and TO_YEAR "2022" produce "Top
        // Creditors[A1] <b>QUANTITY</b> Of Years <b>2020</b> - <b>2022</b>". The text passes
        // through Html.fromHtml, so the <b> tags render as bold.
        if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()){
            txtHeader.setText(Html.fromHtml("Top Creditors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Dates <b>" + FROM_DATE +  "</b> - <b>" + TO_DATE + "</b>"));
        }else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()){
            txtHeader.setText(Html.fromHtml("Top Creditors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Periods <b>" + FROM_AP +  "</b> - <b>" + TO_AP + "</b>"));
        }else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()){
            txtHeader.setText(Html.fromHtml("Top Creditors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Years <b>" + FROM_YEAR +  "</b> - <b>" + TO_YEAR + "</b>"));
        }else{
            txtHeader.setText(Html.fromHtml("Top Creditors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b>"));
        }

        //Set Image To Image View
        imgLogo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        //Add Event Handler
        ImageButton btnPower = (ImageButton) findViewById(R.id.btnPower);
        // The power button and onBackPressed both go through Out, so either one simply finishes
        // this activity.
        btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Power button
                Out();
            }
        });
    }

    /**
     * Needs session to be set first, because SetupPage starts a background call that reads
     * session.USERCODE.
     */
    void loadMain_Controls(){

        lstDetails = findViewById(R.id.lstDetails);
        vwDetails = findViewById(R.id.vwDetails);

        //Set Layout Manager
        lstDetails.setLayoutManager(new LinearLayoutManager(this));

        //Add Default Animator To Recycler View
        lstDetails.setItemAnimator(new DefaultItemAnimator());

        //Load Page Setup
        SetupPage();
    }

    /**
     * Only called from SetupPage after a "0" status. It closes the window when all six range
     * fields are empty.
     */
    void RefreshWindow(){
        try{
            if (FROM_DATE.isEmpty() && FROM_AP.isEmpty() && FROM_YEAR.isEmpty() && TO_DATE.isEmpty() && TO_AP.isEmpty() && TO_YEAR.isEmpty()){
                Out();
            }else{
                //Set Status
                StatusView(true, "Please Wait...");

                // If no from/to pair is complete, for example FROM_DATE set but TO_DATE empty and
                // no period or year pair, none of the branches runs and the empty list is
                // returned. The adapter is then built with no rows.
                Observable<List<TOPCREDITOR>> observable = Observable.fromCallable(new Callable<List<TOPCREDITOR>>() {
                    @Override
                    public List<TOPCREDITOR> call() throws Exception {
                        List<TOPCREDITOR> newData = new ArrayList<>();
                        try {

                            String version = Utils.getMyVersion(curActivity);
                            // The first complete pair wins, so dates override periods and periods
                            // override years. Each query asks for 20 rows and passes ORDER_BY and
                            // ACCOUNT unchanged.
                            if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()){
                                newData  = GLOBAL_SESSION.connection.GetTOPCREDITORS_DATE(APPID, MODULE, session.USERCODE, version, FROM_DATE, TO_DATE, ORDER_BY, 20, ACCOUNT);
                            }else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()){
                                newData  = GLOBAL_SESSION.connection.GetTOPCREDITORS_AP(APPID, MODULE, session.USERCODE, version, FROM_AP, TO_AP, ORDER_BY, 20, ACCOUNT);
                            }else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()){
                                newData  = GLOBAL_SESSION.connection.GetTOPCREDITORS_YEAR(APPID, MODULE, session.USERCODE, version, FROM_YEAR, TO_YEAR, ORDER_BY, 20, ACCOUNT);
                            }
                        }catch (Exception e)
                        {
                            // The exception is rethrown after logging, so Rx delivers it to
                            // onError below rather than to onNext.
                            e.printStackTrace();
                            throw e;
                        }

                        return newData;
                    }
                });

                // The fetch runs on the io scheduler and the results are delivered on the main
                // thread, which is where the RecyclerView adapter is replaced.
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TOPCREDITOR>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(List<TOPCREDITOR> data) {
                        //Set Status
                        StatusView(false, "");
                        try{
                            // A new adapter is created on each refresh rather than updating the
                            // existing one, and it receives ORDER_BY as well as the rows.
                            listAdapter = new RecyclerTopCreditorsAdapter(curActivity, data, ORDER_BY);
                            lstDetails.setAdapter(listAdapter);
                        }catch (Exception e){
                            FatalError("EXCEPTION", e.getMessage(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the adapter failure above, this FatalError call uses the overload
                        // without the boolean argument.
                        FatalError("EX", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        }catch (Exception e){
            FatalError("EXCEPT_REFRESH", e.getMessage(), true);
        }

    }

    /**
     * The call order matters. The layout must be set before any view lookup, and curActivity must
     * be assigned before DB_INI. DB_INI must then run before the session is created and before the
     * header and main controls are loaded. Any exception in the setup is shown as a long Toast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_creditors);

        try {
            //Set Call back Activity
            Binding((Class<?>) SplashActivity.class);

            //Hide Status Bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //Get Current Activity
            curActivity = this;

            //DB Initialize
            DB_INI();

            //Get Session For This Activity
            session = new LOCAL_SESSION(this, this.APPID);

            //Activity Layout - Header
            loadHeader_Controls();

            //Activity Layout - Main
            loadMain_Controls();

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back navigation always goes to Out and finishes the activity. The super call is skipped on
     * purpose, as the suppression notes.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Gates the data load on the local parameter check. The io callable returns a SparseArray
     * whose key 0 holds the status, key 1 the message and key 2 data.
     */
    private void SetupPage() {

        //Set Status
        StatusView(true, "Please Wait...");

        Observable<SparseArray<String>> observable = Observable.fromCallable(new Callable<SparseArray<String>>() {
            @Override
            public SparseArray<String> call() throws Exception {
                SparseArray<String> Result = new SparseArray<String>();
                try{
                    //Load Local Parameters
                    Result =  GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE, session.USERCODE, Utils.getMyVersion(curActivity));
                }catch (Exception e){
                    e.printStackTrace();
                    // A failure is turned into a normal result instead of an Rx error. For
                    // example, an exception with message "timeout" yields {0:"E-0006",
                    // 1:"timeout"}, which onNext then routes to FatalError("E-0006", "timeout").
                    Result.put(0, "E-0006");
                    Result.put(1, e.getMessage());
                }
                return Result;
            }
        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(SparseArray<String> value) {
                //1. Hide - Show Status
                StatusView(false, "");
                try {
                    //Load Data...
                    String status = Utils.Number_Map_String(value, 0);
                    String response = Utils.Number_Map_String(value, 1);
                    String jsonData = Utils.Number_Map_String(value, 2);

                    //2. Check for empty
                    if (!status.isEmpty()) {
                        // Statuses "707" and "808" open BlockDialog with false and "707.1" opens
                        // it with true. The codes are compared as strings, so "707.1" does not
                        // match the "707" branch.
                        if (status.equalsIgnoreCase("0")) {
                            //Okay
                            RefreshWindow();
                        } else if (status.equalsIgnoreCase("707") || status.equalsIgnoreCase("808")) {
                            //User is blocked
                            BlockDialog(response, APPID, MODULE, false);
                        } else if (status.equalsIgnoreCase("707.1")) {
                            //User is blocked
                            BlockDialog(response, APPID, MODULE, true);
                        }else {
                            // Any other non-empty status, "E-0006" included, is shown as a fatal
                            // error and RefreshWindow is not called.
                            FatalError(status, response);
                        }
                    } else {
                        // An empty status is reported under the fixed code EMPTY_CODE, together
                        // with whatever text sits under key 1.
                        FatalError("EMPTY_CODE", response);
                    }
                } catch (Exception e) {
                    FatalError("EXCEPTION", e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                FatalError("EX", e.getMessage());
            }

            @Override
            public void onComplete() {
                //Not Used Here
            }
        });
    }
}
