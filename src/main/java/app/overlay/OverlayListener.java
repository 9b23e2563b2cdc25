package app.overlay;

import host.TrackingEvent;

/**
 * Callbacks from the overlay for the click, show, hide and other actions and for its tracking
 * events.
 */
public interface OverlayListener {
    
    void onClick();
    void onShow();
    void onHide();
    void onEvent(TrackingEvent event);
    void onAction();
}
