/*
 * Stand-in, in stubs/, for the ad service's start-up (an ad service is not rebuilt): it completes
 * at once with no adapters.
 */
package adsinit;

import android.content.Context;

import adsstatus.AdapterStatusListener;
import adsstatus.InitResult;

public class MobileAdsInitializer {

    public static void initialize(Context context, AdapterStatusListener listener) {
        listener.onComplete(new InitResult());
    }
}
