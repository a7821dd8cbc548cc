/*
 * Declares the screen for one job position's details: it names its layout resource and holds a
 * field for each view in it that other code may need. The paired
 * PositionDetailActivity_ViewBinding class fills every @BindView field from that layout and later
 * sets them all back to null. The base-class hooks state the layout, supply no presenter and opt
 * out of the event bus. The data-setup hook reads nothing and leaves the views as the layout
 * defines them.
 */
package com.telvafen.user.doudoulai.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;

public class PositionDetailActivity extends BaseActivity {


    @BindView(R.id.banner_content)
    BGABanner mBannerContent;
    @BindView(R.id.iv_head_bg)
    RelativeLayout mIvHeadBg;
    /**
     * Declared as plain View, so the binding assigns it without a type check; any widget with this
     * id fits.
     */
    @BindView(R.id.view14)
    View mView14;
    @BindView(R.id.tv_position_details_title)
    TextView mTvPositionDetailsTitle;
    @BindView(R.id.tv_nature_name)
    TextView mTvNatureName;
    /**
     * The declared type, not the id's prefix, is what the binding checks against: the view with
     * this id must be a LinearLayout.
     */
    @BindView(R.id.tv_position_details_ll)
    LinearLayout mTvPositionDetailsLl;
    @BindView(R.id.tv_position_details_pay)
    TextView mTvPositionDetailsPay;
    @BindView(R.id.civ_position_details_head)
    ImageView mCivPositionDetailsHead;
    @BindView(R.id.tv_position_details_hr)
    TextView mTvPositionDetailsHr;
    @BindView(R.id.tv_position_details_time)
    TextView mTvPositionDetailsTime;
    @BindView(R.id.tv_position_details_welfare)
    TextView mTvPositionDetailsWelfare;
    @BindView(R.id.cl_position_details)
    ConstraintLayout mClPositionDetails;
    @BindView(R.id.textView34)
    TextView mTextView34;
    @BindView(R.id.tv_position_details_describe)
    TextView mTvPositionDetailsDescribe;
    @BindView(R.id.tv_open_toggle)
    TextView mTvOpenToggle;
    @BindView(R.id.view16)
    View mView16;
    @BindView(R.id.textView36)
    TextView mTextView36;
    @BindView(R.id.iv_position_details_logo_1)
    ImageView mIvPositionDetailsLogo1;
    @BindView(R.id.tv_position_details_company_name)
    TextView mTvPositionDetailsCompanyName;
    @BindView(R.id.tv_position_details_financing)
    TextView mTvPositionDetailsFinancing;
    @BindView(R.id.imageView3)
    ImageView mImageView3;
    @BindView(R.id.cl_position_details_company)
    ConstraintLayout mClPositionDetailsCompany;
    @BindView(R.id.view15)
    View mView15;
    @BindView(R.id.textView39)
    TextView mTextView39;
    @BindView(R.id.tv_position_details_location)
    TextView mTvPositionDetailsLocation;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.nsv_take_orders_details)
    NestedScrollView mNsvTakeOrdersDetails;
    @BindView(R.id.view_bg)
    View mViewBg;
    @BindView(R.id.iv_position_details_share)
    ImageView mIvPositionDetailsShare;
    @BindView(R.id.iv_position_details_report)
    ImageView mIvPositionDetailsReport;
    @BindView(R.id.iv_position_details_collect)
    ImageView mIvPositionDetailsCollect;
    @BindView(R.id.tl_position_details)
    Toolbar mTlPositionDetails;
    @BindView(R.id.rl_position_details)
    RelativeLayout mRlPositionDetails;
    @BindView(R.id.tv_position_communication)
    TextView mTvPositionCommunication;
    @BindView(R.id.tv_position_send)
    TextView mTvPositionSend;
    @BindView(R.id.ll_position_details_chat)
    LinearLayout mLlPositionDetailsChat;

    /**
     * Every id bound above must exist in this layout, because each lookup in the binding is
     * required and fails if its view is missing.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_position_details;
    }

    /**
     * No presenter object is supplied for this screen.
     */
    @Override
    public Object newPresenter() {
        return null;
    }

    /**
     * Returning false tells the base class not to register this activity with the event bus.
     */
    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * Gets the launching Intent and any saved state; neither is read, so the bound views keep the
     * content the layout gives them.
     */
    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

    }

}
