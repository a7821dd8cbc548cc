/*
 * A filter screen with two grids of choices whose content depends on position_type: 0 shows sex
 * and work experience, and any other value shows part-time period and settlement method. Each
 * grid's initial choice comes from an extra and falls back to "不限" when it is not one of the
 * options. Experience options come from a JSON map stored in SPUtils, keyed by id with labels as
 * values. Reset puts both grids back to "不限". Confirm returns the choices with RESULT_OK; for type
 * 0, "不限" maps to an empty string and the experience label is mapped back to its id.
 */
package com.telvafen.user.doudoulai.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.search.adapter.ScreenPositionAdapter;
import com.telvafen.user.doudoulai.ui.search.adapter.ScreenPositionAdapter1;
import com.telvafen.user.doudoulai.ui.search.adapter.ScreenPositionAdapter2;
import com.telvafen.user.doudoulai.util.JsonMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//职位/简历筛选 position_type 0 全职(性别、经验) 1 兼职(时段、结算方式)
public class ActivityScreenPosition extends BaseActivity implements View.OnClickListener {

    /**
     * The first option in every grid, and the choice that means no filter.
     */
    private static final String ALL = "不限";

    private ScreenPositionAdapter firstAdapter;
    private ScreenPositionAdapter1 experienceAdapter;
    private ScreenPositionAdapter2 settlementAdapter;
    /**
     * Decides which second-grid adapter exists; the other stays null, so every branch on type must
     * match the one in initViewData.
     */
    private int type;
    /**
     * Stays empty when the preference is missing or does not parse, leaving only "不限" in the
     * experience grid.
     */
    private Map<String, String> experienceMap = new HashMap<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_screen_position;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("筛选");
        type = intent.getIntExtra("position_type", 0);
        TextView firstTitleTv = findViewById(R.id.first_title_tv);
        TextView secondTitleTv = findViewById(R.id.second_title_tv);
        RecyclerView firstRv = findViewById(R.id.first_rv);
        RecyclerView secondRv = findViewById(R.id.second_rv);
        TextView resetTv = findViewById(R.id.reset_tv);
        TextView sureTv = findViewById(R.id.sure_tv);
        ClickUtils.applySingleDebouncing(new View[]{resetTv, sureTv}, this);
        firstRv.setLayoutManager(new GridLayoutManager(this, 4));
        secondRv.setLayoutManager(new GridLayoutManager(this, 4));
        firstAdapter = new ScreenPositionAdapter();
        firstRv.setAdapter(firstAdapter);

        if (type == 0) {
            firstTitleTv.setText("性别");
            secondTitleTv.setText("工作经验");
            firstAdapter.setNewData(new ArrayList<>(Arrays.asList(ALL, "男", "女")));
            firstAdapter.setSelectStr(select(intent.getStringExtra("select_sex"), firstAdapter.getData()));

            List<String> experienceList = new ArrayList<>();
            experienceList.add(ALL);
            String experience = SPUtils.getInstance().getString("experience");
            if (!StringUtils.isEmpty(experience) && JsonMap.getMap(experience) != null) {
                experienceMap = JsonMap.getMap(experience);
                experienceList.addAll(experienceMap.values());
            }
            experienceAdapter = new ScreenPositionAdapter1();
            secondRv.setAdapter(experienceAdapter);
            experienceAdapter.setNewData(experienceList);
            experienceAdapter.setSelectStr(select(intent.getStringExtra("select_experience"), experienceList));
        } else {
            firstTitleTv.setText("兼职时段");
            secondTitleTv.setText("结算方式");
            firstAdapter.setNewData(new ArrayList<>(Arrays.asList(ALL, "任意", "工作日", "休息日", "晚上")));
            firstAdapter.setSelectStr(select(intent.getStringExtra("select_period"), firstAdapter.getData()));

            List<String> settlementList = new ArrayList<>();
            settlementList.add(ALL);
            // Settlement options are "不限" followed by the job_salary_type string array.
            settlementList.addAll(Arrays.asList(StringUtils.getStringArray(R.array.job_salary_type)));
            settlementAdapter = new ScreenPositionAdapter2();
            secondRv.setAdapter(settlementAdapter);
            settlementAdapter.setNewData(settlementList);
            settlementAdapter.setSelectStr(select(intent.getStringExtra("select_settlement"), settlementList));
        }
    }

    //传入的值不在列表里时选中"不限"
    private String select(String value, List<String> list) {
        // A missing extra also falls back, since a null value is not in the list.
        return list.contains(value) ? value : ALL;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_tv:
                firstAdapter.setSelectStr(ALL);
                // Refresh is requested after each selection change so that the grid redraws.
                firstAdapter.notifyDataSetChanged();
                if (type == 0) {
                    experienceAdapter.setSelectStr(ALL);
                    experienceAdapter.notifyDataSetChanged();
                } else {
                    settlementAdapter.setSelectStr(ALL);
                    settlementAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.sure_tv:
                Intent data = new Intent();
                if (type == 0) {
                    data.putExtra("sex", valueOf(firstAdapter.getSelectStr()));
                    String experience = valueOf(experienceAdapter.getSelectStr());
                    String experienceId = "";
                    // Finds the id whose label equals the chosen text; if several ids share a
                    // label, the last one iterated wins. With "不限" the text is empty, and
                    // experience_id stays empty unless some label is itself empty.
                    for (Map.Entry<String, String> entry : experienceMap.entrySet()) {
                        if (entry.getValue().equals(experience)) {
                            experienceId = entry.getKey();
                        }
                    }
                    // "不限" goes back as the text "经验不限", while experience_id stays empty.
                    data.putExtra("experience", experience.isEmpty() ? "经验不限" : experience);
                    data.putExtra("experience_id", experienceId);
                } else {
                    // Part-time choices are returned untranslated, so "不限" goes back as is rather
                    // than as an empty string.
                    data.putExtra("job_time", firstAdapter.getSelectStr());
                    data.putExtra("job_pay_main", settlementAdapter.getSelectStr());
                }
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    //"不限"返回空串
    private String valueOf(String select) {
        // A null selection also maps to an empty string, so the result extras are never null.
        return select == null || ALL.equals(select) ? "" : select;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
