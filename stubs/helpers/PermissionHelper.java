/*
 * Stand-in, in stubs/, for the support library's context helpers: each call hands on to the
 * platform.
 */
package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class PermissionHelper {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static class Drawables {

        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
