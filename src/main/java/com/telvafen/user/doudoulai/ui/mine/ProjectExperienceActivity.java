/*
 * A form for adding or editing one project-experience entry: its name, role, start and end month,
 * and a description. When the intent carries an id, the form is prefilled from its extras. The
 * dates are chosen in TwoItemSelectDialog year/month pickers, and the description is edited in
 * ProjectEditActivity under request code 1. The save button passes every value to the presenter's
 * personalAjaxSaveProject. The date parts are kept in fields rather than read back from the
 * labels, so each picker callback must update the label and the fields together.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.ProjectExpriencePresenter;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class ProjectExperienceActivity extends BaseActivity<ProjectExpriencePresenter> implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_job_position)
    EditText etJobPosition;
    @BindView(R.id.tv_project_start_date)
    TextView tvProjectStartDate;
    @BindView(R.id.tv_project_end_date)
    TextView tvProjectEndDate;
    @BindView(R.id.tv_project_info)
    TextView tvProjectInfo;
    @BindView(R.id.tv_cancel_text_01)
    TextView tvCancelText01;
    @BindView(R.id.tv_cancel_text_02)
    TextView tvCancelText02;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bt_save)
    TextView btSave;

    /**
     * Year and month as chosen in the dialogs, stored as text. They start empty, so saving before
     * any pick sends empty strings.
     */
    private String startYear = "", startMonth = "";
    private String endYear = "", endMonth = "";
    /**
     * pid and id are passed unchanged to the save call. A non-empty id is what triggers prefilling
     * in initViewData.
     */
    private String pid = "";
    private String id = "";
    /**
     * Flag sent with the save. When it is "1" during prefill, the end label reads 至今 (present). It
     * defaults to "0" and only the intent changes it.
     */
    private String todate = "0";
    /**
     * Backing lists reused by the getters below. Each getter clears and refills its own list, so
     * every dialog receives these same instances.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> toNowList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_project_experience;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("项目经历");

        if (getIntent() != null) {
            pid = getIntent().getStringExtra("pid");
            id = getIntent().getStringExtra("id");

            // The other extras are read only when an id is present; otherwise the fields keep
            // their empty defaults and the form starts blank.
            if (!StringUtils.isEmpty(id)) {
                startYear = getIntent().getStringExtra("startYear");
                startMonth = getIntent().getStringExtra("startMonth");
                endYear = getIntent().getStringExtra("endYear");
                endMonth = getIntent().getStringExtra("endMonth");
                todate = getIntent().getStringExtra("todate");
                tvProjectInfo.setText(getIntent().getStringExtra("projectInfo"));
                etProjectName.setText(getIntent().getStringExtra("projectName"));
                etJobPosition.setText(getIntent().getStringExtra("role"));

                // Labels join year and month with a dash: startYear "2015" and startMonth "3" give
                // "2015-3".
                tvProjectStartDate.setText(startYear + "-" + startMonth);
                // With todate "1", endYear is replaced by 至今, the same value the end picker stores
                // when that entry is chosen.
                if (todate.equals("1")) {
                    endYear = "至今";
                    tvProjectEndDate.setText("至今");
                } else {
                    tvProjectEndDate.setText(endYear + "-" + endMonth);
                }
            }
        }
    }

    @Override
    public ProjectExpriencePresenter newPresenter() {
        return new ProjectExpriencePresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setEventListener() {
        // Single debouncing drops rapid repeat taps on the same view, so one burst of taps opens
        // one dialog or sends one save.
        ClickUtils.applySingleDebouncing(tvProjectInfo, this);
        ClickUtils.applySingleDebouncing(tvProjectStartDate, this);
        ClickUtils.applySingleDebouncing(tvProjectEndDate, this);
        ClickUtils.applySingleDebouncing(btSave, this);
        ClickUtils.applySingleDebouncing(tvCancelText01, this);
        ClickUtils.applySingleDebouncing(tvCancelText02, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_project_info:
                Intent intent = new Intent(this, ProjectEditActivity.class);
                intent.putExtra("projectInfo", tvProjectInfo.getText().toString().trim());
                // Request code 1 must match the check in onActivityResult, which copies the edited
                // text back into this label.
                ActivityUtils.startActivityForResult(this, intent, 1);
                break;
            case R.id.tv_project_start_date:
                TwoItemSelectDialog dialog = new TwoItemSelectDialog(this);
                dialog.setData(getYearList());
                dialog.setSecondData(getMonthList());
                dialog.setTitleTv("选择开始时间");
                dialog.show();

                // An empty year leaves the label and fields unchanged. Choosing 至今 shows it alone
                // in the label, but the month passed with it is still stored.
                dialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        if (!StringUtils.isEmpty(year)) {
                            //设置开始时间
                            if (year.equals("至今")) {
                                tvProjectStartDate.setText("" + year);
                            } else {
                                tvProjectStartDate.setText(year + "-" + month);
                            }

                            startYear = year;
                            startMonth = month;
                        }
                    }
                });
                break;
            case R.id.tv_project_end_date:
                TwoItemSelectDialog dialog2 = new TwoItemSelectDialog(this);
                dialog2.setData(getYearList());
                dialog2.setSecondData(getMonthList());
                dialog2.setTitleTv("选择开始时间");
                // Only the end picker receives the month list, the 至今 marker and the one-item 至今
                // list; the start picker gets just the year and month lists.
                dialog2.setDataNoScolling(getMonthList(), "至今", getToNowList());
                dialog2.show();

                dialog2.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        if (!StringUtils.isEmpty(year)) {
                            //设置结束时间
                            if (year.equals("至今")) {
                                tvProjectEndDate.setText("" + year);
                            } else {
                                tvProjectEndDate.setText(year + "-" + month);
                            }

                            endYear = year;
                            endMonth = month;

                        }
                    }
                });
                break;
            case R.id.tv_cancel_text_01:
                etProjectName.setText("");
                break;
            case R.id.tv_cancel_text_02:
                etJobPosition.setText("");
                break;
            case R.id.bt_save:
                // Sends the trimmed text fields and the stored date strings, not the date labels.
                // Nothing here reads a result of the request.
                presenter.personalAjaxSaveProject(id, pid, etProjectName.getText().toString().trim(),
                        etJobPosition.getText().toString().trim(), startYear, startMonth, endYear,
                        endMonth, todate, tvProjectInfo.getText().toString().trim());
                break;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Applies only when the edit screen returned RESULT_OK for request 1 with data, so a
        // cancelled edit leaves the description unchanged.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String projectInfo = data.getStringExtra("projectInfo");
            tvProjectInfo.setText(projectInfo);
        }
    }

    /**
     * Builds 61 entries: i from 1 to 60 gives the years 1960 to 2019, and 至今 is added last.
     */
    private List<String> getYearList() {
        yearList.clear();
        for (int i = 1; i < 61; i++) {
            yearList.add((1959 + i) + "");
        }
        yearList.add("至今");
        return yearList;
    }

    /**
     * Months 1 to 12 without leading zeros, the same form that is stored and displayed.
     */
    private List<String> getMonthList() {
        monthList.clear();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "");
        }
        return monthList;
    }

    /**
     * One-entry list holding 至今, passed only to the end-date picker.
     */
    private List<String> getToNowList() {
        toNowList.clear();
        toNowList.add("至今");
        return toNowList;
    }

}
