/*
 * Shows a search screen with an edit box, a city picker and a list backed by
 * SearchKeyResultAdapter. initViewData attaches the adapter and a keyboard action listener, and
 * setEventListener routes the cancel and city buttons through one debounced onClick. The city
 * button opens SearchSelectCityActivity with the current label, and onActivityResult writes the
 * chosen area's name back onto it. newPresenter returns null, so this screen works with no
 * presenter.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyAreaEntity;
import com.telvafen.user.doudoulai.ui.search.adapter.SearchKeyResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyResultActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.cancel_tv)
    TextView mCancelTv;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.city_bt)
    LinearLayout mCityBt;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.key_result_rv)
    RecyclerView mKeyResultRv;

    private List<String> mStringList = new ArrayList<>();


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        mKeyResultRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with no items, and no code shown here gives it any.
        SearchKeyResultAdapter searchKeyResultAdapter = new SearchKeyResultAdapter();
        mKeyResultRv.setAdapter(searchKeyResultAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed and returns true; every other action returns
                // false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = mEtSearch.getText().toString().trim();
                    StringUtils.isEmpty(searchKey);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setEventListener() {
        // Both buttons share one debounced listener, so a rapid double tap on either gives a
        // single onClick.
        ClickUtils.applySingleDebouncing(new View[]{mCancelTv, mCityBt}, this);
    }

    /**
     * Appends ten range labels, from 面议 to 20以上, without clearing mStringList first, so a second
     * call would repeat every entry.
     */
    private void setListData() {
        mStringList.add("面议");
        mStringList.add("5  -   6");
        mStringList.add("6  -   7");
        mStringList.add("7  -   8");
        mStringList.add("8  -   9");
        mStringList.add("9  -   10");
        mStringList.add("10  -   11");
        mStringList.add("11  -   15");
        mStringList.add("15  -   20");
        mStringList.add("20以上");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search_key_result;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.city_bt:
                Bundle bundle = new Bundle();
                bundle.putString("key_city", mTvCity.getText().toString());
                // The current label goes out as key_city, and request code 1 ties the reply to the
                // matching branch in onActivityResult.
                ActivityUtils.startActivityForResult(bundle, this, SearchSelectCityActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result with a non-null intent and area changes the label; unlike
        // SearchKeyActivity, nothing else is stored or reloaded.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {
                if (intent != null) {
                    CompanyAreaEntity areaEntity = (CompanyAreaEntity) intent.getSerializableExtra("CompanyAreaEntity");
                    if (areaEntity != null) {
                        mTvCity.setText(areaEntity.getCategoryname());
                    }
                }
            }
        }
    }

}
