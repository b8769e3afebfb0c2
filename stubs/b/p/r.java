// Stand-in for the lifecycle library's ProcessLifecycleOwner accessor under its obfuscated name: r.k.h.a.A(observer)
// removes the observer from the real process lifecycle. A banner builder observes its activity's lifecycle,
// which drops all its observers once it reaches DESTROYED.
package b.p;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

public class r {
    public static final r k = new r();
    public final Registry h = new Registry();

    public static class Registry {
        public final Observers a = new Observers();
    }

    public static class Observers {
        public void A(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
        }
    }
}
