// Stand-in for the Google Mobile Ads SDK's remote ad under its obfuscated name; it records its state.
package c.d.b.b.h.a;

import android.os.RemoteException;

public class um2 {
    public String state = "created";

    public void destroy() throws RemoteException {
        state = "destroyed";
    }

    public void pause() throws RemoteException {
        state = "paused";
    }

    /** Resume. */
    public void I() throws RemoteException {
        state = "resumed";
    }
}
