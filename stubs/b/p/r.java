// Stand-in for the lifecycle library's ProcessLifecycleOwner under its obfuscated name: r.k.h.a.A(observer)
// unregisters the observer; a banner builder is taken off the activity lifecycle it registered on.
package b.p;

import androidx.lifecycle.LifecycleObserver;

import com.symevex.android19.helper.publish.impl.J42Builder_AdCommon;

public class r {
    public static final r k = new r();
    public final Registry h = new Registry();

    public static class Registry {
        public final Observers a = new Observers();
    }

    public static class Observers {
        public void A(LifecycleObserver observer) {
            if (observer instanceof J42Builder_AdCommon) {
                ((J42Builder_AdCommon) observer).lifecycle.removeObserver(observer);
            }
        }
    }
}
