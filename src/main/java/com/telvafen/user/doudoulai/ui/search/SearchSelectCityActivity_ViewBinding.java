/*
 * Binds the seven views of the city picker screen, including the title bar, city list, overlay
 * letter, side index bar and empty-state views, to the fields of a SearchSelectCityActivity. The
 * constructors find each view by id under a root and fail if it is missing or has another type.
 * unbind nulls all seven fields and may run only once.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.widget.SideIndexBar;

public class SearchSelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a repeated call.
   */
  private SearchSelectCityActivity target;

  @UiThread
  public SearchSelectCityActivity_ViewBinding(SearchSelectCityActivity target) {
    // The decor view is the lookup root here, so the activity's content must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSelectCityActivity_ViewBinding(SearchSelectCityActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mCpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mCpCityRecyclerview'", RecyclerView.class);
    target.mCpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mCpOverlay'", TextView.class);
    // The layout must use the SideIndexBar widget for this id, because the type check rejects any
    // other class.
    target.mCpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mCpSideIndexBar'", SideIndexBar.class);
    target.mCpNoResultIcon = Utils.findRequiredViewAsType(source, R.id.cp_no_result_icon, "field 'mCpNoResultIcon'", ImageView.class);
    target.mCpNoResultText = Utils.findRequiredViewAsType(source, R.id.cp_no_result_text, "field 'mCpNoResultText'", TextView.class);
    target.mCpEmptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'mCpEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSelectCityActivity target = this.target;
    // Repeating unbind throws instead of clearing already-null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mCpCityRecyclerview = null;
    target.mCpOverlay = null;
    target.mCpSideIndexBar = null;
    target.mCpNoResultIcon = null;
    target.mCpNoResultText = null;
    target.mCpEmptyView = null;
  }
}
