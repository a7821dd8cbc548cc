/*
 * An address entry screen that returns a region and a detailed address to its caller. The title
 * and hint depend on the "type" extra, and the district_cn, district_id and address extras prefill
 * the form. Tapping the region row opens ChooseAddressDialog, whose choice rebuilds the region
 * text and replaces districtId. Submitting requires both fields to be non-empty, then returns
 * area_address, address and district_id with RESULT_OK.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.widget.dialog.ChooseAddressDialog;

//地址选择 type 1 合伙人居住地址 2 企业地址 其他 店铺地址; 返回 area_address, address, district_id
public class ShopAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.address_ly)
    LinearLayout mAddressLy;
    @BindView(R.id.detail_address_et)
    EditText mDetailAddressEt;
    @BindView(R.id.commit_tv)
    TextView mCommitTv;
    @BindView(R.id.tips_tv)
    TextView mTipsTv;

    /**
     * Holds the chosen area id; empty until it is prefilled or chosen, and returned as is, so a
     * prefilled region text without a district_id extra returns an empty id.
     */
    private String districtId = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_address;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // A missing extra gives 0, which falls into the shop-address branch along with any value
        // other than 1 or 2.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            mToolBar.setTitle("居住地址");
            mTipsTv.setText("请填写您的居住地址");
        } else if (type == 2) {
            mToolBar.setTitle("公司地址");
            mTipsTv.setText("请填写公司所在地址");
        } else {
            mToolBar.setTitle("店铺地址");
            mTipsTv.setText("请填写店铺所在地址");
        }
        // An empty district_cn leaves the region text blank, so submitting stays blocked until a
        // region is chosen.
        if (!StringUtils.isEmpty(intent.getStringExtra("district_cn"))) {
            mAddressTv.setText(intent.getStringExtra("district_cn"));
        }
        if (!StringUtils.isEmpty(intent.getStringExtra("district_id"))) {
            districtId = intent.getStringExtra("district_id");
        }
        // A missing address extra leaves the detail field empty.
        mDetailAddressEt.setText(intent.getStringExtra("address"));
    }

    @Override
    public void setEventListener() {
        // Both views share this click listener and are debounced against double taps.
        ClickUtils.applySingleDebouncing(new View[]{mAddressLy, mCommitTv}, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_ly:
                ChooseAddressDialog dialog = new ChooseAddressDialog(this);
                dialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {
                    @Override
                    public void onChoose(String province, String city, String district, String street, String provinceId, String cityId, String areaId) {
                        // Joins the parts with no separator and skips an empty city, district or
                        // street; province "A", city "B", an empty district and street "C" give
                        // "ABC".
                        StringBuilder sb = new StringBuilder(province);
                        if (!TextUtils.isEmpty(city)) {
                            sb.append(city);
                        }
                        if (!TextUtils.isEmpty(district)) {
                            sb.append(district);
                        }
                        if (!TextUtils.isEmpty(street)) {
                            sb.append(street);
                        }
                        // Only the area-level id is kept; the province and city ids are not used.
                        districtId = areaId;
                        mAddressTv.setText(sb.toString());
                    }
                });
                dialog.show();
                break;
            case R.id.commit_tv:
                // The region text is checked untrimmed, while the detail address is trimmed both
                // when checked and when returned.
                if (StringUtils.isEmpty(mAddressTv.getText().toString())) {
                    ToastUtils.showShort("所在地区不能为空");
                    return;
                }
                if (StringUtils.isEmpty(mDetailAddressEt.getText().toString().trim())) {
                    ToastUtils.showShort("详细地址不能为空");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("area_address", mAddressTv.getText().toString());
                data.putExtra("address", mDetailAddressEt.getText().toString().trim());
                data.putExtra("district_id", districtId);
                // The caller reads the three extras only on RESULT_OK.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
