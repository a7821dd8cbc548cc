/*
 * Lets an enterprise user pick one of the company's positions for an interview invitation and
 * return it to the calling screen. initViewData builds the list, passes any preselected job id and
 * a nature code to both the adapter and the presenter, then asks the presenter for the company's
 * jobs. setListData, a public entry point, fills the adapter when a non-empty list arrives. The
 * confirm button reads the adapter's current selection and finishes with RESULT_OK carrying job_id
 * and job_name.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseInterviewSelectPositionPresenter;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseInterviewSelectPositionAdapter;
import com.telvafen.user.doudoulai.util.ListUtils;

public class EnterpriseInterviewSelectPositionActivity extends BaseActivity<EnterpriseInterviewSelectPositionPresenter> {

    @BindView(R.id.select_position_rv)
    RecyclerView mSelectPositionRv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private EnterpriseInterviewSelectPositionAdapter mPositionAdapter;
    /**
     * Holds the nature code chosen in initViewData; it stays 62 when the caller sends no nature_cn
     * extra.
     */
    private int nature = 62;

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("选择邀约的职位");
        String nature_cn = intent.getStringExtra("nature_cn");
        mSelectPositionRv.setLayoutManager(new LinearLayoutManager(this));
        mPositionAdapter = new EnterpriseInterviewSelectPositionAdapter();
        mSelectPositionRv.setAdapter(mPositionAdapter);

        // Only a non-empty "id" extra becomes the adapter's preselected row; otherwise the
        // adapter's selection is left as it is.
        if (!StringUtils.isEmpty(intent.getStringExtra("id"))) {
            mPositionAdapter.setSelectId(intent.getStringExtra("id"));
        }
        // A label of exactly "全职" maps to 62 and any other non-empty label maps to 63. An empty or
        // missing label sets nothing on the adapter or the presenter.
        if (!StringUtils.isEmpty(nature_cn)) {
            if (nature_cn.equals("全职")) {
                nature = 62;

                mPositionAdapter.setNature(62);
                presenter.setNature(62);
            } else {
                nature = 63;
                mPositionAdapter.setNature(63);
                presenter.setNature(63);
            }
        }
        // Runs after the nature code is set, so any code chosen above is already in place when the
        // load starts.
        presenter.getCompanyJobsList();
    }

    @Override
    public void setEventListener() {
        ClickUtils.applyGlobalDebouncing(mSureTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, the user sees a toast and the activity stays open.
                if (mPositionAdapter.getListBean() == null) {
                    ToastUtils.showShort("请选择职位");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("job_id", mPositionAdapter.getListBean().getId());
                intent.putExtra("job_name", mPositionAdapter.getListBean().getJobs_name());
                // The inviting screen reads job_id and job_name back under request code 3.
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    @Override
    public EnterpriseInterviewSelectPositionPresenter newPresenter() {
        return new EnterpriseInterviewSelectPositionPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_interview_select_position;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    public void setListData(EnterprisePositionListEntity data) {
        // A null operation or an empty list is ignored, so rows already in the adapter are kept,
        // not cleared.
        if (data.getOperation() != null && ListUtils.getSize(data.getOperation().getList()) > 0) {
            mPositionAdapter.setNewData(data.getOperation().getList());
        }
    }
}
