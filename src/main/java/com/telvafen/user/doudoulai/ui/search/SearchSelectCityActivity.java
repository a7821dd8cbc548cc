/*
 * Lets the user pick a city from an alphabetical list with a side letter index and returns the
 * pick to the caller. initViewData reads the caller's city under "key_city", sets up the adapter,
 * the pinyin parser and the comparator, and then asks the presenter for area data. setListData
 * flattens provinces into cities, tags each with an initial letter, sorts them and puts a header
 * entry for the caller's city first. Tapping a city returns it under "CompanyAreaEntity" with
 * RESULT_OK and closes the screen. setListData relies on initViewData having run first, because it
 * uses the parser, comparator and adapter created there.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.CompanyAreaEntity;
import com.telvafen.user.doudoulai.ui.search.adapter.SearchSelectCityAdapter;
import com.telvafen.user.doudoulai.ui.search.presenter.SearchSelectCityPresenter;
import com.telvafen.user.doudoulai.util.CharacterParser;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.telvafen.user.doudoulai.util.PinyinComparator;
import com.telvafen.user.doudoulai.widget.SideIndexBar;
import com.telvafen.user.doudoulai.widget.dialog.bean.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 城市选择
 */
public class SearchSelectCityActivity extends BaseActivity<SearchSelectCityPresenter> {
    @BindView(R.id.tool_bar)
    BaseTitleBar mToolBar;
    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mCpCityRecyclerview;
    @BindView(R.id.cp_overlay)
    TextView mCpOverlay;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar mCpSideIndexBar;
    @BindView(R.id.cp_no_result_icon)
    ImageView mCpNoResultIcon;
    @BindView(R.id.cp_no_result_text)
    TextView mCpNoResultText;
    @BindView(R.id.cp_empty_view)
    LinearLayout mCpEmptyView;

    /**
     * Created in initViewData and used by setListData to order cities by their sort letters.
     */
    private PinyinComparator pinyinComparator;
    private SearchSelectCityAdapter mSelectCityAdapter;
    /**
     * Created in initViewData; filledData turns each city name into the string whose first letter
     * becomes the sort letter.
     */
    private CharacterParser characterParser;
    /**
     * Stays null when the caller passed no extras, and the header entry then carries a null name.
     */
    private String mKeyCity;//定位的城市名称

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search_select_city;
    }

    @Override
    public void initViewData(Intent intent, Bundle bundle) {
        titleBar.setTitle("选择城市");
        titleBar.setBackButton(getResources().getDrawable(R.mipmap.icon_quxiao));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mCpCityRecyclerview.setLayoutManager(mLayoutManager);

        // Without extras mKeyCity is left unset instead of failing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            mKeyCity = extras.getString("key_city");
        }

        mSelectCityAdapter = new SearchSelectCityAdapter(this);
        mCpCityRecyclerview.setAdapter(mSelectCityAdapter);
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        //获取城市数据
        presenter.companyArea();

        //点击侧边字母索引时滚动到对应位置
        mCpSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String index, int position) {
                // Only the first character of the touched index is used. For a touch on "C", the
                // list scrolls so that the adapter's first "C" entry sits at the top, since the
                // offset is 0.
                int firstCharPosition = mSelectCityAdapter.getPositionForSection(index.charAt(0));
                mLayoutManager.scrollToPositionWithOffset(firstCharPosition, 0);
            }
        });
        mCpSideIndexBar.setOverlayTextView(mCpOverlay);

        mSelectCityAdapter.setSelectCityList(new SearchSelectCityAdapter.SelectCityList() {
            @Override
            public void selectCityData(CompanyAreaEntity cityData) {
                // A null selection is ignored, and the screen stays open.
                if (cityData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("CompanyAreaEntity", cityData);
                    // The caller's onActivityResult reads the same "CompanyAreaEntity" key, so the
                    // two must stay in step.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public SearchSelectCityPresenter newPresenter() {
        return new SearchSelectCityPresenter();
    }

    public void setListData(List<Province> allData) {
        ArrayList<Province.CityBean> cityDatas = new ArrayList<>();
        // Provinces with no cities are skipped. For provinces holding 2, 0 and 1 cities, the flat
        // list gets 3 entries in province order.
        for (int i = 0; i < allData.size(); i++) {
            if (ListUtils.getSize(allData.get(i).city) > 0) {
                for (int j = 0; j < allData.get(i).city.size(); j++) {
                    cityDatas.add(allData.get(i).city.get(j));
                }
            }
        }
        List<CompanyAreaEntity> sourceDateList = filledData(cityDatas);
        // Sorting runs before the header is inserted, so the header stays at index 0 whatever the
        // comparator does with its sort letters.
        Collections.sort(sourceDateList, pinyinComparator);
        CompanyAreaEntity dingweiCity = new CompanyAreaEntity();
        dingweiCity.setSortLetters("定位城市");
        dingweiCity.setCategoryname(mKeyCity);
        // The header uses "定位城市" as its sort letters and the caller's city as its name, so the
        // list always has one more entry than the number of cities.
        sourceDateList.add(0,dingweiCity);
        mSelectCityAdapter.setData(sourceDateList);
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position, List<CompanyAreaEntity> list) {
        if (list != null) {
            // Returns the char code of the first sort letter at the given position, or 0 when the
            // list is null; the position must be within the list.
            return list.get(position).getSortLetters().charAt(0);
        }
        return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section, List<CompanyAreaEntity> list) {
        // An empty list returns -1 without scanning.
        if (ListUtils.getSize(list) > 0){
            for (int i = 0; i < list.size(); i++) {
                // Sort letters are uppercased before the compare, so a section code only matches
                // an uppercase initial. Given the list #, A, A, B and the code of 'A', the result
                // is 1.
                String sortStr = list.get(i).getSortLetters().toUpperCase();
                char firstChar = sortStr.charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        // -1 means no entry starts with that section, and also covers an empty list.
        return -1;
    }

    private List<CompanyAreaEntity> filledData(List<Province.CityBean> date) {
        List<CompanyAreaEntity> mSortList = new ArrayList<>();
        // A null list gives an empty result, which setListData then sorts and prefixes with the
        // header.
        if (date == null) return mSortList;
        for (int i = 0; i < date.size(); i++) {
            CompanyAreaEntity sortModel = new CompanyAreaEntity();
            sortModel.setCategoryname(date.get(i).categoryname);
            sortModel.setId(date.get(i).id);
            sortModel.setParentid(date.get(i).parentid);
            sortModel.setSpell(date.get(i).spell);
            //汉字转化为拼音
            String pinyin = characterParser.getSelling(date.get(i).categoryname);
            // Only the first character of the converted string is kept and uppercased. For
            // example, "beijing" gives "B".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是否为英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Anything that is not a letter from A to Z after uppercasing, such as a digit, is
                // grouped under "#".
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    @Override
    public boolean isBindEventBus() {
        return false;
    }

}
