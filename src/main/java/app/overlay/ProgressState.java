/*
 * Immutable snapshot of playback progress, built through of() so that current, remaining and
 * fraction stay consistent with total and the completed flag.
 */
package app.overlay;

import hashing.HashCombiner;

public final class ProgressState {
    public final int current;
    public final int total;
    public final int remaining;
    public final float fraction; // normalized current/total in [0.0f, 1.0f]
    public final boolean completed;
    public final boolean paused;
    public final boolean muted;

    public ProgressState(int current, int total, int remaining, float fraction, boolean completed, boolean paused, boolean muted) {
        this.current = current;
        this.total = total;
        this.remaining = remaining;
        this.fraction = fraction;
        this.completed = completed;
        this.paused = paused;
        this.muted = muted;
    }

    // Builds a state; a completed state counts the whole total as current.
    public static ProgressState of(boolean completed, int current, int total, boolean paused, boolean muted) {
        final int normalizedCurrent, remaining;
        final float fraction;
        if (completed) {
            normalizedCurrent = total;
            remaining = 0;
            fraction = 1.0f;
        } else if (total <= 0) {
            normalizedCurrent = 0;
            remaining = total;
            fraction = 0.0f;
        } else {
            // normalize current so the current does not exceed total
            normalizedCurrent = Math.min(current, total);
            remaining = total - normalizedCurrent;
            // Example: current 30 of total 120 gives remaining 90 and fraction 0.25, while current
            // 150 is clamped to 120, giving remaining 0 and fraction 1.0 without the state being
            // completed.
            fraction = (float)normalizedCurrent / total;
        }
        return new ProgressState(normalizedCurrent, total, remaining, fraction, completed, paused, muted);
    }

    @Override
    public boolean equals(Object that) {
        // remaining and fraction are left out of equality because, for states built by of(), they
        // follow from current, total and completed.
        if (that instanceof ProgressState) {
            ProgressState thatState = (ProgressState)that;
            return this.current == thatState.current &&
                this.total == thatState.total &&
                this.completed == thatState.completed &&
                this.paused == thatState.paused &&
                this.muted == thatState.muted;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, so equal states hash alike.
        int hash = HashCombiner.combine(HashCombiner.combine((current * 13 + total) * 13, 13, completed), 13, paused);
        return Boolean.hashCode(muted) + hash;
    }
}
