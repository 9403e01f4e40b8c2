/*
 * Runs a browser-based PKCE sign-in and the account and consent setup that follows it. onCreate
 * starts the app-token refresh and loads the country list. checkUMServerStatus requests a
 * client-credentials token, and on success loadUrlOnChromeCustomTab builds the authorize URL and
 * warms a custom tab with it. signIn exchanges the returned code for tokens, fetches the profile,
 * registers or updates the device account, and then reconciles each consent purpose with the
 * server before calling afterLogin. The presenter shares state through its preference stores, the
 * cached country list and the AccountManager. Each view call is made through mView?.
 */
package com.dradalor.vive.ui.myDradalor.AkamaiLogin

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Handler

import com.dradalor.authentication_framework.interfacesAndCallback.AuthRequestCallback
import com.dradalor.authentication_framework.interfacesAndCallback.BrowserUrlRequestCallback
import com.dradalor.authentication_framework.responses.LoginError
import com.dradalor.authentication_framework.responses.LoginResponse
import com.dradalor.authentication_framework.sharedAuthModels.SharedAuthManager
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthAppTokenModel
import com.dradalor.authentication_framework.sharedAuthModels.SharedOAuthPKCELoginModel
import com.dradalor.vive.R
import com.dradalor.vive.common.ViveLog
import com.dradalor.vive.core.IAppInteractor
import com.dradalor.vive.core.IUserInfoInteractor
import com.dradalor.vive.core.InteractorCallback
import com.dradalor.vive.core.events.SyncAndUploadPeriodicScheduleEvent
import com.dradalor.vive.core.models.ErrorModel
import com.dradalor.vive.core.models.myDradalor.LocationModel
import com.dradalor.vive.core.models.myDradalor.OneTrustConnectionPointStatusContentResponseModel
import com.dradalor.vive.core.models.myDradalor.PurposesModel
import com.dradalor.vive.core.models.myDradalor.UserBasicProfileModel
import com.dradalor.vive.core.models.myDradalor.UserProfileResponseModel
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentAsyncTask
import com.dradalor.vive.data.network.vive.providers.OneTrustConsentWithdrawnAsyncTask
import com.dradalor.vive.data.prefs.AppPreferences
import com.dradalor.vive.data.prefs.AuthPreferences
import com.dradalor.vive.data.prefs.OneTrustUserPrefInfo
import com.dradalor.vive.ui.base.BasePresenter
import com.dradalor.vive.utils.AuthUtils
import com.dradalor.vive.utils.ChromeCustomTabUtils
import com.dradalor.vive.utils.ConnectionUtils
import com.dradalor.vive.utils.LangUtils
import com.dradalor.vive.utils.LocationUtils
import com.dradalor.vive.utils.TitleUtils
import com.dradalor.vive.utils.UiUtils
import com.dradalor.vive.utils.Utils

import java.text.ParseException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * V is the view contract. mView is inherited from BasePresenter and is always called with ?., so
 * every view call is skipped while no view is attached.
 */
class ChromeCustomTabLoginPresenter<V : ChromeCustomTabLoginContract.View> @Inject
constructor(activity: Activity,
                     private val userInfoInteractor: IUserInfoInteractor,
                     private val appInteractor: IAppInteractor) : BasePresenter<V>(), ChromeCustomTabLoginContract.Presenter<V> {

    // Holds the injected Activity itself. Only retrieveLocationData passes the application context
    // instead.
    val context: Context = activity
    private val appPreferences: AppPreferences = AppPreferences(context)
    private val authPreferences: AuthPreferences = AuthPreferences(context)
    // Assigned in init before any method can use it.
    private var accountManager: AccountManager
    // Written only by the fetchProfileInfo overload that takes OneTrustUserPrefInfo, and then
    // handed to shouldStartSeviceApproval.
    private var countryCode: String? = null
    // Cached by retrieveLocationData and read by getLocationData. It stays null until onCreate has
    // run.
    private var countryData: List<LocationModel>? = null
    private var userBasicProfileModel: UserBasicProfileModel? = null
    // This is public. It is set to true or false only by the app-token callbacks in
    // checkUMServerStatus.
    var isUMServerWorking = true

    init {
        accountManager = AccountManager.get(context)
        accountManager = AccountManager.get(context)
    }

    // Loads the country list here so that getLocationData can resolve codes later. Without this
    // call, every country lookup returns null.
    override fun onCreate() {
        appInteractor.updateAppTokenAndAppData()
        retrieveLocationData()
    }

    // Receives the result of the disconnection screen that loadUrlOnChromeCustomTab opens. For
    // example, RESULT_OK with request code 0 retries the URL load, while RESULT_CANCELED does
    // nothing.
    override fun handleNetworkReconnection(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_SIGNIN_ACCOUNT) {
                loadUrlOnChromeCustomTab()
            }
        }
    }

    // The no-argument Handler binds to the calling thread's Looper. When the device is offline
    // nothing happens: no dialog is shown and no navigation occurs.
    override fun checkUMServerStatus() {
        ConnectionUtils.checkInternetConnection(context, Handler(), object : ConnectionUtils.ConnectionCheckResultListener{
            override fun onConnectionCheckResult(isConnected: Boolean) {
                if(isConnected) {
                    ViveLog.i(TAG, "Executing AppInteractor:checkUMWorkingStatus")
                    try {
                        mView?.showProgressDialog()
                        // A client_credentials token request that needs no user. Its success or
                        // failure decides whether the browser login is offered at all.
                        val sharedOAuthAppTokenModel = SharedOAuthAppTokenModel(
                                "/identity/connect/token",
                                "YOUR_CLIENT_ID",
                                "YOUR_CLIENT_SECRET",
                                "client_credentials",
                                "https://login.vendor.example",
                                "appauth://oauth.example",
                                "all_um_claims")
                        val sharedAuthManager = SharedAuthManager()
                        sharedAuthManager.getAppToken(sharedOAuthAppTokenModel,
                                object: AuthRequestCallback{
                                    // loadUrlOnChromeCustomTab checks connectivity again before it
                                    // builds the URL.
                                    override fun onSuccess(response: LoginResponse) {
                                        isUMServerWorking = true
                                        mView?.dismissProgressDialog()
                                        loadUrlOnChromeCustomTab()
                                    }

                                    // The failed token request sends the user back to initial
                                    // setup instead of to the browser.
                                    override fun onError(response: LoginError) {
                                        isUMServerWorking = false
                                        mView?.dismissProgressDialog()
                                        ViveLog.e(TAG, "App Token response : ${response.name}")
                                        mView?.startInitialSetUpActivity()
                                    }
                                })
                    }catch(e: Exception) {
                        ViveLog.e(TAG,e.message)
                    }
                }
            }

        })
    }

    // codeValue is the authorization code returned to the app. The progress dialog shown here
    // stays up on success until the profile request answers in fetchProfileInfo.
    override fun signIn(codeValue: String) {
        mView?.showProgressDialog()
        // If no compatible browser exists, a toast is shown, the progress dialog opened above is
        // dismissed and the user leaves, as on the other failures.
        if(ChromeCustomTabUtils.isBrowserAvailable(context)) {
            val currentLanguageCode = LangUtils.getCurrentLanguageCode(context)
            // Carries codeValue in the position where loadUrlOnChromeCustomTab passes an empty
            // string. That position makes this call a code exchange rather than a URL build.
            val sharedOAuthAppTokenModel = SharedOAuthPKCELoginModel("/identity/connect/token",
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    "authorization_code",
                    "https://login.vendor.example",
                    "appauth://oauth.example",
                    "/identity/connect/authorize",
                    "code",
                    codeValue,
                    "all_um_claims offline_access",
                    currentLanguageCode,
                    true)

            val sharedAuthManager = SharedAuthManager()
            sharedAuthManager.authenticatePKCE(sharedOAuthAppTokenModel,
                    object : AuthRequestCallback {
                        override fun onSuccess(response: LoginResponse) {
                            // The bearer token is stored before the profile request.
                            // setUserSessionInAccountManager stores it again once the profile
                            // arrives.
                            authPreferences.setUserToken(AuthUtils.createBearerToken(response.access_token))
                            fetchProfileInfo(response)
                        }

                        override fun onError(response: LoginError) {
                            mView?.dismissProgressDialog()
                            UiUtils.showToastLong(context, response.name)
                            mView?.startInitialSetUpActivity()
                        }
                    })
        }else {
            UiUtils.showToastLong(context, context.getString(R.string.no_compatiable_browser_error))
            mView?.dismissProgressDialog()
            mView?.startInitialSetUpActivity()
        }
    }

    // The online path with a browser asks for the authorize URL and warms a custom tab. The
    // offline path opens the disconnection screen with REQUEST_SIGNIN_ACCOUNT, which
    // handleNetworkReconnection answers.
    override fun loadUrlOnChromeCustomTab() {
        checkInternetConnection(context, object : BasePresenter.ConnectionCheckResultListener {
            override fun onConnectionCheckResult(isConnected: Boolean) {
                if (isConnected) {
                    if(ChromeCustomTabUtils.isBrowserAvailable(context)) {
                        val currentLanguageCode = LangUtils.getCurrentLanguageCode(context)
                        val sharedOAuthPKCELoginModel = SharedOAuthPKCELoginModel("/identity/connect/token",
                                "YOUR_CLIENT_ID",
                                "YOUR_CLIENT_SECRET",
                                "authorization_code",
                                "login.vendor.example",
                                "appauth://oauth.example",
                                "/identity/connect/authorize",
                                "code",
                                "",
                                "all_um_claims offline_access",
                                currentLanguageCode,
                                true)

                        val sharedAuthManager = SharedAuthManager()
                        sharedAuthManager.getBrowserUrl(sharedOAuthPKCELoginModel,
                            object : BrowserUrlRequestCallback {
                                override fun onComplete(url: String) {
                                    // If getBrowserPackage finds no usable package, the callback
                                    // ends silently: no tab opens and no message is shown.
                                    val packages = ChromeCustomTabUtils.getCustomTabsPackages(context)
                                    val chromeCustomTabPackage = ChromeCustomTabUtils.getBrowserPackage(packages)
                                    if(chromeCustomTabPackage != null) {
                                        ChromeCustomTabUtils.warmUpChromeCustomTab(context, url, chromeCustomTabPackage)
                                    }

                                }

                            })
                    }else {
                        UiUtils.showToastLong(context, context.getString(R.string.no_compatiable_browser_error))
                        mView?.startInitialSetUpActivity()
                    }
                }else {
                    // These two resource strings are passed along with the request code to the
                    // disconnection screen.
                    val string1 = context.getString(R.string.A_1503)
                    val string2= context.getString(R.string.A_1118)
                    mView?.startNetworkDisconnectionActivityForResult(
                            REQUEST_SIGNIN_ACCOUNT,
                            string1,
                            string2)
                }
            }
        })
    }


    // This overload runs right after the token exchange. The other fetchProfileInfo overload runs
    // later, from the consent check.
    private fun fetchProfileInfo(loginResponse: LoginResponse) {
        userInfoInteractor.getUserProfileInfo(LangUtils.getCurrentLanguageCode(context),
                createInteractorCallbackImpl(object : InteractorCallback<UserProfileResponseModel> {
            override fun onSuccess(result: UserProfileResponseModel?) {
                ViveLog.d(TAG, "" + result)
                mView?.dismissProgressDialog()
                // The account is set up only when the profile is present. If it is missing, the
                // user leaves, as on a profile error.
                result?.userBasicProfile?.let { userBasicProfile ->
                    setUserSessionInAccountManager(loginResponse, userBasicProfile)
                } ?: mView?.startInitialSetUpActivity()
                // The role is stored only when a profession id is present, using its English title
                // from TitleUtils.
                val professionId = result?.userBasicProfile?.profession
                val title: String? = if (result != null && professionId != null) {
                    TitleUtils.getTitleInEnglish(context, professionId)
                } else null
                title?.let { appPreferences.setUserRole(it) }
            }

            override fun onError(error: ErrorModel) {
                mView?.dismissProgressDialog()
                ViveLog.d(TAG, "" + error)
                // errorCode 117 leads to startVerificationEmailActivity. Any other code, for
                // example 500, leads to startInitialSetUpActivity.
                when (error.errorCode) {
                    117 -> {
                        mView?.startVerificationEmailActivity()
                    }
                    else -> {
                        mView?.startInitialSetUpActivity()
                    }
                }
            }
        }))
    }

    private fun checkForExistingAccount(email: String): Account? {
        val acc = accountManager.getAccountsByType("com.dradalor.mylutron")
        for (account in acc) {
            if (account.name == email) {
                return account
            }
        }
        return null
    }


    // Reuses an existing account for the work email or adds one with the refresh token as its
    // password. setPassword then writes the new refresh token on a reused account too. The email
    // must be saved before getUserInfo runs, because the consent check reads
    // authPreferences.userEmail.
    private fun setUserSessionInAccountManager(loginResponse: LoginResponse, userBasicProfileModel: UserBasicProfileModel ) {
        val workEmail = userBasicProfileModel.workEmail
        var addedAccount = checkForExistingAccount(workEmail)

        if (addedAccount == null) {
            addedAccount = Account(userBasicProfileModel.workEmail, "com.dradalor.mylutron")
            accountManager.addAccountExplicitly(addedAccount, loginResponse.refresh_token, null)
        }
        accountManager.setAuthToken(addedAccount, "oauth2", loginResponse.access_token)
        accountManager.setPassword(addedAccount, loginResponse.refresh_token)
        authPreferences.setUserToken(AuthUtils.createBearerToken(loginResponse.access_token))
        authPreferences.setUserEmail(userBasicProfileModel.workEmail)
        // Posted on the default EventBus. Any registered subscriber reacts once the session is
        // stored.
        EventBus.getDefault().post(SyncAndUploadPeriodicScheduleEvent())
        getUserInfo(userBasicProfileModel.workEmail)
    }

    // Uses the consent details stored for this email. Otherwise it starts from defaults with every
    // flag false and both timestamps null. Null timestamps make isConsentTransactionTimeLatest
    // return true, so the server's state is adopted.
    private fun getUserInfo(emailId: String?) {
        val oneTrustUserPrefInfo: OneTrustUserPrefInfo
        if (appPreferences.getUserDetails(emailId) != null) {
            oneTrustUserPrefInfo = appPreferences.getUserDetails(emailId)
        } else {
            oneTrustUserPrefInfo = OneTrustUserPrefInfo()
            oneTrustUserPrefInfo.isDataSendApprovalShown= false
            oneTrustUserPrefInfo.isCrashReportingAllowed = false
            oneTrustUserPrefInfo.isUsageDataAllowed = false
            oneTrustUserPrefInfo.changedCrashReportTimeStamp = null
            oneTrustUserPrefInfo.changedUsageDataTimeStamp = null
        }
        checkOneTrustCollectionPointStatus(oneTrustUserPrefInfo)
    }


    // Only a response with exactly one content entry goes through the per-purpose reconciliation.
    // A null, empty or longer list takes the other fetchProfileInfo path, which ends in
    // shouldStartSeviceApproval instead of afterLogin.
    private fun checkOneTrustCollectionPointStatus(userInfo: OneTrustUserPrefInfo) {
        userInfoInteractor.oneTrustCollectionPointStatus(authPreferences.userEmail, createInteractorCallbackImpl(object : InteractorCallback<OneTrustConnectionPointStatusContentResponseModel> {
            override fun onSuccess(result: OneTrustConnectionPointStatusContentResponseModel?) {

                mView?.dismissProgressDialog()
                if (result != null && result.content != null && result.content.size == 1){ //fetching UsageData/CrashReport Approval Status
                    val oneTrustConnectionPointStatusResponseModel = result.content[0]
                    if (oneTrustConnectionPointStatusResponseModel!!.purposes != null) {

                        var consentList = false // set when the device's consent has to be sent to OneTrust

                        // Any purpose whose id is not the usage-data id is handled as crash
                        // reporting. When the server change is newer, its status wins: ACTIVE
                        // means true and anything else means false. Otherwise the device flag
                        // wins: false withdraws that purpose, and true sets consentList.
                        for(i in 0 until oneTrustConnectionPointStatusResponseModel.purposes.size){

                            if("69e119eb-fc2d-4f18-b992-3fe91743462f".equals(oneTrustConnectionPointStatusResponseModel.purposes[i].id)){ // usage data
                                if("ACTIVE".equals(oneTrustConnectionPointStatusResponseModel.purposes[i].status,ignoreCase = true)){
                                    // For example, suppose the server reports ACTIVE but its date
                                    // is older than the device timestamp, and isUsageDataAllowed
                                    // is false. Then data sending is turned off and the usage-data
                                    // purpose is withdrawn.
                                    if(isConsentTransactionTimeLatest(oneTrustConnectionPointStatusResponseModel.purposes[i].lastTransactionDate,userInfo.changedUsageDataTimeStamp)){
                                        mView?.setAppDataSending(true)
                                        userInfo.isUsageDataAllowed = true
                                    } else {
                                        if(!userInfo.isUsageDataAllowed){
                                            mView?.setAppDataSending(false)
                                            performOneTrustConsentWithdrawal("69e119eb-fc2d-4f18-b992-3fe91743462f")
                                        }else{
                                            mView?.setAppDataSending(true)
                                            consentList = true
                                        }
                                    }
                                }else {
                                    if(isConsentTransactionTimeLatest(oneTrustConnectionPointStatusResponseModel.purposes[i].lastTransactionDate,userInfo.changedUsageDataTimeStamp)){
                                        mView?.setAppDataSending(false)
                                        userInfo.isUsageDataAllowed= false
                                    }else{
                                        if(!userInfo.isUsageDataAllowed){
                                            mView?.setAppDataSending(false)
                                            performOneTrustConsentWithdrawal("69e119eb-fc2d-4f18-b992-3fe91743462f")
                                        } else {
                                            mView?.setAppDataSending(true)
                                            consentList = true
                                        }
                                    }
                                }
                            }else{ // Crash Report
                                if("ACTIVE".equals(oneTrustConnectionPointStatusResponseModel.purposes[i].status,ignoreCase = true)){
                                    if(isConsentTransactionTimeLatest(oneTrustConnectionPointStatusResponseModel.purposes[i].lastTransactionDate,userInfo.changedCrashReportTimeStamp)){
                                        mView?.setCrashReporting(true)
                                        userInfo.isCrashReportingAllowed = true
                                    } else {
                                        if(!userInfo.isCrashReportingAllowed){
                                            mView?.setCrashReporting(false)
                                            performOneTrustConsentWithdrawal("992ad713-143e-4c36-861b-510e1bd8287f")
                                        } else {
                                            mView?.setCrashReporting(true)
                                            consentList = true
                                        }
                                    }
                                }else {
                                    if(isConsentTransactionTimeLatest(oneTrustConnectionPointStatusResponseModel.purposes[i].lastTransactionDate,userInfo.changedCrashReportTimeStamp)){
                                        mView?.setCrashReporting(false)
                                        userInfo.isCrashReportingAllowed= false
                                    }else{
                                        if(!userInfo.isCrashReportingAllowed){
                                            mView?.setCrashReporting(false)
                                            performOneTrustConsentWithdrawal("992ad713-143e-4c36-861b-510e1bd8287f")

                                        }else{
                                            mView?.setCrashReporting(true)
                                            consentList = true
                                        }
                                    }
                                }
                            }
                        }

                        // Runs at most once after the loop, even when both purposes set the flag.
                        // It sends the purposes from appPreferences, not from userInfo.
                        if(consentList){
                            performOneTrustConsent()
                        }
                        mView?.afterLogin()
                    }
                } else { // fetching location of user.
                    // Shows the dialog again because the overload called next dismisses it when
                    // its request answers.
                    mView?.showProgressDialog()
                    fetchProfileInfo(userInfo)
                }
            }

            // On error, login still completes and the consent state is left as it was.
            override fun onError(error: ErrorModel) {

                mView?.dismissProgressDialog()
                mView?.afterLogin()
            }
        }))
    }

    // Starts the withdrawal in the background and returns at once. Its outcome is not observed
    // here.
    private fun performOneTrustConsentWithdrawal(purposeId: String?) {
        val oneTrustConsentWithdrawnAsyncTask = OneTrustConsentWithdrawnAsyncTask(authPreferences.userEmail,userInfoInteractor,purposeId)
        oneTrustConsentWithdrawnAsyncTask.execute()
    }

    // Adds a purpose for each flag that is true in appPreferences. When both flags are false, the
    // task still runs with an empty list.
    override fun performOneTrustConsent() {
        val purposeModelAnalyticsMessages = ArrayList<PurposesModel>()

        if(appPreferences.isUsageDataSendingAllowed){
            val purposeModelUsageData = PurposesModel()
            purposeModelUsageData.id = "69e119eb-fc2d-4f18-b992-3fe91743462f"
            purposeModelAnalyticsMessages.add(purposeModelUsageData)
        }
        if(appPreferences.isCrashReportingAllowed){
            val purposeModelCrashData = PurposesModel()
            purposeModelCrashData.id = "992ad713-143e-4c36-861b-510e1bd8287f"
            purposeModelAnalyticsMessages.add(purposeModelCrashData)
        }
        val oneTrustConsentAsyncTask = OneTrustConsentAsyncTask(authPreferences.userEmail,userInfoInteractor,purposeModelAnalyticsMessages)
        oneTrustConsentAsyncTask.execute()
    }

    // True when the server's consent change is newer than the one stored on the device.
    private fun isConsentTransactionTimeLatest(lastTransactionTime: String, deviceLastTransactionTime: String?): Boolean {
        // A null device time returns true, so the server wins. A parse failure returns false, so
        // the device wins. For example, a device time one hour before the server time gives true,
        // and equal times give false. Only ParseException is caught.
        try {
            if(deviceLastTransactionTime != null) {
                val serverGMTTime = Utils.convertISO8601ToLocalDate(lastTransactionTime)
                val deviceCurrentUTCTIme = Utils.convertStringToUTCDate(deviceLastTransactionTime)
                return deviceCurrentUTCTIme.before(serverGMTTime)
            }
        }catch (parseException: ParseException){
            ViveLog.e(TAG, parseException.message)
            return false
        }
        return true
    }

    // Reached when the consent status is not a single entry. It resolves the user's country code
    // and updates the cellular-data details before it asks the view to start the service approval.
    // On error, the country passed is null.
    private fun fetchProfileInfo(userInfo : OneTrustUserPrefInfo) {
        mView?.showProgressDialog()
        userInfoInteractor.getUserProfileInfo(LangUtils.getCurrentLanguageCode(context),
                createInteractorCallbackImpl(object : InteractorCallback<UserProfileResponseModel> {
            override fun onSuccess(result: UserProfileResponseModel?) {
                ViveLog.d(TAG, "" + result)
                mView?.dismissProgressDialog()

                userBasicProfileModel = result?.data?.userBasicProfile
                // This is null when the country list is not loaded, when the profile has no
                // country, or when the country is not in the list.
                countryCode = getLocationData(userBasicProfileModel?.location?.country)
                UpdateUserInfoForCellularDataPopUp(authPreferences.userEmail)
                mView?.shouldStartSeviceApproval(countryCode,authPreferences.userEmail, userInfo)

            }

            override fun onError(error: ErrorModel) {
                mView?.dismissProgressDialog()
                ViveLog.d(TAG, "" + error)
                UpdateUserInfoForCellularDataPopUp(authPreferences.userEmail)
                mView?.shouldStartSeviceApproval(null,authPreferences.userEmail,userInfo)
            }
        }))
    }

    // Loads the list only once per presenter, using the language current at that first call. A
    // later language change does not reload it.
    private fun retrieveLocationData() {
        if (countryData == null) {
            countryData = LocationUtils.getCountryData(context.applicationContext, LangUtils.getCurrentLanguageCode(context))
        }
    }

    // Returns null while countryData is still null.
    private fun getLocationData(country: String?): String? {
        var countryCode: String? = null
        countryData?.let {
            // A country that the local list does not hold gives no code.
            if (country != null) {
                countryCode = LocationUtils.getCodeFromCountry(it, country)
            }
        }
        return countryCode
    }

    // Maps each location to its value, keeping the order. Empty input gives an empty list.
    private fun getLocationNameList(locationArray: List<LocationModel>): ArrayList<String> {
        val locationNameList = ArrayList<String>()
        for (location in locationArray) {
            locationNameList.add(location.value)
        }
        return locationNameList
    }

    // Reads the details for emailId but saves them under authPreferences.userEmail. Both callers
    // pass that same email.
    private fun UpdateUserInfoForCellularDataPopUp(emailId: String?) {
        val currentUserInfo = Utils.getUserInfoForCellularDataPopUp(emailId,appPreferences)
        appPreferences.saveCellularDataApprovalUserDetails(authPreferences.userEmail, currentUserInfo)
    }




    companion object {
        private val TAG = ChromeCustomTabLoginPresenter::class.java.simpleName
        /**
         * This one value links the startNetworkDisconnectionActivityForResult call to the check in
         * handleNetworkReconnection.
         */
        private const val REQUEST_SIGNIN_ACCOUNT = 0;
    }

}
