/*
 * Edits a company's basic details (employee scale, industry, nature and location) and saves them.
 * The CompanyEntity passed in under "company_basic_entity" fills the text views. Each picker
 * writes its choice back into that same entity, creating one first if none arrived, so
 * mCompanyEntity holds the latest edits. Scale and nature are picked in a dialog built from
 * strings stored with SPUtils. Industry and address come back through onActivityResult with
 * request codes 1 and 5. Save returns the entity as the activity result and sends its fields
 * through the presenter.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.ui.coupon.ShopAddressActivity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseBasicEditPresenter;
import com.telvafen.user.doudoulai.ui.mine.SelectIndustryActivity;
import com.telvafen.user.doudoulai.util.JsonMap;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnterpriseBasicEditActivity extends BaseActivity<EnterpriseBasicEditPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_scope)
    TextView tvCompanyScope;
    @BindView(R.id.tv_company_business)
    TextView tvCompanyBusiness;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tool_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.bt_save)
    TextView mBtSave;
    /**
     * Holds both the display names (the _cn fields) and the keys or ids that are sent on save; it
     * stays null until an incoming extra, an edit or a save sets it.
     */
    private CompanyEntity mCompanyEntity;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_basic_edit;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("基本信息");
        if (getIntent() != null) {
            mCompanyEntity = getIntent().getParcelableExtra("company_basic_entity");

            if (mCompanyEntity != null) {
                tvCompanyName.setText(mCompanyEntity.getCompanyname());
                tvCompanyScope.setText(mCompanyEntity.getScale_cn());
                tvCompanyBusiness.setText(mCompanyEntity.getTrade_cn());
                tvCompanyType.setText(mCompanyEntity.getNature_cn());
                // The address line is the district name followed directly by the street address
                // with no separator; onActivityResult builds it the same way.
                tvCompanyAddress.setText(mCompanyEntity.getDistrict_cn() + mCompanyEntity.getAddress());
            }
        }
    }

    @Override
    public EnterpriseBasicEditPresenter newPresenter() {
        return new EnterpriseBasicEditPresenter();
    }

    @Override
    public void setEventListener() {
        // Each clickable view is debounced, so a quick double tap opens one screen or dialog
        // rather than two.
        ClickUtils.applySingleDebouncing(tvCompanyType, this);
        ClickUtils.applySingleDebouncing(tvCompanyBusiness, this);
        ClickUtils.applySingleDebouncing(tvCompanyScope, this);
        ClickUtils.applySingleDebouncing(tvCompanyAddress, this);
        ClickUtils.applySingleDebouncing(mBtSave, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_company_business://所属行业
                Intent businessIntent = new Intent(this, SelectIndustryActivity.class);
                // The current industry text is passed under "intention_job"; the picked industry
                // returns with request code 1.
                businessIntent.putExtra("intention_job", tvCompanyBusiness.getText().toString().trim());
                ActivityUtils.startActivityForResult(this, businessIntent, 1);
                break;
            case R.id.tv_company_scope://员工规模
                showCompanyScope();
                break;
            case R.id.tv_company_type://公司性质
                showCompanyType();

                break;
            case R.id.tv_company_address://所在地区
                Intent addressIntent = new Intent(this, ShopAddressActivity.class);
                // The existing district name and id are passed only when an entity exists; type 2
                // and the current address text are always passed, and the result returns with code
                // 5.
                if (mCompanyEntity != null) {
                    addressIntent.putExtra("district_cn", mCompanyEntity.getDistrict_cn());
                    addressIntent.putExtra("district_id", mCompanyEntity.getDistrict());
                }
                addressIntent.putExtra("type", 2);
                addressIntent.putExtra("address", tvCompanyAddress.getText().toString().trim());
                ActivityUtils.startActivityForResult(this, addressIntent, 5);
                break;
            case R.id.bt_save:
                // Saving with no incoming entity and no edits sends a newly created, empty entity.
                if (mCompanyEntity == null) {
                    mCompanyEntity = new CompanyEntity();
                }
                // The result is set before the submit call and does not depend on it.
                setResult(RESULT_OK, new Intent().putExtra("company_basic_entity", mCompanyEntity));
                // The id and the keys for scale, trade, nature and district are sent, not their
                // display names.
                presenter.submitCompanyInfo(mCompanyEntity.getId(),
                        mCompanyEntity.getCompanyname(),
                        mCompanyEntity.getContents(),
                        mCompanyEntity.getScale(),
                        mCompanyEntity.getTrade(),
                        mCompanyEntity.getNature(), mCompanyEntity.getDistrict(),
                        mCompanyEntity.getAddress());
                break;
        }
    }

    private void showCompanyScope() {
        // The stored "scale_data" string is turned by JsonMap.getMap into key-to-name pairs; when
        // the string is missing or empty, no dialog appears.
        String mSacle = SPUtils.getInstance().getString("scale_data");

        List<String> scaleNames = new ArrayList<>();
        if (!StringUtils.isEmpty(mSacle)) {
            final Map<String, String> scale = JsonMap.getMap(mSacle);

            // If the string yields no map, nothing is shown.
            if (scale == null) return;
            for (String key : scale.keySet()) {
                // The dialog lists the names in the map's iteration order.
                scaleNames.add(scale.get(key));
            }

            IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
            selectDialog.setTitleTv("员工规模");
            selectDialog.setData(scaleNames);
            selectDialog.setVisibleNum(7);
            selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                @Override
                public void getSelectData(String select) {
                    tvCompanyScope.setText(select);
                    // The chosen name is mapped back to its key by searching the values, and the
                    // first match wins, so when two keys share one name the first one found is
                    // stored.
                    for (String key : scale.keySet()) {
                        if (scale.get(key).equals(select)) {
                            if (mCompanyEntity == null) {
                                mCompanyEntity = new CompanyEntity();
                            }
                            mCompanyEntity.setScale(key);
                            mCompanyEntity.setScale_cn(select);
                            break;
                        }
                    }
                    selectDialog.dismiss();
                }
            });
            selectDialog.show();
        }
    }

    private void showCompanyType() {
        // Same flow as showCompanyScope, but it reads "nature_data" and sets nature and nature_cn.
        String sType = SPUtils.getInstance().getString("nature_data");

        List<String> typeNames = new ArrayList<>();
        if (!StringUtils.isEmpty(sType)) {
            final Map<String, String> type = JsonMap.getMap(sType);

            if (type == null) return;
            for (String key : type.keySet()) {
                typeNames.add(type.get(key));
            }

            IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
            selectDialog.setTitleTv("公司性质");
            selectDialog.setVisibleNum(7);
            selectDialog.setData(typeNames);
            selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                @Override
                public void getSelectData(String select) {
                    tvCompanyType.setText(select);
                    // The chosen name is mapped back to its nature key in the same way, and the
                    // first matching value wins.
                    for (String key : type.keySet()) {
                        if (type.get(key).equals(select)) {
                            if (mCompanyEntity == null) {
                                mCompanyEntity = new CompanyEntity();
                            }
                            mCompanyEntity.setNature(key);
                            mCompanyEntity.setNature_cn(select);
                            break;
                        }
                    }
                    selectDialog.dismiss();
                }
            });
            selectDialog.show();
        }
    }

    /**
     * super.onActivityResult is not called; only codes 1 and 5 are handled here, and only with
     * RESULT_OK and non-null data.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    // The industry result carries the display name under "select_trade" and the id
                    // under "select_tradeId".
                    String str_trade = data.getStringExtra("select_trade");
                    tvCompanyBusiness.setText(str_trade);
                    if (mCompanyEntity == null) {
                        mCompanyEntity = new CompanyEntity();
                    }
                    mCompanyEntity.setTrade(data.getStringExtra("select_tradeId"));
                    mCompanyEntity.setTrade_cn(str_trade);
                }
            }
            if (requestCode == 5) {
                if (data != null) {
                    if (mCompanyEntity == null) {
                        mCompanyEntity = new CompanyEntity();
                    }
                    // The address result carries the district name, the street address and the
                    // district id; the text view shows the name followed by the address.
                    mCompanyEntity.setDistrict_cn(data.getStringExtra("area_address"));
                    mCompanyEntity.setAddress(data.getStringExtra("address"));
                    mCompanyEntity.setDistrict(data.getStringExtra("district_id"));
                    tvCompanyAddress.setText(data.getStringExtra("area_address") + data.getStringExtra("address"));
                }
            }
        }
    }
}
