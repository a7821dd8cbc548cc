/*
 * Lets the user pick one industry from a list cached in preferences and returns the choice to the
 * caller. In initViewData, the JSON string stored under "trade_data" becomes an id-to-name map,
 * and the names fill the adapter. An incoming "intention_job" extra preselects a row. The confirm
 * click looks the selected name up in the same map to recover its id, then finishes with RESULT_OK
 * carrying "select_trade" and "select_tradeId".
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.ui.mine.adapter.SelectIndustryAdapter;
import com.telvafen.user.doudoulai.util.JsonMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectIndustryActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.sure_tv)
    TextView mSureTv;
    /**
     * Display names in the map's iteration order; this list is exactly what the adapter shows.
     */
    private List<String> dateList;
    /**
     * Trade id to display name, parsed from "trade_data". The confirm listener searches it in
     * reverse, by name.
     */
    private Map<String, String> stringMap;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_industry;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("选择行业");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        SelectIndustryAdapter selectIndustryAdapter = new SelectIndustryAdapter();
        mRv.setAdapter(selectIndustryAdapter);

        stringMap = new HashMap<>();
        dateList = new ArrayList<>();
        String trade_data = SPUtils.getInstance().getString("trade_data");
        // With no cached string the list stays empty, and the confirm listener below is still
        // attached.
        if (!StringUtils.isEmpty(trade_data)) {
            stringMap = JsonMap.getMap(trade_data);
            // When parsing yields null the method returns here, before the confirm listener below
            // is attached.
            if (stringMap == null) {
                return;
            }
            // Display order is whatever order the returned map iterates in, not sorted by id or
            // name.
            for (String tradeId : stringMap.keySet()) {
                //value就是key所对应的值
                String value = stringMap.get(tradeId);
                dateList.add(value);
            }
            selectIndustryAdapter.setNewData(dateList);
            if (getIntent() != null) {
                String intention_job = getIntent().getStringExtra("intention_job");
                if (!StringUtils.isEmpty(intention_job)) {
                    selectIndustryAdapter.setSelectText(intention_job);
                }

                LogUtils.d("httpResponse  22  ");
            }
        }

        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(selectIndustryAdapter.getSelectText())) {
                    return;
                } else {
                    // key stays "" when no entry's value equals the selection. If two ids share a
                    // name, the last match in iteration order wins.
                    String key = "";
                    if (stringMap != null) {
                        for (String tradeId : stringMap.keySet()) {
                            //value就是key所对应的值
                            String value = stringMap.get(tradeId);
                            if (value.equals(selectIndustryAdapter.getSelectText())) {
                                key = tradeId;
                            }
                        }
                    }
                    // Both extras are set even when key is still "".
                    Intent intent = new Intent();
                    intent.putExtra("select_trade", selectIndustryAdapter.getSelectText());
                    intent.putExtra("select_tradeId", key);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public Object newPresenter() {
        return null;
    }
}
