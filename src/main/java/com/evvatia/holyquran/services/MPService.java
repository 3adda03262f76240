/*
 * Wraps one MediaPlayer and a MediaSessionCompat for the listening screen: play(path) loads a
 * source and prepares it asynchronously, and the prepared listener starts it and records
 * STATE_PLAYING in the session. Session callbacks call the same play, pause and seek methods. Skip
 * requests and the end of a surah become ACTION_UPDATE_UI broadcasts with "click_next",
 * "click_pre" or "shu" extras for the screen to act on. audioSource, playbackState and
 * mediaSession are static, so they outlive any one instance.
 */
package com.evvatia.holyquran.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.evvatia.holyquran.activities.ListenReadActivity;

import java.io.IOException;

/**
 * Plays the recitation for the listening screen, which binds it, and tells the screen through
 * broadcasts when a stream buffers, when playback starts and when a surah ends.
 */
public class MPService extends Service {
    private static final String TAG = "MPService";
    private static final String ACTION_BUFFERING = "com.evvatia.holyquran.ServicePlayer.BUFFERING";
    private static final String ACTION_UPDATE_UI = "com.evvatia.holyquran.ServicePlayer.UPDATE_UI";

    /**
     * Set through setMode; play sends the buffering broadcast for every value but 1.
     */
    public static int audioSource;
    public static PlaybackStateCompat playbackState;
    public static MediaSessionCompat mediaSession;

    public MediaPlayer mediaPlayer;
    /**
     * preparing is true from prepareAsync until the prepared or error listener runs, and isPlaying
     * reports false meanwhile.
     */
    public boolean shuffle, repeat, preparing;
    public int bufferPercent;

    private final IBinder binder = new LocalBinder();
    private String currentPath;

    public class LocalBinder extends Binder {
        public MPService getService() {
            return MPService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        // Every prepared source starts at once, so play(path) alone is enough to begin playback.
        mediaPlayer.setOnPreparedListener(mp -> {
            preparing = false;
            mp.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            sendBroadcast(new Intent(ACTION_UPDATE_UI));
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Repeat outranks shuffle; with neither, the end acts like a press of next.
            if (repeat) {
                play(currentPath);
            } else if (shuffle) {
                sendBroadcast(new Intent(ACTION_UPDATE_UI).putExtra("shu", true));
            } else {
                sendBroadcast(new Intent(ACTION_UPDATE_UI).putExtra("click_next", true));
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "MediaPlayer error " + what + ", " + extra);
            preparing = false;
            // Returning true marks the error handled, so MediaPlayer does not call the completion
            // listener after it.
            return true;
        });

        mediaSession = new MediaSessionCompat(this, "MPService");
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }

            @Override
            public void onPause() {
                pause();
            }

            @Override
            public void onSkipToNext() {
                sendBroadcast(new Intent(ACTION_UPDATE_UI).putExtra("click_next", true));
            }

            @Override
            public void onSkipToPrevious() {
                sendBroadcast(new Intent(ACTION_UPDATE_UI).putExtra("click_pre", true));
            }

            @Override
            public void onSeekTo(long pos) {
                seekTo((int) pos);
            }
        });
        mediaSession.setActive(true);
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        mediaSession.setActive(false);
        mediaSession.release();
        super.onDestroy();
    }

    public void play(String path) {
        // Cleared first so that, if setDataSource fails, a later play() loads
        // ListenReadActivity.audioPath instead of resuming the old source.
        currentPath = null;
        // reset puts the player back to idle, the only state setDataSource accepts.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            currentPath = path;
        } catch (IOException e) {
            Log.e(TAG, "setDataSource failed", e);
            preparing = false;
            return;
        }
        preparing = true;
        if (audioSource != 1) {
            sendBroadcast(new Intent(ACTION_BUFFERING));
        }
        mediaPlayer.prepareAsync();
    }

    /**
     * Resumes the loaded source, or loads the screen's audioPath when none is loaded.
     */
    public void play() {
        if (currentPath == null) {
            play(ListenReadActivity.audioPath);
        } else {
            mediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        // The paused state is recorded even when nothing was playing.
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    public boolean isPlaying() {
        return !preparing && mediaPlayer.isPlaying();
    }

    public void seekTo(int ms) {
        mediaPlayer.seekTo(ms);
    }

    public void setMode(int mode) {
        audioSource = mode;
    }

    private void setState(int state) {
        // The position is read at the moment the state changes.
        playbackState = new PlaybackStateCompat.Builder()
                .setState(state, mediaPlayer.getCurrentPosition(), 1.0f)
                .setActions(310L)
                .build();
        mediaSession.setPlaybackState(playbackState);
    }
}
