package com.solrinix.genesisdashboard;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: SplashActivity launched under Robolectric with the cloud stand-in running here. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppFlow flow = new AppFlow();
        Activity a = flow.start();
        AppFlow.settle(() -> false, 1000);
        a = flow.top();
        System.out.println("Showing: " + a.getClass().getName());
        for (String text : AppFlow.texts(a)) System.out.println("  " + text);
        flow.stop();
    }
}
