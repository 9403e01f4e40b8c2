/*
 * Drives CsvDisplayActivity through UiFlow. A CSV file is written into the folder that
 * UiFlow.downloads() returns, and the screen is started with the file's name in the
 * "fileNameExtra" extra. The test then reads the text the screen shows and the share intent it
 * starts. The second test covers a name whose file was never written, and an intent that carries
 * no name at all.
 */
package com.dradalor.vive.ui.csvSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dradalor.vive.R;
import com.dradalor.vive.ui.UiFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A CSV file the hub's page had downloaded, shown row by row and shared by mail (the screen as
 * the web UI opens it, see WebUITest).
 */
@RunWith(RobolectricTestRunner.class)
public class CsvDisplayTest {

    @Test
    public void theRowsAreShownAndTheFileIsMailed() throws Exception {
        File csv = new File(UiFlow.downloads(), "areas.csv");
        // The second record's first field is quoted and holds a comma. In the list form asserted
        // below, ["Lobby, east", "Occupied"] prints as "[Lobby, east, Occupied]", exactly as three
        // fields would, so the assertion checks the shown text and not the field count.
        Files.write(csv.toPath(), "Area,Occupancy\n\"Lobby, east\",Occupied\n".getBytes(StandardCharsets.UTF_8));
        CsvDisplayActivity screen = UiFlow.start(new Intent().setClassName(UiFlow.app(), CsvDisplayActivity.class.getName())
                .putExtra("fileNameExtra", "areas.csv"));

        // Each record is shown in its list form followed by the platform line separator, so two
        // records give two lines.
        assertEquals("[Area, Occupancy]" + System.lineSeparator() + "[Lobby, east, Occupied]" + System.lineSeparator(),
                ((TextView) screen.findViewById(R.id.logsTextView)).getText().toString());
        UiFlow.click(screen, R.id.shareIconImageView);
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does. Both
        // the subject and the attached stream's last path segment name the file.
        Intent send = UiFlow.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("areas.csv", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("areas.csv", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void aFileThatIsNotThereIsReportedAndNoNameClosesTheScreen() {
        // The result is discarded; the call only sets up the downloads folder as in the first
        // test, while gone.csv is never written into it.
        UiFlow.downloads();
        CsvDisplayActivity screen = UiFlow.start(new Intent().setClassName(UiFlow.app(), CsvDisplayActivity.class.getName())
                .putExtra("fileNameExtra", "gone.csv"));
        assertEquals(screen.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());

        // With no "fileNameExtra" the screen is already finishing when start returns.
        assertTrue(UiFlow.<CsvDisplayActivity>start(new Intent().setClassName(UiFlow.app(), CsvDisplayActivity.class.getName())).isFinishing());
    }
}
