/*
 * Runs under Robolectric and asserts nothing. It opens surah 2 through Host and prints to standard
 * output the action-bar title, up to three lines of the tvTEXT text, the total line count and the
 * static audioPath.
 */
package com.evvatia.holyquran;

import android.widget.TextView;

import com.evvatia.holyquran.activities.ListenReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches the app, taps the second surah and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();
        String text = ((TextView) screen.findViewById(R.id.tvTEXT)).getText().toString();
        String[] lines = text.split("\n");
        System.out.println("title: " + screen.getActionBar().getTitle());
        System.out.println("text:");
        // Math.min keeps a text shorter than three lines from overrunning the array.
        for (int i = 0; i < Math.min(3, lines.length); i++) {
            System.out.println("  " + lines[i]);
        }
        System.out.println("  ... (" + lines.length + " lines)");
        System.out.println("audio: " + ListenReadActivity.audioPath);
    }
}
