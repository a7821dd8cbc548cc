/*
 * A fixed bottom-tab description for the tab layout library's CustomTabEntity, returning the title
 * and the selected and unselected icon resource ids given to the constructor.
 */
package com.telvafen.user.doudoulai.widget;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 首页底部 Tab：标题 + 未选中 / 选中图标
 */
public class HomeTabEntity implements CustomTabEntity {
    private final String title;
    private final int unSelectedIcon;
    private final int selectedIcon;

    /**
     * The unselected icon comes before the selected one in the arguments.
     */
    public HomeTabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
