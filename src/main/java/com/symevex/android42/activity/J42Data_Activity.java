package com.symevex.android42.activity;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * An activity's own state, saved with the activity; subclasses write and read their fields.
 */
public abstract class J42Data_Activity implements Externalizable {
    public abstract void app_readExternal(ObjectInput input);

    public abstract void app_writeExternal(ObjectOutput output);

    public abstract int getDebugValue();

    public abstract void setDebugValue(int value);

    @Override
    public void writeExternal(ObjectOutput output) {
        app_writeExternal(output);
    }

    @Override
    public void readExternal(ObjectInput input) {
        app_readExternal(input);
    }
}
