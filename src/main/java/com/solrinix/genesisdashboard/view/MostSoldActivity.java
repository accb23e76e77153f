/*
 * Shows the best-selling stock items for a date, period or year range passed in the launching
 * intent's extras. onCreate first runs DB_INI to read the extras and global settings, then builds
 * the header, then calls SetupPage. SetupPage loads local parameters on an IO thread. Only when
 * their status is "0" does RefreshWindow fetch the stock list on an IO thread and hand it to a
 * RecyclerMostStockAdapter on the main thread. The range fields, set once by DB_INI, decide the
 * header text, which server query runs and whether the screen closes at once. Sub-screens started
 * through launchActivity can report back to show a message, close this screen or restart from
 * SplashActivity.
 */
package com.solrinix.genesisdashboard.view;

import android.app.Activity;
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
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MOSTSOLDSTOCK;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;
import com.solrinix.genesisdashboard.view.widget.RecyclerMostStockAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MostSoldActivity extends MyAppActivity {
    private View vwDetails;
    private RecyclerView lstDetails;
    private RecyclerMostStockAdapter listAdapter;

    /**
     * Defaults used when the intent has no MODULE or APPID extra. APPID also keys the global
     * session init, the local session and the image URL path, where it is upper-cased.
     */
    private String MODULE = "COF";
    private String APPID = "genDashboard";
    private String Full_IMAGE_URL = "";
    private MyAppActivity curActivity = null;
    private LOCAL_SESSION session;

    /**
     * An empty string means unset. A range counts only when both its FROM_ and TO_ values are
     * non-empty. An empty ORDER_BY is shown as QUANTITY in the header but is passed to the query
     * as the empty string.
     */
    private String ORDER_BY = "";
    private String TO_YEAR = "";
    private String TO_AP = "";
    private String TO_DATE = "";

    private String FROM_YEAR = "";
    private String FROM_AP = "";
    private String FROM_DATE = "";
    /**
     * Filled from the "CODE" extra. When non-empty it appears in brackets in the header, and it is
     * passed unchanged to every stock query.
     */
    private String STOCKCODE = "";


    /**
     * Relies on curActivity, which onCreate sets before anything can call this. It is reached from
     * the power button, the back key and RefreshWindow when no range was given.
     */
    void Out() {
        curActivity.finish();
    }

    void DB_INI() {
        // Only keys present in the extras overwrite a field, so a missing key keeps the default
        // above.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("APPID")) APPID = b.getString("APPID");
            if (b.containsKey("MODULE")) MODULE = b.getString("MODULE");

            if (b.containsKey("ORDER_BY")) ORDER_BY = b.getString("ORDER_BY");
            if (b.containsKey("TO_YEAR")) TO_YEAR = b.getString("TO_YEAR");
            if (b.containsKey("TO_AP")) TO_AP = b.getString("TO_AP");
            if (b.containsKey("TO_DATE")) TO_DATE = b.getString("TO_DATE");

            if (b.containsKey("FROM_YEAR")) FROM_YEAR = b.getString("FROM_YEAR");
            if (b.containsKey("FROM_AP")) FROM_AP = b.getString("FROM_AP");
            if (b.containsKey("FROM_DATE")) FROM_DATE = b.getString("FROM_DATE");

            if (b.containsKey("CODE")) STOCKCODE = b.getString("CODE");
        }

        // Global settings are initialised only while empty, so later screens reuse the existing
        // global state. This runs after the extras are read so that ini gets the passed APPID.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) GLOBAL_SESSION.ini(curActivity, APPID);

        // Built after the possible ini so the server URL and account fields are filled. The path
        // joins the server URL, the upper-cased APPID and the customer, company, branch and image
        // code. The query adds h=300 and the primary DB host, port, name, user and password of the
        // current profile.
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE + "?h=300";
        Full_IMAGE_URL += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
    }

    void loadHeader_Controls() {
        findViewById(R.id.pageTop);
        ImageView imageLogo = findViewById(R.id.imgLogo);
        TextView txtHeader = findViewById(R.id.txtHeader);

        // Dates win over periods, and periods over years. For example, if FROM_DATE, TO_DATE and
        // FROM_AP are all set, the title reads "Of Dates FROM - TO". With no complete range, the
        // title shows only the stock code and the order.
        if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
            txtHeader.setText(Html.fromHtml("Most Sold Stock" + (!STOCKCODE.isEmpty() ? "[" + STOCKCODE + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Dates <b>" + FROM_DATE + "</b> - <b>" + TO_DATE + "</b>"));
        } else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()) {
            txtHeader.setText(Html.fromHtml("Most Sold Stock" + (!STOCKCODE.isEmpty() ? "[" + STOCKCODE + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Periods <b>" + FROM_AP + "</b> - <b>" + TO_AP + "</b>"));
        } else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()) {
            txtHeader.setText(Html.fromHtml("Most Sold Stock" + (!STOCKCODE.isEmpty() ? "[" + STOCKCODE + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b> Of Years <b>" + FROM_YEAR + "</b> - <b>" + TO_YEAR + "</b>"));
        } else {
            txtHeader.setText(Html.fromHtml("Most Sold Stock" + (!STOCKCODE.isEmpty() ? "[" + STOCKCODE + "]" : "") + " <b>" + (!ORDER_BY.isEmpty() ? ORDER_BY : "QUANTITY") + "</b>"));
        }

        // The launcher icon is used as the header logo.
        Drawable d = getResources().getDrawable((R.mipmap.ic_launcher));
        imageLogo.setImageDrawable(d);

        ImageButton btnPower = findViewById(R.id.btnPower);
        btnPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Out();
            }
        });
    }

    /**
     * SetupPage runs last so the list already has its layout manager before any adapter is
     * attached to it.
     */
    void loadMain_Controls() {
        lstDetails = findViewById(R.id.lstDetails);
        vwDetails = (View) findViewById(R.id.vwDetails);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        lstDetails.setLayoutManager(layoutManager1);
        lstDetails.setItemAnimator(new DefaultItemAnimator());

        SetupPage();
    }

    void RefreshWindow() {
        try {
            // The screen closes only when all six range fields are empty. With a partial range,
            // such as only FROM_DATE, no branch in call() matches, so the empty list is shown
            // instead.
            if (FROM_DATE.isEmpty() && FROM_AP.isEmpty() && FROM_YEAR.isEmpty() && TO_DATE.isEmpty() && TO_AP.isEmpty() && TO_YEAR.isEmpty()) {
                Out();
            } else {
                // The wait view stays up until onNext hides it.
                StatusView(true, "Please Wait...");
                Observable.fromCallable(new Callable<List<MOSTSOLDSTOCK>>() {
                    @Override
                    public List<MOSTSOLDSTOCK> call() throws Exception {
                        List<MOSTSOLDSTOCK> list = new ArrayList<>();
                        try {
                            // The app version is read on the IO thread and sent with the local
                            // user code to whichever query runs.
                            String VERSION = Utils.getMyVersion(curActivity);

                            // These conditions match the header's order exactly, so the query
                            // always uses the same range that the title shows. The 20 is passed as
                            // given to each query.
                            if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
                                list = GLOBAL_SESSION.connection.GetMOSTSOLDSTOCKS_DATE(APPID, MODULE, session.USERCODE, VERSION, FROM_DATE, TO_DATE, ORDER_BY, 20, STOCKCODE);
                            } else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()) {
                                list = GLOBAL_SESSION.connection.GetMOSTSOLDSTOCKS_AP(APPID, MODULE, session.USERCODE, VERSION, FROM_AP, TO_AP, ORDER_BY, 20, STOCKCODE);
                            } else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()) {
                                list = GLOBAL_SESSION.connection.GetMOSTSOLDSTOCKS_YEAR(APPID, MODULE, session.USERCODE, VERSION, FROM_YEAR, TO_YEAR, ORDER_BY, 20, STOCKCODE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Rethrowing sends the failure to onError, which reports it as
                            // FatalError "EX".
                            throw e;
                        }
                        return list;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<MOSTSOLDSTOCK>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is added to the inherited disposables
                                // collection.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(List<MOSTSOLDSTOCK> mostSoldStocks) {
                                StatusView(false, "");

                                try {
                                    // Each refresh builds a new adapter, which replaces the
                                    // previous one.
                                    listAdapter = new RecyclerMostStockAdapter(curActivity, mostSoldStocks, ORDER_BY);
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
            }
        } catch (Exception e) {
            FatalError("EXCEPT_REFRESH", e.getMessage(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls in the loaders.
        setContentView(R.layout.activity_most_sold);

        try {
            Binding(SplashActivity.class);

            //FULLSCREEN 
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Must be set before DB_INI, because GLOBAL_SESSION.ini and Out both use curActivity.
            curActivity = this;
            //LOAD CONTROLS
            DB_INI();
            // Created after DB_INI so it uses the APPID from the extras. It must exist before
            // SetupPage, whose background call reads session.USERCODE.
            session = new LOCAL_SESSION(curActivity, APPID);
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception e) {
            // Any setup failure is shown as a long toast, and the screen stays open.
            e.printStackTrace();

            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes the screen the same way the power button does.
        Out();
    }

    /**
     * Acts as a gate: the stock list loads only after the local parameters come back with status
     * "0".
     */
    private void SetupPage() {//FILL FORM
        StatusView(true, "Please Wait...");
        Observable.fromCallable(new Callable<SparseArray<String>>() {
            @Override
            public SparseArray<String> call() throws Exception {
                SparseArray<String> parameters = new SparseArray<>();
                try {
                    String VERSION = Utils.getMyVersion(curActivity);
                    parameters = GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE, session.USERCODE, VERSION);
                } catch (Exception e) {
                    e.printStackTrace();

                    // On failure this builds a result with status "E-0006" at key 0 and the
                    // exception message at key 1. onNext then sends it to the final else branch,
                    // giving FatalError("E-0006", message).
                    parameters.put(0, "E-0006");
                    parameters.put(1, e.getMessage());
                }

                return parameters;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SparseArray<String> items) {
                        StatusView(false, "");

                        try {
                            // Key 0 holds the status code and key 1 the message used by the
                            // dialogs below.
                            String STATUS = Utils.Number_Map_String(items, 0);
                            String MESSAGE = Utils.Number_Map_String(items, 1);
                            String OBJECT = Utils.Number_Map_String(items, 2);

                            if (!STATUS.isEmpty()) {
                                // The status is matched as text. "707" and "808" open BlockDialog
                                // with false, "707.1" opens it with true, and any other non-empty
                                // code, such as "E-0006", becomes a FatalError.
                                if (STATUS.equalsIgnoreCase("0")) {//WITHOUT ERRORS
                                    RefreshWindow();
                                } else if (STATUS.equalsIgnoreCase("707") || STATUS.equalsIgnoreCase("808")) {
                                    BlockDialog(MESSAGE, APPID, MODULE, false);
                                } else if (STATUS.equalsIgnoreCase("707.1")) {
                                    BlockDialog(MESSAGE, APPID, MODULE, true);
                                } else {//OTHER ERROR TYPES
                                    FatalError(STATUS, MESSAGE);
                                }
                            } else {
                                FatalError("EMPTY_CODE", MESSAGE);
                            }
                        } catch (Exception ex) {
                            FatalError("EXCEPTION", ex.getMessage());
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
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    String STATUS = "";
                    String MESSAGE = "";
                    String RETURN_DATA = "";

                    // The local session is rebuilt on every result, before the result code is
                    // checked, so it reloads even when the sub-screen was cancelled.
                    session = new LOCAL_SESSION(curActivity, APPID);

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();

                        if (intent != null) {
                            Bundle bundle = intent.getExtras();

                            if (bundle != null) {
                                if (bundle.containsKey("Status")) {
                                    STATUS = bundle.getString("Status");
                                }

                                if (bundle.containsKey("Message")) {
                                    MESSAGE = bundle.getString("Message");
                                }

                                // When both keys are present, "MSG" overrides "Message".
                                if (bundle.containsKey("MSG")) {
                                    MESSAGE = bundle.getString("MSG");
                                }

                                if (bundle.containsKey("TXTP")) {
                                    RETURN_DATA = bundle.getString("TXTP");
                                }
                            }

                            // The status is lower-cased, so "X" and "XX" also match. Statuses not
                            // listed, and "0" or "1" with an empty message, leave the screen
                            // unchanged.
                            STATUS = STATUS.toLowerCase();
                            switch (STATUS) {
                                case "0":
                                    if (!MESSAGE.isEmpty()) SuccessDialog(MESSAGE);
                                    break;
                                case "x":
                                    curActivity.finish();
                                    break;
                                case "1":
                                    if (!MESSAGE.isEmpty()) FatalError("SUB_FORM", MESSAGE, true);
                                    break;
                                case "xx": {
                                    // DB_INI is re-run to re-read the extras and globals before
                                    // MODULE and APPID are passed on to SplashActivity. This
                                    // screen then finishes.
                                    DB_INI();

                                    Intent m = new Intent(curActivity, SplashActivity.class);
                                    m.putExtra("MODULE", MODULE);

                                    m.putExtra("APPID", APPID);
                                    startActivity(m);
                                    curActivity.finish();
                                }
                            }
                        }

                    }
                }
            });
}
