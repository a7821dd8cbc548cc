/*
 * Plain holder for one entry with an id, a word and a hot value, all strings set and read through
 * accessors with no checks.
 */
package com.telvafen.user.doudoulai.model;

public class HotPositionEntity {

    private String w_id;
    private String w_word;
    private String w_hot;

    public String getW_id() {
        return w_id;
    }

    public void setW_id(String w_id) {
        this.w_id = w_id;
    }

    public String getW_word() {
        return w_word;
    }

    public void setW_word(String w_word) {
        this.w_word = w_word;
    }

    public String getW_hot() {
        return w_hot;
    }

    public void setW_hot(String w_hot) {
        this.w_hot = w_hot;
    }
}
