/*
 * Builds an entry screen with a two-title tab strip and an amount field that uses a custom
 * keyboard widget. The tab strip is a CommonNavigator whose adapter makes the titles and an
 * underline indicator. It is not linked to any pager, so a FragmentContainerHelper attached to the
 * MagicIndicator is what moves the selection when a title is tapped. initViewData sets up the tabs
 * first and then the keyboard listener. The screen declares no presenter and no event-bus use.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.widget.ScaleTransitionPagerTitleView;
import com.jay.easykeyboard.SystemKeyBoardEditText;
import com.jay.easykeyboard.action.KeyBoardActionListence;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyAccountBookEditActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.bt_delete)
    TextView tvDelete;

    @BindView(R.id.et_money)
    SystemKeyBoardEditText etMoney;

    /**
     * Holds the selected-tab state; the title click handlers and the attachment below share this
     * one instance, so replacing it after setup would cut the clicks off from the indicator.
     */
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_account_book_edit;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("记一笔");
        // Starts the delete button in its selected state, so its selected-state styling applies
        // from the first frame.
        tvDelete.setSelected(true);
        initMagicIndicator();
        initSystemKeyBoardEditText();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at two titles; index 0 gets the first label and index 1 the second, so
                // adding a tab means changing this count and the label choice below together.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setLinkTextColor(Color.parseColor("#505050"));
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                simplePagerTitleView.setText(index == 0 ? "支出" : "收入");
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMaxScale(1.27f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlight to the tapped index without animation (false); the
                        // index is a final parameter, so each title keeps its own value.
                        fragmentContainerHelper.handlePageSelected(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text, not a fixed
                // length.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(SizeUtils.dp2px(2));
                indicator.setColors(ColorUtils.getColor(R.color.default_theme));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Registers the indicator with the helper; without this call handlePageSelected would have
        // no indicator to update and taps would not change the highlighted tab.
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    private void initSystemKeyBoardEditText() {
        etMoney.setOnKeyboardActionListener(new KeyBoardActionListence() {
            @Override
            public void onTextChange(Editable s) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onClear() {

            }

            @Override
            public void onClearAll() {

            }
        });
    }


    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public Object newPresenter() {
        return null;
    }

}
