package com.solrinix.genesis_core.control;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrinix.genesis_core.R;

/**
 * The signed-in user as the sign-in saved it in the preferences file named after app_name
 * (written by the app's ApplyLogin, cleared by GLOBAL_SESSION.SignOut). Values are read once,
 * when the session is built; a missing value reads "".
 */
public class LOCAL_SESSION {
    public final String USERCODE;
    public final String USERNAME;
    public final String USERGROUP;
    /** True once the home-screen shortcut was asked for. */
    public final boolean ICON_CREATED;

    public LOCAL_SESSION(Context context, String appId) {
        SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        USERCODE = pref.getString("USERCODE", "");
        USERNAME = pref.getString("USERNAME", "");
        USERGROUP = pref.getString("USERGROUP", "");
        ICON_CREATED = pref.getBoolean("ICON_CREATED", false);
    }
}
