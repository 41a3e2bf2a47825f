/*
 * Holds the API endpoints, status tags, file names and storage paths that the app shares as static
 * strings. Endpoints are built by joining BASE_URL with a path and query. Storage paths join the
 * external storage root to folder names. SD_CARD is read from Environment when the class is
 * initialized, so every path built from it is fixed when the class first loads.
 */
package com.milavia.surflix.utilities;

import android.os.Environment;

public class Constants {



    // BASE URL
    public static final String BASE_URL = "http://api.videoapp.example/public/api/v1/";

    /**
     * The order_by value lists two field,direction pairs joined by a pipe.
     */
    public static final String CHANNELVIEWALL_PATH = BASE_URL + "channels?includes=categories&order_by=adate,desc|id,desc";
    public static final String MOVIESVIEWALL_PATH = BASE_URL + "movies?includes=categories,mirrors&order_by=adate,desc|id,desc";
    public static final String MAINCATEGORY = "maincategory";
    public static final String VIDEOVIEWALL_PATH = BASE_URL + "videos?includes=categories&order_by=adate,desc|id,desc";
    public static final String MUSICALL_PATH = BASE_URL + "music?includes=categories,mirrors&order_by=adate,desc|id,desc";
    /**
     * Ends with an empty category value, so callers append the category, e.g. RANDOMVIDEO +
     * "drama".
     */
    public static final String RANDOMVIDEO= BASE_URL + "movies?includes=categories&order_by=random&category=";
    /**
     * Callers append the album name to the end.
     */
    public static final String RANDOM_VIDEO= BASE_URL + "videos?albumName=";

    // SUFFIX TAGS
    public static final String TRANSITION_NAME = "image_transition";
    public static final String STATUS_FAILED = "status_failed";
    public static final String STATUS_PENDING = "status_pending";
    public static final String STATUS_RUNNING = "status_running";
    public static final String STATUS_PAUSED = "status_paused";
    public static final String STATUS_SUCCESSFUL = "status_successful";
    public static final String STATUS_EMPTY = "status_empty";
    public static final String MEDIA_NOT_AVAILABLE = "media_not_available";
    public static final String MEDIA_AVAILABLE = "media_available";
    public static final String SD_CARD_NOT_AVAILABLE = "sd_card_not_available";

    /* >> TORRENT */
    public static final String TORRENT_ = "surflix";
    public static final String TORRENT_LINK = "http://download.mediastore.example/data1/softwares/app/utorrent.client-2.125-181.apk";
    public static final String TORRENT_MUSIC = "Music";

    // SD CARD

    public static final String THUMBNAIL_NAME = "thumb_";
    public static final String PROGRAMM_PATH = BASE_URL + "home";
    public static final String BANNER = "http://panel.example/cp/api/get_slides.php";
    /**
     * Evaluated once at class load, so a later change of storage root is not picked up.
     */
    private static final String SD_CARD = Environment.getExternalStorageDirectory().getPath();
    private static final String SD_CARD_FOLDER = "surflix";
    public static final String THUMBNAIL_FOLDER = "mediathumbs";
    public static final String Down_Load_Apk_Link = "http://download.mediastore.example/data1/softwares/apk/mediastore.apk";
    public static final String HD_PATH = "http://www.mediastore.example/images/movies_hd_16x16.png";

    /**
     * With root R, this is R/surflix/Audio, and VIDEO_DATA_PATH is R/surflix/Video.
     */
    public static final String AUDIO_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/Audio";
    public static final String VIDEO_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/Video";
    /**
     * Built from TORRENT_ rather than SD_CARD_FOLDER; both hold "surflix", so torrents land under
     * the media folder only while the two values match.
     */
    public static final String TORRENT_DATA_PATH = SD_CARD + "/" + TORRENT_ + "/torrent";
    public static final String MEDIA_PATH = SD_CARD + "/" + SD_CARD_FOLDER;

    /**
     * Sits directly under the storage root, not inside the surflix folder.
     */
    public static final String MEDIA_PATH_MUSIC = SD_CARD + "/" + TORRENT_MUSIC;

    /**
     * Every member is static, so instances carry no state.
     */
    public Constants() {
    }

}
