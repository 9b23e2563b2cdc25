/*
 * Stand-in for the ViewBinderHelper of the com.chauthai swipereveallayout library, which no Maven
 * repository here serves. Written from the app's callers: a RecyclerView adapter binds each row's
 * SwipeRevealLayout under an id; the helper keeps each id's open/closed state so a recycled row
 * shows the state of the row it now holds, and can keep at most one row open.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Integer> states = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** With true, opening or dragging one layout closes every other bound layout. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Binds the layout to the id and shows the state last recorded for that id (closed if none). */
    public void bind(SwipeRevealLayout layout, String id) {
        // A recycled layout may still be registered under the id of the row it showed before.
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setDragStateChangeListener(state -> {
            states.put(id, state);
            if (openOnlyOne && (state == SwipeRevealLayout.STATE_DRAGGING || state == SwipeRevealLayout.STATE_OPEN)) {
                closeOthers(id);
            }
        });
        Integer state = states.get(id);
        if (state != null && (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    /** Records the id as closed and closes its layout, if one is bound to it. */
    public void closeLayout(String id) {
        states.put(id, SwipeRevealLayout.STATE_CLOSE);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id)) {
                Integer state = states.get(entry.getKey());
                if (state == null || state != SwipeRevealLayout.STATE_CLOSE) {
                    states.put(entry.getKey(), SwipeRevealLayout.STATE_CLOSE);
                    entry.getValue().close(true);
                }
            }
        }
    }
}
