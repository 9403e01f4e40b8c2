/*
 * Refreshes the application OAuth token with a client-credentials grant through SharedAuthManager,
 * stores it as a bearer token in AuthPreferences, reports the result on the EventBus, and then
 * starts the reference-data refreshes. The title refresh compares the stored profession-list
 * version with the server's version. On any difference it downloads the profession list for every
 * language code in parallel through merged RxJava observables, and it records the new version only
 * when all of them complete. The instance registers itself on the default EventBus when
 * constructed and runs the whole refresh again whenever an AppTokenExpiredEvent arrives.
 */
package com.dradalor.vive.core.interactor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback;
import com.dradalor.authentication_framework.responses.LoginError;
import com.dradalor.authentication_framework.responses.LoginResponse;
import com.dradalor.authentication_framework.sharedAuthModels.SharedAuthManager;
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthAppTokenModel;
import com.dradalor.vive.common.ViveLog;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.core.IAppInteractor;
import com.dradalor.vive.core.ILocationInteractor;
import com.dradalor.vive.core.InteractorCallback;
import com.dradalor.vive.core.events.AppTokenExpiredEvent;
import com.dradalor.vive.core.events.AppTokenRefreshFailedEvent;
import com.dradalor.vive.core.events.AppTokenRefreshedEvent;
import com.dradalor.vive.core.interfaces.myDradalor.IAccountNetworkProvider;
import com.dradalor.vive.core.models.ErrorModel;
import com.dradalor.vive.core.models.myDradalor.EmailStatusResponseModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionResponseModel;
import com.dradalor.vive.core.models.myDradalor.UMAPIVersionResponseModel;
import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.data.prefs.AuthPreferences;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.utils.AuthUtils;
import com.dradalor.vive.utils.TitleUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class AppInteractor extends BaseInteractor implements IAppInteractor {

    private final static String TAG = AccountInteractor.class.getSimpleName();
    private static final String AKAMAI_TOKEN_ENDPOINT = "/identity/connect/token";
    private static final String APP_TOKEN_UPDATED = "Updated Application Token Successfully";
    private static final String APP_TOKEN_ERROR = "Error Updating App Token";
    private IAccountNetworkProvider mAccountNetworkProvider;
    private ILocationInteractor mLocationInteractor;
    /**
     * Application context, used to open the preference stores and to write the per-locale title
     * files.
     */
    private Context mContext;


    @Inject
    public AppInteractor(@ApplicationContext Context context,
                         IAccountNetworkProvider accountNetworkProvider,
                         ILocationInteractor locationInteractor) {
        this.mContext = context;
        this.mAccountNetworkProvider = accountNetworkProvider;
        this.mLocationInteractor = locationInteractor;
        // From here on, an AppTokenExpiredEvent posted anywhere restarts the token refresh on this
        // instance. Each constructed instance registers separately, so each one reacts to the
        // event.
        EventBus.getDefault().register(this);
    }

    /**
     * Starts the token request and returns without a result. The outcome reaches other code only
     * through the refreshed or failed events and through the data refreshes started in the success
     * callback.
     */
    @Override
    public void updateAppTokenAndAppData() {
        ViveLog.i(TAG, "Executing AppInteractor:updateAppTokenAndAppData");

        try {
            // Get an app token for Akamai
            SharedOAuthAppTokenModel sharedTokenModel = new SharedOAuthAppTokenModel(
                    AKAMAI_TOKEN_ENDPOINT,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    "client_credentials",
                    "https://login.vendor.example",
                    "appauth://oauth", "all_um_claims");

            SharedAuthManager sharedAuthManager = new SharedAuthManager();

            sharedAuthManager.getAppToken(sharedTokenModel, new AuthRequestCallback() {
                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    // A success that carries no access token is only logged: no refreshed or
                    // failed event is posted and no data refresh runs.
                    if (loginResponse.getAccess_token() != null) {
                        ViveLog.d(TAG, APP_TOKEN_UPDATED);
                        // The raw access token is wrapped into bearer form before it is stored or
                        // published, so readers of the preference get a ready header value.
                        String appToken = AuthUtils.createBearerToken(loginResponse.getAccess_token());
                        // The token is stored before the event, since the requests it sends again
                        // read their token from the preferences.
                        AuthPreferences prefManager = new AuthPreferences(AppInteractor.this.mContext);
                        prefManager.setAppToken(appToken);
                        EventBus.getDefault().post(new AppTokenRefreshedEvent(appToken));

                        // The dependent refreshes run only after a token has been stored, and they
                        // run once per successful refresh.
                        checkAndUpdateTitleData();
                        mLocationInteractor.checkAndUpdateLocationData();
                        mLocationInteractor.checkAndUpdateBuildingTypeData();
                    } else {
                        ViveLog.e(TAG, "App Token response : "+ loginResponse.getAccess_token());
                    }
                }

                @Override
                public void onError(LoginError loginError) {
                    ViveLog.e(TAG, "App Token response : " + loginError.name());
                    ViveLog.e(TAG, APP_TOKEN_ERROR);
                    // Subscribers that wait on the refresh learn of the failure only through this
                    // event.
                    EventBus.getDefault().post(new AppTokenRefreshFailedEvent());
                }
            });
        } catch (Exception e) {
            // Any exception escaping the request setup ends the same way as a callback error, so
            // subscribers see one failure event in both cases.
            ViveLog.e(TAG, APP_TOKEN_ERROR);
            EventBus.getDefault().post(new AppTokenRefreshFailedEvent());
        }
    }

    @Override
    public void getEmailRegistrationStatus(String emailId, InteractorCallback<EmailStatusResponseModel> emailStatusCallback) {
        ViveLog.i(TAG, "Executing AppInteractor:getEmailRegistrationStatus");
        // The adapter logs the provider's result or error and forwards it unchanged to the
        // caller's callback.
        mAccountNetworkProvider.isEmailRegisteredAsync(emailId, new DefaultNetworkProviderCallbackImpl<>(emailStatusCallback));
    }

    private void getUMAPIVersion(InteractorCallback<UMAPIVersionResponseModel> callback) {
        mAccountNetworkProvider.getUMAPIVersion(new DefaultNetworkProviderCallbackImpl<>(callback));
    }

    private void getProfessionList(String locale, final InteractorCallback<ProfessionResponseModel> callback) {
        mAccountNetworkProvider.getProfessionList(locale, new DefaultNetworkProviderCallbackImpl<ProfessionResponseModel>(callback) {
        });
    }

    /**
     * Fetches the server's profession-list version first, and starts the per-locale downloads only
     * if it differs from the stored one. A failed version request is only logged, and no download
     * starts.
     */
    private void checkAndUpdateTitleData() {
        getUMAPIVersion(new InteractorCallback<UMAPIVersionResponseModel>() {
            @Override
            public void onSuccess(UMAPIVersionResponseModel result) {
                AppPreferences preferences = new AppPreferences(mContext);
                String currVersion = preferences.getCurrVersionProfession();
                String apiVersion = result.getVersion();
                // Any nonzero comparison triggers a download, whether the server version is newer
                // or older. Equal versions skip all network work.
                if (Utils.compareVersionCodes(currVersion, apiVersion) != 0) {

                    List<Observable<List<ProfessionModel>>> observables = new ArrayList<>();

                    // Builds one observable per language code. No request is sent yet, because
                    // each observable sends its request only when it is subscribed, which happens
                    // inside merge.
                    for (String locale : LangList.getLanguageCodeList()) {

                        //observable creation:
                        Observable<List<ProfessionModel>> observable = professionDataDwnldObservable(locale);

                        //adding observable:
                        observables.add(observable);
                    }

                    //Executing observables merge :
                    Observable.merge(observables)
                            .subscribe(new Observer<List<ProfessionModel>>() {
                                // Merge completes only after every locale's observable has
                                // completed, so the version is saved only once all lists have been
                                // fetched and written. With an empty language list it completes at
                                // once. If any locale fails, onError runs instead, the old version
                                // stays, and the next refresh retries every locale.
                                @Override
                                public void onCompleted() {
                                    preferences.setUpdatedVersionProfession(result.getVersion());
                                    ViveLog.d(TAG, "onCompleted: ProfessionList streamed completely and version updated.");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ViveLog.e(TAG, "Error in streaming Profession List: error = " + e);
                                }

                                @Override
                                public void onNext(List<ProfessionModel> professionModels) {
                                }
                            });
                }
            }

            @Override
            public void onError(@NonNull ErrorModel errorModel) {
                ViveLog.e(TAG, "getAPIVersion#onError" + errorModel);
            }
        });
    }

    /**
     * Cold observable: each subscription sends one profession-list request for the locale. On
     * success it writes the list to that locale's file, emits it once and completes. On failure it
     * signals onError carrying the provider's error message.
     */
    private Observable<List<ProfessionModel>> professionDataDwnldObservable(final String locale) {
        return Observable.create(new Observable.OnSubscribe<List<ProfessionModel>>() {
            @Override
            public void call(Subscriber<? super List<ProfessionModel>> subscriber) {
                ViveLog.d(TAG, "countryDataDwnldObservable invoked/subscribed: locale = " + locale);
                getProfessionList(locale, new InteractorCallback<ProfessionResponseModel>() {
                    @Override
                    public void onSuccess(ProfessionResponseModel result) {
                        // The file is written before onNext and onCompleted, so by the time merge
                        // completes, every locale's file is on disk.
                        TitleUtils.saveTitleListToFile(mContext, result.getList(), locale);

                        //calling onNext & onCompleted then the observer will give callback:
                        subscriber.onNext(result.getList());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(@NonNull ErrorModel errorModel) {
                        ViveLog.e(TAG, "fetchingTitleList#onError" + errorModel);

                        //calling onError as error occurred:
                        subscriber.onError(new Throwable(errorModel.getErrorMessage()));
                    }
                });
            }
        });
    }

    /**
     * EventBus calls this on the posting thread by default. The refresh it starts ends by posting
     * either AppTokenRefreshedEvent or AppTokenRefreshFailedEvent.
     */
    @Subscribe
    public void onEvent(AppTokenExpiredEvent event) {
        updateAppTokenAndAppData();
    }
}
