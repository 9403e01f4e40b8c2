/*
 * Turns the Location in its Intent into a place description and reports back through the
 * ResultReceiver carried in the same Intent. It reads the receiver first and then the location. It
 * asks the Geocoder for at most one address and sends either a GeoLocationDataContract under the
 * success code or a GeoLocationErrorContract under the failure code. IntentService runs
 * onHandleIntent on one worker thread, one Intent at a time.
 */
package com.dradalor.vive.data.gps.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.data.gps.GPSConsts;
import com.dradalor.vive.data.gps.contracts.GeoLocationDataContract;
import com.dradalor.vive.data.gps.contracts.GeoLocationErrorContract;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodingIntentService extends IntentService {

    private static final String TAG = "FetchAddressIS";
    private static final String NO_LOCATION_DATA_PROVIDED = "No location data provided";
    private static final String INVALID_LAT_LONG_USED = "Invalid latitude or longitude used";
    private static final String NO_ADDRESS_FOUND = "No address found";
    private static final String ADDRESS_FOUND = "Address found";
    private static final String SERVICE_NOT_AVAILABLE = "Service is not available";

    /**
     * Set for each Intent before either deliver method runs; both deliver methods depend on it
     * being non-null.
     */
    protected ResultReceiver mReceiver;

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Empty means no exception has been caught yet. The catch blocks fill it so that the later
        // empty-result check keeps their message instead of the generic one.
        String errorDetails = "";

        mReceiver = intent.getParcelableExtra(GPSConsts.RECEIVER);

        if (mReceiver == null) {
            ViveLog.e(TAG, "No receiver received. There is nowhere to send the results.");
            return;
        }

        Location location = intent.getParcelableExtra(GPSConsts.LOCATION_DATA_EXTRA);

        // Once the receiver is known, a missing location is reported back as an error instead of
        // being dropped.
        if (location == null) {
            ViveLog.e(TAG, NO_LOCATION_DATA_PROVIDED);
            GeoLocationErrorContract errorContract = new GeoLocationErrorContract();
            errorContract.setErrorDetails(NO_LOCATION_DATA_PROVIDED);
            deliverErrorToReceiver(errorContract);
            return;
        }

        // With Locale.getDefault, the returned names follow the device language, so the same place
        // can yield different country or city strings on different devices.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        List<Address> addresses = null;

        try {
            // This call blocks on I/O, which is fine on the worker thread; the last argument caps
            // the result at one address.
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);

        } catch (IOException ioException) {
            ViveLog.e(TAG, SERVICE_NOT_AVAILABLE, ioException);
            errorDetails = SERVICE_NOT_AVAILABLE;
        } catch (IllegalArgumentException illegalArgumentException) {
            ViveLog.e(TAG, INVALID_LAT_LONG_USED + ". Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
            errorDetails = INVALID_LAT_LONG_USED;
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // A message set by a catch block is kept and not logged again. For example, an
            // IOException leaves addresses null, so SERVICE_NOT_AVAILABLE is sent.
            if (errorDetails.isEmpty()) {
                errorDetails = NO_ADDRESS_FOUND;
                ViveLog.e(TAG, errorDetails);
            }
            GeoLocationErrorContract errorContract = new GeoLocationErrorContract();
            errorContract.setErrorDetails(errorDetails);
            deliverErrorToReceiver(errorContract);
        } else {
            Address address = addresses.get(0);
            GeoLocationDataContract dataContract = new GeoLocationDataContract();
            dataContract.setCountryName(address.getCountryName());
            dataContract.setCountryCode(address.getCountryCode());
            dataContract.setStateName(address.getAdminArea());
            // The locality is preferred for the city; when it is null the sub-locality is used,
            // and that can be null too.
            if (address.getLocality() != null) {
                dataContract.setCityName(address.getLocality());
            } else {
                dataContract.setCityName(address.getSubLocality());
            }
            ViveLog.i(TAG, ADDRESS_FOUND);
            deliverResultToReceiver(dataContract);
        }
    }

    public ReverseGeocodingIntentService() {
        super(TAG);
    }

    private void deliverResultToReceiver(final GeoLocationDataContract dataContract) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(GPSConsts.SUCCESS_DATA_KEY, dataContract);
        mReceiver.send(GPSConsts.SUCCESS_RESULT, bundle);
    }

    private void deliverErrorToReceiver(final GeoLocationErrorContract errorContract) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(GPSConsts.FAILURE_DATA_KEY, errorContract);
        mReceiver.send(GPSConsts.FAILURE_RESULT, bundle);
    }
}
