/*
 * Shows a paged list of withdrawal records for a chosen year and month, with the total amount
 * above the list. The period is held only as the text of the year and month views, and every
 * request joins them as "year-month" and sends that with the page counter to the presenter. The
 * presenter's answer comes back through setRecordData, which replaces the list on page 1 and
 * appends on later pages. Pull-to-refresh, load-more and the period dialog each set the page
 * counter before asking again, so each result lands in the right place.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.WithdrawalsRecordEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.WithdrawalsRecordAdapter;
import com.telvafen.user.doudoulai.ui.mine.presenter.WithdrawalsRecordPresenter;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.telvafen.user.doudoulai.util.Utils;
import com.telvafen.user.doudoulai.widget.RecyclerViewDivider;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.telvafen.user.doudoulai.widget.dialog.TwoItemSelectDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalsRecordActivity extends BaseActivity<WithdrawalsRecordPresenter> implements View.OnClickListener {

    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.money_num_tv)
    TextView     mMoneyNumTv;
    @BindView(R.id.year_tv)
    TextView     mYearTv;
    @BindView(R.id.month_tv)
    TextView     mMonthTv;
    @BindView(R.id.record_rv)
    RefreshRecyclerView mRecordRv;
    private WithdrawalsRecordAdapter recordAdapter;
    /**
     * 1-based page counter shared by refresh, load-more and the date dialog; setRecordData reads
     * it to choose between replacing and appending, so it must be set before each request is sent.
     */
    private int page = 1;
    /**
     * Backing lists for the dialog are reused, then cleared and refilled each time the dialog
     * opens so the entries don't pile up.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mToolBar.setTitle("提现记录");
        mRecordRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mRecordRv.getRecyclerView().addItemDecoration(new RecyclerViewDivider(LinearLayout.VERTICAL, SizeUtils.dp2px(0.5f), ColorUtils.getColor(R.color.line_color), SizeUtils.dp2px(16)));
        recordAdapter = new WithdrawalsRecordAdapter();
        mRecordRv.setAdapter(recordAdapter);
        // The view starts on the current year and month. The + "" makes a String, so the text form
        // of setText is used rather than a form that treats a number as a resource id.
        mYearTv.setText(Utils.getYear() + "");
        mMonthTv.setText(Utils.getMonth() + "");
        // The period is the two view texts joined with a dash, so whatever those views show is
        // sent as it is.
        presenter.partnerWith(page, mYearTv.getText() + "-" + mMonthTv.getText());
    }

    /**
     * Receives the presenter's result for the page last requested, and the total is updated on
     * every page. Page 1 always replaces the list, even with an empty one, so a period with no
     * records shows empty. Later pages append only a non-empty list, so an empty last page leaves
     * the list unchanged.
     */
    public void setRecordData(WithdrawalsRecordEntity entity){
        mMoneyNumTv.setText(entity.getTotal_money());
        if (page == 1 || ListUtils.getSize(entity.getList()) > 0) {
            if (page == 1) {
                recordAdapter.setNewData(entity.getList());
            } else {
                recordAdapter.addData(entity.getList());
            }

        }
    }

    @Override
    public void setEventListener() {
        // One debounce window is shared by both date views, so a quick double tap opens only one
        // dialog.
        ClickUtils.applyGlobalDebouncing(new View[]{mYearTv,mMonthTv},this);
        mRecordRv.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The request runs 1500 ms after the gesture. The page is bumped inside the
                // runnable, so it changes only when the request is sent; for example, after pages
                // 1 and 2 have loaded, the next pull asks for page 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        presenter.partnerWith(page, mYearTv.getText() + "-" + mMonthTv.getText());
                    }
                }, 1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts at page 1 so that setRecordData replaces the list
                        // rather than appending to it.
                        page = 1;
                        presenter.partnerWith(page, mYearTv.getText() + "-" + mMonthTv.getText());
                    }
                }, 1500);
            }
        });
    }

    @Override
    public WithdrawalsRecordPresenter newPresenter() {
        return new WithdrawalsRecordPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both date views open the same year-and-month dialog.
            case R.id.year_tv:
            case R.id.month_tv:
                TwoItemSelectDialog twoItemSelectDialog = new TwoItemSelectDialog(this);
                twoItemSelectDialog.setData(getYearList());
                twoItemSelectDialog.setSecondData(getMonthList());
                twoItemSelectDialog.setTitleTv("选择开始时间");
                twoItemSelectDialog.show();
                twoItemSelectDialog.setDateSelectListner(new TwoItemSelectDialog.SelectListner() {
                    @Override
                    public void getSelectData(String year, String month) {
                        // An empty year means nothing was picked, so the period and the list stay
                        // as they are. Otherwise the new period loads from page 1; for example,
                        // picking 2021 and 3 sends "2021-3".
                        if (!StringUtils.isEmpty(year)){
                            mYearTv.setText(year);
                            mMonthTv.setText(month);
                            page = 1;
                            presenter.partnerWith(page, mYearTv.getText() + "-" + mMonthTv.getText());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Offers the twenty years 2020 through 2039 (2019 + 1 up to 2019 + 20) as strings.
     */
    private List<String> getYearList(){
        yearList.clear();
        for (int i=1;i<21;i++){
            yearList.add((2019+i)+"");
        }
        return yearList;
    }
    /**
     * Months 1 to 12 without zero padding, so the period reads like "2021-3".
     */
    private List<String> getMonthList(){
        monthList.clear();
        for (int i=1;i<13;i++){
            monthList.add(i+"");
        }
        return monthList;
    }
}
