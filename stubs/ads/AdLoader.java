/*
 * Stand-in, in stubs/, for the ad service's interstitial: shows nothing and reports its close once
 * the current call has returned.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import helpers.AdCloseCallback;

public class AdLoader {
    private AdCloseCallback closeCallback;

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (closeCallback != null) {
                    closeCallback.onAdClosed();
                }
            }
        });
    }

    public void setCloseCallback(AdCloseCallback callback) {
        closeCallback = callback;
    }
}
