/*
 * Shows the signed-in user's interview appointments as two lists, one waiting and one finished,
 * each under a heading with a count. initViewData picks one of two adapter pairs by user type and
 * asks the presenter for the matching data. The presenter's result then goes into setPersonalData
 * or setEnterpriseData. Accept and reject choices arrive as bus messages and are passed back to
 * the presenter.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.EnterpriseInterviewListEntity;
import com.telvafen.user.doudoulai.model.PersonalInterviewListEntity;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseOrderMessageAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.EnterpriseOrderFinishAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalOrderFinishAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.PersonalOrderIngAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.MyOrderResumePresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderResumeActivity extends BaseActivity<MyOrderResumePresenter>  {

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

    private PersonalOrderIngAdapter mPersonalOrderIngAdapter;
    private PersonalOrderFinishAdapter mPersonalOrderFinishAdapter;

    private EnterpriseOrderMessageAdapter mEnterpriseOrderMessageAdapter;
    private EnterpriseOrderFinishAdapter mEnterpriseOrderFinishAdapter;


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("面试预约");
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two RecyclerViews.
        mWaitRv.setLayoutManager(new LinearLayoutManager(this));
        mFinishRv.setLayoutManager(new LinearLayoutManager(this));

        // Only the exact string "2" selects the personal branch; every other user type, including
        // an empty one, falls through to the enterprise adapters and request.
        if(AppCacheInfo.getUType().equals("2")){
            //个人
            mPersonalOrderIngAdapter = new PersonalOrderIngAdapter();
            mWaitRv.setAdapter(mPersonalOrderIngAdapter);
            mPersonalOrderFinishAdapter = new PersonalOrderFinishAdapter();
            mFinishRv.setAdapter(mPersonalOrderFinishAdapter);
            // The request starts only after both adapters are attached, so data delivered to
            // setPersonalData always finds the personal adapters in place.
            presenter.personalJobsInterview();
        }else{
            mEnterpriseOrderMessageAdapter = new EnterpriseOrderMessageAdapter();
            mWaitRv.setAdapter(mEnterpriseOrderMessageAdapter);
            mEnterpriseOrderFinishAdapter = new EnterpriseOrderFinishAdapter();
            mFinishRv.setAdapter(mEnterpriseOrderFinishAdapter);
            presenter.companyJobsInterview();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_resume;
    }

    @Override
    public boolean isBindEventBus() {
        return true;
    }

    @Override
    public MyOrderResumePresenter newPresenter() {
        return new MyOrderResumePresenter();
    }


    /**
     * Precondition: call this only on the personal branch, since only that branch creates
     * mPersonalOrderIngAdapter and mPersonalOrderFinishAdapter.
     */
    public void setPersonalData(PersonalInterviewListEntity result) {

        // The headings use the counts reported by the entity, not the sizes of the lists, so a
        // comming count of 3 shows "待面试(3)" whatever the list holds.
        mWaitTv.setText("待面试(" + result.getCommingCount() + ")");
        mFinishTv.setText("已结束(" + result.getPassCount() + ")");

        mPersonalOrderIngAdapter.setNewData(result.getComminglist());
        mPersonalOrderFinishAdapter.setNewData(result.getPasslist());
    }



    /**
     * Precondition: call this only on the enterprise branch, since the enterprise adapters are
     * created only there.
     */
    public void setEnterpriseData(EnterpriseInterviewListEntity result) {

        mWaitTv.setText("待面试(" + result.getCommingCount() + ")");
        mFinishTv.setText("已结束(" + result.getPassCount() + ")");

        mEnterpriseOrderMessageAdapter.setNewData(result.getComminglist());
        mEnterpriseOrderFinishAdapter.setNewData(result.getPasslist());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(Message event) {
        // Message code 17 sends acceptInterview with status "1", and code 18 sends status "2". Any
        // other code is ignored, and event.obj must be a String interview id or the cast throws
        // ClassCastException.
        if(event.what == 17){
            //同意
            String interviewId = (String) event.obj;
            presenter.acceptInterview(interviewId, "1");
        }else if(event.what == 18){
            //拒绝
            String interviewId = (String) event.obj;
            presenter.acceptInterview(interviewId, "2");
        }
    }


}
