/*
 * Drives the organization step of account creation. It loads a country list once, picks a country
 * and state in the view from the saved user model or the device's current location, and reloads
 * states when the user picks another country. onCreateView has to run before onViewCreated,
 * because setLocationData does nothing until mCountryData is loaded. updateUserInfoData must also
 * supply a model before onViewCreated, since country selection reads it. onDestroyView writes the
 * view's values back into that model so selections survive when the view is recreated, and
 * mCountryData and mStateData back the position-to-id lookups the view calls.
 */
package com.dradalor.vive.ui.createAccount.organizationInfo;

import android.content.Context;

import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class OrganizationInfoPresenter<V extends OrganizationInfoContract.View> extends
        BasePresenter<V> implements OrganizationInfoContract.Presenter<V> {
    private static final String TAG = "OrganizationInfoPresenter";
    private Context mAppContext;
    private List<LocationModel> mCountryData;
    private List<LocationModel> mStateData;
    private CreateUserRequestModel mUserInfo;
    private GeoLocationDataModel mCurrentLocation;
    private IAccountInteractor mAccountInteractor;

    HashMap<String, List<LocationModel>> mStatesMap = new HashMap<>();
    @Inject
    public OrganizationInfoPresenter(@ApplicationContext Context context, IAccountInteractor accountInteractor) {
        this.mAppContext = context;
        mAccountInteractor = accountInteractor;
    }

    /**
     * Reads the current location from the view, fills the view from the user model and sets up the
     * country and state lists.
     */
    @Override
    public void onViewCreated() {
        // The location is read before setLocationData because country and state selection fall
        // back to it when the model has no saved ids.
        mCurrentLocation = mView.getGeoLocationData();
        mView.populateViewFromModel(mUserInfo);
        setLocationData();
    }

    private void setLocationData() {
        // If country data failed to load, no country or state list is set at all.
        if (mCountryData != null) {
            int position = setAndSelectCountryList(mCountryData);
            // States for the chosen country are loaded with isSavedSelectionApplied true, so a
            // saved state id or the location's state name can preselect one.
            getStatesList(mCountryData.get(position).getCode(), true);
        }
    }

    /**
     * Saves the values entered in the view into the user model before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        // The view returns the model to keep, and a later onViewCreated fills the view again from
        // it.
        mUserInfo = mView.populateModelFromView(mUserInfo);
    }

    /* Calls LocationUtil API to get states list based on country code and stores state list model for future use */
    private void getStatesList(String countryCode, boolean isSavedSelectionApplied) {
        // State data depends on both the country code and the current language, so it is fetched
        // fresh for each country change.
        List<LocationModel> stateData = LocationUtils.getStateData(mAppContext, countryCode, LangUtils.getCurrentLanguageCode(mAppContext));
        // A null result leaves mStateData as it was, and the state spinner keeps whatever was last
        // set, which after a country change is the empty list.
        if (stateData != null) {
            setAndSelectStateList(stateData, isSavedSelectionApplied);
            // mStateData is what getStateIdForPosition indexes, so it has to match the names just
            // given to the spinner.
            mStateData = stateData;
        }
    }

    private void setCityFromCurrentLocation() {
        if (mCurrentLocation != null && !Utils.isNullOrEmpty(mCurrentLocation.getCityName())) {
            mView.setCity(mCurrentLocation.getCityName());
        }
    }

    /* Finds item position in country list and sets the country spinner */
    private int setAndSelectCountryList(List<LocationModel> countryData) {
        ArrayList<String> countryList = LocationUtils.getLocationNameList(countryData);
        int countrySelectedItemPosition = -1;
        // The order of preference is the saved country id, then the location's country name
        // matched case-insensitively, then the first entry. For example, a saved id that is absent
        // from the list gives -1 from getPositionForCountryId, which becomes 0.
        if (mUserInfo.getCountryId() != null) {
            countrySelectedItemPosition = getPositionForCountryId(mUserInfo.getCountryId());
        } else if (mCurrentLocation != null) {
            countrySelectedItemPosition = findItemIndexInList(countryList, mCurrentLocation.getCountryName());
            if (countrySelectedItemPosition == -1) {
                // Clearing the location also stops the state step from using its state name and
                // city, since those belong to a country not in the list.
                resetLocationData(); // if current location doesn't exists in our list then discard
            }
        }
        if (countrySelectedItemPosition == -1) {
            countrySelectedItemPosition = 0;
        }
        mView.setCountryList(countryList, countrySelectedItemPosition);
        // The state label type and the send-info checkbox both depend on the selected country's
        // code, so they are refreshed after every selection.
        handleStateLayoutVisibility(getCountryCodeForPosition(countrySelectedItemPosition));
        handleCheckBoxStatus(getCountryCodeForPosition(countrySelectedItemPosition));
        return countrySelectedItemPosition;
    }

    private void handleCheckBoxStatus(String countryCode) {
        boolean isEmailSendPermissionMandatory = LocationUtils.isEmailSendPermissionMandatory(countryCode);
        // The checkbox state passed to the view is the negation of whether email permission is
        // mandatory for that country.
        mView.setSendInfoCheckState(!isEmailSendPermissionMandatory);
    }

    /* Finds position of item in state list and sets the state spinner */
    private void setAndSelectStateList(List<LocationModel> stateData, boolean isSavedSelectionApplied) {
        ArrayList<String> stateList = LocationUtils.getLocationNameList(stateData);
        ArrayList<Integer> stateIdList = LocationUtils.getLocationIdList(stateData);
        int stateSelectedItemPosition = -1;
        // On the initial load, the saved state id wins over the location's state name. A
        // user-driven country change skips both.
        if (isSavedSelectionApplied) {
            if (mUserInfo.getStateId() != null) {
                stateSelectedItemPosition = Utils.getPositionInArray(stateIdList, mUserInfo.getStateId());
            } else if (mCurrentLocation != null) {
                stateSelectedItemPosition = Utils.getPositionInArray(stateList, mCurrentLocation.getStateName());
                if (stateSelectedItemPosition != -1) {
                    // The city is filled from the location only when its state was found, so a
                    // city is never shown alongside an unrelated state.
                    setCityFromCurrentLocation();
                }
            }
            if (stateSelectedItemPosition == -1) {
                // A missing match selects stateList.size(), one past the last name. For example,
                // with 5 states the position passed is 5.
                stateSelectedItemPosition = stateList.size();
            }
        } else {
            // A user country change is recorded for analytics and also ends with position
            // stateList.size(), so no saved state carries over.
            DradalorAnalytics.addAttributeValues("LocationModified", "Yes");
            stateSelectedItemPosition = stateList.size();
        }
        if (isViewAttached()) {
            mView.setStatesList(stateList, stateSelectedItemPosition);
        }
    }

    private void resetLocationData() {
        mCurrentLocation = null;
    }

    /**
     * Returns the index of the first case-insensitive match, or -1 when the item is null or empty
     * or is not in the list.
     */
    private int findItemIndexInList(ArrayList<String> list, String item) {
        int index = -1;
        if (!Utils.isNullOrEmpty(item)) {
            for (int i = 0; i < list.size(); i++) {
                if (item.equalsIgnoreCase(list.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void handleCountrySelection(int position) {
        handleStateLayoutVisibility(getCountryCodeForPosition(position));
        handleCheckBoxStatus(getCountryCodeForPosition(position));
        resetStateSelection();
        getStatesList(getCountryCodeForPosition(position), false);
    }

    private void resetStateSelection() {
        mView.setStatesList(new ArrayList<>(0),-1);
    }

    @Override
    public void updateUserInfoData(CreateUserRequestModel userInfo) {
        this.mUserInfo = userInfo;
    }

    @Override
    public int getCountryIdForPosition(int position) {
        // The position indexes mCountryData directly, so country data must already be loaded and
        // the position must be in range.
        return mCountryData.get(position).getKey();
    }

    public String getCountryCodeForPosition(int countrySpinnerPosition) {
        return mCountryData.get(countrySpinnerPosition).getCode();
    }

    @Override
    public int getPositionForCountryId(int countryId){
        // Linear scan by key that returns the first matching index, or -1 so the caller can fall
        // back to position 0.
        for(int i = 0;i< mCountryData.size();i++) {
            if(countryId == mCountryData.get(i).getKey())
                return i;
        }
        return -1;
    }

    @Override
    public void onCreateView() {
        retrieveLocationData();
    }

    private void retrieveLocationData() {
        // Country data is loaded only once and reused. A null result leaves the field null, so the
        // next call tries again.
        if (mCountryData == null) {
            String languageCode = LangUtils.getCurrentLanguageCode(mAppContext);
            mCountryData = LocationUtils.getCountryData(mAppContext, languageCode);
        }
    }

    @Override
    public Integer getStateIdForPosition(int statesSpinnerPosition, int countryPosition) {
        return mStateData.get(statesSpinnerPosition).getKey();
    }

    private void handleStateLayoutVisibility(String countryCode) {
        // The state label shown depends on the area type returned for the country code.
        mView.setStateTextView(LocationUtils.CountryAreaType.getCountryAreaType(countryCode));
    }
}
