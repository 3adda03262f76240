package paths;

/**
 * Completes the path of a downloaded recitation.
 */
public class DownloadPaths {
    /**
     * Appends the file name and its extension to the folder already in sb and returns the path.
     */
    public static String build(StringBuilder sb, String name, String extension) {
        sb.append(name);
        sb.append(extension);
        return sb.toString();
    }
}
