/*
 * List item with an image path whose view type for a multi-type adapter is the public type field,
 * which defaults to 0.
 */
package com.telvafen.user.doudoulai.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FillInImagBean implements MultiItemEntity {
    public String imgPath;
    public int type = 0;

    @Override
    public int getItemType() {
        return type;
    }
}
