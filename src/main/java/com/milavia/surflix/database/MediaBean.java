/*
 * Immutable values for one media row, read field by field by DatabaseAdapter.addMediaData in the
 * same package.
 */
package com.milavia.surflix.database;

/**
 * An item as the local database stores it.
 */
public class MediaBean {
    final int id, views, download;
    final String name, image, link, maincategory, description;

    public MediaBean(int id, String name, String image, String link, String maincategory, int views, int download) {
        // The seven-argument form leaves description null, which the database stores as NULL.
        this(id, name, image, link, maincategory, views, download, null);
    }

    public MediaBean(int id, String name, String image, String link, String maincategory, int views, int download, String description) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.link = link;
        this.maincategory = maincategory;
        this.views = views;
        this.download = download;
        this.description = description;
    }
}
