/*
 * Shows point-of-sale summary figures for a date, period or year range as currency labels and
 * three pie charts. onCreate reads the range and app identity from the launching intent in DB_INI,
 * opens a LOCAL_SESSION, fills the header and binds the views. SetupPage then loads local
 * parameters on an I/O thread, and only a status of "0" from that step leads to RefreshWindow.
 * RefreshWindow fetches the summaries in the background and draws the first record on the main
 * thread. A range counts only when both its FROM_ and TO_ values are non-empty, and ranges are
 * checked in the order date, period, year, both for the header text and for the fetch. Results
 * from screens started through launchActivity come back to a callback that can show a message,
 * close this screen or restart the app at the splash screen.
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
import com.solrinix.genesis_core.model.POSDAILYSUMMARY;
import com.solrinix.genesisdashboard.R;
import com.solrinix.genesisdashboard.SplashActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PeriodStatsActivity extends MyAppActivity {

    /**
     * Defaults used when the launching intent has no MODULE or APPID extra. Both values go into
     * every parameter and summary request and into the splash restart.
     */
    private String MODULE = "COF";
    private String APPID = "genDashboard";

    /**
     * Built in DB_INI from the global session's server URL and the current profile's primary
     * database settings.
     */
    private String Full_IMAGE_URL = "";

    /**
     * Set to this in onCreate before DB_INI runs, because the anonymous callbacks and Out refer to
     * the activity through it.
     */
    private MyAppActivity curActivity = null;

    /**
     * Created in onCreate after DB_INI, so it uses the APPID taken from the extras. Its USERCODE
     * is sent with each parameter and summary request, and the result callback recreates it.
     */
    private LOCAL_SESSION session;

    private PieChart pieProfits;
    private PieChart pieAccounts;
    private PieChart pieCash;

    private TextView lblSALESTAXABLE;
    private TextView lblSALESEXEMPT;
    private TextView lblDISCOUNT;
    private TextView lblACCRETNINCL;
    private TextView lblACCSALEINCL;
    private TextView lblCASHRETNINCL;
    private TextView lblCASHSALEINCL;
    private TextView lblACCPAYMENTS;
    private TextView lblCRDPAYMENTS;
    private TextView lblACCPRFT;
    private TextView lblCASHPRFT;
    private TextView lblSLIPCNT;
    private TextView lblProfitOverall;

    /**
     * Range bounds copied from the intent extras, where an empty string means unset. ORDER_BY is
     * read in DB_INI alongside them.
     */
    private String ORDER_BY = "";
    private String TO_YEAR = "";
    private String TO_AP = "";
    private String TO_DATE = "";
    private String FROM_YEAR = "";
    private String FROM_AP = "";
    private String FROM_DATE = "";

    /**
     * Finishes the activity. The power button, the back press and every case with nothing to show
     * all end here.
     */
    void Out() {
        this.curActivity.finish();
    }

    /**
     * Copies each known extra over its default only when the key is present, so a missing key
     * keeps the field's initial value, which is empty for the range bounds. The "xx" result case
     * runs this again before restarting at the splash screen.
     */
    void DB_INI(){

        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null){

            if(bundle.containsKey("APPID")){this.APPID = bundle.getString("APPID");}
            if(bundle.containsKey("MODULE")){this.MODULE = bundle.getString("MODULE");}

            if(bundle.containsKey("ORDER_BY")){this.ORDER_BY = bundle.getString("ORDER_BY");}

            if(bundle.containsKey("TO_YEAR")){this.TO_YEAR = bundle.getString("TO_YEAR");}
            if(bundle.containsKey("TO_AP")){this.TO_AP = bundle.getString("TO_AP");}
            if(bundle.containsKey("TO_DATE")){this.TO_DATE = bundle.getString("TO_DATE");}

            if(bundle.containsKey("FROM_YEAR")){this.FROM_YEAR = bundle.getString("FROM_YEAR");}
            if(bundle.containsKey("FROM_AP")){this.FROM_AP = bundle.getString("FROM_AP");}
            if(bundle.containsKey("FROM_DATE")){this.FROM_DATE = bundle.getString("FROM_DATE");}

        }

        // Initialises the shared global session only when its settings are empty, so the
        // connection and profile fields read just below are filled in. This must come after the
        // APPID override because ini receives APPID.
        if (GLOBAL_SESSION.SETTINGS.size() == 0){ GLOBAL_SESSION.ini(this.curActivity,this.APPID); }

        // The path segments come from the global session in a fixed order, then each database
        // query parameter is appended after "?h=300" with a leading "&".
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL+"IMAGE/"+this.APPID.toUpperCase()+"/"+ GLOBAL_SESSION.CUSTOMER_ID +"/"+GLOBAL_SESSION.ACCOUNT_COMPANY+"/"+ GLOBAL_SESSION.ACCOUNT_BRANCH+"/"+ GLOBAL_SESSION.IMAGE_CODE+"?h=300";

        Full_IMAGE_URL += "&db_host="+ GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST;
        Full_IMAGE_URL += "&db_port="+ GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT;
        Full_IMAGE_URL += "&db_name="+ GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME;

        Full_IMAGE_URL += "&db_user="+ GLOBAL_SESSION.CurrentProfile.Primary_DB_USER;
        Full_IMAGE_URL += "&db_pwd="+   GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;
    }

    void loadHeader_Controls(){

        findViewById(R.id.pageTop);

        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView lblHeader = findViewById(R.id.txtHeader);

        // Picks the header by the same priority as the fetch. For example, with FROM_AP and TO_AP
        // set but TO_DATE empty, the period form is shown. If no pair is complete, a plain
        // "Statistic" header appears.
        if (!this.TO_DATE.isEmpty() && !this.FROM_DATE.isEmpty()){ lblHeader.setText(Html.fromHtml("Statistic Of Dates <b>" + this.FROM_DATE + "</b> - <b>" + this.TO_DATE+ "</b>")); }
        else if (!this.TO_AP.isEmpty() && !this.FROM_AP.isEmpty()){ lblHeader.setText(Html.fromHtml("Statistic Of Periods <b>" + this.FROM_AP + "</b> - <b>" + this.TO_AP+ "</b>")); }
        else if (!this.TO_YEAR.isEmpty() && !this.FROM_YEAR.isEmpty()){ lblHeader.setText(Html.fromHtml("Statistic Of Years <b>" + this.FROM_YEAR + "</b> - <b>" + this.TO_YEAR+ "</b>")); }
        else{ lblHeader.setText(Html.fromHtml("Statistic")); }

        // The logo always comes from the app's launcher icon resource.
        imgLogo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        ImageButton btnPower = findViewById(R.id.btnPower);

        btnPower.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Out();

            }
        });
    }

    /**
     * Binds the three charts and thirteen labels before SetupPage starts, because the asynchronous
     * results write into these fields on the main thread.
     */
    void loadMain_Controls(){

        this.pieProfits = findViewById(R.id.pieProfits);
        this.pieAccounts = findViewById(R.id.pieAccounts);
        this.pieCash = findViewById(R.id.pieCash);

        this.lblSLIPCNT = findViewById(R.id.lblSLIPCNT);
        this.lblDISCOUNT = findViewById(R.id.lblDISCOUNT);
        this.lblACCPRFT = findViewById(R.id.lblACCPRFT);
        this.lblACCRETNINCL = findViewById(R.id.lblACCRETNINCL);
        this.lblACCSALEINCL = findViewById(R.id.lblACCSALEINCL);
        this.lblCASHPRFT = findViewById(R.id.lblCASHPRFT);
        this.lblCASHRETNINCL = findViewById(R.id.lblCASHRETNINCL);
        this.lblCASHSALEINCL = findViewById(R.id.lblCASHSALEINCL);
        this.lblSALESTAXABLE = findViewById(R.id.lblSALESTAXABLE);
        this.lblSALESEXEMPT = findViewById(R.id.lblSALESEXEMPT);
        this.lblACCPAYMENTS = findViewById(R.id.lblACCPAYMENTS);
        this.lblCRDPAYMENTS = findViewById(R.id.lblCRDPAYMENTS);
        this.lblProfitOverall = findViewById(R.id.lblProfitOverall);

        this.SetupPage();

    }

    /**
     * Loads the summaries for the selected range and renders the first one. It is called from
     * SetupPage only after the parameters load with status "0".
     */
    void RefreshWindow() {

        try {

            // With all six bounds empty there is no range, so the screen closes without a request.
            // A half-filled range, such as only FROM_DATE set, passes this test but matches no
            // branch in the fetch. The fetch then returns an empty list, and onNext closes the
            // screen.
            if (FROM_DATE.isEmpty() && FROM_AP.isEmpty() && FROM_YEAR.isEmpty()
                    && TO_DATE.isEmpty() && TO_AP.isEmpty() && TO_YEAR.isEmpty()){

                Out();

            }
            else{

                // The wait indicator is cleared in onNext. Failures in the fetch go to onError and
                // are reported through FatalError.
                StatusView(true,"Please Wait...");
                // subscribeOn below moves this callable onto an I/O thread, so the network calls
                // stay off the main thread.
                Observable<List<POSDAILYSUMMARY>> observable = Observable.fromCallable(new Callable<List<POSDAILYSUMMARY>>() {
                    @Override
                    public List<POSDAILYSUMMARY> call() throws Exception {

                        List<POSDAILYSUMMARY> POSDAILYSUMMARIES = new ArrayList<>();

                        try{

                            // The app version is sent with every summary request.
                            String Ver = Utils.getMyVersion(curActivity);

                            // When more than one pair is complete, the date range wins over the
                            // period range and the period range wins over the year range. The list
                            // stays empty if no pair is complete.
                            if(!TO_DATE.isEmpty() && !FROM_DATE.isEmpty()){ POSDAILYSUMMARIES = GLOBAL_SESSION.connection.GetPOSDAILYSUMMARIES_DATE(APPID,MODULE, session.USERCODE,Ver,FROM_DATE,TO_DATE); }
                            else if(!TO_AP.isEmpty() && !FROM_AP.isEmpty()){ POSDAILYSUMMARIES = GLOBAL_SESSION.connection.GetPOSDAILYSUMMARIES_AP(APPID,MODULE, session.USERCODE,Ver,FROM_AP,TO_AP); }
                            else if(!TO_YEAR.isEmpty() && !FROM_YEAR.isEmpty()){ POSDAILYSUMMARIES = GLOBAL_SESSION.connection.GetPOSDAILYSUMMARIES_YEAR(APPID,MODULE, session.USERCODE,Ver,FROM_YEAR,TO_YEAR); }

                        }
                        catch (Exception x){
                            // The exception is logged and rethrown, so the observable ends in
                            // onError instead of emitting an empty list.
                            x.printStackTrace();
                            throw x;
                        }

                        return POSDAILYSUMMARIES;
                    }
                });

                // Work runs on the I/O scheduler, and results are delivered on the Android main
                // thread, where the views may be updated.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<POSDAILYSUMMARY>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Keeps the subscription in the disposables collection inherited
                                // from the base class.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(@NonNull List<POSDAILYSUMMARY> POSDAILYSUMMARIES) {

                                // Hides the wait indicator before any of the early exits below, so
                                // it never stays on screen after a result arrives.
                                StatusView(false,"");

                                POSDAILYSUMMARY POSDAILYSUMMARY = null;

                                try {

                                    // Only the first element is displayed. An empty list or a null
                                    // first element closes the screen.
                                    if(POSDAILYSUMMARIES.isEmpty()){
                                        Out();
                                        return;
                                    }
                                    else{

                                        POSDAILYSUMMARY = POSDAILYSUMMARIES.get(0);

                                        if(POSDAILYSUMMARY == null){
                                            Out();
                                            return;
                                        }
                                    }

                                    // The slip count is rounded to a whole number, and every money
                                    // value is formatted with the "ZAR" currency code.
                                    lblSLIPCNT.setText(String.valueOf(Math.round(POSDAILYSUMMARY.SLIPCNT)));
                                    lblDISCOUNT.setText( Utils.formatCurrency(POSDAILYSUMMARY.DISCOUNT,"ZAR"));
                                    // Account profit is sale profit minus return profit. With
                                    // ACCSALEPRFT 500 and ACCRETNPRFT 50, the label shows 450.
                                    // Cash profit below follows the same rule.
                                    lblACCPRFT.setText( Utils.formatCurrency((POSDAILYSUMMARY.ACCSALEPRFT-POSDAILYSUMMARY.ACCRETNPRFT),"ZAR"));
                                    lblACCRETNINCL.setText( Utils.formatCurrency(POSDAILYSUMMARY.ACCRETNINCL,"ZAR"));
                                    lblACCSALEINCL.setText( Utils.formatCurrency(POSDAILYSUMMARY.ACCSALEINCL,"ZAR"));
                                    lblCASHPRFT.setText( Utils.formatCurrency((POSDAILYSUMMARY.CASHSALEPRFT-POSDAILYSUMMARY.CASHRETNPRFT),"ZAR"));
                                    lblCASHRETNINCL.setText( Utils.formatCurrency(POSDAILYSUMMARY.CASHRETNINCL,"ZAR"));
                                    lblCASHSALEINCL.setText( Utils.formatCurrency(POSDAILYSUMMARY.CASHSALEINCL,"ZAR"));
                                    lblSALESTAXABLE.setText( Utils.formatCurrency(POSDAILYSUMMARY.SALESTAXABLE,"ZAR"));
                                    lblSALESEXEMPT.setText(Utils.formatCurrency(POSDAILYSUMMARY.SALESEXEMPT,"ZAR"));
                                    lblACCPAYMENTS.setText(Utils.formatCurrency(POSDAILYSUMMARY.ACCPAYMENTS,"ZAR"));
                                    lblCRDPAYMENTS.setText(Utils.formatCurrency(POSDAILYSUMMARY.CRDPAYMENTS,"ZAR"));

                                    // Overall profit adds account and cash profit, then subtracts
                                    // CRDPAYMENTS. With account profit 450, cash profit 280 and
                                    // CRDPAYMENTS 100, the label shows 630.
                                    lblProfitOverall.setText(Utils.formatCurrency( (POSDAILYSUMMARY.ACCSALEPRFT - POSDAILYSUMMARY.ACCRETNPRFT) + (POSDAILYSUMMARY.CASHSALEPRFT - POSDAILYSUMMARY.CASHRETNPRFT) - POSDAILYSUMMARY.CRDPAYMENTS, "ZAR"));

                                }
                                catch (Exception x){
                                    // A failure while filling the labels returns here, so none of
                                    // the charts are drawn.
                                    FatalError("EXCEPTION", x.getMessage(),true);
                                    return;
                                }

                                //------------------------------------------
                                // pie
                                //------------------------------------------
                                try{

                                    // Uses the same profit sum as the overall label but without
                                    // CRDPAYMENTS. The chart is hidden when the sum is zero or
                                    // negative, yet it is still configured and filled below.
                                    float _prft = (POSDAILYSUMMARY.ACCSALEPRFT - POSDAILYSUMMARY.ACCRETNPRFT) + (POSDAILYSUMMARY.CASHSALEPRFT - POSDAILYSUMMARY.CASHRETNPRFT);

                                    if (_prft > 0) {

                                        pieProfits.setVisibility(View.VISIBLE);

                                    } else {
                                        pieProfits.setVisibility(View.GONE);
                                    }

                                    // Percent mode shows each slice as a share of the total. With
                                    // slices of 450 and 280, the chart shows about 61.6% and
                                    // 38.4%.
                                    pieProfits.setUsePercentValues(true);
                                    pieProfits.getDescription().setEnabled(false);
                                    pieProfits.setExtraOffsets(5, 10, 5, 5);

                                    pieProfits.setDragDecelerationFrictionCoef(0.95f);

                                    pieProfits.setDrawHoleEnabled(true);
                                    pieProfits.setHoleColor(Color.WHITE);

                                    pieProfits.setTransparentCircleColor(Color.WHITE);
                                    pieProfits.setTransparentCircleAlpha(110);

                                    // Both radii are percentages of the chart radius, so a 3-point
                                    // translucent ring surrounds the white hole.
                                    pieProfits.setHoleRadius(58f);
                                    pieProfits.setTransparentCircleRadius(61f);

                                    pieProfits.setDrawCenterText(true);

                                    pieProfits.setRotationAngle(0);
                                    // enable rotation of the chart by touch
                                    pieProfits.setRotationEnabled(true);
                                    pieProfits.setHighlightPerTapEnabled(true);

                                    // Animates the slices in over 1400 milliseconds on the
                                    // vertical axis each time this block runs.
                                    pieProfits.animateY(1400, Easing.EaseInOutQuad);

                                    // entry label styling
                                    pieProfits.setEntryLabelColor(Color.BLACK);
                                    pieProfits.setEntryLabelTextSize(12f);

                                    // Two slices in a fixed order: account profit, then cash
                                    // profit, each computed as sale profit minus return profit.
                                    ArrayList<PieEntry> values = new ArrayList<>();

                                    values.add(new PieEntry((POSDAILYSUMMARY.ACCSALEPRFT - POSDAILYSUMMARY.ACCRETNPRFT), "Account"));
                                    values.add(new PieEntry((POSDAILYSUMMARY.CASHSALEPRFT - POSDAILYSUMMARY.CASHRETNPRFT), "Cash"));

                                    PieDataSet dataSet = new PieDataSet(values, "Profits");

                                    dataSet.setSliceSpace(3f);
                                    dataSet.setIconsOffset(new MPPointF(0, 40));
                                    dataSet.setSelectionShift(5f);

                                    // add a lot of colors

                                    ArrayList<Integer> colors = new ArrayList<Integer>();

                                    // The palette joins several template arrays and then holo
                                    // blue. Slices take colours from the start of the list in
                                    // entry order, so the two entries use the first two colours.
                                    for (int c : ColorTemplate.VORDIPLOM_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.JOYFUL_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.COLORFUL_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.LIBERTY_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.PASTEL_COLORS)
                                        colors.add(c);

                                    colors.add(ColorTemplate.getHoloBlue());

                                    dataSet.setColors(colors);

                                    PieData data = new PieData(dataSet);
                                    // PercentFormatter adds a percent sign to values that
                                    // setUsePercentValues has already turned into shares.
                                    data.setValueFormatter(new PercentFormatter());
                                    data.setValueTextSize(11f);
                                    data.setValueTextColor(Color.BLACK);
                                    pieProfits.setData(data);

                                    // undo all highlights
                                    pieProfits.highlightValues(null);

                                    // Forces a redraw so the new data and visibility take effect.
                                    pieProfits.invalidate();

                                }
                                catch(Exception x){ }

                                // Each chart is built in its own try block, so an exception in one
                                // chart does not stop the next one from being drawn.
                                try{

                                    // Visible only when account sales plus account returns is
                                    // positive. When both are zero, the chart is hidden.
                                    float _prft = (POSDAILYSUMMARY.ACCSALEINCL + POSDAILYSUMMARY.ACCRETNINCL);

                                    if (_prft > 0) {

                                        pieAccounts.setVisibility(View.VISIBLE);

                                    } else {
                                        pieAccounts.setVisibility(View.GONE);
                                    }

                                    pieAccounts.setUsePercentValues(true);
                                    pieAccounts.getDescription().setEnabled(false);
                                    pieAccounts.setExtraOffsets(5, 10, 5, 5);

                                    pieAccounts.setDragDecelerationFrictionCoef(0.95f);

                                    pieAccounts.setDrawHoleEnabled(true);
                                    pieAccounts.setHoleColor(Color.WHITE);

                                    pieAccounts.setTransparentCircleColor(Color.WHITE);
                                    pieAccounts.setTransparentCircleAlpha(110);

                                    pieAccounts.setHoleRadius(58f);
                                    pieAccounts.setTransparentCircleRadius(61f);

                                    pieAccounts.setDrawCenterText(true);

                                    pieAccounts.setRotationAngle(0);
                                    // enable rotation of the chart by touch
                                    pieAccounts.setRotationEnabled(true);
                                    pieAccounts.setHighlightPerTapEnabled(true);

                                    pieAccounts.animateY(1400, Easing.EaseInOutQuad);

                                    // entry label styling
                                    pieAccounts.setEntryLabelColor(Color.BLACK);
                                    pieAccounts.setEntryLabelTextSize(12f);

                                    ArrayList<PieEntry> values = new ArrayList<>();

                                    // The slices are the raw ACCSALEINCL and ACCRETNINCL amounts,
                                    // so the percentages compare their sizes. For example, 900 in
                                    // sales and 100 in returns show 90% and 10%.
                                    values.add(new PieEntry(POSDAILYSUMMARY.ACCSALEINCL, "Sale"));
                                    values.add(new PieEntry(POSDAILYSUMMARY.ACCRETNINCL, "Returns"));

                                    PieDataSet dataSet = new PieDataSet(values, "Accounts");

                                    dataSet.setSliceSpace(3f);
                                    dataSet.setIconsOffset(new MPPointF(0, 40));
                                    dataSet.setSelectionShift(5f);

                                    // add a lot of colors

                                    ArrayList<Integer> colors = new ArrayList<Integer>();

                                    for (int c : ColorTemplate.VORDIPLOM_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.JOYFUL_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.COLORFUL_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.LIBERTY_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.PASTEL_COLORS)
                                        colors.add(c);

                                    colors.add(ColorTemplate.getHoloBlue());

                                    dataSet.setColors(colors);

                                    PieData data = new PieData(dataSet);
                                    data.setValueFormatter(new PercentFormatter());
                                    data.setValueTextSize(11f);
                                    data.setValueTextColor(Color.BLACK);
                                    pieAccounts.setData(data);

                                    // undo all highlights
                                    pieAccounts.highlightValues(null);

                                    pieAccounts.invalidate();

                                }
                                catch(Exception x){ }

                                //------------------------------------------
                                // Cash Data
                                //------------------------------------------

                                try{

                                    // Same visibility rule for cash: the chart is hidden unless
                                    // CASHSALEINCL plus CASHRETNINCL is positive.
                                    float _prft = (POSDAILYSUMMARY.CASHSALEINCL + POSDAILYSUMMARY.CASHRETNINCL);

                                    if (_prft > 0) {

                                        pieCash.setVisibility(View.VISIBLE);

                                    } else {
                                        pieCash.setVisibility(View.GONE);
                                    }

                                    pieCash.setUsePercentValues(true);
                                    pieCash.getDescription().setEnabled(false);
                                    pieCash.setExtraOffsets(5, 10, 5, 5);

                                    pieCash.setDragDecelerationFrictionCoef(0.95f);

                                    pieCash.setDrawHoleEnabled(true);
                                    pieCash.setHoleColor(Color.WHITE);

                                    pieCash.setTransparentCircleColor(Color.WHITE);
                                    pieCash.setTransparentCircleAlpha(110);

                                    pieCash.setHoleRadius(58f);
                                    pieCash.setTransparentCircleRadius(61f);

                                    pieCash.setDrawCenterText(true);

                                    pieCash.setRotationAngle(0);
                                    // enable rotation of the chart by touch
                                    pieCash.setRotationEnabled(true);
                                    pieCash.setHighlightPerTapEnabled(true);

                                    pieCash.animateY(1400, Easing.EaseInOutQuad);

                                    // entry label styling
                                    pieCash.setEntryLabelColor(Color.BLACK);
                                    pieCash.setEntryLabelTextSize(12f);

                                    ArrayList<PieEntry> values = new ArrayList<>();

                                    // The slices mirror the accounts chart but use the cash sale
                                    // and cash return amounts.
                                    values.add(new PieEntry(POSDAILYSUMMARY.CASHSALEINCL, "Sale"));
                                    values.add(new PieEntry(POSDAILYSUMMARY.CASHRETNINCL, "Returns"));

                                    PieDataSet dataSet = new PieDataSet(values, "Cash");

                                    dataSet.setSliceSpace(3f);
                                    dataSet.setIconsOffset(new MPPointF(0, 40));
                                    dataSet.setSelectionShift(5f);

                                    // add a lot of colors

                                    ArrayList<Integer> colors = new ArrayList<Integer>();

                                    for (int c : ColorTemplate.VORDIPLOM_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.JOYFUL_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.COLORFUL_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.LIBERTY_COLORS)
                                        colors.add(c);

                                    for (int c : ColorTemplate.PASTEL_COLORS)
                                        colors.add(c);

                                    colors.add(ColorTemplate.getHoloBlue());

                                    dataSet.setColors(colors);

                                    PieData data = new PieData(dataSet);
                                    data.setValueFormatter(new PercentFormatter());
                                    data.setValueTextSize(11f);
                                    data.setValueTextColor(Color.BLACK);
                                    pieCash.setData(data);

                                    // undo all highlights
                                    pieCash.highlightValues(null);

                                    pieCash.invalidate();

                                }
                                catch(Exception x){ }

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Receives exceptions rethrown from the background fetch.
                                FatalError("EX",e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } catch (Exception x) {
            // Catches exceptions raised while setting up the request on the main thread.
            FatalError("EXCEPT_REFRESH", x.getMessage(),true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_stats);

        try {
            // Passes the splash activity class to Binding, which comes from the base class.
            Binding(SplashActivity.class);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // curActivity must be set before DB_INI, which hands it to GLOBAL_SESSION.ini.
            this.curActivity = this;
            this.DB_INI();

            // Created after DB_INI so the APPID from the extras is used.
            this.session = new LOCAL_SESSION(this, this.APPID);

            this.loadHeader_Controls();
            // The header is filled first. Loading the main controls then starts the asynchronous
            // chain of SetupPage followed by RefreshWindow.
            this.loadMain_Controls();

        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures are shown as a long toast, and the activity stays open.
            Toast.makeText(this, "Window Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press finishes this screen directly through Out.
        Out();
    }

    /**
     * Registered as a field initializer, which meets the androidx rule that result launchers be
     * registered before the activity is started.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // The session is recreated for every result, whatever the result code, before
                    // any status handling.
                    session = new LOCAL_SESSION(curActivity, APPID);

                    // Only RESULT_OK with non-null data and non-null extras is acted on.
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Intent dataIntent = result.getData();

                        // GET STATUS
                        if(dataIntent != null){

                            String STATUS = null;
                            String MESSAGE = null;
                            String TXTHTML = null;

                            Bundle extras = dataIntent.getExtras();

                            if (extras != null) {

                                // A missing Status or Message becomes an empty string. When both
                                // are present, "MSG" replaces "Message".
                                if(extras.containsKey("Status")){   STATUS = extras.getString("Status");  }
                                else{ STATUS = ""; }

                                if(extras.containsKey("Message")){ MESSAGE = extras.getString("Message"); }
                                else{ MESSAGE = ""; }

                                if(extras.containsKey("MSG")){ MESSAGE = extras.getString("MSG"); }

                                if(extras.containsKey("TXTP")){   TXTHTML = extras.getString("TXTP");    }
                                else{ TXTHTML = null; }

                            }
                            else{
                                // No extras means there is nothing to handle.
                                return;
                            }

                            // Status "1" shows a non-empty message through FatalError, and "0"
                            // shows it through SuccessDialog. "x" closes this screen, "xx"
                            // reinitialises and restarts at the splash screen, and any other value
                            // is ignored.
                            switch (STATUS.toLowerCase()){

                                case "1":
                                    if (!MESSAGE.isEmpty()){
                                        FatalError("SUB_FORM",MESSAGE,true);
                                    }
                                    break;

                                case "0":
                                    if (!MESSAGE.isEmpty()){ SuccessDialog(MESSAGE); }
                                    break;

                                case "x":
                                    curActivity.finish();
                                    break;

                                case "xx":
                                    // DB_INI rereads this activity's extras and initialises the
                                    // global session if its settings are empty. The splash screen
                                    // is then started with the current MODULE and APPID, and this
                                    // screen finishes.
                                    DB_INI();
                                    Intent intent = new Intent(curActivity, SplashActivity.class);
                                    intent.putExtra("MODULE", MODULE);
                                    intent.putExtra("APPID",APPID);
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
     * Loads local parameters off the main thread. The returned status decides whether the summary
     * fetch runs, a block dialog opens or an error is shown.
     */
    private void SetupPage(){

        StatusView(true,"Please Wait...");
        Observable<SparseArray<String>> observable = Observable.fromCallable(new Callable<SparseArray<String>>() {
            @Override
            public SparseArray<String> call() throws Exception {

                SparseArray<String> returnData = new SparseArray<>();

                try{

                    // The returned array's keys 0, 1 and 2 are read in onNext as status, message
                    // and app version.
                    returnData = GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE,session.USERCODE,Utils.getMyVersion(curActivity));

                }
                catch (Exception x){
                    x.printStackTrace();
                    // A failure becomes status "E-0006" plus the exception message. onNext then
                    // reports it through its final FatalError branch instead of onError.
                    returnData.put(0,"E-0006");
                    returnData.put(1,x.getMessage());
                }

                return returnData;
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SparseArray<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SparseArray<String> returnData) {

                        StatusView(false,"");

                        try{

                            String STATUS = Utils.Number_Map_String(returnData,0);
                            String MESSAGE = Utils.Number_Map_String(returnData,1);
                            String AppVersion = Utils.Number_Map_String(returnData,2);

                            //------------------------------------------
                            // CHECK STATUS
                            //------------------------------------------

                            if(!STATUS.isEmpty()){

                                //------------------------------------------
                                // SUCCESS
                                //------------------------------------------

                                if (STATUS.equalsIgnoreCase("0")){
                                    // "0" is the only status that triggers the summary fetch.
                                    RefreshWindow();
                                }
                                else if (STATUS.equalsIgnoreCase("707") || STATUS.equalsIgnoreCase("808")){
                                    // "707" and "808" open the block dialog with false, while
                                    // "707.1" opens it with true. Every status is compared
                                    // case-insensitively.
                                    BlockDialog(MESSAGE,APPID,MODULE,false);
                                }
                                else if (STATUS.equalsIgnoreCase("707.1")){
                                    BlockDialog(MESSAGE,APPID,MODULE,true);
                                }
                                else {
                                    // Any other non-empty status is passed to FatalError with its
                                    // message.
                                    FatalError(STATUS, MESSAGE);
                                }
                            }
                            else{
                                // An empty status is reported with the code "EMPTY_CODE" and
                                // whatever message came back.
                                FatalError("EMPTY_CODE",MESSAGE);
                            }
                        }
                        catch (Exception x){
                            // Exceptions thrown while reading the array or dispatching on the
                            // status are reported here.
                            FatalError("EXCEPTION",x.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached only if the callable itself throws. Its own catch already turns
                        // ordinary exceptions into an "E-0006" status.
                        FatalError("EX",e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
