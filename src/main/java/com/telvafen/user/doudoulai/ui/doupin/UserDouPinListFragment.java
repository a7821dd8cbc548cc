/*
 * Shows one list on the profile screen. It reads "type" and "utype" from its arguments, hands them
 * to its presenter and starts a refresh at once. A refresh always requests page 1, while load-more
 * requests the page number held by the refresh view. The public methods put results into the
 * adapter, move that page counter and end the refresh or load-more state. User info is passed up
 * to the hosting detail screen.
 */
package com.telvafen.user.doudoulai.ui.doupin;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.DouPinDynamicsEntity;
import com.telvafen.user.doudoulai.model.UserDouPinEntity;
import com.telvafen.user.doudoulai.ui.doupin.adapter.UserDouPinAdapter;
import com.telvafen.user.doudoulai.ui.doupin.presenter.UserDouPinListPresenter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class UserDouPinListFragment extends BaseFragment<UserDouPinListPresenter> {

    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;

    private UserDouPinAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_user_doupin_list;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {

        // Arguments must be set before the fragment is shown; the detail screen sets both keys on
        // each fragment it creates.
        Bundle arguments = getArguments();
        presenter.setType(arguments.getString("type"));
        presenter.setUType(arguments.getString("utype"));
        initRefreshRecyclerView();
        // The setters run before autoRefresh, which fires onRefresh and so the first request, so
        // the presenter already holds both values.
        refreshRecyclerView.autoRefresh();
    }

    @Override
    public UserDouPinListPresenter newPresenter() {
        return new UserDouPinListPresenter();
    }

    private void initRefreshRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(virtualLayoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        refreshRecyclerView.setAdapter(delegateAdapter);

        adapter = new UserDouPinAdapter();
        // UserDouPinAdapter is the only sub-adapter, so list positions map one to one onto its
        // items.
        delegateAdapter.addAdapter(adapter);

        refreshRecyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The first argument is 2 here and 1 on refresh, which lets the presenter tell the
                // two requests apart. The page comes from the refresh view's counter, which
                // addPageNumber advances and resetPageNumber rewinds.
                presenter.getUserDynamicList(2, refreshRecyclerView.getPageNumber());

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, whatever the counter holds.
                presenter.getUserDynamicList(1, 1);
            }
        });
    }

    public void finishRefresh() {
        refreshRecyclerView.finishRefresh();
    }

    public void setLoadMoreFinish(boolean hasMore) {
        refreshRecyclerView.setLoadMoreFinish(hasMore);
    }

    public void resetPageNumber() {
        refreshRecyclerView.resetPageNumber();
    }

    public void addPageNumber() {
        refreshRecyclerView.addPageNumber();
    }

    public void setListData(List<DouPinDynamicsEntity> data) {
        adapter.setListData(data);
    }

    public void addListData(List<DouPinDynamicsEntity> data) {
        adapter.addListData(data);
    }

    public void setUserInfo(String type, String count, UserDouPinEntity.UserInfoEntity userInfoEntity) {
        // getActivity returns null once the fragment is detached, and then the instanceof check
        // fails. Under any other host the update is dropped as well.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof UserDouPinDetailActivity) {
            ((UserDouPinDetailActivity) fragmentActivity).setUserInfo(type, count, userInfoEntity);
        }
    }
}
