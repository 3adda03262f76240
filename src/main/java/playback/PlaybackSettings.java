package playback;

/**
 * Playback settings read by the listening screen.
 */
public class PlaybackSettings {
    /**
     * Starts the opened surah's recitation as soon as the player service connects.
     */
    public static boolean autoPlay = true;
}
