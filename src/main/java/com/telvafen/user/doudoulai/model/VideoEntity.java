/*
 * Mutable pair of path strings with getters and setters, so unlike the response models it can be
 * filled by local code; each path stays null until it is set.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 上传后的视频与封面地址
 */
public class VideoEntity {
    private String videoPath;
    private String thumbPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
