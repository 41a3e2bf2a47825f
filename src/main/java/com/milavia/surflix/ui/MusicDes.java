package com.milavia.surflix.ui;

/**
 * Shows the music item that Videomodel.getInstance() carries, as VideoDetail does; it is opened
 * with no kind.
 */
public class MusicDes extends VideoDetail {
}
