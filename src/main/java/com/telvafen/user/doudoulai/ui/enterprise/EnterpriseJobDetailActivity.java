/*
 * Shows one job's details and adapts its actions to the cached user type. The intent supplies the
 * job id and the open/closed state, and the presenter fetches the details on setup and again on
 * every resume. The presenter calls back into the public setters to fill the views, set the
 * deliver button and build the title-bar action. For user type "1", the chat button becomes an
 * edit button and the title bar gets a close or open action. For user type "2", the title bar gets
 * a favorite toggle once details load. The nature field ties setJobDetailInfo to onClick, because
 * the edit action opens the full-time or the other publish form depending on it.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.JobDetailEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseJobDetailPresenter;

/**
 * 企业端职位详情
 */
public class EnterpriseJobDetailActivity extends BaseActivity<EnterpriseJobDetailPresenter> implements View.OnClickListener {

    @BindView(R.id.bt_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_salary)
    TextView tvJobSalary;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.tv_job_education)
    TextView tvJobEducation;
    @BindView(R.id.tv_job_experience)
    TextView tvJobExperience;
    @BindView(R.id.tv_job_brief)
    TextView tvJobBrief;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_scope)
    TextView tvCompanyScope;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_business)
    TextView tvCompanyBusiness;
    @BindView(R.id.tv_job_address_info)
    TextView tvJobAddressInfo;
    @BindView(R.id.layout_company_info)
    ConstraintLayout layoutCompanyInfo;
    @BindView(R.id.bt_chat)
    TextView tvChat;
    @BindView(R.id.line_02)
    View line;

    /**
     * Holds the last entity passed to setJobDetailInfo, including null. The favorite handlers read
     * its id, so they do nothing until a non-null entity has arrived.
     */
    JobDetailEntity mJobDetailEntity;

    private int type = 0; //0 已发布 1 已关闭
    /**
     * Set only by setJobDetailInfo, from the nature label rather than a code: "全职" (full-time)
     * gives 62 and any other label gives 63. If edit is tapped before details load, it keeps 62
     * and opens the full-time form.
     */
    private int nature = 62; //职位性质 62 全职 63 其他
    private String id = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_job_detail;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle state) {
        // Can be null when the extra is missing. The same id goes to the presenter and is reused
        // by the edit, close and open actions.
        id = intent.getStringExtra("job_id");
        presenter.setJobId(id);
        // Falls back to 0, the published state, when no "job_type" extra is given.
        type = intent.getIntExtra("job_type", 0);
        titleBar.setTitle("职位详情");
        presenter.setType(type);
        // Runs after type is read, because initTitleBar passes it to setRightText to choose
        // between the close and open actions.
        initTitleBar();
        presenter.getJobDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches whenever the screen resumes, including on return from the edit forms started
        // in onClick, so the views show current data.
        presenter.getJobDetail();
    }

    @Override
    public EnterpriseJobDetailPresenter newPresenter() {
        return new EnterpriseJobDetailPresenter();
    }

    @Override
    public void setEventListener() {
        // Debounces taps on the company panel, the deliver button and the chat/edit button, all
        // routed to onClick.
        ClickUtils.applySingleDebouncing(new View[]{layoutCompanyInfo, tvDeliver, tvChat}, this);
    }

    @Override
    protected View createLoadView() {
        return findViewById(R.id.layout_content);
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Only user type "1" hides delivery, relabels the chat button as edit and gets the
        // close/open action. Other types keep the labels from the layout.
        if ("1".equals(AppCacheInfo.getUType())) {
            tvDeliver.setVisibility(View.GONE);
            tvChat.setText("编辑");
            setRightText(type);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_company_info: //进入公司详情
                presenter.goJobCompanyDetail();
                break;
            case R.id.bt_deliver: //立即投递
                presenter.sendResume();
                break;
            case R.id.bt_chat:
                if ("1".equals(AppCacheInfo.getUType())) {
                    // 62 goes to EnterprisePublishActivity and 63 to EnterprisePublishJobActivity;
                    // both receive the same "job_id" extra.
                    if (nature == 62) {
                        Intent intent = new Intent(this, EnterprisePublishActivity.class);
                        intent.putExtra("job_id", id);
                        ActivityUtils.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, EnterprisePublishJobActivity.class);
                        intent.putExtra("job_id", id);
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    presenter.startChat();
                }
                break;
        }
    }

    /**
     * Disabling the button also keeps the click listener from firing, so an already-applied job
     * cannot be sent again.
     */
    public void setTvDeliverState(String text, boolean clickble) {
        tvDeliver.setEnabled(clickble);
        tvDeliver.setText(text);
    }

    public void setRightText(int type) {
        // Stores the state so a later call reflects the current state. The layout is then rebuilt
        // to offer only the opposite action.
        this.type = type;
        // Clearing first keeps repeated calls, such as after each toggle, from stacking several
        // right-side items.
        titleBar.removeAllRightView();
        if (this.type == 0) {
            titleBar.addRightText("关闭职位", ColorUtils.getColor(R.color.text_color), 14, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State 0 (published) offers only "close job"; the other branch offers only
                    // "open job".
                    presenter.companyJobClose(id, "1");
                }
            });

        } else {
            titleBar.addRightText("打开职位", ColorUtils.getColor(R.color.text_color), 14, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.companyJobDisplay(id, "2");
                }
            });
        }
    }

    public void setRightImage(int type) {
        // Cleared for the same reason as in setRightText. Type 0 shows the empty collect icon, and
        // any other value shows the selected icon.
        titleBar.removeAllRightView();
        if (type == 0) {
            titleBar.addRightImage(R.mipmap.icon_collect, "收藏", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mJobDetailEntity != null) {
                        presenter.addJobsFavorites(mJobDetailEntity.getId());
                    }
                }
            });
        } else {
            titleBar.addRightImage(R.mipmap.icon_collect_selected, "已收藏", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mJobDetailEntity != null) {
                        presenter.delFavoritesJobs(mJobDetailEntity.getId());
                    }
                }
            });
        }
    }

    public void setJobDetailInfo(JobDetailEntity jobDetailEntity) {
        mJobDetailEntity = jobDetailEntity;
        // A null entity clears the stored reference but leaves every view showing its previous
        // content.
        if (jobDetailEntity != null) {
            tvJobName.setText(jobDetailEntity.getJobs_name());
            tvJobType.setText(jobDetailEntity.getNature_cn());
            tvJobAddress.setText(jobDetailEntity.getDistrict_cn());
            // Full-time jobs show wage, education and experience. Any other nature shows money and
            // type joined with no separator, shows settlement in the education slot, and hides the
            // experience row and its divider.
            if ("全职".equals(jobDetailEntity.getNature_cn())) {
                tvJobSalary.setText(jobDetailEntity.getWage_cn());
                tvJobEducation.setText(jobDetailEntity.getEducation_cn());
                tvJobExperience.setText(jobDetailEntity.getExperience_cn());
                nature = 62;
            } else {
                tvJobExperience.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvJobSalary.setText(jobDetailEntity.getMoney() + jobDetailEntity.getType());
                tvJobEducation.setText(jobDetailEntity.getSettlement());
                nature = 63;
            }
            tvJobBrief.setText(jobDetailEntity.getContents());
            ImageLoader.getInstance().displayImage(this, jobDetailEntity.getLogo(), ivCompanyLogo, R.mipmap.icon_company_logo);
            tvCompanyName.setText(jobDetailEntity.getCompanyname());
            tvCompanyScope.setText(jobDetailEntity.getScale_cn());
            tvCompanyType.setText(jobDetailEntity.getAttr());
            tvCompanyBusiness.setText(jobDetailEntity.getTrade_cn());
            tvJobAddressInfo.setText(jobDetailEntity.getAddress());
            // Has_apply "1" shows "already delivered" and disables the button; any other value,
            // null included, enables "deliver".
            if ("1".equals(jobDetailEntity.getHas_apply())) {
                setTvDeliverState("已投递", false);
            } else {
                setTvDeliverState("投递", true);
            }

            // Only user type "2" gets the favorite toggle, and is_favor picks which icon and
            // handler setRightImage installs.
            if (AppCacheInfo.getUType().equals("2")) {
                setRightImage(jobDetailEntity.getIs_favor());
            }
        }
    }
}
