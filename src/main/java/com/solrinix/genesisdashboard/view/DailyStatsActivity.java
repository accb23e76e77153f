/*
 * Shows sales statistics for a date range passed in the launching intent, as five summed totals, a
 * line count and a list of the returned rows. onCreate runs DB_INI to read the intent extras and
 * load the shared settings, builds the LOCAL_SESSION, binds the header and list, then calls
 * SetupPage. SetupPage loads local parameters on an IO thread and, when the returned code is "0",
 * calls RefreshWindow, which fetches the rows in the same way and fills the labels and list on the
 * main thread. The fields APPID, MODULE, FROM_DATE, TO_DATE, session and curActivity are set in
 * onCreate before either background call reads them. launchActivity reacts to status codes
 * returned by screens started through it.
 */
package com.solrinix.genesisdashboard.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.solrinix.genesis_core.control.TXTP_GROUPS;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;
import com.solrinix.genesisdashboard.view.widget.RecyclerDailyStatsAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields because the Rx callbacks and the result callback are anonymous
 * classes that run after onCreate returns.
 */
public class DailyStatsActivity extends MyAppActivity {

    // VIEWS
    private RecyclerView lstDetails;
    /**
     * Summary labels, bound in loadMain_Controls and written only when RefreshWindow gets a
     * successful array result.
     */
    private TextView lblQuantity;
    private TextView lblLinkQty;
    private TextView lblTOTALCOSTEXCL;
    private TextView lblPROFIT;
    private TextView lblLINETOTALEXCL;
    private TextView lblLines;
    /**
     * Replaced by a new adapter on each successful refresh, not updated in place.
     */
    private RecyclerDailyStatsAdapter listAdapter;

    // OTHER

    private String MODULE = "COF";
    /**
     * Default value, replaced in DB_INI when the intent carries an "APPID" extra; it keys both
     * LOCAL_SESSION and GLOBAL_SESSION calls.
     */
    private String APPID = "genDashboard";
    /**
     * Its USERCODE is read inside the IO-thread callables of SetupPage and RefreshWindow, so it
     * must be assigned before loadMain_Controls starts SetupPage.
     */
    private LOCAL_SESSION session;

    private String Full_IMAGE_URL = "";
    /**
     * Set to this in onCreate; stays null until then, and every callback that calls finish or
     * passes a context goes through it.
     */
    private MyAppActivity curActivity = null;
    /**
     * Empty by default; RefreshWindow closes the screen only when both dates are still empty after
     * DB_INI.
     */
    private String TO_DATE = "";
    private String FROM_DATE = "";

    // HANDLES RESULTS RETURNED BY SUB FORMS
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // Registered in a field initializer, so registration happens before the activity
                // reaches STARTED, as the Activity Result API requires.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Rebuilt on every result, with the APPID current at that moment.
                    session = new LOCAL_SESSION(curActivity, APPID);

                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {

                            Bundle extras = data.getExtras();
                            String STATUS = "";
                            String MESSAGE = "";
                            if (extras != null) {
                                if (extras.containsKey("Status")) {
                                    STATUS = extras.getString("Status");
                                }
                                if (extras.containsKey("Message")) {
                                    MESSAGE = extras.getString("Message");
                                }
                                // Checked after "Message", so when both extras are present the
                                // "MSG" value wins.
                                if (extras.containsKey("MSG")) {
                                    MESSAGE = extras.getString("MSG");
                                }
                                if (extras.containsKey("TXTP")) {
                                    String TXTP = extras.getString("TXTP");
                                }
                            }

                            // Lower-cased before matching, so "X" and "XX" act like "x" and "xx";
                            // an empty or unknown status does nothing.
                            switch (STATUS.toLowerCase()) {
                                case "0":
                                    // An empty message suppresses the dialog, so status "0" or "1"
                                    // with no text changes nothing on screen.
                                    if (!MESSAGE.isEmpty()) {
                                        SuccessDialog(MESSAGE);
                                    }
                                    break;
                                case "1":
                                    if (!MESSAGE.isEmpty()) {
                                        FatalError("SUB_FORM", MESSAGE, true);
                                    }
                                    break;
                                case "x":
                                    curActivity.finish();
                                    break;
                                case "xx":
                                    // RESTART THROUGH SPLASH
                                    DB_INI();
                                    // DB_INI rereads this activity's own launch extras, not the
                                    // result's, so the splash screen gets the APPID and MODULE
                                    // this screen was started with.
                                    Intent intent = new Intent(curActivity, SplashActivity.class);
                                    intent.putExtra("MODULE", MODULE);
                                    intent.putExtra("APPID", APPID);
                                    startActivity(intent);
                                    curActivity.finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            });

    /**
     * The single exit path, shared by the power button, back press, an empty date range and a null
     * response.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Extras that are absent leave the field defaults in place, so a bare intent keeps "COF",
     * "genDashboard" and empty dates.
     */
    void DB_INI() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("APPID")) {
                APPID = extras.getString("APPID");
            }
            if (extras.containsKey("MODULE")) {
                MODULE = extras.getString("MODULE");
            }
            if (extras.containsKey("TO_DATE")) {
                TO_DATE = extras.getString("TO_DATE");
            }
            if (extras.containsKey("FROM_DATE")) {
                FROM_DATE = extras.getString("FROM_DATE");
            }
        }

        // LOAD PARAMETERS
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            // Settings are loaded only while the shared SETTINGS map is empty, so later screens in
            // the same process reuse what the first one loaded.
            GLOBAL_SESSION.ini(curActivity, APPID);
        }

        // PREPARE IMAGE PATHS
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + (APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE) + "?h=" + 300;
        // Connection values from the current profile are appended as query parameters in the order
        // host, port, name, user, pwd; for APPID "genDashboard" the path part reads ServerURL +
        // "IMAGE/GENDASHBOARD/<customer>/<company>/<branch>/<image code>?h=300".
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST;
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT;
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME;
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER;
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;

    }

    void loadHeader_Controls() {
        findViewById(R.id.pageTop);
        ImageView imgLogo = findViewById(R.id.imgLogo);

        TextView txtHeader = findViewById(R.id.txtHeader);

        // The range appears only when both dates are set; with only one date set, the plain title
        // is shown while RefreshWindow still queries with one empty bound.
        if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
            txtHeader.setText(Html.fromHtml("Statistic Of Dates <b>" + FROM_DATE + "</b> - <b>" + TO_DATE + "</b>"));
        } else {
            txtHeader.setText(Html.fromHtml("Statistic"));
        }


        Drawable myImage = getResources().getDrawable(R.mipmap.ic_launcher);
        // The launcher icon is always shown, whatever APPID is.
        imgLogo.setImageDrawable(myImage);

        ImageButton btnPower = findViewById(R.id.btnPower);
        // The power button closes this screen through Out.
        btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Out();
            }
        });

    }

    /**
     * The labels and list must be bound before SetupPage runs, because the refresh it triggers
     * writes to them on the main thread.
     */
    void loadMain_Controls() {
        lstDetails = findViewById(R.id.lstDetails);

        lblQuantity = findViewById(R.id.lblQuantity);
        lblLinkQty = findViewById(R.id.lblLinkQty);
        lblTOTALCOSTEXCL = findViewById(R.id.lblTOTALCOSTEXCL);
        lblPROFIT = findViewById(R.id.lblPROFIT);
        lblLINETOTALEXCL = findViewById(R.id.lblLINETOTALEXCL);
        lblLines = findViewById(R.id.lblLines);


        // A vertical linear layout, so rows from RESULT stack in array order.
        lstDetails.setLayoutManager(new LinearLayoutManager(this));
        lstDetails.setItemAnimator(new DefaultItemAnimator());
        // Starts the load chain: SetupPage, then RefreshWindow when the parameter code is "0".
        SetupPage();

    }


    /**
     * Runs the stats request off the main thread and renders the reply on the main thread; errors
     * at any stage end in FatalError.
     */
    void RefreshWindow(){
        try {

            // If both dates are empty, the screen closes without a request; one empty date is
            // still sent as an empty string.
            if (FROM_DATE.isEmpty() && TO_DATE.isEmpty()) {
                Out();
            } else {

                StatusView(true, "Please Wait...");
                // fromCallable runs on Schedulers.io and delivers to the main thread, so the
                // network call never blocks the UI and the views are touched only on the UI
                // thread. If the callable returns null, RxJava signals a NullPointerException to
                // onError.
                Observable.fromCallable(new Callable<JSONObject>() {
                            @Override
                            public JSONObject call() throws Exception {
                                JSONObject result = null;
                                try {
                                    String VERSION = Utils.getMyVersion(curActivity);
                                    // Always requests TXTP_GROUPS.ALL for the date range,
                                    // identified by APPID, MODULE, user code and app version.
                                    result = GLOBAL_SESSION.connection.GetDAILYSTATS(APPID, MODULE, session.USERCODE, VERSION, FROM_DATE, TO_DATE, TXTP_GROUPS.ALL );

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Rethrown after logging, so the failure reaches onError and
                                    // shows as FatalError("EX", …).
                                    throw e;
                                }
                                return result;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JSONObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Added to the inherited disposables container, so the
                                // subscription can be disposed along with the activity.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(JSONObject obj) {
                                // VIEW
                                StatusView(false, "");

                                try {

                                    if (obj != null) {

                                        // getString throws JSONException when CODE is missing; the
                                        // catch below turns that into FatalError.
                                        String CODE = obj.getString("CODE");
                                        if (CODE.equalsIgnoreCase("0")) {

                                            // SUCCESS
                                            //--------------------------------------------------------
                                            Object intervention = obj.get("RESULT");
                                            // If RESULT is not an array, nothing is updated and
                                            // the labels keep their previous text.
                                            if (intervention instanceof JSONArray) {

                                                List<JSONObject> result = new ArrayList<>();

                                                // Float accumulators: two rows with PROFIT 10.5 and
                                                // 4.5 give 15.0, formatted below as a ZAR amount.
                                                float LINETOTALEXCL = 0.0f;
                                                float PROFIT = 0.0f;
                                                float QUANTITY = 0.0f;
                                                float TOTALCOSTEXCL = 0.0f;
                                                float LINKQTY = 0.0f;

                                                JSONArray xArray = (JSONArray) obj.getJSONArray("RESULT");
                                                for (int i = 0; i < xArray.length(); i++) {

                                                    JSONObject t = xArray.getJSONObject(i);
                                                    // Null rows are left out of both the totals and the
                                                    // list.
                                                    if (t != null) {
                                                        result.add(t);

                                                        // Each total adds the numeric value that
                                                        // Utils.JSON_Float returns for its key on every row.
                                                        LINETOTALEXCL = LINETOTALEXCL + Utils.JSON_Float(t, "LINETOTALEXCL");
                                                        PROFIT = PROFIT + Utils.JSON_Float(t, "PROFIT");
                                                        TOTALCOSTEXCL = TOTALCOSTEXCL + Utils.JSON_Float(t, "TOTALCOSTEXCL");
                                                        LINKQTY = LINKQTY + Utils.JSON_Float(t, "LINKQTY");
                                                        QUANTITY = QUANTITY + Utils.JSON_Float(t, "QUANTITY");

                                                    }

                                                    JSONObject jsonKeyObject = (JSONObject) t;
                                                    Iterator<String> jsonKeys = t.keys();

                                                    String TXTP = jsonKeys.next();

                                                }

                                                // FILL SUB FORM
                                                lblLines.setText(String.valueOf(xArray.length()));

                                                // Quantities use decimal formatting, while the three
                                                // money totals use currency formatting in "ZAR".
                                                lblQuantity.setText(Utils.formatDecimal(QUANTITY));
                                                lblLinkQty.setText(Utils.formatDecimal(LINKQTY));
                                                lblTOTALCOSTEXCL.setText(Utils.formatCurrency(TOTALCOSTEXCL, "ZAR"));
                                                lblPROFIT.setText(Utils.formatCurrency(PROFIT, "ZAR"));
                                                lblLINETOTALEXCL.setText(Utils.formatCurrency(LINETOTALEXCL, "ZAR"));

                                                // The adapter gets only the non-null rows collected
                                                // above, in their original order.
                                                listAdapter = new RecyclerDailyStatsAdapter(curActivity, result);
                                                lstDetails.setAdapter(listAdapter);

                                            }

                                            //--------------------------------------------------------

                                        } else {

                                            String MESSAGE = "";
                                            StringBuilder builder = new StringBuilder();
                                            // Builds HTML for the error: CODE "12" with MESSAGE
                                            // "timeout" becomes "CODE: <b>12</b><br>MESSAGE:
                                            // <b>timeout</b>"; an empty MESSAGE is replaced by a
                                            // fixed fallback text.
                                            if (!obj.getString("MESSAGE").isEmpty()) {

                                                builder.append("CODE: ");
                                                builder.append("<b>");
                                                builder.append(obj.getString("CODE"));
                                                builder.append("</b><br>");

                                                builder.append("MESSAGE: ");
                                                builder.append("<b>");
                                                builder.append(obj.getString("MESSAGE"));
                                                builder.append("</b>");

                                            } else {

                                                builder.append("CODE: ");
                                                builder.append("<b>");
                                                builder.append(obj.getString("CODE"));
                                                builder.append("</b><br>");

                                                builder.append("MESSAGE: ");
                                                builder.append("<b>");
                                                builder.append("[CLOUD] Failed To Get Message!!");
                                                builder.append("</b>");

                                            }

                                            MESSAGE = builder.toString();

                                            // Any non-"0" CODE ends in this error dialog; no
                                            // labels or list are changed.
                                            FatalError("EXCEPTION", MESSAGE, true);

                                        }


                                    } else {
                                        Out();
                                    }

                                } catch (Exception ex) {
                                    // JSON errors while reading the reply, such as a missing key,
                                    // land here.
                                    FatalError("EXCEPTION", ex.getMessage(), true);
                                }


                            }

                            @Override
                            public void onError(Throwable e) {
                                // Receives errors from the callable, including a null result.
                                FatalError("EX", e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            //-----------------------------------------------------------------------
        } catch (Exception e) {
            // Catches only exceptions thrown while building and subscribing the chain, not
            // failures during the request.
            FatalError("EXCEPT_REFRESH", e.getMessage(), true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadHeader_Controls and loadMain_Controls call
        // findViewById.
        setContentView(R.layout.activity_daily_stats);

        try {

            //---------------------------------------------------------------------------
            // BIND ERROR HANDLER
            //---------------------------------------------------------------------------
            Binding(SplashActivity.class);

            //---------------------------------------------------------------------------
            // FULL SCREEN MODE
            //---------------------------------------------------------------------------
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Set before DB_INI, which passes curActivity to GLOBAL_SESSION.ini.
            curActivity = this;
            DB_INI();
            // Created after DB_INI so that it uses the APPID taken from the extras.
            session = new LOCAL_SESSION(this, APPID);

            // Header first: it reads the dates that DB_INI just set.
            loadHeader_Controls();
            loadMain_Controls();

        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure leaves the screen open with a long toast, not a FatalError.
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Back press closes the screen through the same Out path as the power button.
        Out();
    }

    /**
     * Loads local parameters in the background and, based on the returned code, opens the stats,
     * blocks the screen or reports an error.
     */
    private void SetupPage() {
        StatusView(true, "Please Wait...");
        Observable.fromCallable(new Callable<SparseArray<String>>() {
                    @Override
                    public SparseArray<String> call() throws Exception {
                        // Starts as an empty map, so a normal return is replaced entirely by
                        // LoadLocalParameters.
                        SparseArray<String> result = new SparseArray<>();
                        try {
                            result = GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE, session.USERCODE, Utils.getMyVersion(curActivity));
                        } catch (Exception e) {
                            e.printStackTrace();

                            // On failure, index 0 holds the code "E-0006" and index 1 the
                            // exception text, so onNext routes the failure to FatalError with that
                            // code.
                            result.put(0, "E-0006");
                            result.put(1, e.getMessage());

                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SparseArray<String> array) {
                        // VIEW
                        StatusView(false, "");
                        try {

                            // Index 0 is the code, 1 the message and 2 a third value.
                            String CODE = Utils.Number_Map_String(array, 0);
                            String MESSAGE = Utils.Number_Map_String(array, 1);
                            String IMEI = Utils.Number_Map_String(array, 2);

                            // An empty code goes to FatalError("EMPTY_CODE"), so a missing index 0
                            // is never treated as success.
                            if (!CODE.isEmpty()) {
                                if (CODE.equalsIgnoreCase("0")) {
                                    // CLOUD CONNECTION IS FINE
                                    RefreshWindow();
                                } else if (CODE.equalsIgnoreCase("707") || CODE.equalsIgnoreCase("808")) {
                                    // Both codes call BlockDialog with false as the last argument;
                                    // "707.1" uses the same call with true.
                                    BlockDialog(MESSAGE, APPID, MODULE, false);
                                } else if (CODE.equalsIgnoreCase("707.1")) {
                                    BlockDialog(MESSAGE, APPID, MODULE, true);
                                } else {
                                    // Any other nonempty code is shown as a fatal error with the
                                    // returned message.
                                    FatalError(CODE, MESSAGE);
                                }
                            } else {
                                FatalError("EMPTY_CODE", MESSAGE);
                            }

                        } catch (Exception ex) {
                            // Catches exceptions thrown while reading the map or while
                            // RefreshWindow is called from this branch.
                            FatalError("EXCEPTION", ex.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only if the chain itself fails, since the callable catches its
                        // own exceptions.
                        FatalError("EX", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
