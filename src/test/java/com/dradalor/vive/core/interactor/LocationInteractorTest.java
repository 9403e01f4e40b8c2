/*
 * Finds the device's place through LocationInteractor and GeoLocationProvider, with
 * PlayServicesStandIn installed on every fresh app. A GPS fix plus a registered address gives the
 * full place. Without location permission or without the Play services package, the country comes
 * from the configured locale. Where neither a position nor a locale country exists, or the
 * geocoder knows no address, an error arrives instead. Results land in one field that awaitResult
 * polls, while it runs the main looper and any geocoding service the app starts.
 */
package com.dradalor.vive.core.interactor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dradalor.stubs.PlayServicesStandIn;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationErrorModel;
import com.dradalor.vive.data.gps.provider.DeviceLocaleProvider;
import com.dradalor.vive.data.gps.provider.GeoLocationProvider;
import com.dradalor.vive.data.gps.provider.IProviderLocationCallback;
import com.dradalor.vive.data.gps.services.ReverseGeocodingIntentService;
import com.dradalor.vive.ui.UiFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The device's place through the served Play services location client, bound to the Play services
 * stand-in, and the locale fallback when no position can be had.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationInteractorTest {

    private Application mApp;
    /**
     * Holds whichever callback arrives first, a model or an error; awaitResult waits for it to
     * become non-null, so each test must set it at most once.
     */
    private Object mResult;
    private final InteractorCallback<GeoLocationDataModel> mCallback = new InteractorCallback<GeoLocationDataModel>() {
        @Override public void onSuccess(GeoLocationDataModel model) { mResult = model; }
        @Override public void onError(@NonNull ErrorModel errorModel) { mResult = errorModel; }
    };

    @Before
    public void setUp() {
        mApp = UiFlow.app();
        // Installed after the app is made so the location client binds to PlayServicesStandIn in
        // every test.
        PlayServicesStandIn.install(mApp);
    }

    @Test
    public void devicePositionGivesItsPlace() throws Exception {
        placeDevice();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The address is registered a little away from the fix (45.5089, -73.5617 against 45.5019,
        // -73.5674), and the result is still this address.
        Address montreal = new Address(Locale.CANADA);
        montreal.setLatitude(45.5089);
        montreal.setLongitude(-73.5617);
        montreal.setCountryName("Canada");
        montreal.setCountryCode("CA");
        montreal.setAdminArea("Quebec");
        montreal.setLocality("Montreal");
        PlayServicesStandIn.addPlace(montreal);

        interactor().getReverseEncodedLocation(mCallback);

        // Comparing toString checks all four fields of the model at once.
        assertEquals("GeoLocationDataModel{countryName='Canada', countryCode='CA', stateName='Quebec', cityName='Montreal'}",
                awaitResult().toString());
    }

    @Test
    @Config(qualifiers = "es-rMX")
    public void withoutPermissionTheLocaleGivesTheCountry() throws Exception {
        placeDevice();

        interactor().getReverseEncodedLocation(mCallback);

        GeoLocationDataModel model = (GeoLocationDataModel) awaitResult();
        assertEquals("MX", model.getCountryCode());
        assertEquals("México", model.getCountryName());
    }

    @Test
    @Config(qualifiers = "es-rMX")
    public void withoutPlayServicesTheLocaleGivesTheCountry() throws Exception {
        // With the package deleted there is no Play services, so even with a fix and permission
        // the locale gives the country.
        shadowOf(mApp.getPackageManager()).deletePackage(PlayServicesStandIn.PACKAGE);
        placeDevice();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        interactor().getReverseEncodedLocation(mCallback);

        assertEquals("MX", ((GeoLocationDataModel) awaitResult()).getCountryCode());
    }

    @Test
    @Config(qualifiers = "en")
    public void withoutPositionALocaleWithoutCountryGivesAnError() throws Exception {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        interactor().getReverseEncodedLocation(mCallback);

        assertEquals("Could not fetch location", ((ErrorModel) awaitResult()).getErrorMessage());
    }

    @Test
    public void aPositionTheGeocoderCannotNameGivesAnErrorModel() throws Exception {
        placeDevice();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // Calls the provider directly, so the geocoder's own error model arrives instead of one
        // mapped by the interactor; no place was registered.
        new GeoLocationProvider(mApp).get(new IProviderLocationCallback() {
            @Override public void onSuccessResult(GeoLocationDataModel model) { mResult = model; }
            @Override public void onError(GeoLocationErrorModel errorModel) { mResult = errorModel; }
        });

        assertEquals("No address found", ((GeoLocationErrorModel) awaitResult()).getErrorDetails());
    }

    /** Puts a fix on the device, as its GPS would. */
    private void placeDevice() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5019);
        here.setLongitude(-73.5674);
        here.setTime(System.currentTimeMillis());
        // Sets the fix as the last known GPS location, which is what the location lookups read.
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private LocationInteractor interactor() {
        // The fourth constructor argument is null in every test here.
        return new LocationInteractor(mApp, new GeoLocationProvider(mApp), new DeviceLocaleProvider(mApp), null);
    }

    /** Runs the main looper, and the services the app starts as the system would, until a result. */
    private Object awaitResult() throws InterruptedException {
        // Polls for up to 10,000 ms, sleeping 20 ms between rounds, and returns null if no result
        // arrived by then.
        for (long end = System.currentTimeMillis() + 10000; mResult == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric only records started services, so the loop builds
            // ReverseGeocodingIntentService with the started intent and delivers one start command
            // (flags 0, start id 1).
            Intent started = shadowOf(mApp).getNextStartedService();
            // Intents without a component are skipped, since they name no service to build.
            if (started != null && started.getComponent() != null) {
                Robolectric.buildService(ReverseGeocodingIntentService.class, started).create().startCommand(0, 1);
            }
        }
        return mResult;
    }
}
