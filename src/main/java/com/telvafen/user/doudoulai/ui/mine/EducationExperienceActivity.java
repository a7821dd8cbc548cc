/*
 * Edits one education entry of a resume. When an id extra is present, the form is filled from
 * Intent extras. Degree and dates are picked in dialogs whose callbacks write into fields such as
 * educationId, startYear and endMonth, so those fields, not the visible text, are what save sends
 * for them. Only school name and speciality are read from their edit texts at save time. Degree
 * labels come from a JSON map stored in SharedPreferences under "education", and the same map
 * turns the picked label back into its key.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.EducationExpriencePresenter;
import com.telvafen.user.doudoulai.util.JsonMap;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EducationExperienceActivity
        extends BaseActivity<EducationExpriencePresenter>
        implements View.OnClickListener{

    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.tv_cancel_text_01)
    TextView tvCancelText01;
    @BindView(R.id.et_school_profession)
    EditText etSchoolProfession;
    @BindView(R.id.tv_cancel_text_02)
    TextView tvCancelText02;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_school_education)
    TextView tvSchoolEducation;

    @BindView(R.id.tv_school_start_date)
    TextView tvSchoolStartDate;
    @BindView(R.id.bt_save)
    TextView btSave;
    @BindView(R.id.tv_school_end_date)
    TextView tvSchoolEndDate;

    /**
     * Passed unchanged to the presenter on save; read from the "pid" extra whether or not an entry
     * is being edited.
     */
    private String pid = "";
    /**
     * Key of the chosen degree in stringMap, set on load or by the degree picker's callback, and
     * sent as the last save argument.
     */
    private String educationId = "";//学历
    private String startYear = "";//开始时间
    private String startMonth = "";
    private String endYear = "";//结束时间
    private String endMonth = "";
    /**
     * "1" means the end date is "至今" (up to now); it is only read in initViewData to choose what
     * the end field shows.
     */
    private String todate = "0";
    /**
     * Non-empty only when editing an existing entry; it is also what decides whether the form is
     * pre-filled.
     */
    private String id = "";
    /**
     * Degree labels shown in the picker, rebuilt from stringMap each time the picker opens.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Key-to-label map parsed from the stored JSON, kept as a field so the picker callback can map
     * the chosen label back to its key.
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Reused buffers: each getter clears and refills its list, so successive dialogs get the same
     * list instance.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> toNowList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_education_experience;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("教育经历");
        if (getIntent() != null) {
            pid = getIntent().getStringExtra("pid");
            id = getIntent().getStringExtra("id");
            // With an empty id the remaining fields keep their empty defaults, todate stays "0",
            // and the form starts blank.
            if (!StringUtils.isEmpty(id)) {
                etSchoolName.setText(getIntent().getStringExtra("schoolname"));
                tvSchoolEducation.setText(getIntent().getStringExtra("education_cn"));
                educationId = getIntent().getStringExtra("education");
                startYear = getIntent().getStringExtra("startYear");
                startMonth = getIntent().getStringExtra("startMonth");
                endYear = getIntent().getStringExtra("endYear");
                endMonth = getIntent().getStringExtra("endMonth");
                todate = getIntent().getStringExtra("todate");
                etSchoolProfession.setText(getIntent().getStringExtra("speciality"));
                // Shown as year-month, e.g. startYear "2015" and startMonth "9" give "2015-9".
                tvSchoolStartDate.setText(startYear + "-" + startMonth);
                // When todate is "1" only "至今" is shown, and the stored end year and month stay
                // hidden.
                if (todate.equals("1")) {
                    tvSchoolEndDate.setText("至今");
                } else {
                    tvSchoolEndDate.setText(endYear + "-" + endMonth);
                }
            }
        }
    }

    @Override
    public EducationExpriencePresenter newPresenter() {
        return new EducationExpriencePresenter();
    }

    @Override
    public void setEventListener() {
        // Single debouncing drops quick repeat clicks on the same view, so a double tap opens one
        // dialog or sends one save.
        ClickUtils.applySingleDebouncing(tvSchoolEducation, this);
        ClickUtils.applySingleDebouncing(tvSchoolStartDate, this);
        ClickUtils.applySingleDebouncing(tvSchoolEndDate, this);
        ClickUtils.applySingleDebouncing(tvCancelText01, this);
        ClickUtils.applySingleDebouncing(tvCancelText02, this);
        ClickUtils.applySingleDebouncing(btSave, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel_text_01:
                etSchoolName.setText("");
                break;
            case R.id.tv_cancel_text_02:
                etSchoolProfession.setText("");
                break;
            case R.id.tv_school_education:
                showSelectEducation();
                break;
            case R.id.tv_school_start_date:
                // A new dialog is built on each tap. The year column holds "1960" to "2019" plus
                // "至今", and the month column holds "1" to "12".
                TwoItemSelectDialog dialog = new TwoItemSelectDialog(this);
                dialog.setData(getYearList());
                dialog.setSecondData(getMonthList());
                dialog.setTitleTv("选择开始时间");
                dialog.show();
                dialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        // An empty year means nothing was picked, and the fields stay unchanged.
                        // When "至今" is picked, the month that came back is still stored in
                        // startMonth.
                        if (!StringUtils.isEmpty(year)) {
                            if (year.equals("至今")) {
                                tvSchoolStartDate.setText(year + "");
                            } else {
                                tvSchoolStartDate.setText(year + "-" + month);
                            }
                            startYear = year;
                            startMonth = month;
                        }
                    }
                });
                break;
            case R.id.tv_school_end_date:
                TwoItemSelectDialog tidialog = new TwoItemSelectDialog(this);
                tidialog.setData(getYearList());
                tidialog.setSecondData(getMonthList());
                tidialog.setTitleTv("选择开始时间");
                tidialog.setDataNoScolling(getMonthList(), "至今", getToNowList());
                tidialog.show();
                tidialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        if (!StringUtils.isEmpty(year)) {
                            if (year.equals("至今")) {
                                tvSchoolEndDate.setText(year + "");
                            } else {
                                tvSchoolEndDate.setText(year + "-" + month);
                            }
                            // For "至今", endYear becomes the string "至今" itself and endMonth
                            // whatever month came back; these raw values reach the presenter.
                            endYear = year;
                            endMonth = month;
                        }
                    }
                });
                break;
            // Sends id (empty for a new entry), pid, trimmed name and speciality, the four date
            // fields and educationId; the ninth argument is always an empty string.
            case R.id.bt_save:
                //保存
                presenter.personalAjaxSaveEducation(id, pid,
                        etSchoolName.getText().toString().trim(),
                        etSchoolProfession.getText().toString().trim(),
                        startYear, startMonth, endYear, endMonth, "", educationId);
                break;

        }
    }
    /**
     * If the stored preference is empty or does not parse, dateList keeps whatever it held before
     * (empty on first open), and the dialog still opens.
     */
    private void showSelectEducation() {
        String eduList = SPUtils.getInstance().getString("education");
        if (!StringUtils.isEmpty(eduList)) {
            stringMap = JsonMap.getMap(eduList);
            if (stringMap != null) {
                dateList.clear();
                // Labels are added in the HashMap's key iteration order, which need not follow the
                // order of the keys.
                for (String key : stringMap.keySet()) {
                    String value = stringMap.get(key);
                    dateList.add(value);
                }
            }
        }

        IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
        selectDialog.setTitleTv("请选择学历");
        selectDialog.setData(dateList);
        selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String value) {
                tvSchoolEducation.setText(value);
                // Reverse lookup: the first key whose label equals the chosen value becomes
                // educationId. With duplicate labels, map order decides which key wins; with no
                // match, educationId keeps its old value.
                Iterator<String> its = stringMap.keySet().iterator();
                while (its.hasNext()) {
                    String key = its.next();
                    String s = stringMap.get(key);
                    if (s.equals(value)) {
                        educationId = key;
                        break;
                    }
                }
                selectDialog.dismiss();
            }
        });
        selectDialog.show();

    }
    /**
     * i runs from 1 to 60, so the list is "1960" through "2019" followed by "至今", 61 entries in
     * all.
     */
    private List<String> getYearList() {
        yearList.clear();
        for (int i = 1; i < 61; i++) {
            yearList.add((i + 1959) + "");
        }
        yearList.add("至今");
        return yearList;
    }

    /**
     * "1" to "12" with no zero padding, which is why dates show as "2015-9" rather than "2015-09".
     */
    private List<String> getMonthList() {
        monthList.clear();
        for (int i = 1; i < 13; i++) {
            monthList.add(i + "");
        }
        return monthList;
    }

    private List<String> getToNowList() {
        toNowList.clear();
        toNowList.add("至今");
        return toNowList;
    }
}
