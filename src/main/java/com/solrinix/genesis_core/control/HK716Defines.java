package com.solrinix.genesis_core.control;

import com.hisense.pos.aidl.hk716Api;

public class HK716Defines {
    // Set while the HK716 service is bound (MyAppActivity.connHK716), null otherwise.
    public static hk716Api hk716ApiHandler = null;
}
