/*
 * Lets the user review and edit a company's certification details and submit them.
 * startEnterpriseIdentifyEdit puts a CompanyEntity and an image address into the launch intent,
 * and initViewData passes that intent to the presenter. setCompanyInfo fills the six inputs from a
 * CompanyEntity. The founding date is picked in a calendar dialog and kept only as yyyy.MM.dd text
 * in a TextView, and the same pattern is used again when the dialog is reopened. On publish, the
 * current text of all six inputs goes to the presenter as plain strings.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseIdentifyEditPresenter;
import com.telvafen.user.doudoulai.widget.dialog.CalendarPickerDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class EnterpriseIdentifyEditActivity extends BaseActivity<EnterpriseIdentifyEditPresenter> implements View.OnClickListener {

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_company_boss)
    EditText etCompanyBoss;
    @BindView(R.id.et_company_boss_idcard)
    EditText etCompanyBossIdCard;
    @BindView(R.id.et_company_finance)
    EditText etCompanyFinance;
    @BindView(R.id.tv_company_found_time)
    TextView tvCompanyFoundTime;
    @BindView(R.id.bt_publish)
    TextView tvPublish;

    @Override
    public EnterpriseIdentifyEditPresenter newPresenter() {
        return new EnterpriseIdentifyEditPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_identify_edit;
    }

    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(new View[]{tvCompanyFoundTime, tvPublish}, this);
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("资质认证");
        // Passes the whole launch intent, including the company_info and identify_image extras, to
        // the presenter.
        presenter.getData(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.tv_company_found_time:
            // The current text seeds the picker, so a date already shown opens preselected.
            showSelectCreateDate(tvCompanyFoundTime.getText().toString());
            break;
        case R.id.bt_publish:
            // The argument order is name, code, boss, boss id card, found time, finance. The found
            // time is whatever text the TextView shows: either a picker result or the raw reg_time
            // value set by setCompanyInfo.
            presenter.submitCompanyInfo(etCompanyName.getText().toString(),
                    etCompanyCode.getText().toString(),
                    etCompanyBoss.getText().toString(),
                    etCompanyBossIdCard.getText().toString(),
                    tvCompanyFoundTime.getText().toString(),
                    etCompanyFinance.getText().toString());
            break;
        }
    }

    private void showSelectCreateDate(String datestr) {
        CalendarDay selectDay = getCalendarDayByString(datestr);
        CalendarPickerDialog dialog = new CalendarPickerDialog(this, selectDay);
        dialog.setSelectNext(false);
        dialog.setOnSelectDateListener(new CalendarPickerDialog.OnSelectDateListener() {
            @Override
            public void onSelectedDate(CalendarDay date) {
                // Writes a four-digit year and a zero-padded month and day, so month 3 day 5
                // becomes yyyy.03.05. This is the same pattern getCalendarDayByString parses, so
                // the text round-trips back into the picker.
                tvCompanyFoundTime.setText(date.getDate().format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
            }
        });
        dialog.setTitleText("成立时间");
        dialog.show();
    }

    private CalendarDay getCalendarDayByString(String datestr) {
        CalendarDay result = null;
        // Blank text, or text that does not match yyyy.MM.dd, gives null, and the picker then
        // opens with no preselected day. The parse exception is caught and dropped, so a bad
        // string never reaches the dialog as an error.
        if (!StringUtils.isTrimEmpty(datestr)) {
            try {
                LocalDate date = LocalDate.parse(datestr, DateTimeFormatter.ofPattern("yyyy.MM.dd"));
                result = CalendarDay.from(date);
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Puts the company data and the certification image address into the intent as the
     * company_info and identify_image extras. ActivityUtils starts the activity, and context is
     * used only to build the intent.
     */
    public static void startEnterpriseIdentifyEdit(Context context, CompanyEntity companyEntity, String imageUrl) {
        Intent intent = new Intent(context, EnterpriseIdentifyEditActivity.class);
        intent.putExtra("company_info", companyEntity);
        intent.putExtra("identify_image", imageUrl);
        ActivityUtils.startActivity(intent);
    }

    public void setCompanyInfo(CompanyEntity company) {
        // A null company leaves every input unchanged. Each input is filled only when its value is
        // not blank, so a blank value never overwrites text already shown.
        if (company != null) {
            String companyname = company.getCompanyname();
            if (!StringUtils.isTrimEmpty(companyname)) {
                etCompanyName.setText(companyname);
                // Moves the cursor to the end, so typing continues after the filled-in text.
                etCompanyName.setSelection(companyname.length());
            }
            String credi_code = company.getCredi_code();
            if (!StringUtils.isTrimEmpty(credi_code)) {
                etCompanyCode.setText(credi_code);
                etCompanyCode.setSelection(credi_code.length());
            }
            String law_person = company.getLaw_person();
            if (!StringUtils.isTrimEmpty(law_person)) {
                etCompanyBoss.setText(law_person);
                etCompanyBoss.setSelection(law_person.length());
            }
            String law_number = company.getLaw_number();
            if (!StringUtils.isTrimEmpty(law_number)) {
                etCompanyBossIdCard.setText(law_number);
                etCompanyBossIdCard.setSelection(law_number.length());
            }
            String createTime = company.getReg_time();
            if (!StringUtils.isTrimEmpty(createTime)) {
                // reg_time is shown as received, with no reformatting. If it does not match
                // yyyy.MM.dd, the picker opens with no preselected day.
                tvCompanyFoundTime.setText(createTime);
            }
            String registered = company.getRegistered();
            if (!StringUtils.isTrimEmpty(registered)) {
                etCompanyFinance.setText(registered);
                etCompanyFinance.setSelection(registered.length());
            }
        }
    }

    @Override
    protected boolean isEnableKeyboard() {
        return true;
    }
}
