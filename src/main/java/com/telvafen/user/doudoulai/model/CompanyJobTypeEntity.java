/*
 * One job type option in a selectable list: an id and a label, plus a select flag that starts
 * false and is flipped through setSelect to mark the chosen option.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 职位类型选项
 */
public class CompanyJobTypeEntity {
    private String id;
    private String type;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
