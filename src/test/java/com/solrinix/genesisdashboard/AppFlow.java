package com.solrinix.genesisdashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.LiteDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cloud.CloudServer;

/** The host's part for the start and the job tests: the cloud stand-in, the launcher, the screens' results. */
public class AppFlow {
    public final CloudServer cloud;
    private final List<Activity> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    public AppFlow() throws Exception {
        cloud = CloudServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The app's own cloud-host setting, as AdminSettingActivity writes it, points at this machine.
        LiteDB db = new LiteDB(app);
        db.updateSetting(5, "http://");
        db.updateSetting(7, "127.0.0.1:" + cloud.port());
        db.close();
    }

    /** Android's start: the launcher intent resolved from the manifest, its activity created and resumed. */
    public Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launch);
    }

    /** From the start to the menu: registers client DEMO, company 01, branch 001 and signs the user in. */
    public MainActivity toMenu(String user, String password) throws Exception {
        start();
        Activity setup = waitFor(com.solrinix.genesis_core.SetupActivity.class);
        type(setup, R.id.edtClient, "DEMO");
        type(setup, R.id.edtCO, "01");
        type(setup, R.id.edtBranch, "001");
        setup.findViewById(R.id.btnOk).performClick();
        Activity auth = waitFor(com.solrinix.genesis_core.AuthActivity.class);
        type(auth, R.id.edtUser, user);
        type(auth, R.id.edtPassword, password);
        auth.findViewById(R.id.btnOk).performClick();
        return waitFor(MainActivity.class);
    }

    public static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        stack.add(a);
        intents.add(intent);
        settle(() -> false, 300);
        return a;
    }

    /** Follows the screens that the top screen started, as Android would show them. */
    public Activity top() throws Exception {
        while (true) {
            Activity a = stack.get(stack.size() - 1);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) { open(next); continue; }
            if (a.isFinishing() && stack.size() > 1) { back(); continue; }
            return a;
        }
    }

    /** Waits for the top screen to be of the given class, following started screens and results. */
    public <T extends Activity> T waitFor(Class<T> cls) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        Activity a = top();
        while (!cls.isInstance(a) && System.currentTimeMillis() < end) { settle(() -> false, 50); a = top(); }
        if (!cls.isInstance(a)) throw new AssertionError("showing " + a.getClass().getName() + " " + texts(a) + ", not " + cls.getName());
        return cls.cast(a);
    }

    /** Hands a finished screen's result to the screen under it, as Android does. */
    private void back() {
        Activity child = stack.remove(stack.size() - 1);
        Intent started = intents.remove(intents.size() - 1);
        Activity parent = stack.get(stack.size() - 1);
        if (!parent.isFinishing())
            shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(() -> false, 50);
    }

    /** Runs the main looper until the condition holds, while the app's background calls finish. */
    public static boolean settle(BooleanSupplier until, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) return true;
            try { Thread.sleep(10); } catch (InterruptedException e) { return false; }
        } while (System.currentTimeMillis() < end);
        return until.getAsBoolean();
    }

    /** The texts a person sees on a screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    public void stop() { cloud.stop(); }
}
