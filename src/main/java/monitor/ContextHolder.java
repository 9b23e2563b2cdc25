/*
 * Holds one Context, set at construction and never replaced.
 */
package monitor;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    static {
        ContextHolder.class.toString();
    }

    public ContextHolder(Context context) {
        super();
        this.context = context;
    }

}
