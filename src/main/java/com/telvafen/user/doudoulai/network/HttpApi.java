/*
 * Static wrappers that turn app actions into calls on the Retrofit HttpService and hand each
 * resulting Flowable, with the caller's presenter, the what code and a ResponseCallback, to
 * HttpResultHandler.handleHttpResult. Most methods only forward their arguments. Many also read
 * the cached token from AppCacheInfo and add a sign, the uppercase hex MD5 of that token followed
 * by a fixed action word. The two upload methods differ: they fetch an upload token and host from
 * the server, push local files with the Qiniu UploadManager, block on a CountDownLatch until every
 * file reports back, and then build the ResponseEntity themselves. No method keeps state between
 * calls; everything shared comes from AppCacheInfo.
 */
package com.telvafen.user.doudoulai.network;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.RequestManager;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.model.VideoEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.http.HttpResultHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.network.http.RetrofitManager;
import com.google.gson.JsonObject;
import com.luck.picture.lib.compress.Luban;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * 接口请求
 *
 */
public class HttpApi {
    /**
     * 获取验证码
     *
     * @param iView
     * @param what
     * @param use_to    要发送的手机号
     * @param sms_scene 分类  1：密码找回  3：快捷登录
     * @param callback
     */
    public static void getSmsVCode(BasePresenter iView, int what, String use_to, String sms_scene, ResponseCallback callback) {
        // Phone number and scene code go to the service exactly as given; no token or sign is
        // attached.
        HttpResultHandler.handleHttpResult(iView, what, RetrofitManager.getService(HttpService.class).getSmsVCode(
                use_to, sms_scene
        ), callback);
    }

    /**
     * 用户登录
     *
     * @param iView
     * @param what
     * @param param
     * @param callback
     */
    public static void userLogin(BasePresenter iView, int what, HashMap<String, String> param, ResponseCallback callback) {
        // The map reaches HttpService.userLogin unchanged, so every field the login call needs
        // must already be in it.
        HttpResultHandler.handleHttpResult(iView, what, RetrofitManager.getService(HttpService.class).userLogin(param), callback);
    }

    /**
     * 退出登录
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void userLogout(BasePresenter iView, int what, ResponseCallback callback) {
        // Each call asks RetrofitManager for the HttpService, then builds the request from the
        // cached token.
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The sign hashes the token with "logout" appended: for token "abc" the hashed text is
        // "abclogout". If getToken returned null, Java string concatenation would hash
        // "nulllogout".
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "logout").toUpperCase();
        // The token is read a second time here for the first argument, so sign and token agree
        // only while the cached token stays the same between the two reads.
        HttpResultHandler.handleHttpResult(iView, what, httpService.userLogout(AppCacheInfo.getToken(), sign), callback);
    }

    /**
     * 用户忘记密码
     *
     * @param iView
     * @param what
     * @param phone
     * @param vcode
     * @param password_type
     * @param password
     * @param callback
     */
    public static void userForgetPassword(BasePresenter iView, int what, String phone, String vcode, String password_type, String password, ResponseCallback callback) {
        // userGetPassword receives phone, then the literal "1", then vcode; the second argument is
        // always "1".
        HttpResultHandler.handleHttpResult(iView, what, RetrofitManager.getService(HttpService.class).userGetPassword(
                phone, "1", vcode), callback);
    }

    /**
     * 用户忘记密码
     *
     * @param iView
     * @param what
     * @param tphone
     * @param veri_code
     * @param new_pass
     * @param callback
     */
    public static void forgetPassword(BasePresenter iView, int what, String tphone, String veri_code, String new_pass, ResponseCallback callback) {
        // Phone, code and new password are forwarded in that order, with no token or sign.
        HttpResultHandler.handleHttpResult(iView, what, RetrofitManager.getService(HttpService.class).userResetPassword(
                tphone, veri_code, new_pass), callback);
    }


    /**
     * 实名认证
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void missionMessage(BasePresenter iView, int what, String realname, String id_card, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The uid comes from the cached user, so this request needs a logged-in user in
        // AppCacheInfo.
        UserEntity user = AppCacheInfo.getUser();
        // With no cached user nothing is sent: handleHttpResult is never called, so the callback
        // gets no result from this method.
        if (user != null) {
            // The action word hashed after the token is "message".
            String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "message").toUpperCase();
            // Argument order is token, sign, uid, realname, id_card.
            HttpResultHandler.handleHttpResult(iView, what, httpService.missionMessage(
                    AppCacheInfo.getToken(),
                    sign,
                    user.getUid(),
                    realname,
                    id_card
            ), callback);
        }
    }

    /**
     * 意见反馈
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void servicePhone(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The action word for this sign is "servicePhone".
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "servicePhone").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.servicePhone(
                AppCacheInfo.getToken(),
                sign
        ), callback);
    }

    /**
     * 招聘主页
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void companyIndex(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the token is sent here; this call carries no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyIndex(AppCacheInfo.getToken()), callback);
    }

    /**
     * 招聘主页 选择地区
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void companyArea(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The sign for the area list hashes the token followed by "area".
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "area").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyArea(
                AppCacheInfo.getToken(),
                sign
        ), callback);
    }

    /**
     * 头部 身份切换
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void switchUType(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The sign hashes the token with "switch_utype", yet the token itself is not an argument
        // of this call; only the target type and the sign are sent.
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "switch_utype").toUpperCase();
        // The target type is the opposite of the cached one: "2" gives "1", and any other value,
        // null included, gives "2"; calling equals on the literal keeps a null type from throwing.
        HttpResultHandler.handleHttpResult(iView, what, httpService.switchUType(
                "2".equals(AppCacheInfo.getUType()) ? "1" : "2",
                sign
        ), callback);
    }

    /**
     * 招聘首页 职位列表
     *
     * @param iView
     * @param what
     * @param jobs_id
     * @param callback
     */
    public static void jobsApply(BasePresenter iView, int what, int jobs_id, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The action word for applying to a job is "jobs_apply".
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "jobs_apply").toUpperCase();
        // The int id is turned into text by concatenation, so jobs_id 42 is sent as "42".
        HttpResultHandler.handleHttpResult(iView, what, httpService.jobsApply(
                AppCacheInfo.getToken(),
                sign,
                "" + jobs_id
        ), callback);
    }

    /**
     * 招聘首页 职位收藏
     *
     * @param iView
     * @param what
     * @param jobs_id
     * @param callback
     */
    public static void jobsFavorites(BasePresenter iView, int what, int jobs_id, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same pattern as jobsApply, with the action word "jobs_favorites" and the id sent as
        // text.
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "jobs_favorites").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.jobsFavorites(
                AppCacheInfo.getToken(),
                sign,
                "" + jobs_id
        ), callback);
    }

    public static void jobsCompanyApply(BasePresenter iView, int what, int jids, ResponseCallback callback) {
        // Only the id goes out, as text (jids 15 becomes "15"); no token or sign is added here.
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        HttpResultHandler.handleHttpResult(iView, what, httpService.jobsCompanyApply(
                "" + jids
        ), callback);
    }

    public static void resumeFavorites(BasePresenter iView, int what, int item_id, ResponseCallback callback) {
        // As in jobsCompanyApply, only the id is sent, converted to text, with no token or sign.
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        HttpResultHandler.handleHttpResult(iView, what, httpService.resumeFavorites(
                "" + item_id
        ), callback);
    }

    /**
     * 点击进公司
     *
     * @param iView
     * @param what
     * @param cid
     * @param callback
     */
    public static void companyFocus(BasePresenter iView, int what, int cid, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The action word is "company_focus"; cid is sent as text after token and sign.
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "company_focus").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyFocus(
                AppCacheInfo.getToken(),
                sign,
                "" + cid
        ), callback);
    }

    /**
     * 我的  主页
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalIndex(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The sign for the personal home page hashes the token followed by "index".
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "index").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalIndex(
                AppCacheInfo.getToken(),
                sign
        ), callback);
    }


    /**
     * 职位列表
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void jobsJobsList(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        // The caller's filter map is forwarded as is; paging and filter keys must already be in
        // it.
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        HttpResultHandler.handleHttpResult(iView, what, httpService.jobsJobsList(
                aparams
        ), callback);
    }

    /**
     * 鸭头栏  广告列表
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void advPersonal(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.advPersonal(
                AppCacheInfo.getToken()
        ), callback);
    }

    /**
     * 招聘首页 推荐职位
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void indexFocus(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.indexFocus(
                AppCacheInfo.getToken()
        ), callback);
    }

    /**
     * 招聘  完善简历  编辑获取
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void getCompanyInfo(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The token is read once into a local, so the sign and the token argument always come from
        // the same value.
        String token = AppCacheInfo.getToken();
        // The action word for this call is "com_info".
        String sign = EncryptUtils.encryptMD5ToString(token + "com_info").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.getCompanyInfo(
                token, sign
        ), callback);
    }

    public static void submitCompanyInfo(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        // The map is sent unchanged; unlike getCompanyInfo, no token or sign is added here.
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        HttpResultHandler.handleHttpResult(iView, what, httpService.submitCompanyInfo(
                aparams
        ), callback);
    }

    /***********************我的简历*****************************************/
    public static void personalResumeShow(BasePresenter iView, int what, String aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The action word is "resume_show"; the String aparams is passed as the third argument
        // after token and sign.
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "resume_show").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalResumeShow(
                AppCacheInfo.getToken(), sign,
                aparams
        ), callback);
    }

    public static void personalResumeAdd(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The action word is "resume_add"; the caller's map follows token and sign as the third
        // argument.
        String sign = EncryptUtils.encryptMD5ToString(AppCacheInfo.getToken() + "resume_add").toUpperCase();

        HttpResultHandler.handleHttpResult(iView, what, httpService.personalResumeAdd(
                AppCacheInfo.getToken(), sign,
                aparams
        ), callback);
    }

    /**
     * 获取职位详情
     *
     * @param iView
     * @param what
     * @param jobId
     * @param callback
     */
    public static void getJobDetail(BasePresenter iView, int what, String jobId, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The job id text is forwarded without conversion or auth fields.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getJobDetail(
                jobId
        ), callback);
    }

    /**
     * 获取公司详情
     *
     * @param iView
     * @param what
     * @param cid
     * @param callback
     */
    public static void getJobCompanyDetail(BasePresenter iView, int what, String cid, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The company id text is forwarded without conversion or auth fields.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getJobCompanyDetail(
                cid
        ), callback);
    }


    /******************************************简历 编辑**************************************************************/

    /**
     * 构建完善信息
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalPerCategory(BasePresenter iView, int what, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalPerCategory(
                AppCacheInfo.getToken()
        ), callback);
    }

    /**
     * 基本档案编辑
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void personalAjaxSaveBasic(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        // This and the following personalAjaxSave methods each forward a caller-built map to the
        // matching service call with nothing added here, so any token, sign or record id must
        // already be in the map.
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAjaxSaveBasic(
                aparams
        ), callback);
    }

    /**
     * 求职意向编辑
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalAjaxSaveSpecialty(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same map-forwarding pattern as personalAjaxSaveBasic.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAjaxSaveSpecialty(
                aparams
        ), callback);
    }


    /**
     * 我的标签编辑
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalAjaxSaveTag(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same map-forwarding pattern; the tag fields come entirely from the caller.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAjaxSaveTag(
                aparams
        ), callback);
    }

    /**
     * 教育经历编辑
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalAjaxSaveEducation(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same map-forwarding pattern for education entries.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAjaxSaveEducation(
                aparams
        ), callback);
    }

    /**
     * 工作经历编辑
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalAjaxSaveWork(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same map-forwarding pattern for work entries.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAjaxSaveWork(
                aparams
        ), callback);
    }

    /**
     * 项目经历编辑
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void personalAjaxSaveProject(BasePresenter iView, int what, HashMap<String, String> aparams, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same map-forwarding pattern for project entries.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAjaxSaveProject(
                aparams
        ), callback);
    }


    /**
     * 搜索
     *
     * @param iView
     * @param what
     * @param key
     * @param callback
     */
    public static void getSearchList(BasePresenter iView, int what, String key, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The search key is sent exactly as typed; an empty or null key is passed through with no
        // check.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getSearchList(
                key
        ), callback);
    }

    /**
     * 发布职位
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void publishJob(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The map from the caller is the whole request body of this call.
        HttpResultHandler.handleHttpResult(iView, what, httpService.publishJob(aparams), callback);
    }

    /**
     * 商家列表
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void getBusinessList(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The map is forwarded unchanged; filtering and paging keys come from the caller.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getBusinessList(aparams), callback);
    }

    /**
     * 发布逗拼动态
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void publishDouPinDynamic(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The map is forwarded unchanged; media URLs from the upload methods would have to be put
        // in it by the caller.
        HttpResultHandler.handleHttpResult(iView, what, httpService.publishDouPinDynamic(aparams), callback);
    }

    /**
     * 逗拼动态列表
     *
     * @param iView
     * @param what
     * @param type
     * @param callback
     */
    public static void getDouPinDynamicList(BasePresenter iView, int what, String type, int page, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // type and the int page go straight to the service; page is not converted to text here.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getDouPinDynamicList(type, page), callback);
    }

    /**
     * 上传视频
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void uploadVideo(final BasePresenter iView, int what, final RequestManager requestManager, final String video, final ResponseCallback callback) {
        // First source of the later zip: the server call that returns the upload token and host.
        // Nothing is requested until the final Flowable is subscribed.
        Flowable<ResponseEntity<JsonObject>> getUploadTokenFlowable = RetrofitManager.getService(HttpService.class).getUploadToken(AppCacheInfo.getToken());
        // Second source: one item, the video path, mapped to the list of local files to upload.
        Flowable<List<File>> imgFlowable = Flowable.just(video).map(new Function<String, List<File>>() {
            @Override
            public List<File> apply(String s) throws Exception {
                // The list always ends up with exactly two files: the video first, then one
                // thumbnail image.
                List<File> files = new ArrayList<>(2);
                // The video is added as given, with no existence check.
                files.add(new File(video));
                // Glide decodes a Bitmap from the video path and get() blocks the calling thread
                // until it arrives; if decoding fails, the exception leaves apply and the Flowable
                // ends with an error, so no upload starts.
                Bitmap frameAtTime = requestManager.asBitmap().load(s).submit().get();
                LogUtils.i("sfdhfhds   " + video + "   s==> " + s);
                File file = null;
                // The name uses seconds, not milliseconds: currentTimeMillis 12345678 divided by
                // 1000 gives "12345temp.png". Two calls within the same second reuse that name.
                String fileName = System.currentTimeMillis() / 1000 + "temp.png";
                // The frame goes to the external cache when external storage is available and that
                // directory exists; otherwise it goes to the internal cache directory.
                if (SDCardUtils.isSDCardEnableByEnvironment()) {
                    File externalCacheDir = Utils.getApp().getExternalCacheDir();
                    if (externalCacheDir != null) {
                        file = new File(externalCacheDir, fileName);
                    } else {
                        file = new File(Utils.getApp().getCacheDir(), fileName);
                    }
                } else {
                    file = new File(Utils.getApp().getCacheDir(), fileName);
                }

                // The frame is written as a PNG; the false argument tells ImageUtils not to
                // recycle the bitmap.
                ImageUtils.save(frameAtTime, file, Bitmap.CompressFormat.PNG, false);
                File resultFile = null; //压缩图片
                // Any exception from Luban is swallowed and leaves resultFile null, so the code
                // falls back to the uncompressed PNG.
                try {
                    resultFile = Luban.with(Utils.getApp())
                            .ignoreBy(100)
                            .get(file.getAbsolutePath());
                } catch (Exception e) {
                }
                // A compressed file that exists replaces the PNG, and the PNG is deleted at once;
                // otherwise the PNG itself becomes the second file.
                if (resultFile != null && resultFile.exists()) {
                    LogUtils.i("file:" + resultFile.getAbsolutePath());
                    files.add(resultFile);
                    FileUtils.delete(file);
                } else {
                    files.add(file);
                }
                // The list is returned with the video at index 0 and the image at index 1.
                return files;
            }
        });
        // Flowable.zip waits for one item from each source, the token response and the file list,
        // and runs apply once with both; if either source fails, apply never runs and the error
        // goes downstream.
        Flowable<ResponseEntity<VideoEntity>> flowable = Flowable.zip(getUploadTokenFlowable, imgFlowable, new BiFunction<ResponseEntity<JsonObject>, List<File>, ResponseEntity<VideoEntity>>() {
            @Override
            public ResponseEntity<VideoEntity> apply(ResponseEntity<JsonObject> jsonObjectResponseEntity, List<File> imageFiles) throws Exception {
                // getData() must be non-null and contain "token" and "url"; otherwise a
                // NullPointerException is thrown here and RxJava turns it into an error on the
                // Flowable.
                JsonObject jsonObj = jsonObjectResponseEntity.getData();
                final String upToken = jsonObj.get("token").getAsString();
                final String baseUrl = "http://" + jsonObj.get("url").getAsString() + "/";
                LogUtils.i("upload_token", "baseUrl " + baseUrl);
                // A new UploadManager is created for every call; it is not reused across calls.
                final UploadManager manager = new UploadManager();
                final VideoEntity videoInfo = new VideoEntity();
                // The latch starts at the number of files, which is two here, so await returns
                // only after both uploads have reported.
                final CountDownLatch latch = new CountDownLatch(imageFiles.size());
                // The user id is read once, so both keys in this call start with the same prefix.
                final String userId = AppCacheInfo.getUserId();
                for (final File file : imageFiles) {
                    // Key = user id + current millis + "." + extension: user "7", millis 1000 and
                    // an mp4 file give "71000.mp4". The extension also tells the completion
                    // handler which field to fill.
                    String key = userId + System.currentTimeMillis() + "." + FileUtils.getFileExtension(file);
                    UpCompletionHandler completionHandler = new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed upload stores nothing, leaving its field in videoInfo null.
                            if (info.isOK()) {
                                // The key's suffix chooses the field: a key ending in ".png"
                                // becomes the thumbnail URL and its local file is deleted; any
                                // other successful key becomes the video URL.
                                if (key.endsWith(".png")) {
                                    videoInfo.setThumbPath(baseUrl + key);
                                    FileUtils.delete(file);//删除临时文件
                                } else {
                                    videoInfo.setVideoPath(baseUrl + key);
                                }
                            }
                            // countDown runs on success and failure alike; without it a failed
                            // upload would leave await blocked forever.
                            latch.countDown();
                        }
                    };
                    // put only starts the upload and returns; the result arrives later in the
                    // handler, which is why the latch is needed. The null last argument means no
                    // extra upload options.
                    manager.put(file, key, upToken, completionHandler, null);
                }
                try {
                    LogUtils.i("同步等待...");
                    // Blocks until both handlers have counted down. Each countDown happens-before
                    // await returns, so the fields the handlers set on videoInfo are visible after
                    // this line.
                    latch.await();
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the result is then built from whichever
                    // handlers had already finished.
                    e.printStackTrace();
                }
                ResponseEntity<VideoEntity> entity = new ResponseEntity<>();
                // Success depends on the video URL alone; a missing thumbnail still gives status 0
                // and "ok".
                if (videoInfo.getVideoPath() != null) {
                    entity.setStatus(0);
                    entity.setMsg("ok");
                } else {
                    entity.setStatus(-1);
                    entity.setMsg("上传视频失败");
                }
                // videoInfo is attached even on failure, so the callback can receive a thumbnail
                // URL together with status -1.
                entity.setData(videoInfo);
                return entity;
            }
        });
        // The zipped Flowable is handed over like any other request, so the callback receives a
        // ResponseEntity of VideoEntity built here rather than by the server.
        HttpResultHandler.handleHttpResult(iView, what, flowable, callback);
    }

    /**
     * 上传图片
     *
     * @param iView
     * @param what
     * @param images   本地路径集合
     * @param callback
     */
    public static void uploadImages(BasePresenter iView, int what, final List<String> images, final ResponseCallback callback) {
        // There is no local preprocessing here: the upload work runs inside map on the token
        // response, so it starts only after the token request has succeeded.
        Flowable<ResponseEntity<List<String>>> flowable = RetrofitManager.getService(HttpService.class).getUploadToken(AppCacheInfo.getToken())
                .map(new Function<ResponseEntity<JsonObject>, ResponseEntity<List<String>>>() {
            @Override
            public ResponseEntity<List<String>> apply(ResponseEntity<JsonObject> jsonObjectResponseEntity) throws Exception {
                // The same data contract as in uploadVideo applies: data, "token" and "url" must
                // be present, or map throws and the Flowable errors.
                final JsonObject jsonObj = jsonObjectResponseEntity.getData();
                final String upToken = jsonObj.get("token").getAsString();
                final String baseUrl = "http://" + jsonObj.get("url").getAsString() + "/";
                LogUtils.i("upload_token", "baseUrl " + baseUrl);
                // urls is filled by the completion handlers in the order uploads finish, which
                // need not match the order of images.
                final List<String> urls = new ArrayList<>(images.size());
                // With an empty images list the latch starts at zero, await returns at once, and
                // the result below is a failure because urls is empty.
                final CountDownLatch latch = new CountDownLatch(images.size());
                final UploadManager manager = new UploadManager();
                String userId = AppCacheInfo.getUserId();
                int index = 0;
                for (String filePath : images) {
                    // Key = user id + millis + "_" + index + "." + extension: user "7", millis
                    // 1000 and the first jpg give "71000_0.jpg". The index keeps keys in one batch
                    // distinct when they share the same millisecond.
                    String key = userId + System.currentTimeMillis() + "_" + index++ + "." + FileUtils.getFileExtension(filePath);
                    LogUtils.i(key);
                    UpCompletionHandler completionHandler = new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // A failed image adds no URL but still counts down below, so the batch
                            // never hangs on one failure.
                            if (info.isOK()) {
                                LogUtils.i("上传成功:" + (baseUrl + key) + "  jsfjf  " + jsonObj.get("url").getAsString());
                                urls.add(baseUrl + key);
                            }
                            latch.countDown();
                        }
                    };
                    // Unlike uploadVideo, the upload is started from the path string rather than a
                    // File; no local files are deleted in this method.
                    manager.put(filePath, key, upToken, completionHandler, null);
                }

                try {
                    LogUtils.i("同步等待...");
                    // Blocks until every image has reported; countDown happens-before await
                    // returns, so all URLs the handlers added are visible here.
                    latch.await();
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the check below then runs on a possibly
                    // incomplete urls list.
                    e.printStackTrace();
                }
                ResponseEntity<List<String>> entity = new ResponseEntity<>();
                // Status 0 needs a URL for every image; one failed upload makes the whole batch
                // -1.
                if (!urls.isEmpty() && urls.size() == images.size()) {
                    entity.setStatus(0);
                    entity.setMsg("ok");
                } else {
                    entity.setStatus(-1);
                    entity.setMsg("上传图片失败");
                }
                // The URLs that did succeed are still returned in data when the status is -1.
                entity.setData(urls);

                return entity;
            }
        });
        // The caller's callback receives this locally built ResponseEntity of URL strings, handled
        // like any server response.
        HttpResultHandler.handleHttpResult(iView, what, flowable, callback);
    }

    /**
     * 获取动态列表
     *
     * @param iView
     * @param what
     * @param type
     * @param callback
     */
    public static void getUserDynamicList(BasePresenter iView, int what, String type, String user_lat, int page, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The cached user id is sent first, followed by type, user_lat and the int page as given.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getUserDynamicList(AppCacheInfo.getUserId(), type, user_lat, page), callback);
    }

    /**
     * 修改密码
     *
     * @param iView
     * @param what
     * @param password      原密码
     * @param new_pass      新密码
     */
    public static void userModifyPassword(BasePresenter iView, int what, String password, String new_pass, String new_pass2, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // All three password strings go to the server unchanged; this method does not compare
        // new_pass with new_pass2.
        HttpResultHandler.handleHttpResult(iView, what, httpService.userModifyPassword(
                password, new_pass, new_pass2
        ), callback);
    }

    /**
     * 修改手机号
     *
     * @param iView
     * @param what
     * @param tphone    新手机号
     * @param veri_code 验证码
     * @param password  登录密码
     */
    public static void userModifyPhone(BasePresenter iView, int what, String tphone, String veri_code, String password, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // New phone, verification code and password are forwarded in that order with no token or
        // sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.userModifyPhone(
                tphone, veri_code, password
        ), callback);
    }

    /**
     * 商家修改头像
     *
     * @param iView
     * @param what
     * @param thumb
     * @param callback
     */
    public static void userModifyAvatar(BasePresenter iView, int what, String thumb, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The avatar value is sent as given; no upload happens here, so any image must already
        // have a URL.
        HttpResultHandler.handleHttpResult(iView, what, httpService.userModifyAvatar(
                thumb
        ), callback);
    }


    /**
     * 申请商家
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void businessApply(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The application map is forwarded unchanged.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessApply(aparams), callback);
    }

    /**
     * 商家详情
     *
     * @param iView
     * @param what
     * @param bid      商家id
     * @param lat1     人的纬度
     * @param lon1     人的经度
     * @param callback
     */
    public static void getBusinessDetail(BasePresenter iView, int what, String bid, String lat1, String lon1, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Business id and the user's latitude and longitude are passed as text, in that order.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getBusinessDetail(bid, lat1, lon1), callback);
    }

    /**
     * 店铺详情
     *
     * @param iView
     * @param what
     * @param sid
     * @param lat1
     * @param lon1
     * @param callback
     */
    public static void getBusinessShopDetail(BasePresenter iView, int what, String sid, String lat1, String lon1, ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same shape as getBusinessDetail, keyed by shop id instead of business id.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getBusinessShopDetail(sid, lat1, lon1), callback);
    }

    /**
     * 申请合伙人
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void partnerApply(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The application map is forwarded unchanged.
        HttpResultHandler.handleHttpResult(iView, what, httpService.partnerApply(aparams), callback);
    }

    /**
     * 合伙人  卡路里中心
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void partnerIndex(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.partnerIndex(AppCacheInfo.getToken()), callback);
    }


    /**
     * 商家  店铺列表
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void businessOwnshop(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessOwnshop(AppCacheInfo.getToken()), callback);
    }

    /**
     * 添加优惠券
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void businessAddCoupon(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The coupon fields come entirely from the caller's map.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessAddCoupon(aparams), callback);
    }

    /**
     * 优惠券详情
     *
     * @param iView
     * @param what
     * @param coupon_id
     * @param callback
     */
    public static void businessCouponDetail(BasePresenter iView, int what, String coupon_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The coupon id text is the only argument.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessCouponDetail(coupon_id), callback);
    }

    /**
     * 获取优惠券
     *
     * @param iView
     * @param what
     * @param coupon_id
     * @param callback
     */
    public static void businessGetCoupon(BasePresenter iView, int what, String coupon_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The coupon id text is the only argument; no token or sign is added here.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessGetCoupon(coupon_id), callback);
    }

    /**
     * 商家消耗合伙人卡路里列表
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void businessSetMeal(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessSetMeal(AppCacheInfo.getToken()), callback);
    }

    /**
     * 商家收藏
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void collectCouponShop(BasePresenter iView, int what, String cid, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the shop id text is sent.
        HttpResultHandler.handleHttpResult(iView, what, httpService.collectCouponShop(cid), callback);
    }

    /**
     * 商品收藏
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void collectCouponGoods(BasePresenter iView, int what, String good_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the goods id text is sent.
        HttpResultHandler.handleHttpResult(iView, what, httpService.collectCouponGoods(good_id), callback);
    }

    /**
     * 推荐商家
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void getRecommendShop(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getRecommendShop(AppCacheInfo.getToken()), callback);
    }

    /**
     * 获取商家收藏列表
     *
     * @param iView
     * @param what
     * @param offset
     * @param callback
     */
    public static void businessFavorShopList(BasePresenter iView, int what, String offset, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // offset is a String and is forwarded without parsing, so any paging arithmetic happens in
        // the caller.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessFavorShopList(offset), callback);
    }

    /**
     * 获取消费者商品收藏列表
     *
     * @param iView
     * @param what
     * @param offset
     * @param callback
     */
    public static void businessFavorProductList(BasePresenter iView, int what, String offset, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same offset-only request as businessFavorShopList, against the product favorites call.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessFavorProductList(offset), callback);
    }

    /**
     * 获取消费者优惠券列表
     *
     * @param iView
     * @param what
     * @param offset
     * @param callback
     */
    public static void businessCouponList(BasePresenter iView, int what, String offset, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same offset-only request, against the coupon list call.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessCouponList(offset), callback);
    }

    /**
     * 如何成为会员
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void publicMembersBusiness(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.publicMembersBusiness(AppCacheInfo.getToken()), callback);
    }

    public static void publicMembersPartner(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Mirrors publicMembersBusiness but calls the partner variant, again with the token only.
        HttpResultHandler.handleHttpResult(iView, what, httpService.publicMembersPartner(AppCacheInfo.getToken()), callback);
    }

    /**
     * 第一次进入app  首页  广告位
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void getBusinessAD(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getBusinessAD(AppCacheInfo.getToken()), callback);
    }


    public static void getJobList(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The filter map is forwarded unchanged.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getJobList(aparams), callback);
    }

    public static void getHotPosition(BasePresenter iView, int what, int sid, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The int sid is passed directly; unlike jobsApply or partnerOrder, it is not converted to
        // text here.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getHotPosition(sid), callback);
    }


    /**
     * 合伙人 卡路里中心 点击底部按钮
     *
     * @param iView
     * @param what
     * @param set_meal_id
     * @param callback
     */
    public static void partnerOrder(BasePresenter iView, int what, int set_meal_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The meal id is turned into text by concatenation, so 3 becomes "3".
        HttpResultHandler.handleHttpResult(iView, what, httpService.partnerOrder("" + set_meal_id), callback);
    }

    public static void partnerBranch(BasePresenter iView, int what, int distance, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // distance is sent as text, so 500 becomes "500".
        HttpResultHandler.handleHttpResult(iView, what, httpService.partnerBranch("" + distance), callback);
    }

    public static void partnerWith(BasePresenter iView, int what, int set_meal_id, String united_name, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The meal id is sent as text, followed by united_name as given.
        HttpResultHandler.handleHttpResult(iView, what, httpService.partnerWith("" + set_meal_id, united_name), callback);
    }

    public static void partnerCardList(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.partnerCardList(AppCacheInfo.getToken()), callback);
    }

    public static void sendResume(BasePresenter iView, int what, String id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The id text is the only argument.
        HttpResultHandler.handleHttpResult(iView, what, httpService.sendResume
                (id), callback);
    }

    public static void getPersonalAuth(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The token is read once so the sign and the token argument match.
        String token = AppCacheInfo.getToken();
        // The action word for this call is "personal_auth".
        String sign = EncryptUtils.encryptMD5ToString(token + "personal_auth").toUpperCase();
        HttpResultHandler.handleHttpResult(iView, what, httpService.getPersonalAuth
                (token, sign), callback);
    }

    public static void personalAuth(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The verification map is forwarded unchanged; unlike getPersonalAuth, no sign is computed
        // here.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalAuth(aparams), callback);
    }


    public static void companyCategory(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyCategory(AppCacheInfo.getToken()), callback);
    }

    public static void collectDouPin(BasePresenter iView, int what, String itemId, String flag, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The item id and the flag text are forwarded in that order, with no token or sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.collectDouPin(itemId, flag), callback);
    }


    /***********************************招聘端************************************/

    /**
     * 模块 一服务 套餐
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void companyServiceSetmeal(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyServiceSetmeal(AppCacheInfo.getToken()), callback);
    }

    /**
     * 模块 二服务  消费记录
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void companyServiceConsume(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyServiceConsume(AppCacheInfo.getToken()), callback);
    }

    /**
     * 职位编辑
     *
     * @param iView
     * @param what
     * @param jobId
     * @param callback
     */
    public static void getCompanyJobsEdit(BasePresenter iView, int what, String jobId, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token read once so sign and argument match.
        String token = AppCacheInfo.getToken();
        // The action word for this call is "jobs_edit".
        String sign = EncryptUtils.encryptMD5ToString(token + "jobs_edit").toUpperCase();

        // Argument order differs from most signed calls: jobId comes first, then token and sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getCompanyJobsEdit(jobId, token, sign), callback);
    }

    /**
     * 提交发布职位
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void companyAddjobs(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The job fields come entirely from the caller's map.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyAddjobs(aparams), callback);
    }

    public static void companyResumeShow(BasePresenter iView, int what, String aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The String aparams is passed as the single argument, with no token or sign added.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyResumeShow(aparams), callback);
    }

    /**
     * 招聘端 职位管理
     *
     * @param iView
     * @param what
     * @param nature
     * @param page
     * @param callback
     */
    public static void getCompanyJobsList(BasePresenter iView, int what, String nature, int page, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The token is read once and used for both the map entry and the sign.
        String token = AppCacheInfo.getToken();
        // Uses the same "jobs_edit" action word as getCompanyJobsEdit, so both produce the same
        // sign for a given token.
        String sign = EncryptUtils.encryptMD5ToString(token + "jobs_edit").toUpperCase();
        // Here token and sign travel inside a new map rather than as separate arguments, alongside
        // nature and page.
        HashMap<String, String> aparams = new HashMap<>();
        aparams.put("token", token);
        aparams.put("sign", sign);
        aparams.put("nature", nature);
        // page is turned into text, so 3 becomes "3".
        aparams.put("page", String.valueOf(page));
        HttpResultHandler.handleHttpResult(iView, what, httpService.getCompanyJobsList(aparams), callback);
    }

    /**
     * 人才筛选列表
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void getResumeList(BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The filter map is forwarded unchanged.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getResumeList(aparams), callback);
    }

    /**
     * 职位下线或者上线
     *
     * @param iView
     * @param what
     * @param jobId
     * @param status
     * @param callback
     */
    public static void companyJobClose(BasePresenter iView, int what, String jobId, String status, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Job id and status text are forwarded in that order.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyJobClose(jobId, status), callback);
    }

    /**
     * 招聘端职位管理刷新职位功能
     *
     * @param iView
     * @param what
     * @param jobId
     * @param status
     * @param callback
     */
    public static void companyJobDisplay(BasePresenter iView, int what, String jobId, String status, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same arguments as companyJobClose, sent to the display call instead.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyJobDisplay(jobId, status), callback);
    }

    /**
     * 检测人才是否可以联系
     *
     * @param iView
     * @param what
     * @param resumeId
     * @param callback
     */
    public static void companyCheckContact(BasePresenter iView, int what, String resumeId, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the resume id text is sent.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyCheckContact(resumeId), callback);
    }

    /**
     * 收藏人才
     *
     * @param iView
     * @param what
     * @param id
     * @param callback
     */
    public static void companyResumeFavor(BasePresenter iView, int what, String id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the id text is sent.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyResumeFavor(id), callback);
    }

    /**
     * 删除收藏人才
     *
     * @param iView
     * @param what
     * @param id
     * @param callback
     */
    public static void delCompanyResumeFavor(BasePresenter iView, int what, String id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the id text is sent, to the delete call.
        HttpResultHandler.handleHttpResult(iView, what, httpService.delCompanyResumeFavor(id), callback);
    }

    /**
     * 职位管理收到的面试邀请
     *
     * @param iView
     * @param what
     * @param callback
     */
    public static void companyJobsInterview(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyJobsInterview(AppCacheInfo.getToken()), callback);
    }

    public static void personalJobsInterview(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Same token-only request as companyJobsInterview, against the personal variant.
        HttpResultHandler.handleHttpResult(iView, what, httpService.personalJobsInterview(AppCacheInfo.getToken()), callback);
    }




    public static void getMemberAgreement(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getMemberAgreement(AppCacheInfo.getToken()), callback);
    }

    /**
     * 逗拼指货协议
     * @param iView
     * @param what
     * @param callback
     */
    public static void getMemberPrivacy(BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.getMemberPrivacy(AppCacheInfo.getToken()), callback);
    }

    /**
     * @param iView
     * @param what
     * @param id
     * @param status
     * @param callback
     */
    public static void acceptInterview(BasePresenter iView, int what, String id, String status, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Interview id and status text are forwarded in that order.
        HttpResultHandler.handleHttpResult(iView, what, httpService.acceptInterview(id, status), callback);
    }

    public static void jobInterviewAdd(final BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The interview fields come entirely from the caller's map.
        HttpResultHandler.handleHttpResult(iView, what, httpService.jobInterviewAdd(aparams), callback);
    }

    /**
     * 绑定合伙人
     *
     * @param iView
     * @param what
     * @param aparams
     * @param callback
     */
    public static void addPartnerCard(final BasePresenter iView, int what, HashMap<String, String> aparams, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // The binding fields come entirely from the caller's map.
        HttpResultHandler.handleHttpResult(iView, what, httpService.addPartnerCard(aparams), callback);
    }

    public static void addJobsFavorites(final BasePresenter iView, int what, String item_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the item id text is sent.
        HttpResultHandler.handleHttpResult(iView, what, httpService.addJobsFavorites(item_id), callback);
    }

    public static void delFavoritesJobs(final BasePresenter iView, int what, String item_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Only the item id text is sent, to the delete call.
        HttpResultHandler.handleHttpResult(iView, what, httpService.delFavoritesJobs(item_id), callback);
    }

    public static void businessUserCoupon(final BasePresenter iView, int what, String coupons_id, String shop_id,String good_id, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Coupon, shop and goods ids are forwarded as given, in that order.
        HttpResultHandler.handleHttpResult(iView, what, httpService.businessUserCoupon(coupons_id,shop_id,good_id), callback);
    }
    public static void companyCheckInte(final BasePresenter iView, int what, final ResponseCallback callback) {
        HttpService httpService = RetrofitManager.getService(HttpService.class);
        // Token only, no sign.
        HttpResultHandler.handleHttpResult(iView, what, httpService.companyCheckInte(AppCacheInfo.getToken()), callback);
    }
}
