/*
 * Screen for a merchant application: certificate image, logo, up to five shop photos, name, phone,
 * business hours, address and description, all sent through the presenter on commit. Single images
 * are chosen through SelectImageDialog. The field action records whether the logo (1) or the
 * certificate (2) slot is being filled, and it is read again when the result reaches
 * onActivityResult. The values sent for the images are set only by setLogoPath, setCertificate_img
 * and setUploadPic. Address and description are edited in separate screens started for result.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.FillInImagBean;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.adapter.EntryInformationFillInAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.EntryInformationFillInPresenter;
import com.telvafen.user.doudoulai.widget.dialog.SelectImageDialog;

import java.util.ArrayList;
import java.util.List;

//商家入驻信息填写
public class EntryInformationFillInActivity extends BaseActivity<EntryInformationFillInPresenter> implements View.OnClickListener {

    /**
     * Cap on shop photos; it limits the gallery pick count and decides whether the add tile is
     * shown.
     */
    private static final int MAX_IMG = 5;
    /**
     * These codes are switch cases in onActivityResult, so they must differ from each other and
     * from the SelectImageDialog codes.
     */
    private static final int REQUEST_IMGS = 40;
    private static final int REQUEST_ADDRESS = 5;
    private static final int REQUEST_DESC = 6;

    private ImageView certificateIv;
    private ImageView logoIv;
    private EditText nameEt;
    private EditText telephoneEt;
    private EditText businessTimeEt;
    private TextView addressTv;
    private TextView descTv;
    private EntryInformationFillInAdapter imgAdapter;
    private SelectImageDialog selectImageDialog;
    //1 logo 2 营业执照
    private int action;
    /**
     * These stay empty until the matching setter is called; commit sends whatever they hold at
     * that moment.
     */
    private String logo = "";
    private String certificateImg = "";
    private String detailAddress = "";
    /**
     * Uploaded shop photo values in order, shown by refreshImgs and joined for commit.
     */
    private List<String> thumbs = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_entry_information_fill_in;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("商家入驻");
        certificateIv = findViewById(R.id.certificate_iv);
        logoIv = findViewById(R.id.logo_iv);
        nameEt = findViewById(R.id.business_name_et);
        telephoneEt = findViewById(R.id.telephone_et);
        businessTimeEt = findViewById(R.id.business_time_et);
        addressTv = findViewById(R.id.address_tv);
        descTv = findViewById(R.id.desc_tv);
        RecyclerView imgRv = findViewById(R.id.img_rv);
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new EntryInformationFillInAdapter();
        imgRv.setAdapter(imgAdapter);
        // With no photos yet this shows a single add tile.
        refreshImgs();
        // Debounced, so a quick double tap does not open two pickers or submit twice.
        ClickUtils.applySingleDebouncing(new View[]{certificateIv, logoIv, addressTv, descTv, findViewById(R.id.commit_tv)}, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.certificate_iv:
                // This must be set before the picker opens, because the result handling reads it
                // to choose the slot.
                action = 2;
                showSelectImage();
                break;
            case R.id.logo_iv:
                action = 1;
                showSelectImage();
                break;
            case R.id.address_tv:
                Intent addressIntent = new Intent(this, ShopAddressActivity.class);
                // Only the detail part is passed in, so the address screen can prefill it.
                addressIntent.putExtra("address", detailAddress);
                ActivityUtils.startActivityForResult(this, addressIntent, REQUEST_ADDRESS);
                break;
            case R.id.desc_tv:
                Intent descIntent = new Intent(this, BriefIntroductionOfStoreActivity.class);
                descIntent.putExtra("introduction", descTv.getText().toString().trim());
                ActivityUtils.startActivityForResult(this, descIntent, REQUEST_DESC);
                break;
            case R.id.commit_tv:
                // Photos are joined with commas, so [a, b] gives a,b. The address argument is the
                // displayed text, area plus detail.
                presenter.businessApply("", "0", "0", certificateImg, logo, TextUtils.join(",", thumbs),
                        nameEt.getText().toString().trim(), telephoneEt.getText().toString().trim(),
                        businessTimeEt.getText().toString().trim(), addressTv.getText().toString().trim(),
                        descTv.getText().toString().trim());
                break;
        }
    }

    private void showSelectImage() {
        // Created once and then reused on later taps.
        if (selectImageDialog == null) {
            selectImageDialog = new SelectImageDialog(this);
        }
        selectImageDialog.show();
    }

    //相机打开期间 Activity 可能被系统回收重建：拍照路径与 action 随 saved instance state 保留
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SelectImageDialog.saveState(selectImageDialog, outState);
        outState.putInt("action", action);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectImageDialog = SelectImageDialog.restoreState(this, savedInstanceState);
        // Without this, action would be 0 after re-creation, and uploadImage would show the image
        // in the certificate view, since only 1 selects the logo.
        action = savedInstanceState.getInt("action");
    }

    //添加商家图片
    public void addImgs() {
        // The user may pick only the remaining slots: with 2 photos already added, up to 3 more.
        // The camera entry is offered as well.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(MAX_IMG - thumbs.size())
                .isCamera(true)
                .forResult(REQUEST_IMGS);
    }

    public void setLogoPath(String logo) {
        this.logo = logo;
    }

    public void setCertificate_img(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public void setUploadPic(List<String> list) {
        // Appends rather than replaces, so earlier photos stay first in the grid.
        thumbs.addAll(list);
        refreshImgs();
    }

    /**
     * Rebuilds the grid with one item per photo, plus a trailing type 1 add tile while under the
     * cap. For example, 3 photos give 4 items and 5 photos give 5.
     */
    private void refreshImgs() {
        List<FillInImagBean> data = new ArrayList<>();
        for (String path : thumbs) {
            FillInImagBean bean = new FillInImagBean();
            bean.imgPath = path;
            data.add(bean);
        }
        if (thumbs.size() < MAX_IMG) {
            FillInImagBean add = new FillInImagBean();
            add.type = 1;
            data.add(add);
        }
        imgAdapter.setNewData(data);
    }

    private void uploadImage(String path) {
        // action tells the presenter which slot the upload is for, and the local file is shown at
        // once in the matching view.
        presenter.uploadImage(action, path);
        ImageLoader.getInstance().displayImage(this, path, action == 1 ? logoIv : certificateIv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code, and the form stays as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SelectImageDialog.REQUEST_CODE_TAKE_PHOTO:
                uploadImage(selectImageDialog.getTakePhotoPath());
                break;
            case SelectImageDialog.REQUEST_CODE_SELECT_PHOTO: {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    // Only the first selection is used for a single-image slot.
                    uploadImage(selectList.get(0).getPath());
                }
                break;
            }
            case REQUEST_IMGS: {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !selectList.isEmpty()) {
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        paths.add(media.getPath());
                    }
                    // thumbs is not changed here; it grows only when setUploadPic is called.
                    presenter.uploadImages(paths);
                }
                break;
            }
            case REQUEST_ADDRESS:
                if (data != null) {
                    detailAddress = data.getStringExtra("address");
                    // The label shows area and detail joined; only the detail is kept, for
                    // reopening the address screen.
                    addressTv.setText(data.getStringExtra("area_address") + detailAddress);
                }
                break;
            case REQUEST_DESC:
                if (data != null) {
                    descTv.setText(data.getStringExtra("introduction"));
                }
                break;
        }
    }

    @Override
    public EntryInformationFillInPresenter newPresenter() {
        return new EntryInformationFillInPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
