/*
 * Declares the two sides of the profile-info step. The view exposes the form fields and pushes
 * validation results to its host. The presenter supplies the title list and keeps a
 * CreateUserRequestModel in step with the fields across the view's lifecycle.
 */
package com.dradalor.vive.ui.createAccount.profileInfo;

import android.app.Activity;

import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.ui.base.BaseContract;

import java.util.ArrayList;

public interface ProfileInfoContract {

    interface View extends BaseContract.View {
        Activity getActivity();

        void populateViewsFromModel(CreateUserRequestModel createUserRequestModel);

        /**
         * Returns the same model it was given, after filling it from the fields.
         */
        CreateUserRequestModel populateModelFromViews(CreateUserRequestModel createUserRequestModel);

        String getFirstName();

        String getLastname();

        String getPhone();

        String getTitle();

        Integer getProfessionId();

        void setAndSelectTitleList(ArrayList<String> titleList, int position);
        void raiseProfileInfoValidationMessage(boolean isError);
        void finish();
        void startNetworkDisconnectionActivityForResult(int requestCode,String disconnectionText,String title);
    }

    /**
     * ProfileInfoPresenter needs updateUserInfoData before onViewCreated, because it reads the
     * stored model there.
     */
    interface Presenter<V extends View> extends BaseContract.Presenter<V> {

        void onViewCreated();

        void onDestroyView();

        Integer getTitleIdForPosition(int position);

        void updateUserInfoData(CreateUserRequestModel userInfo);
    }
}
