/*
 * Checks that addMediaData keeps one row per key with the later bean winning, and that the
 * eight-argument MediaBean stores its description.
 */
package com.milavia.surflix.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    @Test
    public void aSecondAddUnderTheSameKeyReplacesTheFirst() {
        // try-with-resources closes the helper and its database after the check.
        try (DatabaseAdapter database = new DatabaseAdapter(RuntimeEnvironment.getApplication())) {
            database.addMediaData(new MediaBean(1, "Old", "i", "l", "Channel", 1, 0), "1");
            database.addMediaData(new MediaBean(1, "New", "i", "l", "Channel", 2, 0), "1");
            database.addMediaData(new MediaBean(2, "Other", "i", "l", "Music", 5, 1, "d"), "2");
            try (Cursor rows = database.getReadableDatabase().rawQuery("SELECT media_key, name, views, description FROM media ORDER BY media_key", null)) {
                // Three adds under two keys give two rows.
                assertEquals(2, rows.getCount());
                rows.moveToFirst();
                // Ordered by media_key, key "1" comes first and holds the second add: name New,
                // views 2.
                assertEquals("New", rows.getString(1));
                assertEquals(2, rows.getInt(2));
                rows.moveToNext();
                assertEquals("d", rows.getString(3));
            }
        }
    }
}
