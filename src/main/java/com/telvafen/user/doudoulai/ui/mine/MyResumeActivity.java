/*
 * Shows the signed-in user's resume and sends taps to the screens that edit each part of it.
 * initViewData sets up three list views with their adapters, reads the cached user and loads the
 * cached avatar. Each onResume then asks the presenter for the resume by the user's uid.
 * setResumeData takes a MyResumeEntity, keeps it in myResumeEntity and fills the header,
 * intention, strength, list and contact sections, hiding the ones with no data. onClick reads that
 * kept entity, so until setResumeData has run, every row but the header shows a prompt or does
 * nothing.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.MyResumeEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyResumeEducationAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyResumeJobAdapter;
import com.telvafen.user.doudoulai.ui.mine.adapter.MyResumeProjectAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.MyResumePresenter;
import com.telvafen.user.doudoulai.util.ListUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Uses MyResumePresenter, created by newPresenter, as its presenter, and is its own click listener
 * for the section rows.
 */
public class MyResumeActivity extends BaseActivity<MyResumePresenter> implements View.OnClickListener {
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
     * The last resume handed to setResumeData. It is null until then, so onClick checks it before
     * reading any field.
     */
    private MyResumeEntity myResumeEntity;
    private MyResumeJobAdapter mWorkHistoreAdapter;
    private MyResumeProjectAdapter mProjectAdapter;
    private MyResumeEducationAdapter mEducationAdapter;
    /**
     * Cached user read once in initViewData; onResume takes its uid for every fetch.
     */
    private UserEntity userEntity;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_resume;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * Each RecyclerView gets a vertical LinearLayoutManager and its own adapter here, so
     * setResumeData can later push lists into adapters that are already attached.
     */
    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        toolBar.setTitle("我的简历");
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
        // The avatar comes from AppCacheInfo, not from the resume entity, with avatar_male shown
        // while the image loads.
        Glide.with(this).load(AppCacheInfo.getHeadImg())
                .apply(RequestOptions.placeholderOf(R.mipmap.avatar_male))
                .into(headIv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen comes back, so returning from any editor started in
        // onClick requests the resume again. It needs initViewData to have stored a non-null user,
        // or getUid throws NullPointerException.
        presenter.personalResumeShow(userEntity.getUid());
    }

    /**
     * Fills every section from one entity and keeps that entity for onClick. Concatenating with ""
     * turns a null field into the text null instead of throwing.
     */
    public void setResumeData(MyResumeEntity myResumeEntity) {
        this.myResumeEntity = myResumeEntity;
        nameTv.setText("" + myResumeEntity.getFullname());
        // The placeholder replaces the whole info row only when both experience and age are empty.
        // If just one is empty, the row still shows; for example, an empty-string age leaves ageTv
        // with only the 岁 suffix.
        if (StringUtils.isEmpty(myResumeEntity.getExperience_cn()) && StringUtils.isEmpty(myResumeEntity.getAge())) {
            noEditTv.setVisibility(View.VISIBLE);
            myMsgLy.setVisibility(View.GONE);
        } else {
            noEditTv.setVisibility(View.GONE);
            myMsgLy.setVisibility(View.VISIBLE);
            jobTimeTv.setText("" + myResumeEntity.getExperience_cn());
            ageTv.setText(myResumeEntity.getAge() + "岁");
            xueliTv.setText("" + myResumeEntity.getEducation_cn());
        }
        // The intention job alone decides whether salary, district and current status are shown,
        // even when those fields are filled.
        if (StringUtils.isEmpty(myResumeEntity.getIntention_jobs())) {
            intentionContentLy.setVisibility(View.GONE);
        } else {
            intentionContentLy.setVisibility(View.VISIBLE);
            zhiweiTv.setText("" + myResumeEntity.getIntention_jobs());
            xinziTv.setText("" + myResumeEntity.getWage_cn());
            addressTv.setText("" + myResumeEntity.getDistrict_cn());
            gongzuoqingkTv.setText("" + myResumeEntity.getCurrent_cn());
        }
        // Specialty is written even when it is empty, as "", so text left from an earlier call is
        // cleared.
        strengthTv.setText(StringUtils.isEmpty(myResumeEntity.getSpecialty()) ? "" :
                myResumeEntity.getSpecialty());
        // Only the visibility of the lists depends on their sizes; the adapters below receive the
        // lists either way.
        if (ListUtils.getSize(myResumeEntity.getWork_list()) > 0) {
            workHistoryRv.setVisibility(View.VISIBLE);
        } else {
            workHistoryRv.setVisibility(View.GONE);
        }
        projectRv.setVisibility(ListUtils.getSize(myResumeEntity.getProject_list()) > 0 ? View.VISIBLE : View.GONE);
        educationRv.setVisibility(ListUtils.getSize(myResumeEntity.getEducation_list()) > 0 ? View.VISIBLE : View.GONE);
        contactNameTv.setText("" + myResumeEntity.getNickname());
        contactPhoneTv.setText("" + myResumeEntity.getTelephone());
        mWorkHistoreAdapter.setNewData(myResumeEntity.getWork_list());
        mProjectAdapter.setNewData(myResumeEntity.getProject_list());
        mEducationAdapter.setNewData(myResumeEntity.getEducation_list());
    }

    @Override
    public void setEventListener() {
        // Each row listed here is debounced, so a fast double tap opens only one screen.
        // education_rl has no bound field, so it is looked up by id here.
        ClickUtils.applySingleDebouncing(new View[]{headMsgRl, jobIntentionRl, myStrengthLy,
                workHistoryRl, projectRl, contactLy, sureTv, findViewById(R.id.education_rl)}, this);
    }

    @Override
    public MyResumePresenter newPresenter() {
        return new MyResumePresenter();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The header row always opens the basic-info screen. Extras are added only when the
            // resume already has an id, so without one the screen opens with no extras.
            case R.id.head_msg_rl:
                intent = new Intent(this, GeneralInformationActivity.class);
                if (myResumeEntity != null && !StringUtils.isEmpty(myResumeEntity.getId())) {
                    intent.putExtra("pid", myResumeEntity.getId());
                    intent.putExtra("name", myResumeEntity.getFullname());
                    // A sex of "1" is sent as 男 and any other non-empty value as 女; with an empty
                    // sex, no extra is set.
                    if (!StringUtils.isEmpty(myResumeEntity.getSex()))
                        intent.putExtra("sex", myResumeEntity.getSex().equals("1") ? "男" : "女");
                    intent.putExtra("job_time", myResumeEntity.getJoin_work());
                    // The birthdate goes under the key age, turned into a string, so a null
                    // birthdate arrives as "null".
                    intent.putExtra("age", "" + myResumeEntity.getBirthdate());
                    intent.putExtra("head_img", myResumeEntity.getPhoto_img());
                }
                ActivityUtils.startActivity(intent);
                break;
            // Intention, strength, work, project and education all need a loaded resume with a
            // non-empty id. Otherwise they show the same prompt toast.
            case R.id.job_intention_rl:
                intent = new Intent(this, UserJobIntentionActivity.class);
                if (myResumeEntity != null) {
                    if (!StringUtils.isEmpty(myResumeEntity.getId())) {
                        // The whole entity travels as an extra, so it must fit one of Intent's
                        // putExtra types, such as Serializable or Parcelable.
                        intent.putExtra("myResumeEntity_data", myResumeEntity);
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先填写基本信息创建简历");
                    }
                } else {
                    ToastUtils.showShort("请先填写基本信息创建简历");
                }
                break;
            case R.id.my_strength_ly:
                intent = new Intent(this, MyAdvantageEditActivity.class);
                if (myResumeEntity != null) {
                    if (!StringUtils.isEmpty(myResumeEntity.getId())) {
                        intent.putExtra("pid", myResumeEntity.getId());
                        intent.putExtra("specialty", myResumeEntity.getSpecialty());
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先填写基本信息创建简历");
                    }
                } else {
                    ToastUtils.showShort("请先填写基本信息创建简历");
                }
                break;
            case R.id.work_history_rl:
                intent = new Intent(this, JobExperienceActivity.class);
                if (myResumeEntity != null) {
                    if (!StringUtils.isEmpty(myResumeEntity.getId())) {
                        intent.putExtra("pid", myResumeEntity.getId());
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先填写基本信息创建简历");
                    }
                } else {
                    ToastUtils.showShort("请先填写基本信息创建简历");
                }
                break;
            case R.id.project_rl:
                if (myResumeEntity != null) {
                    if (!StringUtils.isEmpty(myResumeEntity.getId())) {
                        intent = new Intent(this, ProjectExperienceActivity.class);
                        intent.putExtra("pid", myResumeEntity.getId());
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先填写基本信息创建简历");
                    }
                } else {
                    ToastUtils.showShort("请先填写基本信息创建简历");
                }
                break;
            case R.id.education_rl:
                if (myResumeEntity != null) {
                    if (!StringUtils.isEmpty(myResumeEntity.getId())) {
                        intent = new Intent(this, EducationExperienceActivity.class);
                        intent.putExtra("pid", myResumeEntity.getId());
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先填写基本信息创建简历");
                    }
                } else {
                    ToastUtils.showShort("请先填写基本信息创建简历");
                }
                break;
            // The contact row checks for a non-empty telephone instead of the id, and hands that
            // number to EditPhoneActivity.
            case R.id.contact_ly:
                if (myResumeEntity != null) {
                    if (!StringUtils.isEmpty(myResumeEntity.getTelephone())) {
                        intent = new Intent(this, EditPhoneActivity.class);
                        intent.putExtra("phone", myResumeEntity.getTelephone());
                        ActivityUtils.startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先填写基本信息创建简历");
                    }
                } else {
                    ToastUtils.showShort("请先填写基本信息创建简历");
                }
                break;
            // The preview needs only a loaded entity; with none, the tap is ignored and no message
            // is shown.
            case R.id.sure_tv:
                if (myResumeEntity != null) {
                    intent = new Intent(this, MyResumePreviewActivity.class);
                    intent.putExtra("myResumeEntity", myResumeEntity);
                    ActivityUtils.startActivity(intent);
                }
                break;
        }
    }
}
