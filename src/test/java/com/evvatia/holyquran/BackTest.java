/*
 * Checks the back press on the listening screen: the interstitial is kept on opening, and back
 * finishes the screen and opens the surah list either after the ad closes or at once when there is
 * none.
 */
package com.evvatia.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evvatia.holyquran.activities.ListenReadActivity;
import com.evvatia.holyquran.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void openingKeepsTheInterstitialTheAdServiceHandsOver() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();

        assertNotNull(screen.interstitialAd);
    }

    @Test
    public void backShowsTheAdAndOpensTheListWhenItCloses() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();

        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        // Nothing is started before the main looper runs; the list opens only after that queued
        // work, where the ad closes.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Host.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithoutAnAdOpensTheListAtOnce() throws Exception {
        ListenReadActivity screen = new Host().openSurah(2).get();
        // Drops the ad so back takes its no-ad path.
        screen.interstitialAd = null;

        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Host.idle();
        // Nothing else is started afterwards, so the list opens only once.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
