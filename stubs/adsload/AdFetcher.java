/*
 * Stand-in, in stubs/, for the ad service's interstitial loader: hands a blank AdLoader to the
 * callback.
 */
package adsload;

import android.content.Context;

import ads.AdLoader;
import adsrequest.AdRequestConfig;
import helpers.LoadCallback;

public class AdFetcher {

    public static void fetch(Context context, String unitId, AdRequestConfig request, LoadCallback callback) {
        callback.onAdLoaded(new AdLoader());
    }
}
