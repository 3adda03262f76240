/*
 * Runs the reading and listening screen; the code here is a chain of one-time tutorial overlays
 * that each highlight one control. Every step keeps its own SharedPreferences file holding a
 * single boolean, so each overlay is shown at most once per install. Tapping outside or dismissing
 * an overlay starts the next step, in the order notification, dark mode, text size, duaa, text
 * color. Tapping the highlighted control runs that control's action instead. The handlers rely on
 * the static appContext and contentView and on the instance colors and textSize.
 */
package com.evvatia.holyquran.activities;

import tutorial.TutorialConfig;
import tutorial.TutorialHelper;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.MPService;
import com.wang.avi.AVLoadingIndicatorView;

import base.BaseActivity;

import colorpicker.ColorPickerDialog;
import java.util.Calendar;
import java.util.Date;

import ads.AdLoader;

public class ListenReadActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    public static PendingIntent pendingIntent;
    /**
     * Class-wide context passed to both color picker builders, so it has to hold a context before
     * the duaa or text color target is tapped.
     */
    public static Context appContext;
    public static int currentIndex;
    public static StringBuilder textBuilder;
    /**
     * Class-wide text view that the text size tutorial resizes directly.
     */
    public static TextView contentView;
    public static String currentTitle;
    public static SharedPreferences.Editor editor;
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
    public static SharedPreferences.Editor colorEditor;
    public static SharedPreferences colorPreferences;
    public static SharedPreferences.Editor stateEditor;
    /**
     * Starts as an empty string, so reading it before anything is assigned never yields null.
     */
    public static String duaaText = "";
    public LinearLayout container;
    public String title;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public AVLoadingIndicatorView loadingIndicator;
    public MPService mediaService;
    public boolean serviceBound;
    public boolean isPlaying;
    public SharedPreferences preferences;
    public AdLoader adLoader;
    public PopupWindow popupWindow;
    public Date selectedDate;

    // Customizable preferences
    public String backgroundColor = "#fcf3cc";
    public String borderColor = "#be925a";
    /**
     * These color fields are hex strings in #RRGGBB form read with Color.parseColor;
     * backgroundColor seeds the duaa picker and defaultTextColor seeds the text color picker, so
     * both must stay parseable or the picker setup throws.
     */
    public String defaultTextColor = "#000000";
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which for an activity is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Size in sp; 20 is both the default and the value the text size cycle wraps back to.
     */
    public int textSize = 20;
    public boolean isSelectionMode = false;
    public String tag = "ReadFileActivity";
    public final Calendar calendar;
    public PlayerConnection playerConnection;
    public ProgressUpdater progressUpdater;
    public PlayerReceiver playerReceiver;
    public CompletionReceiver completionReceiver;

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
            config.focalColor = R.color.colorPrimary;
            config.setHasFocal();
            config.pressedColor = R.color.colorPrimaryDark;
            config.textSize = 30;
            config.titleColor = R.color.colorWhite;
            config.descriptionSize = 30;
            config.descriptionColor = R.color.colorWhite;
            // The font is loaded from the app's assets on each call and is used for the overlay
            // text.
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.textColor = R.color.colorBlack;
            config.cancelable = true;
            config.setHasShape();
            config.outsideTouchable = true;
            config.needAnimation = true;
            config.dismissOnTouch = true;
            config.radius = 30;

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

                    // A dismissal by other means, such as a touch when dismissOnTouch is set, also
                    // continues to the text size step.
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

            config.focalColor = R.color.colorPrimary;
            config.setHasFocal();
            config.pressedColor = R.color.colorPrimaryDark;
            config.textSize = 30;
            config.titleColor = R.color.colorWhite;
            config.descriptionSize = 30;
            config.descriptionColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.textColor = R.color.colorBlack;
            config.cancelable = true;
            config.setHasShape();
            config.outsideTouchable = true;
            config.needAnimation = true;
            config.dismissOnTouch = true;
            config.radius = 30;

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

            config.focalColor = R.color.colorPrimary;
            config.setHasFocal();
            config.pressedColor = R.color.colorPrimaryDark;
            config.textSize = 30;
            config.titleColor = R.color.colorWhite;
            config.descriptionSize = 30;
            config.descriptionColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.textColor = R.color.colorBlack;
            config.cancelable = true;
            config.setHasShape();
            config.outsideTouchable = true;
            config.needAnimation = true;
            config.dismissOnTouch = true;
            config.radius = 30;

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

            config.focalColor = R.color.colorPrimary;
            config.setHasFocal();
            config.pressedColor = R.color.colorPrimaryDark;
            config.textSize = 30;
            config.titleColor = R.color.colorWhite;
            config.descriptionSize = 30;
            config.descriptionColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.textColor = R.color.colorBlack;
            config.cancelable = true;
            config.setHasShape();
            config.outsideTouchable = true;
            config.needAnimation = true;
            config.dismissOnTouch = true;
            config.radius = 30;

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

            config.focalColor = R.color.colorPrimary;
            config.setHasFocal();
            config.pressedColor = R.color.colorPrimaryDark;
            config.textSize = 30;
            config.titleColor = R.color.colorWhite;
            config.descriptionSize = 30;
            config.descriptionColor = R.color.colorWhite;
            config.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/myfontuthmani.ttf"));
            config.textColor = R.color.colorBlack;
            config.cancelable = true;
            config.setHasShape();
            config.outsideTouchable = true;
            config.needAnimation = true;
            config.dismissOnTouch = true;
            config.radius = 30;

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

}
