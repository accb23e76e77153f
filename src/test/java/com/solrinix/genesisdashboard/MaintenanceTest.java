/*
 * Drives the app's maintenance screens end to end under Robolectric against the cloud service that
 * AppFlow runs on a local port. Each test gets a fresh AppFlow and usually signs in to the menu
 * through it. It then clicks through the settings, setup, connections or profile screens and
 * checks two things: what the screens show, and what lands in the local settings store and in
 * GLOBAL_SESSION. The store helpers open and close their own LiteDB or db_core on every call.
 * dialogTexts gathers the texts of the dialogs now showing, which the asserts use to spot
 * confirmation and error messages.
 */
package com.solrinix.genesisdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.AdminSettingActivity;
import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.ConnectionsActivity;
import com.solrinix.genesis_core.ProfilesActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SettingsActivity;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.LiteDB;
import com.solrinix.genesis_core.control.db_columns;
import com.solrinix.genesis_core.control.db_core;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.SysParameter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The maintenance screens of the sign-in screen's and the menu's footer, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * Stored on the second profile and sent as the APPID extra of the till-mode settings;
     * profile() also looks profiles up under it.
     */
    private static final String APPID = "genDashboard";
    /**
     * Built afresh for every test and stopped in tearDown, so no screen or server outlives its
     * test.
     */
    private AppFlow flow;

    @Before
    public void setUp() throws Exception { flow = new AppFlow(); }

    @After
    public void tearDown() { flow.stop(); }

    @Test
    public void networkSettingIsStoredAndTakenBySession() throws Exception {
        // toMenu signs in with these credentials and returns the menu screen that is then on top.
        SettingsActivity settings = openSettings(flow.toMenu("ADMIN", "admin123"));
        Spinner protocol = settings.findViewById(R.id.spProtocol);
        // A fresh install starts on plain http.
        assertEquals("http://", protocol.getSelectedItem());

        protocol.setSelection(1);
        settings.findViewById(R.id.btnOk_Network).performClick();

        // The list is passed as the failure message, so a failing run shows which dialogs were up
        // instead.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Settings are saved!!"));
        // Setting code 5 holds the protocol.
        assertEquals("https://", setting(5));
        assertEquals("https://", GLOBAL_SESSION.HTTP_PROTOCOL);
        assertEquals("https://127.0.0.1:" + flow.cloud.port() + "/", GLOBAL_SESSION.connection.ServerURL);
        // Powering off leads back to MainActivity, and the session must still hold the chosen
        // protocol after that.
        settings.findViewById(R.id.btnPower).performClick();
        flow.waitFor(MainActivity.class);
        assertEquals("https://", GLOBAL_SESSION.HTTP_PROTOCOL);
    }

    @Test
    public void paginationIsStoredAndReceiptAndPrinterPanelsStayHiddenForTheDashboard() throws Exception {
        SettingsActivity settings = openSettings(flow.toMenu("ADMIN", "admin123"));
        // The dashboard opens the settings as module COF: it prints nothing, so only the pagination switch shows.
        assertEquals(View.GONE, settings.findViewById(R.id.vwReceiptPNL).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.vwPrinterPNL).getVisibility());
        Switch pagination = settings.findViewById(R.id.swtPagination);
        assertEquals(View.VISIBLE, pagination.getVisibility());
        assertFalse(pagination.isChecked());

        // Each click toggles the switch and stores at once, with no OK button; setting 29 holds Y
        // or N.
        pagination.performClick();
        assertEquals("Y", setting(29));
        assertTrue(GLOBAL_SESSION.ALLOW_PAGINATION);
        pagination.performClick();
        assertEquals("N", setting(29));
        assertFalse(GLOBAL_SESSION.ALLOW_PAGINATION);
    }

    @Test
    public void cloudHostIsSetThroughThePinBeforeRegistering() throws Exception {
        // Binding port 0 picks a free loopback port, and closing it leaves a port number that
        // refuses connections, so registration cannot reach a server until the host is changed.
        int closed;
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { closed = gone.getLocalPort(); }
        LiteDB db = new LiteDB(RuntimeEnvironment.getApplication());
        // Setting 7 is the cloud host; it is written before start() so the app reads it on launch.
        db.updateSetting(7, "127.0.0.1:" + closed);
        db.close();
        // With no registered profile, starting lands on SetupActivity.
        flow.start();
        SetupActivity setup = flow.waitFor(SetupActivity.class);

        Dialog pin = askForPin(setup);
        TextInputEditText input = pin.findViewById(R.id.txtInput);
        // 86400000 ms is one day, so this is yesterday's date as ddMMyy, which the PIN check must
        // reject.
        input.setText(new SimpleDateFormat("ddMMyy", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)));
        pin.findViewById(R.id.button).performClick();
        assertEquals("Invalid PIN!", String.valueOf(input.getError()));
        assertTrue(pin.isShowing());
        // A wrong PIN keeps the dialog open and does not leave the setup screen.
        assertSame(setup, flow.top());

        // Today's date in the same ddMMyy form is the accepted PIN.
        input.setText(new SimpleDateFormat("ddMMyy", Locale.US).format(new Date()));
        pin.findViewById(R.id.button).performClick();
        AdminSettingActivity admin = flow.waitFor(AdminSettingActivity.class);
        // The admin screen starts from the stored host, the closed port written above.
        assertEquals("127.0.0.1:" + closed, ((TextView) admin.findViewById(R.id.edtCloudHost)).getText().toString());
        AppFlow.type(admin, R.id.edtCloudHost, "127.0.0.1:" + flow.cloud.port());
        admin.findViewById(R.id.btnOk).performClick();

        // OK on the admin screen brings back a new SetupActivity, so the variable is reassigned.
        setup = flow.waitFor(SetupActivity.class);
        assertEquals("127.0.0.1:" + flow.cloud.port(), setting(7));
        assertEquals("127.0.0.1:" + flow.cloud.port(), GLOBAL_SESSION.CLOUDHOST);
        AppFlow.type(setup, R.id.edtClient, "DEMO");
        AppFlow.type(setup, R.id.edtCO, "01");
        AppFlow.type(setup, R.id.edtBranch, "001");
        // Registering DEMO/01/001 now reaches the cloud and leads to sign-in, with the company
        // name taken from the cloud's answer.
        setup.findViewById(R.id.btnOk).performClick();
        flow.waitFor(AuthActivity.class);
        assertEquals("Demo Hardware (Pty) Ltd", GLOBAL_SESSION.CurrentProfile.CompanyName);
    }

    @Test
    public void toggledConnectionSwapsTheDatabasesAndReloadsTheBranch() throws Exception {
        MainActivity main = flow.toMenu("ADMIN", "admin123");
        // Before the toggle the branch database is primary and the company database secondary.
        AppProfile before = profile("01", "001");
        assertEquals("demo01_001", before.Primary_DB_NAME);
        assertEquals("demo01", before.Secondary_DB_NAME);
        // Emptying the branch table lets the last assert prove that the toggle reloads the branch.
        GLOBAL_SESSION.myDB.clearSysBranch();

        main.findViewById(R.id.btnDB).performClick();
        // The toggle swaps the primary and secondary host and name, then returns to the menu.
        flow.waitFor(ConnectionsActivity.class).findViewById(R.id.btnConnection).performClick();
        flow.waitFor(MainActivity.class);

        AppProfile after = profile("01", "001");
        assertEquals("cloud-db", after.Primary_DB_HOST);
        assertEquals("demo01", after.Primary_DB_NAME);
        assertEquals("branch-db", after.Secondary_DB_HOST);
        assertEquals("demo01_001", after.Secondary_DB_NAME);
        // The session's current profile follows the swap, not only the stored row.
        assertEquals("demo01", GLOBAL_SESSION.CurrentProfile.Primary_DB_NAME);
        assertEquals("Head Office", branchName("01", "001"));
    }

    @Test
    public void unreachableServerKeepsTheConnectionsScreenWithItsRetry() throws Exception {
        MainActivity main = flow.toMenu("ADMIN", "admin123");
        main.findViewById(R.id.btnDB).performClick();
        ConnectionsActivity connections = flow.waitFor(ConnectionsActivity.class);
        // The cloud is stopped only after the screen opens, so only the toggle's request fails.
        flow.cloud.stop();

        connections.findViewById(R.id.btnConnection).performClick();
        // settle polls the condition for up to 10000 ms.
        assertTrue(AppFlow.settle(() -> dialogTexts().toString().contains("Try Again!!"), 10000));
        assertSame(connections, flow.top());
    }

    @Test
    public void resetParametersReloadsTheLocalTablesAndClearCacheEmptiesTheCache() throws Exception {
        MainActivity main = flow.toMenu("ADMIN", "admin123");
        // A parameter numbered 99 that the cloud does not send; after the reset, CO holds exactly
        // three entries, so a reset replaces the local table rather than merging into it.
        SysParameter stale = new SysParameter();
        stale.CO = "01";
        stale.Branch = "001";
        stale.MODCODE = "CO";
        stale.paramNO = 99;
        stale.paramValue = "stale";
        GLOBAL_SESSION.myDB.updateSysParameter(stale);
        File cached = new File(main.getCacheDir(), "logo.png");
        // An empty file in the cache directory that Clear Cache must delete.
        assertTrue(cached.createNewFile());

        main.findViewById(R.id.btnDB).performClick();
        ConnectionsActivity connections = flow.waitFor(ConnectionsActivity.class);
        connections.findViewById(R.id.btnResetParam).performClick();
        // The reset reports its finish in a dialog naming company and branch.
        assertTrue(AppFlow.settle(() -> dialogTexts().contains("Parameters of 01/001"), 10000));

        SparseArray<String> co = GLOBAL_SESSION.myDB.getSysParameters("CO", "01", "001");
        // Only parameters 1, 2 and 7 come back for CO, and the stale 99 is gone.
        assertEquals(3, co.size());
        assertEquals("Demo Hardware (Pty) Ltd", co.get(1));
        assertEquals("15", co.get(2));
        assertEquals("N", co.get(7));
        assertEquals("Head Office", GLOBAL_SESSION.myDB.getSysParameters("BR", "01", "001").get(1));

        connections.findViewById(R.id.btnClearCache).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void chosenProfileBecomesCurrentAndIsSignedInAfresh() throws Exception {
        MainActivity main = flow.toMenu("ADMIN", "admin123");
        // A second registration, stored as SetupActivity stores the stand-in's answer for DEMO/02/001.
        AppProfile foods = new AppProfile();
        foods.AppID = APPID;
        foods.ClientID = "DEMO";
        foods.CO = "02";
        foods.BRANCH = "001";
        foods.CompanyName = "Demo Foods CC";
        foods.ServerType = "LOCAL";
        foods.LocalServer = "127.0.0.1:" + flow.cloud.port();
        foods.Primary_DB_HOST = "branch-db";
        foods.Primary_DB_PORT = "5432";
        foods.Primary_DB_NAME = "demo02_001";
        foods.Primary_DB_USER = "dash";
        foods.Primary_DB_PWD = "dash-pw";
        foods.Secondary_DB_HOST = "cloud-db";
        foods.Secondary_DB_PORT = "5432";
        foods.Secondary_DB_NAME = "demo02";
        foods.Secondary_DB_USER = "dash";
        foods.Secondary_DB_PWD = "dash-pw";
        foods.DTOUSER = "SYS";
        // updateAppProfile returns true when the row is stored.
        assertTrue(GLOBAL_SESSION.myDB.updateAppProfile(foods));

        main.findViewById(R.id.btnDB).performClick();
        flow.waitFor(ConnectionsActivity.class).findViewById(R.id.btnProfiles).performClick();
        ProfilesActivity profiles = flow.waitFor(ProfilesActivity.class);
        Spinner list = profiles.findViewById(R.id.spProfiles);
        // The list holds both profiles, with company 01 selected first.
        assertEquals(2, list.getCount());
        assertEquals("01", ((AppProfile) list.getSelectedItem()).CO);
        list.setSelection(1);
        profiles.findViewById(R.id.btnSelectProfile).performClick();

        // Choosing a profile restarts at sign-in with that profile preselected.
        AuthActivity auth = flow.waitFor(AuthActivity.class);
        assertEquals("02", ((AppProfile) ((Spinner) auth.findViewById(R.id.spProfiles)).getSelectedItem()).CO);
        // Settings 1 to 3 are rewritten to the chosen client, company and branch, and setting 4 is
        // left empty.
        assertEquals("DEMO", setting(1));
        assertEquals("02", setting(2));
        assertEquals("001", setting(3));
        assertEquals("", setting(4));
        AppFlow.type(auth, R.id.edtUser, "MANAGER");
        AppFlow.type(auth, R.id.edtPassword, "manager123");
        // A fresh sign-in as MANAGER opens the menu under the new profile.
        auth.findViewById(R.id.btnOk).performClick();
        MainActivity foodsMenu = flow.waitFor(MainActivity.class);
        assertEquals("Mo Manager's MENU", ((TextView) foodsMenu.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Demo Foods CC", GLOBAL_SESSION.CurrentProfile.CompanyName);
    }

    @Test
    public void receiptSettingsAreCheckedStoredAndTakenBySession() throws Exception {
        flow.toMenu("ADMIN", "admin123");
        // Opened as a POS module, the settings show the receipt panel that the dashboard's COF
        // mode hides.
        SettingsActivity settings = openAsTill();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.vwReceiptPNL).getVisibility());
        TextView lineChar = settings.findViewById(R.id.edtReceiptLineChar);
        TextView totals = settings.findViewById(R.id.edtReceiptTotals);
        View ok = settings.findViewById(R.id.btnOk_Receipt);

        // A two-character line character is refused.
        lineChar.setText("=-");
        ok.performClick();
        assertEquals("Please enter valid Value!", String.valueOf(lineChar.getError()));
        lineChar.setText("=");
        // A totals width that is not a number is refused.
        totals.setText("4x");
        ok.performClick();
        assertEquals("Please enter valid Value!", String.valueOf(totals.getError()));
        assertFalse(dialogTexts().contains("Settings are saved!!"));
        // Concatenating settings 26 to 28 gives "" only if none of them was stored while a field
        // was invalid.
        assertEquals("", setting(26) + setting(27) + setting(28));

        totals.setText("32");
        ((Switch) settings.findViewById(R.id.swtCutReceipt)).setChecked(true);
        ok.performClick();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Settings are saved!!"));
        assertEquals("=", setting(26));
        assertEquals("32", setting(27));
        assertEquals("Y", setting(28));
        assertEquals("=", GLOBAL_SESSION.SLIP_LINE_CHAR);
        // The session holds the totals width as an int.
        assertEquals(32, GLOBAL_SESSION.SLIP_LINE_CHAR_TOTALS);
        assertTrue(GLOBAL_SESSION.ASK_TO_CUT_SLIP);
    }

    @Test
    public void netPrinterIsStoredOnlyAfterItsTestSlipReachesThePrinter() throws Exception {
        flow.toMenu("ADMIN", "admin123");
        SettingsActivity settings = openAsTill();
        Spinner types = settings.findViewById(R.id.spPrinterTypes);
        // The printer type spinner starts on the network type.
        assertTrue(String.valueOf(types.getSelectedItem()).startsWith("NET - "));
        InetAddress local = InetAddress.getByName("127.0.0.1");
        int closed;
        // A freshly closed loopback port, so the first test slip cannot be delivered.
        try (ServerSocket gone = new ServerSocket(0, 1, local)) { closed = gone.getLocalPort(); }
        AppFlow.type(settings, R.id.edtPrinterIP, "127.0.0.1");
        AppFlow.type(settings, R.id.edtPrinterPort, String.valueOf(closed));
        settings.findViewById(R.id.btnOkPrinter).performClick();
        assertTrue(AppFlow.settle(() -> dialogTexts().contains("Error"), 10000));
        // Settings 20 to 22 (printer type, IP and port) stay empty after a failed slip.
        assertEquals("", setting(20) + setting(21) + setting(22));
        // Dismissing the error dialog keeps its text out of the later dialogTexts checks.
        ShadowDialog.getLatestDialog().dismiss();

        // A real listener stands in for the printer, with a backlog of one connection.
        try (ServerSocket printer = new ServerSocket(0, 1, local)) {
            FutureTask<byte[]> slip = new FutureTask<>(() -> {
                // Accepts one connection and reads until the app closes it, returning the whole
                // slip.
                try (Socket s = printer.accept()) { return s.getInputStream().readAllBytes(); }
            });
            // accept() blocks, so it runs on its own thread while the click runs on this one.
            new Thread(slip).start();
            AppFlow.type(settings, R.id.edtPrinterPort, String.valueOf(printer.getLocalPort()));
            settings.findViewById(R.id.btnOkPrinter).performClick();
            // Saving waits for the slip to be sent, so the success dialog may come later.
            assertTrue(dialogTexts().toString(), AppFlow.settle(() -> dialogTexts().contains("Settings are saved!!"), 10000));
            // ISO-8859-1 maps each byte to one char, so raw printer bytes compare as text; the
            // wait is capped at 5 seconds.
            String received = new String(slip.get(5, TimeUnit.SECONDS), StandardCharsets.ISO_8859_1);
            // The rule line of the default slip settings: 42 times "-".
            assertTrue(received.contains("\n" + "-".repeat(42) + "\n"));
            // Only after delivery are the type, IP and port stored and taken by the session.
            assertEquals("NET", setting(20));
            assertEquals("127.0.0.1", setting(21));
            assertEquals(String.valueOf(printer.getLocalPort()), setting(22));
            assertEquals(String.valueOf(printer.getLocalPort()), GLOBAL_SESSION.PRINTER_PORT);
        }
    }

    @Test
    public void usbPrinterWithoutAChosenDeviceIsRefused() throws Exception {
        flow.toMenu("ADMIN", "admin123");
        SettingsActivity settings = openAsTill();
        ((Spinner) settings.findViewById(R.id.spPrinterTypes)).setSelection(3);
        // The condition never holds, so settle simply runs for its 50 ms limit before the click.
        AppFlow.settle(() -> false, 50);
        settings.findViewById(R.id.btnOkPrinter).performClick();
        assertTrue(dialogTexts().toString(), AppFlow.settle(() -> dialogTexts().contains("Please select a printer!"), 10000));
        // Refused, the printer type stays unstored.
        assertEquals("", setting(20));
    }

    private SettingsActivity openSettings(MainActivity main) throws Exception {
        main.findViewById(R.id.btnSettings).performClick();
        // Waits for the settings screen that the menu button opens on top of the flow.
        return flow.waitFor(SettingsActivity.class);
    }

    /** The settings as a till app opens them. */
    private static SettingsActivity openAsTill() {
        // Launched directly through Robolectric rather than from the menu, so this screen is not
        // one that flow.waitFor returns.
        Intent till = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("MODULE", "POS").putExtra("APPID", APPID);
        return Robolectric.buildActivity(SettingsActivity.class, till).setup().get();
    }

    /** A volume key's key-up asks for the PIN. */
    private static Dialog askForPin(Activity screen) {
        // Only the key-up event is dispatched.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // The PIN dialog is taken as the latest dialog Robolectric saw, so nothing else may open
        // one first.
        Dialog pin = ShadowDialog.getLatestDialog();
        assertNotNull(pin);
        assertTrue(pin.isShowing());
        return pin;
    }

    private static String setting(int code) {
        LiteDB db = new LiteDB(RuntimeEnvironment.getApplication());
        try {
            String value = db.getSettings().get(code);
            // A missing code reads as "", so tests can concatenate several codes and compare the
            // result with "".
            return value == null ? "" : value;
        } finally {
            db.close();
        }
    }

    private static AppProfile profile(String co, String branch) {
        LiteDB db = new LiteDB(RuntimeEnvironment.getApplication());
        try {
            // The profile is looked up under APPID, client DEMO and an empty third key.
            return db.getAppProfile(APPID, "DEMO", "", co, branch);
        } finally {
            db.close();
        }
    }

    private static String branchName(String co, String branch) {
        db_core helper = new db_core(RuntimeEnvironment.getApplication());
        // Reads the branch table directly through db_core, bypassing LiteDB.
        try (Cursor c = helper.getReadableDatabase().query(db_columns.TABLE_SysBranch, new String[]{db_columns.COLUMN_NAME},
                db_columns.COLUMN_CO + "=? AND " + db_columns.COLUMN_BRANCH + "=?", new String[]{co, branch}, null, null, null)) {
            // Returns null when no row matches, the case after clearSysBranch without a reload.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            helper.close();
        }
    }

    /** The texts of the dialogs that show now. */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        // Dialogs that were shown are still listed after dismissal, hence the isShowing filter.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) AppFlow.collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }
}
