/*
 * Checks the daily reminder reached from ListenReadActivity's setDate menu item. The item first
 * needs the notification permission: without it the screen asks with request code 102 and counts
 * the asks in the "permnumnot" preferences. From the third ungranted tap it opens the app settings
 * instead. With the permission a popup offers set and cancel buttons. Set opens a time picker
 * whose choice is saved, scheduled as a daily repeating alarm that carries a built notification to
 * MyNotificationPublisher, and marked on the button.
 */
package com.evvatia.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evvatia.holyquran.activities.ListenReadActivity;
import com.evvatia.holyquran.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private static final String NOTIFY = Manifest.permission.POST_NOTIFICATIONS;
    private Application app;
    private ListenReadActivity screen;
    /**
     * Shadow of the system alarm service, used to read and fire the alarms the screen schedules.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void openSurah() throws Exception {
        app = RuntimeEnvironment.getApplication();
        screen = new Host().openSurah(2).get();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void reminderMenuAsksForNotificationsThenShowsThePopupOnceGranted() {
        shadowOf(screen).clickMenuItem(R.id.setDate);

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The first tap has no grant, so it requests the permission, counts one ask and leaves the
        // popup hidden.
        assertEquals(102, request.requestCode);
        assertEquals(NOTIFY, request.requestedPermissions[0]);
        assertEquals(1, app.getSharedPreferences("permnumnot", 0).getInt("permnumnot", 0));
        assertFalse(screen.popupWindow.isShowing());

        PopupWindow popup = openReminder();
        assertNotNull(popup.getContentView().findViewById(R.id.button1));
        assertNotNull(popup.getContentView().findViewById(R.id.button2));
    }

    @Test
    public void fromTheThirdUngrantedAskTheMenuSendsToTheAppSettings() {
        shadowOf(screen).clickMenuItem(R.id.setDate);
        shadowOf(screen).clickMenuItem(R.id.setDate);
        assertEquals(2, app.getSharedPreferences("permnumnot", 0).getInt("permnumnot", 0));
        // Clears the starts from earlier taps, so the single intent read below comes from the
        // third tap.
        shadowOf(screen).clearNextStartedActivities();

        shadowOf(screen).clickMenuItem(R.id.setDate);

        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(screen.getString(R.string.permissonapi33not), ShadowToast.getTextOfLatestToast());
        // The count stays at 2 on the third tap, so later taps keep going to the settings.
        assertEquals(2, app.getSharedPreferences("permnumnot", 0).getInt("permnumnot", 0));
        assertFalse(screen.popupWindow.isShowing());
    }

    @Test
    public void settingATimeSavesItBuildsTheNotificationAndSetsADailyAlarm() {
        Button set = openReminder().getContentView().findViewById(R.id.button1);
        set.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);

        chooseTime(7, 30);

        // Only hour and minute are checked, since the test does not fix the date part of the saved
        // time.
        long saved = PreferenceManager.getDefaultSharedPreferences(app).getLong("nottime", 0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(saved);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm wakes the device at the saved time and repeats every 86_400_000 ms, which is
        // 24 hours.
        assertEquals(saved, alarm.getTriggerAtMs());
        assertEquals(86_400_000L, alarm.getIntervalMs());
        // Robolectric records WINDOW_HEURISTIC when an alarm is set inexactly rather than with an
        // exact or explicit window.
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarm.getWindowLengthMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(com.evvatia.holyquran.utils.MyNotificationPublisher.class.getName(),
                fired.getComponent().getClassName());
        // Id 1 sent with the alarm is the id the fired-alarm test looks up.
        assertEquals(1, fired.getIntExtra("notification-idm", 0));
        assertIsTheReminder(fired.getParcelableExtra("notificationm"));

        assertEquals(screen.getString(R.string.enablenotifdone), ShadowToast.getTextOfLatestToast());
        // The done icon on the set button marks the reminder as active.
        assertIcon(R.drawable.ic_donetrue, set);
    }

    @Test
    public void theFiredAlarmPostsTheReminderInItsChannel() {
        ((Button) openReminder().getContentView().findViewById(R.id.button1)).performClick();
        chooseTime(7, 30);

        // Firing delivers the saved broadcast, and the test expects it to post the reminder under
        // id 1 in channel 100001 with high importance.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Host.idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertIsTheReminder(shadowOf(manager).getNotification(1));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("100001").getImportance());
    }

    @Test
    public void cancellingRemovesTheAlarmAndMovesTheMark() {
        PopupWindow popup = openReminder();
        Button set = popup.getContentView().findViewById(R.id.button1);
        Button cancel = popup.getContentView().findViewById(R.id.button2);
        set.performClick();
        chooseTime(7, 30);

        // Cancelling removes the scheduled alarm and moves the done mark from the set button to
        // the cancel button.
        cancel.performClick();

        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(screen.getString(R.string.disablenotifdone), ShadowToast.getTextOfLatestToast());
        assertIcon(R.drawable.ic_donetrue, cancel);
        assertNull(set.getCompoundDrawablesRelative()[0]);
    }

    @Test
    public void aDeniedNotificationPermissionExplainsAndAsksAgain() {
        // The result is fed in directly, with no earlier request; a denial shows a toast and a
        // rationale dialog but asks nothing yet.
        screen.onRequestPermissionsResult(102, new String[]{NOTIFY}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(screen.getString(R.string.requst_perm_failed), ShadowToast.getTextOfLatestToast());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.need_perm2), shadowOf(rationale).getMessage().toString());
        assertNull(shadowOf(screen).getLastRequestedPermission());

        // Only the dialog's positive button asks again, with the same code 102, and the popup
        // stays hidden.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        assertEquals(102, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertFalse(screen.popupWindow.isShowing());
    }

    @Test
    public void aGrantedResultShowsThePopupAndAnEmptyOneDoesNothing() {
        // An empty result array must neither show the popup nor open the rationale dialog.
        screen.onRequestPermissionsResult(102, new String[]{NOTIFY}, new int[0]);
        assertFalse(screen.popupWindow.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        screen.onRequestPermissionsResult(102, new String[]{NOTIFY}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result opens the popup from the result array alone, without the permission
        // being granted to the app here.
        assertTrue(screen.popupWindow.isShowing());
    }

    /** Grants the permission, taps the reminder menu item and returns the popup it shows. */
    private PopupWindow openReminder() {
        shadowOf(app).grantPermissions(NOTIFY);
        shadowOf(screen).clickMenuItem(R.id.setDate);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void chooseTime(int hour, int minute) {
        // The latest dialog is assumed to be the time picker opened by the set button; updateTime
        // and the positive button choose and confirm as a user would.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    private void assertIsTheReminder(Notification n) {
        assertEquals(screen.getString(R.string.titlenotifi), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(screen.getString(R.string.contentnotifi), n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.ic_notifi, n.getSmallIcon().getResId());
        assertNotNull(n.getLargeIcon());
        // The reminder must carry the auto-cancel flag, so a tap dismisses it, and its content
        // intent must start MainActivity.
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals("100001", n.getChannelId());
        PendingIntent open = n.contentIntent;
        assertTrue(shadowOf(open).isActivityIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    private static void assertIcon(int drawable, Button button) {
        // Index 0 of the relative compound drawables is the start-side icon.
        Drawable icon = button.getCompoundDrawablesRelative()[0];
        assertEquals(drawable, shadowOf(icon).getCreatedFromResId());
    }
}
