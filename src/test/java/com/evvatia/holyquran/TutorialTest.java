/*
 * Drives the reading screen's tutorial overlays under Robolectric as a user would. Each test opens
 * a surah through Host, sends the UPDATE_UI broadcast that starts the first tutorial, and then
 * taps the target, taps outside it or presses back. What is showing is read from the window's
 * decor view: the tests count children whose class name is the tutorial Overlay and read that
 * overlay's private config target by reflection. Colour pickers are found through the shadow
 * application's latest popup. The tests expect once-only flags to persist across openings from one
 * Host, and the is_first preference in "prefs" to re-arm only the download step.
 */
package com.evvatia.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvatia.holyquran.activities.ListenReadActivity;

import playback.PlaybackSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The one-time tutorials of the reading screen: the download tutorial on the first broadcast, then
 * the chain notification → dark mode → text size → duaa → text colour.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Action of the broadcast the tests send; the first one the screen receives is expected to
     * bring up the download overlay.
     */
    private static final String UPDATE_UI = "com.evvatia.holyquran.ServicePlayer.UPDATE_UI";
    /**
     * Binary name of the nested private class, with the $ that Class.getName returns; the class
     * cannot be referenced directly, so overlays are matched by this name.
     */
    private static final String OVERLAY = "tutorial.TutorialHelper$Overlay";
    /**
     * Order in which the chain is expected to move, download icon first; the loops assert each
     * target in turn and dismiss it.
     */
    private static final int[] CHAIN = {R.id.icDownload, R.id.setDate, R.id.swithnight,
            R.id.size_change, R.id.chooseduaa, R.id.textcolor};

    // Without the auto-start no broadcast comes on opening; the chain tests send the first one
    // themselves.
    @Rule
    public final Host.AppState appState = new Host.AppState();

    @Before
    public void noAutoPlay() {
        // autoPlay is static, so without this reset a test that turns it on would leave it on for
        // the tests that follow.
        PlaybackSettings.autoPlay = false;
    }

    @Test
    public void downloadTutorialComesWithTheFirstBroadcastOnceAndItsTargetAsksForStorage() throws Exception {
        // The auto-start's broadcasts on opening are the first the screen receives.
        PlaybackSettings.autoPlay = true;
        // One Host is kept so that a later openSurah call shows whether the once-only flags
        // survive a reopening.
        Host host = new Host();
        ListenReadActivity screen = host.openSurah(2).get();

        assertOverlayOn(screen, R.id.icDownload);
        broadcast();
        // Counting every overlay, not just the last one, catches a second overlay stacked on the
        // first.
        assertEquals("a second broadcast adds no overlay", 1, overlayCount(screen));

        tapTarget(screen, R.id.icDownload);
        // 101 is the request code the download control's action uses when asking for a permission.
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertOverlayOn(screen, R.id.setDate);

        // A new screen from the same Host, after the download step was used, must show no overlay
        // on a broadcast.
        ListenReadActivity again = host.openSurah(2).get();
        broadcast();
        assertEquals(0, overlayCount(again));
    }

    @Test
    public void outsideTapsWalkTheChainInOrderAndEachStepShowsOnlyOnce() throws Exception {
        Host host = new Host();
        ListenReadActivity screen = host.openSurah(2).get();
        broadcast();
        for (int target : CHAIN) {
            assertOverlayOn(screen, target);
            tapOutside(screen);
        }
        // Six dismissals for the six CHAIN entries leave no overlay behind.
        assertEquals("nothing follows the text colour step", 0, overlayCount(screen));
        broadcast();
        assertEquals(0, overlayCount(screen));

        // Re-armed, the download tutorial leads nowhere: each step keeps its own once-only flag.
        screen.getSharedPreferences("prefs", 0).edit().putBoolean("is_first", true).commit();
        // With is_first set back to true, the broadcast shows the download step again.
        broadcast();
        assertOverlayOn(screen, R.id.icDownload);
        tapOutside(screen);
        // The outside tap ends the tutorial here, because the date step's own flag was already
        // used in the first walk.
        assertEquals(0, overlayCount(screen));

        // Surah 3 shows that the flags hold across surahs, not only for the one first opened.
        ListenReadActivity again = host.openSurah(3).get();
        broadcast();
        assertEquals(0, overlayCount(again));
    }

    @Test
    public void theBackKeyLeavesEveryStepForTheNext() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();
        broadcast();
        for (int target : CHAIN) {
            assertOverlayOn(screen, target);
            // The Overlay dismisses only on an ACTION_UP back event, and only if its config is
            // cancelable, so this walk passes only when every step sets cancelable.
            overlay(screen).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Host.idle();
        }
        assertEquals(0, overlayCount(screen));
    }

    @Test
    public void aTapOnEachTargetRunsThatControlsAction() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();
        broadcast();
        // The permission this tap requests is checked in the download test, so it is not asserted
        // again here.
        tapTarget(screen, R.id.icDownload); // its action: see the download test

        assertOverlayOn(screen, R.id.setDate);
        tapTarget(screen, R.id.setDate);
        // 102 is the request code the date control's action uses, which tells it apart from the
        // download's 101.
        assertEquals(102, shadowOf(screen).getLastRequestedPermission().requestCode);

        assertOverlayOn(screen, R.id.swithnight);
        tapTarget(screen, R.id.swithnight);
        ColorDrawable root = (ColorDrawable) screen.findViewById(R.id.lyread).getBackground();
        // Night mode is detected by the root layout's background turning into a ColorDrawable of
        // colorBlack.
        assertEquals(screen.getColor(R.color.colorBlack), root.getColor());

        assertOverlayOn(screen, R.id.size_change);
        TextView text = screen.findViewById(R.id.tvTEXT);
        // The text starts at 20 sp; getTextSize returns pixels, so both sides go through sp() and
        // are compared within 0.01 px.
        assertEquals(sp(screen, 20), text.getTextSize(), 0.01f);
        tapTarget(screen, R.id.size_change);
        // One tap on the size control is expected to add 3 sp, going from 20 to 23.
        assertEquals(sp(screen, 23), text.getTextSize(), 0.01f);

        assertOverlayOn(screen, R.id.chooseduaa);
        tapTarget(screen, R.id.chooseduaa);
        // The duaa control opens a picker whose preview starts at the screen's background colour
        // string.
        assertPickerStartsAt(screen.backgroundColor);

        assertOverlayOn(screen, R.id.textcolor);
        tapTarget(screen, R.id.textcolor);
        assertPickerStartsAt(screen.defaultTextColor);
        // A tap on the last target dismisses it, and no further step follows.
        assertEquals(0, overlayCount(screen));
    }

    // --- the user's side ---

    private static void broadcast() {
        // Robolectric delivers sendBroadcast through the main looper, so the receiver runs only
        // once the idle that follows has let that looper run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UPDATE_UI));
        Host.idle();
    }

    /** Taps the middle of the control, measured like the overlay measures its target. */
    private static void tapTarget(Activity screen, int id) {
        // Same arithmetic as Overlay.targetCenter: a target at window (900, 60) and 96 px square,
        // on an overlay at (0, 0), gives a tap at (948, 108), inside innerRadius, which fires
        // onTargetClick.
        View target = screen.findViewById(id);
        View overlay = overlay(screen);
        int[] t = new int[2];
        int[] o = new int[2];
        target.getLocationInWindow(t);
        overlay.getLocationInWindow(o);
        tap(overlay, t[0] - o[0] + target.getWidth() / 2f, t[1] - o[1] + target.getHeight() / 2f);
    }

    /** The bottom middle of the screen, far from the action bar where every target sits. */
    private static void tapOutside(Activity screen) {
        View overlay = overlay(screen);
        // The height minus one keeps y inside the view; that point lies far below every target, so
        // the distance exceeds innerRadius and onOuterClick fires.
        tap(overlay, overlay.getWidth() / 2f, overlay.getHeight() - 1);
    }

    private static void tap(View overlay, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The Overlay acts only on ACTION_UP, but a DOWN is sent first so the event sequence is
        // complete. Both events share one timestamp.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            overlay.dispatchTouchEvent(event);
            // Events from MotionEvent.obtain are pooled, so each one is recycled after dispatch.
            event.recycle();
        }
        Host.idle();
    }

    // --- what the screen shows ---

    private static View overlay(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // showFor appends the overlay with addView, so the newest one is the last decor child. The
        // method returns null when the last child is not an overlay, and callers then fail with a
        // NullPointerException.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last.getClass().getName().equals(OVERLAY) ? last : null;
    }

    private static int overlayCount(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i).getClass().getName().equals(OVERLAY)) {
                count++;
            }
        }
        return count;
    }

    /** Exactly one overlay is up, and it highlights the control with this id. */
    private static void assertOverlayOn(Activity screen, int id) throws Exception {
        // The entry name serves only to make the failure message readable.
        String name = screen.getResources().getResourceEntryName(id);
        assertEquals("overlays while expecting " + name, 1, overlayCount(screen));
        Object config = field(overlay(screen), "config");
        // assertSame checks identity, so the overlay must point at the very view found under this
        // id, not at an equal view.
        assertSame("target of the overlay", screen.findViewById(id), field(config, "target"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class: config is declared on Overlay and
        // target on TutorialConfig, and inherited fields would not be found this way.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The latest popup is a showing colour picker whose preview starts at the given colour. */
    private static void assertPickerStartsAt(String color) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a picker is showing", popup != null && popup.isShowing());
        ArrayList<View> preview = new ArrayList<>();
        // The picker is built with showPreview on, and its preview view is found by the "preview"
        // content description. Exactly one such view must exist.
        popup.getContentView().findViewsWithText(preview, "preview", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, preview.size());
        // The picker sets the preview's colour before it shows, so the preview's ColorDrawable
        // must equal the parsed starting colour string exactly.
        assertEquals(Color.parseColor(color), ((ColorDrawable) preview.get(0).getBackground()).getColor());
    }

    private static float sp(Activity screen, float sp) {
        // Converts sp to pixels with the screen's own display metrics, matching the pixel units of
        // TextView.getTextSize.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, screen.getResources().getDisplayMetrics());
    }
}
