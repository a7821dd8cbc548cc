/*
 * A resume screen fragment that sets its title bar and opens a media picker limited to videos. A
 * debounced tap on the upload-video area routes through onClick to a single-selection picker
 * started with request code 11110. HomeResumeFragment_ViewBinding must fill the view fields before
 * setEventListener registers the click handler.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.ui.main.presenter.HomeResumePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * The fragment is its own click listener, so one onClick method dispatches on the view id of
 * whatever setEventListener registered.
 */
public class HomeResumeFragment extends BaseFragment<HomeResumePresenter> implements View.OnClickListener {

    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * HomeResumeFragment_ViewBinding fills this field and unbind() sets it back to null, so it is
     * valid only between those two calls.
     */
    @BindView(R.id.layout_home_resume_upload_video)
    RelativeLayout layoutAddVideo;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_resume_info;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("我的简历");
        // Adds a white, size-14 text action on the right side of the title bar, next to the title
        // set just above.
        titleBar.addRightText("预览",ColorUtils.getColor(R.color.white), 14, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



    @Override
    public void setEventListener() {
        // Single debouncing ignores further taps that arrive soon after the first, so a quick
        // double tap cannot launch the picker twice; accepted taps go to onClick.
        ClickUtils.applySingleDebouncing(layoutAddVideo,this);

    }

    @Override
    public HomeResumePresenter newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the upload-video layout is matched here; any other id falls to the default branch
        // and is ignored.
        switch (v.getId()) {
            case R.id.layout_home_resume_upload_video:

                // Setting both the minimum and maximum to 1 in SINGLE mode means exactly one video
                // is chosen. Camera recording is allowed for up to 30 seconds and is saved to the
                // activity's cache directory, so getActivity() must be non-null when this runs,
                // which holds while the fragment is attached and receiving taps.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.PictureWhiteStyle)// 主题样式设置
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(false)// 是否可预览图片
                        .previewVideo(true)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.3f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath(getActivity().getCacheDir().getPath())// 自定义拍照保存路径
                        .compress(true)// 是否压缩
                        .glideOverride(300, 300)// glide 加载宽高
                        .isGif(true)// 是否显示gif图片
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(null)// 是否传入已选图片
                        .previewEggs(true)// 预览图片 是否增强左右滑动图片体验
                        .videoQuality(1)// 视频录制质量 0 or 1
                        .recordVideoSecond(30)//视频秒数录制
                        .forResult(11110);//结果回调onActivityResult code

                break;
            default:
                break;
        }

    }

}
