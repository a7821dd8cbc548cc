/*
 * Extends the GSY standard player with an ImageView cover that fills the player and sits behind
 * its other children. Glide loads the cover image. The cover is hidden when startPlayLogic leaves
 * the player playing and is shown again on release.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的视频播放器：未播放时显示封面
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover first in the child order, so the player's other children draw
        // over it.
        addView(mCoverImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载封面
     *
     * @param url 封面地址
     * @param res 加载中 / 失败时显示的图
     */
    public void loadCoverImage(String url, int res) {
        // Uses the application context, so the request is not bound to an activity's lifecycle;
        // the same resource serves as placeholder and as error image.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(res).error(res))
                .into(mCoverImage);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // The cover stays visible if starting did not reach a playing state.
        if (isInPlayingState()) {
            mCoverImage.setVisibility(GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        mCoverImage.setVisibility(VISIBLE);
    }
}
