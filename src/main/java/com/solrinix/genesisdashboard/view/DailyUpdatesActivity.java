/*
 * Shows a daily dashboard of sales rows and solvency figures fetched from a server, including two
 * pie charts. onCreate takes APPID and MODULE from the launch extras, prepares the shared
 * GLOBAL_SESSION and a LOCAL_SESSION, then wires the header and the main views. SetupPage loads
 * local parameters on a background thread and, only when they come back with code "0", calls
 * RefreshWindow. RefreshWindow fetches the daily update JSON on a background thread and fills the
 * text views and charts on the main thread. Results from child activities come back through
 * launchActivity, which can show a message, close this screen or restart the app through
 * SplashActivity.
 */
package com.solrinix.genesisdashboard.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields that the background callables read directly. Those fields
 * are APPID, MODULE, session and TODAY. Screen setup must therefore finish in onCreate before
 * SetupPage starts its background work.
 */
public class DailyUpdatesActivity extends MyAppActivity {

    /**
     * Default module code, replaced by the "MODULE" extra when one is present. It is passed to
     * both server calls and to BlockDialog, and is forwarded to SplashActivity when a child result
     * asks for a restart.
     */
    private String MODULE="COF";
    /**
     * Default application id, replaced by the "APPID" extra when one is present. It keys
     * GLOBAL_SESSION.ini and LOCAL_SESSION, goes to both server calls, and appears upper-cased as
     * a path segment of the image URL.
     */
    private String APPID ="genDashboard";

    /**
     * Rebuilt from scratch every time DB_INI runs, both in onCreate and on an "xx" child result.
     * It therefore always reflects the GLOBAL_SESSION values current at that moment.
     */
    private String Full_IMAGE_URL ="";

    /**
     * Assigned to this in onCreate before anything else uses it. It stays null until then, so Out,
     * DB_INI and both background callables depend on onCreate having reached that assignment.
     */
    private MyAppActivity curActivity=null;
    /**
     * Built in onCreate only after DB_INI has settled APPID, and rebuilt on every child activity
     * result. Both background callables read session.USERCODE off the main thread.
     */
    private LOCAL_SESSION session;
    /**
     * Date string in Utils.dateFormat form, reset at the start of each RefreshWindow call and read
     * by its background callable. Inside onNext a local float with the same name hides this field.
     */
    private String TODAY="";

    /**
     * Both charts are looked up in loadMain_Controls and fully reconfigured, then given new data,
     * on every successful RefreshWindow response.
     */
    private PieChart pieDebtors,pieCreditors;

    /**
     * Single exit path for the screen, shared by the power button, the back button and a null
     * update response. It finishes curActivity, so it must not run before onCreate has set that
     * field.
     */
    void Out(){
        curActivity.finish();
    }
    /**
     * Settles APPID and MODULE from the launch extras, makes sure GLOBAL_SESSION is loaded, and
     * builds the image URL. It runs in onCreate after curActivity is set, because
     * GLOBAL_SESSION.ini receives curActivity, and again for an "xx" child result.
     */
    void DB_INI()
    {
        // A launch without extras gives null here, and the defaults "genDashboard" and "COF" then
        // stay in place.
        Bundle b = getIntent().getExtras();
        if (b!=null) {
            // Each field is overwritten only when its key exists, so a missing key keeps the
            // current value and does not blank it.
            if (b.containsKey("APPID"))
            {
                APPID = b.getString("APPID");
            }
            if (b.containsKey("MODULE"))
            {
                MODULE = b.getString("MODULE");
            }

        }

        // GLOBAL_SESSION is static shared state, so it is initialised only while its SETTINGS map
        // is empty. A later activity, or a second DB_INI call, reuses the loaded settings and does
        // not reload them.
        if (GLOBAL_SESSION.SETTINGS.size()==0)
        {
            GLOBAL_SESSION.ini(this.curActivity,APPID);
        }

        // The path is built from the server URL, then "IMAGE/", the upper-cased APPID, and then
        // customer id, company, branch and image code as segments, with h=300 as the first query
        // parameter. For example, APPID "genDashboard" produces the segment "GENDASHBOARD".
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL+"IMAGE/"+APPID.toUpperCase()+"/"+GLOBAL_SESSION.CUSTOMER_ID+"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+GLOBAL_SESSION.ACCOUNT_BRANCH+"/"+GLOBAL_SESSION.IMAGE_CODE+"?h=300";
        // Appends the primary database host, port, name, user and password from the current
        // profile as further query parameters. Each value is concatenated exactly as
        // GLOBAL_SESSION holds it.
        Full_IMAGE_URL += "&db_host="+GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST+"&db_port="+GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT+"&db_name="+GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME+"&db_user="+GLOBAL_SESSION.CurrentProfile.Primary_DB_USER+"&db_pwd="+GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
    }
    /**
     * Fills the shared page header: a fixed title, the launcher icon as logo, and a power button
     * that closes the screen. The views must exist in activity_daily_updates, so this runs after
     * setContentView.
     */
    void loadHeader_Controls(){
        View pageTop = findViewById(R.id.pageTop);
        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView txtHeader = findViewById(R.id.txtHeader);
        // The title has no markup, so Html.fromHtml returns the same text as a Spanned value.
        txtHeader.setText(Html.fromHtml("Daily Genesis Updates"));
        imgLogo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        ImageButton btnPower = findViewById(R.id.btnPower);
        // Tapping power goes through Out, the same path as the back button, so both exits behave
        // alike.
        btnPower.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Out();
            }
        });
    }
    /**
     * Caches the two chart views in fields and then starts the load chain through SetupPage.
     * Nothing is fetched until this runs, and it must follow the creation of session because
     * SetupPage's background call reads session.USERCODE.
     */
    void loadMain_Controls()
    {
        pieDebtors = findViewById(R.id.pieDebtors);
        pieCreditors = findViewById(R.id.pieCreditors);
        SetupPage();
    }
    /**
     * Fetches the day's figures and renders them. It is reached only from SetupPage when local
     * parameters load with code "0". Each call computes a new date, shows the wait state and
     * rebuilds both charts from scratch, so repeated calls replace the earlier values and do not
     * add to them.
     */
    void RefreshWindow()
    {
        try
        {
            // The date is computed on the main thread before the callable is built, so the
            // background request uses the date at the moment of the refresh.
            TODAY = Utils.dateFormat.format(new Date());
            // The wait indicator is cleared at the top of onNext once a response arrives.
            StatusView(true,"Please Wait...");
            // fromCallable defers the network call until subscribe, so the request runs on the io
            // scheduler chosen below and not on the main thread.
            Observable<JSONObject> observable = Observable.fromCallable(new Callable<JSONObject>() {
                @Override
                public JSONObject call() throws Exception {
                    JSONObject res = null;
                    try
                    {
                        // The app version is sent with the request next to APPID, MODULE, the user
                        // code and the date string.
                        String VER = Utils.getMyVersion(curActivity);
                        res = GLOBAL_SESSION.connection.GetGENESISDAILYUPDATES(APPID,MODULE,session.USERCODE,VER,TODAY);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        // Rethrowing after the stack trace turns any request failure into onError,
                        // which reports it through FatalError("EX", ...).
                        throw e;
                    }
                    // RxJava 3 fromCallable treats a null return as an error, so a null result
                    // from the server call arrives in onError and not in onNext.
                    return res;
                }
            });

            // Work runs on the io scheduler and delivery happens on the Android main thread, so
            // every view update in onNext runs on the UI thread.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is kept in the inherited disposables collection, so
                            // whatever disposes that collection also cancels this request.
                            disposables.add(d);
                        }
                        @Override
                        public void onNext(JSONObject res) {
                            // The wait view is hidden before parsing, so it is hidden even when
                            // parsing then fails and FatalError is shown.
                            StatusView(false,"");
                            try
                            {
                                if (res!=null)
                                {
                                    // getString throws JSONException when CODE is absent, and the
                                    // catch at the bottom of onNext reports that as
                                    // FatalError("EXCEPTION", ...).
                                    String CODE = res.getString("CODE");
                                    // Only the code "0" renders data, compared without regard to
                                    // case. Every other code goes to the message branch below.
                                    if (CODE.equalsIgnoreCase("0"))
                                    {
                                        // get throws when the SALES key is absent, which aborts
                                        // the whole render before SOLVENCY is read. The instanceof
                                        // check skips a SALES value that is present but is not an
                                        // array, such as JSON null.
                                        if (res.get("SALES") instanceof JSONArray)
                                        {
                                            JSONArray arr = res.getJSONArray("SALES");
                                            // Each element is one table row identified by its LINE
                                            // number. When two elements carry the same LINE, the
                                            // later one overwrites the earlier one's text.
                                            for (int i=0;i<arr.length();i++)
                                            {
                                                JSONObject jo = arr.getJSONObject(i);
                                                if (jo!=null)
                                                {

                                                    // Missing numeric fields are read through the Utils
                                                    // JSON helpers, not through JSONObject getters
                                                    // directly.
                                                    int    LINE        = Utils.JSON_Int(jo,"LINE");
                                                    String DESCRIPTION = Utils.JSON_String(jo,"DESCRIPTION");

                                                    float LYMTD = Utils.JSON_Float(jo,"LYMTD");
                                                    // This float shadows the TODAY date field within
                                                    // this block, so every lineN_Today view shows the
                                                    // day's amount and not the date.
                                                    float TODAY = Utils.JSON_Float(jo,"TODAY");
                                                    float MTD = Utils.JSON_Float(jo,"MTD");

                                                    // Difference of month-to-date against last year's
                                                    // month-to-date. For example, MTD 250 and LYMTD 200
                                                    // give 50.
                                                    float DIFFERENCE = MTD - LYMTD;
                                                    float PERC = 0;
                                                    // The percentage is computed only for a positive
                                                    // LYMTD, which avoids dividing by zero. A zero or
                                                    // negative LYMTD shows 0. With LYMTD 200 and
                                                    // DIFFERENCE 50 the value is 100*(50/200) = 25,
                                                    // rounded to two places.
                                                    if (LYMTD>0)
                                                    {
                                                        PERC = Utils.sg_RoundTo(100*(DIFFERENCE/LYMTD),2);
                                                    }

                                                    // Valid rows are 5 to 20 and 23 to 38, and each
                                                    // needs five views named lineN_Today, lineN_MTD,
                                                    // lineN_LYMTD, lineN_Diff and lineN_Perc in the
                                                    // layout. Any other LINE value matches no case and
                                                    // is ignored. A new row needs both the layout ids
                                                    // and a case here.
                                                    switch (LINE) {
                                                        case 5:
                                                            // Views are looked up on each response, not cached.
                                                            // If the layout lacks one of these ids, setText
                                                            // throws and the whole render ends in
                                                            // FatalError("EXCEPTION", ...).
                                                            TextView line5_Today = curActivity.findViewById(R.id.line5_Today);
                                                            TextView line5_MTD = curActivity.findViewById(R.id.line5_MTD);
                                                            TextView line5_LYMTD = curActivity.findViewById(R.id.line5_LYMTD);
                                                            TextView line5_Diff = curActivity.findViewById(R.id.line5_Diff);
                                                            TextView line5_Perc = curActivity.findViewById(R.id.line5_Perc);

                                                            line5_Today.setText(Utils.formatDecimal(TODAY));
                                                            line5_MTD.setText(Utils.formatDecimal(MTD));
                                                            line5_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line5_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            // The percentage is formatted like the other values
                                                            // and followed by "%", so a PERC of 25 is shown as
                                                            // the formatDecimal text of 25 plus "%".
                                                            line5_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        // Row 6 uses the same five-column mapping as row 5,
                                                        // with only the view ids changed, and the same holds
                                                        // for each following case.
                                                        case 6:
                                                            TextView line6_Today = curActivity.findViewById(R.id.line6_Today);
                                                            TextView line6_MTD = curActivity.findViewById(R.id.line6_MTD);
                                                            TextView line6_LYMTD = curActivity.findViewById(R.id.line6_LYMTD);
                                                            TextView line6_Diff = curActivity.findViewById(R.id.line6_Diff);
                                                            TextView line6_Perc = curActivity.findViewById(R.id.line6_Perc);

                                                            line6_Today.setText(Utils.formatDecimal(TODAY));
                                                            line6_MTD.setText(Utils.formatDecimal(MTD));
                                                            line6_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line6_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line6_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 7:
                                                            TextView line7_Today = curActivity.findViewById(R.id.line7_Today);
                                                            TextView line7_MTD = curActivity.findViewById(R.id.line7_MTD);
                                                            TextView line7_LYMTD = curActivity.findViewById(R.id.line7_LYMTD);
                                                            TextView line7_Diff = curActivity.findViewById(R.id.line7_Diff);
                                                            TextView line7_Perc = curActivity.findViewById(R.id.line7_Perc);

                                                            line7_Today.setText(Utils.formatDecimal(TODAY));
                                                            line7_MTD.setText(Utils.formatDecimal(MTD));
                                                            line7_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line7_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line7_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 8:
                                                            TextView line8_Today = curActivity.findViewById(R.id.line8_Today);
                                                            TextView line8_MTD = curActivity.findViewById(R.id.line8_MTD);
                                                            TextView line8_LYMTD = curActivity.findViewById(R.id.line8_LYMTD);
                                                            TextView line8_Diff = curActivity.findViewById(R.id.line8_Diff);
                                                            TextView line8_Perc = curActivity.findViewById(R.id.line8_Perc);

                                                            line8_Today.setText(Utils.formatDecimal(TODAY));
                                                            line8_MTD.setText(Utils.formatDecimal(MTD));
                                                            line8_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line8_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line8_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 9:
                                                            TextView line9_Today = curActivity.findViewById(R.id.line9_Today);
                                                            TextView line9_MTD = curActivity.findViewById(R.id.line9_MTD);
                                                            TextView line9_LYMTD = curActivity.findViewById(R.id.line9_LYMTD);
                                                            TextView line9_Diff = curActivity.findViewById(R.id.line9_Diff);
                                                            TextView line9_Perc = curActivity.findViewById(R.id.line9_Perc);

                                                            line9_Today.setText(Utils.formatDecimal(TODAY));
                                                            line9_MTD.setText(Utils.formatDecimal(MTD));
                                                            line9_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line9_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line9_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 10:
                                                            TextView line10_Today = curActivity.findViewById(R.id.line10_Today);
                                                            TextView line10_MTD = curActivity.findViewById(R.id.line10_MTD);
                                                            TextView line10_LYMTD = curActivity.findViewById(R.id.line10_LYMTD);
                                                            TextView line10_Diff = curActivity.findViewById(R.id.line10_Diff);
                                                            TextView line10_Perc = curActivity.findViewById(R.id.line10_Perc);

                                                            line10_Today.setText(Utils.formatDecimal(TODAY));
                                                            line10_MTD.setText(Utils.formatDecimal(MTD));
                                                            line10_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line10_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line10_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 11:
                                                            TextView line11_Today = curActivity.findViewById(R.id.line11_Today);
                                                            TextView line11_MTD = curActivity.findViewById(R.id.line11_MTD);
                                                            TextView line11_LYMTD = curActivity.findViewById(R.id.line11_LYMTD);
                                                            TextView line11_Diff = curActivity.findViewById(R.id.line11_Diff);
                                                            TextView line11_Perc = curActivity.findViewById(R.id.line11_Perc);

                                                            line11_Today.setText(Utils.formatDecimal(TODAY));
                                                            line11_MTD.setText(Utils.formatDecimal(MTD));
                                                            line11_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line11_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line11_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 12:
                                                            TextView line12_Today = curActivity.findViewById(R.id.line12_Today);
                                                            TextView line12_MTD = curActivity.findViewById(R.id.line12_MTD);
                                                            TextView line12_LYMTD = curActivity.findViewById(R.id.line12_LYMTD);
                                                            TextView line12_Diff = curActivity.findViewById(R.id.line12_Diff);
                                                            TextView line12_Perc = curActivity.findViewById(R.id.line12_Perc);

                                                            line12_Today.setText(Utils.formatDecimal(TODAY));
                                                            line12_MTD.setText(Utils.formatDecimal(MTD));
                                                            line12_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line12_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line12_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 13:
                                                            TextView line13_Today = curActivity.findViewById(R.id.line13_Today);
                                                            TextView line13_MTD = curActivity.findViewById(R.id.line13_MTD);
                                                            TextView line13_LYMTD = curActivity.findViewById(R.id.line13_LYMTD);
                                                            TextView line13_Diff = curActivity.findViewById(R.id.line13_Diff);
                                                            TextView line13_Perc = curActivity.findViewById(R.id.line13_Perc);

                                                            line13_Today.setText(Utils.formatDecimal(TODAY));
                                                            line13_MTD.setText(Utils.formatDecimal(MTD));
                                                            line13_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line13_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line13_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 14:
                                                            TextView line14_Today = curActivity.findViewById(R.id.line14_Today);
                                                            TextView line14_MTD = curActivity.findViewById(R.id.line14_MTD);
                                                            TextView line14_LYMTD = curActivity.findViewById(R.id.line14_LYMTD);
                                                            TextView line14_Diff = curActivity.findViewById(R.id.line14_Diff);
                                                            TextView line14_Perc = curActivity.findViewById(R.id.line14_Perc);

                                                            line14_Today.setText(Utils.formatDecimal(TODAY));
                                                            line14_MTD.setText(Utils.formatDecimal(MTD));
                                                            line14_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line14_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line14_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 15:
                                                            TextView line15_Today = curActivity.findViewById(R.id.line15_Today);
                                                            TextView line15_MTD = curActivity.findViewById(R.id.line15_MTD);
                                                            TextView line15_LYMTD = curActivity.findViewById(R.id.line15_LYMTD);
                                                            TextView line15_Diff = curActivity.findViewById(R.id.line15_Diff);
                                                            TextView line15_Perc = curActivity.findViewById(R.id.line15_Perc);

                                                            line15_Today.setText(Utils.formatDecimal(TODAY));
                                                            line15_MTD.setText(Utils.formatDecimal(MTD));
                                                            line15_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line15_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line15_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 16:
                                                            TextView line16_Today = curActivity.findViewById(R.id.line16_Today);
                                                            TextView line16_MTD = curActivity.findViewById(R.id.line16_MTD);
                                                            TextView line16_LYMTD = curActivity.findViewById(R.id.line16_LYMTD);
                                                            TextView line16_Diff = curActivity.findViewById(R.id.line16_Diff);
                                                            TextView line16_Perc = curActivity.findViewById(R.id.line16_Perc);

                                                            line16_Today.setText(Utils.formatDecimal(TODAY));
                                                            line16_MTD.setText(Utils.formatDecimal(MTD));
                                                            line16_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line16_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line16_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 17:
                                                            TextView line17_Today = curActivity.findViewById(R.id.line17_Today);
                                                            TextView line17_MTD = curActivity.findViewById(R.id.line17_MTD);
                                                            TextView line17_LYMTD = curActivity.findViewById(R.id.line17_LYMTD);
                                                            TextView line17_Diff = curActivity.findViewById(R.id.line17_Diff);
                                                            TextView line17_Perc = curActivity.findViewById(R.id.line17_Perc);

                                                            line17_Today.setText(Utils.formatDecimal(TODAY));
                                                            line17_MTD.setText(Utils.formatDecimal(MTD));
                                                            line17_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line17_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line17_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 18:
                                                            TextView line18_Today = curActivity.findViewById(R.id.line18_Today);
                                                            TextView line18_MTD = curActivity.findViewById(R.id.line18_MTD);
                                                            TextView line18_LYMTD = curActivity.findViewById(R.id.line18_LYMTD);
                                                            TextView line18_Diff = curActivity.findViewById(R.id.line18_Diff);
                                                            TextView line18_Perc = curActivity.findViewById(R.id.line18_Perc);

                                                            line18_Today.setText(Utils.formatDecimal(TODAY));
                                                            line18_MTD.setText(Utils.formatDecimal(MTD));
                                                            line18_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line18_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line18_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 19:
                                                            TextView line19_Today = curActivity.findViewById(R.id.line19_Today);
                                                            TextView line19_MTD = curActivity.findViewById(R.id.line19_MTD);
                                                            TextView line19_LYMTD = curActivity.findViewById(R.id.line19_LYMTD);
                                                            TextView line19_Diff = curActivity.findViewById(R.id.line19_Diff);
                                                            TextView line19_Perc = curActivity.findViewById(R.id.line19_Perc);

                                                            line19_Today.setText(Utils.formatDecimal(TODAY));
                                                            line19_MTD.setText(Utils.formatDecimal(MTD));
                                                            line19_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line19_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line19_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 20:
                                                            TextView line20_Today = curActivity.findViewById(R.id.line20_Today);
                                                            TextView line20_MTD = curActivity.findViewById(R.id.line20_MTD);
                                                            TextView line20_LYMTD = curActivity.findViewById(R.id.line20_LYMTD);
                                                            TextView line20_Diff = curActivity.findViewById(R.id.line20_Diff);
                                                            TextView line20_Perc = curActivity.findViewById(R.id.line20_Perc);

                                                            line20_Today.setText(Utils.formatDecimal(TODAY));
                                                            line20_MTD.setText(Utils.formatDecimal(MTD));
                                                            line20_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line20_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line20_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        // Rows 21 and 22 have no case, so SALES elements
                                                        // with those LINE values are skipped without error.
                                                        case 23:
                                                            TextView line23_Today = curActivity.findViewById(R.id.line23_Today);
                                                            TextView line23_MTD = curActivity.findViewById(R.id.line23_MTD);
                                                            TextView line23_LYMTD = curActivity.findViewById(R.id.line23_LYMTD);
                                                            TextView line23_Diff = curActivity.findViewById(R.id.line23_Diff);
                                                            TextView line23_Perc = curActivity.findViewById(R.id.line23_Perc);

                                                            line23_Today.setText(Utils.formatDecimal(TODAY));
                                                            line23_MTD.setText(Utils.formatDecimal(MTD));
                                                            line23_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line23_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line23_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 24:
                                                            TextView line24_Today = curActivity.findViewById(R.id.line24_Today);
                                                            TextView line24_MTD = curActivity.findViewById(R.id.line24_MTD);
                                                            TextView line24_LYMTD = curActivity.findViewById(R.id.line24_LYMTD);
                                                            TextView line24_Diff = curActivity.findViewById(R.id.line24_Diff);
                                                            TextView line24_Perc = curActivity.findViewById(R.id.line24_Perc);

                                                            line24_Today.setText(Utils.formatDecimal(TODAY));
                                                            line24_MTD.setText(Utils.formatDecimal(MTD));
                                                            line24_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line24_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line24_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 25:
                                                            TextView line25_Today = curActivity.findViewById(R.id.line25_Today);
                                                            TextView line25_MTD = curActivity.findViewById(R.id.line25_MTD);
                                                            TextView line25_LYMTD = curActivity.findViewById(R.id.line25_LYMTD);
                                                            TextView line25_Diff = curActivity.findViewById(R.id.line25_Diff);
                                                            TextView line25_Perc = curActivity.findViewById(R.id.line25_Perc);

                                                            line25_Today.setText(Utils.formatDecimal(TODAY));
                                                            line25_MTD.setText(Utils.formatDecimal(MTD));
                                                            line25_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line25_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line25_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 26:
                                                            TextView line26_Today = curActivity.findViewById(R.id.line26_Today);
                                                            TextView line26_MTD = curActivity.findViewById(R.id.line26_MTD);
                                                            TextView line26_LYMTD = curActivity.findViewById(R.id.line26_LYMTD);
                                                            TextView line26_Diff = curActivity.findViewById(R.id.line26_Diff);
                                                            TextView line26_Perc = curActivity.findViewById(R.id.line26_Perc);

                                                            line26_Today.setText(Utils.formatDecimal(TODAY));
                                                            line26_MTD.setText(Utils.formatDecimal(MTD));
                                                            line26_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line26_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line26_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 27:
                                                            TextView line27_Today = curActivity.findViewById(R.id.line27_Today);
                                                            TextView line27_MTD = curActivity.findViewById(R.id.line27_MTD);
                                                            TextView line27_LYMTD = curActivity.findViewById(R.id.line27_LYMTD);
                                                            TextView line27_Diff = curActivity.findViewById(R.id.line27_Diff);
                                                            TextView line27_Perc = curActivity.findViewById(R.id.line27_Perc);

                                                            line27_Today.setText(Utils.formatDecimal(TODAY));
                                                            line27_MTD.setText(Utils.formatDecimal(MTD));
                                                            line27_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line27_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line27_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 28:
                                                            TextView line28_Today = curActivity.findViewById(R.id.line28_Today);
                                                            TextView line28_MTD = curActivity.findViewById(R.id.line28_MTD);
                                                            TextView line28_LYMTD = curActivity.findViewById(R.id.line28_LYMTD);
                                                            TextView line28_Diff = curActivity.findViewById(R.id.line28_Diff);
                                                            TextView line28_Perc = curActivity.findViewById(R.id.line28_Perc);

                                                            line28_Today.setText(Utils.formatDecimal(TODAY));
                                                            line28_MTD.setText(Utils.formatDecimal(MTD));
                                                            line28_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line28_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line28_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 29:
                                                            TextView line29_Today = curActivity.findViewById(R.id.line29_Today);
                                                            TextView line29_MTD = curActivity.findViewById(R.id.line29_MTD);
                                                            TextView line29_LYMTD = curActivity.findViewById(R.id.line29_LYMTD);
                                                            TextView line29_Diff = curActivity.findViewById(R.id.line29_Diff);
                                                            TextView line29_Perc = curActivity.findViewById(R.id.line29_Perc);

                                                            line29_Today.setText(Utils.formatDecimal(TODAY));
                                                            line29_MTD.setText(Utils.formatDecimal(MTD));
                                                            line29_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line29_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line29_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 30:
                                                            TextView line30_Today = curActivity.findViewById(R.id.line30_Today);
                                                            TextView line30_MTD = curActivity.findViewById(R.id.line30_MTD);
                                                            TextView line30_LYMTD = curActivity.findViewById(R.id.line30_LYMTD);
                                                            TextView line30_Diff = curActivity.findViewById(R.id.line30_Diff);
                                                            TextView line30_Perc = curActivity.findViewById(R.id.line30_Perc);

                                                            line30_Today.setText(Utils.formatDecimal(TODAY));
                                                            line30_MTD.setText(Utils.formatDecimal(MTD));
                                                            line30_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line30_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line30_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 31:
                                                            TextView line31_Today = curActivity.findViewById(R.id.line31_Today);
                                                            TextView line31_MTD = curActivity.findViewById(R.id.line31_MTD);
                                                            TextView line31_LYMTD = curActivity.findViewById(R.id.line31_LYMTD);
                                                            TextView line31_Diff = curActivity.findViewById(R.id.line31_Diff);
                                                            TextView line31_Perc = curActivity.findViewById(R.id.line31_Perc);

                                                            line31_Today.setText(Utils.formatDecimal(TODAY));
                                                            line31_MTD.setText(Utils.formatDecimal(MTD));
                                                            line31_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line31_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line31_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 32:
                                                            TextView line32_Today = curActivity.findViewById(R.id.line32_Today);
                                                            TextView line32_MTD = curActivity.findViewById(R.id.line32_MTD);
                                                            TextView line32_LYMTD = curActivity.findViewById(R.id.line32_LYMTD);
                                                            TextView line32_Diff = curActivity.findViewById(R.id.line32_Diff);
                                                            TextView line32_Perc = curActivity.findViewById(R.id.line32_Perc);

                                                            line32_Today.setText(Utils.formatDecimal(TODAY));
                                                            line32_MTD.setText(Utils.formatDecimal(MTD));
                                                            line32_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line32_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line32_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 33:
                                                            TextView line33_Today = curActivity.findViewById(R.id.line33_Today);
                                                            TextView line33_MTD = curActivity.findViewById(R.id.line33_MTD);
                                                            TextView line33_LYMTD = curActivity.findViewById(R.id.line33_LYMTD);
                                                            TextView line33_Diff = curActivity.findViewById(R.id.line33_Diff);
                                                            TextView line33_Perc = curActivity.findViewById(R.id.line33_Perc);

                                                            line33_Today.setText(Utils.formatDecimal(TODAY));
                                                            line33_MTD.setText(Utils.formatDecimal(MTD));
                                                            line33_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line33_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line33_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 34:
                                                            TextView line34_Today = curActivity.findViewById(R.id.line34_Today);
                                                            TextView line34_MTD = curActivity.findViewById(R.id.line34_MTD);
                                                            TextView line34_LYMTD = curActivity.findViewById(R.id.line34_LYMTD);
                                                            TextView line34_Diff = curActivity.findViewById(R.id.line34_Diff);
                                                            TextView line34_Perc = curActivity.findViewById(R.id.line34_Perc);

                                                            line34_Today.setText(Utils.formatDecimal(TODAY));
                                                            line34_MTD.setText(Utils.formatDecimal(MTD));
                                                            line34_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line34_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line34_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 35:
                                                            TextView line35_Today = curActivity.findViewById(R.id.line35_Today);
                                                            TextView line35_MTD = curActivity.findViewById(R.id.line35_MTD);
                                                            TextView line35_LYMTD = curActivity.findViewById(R.id.line35_LYMTD);
                                                            TextView line35_Diff = curActivity.findViewById(R.id.line35_Diff);
                                                            TextView line35_Perc = curActivity.findViewById(R.id.line35_Perc);

                                                            line35_Today.setText(Utils.formatDecimal(TODAY));
                                                            line35_MTD.setText(Utils.formatDecimal(MTD));
                                                            line35_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line35_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line35_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                        case 36:
                                                            TextView line36_Today = curActivity.findViewById(R.id.line36_Today);
                                                            TextView line36_MTD = curActivity.findViewById(R.id.line36_MTD);
                                                            TextView line36_LYMTD = curActivity.findViewById(R.id.line36_LYMTD);
                                                            TextView line36_Diff = curActivity.findViewById(R.id.line36_Diff);
                                                            TextView line36_Perc = curActivity.findViewById(R.id.line36_Perc);

                                                            line36_Today.setText(Utils.formatDecimal(TODAY));
                                                            line36_MTD.setText(Utils.formatDecimal(MTD));
                                                            line36_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line36_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line36_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;

                                                        // Row 37 follows the same five-column mapping as the
                                                        // cases above it.
                                                        case 37:
                                                            TextView line37_Today = curActivity.findViewById(R.id.line37_Today);
                                                            TextView line37_MTD = curActivity.findViewById(R.id.line37_MTD);
                                                            TextView line37_LYMTD = curActivity.findViewById(R.id.line37_LYMTD);
                                                            TextView line37_Diff = curActivity.findViewById(R.id.line37_Diff);
                                                            TextView line37_Perc = curActivity.findViewById(R.id.line37_Perc);

                                                            line37_Today.setText(Utils.formatDecimal(TODAY));
                                                            line37_MTD.setText(Utils.formatDecimal(MTD));
                                                            line37_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line37_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line37_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;

                                                        // Row 38 is the highest LINE this switch handles.
                                                        // Larger values fall through unmatched.
                                                        case 38:
                                                            TextView line38_Today = curActivity.findViewById(R.id.line38_Today);
                                                            TextView line38_MTD = curActivity.findViewById(R.id.line38_MTD);
                                                            TextView line38_LYMTD = curActivity.findViewById(R.id.line38_LYMTD);
                                                            TextView line38_Diff = curActivity.findViewById(R.id.line38_Diff);
                                                            TextView line38_Perc = curActivity.findViewById(R.id.line38_Perc);

                                                            line38_Today.setText(Utils.formatDecimal(TODAY));
                                                            line38_MTD.setText(Utils.formatDecimal(MTD));
                                                            line38_LYMTD.setText(Utils.formatDecimal(LYMTD));
                                                            line38_Diff.setText(Utils.formatDecimal(DIFFERENCE));
                                                            line38_Perc.setText(Utils.formatDecimal(PERC)+"%");
                                                            break;
                                                    }
                                                }
                                                // This runs for every element. On an object with no
                                                // keys, next() throws NoSuchElementException, and
                                                // the catch at the end of onNext reports that as
                                                // FatalError("EXCEPTION", ...).
                                                String k = (String) jo.keys().next();

                                            }
                                        }

                                        //SOLVENCY
                                        ArrayList<PieEntry> Debtor_entries = new ArrayList<>();
                                        ArrayList<PieEntry> Creditor_entries = new ArrayList<>();

                                        // SOLVENCY is read only after SALES parsed without an
                                        // exception. A missing SOLVENCY key throws and skips both
                                        // charts, while a non-array value leaves both lists empty.
                                        if (res.get("SOLVENCY") instanceof JSONArray)
                                        {
                                            JSONArray arr = res.getJSONArray("SOLVENCY");
                                            for (int i=0;i<arr.length();i++)
                                            {
                                                JSONObject jo = arr.getJSONObject(i);
                                                if (jo!=null)
                                                {

                                                    int    LINE        = Utils.JSON_Int(jo,"LINE");
                                                    String DESCRIPTION = Utils.JSON_String(jo,"DESCRIPTION");

                                                    // AMOUNT is a float, so large values lose precision
                                                    // before they are formatted or charted.
                                                    float AMOUNT = Utils.JSON_Float(jo,"AMOUNT");

                                                    switch (LINE)
                                                    {
                                                        case 1:
                                                            TextView line1 = curActivity.findViewById(R.id.lblSOLVENCY_1);
                                                            line1.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 2:
                                                            TextView line2 = curActivity.findViewById(R.id.lblSOLVENCY_2);
                                                            line2.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 3:
                                                            TextView line3 = curActivity.findViewById(R.id.lblSOLVENCY_3);
                                                            line3.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 4:
                                                            TextView line4 = curActivity.findViewById(R.id.lblSOLVENCY_4);
                                                            line4.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 5:
                                                            TextView line5 = curActivity.findViewById(R.id.lblSOLVENCY_5);
                                                            line5.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 6:
                                                            TextView line6 = curActivity.findViewById(R.id.lblSOLVENCY_6);
                                                            line6.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 7:
                                                            TextView line7 = curActivity.findViewById(R.id.lblSOLVENCY_7);
                                                            line7.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 8:
                                                            Debtor_entries.add(new PieEntry((float) AMOUNT, DESCRIPTION));
                                                            break;
                                                        case 9:
                                                            TextView line9 = curActivity.findViewById(R.id.lblSOLVENCY_9);
                                                            line9.setText(Utils.formatDecimal(AMOUNT));
                                                            break;
                                                        case 10:
                                                            Creditor_entries.add(new PieEntry(AMOUNT, DESCRIPTION));
                                                            break;
                                                    }
                                                }
                                                // The same first-key read as in the SALES loop, with
                                                // the same NoSuchElementException on an empty row
                                                // object.
                                                String k = (String) jo.keys().next();

                                            }
                                        }

                                        //Debtor   PIE CHART
                                        if (Debtor_entries.isEmpty())
                                        {
                                            pieDebtors.setVisibility(View.GONE);
                                        }else{
                                            pieDebtors.setVisibility(View.VISIBLE);
                                        }
                                        // Percent mode turns each slice into its share of the
                                        // total. Amounts 300 and 100 are drawn as 75 and 25.
                                        pieDebtors.setUsePercentValues(true);
                                        pieDebtors.getDescription().setEnabled(false);
                                        // Extra offsets in the order left, top, right, bottom
                                        // leave room around the pie for its entry labels.
                                        pieDebtors.setExtraOffsets(5, 10, 5, 5);
                                        // A friction coefficient of 0.95 lets a flung rotation
                                        // slow down gradually rather than stop at once.
                                        pieDebtors.setDragDecelerationFrictionCoef(0.95f);

                                        pieDebtors.setDrawHoleEnabled(true);
                                        pieDebtors.setHoleColor(Color.WHITE);
                                        pieDebtors.setTransparentCircleColor(Color.WHITE);
                                        // An alpha of 110 out of 255 makes the ring around the
                                        // hole partly see-through.
                                        pieDebtors.setTransparentCircleAlpha(110);

                                        // The hole and transparent circle radii are percentages of
                                        // the pie radius. 58 against 61 leaves a three-percent
                                        // translucent ring around the white hole.
                                        pieDebtors.setHoleRadius(58f);
                                        pieDebtors.setTransparentCircleRadius(61f);

                                        // No center text is set in this code, so nothing is drawn
                                        // in the hole.
                                        pieDebtors.setDrawCenterText(true);

                                        // Every refresh resets the start angle to 0, so a rotation
                                        // the user made does not survive new data.
                                        pieDebtors.setRotationAngle(0);
                                        // enable rotation of the pieDebtors by touch
                                        pieDebtors.setRotationEnabled(true);
                                        pieDebtors.setHighlightPerTapEnabled(true);

                                        // The 1400 ms eased sweep replays on every successful
                                        // refresh, because animation is started again each time.
                                        pieDebtors.animateY(1400, Easing.EaseInOutQuad);

                                        // Black labels at 12 sp stay readable on the light
                                        // template colours used for the slices.
                                        pieDebtors.setEntryLabelColor(Color.BLACK);
                                        pieDebtors.setEntryLabelTextSize(12f);

                                        PieDataSet dataSet2 = new PieDataSet(Debtor_entries, "Debtor Groups");
                                        dataSet2.setSliceSpace(3f);
                                        // Icons are shifted 40 units down from each slice's label
                                        // point. No icons are set on these entries.
                                        dataSet2.setIconsOffset(new MPPointF(0, 40));
                                        // A selected slice moves 5 units outward when it is
                                        // tapped.
                                        dataSet2.setSelectionShift(5f);

                                        // Five template palettes plus holo blue are joined into
                                        // one list. MPAndroidChart picks colours by slice index
                                        // modulo the list size, so a chart with more slices than
                                        // colours repeats them from the start.
                                        ArrayList<Integer> colors2 = new ArrayList<>();

                                        for (int c1 : ColorTemplate.VORDIPLOM_COLORS)
                                        {
                                            colors2.add(c1);
                                        }
                                        for (int c2 : ColorTemplate.JOYFUL_COLORS)
                                        {
                                            colors2.add(c2);
                                        }
                                        for (int c3 : ColorTemplate.COLORFUL_COLORS)
                                        {
                                            colors2.add(c3);
                                        }
                                        for (int c4 : ColorTemplate.LIBERTY_COLORS)
                                        {
                                            colors2.add(c4);
                                        }
                                        for (int c5 : ColorTemplate.PASTEL_COLORS)
                                        {
                                            colors2.add(c5);
                                        }
                                        colors2.add(ColorTemplate.getHoloBlue());

                                        dataSet2.setColors(colors2);

                                        PieData data2 = new PieData(dataSet2);
                                        // PercentFormatter adds a percent sign to the values that
                                        // setUsePercentValues has already converted.
                                        data2.setValueFormatter(new PercentFormatter());
                                        data2.setValueTextSize(11f);
                                        data2.setValueTextColor(Color.BLACK);
                                        // Setting new data replaces any previous PieData on the
                                        // chart.
                                        pieDebtors.setData(data2);

                                        // Passing null clears any highlight left from the previous
                                        // data, whose indices may no longer match the new slices.
                                        pieDebtors.highlightValues(null);

                                        // invalidate forces a redraw, so the new data and settings
                                        // appear without waiting for another layout pass.
                                        pieDebtors.invalidate();

                                        //Creditor   PIE CHART
                                        if (Creditor_entries.isEmpty())
                                        {
                                            pieCreditors.setVisibility(View.GONE);
                                        }else{
                                            pieCreditors.setVisibility(View.VISIBLE);
                                        }
                                        pieCreditors.setUsePercentValues(true);
                                        pieCreditors.getDescription().setEnabled(false);
                                        pieCreditors.setExtraOffsets(5, 10, 5, 5);
                                        pieCreditors.setDragDecelerationFrictionCoef(0.95f);

                                        pieCreditors.setDrawHoleEnabled(true);
                                        pieCreditors.setHoleColor(Color.WHITE);
                                        pieCreditors.setTransparentCircleColor(Color.WHITE);
                                        pieCreditors.setTransparentCircleAlpha(110);

                                        pieCreditors.setHoleRadius(58f);
                                        pieCreditors.setTransparentCircleRadius(61f);

                                        pieCreditors.setDrawCenterText(true);

                                        pieCreditors.setRotationAngle(0);
                                        // enable rotation of the pieCreditors by touch
                                        pieCreditors.setRotationEnabled(true);
                                        pieCreditors.setHighlightPerTapEnabled(true);

                                        pieCreditors.animateY(1400, Easing.EaseInOutQuad);

                                        pieCreditors.setEntryLabelColor(Color.BLACK);
                                        pieCreditors.setEntryLabelTextSize(12f);

                                        // The label "Creditor Groups" is shown in this chart's
                                        // legend.
                                        PieDataSet dataSet3 = new PieDataSet(Creditor_entries, "Creditor Groups");
                                        dataSet3.setSliceSpace(3f);
                                        dataSet3.setIconsOffset(new MPPointF(0, 40));
                                        dataSet3.setSelectionShift(5f);

                                        // The colour list is built the same way as colors2, so
                                        // matching slice positions in both charts share a colour.
                                        ArrayList<Integer> colors3 = new ArrayList<>();

                                        for (int c1 : ColorTemplate.VORDIPLOM_COLORS)
                                        {
                                            colors3.add(c1);
                                        }
                                        for (int c2 : ColorTemplate.JOYFUL_COLORS)
                                        {
                                            colors3.add(c2);
                                        }
                                        for (int c3 : ColorTemplate.COLORFUL_COLORS)
                                        {
                                            colors3.add(c3);
                                        }
                                        for (int c4 : ColorTemplate.LIBERTY_COLORS)
                                        {
                                            colors3.add(c4);
                                        }
                                        for (int c5 : ColorTemplate.PASTEL_COLORS)
                                        {
                                            colors3.add(c5);
                                        }
                                        colors3.add(ColorTemplate.getHoloBlue());

                                        dataSet3.setColors(colors3);

                                        PieData data3 = new PieData(dataSet3);
                                        data3.setValueFormatter(new PercentFormatter());
                                        data3.setValueTextSize(11f);
                                        data3.setValueTextColor(Color.BLACK);
                                        pieCreditors.setData(data3);

                                        pieCreditors.highlightValues(null);

                                        // The creditor chart is redrawn last, after both data sets
                                        // have been replaced.
                                        pieCreditors.invalidate();

                                    }else{
                                        // A non-"0" code is reported as an HTML fragment with the
                                        // code and message in bold, joined by a line break.
                                        try
                                        {

                                            StringBuilder sb = new StringBuilder();
                                            // getString throws when MESSAGE is absent, and the
                                            // inner catch then reports the JSON exception text
                                            // instead. An empty MESSAGE is replaced with a fixed
                                            // fallback text.
                                            if (res.getString("MESSAGE").isEmpty())
                                            {
                                                sb.append("CODE: <b>");
                                                sb.append(res.getString("CODE"));
                                                sb.append("</b>");
                                                sb.append("<br>");
                                                sb.append("MESSAGE: <b>");
                                                sb.append("[CLOUD] Failed To Get Message!!");
                                                sb.append("</b>");
                                            }else{
                                                sb.append("CODE: <b>");
                                                sb.append(res.getString("CODE"));
                                                sb.append("</b>");
                                                sb.append("<br>");
                                                sb.append("MESSAGE: <b>");
                                                sb.append(res.getString("MESSAGE"));
                                                sb.append("</b>");
                                            }

                                            // This branch and the catch blocks of onNext pass true
                                            // as the third argument, while both onError handlers
                                            // use the two-argument form.
                                            FatalError("EXCEPTION",sb.toString(),true);

                                        }catch (Exception ex)
                                        {
                                            FatalError("EXCEPTION",ex.getMessage(),true);
                                        }
                                    }
                                }else{
                                    // A null response leaves the screen, the same as the power
                                    // button.
                                    Out();
                                }

                            }catch (Exception e)
                            {
                                // Catches any JSON, view lookup or iterator exception raised while
                                // rendering, and reports its message.
                                FatalError("EXCEPTION",e.getMessage(),true);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Reached when the request throws on the io thread, or returns null.
                            // The wait indicator is not cleared on this path.
                            FatalError("EX",e.getMessage());
                        }
                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception e)
        {
            // Catches failures that happen on the main thread before the background work starts,
            // such as the date formatting.
            FatalError("EXCEPT_REFRESH",e.getMessage(),true);
        }
    }
    /**
     * The order of steps matters. The layout is set before any findViewById call, curActivity
     * before DB_INI, DB_INI before LOCAL_SESSION so it uses the final APPID, and the session
     * before loadMain_Controls starts the background loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daily_updates);

        try
        {
            // Binding is called with SplashActivity.class before the window and data setup below.
            Binding(SplashActivity.class);

            // Both the flag and the mask are FLAG_FULLSCREEN, which turns on only that window
            // flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            curActivity = this;
            DB_INI();

            session = new LOCAL_SESSION(this,APPID);

            loadHeader_Controls();
            loadMain_Controls();

        }catch (Exception e)
        {
            // Any setup failure is shown as a long toast and is not rethrown, so the activity
            // stays open but may be incompletely set up.
            e.printStackTrace();
            Toast.makeText(this,"Window Error: "+e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Back goes through Out, so it finishes the screen just as the power button does.
     */
    @Override
    public void onBackPressed() {
        Out();
    }
    /**
     * Loads local parameters in the background and acts on the returned code. Only the code "0"
     * reaches RefreshWindow, so the dashboard data is never fetched unless the parameters load
     * correctly.
     */
    private void SetupPage(){
        StatusView(true,"Please Wait...");
        Observable<SparseArray<String>> observable = Observable.fromCallable(new Callable<SparseArray<String>>() {
            @Override
            public SparseArray<String> call() throws Exception {
                // The map is created before the call so the catch block has somewhere to put its
                // error entries.
                SparseArray<String> res = new SparseArray<>();
                try {
                    String VER = Utils.getMyVersion(curActivity);
                    // The result is read later as a code-indexed map: key 0 holds the code, key 1
                    // the message and key 2 an SQL string.
                    res = GLOBAL_SESSION.LoadLocalParameters(curActivity,APPID,MODULE,session.USERCODE,VER);
                    return res;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure is returned as data rather than thrown. The map gets code "E-0006"
                    // at key 0 and the exception text at key 1, which onNext then passes to
                    // FatalError(CODE, MESSAGE) through its final else branch.
                    res.put(0,"E-0006");
                    res.put(1,e.getMessage());
                }
                return res;
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(SparseArray<String> sparseArray) {
                        // The wait view shown at the start of SetupPage is hidden as soon as any
                        // result arrives.
                        StatusView(false,"");
                        try
                        {
                            // The three values are read by numeric key through Number_Map_String,
                            // matching the keys that the callable's catch block fills.
                            String CODE = Utils.Number_Map_String(sparseArray,0);
                            String MESSAGE = Utils.Number_Map_String(sparseArray,1);
                            String SQL = Utils.Number_Map_String(sparseArray,2);

                            // An empty code, for example a map with no key 0, is reported as
                            // "EMPTY_CODE" together with whatever message is present.
                            if (!CODE.isEmpty())
                            {
                                // Codes are compared without regard to case. "0" continues to
                                // RefreshWindow, "707" and "808" open BlockDialog with false,
                                // "707.1" opens it with true, and any other code goes to
                                // FatalError with the server's own code and message.
                                if (CODE.equalsIgnoreCase("0"))
                                {
                                    //Settings Loaded Correctly
                                    RefreshWindow();
                                }else if (CODE.equalsIgnoreCase("707")) {
                                    BlockDialog(MESSAGE,APPID,MODULE,false);
                                }else if (CODE.equalsIgnoreCase("808")) {
                                    BlockDialog(MESSAGE,APPID,MODULE,false);
                                }else if (CODE.equalsIgnoreCase("707.1")) {
                                    BlockDialog(MESSAGE,APPID,MODULE,true);
                                }else
                                {
                                    FatalError(CODE,MESSAGE);
                                }
                            }else{
                                FatalError("EMPTY_CODE",MESSAGE);
                            }

                        }catch (Exception e)
                        {
                            // Any exception thrown while dispatching, including from
                            // RefreshWindow's synchronous part, ends up here.
                            FatalError("EXCEPTION",e.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Reached only when the callable itself throws past its own catch, or
                        // returns null. The callable normally turns exceptions into map entries
                        // instead.
                        FatalError("EX",e.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, which the Activity Result API requires. Any activity launched through it
     * reports back here through its result extras.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The local session is rebuilt for every result, whatever the result code, so values a
            // child activity saved are picked up again.
            session = new LOCAL_SESSION(curActivity, APPID);
            // Cancelled or other non-OK results are ignored apart from the session rebuild above.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String Message = "";
                    String REQ_TXT = "";
                    String mSTATUS = "";
                    // All four values start empty, so a bundle without these keys reaches the
                    // switch with an empty status and matches no case.
                    if (bundle != null) {

                        if (bundle.containsKey("Status")) {
                            mSTATUS = bundle.getString("Status");
                        }

                        // When both "Message" and "MSG" are present, "MSG" wins because it is read
                        // second.
                        if (bundle.containsKey("Message")) {
                            Message = bundle.getString("Message");
                        }

                        if (bundle.containsKey("MSG")) {
                            Message = bundle.getString("MSG");
                        }

                        // REQ_TXT is read from the "TXTP" extra, but none of the cases below uses
                        // it.
                        if (bundle.containsKey("TXTP")) {
                            REQ_TXT = bundle.getString("TXTP");
                        }

                    }
                    // The status is lower-cased before matching, so "X" and "XX" behave like "x"
                    // and "xx". Any unlisted status does nothing.
                    switch (mSTATUS.toLowerCase())
                    {
                        // Status "0" shows a success dialog only when a message came back. With an
                        // empty message it does nothing at all.
                        case "0":
                            if (!Message.isEmpty())
                            {
                                SuccessDialog(Message);
                            }
                            break;
                        // Status "1" reports the child's message as a "SUB_FORM" error, and stays
                        // silent when the message is empty.
                        case "1":
                            if (!Message.isEmpty())
                            {
                                FatalError("SUB_FORM",Message,true);
                            }
                            break;
                        // Status "x" closes this screen without restarting anything.
                        case "x":
                            curActivity.finish();
                            break;
                        // Status "xx" restarts through the splash screen. DB_INI runs again first,
                        // so GLOBAL_SESSION is loaded if its settings were cleared, and the
                        // current MODULE and APPID are forwarded before this activity finishes.
                        case "xx":
                            DB_INI();

                            Intent in = new Intent(curActivity, SplashActivity.class);
                            in.putExtra("MODULE",MODULE);
                            in.putExtra("APPID", APPID);
                            startActivity(in);
                            curActivity.finish();

                            break;
                    }
                }
            }
        }
    });
}
