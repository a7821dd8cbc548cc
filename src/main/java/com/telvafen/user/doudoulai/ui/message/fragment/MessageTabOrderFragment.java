/*
 * Shows two lists with count headings, waiting interviews and finished ones, and picks the
 * adapters and the presenter request by the cached user type. initViewData wires both recycler
 * views, then asks the presenter for personal data when the type is "2" and for company data
 * otherwise. The presenter answers through setPersonalData or setEnterpriseData, and this must
 * match the branch taken, because only that branch's adapters are created. Event bus messages 17
 * and 18 become an accept-interview call for the id they carry.
 */
package com.telvafen.user.doudoulai.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.EnterpriseInterviewListEntity;
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseOrderMessageAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.EnterpriseMessageTabOrderPresenter;
import com.telvafen.user.doudoulai.ui.mine.adapter.EnterpriseOrderFinishAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalOrderFinishAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalOrderIngAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageTabOrderFragment extends BaseFragment<EnterpriseMessageTabOrderPresenter> {

    private EnterpriseOrderMessageAdapter mEnterpriseOrderMessageAdapter;
    private PersonalOrderIngAdapter mPersonalOrderIngAdapter;
    private PersonalOrderFinishAdapter mPersonalOrderFinishAdapter;
    private int type = 0;
    private EnterpriseOrderFinishAdapter mEnterpriseOrderFinishAdapter;
    @BindView(R.id.header)
    MaterialHeader mHeader;
    @BindView(R.id.wait_tv)
    TextView mWaitTv;
    @BindView(R.id.wait_rv)
    RecyclerView mWaitRv;
    @BindView(R.id.wait_ly)
    LinearLayout mWaitLy;
    @BindView(R.id.finish_tv)
    TextView mFinishTv;
    @BindView(R.id.finish_rv)
    RecyclerView mFinishRv;
    @BindView(R.id.finish_ly)
    LinearLayout mFinishLy;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Bundle.getInt gives 0 when "tab_type" is missing.
        type = args.getInt("tab_type");
    }

    @Override
    public EnterpriseMessageTabOrderPresenter newPresenter() {
        return new EnterpriseMessageTabOrderPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_message_tab_order;
    }

    @Override
    public boolean isBindEventBus() {
        // Returns true, matching the @Subscribe handler below that receives interview actions.
        return true;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mWaitRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mFinishRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only "2" picks the personal adapters and request; any other value takes the company
        // branch.
        if (AppCacheInfo.getUType().equals("2")) {
            //人-订单
            mPersonalOrderIngAdapter = new PersonalOrderIngAdapter();
            mWaitRv.setAdapter(mPersonalOrderIngAdapter);
            mPersonalOrderFinishAdapter = new PersonalOrderFinishAdapter();
            mFinishRv.setAdapter(mPersonalOrderFinishAdapter);
            presenter.personalJobsInterview();
        } else {
            //公司版-消息
            mEnterpriseOrderMessageAdapter = new EnterpriseOrderMessageAdapter();
            mWaitRv.setAdapter(mEnterpriseOrderMessageAdapter);
            mEnterpriseOrderFinishAdapter = new EnterpriseOrderFinishAdapter();
            mFinishRv.setAdapter(mEnterpriseOrderFinishAdapter);
            presenter.companyJobsInterview();
        }

    }

    /**
     * 设置订单列表数据
     */
    public void setPersonalData(PersonalInterviewListEntity data) {
        // The counts come from the entity, not from list sizes, so a commingCount of 3 shows
        // "待面试(3)" whatever the list holds.
        mWaitTv.setText("待面试(" + data.getCommingCount() + ")");
        mFinishTv.setText("已结束(" + data.getPassCount() + ")");

        // Both lists are replaced whole, because this screen has no paging.
        mPersonalOrderIngAdapter.setNewData(data.getComminglist());
        mPersonalOrderFinishAdapter.setNewData(data.getPasslist());
    }

    /**
     * This is valid only after the company branch of initViewData, which creates these two
     * adapters.
     */
    public void setEnterpriseData(EnterpriseInterviewListEntity data) {
        mWaitTv.setText("待面试(" + data.getCommingCount() + ")");
        mFinishTv.setText("已结束(" + data.getPassCount() + ")");

        mEnterpriseOrderMessageAdapter.setNewData(data.getComminglist());
        mEnterpriseOrderFinishAdapter.setNewData(data.getPasslist());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(Message msg) {
        // msg.obj must be the interview id as a String, or the cast throws; other what codes are
        // ignored.
        if (msg.what == 17) {
            String interviewId = (String) msg.obj;
            // Code 17 accepts with "1" and code 18 with "2"; both use the same presenter call.
            presenter.acceptInterview(interviewId, "1");
        } else if (msg.what == 18) {
            String interviewId = (String) msg.obj;
            presenter.acceptInterview(interviewId, "2");
        }
    }
}
