package com.solrinix.genesisdashboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.solrinix.genesis_core.AuthActivity;
import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.SetupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartToMenuTest {
    private AppFlow flow;

    @Before
    public void setUp() throws Exception { flow = new AppFlow(); }

    @After
    public void tearDown() { flow.stop(); }

    @Test
    public void registersAndSignsInToTheMenu() throws Exception {
        MainActivity main = flow.toMenu("ADMIN", "admin123");
        assertEquals("Ann Admin's MENU", ((TextView) main.findViewById(R.id.txtTitle)).getText().toString());
    }
}
