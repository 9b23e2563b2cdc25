/*
 * Starts three HandlerThreads at construction, named by a fixed prefix plus their number 0, 1 or
 * 2. It keeps them in a list along with an index that starts at 0.
 */
package monitor;

import android.os.HandlerThread;

import app.text.Concat;

import java.util.ArrayList;

public final class ThreadPool {

    public final ArrayList<HandlerThread> threads = new ArrayList<>();
    public int index;

    public ThreadPool() {
        super();
        for (int index = 0; index < 3; index++) {
            HandlerThread thread = new HandlerThread(Concat.withNumber(index, "com.five-corp.io-"));
            thread.start();
            this.threads.add(thread);
        }
        this.index = 0;
    }

}
