/*
 * Shows a read-only preview of a resume passed in through the launching Intent. initViewData sets
 * up three vertical lists with their adapters and hides the editing views. It then reads the
 * MyResumeEntity extra and hands it to setResumeData. setResumeData fills the text views and shows
 * or hides each section depending on whether its data is present. The adapters must exist before
 * setResumeData runs, because it loads each list into them.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.MyResumeEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyResumeEducationAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyResumeJobAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyResumeProjectAdapter;
import com.telvafen.user.doudoulai.util.ListUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的简历
 *
 */
public class MyResumePreviewActivity extends BaseActivity {
    /**
     * Each field below is filled by MyResumePreviewActivity_ViewBinding from the id in its
     * annotation, so every id must exist in activity_my_resume with a matching view type.
     */
    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.no_edit_tv)
    TextView noEditTv;
    @BindView(R.id.job_time_tv)
    TextView jobTimeTv;
    @BindView(R.id.xueli_tv)
    TextView xueliTv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.my_msg_ly)
    LinearLayout myMsgLy;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.head_msg_rl)
    RelativeLayout headMsgRl;
    @BindView(R.id.zhiwei_tv)
    TextView zhiweiTv;
    @BindView(R.id.xinzi_tv)
    TextView xinziTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.gongzuoqingk_tv)
    TextView gongzuoqingkTv;
    @BindView(R.id.intention_content_ly)
    LinearLayout intentionContentLy;
    @BindView(R.id.job_intention_rl)
    LinearLayout jobIntentionRl;
    @BindView(R.id.strength_tv)
    TextView strengthTv;
    @BindView(R.id.my_strength_ly)
    LinearLayout myStrengthLy;
    @BindView(R.id.work_history_rv)
    RecyclerView workHistoryRv;
    @BindView(R.id.work_history_rl)
    LinearLayout workHistoryRl;
    @BindView(R.id.project_rv)
    RecyclerView projectRv;
    @BindView(R.id.project_rl)
    LinearLayout projectRl;
    @BindView(R.id.education_rv)
    RecyclerView educationRv;
    @BindView(R.id.contact_name_tv)
    TextView contactNameTv;
    @BindView(R.id.contact_phone_tv)
    TextView contactPhoneTv;
    @BindView(R.id.contact_ly)
    LinearLayout contactLy;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * edit_tv1 to edit_tv6 mix TextView and ImageView types; initViewData hides all six, so none
     * of them appears in this preview.
     */
    @BindView(R.id.edit_tv1)
    TextView mEditTv1;
    @BindView(R.id.edit_tv2)
    ImageView mEditTv2;
    @BindView(R.id.edit_tv3)
    TextView mEditTv3;
    @BindView(R.id.edit_tv4)
    TextView mEditTv4;
    @BindView(R.id.edit_tv5)
    TextView mEditTv5;
    @BindView(R.id.education_rl)
    LinearLayout mEducationRl;
    @BindView(R.id.edit_tv6)
    ImageView mEditTv6;
    @BindView(R.id.bt_ly)
    LinearLayout mBtLy;
    @BindView(R.id.viewline)
    View line;

    private MyResumeProjectAdapter mProjectAdapter;
    private MyResumeEducationAdapter mEducationAdapter;
    private MyResumeJobAdapter mWorkHistoreAdapter;
    private UserEntity userEntity;
    /**
     * Resume currently on screen; every setResumeData call replaces it.
     */
    private MyResumeEntity myResumeEntity;


    @Override
    public int getContentLayoutId() {
        // Layout inflated for this screen; it must contain every id bound above.
        return R.layout.activity_my_resume;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        toolBar.setTitle("我的简历");
        // Each list gets its own vertical LinearLayoutManager, because a RecyclerView without a
        // layout manager shows no items.
        workHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        mWorkHistoreAdapter = new MyResumeJobAdapter();
        mProjectAdapter = new MyResumeProjectAdapter();
        workHistoryRv.setAdapter(mWorkHistoreAdapter);
        projectRv.setLayoutManager(new LinearLayoutManager(this));
        projectRv.setAdapter(mProjectAdapter);
        educationRv.setLayoutManager(new LinearLayoutManager(this));
        mEducationAdapter = new MyResumeEducationAdapter();
        educationRv.setAdapter(mEducationAdapter);
        userEntity = AppCacheInfo.getUser();
        // Hides every editing control, the bt_ly row and the viewline divider, leaving a view-only
        // page.
        mEditTv1.setVisibility(View.GONE);
        mEditTv2.setVisibility(View.GONE);
        mEditTv3.setVisibility(View.GONE);
        mEditTv4.setVisibility(View.GONE);
        mEditTv5.setVisibility(View.GONE);
        mEditTv6.setVisibility(View.GONE);
        mBtLy.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // The extra is read under the key myResumeEntity, which the launching code must use; if
        // the extra is absent the field is left null.
        if (getIntent() != null) {
            myResumeEntity = (MyResumeEntity) getIntent().getSerializableExtra("myResumeEntity");
        }
        // Runs last, after all three adapters exist, because setResumeData loads data into them.
        setResumeData(myResumeEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setEventListener() {

    }

    @Override
    public Object newPresenter() {

        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * Stores the resume and maps it onto the views section by section. Each section's visibility
     * depends only on the data passed to this call, so calling it again with different data resets
     * every section.
     */
    public void setResumeData(MyResumeEntity myResumeEntity) {
        this.myResumeEntity = myResumeEntity;
        // Appending an empty string turns the value into a String for setText.
        nameTv.setText(myResumeEntity.getFullname() + "");
        // The summary row appears when either experience or age is non-empty; for example, an age
        // of "25" with empty experience still shows the row, with ageTv reading 25 followed by the
        // 岁 suffix. When both are empty, the noEditTv placeholder is shown instead.
        if (StringUtils.isEmpty(myResumeEntity.getExperience_cn()) && StringUtils.isEmpty(myResumeEntity.getAge())) {
            noEditTv.setVisibility(View.VISIBLE);
            myMsgLy.setVisibility(View.GONE);
        } else {
            noEditTv.setVisibility(View.GONE);
            myMsgLy.setVisibility(View.VISIBLE);
            jobTimeTv.setText(myResumeEntity.getExperience_cn() + "");
            ageTv.setText(myResumeEntity.getAge() + "岁");
            xueliTv.setText(myResumeEntity.getEducation_cn() + "");
        }
        // The intention job alone decides whether the whole intention block is shown, including
        // wage, district and current status.
        if (StringUtils.isEmpty(myResumeEntity.getIntention_jobs())) {
            intentionContentLy.setVisibility(View.GONE);
        } else {
            intentionContentLy.setVisibility(View.VISIBLE);
            zhiweiTv.setText(myResumeEntity.getIntention_jobs() + "");
            xinziTv.setText(myResumeEntity.getWage_cn() + "");
            addressTv.setText(myResumeEntity.getDistrict_cn() + "");
            gongzuoqingkTv.setText(myResumeEntity.getCurrent_cn() + "");
        }
        // An empty specialty is written as an empty string rather than passed through.
        strengthTv.setText(StringUtils.isEmpty(myResumeEntity.getSpecialty()) ? "" : myResumeEntity.getSpecialty());
        // Each list is shown only when it holds at least one item; the surrounding
        // work_history_rl, project_rl and education_rl containers are left as they are.
        if (ListUtils.getSize(myResumeEntity.getWork_list()) > 0) {
            workHistoryRv.setVisibility(View.VISIBLE);
        } else {
            workHistoryRv.setVisibility(View.GONE);
        }

        projectRv.setVisibility(ListUtils.getSize(myResumeEntity.getProject_list()) > 0 ? View.VISIBLE : View.GONE);
        educationRv.setVisibility(ListUtils.getSize(myResumeEntity.getEducation_list()) > 0 ? View.VISIBLE : View.GONE);
        contactNameTv.setText(myResumeEntity.getNickname() + "");
        contactPhoneTv.setText(myResumeEntity.getTelephone() + "");
        // All three adapters receive their lists and the same setIsEdit(1) value, even when their
        // RecyclerView was just hidden.
        mWorkHistoreAdapter.setNewData(myResumeEntity.getWork_list());
        mWorkHistoreAdapter.setIsEdit(1);
        mProjectAdapter.setNewData(myResumeEntity.getProject_list());
        mProjectAdapter.setIsEdit(1);
        mEducationAdapter.setNewData(myResumeEntity.getEducation_list());
        mEducationAdapter.setIsEdit(1);

    }
}
