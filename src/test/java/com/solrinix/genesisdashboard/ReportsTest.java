/*
 * Runs each menu report end to end against the cloud service that AppFlow serves on a local port.
 * setUp signs in as ADMIN. Each test then opens a report's filter dialog from the menu, sets its
 * fields, submits, and waits for the report screen to get its data by polling with AppFlow.settle.
 * The same report is then fetched straight from the cloud with cloud() and compared row by row and
 * total by total. Expected numbers are parsed from the JSON text into BigDecimal and formatted
 * with dec and zar the way the screens show them. rows reads list contents by binding every
 * adapter position into a new view holder, so rows that are off screen count too.
 */
package com.solrinix.genesisdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.solrinix.genesisdashboard.view.DailyStatsActivity;
import com.solrinix.genesisdashboard.view.DailyUpdatesActivity;
import com.solrinix.genesisdashboard.view.GLStatsActivity;
import com.solrinix.genesisdashboard.view.MostSoldActivity;
import com.solrinix.genesisdashboard.view.PeriodStatsActivity;
import com.solrinix.genesisdashboard.view.TopCreditorsActivity;
import com.solrinix.genesisdashboard.view.TopDebtorsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The menu's reports, each run from the menu through its filter dialog against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Date parameters and pickers use slash-separated year, month and day.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /**
     * A period key of year and month with no separator, used by the fromap and toap parameters.
     */
    private static final DateTimeFormatter AP = DateTimeFormatter.ofPattern("yyyyMM");
    private AppFlow flow;
    /**
     * The menu from setUp; open() clicks its buttons.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        flow = new AppFlow();
        main = flow.toMenu("ADMIN", "admin123");
    }

    @After
    public void tearDown() { flow.stop(); }

    @Test
    public void glStatisticsListTheChosenCategorysAccountsOfThePeriods() throws Exception {
        Dialog d = open(R.id.btnPeriodGL);
        ((Spinner) d.findViewById(R.id.spFromValue)).setSelection(12);
        d.findViewById(R.id.btnSubmit).performClick();
        GLStatsActivity gl = flow.waitFor(GLStatsActivity.class);
        Spinner cat = gl.findViewById(R.id.spCAT);
        RecyclerView rv = gl.findViewById(R.id.lstDetails);
        // A non-null adapter means the first load has finished.
        assertTrue(AppFlow.settle(() -> rv.getAdapter() != null, 10000));

        // An empty keyword returns every category, and the spinner must list them in the same
        // order.
        JSONArray cats = cloud("GLCATEGORY", "keyword", "").getJSONArray("RESULT");
        assertEquals(cats.length(), cat.getCount());
        for (int i = 0; i < cats.length(); i++)
            assertEquals(cats.getJSONObject(i).getString("DESCRIPTION"), shown(cat, i));

        int expense = 2;
        assertEquals("Expenses", shown(cat, expense));
        // Kept so that a new adapter object can be told apart as the sign of a reload.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        // One choice, one load, as on a device: Robolectric's own spinner would also tell the listener at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        cat.setSelection(expense);
        // Cleared right away so later selections in the test behave the default way again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        assertTrue(AppFlow.settle(() -> rv.getAdapter() != before, 10000));
        String from = LocalDate.now().minusMonths(12).format(AP), to = LocalDate.now().format(AP);
        // The Expenses entry is requested as category EXPENSE.
        JSONArray want = cloud("GLGTXAN", "fromap", from, "toap", to, "category", "EXPENSE").getJSONArray("RESULT");
        List<String[]> got = rows(rv, R.id.txtDesc, R.id.txtCost);
        // The cloud's data has three expense accounts in this range.
        assertEquals(3, want.length());
        assertEquals(want.length(), got.size());
        for (int i = 0; i < want.length(); i++) {
            JSONObject w = want.getJSONObject(i);
            // The description cell carries account, name, debit and credit, while the cost cell
            // shows only the amount.
            assertTrue(got.get(i)[0], got.get(i)[0].startsWith(w.getString("GLACCNO") + " - " + w.getString("NAME")));
            assertTrue(got.get(i)[0], got.get(i)[0].contains("Debit = " + zar(w, "DEBIT")));
            assertTrue(got.get(i)[0], got.get(i)[0].contains("Credit = " + zar(w, "CREDIT")));
            assertEquals(zar(w, "AMOUNT"), got.get(i)[1]);
        }
        assertEquals(View.VISIBLE, rv.getVisibility());

        RecyclerView.Adapter<?> listed = rv.getAdapter();
        // A pull must reload the list: a new adapter with the same rows.
        pull(gl.findViewById(R.id.swiperefresh));
        assertTrue("pulling refreshes the list", AppFlow.settle(() -> rv.getAdapter() != listed, 10000));
        assertEquals(want.length(), rv.getAdapter().getItemCount());
        assertEquals(got.get(0)[0], rows(rv, R.id.txtDesc, R.id.txtCost).get(0)[0]);
    }

    @Test
    public void glStatisticsOfDaysWithoutEntriesShowNoRecord() throws Exception {
        Dialog d = open(R.id.btnDailyGL);
        // A single day 100 days back, on which the cloud's data has no entries.
        LocalDate day = LocalDate.now().minusDays(100);
        dates(d, day, day);
        d.findViewById(R.id.btnSubmit).performClick();
        GLStatsActivity gl = flow.waitFor(GLStatsActivity.class);
        View empty = gl.findViewById(R.id.EmptyForm);
        assertTrue(AppFlow.settle(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertEquals("No Record Found!!", ((TextView) gl.findViewById(R.id.txtEmpty)).getText().toString());
        // With no records the list itself is hidden, not only empty.
        assertEquals(View.GONE, gl.findViewById(R.id.lstDetails).getVisibility());
    }

    @Test
    public void periodStatisticsShowTheSummaryAndPies() throws Exception {
        Dialog d = open(R.id.btnPeriodStats);
        ((Spinner) d.findViewById(R.id.spFromValue)).setSelection(12);
        d.findViewById(R.id.btnSubmit).performClick();
        PeriodStatsActivity ps = flow.waitFor(PeriodStatsActivity.class);
        PieChart cash = ps.findViewById(R.id.pieCash);
        // Chart data on the cash pie means the summary has loaded.
        assertTrue(AppFlow.settle(() -> cash.getData() != null, 10000));
        JSONObject s = cloud("POSDAILYSUMMARY", "fromap", LocalDate.now().minusMonths(12).format(AP),
                "toap", LocalDate.now().format(AP)).getJSONArray("RESULT").getJSONObject(0);
        // Account profit is sale profit less return profit, and cash profit likewise.
        BigDecimal acc = num(s, "ACCSALEPRFT").subtract(num(s, "ACCRETNPRFT"));
        BigDecimal csh = num(s, "CASHSALEPRFT").subtract(num(s, "CASHRETNPRFT"));
        assertEquals(s.getString("SLIPCNT"), text(ps, R.id.lblSLIPCNT));
        assertEquals(zar(s, "DISCOUNT"), text(ps, R.id.lblDISCOUNT));
        assertEquals(zar(s, "SALESTAXABLE"), text(ps, R.id.lblSALESTAXABLE));
        assertEquals(zar(s, "SALESEXEMPT"), text(ps, R.id.lblSALESEXEMPT));
        assertEquals(zar(s, "ACCSALEINCL"), text(ps, R.id.lblACCSALEINCL));
        assertEquals(zar(s, "ACCRETNINCL"), text(ps, R.id.lblACCRETNINCL));
        assertEquals(zar(s, "CASHSALEINCL"), text(ps, R.id.lblCASHSALEINCL));
        assertEquals(zar(s, "CASHRETNINCL"), text(ps, R.id.lblCASHRETNINCL));
        assertEquals(zar(s, "ACCPAYMENTS"), text(ps, R.id.lblACCPAYMENTS));
        assertEquals(zar(s, "CRDPAYMENTS"), text(ps, R.id.lblCRDPAYMENTS));
        assertEquals(zar(acc), text(ps, R.id.lblACCPRFT));
        assertEquals(zar(csh), text(ps, R.id.lblCASHPRFT));
        // Overall profit is account plus cash profit less CRDPAYMENTS; 100 plus 50 less 30 gives
        // ZAR 120.00.
        assertEquals(zar(acc.add(csh).subtract(num(s, "CRDPAYMENTS"))), text(ps, R.id.lblProfitOverall));
        // Each pie holds two slices in this order, compared by label and two-decimal value.
        assertPie(ps.findViewById(R.id.pieProfits), "Account", acc, "Cash", csh);
        assertPie(ps.findViewById(R.id.pieAccounts), "Sale", num(s, "ACCSALEINCL"), "Returns", num(s, "ACCRETNINCL"));
        assertPie(cash, "Sale", num(s, "CASHSALEINCL"), "Returns", num(s, "CASHRETNINCL"));
    }

    @Test
    public void yearStatisticsShowTheYearsSummary() throws Exception {
        Dialog d = open(R.id.btnYearStats);
        ((Spinner) d.findViewById(R.id.spFromValue)).setSelection(1);
        d.findViewById(R.id.btnSubmit).performClick();
        PeriodStatsActivity ps = flow.waitFor(PeriodStatsActivity.class);
        PieChart cash = ps.findViewById(R.id.pieCash);
        assertTrue(AppFlow.settle(() -> cash.getData() != null, 10000));
        int year = LocalDate.now().getYear();
        JSONObject s = cloud("POSDAILYSUMMARY", "fromyear", String.valueOf(year - 1), "toyear", String.valueOf(year))
                .getJSONArray("RESULT").getJSONObject(0);
        assertEquals(s.getString("SLIPCNT"), text(ps, R.id.lblSLIPCNT));
        assertEquals(zar(s, "DISCOUNT"), text(ps, R.id.lblDISCOUNT));
        assertEquals(zar(s, "CASHSALEINCL"), text(ps, R.id.lblCASHSALEINCL));
        assertEquals(zar(s, "ACCSALEINCL"), text(ps, R.id.lblACCSALEINCL));
    }

    @Test
    public void dailyStatisticsListTheSalesLinesWithTheirTotals() throws Exception {
        Dialog d = open(R.id.btnDailyStats);
        // Seven days including today.
        LocalDate from = LocalDate.now().minusDays(6), to = LocalDate.now();
        dates(d, from, to);
        d.findViewById(R.id.btnSubmit).performClick();
        DailyStatsActivity ds = flow.waitFor(DailyStatsActivity.class);
        RecyclerView rv = ds.findViewById(R.id.lstDetails);
        assertTrue(AppFlow.settle(() -> rv.getAdapter() != null, 10000));
        JSONArray want = cloud("DAILYSTATS", "fromdate", from.format(DAY), "todate", to.format(DAY), "txtp_group", "ALL")
                .getJSONArray("RESULT");
        List<String[]> got = rows(rv, R.id.txtStockCode, R.id.txtDate, R.id.txtQUANTITY, R.id.txtLINETOTALEXCL, R.id.txtPROFIT);
        // More than five lines, so the list holds enough rows to show that all of them are bound.
        assertTrue(want.length() > 5);
        assertEquals(want.length(), got.size());
        // Running totals of the rows; LINKQTY and TOTALCOSTEXCL appear only in the totals, not in
        // the rows.
        BigDecimal qty = BigDecimal.ZERO, link = BigDecimal.ZERO, cost = BigDecimal.ZERO, profit = BigDecimal.ZERO, excl = BigDecimal.ZERO;
        for (int i = 0; i < want.length(); i++) {
            JSONObject w = want.getJSONObject(i);
            assertEquals(w.getString("STOCKCODE"), got.get(i)[0]);
            assertEquals(w.getString("TRANDATE"), got.get(i)[1]);
            assertEquals(dec(num(w, "QUANTITY")), got.get(i)[2]);
            assertEquals(dec(num(w, "LINETOTALEXCL")), got.get(i)[3]);
            assertEquals(dec(num(w, "PROFIT")), got.get(i)[4]);
            qty = qty.add(num(w, "QUANTITY"));
            link = link.add(num(w, "LINKQTY"));
            cost = cost.add(num(w, "TOTALCOSTEXCL"));
            profit = profit.add(num(w, "PROFIT"));
            excl = excl.add(num(w, "LINETOTALEXCL"));
        }
        // The lines label shows the row count.
        assertEquals(String.valueOf(want.length()), text(ds, R.id.lblLines));
        assertEquals(dec(qty), text(ds, R.id.lblQuantity));
        assertEquals(dec(link), text(ds, R.id.lblLinkQty));
        assertEquals(zar(cost), text(ds, R.id.lblTOTALCOSTEXCL));
        assertEquals(zar(profit), text(ds, R.id.lblPROFIT));
        assertEquals(zar(excl), text(ds, R.id.lblLINETOTALEXCL));
    }

    @Test
    public void mostSoldStockListsTheTopItemsOfTheYearsByTheChosenColumn() throws Exception {
        Dialog d = open(R.id.btnMostSold);
        // The YEAR duration replaces the date pickers with a value spinner.
        duration(d, "YEAR");
        ((Spinner) d.findViewById(R.id.spFromValue)).setSelection(1);
        choose(d, R.id.spOrderBy, "PROFIT");
        // Dialogs shown so far are counted, so that only those opened after the submit are
        // examined.
        int shown = ShadowDialog.getShownDialogs().size();
        d.findViewById(R.id.btnSubmit).performClick();
        MostSoldActivity ms = flow.waitFor(MostSoldActivity.class);
        RecyclerView rv = ms.findViewById(R.id.lstDetails);
        assertTrue(AppFlow.settle(() -> rv.getAdapter() != null, 10000));
        // The screen's set-up and then its list each show the wait dialog while they load.
        assertEquals(2, ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()).stream()
                .filter(x -> x.findViewById(R.id.StatusMessage) != null).distinct().count());
        int year = LocalDate.now().getYear();
        // The expected request asks for every stock code, with at most 20 records.
        JSONArray want = cloud("MOSTSOLDSTOCK", "fromyear", String.valueOf(year - 1), "toyear", String.valueOf(year),
                "order_by", "PROFIT", "stockcode", "", "max_records", "20").getJSONArray("RESULT");
        List<String[]> got = rows(rv, R.id.txtDesc, R.id.txtCost);
        // The cloud's data has seven sold items for these years.
        assertEquals(7, want.length());
        assertEquals(want.length(), got.size());
        for (int i = 0; i < want.length(); i++) {
            JSONObject w = want.getJSONObject(i);
            assertEquals(w.getString("STOCKCODE") + " - " + w.getString("DESCRIPTION1"), got.get(i)[0]);
            assertEquals(dec(num(w, "PROFIT")), got.get(i)[1]);
        }
    }

    @Test
    public void topCreditorsListTheAccountsOfTheDatesByTheChosenColumn() throws Exception {
        Dialog d = open(R.id.btnTopCreditors);
        LocalDate from = LocalDate.now().minusDays(30), to = LocalDate.now();
        dates(d, from, to);
        // Ordering by GRVTALLYINCL also makes that column the amount shown in ZAR.
        choose(d, R.id.spOrderBy, "GRVTALLYINCL");
        d.findViewById(R.id.btnSubmit).performClick();
        TopCreditorsActivity tc = flow.waitFor(TopCreditorsActivity.class);
        RecyclerView rv = tc.findViewById(R.id.lstDetails);
        assertTrue(AppFlow.settle(() -> rv.getAdapter() != null, 10000));
        JSONArray want = cloud("TOPCREDITORS", "fromdate", from.format(DAY), "todate", to.format(DAY),
                "order_by", "GRVTALLYINCL", "account", "", "max_records", "20").getJSONArray("RESULT");
        List<String[]> got = rows(rv, R.id.txtDesc, R.id.txtCost);
        assertEquals(4, want.length());
        assertEquals(want.length(), got.size());
        for (int i = 0; i < want.length(); i++) {
            JSONObject w = want.getJSONObject(i);
            assertEquals(w.getString("ACCOUNT") + " - " + w.getString("NAME"), got.get(i)[0]);
            assertEquals(zar(w, "GRVTALLYINCL"), got.get(i)[1]);
        }
    }

    @Test
    public void topDebtorsListTheChosenAccountsOfThePeriodsByTheChosenColumn() throws Exception {
        Dialog d = open(R.id.btnTopDebtors);
        // The AP duration offers periods, and entry 12 goes twelve months back, as in the GL test.
        duration(d, "AP");
        ((Spinner) d.findViewById(R.id.spFromValue)).setSelection(12);
        ((TextView) d.findViewById(R.id.txtAccount)).setText("D00");
        choose(d, R.id.spOrderBy, "PROFIT");
        d.findViewById(R.id.btnSubmit).performClick();
        TopDebtorsActivity td = flow.waitFor(TopDebtorsActivity.class);
        RecyclerView rv = td.findViewById(R.id.lstDetails);
        assertTrue(AppFlow.settle(() -> rv.getAdapter() != null, 10000));
        JSONArray want = cloud("TOPDEBTORS", "fromap", LocalDate.now().minusMonths(12).format(AP),
                "toap", LocalDate.now().format(AP), "order_by", "PROFIT", "account", "D00", "max_records", "20")
                .getJSONArray("RESULT");
        List<String[]> got = rows(rv, R.id.txtDesc, R.id.txtCost);
        assertEquals(4, want.length());
        assertEquals(want.length(), got.size());
        for (int i = 0; i < want.length(); i++) {
            JSONObject w = want.getJSONObject(i);
            assertEquals(w.getString("ACCOUNT") + " - " + w.getString("NAME"), got.get(i)[0]);
            assertEquals(zar(w, "PROFIT"), got.get(i)[1]);
        }
    }

    @Test
    public void dailyUpdatesShowTodaysMonthAndLastYearsFiguresAndTheSolvency() throws Exception {
        main.findViewById(R.id.btnDailyUpdates).performClick();
        DailyUpdatesActivity du = flow.waitFor(DailyUpdatesActivity.class);
        PieChart creditors = du.findViewById(R.id.pieCreditors);
        assertTrue(AppFlow.settle(() -> creditors.getData() != null, 10000));
        // Daily updates are fetched for today's date.
        JSONObject res = cloud("GENESISDAILYUPDATES", "date", LocalDate.now().format(DAY));
        JSONArray sales = res.getJSONArray("SALES");
        // The cloud's data has 32 sales lines, each with its own row of views.
        assertEquals(32, sales.length());
        for (int i = 0; i < sales.length(); i++) {
            JSONObject w = sales.getJSONObject(i);
            String line = "line" + w.getInt("LINE") + "_";
            BigDecimal mtd = num(w, "MTD"), ly = num(w, "LYMTD"), diff = mtd.subtract(ly);
            assertEquals(line, dec(num(w, "TODAY")), text(du, id(du, line + "Today")));
            assertEquals(line, dec(mtd), text(du, id(du, line + "MTD")));
            assertEquals(line, dec(ly), text(du, id(du, line + "LYMTD")));
            assertEquals(line, dec(diff), text(du, id(du, line + "Diff")));
            // The percentage is diff times 100 over last year, rounded to two places half up: MTD
            // 150 against LYMTD 120 gives 30 × 100 / 120 = 25.00%. It is 0.00% when last year is
            // zero or negative.
            BigDecimal perc = ly.signum() > 0 ? diff.multiply(BigDecimal.valueOf(100)).divide(ly, 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
            assertEquals(line, dec(perc) + "%", text(du, id(du, line + "Perc")));
        }
        JSONArray solvency = res.getJSONArray("SOLVENCY");
        List<String> debtorGroups = new ArrayList<>(), creditorGroups = new ArrayList<>();
        for (int i = 0; i < solvency.length(); i++) {
            JSONObject w = solvency.getJSONObject(i);
            int line = w.getInt("LINE");
            String slice = w.getString("DESCRIPTION") + "=" + dec(num(w, "AMOUNT"));
            if (line == 8) debtorGroups.add(slice);
            else if (line == 10) creditorGroups.add(slice);
            else assertCents("solvency " + line, num(w, "AMOUNT"), text(du, id(du, "lblSOLVENCY_" + line)));
        }
        // The cloud's data has three debtor groups and two creditor groups.
        assertEquals(3, debtorGroups.size());
        assertEquals(debtorGroups, slices(du.findViewById(R.id.pieDebtors)));
        assertEquals(2, creditorGroups.size());
        assertEquals(creditorGroups, slices(creditors));
    }

    // ------------------------------------------------------------------ helpers

    /** Clicks a menu button and returns the filter dialog it shows. */
    private Dialog open(int button) {
        main.findViewById(button).performClick();
        // The condition never holds, so settle just runs for 100 ms, giving the dialog time to
        // appear.
        AppFlow.settle(() -> false, 100);
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, or the button opened no filter.
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Sets the dialog's two date pickers (under Robolectric they start at 1970, not at today). */
    private static void dates(Dialog d, LocalDate from, LocalDate to) {
        ((DatePicker) d.findViewById(R.id.edtFromDate)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((DatePicker) d.findViewById(R.id.edtToDate)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
    }

    /** A finger pulling the list down from its top. */
    private static void pull(ViewGroup swipe) throws Exception {
        // A touch down at y 10 and a drag to y 600 goes far past the distance that starts a
        // refresh.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 600, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 600, 0));
        // Robolectric runs the spinner's view animation by the clock; a drawn frame would then tell the view
        // that it ended, which tells the listener.
        View circle = swipe.getChildAt(0) instanceof RecyclerView ? swipe.getChildAt(1) : swipe.getChildAt(0);
        // Idles in 100 ms steps, at most ten of them, until the view drops its animation.
        for (int i = 0; i < 10 && circle.getAnimation() != null; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // View.onAnimationEnd is protected, so it is reached through reflection.
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        ended.invoke(circle);
    }

    /** Chooses the duration entry of a most sold / top creditors / top debtors filter. */
    private static void duration(Dialog d, String code) {
        // After the duration is chosen, the from-value spinner fills in the background, so this
        // waits up to 2 s for entries.
        choose(d, R.id.spDuration, code);
        AppFlow.settle(() -> ((Spinner) d.findViewById(R.id.spFromValue)).getCount() > 0, 2000);
        assertEquals(View.VISIBLE, d.findViewById(R.id.vwValue).getVisibility());
        // A chosen duration shows the value panel and hides the today panel.
        assertEquals(View.GONE, d.findViewById(R.id.vwToday).getVisibility());
    }

    /** Selects the spinner entry whose code (the text before " - ") is code. */
    private static void choose(Dialog d, int id, String code) {
        Spinner sp = d.findViewById(id);
        // Matching on "code - " keeps "PROFIT" from matching an entry such as "PROFITX - ...".
        for (int i = 0; i < sp.getCount(); i++)
            if (sp.getItemAtPosition(i).toString().startsWith(code + " - ")) { sp.setSelection(i); return; }
        // Fails the test when no entry has the code.
        throw new AssertionError("no entry " + code);
    }

    private static String shown(Spinner sp, int position) {
        // Builds the row view the spinner would show and reads its title, so the check is on what
        // is displayed rather than on the item object.
        View v = sp.getAdapter().getView(position, null, sp);
        return ((TextView) v.findViewById(R.id.txtTitle)).getText().toString();
    }

    /** The rows the list shows: each row bound by its adapter, the texts of the given views. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String[]> rows(RecyclerView rv, int... ids) {
        // Raw types let one method read any adapter.
        RecyclerView.Adapter a = rv.getAdapter();
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Each position gets a new holder of its view type, so rows that are not laid out are
            // read too.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            String[] row = new String[ids.length];
            // Texts are trimmed before comparing, so padding around a cell is ignored.
            for (int j = 0; j < ids.length; j++) row[j] = ((TextView) h.itemView.findViewById(ids[j])).getText().toString().trim();
            out.add(row);
        }
        return out;
    }

    private static List<String> slices(PieChart pie) {
        List<String> out = new ArrayList<>();
        // Float.toString gives the shortest decimal for the float, so 1234.5f becomes 1,234.50
        // after dec rather than a long binary expansion.
        for (PieEntry e : pie.getData().getDataSet().getEntries()) out.add(e.getLabel() + "=" + dec(new BigDecimal(Float.toString(e.getValue()))));
        return out;
    }

    private static void assertPie(PieChart pie, String label1, BigDecimal value1, String label2, BigDecimal value2) {
        List<String> want = new ArrayList<>();
        want.add(label1 + "=" + dec(value1));
        want.add(label2 + "=" + dec(value2));
        assertEquals(want, slices(pie));
    }

    /** The app keeps amounts as float, so a six-figure amount may show one cent off. */
    private static void assertCents(String what, BigDecimal want, String shown) {
        // Grouping commas are stripped before parsing, and up to 0.01 is allowed: want 123456.78
        // against "123,456.77" passes.
        BigDecimal got = new BigDecimal(shown.replace(",", ""));
        assertTrue(what + ": " + want + " shown as " + shown, want.subtract(got).abs().compareTo(new BigDecimal("0.01")) <= 0);
    }

    /**
     * getIdentifier returns 0 when no id has that name.
     */
    private static int id(Activity a, String name) { return a.getResources().getIdentifier(name, "id", a.getPackageName()); }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Goes through toString, so numbers sent as ints, doubles or strings all parse.
     */
    private static BigDecimal num(JSONObject o, String key) throws Exception { return new BigDecimal(o.get(key).toString()); }

    /**
     * US locale, grouping commas and two decimals: 1234.5 gives "1,234.50".
     */
    private static String dec(BigDecimal v) { return String.format(Locale.US, "%,.2f", v); }

    private static String zar(BigDecimal v) { return "ZAR " + dec(v); }

    private static String zar(JSONObject o, String key) throws Exception { return zar(num(o, key)); }

    /** The stand-in's own answer to a report request, fetched directly over HTTP. */
    private JSONObject cloud(String action, String... params) throws Exception {
        // Every request is for client DEMO, company 01 and branch 001 of GENDASHBOARD, the profile
        // the menu is signed in with.
        StringBuilder url = new StringBuilder("http://127.0.0.1:" + flow.cloud.port() + "/GET/GENDASHBOARD/DEMO/01/001?action=" + action);
        // params come as name and value pairs, each value URL-encoded, so the slashes in dates
        // become %2F.
        for (int i = 0; i < params.length; i += 2)
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            JSONObject o = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // CODE "0" marks success; on failure the whole response is shown as the message.
            assertEquals(o.toString(), "0", o.getString("CODE"));
            return o;
        }
    }
}
