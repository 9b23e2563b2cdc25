/*
 * Implements three callback types over two untyped captured values, whose meaning depends on the
 * interface the instance is used through. As a billing listener it forwards to Ah.a; as a
 * candidate factory it builds one CandidateTrack per track of a TrackSet; as a task it records
 * each entry of a map as a dropped event.
 */
package app.callbacks;

import com.inmobi.media.Ah;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import billing.BillingListener;

import ad.task.TaskRunner;

import collect.ReadOnlyCollection;
import collect.ReadOnlyList;

import events.DroppedEvent;

import media.TrackSet;

import trackselection.TrackPicker;

import upload.EventUploader;

import functions.Callback;

// Each instance serves only the callback its two captured values were created for.
public final class MultiListenerAdapter implements BillingListener, TaskRunner.Task2, TrackPicker.Candidate.Factory {
    public final Object first;
    public final Object second;

    public MultiListenerAdapter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // billing.BillingListener
    public void onResult(com.android.billingclient.api.d_2 result, List list) {
        Ah.a((Ah) this.first, (Callback) this.second, result, list);
    }

    @Override // trackselection.TrackPicker.Candidate.Factory
    public ReadOnlyCollection create(int rendererIndex, TrackSet trackSet, int[] supports) {
        TrackPicker.Params params = (TrackPicker.Params) this.first;
        int trackIndex = 0;
        TrackSet currentSet = trackSet;
        String label = (String) this.second;
        ReadOnlyList.EmptyIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
        ReadOnlyList.Builder builder = new ReadOnlyList.Builder();
        // Walks every index from 0 to length - 1, so supports needs at least trackSet.length
        // entries or this throws ArrayIndexOutOfBoundsException; an empty set gives an empty list.
        // For example, a set of 3 tracks yields candidates for indexes 0, 1 and 2, each with its
        // own support value, renderer index, params and label.
        while (trackIndex < currentSet.length) {
            builder.add(new TrackPicker.CandidateTrack(rendererIndex, currentSet, trackIndex, params, supports[trackIndex], label));
            trackIndex++;
        }
        return builder.build();
    }

    @Override // ad.task.TaskRunner.Task2
    public Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        // The getClass() call throws NullPointerException if the uploader is null, before any
        // entry is read.
        uploader.getClass();
        // Keys must be Strings and values Integers; each entry becomes one recordDroppedEvent call
        // with reason INVALID_PAYLOD, and an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
            uploader.eventStore.recordDroppedEvent(((Integer) entry.getValue()).intValue(), (String) entry.getKey(), DroppedEvent.Reason.INVALID_PAYLOD);
        }
        // The task has no result, so it always returns null.
        return null;
    }
}
