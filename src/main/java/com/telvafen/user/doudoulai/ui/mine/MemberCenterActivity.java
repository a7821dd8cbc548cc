/*
 * Shows the member center: the user's avatar, name and VIP status, plus a two-column grid of VIP
 * packages. initViewData sets up the grid and asks the presenter for the data, which comes back
 * through setMemberData. The confirm button opens the pay dialog for the package currently
 * selected in the adapter.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.MemberCenterEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.adapter.MemberCenterAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.MemberCenterPresenter;
import com.telvafen.user.doudoulai.widget.dialog.PayDialogUtil;

//会员中心 (企业 VIP 套餐)
public class MemberCenterActivity extends BaseActivity<MemberCenterPresenter> {

    private ImageView headIv;
    private TextView nameTv;
    private TextView vipTagTv;
    private MemberCenterAdapter memberAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("会员中心");
        headIv = findViewById(R.id.head_iv);
        nameTv = findViewById(R.id.name_tv);
        vipTagTv = findViewById(R.id.vip_tag_tv);
        RecyclerView vipRv = findViewById(R.id.vip_rv);
        vipRv.setLayoutManager(new GridLayoutManager(this, 2));
        memberAdapter = new MemberCenterAdapter();
        vipRv.setAdapter(memberAdapter);
        // Global debouncing ignores clicks for a short window on every view that uses it, not just
        // this button. If nothing is selected, a toast asks the user to pick a package.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.sure_tv), v -> {
            if (memberAdapter.getSelectItem() == null) {
                ToastUtils.showShort("请选择相关的套餐");
                return;
            }
            // The selected package's expense is passed to the pay dialog.
            PayDialogUtil.showPayDialog(this, memberAdapter.getSelectItem().getExpense(), payMode -> {
            });
        });
        presenter.companyServiceSetmeal();
    }

    public void setMemberData(MemberCenterEntity entity) {
        MemberCenterEntity.OwnBean own = entity.getOwn();
        if (own != null) {
            ImageLoader.getInstance().displayImage(this, own.getAvatars(), headIv, R.mipmap.icon_avatar);
            nameTv.setText(own.getUsername());
            // An empty endtime means the user is not a VIP. Otherwise the value is parsed as epoch
            // milliseconds and formatted by TimeUtils with its default pattern; for example, 0
            // gives the start of 1970 in local time.
            if (StringUtils.isEmpty(own.getEndtime())) {
                vipTagTv.setText("您还不是VIP会员");
            } else {
                vipTagTv.setText("VIP到期时间：" + TimeUtils.millis2String(Long.parseLong(own.getEndtime())));
            }
        }
        // The package list is set even when own is null, so the grid still fills without the user
        // info.
        memberAdapter.setNewData(entity.getVip());
    }

    @Override
    public MemberCenterPresenter newPresenter() {
        return new MemberCenterPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
