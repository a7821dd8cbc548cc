/*
 * Sets up the wallet screen: a three-column grid backed by MyWalletAdapter, plus two presenter
 * requests that start as soon as the views exist. The adapter is created empty and kept only in a
 * local variable, so no other method in the class can reach it after initViewData.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyWalletAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.MyWalletPresenter;

/**
 * 我的钱包
 *
 */
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> {


    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.money_et)
    EditText mMoneyEt;
    @BindView(R.id.type_rv)
    RecyclerView mTypeRv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    @BindView(R.id.tv3)
    TextView mTv3;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("我的钱包");
        mTypeRv.setLayoutManager(new GridLayoutManager(this, 3));
        MyWalletAdapter adapter = new MyWalletAdapter();
        mTypeRv.setAdapter(adapter);
        // Both requests are started back to back without waiting for each other; nothing in this
        // class receives their results.
        presenter.companyServiceSetmeal();
        presenter.companyServiceConsume();

    }

    @Override
    public void setEventListener() {

    }

    @Override
    public MyWalletPresenter newPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

}
