/*
 * Robolectric tests that drive the app from its first start to the menu and check what each step
 * leaves behind. Each test gets a new AppFlow in setUp, which starts the app, waits for a given
 * screen and types into fields, and the flow is stopped in tearDown. The tests check the screens'
 * texts and field errors, the latest dialog, the profiles and settings read through
 * GLOBAL_SESSION.myDB, and the SharedPreferences file named after app_name. Private helpers cover
 * the repeated steps: reaching the sign-in screen, signing in, scanning a code, waiting for a
 * dialog message and calling the local server directly through flow.cloud's port.
 */
package com.solrinix.genesisdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.TextView;

import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.ManualProfileActivity;
import com.solrinix.genesis_core.PasswordActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SetupActivity;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.db_core;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.view.CameraScanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartToMenuTest {
    /**
     * App id used to look up stored profiles; a scanned JSON code is accepted only when its APPID
     * equals this value, and OTHERAPP is refused.
     */
    private static final String APPID = "genDashboard";
    /**
     * Created before each test and stopped after it, even when the test fails, so no test inherits
     * a running flow.
     */
    private AppFlow flow;

    @Before
    public void setUp() throws Exception { flow = new AppFlow(); }

    @After
    public void tearDown() { flow.stop(); }

    /** Jobs 1 and 3: first run registers DEMO/01/001, the user signs in and the menu greets him. */
    @Test
    public void registersAndSignsInToTheMenu() throws Exception {
        MainActivity main = flow.toMenu("ADMIN", "admin123");
        assertEquals("Ann Admin's MENU", text(main, R.id.txtTitle));
        List<AppProfile> profiles = GLOBAL_SESSION.myDB.getAppProfiles(APPID);
        assertEquals(1, profiles.size());
        assertEquals("Demo Hardware (Pty) Ltd", profiles.get(0).CompanyName);
        assertEquals("LOCAL", profiles.get(0).ServerType);
        SparseArray<String> settings = GLOBAL_SESSION.myDB.getSettings();
        // Settings 1, 2 and 3 hold client, company and branch, so joining them with "/" must give
        // DEMO/01/001.
        assertEquals("DEMO/01/001", settings.get(1) + "/" + settings.get(2) + "/" + settings.get(3));
        // The sign-in's parameter and access rows (seed: branch 001 is "Head Office", group ADM may do access 2).
        assertEquals("Head Office", GLOBAL_SESSION.myDB.getSysParameters("BR", "01", "001").get(1));
        assertEquals("Y", GLOBAL_SESSION.myDB.getSysAccesses("MOD", "01", "001").get(2));
        assertEquals("S", GLOBAL_SESSION.TIL_Access.get(2));
        // The signed-in user code stays in the prefs; the wrong-password and logout tests expect
        // "" here instead.
        assertEquals("ADMIN", prefs().getString("USERCODE", ""));
        // The store's tables got every index of their schema, and an upgrade runs the schema again.
        db_core store = new db_core(main);
        SQLiteDatabase db = store.getWritableDatabase();
        // The same count is checked again after onUpgrade(40, 41), so running the schema a second
        // time must neither fail nor add indexes.
        assertEquals(84, indexes(db));
        store.onUpgrade(db, 40, 41);
        assertEquals(84, indexes(db));
    }

    private static long indexes(SQLiteDatabase db) {
        // Counts sqlite_master rows of type index whose name matches idx_%; in LIKE the underscore
        // matches any one character.
        return DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? AND name LIKE ?", new String[]{"index", "idx_%"});
    }

    /** Job 1's errors: the form's own checks and the server's refusal keep the setup screen showing. */
    @Test
    public void setupRefusesEmptyFieldsAndAnUnknownClient() throws Exception {
        flow.start();
        SetupActivity setup = flow.waitFor(SetupActivity.class);
        // Each press with one more field filled moves the error to the next empty field, in the
        // order client, company, branch.
        setup.findViewById(R.id.btnOk).performClick();
        assertEquals("Please enter Client id!!", error(setup, R.id.edtClient));
        AppFlow.type(setup, R.id.edtClient, "DEMO");
        setup.findViewById(R.id.btnOk).performClick();
        assertEquals("Please enter Company code!!", error(setup, R.id.edtCO));
        AppFlow.type(setup, R.id.edtCO, "01");
        setup.findViewById(R.id.btnOk).performClick();
        assertEquals("Please enter Branch code!!", error(setup, R.id.edtBranch));

        // Replacing the client while company 01 is still typed makes the request NOBODY/01/001.
        AppFlow.type(setup, R.id.edtClient, "NOBODY");
        AppFlow.type(setup, R.id.edtBranch, "001");
        setup.findViewById(R.id.btnOk).performClick();
        assertTrue(dialogSays("Unknown client, company or branch: NOBODY/01/001"));
        // waitFor returns the same instance, which shows that no new screen was started after the
        // refusal.
        assertEquals(setup, flow.waitFor(SetupActivity.class));
        // A refused setup must store no profile.
        assertTrue(GLOBAL_SESSION.myDB.getAppProfiles(APPID).isEmpty());
    }

    /** Job 2: scanned codes fill the form and register; a cloud code stores a cloud profile. */
    @Test
    public void scannedCodeFillsTheFormAndRegistersACloudProfile() throws Exception {
        flow.start();
        SetupActivity setup = flow.waitFor(SetupActivity.class);
        // KEY:VALUE text of an unknown branch: the form is filled and the server's refusal shown.
        scan(setup, "SERVER:LOCAL,ID:DEMO,CO:01,BRANCH:009");
        assertEquals("009", text(setup, R.id.edtBranch));
        assertTrue(dialogSays("Unknown client, company or branch: DEMO/01/009"));
        // A code for another app is refused.
        scan(setup, "{\"APPID\":\"OTHERAPP\",\"SERVER\":\"CLOUD\",\"ID\":\"DEMO\",\"CO\":\"01\",\"BRANCH\":\"002\"}");
        assertTrue(dialogSays("Sorry, Code Is Not For The App."));
        // The refused code leaves the form as the earlier scan filled it: branch 009, not 002.
        assertEquals("009", text(setup, R.id.edtBranch));

        // Same code with the matching APPID and SERVER CLOUD registers and opens the sign-in
        // screen.
        scan(setup, "{\"APPID\":\"" + APPID + "\",\"SERVER\":\"CLOUD\",\"ID\":\"DEMO\",\"CO\":\"01\",\"BRANCH\":\"002\"}");
        flow.waitFor(AuthActivity.class);
        AppProfile p = GLOBAL_SESSION.myDB.getAppProfiles(APPID).get(0);
        assertEquals("CLOUD DEMO/01/002", p.ServerType + " " + p.ClientID + "/" + p.CO + "/" + p.BRANCH);
        assertEquals("demo01", p.Primary_DB_NAME);
    }

    /** Job 2: a profile typed by hand on the manual screen is stored and the sign-in screen follows. */
    @Test
    public void manualProfileIsStoredAndTheSignInFollows() throws Exception {
        flow.start();
        flow.waitFor(SetupActivity.class).findViewById(R.id.btnManual).performClick();
        ManualProfileActivity manual = flow.waitFor(ManualProfileActivity.class);
        AppFlow.type(manual, R.id.edtClient, "DEMO");
        AppFlow.type(manual, R.id.edtCO, "02");
        AppFlow.type(manual, R.id.edtBranch, "001");
        AppFlow.type(manual, R.id.edtCompanyName, "Foods by hand");
        // Points the profile's local server at this test's server port so that the later sign-in
        // reaches it.
        AppFlow.type(manual, R.id.edtLocalServer, "127.0.0.1:" + flow.cloud.port());
        manual.findViewById(R.id.btnOk).performClick();

        AuthActivity auth = flow.waitFor(AuthActivity.class);
        AppProfile p = GLOBAL_SESSION.myDB.getAppProfiles(APPID).get(0);
        assertEquals("Foods by hand DEMO/02/001", p.CompanyName + " " + p.ClientID + "/" + p.CO + "/" + p.BRANCH);
        // Setting 2 follows the company typed by hand (02), not DEMO/01/001.
        assertEquals("02", GLOBAL_SESSION.myDB.getSettings().get(2));
        // The stored profile signs in against the server it names.
        signIn(auth, "MANAGER", "manager123");
        assertEquals("Mo Manager's MENU", text(flow.waitFor(MainActivity.class), R.id.txtTitle));
    }

    /** Job 3's and job 4's errors: the server's messages keep the sign-in and password screens showing. */
    @Test
    public void wrongPasswordsShowTheServersMessage() throws Exception {
        AuthActivity auth = signInScreen();
        // A refused sign-in must leave USERCODE empty in the prefs.
        signIn(auth, "ADMIN", "wrong");
        assertTrue(dialogSays("Wrong user code or password"));
        assertEquals(auth, flow.waitFor(AuthActivity.class));
        assertEquals("", prefs().getString("USERCODE", ""));

        // NEWUSER with ABC123 leads to the password screen rather than the menu.
        signIn(auth, "NEWUSER", "ABC123");
        PasswordActivity pwd = flow.waitFor(PasswordActivity.class);
        // Meanwhile the password is changed elsewhere, so the old one the screen sends is wrong.
        assertEquals("0", cloud("CHANGE_PWD&user=NEWUSER&old-pwd=ABC123&new-pwd=elsewhere1&new-cpwd=elsewhere1").getString("CODE"));
        AppFlow.type(pwd, R.id.edtPassword, "nina456");
        AppFlow.type(pwd, R.id.edtConfirmPassword, "nina456");
        pwd.findViewById(R.id.btnOk).performClick();
        assertTrue(dialogSays("The old password is wrong"));
        assertEquals(pwd, flow.waitFor(PasswordActivity.class));
    }

    /** Job 4: a user the server marks for a new password sets one and reaches the menu. */
    @Test
    public void newUserChangesThePasswordAndReachesTheMenu() throws Exception {
        AuthActivity auth = signInScreen();
        signIn(auth, "NEWUSER", "ABC123");
        PasswordActivity pwd = flow.waitFor(PasswordActivity.class);
        AppFlow.type(pwd, R.id.edtPassword, "nina456");
        AppFlow.type(pwd, R.id.edtConfirmPassword, "nina456");
        pwd.findViewById(R.id.btnOk).performClick();
        assertEquals("Nina New's MENU", text(flow.waitFor(MainActivity.class), R.id.txtTitle));
        // Asked directly, the server accepts the new password and no longer flags the user for a
        // change (CHANGE_PWD "N").
        JSONObject again = cloud("SIGNIN&user=NEWUSER&password=nina456");
        assertEquals("0 N", again.getString("CODE") + " " + again.getString("CHANGE_PWD"));
    }

    /** Job 5: the next start goes straight to the menu; [Logout] signs out and the sign-in screen follows. */
    @Test
    public void nextStartGoesToTheMenuAndLogoutLeadsToSignIn() throws Exception {
        MainActivity first = flow.toMenu("CLERK", "clerk123");
        // A second start after signing in must reach a new MainActivity without the setup or
        // sign-in screens.
        flow.start();
        MainActivity main = flow.waitFor(MainActivity.class);
        assertNotSame(first, main);
        assertEquals("Carl Clerk's MENU", text(main, R.id.txtTitle));

        main.findViewById(R.id.btnPower).performClick();
        // The power button's dialog is the latest one; its No button reads [Close] and its Yes
        // button reads [Logout].
        Dialog d = ShadowDialog.getLatestDialog();
        Button logout = d.findViewById(R.id.btnYes);
        assertEquals("[Close]", ((Button) d.findViewById(R.id.btnNo)).getText().toString());
        assertEquals("[Logout]", logout.getText().toString());
        logout.performClick();
        flow.waitFor(AuthActivity.class);
        assertEquals("", prefs().getString("USERCODE", ""));
    }

    // ---------------------------------------------------------------- helpers

    private AuthActivity signInScreen() throws Exception {
        // Registers DEMO/01/001 by typing the setup form, so the next screen is the sign-in
        // screen.
        flow.start();
        Activity setup = flow.waitFor(SetupActivity.class);
        AppFlow.type(setup, R.id.edtClient, "DEMO");
        AppFlow.type(setup, R.id.edtCO, "01");
        AppFlow.type(setup, R.id.edtBranch, "001");
        setup.findViewById(R.id.btnOk).performClick();
        return flow.waitFor(AuthActivity.class);
    }

    /**
     * Only types and presses OK; callers wait for the screen or dialog that should follow.
     */
    private static void signIn(Activity auth, String user, String password) {
        AppFlow.type(auth, R.id.edtUser, user);
        AppFlow.type(auth, R.id.edtPassword, password);
        auth.findViewById(R.id.btnOk).performClick();
    }

    /** Presses the scan button and hands the scanner's answer back, as Android does. */
    private static void scan(SetupActivity setup, String text) {
        setup.findViewById(R.id.btnScanQR).performClick();
        // The press must start CameraScanner; that intent is then answered with RESULT_OK and the
        // "Text" and "Format" extras.
        Intent started = shadowOf(setup).getNextStartedActivity();
        assertEquals(CameraScanner.class.getName(), started.getComponent().getClassName());
        Intent data = new Intent().putExtra("Text", text).putExtra("Format", "QR_CODE");
        shadowOf(setup).receiveResult(started, Activity.RESULT_OK, data);
    }

    /** Waits for the latest dialog to show the text. */
    private static boolean dialogSays(String text) {
        return AppFlow.settle(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a latest dialog that is still showing counts, and it passes when its message
            // view contains the text; the message may also hold other words.
            if (d == null || !d.isShowing()) return false;
            TextView msg = d.findViewById(R.id.message);
            return msg != null && msg.getText().toString().contains(text);
        }, 10000);
    }

    /** One request to the stand-in's /AUTH for DEMO/01/001. */
    private JSONObject cloud(String actionAndParams) throws Exception {
        // actionAndParams is appended unencoded after action=, so callers join parameters with &
        // and encode nothing themselves.
        URL url = new URL("http://127.0.0.1:" + flow.cloud.port() + "/AUTH/GENDASHBOARD/DEMO/01/001?action=" + actionAndParams);
        try (InputStream in = url.openStream()) {
            // Reads the whole body as UTF-8 and parses it as one JSON object.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Assumes the view with this id is a TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static String error(Activity a, int id) {
        // Gives null when no error is set, so an assertEquals against a message then fails.
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    private static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The prefs file is named after the app_name string and opened in private mode.
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }
}
