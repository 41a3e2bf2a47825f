package com.milavia.surflix.model;

/**
 * One catalogue item. The instance from getInstance() carries the item selected for the next
 * screen.
 */
public class Videomodel {
    private static final Videomodel instance = new Videomodel();
    private Videomodel resouceModel;
    private int id, views, download;
    private String videoName, imgUrl, downloadLink, maincategory, descritption;

    public Videomodel() {
    }

    public Videomodel(int id, String videoName, String imgUrl, String downloadLink, String maincategory, int views, int download, String descritption) {
        this.id = id;
        this.videoName = videoName;
        this.imgUrl = imgUrl;
        this.downloadLink = downloadLink;
        this.maincategory = maincategory;
        this.views = views;
        this.download = download;
        this.descritption = descritption;
    }

    public static Videomodel getInstance() {
        return instance;
    }

    public Videomodel getResouceModel() {
        return resouceModel;
    }

    public void setResouceModel(Videomodel resouceModel) {
        this.resouceModel = resouceModel;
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

    public String getDescritption() {
        return descritption;
    }
}
