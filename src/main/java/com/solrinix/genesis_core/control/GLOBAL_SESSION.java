/*
 * Process-wide session state lives here as static fields: the local database handle, numbered
 * settings, account identity, server and printer options, parameter and access maps, and the price
 * grids that a sale reads. ini must run first, because it opens LiteDB, loads the settings, picks
 * the AppProfile and creates the ServerConnection that later methods use without null checks.
 * LoadLocalParameters fills the parameter and access maps from the local database and falls back
 * to the server when company or branch parameters are missing. CheckTillSecurity, CheckUserAccess
 * and LoadStockPrice then read those maps. LoadStockPrice rebuilds PRICEGRID for one item from
 * live stock rows, debtor deals, contract promotions and supplier promotions, partly through
 * AddPriceGrid. Speech and GPS helpers create their engines lazily on first use.
 */
package com.solrinix.genesis_core.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.AppProfile;
import com.solrinix.genesis_core.model.DEBMaster;
import com.solrinix.genesis_core.model.MaxCustGrid;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.model.POSTillMaster;
import com.solrinix.genesis_core.model.PROMO_CONTRACT_SUPPLIER;
import com.solrinix.genesis_core.model.PriceGrid;
import com.solrinix.genesis_core.model.PromoFreeGrid;
import com.solrinix.genesis_core.model.STKCprDet;
import com.solrinix.genesis_core.model.STKLIVE;
import com.solrinix.genesis_core.model.STKPrice;
import com.solrinix.genesis_core.model.TrolleyItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GLOBAL_SESSION {

    /**
     * Set by ini and used by SignOut for SharedPreferences and by IniVoice for the speech engine,
     * so ini must have run before either.
     */
    public static Context CurrentContext;
    /**
     * Created on demand by IniVoice and released by StartSpeak when SPEECH is off.
     */
    public static TextToSpeech myVoice;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Local settings keyed by number; ini reads keys 1 to 5, 7 and 20 to 35, and ChangeDBSettings
     * reloads the map after saving a profile.
     */
    public static SparseArray<String> SETTINGS = new SparseArray<>();
    /**
     * Opened in ini; every other method here reads through this handle, so calls made before ini
     * fail on a null reference.
     */
    public static LiteDB myDB = null;

    public static String DEVICEID = "";
    public static double LONGITUDE = 0;
    public static double LATITUDE = 0;

    public static String IMAGE_CODE = "IMAGESMALL";

    public static String CUSTOMER_ID = "";
    public static String DEBTOR_ACCOUNT = "";
    public static String ACCOUNT_COMPANY = "";
    public static String ACCOUNT_BRANCH = "";

    public static ServerConnection connection;
    public static String APP_VERSION = "";
    public static boolean SPEECH = false;

    public static AppProfile CurrentProfile;

    public static List<PriceGrid> PRICEGRID = new ArrayList<>();
    public static List<MaxCustGrid> MAXCUSTGRID = new ArrayList<>();
    public static List<PromoFreeGrid> PROMOFREEGRID = new ArrayList<>();

    public static GPSTracker gpsTracker;

    public static String HTTP_PROTOCOL = "https://";
    public static String CLOUDHOST = "cloudhost.example";

    public static String PRINTER_DEVICE = "NET";
    public static String PRINTER_IP = "";               // Printer IP
    public static String PRINTER_PORT = "";             // Printer port
    public static String PRINTER_MACID = "";            // Printer MAC id
    public static String PRINTER_PRODUCTID = "";        // Printer product id
    public static String PRINTER_VENDORID = "";         // Printer vendor id

    public static String PRINTER_CPCL_USB_PRODUCTID = "";        // CPCL printer USB product id
    public static String PRINTER_CPCL_USB_VENDORID = "";         // CPCL printer USB vendor id
    public static String PRINTER_CPCL_WIFI_ADDRESS = "";         // printer IP Address
    public static String PRINTER_CPCL_BT_ADDRESS = "";           // Bluetooth address
    public static String PRINTER_CPCL_PAPER_TYPE = "";           // CPCL printer paper type
    public static String PRINTER_CPCL_PAPER_SIZE = "";

    public static String SLIP_LINE_CHAR = "-";
    /**
     * Initial value only; ini substitutes 42 when setting 27 gives zero.
     */
    public static int SLIP_LINE_CHAR_TOTALS = 41;
    public static boolean ASK_TO_CUT_SLIP = false;
    public static boolean ALLOW_PAGINATION = true;

    /**
     * Parameter maps filled by LoadLocalParameters for the account company and branch; other
     * methods read them by number, for example CO_Param 7 and USER_Param 7 in CheckTillSecurity
     * and BR_Param 6 as the fallback price code in LoadStockPrice.
     */
    public static SparseArray<String> SYS_Param = new SparseArray<>();
    public static SparseArray<String> CO_Param = new SparseArray<>();
    public static SparseArray<String> BR_Param = new SparseArray<>();
    public static SparseArray<String> MOD_Param = new SparseArray<>();
    public static SparseArray<String> USER_Param = new SparseArray<>();
    public static SparseArray<String> VIP_Param = new SparseArray<>();
    public static SparseArray<String> USER_TIL_Param = new SparseArray<>();

    /**
     * Access codes per module number, read by CheckUserAccess ("S", "D", "Y" or anything else).
     */
    public static SparseArray<String> MOD_Access = new SparseArray<>();
    public static SparseArray<String> TIL_Access = new SparseArray<>();

    public static SparseArray<String> DEB_Param = new SparseArray<>();

    public static SparseArray<String> CO_Param_Super = new SparseArray<>();
    public static SparseArray<String> BR_Param_Super = new SparseArray<>();
    public static SparseArray<String> MOD_Param_Super = new SparseArray<>();
    public static SparseArray<String> USER_Param_Super = new SparseArray<>();
    public static SparseArray<String> VIP_Param_Super = new SparseArray<>();
    public static SparseArray<String> USER_TIL_Param_Super = new SparseArray<>();

    public static SparseArray<String> MOD_Access_Super = new SparseArray<>();
    public static SparseArray<String> TIL_Access_Super = new SparseArray<>();

    public static SparseArray<String> DEB_Param_Super = new SparseArray<>();

    /**
     * The database must be opened before any settings are read, so this order is fixed. When
     * SETTINGS is empty, every account, server and printer field keeps its initial value, but a
     * connection is still created.
     */
    public static void ini(Context context, String APPROFILE) {
        try {
            CurrentContext = context;

            myDB = new LiteDB(CurrentContext);
            // Settings are loaded once here; later edits made through myDB are seen only after
            // another reload, as in ChangeDBSettings.
            SETTINGS = myDB.getSettings();

            DEVICEID = Utils.getMAC_Address(CurrentContext);

            APP_VERSION = Utils.getMyVersion(CurrentContext);

            // The inner try lets DEVICEID, APP_VERSION and SETTINGS stay set even if reading a
            // setting fails, although a failure before the connection is created leaves connection
            // null.
            try {
                if (SETTINGS.size() > 0) {
                    // Keys 1 to 4 hold the account identity; all four are passed to getAppProfile
                    // to select the profile for this account.
                    CUSTOMER_ID = Utils.Number_Map_String(SETTINGS, 1);
                    ACCOUNT_COMPANY = Utils.Number_Map_String(SETTINGS, 2);
                    ACCOUNT_BRANCH = Utils.Number_Map_String(SETTINGS, 3);
                    DEBTOR_ACCOUNT = Utils.Number_Map_String(SETTINGS, 4);

                    CurrentProfile = myDB.getAppProfile(APPROFILE, CUSTOMER_ID, DEBTOR_ACCOUNT, ACCOUNT_COMPANY, ACCOUNT_BRANCH);
                    // If no profile matches the account, the first stored profile with the same
                    // name is used; if none exist at all, CurrentProfile stays null.
                    if (CurrentProfile == null && myDB.getAppProfiles(APPROFILE).size() > 0) {
                        CurrentProfile = myDB.getAppProfiles(APPROFILE).get(0);
                    }
                    HTTP_PROTOCOL = Utils.Number_Map_String(SETTINGS, 5);
                    if (HTTP_PROTOCOL.isEmpty()) HTTP_PROTOCOL = "https://";

                    String temp = Utils.Number_Map_String(SETTINGS, 7);
                    CLOUDHOST = temp.isEmpty() ? "cloudhost.example" : temp;

                    PRINTER_DEVICE = Utils.Number_Map_String(SETTINGS, 20);
                    if (PRINTER_DEVICE.isEmpty()) PRINTER_DEVICE = "NET";

                    PRINTER_IP = Utils.Number_Map_String(SETTINGS, 21);
                    PRINTER_PORT = Utils.Number_Map_String(SETTINGS, 22);
                    PRINTER_MACID = Utils.Number_Map_String(SETTINGS, 23);
                    PRINTER_PRODUCTID = Utils.Number_Map_String(SETTINGS, 24);
                    PRINTER_VENDORID = Utils.Number_Map_String(SETTINGS, 25);

                    SLIP_LINE_CHAR = Utils.Number_Map_String(SETTINGS, 26);
                    if (SLIP_LINE_CHAR.isEmpty()) SLIP_LINE_CHAR = "-";
                    // A zero result, for example from a blank setting, becomes 42 characters per
                    // slip line.
                    SLIP_LINE_CHAR_TOTALS = Utils.String2Int(Utils.Number_Map_String(SETTINGS, 27));
                    if (SLIP_LINE_CHAR_TOTALS == 0) SLIP_LINE_CHAR_TOTALS = 42;
                    // Only an exact "Y" turns these flags on; blank or any other value turns them
                    // off, including ALLOW_PAGINATION, which starts out true.
                    ASK_TO_CUT_SLIP = Utils.Number_Map_String(SETTINGS, 28).equals("Y");
                    ALLOW_PAGINATION = Utils.Number_Map_String(SETTINGS, 29).equals("Y");

                    PRINTER_CPCL_USB_PRODUCTID = Utils.Number_Map_String(SETTINGS, 30);        // CPCL printer USB product id
                    PRINTER_CPCL_USB_VENDORID = Utils.Number_Map_String(SETTINGS, 31);         // CPCL printer USB vendor id
                    PRINTER_CPCL_WIFI_ADDRESS = Utils.Number_Map_String(SETTINGS, 32);         // printer IP Address
                    PRINTER_CPCL_BT_ADDRESS = Utils.Number_Map_String(SETTINGS, 33);           // Bluetooth address
                    PRINTER_CPCL_PAPER_SIZE = Utils.Number_Map_String(SETTINGS, 34);
                    PRINTER_CPCL_PAPER_TYPE = Utils.Number_Map_String(SETTINGS, 35);
                }

                // Created after the protocol and host fields are set, so the connection can take
                // its address from them.
                connection = new ServerConnection();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires CurrentProfile; when it is null, the first read throws and the exception is only
     * printed, so nothing is saved.
     */
    public static void ChangeDBSettings() {
        try {
            // All ten values are copied first, because the assignments below overwrite the fields
            // they came from.
            String tempHost = CurrentProfile.Primary_DB_HOST;
            String tempPort = CurrentProfile.Primary_DB_PORT;
            String tempDBName = CurrentProfile.Primary_DB_NAME;
            String tempUser = CurrentProfile.Primary_DB_USER;
            String tempPwd = CurrentProfile.Primary_DB_PWD;

            String tempHost2 = CurrentProfile.Secondary_DB_HOST;
            String tempPort2 = CurrentProfile.Secondary_DB_PORT;
            String tempDBName2 = CurrentProfile.Secondary_DB_NAME;
            String tempUser2 = CurrentProfile.Secondary_DB_USER;
            String tempPwd2 = CurrentProfile.Secondary_DB_PWD;

            // With a secondary host set, primary and secondary swap; for example, primary A and
            // secondary B become primary B and secondary A, and a second call swaps them back.
            if (!tempHost2.isEmpty()) {
                CurrentProfile.Primary_DB_HOST = tempHost2;
                CurrentProfile.Primary_DB_PORT = tempPort2;
                CurrentProfile.Primary_DB_NAME = tempDBName2;
                CurrentProfile.Primary_DB_USER = tempUser2;
                CurrentProfile.Primary_DB_PWD = tempPwd2;

                CurrentProfile.Secondary_DB_HOST = tempHost;
                CurrentProfile.Secondary_DB_PORT = tempPort;
                CurrentProfile.Secondary_DB_NAME = tempDBName;
                CurrentProfile.Secondary_DB_USER = tempUser;
                CurrentProfile.Secondary_DB_PWD = tempPwd;
            } else if (!tempHost.isEmpty()) {
                CurrentProfile.Primary_DB_HOST = tempHost;
                CurrentProfile.Primary_DB_PORT = tempPort;
                CurrentProfile.Primary_DB_NAME = tempDBName;
                CurrentProfile.Primary_DB_USER = tempUser;
                CurrentProfile.Primary_DB_PWD = tempPwd;

                CurrentProfile.Secondary_DB_HOST = tempHost;
                CurrentProfile.Secondary_DB_PORT = tempPort;
                CurrentProfile.Secondary_DB_NAME = tempDBName;
                CurrentProfile.Secondary_DB_USER = tempUser;
                CurrentProfile.Secondary_DB_PWD = tempPwd;
            }

            // The profile is saved and SETTINGS reloaded so the in-memory map matches the database
            // after the change.
            myDB.updateAppProfile(CurrentProfile);
            SETTINGS = myDB.getSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the stored access and parameter tables, then blanks the signed-in user, till and
     * account keys in the app's private preferences.
     */
    public static void SignOut(String useracc) {
        try {
            myDB.clearSysAccess();
            myDB.clearSysParameter();

            SharedPreferences sharedPref = CurrentContext.getSharedPreferences(CurrentContext.getString(R.string.app_name), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("ACCOUNT", "");
            editor.putString("USERCODE", "");
            editor.putString("USERNAME", "");
            editor.putString("USERGROUP", "");
            editor.putString("USERSUPER", "");
            editor.putString("TILLNO", "");
            editor.putString("TILLMAC", "");
            editor.putString("TILLPORTNO", "");
            editor.putString("TILLATTACHSCALE", "");
            editor.putString("DEFACCOUNT", "");
            editor.putString("SALESREP", "");
            editor.putString("ACCOUNT_PRICECODE", "");
            editor.putString("PRICECODE", "");
            editor.putString("CO", "");
            editor.putString("BRANCH", "");
            editor.putString("DEFSALESREP", "");
            editor.putString("DEFWH", "");
            editor.putString("CURRENT_COUNTERNAME", "");
            editor.putString("CURRENT_BATCHNO", "");
            editor.putString("CURRENT_LOCALNO", "");
            // This key is reset to "A" and the counter id to 0 rather than blanked, so the next
            // session starts from those values.
            editor.putString("CURRENT_EXTRACT_SELECTION", "A");
            editor.putInt("CURRENT_COUNTER_ID", 0);
            // apply() writes the preferences in the background without waiting, so the method
            // returns before the write finishes.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the permission is missing, this call only asks for it and returns without reading a
     * location. The grant arrives in the activity's permission callback, so coordinates are filled
     * on a later call.
     */
    public static void GetLocation(Activity myActivity) {
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(myActivity, android.Manifest.permission.ACCESS_FINE_LOCATION);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                // Request code 101 identifies this request in the activity's
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(myActivity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);

            } else {

                // The tracker is created once and then reused, bound to the first activity passed
                // in.
                if (gpsTracker == null) gpsTracker = new GPSTracker(myActivity);

                // If no fix is available, LATITUDE and LONGITUDE keep their previous values,
                // starting at 0.
                if (gpsTracker.canGetLocation()) {
                    LATITUDE = gpsTracker.getLatitude();
                    LONGITUDE = gpsTracker.getLongitude();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local tables are always read with ACCOUNT_COMPANY and ACCOUNT_BRANCH, while the db_
     * arguments are only passed on to the server load. The result map holds a code at key 0 and a
     * message at key 1.
     */
    public static SparseArray<String> LoadLocalParameters(MyAppActivity myActivity, String db_company, String db_branch, String db_debacc, String db_user) {
        SparseArray<String> myReturn = new SparseArray<>();
        SYS_Param = myDB.getSysParameters("SYS", ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        CO_Param = myDB.getSysParameters("CO", ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        BR_Param = myDB.getSysParameters("BR", ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        MOD_Param = myDB.getSysParameters("MOD", ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        USER_Param = myDB.getSysParameters("USER", ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        USER_TIL_Param = myDB.getSysParameters("USER_TIL", ACCOUNT_COMPANY, ACCOUNT_BRANCH);

        MOD_Access = myDB.getSysAccesses("MOD", ACCOUNT_COMPANY, ACCOUNT_BRANCH);
        TIL_Access = myDB.getSysAccesses("TIL", ACCOUNT_COMPANY, ACCOUNT_BRANCH);

        DEB_Param = myDB.getSysParameters("DEB", ACCOUNT_COMPANY, ACCOUNT_BRANCH);

        VIP_Param = myDB.getSysParameters("VIP", ACCOUNT_COMPANY, ACCOUNT_BRANCH);

        // A server load happens only when the company or branch parameters are missing locally;
        // otherwise the local maps stand and the method reports "0" / "Done".
        if (CO_Param.size() == 0 || BR_Param.size() == 0) {
            boolean TryAgain;
            int TryTimes = 0;
            do {
                TryAgain = false;
                String MyHTTP_PROTOCOL = HTTP_PROTOCOL;
                TryTimes += 1;
                boolean isServerAvailable = Utils.serverAvailable(connection.ServerURL);
                if (!isServerAvailable) {
                    // Switch between http and https and retry
                    if (MyHTTP_PROTOCOL.equalsIgnoreCase("http://")) {
                        myDB.updateSetting(5, "https://");
                        HTTP_PROTOCOL = "https://";
                    } else {
                        myDB.updateSetting(5, "http://");
                        HTTP_PROTOCOL = "http://";
                    }
                    // A profile marked LOCAL points the connection at its LocalServer; otherwise,
                    // including when there is no profile, CLOUDHOST is used.
                    if (CurrentProfile != null && CurrentProfile.ServerType.equalsIgnoreCase("LOCAL")) {
                        connection.ServerURL = HTTP_PROTOCOL + CurrentProfile.LocalServer + "/";
                        connection.ServerHost = CurrentProfile.LocalServer;
                    } else {
                        connection.ServerURL = HTTP_PROTOCOL + CLOUDHOST + "/";
                        connection.ServerHost = CLOUDHOST;
                    }
                    TryAgain = true;
                }
            } while (TryTimes < 2 && TryAgain);

            // The load is attempted even when both probes failed. Progress messages are sent to
            // the activity only when one was given, so a null activity is allowed.
            myReturn = connection.LoadParameters(db_company, db_branch, db_debacc, db_user, status -> {
                if (myActivity != null) {
                    myActivity.publishStatus(status);
                }
            });
        } else {
            myReturn.put(0, "0");
            myReturn.put(1, "Done");
            myReturn.put(2, "");
        }
        return myReturn;
    }

    /**
     * PRICEGRID is cleared and rebuilt for this item, while MAXCUSTGRID and PROMOFREEGRID are only
     * appended to here. The item's on-hand and price fields are zeroed before the live rows are
     * read, so they stay zero when no rows come back.
     */
    public static void LoadStockPrice(String db_company, String db_branch, String db_debacc, String db_user, TrolleyItem item, DEBMaster data) {
        PRICEGRID.clear();
        List<STKLIVE> stkliveList;
        List<STKPrice> stkpriceList;

        STKLIVE bprice = null;
        STKLIVE dprice = null;
        // Acts as a sentinel above any real price, so the first price line always becomes the
        // current lowest.
        float bpriceminexcl = 999999999999f;

        // Each returned row is sorted by LINE: 0 gives quantity, 1 gives a base price candidate,
        // and 2 gives a debtor deal.
        stkliveList = connection.GetStockLives(db_company, db_branch, db_debacc, db_user, item.getStockCode(), item.getLinkCode(), item.getPriceCode(), item.getWH(), 0, 0, false);
        item.setOnHand(0f);
        item.setExcl(0f);
        item.setIncl(0f);
        item.setPrice(0f);

        for (STKLIVE row : stkliveList) {
            switch (row.LINE) {
                case 0:     // QTY LINE
                    if (item.getUnits() != 0) {
                        // On-hand is converted from single units to this item's pack size, rounded
                        // to five decimals; for example, ONHAND 24 with 6 units gives 4. With zero
                        // units, on-hand stays 0 and the division is skipped.
                        item.setOnHand(Utils.sg_RoundTo((row.ONHAND / item.getUnits()), 5));
                    }
                    break;
                case 1:     // Price LINE
                    // The cheapest price line by Incl wins; with >=, a later row with an equal
                    // price replaces an earlier one.
                    if (bpriceminexcl >= row.Incl) {
                        bpriceminexcl = row.Incl;
                        bprice = row;
                    }
                    break;
                case 2:     // Debtor Deal
                    // If several debtor-deal rows arrive, the last one is kept.
                    dprice = row;
                    break;
                default:
                    break;
            }
        }

        if (bprice != null) {
            PriceGrid price = new PriceGrid();
            // Priority "9" marks the base price; it covers the full quantity range 0.01 to 999999
            // with a minimum buy of 1.
            price.Prty = "9";
            price.Description = bprice.Description;
            price.PriceExcl = bprice.Excl;
            price.PriceIncl = bprice.Incl;

            price.FromQty = 0.01f;
            price.ToQty = 999999f;
            price.MinBuy = 1f;
            price.DebDeal = "N";
            price.PromoCode = "";
            price.PriceCode = item.getPriceCode();
            price.ValidFrom = bprice.FromDate;
            price.ValidTo = bprice.ToDate;
            price.DiscP = bprice.DiscP;
            price.DiscV = bprice.DiscV;
            price.MaxDiscP = bprice.MaxDiscP;
            price.MaxDiscV = bprice.MaxDiscV;
            price.FreeStCode = "";
            price.FreeLCode = "";
            price.FreeDescr = "";
            price.FreeQty = 0f;
            price.FreePer = 0f;
            price.PromoNo = "";
            price.BranchPrice = "";
            price.Max_Cust = 0f;
            price.SaleQty = 0f;
            price.FromTime = "";
            price.ToTime = "";
            price.Code = "DEFLT";
            price.DealDate = "";
            price.DealTime = "";
            price.DealUser = "";
            price.Effective_Price_Excl = bprice.Excl;
            price.Scale_Contract = "N";
            PRICEGRID.add(price);
        }

        if (dprice != null) {
            PriceGrid price = new PriceGrid();
            // CO_Param 67 set to "Y" gives the debtor deal priority "0"; any other value gives
            // "1".
            if (Utils.Number_Map_String(CO_Param, 67).equalsIgnoreCase("Y")) {
                price.Prty = "0";
            } else {
                price.Prty = "1";
            }
            price.Description = "Debtors Deal";
            price.PriceExcl = dprice.Excl;
            price.PriceIncl = dprice.Incl;

            price.FromQty = 0.01f;
            price.ToQty = 999999f;
            price.MinBuy = 1f;
            price.DebDeal = "Y";
            price.PromoCode = "";
            price.PriceCode = "";
            price.ValidFrom = dprice.FromDate;
            price.ValidTo = dprice.ToDate;
            price.DiscP = 0f;
            price.DiscV = 0f;
            price.MaxDiscP = 0f;
            price.MaxDiscV = 0f;
            price.FreeStCode = "";
            price.FreeLCode = "";
            price.FreeDescr = "";
            price.FreeQty = 0f;
            price.FreePer = 0f;
            price.PromoNo = dprice.PromoNo;
            price.BranchPrice = "";
            price.Max_Cust = 0f;
            price.SaleQty = 0f;
            price.FromTime = "";
            price.ToTime = "";
            price.Code = "DDEAL";
            price.DealDate = dprice.DealDate;
            price.DealTime = dprice.DealTime;
            price.DealUser = dprice.DealUser;
            price.Effective_Price_Excl = dprice.Excl;
            price.Scale_Contract = "N";
            PRICEGRID.add(price);
        }

        // Contract and supplier promotions are added only when the debtor allows promotions;
        // otherwise the grid holds just the base price and debtor deal.
        if (data.AllowPromo.equalsIgnoreCase("Y")) {

            List<STKCprDet> PROMO_CONTRACT_PRICE = myDB.getPROMO_CONTRACT_PRICE(item.getStockCode(), item.getLinkCode());

            for (STKCprDet row : PROMO_CONTRACT_PRICE) {

                // Contract rows with price rule "D" are skipped entirely.
                if (row.PriceRule.equalsIgnoreCase("D")) continue;

                float c_exclprice = row.PRICEEXCL;
                float c_inclprice = row.PRICEINCL;
                float c_vatrate = Utils.sld_GetVATRate(row.VATCode);
                float c_discperc = row.DISCOUNTPERC;

                // A contract with no inclusive price but a price code takes its prices from that
                // code. If the exclusive price is still zero, the branch default price code from
                // BR_Param 6 is tried next.
                if (c_inclprice == 0 && !row.PriceRule.equalsIgnoreCase("D") && !row.PRCODE.isEmpty()) {
                    stkpriceList = connection.GetStockPrices(db_company, db_branch, db_debacc, db_user, item.getStockCode(), item.getLinkCode(), row.PRCODE, 0, 0, false);
                    if (!stkpriceList.isEmpty()) {
                        c_exclprice = stkpriceList.get(0).Excl;
                        c_inclprice = stkpriceList.get(0).Incl;
                    }
                    if (c_exclprice == 0) {
                        stkpriceList = connection.GetStockPrices(db_company, db_branch, db_debacc, db_user, item.getStockCode(), item.getLinkCode(), Utils.Number_Map_String(BR_Param, 6), 0, 0, false);
                        if (!stkpriceList.isEmpty()) {
                            c_exclprice = stkpriceList.get(0).Excl;
                            c_inclprice = stkpriceList.get(0).Incl;
                        }
                    }
                }

                float c_effexclprice;
                // The discount amount is rounded to the item's selling decimals before it is
                // subtracted; for example, exclusive 100 at 15 % with 2 decimals gives 100 - 15.00
                // = 85.
                if (c_discperc != 0f) {
                    c_effexclprice = c_exclprice - Utils.sg_RoundTo(c_discperc / 100f * c_exclprice, item.getSellDecimal());
                    Utils.sg_RoundTo((1f * c_effexclprice) + (c_vatrate / 100f), item.getSellDecimal());
                } else {
                    c_effexclprice = c_exclprice;
                }

                // For a free-stock contract with a price code, the effective price comes from the
                // free item's price under that code. A negative result becomes the exclusive price
                // minus 1; for example, 85 with a free price of -3 gives 84.
                if (!row.FREESTOCKCODE.isEmpty()) {
                    if (!row.PRCODE.isEmpty()) {
                        stkpriceList = connection.GetStockPrices(db_company, db_branch, db_debacc, db_user, row.FREESTOCKCODE, row.FREELINKCODE, row.PRCODE, 0, 0, false);
                        if (!stkpriceList.isEmpty()) {
                            c_effexclprice = stkpriceList.get(0).Excl;
                            if (c_effexclprice < 0) c_effexclprice = c_exclprice - 1f;
                        }
                    }
                }

                String promoCode = "CONTR";
                // Contract types "V" and "W" are coded CONTV; all others are coded CONTR.
                if (row.CPRTYPE.equalsIgnoreCase("V") || row.CPRTYPE.equalsIgnoreCase("W")) promoCode = "CONTV";

                PriceGrid price = new PriceGrid();
                price.Prty = "2";
                price.Description = "Loyalty Contract Promotion";
                price.PriceExcl = Utils.sg_RoundTo(c_exclprice, item.getSellDecimal());
                price.PriceIncl = Utils.sg_RoundTo(c_inclprice, item.getSellDecimal());

                // The contract's own quantity band applies, and its lower bound also serves as the
                // minimum buy.
                price.FromQty = row.FROMQTY;
                price.ToQty = row.TOQTY;
                price.MinBuy = row.FROMQTY;
                price.DebDeal = "N";
                price.PromoCode = "Contr";
                price.PriceCode = "";
                price.ValidFrom = "";
                price.ValidTo = "";
                price.DiscP = c_discperc;
                price.DiscV = 0f;
                price.MaxDiscP = 0f;
                price.MaxDiscV = 0f;
                price.FreeStCode = row.FREESTOCKCODE;
                price.FreeLCode = row.FREELINKCODE;
                price.FreeDescr = row.FREEDESCRIPTION1;
                price.FreeQty = row.FREEQTY;
                price.FreePer = row.FREEPER;
                price.PromoNo = row.CPRNO;
                price.BranchPrice = "";
                price.Max_Cust = row.MAXQTY;
                price.SaleQty = 0f;
                price.FromTime = "";
                price.ToTime = "";
                price.Code = promoCode;
                price.DealDate = "";
                price.DealTime = "";
                price.DealUser = "";
                price.Effective_Price_Excl = Utils.sg_RoundTo(c_effexclprice, item.getSellDecimal());
                price.Scale_Contract = row.Scale;
                PRICEGRID.add(price);

                // A per-customer limit is recorded only when MAXQTY is positive. The original
                // prices are copied only when a base price line exists; otherwise they keep the
                // MaxCustGrid defaults.
                if (row.MAXQTY > 0f) {
                    MaxCustGrid maxcust = new MaxCustGrid();
                    maxcust.StockCode = item.getStockCode();
                    maxcust.LinkCode = item.getLinkCode();
                    maxcust.MaxQty = row.MAXQTY;
                    maxcust.PriceExcl = row.PRICEEXCL;
                    maxcust.PriceIncl = row.PRICEINCL;
                    if (bprice != null) {
                        maxcust.Original_PriceExcl = bprice.Excl;
                        maxcust.Original_PriceIncl = bprice.Incl;
                    }
                    MAXCUSTGRID.add(maxcust);
                }

                // Each contract with a free item also adds a PromoFreeGrid entry carrying the
                // contract's own prices, not the looked-up ones.
                if (!row.FREESTOCKCODE.isEmpty()) {
                    PromoFreeGrid promofree = new PromoFreeGrid();
                    promofree.StockCode = item.getStockCode();
                    promofree.LinkCode = item.getLinkCode();
                    promofree.FromQty = row.FROMQTY;
                    promofree.ToQty = row.TOQTY;
                    promofree.MinBuy = row.FROMQTY;
                    promofree.PriceExcl = row.PRICEEXCL;
                    promofree.PriceIncl = row.PRICEINCL;
                    promofree.Original_PriceExcl = row.PRICEEXCL;
                    promofree.Original_PriceIncl = row.PRICEINCL;
                    promofree.FreeStockCode = row.FREESTOCKCODE;
                    promofree.FreeLinkCode = row.FREELINKCODE;
                    promofree.FreeQty = row.FREEQTY;
                    promofree.FreePer = row.FREEPER;
                    PROMOFREEGRID.add(promofree);
                }
            }

            List<PROMO_CONTRACT_SUPPLIER> PROMO_CONTRACT_SUPPLIERS = myDB.getPROMO_CONTRACT_SUPPLIERS(item.getSupplier());

            for (PROMO_CONTRACT_SUPPLIER row : PROMO_CONTRACT_SUPPLIERS) {

                String temp;
                // A forced supplier price gets priority "0"; otherwise it gets "3". Every entry
                // built from this row uses that value.
                if (row.FORCEPRICE.equalsIgnoreCase("Y")) {
                    temp = "0";
                } else {
                    temp = "3";
                }

                // Average cost is the fallback base. It is replaced by the row's price code price,
                // or the branch default price code when the row has none, whenever that lookup
                // returns a row.
                float c_exclprice = item.getAvgCostExcl();
                float c_inclprice = item.getAvgCostIncl();

                if (!row.PRICECODE.isEmpty()) {
                    stkpriceList = connection.GetStockPrices(db_company, db_branch, db_debacc, db_user, item.getStockCode(), item.getLinkCode(), row.PRICECODE, 0, 0, false);
                    if (!stkpriceList.isEmpty()) {
                        c_exclprice = stkpriceList.get(0).Excl;
                        c_inclprice = stkpriceList.get(0).Incl;
                    }
                } else {
                    stkpriceList = connection.GetStockPrices(db_company, db_branch, db_debacc, db_user, item.getStockCode(), item.getLinkCode(), Utils.Number_Map_String(BR_Param, 6), 0, 0, false);
                    if (!stkpriceList.isEmpty()) {
                        c_exclprice = stkpriceList.get(0).Excl;
                        c_inclprice = stkpriceList.get(0).Incl;
                    }
                }

                // Each positive percentage adds its own grid entry, so one supplier row can add up
                // to four. Cost plus works on average cost; for example, cost 50 at 20 % with 2
                // decimals gives 50 + 10.00 = 60.
                if (row.COSTPLUS > 0) {
                    float perc_excl = Utils.sg_RoundTo((row.COSTPLUS / 100f) * item.getAvgCostExcl(), item.getSellDecimal());
                    float perc_incl = Utils.sg_RoundTo((row.COSTPLUS / 100f) * item.getAvgCostIncl(), item.getSellDecimal());
                    AddPriceGrid("Suppl.Promo.Cost Plus: " + row.COSTPLUS + " %", temp, "CONSC", item.getAvgCostExcl() + perc_excl, item.getAvgCostIncl() + perc_incl);
                }

                // Sell minus and sell plus work on the looked-up selling price; for example, 80 at
                // 10 % minus gives 80 - 8.00 = 72.
                if (row.SELLMINUS > 0) {
                    float perc_excl = Utils.sg_RoundTo((row.SELLMINUS / 100f) * c_exclprice, item.getSellDecimal());
                    float perc_incl = Utils.sg_RoundTo((row.SELLMINUS / 100f) * c_inclprice, item.getSellDecimal());
                    AddPriceGrid("Suppl.Promo.Sell.Minus: " + row.SELLMINUS + " %", temp, "CONSM", c_exclprice - perc_excl, c_inclprice - perc_incl);
                }

                if (row.SELLPLUS > 0) {
                    float perc_excl = Utils.sg_RoundTo((row.SELLPLUS / 100f) * c_exclprice, item.getSellDecimal());
                    float perc_incl = Utils.sg_RoundTo((row.SELLPLUS / 100f) * c_inclprice, item.getSellDecimal());
                    AddPriceGrid("Suppl.Promo.Sell.Plus: " + row.SELLPLUS + " %", temp, "CONSP", c_exclprice + perc_excl, c_inclprice + perc_incl);
                }

                // The discount is taken from average cost, not from the selling price; for
                // example, cost 50 at 10 % gives 45.
                if (row.DISCOUNT > 0) {
                    float perc_excl = Utils.sg_RoundTo((row.DISCOUNT / 100f) * item.getAvgCostExcl(), item.getSellDecimal());
                    float perc_incl = Utils.sg_RoundTo((row.DISCOUNT / 100f) * item.getAvgCostIncl(), item.getSellDecimal());
                    AddPriceGrid("Suppl.Promo.Discount: " + row.DISCOUNT + " %", temp, "CONSD", item.getAvgCostExcl() - perc_excl, item.getAvgCostIncl() - perc_incl);
                }
            }
        }

        // Uses PriceGrid's own ordering, so the order of entries after this depends on its
        // compareTo.
        Collections.sort(PRICEGRID);
    }

    /**
     * Adds a priced entry over the full quantity range 0.01 to 999999 with a minimum buy of 1, no
     * promotion or free-stock details, and an effective price equal to the exclusive price.
     */
    public static void AddPriceGrid(String myDescription, String myTemp, String myCode, float c_exclprice, float c_inclprice) {
        PriceGrid price = new PriceGrid();
        price.Prty = myTemp;
        price.Description = myDescription;
        price.PriceExcl = c_exclprice;
        price.PriceIncl = c_inclprice;
        price.FromQty = 0.01f;
        price.ToQty = 999999f;
        price.MinBuy = 1f;
        price.DebDeal = "N";
        price.PromoCode = "";
        price.PriceCode = "";
        price.ValidFrom = "";
        price.ValidTo = "";
        price.DiscP = 0f;
        price.DiscV = 0f;
        price.MaxDiscP = 0f;
        price.MaxDiscV = 0f;
        price.FreeStCode = "";
        price.FreeLCode = "";
        price.FreeDescr = "";
        price.FreeQty = 0f;
        price.FreePer = 0f;
        price.PromoNo = "";
        price.BranchPrice = "";
        price.Max_Cust = 0f;
        price.SaleQty = 0f;
        price.FromTime = "";
        price.ToTime = "";
        price.Code = myCode;
        price.DealDate = "";
        price.DealTime = "";
        price.DealUser = "";
        price.Effective_Price_Excl = c_exclprice;
        price.Scale_Contract = "N";
        PRICEGRID.add(price);
    }

    /**
     * Returns code "0" with "Valid", or "E-0004" with a reason, at keys 0 and 1.
     */
    public static SparseArray<String> CheckTillSecurity(String account, POSTillMaster till) {
        SparseArray<String> myReturn = new SparseArray<>();

        // Till security is off by default; a non-blank company setting 7 overrides that default,
        // and a non-blank user setting 7 overrides the company one.
        String ctsecu = "N";
        if (!Utils.Number_Map_String(CO_Param, 7).isEmpty()) {
            ctsecu = Utils.Number_Map_String(CO_Param, 7);
        }
        if (!Utils.Number_Map_String(USER_Param, 7).isEmpty()) {
            ctsecu = Utils.Number_Map_String(USER_Param, 7);
        }

        if (ctsecu.equalsIgnoreCase("Y")) {

            // With security on, a missing till or a blank or null till number fails first. A
            // registered till is valid only once it has a positive cashup number.
            if (till == null || till.TILLNO == null || till.TILLNO.isEmpty()) {
                myReturn.put(0, "E-0004");
                myReturn.put(1, "This Device Is NOT Registered As A TILL.");
                return myReturn;
            } else {
                if (till.CASHUPNO > 0) {
                    myReturn.put(0, "0");
                    myReturn.put(1, "Valid");
                } else {
                    myReturn.put(0, "E-0004");
                    myReturn.put(1, "NO Cashup Number Generated for This TILL");
                }
            }
        } else {
            myReturn.put(0, "0");
            myReturn.put(1, "Valid");
        }
        return myReturn;
    }

    /**
     * Key 0 ends as "0" for allowed, "S" for one supervisor, "D" for two supervisors, or "1" for
     * not allowed. Any other code, including a blank one, is treated as not allowed.
     */
    public static SparseArray<String> CheckUserAccess(int accnumber) {
        SparseArray<String> myReturn = new SparseArray<>();
        myReturn.put(0, "1");
        StringBuilder myMsg = new StringBuilder();

        myMsg.append("Access Type: <b>Group/User</b><br>");
        myMsg.append("Access No: <b>").append(accnumber).append("</b><br>");

        // For example, module 12 with code "Y" returns "0" and a message ending in *ALLOWED*.
        String accesscode = Utils.Number_Map_String(MOD_Access, accnumber);
        myMsg.append("CODE: <b>").append(accesscode).append("</b><br>");

        if (accesscode.equalsIgnoreCase("S")) {
            myReturn.put(0, "S");
            myReturn.put(1, "*Needs Supervisor*");
            myMsg.append("MESSAGE: <b>*Needs Supervisor*</b><br>");
        } else if (accesscode.equalsIgnoreCase("D")) {
            myReturn.put(0, "D");
            myMsg.append("MESSAGE: <b>*Needs Double Supervisor*</b><br>");
        } else if (accesscode.equalsIgnoreCase("Y")) {
            myReturn.put(0, "0");
            myMsg.append("MESSAGE: <b>*ALLOWED*</b><br>");
        } else {
            myReturn.put(0, "1");
            myMsg.append("MESSAGE: <b>*NOT ALLOWED*</b><br>");
        }
        // Key 1 is always set here to the HTML summary, replacing the text stored for the "S"
        // case.
        myReturn.put(1, myMsg.toString());

        return myReturn;
    }

    private static void IniVoice() {
        try {
            // The engine starts asynchronously; the UK language is set in the callback only when
            // the status is not TextToSpeech.ERROR (-1).
            myVoice = new TextToSpeech(CurrentContext, status -> {
                if (status != -1) {
                    myVoice.setLanguage(Locale.UK);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks only while SPEECH is on, creating the engine on first use. With SPEECH off, any
     * existing engine is shut down and dropped, so turning speech back on builds a new one.
     */
    public static void StartSpeak(String myMessage) {
        if (SPEECH) {
            if (myVoice == null) {
                IniVoice();
            }
            try {
                // QUEUE_FLUSH drops any speech still queued, so only the newest message is spoken.
                myVoice.speak(myMessage, TextToSpeech.QUEUE_FLUSH, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (myVoice != null) myVoice.shutdown();
            myVoice = null;
        }
    }
}
