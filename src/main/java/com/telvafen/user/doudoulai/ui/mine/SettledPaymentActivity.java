/*
 * Shows the user's cached avatar and name, a date label passed as an extra, and a two-column grid
 * of package cards. initViewData sets up the grid and asks the presenter for the packages via
 * businessSetMeal; setListData replaces the grid contents with a delivered list. The confirm
 * button needs a selected card and then opens the pay dialog with that card's acexpense amount.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.SettledPaymentEntity;
import com.telvafen.user.doudoulai.ui.coupon.adapter.SettledPaymentAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.SettledPaymentPresenter;
import com.telvafen.user.doudoulai.widget.SpacesItemDecoration;
import com.telvafen.user.doudoulai.widget.dialog.PayDialogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SettledPaymentActivity extends BaseActivity<SettledPaymentPresenter> {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.rz_iv)
    ImageView mRzIv;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.ruzhu_date_tag)
    TextView mRuzhuDateTag;
    @BindView(R.id.vip_rv)
    RecyclerView mVipRv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;

    /**
     * Holds both the package list and the current selection that the confirm click reads.
     */
    private SettledPaymentAdapter paymentAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setteled_payment;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // Two cards per row, with SpacesItemDecoration(8) adding spacing between them.
        mVipRv.setLayoutManager(new GridLayoutManager(this, 2));
        mVipRv.addItemDecoration(new SpacesItemDecoration(8));
        paymentAdapter = new SettledPaymentAdapter();
        mVipRv.setAdapter(paymentAdapter);
        if (getIntent() != null) {
            // The "" + concatenation turns a missing extra into the text "null" rather than
            // passing null to setText.
            mRuzhuDateTag.setText("" + getIntent().getStringExtra("is_settled_payment_time"));
        }
        //设置入住客户端数据
        Glide.with(this)
                .load(AppCacheInfo.getHeadImg())
                .apply(RequestOptions.placeholderOf(R.mipmap.avatar_male)).into(mHeadIv);
        mName.setText(AppCacheInfo.getUserName());

        //获取 套餐卡 权益
        presenter.businessSetMeal();
    }

    /**
     * Replaces every item in the grid. As a RecyclerView adapter update, it must run on the main
     * thread.
     */
    public void setListData(List<SettledPaymentEntity> settledPaymentEntityList) {
        paymentAdapter.setNewData(settledPaymentEntityList);
    }

    @Override
    public void setEventListener() {
        // Global debouncing blocks clicks on all globally debounced views for the library's
        // interval after one fires, not just repeats on this button.
        ClickUtils.applyGlobalDebouncing(mSureTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no card selected, a toast asks for one and no dialog opens.
                if (paymentAdapter.getSelectItem() == null) {
                    ToastUtils.showShort("请选择相关的套餐");
                    return;
                }
                // The amount shown in the pay dialog is the selected package's acexpense value.
                PayDialogUtil.showPayDialog(SettledPaymentActivity.this, paymentAdapter.getSelectItem().getAcexpense(), new PayDialogUtil.PayModeListener() {
                    @Override
                    public void payMode(int payMode) {

                    }
                });
            }
        });
    }

    @Override
    public SettledPaymentPresenter newPresenter() {
        return new SettledPaymentPresenter();
    }
}
