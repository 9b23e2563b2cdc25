/*
 * Click listener with three branches chosen by kind. Kind 0 runs the Runnable of a label and
 * action Pair. Kind 1 passes a Callback and the clicked view to lh.b. Any other kind works on the
 * control view reached through the target's this$0$ field.
 */
package ad.view;

import android.util.Pair;
import android.view.View;

import com.inmobi.media.lh;

import function.Callback;

import mediaplayer.PlayerHandle;

import trackselection.TrackParameters;

public final class ReportOptionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ReportOptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Pair<String, Runnable> option = (Pair<String, Runnable>) target;
                option.second.run();
                break;
            case 1:
                Callback block = (Callback) target;
                lh.b(block, v);
                break;
            default:
                com.google.android.exoplayer2.ui.d_2.a_2 visibilityListener = (com.google.android.exoplayer2.ui.d_2.a_2) target;
                com.google.android.exoplayer2.ui.d_2 playerControlView = visibilityListener.this$0$;
                PlayerHandle player = playerControlView.h0;
                // With no player set, the click does nothing and leaves the parameters, the text
                // array and k as they were.
                if (player != null) {
                    TrackParameters parameters = player.getTrackParameters();
                    // Rebuilds the current track parameters with overrides for type 1 cleared and
                    // that type enabled, then writes them back to the same player.
                    playerControlView.h0.setTrackParameters(parameters.toBuilder().clearOverrides(1).enableTrackType(1).build());
                    // The looked-up string is stored at index 1 of f.j, and k is dismissed
                    // afterwards.
                    String channelPauseText = playerControlView.getResources().getString(2131951839);
                    playerControlView.f.j[1] = channelPauseText;
                    playerControlView.k.dismiss();
                }
                break;
        }
    }

}
