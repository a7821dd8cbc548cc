// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader):
// a view shown at the top of a SmartRefreshLayout while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    /** percent = pulled distance / header height (1 = far enough to refresh; kept at 1 while refreshing). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
