/*
 * Records video from a CameraView into an MP4 file, or lets the user pick an existing video, and
 * hands the file path plus the "type" extra to VideoPreviewActivity. initViewData reads the type,
 * adds the camera-flip button and checks permissions, and only after they are granted does
 * initCameraView wire the record button and result-layout listeners. A record press runs
 * startRecord, which hands the unlocked camera to a MediaRecorder and sets isRecorder; stop or
 * confirm runs stopRecord, then the file is deleted when too short or opened in preview. The
 * camera starts in onResume and stops in onStop, and an EventBus message with what == 3 finishes
 * the screen.
 */
package com.telvafen.user.doudoulai.ui.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.video.camera.CameraView;
import com.telvafen.user.doudoulai.ui.video.widget.RecordButton;
import com.telvafen.user.doudoulai.ui.video.widget.RecordVideoResultLayout;
import com.telvafen.user.doudoulai.util.DeviceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecordActivity extends BaseActivity {
    @BindView(R.id.bt_record_video)
    RecordButton recordButton;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.layout_record_result)
    RecordVideoResultLayout layoutResult;
    @BindView(R.id.layout_select_video)
    LinearLayout layoutSelectVideo;

    /**
     * Created lazily in startRecord and set back to null after every release, so each recording or
     * failed start leaves no recorder behind.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Becomes true only after prepare() and start() both succeed; stopRecord returns at once while
     * it is false, so extra calls such as the one in onDestroy do nothing.
     */
    private boolean isRecorder = false;
    //视频保存路径
    private String videoSavePath;
    //类型
    private String type = "2";

    /**
     * The context is only used to build the Intent; type travels as the "type" extra that
     * initViewData reads back.
     */
    public static void startVideoRecordActivity(Context context, String type) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        // Turns the screen on and keeps it on for as long as this window is shown, so the display
        // does not sleep during a recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video_record;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // A missing or empty extra keeps the default "2".
        if (!StringUtils.isEmpty(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
        }
        initTitleBar();
        // If permission is denied, initCameraView never runs, so the record button and result
        // layout have no listeners.
        checkPermission();
    }

    @Override
    public void setEventListener() {
        // Debounced so that a quick double tap opens the picker once.
        ClickUtils.applySingleDebouncing(layoutSelectVideo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideo();
            }
        });
    }

    private void initTitleBar() {
        titleBar.hideBottomDivider();
        titleBar.addRightImage(R.mipmap.icon_switch_camera, "翻转", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any facing other than back switches to back, so repeated taps alternate between
                // the two cameras.
                if (cameraView.getFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraView.setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                } else {
                    cameraView.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                }
            }
        });

    }

    private void initCameraView() {
        // Both callbacks only call super and add no behaviour of their own.
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onCameraOpened(CameraView cameraView) {
                super.onCameraOpened(cameraView);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                super.onCameraClosed(cameraView);
            }
        });
        recordButton.setOnRecordListener(new RecordButton.OnRecordListener() {
            @Override
            public void onStartRecord() {
                LogUtils.i("开始录制视频");
                startRecord();
                setRecordState();
            }

            @Override
            public void onStopRecord(boolean shortTime, long times) {
                // The recorder is stopped and released first so the file is complete before it is
                // deleted or passed to preview; the shortTime flag comes from the button and the
                // message sets a 5 second minimum.
                stopRecord();
                setNormalState();
                if (shortTime) {
                    ToastUtils.showShort("视频录制时常至少为5秒");
                    FileUtils.delete(videoSavePath);
                } else {
                    VideoPreviewActivity.startVideoPreviewActivity(VideoRecordActivity.this,type,videoSavePath);
                }
            }

            @Override
            public void onRecording(long recordTime) {
                // Milliseconds are cut to whole seconds, e.g. 4500 ms gives 4 and shows "4 s";
                // anything under 1000 ms gives 0 and clears the label.
                int time = (int) (recordTime / 1000);
                if (time > 0) {
                    tvRecordTime.setText(time + " s");
                } else {
                    tvRecordTime.setText("");
                }
            }
        });

        layoutResult.setOnHandleResultListener(new RecordVideoResultLayout.OnHandleResultListener() {
            @Override
            public void onCancel() {
                stopRecord();
                setNormalState();
                // Cancelling always discards the file, whatever its length.
                FileUtils.delete(videoSavePath);
            }

            @Override
            public void onConfirm() {
                stopRecord();
                // The flag is read before setNormalState resets the record button, so it comes
                // from the recording that just ended.
                boolean shortTime = recordButton.isShortTime();
                setNormalState();
                if (shortTime) {
                    ToastUtils.showShort("视频录制时常至少为5秒");
                    FileUtils.delete(videoSavePath);
                } else {
                    VideoPreviewActivity.startVideoPreviewActivity(VideoRecordActivity.this,type,videoSavePath);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on every resume to match the stop in onStop.
        cameraView.start();
    }

    @Override
    protected void onStop() {
        cameraView.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Has no effect unless a recording is running, because stopRecord checks isRecorder.
        stopRecord();
        super.onDestroy();
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @SuppressLint("WrongConstant")
    private void checkPermission(){
        // All four permissions are requested together, and initCameraView runs only when they are
        // already granted or the whole request is granted.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    initCameraView();
                }

                @Override
                public void onDenied() {

                }
            }).request();
        } else {
            initCameraView();
        }

    }
    /**
     * 开始录制
     */
    private void startRecord() {
        // Does nothing past the toast when the camera is not open, leaving isRecorder false so a
        // later stopRecord is a no-op.
        ToastUtils.showShort("开始录制视频");
        LogUtils.i("cameraOpened:" + cameraView.isCameraOpened());
        if (cameraView.isCameraOpened()) {
            if (null == mediaRecorder) {
                mediaRecorder = new MediaRecorder();
            }

            // A reused recorder is reset to clear the configuration from the previous run.
            mediaRecorder.reset();
            //帮助将相机与MediaRecorder关联
            Camera camera = cameraView.getCamera();
            // The camera must be unlocked so MediaRecorder can use it; it is locked again below if
            // starting fails.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs its sources set before the output format, and the encoders, size
            // and output file set after it, all before prepare().
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // The size is fixed at 1280x720; the orientation hint rotates playback by 90 degrees
            // for the back camera and 270 for the front one.
            mediaRecorder.setVideoSize(1280, 720);
            //横竖屏镜头
            if (cameraView.getFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mediaRecorder.setOrientationHint(90);//后置
            } else {
                mediaRecorder.setOrientationHint(270);//前置
            }
            LogUtils.i(cameraView.getSurface());
            // When DeviceUtil's check returns true, the video bitrate drops to 400000 bps instead
            // of 1600000 bps.
            if (DeviceUtil.isHuaWeiRongyao()) {
                mediaRecorder.setVideoEncodingBitRate(400000);
            } else {
                mediaRecorder.setVideoEncodingBitRate(1600000);
            }

            mediaRecorder.setPreviewDisplay(cameraView.getSurface());

            // App-specific external directory; created if absent before the path is built.
            File file = getExternalFilesDir("video");
            if (!file.exists()) {
                file.mkdirs();
            }

            // The name is the current time in milliseconds, giving a path of the form
            // <dir>/video/<millis>.mp4.
            videoSavePath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
            LogUtils.i("videoSavePath:" + videoSavePath);
            mediaRecorder.setOutputFile(videoSavePath);
            // IllegalStateException is caught before the broader RuntimeException; after any of
            // the three, isRecorder stays false and the cleanup below runs.
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
                isRecorder = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtils.i("CJT", "startRecord IllegalStateException");
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.i("CJT", "startRecord IOException");
            } catch (RuntimeException e) {
                e.printStackTrace();
                LogUtils.i("CJT", "startRecord RuntimeException");
            }
            // A failed start releases the recorder and nulls it so the next attempt builds a fresh
            // one, and relocks the camera so CameraView gets it back.
            if (!isRecorder) {
                //启动失败：释放录制器，重新锁定相机
                mediaRecorder.release();
                mediaRecorder = null;
                camera.lock();
            }
        }
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        if (!isRecorder) {
            return;
        }

        if (mediaRecorder != null) {
            try {
                // stop() throws RuntimeException when no valid data was recorded; it is caught so
                // release() still runs.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                //过早停止时没有有效数据，stop 抛出 RuntimeException
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            // Reset only inside the non-null branch; together with the guard above, this means
            // each recording is released exactly once.
            isRecorder = false;
        }

    }

    private void setRecordState() {
        // Hides the flip button and the gallery entry so neither can be used while a recording
        // runs.
        titleBar.getRightLayout().setVisibility(View.GONE);
        layoutSelectVideo.setVisibility(View.GONE);
        layoutResult.startAnim();
    }

    private void setNormalState() {
        // Returns to the idle screen: clears the timer text, resets the button and shows the
        // hidden controls again.
        tvRecordTime.setText("");
        recordButton.resetRecordButton();
        titleBar.getRightLayout().setVisibility(View.VISIBLE);
        layoutSelectVideo.setVisibility(View.VISIBLE);
        layoutResult.stopAnim();
    }

    private void selectVideo() {
        // Single video selection; request code 1110 is matched in onActivityResult, and
        // videoMinSecond matches the 5 second minimum used for recordings.
        PictureSelector.create(VideoRecordActivity.this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.3f)// glide 加载图片大小 0~1之间 选择性传
                .setOutputCameraPath(getCacheDir().getPath())// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .glideOverride(300, 300)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(null)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(30)// 视频秒数录制
                .videoMinSecond(5)
                .videoMaxSecond(30)
                .forResult(1110);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; only the first selected item's path goes to preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1110:
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    if (videoList != null && !videoList.isEmpty()) {
                        LocalMedia localMedia = videoList.get(0);
                        //视频的路径
                        String path = localMedia.getPath();
                        LogUtils.i(path);
                        VideoPreviewActivity.startVideoPreviewActivity(VideoRecordActivity.this,type,path);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message message) {
        // Null messages and any what other than 3 are ignored.
        if (message == null) {
            return;
        }
        switch (message.what) {
            case 3:
                finish();
                break;
        }
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }
}
