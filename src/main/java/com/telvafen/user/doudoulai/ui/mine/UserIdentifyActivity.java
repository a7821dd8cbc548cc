/*
 * Handles the user's real-name identity check. On start it asks the presenter for the current
 * audit status, and setUserIdentifyData then sets the tip text and shows or hides the confirm
 * button and the result view. Tapping the front or back card area records the side in action and
 * opens the image dialog. The camera or gallery path comes back through onActivityResult and goes
 * to setUploadImg, where the presenter uploads it and the image is previewed. Confirm checks the
 * name, the ID number and both stored image URLs before passing them to the presenter.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.UserIdentifyEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.presenter.UserIdentifyPresenter;
import com.telvafen.user.doudoulai.widget.dialog.SelectImageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

//用户身份认证
public class UserIdentifyActivity extends BaseActivity<UserIdentifyPresenter> implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;

    @BindView(R.id.tv_identify_result)
    TextView mTvIdentifyResult;
    @BindView(R.id.tv_user_identify_tip)
    TextView mTvUserIdentifyTip;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_cancel_text_01)
    TextView mTvCancelText01;
    @BindView(R.id.et_user_idcard)
    EditText mEtUserIdcard;
    @BindView(R.id.tv_cancel_text_02)
    TextView mTvCancelText02;
    @BindView(R.id.layout_front_idcard)
    LinearLayout mLayoutFrontIdcard;
    @BindView(R.id.iv_front_idcard)
    ImageView mIvFrontIdcard;
    @BindView(R.id.layout_back_idcard)
    LinearLayout mLayoutBackIdcard;
    @BindView(R.id.iv_back_idcard)
    ImageView mIvBackIdcard;
    @BindView(R.id.bt_confirm_modify)
    TextView mBtConfirmModify;
    //上传身份证状态
    private int action = 0;
    /**
     * Created on the first card tap and reused after that. It is also replaced on state restore,
     * so the camera path stays reachable after the activity is recreated.
     */
    private SelectImageDialog selectImageDialog;
    /**
     * Only the public setters assign these; nothing else in this activity writes them. The confirm
     * check refuses to submit while either one is empty.
     */
    private String frontImagUrl, backImgUrl;

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_identify;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("实名认证");
        // The result view starts hidden and confirm starts visible; setUserIdentifyData changes
        // them once the presenter reports the audit status.
        mTvIdentifyResult.setVisibility(View.GONE);
        mBtConfirmModify.setVisibility(View.VISIBLE);
        presenter.getPersonalAuth();
    }

    @Override
    public void setEventListener() {
        // Global debouncing gives these three views one shared window, so a quick second tap on
        // any of them is dropped instead of opening the dialog or submitting twice.
        ClickUtils.applyGlobalDebouncing(new View[]{mBtConfirmModify, mLayoutFrontIdcard, mLayoutBackIdcard}, this);
    }

    @Override
    public UserIdentifyPresenter newPresenter() {
        return new UserIdentifyPresenter();
    }


    /**
     * Audit code "0" and any unlisted code leave the default layout. "1" and "2" set the tip text
     * and hide confirm. "3" only reveals the result view and leaves confirm visible.
     */
    public void setUserIdentifyData(UserIdentifyEntity userIdentifyEntity) {
        //我的简历-展示简历详情-个人认证-获取认证状态
        //  audit 1审核通过2审核中3审核未通过
        if (!userIdentifyEntity.getAudit().equals("0")) {
            if (userIdentifyEntity.getAudit().equals("1")) {
                mTvUserIdentifyTip.setText("身份证认证(审核通过)");
                mBtConfirmModify.setVisibility(View.GONE);
            } else if (userIdentifyEntity.getAudit().equals("2")) {
                mTvUserIdentifyTip.setText("身份证认证(审核中)");
                mBtConfirmModify.setVisibility(View.GONE);
            } else if (userIdentifyEntity.getAudit().equals("3")) {
                mTvIdentifyResult.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_front_idcard:
                // action holds the card side for the image that arrives later in onActivityResult:
                // 0 is the front and 1 is the back. It is kept in the instance state so that a
                // recreated activity still knows which side to fill.
                action = 0;
                showSelectImage();
                break;

            case R.id.layout_back_idcard:
                action = 1;
                showSelectImage();
                break;

            case R.id.bt_confirm_modify:
                // The checks run in this order and stop at the first failure with a toast: name,
                // ID number, front URL, back URL. Text is trimmed, so input of only spaces counts
                // as empty.
                if (StringUtils.isEmpty(mEtUserName.getText().toString().trim())) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mEtUserIdcard.getText().toString().trim())) {
                    ToastUtils.showShort("请输入身份证号");
                    return;
                }
                if (StringUtils.isEmpty(getFrontImagUrl())) {
                    ToastUtils.showShort("正面照片不能为空");
                    return;
                }
                if (StringUtils.isEmpty(getBackImgUrl())) {
                    ToastUtils.showShort("反面照片不能为空");
                    return;
                }
                // The same trimmed values that passed validation are sent.
                presenter.personalAuth(mEtUserName.getText().toString().trim(),
                        mEtUserIdcard.getText().toString().trim(),
                        getFrontImagUrl(), getBackImgUrl());
                break;

        }
    }

    public String getFrontImagUrl() {
        return frontImagUrl;
    }

    public void setFrontImagUrl(String frontImagUrl) {
        this.frontImagUrl = frontImagUrl;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public void setBackImgUrl(String backImgUrl) {
        this.backImgUrl = backImgUrl;
    }

    private void showSelectImage() {
        if (selectImageDialog == null) {
            selectImageDialog = new SelectImageDialog(this);
        }
        selectImageDialog.show();
    }

    //相机打开期间 Activity 可能被系统回收重建：拍照路径与 action 随 saved instance state 保留
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The dialog field may still be null here if no card was tapped; the static helper
        // receives it as it is.
        SelectImageDialog.saveState(selectImageDialog, outState);
        outState.putInt("action", action);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the dialog with one rebuilt from the bundle, so that getTakePhotoPath in
        // onActivityResult reads the path saved before the camera opened.
        selectImageDialog = SelectImageDialog.restoreState(this, savedInstanceState);
        // Without this, action would fall back to 0, and a back-side photo taken across recreation
        // would land in the front slot.
        action = savedInstanceState.getInt("action");
    }


    /**
     * Uploads through the presenter and shows the local file in the matching preview at once; the
     * front uses upload type 3 and the back uses 4. Any action value other than 0 or 1 does
     * nothing.
     */
    private void setUploadImg(String path) {
        switch (action) {
            case 0:
                presenter.uploadImage(3, path);
                ImageLoader.getInstance().displayImage(this, path, mIvFrontIdcard);
                break;
            case 1:
                presenter.uploadImage(4, path);
                ImageLoader.getInstance().displayImage(this, path, mIvBackIdcard);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the previous preview and action
        // unchanged.
        if (resultCode == RESULT_OK) {
            String iconUrl = null;
            switch (requestCode) {
                case SelectImageDialog.REQUEST_CODE_TAKE_PHOTO: //拍照
                    // A camera result carries no path in its data, so the file path comes from the
                    // dialog that launched the camera.
                    iconUrl = selectImageDialog.getTakePhotoPath();
                    setUploadImg(iconUrl);
                    break;
                case SelectImageDialog.REQUEST_CODE_SELECT_PHOTO: //相册选图
                    // Only the first selected item is used; a null or empty list uploads nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // media.getPath() 为原图path
                    if (selectList != null && !selectList.isEmpty()) {
                        iconUrl = selectList.get(0).getPath();
                        LogUtils.i(iconUrl);
                        setUploadImg(iconUrl);
                    }
                    break;
            }
        }

    }
}
