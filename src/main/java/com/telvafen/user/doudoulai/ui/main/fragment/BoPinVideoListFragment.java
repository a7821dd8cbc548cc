/*
 * Vertical, page-by-page video feed: a DouYinLayoutManager shows one item at a time, releasing the
 * player of the page being left and starting the player of the page selected. The presenter gets a
 * type from the arguments before the first refresh; pull-to-refresh asks it for page 1 with mode
 * 1, and load-more asks for the widget's current page with mode 2. Public pass-through methods
 * expose the widget's refresh state, its page counter and the adapter's data to outside callers,
 * while like taps from the adapter go to the presenter.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.DouPinDynamicsEntity;
import com.telvafen.user.doudoulai.ui.main.adapter.BoPinVideoAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.BoPinVideoListPresenter;
import com.telvafen.user.doudoulai.ui.video.VideoRecordActivity;
import com.telvafen.user.doudoulai.widget.DouYinLayoutManager;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class BoPinVideoListFragment extends BaseFragment<BoPinVideoListPresenter> implements View.OnClickListener,
        BoPinVideoAdapter.OnHandleBoPinItemListener {
    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    private BoPinVideoAdapter adapter;
    private DouYinLayoutManager douYinLayoutManager;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_bopin_video_list;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Type falls back to "2" when the arguments have no "type" key; it is set before the first
        // refresh so that load already uses it.
        presenter.setType(arguments.getString("type","2"));
        initRecyclerView();
        // Runs after initRecyclerView, so the refresh listener is already registered when this
        // first refresh starts.
        refreshRecyclerView.autoRefresh();
    }

    @Override
    public BoPinVideoListPresenter newPresenter() {
        return new BoPinVideoListPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void setEventListener() {
        ClickUtils.applySingleDebouncing(ivAddVideo, this);
    }

    private void initRecyclerView() {
        douYinLayoutManager = new DouYinLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        // Page callbacks tie playback to scrolling: the selected page's player is started and a
        // page's player is released as it leaves; onInitComplete is left empty.
        douYinLayoutManager.setOnViewPagerListener(new DouYinLayoutManager.OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, View itemView) {
                releaseVideo(itemView);
            }

            @Override
            public void onPageSelected(View itemView, boolean isBottom) {
                playVideo(itemView);
            }

            @Override
            public void onInitComplete() {
            }
        });
        refreshRecyclerView.setLayoutManager(douYinLayoutManager);
        adapter = new BoPinVideoAdapter();
        adapter.setOnHandleBoPinItemListener(this);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Mode 2 with the widget's current page counter; mode 1 with page 1 is the refresh
                // case below.
                presenter.getBoPinDynamicList(2, refreshRecyclerView.getPageNumber());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getBoPinDynamicList(1, 1);
            }
        });
    }

    /**
     * These pass-throughs to the list widget and adapter carry no logic of their own.
     */
    public void finishRefresh() {
        refreshRecyclerView.finishRefresh();
    }

    public void setLoadMoreFinish(boolean enable) {
        refreshRecyclerView.setLoadMoreFinish(enable);
    }

    public void resetPageNumber() {
        refreshRecyclerView.resetPageNumber();
    }

    public void addPageNumber() {
        refreshRecyclerView.addPageNumber();
    }

    public void setListData(List<DouPinDynamicsEntity> listData) {
        adapter.setListData(listData);
    }

    public void addListData(List<DouPinDynamicsEntity> listData) {
        adapter.addListData(listData);
    }

    //释放播放器
    public void releaseVideo(View itemView) {
        if (refreshRecyclerView == null || refreshRecyclerView.getRecyclerView() == null)
            return;
        if (itemView == null) {
            itemView = refreshRecyclerView.getChildAt(0);
        }
        if (itemView != null) {
            StandardGSYVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
            // Items without a video_player view are skipped rather than failing.
            if (videoPlayer != null) {
                videoPlayer.release();
            }
        }
    }

    //开始播放
    public void playVideo(View itemView) {
        // A null page, or a page with no video_player, does nothing.
        if (itemView == null)
            return;
        StandardGSYVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
        if (videoPlayer != null) {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_video){
            // Passes the presenter's type along to the recording screen.
            VideoRecordActivity.startVideoRecordActivity(getActivity(),presenter.getType());
        }
    }

    @Override
    public void onLikeItem(String videoId, String type) {
        // Like taps from the adapter are only forwarded here; updateBoPinItem below is the entry
        // point for changing that item in the list afterwards.
        presenter.collectBopPinVideo(videoId,type);
    }

    public void updateBoPinItem(String videoId, String type) {
        adapter.updateBoPinItem(videoId, type);
    }
}
