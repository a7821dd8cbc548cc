/*
 * Form screen for creating or editing a temporary job posting: title, start and end dates, a daily
 * time slot, pay, pay level, settlement type, description and location. A non-empty "job_id" extra
 * switches it to edit mode, so the presenter loads that job, and setPublishJobData copies a loaded
 * entity into the views. Taps open date, slot or list pickers that write their choice straight
 * into the views. They can also open child screens, whose results come back through
 * onActivityResult under request code 1 (description) or 2 (address). Publishing reads the text of
 * every view and hands it, with the stored id and area id, to the presenter's companyAddjobs.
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
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.EnterprisePublisJobEntity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterprisePublishJobPresenter;
import com.telvafen.user.doudoulai.widget.dialog.CalendarPickerDialog;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class EnterprisePublishJobActivity extends BaseActivity<EnterprisePublishJobPresenter> implements View.OnClickListener {
    @BindView(R.id.et_job_position)
    EditText etJobPosition;
    @BindView(R.id.tv_cancel_text)
    TextView tvCancelText;
    @BindView(R.id.tv_job_start_date)
    TextView tvJobStartDate;
    @BindView(R.id.tv_job_end_date)
    TextView tvJobEndDate;
    @BindView(R.id.tv_job_day_period)
    TextView tvJobDayPeriod;
    @BindView(R.id.et_job_salary)
    EditText etJobSalary;
    @BindView(R.id.tv_job_salary_unit)
    TextView tvJobSalaryUnit;
    @BindView(R.id.tv_job_salary_type)
    TextView tvJobSalaryType;
    @BindView(R.id.tv_job_brief)
    TextView tvJobBrief;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.bt_publish)
    TextView mBtPublish;
    /**
     * Last region name and street text returned by the address screen; they are sent back to it on
     * the next open so it can prefill, and their concatenation is what tvJobAddress shows.
     */
    String area_cn = "", address = "";
    /**
     * id stays empty for a new posting and holds the "job_id" extra when editing; it is passed to
     * companyAddjobs either way. areaId comes only from the address screen's result.
     */
    private String id = "", areaId = "";
    /**
     * Reused by the time-slot picker; the getters clear and refill them, so opening the picker
     * repeatedly never duplicates entries.
     */
    private List<String> dayList = new ArrayList<>();
    private List<String> periodList = new ArrayList<>();
    private List<String> halfDayList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_publish_temporary_job;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("发布职位");
        // Only a non-empty id starts the edit load; otherwise id keeps its empty default.
        if (!StringUtils.isEmpty(intent.getStringExtra("job_id"))) {
            id = intent.getStringExtra("job_id");
            presenter.getCompanyJobsEdit(id);
        }
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public EnterprisePublishJobPresenter newPresenter() {
        return new EnterprisePublishJobPresenter();
    }

    @Override
    public void setEventListener() {
        // Debouncing drops rapid repeat taps, so a double tap cannot open two dialogs or submit
        // the posting twice.
        ClickUtils.applySingleDebouncing(tvJobStartDate, this);
        ClickUtils.applySingleDebouncing(tvJobEndDate, this);
        ClickUtils.applySingleDebouncing(tvJobDayPeriod, this);
        ClickUtils.applySingleDebouncing(tvJobSalaryUnit, this);
        ClickUtils.applySingleDebouncing(tvJobSalaryType, this);
        ClickUtils.applySingleDebouncing(tvJobBrief, this);
        ClickUtils.applySingleDebouncing(tvJobAddress, this);
        ClickUtils.applySingleDebouncing(tvCancelText, this);
        ClickUtils.applySingleDebouncing(mBtPublish, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_job_start_date:
                //选择开始日期
                showSelectJobDate(1, tvJobStartDate.getText().toString());
                break;
            case R.id.tv_job_end_date:
                //选择结束日期
                showSelectJobDate(2, tvJobEndDate.getText().toString());
                break;
            case R.id.tv_job_day_period:
                //选择工作时间
                showSelectJobPeriod();
                break;
            case R.id.tv_job_salary_unit:
                showSelectJobSalaryLevel();
                break;
            case R.id.tv_job_salary_type:
                showSelectJobSalaryType();
                break;
            case R.id.tv_job_brief:
                // The description is edited on its own screen; the current text goes out as
                // "achievements" and comes back as "jobInfo" under request code 1.
                Intent intent = new Intent(EnterprisePublishJobActivity.this, JobBriefEditActivity.class);
                intent.putExtra("achievements", tvJobBrief.getText().toString());
                ActivityUtils.startActivityForResult(EnterprisePublishJobActivity.this, intent, 1);
                break;
            case R.id.tv_cancel_text:
                // Only the title field is cleared; every other field keeps its value.
                etJobPosition.setText("");
                break;
            case R.id.tv_job_address:
                //工作地点
                Intent addressIntent = new Intent(EnterprisePublishJobActivity.this, JobAddressSettingActivity.class);
                addressIntent.putExtra("area_cn", area_cn);
                addressIntent.putExtra("address", address);
                addressIntent.putExtra("area_id", areaId);
                ActivityUtils.startActivityForResult(EnterprisePublishJobActivity.this, addressIntent, 2);
                break;
            case R.id.bt_publish:
                //发布职位
                presenter.companyAddjobs(id, etJobPosition.getText().toString().trim(), tvJobStartDate.getText().toString().trim(),
                        tvJobEndDate.getText().toString().trim(), tvJobDayPeriod.getText().toString().trim(), etJobSalary.getText().toString().trim(),
                        tvJobSalaryUnit.getText().toString().trim(), tvJobSalaryType.getText().toString().trim(), tvJobBrief.getText().toString(), tvJobAddress.getText().toString(), areaId);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the views from a loaded job. The salary-unit view takes getType and the salary-type
     * view takes getSettlement.
     */
    public void setPublishJobData(EnterprisePublisJobEntity publisJobEntity) {
        etJobPosition.setText(publisJobEntity.getJobs_name());
        tvJobBrief.setText(publisJobEntity.getContents());
        tvJobAddress.setText(publisJobEntity.getAddress());
        tvJobStartDate.setText(publisJobEntity.getStart_time());
        tvJobEndDate.setText(publisJobEntity.getEnd_time());
        tvJobDayPeriod.setText(publisJobEntity.getPeriod());
        etJobSalary.setText(publisJobEntity.getMoney());
        tvJobSalaryType.setText(publisJobEntity.getSettlement());
        tvJobSalaryUnit.setText(publisJobEntity.getType());
    }

    /**
     * super.onActivityResult is not called, hence the lint suppression. Results that are not
     * RESULT_OK, that have unknown request codes or that carry null data leave the form unchanged.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (null != data) {
                        String jobInfo = data.getStringExtra("jobInfo");
                        tvJobBrief.setText(jobInfo);
                    }
                    break;
                case 2:
                    if (null != data) {
                        area_cn = data.getStringExtra("area_cn");
                        address = data.getStringExtra("address");
                        areaId = data.getStringExtra("area_id");
                        // Region and street are joined with no separator; region "AB" and street
                        // "12" show as "AB12".
                        tvJobAddress.setText(area_cn + address);
                    }
                    break;
            }

        }
    }

    /**
     * 1:日历-开始日期
     * 2:日历-结束日期
     */
    private void showSelectJobDate(int type, String dataStr) {
        // Null when the field is empty or not in yyyy.MM.dd form; the dialog is then built with a
        // null date.
        CalendarDay date = getCalendarDayByString(dataStr);
        CalendarPickerDialog calendarPickerDialog = new CalendarPickerDialog(EnterprisePublishJobActivity.this, date);
        calendarPickerDialog.setOnSelectDateListener(new CalendarPickerDialog.OnSelectDateListener() {
            @Override
            public void onSelectedDate(CalendarDay date) {
                // Keeps start on or before end. If the picked start falls after the existing end,
                // the two swap: with end on day 10 and day 20 picked as start, start shows day 10
                // and end shows day 20.
                if (type == 1) {
                    CalendarDay endDate = getCalendarDayByString(tvJobEndDate.getText().toString());
                    if (endDate == null) {
                        tvJobStartDate.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                    } else if (endDate != null) {
                        boolean after = date.isAfter(endDate);
                        if (after) {
                            tvJobEndDate.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                            tvJobStartDate.setText(endDate.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                        } else {
                            tvJobStartDate.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                        }
                    }
                } else {
                    // Mirror of the start case: an end picked before the existing start swaps the
                    // two, so the earlier day always lands in the start field.
                    CalendarDay startDate = getCalendarDayByString(tvJobStartDate.getText().toString());
                    if (startDate == null) {
                        tvJobEndDate.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                    } else if (startDate != null) {
                        boolean before = date.isBefore(startDate);
                        if (before) {
                            tvJobEndDate.setText(startDate.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                            tvJobStartDate.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                        } else {
                            tvJobEndDate.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
                        }
                    }
                }
            }
        });
        // One dialog class serves both fields; only the title tells them apart.
        calendarPickerDialog.setTitleText(type == 1 ? "开始日期" : "结束日期");
        calendarPickerDialog.show();
    }

    /**
     * yyyy.MM.dd
     */
    private CalendarDay getCalendarDayByString(String dataStr) {
        // The pattern matches the one used when writing the fields, so a date written here parses
        // back. Any parse failure is swallowed and yields null.
        if (!StringUtils.isTrimEmpty(dataStr)) {
            try {
                LocalDate parse = LocalDate.parse(dataStr, DateTimeFormatter.ofPattern("yyyy.MM.dd"));
                return CalendarDay.from(parse);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 选择时间段
     */
    private void showSelectJobPeriod() {

        // getPeriodList returns the same list instance on both calls below, refilled each time, so
        // both arguments share one object.
        TwoItemSelectDialog dialog = new TwoItemSelectDialog(this);
        dialog.setData(getDayList());
        dialog.setSecondData(getPeriodList());
        dialog.setTitleTv("请选择时间段");
        dialog.setDataNoScollingFirst(getPeriodList(), getHalfDayList());
        dialog.show();
        // The listener is attached after show(); a selection can only come from the user after
        // this method returns.
        dialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String firstData, String secondData) {
                // With "任意" or anything containing "晚上" in the first column, only that text is
                // shown; otherwise both columns are joined by a space, e.g. "工作日" and "上午" give
                // "工作日 上午". An empty first value leaves the field unchanged.
                if (!StringUtils.isEmpty(firstData))
                    if (firstData.equals("任意"))
                        tvJobDayPeriod.setText("" + firstData);
                    else if (firstData.contains("晚上"))
                        tvJobDayPeriod.setText("" + firstData);
                    else
                        tvJobDayPeriod.setText(firstData + " " + secondData);
            }
        });
    }

    /**
     * 薪资水平选择
     */
    private void showSelectJobSalaryLevel() {
        // Choices come from a string-array resource. Picking one writes it into the salary-unit
        // view and closes the dialog.
        String[] arrays = StringUtils.getStringArray(R.array.job_salary_level);
        List<String> lists = Arrays.asList(arrays);
        IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
        selectDialog.setTitleTv("薪资水平");
        selectDialog.setVisibleNum(5);
        selectDialog.setData(lists);
        selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String salaryLevel) {
                tvJobSalaryUnit.setText(salaryLevel);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }

    /**
     * "任意" and "晚上" here are the exact strings the slot listener compares against.
     */
    private List<String> getDayList() {
        dayList.clear();
        dayList.add("任意");
        dayList.add("工作日");
        dayList.add("休息日");
        dayList.add("晚上");
        return dayList;
    }

    private List<String> getPeriodList() {
        periodList.clear();
        periodList.add("任意");
        periodList.add("上午");
        periodList.add("下午");

        return periodList;
    }

    private List<String> getHalfDayList() {
        halfDayList.clear();
        halfDayList.add("上午");
        halfDayList.add("下午");
        return halfDayList;
    }

    /**
     * 结算方式选择
     */
    private void showSelectJobSalaryType() {
        // Same flow as the salary-level picker, but it reads its own array resource and writes to
        // the settlement-type view.
        String[] arrays = StringUtils.getStringArray(R.array.job_salary_type);
        List<String> lists = Arrays.asList(arrays);
        IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
        selectDialog.setTitleTv("结算方式");
        selectDialog.setData(lists);
        selectDialog.setVisibleNum(5);
        selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String salaryType) {
                tvJobSalaryType.setText(salaryType);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }
}
