/*
 * Shows a company's profile page. The id from the "company_id" extra goes to the presenter, and
 * setCompanyDetailInfo fills the views from a CompanyEntity. The edit icon opens the edit screen
 * with the entity the presenter holds. The title bar starts transparent over the header and fades
 * to white as the page scrolls. Users whose cached uType is "2" do not see the edit icon.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseDetailPresenter;

public class EnterpriseDetailActivity extends BaseActivity<EnterpriseDetailPresenter> implements View.OnClickListener {
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_company_mark)
    ImageView ivCompanyMark;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.tv_company_link_user)
    TextView tvCompanyUserName;
    @BindView(R.id.tv_company_link_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.tv_company_scope)
    TextView tvCompanyScope;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_business)
    TextView tvCompanyBusiness;
    @BindView(R.id.tv_company_website)
    TextView tvCompanyWebsite;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.iv_company_img)
    ImageView ivCompanyImg;
    @BindView(R.id.iv_modify_company)
    ImageView ivModifyCompany;
    @BindView(R.id.tv_company_welfare)
    TextView tvCompanyWelfare;
    @BindView(R.id.tv_company_register_name)
    TextView tvCompanyRegisterName;
    @BindView(R.id.tv_company_boss)
    TextView tvCompanyBoss;
    @BindView(R.id.tv_company_found_date)
    TextView tvCompanyFoundDate;
    @BindView(R.id.tv_company_finance)
    TextView tvCompanyFinance;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // The id is set here, before getCompanyDetail is called at the end of this method.
        presenter.setCompanyId(intent.getStringExtra("company_id"));
        titleBar.setTitle("公司主页");
        // The bar and its divider both start transparent; the scroll listener then sets their
        // alpha from the scroll position.
        titleBar.setBackgroundResource(R.color.translucent);

        titleBar.getBottomDivider().setBackgroundResource(R.color.translucent);
        initNestedScrollView();

        // A uType of "2" hides the edit icon; any other value, including null, leaves it visible.
        if ("2".equals(AppCacheInfo.getUType())) {
            ivModifyCompany.setVisibility(View.GONE);
        }

        presenter.getCompanyDetail();
    }

    @Override
    public EnterpriseDetailPresenter newPresenter() {
        return new EnterpriseDetailPresenter();
    }

    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(ivModifyCompany, this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_detail;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    protected View createLoadView() {
        return scrollView;
    }

    private void initNestedScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.i("scrollY:" + scrollY);
                // Alpha rises linearly from 0 at the top to 255 once the scroll reaches 234dp
                // minus the bar height, then stays capped. For example, with 234dp at 702px and a
                // 150px bar, a 276px scroll gives 276/552*255 = 127.5, which is drawn as 127.
                float dp234 = SizeUtils.dp2px(234);
                int height = titleBar.getHeight();
                // dp234 is a float, so the division is done in floating point and small scroll
                // values do not truncate to 0.
                float rawAlpha = scrollY / (dp234 - height) * 255f;
                float alpha = rawAlpha > 255 ? 255 : rawAlpha;
                // The bar fades toward white and its divider toward a light grey, both at the same
                // alpha.
                titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                titleBar.getBottomDivider().setBackgroundColor(Color.argb((int) alpha, 245, 246, 250));
            }
        });
    }

    public void setCompanyDetailInfo(CompanyEntity baseEntity) {
        // A null entity leaves every view unchanged. photo_img fills both the large image and the
        // logo, and companyname fills both the name and the registered-name rows.
        if (baseEntity != null) {
            ImageLoader.getInstance().displayImage(this, baseEntity.getPhoto_img(), ivCompanyImg);
            ImageLoader.getInstance().displayImage(this, baseEntity.getPhoto_img(), ivCompanyLogo);
            tvCompanyName.setText(baseEntity.getCompanyname());
            tvCompanyScope.setText(baseEntity.getScale_cn());
            tvCompanyType.setText(baseEntity.getNature_cn());
            tvCompanyBusiness.setText(baseEntity.getTrade_cn());
            tvCompanyAddress.setText(baseEntity.getAddress());
            tvCompanyInfo.setText(baseEntity.getContents());

            tvCompanyWelfare.setText(baseEntity.getTag());
            tvCompanyWebsite.setText(baseEntity.getWebsite());
            tvCompanyUserName.setText(baseEntity.getContact());
            tvCompanyPhone.setText(baseEntity.getTelephone());
            tvCompanyRegisterName.setText(baseEntity.getCompanyname());
            tvCompanyBoss.setText(baseEntity.getLaw_person());
            tvCompanyFoundDate.setText(baseEntity.getReg_time());
            tvCompanyFinance.setText(baseEntity.getCurrency());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_modify_company) {
            // The editor opens only when the presenter returns company info; while getCompanyInfo
            // returns null, a tap does nothing.
            CompanyEntity companyInfo = presenter.getCompanyInfo();
            if (companyInfo != null) {
                EnterpriseDetailEditActivity.startEnterpriseDetailEdit(this, companyInfo);
            }
        }
    }
}
