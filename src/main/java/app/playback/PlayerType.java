/*
 * Player kinds, where value differs from ordinal(), e.g. STREAMING_PLAYER has value 3 but ordinal
 * 1.
 */
package app.playback;

public enum PlayerType {
    NOT_MOVIE(0),
    STREAMING_PLAYER(3),
    FULL_CACHE_PLAYER(1);

    public final int value;

    PlayerType(int value) {
        this.value = value;
    }
}
