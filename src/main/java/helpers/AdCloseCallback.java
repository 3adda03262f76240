package helpers;

import android.app.Activity;
import android.content.Intent;

import com.evvatia.holyquran.activities.MainActivity;

/**
 * Opens the main screen once the interstitial shown on going back has closed.
 */
public class AdCloseCallback {
    private final Activity activity;

    public AdCloseCallback(Activity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
