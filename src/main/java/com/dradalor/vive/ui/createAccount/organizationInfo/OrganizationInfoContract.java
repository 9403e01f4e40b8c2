/*
 * Defines the two sides of the organization step of account creation. The view reports the entered
 * organization, city, address and spinner selections, and accepts country and state lists, labels
 * and checkbox state. The presenter maps spinner positions to ids and reacts to country changes.
 * The presenter gets the view through setView from the base contract and drives it through these
 * calls.
 */
package com.dradalor.vive.ui.createAccount.organizationInfo;

import android.app.Activity;

import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.ui.base.BaseContract;
import com.dradalor.vive.utils.LocationUtils;

import java.util.ArrayList;

public interface OrganizationInfoContract {
    interface View extends BaseContract.View {
        String getOrganization();

        String getCity();

        void setCity(String city);

        String getAddress();

        Integer getCountryId();

        Integer getStateId();

        /**
         * The fragment treats this int as the position to select, with -1 selecting the hint
         * entry.
         */
        void setStatesList(ArrayList<String> states, int countryId);

        GeoLocationDataModel getGeoLocationData();

        Activity getActivity();

        void setCountryList(ArrayList<String> countries, int countryId);

        void finish();

        void setStateTextView(LocationUtils.CountryAreaType type);

        void raiseOrganizationDetailsValidationMessage(boolean isValid);

        void populateViewFromModel(CreateUserRequestModel model);

        /**
         * Writes the form values into the given model and returns that same object.
         */
        CreateUserRequestModel populateModelFromView(CreateUserRequestModel model);

        void setSendInfoCheckState(boolean checked);

        void startNetworkDisconnectionActivityForResult(int requestCode, String disconnectionText, String title);
    }

    interface Presenter<V extends OrganizationInfoContract.View> extends BaseContract.Presenter<V> {
        void onCreateView();

        int getPositionForCountryId(int countryId);

        void handleCountrySelection(final int countryId);

        /**
         * The fragment calls this with the state spinner position and the country spinner
         * position.
         */
        Integer getStateIdForPosition(int statePosition, int countryId);

        int getCountryIdForPosition(int countryPosition);

        void updateUserInfoData(CreateUserRequestModel serializableExtra);

        void onDestroyView();

        void onViewCreated();
    }
}
