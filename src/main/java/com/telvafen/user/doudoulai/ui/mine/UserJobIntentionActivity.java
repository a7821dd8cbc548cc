/*
 * Edits the job-intention part of a resume. The resume object passed in the launching intent fills
 * the screen, and each picker writes both a shown label and a code back into that same object. Job
 * nature, work status and salary options come from JSON maps of code to label stored in SPUtils;
 * the user picks a label, and a reverse lookup finds its code. The intended position comes back
 * from SelectIndustryActivity and the location from the address dialog. Save sends the codes held
 * in the resume object, together with the typed position text, to the presenter.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telvafen.user.doudoulai.model.MyResumeEntity;
import com.telvafen.user.doudoulai.ui.mine.presenter.UserJobIntentionPresenter;
import com.telvafen.user.doudoulai.util.JsonMap;
import com.telvafen.user.doudoulai.widget.dialog.ChooseAddressDialog;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户求职意向
 */
public class UserJobIntentionActivity extends BaseActivity<UserJobIntentionPresenter> implements View.OnClickListener {
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_job_user_state)
    TextView tvJobUserState;
    @BindView(R.id.et_job_position)
    EditText etJobPosition;
    @BindView(R.id.tv_job_salary)
    TextView tvJobSalary;
    @BindView(R.id.tv_job_business)
    TextView tvJobBusiness;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.bt_save)
    TextView tvSave;
    @BindView(R.id.tv_cancel_text)
    TextView tvCancel;
    /**
     * Shared state for the whole screen. It is loaded once in initViewData, changed by every
     * picker callback and by the industry result, and read by save and by the industry launch.
     */
    private MyResumeEntity myResumeEntity;


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("求职意向");
        if (getIntent() != null) {
            // The extra is cast directly. The position edit text is not filled from it here.
            myResumeEntity = (MyResumeEntity) getIntent().getSerializableExtra("myResumeEntity_data");
            tvJobBusiness.setText(myResumeEntity.getIntention_jobs());//意向岗位
            tvJobType.setText(myResumeEntity.getJobs_nature_cn());
            tvJobUserState.setText("" + myResumeEntity.getCurrent_cn());
            tvJobAddress.setText("" + myResumeEntity.getDistrict_cn());
            tvJobSalary.setText("" + myResumeEntity.getWage_cn());

        }

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public UserJobIntentionPresenter newPresenter() {
        return new UserJobIntentionPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_job_intention;
    }

    @Override
    public void setEventListener() {
        //求职类型
        ClickUtils.applySingleDebouncing(tvJobType, this);
        //求职意向
        ClickUtils.applySingleDebouncing(tvJobBusiness, this);
        //期望月薪
        ClickUtils.applySingleDebouncing(tvJobSalary, this);
        //工作状态
        ClickUtils.applySingleDebouncing(tvJobUserState, this);
        //保存
        ClickUtils.applySingleDebouncing(tvSave, this);
        //期望工作地点
        ClickUtils.applySingleDebouncing(tvJobAddress, this);
        //取消输入的内容
        ClickUtils.applySingleDebouncing(tvCancel, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job_type: //求职类型
                showSelectJobType();
                break;
            case R.id.tv_job_business: //求职意向
                // Passes the current position label along; the reply arrives in onActivityResult
                // under request code 1.
                Intent intent = new Intent(UserJobIntentionActivity.this, SelectIndustryActivity.class);
                intent.putExtra("intention_job", myResumeEntity.getIntention_jobs());
                ActivityUtils.startActivityForResult(this, intent, 1);
                break;
            case R.id.tv_job_salary:
                showSelectJobSalary();
                break;
            case R.id.tv_job_user_state: //动态更新工作状态
                showSelectJobUserState();
                break;
            case R.id.tv_job_address: //期望工作地点
                showSelectJobAddress();
                break;

            case R.id.bt_save:
                // Only the values stored in myResumeEntity are sent, not the text shown in the
                // views, so a change is saved only after a picker has updated the entity. The
                // position is the one value read straight from the screen.
                if (myResumeEntity != null) {
                    presenter.personalAjaxSaveBasic(myResumeEntity.getId(), myResumeEntity.getJobs_nature()
                            , myResumeEntity.getCurrent(), etJobPosition.getText().toString().trim(),
                            myResumeEntity.getWage(), myResumeEntity.getIntention(), myResumeEntity.getDistrict());
                }
                break;
            case R.id.tv_cancel_text:
                // Clears only the typed position; the entity keeps all its other fields.
                etJobPosition.setText("");
                break;

        }
    }


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1 with RESULT_OK and non-null data is handled. The shown label, the
        // stored name and the stored id are updated together.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: //选择意向岗位
                    if (data != null) {
                        String select_trade = data.getStringExtra("select_trade");
                        tvJobBusiness.setText(select_trade);
                        String select_tradeId = data.getStringExtra("select_tradeId");
                        if (myResumeEntity != null) {
                            myResumeEntity.setIntention_jobs(select_trade);
                            myResumeEntity.setIntention(select_tradeId);
                        }
                    }
                    break;

            }

        }
    }

    /**
     * 工作类别
     */
    private void showSelectJobType() {
        // The stored string is a JSON object mapping code to label, and the labels are listed in
        // the map's key order. If the string is empty or does not parse, no dialog opens.
        String jobs_nature = SPUtils.getInstance().getString("jobs_nature");
        List<String> dataList = new ArrayList<>();
        if (!StringUtils.isEmpty(jobs_nature)) {

            final Map<String, String> map = JsonMap.getMap(jobs_nature);
            if (map == null) {
                return;
            }
            for (String key : map.keySet()) {
                dataList.add(map.get(key));
            }
            IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
            selectDialog.setTitleTv("选择工作性质");
            selectDialog.setData(dataList);
            selectDialog.setVisibleNum(2);
            selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                @Override
                public void getSelectData(String date) {
                    tvJobType.setText(date);
                    // Reverse lookup from label to code: the first key whose label equals the
                    // choice wins, so two codes sharing a label resolve to whichever comes first
                    // in the map's order. For example, with {"1":"full","2":"part"}, picking
                    // "part" stores code "2".
                    for (String key : map.keySet()) {
                        if (map.get(key).equals(date)) {
                            myResumeEntity.setJobs_nature(key);
                            break;
                        }
                    }
                    selectDialog.dismiss();
                }
            });
            selectDialog.show();
        }

    }

    /**
     * 当前工作状态
     */

    private void showSelectJobUserState() {
        // Follows the same code-to-label pattern as the job type. A value that fails to parse
        // still opens the dialog, with an empty list.
        String current_data = SPUtils.getInstance().getString("current_data");
        if (!StringUtils.isEmpty(current_data)) {
            final Map<String, String> map = JsonMap.getMap(current_data);

            List<String> dataList = new ArrayList<>();
            if (map != null) {
                for (String key : map.keySet()) {
                    dataList.add(map.get(key));
                }
            }


            IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);

            selectDialog.setTitleTv("选择工作状态");

            selectDialog.setData(dataList);
            selectDialog.setVisibleNum(4);
            selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                @Override
                public void getSelectData(String date) {
                    tvJobUserState.setText(date);
                    // This scan stores the chosen label itself as current_cn when that label is in
                    // the list.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (date.equals(dataList.get(i))) {
                            myResumeEntity.setCurrent_cn("" + dataList.get(i));
                            break;
                        }
                    }
                    // Then the code for that label is stored as current, with the first match
                    // winning.
                    for (String key : map.keySet()) {
                        if (map.get(key).equals(date)) {
                            myResumeEntity.setCurrent(key);
                            break;
                        }
                    }
                    selectDialog.dismiss();
                }
            });
            selectDialog.show();
        }
    }

    /**
     * 期望月薪
     */
    private void showSelectJobSalary() {
        // Salary follows the same pattern and sets two fields together: wage_cn for display and
        // wage for saving.
        String wage = SPUtils.getInstance().getString("wage");
        if (!StringUtils.isEmpty(wage)) {
            final Map<String, String> map = JsonMap.getMap(wage);

            List<String> dataList = new ArrayList<>();
            if (map != null) {
                for (String key : map.keySet()) {
                    dataList.add(map.get(key));
                }
            }


            IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);

            selectDialog.setTitleTv("选择期望月薪");

            selectDialog.setData(dataList);
            selectDialog.setVisibleNum(6);
            selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                @Override
                public void getSelectData(String date) {
                    tvJobSalary.setText(date);
                    for (int i = 0; i < dataList.size(); i++) {
                        if (date.equals(dataList.get(i))) {
                            myResumeEntity.setWage_cn("" + dataList.get(i));
                            break;
                        }
                    }
                    for (String key : map.keySet()) {
                        if (map.get(key).equals(date)) {
                            myResumeEntity.setWage(key);
                            break;
                        }
                    }
                    selectDialog.dismiss();
                }
            });
            selectDialog.show();
        }
    }

    /**
     * 期望工作地点
     */
    private void showSelectJobAddress() {
        // A new dialog is created on each tap. The chosen area id is stored as district and the
        // joined text as district_cn.
        ChooseAddressDialog dialog = new ChooseAddressDialog(this);
        dialog.setOnAddressChooseListener(new ChooseAddressDialog.OnAddressChooseListener() {
            @Override
            public void onChoose(String province, String city, String area, String town, String village, String street, String area_id) {
                // The province starts the text with no separator, city and area each get a
                // trailing space, town gets none, and empty parts are skipped. For example,
                // province "P", city "C", area "" and town "T" give "PC T".
                StringBuilder addruss = new StringBuilder(province);
                if (!TextUtils.isEmpty(city)) {
                    addruss.append(city + " ");
                }
                if (!TextUtils.isEmpty(area)) {
                    addruss.append(area + " ");
                }
                if (!TextUtils.isEmpty(town)) {
                    addruss.append(town);
                }
                myResumeEntity.setDistrict(area_id);
                myResumeEntity.setDistrict_cn(addruss.toString());
                tvJobAddress.setText(addruss.toString());
            }
        });
        dialog.show();
    }
}
