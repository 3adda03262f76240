/*
 * Checks the reading options in ListenReadActivity's menu on a fresh screen showing surah 2: the
 * text size steps, the colour picker popup for the text background and for the text colour, and
 * the night mode switch. A picker's controls are found inside the latest popup by content
 * description or label. The chosen preview colour is confirmed, and the result is checked on the
 * view, in the "pos" preferences and on a newly opened screen, which must restore it.
 */
package com.evvatia.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvatia.holyquran.activities.ListenReadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private Host host;
    private ListenReadActivity screen;
    private TextView text;

    @Before
    public void openSurah() throws Exception {
        host = new Host();
        screen = host.openSurah(2).get();
        text = screen.findViewById(R.id.tvTEXT);
    }

    @Test
    public void textSizeStepsByThreeSpAndWrapsBackToTwenty() {
        // getTextSize returns pixels, so expected sizes go through sp; the start is 20 sp and each
        // tap adds 3, giving 20, 23, 26, 29 and then 20 again.
        assertEquals(sp(20), text.getTextSize(), 0.01f);
        for (int size : new int[]{23, 26, 29, 20}) {
            shadowOf(screen).clickMenuItem(R.id.size_change);
            assertEquals(sp(size), text.getTextSize(), 0.01f);
        }
    }

    @Test
    public void theChosenBackgroundIsDrawnWithItsBorderSavedAndGivenBack() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.chooseduaa);
        View picker = picker();
        // The picker opens with the current default background colour as its preview.
        assertEquals(Color.parseColor("#fcf3cc"), previewColor(picker));

        bar(picker, "hue").setProgress(200);
        bar(picker, "saturation").setProgress(80);
        // The expected colour is read from the preview after hue and saturation move, so the test
        // does not depend on how the picker mixes them.
        int chosen = previewColor(picker);
        assertNotEquals(Color.parseColor("#fcf3cc"), chosen);
        button(picker, "موافق").performClick();

        assertBackground(chosen, text);
        assertEquals(chosen, screen.getSharedPreferences("pos", 0).getInt("color", 0));
        // A newly opened screen reads the saved colour and draws the same bordered background.
        assertBackground(chosen, reopen());
    }

    @Test
    public void theChosenTextColourIsAppliedSavedAndGivenBack() throws Exception {
        shadowOf(screen).clickMenuItem(R.id.textcolor);
        View picker = picker();
        assertEquals(Color.BLACK, previewColor(picker));

        bar(picker, "hue").setProgress(120);
        bar(picker, "saturation").setProgress(60);
        int chosen = previewColor(picker);
        assertNotEquals(Color.BLACK, chosen);
        button(picker, "موافق").performClick();

        assertEquals(chosen, text.getCurrentTextColor());
        assertEquals(chosen, screen.getSharedPreferences("pos", 0).getInt("textcolor", 0));
        assertEquals(chosen, reopen().getCurrentTextColor());
    }

    @Test
    public void nightModeBlackensTheScreenAndWhitensTheTextThenReturns() {
        View root = screen.findViewById(R.id.lyread);

        // Night mode gives a black screen, white text and the night border; a second tap restores
        // white, black and the plain border.
        shadowOf(screen).clickMenuItem(R.id.swithnight);
        assertEquals(Color.BLACK, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(R.drawable.border_night, shadowOf(text.getBackground()).getCreatedFromResId());

        shadowOf(screen).clickMenuItem(R.id.swithnight);
        assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(R.drawable.border, shadowOf(text.getBackground()).getCreatedFromResId());
    }

    private float sp(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, screen.getResources().getDisplayMetrics());
    }

    /** Opens surah 2 again from the list and returns its text view. */
    private TextView reopen() throws Exception {
        return host.openSurah(2).get().findViewById(R.id.tvTEXT);
    }

    private static View picker() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static View find(View root, String label, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, flags);
        // Exactly one match is required, with the label as the failure message, so a missing or
        // doubled control is named.
        assertEquals(label, 1, found.size());
        return found.get(0);
    }

    private static SeekBar bar(View picker, String name) {
        return (SeekBar) find(picker, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    }

    private static Button button(View picker, String title) {
        return (Button) find(picker, title, View.FIND_VIEWS_WITH_TEXT);
    }

    private static int previewColor(View picker) {
        return ((ColorDrawable) find(picker, "preview", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).getBackground()).getColor();
    }

    private static void assertBackground(int colour, TextView view) {
        GradientDrawable background = (GradientDrawable) view.getBackground();
        // The background must be a GradientDrawable filled with the colour and keep a stroke of
        // width 8 in the fixed border colour.
        assertEquals(colour, background.getColor().getDefaultColor());
        ShadowGradientDrawable border = Shadow.extract(background);
        assertEquals(8, border.getStrokeWidth());
        assertEquals(Color.parseColor("#be925a"), border.getStrokeColor());
    }
}
