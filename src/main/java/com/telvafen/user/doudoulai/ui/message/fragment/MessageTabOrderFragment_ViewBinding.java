/*
 * Looks up the nine views of the order fragment by id in the inflated layout and writes them into
 * the fragment's fields. Utils.findRequiredViewAsType fails, naming the quoted field, when a view
 * is missing or has another type. unbind can run only once: it first clears the stored target, so
 * a repeated call throws IllegalStateException, and then nulls every bound field so the fragment
 * keeps no view references after teardown.
 */
package com.telvafen.user.doudoulai.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageTabOrderFragment_ViewBinding implements Unbinder {
  private MessageTabOrderFragment target;

  @UiThread
  public MessageTabOrderFragment_ViewBinding(MessageTabOrderFragment target, View source) {
    this.target = target;

    // Each id must be in fragment_message_tab_order, including the header and refresh layout,
    // which the fragment's shown code never reads.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MaterialHeader.class);
    target.mWaitTv = Utils.findRequiredViewAsType(source, R.id.wait_tv, "field 'mWaitTv'", TextView.class);
    target.mWaitRv = Utils.findRequiredViewAsType(source, R.id.wait_rv, "field 'mWaitRv'", RecyclerView.class);
    target.mWaitLy = Utils.findRequiredViewAsType(source, R.id.wait_ly, "field 'mWaitLy'", LinearLayout.class);
    target.mFinishTv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'mFinishTv'", TextView.class);
    target.mFinishRv = Utils.findRequiredViewAsType(source, R.id.finish_rv, "field 'mFinishRv'", RecyclerView.class);
    target.mFinishLy = Utils.findRequiredViewAsType(source, R.id.finish_ly, "field 'mFinishLy'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // After the constructor returns, all nine fields are set, so initViewData can use the recycler
    // views and headings.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTabOrderFragment target = this.target;
    // The check runs before anything is cleared, so a second call leaves the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy of target is still valid here, although this.target was already set to null.
    target.mHeader = null;
    target.mWaitTv = null;
    target.mWaitRv = null;
    target.mWaitLy = null;
    target.mFinishTv = null;
    target.mFinishRv = null;
    target.mFinishLy = null;
    target.mLinearLayout = null;
    target.mRefreshLayout = null;
  }
}
