/*
 * A Runnable that carries four untyped values and a kind, and does one of two jobs when run. For
 * kind 0 it writes a session's user id, custom keys and entries to that session's files, using the
 * SessionDataStore passed as the first value. For every other kind it casts the four values and
 * passes them to v2_2.y. The caller must supply values of the types that its chosen kind casts to,
 * or run() throws ClassCastException.
 */
package crashlytics.session;

import android.util.Log;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.v2_2;
import com.applovin.sdk.AppLovinAd;

import crashlytics.common.IoHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in run(): 0 takes the session-persistence path and any other value takes
     * the forwarding path.
     */
    public final int kind;

    public DeferredTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects first to be a SessionDataStore, second the session id String,
                // third a Map of keys and fourth a List of entries; a null Map or List throws
                // NullPointerException below.
                SessionDataStore sessionDataStore = (SessionDataStore) this.first;
                String currentUserId = sessionDataStore.userId.getReference();
                String sessionId = (String) this.second;
                RendererViewFactory rendererViewFactory = sessionDataStore.fileStore;
                // The user-data file is only written when a user id is set, so a session with no
                // user id gets no file at all, not a JSON null.
                if (currentUserId != null) {
                    String userIdValue = sessionDataStore.userId.getReference();
                    File file = rendererViewFactory.files.getSessionFile(sessionId, "user-data");
                    BufferedWriter bufferedWriter = null;
                    try {
                        JSONObject json = new MetadataJson();
                        json.put("userId", userIdValue);
                        String serialized = json.toString();
                        // The writer is opened only after the JSON is built, so a failure while
                        // serializing never creates or truncates the file.
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), RendererViewFactory.CHARSET));
                        bufferedWriter.write(serialized);
                        bufferedWriter.flush();
                    } catch (Exception e) {
                        // Any failure in building, opening or writing is logged and swallowed, and
                        // the keys and entries below are still written.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        IoHelper.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    }
                }
                Map map = (Map) this.third;
                // An empty key map or entry list skips its write, so no file is produced for it.
                if (!map.isEmpty()) {
                    rendererViewFactory.writeKeys(sessionId, map, false);
                }
                List list = (List) this.fourth;
                if (!list.isEmpty()) {
                    rendererViewFactory.writeEntries(sessionId, list);
                    return;
                }
                return;
            default:
                v2_2.y((AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth);
                return;
        }
    }
}
