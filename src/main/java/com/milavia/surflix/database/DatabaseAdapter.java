/*
 * Keeps opened items in a local SQLite file. The helper opens surflix.db at version 1 and onCreate
 * makes the media table on first open. addMediaData then writes one row per key, so a key always
 * maps to the latest bean stored under it.
 */
package com.milavia.surflix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of opened items: one row a key, in the table media.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {

    public DatabaseAdapter(Context context) {
        super(context, "surflix.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // media_key is the primary key, which is what lets the replace in addMediaData overwrite a
        // row instead of adding a second one.
        db.execSQL("CREATE TABLE media (media_key TEXT PRIMARY KEY, id INTEGER, name TEXT, image TEXT, link TEXT, maincategory TEXT, views INTEGER, download INTEGER, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the bean under key; a bean already stored under it is replaced.
     */
    public void addMediaData(MediaBean bean, String key) {
        ContentValues values = new ContentValues();
        values.put("media_key", key);
        values.put("id", bean.id);
        values.put("name", bean.name);
        values.put("image", bean.image);
        values.put("link", bean.link);
        values.put("maincategory", bean.maincategory);
        values.put("views", bean.views);
        values.put("download", bean.download);
        values.put("description", bean.description);
        // replace deletes any row with the same media_key and inserts this one: storing key "1"
        // twice leaves one row with the second bean's values, as DatabaseAdapterTest checks. The
        // first write also opens the database, creating it if needed.
        getWritableDatabase().replace("media", null, values);
    }
}
