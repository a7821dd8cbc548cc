/*
 * Fills the five view fields of VideoRecordActivity by looking up their ids under a root view, and
 * clears those fields again on unbind.
 */
package com.telvafen.user.doudoulai.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.ui.video.camera.CameraView;
import com.telvafen.user.doudoulai.ui.video.widget.RecordButton;
import com.telvafen.user.doudoulai.ui.video.widget.RecordVideoResultLayout;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the expected type,
    // naming the field in the error.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.bt_record_video, "field 'recordButton'", RecordButton.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layout_record_result, "field 'layoutResult'", RecordVideoResultLayout.class);
    target.layoutSelectVideo = Utils.findRequiredViewAsType(source, R.id.layout_select_video, "field 'layoutSelectVideo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRecordActivity target = this.target;
    // target is cleared below, so a second unbind throws this exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recordButton = null;
    target.tvRecordTime = null;
    target.cameraView = null;
    target.layoutResult = null;
    target.layoutSelectVideo = null;
  }
}
