package app.overlay;

import eventmodel.OverlayEvent;

/**
 * Callbacks from the overlay for the click, show, hide and close actions and for other overlay
 * events.
 */
public interface OverlayListener {
    
    void onClick();
    void onShow();
    void onHide();
    void onEvent(OverlayEvent event);
    void onClose();
}
