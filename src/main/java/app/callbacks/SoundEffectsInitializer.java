/*
 * Runnable that calls the static E3_2.a() each time it runs.
 */
package app.callbacks;

import com.inmobi.media.E3_2;

public final class SoundEffectsInitializer implements Runnable {
    @Override
    public final void run() {
        E3_2.a();
    }
}
