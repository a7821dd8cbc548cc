/*
 * Lists a partner's team as a paged list with pull-to-refresh and load-more. The page field is
 * shared between the listeners and setListData: refresh resets it to 1, load-more increments it,
 * and each presenter.partnerBranch(page) call requests that page. When results reach setListData,
 * page 1 replaces the adapter's data and any later page appends to it, so page must still hold the
 * requested number when the data arrives.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.PartnerTeamEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.PartnerTeamAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.PartnerTeamPresenter;
import com.telvafen.user.doudoulai.widget.RecyclerViewDivider;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 文件名称 : PartnerTeamActivity
 * 功能详述 : 合伙人团队
 */
public class PartnerTeamActivity extends BaseActivity<PartnerTeamPresenter> {

    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;
    private PartnerTeamAdapter adapter;
    /**
     * A 1-based page index; setListData treats 1 as the start of a fresh list.
     */
    private int page = 1;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_partner_team;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("团队");
        // The adapter must exist before the first request so that setListData has something to
        // fill.
        initRefreshRecyclerView();
        presenter.partnerBranch(page);
        refreshRecyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a 1500 ms delay the footer is closed, and only then is page advanced, for
                // example from 1 to 2, before the next page is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        page++;
                        presenter.partnerBranch(page);
                    }
                }, 1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset happens at once, before the delay, so the result of the page-1 request
                // made 1500 ms later replaces the list.
                page = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        presenter.partnerBranch(page);
                    }
                }, 1500);
            }
        });
    }

    @Override
    public PartnerTeamPresenter newPresenter() {
        return new PartnerTeamPresenter();
    }

    private void initRefreshRecyclerView() {
        refreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.getRecyclerView().addItemDecoration(new RecyclerViewDivider(LinearLayout.VERTICAL, SizeUtils.dp2px(0.5f), ColorUtils.getColor(R.color.line_color), SizeUtils.dp2px(16)));
        adapter = new PartnerTeamAdapter();
        refreshRecyclerView.setAdapter(adapter);
    }

    /**
     * Example: after the first load page is 1 and the data replaces the list; two load-mores later
     * page is 3 and the results are appended after the existing rows.
     */
    public void setListData(List<PartnerTeamEntity.ListBean> data) {
        if (page == 1) {
            adapter.setNewData(data);
        }else {
            adapter.addData(data);
        }

    }
}
