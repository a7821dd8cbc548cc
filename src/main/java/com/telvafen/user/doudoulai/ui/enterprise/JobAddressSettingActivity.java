/*
 * Screen where the user picks a region from an address dialog and types a street address for a job
 * location. Values passed in as extras prefill the form. Saving requires both a region and a
 * detail address; it then returns "address", "area_cn" and "area_id" with RESULT_OK and closes.
 * Picking a region replaces both the shown region text and the stored area id.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.widget.dialog.ChooseAddressDialog;
import com.kyleduo.switchbutton.SwitchButton;

public class JobAddressSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.et_job_address_detail)
    EditText etJobAddressDetail;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * areaId starts as the incoming "area_id" extra and is replaced whenever a region is picked;
     * it is returned unchanged if the user never picks one.
     */
    private String area_cn = "";
    private String areaId = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_job_address_setting;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("工作地点");
        // Empty or missing extras are skipped, so the views and the area id keep their defaults.
        if (getIntent() != null) {
            String area_name = getIntent().getStringExtra("area_cn");
            if (!StringUtils.isEmpty(area_name)) {
                tvJobAddress.setText(area_name);
            }
            String address = getIntent().getStringExtra("address");
            if (!StringUtils.isEmpty(address)) {
                etJobAddressDetail.setText(address);
            }
            if (!StringUtils.isEmpty(getIntent().getStringExtra("area_id"))) {
                areaId = getIntent().getStringExtra("area_id");
            }
        }
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(tvJobAddress, this);
        ClickUtils.applySingleDebouncing(mTvSave, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_job_address:
                showSelectJobAddress();
                break;
            case R.id.tv_save:
                // Each failed check shows a toast and leaves the screen open; a detail address of
                // only spaces counts as empty.
                if (StringUtils.isEmpty(tvJobAddress.getText().toString())) {
                    ToastUtils.showShort("选择区域不能为空");
                    break;
                }
                if (StringUtils.isEmpty(etJobAddressDetail.getText().toString().trim())) {
                    ToastUtils.showShort("详细地址不能为空");
                    break;
                }
                // The extra names match the keys the caller reads back under request code 2.
                Intent intent = new Intent();
                intent.putExtra("address", etJobAddressDetail.getText().toString().trim());
                intent.putExtra("area_cn", tvJobAddress.getText().toString());
                intent.putExtra("area_id", areaId);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void showSelectJobAddress() {
        ChooseAddressDialog chooseAddressDialog = new ChooseAddressDialog(this);
        chooseAddressDialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {
            @Override
            public void onChoose(String province, String city, String district, String street, String provinceId, String cityId, String areaId) {
                // Province is always used; city, district and street are appended only when
                // non-empty, with no separators.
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
                // The listener parameter shadows the field, so the qualified this is needed to
                // store the picked id.
                JobAddressSettingActivity.this.areaId = areaId;
                tvJobAddress.setText(sb.toString());
            }
        });
        chooseAddressDialog.show();
    }
}
