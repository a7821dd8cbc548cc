/*
 * Shows search results in a list whose adapter and sort tabs depend on the cached user type, and
 * lets the user change the city. setEventListener gives the cancel and city views a debounced
 * click handler. Tapping the city opens SearchSelectCityActivity with the current city text, and
 * onActivityResult copies the chosen city's name back into the city label. No presenter is created
 * and the event bus is not bound.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyAreaEntity;
import com.telvafen.user.doudoulai.ui.search.adapter.SearchResultEnterpriseAdapter;
import com.telvafen.user.doudoulai.ui.search.adapter.SearchResultPersonalAdapter;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city_bt)
    LinearLayout mCityBt;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.newest)
    TextView mNewest;
    @BindView(R.id.lately)
    TextView mLately;
    @BindView(R.id.recommend_tv)
    TextView mRecommendTv;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.experience_tv)
    TextView mExperienceTv;
    @BindView(R.id.resume_rv)
    RefreshRecyclerView mResumeRv;
    @BindView(R.id.enterprise_resume_ly)
    LinearLayout mEnterpriseResumeLy;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        // The list needs a layout manager before it can place any rows; this one stacks them
        // vertically.
        mResumeRv.setLayoutManager(new LinearLayoutManager(this));

        String uType = AppCacheInfo.getUType();
        SearchResultEnterpriseAdapter searchResultEnterpriseAdapter = new SearchResultEnterpriseAdapter();
        SearchResultPersonalAdapter searchResultPersonalAdapter = new SearchResultPersonalAdapter();
        // Only user type "1" gets the enterprise adapter and the newest and lately tabs. Any other
        // value gets the personal adapter with both tabs hidden. Both adapters are built, but only
        // the chosen one is attached.
        if (uType.equals("1")){
            mNewest.setVisibility(View.VISIBLE);
            mLately.setVisibility(View.VISIBLE);
            mResumeRv.setAdapter(searchResultEnterpriseAdapter);
        }else {
            mNewest.setVisibility(View.GONE);
            mLately.setVisibility(View.GONE);
            mResumeRv.setAdapter(searchResultPersonalAdapter);
        }
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public void setEventListener() {
        // Single debouncing drops taps that repeat within the debounce window, so a fast double
        // tap on the city button cannot open the picker twice.
        ClickUtils.applySingleDebouncing(new View[]{mCancelTv, mCityBt}, this);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in setEventListener reach this handler; any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.city_bt:
                Bundle bundle = new Bundle();
                // The picker reads this same "key_city" key to label its header entry, and request
                // code 1 is the value onActivityResult checks.
                bundle.putString("key_city", mTvCity.getText().toString());
                ActivityUtils.startActivityForResult(bundle, this, SearchSelectCityActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled pick does not return RESULT_OK, and another
        // request code belongs to a different launch. The null check avoids reading extras from an
        // empty result.
        if (resultCode ==RESULT_OK && requestCode==1 && data!=null){
            CompanyAreaEntity selectCityData = (CompanyAreaEntity) data.getSerializableExtra("CompanyAreaEntity");
            // A result without a "CompanyAreaEntity" extra leaves the label unchanged.
            if (selectCityData !=null){
                mTvCity.setText(selectCityData.getCategoryname());
            }
        }
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
