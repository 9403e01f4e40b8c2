/*
 * Checks the small sharedutils helpers, one test each: metadata file storage, the JSON parser,
 * version ordering, range stepping, HTML building, filtering, two stacks, delayed updates, device
 * classes and CommonUtils. Tests that touch files, the main looper or Wi-Fi use Robolectric's
 * application context and shadows. model() builds the MetaDataModel instances the first two tests
 * share.
 */
package com.dradalor.sharedutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.dradalor.sharedutils.metadata.MetaDataModel;
import com.dradalor.sharedutils.metadata.MetaDataUtils;
import com.dradalor.sharedutils.parser.IParser;
import com.dradalor.sharedutils.parser.ParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void metaDataFileKeepsOneEntryPerId() throws Exception {
        File file = new File(mContext.getFilesDir(), "meta.json");
        MetaDataUtils.addMetaDataToFile(file, "job-1", model("k1", "iv1", 2));
        MetaDataUtils.addMetaDataToFile(file, "job-2", model("k2", "iv2", 3));
        // A second add for job-1 replaces its entry instead of adding another one.
        MetaDataUtils.addMetaDataToFile(file, "job-1", model("k1b", "iv1b", 4));

        MetaDataModel first = MetaDataUtils.readMetaDataFromFile(file, "job-1");
        assertEquals("k1b iv1b 4", first.getKey() + " " + first.getIV() + " " + first.getType());
        MetaDataUtils.removeMetaDataFromFile(file, "job-1");
        // Reading an absent id returns null rather than throwing, and job-2 survives the removal.
        assertNull(MetaDataUtils.readMetaDataFromFile(file, "job-1"));
        assertEquals("k2", MetaDataUtils.readMetaDataFromFile(file, "job-2").getKey());
    }

    @Test
    public void jsonParserMapsAnnotatedMembersAndSkipsUnknownOnes() throws Exception {
        IParser parser = ParserFactory.getJsonParser();
        // The output uses the capitalised names Key, IV and Type in this order, not the getter
        // names.
        assertEquals("{\"Key\":\"k\",\"IV\":\"v\",\"Type\":1}", parser.parseToString(model("k", "v", 1)));
        MetaDataModel parsed = (MetaDataModel) parser.parse("{\"Key\":\"a\",\"Type\":5,\"Extra\":true}", MetaDataModel.class);
        // The double space shows that the missing IV reads back as an empty string rather than
        // null, and the unknown Extra field is ignored.
        assertEquals("a  5", parsed.getKey() + " " + parsed.getIV() + " " + parsed.getType());
        List<MetaDataModel> list = parser.parseArray("[{\"Key\":\"x\"},{\"Key\":\"y\"}]", MetaDataModel.class);
        assertEquals("y", list.get(1).getKey());
        try {
            // A JSON null literal parses to no object, which surfaces as an IOException.
            parser.parse("null", MetaDataModel.class);
            throw new AssertionError("null parsed");
        } catch (IOException expected) {
            assertEquals("Parsing JsonNode inputJson resulted in null.", expected.getMessage());
        }
    }

    @Test
    public void versionComparatorOrdersByNumericParts() throws Exception {
        VersionComparator comparator = new VersionComparator();
        List<String> versions = new ArrayList<>(Arrays.asList("2.0", "1.10.0", "v1.9-3", "1.2", "1.2.0", ""));
        versions.sort(comparator);
        // Parts compare as numbers, so 1.10.0 sorts after v1.9-3, and the empty version sorts
        // first.
        assertEquals(Arrays.asList("", "1.2", "1.2.0", "v1.9-3", "1.10.0", "2.0"), versions);
        // A leading v is ignored and a hyphen separates parts like a dot, so these two versions
        // compare equal.
        assertEquals(0, comparator.compare("1.9.3", "v1.9-3"));
        assertEquals(-1, comparator.compare(null, "1.0"));
        // An empty version second sorts lower too, as a server's empty version does.
        assertEquals(1, comparator.compare("1.0", ""));
        assertEquals("1.12.5", VersionComparator.versionStringFromInts(1, 12, 5));
    }

    @Test
    public void rangeMapperCountsWholeSteps() {
        RangeMapper mapper = new RangeMapper(100, 10, 30);
        assertEquals(3, mapper.getTotalSteps());
        // The expected values fit steps of 30 from 10 toward 100: (100 − 10) / 30 = 3 steps, and
        // (65 − 10) / 30 = 1.83 counts as step 1. Step 2 is 10 + 2 × 30 = 70.
        assertEquals(1, mapper.getNumberOfStep(65));
        assertEquals(70, mapper.getValue(2));
    }

    @Test
    public void htmlGeneratorBuildsTheHelpPage() {
        String page = HTMLGenerator.enclosedInHTML(HTMLGenerator.enclosedInTitle("Help") + "\n"
                + HTMLGenerator.enclosedInHTMLBody(HTMLGenerator.enclosedInParagraph("one", null, "two"),
                HTMLGenerator.setFontColor("note", "red"),
                HTMLGenerator.enclosedWithHref("100% site", "https://www.vendor.example/?a=%s"),
                HTMLGenerator.enclosedImage("icon.png", 32)));
        // The newline before the body comes out as <BR>. The null paragraph part is skipped, with
        // <BR> joining the rest, and the % signs pass through unchanged.
        assertEquals("<HTML><TITLE>Help</TITLE><BR><BODY><P>one<BR>two</P><font color =\"red\">note</font>"
                + "<a href =\"https://www.vendor.example/?a=%s\">100% site</a><img src=\"icon.png\"width =\"32\">"
                + "</BODY></HTML>", page);
    }

    @Test
    public void collectionFilterKeepsWhatThePredicateAccepts() {
        List<Integer> source = Arrays.asList(1, 2, 3, 4, 5, 6);
        assertEquals(Arrays.asList(2, 4, 6), new ArrayList<>(CollectionFilter.filter(source, n -> n % 2 == 0)));
        // The source list keeps all six items, so the filter builds a new collection.
        assertEquals(6, source.size());
    }

    @Test
    public void stacksKeepAWindowAndABrowsingHistory() {
        WindowedStack<String> window = new WindowedStack<>(2);
        for (String s : new String[] {"a", "b", "c", "b"}) {
            window.push(s);
        }
        // With capacity 2, the four pushes leave only c and the last b; a and the first b fell off
        // the bottom.
        assertTrue(window.isFull());
        window.removeAllOccurances("b");
        assertEquals("c", window.pop());
        assertNull(window.pop());

        DoubleStack<String> history = new DoubleStack<>(5);
        for (String page : new String[] {"third", "second", "first"}) {
            history.push(page);
        }
        // The pushes stack pages ahead with first on top. Each next(false) makes that page current
        // and keeps the page it left as previous.
        history.next(false);
        history.next(false);
        assertEquals("second", history.getCurrent());
        assertEquals("first", history.peekPrevious());
        history.previous(false);
        assertEquals("first", history.getCurrent());
        assertEquals("second", history.peekNext());
        // next(true) moves forward but keeps no history, so hasPrevious turns false.
        history.next(true);
        assertEquals("second", history.getCurrent());
        assertFalse(history.hasPrevious());
    }

    @Test
    public void ignoreUpdatesHelperHoldsTheLatestValueUntilTheDelayPasses() {
        IgnoreUpdatesHelper<String> helper = new IgnoreUpdatesHelper<>();
        List<String> seen = new ArrayList<>();
        helper.addObserver(seen::add);
        helper.update("live");
        helper.startIgnore();
        helper.update("held 1");
        helper.update("held 2");
        helper.stopIgnore(500);
        // Values sent while ignoring are held, and stopIgnore only schedules their delivery 500 ms
        // later on the main looper.
        assertEquals(Arrays.asList("live"), seen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only the latest held value arrives, because held 2 replaced held 1.
        assertEquals(Arrays.asList("live", "held 2"), seen);

        // Ignoring again before the delay drops the pending value.
        helper.startIgnore();
        helper.update("dropped");
        helper.stopIgnore(500);
        helper.startIgnore();
        // Idling past the 500 ms delay shows the pending delivery was cancelled, not merely
        // postponed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, seen.size());
    }

    @Test
    public void deviceClassValidatorSortsBridgeFamilies() {
        assertTrue(DeviceClassValidator.isSupportedCasetaDevice("080F0101")
                && DeviceClassValidator.isSupportedRA2SelectDevice("080E0101")
                && DeviceClassValidator.isSupportedPhoenixDevice("08130101")
                && DeviceClassValidator.isSupportedConnectDevice("08090101"));
        // An RA2 Select class is not accepted as Caseta, and a null class is rejected rather than
        // throwing.
        assertFalse(DeviceClassValidator.isSupportedCasetaDevice("080E0101")
                || DeviceClassValidator.isSupportedHomeWorksDevice(null));
    }

    @Test
    public void commonUtilsHelpers() throws Exception {
        // Colons, hyphens, spaces and dots are stripped, and letters are uppercased.
        assertEquals("AABBCC0102", CommonUtils.formatMacAddress("aa:bb-cc 01.02"));
        // One null-like argument is enough, and " NULL " with spaces counts as null-like.
        assertTrue(CommonUtils.isNullOrEmpty("ok", " NULL "));
        assertTrue(CommonUtils.isNotNullOrEmpty(null, "ok"));
        assertEquals("1, 2", CommonUtils.toString(Arrays.asList(1, 2), ", "));
        assertEquals(2, CommonUtils.getWidgetCellsForSize(110));
        // Outer spaces, # and ! are dropped, while the inner space stays.
        assertEquals("Hub 2", CommonUtils.stripNonLetterOrDigitCharsFromString(" Hub #2! "));
        // Matching ignores case, and any one of the given terms is enough.
        assertTrue(CommonUtils.getFilteringPattern("apple", "pasta").matcher("PASTA night").find());
        // The int is read low byte first: 0xC0 = 192, 0xA8 = 168, 0x00 = 0, 0x01 = 1.
        assertArrayEquals(new byte[] {(byte) 192, (byte) 168, 0, 1}, CommonUtils.intAddrToByteAddr(0x0100A8C0));

        String supportId = CommonUtils.getDeviceSupportID(mContext);
        assertEquals(supportId, CommonUtils.getDeviceSupportID(mContext));
        assertTrue(CommonUtils.isWiFiAvailable(mContext));
        ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Disabling Wi-Fi through WifiManager is enough to flip the result.
        assertFalse(CommonUtils.isWiFiAvailable(mContext));
    }

    private static MetaDataModel model(String key, String iv, int type) {
        MetaDataModel model = new MetaDataModel();
        model.setKey(key);
        model.setIV(iv);
        model.setType(type);
        return model;
    }
}
