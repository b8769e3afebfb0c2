// Stand-in for the Google Mobile Ads SDK's remote settings service under its obfuscated name.
// Once initialized, V6 completes initialization by posting the wrapped callback on the main thread.
package c.d.b.b.h.a;

import android.os.RemoteException;

import c.d.b.b.f.b_2;

public class kn2 {
    public ro2.a_2 statusCallback;
    public cb adapterCreator;
    public boolean initialized;

    public void z1(ro2.a_2 callback) throws RemoteException {
        statusCallback = callback;
    }

    public void Q2(cb creator) throws RemoteException {
        adapterCreator = creator;
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    public void V6(String appId, b_2<qo2> callback) throws RemoteException {
        if (initialized) {
            kl.b.post(callback.a);
        }
    }
}
