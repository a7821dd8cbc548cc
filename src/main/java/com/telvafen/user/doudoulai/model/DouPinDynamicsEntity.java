/*
 * One feed post: id, utype, poster name and avatar, position text, content, cover image, video url
 * and the dianzan count as a string.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 逗拼动态
 */
public class DouPinDynamicsEntity {
    private String id;
    private String utype;
    private String username;
    private String avatars;
    private String position;
    private String content;
    private String cover;
    private String video_url;
    private String dianzan;
    /**
     * An int flag with a setter, so the UI can flip it locally; the dianzan count is a separate
     * string and this setter does not update it.
     */
    private int is_dianzhan;

    public String getId() {
        return id;
    }

    public String getUtype() {
        return utype;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatars() {
        return avatars;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getDianzan() {
        return dianzan;
    }

    public int getIs_dianzhan() {
        return is_dianzhan;
    }

    public void setIs_dianzhan(int is_dianzhan) {
        this.is_dianzhan = is_dianzhan;
    }
}
