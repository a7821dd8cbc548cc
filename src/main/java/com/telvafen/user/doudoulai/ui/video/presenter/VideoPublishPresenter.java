/*
 * Publishes a recorded video in two network steps. publishVideo validates the input and uploads
 * the local file as request 1. When request 1 succeeds, onSuccess sends the post with the returned
 * video and cover paths as request 2, and success of request 2 closes the recording screens.
 * getData must run first, because it fills type and video from the intent. The loading dialog
 * opened in publishVideo is dismissed on upload failure, on an error in either step, and after the
 * reply to the post.
 */
package com.telvafen.user.doudoulai.ui.video.presenter;

import android.content.Intent;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.VideoEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.video.VideoPublishActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VideoPublishPresenter extends BasePresenter<VideoPublishActivity> implements ResponseCallback {

    //1 企业 2 个人
    private String type = "2";
    //本地视频路径
    private String video;
    private String content;
    private String position;

    public void getData(Intent intent) {
        // type keeps its default of 2 unless the extra is non-empty; for example, an intent with
        // no type publishes as 2.
        if (!StringUtils.isEmpty(intent.getStringExtra("type"))) {
            type = intent.getStringExtra("type");
        }
        video = intent.getStringExtra("video");
        getV().setVideoPublishInfo(type, video);
    }

    public void publishVideo(String content, String position) {
        if (StringUtils.isTrimEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        if (StringUtils.isEmpty(video)) {
            ToastUtils.showShort("视频不存在");
            return;
        }
        // Stored because the form text is only needed later, in onSuccess, after the upload
        // returns.
        this.content = content.trim();
        this.position = position.trim();
        getV().showLoadingDialog("发布中...");
        HttpApi.uploadVideo(this, 1, Glide.with(getV()), video, this);
    }

    @Override
    public void onSuccess(int method, Object data) {
        ResponseEntity response = (ResponseEntity) data;
        if (method == 1) {
            VideoEntity videoEntity = (VideoEntity) response.getData();
            // A non-zero status, a missing entity or an empty video path stops the chain here with
            // a failure toast, so the post request is never sent.
            if (response.getStatus() != 0 || videoEntity == null || StringUtils.isEmpty(videoEntity.getVideoPath())) {
                getV().dismissLoadingDialog();
                ToastUtils.showShort("上传视频失败");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("content", content);
            map.put("position", position);
            map.put("video_url", videoEntity.getVideoPath());
            // A missing thumbnail is sent as an empty cover string rather than left out.
            map.put("cover", StringUtils.isEmpty(videoEntity.getThumbPath()) ? "" : videoEntity.getThumbPath());
            HttpApi.publishDouPinDynamic(this, 2, map, this);
        } else if (method == 2) {
            getV().dismissLoadingDialog();
            // The server's message is shown on both success and failure, but only status 0 closes
            // the screens.
            ToastUtils.showShort(response.getMsg());
            if (response.getStatus() == 0) {
                //关闭录制和预览页
                Message message = Message.obtain();
                message.what = 3;
                EventBus.getDefault().post(message);
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        getV().dismissLoadingDialog();
        ToastUtils.showShort(responseThrowable.message);
    }
}
