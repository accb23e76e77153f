/*
 * Shows a list of top debtors for a date, period or year range passed in the launching Intent.
 * onCreate reads the extras and global settings, builds the header title, then SetupPage loads
 * local parameters on an IO thread. Only a "0" result code goes on to RefreshWindow, which picks
 * one range query and binds its rows to the RecyclerView on the main thread. The filter fields are
 * filled once from the extras and read by the title, the query and the result callback.
 * launchActivity handles results from launched screens by status code.
 */
package com.solrinix.genesisdashboard.view;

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
import com.solrinix.genesis_core.model.TOPDEBTORS;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;
import com.solrinix.genesisdashboard.view.widget.RecyclerTopDebtorsAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TopDebtorsActivity extends MyAppActivity {

    private LOCAL_SESSION session;
    /**
     * MODULE and APPID keep these defaults unless the launching Intent carries keys of the same
     * name; Full_IMAGE_URL stays empty until DB_INI runs.
     */
    private String MODULE = "COF", APPID = "genDashboard", Full_IMAGE_URL = "";
    private MyAppActivity curActivity = null;
    private RecyclerView lstDetails;
    private View vwDetails;
    private RecyclerTopDebtorsAdapter listAdapter;

    /**
     * Filter values from the Intent extras; an empty string means the filter was not supplied, and
     * every check below tests isEmpty rather than null.
     */
    private String ORDER_BY = "", TO_YEAR = "", TO_AP = "", TO_DATE = "", FROM_YEAR = "", FROM_AP = "", FROM_DATE = "", ACCOUNT = "";

    /**
     * Finishes through curActivity, so it must run after onCreate has set that field; the back
     * button and the power button both end here.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Copies each recognised extra into its field only when the key is present, so absent keys
     * keep their defaults; a bundle with no extras leaves every filter empty.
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
            if (extras.containsKey("ORDER_BY")) {
                ORDER_BY = extras.getString("ORDER_BY");
            }
            if (extras.containsKey("TO_YEAR")) {
                TO_YEAR = extras.getString("TO_YEAR");
            }
            if (extras.containsKey("TO_AP")) {
                TO_AP = extras.getString("TO_AP");
            }
            if (extras.containsKey("TO_DATE")) {
                TO_DATE = extras.getString("TO_DATE");
            }
            if (extras.containsKey("FROM_YEAR")) {
                FROM_YEAR = extras.getString("FROM_YEAR");
            }
            if (extras.containsKey("FROM_AP")) {
                FROM_AP = extras.getString("FROM_AP");
            }
            if (extras.containsKey("FROM_DATE")) {
                FROM_DATE = extras.getString("FROM_DATE");
            }
            if (extras.containsKey("ACCOUNT")) {
                ACCOUNT = extras.getString("ACCOUNT");
            }
        }

        // Global settings are loaded only when none exist yet, so a session already started by
        // another screen is reused rather than rebuilt; curActivity must already be set because it
        // is passed here.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, APPID);
        }

        // Builds the image address from the server URL, the upper-cased APPID and the global
        // customer, company, branch and image codes, with a height of 300.
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE + "?h=300";

        // Appends the current profile's primary database host, port, name, user and password as
        // query parameters to the same address.
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;

    }

    void loadHeader_Controls() {
        View HDR = findViewById(R.id.pageTop);

        ImageView logo = (ImageView) findViewById(R.id.imgLogo);
        TextView pageTitle = (TextView) findViewById(R.id.txtHeader);

        // The title follows the same priority as the query: a full date pair wins, then an
        // accounting-period pair, then a year pair. If ORDER_BY is empty the title shows QUANTITY,
        // and a non-empty ACCOUNT is added in square brackets; for example ORDER_BY "AMOUNT" with
        // FROM_AP "1" and TO_AP "6" gives "Top Debtors AMOUNT Of Periods 1 - 6".
        if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
            pageTitle.setText(Html.fromHtml("Top Debtors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Dates <b>" + FROM_DATE + "</b> - <b>" + TO_DATE + "</b>"));
        } else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()) {
            pageTitle.setText(Html.fromHtml("Top Debtors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Periods <b>" + FROM_AP + "</b> - <b>" + TO_AP + "</b>"));
        } else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()) {
            pageTitle.setText(Html.fromHtml("Top Debtors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Years <b>" + FROM_YEAR + "</b> - <b>" + TO_YEAR + "</b>"));
        }else {
            pageTitle.setText(Html.fromHtml("Top Debtors" + (!ACCOUNT.isEmpty() ? "[" + ACCOUNT + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b>"));
        }

        logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        ImageButton btnPower = (ImageButton) findViewById(R.id.btnPower);
        btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Out();
            }
        });
    }

    /**
     * Sets a vertical linear layout on the list before SetupPage starts loading, so the adapter
     * set later can lay out its rows.
     */
    void loadMain_Controls() {
        lstDetails = (RecyclerView) findViewById(R.id.lstDetails);
        vwDetails = (View) findViewById(R.id.vwDetails);

        lstDetails.setLayoutManager(new LinearLayoutManager(this));
        lstDetails.setItemAnimator(new DefaultItemAnimator());

        SetupPage();
    }

    void RefreshWindow() {
        try {
            // Any single non-empty bound passes this guard, but the query runs only when both ends
            // of a pair are set. With only FROM_AP "3", no branch matches and an empty list is
            // bound. With no bounds at all, the screen closes.
            if (!FROM_DATE.isEmpty() || !FROM_AP.isEmpty() || !FROM_YEAR.isEmpty() || !TO_DATE.isEmpty() || !TO_AP.isEmpty() || !TO_YEAR.isEmpty()) {
                StatusView(true, "Please Wait...");
                Observable.fromCallable(new Callable<List<TOPDEBTORS>>() {
                    @Override
                    public List<TOPDEBTORS> call() throws Exception {
                        List<TOPDEBTORS> datas = new ArrayList<>();
                        try {
                            // Each query asks for at most 20 rows and sends the app version, the
                            // module, the session user code and the optional account.
                            String deviceVersion = Utils.getMyVersion(curActivity);

                            if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
                                datas = GLOBAL_SESSION.connection.GetTOPDEBTORS_DATE(APPID, MODULE, session.USERCODE, deviceVersion, FROM_DATE, TO_DATE, ORDER_BY, 20, ACCOUNT);
                            } else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()) {
                                datas = GLOBAL_SESSION.connection.GetTOPDEBTORS_AP(APPID, MODULE, session.USERCODE, deviceVersion, FROM_AP, TO_AP, ORDER_BY, 20, ACCOUNT);
                            } else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()) {
                                datas = GLOBAL_SESSION.connection.GetTOPDEBTORS_YEAR(APPID, MODULE, session.USERCODE, deviceVersion, FROM_YEAR, TO_YEAR, ORDER_BY, 20, ACCOUNT);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Rethrowing sends the failure to onError below instead of quietly
                            // binding an empty list.
                            throw ex;
                        }
                        return datas;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<TOPDEBTORS>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<TOPDEBTORS> VALUES) {
                        StatusView(false, "");
                        try {
                            // A new adapter is built for every result rather than updating the old
                            // one; ORDER_BY is passed on unchanged, including when it is empty.
                            listAdapter = new RecyclerTopDebtorsAdapter(curActivity, VALUES, ORDER_BY);
                            lstDetails.setAdapter(listAdapter);
                        } catch (Exception ex) {
                            FatalError("EXCEPTION", ex.getMessage(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FatalError("EX", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                Out();
            }
        } catch (Exception ex) {
            FatalError("EXCEPT_REFRESH", ex.getMessage(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_debtors);
        try {
            // Binding is called with SplashActivity before any other setup.
            Binding(SplashActivity.class);

            //Hide the Status Bars
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The order matters: curActivity is needed by DB_INI, session must be built after
            // DB_INI so it uses the APPID from the extras, and loadMain_Controls starts SetupPage,
            // which reads session.USERCODE.
            curActivity = this;
            DB_INI();
            session = new LOCAL_SESSION(TopDebtorsActivity.this, APPID);
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(TopDebtorsActivity.this, "Window Error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back always finishes this activity through Out.
     */
    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * the Activity Result API requires. The session is rebuilt on every result, because the
     * launched screen may have changed it.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    session = new LOCAL_SESSION(curActivity, APPID);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bundle extra = data.getExtras();
                            String STATUS = "", MSG = "", TXTP = "";
                            if (extra != null) {
                                if (extra.containsKey("Status")) {
                                    STATUS = extra.getString("Status");
                                }
                                if (extra.containsKey("Message")) {
                                    MSG = extra.getString("Message");
                                }
                                // If both "Message" and "MSG" are present, "MSG" wins because it
                                // is read last.
                                if (extra.containsKey("MSG")) {
                                    MSG = extra.getString("MSG");
                                }
                                if (extra.containsKey("TXTP")) {
                                    TXTP = extra.getString("TXTP");
                                }
                            }

                            // The status is lower-cased, so "XX" and "xx" are treated the same; an
                            // empty or unknown status does nothing.
                            switch (STATUS.toLowerCase()) {
                                case "xx":
                                    // Re-reads the extras and settings, then sends the user back
                                    // to SplashActivity with the same MODULE and APPID and closes
                                    // this screen.
                                    DB_INI();
                                    Intent launchIntent = new Intent(curActivity, SplashActivity.class);
                                    launchIntent.putExtra("MODULE", MODULE);
                                    launchIntent.putExtra("APPID", APPID);
                                    startActivity(launchIntent);
                                    curActivity.finish();
                                    break;
                                case "1":
                                    // Codes "1" and "0" show a dialog only when a message came
                                    // back; an empty message leaves the screen unchanged.
                                    if (!MSG.isEmpty()) {
                                        FatalError("SUB_FORM", MSG, true);
                                    }
                                    break;
                                case "0":
                                    //Success
                                    if (!MSG.isEmpty()) {
                                        SuccessDialog(MSG);
                                    }
                                    break;
                                // Status "x" just closes this screen without opening another.
                                case "x":
                                    curActivity.finish();
                                    break;
                            }
                        }
                    }
                }
            });

    /**
     * Loads local parameters on an IO thread and returns the result on the main thread. Index 0
     * holds the result code and index 1 the message. Only code "0" goes on to load the list.
     */
    private void SetupPage() {
        StatusView(true, "Please Wait...");

        Observable.fromCallable(() -> {
            SparseArray<String> result = new SparseArray<>();
            try {
                result = GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE, session.USERCODE, Utils.getMyVersion(curActivity));
            } catch (Exception ex) {
                ex.printStackTrace();
                // An exception becomes code "E-0006" with its message, which then falls to the
                // final else branch below and is reported through FatalError.
                result.put(0, "E-0006");
                result.put(1, ex.getMessage());
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SparseArray<String> result) {
                StatusView(false, "");
                try {
                    String CODE = Utils.Number_Map_String(result, 0);
                    String MSG = Utils.Number_Map_String(result, 1);
                    String value = Utils.Number_Map_String(result, 2);

                    // Code "0" loads the data. Codes "707" and "808" call BlockDialog with false,
                    // "707.1" calls it with true, and any other non-empty code is passed to
                    // FatalError with its message. An empty code is reported as EMPTY_CODE.
                    if (!CODE.isEmpty()) {
                        if (CODE.equalsIgnoreCase("0")) {
                            //No Error - Continue
                            RefreshWindow();
                        } else if (CODE.equalsIgnoreCase("707") || CODE.equalsIgnoreCase("808")) {
                            BlockDialog(MSG, APPID, MODULE, false);
                        } else if (CODE.equalsIgnoreCase("707.1")) {
                            BlockDialog(MSG, APPID, MODULE, true);
                        } else {
                            FatalError(CODE, MSG);
                        }
                    } else {
                        FatalError("EMPTY_CODE", MSG);
                    }
                } catch (Exception ex) {
                    FatalError("EXCEPTION", ex.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures that escape the callable and its catch, for example in the IO
                // scheduling, arrive here as "EX".
                FatalError("EX", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
