/*
 * Template base for screens. onCreate sets the keyboard mode, inflates the subclass layout, binds
 * views, picks up an optional title bar, creates and attaches the presenter, registers with
 * EventBus when asked, and then hands off to initViewData and setEventListener. That order lets
 * subclass setup rely on bound views, an attached presenter and an existing load view. A lazily
 * built, centred TextView laid over the window content shows loading, empty and failure text, and
 * the failure text is tappable for retry. onDestroy closes the dialog, unregisters from EventBus
 * and detaches the presenter.
 */
package com.telvafen.user.doudoulai.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Activity 基类：布局、ButterKnife、标题栏、Presenter、EventBus、加载框与加载状态
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    /**
     * Set in onCreate from newPresenter; it is attached and detached only when it is a
     * BasePresenter, and any other type is just held.
     */
    public P presenter;
    /**
     * Stays null unless the inflated layout has a tool_bar view that is a BaseTitleBar.
     */
    public BaseTitleBar titleBar;

    private LoadingDialog loadingDialog;
    private View loadView;
    private TextView loadStateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEnableKeyboard()) {
            // Lets the window shrink above the soft keyboard, but only when a subclass opts in
            // through isEnableKeyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(getContentLayoutId());
        // With the default true, status bar icons are drawn dark so they show on light
        // backgrounds.
        BarUtils.setStatusBarLightMode(this, isStatusBarDarkFont());
        // Binding needs the content view set first, otherwise the annotated views would not be
        // found.
        ButterKnife.bind(this);
        View bar = findViewById(R.id.tool_bar);
        if (bar instanceof BaseTitleBar) {
            titleBar = (BaseTitleBar) bar;
        }
        presenter = newPresenter();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachV(this);
        }
        if (isBindEventBus()) {
            // EventBus rejects a subscriber class that has no @Subscribe method, so a subclass
            // that returns true here must declare one.
            EventBus.getDefault().register(this);
        }
        // Created before initViewData, so showLoading and the other state calls made during setup
        // already have a view to hide.
        loadView = createLoadView();
        initViewData(getIntent(), savedInstanceState);
        setEventListener();
    }

    public abstract int getContentLayoutId();

    public abstract P newPresenter();

    public abstract boolean isBindEventBus();

    public abstract void initViewData(Intent intent, Bundle savedInstanceState);

    public void setEventListener() {
    }

    /**
     * EventBus 事件，子类重写并加 @Subscribe
     */
    public void onReceiveEvent(Message msg) {
    }

    protected boolean isSwipeBack() {
        return true;
    }

    protected boolean isEnableKeyboard() {
        return false;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 需要加载状态的内容 View
     */
    protected View createLoadView() {
        return null;
    }

    /**
     * 加载失败后点击重试
     */
    protected void onTryOnLoad() {
    }

    public void showLoadingDialog(String msg) {
        // One dialog is reused per activity; calling again while it is showing only changes its
        // message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMsg(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        showLoadState("加载中...", false);
    }

    public void showSuccess() {
        // Without a load view every state call returns at once, this one included.
        if (loadView == null) {
            return;
        }
        if (loadStateTv != null) {
            loadStateTv.setVisibility(View.GONE);
        }
        loadView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showLoadState("暂无数据", false);
    }

    public void showFail() {
        showLoadState("加载失败，点击重试", true);
    }

    private void showLoadState(String text, boolean retry) {
        if (loadView == null) {
            return;
        }
        if (loadStateTv == null) {
            // Built once on first use and added on top of android.R.id.content with centred
            // wrap-content params, so it sits in the middle above the whole layout.
            loadStateTv = new TextView(this);
            loadStateTv.setTextColor(Color.parseColor("#999999"));
            loadStateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 20dp converted to pixels for the current screen density.
            int padding = SizeUtils.dp2px(20);
            loadStateTv.setPadding(padding, padding, padding, padding);
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(loadStateTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadStateTv.setText(text);
        if (retry) {
            // Setting a listener also makes the view clickable; each tap calls onTryOnLoad, which
            // a subclass overrides to reload.
            loadStateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTryOnLoad();
                }
            });
        } else {
            loadStateTv.setOnClickListener(null);
            // Clearing the listener alone would leave the view clickable, so clickable is reset
            // too, and the text stops taking taps.
            loadStateTv.setClickable(false);
        }
        loadStateTv.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the load view's space in the layout while the state
        // text shows.
        loadView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // Guarded because registration only happened when isBindEventBus returned true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Pairs with the attachV call made in onCreate.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachV();
        }
        super.onDestroy();
    }
}
