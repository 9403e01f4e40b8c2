/*
 * Opens EULADescriptionActivity with KEY_TITLE_FLAG set to one of its two constants. It compares
 * the toolbar title and the filled text with the asset files read directly. The text arrives after
 * the screen opens, so await polls until the view is non-empty, and both sides are trimmed before
 * comparing. Under the "zh" qualifier the single scroll view is hidden and two expandable sections
 * replace it, where opening one closes the other.
 */
package com.dradalor.vive.ui.eula;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;
import com.dradalor.vive.ui.eula.eulaDescription.EULADescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The license texts that the settings rows open (toolbar_title 1 and 2), read from the app's
 * assets in the device language; Chinese devices get the two EULA sections instead.
 */
@RunWith(RobolectricTestRunner.class)
public class EULADescriptionActivityTest {

    @Test
    public void eulaAndOpenSourceTextsInTheDeviceLanguage() {
        EULADescriptionActivity eula = open(EULADescriptionActivity.EULA_LICENSE_AGREEMENT);
        assertEquals("End User License Agreement", text(eula, R.id.toolbarTitle));
        assertEquals(asset("EULA-en.txt"), await(eula, R.id.contentTextView));
        // In the default configuration the Chinese layout stays hidden and the single content view
        // is used.
        assertEquals(View.GONE, eula.findViewById(R.id.chineseEulaLayout).getVisibility());

        EULADescriptionActivity openSource = open(EULADescriptionActivity.EULA_OPEN_SOURCE_COMPLIANCE);
        assertEquals("Open Source Compliance", text(openSource, R.id.toolbarTitle));
        assertEquals(asset("openSourceCompliance-en.txt"), await(openSource, R.id.contentTextView));
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseDeviceShowsTheHongKongAndChineseSectionsOneAtATime() {
        EULADescriptionActivity eula = open(EULADescriptionActivity.EULA_LICENSE_AGREEMENT);
        assertEquals(View.VISIBLE, eula.findViewById(R.id.chineseEulaLayout).getVisibility());
        assertEquals(View.GONE, eula.findViewById(R.id.contentScrollView).getVisibility());

        UiFlow.click(eula, R.id.hongKongExpandableTextView);
        assertEquals(asset("EULA-zh-hk.txt"), await(eula, R.id.hongKongContentTextView));

        UiFlow.click(eula, R.id.chineseExpandableTextView);
        assertEquals(asset("EULA-zh.txt"), await(eula, R.id.chineseContentTextView));
        // Opening the Chinese section hides the Hong Kong text, so only one section is open at a
        // time.
        assertEquals(View.GONE, eula.findViewById(R.id.hongKongContentTextView).getVisibility());

        // Tapping the same header again collapses it.
        UiFlow.click(eula, R.id.chineseExpandableTextView);
        assertEquals(View.GONE, eula.findViewById(R.id.chineseContentTextView).getVisibility());
    }

    private static EULADescriptionActivity open(int titleType) {
        return UiFlow.start(new Intent(UiFlow.app(), EULADescriptionActivity.class)
                .putExtra(EULADescriptionActivity.KEY_TITLE_FLAG, titleType));
    }

    private static String text(EULADescriptionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text once the asset read has filled it in. */
    private static String await(EULADescriptionActivity activity, int id) {
        // The text view being non-empty is the only sign that the read finished. An empty asset
        // would never meet this condition.
        UiFlow.waitFor(() -> !text(activity, id).isEmpty());
        // Trimmed like asset(), so leading or trailing whitespace in the file or the view does not
        // fail the comparison.
        return text(activity, id).trim();
    }

    private static String asset(String name) {
        try (InputStream in = UiFlow.app().getAssets().open(name)) {
            // Reads the whole asset, decodes it as UTF-8 and trims it to match await().
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            // A missing or unreadable asset fails the test as an AssertionError, without a throws
            // clause on the callers.
            throw new AssertionError(e);
        }
    }
}
