/*
 * Plays a recorded local video in a loop before it is published. The type and file path arrive as
 * intent extras, and the next button passes both on to VideoPublishActivity. Lifecycle callbacks
 * pause and resume the player and release every player on destroy. An EventBus message whose what
 * is 3 closes the screen.
 */
package com.telvafen.user.doudoulai.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频预览界面
 */
public class VideoPreviewActivity extends BaseActivity {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.bt_next_step)
    TextView btNextStep;

    private String type;
    private String video;

    /**
     * The "type" and "video" extras set here are read back in initViewData.
     */
    public static void startVideoPreviewActivity(Context context, String type, String video) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("video", video);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // The title bar is made translucent so it sits over the video.
        titleBar.setBackgroundResource(R.color.translucent);
        titleBar.hideBottomDivider();

        type = intent.getStringExtra("type");
        video = intent.getStringExtra("video");

        initVideoPlayer(video);
    }

    @Override
    public void setEventListener() {
        // Debouncing lets a quick double tap open the publish screen only once.
        ClickUtils.applySingleDebouncing(btNextStep, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPublishActivity.startVideoPublishActivity(VideoPreviewActivity.this, type, video);
            }
        });
    }

    private void initVideoPlayer(String videoPath) {
        String url = "file://" + videoPath;
        // The player's back, title and fullscreen controls are hidden, leaving only playback.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.setUp(url, false, "");
        videoPlayer.setLooping(true);
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes when it returns to the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSYVideoManager player, not only this screen's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Player callbacks are cleared before the default back handling finishes the activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(Message msg) {
        // Null messages and any other what value are ignored.
        if (msg != null && msg.what == 3) {
            finish();
        }
    }

    @Override
    public Object newPresenter() {
        // Returns no presenter, since this screen makes no requests.
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_record_video_preview;
    }

    @Override
    public boolean isBindEventBus() {
        // Must be true for onReceiveEvent to get EventBus messages.
        return true;
    }
}
