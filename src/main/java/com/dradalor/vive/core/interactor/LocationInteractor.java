/*
 * Supplies the device location and keeps the cached country, state and building-type data up to
 * date. A location request tries the GPS provider first and falls back to the device locale. A
 * location-data refresh runs only when the server's data version differs from the stored one. It
 * downloads the country list for every language code in parallel, then the states of each country
 * one after another, and collects the results in two shared lists. The lists are written to file
 * and the new version is stored only after every download finishes, so any failed request leaves
 * the old version and the next check tries again.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.interfaces.location.IGPSLocationCallback;
import com.dradalor.vive.core.interfaces.location.ILocaleProvider;
import com.dradalor.vive.core.interfaces.location.ILocationProvider;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.geoLocation.GeoLocationErrorModel;
import com.dradalor.vive.core.models.myDradalor.LocationDataTemp;
import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.core.models.myDradalor.UMAPIVersionResponseModel;
import com.dradalor.vive.data.gps.provider.IProviderLocationCallback;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class LocationInteractor extends BaseInteractor implements ILocationInteractor {

  private static final String TAG = LocationInteractor.class.getSimpleName();

  private IAccountNetworkProvider mAccountNetworkProvider;
  private ILocaleProvider mLocaleProvider;
  private ILocationProvider mLocationProvider;

  private Context mContext;
  /**
   * Filled by the concurrent downloads and written to file only when all of them complete; it is
   * cleared before each download run.
   */
  private List<LocationDataTemp> mTempCountryData;
  /**
   * Holds one entry per locale and country, keyed by the country's code, and is filled and cleared
   * together with mTempCountryData.
   */
  private List<LocationDataTemp> mTempStateData;

  @Inject
  public LocationInteractor(@ApplicationContext Context context,
                            ILocationProvider locationProvider, ILocaleProvider localeProvider,
                            IAccountNetworkProvider accountNetworkProvider) {
    mContext = context;
    mLocationProvider = locationProvider;
    mLocaleProvider = localeProvider;
    mAccountNetworkProvider = accountNetworkProvider;

    mTempCountryData = new ArrayList<>();
    mTempStateData = new ArrayList<>();
  }

  @Override
  public void getReverseEncodedLocation(final InteractorCallback<GeoLocationDataModel> interactorCallback) {
    ViveLog.i(TAG, "Executing LocationInteractor:getReverseEncodedLocation");

    mLocationProvider.get(new IProviderLocationCallback() {
      @Override
      public void onSuccessResult(GeoLocationDataModel geoLocationDataModel) {
        interactorCallback.onSuccess(geoLocationDataModel);
      }

      @Override
      public void onError(GeoLocationErrorModel geoLocationErrorModel) {
        //fallback -> use the device locale to get the country and state/province
        GeoLocationDataModel locationModel = mLocaleProvider.get();
        // The fallback counts as success only when it yields a country name; a null or empty name
        // becomes the generic error.
        if (Utils.isNullOrEmpty(locationModel.getCountryName())) {
          interactorCallback.onError(new ErrorModel("Could not fetch location"));
        } else {
          interactorCallback.onSuccess(locationModel);
        }
      }
    });

  }

  @Override
  public void getLocationCoordinates(IGPSLocationCallback iGPSLocationCallback) {
    ViveLog.i(TAG, "Executing LocationInteractor:getLocationCoordinates");

    // The callback is passed straight to the provider, so the caller receives the raw coordinates
    // with no locale fallback.
    mLocationProvider.getLocation(iGPSLocationCallback);
  }

  @Override
  public void checkAndUpdateLocationData() {
    ViveLog.i(TAG, "Executing LocationInteractor:checkAndUpdateLocationData");

    mAccountNetworkProvider.getUMAPIVersion(new DefaultNetworkProviderCallbackImpl<>(new InteractorCallback<UMAPIVersionResponseModel>() {
      @Override
      public void onSuccess(final UMAPIVersionResponseModel response) {
        final AppPreferences appPreferences = new AppPreferences(mContext);
        // Any nonzero result, in either direction, means the stored data is out of date. Equal
        // versions end the method without downloading anything.
        int comparedVersions = Utils.compareVersionCodes(appPreferences.getCurrVersionLocation(), response.getVersion());
        if (comparedVersions != 0) {
          //update the location file
          mTempCountryData.clear();
          // Both lists are cleared before subscribing, so entries left by an earlier run, whether
          // it finished or aborted, are not written again.
          mTempStateData.clear();
          locationDataDwnldObservable().subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
              ViveLog.i(TAG, "onCompleted: ALL LOCATION DATA DOWNLOAD COMPLETED SUCCESSFULLY");
              LocationUtils.saveTempLocationDataToFile(mContext, mTempCountryData, mTempStateData);
              // The version is stored only after the file write, so an aborted run leaves the old
              // version in place and the next check repeats the download.
              appPreferences.setUpdatedVersionLocation(response.getVersion());
            }

            // On error neither the file nor the version is touched, and the partial data stays
            // only in memory until the next run clears it.
            @Override
            public void onError(Throwable e) {
              ViveLog.e(TAG, "Aborting the downloadData due to error: " + e.getMessage());
            }

            @Override
            public void onNext(Void aVoid) {
              //items are only logged; the result is handled in onCompleted()
              ViveLog.d(TAG, "onNext: locationDataDwnldObservable()");
            }
          });
        }
      }

      @Override
      public void onError(@NonNull ErrorModel errorModel) {
        // A failed version check is only logged, and no download starts.
        ViveLog.e(TAG, "getAPIVersion#onError" + errorModel);
      }
    }));
  }

  @Override
  public void checkAndUpdateBuildingTypeData() {

    ViveLog.i(TAG, "Executing LocationInteractor:checkAndUpdateBuildingTypeData");

    String currentLocale = LangUtils.getCurrentLanguageCode(mContext);

    // Building-type data is written only when none is found for the current language code, so
    // existing data is not refreshed here.
    if (LocationUtils.getBuildingTypeData(mContext, currentLocale) == null) {
      LocationUtils.saveBuildingDataToFile(mContext);
    }
  }

  //region Private Methods
  //---------------------------------------------------------------------------------------------
  private Observable<Void> locationDataDwnldObservable() {
    // Creates one stream per language code. For example, with 3 codes that each list 2 countries,
    // 3 country requests run at once and each then makes 2 state requests in turn, which leaves 3
    // country entries and 6 state entries before the file is written. The merged stream completes
    // only after all of them complete, and fails on the first error. An empty code list completes
    // at once, so empty lists are saved and the version is stored.
    List<Observable<Void>> countryStream = new ArrayList<>();

    //get the list of locale codes
    String[] languageCodes = LangList.getLanguageCodeList();

    //for each locale, get the country and states list
    for (String localeValue : languageCodes) {
      countryStream.add(locationDataDwnldObservable(localeValue));
    }

    //Merging will make sure that each country and state from all the languages is downloaded at the same time in parallel.
    return Observable.merge(countryStream);
  }

  private Observable<Void> locationDataDwnldObservable(final String localeValue) {
    // Adapts one locale's country stream into a Void stream. Completion and errors pass through
    // unchanged, and each item becomes a null.
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override
      public void call(final Subscriber<? super Void> subscriber) {
        ViveLog.d(TAG, "locationDataDwnldObservable invoked/subscribed: locale = " + localeValue);
        countryDataDwnldObservable(localeValue).subscribe(new Observer<LocationModel>() {
          @Override
          public void onCompleted() {
            ViveLog.d(TAG, "onCompleted: CountryListStream for locale = " + localeValue);
            subscriber.onCompleted();
          }

          @Override
          public void onError(Throwable e) {
            ViveLog.e(TAG, "onError: locationDataDwnldObservable - " + e.getMessage());
            subscriber.onError(e);
          }

          @Override
          public void onNext(LocationModel locationModel) {
            ViveLog.d(TAG, "onNext: Country Streamed = " + locationModel.getValue() + "locale = " + localeValue);
            subscriber.onNext(null);
          }
        });
      }
    });
  }

  private Observable<LocationModel> countryDataDwnldObservable(final String localeValue) {
    // Nothing is requested until subscription. The country list is added to mTempCountryData
    // before any state request starts.
    return Observable.create(new Observable.OnSubscribe<LocationModel>() {
      @Override
      public void call(final Subscriber<? super LocationModel> subscriber) {
        ViveLog.d(TAG, "countryDataDwnldObservable invoked/subscribed: locale = " + localeValue);
        getCountryList(localeValue, new InteractorCallback<List<LocationModel>>() {
          @Override
          public void onSuccess(List<LocationModel> locationDataModels) {
            ViveLog.d(TAG, "Downloaded Country List: Size = " + locationDataModels.size() + "locale = " + localeValue);

            mTempCountryData.add(new LocationDataTemp(localeValue, locationDataModels));

            List<Observable<List<LocationModel>>> statesStream = new ArrayList<>();

            for (final LocationModel countryItem : locationDataModels) {
              //stream for states of each countries
              statesStream.add(stateDataDwnldObservable(countryItem, localeValue));
            }

            // concat subscribes to each state stream only after the previous one completes, so the
            // states for one locale download one country at a time. The first failure stops the
            // remaining requests and fails this locale. An empty country list completes at once
            // with no states.
            Observable.concat(statesStream).subscribe(new Observer<List<LocationModel>>() {
              @Override
              public void onCompleted() {
                ViveLog.d(TAG, "onCompleted: StateList Streamed Completely for  locale = " + localeValue);
                subscriber.onCompleted();
              }

              @Override
              public void onError(Throwable e) {
                ViveLog.e(TAG, "onError: countryDataDwnldObservable :: getCountryList :: onSuccessResult - " + e.getMessage());
                subscriber.onError(e);
              }

              @Override
              public void onNext(List<LocationModel> locationModels) {
                //items are only logged; completion is forwarded in onCompleted()
                ViveLog.d(TAG, "onNext: StateList Streamed = locale = " + localeValue);
              }
            });
          }

          @Override
          public void onError(@NonNull ErrorModel errorResponse) {
            String errorMessage = "onError: countryDataDwnldObservable :: getCountryList - " + errorResponse;
            ViveLog.e(TAG, errorMessage);

            // The error message is rewrapped in a plain Throwable so that it can travel through
            // the Rx chain to the top-level onError.
            subscriber.onError(new Throwable(errorResponse.getErrorMessage()));
          }
        });
      }
    });
  }

  private Observable<List<LocationModel>> stateDataDwnldObservable(final LocationModel countryItem, final String localeValue) {
    return Observable.create(new Observable.OnSubscribe<List<LocationModel>>() {
      @Override
      public void call(final Subscriber<? super List<LocationModel>> subscriber) {
        ViveLog.d(TAG, "stateDataDwnldObservable invoked/subscribed: country = " + countryItem.getValue()
            + " locale = " + localeValue);

        // States are requested by the country's key but stored under its code, so each
        // LocationDataTemp entry carries the code, not the key.
        getStatesList(countryItem.getKey(), localeValue, new InteractorCallback<List<LocationModel>>() {
          @Override
          public void onSuccess(List<LocationModel> locationModels) {
            ViveLog.d(TAG, "StateList downloaded for Country = " + countryItem.getValue()
                + "locale =  " + localeValue);

            mTempStateData.add(new LocationDataTemp(localeValue, countryItem.getCode(), locationModels));

            // Emitting the list and then completing lets concat move on to the next country.
            subscriber.onNext(locationModels);
            subscriber.onCompleted();
          }

          @Override
          public void onError(@NonNull ErrorModel errorResponse) {

            String errorMessage = "onError: stateDataDwnldObservable - " + errorResponse;
            ViveLog.e(TAG, errorMessage);
            subscriber.onError(new Throwable(errorResponse.getErrorMessage()));
          }
        });
      }
    });
  }


  /**
   * Both network helpers wrap the interactor callback in an empty anonymous subclass of
   * DefaultNetworkProviderCallbackImpl, so the wrapper adds no behaviour of its own.
   */
  private void getCountryList(String locale, final InteractorCallback<List<LocationModel>> listInteractorCallback) {
    ViveLog.i(TAG, "Fetching country list from network");

    mAccountNetworkProvider.getCountryList(locale, new DefaultNetworkProviderCallbackImpl<List<LocationModel>>(listInteractorCallback) {
    });
  }

  private void getStatesList(int countryCode, String languageCode, final InteractorCallback<List<LocationModel>> listInteractorCallback) {
    ViveLog.i(TAG, "Fetching states list from network");

    mAccountNetworkProvider.getStatesList(countryCode, languageCode, new DefaultNetworkProviderCallbackImpl<List<LocationModel>>(listInteractorCallback) {
    });
  }
}
//endregion
