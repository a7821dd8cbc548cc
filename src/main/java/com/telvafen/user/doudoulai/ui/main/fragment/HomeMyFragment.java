/*
 * Shows the "my" tab of the main screen in one of two modes, chosen by the cached user type, and
 * routes taps on its rows to the matching screens. When the view is set up, setUTypeInfo picks
 * which rows are shown, sets the labels and asks the presenter for data. onResume asks for that
 * data again each time the fragment returns to the foreground. setPersonalInfo or
 * setEnterprisePersonalInfo then fill the counters, name and avatar and store the audit states in
 * AppCacheInfo. onClick reads those stored states later, when the merchant and partner rows are
 * tapped.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.EnterprisePersonalInfoEntity;
import com.telvafen.user.doudoulai.model.PersonalInfoEntity;
import com.telvafen.user.doudoulai.ui.coupon.EntryInstructionsActivity;
import com.telvafen.user.doudoulai.ui.coupon.MyCouponActivity;
import com.telvafen.user.doudoulai.ui.coupon.ShopCouponActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseDetailActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIdentifyActivity;
import com.telvafen.user.doudoulai.ui.main.presenter.HomeMyPresenter;
import com.telvafen.user.doudoulai.ui.mine.CollectResumeActivity;
import com.telvafen.user.doudoulai.ui.mine.ContactKefuActivity;
import com.telvafen.user.doudoulai.ui.mine.MemberCenterActivity;
import com.telvafen.user.doudoulai.ui.mine.MyAccountBookActivity;
import com.telvafen.user.doudoulai.ui.mine.MyEquityActivity;
import com.telvafen.user.doudoulai.ui.mine.MyResumeActivity;
import com.telvafen.user.doudoulai.ui.mine.MyWalletActivity;
import com.telvafen.user.doudoulai.ui.mine.OrderResumeActivity;
import com.telvafen.user.doudoulai.ui.mine.PartnerDescriptionActivity;
import com.telvafen.user.doudoulai.ui.mine.PartnerProfileActivity;
import com.telvafen.user.doudoulai.ui.mine.SettingActivity;
import com.telvafen.user.doudoulai.ui.mine.UserIdentifyActivity;
import com.telvafen.user.doudoulai.ui.video.VideoRecordActivity;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Uses HomeMyPresenter as its presenter. The fragment is also the single click listener for every
 * row registered in setEventListener, so onClick tells the taps apart by view id.
 */
public class HomeMyFragment extends BaseFragment<HomeMyPresenter> implements View.OnClickListener {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rz_iv1)
    ImageView rzIv1;
    @BindView(R.id.bt_avatar)
    RelativeLayout btAvatar;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.tv_user_job_intention)
    TextView tvUserJobIntention;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.tv_switchover)
    TextView tvSwitchover;
    @BindView(R.id.receive_num)
    TextView receiveNum;
    @BindView(R.id.receive_txt)
    TextView receiveTxt;
    @BindView(R.id.receive_ly)
    LinearLayout receiveLy;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_txt)
    TextView orderTxt;
    @BindView(R.id.order_ly)
    LinearLayout orderLy;
    @BindView(R.id.collect_num)
    TextView collectNum;
    @BindView(R.id.collect_txt)
    TextView collectTxt;
    @BindView(R.id.collect_ly)
    LinearLayout collectLy;
    @BindView(R.id.open_now)
    TextView openNow;
    @BindView(R.id.kt_vip)
    LinearLayout ktVip;
    @BindView(R.id.my_resume_rl)
    RelativeLayout myResumeRl;
    @BindView(R.id.sm_rz_rl)
    RelativeLayout smRzRl;
    @BindView(R.id.zizhi_rz_rl)
    RelativeLayout zizhiRzRl;
    @BindView(R.id.shangjia_rl)
    RelativeLayout shangjiaRl;
    @BindView(R.id.hehuoren_rl)
    RelativeLayout hehuorenRl;
    @BindView(R.id.gongs_rl)
    RelativeLayout gongsRl;
    @BindView(R.id.wdzb_rl)
    RelativeLayout wdzbRl;
    @BindView(R.id.quanyi_rl)
    RelativeLayout quanyiRl;
    @BindView(R.id.qianbao_rl)
    RelativeLayout qianbaoRl;
    @BindView(R.id.kefu_rl)
    RelativeLayout kefuRl;
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    /**
     * Container of the menu rows. Only the personal branch of setUTypeInfo changes its top margin.
     */
    @BindView(R.id.layout_menu_content)
    RelativeLayout layoutMenuContent;
    @BindView(R.id.youhuiquan_rl)
    RelativeLayout youhuiquanRl;
    @BindView(R.id.fabuship_rl)
    RelativeLayout fabushipRl;

    /**
     * Returns false, so this fragment asks for no event bus registration.
     */
    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_my;
    }


    /**
     * Runs the mode setup once the views are available, so every bound field must already be set
     * when setUTypeInfo touches them.
     */
    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        setUTypeInfo();
    }

    /**
     * Debouncing drops quick repeated taps on the same view, so one tap opens one screen. Each of
     * the 18 views listed here has a matching case in onClick. btAvatar and openNow are bound but
     * are not registered here.
     */
    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(new View[]{
                tvSwitchover,
                receiveLy,
                orderLy,
                collectLy,
                smRzRl,
                myResumeRl,
                shangjiaRl,
                hehuorenRl,
                wdzbRl,
                ktVip,
                zizhiRzRl,
                gongsRl,
                quanyiRl,
                qianbaoRl,
                kefuRl,
                settingRl,
                youhuiquanRl,
                fabushipRl
        }, this);
    }

    @Override
    public HomeMyPresenter newPresenter() {
        return new HomeMyPresenter();
    }

    /**
     * Reloads the counters and profile on every resume, so changes made on screens opened from
     * here show when the user returns. The light status bar mode is also reapplied on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        BarUtils.setStatusBarLightMode(getActivity(), true);
        // Uses the same test as setUTypeInfo. "2".equals(...) is false for null, so a missing user
        // type loads the enterprise data.
        if ("2".equals(AppCacheInfo.getUType())) {
            presenter.personalIndex();
            presenter.personalPerCategory();

        } else {
            presenter.companyIndex();
            presenter.companyCategory();
        }
    }

    /**
     * Ignores a null entity and leaves the old values on screen.
     */
    public void setPersonalInfo(PersonalInfoEntity info) {
        if (info != null) {
            // Appending "" turns each count into a String. Passing a bare int to setText would be
            // read as a string resource id.
            receiveNum.setText(info.getCountapply() + "");
            orderNum.setText(info.getCountinterview() + "");
            collectNum.setText(info.getCountfavor() + "");

            userNickname.setText(info.getFullname());
            // Caches the audit states. onClick compares these cached strings to "0", "1" and "3"
            // when the merchant or partner row is tapped, so they are only as fresh as the last
            // loaded profile.
            AppCacheInfo.setBusiness(info.getBusiness_audit() + "");
            AppCacheInfo.setPartner(info.getPartner_audit());
            AppCacheInfo.setUserName(info.getFullname());
            AppCacheInfo.setHeadImg(info.getAvatars());
            AppCacheInfo.setUserId(info.getUid());
            // The placeholder is shown while the avatar loads.
            Glide.with(getContext()).load(info.getAvatars()).apply(RequestOptions.placeholderOf(R.mipmap.avatar_male)).into(ivAvatar);
        }
    }

    /**
     * Same flow as setPersonalInfo, with the enterprise fields: resume, interview and favourite
     * counts, and the contact name and photo. A null entity is ignored.
     */
    public void setEnterprisePersonalInfo(EnterprisePersonalInfoEntity info) {
        if (info != null) {
            receiveNum.setText(info.getResumecount() + "");
            orderNum.setText(info.getInterviewcount() + "");
            collectNum.setText(info.getFavocount() + "");
            userNickname.setText(info.getContact());
            AppCacheInfo.setBusiness(info.getBusiness_audit() + "");
            // The partner state is turned into a String with + "" before it is cached, so onClick
            // can compare it as a string.
            AppCacheInfo.setPartner(info.getPartner_audit() + "");
            AppCacheInfo.setUserName(info.getContact() + "");
            AppCacheInfo.setHeadImg(info.getPhoto_img());
            AppCacheInfo.setUserId(info.getUid());
            Glide.with(getContext()).load(info.getPhoto_img()).apply(RequestOptions.placeholderOf(R.mipmap.avatar_male)).into(ivAvatar);
        }
    }

    /**
     * Configures the screen for the cached user type and starts the matching data requests. In the
     * personal branch the counter labels read as applied and saved jobs, and the resume,
     * real-name, merchant, partner and coupon rows are shown. The enterprise branch shows received
     * and saved resumes and the qualification, company, equity, VIP and video rows. The wallet,
     * support and settings rows are not touched, so they keep their layout visibility in both
     * modes.
     */
    private void setUTypeInfo() {
        if ("2".equals(AppCacheInfo.getUType())) {//个人版
            tvSwitchover.setText("切换到企业版");
            receiveTxt.setText("已投职位");
            collectTxt.setText("收藏职位");
            myResumeRl.setVisibility(View.VISIBLE);
            smRzRl.setVisibility(View.VISIBLE);
            shangjiaRl.setVisibility(View.VISIBLE);
            hehuorenRl.setVisibility(View.VISIBLE);
            youhuiquanRl.setVisibility(View.VISIBLE);
            wdzbRl.setVisibility(View.GONE);
            zizhiRzRl.setVisibility(View.GONE);
            gongsRl.setVisibility(View.GONE);
            quanyiRl.setVisibility(View.GONE);
            ktVip.setVisibility(View.GONE);
            youhuiquanRl.setVisibility(View.VISIBLE);
            fabushipRl.setVisibility(View.GONE);

            presenter.personalIndex();
            presenter.personalPerCategory();

            // The cast holds only while the menu container's parent is a RelativeLayout. Setting
            // topMargin to 186dp moves the menu down, and requestLayout makes the new margin take
            // effect.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutMenuContent.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(186f);
            layoutMenuContent.requestLayout();
        } else {
            tvSwitchover.setText("切换到个人版");
            receiveTxt.setText("收到简历");
            collectTxt.setText("收藏简历");
            myResumeRl.setVisibility(View.GONE);
            smRzRl.setVisibility(View.GONE);
            shangjiaRl.setVisibility(View.GONE);
            hehuorenRl.setVisibility(View.GONE);
            wdzbRl.setVisibility(View.GONE);
            youhuiquanRl.setVisibility(View.GONE);
            zizhiRzRl.setVisibility(View.VISIBLE);
            gongsRl.setVisibility(View.VISIBLE);
            quanyiRl.setVisibility(View.VISIBLE);
            ktVip.setVisibility(View.VISIBLE);
            fabushipRl.setVisibility(View.VISIBLE);
            presenter.companyIndex();
            presenter.companyCategory();
        }
    }


    /**
     * Dispatches by view id. Taps on ids with no case here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_ly:
                Bundle bundle = new Bundle();
                // Both counter blocks open CollectResumeActivity. from_type 1 marks the saved
                // list, and the receive block sends 0.
                bundle.putInt("from_type", 1);
                ActivityUtils.startActivity(bundle, CollectResumeActivity.class);
                break;
            case R.id.fabuship_rl:
                //发布视频招聘
                VideoRecordActivity.startVideoRecordActivity(getActivity(),"1");
                break;
            case R.id.gongs_rl:
                ActivityUtils.startActivity(EnterpriseDetailActivity.class);
                break;
            case R.id.hehuoren_rl:
                // The cached partner state must be non-null here, because equals is called on it
                // directly. With "0" or "3" the description screen opens, with "1" the profile
                // screen opens, and any other value, such as "2", shows a review-pending notice.
                String partner = AppCacheInfo.getPartner();
                if (partner.equals("0") || partner.equals("3")) {
                    ActivityUtils.startActivity(PartnerDescriptionActivity.class);
                } else if (partner.equals("1")) {
                    ActivityUtils.startActivity(PartnerProfileActivity.class);
                } else {
                    // The callback body is empty, so closing the notice only dismisses it.
                    DialogUtil.showTips(getContext(), "您提交的合伙人申请正在审核中。请耐心等待~~", new DialogUtil.IUpgradeDailog() {
                        @Override
                        public void okSucceed() {

                        }
                    });
                }
                break;
            case R.id.kefu_rl:
                ActivityUtils.startActivity(ContactKefuActivity.class);
                break;
            case R.id.kt_vip:
                ActivityUtils.startActivity(MemberCenterActivity.class);
                break;
            case R.id.my_resume_rl:
                ActivityUtils.startActivity(MyResumeActivity.class);
                break;
            case R.id.order_ly:
                ActivityUtils.startActivity(OrderResumeActivity.class);
                break;
            case R.id.qianbao_rl:
                ActivityUtils.startActivity(MyWalletActivity.class);
                break;
            case R.id.quanyi_rl:
                ActivityUtils.startActivity(MyEquityActivity.class);
                break;
            case R.id.receive_ly:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("from_type", 0);
                ActivityUtils.startActivity(bundle1, CollectResumeActivity.class);
                break;
            case R.id.setting_rl:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.shangjia_rl:
                // Follows the same three-way rule as the partner row, using the cached business
                // state. "0" or "3" opens the entry instructions, "1" opens the shop coupon
                // screen, and any other value shows the pending notice.
                String business = AppCacheInfo.getBusiness();
                if (business.equals("0") || business.equals("3")) {
                    ActivityUtils.startActivity(EntryInstructionsActivity.class);
                } else if (business.equals("1")) {
                    ActivityUtils.startActivity(ShopCouponActivity.class);
                } else {
                    DialogUtil.showTips(getContext(), "您提交的商家入驻申请正在审核中。请耐心等待~~", new DialogUtil.IUpgradeDailog() {
                        @Override
                        public void okSucceed() {

                        }
                    });
                }

                break;
            case R.id.sm_rz_rl:
                ActivityUtils.startActivity(UserIdentifyActivity.class);
                break;
            case R.id.tv_switchover:
                // Only asks the presenter to switch modes. The labels and rows here are redrawn
                // only by setUTypeInfo.
                presenter.switchUType();
                break;
            case R.id.wdzb_rl:
                ActivityUtils.startActivity(MyAccountBookActivity.class);
                break;
            case R.id.youhuiquan_rl:
                ActivityUtils.startActivity(MyCouponActivity.class);
                break;
            case R.id.zizhi_rz_rl:
                ActivityUtils.startActivity(EnterpriseIdentifyActivity.class);
                break;
        }
    }

}
