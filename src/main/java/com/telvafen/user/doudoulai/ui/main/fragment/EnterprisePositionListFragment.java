/*
 * Shows a company's jobs as two sections, each a title row followed by its position rows, and
 * reloads them through the presenter. The position type comes from the fragment arguments. It
 * picks the nature value (63 for type 1, 62 otherwise), and that value is given both to the
 * presenter and to the two position adapters. Every resume and every pull-to-refresh asks the
 * presenter for the jobs. setListData, finishRefresh and the other public methods are how results
 * get back into the list.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.EnterprisePositionListEntity;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseHomePositionAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.EnterprisePositionListPresenter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EnterprisePositionListFragment extends BaseFragment<EnterprisePositionListPresenter> {
    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;
    /**
     * There are four adapters, in display order: the title and positions of the first section,
     * then the title and positions of the second; setListData fills all of them.
     */
    private EnterpriseHomePositionAdapter title1Adapter;
    private EnterpriseHomePositionAdapter position1Adapter;
    private EnterpriseHomePositionAdapter title2Adapter;
    private EnterpriseHomePositionAdapter position2Adapter;
    private int type = 0;

    /**
     * Stores the type under "position_type", and initViewData reads that key back, so instances
     * should be made here.
     */
    public static EnterprisePositionListFragment newInstance(int type) {
        EnterprisePositionListFragment fragment = new EnterprisePositionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_enteriprise_home_positon_list;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // type must be read before initRefreshRecyclerView runs, because that method reads type to
        // choose each position adapter's nature.
        type = getArguments().getInt("position_type");
        initRefreshRecyclerView();
        if (type == 1) {
            presenter.setNature(63);
        } else {
            presenter.setNature(62);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so coming back from another screen shows
        // fresh counts and lists.
        refreshRecyclerView.autoRefresh();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public EnterprisePositionListPresenter newPresenter() {
        return new EnterprisePositionListPresenter();
    }

    private void initRefreshRecyclerView() {
        // Paging is turned off and onLoadMore below does nothing, so each refresh replaces both
        // sections as a whole.
        refreshRecyclerView.setEnableLoadMore(false);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);
        // The true flag is vlayout's hasConsistItemType option, so the four sub-adapters, all of
        // the same class, share view types.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        refreshRecyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>(4);
        // Adapters built with 1 later get setTitle, and those built with 2 get a list, so the
        // order they are added here is the order on screen.
        title1Adapter = new EnterpriseHomePositionAdapter(1, 0);
        adapters.add(title1Adapter);
        position1Adapter = new EnterpriseHomePositionAdapter(2, 0);
        if (type == 1) {
            position1Adapter.setNature(63);
        } else {
            position1Adapter.setNature(62);
        }
        adapters.add(position1Adapter);
        title2Adapter = new EnterpriseHomePositionAdapter(1, 0);
        adapters.add(title2Adapter);
        position2Adapter = new EnterpriseHomePositionAdapter(2, 0);
        if (type == 1) {
            position2Adapter.setNature(63);
        } else {
            position2Adapter.setNature(62);
        }
        adapters.add(position2Adapter);
        delegateAdapter.addAdapters(adapters);
    }

    @Override
    public void setEventListener() {
        refreshRecyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Fetches both sections with one call, using the nature that initViewData set on
                // the presenter.
                presenter.getCompanyJobsList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * A section updates only when its part of the entity is non-null; a null part leaves the old
     * title and rows on screen. For example, an operation count of 3 sets the first title to
     * 招聘中(3).
     */
    public void setListData(EnterprisePositionListEntity entity) {
        if (entity.getOperation() != null) {
            title1Adapter.setTitle("招聘中(" + entity.getOperation().getCount() + ")");
            position1Adapter.setOperationList(entity.getOperation().getList());
        }
        if (entity.getClose() != null) {
            title2Adapter.setTitle("已结束(" + entity.getClose().getCount() + ")");
            position2Adapter.setCloseList(entity.getClose().getList());
        }
    }

    public void finishRefresh() {
        refreshRecyclerView.finishRefresh();
    }

    public void setLoadMoreFinish(boolean over) {
        refreshRecyclerView.setLoadMoreFinish(over);
    }

    public void autoRefresh() {
        refreshRecyclerView.autoRefresh();
    }
}
