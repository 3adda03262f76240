/*
 * Stand-in, in stubs/, for the support library's permission request helper: hands on to the
 * platform Activity.requestPermissions.
 */
package requests;

import android.app.Activity;

public class PermissionRequester {

    public static void requestPermissions(int requestCode, Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
