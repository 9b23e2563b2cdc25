/*
 * Static wrappers: one creates a MediaPlayer bound to a Context, the other sets the
 * path-degradation migration state on a ConnectionMigrationOptions builder.
 */
package app.callbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.http.ConnectionMigrationOptions;

public final class MediaPlayerHelper {
    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }

    public static void setPathDegradationMigration(ConnectionMigrationOptions.Builder builder, int state) {
        builder.setPathDegradationMigration(state);
    }
}
