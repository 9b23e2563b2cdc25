package app.overlay;

/**
 * Interface for callbacks when progress state changes.
 */
public interface ProgressListener {
    /** Called when progress state changed. */
    void onChanged(ProgressState state);
}
