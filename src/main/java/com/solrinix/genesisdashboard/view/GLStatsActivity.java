/*
 * Displays a list of GL transactions for a range passed in the launching intent's extras, filtered
 * by a category picked from a spinner. onCreate reads the extras and session settings in DB_INI,
 * then wires the header, the empty view and the list, and calls SetupPage, which loads local
 * parameters and the category list on an IO thread. When that load returns code "0" the spinner is
 * filled, and each selection stores SELECTED_CAT and calls RefreshWindow, which fetches
 * transactions on an IO thread and swaps in a new adapter on the main thread. The range fields are
 * shared state: the first complete FROM/TO pair among dates, periods and years decides both the
 * header text and which query runs. A result launcher handles replies from sub-screens and can
 * close this screen or restart from the splash screen.
 */
package com.solrinix.genesisdashboard.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.GLCAT;
import com.solrinix.genesis_core.model.GLTXAN;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;
import com.solrinix.genesisdashboard.view.widget.GLCatAdapter;
import com.solrinix.genesisdashboard.view.widget.RecyclerGLTxanAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GLStatsActivity extends MyAppActivity {
    private String MODULE = "COF";
    private String APPID = "genDashboard";
    private String Full_IMAGE_URL = "";
    /**
     * Set to this activity in onCreate and used as the Context for callbacks and background calls;
     * it is null until then, so Out must not run earlier.
     */
    private MyAppActivity curActivity = null;

    private RecyclerView lstDetails;
    private View EmptyView;
    private TextView MessageEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerGLTxanAdapter listAdapter;

    /**
     * The range fields default to the empty string, which the code treats as "not given"; each is
     * replaced only when the intent carries the matching key.
     */
    private String ORDER_BY = "";
    private String TO_YEAR = "";
    private String TO_AP = "";
    private String TO_DATE = "";
    private String FROM_YEAR = "";
    private String FROM_AP = "";
    private String FROM_DATE = "";

    private LOCAL_SESSION session;
    private Spinner spCAT;
    private GLCAT SELECTED_CAT;
    /**
     * Replaced wholesale on the IO thread by SetupPage and then handed to the spinner adapter on
     * the main thread.
     */
    private List<GLCAT> GLCATs = new ArrayList<>();


    /**
     * Used by the close button, the back key and RefreshWindow when no range was given.
     */
    void Out() {
        curActivity.finish();
    }

    /**
     * Must run before LOCAL_SESSION is built in onCreate, because the session is keyed by the
     * APPID read here.
     */
    void DB_INI() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("APPID")) {
                APPID = bundle.getString("APPID");
            }
            if (bundle.containsKey("MODULE")) {
                MODULE = bundle.getString("MODULE");
            }
            if (bundle.containsKey("ORDER_BY")) {
                ORDER_BY = bundle.getString("ORDER_BY");
            }
            if (bundle.containsKey("TO_YEAR")) {
                TO_YEAR = bundle.getString("TO_YEAR");
            }
            if (bundle.containsKey("TO_AP")) {
                TO_AP = bundle.getString("TO_AP");
            }
            if (bundle.containsKey("TO_DATE")) {
                TO_DATE = bundle.getString("TO_DATE");
            }
            if (bundle.containsKey("FROM_YEAR")) {
                FROM_YEAR = bundle.getString("FROM_YEAR");
            }
            if (bundle.containsKey("FROM_AP")) {
                FROM_AP = bundle.getString("FROM_AP");
            }
            if (bundle.containsKey("FROM_DATE")) {
                FROM_DATE = bundle.getString("FROM_DATE");
            }
        }

        // Global settings are loaded only when empty, so a second screen in the same process
        // reuses what an earlier one set up.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, APPID);
        }

        // Built from the server URL, the upper-cased APPID and the session's customer, company,
        // branch and image code, with the current profile's primary database connection fields
        // appended as query parameters.
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE + "?h=300";
        Full_IMAGE_URL += "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
    }

    void loadHeader_Controls() {
        final View header = findViewById(R.id.pageTop);
        final ImageView expand_Header = (ImageView) findViewById(R.id.imgLogo);
        ImageButton closeButton = (ImageButton) findViewById(R.id.btnPower);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);

        // Same precedence as RefreshWindow: a complete date pair wins over periods, periods over
        // years; a half-filled pair is skipped, so FROM_DATE alone with both AP values set gives
        // the "Periods" title.
        if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
            txtHeader.setText(Html.fromHtml("GL Of Dates <b>" + FROM_DATE + "</b> - <b>" + TO_DATE + "</b>"));
        } else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()) {
            txtHeader.setText(Html.fromHtml("GL Of Periods <b>" + FROM_AP + "</b> - <b>" + TO_AP + "</b>"));
        } else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()) {
            txtHeader.setText(Html.fromHtml("GL Of Years <b>" + FROM_YEAR + "</b> - <b>" + TO_YEAR + "</b>"));
        } else {
            txtHeader.setText(Html.fromHtml("GL"));
        }

        expand_Header.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Out();
            }
        });
    }

    void loadEmpty_Controls() {
        this.EmptyView = findViewById(R.id.EmptyForm);
        this.MessageEmpty = (TextView) findViewById(R.id.txtEmpty);
    }

    /**
     * The empty-message text is reset on every call, so whichever view is shown, the text is
     * already in place.
     */
    private void ShowRecords(boolean show_records) {
        MessageEmpty.setText(Html.fromHtml("No Record Found!!"));
        if (show_records) {
            lstDetails.setVisibility(View.VISIBLE);
            EmptyView.setVisibility(View.GONE);
        } else {
            lstDetails.setVisibility(View.GONE);
            EmptyView.setVisibility(View.VISIBLE);
        }
    }

    void loadMain_Controls() {

        lstDetails = (RecyclerView) findViewById(R.id.lstDetails);
        spCAT = (Spinner) findViewById(R.id.spCAT);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);

        lstDetails.setLayoutManager(new LinearLayoutManager(this));
        lstDetails.setItemAnimator(new DefaultItemAnimator());

        // The swipe indicator is cleared at once; progress during the reload is shown through
        // StatusView instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                RefreshWindow();
            }
        });

        // Runs last, after lstDetails, spCAT and the empty view are bound, since its callbacks use
        // them.
        SetupPage();
    }


    /**
     * Chooses one of three queries from the range fields and fills the list with the result; every
     * call builds a fresh adapter rather than updating the old one.
     */
    void RefreshWindow() {
        try {
            // With no range at all there is nothing to query, so the screen closes instead of
            // showing an empty list.
            if (FROM_DATE.isEmpty() && FROM_AP.isEmpty() && FROM_YEAR.isEmpty() && TO_DATE.isEmpty() && TO_AP.isEmpty() && TO_YEAR.isEmpty()) {
                Out();
            } else {
                StatusView(true, "Please Wait...");

                Observable.fromCallable(new Callable<List<GLTXAN>>() {
                    @Override
                    public List<GLTXAN> call() throws Exception {
                        List<GLTXAN> TXANs = new ArrayList<>();

                        try {
                            String MyVersion = com.solrinix.genesis_core.control.Utils.getMyVersion(curActivity);
                            // Asks for one page of up to 1000 rows with an empty paging token; no
                            // further pages are requested here.
                            int PagingSize = 1000;
                            String PagingToken = "";
                            String GLCategory = "";

                            // If no pair is complete, for example only FROM_YEAR is set, none of
                            // the branches runs and the empty list is returned, which ends in the
                            // empty view.
                            if (!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()) {
                                // With no category chosen yet the empty string is sent as the
                                // category.
                                TXANs = GLOBAL_SESSION.connection.GetGLTXAN_DATE(APPID, MODULE, session.USERCODE, MyVersion, FROM_DATE, TO_DATE, ORDER_BY, PagingSize, PagingToken, SELECTED_CAT != null ? SELECTED_CAT.GLCategory : GLCategory);
                            } else if (!TO_AP.isEmpty() && !FROM_AP.isEmpty()) {
                                TXANs = GLOBAL_SESSION.connection.GetGLTXAN_AP(APPID, MODULE, session.USERCODE, MyVersion, FROM_AP, TO_AP, ORDER_BY, PagingSize, PagingToken, SELECTED_CAT != null ? SELECTED_CAT.GLCategory : GLCategory);
                            } else if (!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()) {
                                TXANs = GLOBAL_SESSION.connection.GetGLTXAN_YEAR(APPID, MODULE, session.USERCODE, MyVersion, FROM_YEAR, TO_YEAR, ORDER_BY, PagingSize, PagingToken, SELECTED_CAT != null ? SELECTED_CAT.GLCategory : GLCategory);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Rethrown after logging so the failure reaches onError instead of
                            // showing as an empty result.
                            throw e;
                        }

                        return TXANs;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<GLTXAN>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept in the inherited disposables collection so the running request is
                        // tracked with the activity's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<GLTXAN> TXANs) {
                        StatusView(false, "");
                        try {

                            listAdapter = new RecyclerGLTxanAdapter(curActivity, TXANs);
                            lstDetails.setAdapter(listAdapter);
                            // An empty result shows the "No Record Found" view; any other result
                            // shows the list.
                            ShowRecords(TXANs.isEmpty() ? false : true);
                        } catch (Exception exception) {
                            FatalError("EXCEPTION", exception.getMessage(), true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    /**
     * The order of steps matters: the session needs APPID from DB_INI, and SetupPage, started from
     * loadMain_Controls, reads session.USERCODE on its background thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glstats);
        try {
            Binding(SplashActivity.class);
            // The flag is applied after setContentView, inside the same try block, so any failure
            // here or in the setup steps that follow ends in a toast, not a crash.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            curActivity = this;
            DB_INI();
            this.session = new LOCAL_SESSION(this, APPID);
            loadEmpty_Controls();
            loadHeader_Controls();
            loadMain_Controls();
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, "Window Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back behaves like the close button and finishes the screen.
     */
    @Override
    public void onBackPressed() {
        Out();
    }


    /**
     * Loads local parameters and the category list together, then reads the outcome from the
     * returned SparseArray: key 0 is the code, key 1 the message.
     */
    private void SetupPage() {
        StatusView(true, "Please Wait...");

        Observable.fromCallable(new Callable<SparseArray<String>>() {
            @Override
            public SparseArray<String> call() throws Exception {
                SparseArray<String> Result = new SparseArray<>();
                try {
                    String MyVersion = com.solrinix.genesis_core.control.Utils.getMyVersion(curActivity);
                    Result = GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE, session.USERCODE, MyVersion);
                    GLCATs = GLOBAL_SESSION.connection.GetGLCAT(APPID, MODULE, session.USERCODE, MyVersion, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    Result.put(0, "E-0006");
                    Result.put(1, e.getMessage());
                }
                return Result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull SparseArray<String> Result) {
                StatusView(false, "");
                try {
                    String errCode = com.solrinix.genesis_core.control.Utils.Number_Map_String(Result, 0);
                    String errMsg = com.solrinix.genesis_core.control.Utils.Number_Map_String(Result, 1);
                    String errType = com.solrinix.genesis_core.control.Utils.Number_Map_String(Result, 2);
                    // A missing code at key 0 counts as an error of its own, reported as
                    // EMPTY_CODE.
                    if (!errCode.isEmpty()) {
                        if (errCode.equalsIgnoreCase("0")) {

                            // The spinner is filled only on code "0"; on any other code it stays
                            // empty and no transaction query is started.
                            GLCatAdapter sp_Adapter = new GLCatAdapter(curActivity, R.layout.combo_item, R.id.txtTitle, GLCATs);
                            spCAT.setAdapter(sp_Adapter);

                            // Android normally reports the initial selection once the spinner is
                            // laid out, so this listener usually triggers the first load; an empty
                            // category list selects nothing and loads nothing.
                            spCAT.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    SELECTED_CAT = (GLCAT) spCAT.getSelectedItem();
                                    RefreshWindow();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else if (errCode.equalsIgnoreCase("707") || errCode.equalsIgnoreCase("808")) {
                            BlockDialog(errMsg, APPID, MODULE, false);
                        } else if (errCode.equalsIgnoreCase("707.1")) {
                            BlockDialog(errMsg, APPID, MODULE, true);
                        } else {
                            FatalError(errCode, errMsg);
                        }
                    } else {
                        FatalError("EMPTY_CODE", errMsg);
                    }
                } catch (Exception exception) {
                    FatalError("EXCEPTION", exception.getMessage());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                FatalError("EX", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; the session is rebuilt on every result, whatever its code.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            GLStatsActivity.this.session = new LOCAL_SESSION(curActivity, APPID);
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Bundle extras = data.getExtras();
                    String RESP_STATUS = "";
                    String MESSAGE = "";
                    String TXTP = "";
                    if (extras != null) {
                        if (extras.containsKey("Status")) {
                            RESP_STATUS = extras.getString("Status");
                        }
                        if (extras.containsKey("Message")) {
                            MESSAGE = extras.getString("Message");
                        }
                        // When both keys are present, "MSG" is read last and overrides "Message".
                        if (extras.containsKey("MSG")) {
                            MESSAGE = extras.getString("MSG");
                        }

                        if (extras.containsKey("TXTP")) {
                            TXTP = extras.getString("TXTP");
                        }
                    }

                    // The status is lower-cased, so "X" and "XX" match too; a missing status stays
                    // empty and falls through to the default, which does nothing.
                    switch (RESP_STATUS.toLowerCase()) {
                        case "0":
                            // Codes "0" and "1" only show a dialog when a message came back; a
                            // bare status is ignored.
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
                            // Reload settings and restart from the splash screen
                            DB_INI();
                            // MODULE and APPID are passed on so the splash screen restarts in the
                            // same application context.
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

}
