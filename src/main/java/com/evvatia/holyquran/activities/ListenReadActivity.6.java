package com.evvatia.holyquran.activities;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import adsinit.MobileAdsInitializer;
import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.MPService;
import com.wang.avi.AVLoadingIndicatorView;

import base.ActionBarHelper;
import base.BaseActivity;

import adsload.AdFetcher;

import adsrequest.AdRequestConfig;

import adsstatus.AdapterInfo;
import adsstatus.AdapterStatusListener;
import adsstatus.InitResult;

import paths.DownloadPaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

import helpers.LoadCallback;
import helpers.PathBuilder;

// Screen that shows the text of a surah and controls the playback of its recitation.
public class ListenReadActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public static PendingIntent pendingIntent;
    public static Context appContext;
    public static int currentSurah;
    public static StringBuilder textBuilder;
    public static TextView contentView;
    public static String audioPath;
    public static SharedPreferences.Editor defaultPrefsEditor;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton shuffleButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton repeatButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton controlButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton nextButton;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton playButton;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences permPrefs;
    public static SharedPreferences.Editor permPrefsEditor;
    public static String surahName = "";
    public LinearLayout rootLayout;
    public String positionText;
    public SeekBar seekBar;
    public TextView durationText;
    public TextView elapsedTimeView;
    public AVLoadingIndicatorView loadingIndicator;
    public MPService mediaService;
    public boolean repeatEnabled;
    public boolean shuffleEnabled;
    public SharedPreferences prefs;
    public PopupWindow popupWindow;
    public String backgroundColor = "";
    public String defaultTextColor = "";
    public Handler handler = new Handler();
    public int textSize = 20;
    public final Calendar calendar;
    public UpdateRunnable updateRunnable;
    public PlayerConnection serviceConnection;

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
                ListenReadActivity activity = ListenReadActivity.this;
                AdRequestConfig.Builder requestBuilder = new AdRequestConfig.Builder();
                AdFetcher.fetch(activity, "", new AdRequestConfig(requestBuilder), new LoadCallback(activity));
            }
        });

        defaultPrefsEditor = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();

        popupWindow = buildReminderPopup();

        appContext = this.getApplicationContext();

        prefsEditor = getSharedPreferences("pos", 0).edit();
        prefs = getSharedPreferences("pos", 0);

        contentView = findViewById(R.id.tvTEXT);
        rootLayout = findViewById(R.id.lyread);
        durationText = findViewById(R.id.tvTotalTime);
        elapsedTimeView = findViewById(R.id.tvElapsedTime);
        seekBar = findViewById(R.id.seekTrack);
        playButton = findViewById(R.id.btnPlay);
        nextButton = findViewById(R.id.btnNext);
        controlButton = findViewById(R.id.btnPrev);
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

        permPrefs = getSharedPreferences("permnum", 0);
        permPrefsEditor = getSharedPreferences("permnum", 0).edit();
        permPrefs = getSharedPreferences("permnumnot", 0);
        permPrefsEditor = getSharedPreferences("permnumnot", 0).edit();

        ActionBarHelper actionBar = getActionBarHelper();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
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
                PathBuilder.appendBasePath(pathBuilder,
                        "/Download/\u0645\u0627\u0647\u0631_\u0627\u0644\u0645\u0639\u064a\u0642\u0644\u064a/");
                File local = new File(DownloadPaths.build(pathBuilder, surahName, ""));
                if (local.exists() && isStoragePermitted()) {
                    audioPath = local.getPath();
                    MPService.sourceType = 1;
                } else {
                    audioPath = getString(R.string.url_sound) + "";
                    MPService.sourceType = 3;
                }
                break;
        }

        getActionBarHelper().setTitle(surahName);

        textBuilder = new StringBuilder();

        try {
            InputStream is = getAssets().open(positionText);

            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(streamReader);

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

        controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                loadSurah2();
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
}
