/*
 * Presenter for the profile-info step. It holds the user model handed in by the fragment and, when
 * the view is created, loads the localized title list and fills the fields and spinner from that
 * model. On destroy, it takes the fields back into the model. mTitleData and the spinner entries
 * share one order, so a spinner position maps straight to a title key.
 */
package com.dradalor.vive.ui.createAccount.profileInfo;

import android.content.Context;

import com.dradalor.vive.R;
import com.dradalor.vive.core.IAccountInteractor;
import com.dradalor.vive.core.models.myDradalor.CreateUserRequestModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionModel;
import com.dradalor.vive.di.qualifiers.ApplicationContext;
import com.dradalor.vive.ui.base.BasePresenter;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileInfoPresenter<V extends ProfileInfoContract.View> extends BasePresenter<V> implements ProfileInfoContract.Presenter<V> {

    private static final String TAG = "ProfileInfoPresenter";
    /**
     * The position lookups below return -1 for not found, which is the same value as this
     * constant.
     */
    public static final int ITEM_NOT_FOUND = -1;

    private List<ProfessionModel> mTitleData;
    private IAccountInteractor mAccountInteractor;
    private CreateUserRequestModel mUserInfo;
    private Context mContext;

    @Inject
    public ProfileInfoPresenter(@ApplicationContext Context context,
                                IAccountInteractor accountInteractor) {
        this.mContext = context;
        this.mAccountInteractor = accountInteractor;
    }

    @Override
    public void onViewCreated() {
        fetchTitlesList();
        mView.populateViewsFromModel(mUserInfo);
    }

    @Override
    public void onDestroyView() {
        // The view returns the model it was given, so mUserInfo keeps the latest field values.
        mUserInfo = mView.populateModelFromViews(mUserInfo);
    }

    @Override
    public Integer getTitleIdForPosition(int position) {
        // The position must be in range for mTitleData, which must already be loaded by
        // onViewCreated.
        return mTitleData.get(position).getKey();
    }

    @Override
    public void updateUserInfoData(CreateUserRequestModel userInfo) {
        mUserInfo = userInfo;
    }

    public void fetchTitlesList() {
        mTitleData = TitleUtils.getTitleList(mContext, LangUtils.getCurrentLanguageCode(mContext));
        // If the list is null, the spinner is not filled and mTitleData stays null.
        if (mTitleData != null) {
            setTitleList(mTitleData);
        }
    }

    /**
     * Picks the spinner selection in order: the stored profession id's index, then the entry whose
     * value matches A_1737 ignoring case, then 0. Example with titles [5:"A", 7:"B"]: id 7 gives
     * 1. Id 9 is not found, so the A_1737 lookup is tried, and if that also fails the position is
     * 0.
     */
    private int setTitleList(List<ProfessionModel> titleData) {
        ArrayList<String> titleArray = getTitleNameList(titleData);
        Integer position = null;
        if (mUserInfo.getProfessionId() != null) {
            position = getPositionForTitleId(mUserInfo.getProfessionId());
            if (position == ITEM_NOT_FOUND) {
                position = null;
            }
        }

        if (position == null) {
            position = getPositionForTitleValue(mContext.getString(R.string.A_1737));
        }

        position = (position.intValue() == ITEM_NOT_FOUND) ? 0 : position;
        mView.setAndSelectTitleList(titleArray, position);
        return position;
    }

    /**
     * This is a linear scan by key using equals, so the first matching entry wins.
     */
    private int getPositionForTitleId(Integer titleId) {
        int index = 0;
        while (index < mTitleData.size()) {
            if (titleId.equals(mTitleData.get(index).getKey())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Titles are compared ignoring case, and the first match wins.
     */
    private int getPositionForTitleValue(String title) {
        int index = 0;
        while (index < mTitleData.size()) {
            if (title.equalsIgnoreCase(mTitleData.get(index).getValue())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * The names are kept in the same order as titleData, so list indices stay aligned with
     * mTitleData.
     */
    private ArrayList<String> getTitleNameList(List<ProfessionModel> titleData) {
        ArrayList<String> titleArray = new ArrayList<>();
        for (ProfessionModel title : titleData) {
            titleArray.add(title.getValue());
        }
        return titleArray;
    }

}
