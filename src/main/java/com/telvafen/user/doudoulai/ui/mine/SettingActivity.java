/*
 * Settings screen that shows the cached avatar and phone number and routes taps to avatar change,
 * phone edit, password edit and logout. An avatar change opens SelectImageDialog. Its camera or
 * album result arrives in onActivityResult and is cropped to a square by uCrop into a temp file
 * from the presenter. The result is then shown in the avatar view and uploaded through
 * presenter.uploadAvatar. The dialog is held in a field so its photo path is still readable when
 * the camera returns, including across recreation via the save/restore pair. The event bus is
 * enabled so a Message with what == 4 can update the displayed phone number.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.SettingPresenter;
import com.telvafen.user.doudoulai.widget.dialog.SelectImageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.edit_head_rl)
    RelativeLayout mEditHeadRl;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.edit_phone_rl)
    RelativeLayout mEditPhoneRl;
    @BindView(R.id.edit_pwd_rl)
    RelativeLayout mEditPwdRl;
    @BindView(R.id.v_tv)
    TextView mVTv;
    @BindView(R.id.about_app_v_rl)
    RelativeLayout mAboutAppVRl;
    @BindView(R.id.login_out)
    TextView mLoginOut;

    /**
     * Created on the first avatar tap and then reused. It is replaced in onRestoreInstanceState
     * and read in onActivityResult for the camera file path.
     */
    private SelectImageDialog selectImageDialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isBindEventBus() {
        // Returning true subscribes the activity so onReceiveEvent receives posted Messages on the
        // main thread.
        return true;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("设置");
        setUserInfo();
    }

    @Override
    public void setEventListener() {
        // Single debouncing ignores repeated taps on the same view within the library's default
        // interval. All five views share this activity as their listener.
        ClickUtils.applySingleDebouncing(new View[]{mEditHeadRl, mEditPhoneRl, mEditPwdRl, mAboutAppVRl, mLoginOut}, this);
    }

    @Override
    public SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_head_rl:
                showSelectImage();
                break;
            case R.id.edit_phone_rl:
                ActivityUtils.startActivity(EditPhoneActivity.class);
                break;
            case R.id.edit_pwd_rl:
                ActivityUtils.startActivity(EditPassWordActivity.class);
                break;
            case R.id.login_out:
                // Logout work is delegated entirely to the presenter.
                presenter.userLogout();
                break;
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        LogUtils.d("shfjs   " + AppCacheInfo.getHeadImg());
        // The avatar_male placeholder is shown while the cached avatar URL loads.
        Glide.with(this)
                .load(AppCacheInfo.getHeadImg())
                .apply(RequestOptions.placeholderOf(R.mipmap.avatar_male)).into(mHeadIv);
        // Phone text comes from the cache at screen start; later changes arrive through
        // onReceiveEvent.
        mPhoneTv.setText(AppCacheInfo.getPhone());
    }

    @SuppressLint("WrongConstant")
    private void checkPermission() {
        // Asks for camera and storage permissions if any is missing, then opens the system gallery
        // picker with request code 2. If all are already granted, it opens the picker directly.
        String[] per = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!PermissionUtils.isGranted(per)) {
            PermissionUtils.permission(per)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // After the grant only the two storage permissions are rechecked
                            // before the picker opens.
                            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 2);
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    }).request();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 选择照片的弹框
     */
    private void showSelectImage() {
        // Reusing one instance keeps the pending camera file path that onActivityResult reads
        // later.
        if (selectImageDialog == null) {
            selectImageDialog = new SelectImageDialog(this);
        }
        selectImageDialog.show();
    }

    //相机打开期间 Activity 可能被系统回收重建：拍照路径随 saved instance state 保留（见 SelectImageDialog.saveState）
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SelectImageDialog.saveState(selectImageDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Overwrites the field with the dialog rebuilt from the bundle, replacing any instance
        // created earlier.
        selectImageDialog = SelectImageDialog.restoreState(this, savedInstanceState);
    }

    /**
     * 裁剪
     */
    private void startUCrop(String path) {
        // The crop target is a fresh temp file from the presenter. uploadAvatar is later called
        // with no argument, so the presenter is the one holding this file.
        Uri uri_crop = Uri.fromFile(presenter.createTempAvatar());
        Uri uri_source = UriUtils.file2Uri(new File(path));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ColorUtils.getColor(R.color.white));
        options.setStatusBarColor(ColorUtils.getColor(R.color.white));
        options.setToolbarWidgetColor(ColorUtils.getColor(R.color.text_color));
        // Zoom is limited to 5x and the snap-back animation lasts 666 ms. The circular dimmed
        // layer previews the round avatar while the saved crop stays square.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        options.setCircleDimmedLayer(true);
        // A 1:1 ratio with a 1000x1000 cap means, for example, a 3000x2000 photo cropped to a
        // 2000x2000 square is saved scaled down to 1000x1000.
        UCrop.of(uri_source, uri_crop)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK is ignored here, including cancelled picks and uCrop
        // errors.
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectImageDialog.REQUEST_CODE_TAKE_PHOTO) {
                // Reads the path from the dialog that started the camera, or from the one rebuilt
                // after recreation.
                String takePhotoPath = selectImageDialog.getTakePhotoPath();
                startUCrop(takePhotoPath);
            } else if (requestCode == SelectImageDialog.REQUEST_CODE_SELECT_PHOTO) {
                // Only the first picked item is used, even if several come back.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                if (localMedias == null || localMedias.isEmpty()) {
                    return;
                }
                String cutPath = localMedias.get(0).getPath();
                LogUtils.i(cutPath);
                startUCrop(cutPath);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // uCrop returns the URI of the cropped temp file created in startUCrop.
                final Uri resultUri = UCrop.getOutput(data);
                File file = UriUtils.uri2File(resultUri);
                // The cropped image is decoded at 40x40 for the avatar view; DiskCacheStrategy.ALL
                // caches both the source and the decoded result.
                Glide.with(this).asBitmap()
                        .load(resultUri)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.avatar_male)
                                .error(R.mipmap.avatar_male)
                                .override(40, 40)
                                .dontAnimate()
                        )
                        .into(mHeadIv);
                LogUtils.i("file_path:" + file.getAbsolutePath());
                presenter.uploadAvatar();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(Message message) {
        // Only what == 4 is handled, with obj read as the new phone string. A blank or
        // whitespace-only value leaves the shown number unchanged.
        if (message.what == 4) {
            String newPhone = (String) message.obj;
            if (!StringUtils.isTrimEmpty(newPhone)) {
                mPhoneTv.setText(newPhone);
            }

        }
    }
}
