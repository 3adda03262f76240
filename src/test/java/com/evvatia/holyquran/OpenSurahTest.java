/*
 * Checks what opening a surah from the list sets up on ListenReadActivity: the title, the text
 * read from the asset named by the surah number, and which audio path and source the player gets.
 * The audio streams by default, or comes from a local file when one exists and the audio
 * permission is granted. The last test checks that the up arrow and the back key both finish the
 * screen and start MainActivity. Each test builds a new Host, and the class rule and the auto-play
 * switch reset shared static state first.
 */
package com.evvatia.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.evvatia.holyquran.activities.ListenReadActivity;
import com.evvatia.holyquran.activities.MainActivity;
import com.evvatia.holyquran.services.MPService;

import playback.PlaybackSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OpenSurahTest {
    @Rule
    public final Host.AppState appState = new Host.AppState();

    // The auto-start hands the service its own mode; without it the source stays as the screen chose.
    @Before
    public void noAutoPlay() {
        PlaybackSettings.autoPlay = false;
    }

    @Test
    public void opensTheTappedSurahAndStreamsItWithoutADownload() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();

        assertEquals("البقرة", screen.getActionBar().getTitle());
        // The expected text is the raw UTF-8 content of asset "2", so the view must show it
        // unchanged.
        try (InputStream asset = screen.getAssets().open("2")) {
            String text = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(text, ((TextView) screen.findViewById(R.id.tvTEXT)).getText().toString());
        }
        // The stream name pads the surah number to three digits after the url_sound prefix, so
        // surah 2 gives "002.mp3"; 3 is the audioSource value expected for a stream.
        assertEquals(screen.getString(R.string.url_sound) + "002.mp3", ListenReadActivity.audioPath);
        assertEquals(3, MPService.audioSource);
    }

    @Test
    public void playsTheDownloadedFileWhenItExistsAndStorageIsPermitted() throws Exception {
        // The file name matches the title checked in the first test, inside a folder under
        // Download on the emulated external storage.
        File file = new File(Environment.getExternalStorageDirectory() + "/Download/ماهر_المعيقلي/البقرة.mp3");
        // Both asserts fail if the directory or file already exists, so this relies on each test
        // starting with empty storage.
        assertTrue(file.getParentFile().mkdirs());
        assertTrue(file.createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        // The controller is not kept, because the result shows in the static audioPath and
        // audioSource.
        new Host().openSurah(2);

        assertEquals(file.getPath(), ListenReadActivity.audioPath);
        assertEquals(1, MPService.audioSource);
    }

    @Test
    public void theUpArrowGoesTheWayOfTheBackKey() throws Exception {
        ListenReadActivity byArrow = new Host().openSurah(2).get();
        shadowOf(byArrow).clickMenuItem(android.R.id.home);
        Host.idle();
        assertReturnedToTheList(byArrow);

        ListenReadActivity byKey = new Host().openSurah(2).get();
        byKey.onBackPressed();
        Host.idle();
        assertReturnedToTheList(byKey);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees one start; if
     * nothing was started it returns null and the line after fails.
     */
    static void assertReturnedToTheList(Activity screen) {
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
