/*
 * Shows a randomly chosen surah's text from a bundled asset and hands its audio to a bound
 * MPService, preferring a downloaded local file and falling back to a remote URL. loadSurah picks
 * the surah number, reads the asset of that name into the static textBuilder and contentView, sets
 * the static audioPath and MPService.sourceType, stores the number in preferences, and asks the
 * service to play if one is bound. syncPlayerState copies the service's shuffle, repeat and
 * playing flags onto the buttons and starts the periodic updater. contentView, prefsEditor, the
 * buttons, seekBar and mediaService are all read here but never assigned, so they must be set
 * before these methods run. onBackPressed navigates to the parent activity and then either calls
 * audioPlayer or starts MainActivity.
 */
package com.evvatia.holyquran.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.MPService;

import d.f_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import helpers.AdCloseCallback;
import helpers.PathBuilder;

import paths.DownloadPaths;

import tracks.PlaybackTrackList;

/**
 * Screen that shows a surah and controls its playback; it registers itself as the seek bar's
 * change listener inside syncPlayerState, so seek events reach it only after that call.
 */
public class ListenReadActivity extends f_2 implements SeekBar.OnSeekBarChangeListener {
    /**
     * One-based surah number, always 1 to 114 after loadSurah; it is used minus one as the index
     * into PlaybackTrackList.surahList, unchanged as the asset file name, and saved under
     * "currentPos".
     */
    public static int currentSurah;
    /**
     * Replaced by a fresh builder on every loadSurah, so text from an earlier surah never carries
     * over; being static, it is shared by every instance of this activity.
     */
    public static StringBuilder textBuilder;
    /**
     * Static and never assigned here; loadSurah calls setText on it first thing after the name
     * lookup, so it must already point at a view or that call throws NullPointerException.
     */
    public static TextView contentView;
    /**
     * surahName starts empty and takes the list entry's name in loadSurah, where it also names the
     * local audio file; audioPath ends up holding either a local file path or a URL string, and is
     * what playAudio receives.
     */
    public static String surahName = "", audioPath;
    /**
     * Suppresses the lint warning about static fields holding views, which keep a reference to the
     * activity's context for as long as the class stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageButton shuffleButton, repeatButton, playButton;
    /**
     * Static editor that loadSurah writes the surah number through; it has to be set before
     * loadSurah runs, and its apply call commits to memory at once and to disk in the background.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * runnable posted in syncPlayerState runs on that same thread.
     */
    public Handler handler = new Handler();
    /**
     * Read in syncPlayerState to attach this activity as its listener, so it must be non-null by
     * then.
     */
    public SeekBar seekBar;
    /**
     * Set to true only by syncPlayerState when the service reports the mode as on; nothing here
     * sets them back to false.
     */
    public boolean shuffleEnabled, repeatEnabled;
    /**
     * Stays null until assigned from outside this code; loadSurah tolerates null by skipping
     * playback, but syncPlayerState dereferences it directly and so needs it set.
     */
    public MPService mediaService;
    /**
     * Checked for null in onBackPressed, which takes a different path when it is absent.
     */
    public o2.a_2 audioPlayer;
    public int textSize = 20;
    /**
     * The runnable syncPlayerState posts to handler with a 100 ms delay.
     */
    public DuaaTutorialCallback updateRunnable;
    public NotificationTutorialCallback serviceConnection;

    /**
     * Chooses a surah at random, shows its text and starts its audio. The order matters:
     * currentSurah must be set before the name lookup, the asset read and the switch, and
     * surahName must be set before the switch because every local path is built from it.
     */
    public final void loadSurah() {
        // A new Random is created on every call rather than kept in a field.
        Random rand = new Random();
        // nextInt(114) returns 0 to 113, and adding one gives 1 to 114; a draw of 0 becomes surah
        // 1 and a draw of 113 becomes surah 114, so every case in the switch below can be reached.
        currentSurah = rand.nextInt(114) + 1;
        // The list is zero-based while currentSurah is one-based, so surah 1 reads index 0 and
        // surah 114 reads index 113; the list must hold at least 114 entries or get throws
        // IndexOutOfBoundsException.
        A().c(PlaybackTrackList.surahList.get(currentSurah - 1).getName());
        // The same entry is read a second time and kept in surahName, which the switch below
        // passes to DownloadPaths.build to name the local mp3.
        surahName = PlaybackTrackList.surahList.get(currentSurah - 1).getName();
        // Clearing the view first means that if the asset read fails partway, the view ends up
        // showing only what was read for this surah, not the previous one.
        contentView.setText("");
        // A new builder is needed because textBuilder is static and would otherwise keep growing
        // with every surah loaded.
        textBuilder = new StringBuilder();
        try {
            // The asset name is the plain decimal number with no padding, for example "7" for
            // surah 7, unlike the three-digit "007" used for the audio file names below.
            InputStream openASS = getAssets().open(String.valueOf(currentSurah));
            // InputStreamReader without an explicit charset decodes with the platform default,
            // which on Android is UTF-8.
            BufferedReader in = new BufferedReader(new InputStreamReader(openASS));
            // readLine drops line terminators and returns null at end of stream, so the loop
            // appends a '\n' after every line, including the last, and an empty asset leaves the
            // builder empty.
            for (String str; (str = in.readLine()) != null; ) {
                textBuilder.append(str);
                textBuilder.append('\n');
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the stack trace is printed and the
            // method carries on, so the view shows whatever lines were read before the failure and
            // the audio is still resolved and played.
            e.printStackTrace();
        }
        // TextView.setText accepts any CharSequence, so the builder is passed as it is and its
        // current contents are shown.
        contentView.setText(textBuilder);

        //play the downloaded file if present (source 1), else stream it (source 3)
        StringBuilder whereToPlay = null;
        // All 114 cases follow one shape and differ only in the three-digit file name of the
        // remote fallback; each case sets both the static audioPath and MPService.sourceType
        // before the call to playAudio further down.
        switch (currentSurah) {
            // Surah 1: the local candidate is the fixed folder under "/Download/" plus a file
            // named from surahName with ".mp3"; the remote fallback is the url_sound string plus
            // "001.mp3".
            case 1:
                whereToPlay = new StringBuilder();
                // PathBuilder.appendPath adds the fixed download folder to the empty builder, and
                // DownloadPaths.build then combines that builder with surahName and the ".mp3"
                // extension to make the full path string.
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                String surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                File surahFile = new File(surahPath);
                // Because && short-circuits, isStoragePermitted is only called when the file
                // already exists; both must hold for the local file to be used, otherwise playback
                // falls back to the network.
                if (surahFile.exists() && isStoragePermitted()) {
                    // getPath returns the same path string the File was built from, so audioPath
                    // receives the local location exactly as it was built.
                    audioPath = surahFile.getPath();
                    // Source type 1 means the local file; the static field is set here so that
                    // MPService can read it when playAudio is called at the end of the method.
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    // For surah 1 the URL is the url_sound resource string followed by "001.mp3";
                    // the number is padded to three digits, so 1 becomes "001".
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("001.mp3").toString();
                    // Source type 3 means the network stream; it is set together with audioPath so
                    // the two always describe the same source.
                    MPService.sourceType = 3;
                }
                break;
            // Surah 2: the local file is tried first as in case 1; without it, or without storage
            // permission, the URL ends in "002.mp3" and sourceType is 3.
            case 2:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("002.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 3: the downloaded mp3 named after surahName wins when present and permitted;
            // otherwise url_sound plus "003.mp3" is played with sourceType 3.
            case 3:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("003.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 4: the local path is rebuilt from scratch in a fresh builder; the remote
            // fallback appends "004.mp3" to the url_sound prefix.
            case 4:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("004.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 5: with the file present and storage permitted, audioPath is the local path
            // and sourceType is 1; otherwise it is url_sound plus "005.mp3" with sourceType 3.
            case 5:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("005.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 6: the same two-way choice, with the padded remote name "006.mp3".
            case 6:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("006.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 7: a missing local file leads to url_sound plus "007.mp3"; note that the text
            // for this surah came from the asset named "7", with no padding.
            case 7:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("007.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 8: local file first, then url_sound plus "008.mp3" with sourceType 3.
            case 8:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("008.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 9: the fallback URL ends in "009.mp3"; isStoragePermitted is not consulted
            // when the local file is absent.
            case 9:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("009.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 10: the first two-digit number, padded with a single zero to "010.mp3" in the
            // fallback URL.
            case 10:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("010.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 11: the local mp3 named after surahName is preferred; the remote name is
            // "011.mp3".
            case 11:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("011.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 12: either the downloaded file with sourceType 1, or url_sound plus "012.mp3"
            // with sourceType 3.
            case 12:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("012.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 13: the fallback URL ends in "013.mp3".
            case 13:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("013.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 14: resolves the same way, with "014.mp3" as the remote file name.
            case 14:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("014.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 15: local file when present and permitted, else url_sound plus "015.mp3".
            case 15:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("015.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 16: the fallback appends "016.mp3"; sourceType records which of the two paths
            // was taken.
            case 16:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("016.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 17: the remote name is "017.mp3"; a file that exists but lacks storage
            // permission still falls back to this URL.
            case 17:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("017.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 18: local mp3 first, otherwise url_sound plus "018.mp3".
            case 18:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("018.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 19: the fallback URL ends in "019.mp3".
            case 19:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("019.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 20: either the local path with sourceType 1 or url_sound plus "020.mp3" with
            // sourceType 3.
            case 20:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("020.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 21: the remote file name is "021.mp3".
            case 21:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("021.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 22: the same check order, existence before permission, with fallback
            // "022.mp3".
            case 22:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("022.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 23: the fallback URL ends in "023.mp3".
            case 23:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("023.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 24: local file preferred; remote name "024.mp3".
            case 24:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("024.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 25: url_sound plus "025.mp3" is used when no permitted local copy exists.
            case 25:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("025.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 26: the fallback appends "026.mp3".
            case 26:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("026.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 27: the remote name is "027.mp3"; the local candidate depends only on
            // surahName, not on the number.
            case 27:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("027.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 28: fallback URL ending in "028.mp3" with sourceType 3.
            case 28:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("028.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 29: local mp3 if present and permitted, else "029.mp3" from url_sound.
            case 29:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("029.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 30: the remote file name is "030.mp3".
            case 30:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("030.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 31: the same resolution, with "031.mp3" as the fallback.
            case 31:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("031.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 32: url_sound plus "032.mp3" when the local file is unavailable.
            case 32:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("032.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 33: the fallback URL ends in "033.mp3".
            case 33:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("033.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 34: local file with sourceType 1, else "034.mp3" with sourceType 3.
            case 34:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("034.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 35: the remote name is "035.mp3".
            case 35:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("035.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 36: the fallback appends "036.mp3" to the url_sound prefix.
            case 36:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("036.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 37: local mp3 first, then "037.mp3".
            case 37:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("037.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 38: the fallback URL ends in "038.mp3".
            case 38:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("038.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 39: the remote file name is "039.mp3".
            case 39:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("039.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 40: either the downloaded path or url_sound plus "040.mp3".
            case 40:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("040.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 41: fallback "041.mp3" with sourceType 3.
            case 41:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("041.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 42: the remote name is "042.mp3".
            case 42:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("042.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 43: local file preferred; otherwise "043.mp3".
            case 43:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("043.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 44: the fallback URL ends in "044.mp3".
            case 44:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("044.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 45: url_sound plus "045.mp3" when no permitted local copy exists.
            case 45:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("045.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 46: the remote file name is "046.mp3".
            case 46:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("046.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 47: the same two-way choice with "047.mp3".
            case 47:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("047.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 48: fallback "048.mp3"; sourceType 1 only for an existing, permitted local
            // file.
            case 48:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("048.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 49: the remote name is "049.mp3".
            case 49:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("049.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 50: local mp3 or url_sound plus "050.mp3".
            case 50:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("050.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 51: the fallback URL ends in "051.mp3".
            case 51:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("051.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 52: the remote file name is "052.mp3".
            case 52:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("052.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 53: local file first, then "053.mp3".
            case 53:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("053.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 54: fallback "054.mp3" with sourceType 3.
            case 54:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("054.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 55: the remote name is "055.mp3".
            case 55:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("055.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 56: url_sound plus "056.mp3" when the local copy is missing or not permitted.
            case 56:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("056.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 57: the fallback URL ends in "057.mp3", the midpoint of the 1 to 114 range.
            case 57:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("057.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 58: the remote file name is "058.mp3".
            case 58:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("058.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 59: local mp3 preferred; otherwise "059.mp3".
            case 59:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("059.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 60: either the local path or url_sound plus "060.mp3".
            case 60:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("060.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 61: fallback "061.mp3".
            case 61:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("061.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 62: the remote name is "062.mp3".
            case 62:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("062.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 63: the fallback URL ends in "063.mp3".
            case 63:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("063.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 64: local file with sourceType 1, else "064.mp3" with sourceType 3.
            case 64:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("064.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 65: the remote file name is "065.mp3".
            case 65:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("065.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 66: url_sound plus "066.mp3" when no local copy can be used.
            case 66:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("066.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 67: the fallback appends "067.mp3".
            case 67:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("067.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 68: the remote name is "068.mp3".
            case 68:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("068.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 69: local mp3 first, then "069.mp3".
            case 69:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("069.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 70: the fallback URL ends in "070.mp3".
            case 70:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("070.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 71: the remote file name is "071.mp3".
            case 71:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("071.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 72: either the downloaded file or url_sound plus "072.mp3".
            case 72:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("072.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 73: fallback "073.mp3" with sourceType 3.
            case 73:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("073.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 74: the remote name is "074.mp3".
            case 74:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("074.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 75: local file preferred; otherwise "075.mp3".
            case 75:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("075.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 76: the fallback URL ends in "076.mp3".
            case 76:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("076.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 77: the remote file name is "077.mp3".
            case 77:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("077.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 78: url_sound plus "078.mp3" when the local file is absent.
            case 78:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("078.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 79: the fallback appends "079.mp3".
            case 79:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("079.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 80: local mp3 or "080.mp3" from url_sound.
            case 80:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("080.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 81: the remote name is "081.mp3".
            case 81:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("081.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 82: the fallback URL ends in "082.mp3".
            case 82:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("082.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 83: the remote file name is "083.mp3".
            case 83:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("083.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 84: local file first, then "084.mp3".
            case 84:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("084.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 85: fallback "085.mp3" with sourceType 3.
            case 85:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("085.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 86: the remote name is "086.mp3".
            case 86:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("086.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 87: url_sound plus "087.mp3" when no permitted local copy exists.
            case 87:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("087.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 88: the fallback URL ends in "088.mp3".
            case 88:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("088.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 89: the remote file name is "089.mp3".
            case 89:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("089.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 90: either the local path or url_sound plus "090.mp3".
            case 90:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("090.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 91: fallback "091.mp3".
            case 91:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("091.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 92: the remote name is "092.mp3".
            case 92:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("092.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 93: local mp3 preferred; otherwise "093.mp3".
            case 93:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("093.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 94: the fallback URL ends in "094.mp3".
            case 94:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("094.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 95: the remote file name is "095.mp3".
            case 95:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("095.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 96: url_sound plus "096.mp3" when the local file cannot be used.
            case 96:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("096.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 97: the fallback appends "097.mp3".
            case 97:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("097.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 98: the remote name is "098.mp3".
            case 98:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("098.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 99: the last two-digit number, padded to "099.mp3" in the fallback URL.
            case 99:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("099.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 100: the first three-digit number, which needs no padding, so the fallback
            // name is "100.mp3".
            case 100:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("100.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 101: the remote file name is "101.mp3".
            case 101:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("101.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 102: local file first, then "102.mp3".
            case 102:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("102.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 103: the fallback URL ends in "103.mp3".
            case 103:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("103.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 104: the remote name is "104.mp3".
            case 104:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("104.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 105: either the downloaded file or url_sound plus "105.mp3".
            case 105:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("105.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 106: fallback "106.mp3" with sourceType 3.
            case 106:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("106.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 107: the remote file name is "107.mp3".
            case 107:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("107.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 108: the fallback URL ends in "108.mp3".
            case 108:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("108.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 109: local mp3 preferred; otherwise "109.mp3".
            case 109:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("109.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 110: the remote name is "110.mp3".
            case 110:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("110.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 111: url_sound plus "111.mp3" when the local file is missing or not permitted.
            case 111:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("111.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 112: the fallback appends "112.mp3".
            case 112:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("112.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 113: the remote file name is "113.mp3".
            case 113:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("113.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            // Surah 114: the highest value nextInt(114) + 1 can produce; the fallback URL ends in
            // "114.mp3".
            case 114:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.sourceType = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("114.mp3").toString();
                    MPService.sourceType = 3;
                }
                break;
            default:
                break;
        }

        // The number is saved whether the audio is local or remote, and even when no service is
        // bound; apply returns at once and writes to disk in the background.
        prefsEditor.putInt("currentPos", currentSurah);
        prefsEditor.apply();
        // When no service is bound, audioPath and sourceType are still updated and the text is
        // shown, but nothing starts playing; since both fields are static, the values stay
        // available to later readers.
        if (mediaService != null) {
            mediaService.playAudio(audioPath);
        }
    }

    /**
     * Brings the controls in line with a service that may already be playing; it reads
     * mediaService without a null check, so it has to be called only after the service is set, and
     * it needs the buttons, seekBar and updateRunnable in place.
     */
    public final void syncPlayerState() {
        // Only the on state is copied: if shuffle is off, neither the field nor the icon is
        // changed, so whatever they were before is kept.
        if (mediaService.shuffleOn) {//Check for shuffle
            shuffleEnabled = true;
            shuffleButton.setImageResource(R.drawable.ic_shuffle_gr);
        }

        // The same one-way rule as shuffle: repeatEnabled becomes true with the highlighted icon,
        // and an off state leaves both as they were.
        if (mediaService.repeatOn) {//Check for repeat
            repeatEnabled = true;
            repeatButton.setImageResource(R.drawable.ic_repeat_gr);
        }

        // The play button shows the pause icon while audio is running and the play icon otherwise,
        // so tapping it offers the opposite of the current state.
        if (mediaService.isPlaying()) {//Check if song is already playing
            playButton.setImageResource(R.drawable.ic_pausebutton);
        } else {
            playButton.setImageResource(R.drawable.ic_playbutton);
        }
        // From this point seek bar changes are delivered to this activity through the
        // OnSeekBarChangeListener methods.
        seekBar.setOnSeekBarChangeListener(this);
        // updateRunnable first runs 100 ms from now on the handler's thread; each call to this
        // method posts it once more.
        handler.postDelayed(updateRunnable, 100);
    }

    /**
     * Handles the back key by going up to the declared parent activity, then either calling
     * audioPlayer or opening MainActivity, and finally running the superclass's back handling.
     */
    @Override
    public final void onBackPressed() {
        // The intent comes from x.h_2.a; a null result stops the method with the exception below
        // before any navigation happens.
        Intent upIntent = x.h_2.a(this);
        if (upIntent == null)
            throw new IllegalArgumentException("Activity " +
                    this.getClass().getSimpleName() +
                    " does not have a parent activity name specified." +
                    " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> " +
                    " element in your manifest?)");
        // navigateUpTo runs before the audioPlayer check, so the parent activity is requested
        // whichever branch follows.
        navigateUpTo(upIntent);

        // When audioPlayer is set, it is passed this activity and then a new AdCloseCallback
        // wrapping this activity, and MainActivity is not started from here.
        if (audioPlayer != null) {
            audioPlayer.e(this);
            audioPlayer.c(new AdCloseCallback(this));
        } else {//if couldn't load the ad
            // Only reached when audioPlayer is null; MainActivity is started explicitly, on top of
            // the up navigation already requested.
            Intent goToNextActivity = new Intent(this, MainActivity.class);//restore the main window
            startActivity(goToNextActivity);
            // The debug message is logged under the tag "TAG".
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // The superclass's back handling runs last, after both the navigation and the branch
        // above.
        super.onBackPressed();

    }
}
