package tracks;

/**
 * One entry of PlaybackTrackList: a surah and its Arabic name.
 */
public class Surah {
    private final String name;

    public Surah(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
