/*
 * Runs the reading and listening screen; the code here is a chain of one-time tutorial overlays
 * that each highlight one control. Every step keeps its own SharedPreferences file holding a
 * single boolean, so each overlay is shown at most once per install. Tapping outside or dismissing
 * an overlay starts the next step, in the order notification, dark mode, text size, duaa, text
 * color. Tapping the highlighted control runs that control's action instead. The handlers rely on
 * the static appContext and contentView and on the instance colors and textSize.
 */
package com.evvatia.holyquran.activities;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.DownloadService;
import com.evvatia.holyquran.services.MPService;
import com.evvatia.holyquran.utils.MyNotificationPublisher;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;
import ads.AdLoader;
import adsinit.MobileAdsInitializer;
import adsload.AdFetcher;
import adsrequest.AdRequestConfig;
import adsstatus.AdapterInfo;
import adsstatus.AdapterStatusListener;
import adsstatus.InitResult;
import base.BaseActivity;
import colorpicker.ColorPickerDialog;
import formatting.TimeFormatter;
import helpers.AdCloseCallback;
import helpers.LoadCallback;
import helpers.PathBuilder;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import listeners.TutorialListener;
import paths.DownloadPaths;
import playback.PlaybackSettings;
import receivers.DownloadResultReceiver;
import tracks.PlaybackTrackList;
import tutorial.TutorialConfig;
import tutorial.TutorialHelper;

/**
 * Most of the state is static, so every instance, and any class reading
 * ListenReadActivity.currentSurah or audioPath, sees whatever the most recent loadSurah call left
 * behind.
 *
 * Most state is static, so other classes and later instances see the same currentSurah, surahName,
 * text, content view, editor and audioPath. content and editor are used without null checks, so
 * they must be assigned before loadPreviousSurah runs.
 *
 * Activity for playing audio Quran (listen and read).
 *
 * Screen that shows a surah and controls its playback; it registers itself as the seek bar's
 * change listener inside syncPlayerState, so seek events reach it only after that call.
 *
 * Screen that shows the text of a surah and controls the playback of its recitation.
 */
public class ListenReadActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static so that the cancel button in the reminder popup and the time-set listener work on the
     * same broadcast PendingIntent.
     */
    public static PendingIntent alarmIntent;
    /**
     * Class-wide context passed to both color picker builders, so it has to hold a context before
     * the duaa or text color target is tapped.
     */
    public static Context appContext;
    /**
     * Surah number, kept by loadSurah in 1..114 once it has run. It starts at 0, so the first call
     * moves it to 1, and each new value is saved under the key currentPos.
     * One-based surah number, kept in 1..114 by loadPreviousSurah. It indexes
     * PlaybackTrackList.surahList at currentSurah - 1 and names the text asset: 3 reads list index
     * 2 and asset "3".
     */
    public static int currentSurah;
    /**
     * Replaced by a new builder on every loadSurah call before any line is appended, so after a
     * call it holds only the latest surah's text.
     */
    public static StringBuilder textBuilder;
    /**
     * Class-wide text view that the text size tutorial resizes directly.
     * Static, so it outlives any single activity instance. loadSurah clears and refills it without
     * a null check, so it must be assigned before that call or setText throws a
     * NullPointerException.
     */
    public static TextView contentView;
    /**
     * Written by the switches in loadSurah, loadPreviousSurah, playShuffled and onCreate. It holds
     * either a local file path or the url_sound string with a zero-padded number appended; it is
     * what mediaService.play receives and the address the download fetches.
     */
    public static String audioPath;
    /**
     * loadSurah calls putInt and apply on it without a null check, so it has to be assigned before
     * the first call.
     */
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences.Editor defaultPrefsEditor;
    /**
     * Copied from PlaybackTrackList in loadSurah. The switch then uses it as the base name of the
     * downloaded mp3, so it must be set before the switch runs.
     */
    public static String surahName = "";
    /**
     * Suppresses the lint warning about static fields holding views, which keep a reference to the
     * activity's context for as long as the class stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageButton playButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton stopButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton nextButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton previousButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton repeatButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton shuffleButton;
    public static SharedPreferences.Editor colorEditor;
    public static SharedPreferences colorPreferences;
    public static SharedPreferences.Editor stateEditor;
    /**
     * Static, so every instance reads and writes the same "permnum" and "permnumnot" counters.
     */
    public static SharedPreferences permPrefs;
    public static SharedPreferences.Editor permPrefsEditor;
    /**
     * Starts as an empty string, so reading it before anything is assigned never yields null.
     */
    public static String duaaText = "";
    public LinearLayout rootLayout;
    /**
     * The surah number as the list hands it over in the "pos" extra.
     */
    public String positionText;
    public SeekBar seekBar;
    public TextView elapsedTimeView;
    public TextView durationText;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * May be null. loadSurah then still updates the text, audioPath and the saved number, but
     * skips the playback state and the play call.
     */
    public MPService mediaService;
    public boolean serviceBound;
    public boolean isPlaying;
    /**
     * Set by the shuffle and repeat buttons, and to true by syncPlayerState when the service
     * reports the mode as on.
     */
    public boolean shuffleEnabled, repeatEnabled;
    /**
     * Holds "currentPos", the position saved when playback last auto-started.
     */
    public SharedPreferences prefs;
    /**
     * The interstitial kept by LoadCallback; checked for null in onBackPressed, which takes a
     * different path when it is absent.
     */
    public AdLoader interstitialAd;
    public PopupWindow popupWindow;
    public Date reminderDate;

    // Customizable preferences
    public String backgroundColor = "#fcf3cc";
    /**
     * Border colour drawn around the surah text whenever applyHighlightColor replaces its
     * background.
     */
    public String strokeColor = "#be925a";
    /**
     * These color fields are hex strings in #RRGGBB form read with Color.parseColor;
     * backgroundColor seeds the duaa picker and defaultTextColor seeds the text color picker, so
     * both must stay parseable or the picker setup throws. The text colour picker's starting
     * colour is not updated when a new colour is picked.
     */
    public String defaultTextColor = "#000000";
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which for an activity is the main thread. It is shared by progressUpdater and the seek-bar
     * callbacks; removeCallbacks only cancels pending runs posted on this same instance.
     */
    public Handler handler = new Handler();
    /**
     * Size in sp; 20 is both the default and the value the text size cycle wraps back to.
     */
    public int textSize = 20;
    /**
     * Night mode: toggleNightMode flips it.
     */
    public boolean nightMode = false;
    public String tag = "ReadFileActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_file);

        MobileAdsInitializer.initialize(this, new AdapterStatusListener() {
            @Override
            public final void onComplete(InitResult initResult) {
                Map<String, AdapterInfo> statusMap = initResult.getAdapterMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterInfo status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass,
                                    status.getDescription(),
                                    status.getLatency()));
                }

                // Start loading ads once initialization is done
                AdFetcher.fetch(ListenReadActivity.this, "", new AdRequestConfig(new AdRequestConfig.Builder()),
                        new LoadCallback(ListenReadActivity.this));
            }
        });

        defaultPrefsEditor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();

        popupWindow = buildReminderPopup();

        appContext = this.getApplicationContext();

        prefsEditor = getSharedPreferences("pos", Context.MODE_PRIVATE).edit();
        prefs = getSharedPreferences("pos", Context.MODE_PRIVATE);

        contentView = findViewById(R.id.tvTEXT);
        rootLayout = findViewById(R.id.lyread);
        durationText = findViewById(R.id.tvTotalTime);
        elapsedTimeView = findViewById(R.id.tvElapsedTime);
        seekBar = findViewById(R.id.seekTrack);
        playButton = findViewById(R.id.btnPlay);
        nextButton = findViewById(R.id.btnNext);
        previousButton = findViewById(R.id.btnPrev);
        shuffleButton = findViewById(R.id.btnShuffle);
        repeatButton = findViewById(R.id.btnRepeat);
        loadingIndicator = findViewById(R.id.mainIndicator);

        int backColor;
        if (prefs.getInt("color", 0) == 0) {
            backColor = Color.parseColor(backgroundColor);
        } else {
            backColor = prefs.getInt("color", Color.parseColor(backgroundColor));
        }
        applyHighlightColor(backColor);

        int textColor;
        if (prefs.getInt("textcolor", 0) == 0) {
            textColor = Color.parseColor(defaultTextColor);
        } else {
            textColor = prefs.getInt("textcolor", Color.parseColor(defaultTextColor));
        }
        saveTextColor(textColor);

        permPrefs = getSharedPreferences("permnum", Context.MODE_PRIVATE);
        permPrefsEditor = getSharedPreferences("permnum", Context.MODE_PRIVATE).edit();
        permPrefs = getSharedPreferences("permnumnot", Context.MODE_PRIVATE);
        permPrefsEditor = getSharedPreferences("permnumnot", Context.MODE_PRIVATE).edit();

        getActionBarHelper().setDisplayHomeAsUpEnabled(true);
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(ListenReadActivity.this, MPService.class);
                ListenReadActivity.this.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        };
        new Thread(runnable).run();

        surahName = getIntent().getStringExtra("title");

        positionText = getIntent().getStringExtra("pos");
        currentSurah = Integer.parseInt(positionText);
        // Play the downloaded file when it exists and storage is permitted, otherwise stream it
        switch (currentSurah) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
                StringBuilder pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder,
                        "/Download/\u0645\u0627\u0647\u0631_\u0627\u0644\u0645\u0639\u064a\u0642\u0644\u064a/");
                File local = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
                if (local.exists() && isStoragePermitted()) {
                    audioPath = local.getPath();
                    MPService.audioSource = 1;
                } else {
                    audioPath = getString(R.string.url_sound) + String.format(Locale.US, "%03d.mp3", currentSurah);
                    MPService.audioSource = 3;
                }
                break;
        }

        getActionBarHelper().setTitle(surahName);

        textBuilder = new StringBuilder();

        try (InputStream is = getAssets().open(positionText)) {

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            String line;
            while ((line = reader.readLine()) != null) {
                textBuilder.append(line);
                textBuilder.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        contentView.setText(textBuilder);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                loadSurah();
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                loadPreviousSurah();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (mediaService.isPlaying()) {
                    mediaService.pause();
                    playButton.setImageResource(R.drawable.ic_playbutton);
                } else {
                    mediaService.play();
                    playButton.setImageResource(R.drawable.ic_pausebutton);
                }
            }
        });

        shuffleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (!shuffleEnabled) {
                    shuffleEnabled = true;
                    mediaService.shuffle = true;
                    shuffleButton.setImageResource(R.drawable.ic_shuffle_gr);
                    repeatButton.setImageResource(R.drawable.ic_repeat);
                    repeatEnabled = false;
                    mediaService.repeat = false;
                    Toast.makeText(getApplicationContext(), R.string.shuffleon, Toast.LENGTH_SHORT).show();
                } else {
                    shuffleEnabled = false;
                    mediaService.shuffle = false;
                    shuffleButton.setImageResource(R.drawable.ic_shuffle);
                    Toast.makeText(getApplicationContext(), R.string.shuffleoff, Toast.LENGTH_SHORT).show();
                }
            }
        });

        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (!repeatEnabled) {
                    repeatEnabled = true;
                    mediaService.repeat = true;
                    repeatButton.setImageResource(R.drawable.ic_repeat_gr);
                    shuffleButton.setImageResource(R.drawable.ic_shuffle);
                    shuffleEnabled = false;
                    mediaService.shuffle = false;
                    Toast.makeText(getApplicationContext(), R.string.repeaton, Toast.LENGTH_SHORT).show();
                } else {
                    repeatEnabled = false;
                    mediaService.repeat = false;
                    repeatButton.setImageResource(R.drawable.ic_repeat);
                    Toast.makeText(getApplicationContext(), R.string.repeatoff, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*
     * Runs the reading and listening screen; the code here is a chain of one-time tutorial overlays
     * that each highlight one control. Every step keeps its own SharedPreferences file holding a
     * single boolean, so each overlay is shown at most once per install. Tapping outside or dismissing
     * an overlay starts the next step, in the order notification, dark mode, text size, duaa, text
     * color. Tapping the highlighted control runs that control's action instead. The handlers rely on
     * the static appContext and contentView and on the instance colors and textSize.
     */
    // Each tutorial is shown only once; closing it moves on to the next one in the chain.
    @SuppressLint("NewApi")
    public final void showDarkModeTutorial() {
        // A missing key reads as true, so a fresh install counts as a first run.
        SharedPreferences preferences = getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("is_first_darkmode", true);

        if (isFirstRun) {
            // The flag is cleared before the overlay is built, so closing the app mid-tutorial
            // still stops it from showing again; apply writes in the background.
            preferences.edit().putBoolean("is_first_darkmode", false).apply();

            // The highlighted target is looked up by id, and the title and description come from
            // string resources.
            TutorialConfig config = new TutorialConfig(
                    findViewById(R.id.swithnight),
                    getResources().getString(R.string.darkmodeftitle),
                    getResources().getString(R.string.darkmodedescreiption)
            );

            // These color fields receive resource ids rather than ARGB values.
            config.outerCircleColor = R.color.colorPrimary;
            config.applyCircleAlpha();
            config.targetCircleColor = R.color.colorPrimaryDark;
            config.titleTextSize = 30;
            config.titleTextColor = R.color.colorWhite;
            config.descriptionTextSize = 30;
            config.descriptionTextColor = R.color.colorWhite;
            // The font is loaded from the app's assets on each call and is used for the overlay
            // text.
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.dimColor = R.color.colorBlack;
            config.cancelable = true;
            config.applyTargetStyle();
            config.drawShadow = true;
            config.tintTarget = true;
            config.transparentTarget = true;
            config.targetRadius = 30;

            TutorialHelper.showFor(this, config, new TutorialHelper.TutorialListener() {
                @Override
                public void onTargetClick(TutorialHelper helper) {
                    // A tap on the target toggles night mode rather than moving the chain on here;
                    // the next step follows only if the helper reports onDismissed.
                    helper.dismiss(true);
                    toggleNightMode();
                }

                @Override
                public void onOuterClick(TutorialHelper helper) {
                    // Tapping outside closes the overlay and moves straight on to the text size
                    // step.
                    helper.dismiss(true);
                    showTextSizeTutorial();
                }

                @Override
                public void onDismissed() {

                    // A dismissal by other means, such as the back key, also continues to the text
                    // size step.
                    showTextSizeTutorial();
                }
            });
        }
    }


    /**
     * Fourth link in the chain: its target opens a color picker whose choice goes to
     * applyHighlightColor, and leaving the overlay any other way leads to the text color step.
     */
    @SuppressLint("NewApi")
    public final void showDuaaTutorial() {
        SharedPreferences preferences = getSharedPreferences("duaa", Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("is_first_duaa", true);

        if (isFirstRun) {
            preferences.edit().putBoolean("is_first_duaa", false).apply();

            TutorialConfig config = new TutorialConfig(
                    findViewById(R.id.chooseduaa),
                    getResources().getString(R.string.duaatitle),
                    getResources().getString(R.string.duaadescreiption)
            );

            config.outerCircleColor = R.color.colorPrimary;
            config.applyCircleAlpha();
            config.targetCircleColor = R.color.colorPrimaryDark;
            config.titleTextSize = 30;
            config.titleTextColor = R.color.colorWhite;
            config.descriptionTextSize = 30;
            config.descriptionTextColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.dimColor = R.color.colorBlack;
            config.cancelable = true;
            config.applyTargetStyle();
            config.drawShadow = true;
            config.tintTarget = true;
            config.transparentTarget = true;
            config.targetRadius = 30;

            TutorialHelper.showFor(this, config, new TutorialHelper.TutorialListener() {
                @Override
                public void onTargetClick(TutorialHelper helper) {
                    helper.dismiss(true);

                    View anchorView = findViewById(R.id.chooseduaa);
                    // The picker is built on the static appContext and anchored to the duaa
                    // control, starting from the current backgroundColor.
                    ColorPickerDialog.ColorPickerBuilder builder = new ColorPickerDialog
                            .ColorPickerBuilder(appContext);
                    builder.color = Color.parseColor(backgroundColor);
                    builder.showAlpha = false;
                    builder.showPreview = true;
                    // Arabic labels for the confirm and cancel buttons.
                    builder.okTitle = "موافق";
                    builder.cancelTitle = "إلغاء";
                    // hideOnSelect closes the picker once a color is chosen; with alpha and
                    // brightness hidden only opaque hues are offered.
                    builder.hideOnSelect = true;
                    builder.showBrightness = false;
                    ColorPickerDialog dialog = new ColorPickerDialog(builder);
                    dialog.show(anchorView, new ColorPickerDialog.ColorPickerListener() {
                        @Override
                        public void onColorSelected(int color) {
                            // The picked color arrives as a packed int and is passed on unchanged.
                            applyHighlightColor(color);
                        }
                    });
                }

                @Override
                public void onOuterClick(TutorialHelper helper) {
                    helper.dismiss(true);
                    // Both outer tap and dismissal lead to the text color step, the last one in
                    // the chain.
                    showTextColorTutorial();
                }

                @Override
                public void onDismissed() {
                    showTextColorTutorial();
                }
            });
        }
    }


    /**
     * No other tutorial here leads into this one, so it heads the chain; its target requests
     * notification permission, and any other exit leads to the dark mode step.
     */
    @SuppressLint("NewApi")
    public final void showNotificationTutorial() {
        SharedPreferences preferences = getSharedPreferences("notifi", Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("is_first_notifi", true);

        if (isFirstRun) {
            preferences.edit().putBoolean("is_first_notifi", false).apply();

            TutorialConfig config = new TutorialConfig(
                    findViewById(R.id.setDate),
                    getResources().getString(R.string.notiftitle),
                    getResources().getString(R.string.notifdescreiption)
            );

            config.outerCircleColor = R.color.colorPrimary;
            config.applyCircleAlpha();
            config.targetCircleColor = R.color.colorPrimaryDark;
            config.titleTextSize = 30;
            config.titleTextColor = R.color.colorWhite;
            config.descriptionTextSize = 30;
            config.descriptionTextColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.dimColor = R.color.colorBlack;
            config.cancelable = true;
            config.applyTargetStyle();
            config.drawShadow = true;
            config.tintTarget = true;
            config.transparentTarget = true;
            config.targetRadius = 30;

            TutorialHelper.showFor(this, config, new TutorialHelper.TutorialListener() {
                @Override
                public void onTargetClick(TutorialHelper helper) {
                    helper.dismiss(true);
                    // The permission request replaces moving the chain on; dark mode follows only
                    // if the helper also reports onDismissed.
                    requestNotificationPermission();
                }

                @Override
                public void onOuterClick(TutorialHelper helper) {
                    helper.dismiss(true);

                    // Tapping outside goes on to the dark mode step.
                    showDarkModeTutorial();
                }

                @Override
                public void onDismissed() {
                    showDarkModeTutorial();
                }
            });
        }
    }


    /**
     * Last link in the chain: its target opens a color picker seeded with defaultTextColor, and
     * nothing follows when it closes.
     */
    @SuppressLint("NewApi")
    public final void showTextColorTutorial() {
        SharedPreferences preferences = getSharedPreferences("texcolor", Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("is_first_texcolor", true);

        if (isFirstRun) {
            preferences.edit().putBoolean("is_first_texcolor", false).apply();

            TutorialConfig config = new TutorialConfig(
                    findViewById(R.id.textcolor),
                    getResources().getString(R.string.textcolorTitle),
                    getResources().getString(R.string.textcolordescreiption)
            );

            config.outerCircleColor = R.color.colorPrimary;
            config.applyCircleAlpha();
            config.targetCircleColor = R.color.colorPrimaryDark;
            config.titleTextSize = 30;
            config.titleTextColor = R.color.colorWhite;
            config.descriptionTextSize = 30;
            config.descriptionTextColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.dimColor = R.color.colorBlack;
            config.cancelable = true;
            config.applyTargetStyle();
            config.drawShadow = true;
            config.tintTarget = true;
            config.transparentTarget = true;
            config.targetRadius = 30;

            TutorialHelper.showFor(this, config, new TutorialHelper.TutorialListener() {
                @Override
                public void onTargetClick(TutorialHelper helper) {
                    helper.dismiss(true);

                    View anchorView = findViewById(R.id.textcolor);
                    ColorPickerDialog.ColorPickerBuilder builder = new ColorPickerDialog
                            .ColorPickerBuilder(appContext);
                    // The picker starts at the current text color rather than the background
                    // color.
                    builder.color = Color.parseColor(defaultTextColor);
                    builder.showAlpha = false;
                    builder.showPreview = true;
                    builder.okTitle = "موافق";
                    builder.cancelTitle = "إلغاء";
                    builder.hideOnSelect = true;
                    builder.showBrightness = false;
                    ColorPickerDialog dialog = new ColorPickerDialog(builder);
                    dialog.show(anchorView, new ColorPickerDialog.ColorPickerListener() {
                        @Override
                        public void onColorSelected(int color) {
                            // The chosen color is handed to saveTextColor, which takes the packed
                            // int as is.
                            saveTextColor(color);
                        }
                    });
                }

                @Override
                public void onOuterClick(TutorialHelper helper) {
                    // Only dismisses; no further tutorial is queued from here.
                    helper.dismiss(true);
                }

                // Left empty because the chain stops at this step.
                @Override
                public void onDismissed() {
                }
            });
        }
    }


    /**
     * Third link in the chain: its target steps the reading text size, and any other exit leads to
     * the duaa step.
     */
    @SuppressLint("NewApi")
    public final void showTextSizeTutorial() {
        SharedPreferences preferences = getSharedPreferences("textsize", Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("is_first_textsize", true);

        if (isFirstRun) {
            preferences.edit().putBoolean("is_first_textsize", false).apply();

            TutorialConfig config = new TutorialConfig(
                    findViewById(R.id.size_change),
                    getResources().getString(R.string.textsizeftitle),
                    getResources().getString(R.string.textsizedescreiption)
            );

            config.outerCircleColor = R.color.colorPrimary;
            config.applyCircleAlpha();
            config.targetCircleColor = R.color.colorPrimaryDark;
            config.titleTextSize = 30;
            config.titleTextColor = R.color.colorWhite;
            config.descriptionTextSize = 30;
            config.descriptionTextColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.dimColor = R.color.colorBlack;
            config.cancelable = true;
            config.applyTargetStyle();
            config.drawShadow = true;
            config.tintTarget = true;
            config.transparentTarget = true;
            config.targetRadius = 30;

            TutorialHelper.showFor(this, config, new TutorialHelper.TutorialListener() {
                @Override
                public void onTargetClick(TutorialHelper helper) {
                    helper.dismiss(true);

                    // Grow the text in steps of 3 and wrap back to 20 once past 30
                    if (textSize >= 20 && textSize <= 30) {
                        // Each tap adds 3 sp while the size is between 20 and 30 inclusive, so
                        // from 20 the sizes go 20, 23, 26, 29. A size below 20, such as 15,
                        // matches neither branch and stays unchanged.
                        textSize = textSize + 3;
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    }

                    // This check runs in the same tap after the increment, so 29 becomes 32 and is
                    // reset to 20 straight away; 32 is never displayed.
                    if (textSize > 30) {
                        textSize = 20;
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                }

                @Override
                public void onOuterClick(TutorialHelper helper) {
                    helper.dismiss(true);

                    // Tapping outside goes on to the duaa step; dismissal leads there as well.
                    showDuaaTutorial();
                }

                @Override
                public void onDismissed() {

                    showDuaaTutorial();
                }
            });
        }
    }


    /*
     * Advances a combined reading and listening screen to the next surah in a 1 to 114 cycle, shows
     * that surah's text from a bundled asset, and picks where its audio comes from. The static fields
     * hold the shared state: the surah number, the text view, the chosen audio path and the
     * preferences editor, and other code must set the view and the editor before loadSurah runs.
     * loadSurah moves the number first, then sets the title and loads the text, then chooses a
     * downloaded file or a streaming URL. Last, it saves the number and, only when a media service is
     * attached, publishes a skipping playback state and hands the path to that service.
     */
    /**
     * Moves to the next surah and loads it. The order matters: the number changes first because
     * the title, the asset name, the local file name and the switch case all read the new value,
     * and audioPath must be chosen before the play call at the end.
     */
    public final void loadSurah() {
        // Wraps at the end of the range: 113 becomes 114, 114 becomes 1, and the starting value 0
        // becomes 1.
        currentSurah = (currentSurah == 114) ? 1 : currentSurah + 1;
        // The list is zero-based and surah numbers are one-based, so surah 1 reads index 0 and
        // surah 114 reads index 113; the list must therefore hold at least 114 entries.
        getActionBarHelper().setTitle(PlaybackTrackList.surahList.get(currentSurah - 1).getName());
        // Kept in a static field because the switch below builds the downloaded file name from it,
        // not from the number.
        surahName = PlaybackTrackList.surahList.get(currentSurah - 1).getName();
        // Clears the previous surah's text first, so a failed read below does not leave the old
        // text showing under the new title.
        contentView.setText("");
        textBuilder = new StringBuilder();
        // Asset names are the bare number without padding: surah 7 opens the asset named 7,
        // while its streaming URL further down ends in 007.mp3.
        try (InputStream is = getAssets().open(String.valueOf(currentSurah))) {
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
                // Puts the fixed download folder into the empty builder; DownloadPaths.build then
                // adds the surah name and the extension after it.
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                // The local file is named after surahName, not the number, so a download is found
                // only if it carries exactly the name the list gives.
                File file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                // For surah 20 the file name is list entry 19's name plus .mp3, placed under the
                // download folder.
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
                if (!file.exists() || !isStoragePermitted()) {
                    audioPath = getString(R.string.url_sound) + "034.mp3";
                    MPService.audioSource = 3;
                } else {
                    audioPath = file.getPath();
                    MPService.audioSource = 1;
                }
                break;
            // Reached from surah 34. Index 34 of PlaybackTrackList.surahList supplied surahName
            // before the switch.
            case 35:
                pathBuilder = new StringBuilder();
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                PathBuilder.appendPath(pathBuilder, "/Download/ماهر_المعيقلي/");
                file = new File(DownloadPaths.build(pathBuilder, surahName, ".mp3"));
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
                // State is STATE_SKIPPING_TO_NEXT. The position is read from the player before
                // play is called, so it belongs to the previous track; actions mask 310 and the
                // update time taken now.
                MPService.playbackState = new PlaybackStateCompat.Builder()
                        .setState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT,
                                mediaService.mediaPlayer.getCurrentPosition(), 1.0f, SystemClock.elapsedRealtime())
                        .setActions(310L)
                        .build();
                // Set on the shared static session before play is called, so the skipping state is
                // the one in place while play runs.
                MPService.mediaSession.setPlaybackState(MPService.playbackState);
                // Hands over the path the switch chose, which may be either a local file path or a
                // URL.
                mediaService.play(audioPath);
            }
        }
    }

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
        getActionBarHelper().setTitle(PlaybackTrackList.surahList.get(currentSurah - 1).getName());
        // Read again from the same entry and stored, because the switch below builds the local
        // file name from surahName.
        surahName = PlaybackTrackList.surahList.get(currentSurah - 1).getName();
        // Cleared first so the old surah's text does not stay on screen if reading the asset fails
        // before the final setText.
        contentView.setText("");
        // A fresh builder, so the new surah's lines are not appended to the previous surah's text.
        textBuilder = new StringBuilder();
        // Assets are named by the plain surah number with no padding, for example "9" for
        // surah 9, unlike the three-digit remote names built below.
        try (InputStream is = getAssets().open(String.valueOf(currentSurah))) {
            // No charset is given, so the bytes are decoded with the platform default charset.
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            // readLine drops each line terminator, so one newline is added back per line. A
            // three-line asset yields three newline-ended lines, including one after the last
            // line.
            while ((line = br.readLine()) != null) {
                textBuilder.append(line);
                textBuilder.append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shows the builder's contents directly, since StringBuilder is a CharSequence.
        contentView.setText(textBuilder);
        // A downloaded file is played when present and storage is permitted (source 1), else the remote file (source 3).
        switch (currentSurah) {
            // Surah 1, reached by stepping back from 2. The remote file is 001.mp3, while the text
            // came from asset "1" and the title from list index 0.
            case 1: {
                // The subfolder is appended to an empty builder by PathBuilder.appendPath.
                // DownloadPaths.build then combines that builder with surahName and the ".mp3"
                // extension.
                StringBuilder audioAddress = new StringBuilder();
                PathBuilder.appendPath(audioAddress, "/Download/ماهر_المعيقلي/");
                // Creating the File does not touch storage; only the exists() call below checks
                // the disk.
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
                File audioFile = new File(DownloadPaths.build(audioAddress, surahName, ".mp3"));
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
        prefsEditor.putInt("currentPos", currentSurah);
        prefsEditor.apply();
        // Without a bound service nothing is played, but audioPath and audioSource have already
        // been updated for the new surah.
        if (mediaService != null) {
            // Read before play switches files, so the published state carries the position reached
            // in the track being left.
            long position = mediaService.mediaPlayer.getCurrentPosition();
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
            mediaService.play(audioPath);
        }
    }

    /*
     * Drives the storage and notification permission flow for an audio-playing screen, plus a
     * night-mode toggle and a confirm-dialog helper. Each permission request adds one to its own
     * counter in the shared permPrefs, and once two requests have been made the user is sent to the
     * app's system settings page instead of being asked again. The static permPrefs, permPrefsEditor
     * and contentView must be assigned before these methods run. popupWindow and rootLayout must also
     * be set before the notification and night-mode paths use them.
     */
    /**
     * Requests storage permissions based on the Android version.
     */
    public final void requestStoragePermission() {
        // Only Android 11 and later counts attempts; below that the request is simply repeated on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The first two calls raise the counter from 0 to 1 and then from 1 to 2, so the third
            // call (count 2) opens settings and returns without requesting again.
            if (permPrefs.getInt("permnum", 0) >= 2) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The settings screen opens in a new task and is kept out of history and recents,
                // so backing out of it leads back here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);

                // Android 13 and later get a different hint text than Android 11–12.
                String message = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                        getString(R.string.permissonapi33t) :
                        getString(R.string.permissonapi30r);

                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Android 11–12 ask for WRITE_EXTERNAL_STORAGE and 13 and later ask for READ_MEDIA_AUDIO,
        // and both bump the counter before requesting. Both share request code 101, so their
        // results take the same result path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

            permPrefsEditor.putInt("permnum", permPrefs.getInt("permnum", 0) + 1);
            permPrefsEditor.apply();
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQ_CODE);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permPrefsEditor.putInt("permnum", permPrefs.getInt("permnum", 0) + 1);
            permPrefsEditor.apply();
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_AUDIO}, WRITE_STORAGE_REQ_CODE);
        }

        // The pre-11 request is never counted, so the settings fallback cannot trigger there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQ_CODE);
        }
    }

    /**
     * Requests notification permissions based on the Android version,
     * or shows the popup once they are granted.
     */
    public final void requestNotificationPermission() {
        // The settings fallback needs all three conditions: not granted, Android 13 or later, and
        // at least two earlier requests.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permPrefs.getInt("permnumnot", 0) >= 2) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
            Toast.makeText(this, getString(R.string.permissonapi33not), Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                   checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Code 102 keeps notification results apart from the storage code 101. The counter is
            // bumped only after the request is issued.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_REQ_CODE);
            permPrefsEditor.putInt("permnumnot", permPrefs.getInt("permnumnot", 0) + 1);
            permPrefsEditor.apply();
        } else {
            // Reached when the permission is granted, or on versions below 13 where this branch
            // always runs. The popup drops below the setDate view, shifted 170 px left and 10 px
            // up.
            View v = findViewById(R.id.setDate);
            popupWindow.showAsDropDown(v, -170, -10);
        }
    }

    /**
     * Toggles night mode on or off.
     */
    @SuppressLint("ResourceType")
    public final void toggleNightMode() {
        // Each call flips nightMode and swaps the black and white colors and the border drawable,
        // so the two branches must stay mirror images.
        if (!nightMode) {
            nightMode = true;
            rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
            contentView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            contentView.setBackground(ContextCompat.getDrawable(this, R.drawable.border_night));
        } else {
            nightMode = false;
            rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
            contentView.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            contentView.setBackground(ContextCompat.getDrawable(this, R.drawable.border));
        }
    }

    /**
     * Shows a dialog with the message and OK and cancel buttons that run the given listeners.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener okClick, DialogInterface.OnClickListener cancelClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), okClick);
        builder.setNegativeButton(getString(R.string.cancel), cancelClick);
        builder.show();
    }

    /*
     * Shows a randomly chosen surah's text from a bundled asset and hands its audio to a bound
     * MPService, preferring a downloaded local file and falling back to a remote URL. playShuffled picks
     * the surah number, reads the asset of that name into the static textBuilder and contentView, sets
     * the static audioPath and MPService.audioSource, stores the number in preferences, and asks the
     * service to play if one is bound. syncPlayerState copies the service's shuffle, repeat and
     * playing flags onto the buttons and starts the periodic updater. contentView, prefsEditor, the
     * buttons, seekBar and mediaService are all read here but never assigned, so they must be set
     * before these methods run. onBackPressed navigates to the parent activity and then either calls
     * interstitialAd or starts MainActivity.
     */
    /**
     * Chooses a surah at random, shows its text and starts its audio. The order matters:
     * currentSurah must be set before the name lookup, the asset read and the switch, and
     * surahName must be set before the switch because every local path is built from it.
     */
    public final void playShuffled() {
        // A new Random is created on every call rather than kept in a field.
        Random rand = new Random();
        // nextInt(114) returns 0 to 113, and adding one gives 1 to 114; a draw of 0 becomes surah
        // 1 and a draw of 113 becomes surah 114, so every case in the switch below can be reached.
        currentSurah = rand.nextInt(114) + 1;
        // The list is zero-based while currentSurah is one-based, so surah 1 reads index 0 and
        // surah 114 reads index 113; the list must hold at least 114 entries or get throws
        // IndexOutOfBoundsException.
        getActionBarHelper().setTitle(PlaybackTrackList.surahList.get(currentSurah - 1).getName());
        // The same entry is read a second time and kept in surahName, which the switch below
        // passes to DownloadPaths.build to name the local mp3.
        surahName = PlaybackTrackList.surahList.get(currentSurah - 1).getName();
        // Clearing the view first means that if the asset read fails partway, the view ends up
        // showing only what was read for this surah, not the previous one.
        contentView.setText("");
        // A new builder is needed because textBuilder is static and would otherwise keep growing
        // with every surah loaded.
        textBuilder = new StringBuilder();
        // The asset name is the plain decimal number with no padding, for example "7" for
        // surah 7, unlike the three-digit "007" used for the audio file names below.
        try (InputStream is = getAssets().open(String.valueOf(currentSurah))) {
            // InputStreamReader without an explicit charset decodes with the platform default,
            // which on Android is UTF-8.
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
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
        // remote fallback; each case sets both the static audioPath and MPService.audioSource
        // before the call to play further down.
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
                    // MPService can read it when play is called at the end of the method.
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    // For surah 1 the URL is the url_sound resource string followed by "001.mp3";
                    // the number is padded to three digits, so 1 becomes "001".
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("001.mp3").toString();
                    // Source type 3 means the network stream; it is set together with audioPath so
                    // the two always describe the same source.
                    MPService.audioSource = 3;
                }
                break;
            // Surah 2: the local file is tried first as in case 1; without it, or without storage
            // permission, the URL ends in "002.mp3" and audioSource is 3.
            case 2:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("002.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 3: the downloaded mp3 named after surahName wins when present and permitted;
            // otherwise url_sound plus "003.mp3" is played with audioSource 3.
            case 3:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("003.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("004.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 5: with the file present and storage permitted, audioPath is the local path
            // and audioSource is 1; otherwise it is url_sound plus "005.mp3" with audioSource 3.
            case 5:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("005.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("006.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("007.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 8: local file first, then url_sound plus "008.mp3" with audioSource 3.
            case 8:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("008.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("009.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("010.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("011.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 12: either the downloaded file with audioSource 1, or url_sound plus "012.mp3"
            // with audioSource 3.
            case 12:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("012.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("013.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("014.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("015.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 16: the fallback appends "016.mp3"; audioSource records which of the two paths
            // was taken.
            case 16:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("016.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("017.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("018.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("019.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 20: either the local path with audioSource 1 or url_sound plus "020.mp3" with
            // audioSource 3.
            case 20:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("020.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("021.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("022.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("023.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("024.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("025.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("026.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("027.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 28: fallback URL ending in "028.mp3" with audioSource 3.
            case 28:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("028.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("029.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("030.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("031.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("032.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("033.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 34: local file with audioSource 1, else "034.mp3" with audioSource 3.
            case 34:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("034.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("035.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("036.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("037.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("038.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("039.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("040.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 41: fallback "041.mp3" with audioSource 3.
            case 41:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("041.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("042.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("043.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("044.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("045.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("046.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("047.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 48: fallback "048.mp3"; audioSource 1 only for an existing, permitted local
            // file.
            case 48:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("048.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("049.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("050.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("051.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("052.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("053.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 54: fallback "054.mp3" with audioSource 3.
            case 54:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("054.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("055.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("056.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("057.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("058.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("059.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("060.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("061.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("062.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("063.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 64: local file with audioSource 1, else "064.mp3" with audioSource 3.
            case 64:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("064.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("065.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("066.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("067.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("068.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("069.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("070.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("071.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("072.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 73: fallback "073.mp3" with audioSource 3.
            case 73:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("073.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("074.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("075.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("076.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("077.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("078.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("079.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("080.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("081.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("082.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("083.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("084.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 85: fallback "085.mp3" with audioSource 3.
            case 85:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("085.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("086.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("087.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("088.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("089.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("090.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("091.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("092.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("093.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("094.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("095.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("096.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("097.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("098.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("099.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("100.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("101.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("102.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("103.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("104.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("105.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            // Surah 106: fallback "106.mp3" with audioSource 3.
            case 106:
                whereToPlay = new StringBuilder();
                PathBuilder.appendPath(whereToPlay, "/Download/" + "ماهر_المعيقلي/");
                surahPath = DownloadPaths.build(whereToPlay, surahName, ".mp3");
                surahFile = new File(surahPath);
                if (surahFile.exists() && isStoragePermitted()) {
                    audioPath = surahFile.getPath();
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("106.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("107.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("108.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("109.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("110.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("111.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("112.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("113.mp3").toString();
                    MPService.audioSource = 3;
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
                    MPService.audioSource = 1;
                } else {
                    whereToPlay = new StringBuilder();
                    audioPath = whereToPlay.append(getString(R.string.url_sound)).append("114.mp3").toString();
                    MPService.audioSource = 3;
                }
                break;
            default:
                break;
        }

        // The number is saved whether the audio is local or remote, and even when no service is
        // bound; apply returns at once and writes to disk in the background.
        prefsEditor.putInt("currentPos", currentSurah);
        prefsEditor.apply();
        // When no service is bound, audioPath and audioSource are still updated and the text is
        // shown, but nothing starts playing; since both fields are static, the values stay
        // available to later readers.
        if (mediaService != null) {
            mediaService.play(audioPath);
        }
    }

    /**
     * Brings the controls in line with a service that may already be playing; it reads
     * mediaService without a null check, so it has to be called only after the service is set, and
     * it needs the buttons, seekBar and progressUpdater in place.
     */
    public final void syncPlayerState() {
        // Only the on state is copied: if shuffle is off, neither the field nor the icon is
        // changed, so whatever they were before is kept.
        if (mediaService.shuffle) {//Check for shuffle
            shuffleEnabled = true;
            shuffleButton.setImageResource(R.drawable.ic_shuffle_gr);
        }

        // The same one-way rule as shuffle: repeatEnabled becomes true with the highlighted icon,
        // and an off state leaves both as they were.
        if (mediaService.repeat) {//Check for repeat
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
        // progressUpdater first runs 100 ms from now on the handler's thread; a run already
        // pending is removed first, so only one chain runs.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);
    }

    /**
     * Handles the back key by going up to the declared parent activity, then either calling
     * interstitialAd or opening MainActivity, and finally running the superclass's back handling.
     */
    @Override
    public final void onBackPressed() {
        // The intent comes from getParentActivityIntent; a null result stops the method with the exception below
        // before any navigation happens.
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null)
            throw new IllegalArgumentException("Activity " +
                    this.getClass().getSimpleName() +
                    " does not have a parent activity name specified." +
                    " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> " +
                    " element in your manifest?)");
        // navigateUpTo runs before the interstitialAd check, so the parent activity is requested
        // whichever branch follows.
        navigateUpTo(upIntent);

        // When interstitialAd is set, it is passed this activity and then a new AdCloseCallback
        // wrapping this activity, and MainActivity is not started from here.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setCloseCallback(new AdCloseCallback(this));
        } else {//if couldn't load the ad
            // Only reached when interstitialAd is null; MainActivity is started explicitly, on top
            // of the up navigation already requested.
            Intent goToNextActivity = new Intent(this, MainActivity.class);//restore the main window
            startActivity(goToNextActivity);
            // The debug message is logged under the tag "TAG".
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // The superclass's back handling runs last, after both the navigation and the branch
        // above.
        super.onBackPressed();

    }

    /*
     * Drives a screen that shows a surah's text while a bound MPService plays its recitation. The
     * service connection supplies the player. A receiver, registered between onResume and onPause,
     * reacts to the service's update, buffering and play broadcasts. A self-repeating Runnable on the
     * shared handler copies the player's position and buffer into the seek bar and time labels every
     * 100 ms. The options menu changes text size, colours and night mode, starts a permission-gated
     * download through DownloadService, and opens a popup that schedules or cancels a daily reminder
     * through AlarmManager, with choices persisted through the static editors.
     */
    @Override
    @SuppressLint("ResourceType")
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every case except home breaks out and then returns the result of
        // super.onOptionsItemSelected.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.size_change:{
                // Both checks run on the same click, so from 29 the size becomes 32 and is
                // immediately reset to 20; the cycle is 20, 23, 26, 29, 20.
                if (textSize >= 20 && textSize <= 30){
                    textSize = textSize + 3;
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                if (textSize > 30){
                    textSize = 20;
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                break;
            }
            case R.id.chooseduaa: {
                ColorPickerDialog.ColorPickerBuilder builder = new ColorPickerDialog.ColorPickerBuilder(this);
                // Color.parseColor needs a valid hex string such as the default "#fcf3cc",
                // otherwise it throws IllegalArgumentException.
                builder.color = Color.parseColor(backgroundColor);
                builder.showBrightness = false;
                builder.showAlpha = true;
                builder.okTitle = "موافق";
                builder.cancelTitle = "إلغاء";
                builder.showPreview = true;
                builder.valueShown = false;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

                // The chosen colour becomes the persisted background of the surah text via
                // applyHighlightColor.
                colorPickerDialog.show(findViewById(R.id.setDate), new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public final void onColorSelected(int color) {
                        applyHighlightColor(color);
                    }
                });
                break;
            }
            case R.id.icDownload: {
                // Without the permission the download waits for onRequestPermissionsResult, which
                // calls startDownload once it is granted.
                if (!isStoragePermitted()) {
                    requestStoragePermission();
                } else {
                    startDownload();
                }
                break;
            }
            case R.id.setDate: {
                // On API 33 and above the popup is opened only from onRequestPermissionsResult
                // after notification permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission();
                } else popupWindow.showAsDropDown(findViewById(R.id.setDate), -170, -10);
                break;
            }
            case R.id.textcolor: {
                ColorPickerDialog.ColorPickerBuilder builder = new ColorPickerDialog.ColorPickerBuilder(this);
                builder.color = Color.parseColor(defaultTextColor);
                builder.showBrightness = false;
                builder.showAlpha = true;
                builder.okTitle = "موافق";
                builder.cancelTitle = "إلغاء";
                builder.showPreview = true;
                builder.valueShown = false;

                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

                colorPickerDialog.show(findViewById(R.id.setDate), new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public final void onColorSelected(int color) {
                        saveTextColor(color);
                    }
                });
                break;
            }
            case R.id.swithnight: {
                toggleNightMode();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The updater is stopped first so it cannot overwrite the bar with the old position while
        // the seek is applied, then it restarts after 100 ms.
        handler.removeCallbacks(progressUpdater);

        // While the service is still preparing the duration counts as 0, so any drag seeks to
        // position 0.
        int totalDuration = !mediaService.preparing ? mediaService.mediaPlayer.getDuration() : 0;
        // The percentage is applied to whole seconds and truncated, e.g. progress 50 of a 185000
        // ms track gives 0.5 × 185 = 92.5, cast to 92, so the seek goes to 92000 ms.
        int currentPosition = (int) (seekBar.getProgress() * 1.0d / 100 * (totalDuration / 1000)) * 1000;

        mediaService.seekTo(currentPosition);
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
    }


    /**
     * Requires prefsEditor and contentView to be assigned; the colour is saved under "textcolor"
     * with apply, which writes asynchronously.
     */
    public static void saveTextColor(int textColor) {
        prefsEditor.putInt("textcolor", textColor);
        prefsEditor.apply();
        contentView.setTextColor(textColor);
    }

    /**
     * API levels below 33 need WRITE_EXTERNAL_STORAGE and 33 and above need READ_MEDIA_AUDIO.
     */
    public final boolean isStoragePermitted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public final void startDownload() {
        // mkdirs result is ignored; it returns false when the folder already exists, which is
        // harmless here.
        new File(Environment.getExternalStorageDirectory() + "/Download/ماهر_المعيقلي/").mkdirs();
        final ProgressDialog mProgressDialog = new ProgressDialog(ListenReadActivity.this);
        mProgressDialog.setMessage(getString(R.string.download_sprah));
        mProgressDialog.setIndeterminate(false);
        // A horizontal bar, and the dialog cannot be cancelled by the user, so closing it is left
        // to the DownloadResultReceiver it is handed to.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        Intent intent = new Intent(ListenReadActivity.this, DownloadService.class);
        intent.putExtra("quran_sound", audioPath);
        intent.putExtra("surah_name", surahName);
        // The receiver travels inside the intent together with the dialog and a new Handler, so
        // the service's result callbacks reach this screen's dialog.
        intent.putExtra("receiver", new DownloadResultReceiver(ListenReadActivity.this, mProgressDialog, new Handler()));
        startService(intent);
    }

    /**
     * Handles all three actions registered in onResume; it only receives while the activity is
     * between onResume and onPause.
     */
    public BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            SharedPreferences sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);

            // "is_first" defaults to true, so the download tutorial appears on the first broadcast
            // ever received and the flag is cleared before showing it.
            if (sharedPreferences.getBoolean("is_first", true)) {
                sharedPreferences.edit().putBoolean("is_first", false).apply();

                // The first broadcast can come before the action bar has built its items, so the
                // item is looked up after the menu work already queued.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public final void run() {
                        View downloadbtn = findViewById(R.id.icDownload);
                        String downloadTitle = getResources().getString(R.string.dwontitle);
                        String downloadSubTitle = getResources().getString(R.string.dwondescreiption);

                        TutorialConfig config = new TutorialConfig(downloadbtn, downloadTitle, downloadSubTitle);
                        config.outerCircleColor = R.color.colorPrimary;
                        config.applyCircleAlpha();
                        config.targetCircleColor = R.color.colorPrimaryDark;
                        config.titleTextSize = 30;
                        config.titleTextColor = R.color.colorWhite;
                        config.descriptionTextSize = 30;
                        config.descriptionTextColor = R.color.colorWhite;
                        config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
                        config.dimColor = R.color.colorBlack;
                        config.drawShadow = true;
                        config.applyTargetStyle();
                        config.cancelable = true;
                        config.tintTarget = true;
                        config.transparentTarget = true;
                        config.targetRadius = 30;
                        TutorialHelper.showFor(ListenReadActivity.this, config, new TutorialListener(ListenReadActivity.this));
                    }
                });
            }

            // controlling UI based on service status
            String action = intent.getAction();
            switch (action) {
                case "com.evvatia.holyquran.ServicePlayer.UPDATE_UI":
                    boolean playNext = intent.getBooleanExtra("click_next", false);
                    boolean playPrev = intent.getBooleanExtra("click_pre", false);
                    boolean shuffle = intent.getBooleanExtra("shu", false);

                    // The player state is synced before the loading indicator is hidden and the
                    // play button restored.
                    syncPlayerState();

                    loadingIndicator.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    // The shuffle, next and previous flags are tested independently, so a
                    // broadcast carrying more than one triggers each matching action in this
                    // order.
                    if (shuffle) {
                        playShuffled();
                    }
                    if (playNext) {
                        loadSurah();
                    }
                    if (playPrev) {
                        loadPreviousSurah();
                    }
                    break;
                case "com.evvatia.holyquran.ServicePlayer.BUFFERING":
                    loadingIndicator.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                    // currentSurah is 1-based: surah 1 names the title from list index 0.
                    getActionBarHelper().setTitle(PlaybackTrackList.surahList.get(currentSurah - 1).getName());
                    break;
                case "com.evvatia.holyquran.ON_TRACK_CLICK_PLAY":
                    // Ignored when no service is bound yet.
                    if (mediaService != null)
                        mediaService.play(audioPath);
                    break;
            }
        }
    };

    /**
     * Reschedules itself every 100 ms until removed with handler.removeCallbacks.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            // Buffered share reported by the service is shown as the bar's secondary progress.
            seekBar.setSecondaryProgress(mediaService.bufferPercent);
            long totalDuration = !mediaService.preparing ? mediaService.mediaPlayer.getDuration() : 0;
            long currentDuration = mediaService.mediaPlayer.getCurrentPosition();
            durationText.setText(TimeFormatter.format(totalDuration));
            elapsedTimeView.setText(TimeFormatter.format(currentDuration));
            // percentage computed on whole seconds
            double progress = ((double) (currentDuration / 1000) / (totalDuration / 1000)) * 100;
            seekBar.setProgress((int) progress);
            handler.postDelayed(progressUpdater, 100);
        }
    };
    /**
     * Request codes matched in onRequestPermissionsResult to tell the storage and notification
     * requests apart.
     */
    private static final int WRITE_STORAGE_REQ_CODE = 101;
    private static final int NOTIFICATION_REQ_CODE = 102;

    /**
     * Builds a new popup each call; the caller keeps it in popupWindow, which is dismissed in
     * onDestroy.
     */
    public final PopupWindow buildReminderPopup() {
        PopupWindow popupWindow = new PopupWindow(this);
        View customView = ((LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mylayout, null);
        MaterialButton popupButton1 = customView.findViewById(R.id.button1);
        MaterialButton popupButton2 = customView.findViewById(R.id.button2);

        popupButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The picker starts from the shared calendar's hour and minute in 12-hour mode;
                // scheduling happens only in timeSetListener when a time is confirmed.
                new TimePickerDialog(ListenReadActivity.this, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                Toast.makeText(ListenReadActivity.this, R.string.enablenotif, Toast.LENGTH_LONG).show();
                // Icons mark which of the two options was last chosen; the toast here appears
                // before any time is actually confirmed.
                popupButton1.setIcon(getResources().getDrawable(R.drawable.ic_donetrue));
                popupButton2.setIcon(null);
            }
        });

        popupButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent myIntent = new Intent(appContext, MyNotificationPublisher.class);
                // Same component and request code 0 as the scheduling intent; PendingIntent
                // matching ignores extras, so this finds the alarm set in timeSetListener and
                // cancel removes it.
                alarmIntent = PendingIntent.getBroadcast(appContext, 0, myIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(alarmIntent);
                Toast.makeText(appContext, R.string.disablenotifdone, Toast.LENGTH_SHORT).show();
                popupButton2.setIcon(getResources().getDrawable(R.drawable.ic_donetrue));
                popupButton1.setIcon(null);
            }
        });

        // Focusable so the popup takes input focus and can be dismissed by touching outside or
        // pressing back.
        popupWindow.setFocusable(true);
        // The popup sizes itself to the inflated layout.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(customView);

        return popupWindow;
    }

    /**
     * Persists the background under "color" and rebuilds the drawable with an 8 px border in
     * strokeColor.
     */
    public final void applyHighlightColor(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        prefsEditor.putInt("color", color);
        prefsEditor.apply();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(1.0f);
        gradientDrawable.setStroke(8, Color.parseColor(strokeColor));
        contentView.setBackground(gradientDrawable);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_read, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The popup is dismissed so its window is not left attached to a destroyed activity.
        super.onDestroy();

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Shared between the time picker's initial values and timeSetListener, which sets it to the
     * next occurrence of the chosen time.
     */
    public final Calendar calendar = Calendar.getInstance();

    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The chosen time today, or tomorrow when it has already passed, so the first reminder
            // comes at its next occurrence instead of at once.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 1);
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1);

            reminderDate = calendar.getTime();

            // Trigger time is saved as epoch milliseconds under "nottime".
            defaultPrefsEditor.putLong("nottime", reminderDate.getTime());
            defaultPrefsEditor.apply();

            String msgTitle = getResources().getString(R.string.titlenotifi);
            String bigTextMsg = getResources().getString(R.string.contentnotifi);

            Intent intent = new Intent(appContext, MainActivity.class);
            // Tapping the posted notification opens MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, intent, Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(appContext, "defaultm");

            mBuilder.setContentTitle(msgTitle);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(bigTextMsg);
            mBuilder.setStyle(bigTextStyle);

            mBuilder.setContentText(bigTextMsg);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.notificationlarge));
            mBuilder.setSmallIcon(R.drawable.ic_notifi);
            mBuilder.setAutoCancel(true);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            mBuilder.setContentIntent(pendingIntent);
            // Hides the timestamp on API 24 and below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) mBuilder.setShowWhen(false);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setChannelId("100001");

            // The notification is built now and carried in the broadcast intent under
            // "notificationm" with id 1.
            Notification notification = mBuilder.build();
            long notifTime = reminderDate.getTime();
            Intent myIntent = new Intent(appContext, MyNotificationPublisher.class);
            myIntent.putExtra("notification-idm", 1);
            myIntent.putExtra("notificationm", notification);
            // Request code 0 with FLAG_UPDATE_CURRENT replaces any earlier reminder's extras
            // instead of adding a second alarm.
            alarmIntent = PendingIntent.getBroadcast(appContext, 0, myIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            // Repeats every day; the inexact variant lets the system shift delivery to batch alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, notifTime, AlarmManager.INTERVAL_DAY, alarmIntent);
            Toast.makeText(ListenReadActivity.this, R.string.enablenotifdone, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case WRITE_STORAGE_REQ_CODE:
                // An empty results array means the request was interrupted and is treated like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ListenReadActivity.this, getString(R.string.permision), Toast.LENGTH_SHORT).show();
                    startDownload();
                } else {
                    Toast.makeText(ListenReadActivity.this, getString(R.string.requst_perm_failed), Toast.LENGTH_SHORT).show();
                    // On API 23 and above a rationale dialog offers to ask again if either storage
                    // permission is still missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                        String message = getString(R.string.need_perm);
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                requestStoragePermission();
                            }
                        };
                        DialogInterface.OnClickListener negativeListener = new StoragePermissionDialogListener();
                        showConfirmDialog(message, positiveListener, negativeListener);
                    }
                }
                break;
            case NOTIFICATION_REQ_CODE: {
                // An interrupted notification request does nothing at all.
                if (grantResults.length <= 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same anchor and offsets as the menu path used below API 33.
                    popupWindow.showAsDropDown(findViewById(R.id.setDate), -170, -10);
                } else {
                    Toast.makeText(ListenReadActivity.this, getString(R.string.requst_perm_failed), Toast.LENGTH_SHORT).show();
                    // Only on API 33 and above, where POST_NOTIFICATIONS exists, is the rationale
                    // dialog offered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        String message = getString(R.string.need_perm2);
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                requestNotificationPermission();
                            }
                        };
                        DialogInterface.OnClickListener negativeListener = new NotificationPermissionDialogListener();
                        showConfirmDialog(message, positiveListener, negativeListener);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume and paired with the unregister in onPause, so broadcasts are
        // handled only while the screen is in the foreground.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evvatia.holyquran.ServicePlayer.UPDATE_UI");
        filter.addAction("com.evvatia.holyquran.ServicePlayer.BUFFERING");
        filter.addAction("com.evvatia.holyquran.ON_TRACK_CLICK_PLAY");
        registerReceiver(playerReceiver, filter);
        // Refreshes controls that may have changed while the screen was paused, once a service is
        // bound.
        if (mediaService != null) {
            syncPlayerState();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(playerReceiver);
        // onResume starts it again through syncPlayerState.
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * The binder is assumed to be MPService.LocalBinder; any other binder type fails the cast.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mediaService = ((MPService.LocalBinder) iBinder).getService();
            syncPlayerState();

            // -1 means no specific surah; parseInt throws NumberFormatException for a null or
            // non-numeric index.
            if (Integer.parseInt(positionText) != -1) {
                int pos = prefs.getInt("currentPos", 0);
                // Playback starts automatically only when autoplay is on and the index differs
                // from the saved position, so reopening the same surah does not restart it.
                if (PlaybackSettings.autoPlay && (Integer.parseInt(positionText) != pos)) {
                    mediaService.setMode(2);
                    mediaService.play(audioPath);
                    // Stores currentSurah as the new saved position for the next comparison.
                    prefsEditor.putInt("currentPos", currentSurah);
                    prefsEditor.apply();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Cancel button of the storage permission rationale dialog: closes the dialog.
     */
    public static class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Cancel button of the notification permission rationale dialog: closes it the same way.
     */
    public static class NotificationPermissionDialogListener extends StoragePermissionDialogListener {
    }
}
