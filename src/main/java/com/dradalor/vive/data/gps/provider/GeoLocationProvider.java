/*
 * Answers two kinds of location request by connecting a GoogleApiClient to the fused location API
 * and reading the device's last known location. getLocation hands latitude and longitude straight
 * to its callback. get instead sends the Location to ReverseGeocodingIntentService and waits for
 * the place description on a ResultReceiver. Each request builds its own client and receiver, so
 * requests share nothing but the application Context. A missing location or missing Geocoder
 * reaches the caller as an error with a fixed message, but a result Bundle that lacks its contract
 * produces no callback at all.
 */
package com.dradalor.vive.data.gps.provider;

import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.core.interfaces.location.IGPSLocationCallback;
import com.dradalor.vive.core.interfaces.location.ILocationProvider;
import com.dradalor.vive.core.models.geoLocation.GPSLocationModel;
import com.dradalor.vive.data.gps.GPSConsts;
import com.dradalor.vive.data.gps.contracts.GeoLocationDataContract;
import com.dradalor.vive.data.gps.contracts.GeoLocationErrorContract;
import com.dradalor.vive.data.gps.services.ReverseGeocodingIntentService;
import com.dradalor.vive.di.qualifiers.ApplicationContext;

import javax.inject.Inject;

public class GeoLocationProvider implements ILocationProvider {

    private static final String TAG = GeoLocationProvider.class.getSimpleName();
    private static final String NO_LOCATION_DATA_FOUND = "Location could not be fetched";
    private static final String NO_GEO_CODER = "Geo Coder is not present";
    private Context mContext;

    @Inject
    public GeoLocationProvider(@ApplicationContext final Context context) {
        mContext = context;
    }

    @Override
    public void get(final IProviderLocationCallback callback) {
        // The no-argument Handler binds to the calling thread's Looper, so onReceiveResult runs on
        // that thread; calling get from a thread without a Looper throws.
        GeoLocationResultReceiver receiver = new GeoLocationResultReceiver(new Handler(), callback);
        GoogleLocationService googleLocationService = new GoogleLocationService(mContext, new ILocationCallback() {
            @Override
            public void onLocationUpdate(final Location location) {
                // A null location comes either from a failed connection or from the fused API
                // having no last known fix.
                if (location != null) {
                    // Geocoder.isPresent reports whether the device has a geocoding backend;
                    // without one the service would find nothing, so the error is sent through the
                    // same receiver path the service uses.
                    if (Geocoder.isPresent()) {
                        startReverseGeoCodingIntentService(receiver, location);
                    } else {
                        sendErrorResult(receiver, NO_GEO_CODER);
                    }
                } else {
                    sendErrorResult(receiver, NO_LOCATION_DATA_FOUND);
                }
            }
        });
        // connect is asynchronous, so the lookup happens later in onConnected or
        // onConnectionFailed and not during this call.
        googleLocationService.execute();
    }

    @Override
    public void getLocation(final IGPSLocationCallback callback) {
        GoogleLocationService googleLocationService = new GoogleLocationService(mContext, new ILocationCallback() {
            @Override
            public void onLocationUpdate(final Location location) {
                if (location != null) {
                    // Only the coordinates are kept; accuracy, time and the other Location fields
                    // are dropped.
                    callback.onSuccess(new GPSLocationModel(location.getLatitude(), location.getLongitude()));
                } else {
                    callback.onError(NO_LOCATION_DATA_FOUND);
                }
            }
        });
        googleLocationService.execute();
    }

    /**
     * Builds the same failure Bundle the service sends, so the receiver handles local and
     * service-side errors the same way.
     */
    private void sendErrorResult(final GeoLocationResultReceiver receiver, final String errorDetails) {
        ViveLog.e(TAG, errorDetails);
        GeoLocationErrorContract errorContract = new GeoLocationErrorContract();
        errorContract.setErrorDetails(errorDetails);
        Bundle bundle = new Bundle();
        bundle.putSerializable(GPSConsts.FAILURE_DATA_KEY, errorContract);
        receiver.send(GPSConsts.FAILURE_RESULT, bundle);
    }

    /**
     * The ResultReceiver is Parcelable, so it can travel inside the Intent and let the service
     * send results back to this callback.
     */
    private void startReverseGeoCodingIntentService(final GeoLocationResultReceiver resultReceiver, final Location location) {
        Intent intent = new Intent(mContext, ReverseGeocodingIntentService.class);
        intent.putExtra(GPSConsts.RECEIVER, resultReceiver);
        intent.putExtra(GPSConsts.LOCATION_DATA_EXTRA, location);
        mContext.startService(intent);
    }

    /**
     * Turns a result code and Bundle back into callback calls, reading the Serializable under the
     * key that belongs to that code.
     */
    private static class GeoLocationResultReceiver extends ResultReceiver {

        private IProviderLocationCallback mCallback;

        public GeoLocationResultReceiver(final Handler handler, final IProviderLocationCallback callback) {
            super(handler);
            mCallback = callback;
        }

        @Override
        protected void onReceiveResult(final int resultCode, final Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            switch (resultCode) {
                case GPSConsts.SUCCESS_RESULT:
                    GeoLocationDataContract dataContract =
                            (GeoLocationDataContract) resultData.getSerializable(GPSConsts.SUCCESS_DATA_KEY);
                    // If the contract is missing under the expected key, nothing is called, and
                    // the caller gets neither success nor error.
                    if (dataContract != null) {
                        mCallback.onSuccessResult(dataContract.toModel());
                    }
                    break;
                case GPSConsts.FAILURE_RESULT:
                    GeoLocationErrorContract errorContract =
                            (GeoLocationErrorContract) resultData.getSerializable(GPSConsts.FAILURE_DATA_KEY);
                    if (errorContract != null) {
                        mCallback.onError(errorContract.toModel());
                    }
                    break;
                default:
                    // Nothing to do here
                    break;
            }
        }
    }

    /**
     * Wraps one GoogleApiClient for a single last-location lookup. The client is built in the
     * constructor, and execute connects it.
     */
    private static class GoogleLocationService implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {

        private Context mContext;
        private ILocationCallback mCallback;
        private GoogleApiClient mGoogleApiClient;

        public GoogleLocationService(final Context context, final ILocationCallback callback) {
            mContext = context;
            mCallback = callback;
            initializeGoogleApiClient();
        }

        private void initializeGoogleApiClient() {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        public void execute() {
            mGoogleApiClient.connect();
        }

        @Override
        public void onConnected(final Bundle connectionHint) {
            Location location;
            // getLastLocation returns the cached last fix rather than requesting a fresh one, and
            // it may be null; either way it goes straight to the callback.
            location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            mCallback.onLocationUpdate(location);
        }

        @Override
        public void onConnectionSuspended(final int cause) {
            // Nothing to do here
        }

        /**
         * A failed connection reports a null location to mCallback, so the caller receives an
         * error in that case.
         */
        @Override
        public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
            mCallback.onLocationUpdate(null);
        }
    }
}
