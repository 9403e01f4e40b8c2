package com.dradalor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play services app (com.google.android.gms), the host that the served
 * play-services-location client binds to, for Robolectric runs (test side). It answers the client's
 * binder calls as the host would: the service broker hands out the location service, whose last
 * location is the newest position Robolectric's LocationManager holds (setLastKnownLocation /
 * simulateLocation), refused with a SecurityException when the app lacks a location permission.
 * On a device the same host serves the geocoder behind android.location.Geocoder; GeocoderBackend
 * stands in for it with the places a run adds. Runs name both shadows in their @Config.
 */
public final class PlayServicesStandIn {

    public static final String PACKAGE = "com.google.android.gms";
    private static final String LOCATION_ACTION = "com.google.android.location.internal.GoogleLocationManagerService.START";
    private static final String BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker";
    private static final String CALLBACKS = "com.google.android.gms.common.internal.IGmsCallbacks";
    private static final String LOCATION_SERVICE = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    private static final int GET_SERVICE = 46;
    private static final int ON_POST_INIT_COMPLETE = 1;
    private static final int GET_LAST_LOCATION = 21;
    /** Places farther than this from a position are not its address. */
    private static final float NEAR_METRES = 50000;

    private static final List<Address> sPlaces = new ArrayList<>();

    private PlayServicesStandIn() {
    }

    /** Installs the host package, knowing no places yet, and lets the app bind to its location service. */
    public static void install(Application app) {
        sPlaces.clear();
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = 17785000;
        shadowOf(app.getPackageManager()).installPackage(info);
        Binder locationService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != GET_LAST_LOCATION) {
                    return false;
                }
                data.enforceInterface(LOCATION_SERVICE);
                // The client library keeps its binding across runs, so the app is looked up per call.
                Application current = RuntimeEnvironment.getApplication();
                if (current.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && current.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    reply.writeException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations."));
                    return true;
                }
                Location last = newestLocation(current);
                reply.writeNoException();
                reply.writeInt(last == null ? 0 : 1);
                if (last != null) {
                    last.writeToParcel(reply, 0);
                }
                return true;
            }
        };
        locationService.attachInterface(null, LOCATION_SERVICE);
        Binder broker = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code != GET_SERVICE) {
                    return false;
                }
                data.enforceInterface(BROKER);
                IBinder callbacks = data.readStrongBinder();
                Parcel result = Parcel.obtain();
                result.writeInterfaceToken(CALLBACKS);
                result.writeInt(ConnectionResult.SUCCESS);
                result.writeStrongBinder(locationService);
                result.writeInt(0);
                callbacks.transact(ON_POST_INIT_COMPLETE, result, null, IBinder.FLAG_ONEWAY);
                result.recycle();
                reply.writeNoException();
                return true;
            }
        };
        broker.attachInterface(null, BROKER);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(LOCATION_ACTION).setPackage(PACKAGE), new ComponentName(PACKAGE, LOCATION_ACTION), broker);
    }

    /** Adds a place the geocoder knows, named by its position. */
    public static void addPlace(Address place) {
        sPlaces.add(place);
    }

    /** The fused last location: the most recent fix of any provider. */
    private static Location newestLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * The host's presence check: Play services is available once its package is installed. (The
     * real check also proves Google's signature, which no stand-in carries.)
     */
    @Implements(value = GooglePlayServicesUtilLight.class, isInAndroidSdk = false)
    public static class Availability {

        /**
         * This check looks only for the installed package and ignores minApkVersion, so it returns
         * SUCCESS for any required version. The Play services library's own check also compares
         * the installed version with minApkVersion and returns SERVICE_VERSION_UPDATE_REQUIRED
         * when the installed one is older.
         */
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            try {
                context.getPackageManager().getPackageInfo(PACKAGE, 0);
                return ConnectionResult.SUCCESS;
            } catch (PackageManager.NameNotFoundException e) {
                return ConnectionResult.SERVICE_MISSING;
            }
        }
    }

    /** The host's geocoder: the added place nearest a position, if one lies near it. */
    @Implements(Geocoder.class)
    public static class GeocoderBackend {

        /**
         * This always returns true, whereas android.location.Geocoder.isPresent returns false on a
         * device that has no geocoder backend.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * This returns at most one Address, the nearest added place within NEAR_METRES, however
         * many results maxResults allows above one. android.location.Geocoder can return several
         * addresses, up to maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
                throw new IllegalArgumentException("latitude or longitude out of range");
            }
            List<Address> found = new ArrayList<>();
            float[] distance = new float[1];
            float nearest = NEAR_METRES;
            for (Address place : sPlaces) {
                Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
                if (distance[0] <= nearest && maxResults > 0) {
                    found.clear();
                    found.add(place);
                    nearest = distance[0];
                }
            }
            return found;
        }
    }
}
