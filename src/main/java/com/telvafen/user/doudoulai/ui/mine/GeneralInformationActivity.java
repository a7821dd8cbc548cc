/*
 * Edits the basic section of a resume: name, sex, work start and birth date. Values arrive as
 * Intent extras; the last three are changed through picker dialogs that write straight into their
 * TextViews. Confirm reads all four back from the views and sends them to the presenter with pid.
 * No separate fields track the picks: the views themselves hold the state. The avatar is loaded
 * from the cached head image, with a male placeholder.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.presenter.GeneralInformationPresenter;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GeneralInformationActivity extends BaseActivity<GeneralInformationPresenter> implements View.OnClickListener{

    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.head_iv)
    CircleImageView mHeadIv;
    @BindView(R.id.set_head_rl)
    RelativeLayout mSetHeadRl;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.name_ly)
    LinearLayout mNameLy;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.sex_ly)
    LinearLayout mSexLy;
    @BindView(R.id.work_time)
    TextView mWorkTime;
    @BindView(R.id.work_begin_ly)
    LinearLayout mWorkBeginLy;
    @BindView(R.id.birth_tv)
    TextView mBirthTv;
    @BindView(R.id.birthday_ly)
    LinearLayout mBirthdayLy;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    private String pid = "";

    /**
     * Defaults that initViewData replaces whenever an Intent exists; getStringExtra returns null
     * for an absent extra.
     */
    String sex = "男";
    String jobTime ="2014-01";
    String birthday ="1990.01";
    String fullName ="";
    /**
     * Reused buffers: each getter clears and refills its list before handing it to a dialog.
     */
    private List<String> mSexList = new ArrayList<>();
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> toNowList = new ArrayList<>();
    private List<String> birthYearList = new ArrayList<>();
    private List<String> birthMonthList = new ArrayList<>();


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_general_information;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("基本信息");
        // Each extra is copied into a field and shown; save later reads the views, not these
        // fields.
        if (getIntent()!=null){
            pid = getIntent().getStringExtra("pid");
            fullName = getIntent().getStringExtra("name");
            mNameEt.setText(fullName);
            sex = getIntent().getStringExtra("sex");
            mSexTv.setText(sex);
            jobTime = getIntent().getStringExtra("job_time");
            mWorkTime.setText(jobTime);
            birthday = getIntent().getStringExtra("age");
            mBirthTv.setText(birthday);
        }
        // Glide loads the image asynchronously and shows the avatar_male placeholder until the
        // load completes.
        Glide.with(this).load(AppCacheInfo.getHeadImg()).apply(RequestOptions.placeholderOf(R.mipmap.avatar_male)).into(mHeadIv);
    }

    @Override
    public void setEventListener() {
        // One call debounces all five views together.
        ClickUtils.applySingleDebouncing(new View[]{mSetHeadRl, mSexLy, mWorkBeginLy, mBirthdayLy, mSureTv},this);
    }

    @Override
    public GeneralInformationPresenter newPresenter() {
        return new GeneralInformationPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Arguments are pid, trimmed name, sex, birth text, three empty strings, then the work
            // start text in the eighth slot, followed by four empty strings.
            case R.id.sure_tv:
                //保存

                presenter.personalResumeAdd(pid, mNameEt.getText().toString().trim(), mSexTv.getText().toString().trim(),
                        mBirthTv.getText().toString().trim(), "",
                        "", "", mWorkTime.getText().toString().trim(), "", "","","");
                break;

            case R.id.sex_ly:
                IndividualSelectDialog dialog = new IndividualSelectDialog(this);
                dialog.setData(getSexListData());
                dialog.setTitleTv("选择性别");
                // Two visible rows fit exactly the two options.
                dialog.setVisibleNum(2);
                dialog.show();
                dialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String value) {
                        mSexTv.setText("" + value);
                    }
                });
                break;
            case R.id.work_begin_ly:
                TwoItemSelectDialog twoItemSelectDialog = new TwoItemSelectDialog(this);
                twoItemSelectDialog.setData(getYearList());
                twoItemSelectDialog.setSecondData(getMonthList());
                twoItemSelectDialog.setTitleTv("选择开始时间");
                twoItemSelectDialog.setDataNoScolling(getMonthList(), "至今", getToNowList());
                twoItemSelectDialog.show();
                twoItemSelectDialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        // Picking "至今" stores just that word; any other pick shows year-month,
                        // e.g. "2014-1".
                        if (!StringUtils.isEmpty(year)) {
                            if (year.equals("至今")) {
                                mWorkTime.setText(year + "");
                            } else {
                                mWorkTime.setText(year + "-" + month);
                            }
                        }
                    }
                });
                break;
            case R.id.birthday_ly:
                TwoItemSelectDialog birthdayTowDialog = new TwoItemSelectDialog(this);
                birthdayTowDialog.setData(getBirthYearList());
                birthdayTowDialog.setSecondData(getBirthMonthList());
                birthdayTowDialog.setTitleTv("选择出生年月");
                birthdayTowDialog.show();
                birthdayTowDialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        if (!StringUtils.isEmpty(year)) {
                            // The birth date uses a dot, e.g. year "1990" and month "1" give
                            // "1990.1".
                            mBirthTv.setText(year + "." + month);
                        }
                    }
                });
                break;
        }
    }
    private List<String> getSexListData() {
        mSexList.clear();
        mSexList.add("男");
        mSexList.add("女");
        return mSexList;
    }
    /**
     * "1960" through "2019" plus "至今", 61 entries.
     */
    private List<String> getYearList(){
        yearList.clear();
        for (int i = 1;i<61;i++){
            yearList.add((i+1959)+"");
        }
        yearList.add("至今");
        return yearList;
    }
    private List<String> getMonthList(){
        monthList.clear();
        for (int i = 1;i<13;i++){
            monthList.add(i+"");
        }
        return monthList;
    }
    private List<String> getToNowList(){
        toNowList.clear();
        toNowList.add("至今");
        return toNowList;
    }
    /**
     * The same 60 years as getYearList but without "至今", so the birth picker offers no open-ended
     * choice.
     */
    private List<String> getBirthYearList(){
        birthYearList.clear();
        for (int i = 1;i<61;i++){
            birthYearList.add((i+1959)+"");
        }
        return birthYearList;
    }
    private List<String> getBirthMonthList(){
        birthMonthList.clear();
        for (int i =1;i<13;i++){
            birthMonthList.add(i+"");
        }
        return birthMonthList;
    }
}
