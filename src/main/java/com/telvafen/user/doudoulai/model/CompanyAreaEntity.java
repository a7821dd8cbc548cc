/*
 * Holds one city choice for a picker, with an id, parent id, display name, spelling and sort
 * letters. It implements Serializable so it can be put in an Intent or Bundle. Only the display
 * name and the sort letters have getters; the other fields can be written but not read here.
 */
package com.telvafen.user.doudoulai.model;

import java.io.Serializable;

/**
 * 城市选择条目
 */
public class CompanyAreaEntity implements Serializable {
    private String id;
    private String parentid;
    private String categoryname;
    private String spell;
    private String sortLetters;

    public void setId(String id) {
        this.id = id;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
