/*
 * Drives a screen that shows a surah's text while a bound MPService plays its recitation. The
 * service connection supplies the player. A receiver, registered between onResume and onPause,
 * reacts to the service's update, buffering and play broadcasts. A self-repeating Runnable on the
 * shared handler copies the player's position and buffer into the seek bar and time labels every
 * 100 ms. The options menu changes text size, colours and night mode, starts a permission-gated
 * download through DownloadService, and opens a popup that schedules or cancels a daily reminder
 * through AlarmManager, with choices persisted through the static editors.
 */
package com.evvatia.holyquran.activities;

import tutorial.TutorialConfig;
import tutorial.TutorialHelper;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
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
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import formatting.TimeFormatter;

import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.DownloadService;
import com.evvatia.holyquran.services.MPService;
import com.evvatia.holyquran.utils.MyNotificationPublisher;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import base.BaseActivity;

import colorpicker.ColorPickerDialog;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.AdLoader;

import listeners.TutorialListener;

import playback.PlaybackSettings;

import tracks.PlaybackTrackList;

import notifications.NotificationBigText;
import notifications.NotificationBuilder;

import permissions.PermissionHelper;

import receivers.DownloadResultReceiver;

public class ListenReadActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    public SeekBar seekBar;
    public TextView totalTimeText;
    public TextView currentTimeText;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Border colour drawn around the surah text whenever applyHighlightColor replaces its
     * background.
     */
    public String strokeColor = "#be925a";
    public PopupWindow reminderPopup;
    public LinearLayout contentLayout;
    /**
     * Starting colour offered by the text-colour picker; it is not updated when a new colour is
     * picked.
     */
    public String textColor = "#000000";
    public Date reminderDate;
    /**
     * Single handler shared by progressUpdater and the seek-bar callbacks; removeCallbacks only
     * cancels pending runs posted on this same instance.
     */
    public Handler handler = new Handler();
    /**
     * Text size in sp, cycled by the size_change menu item through 20, 23, 26 and 29.
     */
    public int textSize = 20;
    /**
     * Null until onServiceConnected runs; the seek callbacks and progressUpdater dereference it
     * without a check.
     */
    public MPService playerService;
    public boolean serviceBound;
    public boolean nightMode;
    public String backgroundColor = "#fcf3cc";
    public static Context appContext;

    /**
     * Static so that the cancel button in the reminder popup and the time-set listener work on the
     * same broadcast PendingIntent.
     */
    public static PendingIntent alarmIntent;
    /**
     * Recitation address used both for playback and as the download source.
     */
    public static String soundUrl;
    public String surahIndex;
    public static String surahName = "";

    public ListenReadActivity() {
        new SparseArray<>();
    }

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
                    surahTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                if (textSize > 30){
                    textSize = 20;
                    surahTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                break;
            }
            case R.id.chooseduaa: {
                ColorPickerDialog.ColorPickerBuilder builder = new ColorPickerDialog.ColorPickerBuilder(this);
                // Color.parseColor needs a valid hex string such as the default "#fcf3cc",
                // otherwise it throws IllegalArgumentException.
                builder.initialColor = Color.parseColor(backgroundColor);
                builder.brightnessEnabled = false;
                builder.alphaEnabled = true;
                builder.okTitle = "موافق";
                builder.cancelTitle = "إلغاء";
                builder.indicatorShown = true;
                builder.valueShown = false;
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

                // The chosen colour becomes the persisted background of the surah text via
                // applyHighlightColor.
                colorPickerDialog.show(findViewById(R.id.setDate), new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public final void onColorPicked(int color) {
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
                if (Build.VERSION.SDK_INT >= 33) {
                    requestNotificationPermission();
                } else reminderPopup.showAsDropDown(findViewById(R.id.setDate), -170, -10);
                break;
            }
            case R.id.textcolor: {
                ColorPickerDialog.ColorPickerBuilder builder = new ColorPickerDialog.ColorPickerBuilder(this);
                builder.initialColor = Color.parseColor(textColor);
                builder.brightnessEnabled = false;
                builder.alphaEnabled = true;
                builder.okTitle = "موافق";
                builder.cancelTitle = "إلغاء";
                builder.indicatorShown = true;
                builder.valueShown = false;

                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(builder);

                colorPickerDialog.show(findViewById(R.id.setDate), new ColorPickerDialog.ColorPickerListener() {
                    @Override
                    public final void onColorPicked(int color) {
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
        int totalDuration = !playerService.preparing ? playerService.mediaPlayer.getDuration() : 0;
        // The percentage is applied to whole seconds and truncated, e.g. progress 50 of a 185000
        // ms track gives 0.5 × 185 = 92.5, cast to 92, so the seek goes to 92000 ms.
        int currentPosition = (int) (seekBar.getProgress() * 1.0d / 100 * (totalDuration / 1000)) * 1000;

        playerService.seekTo(currentPosition);
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        handler.postDelayed(progressUpdater, 100);
    }

    public static TextView surahTextView;
    public static int currentPosition;
    @SuppressLint("StaticFieldLeak")
    public static ImageButton playButton, controlButton;
    public static SharedPreferences.Editor prefsEditor, notificationEditor;

    /**
     * Requires prefsEditor and surahTextView to be assigned; the colour is saved under "textcolor"
     * with apply, which writes asynchronously.
     */
    public static void saveTextColor(int textColor2) {
        prefsEditor.putInt("textcolor", textColor2);
        prefsEditor.apply();
        surahTextView.setTextColor(textColor2);
    }

    /**
     * checkSelfPermission returns 0 for granted; API levels below 33 need WRITE_EXTERNAL_STORAGE
     * and 33 and above need READ_MEDIA_AUDIO.
     */
    public final boolean isStoragePermitted() {
        if (Build.VERSION.SDK_INT < 33) {
            if (PermissionHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                return false;
            }
        } else if (PermissionHelper.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") != 0) {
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
        // Style 1 is the horizontal bar, and the dialog cannot be cancelled by the user, so
        // closing it is left to the DownloadResultReceiver it is handed to.
        mProgressDialog.setProgressStyle(1);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        Intent intent = new Intent(ListenReadActivity.this, DownloadService.class);
        intent.putExtra("quran_sound", soundUrl);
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
        public final void onReceive(Context context, Intent intent2) {
            ListenReadActivity listenReadActivity = ListenReadActivity.this;
            SharedPreferences sharedPreferences = listenReadActivity.getSharedPreferences("prefs", 0);

            // "is_first" defaults to true, so the download tutorial appears on the first broadcast
            // ever received and the flag is cleared before showing it.
            if (sharedPreferences.getBoolean("is_first", true)) {
                sharedPreferences.edit().putBoolean("is_first", false).apply();

                View downloadbtn = listenReadActivity.findViewById(R.id.icDownload);
                String downloadTitle = listenReadActivity.getResources().getString(R.string.dwontitle);
                String downloadSubTitle = listenReadActivity.getResources().getString(R.string.dwondescreiption);

                TutorialConfig aConfig = new TutorialConfig(downloadbtn, downloadTitle, downloadSubTitle);
                aConfig.outerCircleColor = R.color.colorPrimary;
                aConfig.applyCircleAlpha();
                aConfig.targetCircleColor = R.color.colorPrimaryDark;
                aConfig.titleTextSize = 30;
                aConfig.titleTextColor = R.color.colorWhite;
                aConfig.descriptionTextSize = 30;
                aConfig.descriptionTextColor = R.color.colorWhite;
                aConfig.setTypeface(Typeface.createFromAsset(listenReadActivity.getAssets(), "fonts/myfontuthmani.ttf"));
                aConfig.dimColor = R.color.colorBlack;
                aConfig.drawShadow = true;
                aConfig.applyTargetStyle();
                aConfig.cancelable = true;
                aConfig.tintTarget = true;
                aConfig.transparentTarget = true;
                aConfig.targetRadius = 30;
                TutorialHelper.show(listenReadActivity, aConfig, new TutorialListener(listenReadActivity));
            }

            // controlling UI based on service status
            String action00 = intent2.getAction();
            // Throws NullPointerException right away if the broadcast carries no action, before
            // the string switch.
            action00.getClass();
            switch (action00) {
                case "com.evvatia.holyquran.ServicePlayer.UPDATE_UI":
                    boolean playNext = intent2.getBooleanExtra("click_next", false);
                    boolean playPrev = intent2.getBooleanExtra("click_pre", false);
                    boolean shuff = intent2.getBooleanExtra("shu", false);

                    // The player state is synced before the loading indicator is hidden and the
                    // play button restored.
                    syncPlayerState();

                    loadingIndicator.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    // The shuffle, next and previous flags are tested independently, so a
                    // broadcast carrying more than one triggers each matching action in this
                    // order.
                    if (shuff) {
                        playShuffled();
                    }
                    if (playNext) {
                        loadSurah();
                    }
                    if (playPrev) {
                        loadSurah2();
                    }
                    break;
                case "com.evvatia.holyquran.ServicePlayer.BUFFERING":
                    loadingIndicator.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.INVISIBLE);
                    // currentPosition is treated as 1-based: position 1 loads the track at list
                    // index 0.
                    getTrackLoader().load(PlaybackTrackList.tracks.get(currentPosition - 1).url);
                    break;
                case "com.evvatia.holyquran.ON_TRACK_CLICK_PLAY":
                    // Ignored when no service is bound yet.
                    if (playerService != null)
                        playerService.play(soundUrl);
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
            seekBar.setSecondaryProgress(playerService.bufferPercent);
            long totalDuration = !playerService.preparing ? playerService.mediaPlayer.getDuration() : 0;
            long currentDuration = playerService.mediaPlayer.getCurrentPosition();
            totalTimeText.setText("" + TimeFormatter.format(totalDuration));
            currentTimeText.setText("" + TimeFormatter.format(currentDuration));
            // percentage computed on whole seconds
            double progress = (((double) (int) (currentDuration / 1000)) / ((int) (totalDuration / 1000))) * 100;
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
     * Builds a new popup each call; the caller keeps it in reminderPopup, which is dismissed in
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
                alarmIntent = PendingIntent.getBroadcast(appContext, 0, myIntent, Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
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
        // -2 is WRAP_CONTENT, so the popup sizes itself to the inflated layout.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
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
        surahTextView.setBackground(gradientDrawable);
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

        if (reminderPopup != null) {
            reminderPopup.dismiss();
            reminderPopup = null;
        }
    }

    /**
     * Shared between the time picker's initial values and timeSetListener, which overwrites its
     * hour, minute and second.
     */
    public final Calendar calendar = Calendar.getInstance();

    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Only hour, minute and second are set, so the date stays the day the calendar was
            // created and milliseconds keep their original value.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 1);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
            reminderDate = calendar.getTime();

            // Trigger time is saved as epoch milliseconds under "nottime".
            notificationEditor.putLong("nottime", reminderDate.getTime());
            notificationEditor.apply();

            String msgTitle = getResources().getString(R.string.titlenotifi);
            String bigTextMsg = getResources().getString(R.string.contentnotifi);

            Intent intent = new Intent(appContext, MainActivity.class);
            // Tapping the posted notification opens MainActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 00, intent, Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationBuilder mBuilder = new NotificationBuilder(appContext, "defaultm");

            mBuilder.contentTitle = NotificationBuilder.limitText(msgTitle);
            NotificationBigText a = new NotificationBigText();
            a.bigText = NotificationBuilder.limitText(bigTextMsg);
            mBuilder.setStyle(a);

            mBuilder.contentText = NotificationBuilder.limitText(bigTextMsg);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.notificationlarge));
            mBuilder.notification.icon = R.drawable.ic_notifi;
            mBuilder.addFlag(Notification.FLAG_AUTO_CANCEL);
            mBuilder.notification.defaults = Notification.DEFAULT_VIBRATE;
            mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
            mBuilder.contentIntent = pendingIntent;
            // Hides the timestamp on API 24 and below.
            if (Build.VERSION.SDK_INT <= 24) mBuilder.showWhen = false;
            mBuilder.priority = 1;
            mBuilder.channelId = String.valueOf(100001);

            // The notification is built now and carried in the broadcast intent under
            // "notificationm" with id 1.
            Notification notification = mBuilder.build();
            long notifTime = reminderDate.getTime();
            Intent myIntent = new Intent(appContext, MyNotificationPublisher.class);
            myIntent.putExtra("notification-idm", 1);
            myIntent.putExtra("notificationm", notification);
            // Request code 0 with FLAG_UPDATE_CURRENT replaces any earlier reminder's extras
            // instead of adding a second alarm.
            alarmIntent = PendingIntent.getBroadcast(appContext, 0, myIntent, Build.VERSION.SDK_INT < 23 ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            // Repeats every 1000 × 3600 × 24 = 86,400,000 ms (one day); the inexact variant lets
            // the system shift delivery to batch alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, notifTime, 1000 * 3600 * 24, alarmIntent);
            Toast.makeText(ListenReadActivity.this, R.string.enablenotifdone, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        switch (requestCode) {
            case WRITE_STORAGE_REQ_CODE:
                // An empty results array means the request was interrupted and is treated like a
                // denial.
                if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ListenReadActivity.this, getString(R.string.permision), Toast.LENGTH_SHORT).show();
                    startDownload();
                } else {
                    Toast.makeText(ListenReadActivity.this, getString(R.string.requst_perm_failed), Toast.LENGTH_SHORT).show();
                    // On API 23 and above a rationale dialog offers to ask again if either storage
                    // permission is still missing.
                    if (Build.VERSION.SDK_INT >= 23 && (PermissionHelper.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 || PermissionHelper.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") != 0)) {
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
                if (iArr.length <= 0) {
                    break;
                }
                if (iArr[0] == PackageManager.PERMISSION_GRANTED) {
                    View findViewById = findViewById(R.id.setDate);
                    // Same anchor and offsets as the menu path used below API 33.
                    reminderPopup.showAsDropDown(findViewById, -170, -10);
                } else {
                    Toast.makeText(ListenReadActivity.this, getString(R.string.requst_perm_failed), Toast.LENGTH_SHORT).show();
                    // Only on API 33 and above, where POST_NOTIFICATIONS exists, is the rationale
                    // dialog offered.
                    if (Build.VERSION.SDK_INT >= 33 && PermissionHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                        String message = getString(R.string.need_perm2);
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int ii) {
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
        if (playerService != null) {
            syncPlayerState();
        }
    }

    /**
     * Holds "currentPos", the position saved when playback last auto-started.
     */
    public SharedPreferences preferences;

    @Override
    public final void onPause() {
        super.onPause();
        unregisterReceiver(playerReceiver);
    }

    /**
     * The binder is assumed to be MPService.LocalBinder; any other binder type fails the cast.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            playerService = ((MPService.LocalBinder) iBinder).getService();
            syncPlayerState();

            // -1 means no specific surah; parseInt throws NumberFormatException for a null or
            // non-numeric index.
            if (Integer.parseInt(surahIndex) != -1) {
                int pos = preferences.getInt("currentPos", 0);
                // Playback starts automatically only when autoplay is on and the index differs
                // from the saved position, so reopening the same surah does not restart it.
                if (PlaybackSettings.autoPlay && (Integer.parseInt(surahIndex) != pos)) {
                    playerService.setMode(2);
                    playerService.play(soundUrl);
                    // Stores currentPosition as the new saved position for the next comparison.
                    prefsEditor.putInt("currentPos", currentPosition);
                    prefsEditor.apply();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };


    public AdLoader adLoader;
}
