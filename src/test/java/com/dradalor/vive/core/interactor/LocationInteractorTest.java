package com.dradalor.vive.core.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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
import com.dradalor.vive.data.gps.provider.DeviceLocaleProvider;
import com.dradalor.vive.data.gps.provider.GeoLocationProvider;
import com.dradalor.vive.data.gps.services.ReverseGeocodingIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesStandIn.Availability.class, PlayServicesStandIn.GeocoderBackend.class})
public class LocationInteractorTest {

    private Application mApp;
    private final Object[] mResult = new Object[1];

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        PlayServicesStandIn.install(mApp);
    }

    @Test
    public void devicePositionGivesItsPlace() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.006);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) mApp.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address place = new Address(Locale.US);
        place.setLatitude(40.71);
        place.setLongitude(-74.0);
        place.setCountryName("United States");
        place.setCountryCode("US");
        place.setAdminArea("New York");
        place.setLocality("New York");
        PlayServicesStandIn.addPlace(place);

        new LocationInteractor(mApp, new GeoLocationProvider(mApp), new DeviceLocaleProvider(mApp), null)
                .getReverseEncodedLocation(new InteractorCallback<GeoLocationDataModel>() {
                    @Override public void onSuccess(GeoLocationDataModel object) { mResult[0] = object; }
                    @Override public void onError(@NonNull ErrorModel errorModel) { mResult[0] = errorModel; }
                });
        Intent started = null;
        for (int i = 0; i < 50 && (started == null || started.getComponent() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(mApp).getNextStartedService();
            System.out.println("STARTED " + started);
        }
        Intent started2 = shadowOf(mApp).getNextStartedService();
        System.out.println("STARTED " + started);
        assertNotNull(started);
        Robolectric.buildService(ReverseGeocodingIntentService.class, started).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 10000; mResult[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("RESULT " + mResult[0]);
        GeoLocationDataModel model = (GeoLocationDataModel) mResult[0];
        assertEquals("New York", model.getCityName());
    }
}
