/*
 * Looks up the fragment's refreshable recycler view by id when constructed and stores it in the
 * fragment's field. unbind nulls that field and the stored target.
 */
package com.telvafen.user.doudoulai.ui.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class MessageTabFragment_ViewBinding implements Unbinder {
  private MessageTabFragment target;

  @UiThread
  public MessageTabFragment_ViewBinding(MessageTabFragment target, View source) {
    this.target = target;

    target.mRvMessageTab = Utils.findRequiredViewAsType(source, R.id.rv_message_tab, "field 'mRvMessageTab'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTabFragment target = this.target;
    // The target is cleared just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessageTab = null;
  }
}
