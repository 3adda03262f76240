/*
 * Advances a combined reading and listening screen to the next surah in a 1 to 114 cycle, shows
 * that surah's text from a bundled asset, and picks where its audio comes from. The static fields
 * hold the shared state: the surah number, the text view, the chosen audio path and the
 * preferences editor, and other code must set the view and the editor before loadSurah runs.
 * loadSurah moves the number first, then sets the title and loads the text, then chooses a
 * downloaded file or a streaming URL. Last, it saves the number and, only when a media service is
 * attached, publishes a skipping playback state and hands the path to that service.
 */
package com.evvatia.holyquran.activities;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.SeekBar;
import android.widget.TextView;
import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.MPService;

import base.BaseActivity;

import paths.DownloadPaths;

import storage.PathBuilder;

import data.PlaybackTrackList;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Most of the state is static, so every instance, and any class reading
 * ListenReadActivity.currentSurah or audioPath, sees whatever the most recent loadSurah call left
 * behind.
 */
public class ListenReadActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public int textSize = 20;
    public Handler handler = new Handler();
    public TextView elapsedTimeView;
    /**
     * Static, so it outlives any single activity instance. loadSurah clears and refills it without
     * a null check, so it must be assigned before that call or setText throws a
     * NullPointerException.
     */
    public static TextView contentView;
    /**
     * Written only by the switch in loadSurah. It holds either a local file path or the url_sound
     * string with a zero-padded number appended, and the same value is passed to
     * mediaService.play.
     */
    public static String audioPath;
    /**
     * loadSurah calls putInt and apply on it without a null check, so it has to be assigned before
     * the first call.
     */
    public static SharedPreferences.Editor prefsEditor;
    /**
     * Surah number, kept by loadSurah in 1..114 once it has run. It starts at 0, so the first call
     * moves it to 1, and each new value is saved under the key currentPos.
     */
    public static int currentSurah;
    /**
     * Copied from PlaybackTrackList in loadSurah. The switch then uses it as the base name of the
     * downloaded mp3, so it must be set before the switch runs.
     */
    public static String surahName = "";
    /**
     * Replaced by a new builder on every loadSurah call before any line is appended, so after a
     * call it holds only the latest surah's text.
     */
    public static StringBuilder textBuilder;

    /**
     * May be null. loadSurah then still updates the text, audioPath and the saved number, but
     * skips the playback state and the play call.
     */
    public MPService mediaService;

    /**
     * Moves to the next surah and loads it. The order matters: the number changes first because
     * the title, the asset name, the local file name and the switch case all read the new value,
     * and audioPath must be chosen before the play call at the end.
     */
    public final void loadSurah() {
        // Wraps at the end of the range: 113 becomes 114, 114 becomes 1, and the starting value 0
        // becomes 1. The pre-increment already stores the new value, and the assignment stores the
        // same value again.
        currentSurah = (currentSurah == 114) ? 1 : ++currentSurah;
        // The list is zero-based and surah numbers are one-based, so surah 1 reads index 0 and
        // surah 114 reads index 113; the list must therefore hold at least 114 entries.
        getTitleBar().setTitle(PlaybackTrackList.surahs.get(currentSurah - 1).getName());
        // Kept in a static field because the switch below builds the downloaded file name from it,
        // not from the number.
        surahName = PlaybackTrackList.surahs.get(currentSurah - 1).getName();
        // Clears the previous surah's text first, so a failed read below does not leave the old
        // text showing under the new title.
        contentView.setText("");
        ListenReadActivity.textBuilder = new StringBuilder();
        try {
            // Asset names are the bare number without padding: surah 7 opens the asset named 7,
            // while its streaming URL further down ends in 007.mp3.
            InputStream is = getAssets().open(String.valueOf(currentSurah));
            // InputStreamReader built without a charset argument decodes the asset bytes with the
            // platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            String line;
            // readLine strips each line terminator, so the loop appends '\n' itself; a three-line
            // asset yields three lines that each end in a newline, the last one included.
            while ((line = reader.readLine()) != null) {
                textBuilder.append(line).append('\n');
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged. The method carries on with whatever
            // text was read, possibly none, and still chooses and plays the audio.
            e.printStackTrace();
        }
        // Shows the whole collected text in one call instead of updating the view once per line.
        contentView.setText(textBuilder);
        // Play the downloaded file when it exists and storage is permitted, otherwise stream it.
        switch (currentSurah) {
            // Reached when the number on entry was 114 or the initial 0. The title and local name
            // come from list index 0, and the text from asset 1.
            case 1:
                // Declared here but in scope in every later case, because the whole switch body is
                // one block; later cases assign it without declaring it again.
                StringBuilder pathBuilder = new StringBuilder();
                // Puts the fixed download folder into the empty builder; DownloadPaths.join then
                // adds the surah name and the extension after it.
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                // The local file is named after surahName, not the number, so a download is found
                // only if it carries exactly the name the list gives.
                File file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // The || short-circuits: when the file is missing, isStoragePermitted is never
                // called, so permission is checked only for files that exist.
                if (!file.exists() || !isStoragePermitted()) {
                    // Numbers from 1 to 9 get two leading zeros in the streaming name.
                    audioPath = getString(R.string.url_sound) + "001.mp3";
                    // Set in step with audioPath on each branch of every case: 3 beside the URL, 1
                    // beside the local path.
                    MPService.audioSource = 3;
                } else {
                    // getPath returns the path exactly as it was joined, without resolving it
                    // against the file system.
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                // Without this break, control would fall into case 2 and overwrite audioPath and
                // audioSource with surah 2's choice.
                break;
            // Reached when surah 1 was current on entry. The title comes from list index 1 and the
            // text from asset 2.
            case 2:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "002.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 2. Like every case from 1 to 9, the streaming name pads the
            // single digit with two zeros.
            case 3:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "003.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 3. A downloaded file is preferred over the network only when
            // storage is also permitted.
            case 4:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "004.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 4. The local file name comes from list index 4, the same entry
            // that set the title.
            case 5:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "005.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 5. pathBuilder reuses the variable declared in case 1 but gets a
            // new builder, so no folder text from an earlier call carries over.
            case 6:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "006.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 6. Asset 7 has supplied the text, and a streamed URL ends in the
            // three-digit form of 7.
            case 7:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "007.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 7. If the downloaded file exists but storage is not permitted,
            // the URL branch still runs.
            case 8:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "008.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 8. This is the last case whose streaming number carries two
            // leading zeros.
            case 9:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "009.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 9. From here to 99 the streaming number has one leading zero,
            // while the asset name stays the bare 10.
            case 10:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "010.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 10. List index 10 gives both the title and the downloaded file's
            // name.
            case 11:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "011.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 11. The two sources are named differently: the local file by
            // surah name, the URL by padded number.
            case 12:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "012.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 12. audioSource becomes 1 only on the else branch, where the file
            // is both present and permitted.
            case 13:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "013.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 13. Title from index 13, text from asset 14, and the stream
            // number padded to three digits with one zero.
            case 14:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "014.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 14. The break at the end keeps case 16 from overwriting this
            // choice.
            case 15:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "015.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 15. List index 15, asset 16, and a stream number with one leading
            // zero.
            case 16:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "016.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 16. isStoragePermitted is consulted only when the downloaded file
            // for this name is found.
            case 17:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "017.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 17. If the download folder itself is missing, exists() is false
            // and this case streams.
            case 18:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "018.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 18. The file lookup runs on every call, so a download that
            // finished since the previous call is picked up now.
            case 19:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "019.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 20:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                // For surah 20 the file name is list entry 19's name plus .mp3, placed under the
                // download folder.
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "020.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 20. Like every two-digit case, it gains one leading zero in the
            // URL.
            case 21:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "021.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 21. Both audioPath and audioSource are assigned on every path
            // through this case, so neither keeps the previous surah's value.
            case 22:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "022.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 22. The title, the local name and the text all follow the number
            // set at the top of loadSurah.
            case 23:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "023.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 23. The text came from asset 24, while the local audio is found
            // by name.
            case 24:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "024.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 24. If permission is denied, the URL is chosen even when the file
            // is on disk.
            case 25:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "025.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 25. The URL base is the url_sound string resource, so changing
            // that resource moves every streaming case at once.
            case 26:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "026.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 26. The break keeps control from falling into case 28.
            case 27:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "027.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 28:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // For surah 28 the permission check is skipped entirely when the file is absent.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "028.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 28. List index 28 names both the title and the downloaded file.
            case 29:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "029.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 29. A new StringBuilder is made for the folder path, so path text
            // never builds up across calls.
            case 30:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "030.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 30. Asset 31 and stream number 031 name the same surah in two
            // formats.
            case 31:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "031.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 31. audioSource 1 is set only after the existence and permission
            // checks both pass.
            case 32:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "032.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 32. Title index 32; the case body matches every other case except
            // for the number.
            case 33:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "033.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 33. Streaming is the fallback, taken whenever either check fails.
            case 34:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "034.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 34. Index 34 of PlaybackTrackList.surahs supplied surahName
            // before the switch.
            case 35:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "035.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 35. The URL adds one zero before the two digits.
            case 36:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "036.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 36. On the else branch, getPath gives the joined path as built.
            case 37:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "037.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 37. Asset 38 was already read into contentView before this case
            // runs.
            case 38:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "038.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 38. The break ends the switch, so the saving block below runs
            // with this choice.
            case 39:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "039.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 40:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // Surah 40 streams from the url_sound base when its named download is absent or
                // storage is not permitted.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "040.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 40. List index 40 gives the name for both the title and the local
            // mp3.
            case 41:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "041.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 41. The downloaded name depends on the list text, so renaming a
            // list entry changes which file is looked for.
            case 42:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "042.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 42. The existence test comes first, so permission is checked only
            // for files that are found.
            case 43:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "043.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 43. Title and file name both come from index 43.
            case 44:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "044.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 44. The stream number is two digits padded with one zero.
            case 45:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "045.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 45. Both branches assign audioPath before the play call below.
            case 46:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "046.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 46. The break stops control before case 48.
            case 47:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "047.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 48:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // Surah 48 is streamed if its named file is missing or storage is not permitted.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "048.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 48. List index 48 supplies the title and the local file name.
            case 49:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "049.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 49. It follows the same local-then-stream rule as every case.
            case 50:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "050.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 50. Asset 51 holds the text read above.
            case 51:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "051.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 51. A new builder gets the folder, and then the name and
            // extension are joined on.
            case 52:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "052.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 52. The title and local name come from list index 52.
            case 53:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "053.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 53. The URL number keeps one leading zero.
            case 54:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "054.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 54. A file that is present but not permitted still streams.
            case 55:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "055.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 55. audioSource is set with audioPath, 3 for the URL.
            case 56:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "056.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 56. The break prevents the case 58 assignments.
            case 57:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "057.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 58:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // Only the title used list index 57; the streaming URL itself is built from the
                // number, not from the name.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "058.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 58. Index 58 names the local file.
            case 59:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "059.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 59. Same shape as case 1, with 60 padded to three digits for the
            // URL.
            case 60:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "060.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 60. The text came from asset 61.
            case 61:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "061.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 61. Existence is checked first, permission second.
            case 62:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "062.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 62. The title comes from index 62.
            case 63:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "063.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 63. audioSource becomes 1 only for a present, permitted file.
            case 64:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "064.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 64. The URL base is the url_sound resource.
            case 65:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "065.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 65. The break ends the selection here.
            case 66:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "066.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 66. List index 66 supplies the name for the local mp3.
            case 67:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "067.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 68:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // For surah 68 a denied storage permission forces the URL even when the file is on
                // disk.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "068.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 68. One leading zero in the stream number.
            case 69:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "069.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 69. Asset 70 is already shown before the audio is chosen.
            case 70:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "070.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 70. Title and file name come from index 70.
            case 71:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "071.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 71. A new folder builder, with nothing carried over from earlier
            // calls.
            case 72:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "072.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 72. Streaming is taken when either check fails.
            case 73:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "073.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 73. Both fields are assigned on either branch.
            case 74:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "074.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 74. The break keeps case 76 from running.
            case 75:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "075.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 75. List index 75 gives the title and the local name.
            case 76:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "076.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 76. The local file is named by surah name, the URL by number.
            case 77:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "077.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 78:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // Surah 78 checks permission only if its file exists.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "078.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 78. The text came from asset 79.
            case 79:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "079.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 79. The URL number has one leading zero.
            case 80:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "080.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 80. The title comes from index 80.
            case 81:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "081.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 81. audioSource is 3 on the URL branch.
            case 82:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "082.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 82. The break ends this case.
            case 83:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "083.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 83. The local file is named by list index 83.
            case 84:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "084.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 84. A present and permitted file wins over the URL.
            case 85:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "085.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 85. Asset 86 supplied the text.
            case 86:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "086.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 86. A new pathBuilder, as in every case.
            case 87:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "087.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            case 88:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                // For surah 88 a missing file short-circuits past the permission check.
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "088.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 88. The title comes from index 88.
            case 89:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "089.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 89. One leading zero for the URL.
            case 90:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "090.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 90. The break prevents case 92's assignments.
            case 91:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "091.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 91. The name comes from index 91.
            case 92:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "092.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 92. Local file first, stream as fallback.
            case 93:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "093.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 93. The text came from asset 94.
            case 94:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "094.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 94. audioPath and audioSource are set together.
            case 95:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "095.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 95. The title comes from index 95.
            case 96:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "096.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 96. A denied permission means streaming.
            case 97:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "097.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 97. The break ends the case.
            case 98:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "098.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 98. This is the last number padded with one zero in the URL.
            case 99:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "099.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 99. The number already has three digits, so the URL needs no
            // padding and matches the asset name 100.
            case 100:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "100.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 100. Unpadded in the URL, like every case from 100 to 114.
            case 101:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "101.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 101. The title comes from index 101.
            case 102:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "102.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 102. The short-circuit skips permission when the file is absent.
            case 103:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "103.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 103. The local name comes from index 103.
            case 104:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "104.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 104. The break keeps case 106 out.
            case 105:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "105.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 105. The asset and the URL use the same digits here.
            case 106:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "106.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 106. audioSource is 1 only for a present, permitted file.
            case 107:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "107.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 107. The title comes from index 107.
            case 108:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "108.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 108. Streams whenever either check fails.
            case 109:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "109.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 109. A new folder builder.
            case 110:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "110.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 110. The name comes from index 110.
            case 111:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "111.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 111. The text came from asset 112.
            case 112:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "112.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 112. The next call reaches 114, the last case.
            case 113:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "113.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 113. This is the highest number, so the check at the top of
            // loadSurah sends the next call back to case 1.
            case 114:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/quran_reciter/");
                file = new File(DownloadPaths.join(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "114.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
        }
        {
            // Saves the new number under currentPos. This runs even with no media service
            // attached, so the stored position always matches the text on screen.
            prefsEditor.putInt("currentPos", currentSurah);
            // apply queues the write and returns without waiting for it to reach storage.
            prefsEditor.apply();
            // With no service attached, audioPath is still set but nothing is played here.
            if (mediaService != null) {
                // An empty list, so the published state offers no custom actions.
                ArrayList<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
                // State is STATE_SKIPPING_TO_NEXT. The position is read from the player before
                // play is called, so it belongs to the previous track. Buffered position 0,
                // actions mask 310, error code 0 with no message, update time taken now, active
                // queue item -1 and no extras.
                MPService.playbackState =
                        new PlaybackStateCompat(
                                PlaybackStateCompat.STATE_SKIPPING_TO_NEXT,
                                mediaService.player.getCurrentPosition(),
                                0L,
                                1.0f, // play speed.
                                310L,
                                0,
                                null,
                                SystemClock.elapsedRealtime(),
                                customActions,
                                -1L,
                                null);
                // Set on the shared static session before play is called, so the skipping state is
                // the one in place while play runs.
                MPService.session.setPlaybackState(MPService.playbackState);
                // Hands over the path the switch chose, which may be either a local file path or a
                // URL.
                mediaService.play(audioPath);
            }
        }
    }
}
