package helpers;

import android.os.Environment;

/**
 * Builds paths under the external storage directory.
 */
public class PathBuilder {
    /**
     * Appends the external storage directory and then the folder.
     */
    public static void appendPath(StringBuilder sb, String folder) {
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(folder);
    }
}
