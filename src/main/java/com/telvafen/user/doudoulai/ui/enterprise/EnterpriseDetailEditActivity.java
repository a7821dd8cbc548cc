/*
 * Screen where a company profile is filled in and saved. On start it asks the presenter for the
 * company record and shows it through setCompanyInfo, then keeps every edit in one shared
 * CompanyEntity field. Clicks open sub-editors, a welfare-tag dialog or an image picker. Results
 * from the basic-info and introduction editors and from the picker return through onActivityResult
 * and are merged into the entity and the views. A picked logo is shown at once and passed to the
 * presenter for upload, setUploadedImage stores the returned URL, and save sends the entity's
 * fields plus the typed website.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseDetailEditPresenter;
import com.telvafen.user.doudoulai.ui.mine.EditPhoneActivity;
import com.telvafen.user.doudoulai.widget.dialog.EnterpriseSelectTypeDialog;
import com.telvafen.user.doudoulai.widget.dialog.SelectImageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EnterpriseDetailEditActivity extends BaseActivity<EnterpriseDetailEditPresenter> implements View.OnClickListener{

    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_modify_name)
    ImageView ivModifyName;
    @BindView(R.id.tv_company_scope)
    TextView mTvCompanyScope;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.tv_company_business)
    TextView mTvCompanyBusiness;
    @BindView(R.id.tv_company_address)
    TextView mTvCompanyAddress;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_company_brief_tip)
    TextView tvCompanyBriefTip;
    @BindView(R.id.tv_company_brief)
    TextView mTvCompanyBrief;
    @BindView(R.id.line_03)
    View mLine03;
    @BindView(R.id.tv_enterprise_identify)
    TextView tvEnterpriseIdentify;
    @BindView(R.id.cb_enterprise_identify_status)
    CheckBox mCbEnterpriseIdentifyStatus;
    @BindView(R.id.tv_company_identify_tip)
    TextView mTvCompanyIdentifyTip;
    @BindView(R.id.ly_company_identify)
    LinearLayout mLyCompanyIdentify;
    @BindView(R.id.tv_company_register_name)
    TextView mTvCompanyRegisterName;
    @BindView(R.id.tv_company_boss)
    TextView mTvCompanyBoss;
    @BindView(R.id.tv_company_found_date)
    TextView mTvCompanyFoundDate;
    @BindView(R.id.tv_company_finance)
    TextView mTvCompanyFinance;
    @BindView(R.id.line_04)
    View mLine04;
    @BindView(R.id.bt_save)
    TextView mBtSave;
    @BindView(R.id.iv_company_logo)
    RoundedImageView mIvCompanyLogo;
    @BindView(R.id.iv_add_logo)
    ImageView mIvAddLogo;
    @BindView(R.id.tv_add_logo_tip)
    TextView mTvAddLogoTip;
    @BindView(R.id.ly_add_logo)
    LinearLayout mLyAddLogo;
    @BindView(R.id.tv_company_welfare_tip)
    TextView mTvCompanyWelfareTip;
    @BindView(R.id.tv_company_welfare)
    TextView mTvCompanyWelfare;
    @BindView(R.id.tv_company_link_tip)
    TextView mTvCompanyLinkTip;
    @BindView(R.id.tv_company_link)
    TextView mTvCompanyLink;
    @BindView(R.id.et_company_website)
    EditText mEtCompanyWebsite;

    /**
     * Created lazily on the first logo click, or rebuilt from saved state after recreation;
     * onActivityResult reads the take-photo path from it.
     */
    private SelectImageDialog selectImageDialog;

    /**
     * Shared working copy of the company. It is null until setCompanyInfo runs, so several
     * handlers create an empty one before writing to it, and save sends whatever fields it holds
     * at that moment.
     */
    private CompanyEntity mCompanyEntity;

    public EnterpriseDetailEditActivity() {
    }

    public static void startEnterpriseDetailEdit(Context context, CompanyEntity companyEntity) {
        Intent intent = new Intent(context, EnterpriseDetailEditActivity.class);
        // putExtra accepts the entity here, so CompanyEntity must be Parcelable or Serializable.
        intent.putExtra("company_info", companyEntity);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("完善公司信息");
        // Starts loading the company record; the views stay empty until setCompanyInfo is called
        // with the result.
        presenter.getCompanyDetail();
    }

    @Override
    public EnterpriseDetailEditPresenter newPresenter() {
        return new EnterpriseDetailEditPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_detail_edit;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * Replaces the working entity with the loaded one and fills every view from it. District and
     * address are joined with no separator, so district "X" and address "Y" show as "XY".
     */
    public void setCompanyInfo(CompanyEntity entity) {
        mCompanyEntity = entity;
        mTvCompanyName.setText(mCompanyEntity.getCompanyname());
        mTvCompanyScope.setText(mCompanyEntity.getScale_cn());
        mTvCompanyType.setText(mCompanyEntity.getNature_cn());
        mTvCompanyBusiness.setText(mCompanyEntity.getTrade_cn());
        mTvCompanyAddress.setText(mCompanyEntity.getDistrict_cn() + mCompanyEntity.getAddress());
        mTvCompanyBrief.setText(mCompanyEntity.getContents());

        LogUtils.d("shf   " + mCompanyEntity.getLogo());
        // An empty logo URL shows the add-logo prompt instead of the image view. Otherwise Glide
        // loads the URL, with the upload background as placeholder.
        if (!StringUtils.isEmpty(mCompanyEntity.getLogo())) {
            mLyAddLogo.setVisibility(View.GONE);
            mIvCompanyLogo.setVisibility(View.VISIBLE);
            Glide.with(this).load(mCompanyEntity.getLogo())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_upload_logo_bg))
                    .into(mIvCompanyLogo);
        } else {
            mLyAddLogo.setVisibility(View.VISIBLE);
            mIvCompanyLogo.setVisibility(View.GONE);
        }
        // Audit "1" labels the checkbox as verified and any other value as unverified. The
        // identify click below opens verification only for "0".
        if (mCompanyEntity.getAudit().equals("1")) {
            mCbEnterpriseIdentifyStatus.setText("已认证");
        } else {
            mCbEnterpriseIdentifyStatus.setText("未认证");
        }
        mTvCompanyWelfare.setText(mCompanyEntity.getTag());
        mEtCompanyWebsite.setText(mCompanyEntity.getWebsite());
        // Contact name and phone share one text view, separated by five spaces.
        mTvCompanyLink.setText(mCompanyEntity.getContact() + "     " + mCompanyEntity.getTelephone());
        // An empty legal-person field shows the prompt to verify instead of the registration
        // block. The found date is set only when non-empty, so otherwise the layout's own text
        // stays.
        if (StringUtils.isEmpty(mCompanyEntity.getLaw_person())) {
            mLyCompanyIdentify.setVisibility(View.GONE);
            mTvCompanyIdentifyTip.setVisibility(View.VISIBLE);
        } else {
            mLyCompanyIdentify.setVisibility(View.VISIBLE);
            mTvCompanyIdentifyTip.setVisibility(View.GONE);
            mTvCompanyRegisterName.setText(mCompanyEntity.getCompanyname());
            mTvCompanyBoss.setText(mCompanyEntity.getLaw_person());
            if (!StringUtils.isEmpty(mCompanyEntity.getReg_time())) {
                mTvCompanyFoundDate.setText(mCompanyEntity.getReg_time());
            }
            mTvCompanyFinance.setText(mCompanyEntity.getRegistered());
        }
    }

    @Override
    public void setEventListener() {
        // Single debouncing ignores quick repeat clicks on the same view. The two logo views use
        // global debouncing, which shares one window across views, so tapping the prompt and then
        // the image in quick succession opens the picker once.
        ClickUtils.applySingleDebouncing(ivModifyName, this);
        ClickUtils.applySingleDebouncing(tvCompanyBriefTip, this);
        ClickUtils.applySingleDebouncing(tvEnterpriseIdentify, this);
        ClickUtils.applySingleDebouncing(mBtSave, this);
        ClickUtils.applySingleDebouncing(mTvCompanyLinkTip, this);
        ClickUtils.applySingleDebouncing(mTvCompanyWelfareTip, this);
        ClickUtils.applyGlobalDebouncing(mLyAddLogo, this);
        ClickUtils.applyGlobalDebouncing(mIvCompanyLogo, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_modify_name:
                // Editing basic info is blocked with a toast until the introduction text is
                // non-empty. The result comes back with request code 7.
                if (StringUtils.isEmpty(mTvCompanyBrief.getText())) {
                    ToastUtils.showShort("请先填写公司介绍");
                    return;
                }
                Intent intent = new Intent(this, EnterpriseBasicEditActivity.class);
                if (mCompanyEntity != null) {
                    intent.putExtra("company_basic_entity", mCompanyEntity);
                }
                ActivityUtils.startActivityForResult(this, intent, 7);
                break;
            case R.id.tv_company_brief_tip:
                // Passes the id, name, stored contents and the displayed introduction, or no
                // extras if nothing has loaded yet. The result comes back with request code 6.
                Intent briefIntent = new Intent(this, EnterpriseIntroduceEditActivity.class);
                if (mCompanyEntity != null) {
                    briefIntent.putExtra("id", mCompanyEntity.getId());
                    briefIntent.putExtra("company_name", mCompanyEntity.getCompanyname());
                    briefIntent.putExtra("contents", mCompanyEntity.getContents());
                    briefIntent.putExtra("enterprise_introduce", mTvCompanyBrief.getText().toString().trim());
                }
                ActivityUtils.startActivityForResult(this, briefIntent, 6);
                break;
            case R.id.tv_enterprise_identify:
                if (mCompanyEntity == null) {
                    return;
                }
                // Opens the verification screen only when audit is "0"; any other value does
                // nothing.
                if (mCompanyEntity.getAudit().equals("0")) {
                    ActivityUtils.startActivity(EnterpriseIdentifyActivity.class);
                }
                break;
            case R.id.bt_save:
                // Save also works before the record has loaded, sending the fields of an empty
                // entity. The website is read from the edit text, not from the entity.
                if (mCompanyEntity == null) {
                    mCompanyEntity = new CompanyEntity();
                }
                presenter.submitCompanyInfo(mCompanyEntity.getCompanyname(), mCompanyEntity.getContents(),
                        mCompanyEntity.getTag_id(), mEtCompanyWebsite.getText().toString().trim(), mCompanyEntity.getLogo());
                break;
            case R.id.ly_add_logo:
                showSelectImage();
                break;
            case R.id.iv_company_logo:
                showSelectImage();
                break;
            case R.id.tv_company_link_tip:
                Intent linkIntent = new Intent(this, EditPhoneActivity.class);
                if (mCompanyEntity != null) {
                    linkIntent.putExtra("phone", mCompanyEntity.getTelephone());
                }
                ActivityUtils.startActivity(linkIntent);
                break;
            case R.id.tv_company_welfare_tip:
                // The dialog preselects the current tag IDs. On OK, the tag names go to the view
                // and the IDs go to the entity, which save later sends.
                EnterpriseSelectTypeDialog dialog = new EnterpriseSelectTypeDialog(this);
                if (mCompanyEntity == null) {
                    mCompanyEntity = new CompanyEntity();
                }
                dialog.showCompanyType(mCompanyEntity.getTag_id());
                dialog.setOkOnClickListener(new EnterpriseSelectTypeDialog.OkOnClickListener() {
                    @Override
                    public void onOkClickListener(String tagName, String tagId) {
                        mTvCompanyWelfare.setText(tagName);
                        mCompanyEntity.setTag_id(tagId);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Reuses one dialog, so the photo path it holds stays available until the result arrives.
     */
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
        // Writes the dialog's state into the bundle; restoreState below replaces the field after
        // recreation.
        SelectImageDialog.saveState(selectImageDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectImageDialog = SelectImageDialog.restoreState(this, savedInstanceState);
    }

    /**
     * Stores the uploaded URL rather than the local path, so save sends the remote address.
     * Creates the entity if the load has not finished.
     */
    public void setUploadedImage(String imageUrl) {
        if (mCompanyEntity == null) {
            mCompanyEntity = new CompanyEntity();
        }
        mCompanyEntity.setLogo(imageUrl);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 6) {
            if (data != null) {
                mTvCompanyBrief.setText(data.getStringExtra("enterprise_introduce"));
                if (mCompanyEntity == null) {
                    mCompanyEntity = new CompanyEntity();
                }
                mCompanyEntity.setContents(data.getStringExtra("enterprise_introduce"));
            }
        } else if (requestCode == 7) {
            if (data != null) {
                // Copies only scale, trade, nature, district, address and their display names.
                // Name, contents, tags and logo are kept from the current entity.
                CompanyEntity cn = data.getParcelableExtra("company_basic_entity");
                if (cn != null) {
                    if (mCompanyEntity == null) {
                        mCompanyEntity = new CompanyEntity();
                    }
                    mCompanyEntity.setScale(cn.getScale());
                    mCompanyEntity.setScale_cn(cn.getScale_cn());
                    mCompanyEntity.setTrade(cn.getTrade());
                    mCompanyEntity.setTrade_cn(cn.getTrade_cn());
                    mCompanyEntity.setNature(cn.getNature());
                    mCompanyEntity.setNature_cn(cn.getNature_cn());
                    mCompanyEntity.setDistrict(cn.getDistrict());
                    mCompanyEntity.setAddress(cn.getAddress());
                    mCompanyEntity.setDistrict_cn(cn.getDistrict_cn());

                    mTvCompanyScope.setText(mCompanyEntity.getScale_cn());
                    mTvCompanyBusiness.setText(mCompanyEntity.getTrade_cn());
                    mTvCompanyType.setText(mCompanyEntity.getNature_cn());
                    mTvCompanyAddress.setText(mCompanyEntity.getDistrict_cn() + mCompanyEntity.getAddress());
                }
            }

        } else if (requestCode == SelectImageDialog.REQUEST_CODE_TAKE_PHOTO) {
            // Reads the photo path from the dialog that started the take-photo request. The
            // preview shows the local file at once while the upload runs.
            String imagePath = selectImageDialog.getTakePhotoPath();
            mIvCompanyLogo.setVisibility(View.VISIBLE);
            mLyAddLogo.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(this, imagePath, mIvCompanyLogo);
            presenter.uploadImage(imagePath);
        } else if (requestCode == SelectImageDialog.REQUEST_CODE_SELECT_PHOTO) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Uses only the first picked item; a null or empty list leaves the current logo
            // unchanged.
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia localMedia = selectList.get(0);
                String imagePath = localMedia.getPath();
                LogUtils.i(imagePath);
                mIvCompanyLogo.setVisibility(View.VISIBLE);
                mLyAddLogo.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(this, imagePath, mIvCompanyLogo);
                presenter.uploadImage(imagePath);
            }
        }
    }
}
