/*
 * Binds the five views of VideoPublishActivity by id and clears them in unbind. The one-argument
 * constructor looks the views up in the activity's decor view.
 */
package com.telvafen.user.doudoulai.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  private VideoPublishActivity target;

  @UiThread
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target, View source) {
    this.target = target;

    // Each view must exist with the given type or binding fails; tvPublish is bound from
    // bt_publish, the same id that onClick checks.
    target.tvJobTip = Utils.findRequiredViewAsType(source, R.id.tv_job_tip, "field 'tvJobTip'", TextView.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etJobPosition = Utils.findRequiredViewAsType(source, R.id.et_job_position, "field 'etJobPosition'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPublishActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvJobTip = null;
    target.ivVideoThumb = null;
    target.etContent = null;
    target.etJobPosition = null;
    target.tvPublish = null;
  }
}
