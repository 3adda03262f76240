package helpers;

import com.evvatia.holyquran.activities.ListenReadActivity;

import ads.AdLoader;

/**
 * Keeps the interstitial that the ad service hands over in the screen's interstitialAd.
 */
public class LoadCallback {
    private final ListenReadActivity activity;

    public LoadCallback(ListenReadActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(AdLoader ad) {
        activity.interstitialAd = ad;
    }
}
