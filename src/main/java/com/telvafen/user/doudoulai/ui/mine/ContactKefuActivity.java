/*
 * Contact-support screen: starts a request for the service phone number and adds a phone icon to
 * the title bar. Tapping the icon shows the number in a dialog and dials it on confirmation. The
 * typed message is sent together with a contact value through ContactKefuPresenter. The number is
 * read from AppCacheInfo each time the icon is tapped and again when dialing; it is not captured
 * at setup. Dialing always goes through the dialog, and the dialog appears only once CALL_PHONE is
 * held.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.mine.presenter.ContactKefuPresenter;
import com.telvafen.user.doudoulai.util.Utils;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

public class ContactKefuActivity extends BaseActivity<ContactKefuPresenter> implements View.OnClickListener {
    @BindView(R.id.contact_et)
    EditText mContactEt;
    @BindView(R.id.contact_et_content)
    EditText mContactEtContent;
    @BindView(R.id.sure_tv)
    TextView mSureTv;

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("联系客服");
        presenter.servicePhone();
        titleBar.addRightImage(R.mipmap.icon_dianhua, "电话", new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Seven permissions are requested together, and isGranted needs every one of them.
                // If any is missing, location for example, the request flow runs even when
                // CALL_PHONE is already held.
                String[] permissions = new String[]{
                        Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO,
                };
                if (!PermissionUtils.isGranted(permissions)) {
                    PermissionUtils.permission(permissions)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // The callback can run with only some of the permissions
                                    // granted, so CALL_PHONE is checked on its own. Without it, no
                                    // dialog is shown and nothing is dialed.
                                    if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                                        DialogUtil.showKefuMobile(ContactKefuActivity.this, AppCacheInfo.getServicePhone(), new DialogUtil.IUpgradeDailog() {
                                            @Override
                                            public void okSucceed() {
                                                Utils.callPhone(ContactKefuActivity.this, AppCacheInfo.getServicePhone());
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
                    // All seven permissions are already held, so the dialog opens directly with
                    // the same confirm-to-dial handler as the request path.
                    DialogUtil.showKefuMobile(ContactKefuActivity.this, AppCacheInfo.getServicePhone(), new DialogUtil.IUpgradeDailog() {
                        @Override
                        public void okSucceed() {
                            Utils.callPhone(ContactKefuActivity.this, AppCacheInfo.getServicePhone());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setEventListener() {
        // Single debouncing applies only to the submit button and ignores repeated taps on it
        // within the debounce window.
        ClickUtils.applySingleDebouncing(mSureTv, this);
    }

    @Override
    public ContactKefuPresenter newPresenter() {
        return new ContactKefuPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                // The message content is passed first and the contact field second, both trimmed.
                presenter.missionMessage(mContactEtContent.getText().toString().trim(), mContactEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_contact_kefu;
    }
}
