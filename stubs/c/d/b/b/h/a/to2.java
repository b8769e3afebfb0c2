// Stand-in for the Google Mobile Ads SDK's init-completion task under its obfuscated name:
// marks the manager initialized and hands every queued listener the adapter statuses.
package c.d.b.b.h.a;

import c.d.b.b.a.z.c_2;

import java.util.ArrayList;
import java.util.List;

public class to2 implements Runnable {
    public final ro2 manager;
    /** The listener whose start asked for this run, if any; it is queued with the others. */
    public final c_2 listener;

    public to2(ro2 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<c_2> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (c_2 queued : listeners) {
            queued.a(manager.a());
        }
    }
}
