/*
 * Publish screen for a recorded video. The presenter reads the intent extras in initViewData, and
 * setVideoPublishInfo fills the tip text and thumbnail. The publish button passes the text of the
 * content and job position fields to the presenter's publishVideo.
 */
package com.telvafen.user.doudoulai.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.video.presenter.VideoPublishPresenter;

/**
 * 视频发布界面
 */
public class VideoPublishActivity extends BaseActivity<VideoPublishPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_job_tip)
    TextView tvJobTip;
    @BindView(R.id.iv_video_thumb)
    ImageView ivVideoThumb;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_job_position)
    EditText etJobPosition;
    @BindView(R.id.bt_publish)
    TextView tvPublish;

    /**
     * Takes the same "type" and "video" extras as the preview screen.
     */
    public static void startVideoPublishActivity(Context context, String type, String video) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("video", video);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.hideBottomDivider();
        titleBar.setTitle("发布");
        // The title bar is set up before the presenter reads the intent.
        presenter.getData(intent);

    }

    @Override
    public VideoPublishPresenter newPresenter() {
        return new VideoPublishPresenter();
    }

    @Override
    public void setEventListener() {
        // Debouncing stops a quick double tap from publishing twice.
        ClickUtils.applySingleDebouncing(tvPublish, this);
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // Returning false keeps the status bar font light.
        return false;
    }

    public void setVideoPublishInfo(String type, String thumbPath) {
        // Type "1" changes the tip and hint to recruitment wording; other types keep the layout's
        // own text.
        if ("1".equals(type)) {
            tvJobTip.setText("添加招聘职位");
            etContent.setHint("写招聘语言，能让更多人看到~");
        }
        ImageLoader.getInstance().displayImage(this, thumbPath, ivVideoThumb, R.mipmap.icon_company_img);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_publish) {
            // Field text goes to the presenter as typed, with no trimming or empty check here.
            presenter.publishVideo(etContent.getText().toString(), etJobPosition.getText().toString());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_video_publish;
    }

    @Override
    public boolean isBindEventBus() {
        // This screen does not register for EventBus messages.
        return false;
    }
}
