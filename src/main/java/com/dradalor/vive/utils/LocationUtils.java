/*
 * Resolves country, state and building-type lists for a locale by reading serialized lists from
 * local files, and falls back to the English file when the locale's file is absent. Country and
 * state lists are sorted by name for display. The files must be written first, either from bundled
 * JSON assets (loadBackupLocationData, saveBuildingDataToFile) or from lists already fetched
 * (saveTempLocationDataToFile), before the getters return data. File names follow
 * "<list>-<locale>" or "state-list-<country>-<locale>" and pass through
 * FileUtils.getOptimizedFileName. It also maps selected names to codes, classifies country codes
 * into regions and area types, and records building types in English for analytics.
 */
package com.dradalor.vive.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradalor.analyticslib.DradalorAnalytics;
import com.dradalor.vive.R;
import com.dradalor.vive.consts.LangList;
import com.dradalor.vive.core.models.myDradalor.LocationDataTemp;
import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.data.network.myDradalor.contracts.CountryResponseContract;
import com.dradalor.vive.data.network.myDradalor.contracts.StatesResponseContract;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LocationUtils {

    private static final String TAG = LocationUtils.class.getSimpleName();

    private static final String COUNTRY_LIST_FILE = "country-list";
    private static final String STATE_LIST_FILE = "state-list";
    private static final String BUILDING_TYPE_LIST_FILE = "building-type-list";

    /**
     * Codes for which isEmailSendPermissionMandatory returns false; any other code, including null
     * or one in neither list, makes the permission mandatory.
     */
    public static final List<String> COUNTRY_LIST_EMAIL_SEND_PERMISSION_NOT_MANDATORY = new ArrayList<>(Arrays.asList("US", "MX", "CO", "PA"));
    /**
     * Holds the same four codes as the email list plus "CA"; membership here drives both
     * isCountryAmericaRegion and its negation isServiceApprovalRequired.
     */
    public static final List<String> COUNTRY_NORTH_SOUTH_AMERICA_REGION_LIST = new ArrayList<>(Arrays.asList("US", "MX", "CO", "PA", "CA"));

    /**
     * enum for address area type
     * based on the user selected country.
     */
    public enum CountryAreaType {
        COUNTRY_WITH_STATES,
        COUNTRY_WITH_PROVINCES,
        COUNTRY_WITH_COUNTIES,
        UNKNOWN;

        /**
         * Maps a code to its area type by exact, case-sensitive match: "CA" and "PA" give
         * provinces, "UK" gives counties, and "US", "MX" and "CO" give states. Anything else, such
         * as "us" or "FR", gives UNKNOWN. The code must be non-null, because a switch on a null
         * String throws NullPointerException.
         */
        public static CountryAreaType getCountryAreaType(final String countryCode) {
            switch (countryCode) {
                case "CA":
                case "PA":
                    return COUNTRY_WITH_PROVINCES;
                case "UK":
                    return COUNTRY_WITH_COUNTIES;
                case "US":
                case "MX":
                case "CO":
                    return COUNTRY_WITH_STATES;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * Method returns list of state for given country code in given locale
     *
     * @param context     non null
     * @param countryCode non null
     * @param locale      non null
     * @return
     */
    public static List<LocationModel> getStateData(final Context context, final String countryCode, final String locale) {
        // For countryCode "MX" and locale "es" this reads "state-list-MX-es". A null result means
        // that file could not be read, so the English "state-list-MX-en" is tried next. If both
        // are missing the method returns null, which sortListData tolerates.
        List<LocationModel> list = getStateDataFromFile(context,
                FileUtils.getOptimizedFileName(STATE_LIST_FILE + "-" + countryCode + "-" + locale));
        if (list == null) {
            list = getStateDataFromFile(context,
                    FileUtils.getOptimizedFileName(STATE_LIST_FILE + "-" + countryCode + "-en"));
        }
        // The list is sorted after loading on every call, so its order follows the device locale
        // at call time rather than the order stored in the file.
        sortListData(list);
        return list;
    }

    /**
     * Method returns list of country based on provided locale
     *
     * @param context non null
     * @param locale  non null
     */
    public static List<LocationModel> getCountryData(final Context context, final String locale) {
        // Reads "country-list-<locale>" and falls back to "country-list-en" when that returns
        // null; the result can still be null if neither file exists.
        List<LocationModel> list = getCountryDataFromFile(context,
                FileUtils.getOptimizedFileName(COUNTRY_LIST_FILE + "-" + locale));
        if (list == null) {
            list = getCountryDataFromFile(context, FileUtils.getOptimizedFileName(COUNTRY_LIST_FILE + "-en"));
        }
        sortListData(list);

        return list;
    }

    public static List<String> getBuildingTypeData(final Context context, final String locale) {
        // Uses the same locale-then-English fallback as the country list, but the result is not
        // sorted. Building types therefore keep the order of the R.array.buildingType resource
        // they were saved from, and setBuildingTypeAnalyticAttribute depends on that order
        // matching across languages.
        List<String> list = getBuildingDataFromFile(context,
                FileUtils.getOptimizedFileName(BUILDING_TYPE_LIST_FILE + "-" + locale));
        if (list == null) {
            list = getBuildingDataFromFile(context, FileUtils.getOptimizedFileName(BUILDING_TYPE_LIST_FILE + "-en"));
        }

        return list;
    }

    /**
     * Fetch locationData object from file with given file name
     *
     * @param context
     * @param fileName
     * @return
     */
    private static List<LocationModel> getCountryDataFromFile(final Context context, final String fileName) {
        // The generic cast is unchecked, so the element type is not verified here; a file holding
        // other objects fails only when its elements are used.
        List<LocationModel> list = (List<LocationModel>) FileUtils.
                readFromFile(context, FileUtils.getOptimizedFileName(fileName));
        return list;
    }

    private static void saveCountryDataToFile(final Context context, final List<LocationModel> list
            , final String locale) {
        // Writes under "country-list-<locale>", the name getCountryData later reads for that
        // locale.
        String fileName = COUNTRY_LIST_FILE + "-" + locale;
        FileUtils.saveToFile(context, fileName, list);
    }

    private static List<LocationModel> getStateDataFromFile(final Context context, final String fileName) {
        List<LocationModel> list = (List<LocationModel>) FileUtils.
                readFromFile(context, FileUtils.getOptimizedFileName(fileName));
        return list;
    }

    /**
     * Method save the list of locations from Object to file
     *
     * @param context     non null
     * @param countryCode non null
     * @param locale      non null
     * @param list        non null
     */
    private static void saveStateDataToFile(final Context context, final String countryCode, final String locale
            , final List<LocationModel> list) {
        String fileName = FileUtils.getOptimizedFileName(STATE_LIST_FILE + "-" + countryCode + "-" + locale);
        FileUtils.saveToFile(context, fileName, list);
    }

    /**
     * Method to read the building json file list and retrieve ArrayList with {@link java.io.Serializable}
     *
     * @param context  non null
     * @param fileName document name
     * @return List<String>
     */
    private static List<String> getBuildingDataFromFile(Context context, String fileName) {
        List<String> list = (List<String>) FileUtils.
                readFromFile(context, FileUtils.getOptimizedFileName(fileName));
        return list;
    }

    /**
     * Method to save the building json file list
     *
     * @param context
     */
    public static void saveBuildingDataToFile(final Context context) {

        // Writes one file per language code from LangList, each filled with the building-type
        // array resolved in that language, so index i names the same building type in every file.
        for (String locale : LangList.getLanguageCodeList()) {
            final List<String> list = getBuildingTypeAccToLocale(context, locale);
            final String fileName = FileUtils.getOptimizedFileName(BUILDING_TYPE_LIST_FILE + "-" + locale);
            FileUtils.saveToFile(context, fileName, list);
        }
    }

    /**
     * Method returns ArrayList of name of country based on search list matched
     *
     * @param list non null
     * @return {@link ArrayList <String> }
     */
    public static ArrayList<String> getLocationNameList(final List<LocationModel> list) {
        // The output keeps input order, so index i of the name list matches index i of the code
        // and id lists built from the same input; getCodeFromCountry relies on this.
        ArrayList<String> nameList = new ArrayList<>();
        for (LocationModel item : list) {
            nameList.add(item.getValue());
        }

        return nameList;
    }

    /**
     * Method returns ArrayList of code of country based on search list matched
     *
     * @param list non null
     * @return {@link ArrayList <String> }
     */
    public static ArrayList<String> getLocationCodeList(@NonNull final List<LocationModel> list) {
        ArrayList<String> nameList = new ArrayList<>();
        for (LocationModel item : list) {
            nameList.add(item.getCode());
        }

        return nameList;
    }

    /**
     * Method returns ArrayList of id of country based on search list matched
     *
     * @param list non null
     * @return {@link ArrayList <Integer> }
     */
    public static ArrayList<Integer> getLocationIdList(final List<LocationModel> list) {
        ArrayList<Integer> idList = new ArrayList<>();
        for (LocationModel item : list) {
            idList.add(item.getKey());
        }

        return idList;
    }

    /**
     * Looks the code up in the five-code region list by exact, case-sensitive match; null or
     * unlisted codes return false.
     */
    public static boolean isCountryAmericaRegion(final String countryCode) {
        return COUNTRY_NORTH_SOUTH_AMERICA_REGION_LIST.contains(countryCode);
    }

    public static boolean isServiceApprovalRequired(final String countryCode) {
        // True for every code outside the region list; for example "CA" gives false and "FR" gives
        // true.
        return !isCountryAmericaRegion(countryCode);
    }

    public static boolean isEmailSendPermissionMandatory(final String countryCode) {
        return !COUNTRY_LIST_EMAIL_SEND_PERMISSION_NOT_MANDATORY.contains(countryCode);
    }

    public static void saveTempLocationDataToFile(Context context, List<LocationDataTemp> countryLocationTempList
            , List<LocationDataTemp> stateLocationTempList) {

        // Country entries are stored by locale alone and state entries by country code plus
        // locale, which matches the names getCountryData and getStateData read back.
        for (LocationDataTemp locationTemp : countryLocationTempList) {
            LocationUtils.saveCountryDataToFile(context, locationTemp.getLocationModel(),
                    locationTemp.getLocale());
        }

        for (LocationDataTemp locationTemp : stateLocationTempList) {
            LocationUtils.saveStateDataToFile(context, locationTemp.getCountryCode(),
                    locationTemp.getLocale(), locationTemp.getLocationModel());
        }
    }

    public static void loadBackupLocationData(final Context context) {
        List<LocationModel> listCountry;
        List<LocationModel> listState;

        // For each language the country asset is loaded and saved first, because its codes name
        // the state assets. With locale "fr" and a country coded "CA", the next step reads
        // "state-list-CA-fr.json".
        for (String locale : LangList.getLanguageCodeList()) {
            listCountry = loadCountryDataFromAsset(context,
                    FileUtils.getOptimizedFileName("country-list-" + locale + ".json"));
            LocationUtils.saveCountryDataToFile(context, listCountry, locale);

            for (LocationModel country : listCountry) {
                listState = loadStateDataFromAsset(context,
                        FileUtils.getOptimizedFileName("state-list-" +
                                country.getCode() + "-" + locale + ".json"));
                LocationUtils.saveStateDataToFile(context, country.getCode(), locale, listState);
            }
        }
    }

    public static List<LocationModel> loadCountryDataFromAsset(final Context context
            , final String fileName) {
        String jsonString = FileUtils.readDataFromAssets(context, fileName);
        if (jsonString != null) {
            // UPPER_CAMEL_CASE maps a Java field such as name to the JSON key "Name", so the asset
            // keys must be capitalized this way. The method returns null when
            // FileUtils.readDataFromAssets gives null.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .create();

            CountryResponseContract countryResponseContract = gson.fromJson(jsonString,
                    CountryResponseContract.class);
            return countryResponseContract.toModel();
        }
        return null;
    }

    public static List<LocationModel> loadStateDataFromAsset(final Context context, final String fileName) {
        String jsonString = FileUtils.readDataFromAssets(context, fileName);
        if (jsonString != null) {
            // Uses the same Gson setup as the country loader, parsing into the states contract
            // before converting to models; a null asset string returns null.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .create();

            StatesResponseContract statesResponseContract = gson.fromJson(jsonString,
                    StatesResponseContract.class);
            return statesResponseContract.toModel();
        }
        return null;
    }

    public static String getDeviceCountryCode() {
        // Taken from the default Locale, so it reflects the device's locale setting.
        return Locale.getDefault().getCountry();
    }

    public static String getCodeFromCountry(final List<LocationModel> list, final String countryName) {
        // The position of countryName in the name list is also the position of its model, since
        // getLocationNameList preserves order; -1 means no match and yields null.
        int index = Utils.getPositionInArray(getLocationNameList(list), countryName);
        return index != -1 ? list.get(index).getCode() : null;
    }

    /**
     * Returns the list of building types for given locale
     *
     * @param context
     * @param locale
     * @return
     */
    private static List<String> getBuildingTypeAccToLocale(Context context, String locale) {

        // A copied Configuration carrying the target locale builds a separate Context, so strings
        // resolve in that language without changing the app's own configuration.
        Locale localeToSwitchTo = new Locale(locale);

        Configuration overrideConfiguration = new Configuration(context.getResources().getConfiguration());
        // setLocale exists from API 24; older versions set the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            overrideConfiguration.setLocale(localeToSwitchTo);
        } else {
            overrideConfiguration.locale = localeToSwitchTo;
        }

        Context newContext = context.createConfigurationContext(overrideConfiguration);

        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove elements.
        List<String> list = Arrays.asList(newContext.getResources().getStringArray(R.array.buildingType));

        return list;
    }

    /**
     * Method to sort the list country or state
     *
     * @param list
     */
    private static void sortListData(final List<LocationModel> list) {
        // Sorts in place by value with a Collator for the default locale, so accented names are
        // ordered by that language's rules rather than by raw character codes. A null list is left
        // unchanged.
        if (list != null) {
            Collections.sort(list, new Comparator<LocationModel>() {
                @Override
                public int compare(final LocationModel place1, final LocationModel place2) {
                    Collator collator = Collator.getInstance(Locale.getDefault());
                    return collator.compare(place1.getValue(), place2.getValue());
                }
            });
        }
    }

    /**
     * To track the Analytics for building type selected
     *
     * @param context
     * @param buildingTypeValue
     */
    public static void setBuildingTypeAnalyticAttribute(@NonNull final Context context,
                                                        @NonNull final String buildingTypeValue) {
        // Finds the selected value's position in the current language's list and records the
        // English entry at the same position; a value at index 1 of the "fr" file is recorded as
        // entry 1 of the "en" file. If the current list is missing or lacks the value, the value
        // is recorded as given.
        final String langCode = LangUtils.getCurrentLanguageCode(context);

        List<String> currentLocaleList = getBuildingDataFromFile(context,
                FileUtils.getOptimizedFileName(BUILDING_TYPE_LIST_FILE + "-" + langCode));
        int index = currentLocaleList != null ? currentLocaleList.indexOf(buildingTypeValue) : -1;
        if (index >= 0) {
            List<String> englishLocaleList = getBuildingDataFromFile(context,
                    FileUtils.getOptimizedFileName(BUILDING_TYPE_LIST_FILE + "-en"));
            DradalorAnalytics.addAttributeValues("BuildingType", englishLocaleList.get(index));

        } else {
            DradalorAnalytics.addAttributeValues("BuildingType", buildingTypeValue);
        }

    }

}
