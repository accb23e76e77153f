package com.solrinix.genesis_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.view.SpAppProfiles;

import java.util.List;
import java.util.Objects;

/**
 * Lists the profiles stored for APPID and makes the chosen one current by writing settings 1-4
 * (client id, company, branch, debtor account), as AuthActivity does after a sign-in; the user
 * signed in for the profile before is signed out. A choice answers RESULT_OK with Status "XX",
 * so the caller hands the reload up to the splash screen, which asks for a sign-in;
 * Back answers RESULT_OK with Status "0" and changes nothing.
 */
public class ProfilesActivity extends AppCompatActivity {
    private String APPID = "";
    private Activity curActivity;
    private Spinner spProfiles;

    void DB_INI() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("APPID")) { APPID = bundle.getString("APPID"); }
        }
        if (GLOBAL_SESSION.SETTINGS.size() == 0) {
            GLOBAL_SESSION.ini(curActivity, APPID);
        }
    }

    void Out() {
        Intent data = new Intent();
        data.putExtra("Status", "0");
        data.putExtra("Message", "");
        curActivity.setResult(RESULT_OK, data);
        curActivity.finish();
    }

    void loadProfiles() {
        TextView txtTitle = findViewById(R.id.txtProfilesTitle);
        Button btnSelect = findViewById(R.id.btnSelectProfile);
        spProfiles = findViewById(R.id.spProfiles);

        List<AppProfile> listProfiles = GLOBAL_SESSION.myDB.getAppProfiles(APPID);
        spProfiles.setAdapter(new SpAppProfiles(curActivity, R.layout.combo_item, R.id.txtTitle, listProfiles));
        // The profile that settings 1-4 name is shown first.
        for (int i = 0; i < listProfiles.size(); i++) {
            AppProfile p = listProfiles.get(i);
            if (Objects.equals(p.ClientID, GLOBAL_SESSION.CUSTOMER_ID) && Objects.equals(p.CO, GLOBAL_SESSION.ACCOUNT_COMPANY)
                    && Objects.equals(p.BRANCH, GLOBAL_SESSION.ACCOUNT_BRANCH) && Objects.equals(p.Account, GLOBAL_SESSION.DEBTOR_ACCOUNT)) {
                spProfiles.setSelection(i);
                break;
            }
        }
        txtTitle.setText(listProfiles.isEmpty() ? "No profile is stored." : "Choose a profile:");
        btnSelect.setEnabled(!listProfiles.isEmpty());
        btnSelect.setOnClickListener(v -> Select());
    }

    void Select() {
        AppProfile mProfile = (AppProfile) spProfiles.getSelectedItem();
        if (mProfile == null) return;
        GLOBAL_SESSION.SignOut(APPID);
        GLOBAL_SESSION.myDB.updateSetting(1, mProfile.ClientID);
        GLOBAL_SESSION.myDB.updateSetting(2, mProfile.CO);
        GLOBAL_SESSION.myDB.updateSetting(3, mProfile.BRANCH);
        GLOBAL_SESSION.myDB.updateSetting(4, mProfile.Account);
        Intent data = new Intent();
        data.putExtra("Status", "XX");
        data.putExtra("Message", "");
        curActivity.setResult(RESULT_OK, data);
        curActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiles);
        curActivity = this;
        DB_INI();
        loadProfiles();
    }

    @Override
    public void onBackPressed() {
        Out();
    }
}
