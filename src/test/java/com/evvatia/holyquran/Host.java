package com.evvatia.holyquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evvatia.holyquran.activities.ListenReadActivity;
import com.evvatia.holyquran.services.MPService;

import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import playback.PlaybackSettings;

/**
 * Does the host's part that a device would do: media for Robolectric's MediaPlayer, and the
 * MPService that bindService connects to. Then it launches the app as a user would.
 */
public class Host {
    public static final int DURATION = 185_000;
    private static final String NOTHING_LOADED = "nothing-loaded";
    public MPService service;

    public Host() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) ->
                new ShadowMediaPlayer.MediaInfo(DataSource.toDataSource(NOTHING_LOADED).equals(source) ? 0 : DURATION, 0));
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MPService.class).create().get();
        // A device's idle player answers getDuration; Robolectric's needs media info for that.
        try {
            shadowOf(service.mediaPlayer).setDataSource(DataSource.toDataSource(NOTHING_LOADED));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        service.mediaPlayer.reset();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MPService.class), service.onBind(null));
    }

    /** Starts the launcher activity the manifest names. */
    public ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(main, launch).setup();
    }

    /** Taps the surah with the given number in the list, and opens the screen it starts. */
    public ActivityController<ListenReadActivity> openSurah(Activity main, int number) {
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(number - 1, null, list), number - 1, number - 1);
        Intent started = shadowOf(main).getNextStartedActivity();
        ActivityController<ListenReadActivity> screen = Robolectric.buildActivity(ListenReadActivity.class, started).setup();
        idle();
        return screen;
    }

    public ActivityController<ListenReadActivity> openSurah(int number) throws ClassNotFoundException {
        return openSurah(launch().get(), number);
    }

    /**
     * Robolectric keeps the app's static fields from test to test: this puts back the ones the
     * tests move (the setting, the screen's surah and audio, the service's source and session).
     */
    public static class AppState extends ExternalResource {
        private boolean autoPlay;
        private int currentSurah, audioSource;
        private String audioPath, surahName;
        private PlaybackStateCompat playbackState;
        private MediaSessionCompat mediaSession;

        @Override
        protected void before() {
            autoPlay = PlaybackSettings.autoPlay;
            currentSurah = ListenReadActivity.currentSurah;
            audioPath = ListenReadActivity.audioPath;
            surahName = ListenReadActivity.surahName;
            audioSource = MPService.audioSource;
            playbackState = MPService.playbackState;
            mediaSession = MPService.mediaSession;
        }

        @Override
        protected void after() {
            PlaybackSettings.autoPlay = autoPlay;
            ListenReadActivity.currentSurah = currentSurah;
            ListenReadActivity.audioPath = audioPath;
            ListenReadActivity.surahName = surahName;
            MPService.audioSource = audioSource;
            MPService.playbackState = playbackState;
            MPService.mediaSession = mediaSession;
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
