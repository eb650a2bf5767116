/*
 * Round-trips each value type through the SharedPreferencesUtil singleton, then checks what
 * deleted keys read back as.
 */
package com.evvodex.android.qmshua.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();

    @Test
    public void storedValuesComeBackUntilDeleted() {
        preferences.putString("name", "value");
        preferences.putInt("count", 3);
        // Here 1L << 40 is 1,099,511,627,776, outside the int range, so a store that truncated to
        // int would fail the check below.
        preferences.putLong("time", 1L << 40);
        preferences.putFloat("ratio", 0.5f);
        preferences.putBoolean("flag", true);
        assertEquals("value", preferences.getString("name"));
        assertEquals(3, preferences.getInt("count", 0));
        assertEquals(Long.valueOf(1L << 40), preferences.getLong("time", 0));
        assertEquals(0.5f, preferences.getFloat("ratio", 0), 0);
        assertTrue(preferences.getBoolean("flag", false));

        preferences.delete("name");
        preferences.delete("count");
        // The one-argument getString gives an empty string for a deleted key. The deleted int
        // falls back to the given default, 7.
        assertEquals("", preferences.getString("name"));
        assertEquals(7, preferences.getInt("count", 7));
    }
}
