/*
 * Serves as the dashboard's main menu screen. onCreate resolves APPID and MODULE from the
 * launching intent, makes sure the global session is initialised, and builds the header, footer
 * and report buttons. SetupPage then loads local parameters on an IO thread and, on return code
 * "0", RefreshWindow shows the company image and the user's title. Each report button either opens
 * a filter dialog that turns pickers or spinners into FROM_/TO_ extras, or starts its screen
 * directly, in both cases through the shared launchActivity. Results from those screens reach one
 * callback keyed on a Status code. The power button and Back both open the close-or-logout dialog.
 */
package com.solrinix.genesisdashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.ConnectionsActivity;
import com.solrinix.genesis_core.SettingsActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LOCAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.BoldDialog;
import com.solrinix.genesisdashboard.view.DailyStatsActivity;
import com.solrinix.genesisdashboard.view.DailyUpdatesActivity;
import com.solrinix.genesisdashboard.view.GLStatsActivity;
import com.solrinix.genesisdashboard.view.MostSoldActivity;
import com.solrinix.genesisdashboard.view.PeriodStatsActivity;
import com.solrinix.genesisdashboard.view.TopCreditorsActivity;
import com.solrinix.genesisdashboard.view.TopDebtorsActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Relies on helpers inherited from MyAppActivity (Binding, StatusView, FatalError, SuccessDialog,
 * BlockDialog and the disposables collection). The fields below are filled in onCreate and read by
 * every dialog and callback.
 */
public class MainActivity extends MyAppActivity {

    /**
     * Default module code. DB_INI replaces it with the launching intent's MODULE extra when
     * present, and it is forwarded as the MODULE extra to every screen started from here.
     */
    private String MODULE = "COF";
    /**
     * Default application id, likewise overridden by the APPID extra. It keys GLOBAL_SESSION.ini,
     * the LOCAL_SESSION, sign-out and the image path, where it is upper-cased.
     */
    private String APPID = "genDashboard";
    /**
     * Built by DB_INI and loaded by RefreshWindow; it stays empty until DB_INI runs.
     */
    private String Full_IMAGE_URL = "";
    /**
     * Per-app local session, created in onCreate and rebuilt each time a launched screen returns.
     * SetupPage reads its USERCODE and RefreshWindow its USERNAME.
     */
    private LOCAL_SESSION session;
    /**
     * Set to this at the start of onCreate and used as the Context for dialogs, intents and
     * toasts. It is null before that, so none of the builders may run earlier.
     */
    private MyAppActivity curActivity = null;

    /**
     * Assigned in loadMain_Controls. RefreshWindow needs both views, so it only works after that
     * method has run.
     */
    private ImageView picMain;
    private TextView txtTitle;

    /**
     * Shows the close dialog. The No button, relabelled [Close], just finishes this activity. The
     * Yes button, relabelled [Logout], signs the app out of the global session and restarts at
     * SplashActivity with the same MODULE and APPID. The close icon only dismisses the dialog.
     */
    void Out() {
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_query);
        TextView text_title = (TextView) myDialog.findViewById(R.id.title);
        TextView text_msg = (TextView) myDialog.findViewById(R.id.message);
        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        but_close.setOnClickListener(v -> {
            myDialog.dismiss();
        });
        Button but_Yes = (Button) myDialog.findViewById(R.id.btnYes);
        Button but_No = (Button) myDialog.findViewById(R.id.btnNo);

        but_No.setOnClickListener(v -> {
            myDialog.dismiss();
            curActivity.finish();
        });
        but_Yes.setOnClickListener(v -> {
            // A failure while signing out or starting the splash screen is shown as a toast, and
            // the dialog is still dismissed afterwards.
            try {
                GLOBAL_SESSION.SignOut(APPID);

                Intent go_next = new Intent(curActivity, SplashActivity.class);
                go_next.putExtra("MODULE", MODULE);
                go_next.putExtra("APPID", APPID);
                startActivity(go_next);
                curActivity.finish();
            } catch (Exception ex) {
                Toast.makeText(curActivity, "Button Close: " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            myDialog.dismiss();
        });

        but_No.setText("[Close]");
        but_Yes.setText("[Logout]");
        text_title.setText(Html.fromHtml("Closing"));
        text_msg.setText(Html.fromHtml("Select Closing Method:"));
        myDialog.show();
    }

    /**
     * Resolves APPID and MODULE from the intent extras, keeping the defaults for any absent key or
     * when there are no extras, then builds the header image URL from the global session. The URL
     * uses the possibly replaced APPID, so the extras must be read first.
     */
    void DB_INI() {
        Bundle extra_info = getIntent().getExtras();
        if (extra_info != null) {
            if (extra_info.containsKey("APPID")) APPID = extra_info.getString("APPID");
            if (extra_info.containsKey("MODULE")) MODULE = extra_info.getString("MODULE");
        }
        // Initialises the global session only when its SETTINGS map is still empty, so a session
        // already filled earlier in the process is reused instead of reloaded.
        // GLOBAL_SESSION.connection and CurrentProfile are read right after, so they must be ready
        // by this point.
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, APPID);
        }

        // The path is ServerURL, then IMAGE/, the upper-cased APPID, customer id, account company,
        // account branch and image code, joined by slashes, with h=300 as the first query
        // parameter. No slash is inserted between ServerURL and IMAGE/.
        Full_IMAGE_URL = GLOBAL_SESSION.connection.ServerURL + "IMAGE/" + APPID.toUpperCase() + "/" + GLOBAL_SESSION.CUSTOMER_ID
                + "/" + GLOBAL_SESSION.ACCOUNT_COMPANY + "/" + GLOBAL_SESSION.ACCOUNT_BRANCH + "/" + GLOBAL_SESSION.IMAGE_CODE + "?h=300";
        Full_IMAGE_URL = Full_IMAGE_URL + "&db_host=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_HOST
                + "&db_port=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PORT + "&db_name=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME
                + "&db_user=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_USER + "&db_pwd=" + GLOBAL_SESSION.CurrentProfile.Primary_DB_PWD;

    }

    /**
     * Fills the header with the bold app name followed by // and the current profile's company
     * name. It also sets the launcher icon as the logo and wires the power button to Out.
     */
    void loadHeader_Controls() {
        ImageView logo = (ImageView) findViewById(R.id.imgLogo);
        TextView header = (TextView) findViewById(R.id.txtHeader);
        header.setText(Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b> //" + GLOBAL_SESSION.CurrentProfile.CompanyName));
        logo.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));

        ImageButton power = (ImageButton) findViewById(R.id.btnPower);
        power.setOnClickListener(view -> Out());
    }

    /**
     * Fills the footer with the app_power string and the bold app version, and wires the settings
     * and connections buttons. Both screens are started through launchActivity, so their results
     * reach the shared callback, where a Status of xx restarts at the splash screen.
     */
    void loadFooter_Controls() {
        TextView txtFooter = (TextView) findViewById(R.id.txtFooter);
        txtFooter.setText(Html.fromHtml(getResources().getString(R.string.app_power) + " <b>" + Utils.getMyVersion(curActivity) + "</b>"));
        ImageButton btnSettings = (ImageButton) findViewById(R.id.btnSettings);
        ImageButton btnConnections = (ImageButton) findViewById(R.id.btnDB);

        btnSettings.setOnClickListener(view -> {
            try {
                Intent go_next = new Intent(curActivity, SettingsActivity.class);
                go_next.putExtra("MODULE", MODULE);
                go_next.putExtra("APPID", APPID);
                // SHOW_RESET is sent only to the settings screen, not to the connections screen.
                go_next.putExtra("SHOW_RESET", true);
                launchActivity.launch(go_next);

            } catch (Exception ex) {
                Toast.makeText(curActivity, "Button OK: " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        btnConnections.setOnClickListener(view -> {
            try {
                Intent go_next = new Intent(curActivity, ConnectionsActivity.class);
                go_next.putExtra("MODULE", MODULE);
                go_next.putExtra("APPID", APPID);
                launchActivity.launch(go_next);

            } catch (Exception ex) {
                Toast.makeText(curActivity, "Button OK: " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the menu views, keeps picMain and txtTitle for RefreshWindow, wires each report
     * button to its filter or launch method, and finally starts SetupPage. SetupPage must come
     * last because its success path calls RefreshWindow, which uses the two fields assigned at the
     * top.
     */
    void loadMain_Controls() {
        picMain = (ImageView) findViewById(R.id.picMain);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        Button btnTopDebtors = (Button) findViewById(R.id.btnTopDebtors);
        Button btnMostSold = (Button) findViewById(R.id.btnMostSold);
        Button btnPeriodStats = (Button) findViewById(R.id.btnPeriodStats);
        Button btnDailyStats = (Button) findViewById(R.id.btnDailyStats);
        Button btnDailyUpdate = (Button) findViewById(R.id.btnDailyUpdates);
        Button btnYearStats = (Button) findViewById(R.id.btnYearStats);
        Button btnTopCreditors = (Button) findViewById(R.id.btnTopCreditors);
        Button btnPeriodGL = (Button) findViewById(R.id.btnPeriodGL);
        Button btnDailyGL = (Button) findViewById(R.id.btnDailyGL);
        Button btnYearGL = (Button) findViewById(R.id.btnYearGL);

        // The three GL buttons share dialog_pos_filter and GLStatsActivity and differ only in
        // which pair of FROM_/TO_ extras is filled.
        btnPeriodGL.setOnClickListener(view -> {
            PeriodGL();
        });

        btnDailyGL.setOnClickListener(view -> {
            DailyGL();
        });

        btnYearGL.setOnClickListener(view -> {
            YearGL();
        });

        // Top creditors, top debtors and most sold each use their own filter layout with a
        // duration selector, an order selector and a free-text field.
        btnTopCreditors.setOnClickListener(view -> {
            TopCreditors();
        });

        btnTopDebtors.setOnClickListener(view -> {
            TopDebtors();
        });

        btnMostSold.setOnClickListener(view -> {
            MostSoldStock();
        });

        // Year and period stats reuse the GL filter dialog but target PeriodStatsActivity; daily
        // stats targets DailyStatsActivity.
        btnPeriodStats.setOnClickListener(view -> {
            PeriodStats();
        });

        btnDailyStats.setOnClickListener(view -> {
            DailyStats();
        });

        btnYearStats.setOnClickListener(view -> {
            YearStats();
        });


        // Daily updates has no filter and launches directly.
        btnDailyUpdate.setOnClickListener(view -> {
            DailyUpdates();
        });


        SetupPage();
    }

    /**
     * Loads the company image from Full_IMAGE_URL into picMain, showing the loader1 drawable until
     * it arrives, and titles the menu with the session user name followed by 's MENU. Called from
     * SetupPage once parameters load with code 0. Any exception goes to FatalError under
     * EXCEPT_REFRESH.
     */
    void RefreshWindow() {
        try {
            Glide.with(MainActivity.this).load(Full_IMAGE_URL).placeholder(R.drawable.loader1).into(picMain);
            txtTitle.setText(session.USERNAME + "'s MENU");
        } catch (Exception ex) {
            FatalError("EXCEPT_REFRESH", ex.getMessage(), true);
        }
    }

    /**
     * Single launcher shared by every screen started here. It is created as a field initializer so
     * that registration happens before the activity starts, which AndroidX requires for
     * registerForActivityResult. Only RESULT_OK results that carry data are inspected; any other
     * result just rebuilds the session.
     */
    protected ActivityResultLauncher<Intent> launchActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Rebuilds the local session on every return, before the result code is
                    // checked. Later reads of USERNAME and USERCODE then see the session as it
                    // stands after the child screen, even when that screen was cancelled.
                    session = new LOCAL_SESSION(curActivity, APPID);
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bundle bundle = data.getExtras();

                            // Status and Msg default to empty; an empty Status matches no case
                            // below, so nothing happens.
                            String Status = "", Msg = "";
                            if (bundle != null) {
                                if (bundle.containsKey("Status")) Status = bundle.getString("Status");
                                Msg = "";
                                // When both Message and MSG are present, MSG wins because it is
                                // read last.
                                if (bundle.containsKey("Message")) Msg = bundle.getString("Message");
                                if (bundle.containsKey("MSG")) Msg = bundle.getString("MSG");
                            }
                            // Status 0 shows the message as a success and 1 reports it as a
                            // SUB_FORM fatal error; an empty message suppresses the dialog in both
                            // cases. Status xx restarts the app at SplashActivity and x closes
                            // this screen. Lower-casing lets XX and X match too.
                            switch (Status.toLowerCase()) {
                                case "0":
                                    //Line Success...................
                                    if (!Msg.isEmpty()) SuccessDialog(Msg);
                                    break;
                                case "1":
                                    if (!Msg.isEmpty()) FatalError("SUB_FORM", Msg, true);
                                    break;
                                case "xx":
                                    // DB_INI re-reads this activity's own extras and rebuilds the
                                    // image URL before the restart; MODULE and APPID are then
                                    // forwarded to the splash screen.
                                    DB_INI();
                                    Intent go_next = new Intent(curActivity, SplashActivity.class);
                                    go_next.putExtra("MODULE", MODULE);
                                    go_next.putExtra("APPID", APPID);
                                    startActivity(go_next);
                                    curActivity.finish();
                                    break;
                                case "x":
                                    curActivity.finish();
                                    break;
                            }
                        }//End of if(data)....................................
                    }//End of if(result_ok).................................................
                }//End of launch.........................
            });

    /**
     * Opens the shared filter dialog in value mode with the same 13-year list in both spinners. It
     * launches GLStatsActivity with only FROM_YEAR and TO_YEAR set; the date and period extras are
     * sent as empty strings.
     */
    void YearGL() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_pos_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        // Hides vwToday and shows vwValue, so only the two spinners apply in this mode.
        vwToday.setVisibility(View.GONE);
        vwValue.setVisibility(View.VISIBLE);
        List<Integer> aList = new ArrayList<>();
        Calendar fdCal = Calendar.getInstance();
        // Builds 13 entries, newest first: each pass i, from 0 to 12, subtracts i years from
        // today. With current year Y the list runs Y, Y-1 and so on down to Y-12. The calendar is
        // reset to today on each pass so the subtractions do not accumulate.
        for (int i = 0; i <= 12; i++) {
            fdCal.setTime(today);
            fdCal.add(Calendar.YEAR, (i * -1));
            String act_date = Utils.YearFormat.format(fdCal.getTime());
            aList.add(Utils.String2Int(act_date));
        }

        // One adapter backs both spinners, and each starts at index 0, so an untouched submit
        // sends the current year as both bounds. No ordering between the two bounds is enforced
        // here.
        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spToValue.setAdapter(aAdapter);
        spFromValue.setAdapter(aAdapter);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            // The selected Integer values are sent in their string form.
            String ToYear = spToValue.getSelectedItem().toString();
            String FromYear = spFromValue.getSelectedItem().toString();

            Intent go_next = new Intent(curActivity, GLStatsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("FROM_DATE", "");
            go_next.putExtra("FROM_AP", "");
            go_next.putExtra("FROM_YEAR", FromYear);

            go_next.putExtra("TO_DATE", "");
            go_next.putExtra("TO_AP", "");
            go_next.putExtra("TO_YEAR", ToYear);

            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Same value-mode filter as YearGL, but the spinners list the current month and the previous
     * 12 as formatted by Utils.APFormat and parsed to integers. Only FROM_AP and TO_AP are filled
     * for GLStatsActivity.
     */
    void PeriodGL() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_pos_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        vwToday.setVisibility(View.GONE);
        vwValue.setVisibility(View.VISIBLE);
        List<Integer> aList = new ArrayList<>();
        Calendar fdCal = Calendar.getInstance();
        // Each pass resets to today and steps back i months, giving 13 entries newest first.
        // Calendar.add also rolls the year back when stepping back past January.
        for (int i = 0; i <= 12; i++) {
            fdCal.setTime(today);
            fdCal.add(Calendar.MONTH, (i * -1));
            String act_date = Utils.APFormat.format(fdCal.getTime());
            aList.add(Utils.String2Int(act_date));
        }

        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spToValue.setAdapter(aAdapter);
        spFromValue.setAdapter(aAdapter);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            String ToAp = spToValue.getSelectedItem().toString();
            String FromAp = spFromValue.getSelectedItem().toString();

            Intent go_next = new Intent(curActivity, GLStatsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("FROM_DATE", "");
            go_next.putExtra("FROM_AP", FromAp);
            go_next.putExtra("FROM_YEAR", "");

            go_next.putExtra("TO_DATE", "");
            go_next.putExtra("TO_AP", ToAp);
            go_next.putExtra("TO_YEAR", "");

            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Date-mode filter: shows vwToday and hides vwValue. On submit it sends both picker dates as
     * yyyy/MM/dd strings in FROM_DATE and TO_DATE to GLStatsActivity, with the period and year
     * extras left empty.
     */
    void DailyGL() {
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_pos_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        DatePicker toDate = (DatePicker) myDialog.findViewById(R.id.edtToDate);
        DatePicker fromDate = (DatePicker) myDialog.findViewById(R.id.edtFromDate);
        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        vwToday.setVisibility(View.VISIBLE);
        vwValue.setVisibility(View.GONE);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            // DatePicker months are zero-based, hence the +1. Months and days below 10 get a
            // leading zero, so month index 2 and day 5 in year Y become Y/03/05.
            int toMonth = toDate.getMonth() + 1;
            int toDay = toDate.getDayOfMonth();
            int toYear = toDate.getYear();
            String toDt = toYear + "/" + (toMonth > 9 ? toMonth : ("0" + toMonth)) + "/" + (toDay > 9 ? toDay : ("0" + toDay));

            // The from date is read from edtFromDate and formatted the same way.
            int fMonth = fromDate.getMonth() + 1;
            int fDay = fromDate.getDayOfMonth();
            int fYear = fromDate.getYear();
            String fDt = fYear + "/" + (fMonth > 9 ? fMonth : ("0" + fMonth)) + "/" + (fDay > 9 ? fDay : ("0" + fDay));

            Intent go_next = new Intent(curActivity, GLStatsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("FROM_DATE", fDt);
            go_next.putExtra("FROM_AP", "");
            go_next.putExtra("FROM_YEAR", "");

            go_next.putExtra("TO_DATE", toDt);
            go_next.putExtra("TO_AP", "");
            go_next.putExtra("TO_YEAR", "");

            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Same year filter as YearGL, except that the chosen years go to PeriodStatsActivity.
     */
    void YearStats() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_pos_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        vwToday.setVisibility(View.GONE);
        vwValue.setVisibility(View.VISIBLE);
        List<Integer> aList = new ArrayList<>();
        Calendar fdCal = Calendar.getInstance();
        // 13 years, current year first, built the same way as in YearGL.
        for (int i = 0; i <= 12; i++) {
            fdCal.setTime(today);
            fdCal.add(Calendar.YEAR, (i * -1));
            String act_date = Utils.YearFormat.format(fdCal.getTime());
            aList.add(Utils.String2Int(act_date));
        }

        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spToValue.setAdapter(aAdapter);
        spFromValue.setAdapter(aAdapter);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            String ToYear = spToValue.getSelectedItem().toString();
            String FromYear = spFromValue.getSelectedItem().toString();

            Intent go_next = new Intent(curActivity, PeriodStatsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("FROM_DATE", "");
            go_next.putExtra("FROM_AP", "");
            go_next.putExtra("FROM_YEAR", FromYear);

            go_next.putExtra("TO_DATE", "");
            go_next.putExtra("TO_AP", "");
            go_next.putExtra("TO_YEAR", ToYear);

            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Period filter for PeriodStatsActivity: the 13 most recent APFormat values, current month
     * first, fill both spinners, and only FROM_AP and TO_AP are sent.
     */
    void PeriodStats() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_pos_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        vwToday.setVisibility(View.GONE);
        vwValue.setVisibility(View.VISIBLE);
        List<Integer> aList = new ArrayList<>();
        Calendar fdCal = Calendar.getInstance();
        // Each pass restarts from today, so entry i is exactly i months back rather than a running
        // offset.
        for (int i = 0; i <= 12; i++) {
            fdCal.setTime(today);
            fdCal.add(Calendar.MONTH, (i * -1));
            String act_date = Utils.APFormat.format(fdCal.getTime());
            aList.add(Utils.String2Int(act_date));
        }

        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spToValue.setAdapter(aAdapter);
        spFromValue.setAdapter(aAdapter);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            String ToAp = spToValue.getSelectedItem().toString();
            String FromAp = spFromValue.getSelectedItem().toString();

            Intent go_next = new Intent(curActivity, PeriodStatsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("FROM_DATE", "");
            go_next.putExtra("FROM_AP", FromAp);
            go_next.putExtra("FROM_YEAR", "");

            go_next.putExtra("TO_DATE", "");
            go_next.putExtra("TO_AP", ToAp);
            go_next.putExtra("TO_YEAR", "");

            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Date-range filter like DailyGL, sending yyyy/MM/dd FROM_DATE and TO_DATE to
     * DailyStatsActivity.
     */
    void DailyStats() {
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_pos_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        DatePicker toDate = (DatePicker) myDialog.findViewById(R.id.edtToDate);
        DatePicker fromDate = (DatePicker) myDialog.findViewById(R.id.edtFromDate);
        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        vwToday.setVisibility(View.VISIBLE);
        vwValue.setVisibility(View.GONE);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            // Same zero-based month correction and zero padding as in DailyGL: day 9 becomes 09
            // and day 10 stays 10.
            int toMonth = toDate.getMonth() + 1;
            int toDay = toDate.getDayOfMonth();
            int toYear = toDate.getYear();
            String toDt = toYear + "/" + (toMonth > 9 ? toMonth : ("0" + toMonth)) + "/" + (toDay > 9 ? toDay : ("0" + toDay));

            int fMonth = fromDate.getMonth() + 1;
            int fDay = fromDate.getDayOfMonth();
            int fYear = fromDate.getYear();
            String fDt = fYear + "/" + (fMonth > 9 ? fMonth : ("0" + fMonth)) + "/" + (fDay > 9 ? fDay : ("0" + fDay));

            Intent go_next = new Intent(curActivity, DailyStatsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("FROM_DATE", fDt);
            go_next.putExtra("FROM_AP", "");
            go_next.putExtra("FROM_YEAR", "");

            go_next.putExtra("TO_DATE", toDt);
            go_next.putExtra("TO_AP", "");
            go_next.putExtra("TO_YEAR", "");

            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Builds a filter whose duration spinner switches between date pickers and value spinners. On
     * submit it sends the chosen range, an order-by code and the typed CODE to MostSoldActivity.
     * Only the extras for the selected duration are filled; the rest stay empty strings.
     */
    void MostSoldStock() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_most_sold_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spDuration = (Spinner) myDialog.findViewById(R.id.spDuration);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        // inDate is the edtToDate picker and outDate the edtFromDate picker, so inDate feeds
        // TO_DATE and outDate feeds FROM_DATE.
        DatePicker inDate = (DatePicker) myDialog.findViewById(R.id.edtToDate);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        DatePicker outDate = (DatePicker) myDialog.findViewById(R.id.edtFromDate);
        TextInputEditText txtCode = (TextInputEditText) myDialog.findViewById(R.id.txtCode);
        Spinner spOrderBy = (Spinner) myDialog.findViewById(R.id.spOrderBy);

        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        // Each selection re-evaluates the stripped duration code. DATE shows the pickers, while AP
        // and YEAR show the spinners and refill them with fresh 13-entry lists, replacing any
        // earlier choice. Any other code leaves the views as they were.
        spDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedItem = Utils.StripCode(spDuration.getSelectedItem().toString());
                switch (selectedItem) {
                    case "DATE":
                        vwToday.setVisibility(View.VISIBLE);
                        vwValue.setVisibility(View.GONE);
                        break;
                    case "AP":
                        vwToday.setVisibility(View.GONE);
                        vwValue.setVisibility(View.VISIBLE);
                        // Same month list as PeriodGL, computed from the today value captured when
                        // the dialog opened rather than the time of selection.
                        List<Integer> aList = new ArrayList<>();
                        Calendar fdCal = Calendar.getInstance();
                        for (int i = 0; i <= 12; i++) {
                            fdCal.setTime(today);
                            fdCal.add(Calendar.MONTH, (i * -1));
                            String act_date = Utils.APFormat.format(fdCal.getTime());
                            aList.add(Utils.String2Int(act_date));
                        }

                        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
                        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spToValue.setAdapter(aAdapter);
                        spFromValue.setAdapter(aAdapter);
                        break;
                    case "YEAR":
                        vwToday.setVisibility(View.GONE);
                        vwValue.setVisibility(View.VISIBLE);
                        // Year list as in YearGL. Both spinners share the new adapter and restart
                        // at the current year.
                        List<Integer> yList = new ArrayList<>();
                        Calendar YdCal = Calendar.getInstance();
                        for (int i = 0; i <= 12; i++) {
                            YdCal.setTime(today);
                            YdCal.add(Calendar.YEAR, (i * -1));
                            String act_date = Utils.YearFormat.format(YdCal.getTime());
                            yList.add(Utils.String2Int(act_date));
                        }

                        ArrayAdapter<Integer> yAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, yList);
                        yAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spToValue.setAdapter(yAdapter);
                        spFromValue.setAdapter(yAdapter);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSubmit.setOnClickListener(view -> {
            // All range strings start empty, so the extras for unselected durations go out as
            // empty strings rather than null.
            String ToDate = "", FromDate = "", ToAp = "", FromAp = "", ToYear = "", FromYear = "";
            // requireNonNull throws if the text field returns null; an empty field yields an empty
            // CODE.
            String Code = Objects.requireNonNull(txtCode.getText()).toString();
            String OrderBy = Utils.StripCode(spOrderBy.getSelectedItem().toString());
            // The duration is read again at submit time, so the extras always follow the spinner's
            // current choice.
            String selectedItem = Utils.StripCode(spDuration.getSelectedItem().toString());
            switch (selectedItem) {
                case "DATE":
                    int toMonth = inDate.getMonth() + 1;
                    int toDay = inDate.getDayOfMonth();
                    int toYear = inDate.getYear();
                    ToDate = toYear + "/" + (toMonth > 9 ? toMonth : ("0" + toMonth)) + "/" + (toDay > 9 ? toDay : ("0" + toDay));

                    int fMonth = outDate.getMonth() + 1;
                    int fDay = outDate.getDayOfMonth();
                    int fYear = outDate.getYear();
                    FromDate = fYear + "/" + (fMonth > 9 ? fMonth : ("0" + fMonth)) + "/" + (fDay > 9 ? fDay : ("0" + fDay));
                    break;
                case "AP":
                    FromAp = spFromValue.getSelectedItem().toString();
                    ToAp = spToValue.getSelectedItem().toString();
                    break;
                case "YEAR":
                    FromYear = spFromValue.getSelectedItem().toString();
                    ToYear = spToValue.getSelectedItem().toString();
                    break;
            }
            Intent go_next = new Intent(curActivity, MostSoldActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("ORDER_BY", OrderBy);
            go_next.putExtra("FROM_DATE", FromDate);
            go_next.putExtra("FROM_AP", FromAp);
            go_next.putExtra("FROM_YEAR", FromYear);

            go_next.putExtra("TO_DATE", ToDate);
            go_next.putExtra("TO_AP", ToAp);
            go_next.putExtra("TO_YEAR", ToYear);

            go_next.putExtra("CODE", Code);
            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Same duration-driven filter as MostSoldStock, on its own layout. The free-text field is sent
     * as ACCOUNT and the target is TopCreditorsActivity.
     */
    void TopCreditors() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_top_creditors_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spDuration = (Spinner) myDialog.findViewById(R.id.spDuration);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        DatePicker inDate = (DatePicker) myDialog.findViewById(R.id.edtToDate);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        DatePicker outDate = (DatePicker) myDialog.findViewById(R.id.edtFromDate);
        TextInputEditText txtAccount = (TextInputEditText) myDialog.findViewById(R.id.txtAccount);
        Spinner spOrderBy = (Spinner) myDialog.findViewById(R.id.spOrderBy);

        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        // Toggles the views and refills the value spinners exactly as in MostSoldStock; switching
        // between AP and YEAR discards the previous selections.
        spDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedItem = Utils.StripCode(spDuration.getSelectedItem().toString());
                switch (selectedItem) {
                    case "DATE":
                        vwToday.setVisibility(View.VISIBLE);
                        vwValue.setVisibility(View.GONE);
                        break;
                    case "AP":
                        vwToday.setVisibility(View.GONE);
                        vwValue.setVisibility(View.VISIBLE);
                        List<Integer> aList = new ArrayList<>();
                        Calendar fdCal = Calendar.getInstance();
                        for (int i = 0; i <= 12; i++) {
                            fdCal.setTime(today);
                            fdCal.add(Calendar.MONTH, (i * -1));
                            String act_date = Utils.APFormat.format(fdCal.getTime());
                            aList.add(Utils.String2Int(act_date));
                        }

                        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
                        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spToValue.setAdapter(aAdapter);
                        spFromValue.setAdapter(aAdapter);
                        break;
                    case "YEAR":
                        vwToday.setVisibility(View.GONE);
                        vwValue.setVisibility(View.VISIBLE);
                        List<Integer> yList = new ArrayList<>();
                        Calendar YdCal = Calendar.getInstance();
                        for (int i = 0; i <= 12; i++) {
                            YdCal.setTime(today);
                            YdCal.add(Calendar.YEAR, (i * -1));
                            String act_date = Utils.YearFormat.format(YdCal.getTime());
                            yList.add(Utils.String2Int(act_date));
                        }

                        ArrayAdapter<Integer> yAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, yList);
                        yAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spToValue.setAdapter(yAdapter);
                        spFromValue.setAdapter(yAdapter);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Collects only the range for the selected DATE, AP or YEAR duration. An unrecognised code
        // sends every range extra empty, while ACCOUNT and ORDER_BY are still set.
        btnSubmit.setOnClickListener(view -> {
            String ToDate = "", FromDate = "", ToAp = "", FromAp = "", ToYear = "", FromYear = "";
            // requireNonNull fails at once on a null text value; blank input gives an empty
            // ACCOUNT.
            String Account = Objects.requireNonNull(txtAccount.getText()).toString();
            String OrderBy = Utils.StripCode(spOrderBy.getSelectedItem().toString());
            String selectedItem = Utils.StripCode(spDuration.getSelectedItem().toString());
            switch (selectedItem) {
                case "DATE":
                    int toMonth = inDate.getMonth() + 1;
                    int toDay = inDate.getDayOfMonth();
                    int toYear = inDate.getYear();
                    ToDate = toYear + "/" + (toMonth > 9 ? toMonth : ("0" + toMonth)) + "/" + (toDay > 9 ? toDay : ("0" + toDay));

                    int fMonth = outDate.getMonth() + 1;
                    int fDay = outDate.getDayOfMonth();
                    int fYear = outDate.getYear();
                    FromDate = fYear + "/" + (fMonth > 9 ? fMonth : ("0" + fMonth)) + "/" + (fDay > 9 ? fDay : ("0" + fDay));
                    break;
                case "AP":
                    FromAp = spFromValue.getSelectedItem().toString();
                    ToAp = spToValue.getSelectedItem().toString();
                    break;
                case "YEAR":
                    FromYear = spFromValue.getSelectedItem().toString();
                    ToYear = spToValue.getSelectedItem().toString();
                    break;
            }
            Intent go_next = new Intent(curActivity, TopCreditorsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("ORDER_BY", OrderBy);
            go_next.putExtra("FROM_DATE", FromDate);
            go_next.putExtra("FROM_AP", FromAp);
            go_next.putExtra("FROM_YEAR", FromYear);

            go_next.putExtra("TO_DATE", ToDate);
            go_next.putExtra("TO_AP", ToAp);
            go_next.putExtra("TO_YEAR", ToYear);

            go_next.putExtra("ACCOUNT", Account);
            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Mirror of TopCreditors on dialog_top_debtors_filter, launching TopDebtorsActivity with the
     * same ORDER_BY, ACCOUNT and FROM_/TO_ extras.
     */
    void TopDebtors() {
        final Date today = new Date();
        BoldDialog myDialog = new BoldDialog(curActivity, Gravity.CENTER);
        myDialog.setContentView(R.layout.dialog_top_debtors_filter);

        ImageButton but_close = (ImageButton) myDialog.findViewById(R.id.btnClose);
        Button btnSubmit = (Button) myDialog.findViewById(R.id.btnSubmit);
        Spinner spDuration = (Spinner) myDialog.findViewById(R.id.spDuration);
        Spinner spToValue = (Spinner) myDialog.findViewById(R.id.spToValue);
        DatePicker inDate = (DatePicker) myDialog.findViewById(R.id.edtToDate);
        Spinner spFromValue = (Spinner) myDialog.findViewById(R.id.spFromValue);
        DatePicker outDate = (DatePicker) myDialog.findViewById(R.id.edtFromDate);
        TextInputEditText txtAccount = (TextInputEditText) myDialog.findViewById(R.id.txtAccount);
        Spinner spOrderBy = (Spinner) myDialog.findViewById(R.id.spOrderBy);

        View vwToday = (View) myDialog.findViewById(R.id.vwToday);
        View vwValue = (View) myDialog.findViewById(R.id.vwValue);

        but_close.setOnClickListener(view -> {
            myDialog.dismiss();
        });

        // Same selection handling: DATE shows vwToday, while AP and YEAR rebuild 13-entry month or
        // year lists for both spinners.
        spDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String selectedItem = Utils.StripCode(spDuration.getSelectedItem().toString());
                switch (selectedItem) {
                    case "DATE":
                        vwToday.setVisibility(View.VISIBLE);
                        vwValue.setVisibility(View.GONE);
                        break;
                    case "AP":
                        vwToday.setVisibility(View.GONE);
                        vwValue.setVisibility(View.VISIBLE);
                        List<Integer> aList = new ArrayList<>();
                        Calendar fdCal = Calendar.getInstance();
                        for (int i = 0; i <= 12; i++) {
                            fdCal.setTime(today);
                            fdCal.add(Calendar.MONTH, (i * -1));
                            String act_date = Utils.APFormat.format(fdCal.getTime());
                            aList.add(Utils.String2Int(act_date));
                        }

                        ArrayAdapter<Integer> aAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, aList);
                        aAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spToValue.setAdapter(aAdapter);
                        spFromValue.setAdapter(aAdapter);
                        break;
                    case "YEAR":
                        vwToday.setVisibility(View.GONE);
                        vwValue.setVisibility(View.VISIBLE);
                        List<Integer> yList = new ArrayList<>();
                        Calendar YdCal = Calendar.getInstance();
                        for (int i = 0; i <= 12; i++) {
                            YdCal.setTime(today);
                            YdCal.add(Calendar.YEAR, (i * -1));
                            String act_date = Utils.YearFormat.format(YdCal.getTime());
                            yList.add(Utils.String2Int(act_date));
                        }

                        ArrayAdapter<Integer> yAdapter = new ArrayAdapter<Integer>(curActivity, android.R.layout.simple_spinner_item, yList);
                        yAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spToValue.setAdapter(yAdapter);
                        spFromValue.setAdapter(yAdapter);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // edtToDate supplies TO_DATE and edtFromDate supplies FROM_DATE. For AP and YEAR, FROM
        // comes from spFromValue and TO from spToValue.
        btnSubmit.setOnClickListener(view -> {
            String ToDate = "", FromDate = "", ToAp = "", FromAp = "", ToYear = "", FromYear = "";
            String Account = Objects.requireNonNull(txtAccount.getText()).toString();
            String OrderBy = Utils.StripCode(spOrderBy.getSelectedItem().toString());
            String selectedItem = Utils.StripCode(spDuration.getSelectedItem().toString());
            switch (selectedItem) {
                case "DATE":
                    int toMonth = inDate.getMonth() + 1;
                    int toDay = inDate.getDayOfMonth();
                    int toYear = inDate.getYear();
                    ToDate = toYear + "/" + (toMonth > 9 ? toMonth : ("0" + toMonth)) + "/" + (toDay > 9 ? toDay : ("0" + toDay));

                    int fMonth = outDate.getMonth() + 1;
                    int fDay = outDate.getDayOfMonth();
                    int fYear = outDate.getYear();
                    FromDate = fYear + "/" + (fMonth > 9 ? fMonth : ("0" + fMonth)) + "/" + (fDay > 9 ? fDay : ("0" + fDay));
                    break;
                case "AP":
                    FromAp = spFromValue.getSelectedItem().toString();
                    ToAp = spToValue.getSelectedItem().toString();
                    break;
                case "YEAR":
                    FromYear = spFromValue.getSelectedItem().toString();
                    ToYear = spToValue.getSelectedItem().toString();
                    break;
            }
            Intent go_next = new Intent(curActivity, TopDebtorsActivity.class);
            go_next.putExtra("MODULE", MODULE);
            go_next.putExtra("APPID", APPID);
            go_next.putExtra("ORDER_BY", OrderBy);
            go_next.putExtra("FROM_DATE", FromDate);
            go_next.putExtra("FROM_AP", FromAp);
            go_next.putExtra("FROM_YEAR", FromYear);

            go_next.putExtra("TO_DATE", ToDate);
            go_next.putExtra("TO_AP", ToAp);
            go_next.putExtra("TO_YEAR", ToYear);

            go_next.putExtra("ACCOUNT", Account);
            launchActivity.launch(go_next);
            myDialog.dismiss();
        });
        myDialog.show();
    }

    /**
     * Launches DailyUpdatesActivity with just MODULE and APPID, through launchActivity so that its
     * Status result is handled like the others.
     */
    void DailyUpdates() {
        Intent go_next = new Intent(curActivity, DailyUpdatesActivity.class);
        go_next.putExtra("MODULE", MODULE);
        go_next.putExtra("APPID", APPID);

        launchActivity.launch(go_next);
    }

    /**
     * Order matters. curActivity must be set before DB_INI, which passes it to GLOBAL_SESSION.ini.
     * DB_INI must resolve APPID before the LOCAL_SESSION is built for it. The session must exist
     * before loadMain_Controls, whose SetupPage reads session.USERCODE. Any exception in this
     * chain is printed and shown as a Window Error toast, and the remaining steps are skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            Binding(SplashActivity.class);
            // Runs the window full-screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            curActivity = this;
            DB_INI();
            session = new LOCAL_SESSION(this, APPID);
            loadHeader_Controls();
            loadFooter_Controls();
            loadMain_Controls();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Window Error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back does not finish the activity directly; it opens the same close-or-logout dialog as the
     * power button.
     */
    @Override
    public void onBackPressed() {
        Out();
    }

    /**
     * Shows the wait status, calls GLOBAL_SESSION.LoadLocalParameters on an IO thread and handles
     * the returned SparseArray on the main thread. Key 0 of the array holds the return code and
     * key 1 the message.
     */
    private void SetupPage() {
        StatusView(true, "Please Wait...");
        Observable.fromCallable(() -> {
            SparseArray<String> results = new SparseArray<String>();
            try {
                // An exception here is turned into code E-0006 with the exception message, so it
                // reaches onNext as a normal result rather than onError.
                results = GLOBAL_SESSION.LoadLocalParameters(curActivity, APPID, MODULE, session.USERCODE, Utils.getMyVersion(curActivity));
            } catch (Exception ex) {
                ex.printStackTrace();
                results.put(0, "E-0006");
                results.put(1, ex.getMessage());
            }

            return results;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SparseArray<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adds the subscription to the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(SparseArray<String> results) {
                // Hides the wait status before any branch, including the error branches.
                StatusView(false, "");
                try {
                    String RetCode = Utils.Number_Map_String(results, 0);
                    String RetMsg = Utils.Number_Map_String(results, 1);
                    // Code 0 shows the image and title. 707 and 808 open BlockDialog with false,
                    // and 707.1 opens it with true. Any other non-empty code, E-0006 included, is
                    // a fatal error under that code, and an empty code becomes EMPTY_CODE.
                    if (!RetCode.isEmpty()) {
                        if (RetCode.equalsIgnoreCase("0")) {
                            RefreshWindow();
                        } else if (RetCode.equalsIgnoreCase("707") || RetCode.equalsIgnoreCase("808")) {
                            BlockDialog(RetMsg, APPID, MODULE, false);
                        } else if (RetCode.equalsIgnoreCase("707.1")) {
                            BlockDialog(RetMsg, APPID, MODULE, true);
                        } else {
                            FatalError(RetCode, RetMsg);
                        }
                    } else {
                        FatalError("EMPTY_CODE", RetMsg);
                    }
                } catch (Exception ex) {
                    FatalError("EXCEPTION", ex.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The callable's own catch turns exceptions from LoadLocalParameters into a
                // result, so this handles failures raised elsewhere in the chain.
                FatalError("EX", e.getMessage());
            }
        });
    }

}
