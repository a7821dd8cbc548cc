/*
 * Feeds one section of a vlayout home page with coupon content. Each instance has a single view
 * type and item count, so several instances can be combined in a DelegateAdapter. Type 2 is a
 * sticky tab strip over a horizontal category list, and its tab clicks go out through
 * OnHandleMenuListener. Type 3 is the coupon list, whose rows are filled from shopList.
 * setCouponShopList and addCouponShopList keep viewCount equal to the list size and send the
 * matching change notification, and tapping a coupon row opens its detail screen.
 */
package com.telvafen.user.doudoulai.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.CouponGoodsDetailActivity;
import com.telvafen.user.doudoulai.util.TextViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Description: 优惠券
 */
@Deprecated
public class HomeCouponAdapter extends DelegateAdapter.Adapter<HomeCouponAdapter.HomeCouponViewHolder> {

    /**
     * One view type per adapter instance: every position reports this value, and it picks the
     * layout helper, layout and binding.
     */
    private int viewType;
    /**
     * Item count reported to RecyclerView; the list setters overwrite it with shopList's size.
     */
    private int viewCount;

    private OnHandleMenuListener onHandleMenuListener;
    private List<CouponShopEntity> shopList;
    /**
     * Generic constructor: the caller chooses type 1, 2 or 3 and how many rows that section has.
     */
    public HomeCouponAdapter(int viewType, int viewCount) {
        this.viewType = viewType;
        this.viewCount=viewCount;
    }
    /**
     * Menu constructor: one sticky type-2 row, whose tab clicks are forwarded to menuListener.
     */
    public HomeCouponAdapter(OnHandleMenuListener menuListener) {
        this.onHandleMenuListener = menuListener;
        viewCount=1;
        viewType=2;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The menu row sticks below the top bar on a white background; the other types lay out as
        // a plain vertical list.
        if(viewType == 2){
            StickyLayoutHelper layoutHelper = new StickyLayoutHelper();
            layoutHelper.setBgColor(0xffffffff);
            // Offset is the 45dp bar plus, from API 19, the status bar height. For example, at
            // density 3 with a 72px status bar this gives 135 + 72 = 207px.
            int height = SizeUtils.dp2px(45);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                height = height + BarUtils.getStatusBarHeight();
            }
            layoutHelper.setOffset(height);
            return layoutHelper;
        }else{
            return new LinearLayoutHelper();
        }
    }

    @NonNull
    @Override
    public HomeCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // Types 1 to 3 each inflate their own layout without attaching it to parent, as
        // RecyclerView requires.
        if(viewType == 1){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_coupon_banner_item, parent, false);
        }else if(viewType == 2){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_coupon_menu_item, parent, false);
        }else if(viewType == 3){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_coupon_info_item, parent, false);
        }
        if (null != itemView) {
            HomeCouponViewHolder viewHolder = new HomeCouponViewHolder(itemView,viewType);
            // The tab strip is built once, when the holder is created, because it needs the
            // listener, which the holder constructor does not get.
            if(viewType == 2){
                viewHolder.initMagicIndicator(parent.getContext(),onHandleMenuListener);
            }
            return viewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeCouponViewHolder holder, int position) {
        // Only coupon rows take per-position data; banner and menu content is fixed when the
        // holder is created.
        if(viewType == 3){
            setCouponShopInfo(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return viewCount;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Replaces the coupon rows by reusing one list instance; null or empty input clears the list
     * and leaves zero rows.
     */
    public void setCouponShopList(List<CouponShopEntity> infoList) {
        if (infoList != null && !infoList.isEmpty()) {
            if (shopList == null) shopList = new ArrayList<>();
            else if (!shopList.isEmpty()) shopList.clear();
            shopList.addAll(infoList);
        } else {
            if (shopList != null && !shopList.isEmpty()) shopList.clear();
        }
        // If the row count stays the same and is above zero, a range change is enough: 5 rows
        // before and 5 after notify range 0..5. Any change in count, such as 5 to 0, triggers a
        // full refresh.
        int oldCount = viewCount;
        viewCount = shopList == null ? 0 : shopList.size();
        if (viewCount > 0 && viewCount == oldCount) {
            notifyItemRangeChanged(0, viewCount);
        }else{
            notifyDataSetChanged();
        }

    }

    /**
     * Appends rows. For example, 10 rows plus 5 new gives viewCount 15 and an insert of 5 at
     * position 10; null or empty input changes nothing and sends no notification.
     */
    public void addCouponShopList(List<CouponShopEntity> infoList) {
        if (infoList != null && !infoList.isEmpty()) {
            if (shopList == null) shopList = new ArrayList<>();
            shopList.addAll(infoList);
            viewCount = shopList.size();
            notifyItemRangeInserted(viewCount - infoList.size(), infoList.size());
        }
    }

    //设置优惠信息
    private void setCouponShopInfo(HomeCouponViewHolder viewHodler, int pos) {
        // pos indexes shopList directly, so shopList must hold at least viewCount entries.
        if(shopList == null || shopList.isEmpty())return;
        CouponShopEntity info = shopList.get(pos);
        ImageLoader.getInstance().displayImage(viewHodler.itemView.getContext(),info.getLogo(),viewHodler.ivCouponImg, R.mipmap.icon_company_img);
        viewHodler.tvCouponName.setText(info.getCoupon_title());
        // Both prices show a "¥" prefix, which is passed to TextViewUtil as the string to format
        // with the factor 0.8f.
        String preStr = "¥";
        TextViewUtil.setTextViewFormatString(viewHodler.tvPrice, preStr + info.getOrigin_price(), new String[] { preStr}, null,
                    new float[] { 0.8f }, null);

        TextViewUtil.setTextViewFormatString(viewHodler.tvDiscountPrice, preStr + info.getDiscount_price(), new String[] { preStr}, null, new float[] { 0.8f }, null);
        viewHodler.tvCouponBrief.setText(info.getCoupon_range());
        // Only the string "1" counts as already claimed; any other value, null included, shows the
        // claim state and clears the selected flag.
        if("1".equals(info.getIs_get())){
            viewHodler.tvCouponStatus.setText("已领取");
            viewHodler.tvCouponStatus.setSelected(true);
        }else {
            viewHodler.tvCouponStatus.setText("领取");
            viewHodler.tvCouponStatus.setSelected(false);
        }
        // The listener is reset on each bind, so a recycled view opens the coupon now bound to it;
        // debouncing drops rapid repeat taps.
        ClickUtils.applySingleDebouncing(viewHodler.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), CouponGoodsDetailActivity.class);
                intent.putExtra("id",info.getCid());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    /**
     * Only the fields for the type passed to the constructor are looked up; the rest stay null.
     */
    public static final class HomeCouponViewHolder extends RecyclerView.ViewHolder  {
        //banner item
        //menu item
        MagicIndicator magicIndicator;
        RecyclerView rvMenus;
        CouponMenuAdapter menuAdapter;

        //info item
        ImageView ivCouponImg;
        TextView tvCouponName,tvCouponBrief,tvCouponReadCount,tvCouponStatus,tvDiscountPrice,tvPrice;

        public HomeCouponViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            // Banner rows need no view lookups.
            if(viewType == 1){//banner

            }else if(viewType == 2){//menu
                magicIndicator = itemView.findViewById(R.id.magic_indicator);
                rvMenus = itemView.findViewById(R.id.rv_menus);
                initRecyclerView(itemView.getContext());

            }else if(viewType == 3){//info
                ivCouponImg = itemView.findViewById(R.id.iv_coupon_img);
                tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
                tvCouponBrief = itemView.findViewById(R.id.tv_coupon_brief);
                tvCouponReadCount = itemView.findViewById(R.id.tv_coupon_read_count);
                tvCouponStatus = itemView.findViewById(R.id.tv_coupon_status);
                tvDiscountPrice = itemView.findViewById(R.id.tv_coupon_discount_price);
                tvPrice = itemView.findViewById(R.id.tv_coupon_price);

                tvPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's whole flag set, so anti-aliasing is put in the
                // mask alongside the strike-through on the original price.
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }

        /**
         * Builds a three-title tab strip; the FragmentContainerHelper created here is the only
         * thing that moves the selection when a title is tapped.
         */
        public void initMagicIndicator(Context context,OnHandleMenuListener listener){
            FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
            final String[] titles = new String[]{"附件的店", "领劵排行", "人气排行"};
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(titles[index]);
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.text_color));
                    simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_gray));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moves the indicator to the tapped title without animation.
                            fragmentContainerHelper.handlePageSelected(index, false);
                            // The id passed to the listener is the 1-based tab index as text, so
                            // the first tab sends "1".
                            if(listener!=null)listener.onClickTabItem(titles[index],String.valueOf(index+1));
                        }
                    });

                    // 15dp is added on both sides, and the title's own top and bottom padding is
                    // kept.
                    int pading= SizeUtils.dp2px(15);
                    simplePagerTitleView.setPadding(pading,simplePagerTitleView.getPaddingTop(),pading,simplePagerTitleView.getPaddingBottom());
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // In wrap-content mode the underline follows the width of the selected title's
                    // text.
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineWidth(SizeUtils.dp2px(2));
                    indicator.setColors(ColorUtils.getColor(R.color.default_theme));

                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Attaching the indicator to the helper is what lets handlePageSelected update it.
            fragmentContainerHelper.attachMagicIndicator(magicIndicator);
        }

        /**
         * Sets up a horizontal category list, filled with seven fixed names when the holder is
         * created.
         */
        private void initRecyclerView(Context context) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMenus.setLayoutManager(manager);
            // Base gap of 4sp converted to pixels; the list ends get four times this value on
            // their outer side.
            final int space = SizeUtils.sp2px(4);
            rvMenus.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom =0;
                    outRect.top= 0;
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
                    // The first item gets the wide left margin; with a single item only this
                    // branch applies, so the right side stays narrow.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = space*4;
                        outRect.right =  space;
                    } else if (parent.getChildAdapterPosition(view) == linearLayoutManager.getItemCount() - 1) {
                        outRect.left = space;
                        outRect.right = space*4;
                    } else {
                        outRect.left = space;
                        outRect.right =  space;
                    }
                }
            });
            menuAdapter = new CouponMenuAdapter();
            rvMenus.setAdapter(menuAdapter);
            String[] typeArr = new String[]{"全部","美食","娱乐","酒店","KTV","电影","其他"};
            menuAdapter.setNewData(Arrays.asList(typeArr));
        }
    }

    /**
     * Receives the tapped tab's title and its 1-based index as a string.
     */
    public interface OnHandleMenuListener{
        void onClickTabItem(String title,String id);
    }

}
