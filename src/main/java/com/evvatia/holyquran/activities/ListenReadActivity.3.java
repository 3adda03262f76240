/*
 * Shows a surah's text and plays its recitation, stepping back one surah at a time and wrapping
 * from the first to the last. Each step works on shared static state. currentSurah picks the list
 * entry that gives the title and surahName, and the asset of the same number gives the text for
 * the shared content view. The same number also picks the audio: a local file under a fixed
 * Download subfolder when it exists and storage is permitted, otherwise a remote address made from
 * the url_sound string and a three-digit file name. The chosen path and source flag go into static
 * fields, the number is saved through the shared editor, and a bound MPService publishes a
 * skipping state and plays the new path.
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

import d.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import q.DownloadPaths;

import t1.PathBuilder;

import v1.PlaybackTrackList;

/**
 * Most state is static, so other classes and later instances see the same currentSurah, surahName,
 * text, content view, editor and audioPath. content and editor are used without null checks, so
 * they must be assigned before loadPreviousSurah runs.
 */
public class ListenReadActivity extends d.BaseActivity implements SeekBar.OnSeekBarChangeListener{
    /**
     * One-based surah number, kept in 1..114 by loadPreviousSurah. It indexes
     * PlaybackTrackList.surahList at currentSurah - 1 and names the text asset: 3 reads list index
     * 2 and asset "3".
     */
    public static int currentSurah;
    /**
     * Text of the surah on screen, rebuilt from nothing on every load, with a newline after each
     * source line.
     */
    public static StringBuilder text;
    /**
     * Display name of the current surah, taken from its list entry. It also forms the local audio
     * file name, so it must be set before the audio path is built. Starts empty until the first
     * load.
     */
    public static String surahName = "";
    /**
     * Shared view that shows the surah text; each load clears it and then fills it again.
     */
    public static TextView content;
    /**
     * Shared preferences editor that receives the "currentPos" key. It must be assigned before a
     * load, because putInt is called on it directly.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    public Handler handler = new Handler();
    /**
     * Path or address chosen last for playback: a local file path when MPService.audioSource is 1,
     * or a remote address when it is 3.
     */
    public static String audioPath;

    /**
     * Bound playback service. While it is null, a load still updates the text, title and saved
     * number, but it starts no audio and publishes no state.
     */
    public MPService mService;
    public int textSize = 20;

    // Steps back to the previous surah (wrapping from the first to the last), shows its text and plays its audio.
    public final void loadPreviousSurah() {
        // Wraps before decrementing: 1 becomes 114 and any other n becomes n - 1, so an input in
        // 1..114 stays in 1..114. For example, 1 becomes 114 and 57 becomes 56.
        if (currentSurah == 1) {
            currentSurah = 114;
        } else {
            currentSurah--;
        }
        // The list is zero-based, hence the minus one. After wrapping to 114 this reads index 113,
        // so surahList must hold at least 114 entries.
        getTitleView().setTitle(PlaybackTrackList.surahList.get(ListenReadActivity.currentSurah - 1).getName());
        // Read again from the same entry and stored, because the switch below builds the local
        // file name from surahName.
        surahName = PlaybackTrackList.surahList.get(ListenReadActivity.currentSurah - 1).getName();
        // Cleared first so the old surah's text does not stay on screen if reading the asset fails
        // before the final setText.
        content.setText("");
        // A fresh builder, so the new surah's lines are not appended to the previous surah's text.
        text = new StringBuilder();
        try {
            // Assets are named by the plain surah number with no padding, for example "9" for
            // surah 9, unlike the three-digit remote names built below.
            InputStream is = getAssets().open(String.valueOf(currentSurah));
            // No charset is given, so the bytes are decoded with the platform default charset.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            // readLine drops each line terminator, so one newline is added back per line. A
            // three-line asset yields three newline-ended lines, including one after the last
            // line.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shows the builder's contents directly, since StringBuilder is a CharSequence.
        content.setText(text);
        // A downloaded file is played when present and storage is permitted (source 1), else the remote file (source 3).
        switch (ListenReadActivity.currentSurah) {
            // Surah 1, reached by stepping back from 2. The remote file is 001.mp3, while the text
            // came from asset "1" and the title from list index 0.
            case 1: {
                // The subfolder is appended to an empty builder by PathBuilder.appendPath.
                // DownloadPaths.buildPath then combines that builder with surahName and the ".mp3"
                // extension.
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                // Creating the File does not touch storage; only the exists() call below checks
                // the disk.
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                // The && short-circuits, so isStoragePermitted is asked only when the file exists.
                // The remote branch runs when either check fails.
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    // The padded file name is appended straight after the url_sound string, so
                    // that resource must supply any separator the address needs before the name.
                    url.append(getString(R.string.url_sound));
                    url.append("001.mp3");
                    // The source flag and the path are always set together in each branch, so they
                    // describe the same choice.
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    // getPath returns the path the File was built from, unchanged.
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached by stepping back from surah 3. Two zeros pad the remote name to 002.mp3, and
            // the list entry read above was index 1.
            case 2: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("002.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 4. With no usable local copy, the address becomes the url_sound
            // string followed by 003.mp3, and audioSource becomes 3.
            case 3: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("003.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 5. If the local file for this surah's name exists and storage is
            // permitted, audioPath is that file's path with audioSource 1; otherwise the remote
            // 004.mp3 is used.
            case 4: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("004.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 6. The text came from asset "5" and the title from list index 4,
            // while the remote audio name is 005.mp3.
            case 5: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("005.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 7. The local candidate joins the Download subfolder, surahName
            // and ".mp3"; the remote candidate ends in 006.mp3.
            case 6: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("006.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 8. A missing local file sends playback to the remote 007.mp3 even
            // when storage is permitted.
            case 7: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("007.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 9. An existing local file without storage permission still falls
            // back to the remote 008.mp3.
            case 8: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("008.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 10. List index 8 supplies both the title and surahName, and the
            // remote name is 009.mp3.
            case 9: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("009.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // The first two-digit number when counting down from 11. A single zero pads it to
            // 010.mp3, while the text asset is plain "10".
            case 10: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("010.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 12. The remote name 011.mp3 is appended straight after the
            // url_sound string.
            case 11: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("011.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 13. audioPath becomes either the local file path or the url_sound
            // string plus 012.mp3, never a mix of the two.
            case 12: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("012.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 14. List index 12 supplies surahName for the local path, and the
            // remote name is 013.mp3.
            case 13: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("013.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 15. The remote fallback is 014.mp3, and audioSource is set to 3
            // before audioPath is assigned.
            case 14: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("014.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 16. A local file found with storage permitted gives audioSource
            // 1, and the remote address for 015.mp3 is never built.
            case 15: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("015.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 17. Asset "16" supplied the text, and the remote name is 016.mp3.
            case 16: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("016.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 18. The File for the local candidate is created on every load,
            // but the disk is checked only through exists(). The remote name is 017.mp3.
            case 17: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("017.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 19. The remote name is 018.mp3, and list index 17 gives the name
            // used for the local file.
            case 18: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("018.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 20. When isStoragePermitted returns false, the remote 019.mp3 is
            // chosen whether or not the file exists.
            case 19: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("019.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 21. The remote name is 020.mp3, and the "currentPos" saved after
            // the switch will be 20.
            case 20: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("020.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 22. The remote name is 021.mp3, with the title and surahName from
            // list index 20.
            case 21: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("021.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 23. The address is url_sound plus 022.mp3 when there is no usable
            // local copy.
            case 22: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("022.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 24. The local path is built from surahName with ".mp3", and the
            // remote fallback is 023.mp3.
            case 23: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("023.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 25. The remote name is 024.mp3, and audioSource becomes 1 only
            // when both local checks pass.
            case 24: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("024.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 26. Asset "25" gave the text, and 025.mp3 is the remote audio.
            case 25: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("025.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 27. List index 25 names the local file, and the remote fallback
            // is 026.mp3.
            case 26: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("026.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 28. The remote name is 027.mp3, which sets audioSource to 3.
            case 27: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("027.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 29. The local check runs first, so a present and permitted file
            // wins over the remote 028.mp3.
            case 28: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("028.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 30. The remote name is 029.mp3, and the text came from asset
            // "29".
            case 29: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("029.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 31. The remote fallback is 030.mp3, and the saved "currentPos"
            // afterwards is 30.
            case 30: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("030.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 32. List index 30 gives surahName, and the remote name is
            // 031.mp3.
            case 31: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("031.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 33. The remote 032.mp3 is used when the file is missing or
            // storage is not permitted.
            case 32: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("032.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 34. audioPath is the local path or url_sound plus 033.mp3.
            case 33: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("033.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 35. In the remote branch the name is 034.mp3 and audioSource is
            // 3.
            case 34: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("034.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 36. Asset "35", list index 34 and remote name 035.mp3 all refer
            // to this surah.
            case 35: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("035.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 37. The remote name is 036.mp3, and a permitted local copy is
            // preferred over it.
            case 36: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("036.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 38. The remote name is 037.mp3, and the local file is named from
            // list index 36.
            case 37: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("037.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 39. A permitted local copy sets audioSource to 1; otherwise the
            // remote 038.mp3 is used.
            case 38: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("038.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 40. The remote name is 039.mp3, made from the number 39 padded
            // with one zero.
            case 39: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("039.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 41. The remote name is 040.mp3, and the saved "currentPos"
            // becomes 40.
            case 40: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("040.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 42. The remote name is 041.mp3, with title and surahName from
            // list index 40.
            case 41: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("041.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 43. Asset "42" gave the text, and the remote fallback is 042.mp3.
            case 42: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("042.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 44. The remote 043.mp3 is used unless the local file exists and
            // storage is permitted.
            case 43: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("043.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 45. The local path comes from surahName, and the remote path from
            // url_sound plus 044.mp3.
            case 44: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("044.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 46. The remote name is 045.mp3, and list index 44 supplies the
            // title.
            case 45: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("045.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 47. The remote name is 046.mp3, and audioSource 3 marks the
            // remote choice.
            case 46: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("046.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 48. The remote name is 047.mp3, and asset "47" supplied the lines
            // now on screen.
            case 47: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("047.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 49. The remote name is 048.mp3, and an existing permitted local
            // file takes priority.
            case 48: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("048.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 50. The remote name is 049.mp3, and list index 48 names the local
            // file.
            case 49: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("049.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 51. The remote name is 050.mp3, and the saved "currentPos"
            // becomes 50.
            case 50: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("050.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 52. The remote fallback is 051.mp3, appended after the url_sound
            // string.
            case 51: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("051.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 53. The remote name is 052.mp3, and the local candidate uses the
            // entry at index 51.
            case 52: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("052.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 54. The remote name is 053.mp3, chosen when either local check
            // fails.
            case 53: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("053.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 55. The remote name is 054.mp3, and asset "54" gave the text.
            case 54: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("054.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 56. The remote name is 055.mp3, with title and surahName from
            // list index 54.
            case 55: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("055.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 57. The remote name is 056.mp3, and a local copy gives
            // audioSource 1 instead.
            case 56: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("056.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 58. The remote name is 057.mp3, while the asset name stays the
            // unpadded "57".
            case 57: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("057.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 59. The remote name is 058.mp3, and list index 57 names the local
            // file.
            case 58: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("058.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 60. The remote name is 059.mp3, used whenever no permitted local
            // copy exists.
            case 59: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("059.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 61. The remote name is 060.mp3, and the saved "currentPos"
            // becomes 60.
            case 60: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("060.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 62. The remote name is 061.mp3, and asset "61" gave the text.
            case 61: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("061.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 63. The remote name is 062.mp3, with the title from list index
            // 61.
            case 62: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("062.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 64. The remote name is 063.mp3, and audioSource 3 is set
            // alongside it.
            case 63: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("063.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 65. The remote name is 064.mp3; the local path is built from
            // surahName and ".mp3".
            case 64: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("064.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 66. The remote name is 065.mp3, and list index 64 supplies
            // surahName.
            case 65: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("065.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 67. The remote name is 066.mp3, chosen when the file is missing
            // or not permitted.
            case 66: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("066.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 68. The remote name is 067.mp3, and asset "67" supplied the text.
            case 67: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("067.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 69. The remote name is 068.mp3, and a local copy found with
            // storage permitted wins.
            case 68: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("068.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 70. The remote name is 069.mp3, and list index 68 names the local
            // file.
            case 69: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("069.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 71. The remote name is 070.mp3, and the saved "currentPos"
            // becomes 70.
            case 70: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("070.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 72. The remote name is 071.mp3, appended straight after
            // url_sound.
            case 71: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("071.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 73. The remote name is 072.mp3, with title and surahName from
            // index 71.
            case 72: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("072.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 74. The remote name is 073.mp3, and asset "73" gave the text.
            case 73: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("073.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 75. The remote name is 074.mp3, and audioSource 1 applies only to
            // a permitted local file.
            case 74: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("074.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 76. The remote name is 075.mp3, and list index 74 names the local
            // file.
            case 75: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("075.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 77. The remote name is 076.mp3, used when isStoragePermitted
            // fails or the file is absent.
            case 76: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("076.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 78. The remote name is 077.mp3, while the asset is the unpadded
            // "77".
            case 77: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("077.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 79. The remote name is 078.mp3, with the title from list index
            // 77.
            case 78: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("078.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 80. The remote name is 079.mp3, and a permitted local copy takes
            // priority.
            case 79: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("079.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 81. The remote name is 080.mp3, and the saved "currentPos"
            // becomes 80.
            case 80: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("080.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 82. The remote name is 081.mp3, and list index 80 supplies
            // surahName.
            case 81: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("081.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 83. The remote name is 082.mp3, and asset "82" gave the text.
            case 82: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("082.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 84. The remote name is 083.mp3, and audioSource becomes 3 in that
            // branch.
            case 83: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("083.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 85. The remote name is 084.mp3; the local candidate is built from
            // list index 83.
            case 84: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("084.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 86. The remote name is 085.mp3, chosen when either local check
            // fails.
            case 85: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("085.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 87. The remote name is 086.mp3, and the title came from list
            // index 85.
            case 86: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("086.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 88. The remote name is 087.mp3, and asset "87" supplied the text.
            case 87: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("087.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 89. The remote name is 088.mp3, and a local file with storage
            // permitted wins over it.
            case 88: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("088.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 90. The remote name is 089.mp3, and list index 88 names the local
            // file.
            case 89: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("089.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 91. The remote name is 090.mp3, and the saved "currentPos"
            // becomes 90.
            case 90: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("090.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 92. The remote name is 091.mp3, with title and surahName from
            // index 90.
            case 91: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("091.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 93. The remote name is 092.mp3, and asset "92" gave the text.
            case 92: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("092.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 94. The remote name is 093.mp3, set together with audioSource 3.
            case 93: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("093.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 95. The remote name is 094.mp3, and list index 93 supplies
            // surahName for the local path.
            case 94: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("094.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 96. The remote name is 095.mp3, used unless a permitted local
            // file exists.
            case 95: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("095.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 97. The remote name is 096.mp3, while the asset name stays the
            // unpadded "96".
            case 96: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("096.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 98. The remote name is 097.mp3, and the title came from list
            // index 96.
            case 97: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("097.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 99. The remote name is 098.mp3, and asset "98" gave the text.
            case 98: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("098.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 100. The remote name 099.mp3 is the last one padded with a zero.
            case 99: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("099.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 101. As the first three-digit number, 100 needs no padding and
            // yields 100.mp3, so it matches its asset name "100" apart from the extension.
            case 100: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("100.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 102. The remote name is 101.mp3, and list index 100 names the
            // local file.
            case 101: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("101.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 103. The remote name is 102.mp3, chosen when the local file is
            // missing or not permitted.
            case 102: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("102.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 104. The remote name is 103.mp3, and asset "103" gave the text.
            case 103: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("103.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 105. The remote name is 104.mp3, with title and surahName from
            // index 103.
            case 104: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("104.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 106. The remote name is 105.mp3, and a permitted local copy sets
            // audioSource to 1 instead.
            case 105: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("105.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 107. The remote name is 106.mp3, and list index 105 names the
            // local file.
            case 106: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("106.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 108. The remote name is 107.mp3, used when either local check
            // fails.
            case 107: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("107.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 109. The remote name is 108.mp3, and asset "108" gave the text.
            case 108: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("108.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 110. The remote name is 109.mp3, and the title came from list
            // index 108.
            case 109: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("109.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 111. The remote name is 110.mp3, and the saved "currentPos"
            // becomes 110.
            case 110: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("110.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 112. The remote name is 111.mp3, and list index 110 supplies
            // surahName.
            case 111: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("111.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 113. The remote name is 112.mp3, and asset "112" gave the text.
            case 112: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("112.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached from surah 114. The remote name is 113.mp3, chosen unless a permitted local
            // file exists.
            case 113: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("113.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
            // Reached only by wrapping back from surah 1. The title and surahName come from list
            // index 113, the text from asset "114", and the remote file is 114.mp3.
            case 114: {
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                // The local name comes from the entry at index 113 read above, so a wrapped step
                // looks for the last surah's download.
                File audioFile = new File(DownloadPaths.buildPath(audioAddress, surahName, ".mp3"));
                if (!(audioFile.exists() && isStoragePermitted())) {
                    StringBuilder url = new StringBuilder();
                    url.append(getString(R.string.url_sound));
                    url.append("114.mp3");
                    MPService.audioSource = 3;
                    audioPath = url.toString();
                } else {
                    MPService.audioSource = 1;
                    audioPath = audioFile.getPath();
                }
                break;
            }
        }
        // Saved after the audio choice, so the stored "currentPos" matches the surah now shown.
        // apply queues the write to disk and returns at once.
        editor.putInt("currentPos", currentSurah);
        editor.apply();
        // Without a bound service nothing is played, but audioPath and audioSource have already
        // been updated for the new surah.
        if (mService != null) {
            // Read before play switches files, so the published state carries the position reached
            // in the track being left.
            long position = mService.player.getCurrentPosition();
            // seek, skip to next/previous, play and pause
            long actions = 310;
            // PlaybackStateCompat takes its update time on the elapsedRealtime clock; controllers
            // combine it with the position and speed to estimate the current position.
            long time = SystemClock.elapsedRealtime();
            // Stored in the static field shared with MPService, then pushed to the media session,
            // so connected controllers see the skip-to-previous state at speed 1.0.
            MPService.playbackState = new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, position, 1.0F, time)
                    .setActions(actions)
                    .build();
            // Published before play is called, so controllers see the skipping state before any
            // state set while the new file starts.
            MPService.mediaSession.setPlaybackState(MPService.playbackState);
            // audioPath and MPService.audioSource were both assigned in the switch, so they
            // already describe the new surah when play runs.
            mService.play(audioPath);
        }
    }
}
