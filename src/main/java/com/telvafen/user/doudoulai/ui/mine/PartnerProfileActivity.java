/*
 * Shows a partner's profile page. On setup it sets the title and asks the presenter to load
 * partner data. setPartnerData then fills the avatar, name, level, expiry, invite code,
 * recommender and withdrawable balance from one PartnerProfileEntity. The same entity's audit
 * status is cached app-wide, and for "0", "2" or "3" it opens a tip dialog whose confirm closes
 * the page. onClick handles the debounced taps: it copies the invite code or opens the order,
 * team, invite, withdrawal record and cash withdrawal screens, passing along the shown invite code
 * or balance where needed.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.PartnerProfileEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.mine.presenter.PartnerProfilePresenter;
import com.telvafen.user.doudoulai.util.Utils;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 文件名称 : PartnerProfileActivity
 * 功能详述 : 合伙人信息详情
 */
public class PartnerProfileActivity extends BaseActivity<PartnerProfilePresenter> implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_partner_level)
    TextView mTvPartnerLevel;
    @BindView(R.id.tv_partner_validate)
    TextView mTvPartnerValidate;
    @BindView(R.id.tv_my_invite_code_tip)
    TextView mTvMyInviteCodeTip;
    @BindView(R.id.tv_my_invite_code)
    TextView mTvMyInviteCode;
    @BindView(R.id.tv_copy_invite_code)
    TextView mTvCopyInviteCode;
    @BindView(R.id.iv_recommend_user_avatar)
    CircleImageView mIvRecommendUserAvatar;
    @BindView(R.id.tv_recommend_user_name)
    TextView mTvRecommendUserName;
    @BindView(R.id.tv_withdraw_crash)
    TextView mTvWithdrawCrash;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.tv_withdraw_record)
    TextView mTvWithdrawRecord;
    @BindView(R.id.tv_partner_order)
    TextView mTvPartnerOrder;
    @BindView(R.id.tv_partner_team)
    TextView mTvPartnerTeam;
    @BindView(R.id.tv_partner_invite)
    TextView mTvPartnerInvite;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_partner_profile;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("合伙人");
        // Starts the load without waiting for it, so the profile views keep their layout defaults
        // until setPartnerData runs.
        presenter.partnerIndex();
    }

    @Override
    public PartnerProfilePresenter newPresenter() {
        return new PartnerProfilePresenter();
    }

    @Override
    public void setEventListener() {
        // All seven views share this activity as their listener, and applySingleDebouncing drops a
        // repeated tap on the same view that comes within the debounce window.
        ClickUtils.applySingleDebouncing(new View[]{
                mTvMyInviteCode,
                mTvCopyInviteCode,
                mTvPartnerOrder,
                mTvPartnerTeam,
                mTvPartnerInvite,
                mTvWithdraw,
                mTvWithdrawRecord
        }, this);
    }

    /**
     * Expects a non-null entity with a non-null audit value, because getAudit().equals is called
     * directly without a null check.
     */
    public void setPartnerData(PartnerProfileEntity entity) {
        ImageLoader.getInstance().displayImage(this, entity.getAvatars(), mIvUserAvatar, R.mipmap.icon_avatar);
        mTvUserName.setText(entity.getRealname());
        mTvPartnerLevel.setText(entity.getLevel_name());
        // end_time is read as epoch milliseconds. Long.parseLong throws NumberFormatException on
        // non-numeric text, and millis2String formats the value with the library's default pattern
        // before the 到期 (expires) suffix is added. An empty or null value clears the line instead.
        if (StringUtils.isEmpty(entity.getEnd_time())) {
            mTvPartnerValidate.setText("");
        } else {
            mTvPartnerValidate.setText(TimeUtils.millis2String(Long.parseLong(entity.getEnd_time())) + "到期");
        }
        mTvMyInviteCode.setText(entity.getCode());
        // Only the parent avatar decides visibility. An empty avatar URL hides both recommender
        // views even when a name exists, while the image load and the "  推荐人" (recommender) name
        // text below run either way.
        if (StringUtils.isEmpty(entity.getParent_avatars())) {
            mIvRecommendUserAvatar.setVisibility(View.GONE);
            mTvRecommendUserName.setVisibility(View.GONE);
        }else {
            mIvRecommendUserAvatar.setVisibility(View.VISIBLE);
            mTvRecommendUserName.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().displayImage(this, entity.getParent_avatars(), mIvRecommendUserAvatar, R.mipmap.icon_avatar);
        mTvRecommendUserName.setText(entity.getParent_realname() + "  推荐人");
        mTvWithdrawCrash.setText(entity.getFree_money());
        // The selected state follows whether the balance string is empty, not its amount: "0.00"
        // is non-empty and still selects the withdraw button.
        if (StringUtils.isEmpty(entity.getFree_money())) {
            mTvWithdraw.setSelected(false);
        } else {
            mTvWithdraw.setSelected(true);
        }
        // The audit value is cached before any dialog opens. "0" (not applied), "2" (under review)
        // and "3" (rejected) each show a tip whose confirm callback finishes this activity. "1"
        // leaves the page usable, and any other value shows nothing.
        AppCacheInfo.setPartner(entity.getAudit());
        if (entity.getAudit().equals("0")) {
            DialogUtil.showTips(this, "您尚未认证合伙人，请提交合伙人申请资料~~", new DialogUtil.IUpgradeDailog() {
                @Override
                public void okSucceed() {
                    PartnerProfileActivity.this.finish();
                }
            });
        } else if (entity.getAudit().equals("1")) {
            //审核成功，不阻塞
        } else if (entity.getAudit().equals("2")) {
            DialogUtil.showTips(this, "您提交的合伙人申请正在审核中。请耐心等待~~", new DialogUtil.IUpgradeDailog() {
                @Override
                public void okSucceed() {
                    PartnerProfileActivity.this.finish();
                }
            });
        } else if (entity.getAudit().equals("3")) {
            DialogUtil.showTips(this, "您提交的合伙人申请审核失败，请重新申请", new DialogUtil.IUpgradeDailog() {
                @Override
                public void okSucceed() {
                    PartnerProfileActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both the code text and its copy button copy whatever code is currently shown, so a tap
        // before data arrives copies the layout's default text.
        switch (v.getId()) {
            case R.id.tv_my_invite_code:
                Utils.copy(this, mTvMyInviteCode.getText().toString());
                break;
            case R.id.tv_copy_invite_code:
                Utils.copy(this, mTvMyInviteCode.getText().toString());
                break;
            case R.id.tv_partner_order:
                ActivityUtils.startActivity(OrderListActivity.class);
                break;
            case R.id.tv_partner_team:
                ActivityUtils.startActivity(PartnerTeamActivity.class);
                break;
            // The invite screen receives the shown code under "code_invite", and the withdraw
            // screen below receives the displayed balance text, which may be empty, under
            // "crash_money".
            case R.id.tv_partner_invite:
                Intent inviteIntent = new Intent(PartnerProfileActivity.this, InvitationActivity.class);
                inviteIntent.putExtra("code_invite", mTvMyInviteCode.getText().toString());
                ActivityUtils.startActivity(inviteIntent);
                break;
            case R.id.tv_withdraw_record:
                ActivityUtils.startActivity(WithdrawalsRecordActivity.class);
                break;
            case R.id.tv_withdraw:
                Intent intent = new Intent(PartnerProfileActivity.this, CrashWithdrawActivity.class);
                intent.putExtra("crash_money", mTvWithdrawCrash.getText().toString());
                ActivityUtils.startActivity(intent);
                break;
        }
    }
}
