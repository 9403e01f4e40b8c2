/*
 * Builds the job site step. It reads the shared project model and an optional device location from
 * its arguments, fills a country spinner from server data or a bundled list, preselects a country
 * and city, and lets a ValidationHandler drive the host's Next button. When the host moves on, it
 * calls getSelectedCountryCode, which copies the chosen country and typed city into the project
 * model's address. Spinner positions index straight into mCountryData, so the list and the adapter
 * must stay in the same order.
 */
package com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.dradalor.vive.R;
import com.dradalor.vive.core.models.geoLocation.GeoLocationDataModel;
import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.core.models.pds.AddressModel;
import com.dradalor.vive.core.models.pds.ProjectModel;
import com.dradalor.vive.ui.base.BaseFragment;
import com.dradalor.vive.ui.base.ValidationHandler;
import com.dradalor.vive.ui.base.interfaces.IValidationResultCallback;
import com.dradalor.vive.ui.common.ArrayAdapterWithHint;
import com.dradalor.vive.ui.custom.spinner.ViveSpinner;
import com.dradalor.vive.ui.projects.createNewProject.NewProjectContract;
import com.dradalor.vive.utils.LangUtils;
import com.dradalor.vive.utils.LocationUtils;
import com.dradalor.vive.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Second step of project creation: the job site's country, which decides the rest of the flow
 * (America region or cloud storage choice), and its city, shown later as the project's location.
 */
public class JobSiteDetailsFragment extends BaseFragment {

    private static final String KEY_PROJECT_MODEL = "Project Model";
    private static final String KEY_CURRENT_LOCATION = "current_location";

    @Inject
    ValidationHandler mValidationHandler;

    private NewProjectContract.View mView;
    private ProjectModel mProjectModel;
    private GeoLocationDataModel mCurrentLocation;
    private ViveSpinner mCountryNameSpinner;
    private EditText mCityEditText;
    /**
     * Spinner position i is entry i of this list; any other position is the hint.
     */
    private List<LocationModel> mCountryData;

    /**
     * The location, when known, preselects the country and fills the city.
     */
    public static JobSiteDetailsFragment newInstance(ProjectModel projectModel, GeoLocationDataModel currentLocation) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PROJECT_MODEL, projectModel);
        args.putSerializable(KEY_CURRENT_LOCATION, currentLocation);
        JobSiteDetailsFragment fragment = new JobSiteDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Next is owned by the host, so the host must implement NewProjectContract.View.
            mView = (NewProjectContract.View) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement NewProjectContract.View");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must happen before mValidationHandler is used below.
        getComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_job_site_details, container, false);
        mCountryNameSpinner = rootView.findViewById(R.id.countryNameSpinner);
        mCityEditText = rootView.findViewById(R.id.cityEditText);

        // newInstance always sets these arguments, and the code below expects mProjectModel to be
        // present.
        Bundle args = getArguments();
        if (args != null) {
            mProjectModel = (ProjectModel) args.getSerializable(KEY_PROJECT_MODEL);
            mCurrentLocation = (GeoLocationDataModel) args.getSerializable(KEY_CURRENT_LOCATION);
        }
        mCountryData = loadCountryData();
        setCountryList();
        // A city saved in the project wins, and the device city is only a default. Example: a
        // project city of null and a location city of "Lyon" put "Lyon" in the field.
        String city = mProjectModel.getCity();
        if (city == null && mCurrentLocation != null) {
            city = mCurrentLocation.getCityName();
        }
        mCityEditText.setText(city);

        // Only the country is required; the hint entry is not a country.
        List<View> validatedViews = new ArrayList<>();
        validatedViews.add(mCountryNameSpinner);
        mValidationHandler.setList(validatedViews, new IValidationResultCallback() {
            @Override
            public void onValidationResult(boolean isValid) {
                mView.enableNext(isValid);
            }
        });
        // The handler answers only once the spinner reports its selection after layout; until
        // then Next follows the preselection.
        mView.enableNext(isCountrySelected());
        // Tapping outside the fields closes the keyboard, through a BaseFragment helper.
        hideKeyboardOnTappingOutside(rootView);
        return rootView;
    }

    /**
     * The list the server sent at launch, else the one shipped in assets, so a first start
     * offline still offers countries.
     */
    private List<LocationModel> loadCountryData() {
        // getActivity() is available here because this runs from onCreateView while the fragment
        // is attached.
        Context appContext = getActivity().getApplicationContext();
        String languageCode = LangUtils.getCurrentLanguageCode(appContext);
        List<LocationModel> countryData = LocationUtils.getCountryData(appContext, languageCode);
        // Each null falls through to the next source: the server list, then the asset for the app
        // language, then the English asset. Example: language "de" with no server data tries
        // country-list-de.json, then country-list-en.json.
        if (countryData == null) {
            countryData = LocationUtils.loadCountryDataFromAsset(appContext, "country-list-" + languageCode + ".json");
        }
        if (countryData == null) {
            countryData = LocationUtils.loadCountryDataFromAsset(appContext, "country-list-en.json");
        }
        // An empty list still gives a working spinner that holds only the hint.
        return countryData != null ? countryData : new ArrayList<LocationModel>();
    }

    /**
     * The hint is added after the countries, so with no match the hint position is getCount().
     */
    private void setCountryList() {
        ArrayList<String> countryNames = LocationUtils.getLocationNameList(mCountryData);
        ArrayAdapterWithHint adapter = new ArrayAdapterWithHint(getActivity(), R.layout.spinner_item,
                countryNames.toArray(new String[0]), getString(R.string.A_1106));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountryNameSpinner.setAdapter(adapter);
        int position = findInitialCountryPosition();
        // Example: with 200 countries and no match, position 200, the hint, is selected.
        mCountryNameSpinner.setSelection(position == -1 ? adapter.getCount() : position);
    }

    /**
     * A country chosen before (Back from the next step) wins over the device location, which is
     * matched by code first and then by name.
     */
    private int findInitialCountryPosition() {
        // The location's country name is used only when the project has no code; a saved code is
        // matched by code alone.
        String countryCode = mProjectModel.getCountryCode();
        String countryName = null;
        if (countryCode == null && mCurrentLocation != null) {
            countryCode = mCurrentLocation.getCountryCode();
            countryName = mCurrentLocation.getCountryName();
        }
        for (int i = 0; i < mCountryData.size(); i++) {
            LocationModel country = mCountryData.get(i);
            // Matching ignores case, and the first matching entry wins. A code match and a name
            // match count the same, so an earlier entry that matches only by name beats a later
            // entry with an exact code match.
            if ((countryCode != null && countryCode.equalsIgnoreCase(country.getCode()))
                    || (countryName != null && countryName.equalsIgnoreCase(country.getValue()))) {
                return i;
            }
        }
        return -1;
    }

    private boolean isCountrySelected() {
        return UiUtils.isSpinnerSelectionValid(mCountryNameSpinner.getSelectedItemPosition(), mCountryNameSpinner);
    }

    /**
     * Also writes the country and city into the shared project model, because the presenter and
     * the later steps read the country code from that model after this call.
     */
    public String getSelectedCountryCode() {
        // While the hint is selected, this returns null and leaves the model unchanged.
        if (!isCountrySelected()) {
            return null;
        }
        // Indexing mCountryData by the selected position works because the adapter lists the
        // countries in the same order.
        LocationModel country = mCountryData.get(mCountryNameSpinner.getSelectedItemPosition());
        // The project model must already have a location; only a missing address is created here.
        AddressModel address = mProjectModel.getLocation().getAddress();
        if (address == null) {
            address = new AddressModel();
            mProjectModel.getLocation().setAddress(address);
        }
        address.setCountry(country.getValue());
        address.setCountryCode(country.getCode());
        String city = mCityEditText.getText().toString().trim();
        // City text that is blank or only spaces is stored as null.
        address.setCity(city.isEmpty() ? null : city);
        return country.getCode();
    }
}
