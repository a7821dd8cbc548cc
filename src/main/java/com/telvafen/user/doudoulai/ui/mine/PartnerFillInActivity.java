/*
 * Runs the partner application form with fields for name, region, living address and contact. A
 * phone icon in the title bar checks permissions, shows a dialog with the number and calls it on
 * confirmation. Both address fields open ShopAddressActivity with request code 5, and the result
 * fills both. The commit button sends the trimmed field values to the presenter.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.coupon.ShopAddressActivity;
import com.telvafen.user.doudoulai.ui.mine.presenter.PartnerFillInPresenter;
import com.telvafen.user.doudoulai.util.Utils;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

public class PartnerFillInActivity extends BaseActivity<PartnerFillInPresenter> implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.region_tv)
    TextView regionTv;
    @BindView(R.id.live_address_tv)
    TextView liveAddressTv;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.cancel_tv01)
    TextView cancelTv01;
    @BindView(R.id.cancel_tv02)
    TextView cancelTv02;


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        toolBar.setTitle("合伙人");
        toolBar.addRightImage(R.mipmap.icon_dianhua, "电话", new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // If all of these permissions are already granted, the dialog shows at once;
                // otherwise they are requested first.
                String[] PERMISSIONS = {android.Manifest.permission.CALL_PHONE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.READ_CONTACTS,
                        android.Manifest.permission.RECORD_AUDIO
                };
                if (!PermissionUtils.isGranted(PERMISSIONS)) {
                    PermissionUtils.permission(PERMISSIONS)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // onDenied also routes here, so this check on CALL_PHONE alone
                                    // decides whether the dialog appears. The dialog can show even
                                    // when the other permissions were refused.
                                    if (PermissionUtils.isGranted(android.Manifest.permission.CALL_PHONE)) {
                                        DialogUtil.showKefuMobile(PartnerFillInActivity.this, "-5451",
                                                new DialogUtil.IUpgradeDailog() {
                                                    @Override
                                                    public void okSucceed() {
                                                        // The call is placed only when the user confirms in
                                                        // the dialog.
                                                        Utils.callPhone(PartnerFillInActivity.this, "-5451");
                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void onDenied() {
                                    //拨号只需电话权限：其余权限被拒时照样打开拨号框
                                    onGranted();
                                }
                            })
                            .request();
                } else {
                    // This branch skips the request because every listed permission is already
                    // held.
                    DialogUtil.showKefuMobile(PartnerFillInActivity.this, "-5451",
                            new DialogUtil.IUpgradeDailog() {
                                @Override
                                public void okSucceed() {
                                    Utils.callPhone(PartnerFillInActivity.this, "-5451");
                                }
                            });
                }
            }
        });
    }

    @Override
    public PartnerFillInPresenter newPresenter() {
        return new PartnerFillInPresenter();
    }

    @Override
    public void setEventListener() {
        // These five views share this activity as their debounced click listener, and each id has
        // a case in onClick.
        ClickUtils.applySingleDebouncing(new View[]{commitTv, liveAddressTv, cancelTv01, cancelTv02,regionTv}, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two cancel buttons each clear one text field: cancel_tv01 clears the name and
            // cancel_tv02 clears the contact.
            case R.id.cancel_tv01:
                nameEt.setText("");
                break;
            case R.id.cancel_tv02:
                contactEt.setText("");
                break;
            case R.id.commit_tv:
                // The arguments are, in order: contact, the fixed string "123", name, region and
                // living address, each trimmed. No checks are made here, so empty fields go
                // through as empty strings.
                presenter.partnerApply(contactEt.getText().toString().trim(), "123",nameEt.getText().toString().trim(), regionTv.getText().toString().trim(), liveAddressTv.getText().toString().trim());
                break;
            case R.id.live_address_tv:
                Intent intent = new Intent(PartnerFillInActivity.this, ShopAddressActivity.class);
                intent.putExtra("address", liveAddressTv.getText().toString().trim());
                // Only the living-address request sends type 1; the region request leaves type
                // out.
                intent.putExtra("type",1);
                ActivityUtils.startActivityForResult(PartnerFillInActivity.this, intent, 5);
                break;
            case R.id.region_tv:
                Intent intent2 = new Intent(PartnerFillInActivity.this, ShopAddressActivity.class);
                // This request also prefills "address" with the current living address, not the
                // region text.
                intent2.putExtra("address", liveAddressTv.getText().toString().trim());
                // Both requests use code 5, so onActivityResult cannot tell them apart and updates
                // both fields from whichever one returns.
                ActivityUtils.startActivityForResult(PartnerFillInActivity.this, intent2, 5);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves both fields unchanged.
        if (resultCode == RESULT_OK && requestCode == 5 && (null != data)) {
            // If an extra is absent, getStringExtra returns null, and setText(null) shows an empty
            // field.
            liveAddressTv.setText(data.getStringExtra("address"));
            regionTv.setText(data.getStringExtra("area_address"));
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_partner_fill_in;
    }

    @Override
    public boolean isBindEventBus() {
        // No event subscription is wanted here, so this screen does not join the event bus.
        return false;
    }
}
