/*
 * Drives the playback controls of ListenReadActivity against Robolectric's ShadowMediaPlayer and
 * the MPService instance that Host provides. Every data source handed to the player goes through
 * the media info provider set in setUp. That provider gives the source Host.DURATION length and a
 * prepareMs delay, and records the media session state at that moment in stateAtPlay, so tests can
 * tell whether a source was set as a skip forward or back. Tests advance the main looper with
 * idleFor and endTrack so time passes, tracks finish and the screen's updater runs. They then
 * check the views, the service flags and the saved surah through helpers such as assertPlays.
 */
package com.evvatia.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvatia.holyquran.activities.ListenReadActivity;
import com.evvatia.holyquran.services.MPService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import playback.PlaybackSettings;
import tracks.PlaybackTrackList;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Broadcast action the screen listens for; sent with click_pre set to true it acts as a
     * previous request, as the wrap test shows.
     */
    private static final String UPDATE_UI = "com.evvatia.holyquran.ServicePlayer.UPDATE_UI";

    private Host host;
    private MPService service;
    /** Preparation delay given to every stream. */
    private int prepareMs;
    /** The state the media session showed each time the player was handed a source. */
    private final List<Integer> stateAtPlay = new ArrayList<>();

    @Rule
    public final Host.AppState appState = new Host.AppState();

    @Before
    public void setUp() {
        PlaybackSettings.autoPlay = false;
        host = new Host();
        service = host.service;
        // Robolectric consults this provider each time the player is given a data source, so one
        // entry is added per source; -1 stands for a session that has no playback state yet.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            PlaybackStateCompat shown = MPService.mediaSession.getController().getPlaybackState();
            stateAtPlay.add(shown == null ? -1 : shown.getState());
            return new ShadowMediaPlayer.MediaInfo(Host.DURATION, prepareMs);
        });
    }

    @Test
    public void playButtonPlaysPausesAndResumes() throws Exception {
        ListenReadActivity screen = host.openSurah(2).get();
        assertEquals(R.drawable.ic_playbutton, icon(screen, R.id.btnPlay));

        click(screen, R.id.btnPlay);
        assertTrue(service.isPlaying());
        assertEquals(DataSource.toDataSource(ListenReadActivity.audioPath), playerSource());
        assertEquals(R.drawable.ic_pausebutton, icon(screen, R.id.btnPlay));

        // Five seconds of play make the position non-zero, so the resume check can tell continuing
        // from restarting.
        idleFor(5_000);
        click(screen, R.id.btnPlay);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_playbutton, icon(screen, R.id.btnPlay));

        int at = service.mediaPlayer.getCurrentPosition();
        click(screen, R.id.btnPlay);
        assertTrue(service.isPlaying());
        // Resuming keeps the paused position instead of starting the stream over.
        assertEquals(at, service.mediaPlayer.getCurrentPosition());
        assertEquals(R.drawable.ic_pausebutton, icon(screen, R.id.btnPlay));
    }

    @Test
    public void autoStartPlaysANewSurahAndLeavesTheSavedOneRunning() throws Exception {
        // With auto-play on, opening the screen starts playing without a tap on play.
        PlaybackSettings.autoPlay = true;
        ActivityController<ListenReadActivity> first = host.openSurah(2);
        assertTrue(service.isPlaying());
        assertEquals(DataSource.toDataSource(url(first.get(), 2)), playerSource());
        assertEquals(2, savedSurah(first.get()));

        idleFor(10_000);
        // The first screen leaves the foreground before the same surah opens again; a position of
        // at least 10_000 ms afterwards shows the running stream was kept, not restarted.
        first.pause().stop();
        host.openSurah(2);
        assertTrue(service.isPlaying());
        assertTrue(service.mediaPlayer.getCurrentPosition() >= 10_000);
    }

    @Test
    public void nextStepsTo114AndASurahsEndWrapsTo1() throws Exception {
        // Starting at 113 lets two steps reach both ends: the button gives 114, and the end of 114
        // wraps to 1.
        ListenReadActivity screen = host.openSurah(113).get();

        click(screen, R.id.btnNext);
        assertPlays(screen, 114);
        assertEquals(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, lastStateAtPlay());

        endTrack();
        assertPlays(screen, 1);
        assertEquals(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, lastStateAtPlay());
    }

    @Test
    public void previousStepsTo1AndTheServicesRequestWrapsTo114() throws Exception {
        ListenReadActivity screen = host.openSurah(2).get();

        click(screen, R.id.btnPrev);
        assertPlays(screen, 1);
        assertEquals(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, lastStateAtPlay());

        // The service-side previous request, sent while on surah 1, wraps to 114.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UPDATE_UI).putExtra("click_pre", true));
        Host.idle();
        assertPlays(screen, 114);
        assertEquals(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, lastStateAtPlay());
    }

    @Test
    public void shuffleTurnsRepeatOffAndPlaysRandomSurahsAtTheEnd() throws Exception {
        ListenReadActivity screen = host.openSurah(2).get();
        // Repeat is turned on first so the check that shuffle clears it has something to see.
        click(screen, R.id.btnRepeat);

        click(screen, R.id.btnShuffle);
        assertTrue(service.shuffle);
        assertFalse(service.repeat);
        assertEquals(R.drawable.ic_shuffle_gr, icon(screen, R.id.btnShuffle));
        assertEquals(R.drawable.ic_repeat, icon(screen, R.id.btnRepeat));
        assertEquals(screen.getString(R.string.shuffleon), ShadowToast.getTextOfLatestToast());

        click(screen, R.id.btnPlay);
        List<Integer> picks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each finished track should start a new surah; whichever one was chosen is read from
            // currentSurah and then checked in full.
            endTrack();
            picks.add(ListenReadActivity.currentSurah);
            assertPlays(screen, ListenReadActivity.currentSurah);
        }
        // In order, these are what "next" would give; a random choice gives them 1 time in 114^3.
        assertNotEquals(List.of(3, 4, 5), picks);

        click(screen, R.id.btnShuffle);
        assertFalse(service.shuffle);
        assertEquals(R.drawable.ic_shuffle, icon(screen, R.id.btnShuffle));
        assertEquals(screen.getString(R.string.shuffleoff), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatTurnsShuffleOffAndReplaysTheSurahAtTheEnd() throws Exception {
        ListenReadActivity screen = host.openSurah(2).get();
        // Shuffle is turned on first so that turning repeat on can be seen to clear it.
        click(screen, R.id.btnShuffle);

        click(screen, R.id.btnRepeat);
        assertTrue(service.repeat);
        assertFalse(service.shuffle);
        assertEquals(R.drawable.ic_repeat_gr, icon(screen, R.id.btnRepeat));
        assertEquals(R.drawable.ic_shuffle, icon(screen, R.id.btnShuffle));
        assertEquals(screen.getString(R.string.repeaton), ShadowToast.getTextOfLatestToast());

        click(screen, R.id.btnPlay);
        // Exactly one more recorded entry after the end shows one new source was set, and a
        // position under 1_000 ms shows the surah restarted from the beginning.
        int plays = stateAtPlay.size();
        endTrack();
        assertEquals(plays + 1, stateAtPlay.size());
        assertEquals(DataSource.toDataSource(url(screen, 2)), playerSource());
        assertTrue(service.isPlaying());
        assertTrue(service.mediaPlayer.getCurrentPosition() < 1_000);
        assertEquals(2, ListenReadActivity.currentSurah);

        click(screen, R.id.btnRepeat);
        assertFalse(service.repeat);
        assertEquals(R.drawable.ic_repeat, icon(screen, R.id.btnRepeat));
        assertEquals(screen.getString(R.string.repeatoff), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draggingTheSeekBarHoldsItAndReleasingSeeksAndTheUpdaterShowsProgress() throws Exception {
        ListenReadActivity screen = host.openSurah(2).get();
        click(screen, R.id.btnPlay);
        SeekBar bar = screen.findViewById(R.id.seekTrack);

        // While tracking, the updater must leave the bar alone, so the progress of 50 set by hand
        // survives a second of idling.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(50);
        idleFor(1_000);
        assertEquals(50, bar.getProgress());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Host.idle();
        // From the 3:05 total checked below, 50 percent of 185 s is 92.5 s; the expected 92_000 ms
        // keeps whole seconds only.
        assertEquals(92_000, service.mediaPlayer.getCurrentPosition());

        service.bufferPercent = 60;
        // A short idle lets the updater tick: 92 of 185 s is 49.7 percent, expected as 49, and the
        // buffer percent goes straight to the secondary progress.
        idleFor(100);
        assertEquals("1:32", text(screen, R.id.tvElapsedTime));
        assertEquals("3:05", text(screen, R.id.tvTotalTime));
        assertEquals(49, bar.getProgress());
        assertEquals(60, bar.getSecondaryProgress());

        // Three more seconds give 95 s, shown as 1:35, and 95 of 185 s is 51.4 percent, expected
        // as 51.
        idleFor(3_000);
        assertEquals("1:35", text(screen, R.id.tvElapsedTime));
        assertEquals(51, bar.getProgress());
    }

    @Test
    public void theUpdaterStopsWhileTheScreenIsPausedAndStartsAgainOnResume() throws Exception {
        ActivityController<ListenReadActivity> controller = host.openSurah(2);
        ListenReadActivity screen = controller.get();
        click(screen, R.id.btnPlay);
        TextView elapsed = screen.findViewById(R.id.tvElapsedTime);

        controller.pause();
        // The text is cleared so that any update made while paused would show.
        elapsed.setText("");
        idleFor(1_000);
        assertEquals("", elapsed.getText().toString());

        controller.resume();
        idleFor(100);
        // The player kept running through the pause, so about 1.1 s have passed since play, shown
        // as 0:01.
        assertEquals("0:01", elapsed.getText().toString());
    }

    @Test
    public void aPreparingStreamShowsTheIndicatorUntilItIsReady() throws Exception {
        prepareMs = 2_000;
        ListenReadActivity screen = host.openSurah(2).get();
        // The title is blanked so the check below proves the click sets it again; surahList is
        // zero-based, so index 1 is surah 2.
        screen.getActionBar().setTitle("");
        View indicator = screen.findViewById(R.id.mainIndicator);
        View play = screen.findViewById(R.id.btnPlay);

        click(screen, R.id.btnPlay);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(View.INVISIBLE, play.getVisibility());
        assertEquals(PlaybackTrackList.surahList.get(1).getName(), screen.getActionBar().getTitle());

        // Idling for the whole preparation delay lets the stream finish preparing.
        idleFor(prepareMs);
        assertTrue(service.isPlaying());
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(R.drawable.ic_pausebutton, icon(screen, R.id.btnPlay));
    }

    @Test
    public void trackClickBroadcastPlaysTheChosenPathWhileTheScreenIsResumed() throws Exception {
        ActivityController<ListenReadActivity> screen = host.openSurah(2);
        Intent trackClick = new Intent("com.evvatia.holyquran.ON_TRACK_CLICK_PLAY");

        screen.pause();
        RuntimeEnvironment.getApplication().sendBroadcast(trackClick);
        Host.idle();
        // While the screen is paused the broadcast is ignored, so no source reaches the player.
        assertTrue(stateAtPlay.isEmpty());

        screen.resume();
        RuntimeEnvironment.getApplication().sendBroadcast(trackClick);
        Host.idle();
        assertTrue(service.isPlaying());
        assertEquals(DataSource.toDataSource(ListenReadActivity.audioPath), playerSource());
    }

    /** The screen shows surah n, has saved it, and the service is playing its stream. */
    private void assertPlays(ListenReadActivity screen, int n) throws Exception {
        assertEquals(PlaybackTrackList.surahList.get(n - 1).getName(), screen.getActionBar().getTitle());
        try (InputStream asset = screen.getAssets().open(String.valueOf(n))) {
            assertEquals(new String(asset.readAllBytes(), StandardCharsets.UTF_8), text(screen, R.id.tvTEXT));
        }
        assertEquals(url(screen, n), ListenReadActivity.audioPath);
        assertEquals(n, savedSurah(screen));
        assertEquals(DataSource.toDataSource(url(screen, n)), playerSource());
        assertTrue(service.isPlaying());
    }

    private static String url(ListenReadActivity screen, int n) {
        // Locale.US keeps the digits ASCII whatever the default locale; for example 2 gives
        // "002.mp3" and 114 gives "114.mp3".
        return screen.getString(R.string.url_sound) + String.format(Locale.US, "%03d.mp3", n);
    }

    private static int savedSurah(ListenReadActivity screen) {
        // Reads the surah number saved under currentPos; 0 means nothing was saved.
        return screen.getSharedPreferences("pos", 0).getInt("currentPos", 0);
    }

    private DataSource playerSource() {
        return shadowOf(service.mediaPlayer).getDataSource();
    }

    private int lastStateAtPlay() {
        return stateAtPlay.get(stateAtPlay.size() - 1);
    }

    private static int icon(ListenReadActivity screen, int id) {
        // getCreatedFromResId gives the drawable resource the button image was loaded from, so
        // icons are compared as resource ids.
        return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(ListenReadActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(ListenReadActivity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
    }

    /** Lets the current track play to its end, then lets the screen react. */
    private void endTrack() {
        // Advances exactly the time left in the track; this assumes the player is playing, so its
        // position moves with the clock.
        idleFor(Host.DURATION - service.mediaPlayer.getCurrentPosition());
    }

    private static void idleFor(long ms) {
        // Moves the main looper clock forward and runs everything due in that time, then calls
        // Host.idle as click does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Host.idle();
    }
}
