/*
 * Shows the user's membership status and a single action button that opens the member center. On
 * start it asks the presenter for data. setEquitData then fills the avatar, name, badge, status
 * line and button label from the entity's owner record. Without an owner record nothing is updated
 * and the layout defaults stay.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.MyEquityEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.presenter.MyEquityPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyEquityActivity extends BaseActivity<MyEquityPresenter> {
    @BindView(R.id.head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.rz_iv)
    ImageView mRzIv;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.vip_tag)
    TextView mVipTag;
    @BindView(R.id.my_equity_tv)
    TextView mMyEquityTv;
    @BindView(R.id.vip_ly)
    LinearLayout mVipLy;
    @BindView(R.id.no_vip_ly)
    LinearLayout mNoVipLy;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    @BindView(R.id.equity_content_tv)
    TextView mEquityContentTv;
    MyEquityEntity mEntity;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_equity;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("我的权益");
        presenter.companyServiceConsume();
    }

    public void setEquitData(MyEquityEntity entity){
        mEntity = entity;
        if (entity.getOwn() != null){
        ImageLoader.getInstance().displayImage(this,entity.getOwn().getAvatars()
        ,mHeadIv,R.mipmap.icon_avatar);
        mName.setText(entity.getOwn().getUsername());
            mRzIv.setVisibility(View.GONE);
            // The badge is hidden first and shown only when is_open is exactly "1", so any other
            // value, an empty one or null keeps it hidden.
            if (!StringUtils.isEmpty(entity.getOwn().getIs_open()) && entity.getOwn().getIs_open().equals("1")){
                mRzIv.setVisibility(View.VISIBLE);
                mRzIv.setImageResource(R.mipmap.icon_vip);
            }
            // An empty or null end time is read as no membership. Otherwise the value must be a
            // numeric millisecond timestamp, and a non-numeric one makes Long.parseLong throw.
            if (StringUtils.isEmpty(entity.getOwn().getEndtime())){
                mVipTag.setText("您还不是VIP会员");
                mSureTv.setText("立即开通");
            }else {
                // Formatted with TimeUtils' default date-time pattern in the device time zone; for
                // example, "86400000" shows one day after the epoch.
                mVipTag.setText(TimeUtils.millis2String(Long.parseLong(entity.getOwn().getEndtime())));
                mSureTv.setText("立即续费");
            }
        }
    }

    @Override
    public void setEventListener() {
        ClickUtils.applyGlobalDebouncing(mSureTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member center for members and non-members alike; only the label set
                // above differs. Global debouncing drops taps that come too soon after any other
                // debounced click.
                ActivityUtils.startActivity(MemberCenterActivity.class);
            }
        });
    }

    @Override
    public MyEquityPresenter newPresenter() {
        return new MyEquityPresenter();
    }


    @Override
    public boolean isBindEventBus() {
        return false;
    }


}
