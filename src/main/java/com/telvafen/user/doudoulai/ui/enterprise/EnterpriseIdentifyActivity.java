/*
 * Runs the business licence upload screen. The user picks or photographs an image, the presenter
 * uploads it, and a second tap confirms and continues. The upload state is kept in the confirm
 * button's tag: null means nothing uploaded yet, so the button uploads; a stored image address
 * means the upload finished, so the button calls goNext. The activity tells the presenter the
 * chosen local file through setImgFile, and setUploadedImage updates the button state. The
 * select-image dialog is carried across activity recreation in the saved instance state, and an
 * event bus message with what 5 closes the screen.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseIdentifyPresenter;
import com.telvafen.user.doudoulai.widget.dialog.SelectImageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseIdentifyActivity extends BaseActivity<EnterpriseIdentifyPresenter> implements View.OnClickListener {

    @BindView(R.id.layout_enterprise_yyzz)
    FrameLayout layoutEnterpriseImg;
    @BindView(R.id.iv_enterprise_yyzz)
    ImageView ivImage;
    @BindView(R.id.tv_upload_image)
    TextView tvUploadImage;
    @BindView(R.id.bt_ok)
    TextView btOk;

    /**
     * Created the first time it is needed and replaced on restore, so it can be null until then.
     * onActivityResult reads the camera photo path from it.
     */
    private SelectImageDialog selectImageDialog;

    @Override
    public EnterpriseIdentifyPresenter newPresenter() {
        return new EnterpriseIdentifyPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_identify;
    }

    @Override
    public void setEventListener() {
        // All three views share one debounced listener, so repeated quick taps are dropped instead
        // of opening several dialogs or starting several uploads.
        ClickUtils.applySingleDebouncing(new View[]{btOk, layoutEnterpriseImg, tvUploadImage}, this);
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("资质认证");
        presenter.getCompanyInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_enterprise_yyzz:
                showSelectImage();
                break;
            case R.id.tv_upload_image:
            {
                // Resets to the placeholder image, tells the presenter there is no file, and
                // reopens the picker at once.
                setUploadedImage(null, true);
            }
            break;
            case R.id.bt_ok: {
                // A null tag means no image address has been recorded yet. A non-null tag holds
                // the address stored by setUploadedImage.
                if (btOk.getTag() == null) {
                    presenter.uploadImage();
                } else {
                    presenter.goNext();
                }
            }
            break;
        }
    }

    private void showSelectImage() {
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
        selectImageDialog = SelectImageDialog.restoreState(this, savedInstanceState);
    }

    /***
     *
     * @param imageUrl 传空：清空图片；不传空：上传成功，记录图片地址
     */
    public void setUploadedImage(String imageUrl,boolean showSelectImg) {
        // A null or empty address takes the reset branch: placeholder image, no file in the
        // presenter, and tag cleared. tvUploadImage is shown only in the success branch and is not
        // hidden here.
        if (!TextUtils.isEmpty(imageUrl)) {
            tvUploadImage.setVisibility(View.VISIBLE);
            btOk.setTag(imageUrl);
        } else {
            ivImage.setImageResource(R.mipmap.icon_pic_yyzz);
            presenter.setImgFile(null);
            if (showSelectImg){
                showSelectImage();
            }
            btOk.setTag(null);
        }
        // The label follows the tag. For example, after setUploadedImage("x", false) the tag is
        // "x" and the label reads 确定. After a reset the label reads 上传营业执照.
        btOk.setText(btOk.getTag() != null ? "确定" : "上传营业执照");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SelectImageDialog.REQUEST_CODE_TAKE_PHOTO) {
                // The camera result's data intent is not read. The path comes from the dialog that
                // launched the camera.
                String imagePath = selectImageDialog.getTakePhotoPath();
                presenter.setImgFile(imagePath);
                ImageLoader.getInstance().displayImage(this,imagePath,ivImage);
            } else if (requestCode == SelectImageDialog.REQUEST_CODE_SELECT_PHOTO) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used. A null or empty selection leaves the
                // current image and presenter file unchanged.
                if (selectList != null && !selectList.isEmpty()) {
                    String imagePath = selectList.get(0).getPath();
                    LogUtils.i(imagePath);
                    presenter.setImgFile(imagePath);
                    ImageLoader.getInstance().displayImage(this, imagePath, ivImage);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(Message msg) {
        switch (msg.what) {
            // Code 5 closes this screen, and any other code is ignored.
            case 5:
                finish();
                break;
        }
    }
}
