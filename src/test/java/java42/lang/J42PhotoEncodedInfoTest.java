/*
 * Tests J42PhotoEncodedInfo's serialization through writeExternal and readExternal. Robolectric
 * supplies the application context and Build values that populate reads. One test populates an
 * instance and round-trips it. The other writes an older layout by hand and checks that the field
 * missing from that layout keeps its default.
 */
package java42.lang;

import static org.junit.Assert.*;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class J42PhotoEncodedInfoTest {

    private static J42PhotoEncodedInfo read(ByteArrayOutputStream bytes) throws Exception {
        // readExternal fills a freshly constructed instance straight from the collected bytes.
        J42PhotoEncodedInfo info = new J42PhotoEncodedInfo();
        info.readExternal(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return info;
    }

    @Test
    public void populatedInfoRoundTrips() throws Exception {
        J42PhotoEncodedInfo info = new J42PhotoEncodedInfo();
        // One populate call fills propertiesDevice with the app name and device model; the round
        // trip below expects both counters at 1 afterwards.
        info.populate(RuntimeEnvironment.getApplication(), "Dice", true);
        assertEquals("Dice", info.propertiesDevice.get("AppName"));
        assertEquals(Build.MODEL, info.propertiesDevice.get("model"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        info.writeExternal(out);
        // ObjectOutputStream buffers block data, so without a flush the byte array could be
        // missing the written fields.
        out.flush();
        J42PhotoEncodedInfo copy = read(bytes);
        assertEquals(1, copy.counter);
        assertEquals(1, copy.counterDebugPopulate);
        assertEquals(info.createdMS, copy.createdMS);
        assertEquals(info.lastSignInTimeMS, copy.lastSignInTimeMS);
        assertEquals(info.propertiesDevice, copy.propertiesDevice);
    }

    @Test
    public void versionOneStreamLeavesPopulateCounterAtZero() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("AppName", "Dice");
        // Hand-built stream in the order readExternal reads it: version 1, counter 7, createdMS
        // 11, lastSignInTimeMS 13, then the properties map.
        out.writeInt(1);
        out.writeInt(7);
        out.writeLong(11);
        out.writeLong(13);
        out.writeObject(properties);
        out.flush();
        J42PhotoEncodedInfo info = read(bytes);
        assertEquals(7, info.counter);
        assertEquals(11, info.createdMS);
        assertEquals(13, info.lastSignInTimeMS);
        assertEquals(properties, info.propertiesDevice);
        // Version 1 carries no populate counter, so readExternal must leave it at 0.
        assertEquals(0, info.counterDebugPopulate);
    }
}
