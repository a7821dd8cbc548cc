/*
 * Form to add or edit one work-experience entry: company, position, industry, start and end dates,
 * and job description, saved through the presenter. An empty id extra means a new entry, and a
 * non-empty one prefills every field from the intent. Industry and description come back from
 * other screens under request codes 1 and 2. Dates are picked in TwoItemSelectDialog, whose
 * end-date variant offers 至今 as an open end. The id and date strings are held in fields until save
 * sends them all in one call.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.enterprise.JobBriefEditActivity;
import com.telvafen.user.doudoulai.ui.mine.presenter.JobExperiencePresenter;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

//工作经历 新增(pid) / 修改(id, pid, ...)
public class JobExperienceActivity extends BaseActivity<JobExperiencePresenter> implements View.OnClickListener {

    private EditText companyNameEt;
    private EditText positionEt;
    private TextView tradeTv;
    private TextView startDateTv;
    private TextView endDateTv;
    private TextView jobInfoTv;

    /**
     * Empty for a new entry; when editing, it comes from the intent and is sent back on save
     * unchanged.
     */
    private String id = "";
    private String pid = "";
    private String tradeId = "";
    private String startYear = "", startMonth = "";
    private String endYear = "", endMonth = "";
    /**
     * Set only from the intent; 1 marks an entry that runs to the present.
     */
    private String todate = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_job_experience;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("工作经历");
        companyNameEt = findViewById(R.id.company_name_et);
        positionEt = findViewById(R.id.position_et);
        tradeTv = findViewById(R.id.trade_tv);
        startDateTv = findViewById(R.id.start_date_tv);
        endDateTv = findViewById(R.id.end_date_tv);
        jobInfoTv = findViewById(R.id.job_info_tv);
        ClickUtils.applySingleDebouncing(new View[]{tradeTv, startDateTv, endDateTv, jobInfoTv, findViewById(R.id.save_tv)}, this);

        // pid is read whether adding or editing.
        pid = intent.getStringExtra("pid");
        // Any non-empty id switches to edit mode and prefills the fields from the extras.
        if (!StringUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id");
            tradeId = intent.getStringExtra("tradeId");
            tradeTv.setText(intent.getStringExtra("tradeCn"));
            companyNameEt.setText(intent.getStringExtra("companyName"));
            positionEt.setText(intent.getStringExtra("position"));
            jobInfoTv.setText(intent.getStringExtra("jobInfo"));
            startYear = intent.getStringExtra("startYear");
            startMonth = intent.getStringExtra("startMonth");
            startDateTv.setText(startYear + "-" + startMonth);
            todate = intent.getStringExtra("todate");
            if ("1".equals(todate)) {
                // An open-ended entry shows 至今 as its end, and endMonth stays empty.
                endYear = "至今";
                endDateTv.setText(endYear);
            } else {
                endYear = intent.getStringExtra("endYear");
                endMonth = intent.getStringExtra("endMonth");
                endDateTv.setText(endYear + "-" + endMonth);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trade_tv:
                Intent tradeIntent = new Intent(this, SelectIndustryActivity.class);
                tradeIntent.putExtra("intention_job", tradeTv.getText().toString());
                // Code 1 is for the industry and 2 for the description; onActivityResult tells the
                // two results apart by these numbers.
                ActivityUtils.startActivityForResult(this, tradeIntent, 1);
                break;
            case R.id.job_info_tv:
                Intent infoIntent = new Intent(this, JobBriefEditActivity.class);
                infoIntent.putExtra("achievements", jobInfoTv.getText().toString().trim());
                ActivityUtils.startActivityForResult(this, infoIntent, 2);
                break;
            case R.id.start_date_tv: {
                TwoItemSelectDialog dialog = new TwoItemSelectDialog(this);
                // The start-year list has no 至今.
                dialog.setData(getYears(false));
                dialog.setSecondData(getMonths());
                dialog.setTitleTv("选择开始时间");
                dialog.show();
                // The listener is read only when confirm is tapped, so setting it after show still
                // works.
                dialog.setDateSelectListner((year, month) -> {
                    // An empty year means nothing was chosen, and the earlier values are kept.
                    if (!StringUtils.isEmpty(year)) {
                        startYear = year;
                        startMonth = month;
                        startDateTv.setText(year + "-" + month);
                    }
                });
                break;
            }
            case R.id.end_date_tv: {
                TwoItemSelectDialog dialog = new TwoItemSelectDialog(this);
                dialog.setData(getYears(true));
                dialog.setSecondData(getMonths());
                dialog.setTitleTv("选择结束时间");
                // Switches the dialog to key mode. Choosing 至今 on the left leaves only 至今 on the
                // right, so the listener gets (至今, 至今) and both endYear and endMonth become 至今.
                dialog.setDataNoScolling(getMonths(), "至今", Collections.singletonList("至今"));
                dialog.show();
                dialog.setDateSelectListner((year, month) -> {
                    if (!StringUtils.isEmpty(year)) {
                        endYear = year;
                        endMonth = month;
                        // For 至今 only the word is shown; otherwise year-month, such as year-3.
                        endDateTv.setText("至今".equals(year) ? year : year + "-" + month);
                    }
                });
                break;
            }
            case R.id.save_tv:
                // Dates and industry are sent from the stored strings, not from the labels; the
                // last two arguments are always empty.
                presenter.personalAjaxSaveWork(id, pid, companyNameEt.getText().toString().trim(),
                        positionEt.getText().toString().trim(), startYear, startMonth, endYear, endMonth, todate,
                        jobInfoTv.getText().toString().trim(), tradeId, "", "");
                break;
        }
    }

    /**
     * Years from 1960 through the current calendar year in ascending order, which makes current
     * year minus 1959 entries, with 至今 added at the end when toNow is true.
     */
    private List<String> getYears(boolean toNow) {
        List<String> years = new ArrayList<>();
        for (int year = 1960; year <= Calendar.getInstance().get(Calendar.YEAR); year++) {
            years.add(year + "");
        }
        if (toNow) {
            years.add("至今");
        }
        return years;
    }

    /**
     * Months 1 to 12 without zero padding, so a label reads year-3 rather than year-03.
     */
    private List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            months.add(i + "");
        }
        return months;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a successful result and non-null data are needed before any extra is read.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // The shown industry name and the id sent on save are updated together.
            tradeTv.setText(data.getStringExtra("select_trade"));
            tradeId = data.getStringExtra("select_tradeId");
        } else if (requestCode == 2) {
            jobInfoTv.setText(data.getStringExtra("jobInfo"));
        }
    }

    @Override
    public JobExperiencePresenter newPresenter() {
        return new JobExperiencePresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
