/*
 * Backs the full-time job form, used both to publish a new job and to edit an existing one. A
 * non-empty "job_id" extra makes the presenter load the job, which then comes back through
 * setPublishJobData. Salary, education and experience are picked in dialogs fed from lists built
 * here or from maps cached in SPUtils. Brief and address come from child screens returning under
 * request codes 1 and 2. The picks accumulate in the shared fields, and the publish button hands
 * them to companyAddjobs together with the id, which stays empty for a new job.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.EnterprisePublisJobEntity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterprisePublishPresenter;
import com.telvafen.user.doudoulai.util.JsonMap;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述:发布职位-全职页面
 */
public class EnterprisePublishActivity extends BaseActivity<EnterprisePublishPresenter> implements View.OnClickListener {


    @BindView(R.id.et_job_position)
    EditText etJobPosition;
    @BindView(R.id.tv_cancel_text)
    TextView mTvCancelText;
    @BindView(R.id.tv_job_salary)
    TextView tvJobSalary;
    @BindView(R.id.tv_job_education)
    TextView tvJobEducation;
    @BindView(R.id.tv_job_experience)
    TextView tvJobExperience;
    @BindView(R.id.tv_job_brief)
    TextView tvJobBrief;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.bt_publish)
    TextView mBtPublish;
    /**
     * 1 means the salary is negotiable, otherwise 0. It is set by the salary dialog or derived
     * when loading existing data, then passed to companyAddjobs.
     */
    private int negotiable = 0;
    /**
     * An empty id marks a new job. minimum and highest stay null until a salary is picked or
     * loaded.
     */
    private String id = "", minimum, highest;
    /**
     * These ids are keys of the cached "education" and "experience" maps, not the labels shown.
     */
    private String educationId;
    private String experienceId;
    private String areaId = "";
    /**
     * Kept between trips to the address screen, so it opens pre-filled with the last chosen area
     * and address.
     */
    private String area_cn, address;
    /**
     * Reused across dialogs; each getter clears and refills its list before returning it.
     */
    private List<String> minWageList = new ArrayList<>();
    private List<String> maxWageList = new ArrayList<>();
    private List<String> negotiableList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_publish_job;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle state) {
        titleBar.setTitle("发布职位");

        // StringUtils.isEmpty treats null and "" alike, so a missing extra leaves this a new,
        // empty form.
        if (!StringUtils.isEmpty(intent.getStringExtra("job_id"))) {
            id = intent.getStringExtra("job_id");
            presenter.getCompanyJobsEdit(id);
        }
    }

    @Override
    public EnterprisePublishPresenter newPresenter() {
        return new EnterprisePublishPresenter();
    }

    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(tvJobSalary, this);
        ClickUtils.applySingleDebouncing(tvJobEducation, this);
        ClickUtils.applySingleDebouncing(tvJobExperience, this);
        ClickUtils.applySingleDebouncing(tvJobBrief, this);
        ClickUtils.applySingleDebouncing(tvJobAddress, this);
        ClickUtils.applySingleDebouncing(mTvCancelText, this);
        ClickUtils.applySingleDebouncing(mBtPublish, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job_salary:
                showSelectJobSalary();
                break;
            case R.id.tv_job_education:
                showSelectJobEducation();
                break;
            case R.id.tv_job_experience:
                showSelectJobExperience();
                break;
            case R.id.tv_job_brief:
                Intent intent = new Intent(this, JobBriefEditActivity.class);
                // Sends the current brief so the editor opens with it; the edited text comes back
                // under request code 1.
                intent.putExtra("achievements", tvJobBrief.getText().toString());
                ActivityUtils.startActivityForResult(this, intent, 1);
                break;
            case R.id.tv_job_address:
                Intent addressIntent = new Intent(this, JobAddressSettingActivity.class);
                addressIntent.putExtra("area_cn", area_cn);
                addressIntent.putExtra("address", address);
                addressIntent.putExtra("area_id", areaId);
                ActivityUtils.startActivityForResult(this, addressIntent, 2);
                break;
            case R.id.tv_cancel_text:
                etJobPosition.setText("");
                break;
            case R.id.bt_publish:
                // Only the position is trimmed. Address is sent as the displayed text, which after
                // picking is area_cn followed by address.
                presenter.companyAddjobs(id, etJobPosition.getText().toString().trim(), minimum, highest, negotiable, educationId, experienceId, tvJobBrief.getText().toString(), tvJobAddress.getText().toString());
                break;
            default:
                break;
        }
    }

    public void setPublishJobData(EnterprisePublisJobEntity enterprisePublisJobEntity) {
        etJobPosition.setText(enterprisePublisJobEntity.getJobs_name());
        minimum = enterprisePublisJobEntity.getMinwage();
        highest = enterprisePublisJobEntity.getMaxwage();
        experienceId = enterprisePublisJobEntity.getExperience();
        educationId = enterprisePublisJobEntity.getEducation();
        // 面议的职位保存时工资置为 0
        negotiable = "0".equals(minimum) ? 1 : 0;
        // For example, loaded minimum "0" sets negotiable to 1 and shows "面议" (negotiable), while
        // minimum "5" and highest "8" show "5-8".
        tvJobSalary.setText(negotiable == 1 ? "面议" : minimum + "-" + highest);
        // If the cached map lacks this id, get returns null and the TextView shows empty text.
        Map<String, String> education = JsonMap.getMap(SPUtils.getInstance().getString("education"));
        if (education != null) {
            tvJobEducation.setText(education.get(educationId));
        }
        Map<String, String> experience = JsonMap.getMap(SPUtils.getInstance().getString("experience"));
        if (experience != null) {
            tvJobExperience.setText(experience.get(experienceId));
        }
        tvJobBrief.setText(enterprisePublisJobEntity.getContents());
        tvJobAddress.setText(enterprisePublisJobEntity.getAddress());
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled child screen leaves the fields as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String strData = data.getStringExtra("jobInfo");
                        tvJobBrief.setText(strData);
                    }
                    break;
                case 2:
                    if (data != null) {
                        area_cn = data.getStringExtra("area_cn");
                        address = data.getStringExtra("address");
                        areaId = data.getStringExtra("area_id");
                        // Shows area and address joined with no separator, and this joined text is
                        // what publish sends as the address.
                        tvJobAddress.setText(area_cn + address);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showSelectJobSalary() {
        TwoItemSelectDialog selectDialog = new TwoItemSelectDialog(this);
        // getMaxWageList runs twice here. Both calls refill and return the same list instance, so
        // the second and fourth setters receive the same object.
        selectDialog.setData(getMinWageList());
        selectDialog.setSecondData(getMaxWageList());
        selectDialog.setTitleTv("请选择月薪范围");
        selectDialog.setVisibleNum(5);
        selectDialog.setDataNoScollingWage(getMaxWageList(), "面议", getNegotiableList());
        selectDialog.show();
        selectDialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String minWage, String maxWage) {
                // An empty first pick is ignored and keeps the earlier salary.
                if (!StringUtils.isEmpty(minWage)) {
                    if (minWage.equals("面议")) {
                        tvJobSalary.setText("" + minWage);
                        negotiable = 1;
                    } else {
                        tvJobSalary.setText(minWage + "-" + maxWage);
                        negotiable = 0;
                    }
                    // Stores the labels as picked. For example, "5k" and "10k" give minimum "5k",
                    // highest "10k", text "5k-10k" and negotiable 0. Choosing "面议" stores that
                    // label as minimum and sets negotiable to 1.
                    minimum = minWage;
                    highest = maxWage;
                }
            }
        });
    }

    /**
     * 选择工作经验
     */
    private void showSelectJobExperience() {
        List<String> list = new ArrayList<>();
        String strMap = SPUtils.getInstance().getString("experience");
        // With no cached map, or one that fails to parse, no dialog opens and the tap does
        // nothing.
        if (!StringUtils.isEmpty(strMap)) {
            Map<String, String> map = JsonMap.getMap(strMap);
            if (map != null) {
                list.clear();
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    // Options appear in the map's key iteration order, and only the labels are
                    // shown.
                    list.add(map.get(key));
                }
                IndividualSelectDialog dialog = new IndividualSelectDialog(this);
                dialog.setTitleTv("请选择经验要求");
                dialog.setData(list);
                dialog.setVisibleNum(7);
                dialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String experience) {
                        tvJobExperience.setText(experience);
                        // Maps the chosen label back to its key. If two keys share a label, the
                        // first one in iteration order wins.
                        for (String key : keys) {
                            if (map.get(key).equals(experience)) {
                                experienceId = key;
                                break;
                            }
                        }
                        // The dialog closes only after both the label and the id are updated.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    }

    private void showSelectJobEducation() {
        List<String> list = new ArrayList<>();

        // Same flow as the experience picker, driven by the cached "education" map.
        String strMap = SPUtils.getInstance().getString("education");
        if (!StringUtils.isEmpty(strMap)) {
            Map<String, String> map = JsonMap.getMap(strMap);
            if (map != null) {
                list.clear();
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    list.add(map.get(key));
                }
                IndividualSelectDialog dialog = new IndividualSelectDialog(this);
                dialog.setTitleTv("请选择学历要求");
                dialog.setData(list);
                dialog.setVisibleNum(7);
                dialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String education) {
                        tvJobEducation.setText(education);
                        // Reverse lookup from label to key, and the first match becomes
                        // educationId.
                        for (String key : keys) {
                            if (map.get(key).equals(education)) {
                                educationId = key;
                                break;
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }


    }

    /**
     * 月薪 1k-248k
     */
    private List<String> getMinWageList() {
        // Rebuilt on each call: "面议" followed by 1k through 248k, 249 entries in all.
        minWageList.clear();
        minWageList.add("面议");
        for (int itme = 1; itme < 249; itme++) {
            minWageList.add(itme + "k");
        }
        return minWageList;
    }

    /**
     * 月薪 2k-258k
     */
    private List<String> getMaxWageList() {
        // "面议" followed by 2k through 258k, 258 entries in all.
        maxWageList.clear();
        maxWageList.add("面议");
        for (int itme = 2; itme < 259; itme++) {
            maxWageList.add(itme + "k");
        }
        return maxWageList;
    }

    /**
     * 月薪 面议
     */
    private List<String> getNegotiableList() {
        // A single "面议" entry, handed to the salary dialog next to the max-wage list.
        negotiableList.clear();
        negotiableList.add("面议");
        return negotiableList;
    }

}
