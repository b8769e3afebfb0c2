/*
 * Keeps device properties, creation and sign-in times and two counters, and serializes them
 * through Externalizable behind a leading format version. populate refreshes the property map and
 * sign-in time; writeExternal bumps counter on every write; readExternal reads only the fields the
 * stored version holds.
 */
package java42.lang;

import android.content.Context;

import androidx.annotation.Keep;

import app.util.DimenUtils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;

@Keep
public class J42PhotoEncodedInfo implements Externalizable {

    private final static long serialVersionUID = 42424242L;

    /**
     * Written first in every stream; a new field needs a higher value here and a matching block in
     * readExternal.
     */
    private static int version = 2;
    private final Context context = null;

    public int counter = 0;
    public long createdMS = System.currentTimeMillis();
    public long lastSignInTimeMS = System.currentTimeMillis();
    public HashMap<String, String> propertiesDevice = null;

    public int counterDebugPopulate = 0;

    /**
     * Externalizable needs a public no-argument constructor to create the instance before
     * readExternal fills it.
     */
    public J42PhotoEncodedInfo() {
    }

    public void populate(Context context, String appName, boolean isWrite) {

        boolean isExtended = false;
        propertiesDevice = DimenUtils.getDeviceProperties(context, isExtended);
        propertiesDevice.put("AppName", appName);
        // Only calls with isWrite set are counted.
        counterDebugPopulate = (isWrite ? counterDebugPopulate + 1 : counterDebugPopulate);

        lastSignInTimeMS = System.currentTimeMillis();
    }

    @Override
    public void readExternal(ObjectInput objInput) throws IOException, ClassNotFoundException {
        // A version-1 stream stops after the property map, leaving counterDebugPopulate at 0.
        int readVersion = objInput.readInt();

        if (readVersion >= 1) {
            counter = objInput.readInt();
            createdMS = objInput.readLong();
            lastSignInTimeMS = objInput.readLong();
            propertiesDevice = (HashMap<String, String>) objInput.readObject();
        }
        if (readVersion >= 2) {
            counterDebugPopulate = objInput.readInt();
        }
    }


    @Override
    public void writeExternal(ObjectOutput objOutput) throws IOException {
        objOutput.writeInt(J42PhotoEncodedInfo.version);
        // Pre-increment changes this object too: a counter of 5 writes 6 and stays 6.
        objOutput.writeInt(++counter);
        objOutput.writeLong(createdMS);
        objOutput.writeLong(lastSignInTimeMS);
        objOutput.writeObject(propertiesDevice);
        // Must stay in the same order readExternal reads.
        objOutput.writeInt(counterDebugPopulate);
    }

}
