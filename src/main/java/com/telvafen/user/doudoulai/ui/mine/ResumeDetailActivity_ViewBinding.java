/*
 * Assigns the recycler view and the chat and invite labels of ResumeDetailActivity from ids under
 * a root view, which defaults to the window's decor view. unbind() clears them and may run only
 * once.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class ResumeDetailActivity_ViewBinding implements Unbinder {
  private ResumeDetailActivity target;

  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The fields tvChat and tvInvite are bound to the bt_chat and bt_invite ids, which the
    // activity's onClick also switches on.
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'tvChat'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.bt_invite, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvChat = null;
    target.tvInvite = null;
  }
}
