/*
 * Implements several small callback interfaces in one class, using the integer kind to choose how
 * invoke treats its listener. The constructors set kind to a caller's value, to 3 or to 5, and
 * only invoke reads it. read parses a JSON object with three required string fields into a
 * PremiumPlan and names every missing field in one error. fromBundle rebuilds a
 * WebViewContainerFactory from three integers. The two static helpers append to a caller's
 * StringBuilder and return its whole content.
 */
package adapter;

import android.os.Bundle;
import android.util.JsonReader;

import app.analytics.PlaybackEventListener;
import app.broadcast.ListenerSet;
import app.container.WebViewContainerFactory;
import app.dispatch.CloseDialogAction;
import app.dispatch.DispatchInfo;
import app.effects.DisposableWebViewEffect;
import app.media.RendererViewFactory;
import app.player.SkipShownCallback;
import app.report.PremiumPlan;
import app.ui.SkipButtonCollector;

import com.revenuecat.purchases.LogLevel;

import java.io.IOException;

public final class TypeAdapterA implements AddRouletteAdapter.JsonValueReader, ListenerSet.Event,
        RendererViewFactory.Creator, SkipShownCallback.Invocation {

    /**
     * Chooses the branch in invoke: 3 treats the listener as a PlaybackEventListener, and any
     * other value treats it as a DisposableWebViewEffect. It is fixed at construction.
     */
    public final int kind;

    public TypeAdapterA(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are ignored; only kind 3 is recorded, so invoke will expect
     * PlaybackEventListener listeners.
     */
    public TypeAdapterA(PlaybackEventListener.EventTime listener, float scale) {
        this.kind = 3;
    }

    /**
     * All three arguments are ignored; kind 5 sends invoke to its default branch.
     */
    public TypeAdapterA(DisposableWebViewEffect.Config listener, DispatchInfo dispatcher, CloseDialogAction action) {
        this.kind = 5;
    }

    /**
     * Returns the builder's entire content, not just the new part; e.g. a builder already holding
     * "id=", with 7 and "ms", returns "id=7ms" and keeps that text.
     */
    public static String appendNumberAndText(int number, String text, StringBuilder builder) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * Appends the enum constant's declared name, not a display string, and returns everything the
     * builder holds.
     */
    public static String appendLevelName(LogLevel level, StringBuilder builder) {
        builder.append(level.name());
        return builder.toString();
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The fields may come in any order, unknown names are skipped, and a repeated name keeps
        // its last value.
        String arch = null;
        reader.beginObject();
        String libraryName = null;
        String buildId = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "buildId":
                    buildId = reader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                case "arch":
                    arch = reader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = reader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // The check runs only after endObject so that all absent fields are collected; e.g. an
        // object holding only buildId fails with " arch libraryName" after the prefix.
        if (arch == null || libraryName == null || buildId == null) {
            StringBuilder missing = new StringBuilder();
            if (arch == null) {
                missing.append(" arch");
            }
            if (libraryName == null) {
                missing.append(" libraryName");
            }
            if (buildId == null) {
                missing.append(" buildId");
            }
            throw new IllegalStateException(SkipButtonCollector.withPrefix(missing, "Missing required properties:"));
        }
        // The constructor takes arch, libraryName, buildId in that order, whatever order the JSON
        // used.
        return new PremiumPlan(arch, libraryName, buildId);
    }

    @Override
    public RendererViewFactory fromBundle(Bundle bundle) {
        // Absent keys fall back to 0, so an empty Bundle produces a factory built from (0, 0, 0).
        return new WebViewContainerFactory(bundle.getInt(WebViewContainerFactory.KEY_FIRST, 0),
                bundle.getInt(WebViewContainerFactory.KEY_SECOND, 0), bundle.getInt(WebViewContainerFactory.KEY_THIRD, 0));
    }

    @Override
    public void invoke(Object listener) {
        // The body only casts and calls getClass, so a listener of the wrong type throws
        // ClassCastException and a null one throws NullPointerException. Kinds 5 and any value
        // from the int constructor other than 3 land in the default branch.
        switch(this.kind) {
            case 3: {
                ((PlaybackEventListener)listener).getClass();
                return;
            }
            default: {
                ((DisposableWebViewEffect)listener).getClass();
                return;
            }
        }
    }
}
