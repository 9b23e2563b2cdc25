package app.callbacks;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    // Type mask 2 selects the navigation bars.
    public static Insets getNavigationBarInsets(WindowInsets windowInsets) {
        // Hidden navigation bars yield zero insets here, not their usual size.
        return windowInsets.getInsets(2);
    }
}
