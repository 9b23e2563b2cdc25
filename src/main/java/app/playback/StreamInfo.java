/*
 * Immutable triple of a stream URL, the player type chosen for it and an int code.
 */
package app.playback;

public final class StreamInfo {
    public final String url;
    public final PlayerType playerType;
    public final int code;

    public StreamInfo(String url, PlayerType type, int code) {
        this.url = url;
        this.playerType = type;
        this.code = code;
    }
}
