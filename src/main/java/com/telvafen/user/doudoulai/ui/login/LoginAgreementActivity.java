/*
 * Shows either the user agreement or the privacy text as HTML in a WebView. Callers start it
 * through startActivity with a type. initViewData then sets the title, asks the presenter for the
 * matching text and configures the WebView. setContent renders whatever HTML string it is later
 * handed.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.login.presenter.LoginAgreementPresenter;

/**
 * 登陆协议等
 */

public class LoginAgreementActivity extends BaseActivity<LoginAgreementPresenter> {

    @BindView(R.id.tv_content)
    WebView mWebView;

    /**
     * Type 0 selects the user agreement and any other value selects the privacy text.
     * ActivityUtils starts the intent, so the context only serves to build it.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, LoginAgreementActivity.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public LoginAgreementPresenter newPresenter() {
        return new LoginAgreementPresenter();
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

        // A missing extra reads as 0 and falls to the user agreement.
        if (intent.getIntExtra("type", 0) == 0) {
            titleBar.setTitle("用户协议");
            presenter.getMemberAgreement();
        } else {
            titleBar.setTitle("隐私协议");
            presenter.getMemberPrivacy();
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
    }

    public void setContent(String content) {
        // Null or empty content is ignored, so the WebView keeps whatever it showed before. A null
        // base URL renders the string directly as UTF-8 HTML.
        if (!StringUtils.isEmpty(content)) {
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login_agreement;
    }
}
