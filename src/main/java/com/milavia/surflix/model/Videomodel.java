/*
 * A catalogue item built by JSON.getBeanList, exposed through getters only. The static instance's
 * resourceModel slot passes one item between screens. VideoDetail reads the slot in onCreate, so
 * it must be set before that screen starts, and the screen shows whatever was set last.
 */
package com.milavia.surflix.model;

/**
 * One catalogue item. The instance from getInstance() carries the item selected for the next
 * screen.
 */
public class Videomodel {
    private static final Videomodel instance = new Videomodel();
    /**
     * Used only on the shared instance; it stays null until setResourceModel is called.
     */
    private Videomodel resourceModel;
    private int id, views, download;
    private String videoName, imgUrl, downloadLink, maincategory, description;

    /**
     * Leaves the numbers at 0 and the strings null; the shared instance is made this way.
     */
    public Videomodel() {
    }

    public Videomodel(int id, String videoName, String imgUrl, String downloadLink, String maincategory, int views, int download, String description) {
        this.id = id;
        this.videoName = videoName;
        this.imgUrl = imgUrl;
        this.downloadLink = downloadLink;
        this.maincategory = maincategory;
        this.views = views;
        this.download = download;
        this.description = description;
    }

    public static Videomodel getInstance() {
        return instance;
    }

    public Videomodel getResourceModel() {
        return resourceModel;
    }

    public void setResourceModel(Videomodel resourceModel) {
        this.resourceModel = resourceModel;
    }

    public int getId() {
        return id;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getMaincategory() {
        return maincategory;
    }

    public int getViews() {
        return views;
    }

    public int getDownload() {
        return download;
    }

    public String getDescription() {
        return description;
    }
}
