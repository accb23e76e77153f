package com.solrinix.genesis_core.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * The device's position from Android's LocationManager: the newest last known fix of the enabled
 * network and GPS providers, kept up to date while the tracker lives. Needs the location
 * permission, which the caller checks first.
 */
public class GPSTracker implements LocationListener {
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    private boolean canGetLocation = false;
    private Location location;

    public GPSTracker(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return;
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) continue;
                canGetLocation = true;
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (!canGetLocation) return;
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(@NonNull Activity destroyed) {
                if (destroyed != activity) return;
                locationManager.removeUpdates(GPSTracker.this);
                // The session's next GetLocation then starts a tracker for the screens still open.
                if (GLOBAL_SESSION.gpsTracker == GPSTracker.this) GLOBAL_SESSION.gpsTracker = null;
                application.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
            }
        });
    }

    /** True when a network or GPS provider is enabled. */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    /** Latitude of the newest fix, 0 before any. */
    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    /** Longitude of the newest fix, 0 before any. */
    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    @Override
    public void onLocationChanged(@NonNull Location newLocation) {
        location = newLocation;
    }

    // Systems before API 30 have no default bodies for these three; without them a call ends in
    // AbstractMethodError there.
    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
