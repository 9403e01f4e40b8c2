/*
 * One test loads the bundled location and title data, then reads lists back in French, German and
 * English.
 */
package com.dradalor.vive.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dradalor.vive.core.models.myDradalor.LocationModel;
import com.dradalor.vive.core.models.myDradalor.ProfessionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The country, state and title lists bundled in the assets, copied to the app's files and read
 * back per language.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    @Test
    public void bundledListsAreReadBackPerLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // Both loads must run before any read, since the getters read the copies the loads leave
        // in the app's files.
        LocationUtils.loadBackupLocationData(app);
        TitleUtils.loadBackupTitleData(app);

        // getLocationNameList keeps only the names, in the order the French country list gives
        // them.
        assertEquals(Arrays.asList("Canada", "Colombie", "États-Unis", "Mexique", "Panama"),
                LocationUtils.getLocationNameList(LocationUtils.getCountryData(app, "fr")));
        // No German lists are bundled, so the English ones are read.
        List<LocationModel> provinces = LocationUtils.getStateData(app, "CA", "de");
        assertEquals(13, provinces.size());
        assertEquals("AB", provinces.get(0).getCode());
        List<ProfessionModel> titles = TitleUtils.getTitleList(app, "en");
        // Only the last title is checked: "Other" closes the English list.
        assertEquals("Other", titles.get(titles.size() - 1).getValue());
    }
}
