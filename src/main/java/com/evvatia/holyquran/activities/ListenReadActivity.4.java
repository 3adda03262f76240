/*
 * Drives the storage and notification permission flow for an audio-playing screen, plus a
 * night-mode toggle and a confirm-dialog helper. Each permission request adds one to its own
 * counter in the shared permPrefs, and once two requests have been made the user is sent to the
 * app's system settings page instead of being asked again. The static permPrefs, permPrefsEditor
 * and contentView must be assigned before these methods run. popupWindow and rootLayout must also
 * be set before the notification and night-mode paths use them.
 */
package com.evvatia.holyquran.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evvatia.holyquran.R;

import ads.AdLoader;

import base.BaseActivity;

import helpers.PermissionHelper;

import requests.PermissionRequester;

/**
 * Activity for playing audio Quran (listen and read).
 */
public class ListenReadActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    public AdLoader audioPlayer;
    public boolean shuffleEnabled;
    public boolean repeatEnabled;
    /**
     * Static, so every instance reads and writes the same "permnum" and "permnumnot" counters.
     */
    public static SharedPreferences permPrefs;
    public static SharedPreferences.Editor permPrefsEditor;
    public boolean isSelectionMode = false;
    public static TextView contentView;

    public PopupWindow popupWindow;
    public LinearLayout rootLayout;

    public DarkModeTutorialCallback darkModeCallback;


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
            PermissionRequester.requestPermissions(101, this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permPrefsEditor.putInt("permnum", permPrefs.getInt("permnum", 0) + 1);
            permPrefsEditor.apply();
            PermissionRequester.requestPermissions(101, this, new String[]{android.Manifest.permission.READ_MEDIA_AUDIO});
        }

        // The pre-11 request is never counted, so the settings fallback cannot trigger there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionRequester.requestPermissions(101, this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * Requests notification permissions based on the Android version,
     * or shows the popup once they are granted.
     */
    public final void requestNotificationPermission() {
        // The settings fallback needs all three conditions: not granted, Android 13 or later, and
        // at least two earlier requests.
        if (PermissionHelper.checkPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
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
            PermissionRequester.requestPermissions(102, this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS});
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
        // isSelectionMode holds the night-mode state here. Each call flips it and swaps the black
        // and white colors and the border drawable, so the two branches must stay mirror images.
        if (!isSelectionMode) {
            isSelectionMode = true;
            rootLayout.setBackgroundColor(PermissionHelper.getColor(this, R.color.colorBlack));
            contentView.setTextColor(PermissionHelper.getColor(this, R.color.colorWhite));
            contentView.setBackground(PermissionHelper.Drawables.getDrawable(this, R.drawable.border_night));
        } else {
            isSelectionMode = false;
            rootLayout.setBackgroundColor(PermissionHelper.getColor(this, R.color.colorWhite));
            contentView.setTextColor(PermissionHelper.getColor(this, R.color.colorBlack));
            contentView.setBackground(PermissionHelper.Drawables.getDrawable(this, R.drawable.border));
        }
    }

    /**
     * Puts the message, the OK and cancel labels and their listeners into builder.a, then calls
     * show on what a() returns.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener okClick, DialogInterface.OnClickListener cancelClick) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        builder.a.f = message;
        builder.a.g = getString(R.string.ok);
        builder.a.h = okClick;
        builder.a.i = getString(R.string.cancel);
        builder.a.j = cancelClick;
        builder.a().show();
    }
}
