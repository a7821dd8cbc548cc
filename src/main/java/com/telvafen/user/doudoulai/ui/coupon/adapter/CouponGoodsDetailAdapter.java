/*
 * Renders one section of a coupon detail page as a vlayout delegate adapter. Each instance is
 * built for a single view type: 1 is the coupon and shop header, 2 a group title, 3 the coupon
 * list, 4 the coupon shop list and 5 the description text. Every row the instance produces uses
 * that type. The owning screen feeds it through the setters, which also fix the row count. Clicks
 * either open a detail activity with an "id" extra or, for the claim button, call the registered
 * OnHandleCouponListener. updateCouponState and updateCouponShopState mark an entry as received by
 * id and refresh its row.
 */
package com.telvafen.user.doudoulai.ui.coupon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.CouponEntity;
import com.telvafen.user.doudoulai.model.CouponGoodsDetailEntity;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.CouponGoodsDetailActivity;
import com.telvafen.user.doudoulai.ui.coupon.CouponReceiveDetailActivity;
import com.telvafen.user.doudoulai.ui.coupon.CouponShopDetailActivity;
import com.telvafen.user.doudoulai.ui.coupon.ShopRecommendActivity;
import com.telvafen.user.doudoulai.util.TextViewUtil;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data for every type sits in separate fields, and each type reads only its own field when
 * binding; types 1 and 5 share data.
 */
public class CouponGoodsDetailAdapter extends DelegateAdapter.Adapter<CouponGoodsDetailAdapter.CouponGoodsDetailViewHolder> {

    private CouponGoodsDetailEntity data;
    /**
     * Row count reported to vlayout. The constructor sets it first, then each setter overwrites
     * it: 1 for setData and setGroupTitle, the list size for the list setters.
     */
    private int viewCount;
    /**
     * The one view type for every row of this instance. It also picks the inflated layout and
     * which holder views are looked up.
     */
    private int viewType;

    public CouponGoodsDetailAdapter(int viewType, int viewCount) {
        this.viewType = viewType;
        this.viewCount = viewCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain vertical linear layout, so this section's rows stack one under another within
        // the combined page.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public CouponGoodsDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The viewType argument equals this.viewType, because getItemViewType returns that value
        // for every position.
        if (viewType == 1) {
            //获取优惠券详情头部布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_goods_detail_head_item, parent, false);
        } else if (viewType == 2) {
            //获取优惠券标题布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_goods_detail_title_item, parent, false);
        } else if (viewType == 3) {
            //获取优惠券布局
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_goods_detail_item, parent, false);
        } else if (viewType == 4) {
            //首页优惠劵
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_coupon_info_item, parent, false);
        }  else if (viewType == 5) {
            //优惠劵详情富文本
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_goods_detail_web_item, parent, false);
        }
        return view != null ? new CouponGoodsDetailViewHolder(view, viewType) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponGoodsDetailViewHolder holder, int position) {
        // Reads the instance field rather than the holder's type; the two agree because every row
        // of this adapter has the same type.
        int viewType = this.viewType;
        if (viewType == 1) {
            setCouponGoodsDetailInfo(holder);
        } else if (viewType == 2) {
            if (!TextUtils.isEmpty(title)) {
                holder.tvTitle.setText(title);
                // Debounced so quick repeat taps do not launch the screen twice; only the title
                // "优惠券推荐" leads anywhere.
                ClickUtils.applySingleDebouncing(holder.tvTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更多
                        if ("优惠券推荐".equals(title)) {
                            ActivityUtils.startActivity(ShopRecommendActivity.class);
                        }
                    }
                });
            }
        } else if (viewType == 3) {
            // Position indexes couponList directly, which holds because viewCount equals its size
            // after setCouponList.
            setCouponInfo(holder, position);
        }else if(viewType == 4){
            setCouponShopInfo(holder,position);
        }else if(viewType==5){
            if(data!=null){
                // Type 5 only shows the description text; with no data the view is left unchanged.
                holder.tvGoodsInfo.setText(data.getCoupon_des());
            }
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
     * Receives claim-button taps from types 3 and 4; with no listener set, those taps do nothing.
     */
    private OnHandleCouponListener onHandleCouponListener;


    /**
     * Neither this nor the other set methods send a notify call, so the caller must refresh the
     * adapter after setting data.
     */
    public void setData(CouponGoodsDetailEntity data) {
        this.data = data;
        viewCount = 1;
    }

    private String title;

    public void setGroupTitle(String title) {
        this.title = title;
        viewCount = 1;
    }

    private List<CouponEntity> couponList;

    public void setCouponList(List<CouponEntity> couponList) {
        // A null or empty list is ignored, leaving the previous list and row count in place.
        if (couponList == null || couponList.isEmpty()) {
            return;
        }
        this.couponList = couponList;
        viewCount = this.couponList.size();
    }



    private List<CouponShopEntity> shopList;

    public void setCouponShopList(List<CouponShopEntity> couponShopList) {
        if (couponShopList == null||couponShopList.isEmpty()) {
            // Null or empty input clears any held list and drops the section to zero rows.
            if (shopList != null&&!shopList.isEmpty()) {
                shopList.clear();
            }
            viewCount = 0;
            return;
        }
        // The first list passed in is kept as the backing list itself; later calls clear that same
        // list and copy the new items into it.
        if (shopList == null) {
            this.shopList = couponShopList;
        } else {
            shopList.clear();
            shopList.addAll(couponShopList);
        }
        viewCount = this.shopList.size();
    }
    /**
     * 追加数据
     */
    public void addCouponShopList(List<CouponShopEntity> shopList) {
        // Appends a page of shops and notifies only the inserted range instead of the whole
        // section.
        if (shopList == null||shopList.isEmpty()) {
            return;
        }
        if(this.shopList == null){
            this.shopList = new ArrayList<>();
        }
        // Captured before addAll so it marks the first new row. For example, with 10 shops and 5
        // appended, rows 10 to 14 are announced as inserted and viewCount becomes 15.
        final int positionStart = viewCount;
        this.shopList.addAll(shopList);
        viewCount = this.shopList.size();
        //局部刷新
        notifyItemRangeInserted(positionStart,shopList.size());
    }

    /**
     * 优惠劵详情
     */
    private void setCouponGoodsDetailInfo(CouponGoodsDetailViewHolder holder) {
        // Nothing is bound when data is null, so the header keeps its layout defaults.
        if (data != null) {//优惠劵数据不为空
            holder.tvCouponName.setText(data.getCoupon_title());
            // Both prices get a ¥ prefix and go to TextViewUtil with "¥" and a 0.8 factor passed
            // for that prefix; the holder strikes through the original price view.
            TextViewUtil.setTextViewFormatString(holder.tvPrice, "¥" + data.getOrigin_price(), new String[]{"¥"}, null, new float[]{.8F}, null);
            TextViewUtil.setTextViewFormatString(holder.tvDiscountPrice, "¥" + data.getDiscount_price(), new String[]{"¥"}, null, new float[]{.8F}, null);
            ImageLoader.getInstance().displayImage(holder.itemView.getContext(), data.getLogo(), holder.ivShopImg, R.mipmap.icon_company_img);
            holder.tvShopName.setText(data.getBusiness_name());
            // Builds the shop status line. With business time "9:00-21:00" and distance "1.2km" it
            // reads "营业中9:00-21:00  距您1.2km", with no separator after 营业中.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("营业中");
            stringBuffer.append(data.getBusiness_time());
            stringBuffer.append("  ");
            stringBuffer.append("距您");
            stringBuffer.append(data.getDistance());
            holder.tvShopInfo.setText(stringBuffer.toString());
            holder.tvShopAddress.setText(data.getAddress());
            // Always two banner images: the product image first, then the detail image.
            holder.banner.setData(Arrays.asList(data.getProduct_img(), data.getProduct_detail_img()), null);
            // The indicator starts at the first image; the page listener added in the holder
            // updates it on each swipe.
            holder.tvIndicator.setText("图片" + 1 + "/" + holder.banner.getItemCount());
            // One debounced listener serves both targets and tells them apart by view id.
            ClickUtils.applySingleDebouncing(new View[]{holder.layoutShopInfo, holder.ivShopPhone}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop area opens the shop page with the shop id as the "id" extra; the
                    // phone icon instead shows the call dialog for data's telephone.
                    if (v.getId() == R.id.layout_shop_info) {
                        //点击商家
                        LogUtils.i("shopId:"+data.getShopId());
                        Intent intent = new Intent(v.getContext(), CouponShopDetailActivity.class);
                        intent.putExtra("id",data.getShopId());
                        ActivityUtils.startActivity(intent);
                    }else if(v.getId()==R.id.iv_shop_phone){
                        //打电话
                      showCallPhoneDialog(v.getContext(),data.getTelephone());
                    }
                }
            });
        }
    }

    /**
     * 优惠券
     */
    private void setCouponInfo(CouponGoodsDetailViewHolder holder, int position) {
        // Claim state is kept in the status view's selected flag, so the click handler reads it
        // from the view rather than from the entity.
        if (couponList != null && !couponList.isEmpty()) {
            final CouponEntity info = couponList.get(position);
            holder.tvCouponName.setText(info.getCoupon_range());
            holder.tvCouponBrief.setText(info.getCoupon_des());
            // is_get == 1 means already received; any other value shows the claim button.
            if (info.getIs_get() == 1) {
                holder.tvCouponStatus.setSelected(true);
                holder.tvCouponStatus.setText("已领取");
            } else {
                holder.tvCouponStatus.setSelected(false);
                holder.tvCouponStatus.setText("领取");
            }
            // Position and info are captured at bind time, so the listener reports the row as it
            // was bound.
            ClickUtils.applySingleDebouncing(new View[]{holder.tvCouponStatus, holder.itemView}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_coupon_status) {
                        // Already-received coupons (selected) never reach the listener. A tap
                        // anywhere else on the row opens the receive detail page with the coupon
                        // id.
                        if (onHandleCouponListener != null && !holder.tvCouponStatus.isSelected()) {
                            onHandleCouponListener.onReceiveCoupon(info.getCid(), position);
                        }
                    } else {
                        //优惠券详情
                        Intent intent = new Intent(v.getContext(), CouponReceiveDetailActivity.class);
                        intent.putExtra("id",info.getCid());
                        ActivityUtils.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 优惠劵推荐
     */
    private void setCouponShopInfo(CouponGoodsDetailViewHolder holder, int position) {
        if (this.shopList != null && !this.shopList.isEmpty()) {
            // Reads shop entries by position. Binding follows the type 3 pattern but adds the
            // logo, both prices and the distance.
            final CouponShopEntity info = shopList.get(position);
            ImageLoader.getInstance().displayImage(holder.itemView.getContext(), info.getLogo(), holder.ivCouponImg, R.mipmap.icon_company_img);
            holder.tvCouponName.setText(info.getCoupon_title());
            TextViewUtil.setTextViewFormatString(holder.tvPrice, "¥" + info.getOrigin_price(), new String[]{"¥"}, null, new float[]{.8F}, null);
            TextViewUtil.setTextViewFormatString(holder.tvDiscountPrice, "¥" + info.getDiscount_price(), new String[]{"¥"}, null, new float[]{.8F}, null);
            holder.tvCouponBrief.setText(info.getCoupon_range());
            if(info.getIs_get()==1){
                holder.tvCouponStatus.setText("已领取");
                holder.tvCouponStatus.setSelected(true);
            }else {
                holder.tvCouponStatus.setText("领取");
                holder.tvCouponStatus.setSelected(false);
            }
            // The distance view is hidden when its value is empty, so its space collapses.
            if (!StringUtils.isEmpty(shopList.get(position).getDistance())) {
                holder.tvRange.setVisibility(View.VISIBLE);
                holder.tvRange.setText(shopList.get(position).getDistance()+"");
            } else {
                holder.tvRange.setVisibility(View.GONE);
            }
            // A row tap opens the goods detail page for this coupon id; a status tap claims only
            // when the status is not yet selected.
            ClickUtils.applySingleDebouncing(new View[]{holder.itemView,holder.tvCouponStatus}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_coupon_status) {
                        if (!holder.tvCouponStatus.isSelected()&&onHandleCouponListener!=null) {
                            onHandleCouponListener.onReceiveCoupon(info.getCid(), position);
                        }
                    } else {
                        Intent intent = new Intent(v.getContext(), CouponGoodsDetailActivity.class);
                        intent.putExtra("id", info.getCid());
                        ActivityUtils.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Marks the first shop entry whose cid equals couponId as received and refreshes it. Returns
     * false for an empty list, an empty id or no match, and true after the first match without
     * checking the rest.
     */
    public boolean updateCouponShopState(String couponId, boolean notifyDataChange) {
        if (shopList == null||shopList.isEmpty()) {
            return false;
        }
        if (TextUtils.isEmpty(couponId)) {
            return false;
        }
        // Incremented once per loop step, so on a match it equals the entry's index and therefore
        // its row in this adapter.
        int positon =0;
        for (CouponShopEntity info : shopList) {
            if (info.getCid().equals(couponId)) {
                info.setIs_get(1);
                if (notifyDataChange) {
                    // Passing true rebinds every row; passing false refreshes only the matched
                    // row.
                    notifyDataSetChanged();
                } else {
                    notifyItemChanged(positon);
                }
                return true;
            }
            positon++;
        }
        return false;
    }

    /**
     * The same lookup as updateCouponShopState, but over couponList for type 3 rows.
     */
    public boolean updateCouponState(String couponId, boolean notifyDatasetChange) {
        if (couponList == null||couponList.isEmpty()) {
            return false;
        }
        if (TextUtils.isEmpty(couponId)) {
            return false;
        }
        int position = 0;
        for (CouponEntity info : couponList) {
            if (info.getCid().equals(couponId)) {
                info.setIs_get(1);
                if (notifyDatasetChange) {
                    notifyDataSetChanged();
                } else {
                    notifyItemChanged(position);
                }
                return true;
            }
            position++;
        }
        return false;
    }

    /**
     * Looks up only the views its view type uses and leaves the rest null, so a holder must be
     * bound with the type it was created with.
     */
    public static final class CouponGoodsDetailViewHolder extends RecyclerView.ViewHolder {

        BGABanner banner;
        TextView tvIndicator;
        TextView tvCouponName;
        TextView tvDiscountPrice;
        TextView tvPrice;
        TextView tvReadCount;
        TextView tvCouponBrief;
        TextView tvCouponStatus;
        TextView tvTitle;
        ConstraintLayout layoutShopInfo;
        ImageView ivShopImg;
        TextView tvShopName;
        TextView tvShopInfo;
        ImageView ivShopPhone;
        TextView tvShopAddress;
        ImageView ivCouponImg;
        TextView tvRange;
        TextView tvGoodsInfo;

        public CouponGoodsDetailViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == 1) {
                layoutShopInfo = itemView.findViewById(R.id.layout_shop_info);
                banner = itemView.findViewById(R.id.banner);
                // Each banner page is an ImageView loaded from its URL string with Glide:
                // center-cropped, without animation, and with a placeholder shown while loading.
                banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String url, int position) {
                        Glide.with(banner)
                                .load(url)
                                .apply(new RequestOptions().placeholder(R.mipmap.default_job_bg)
                                )
                                .centerCrop()
                                .dontAnimate()
                                .into(itemView);
                    }
                });

                //图片切换监听器
                banner.post(new Runnable() {
                    // Listener registration is posted, so it runs after this constructor returns;
                    // by then tvIndicator, assigned below, has been set.
                    @Override
                    public void run() {
                        banner.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Uses the banner's current item plus one, so the first page reads
                                // "图片1/N".
                                tvIndicator.setText("图片" + (banner.getCurrentItem() + 1) + "/" + banner.getItemCount());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                        });
                    }
                });
                tvIndicator = itemView.findViewById(R.id.tv_indicator);
                tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
                tvDiscountPrice = itemView.findViewById(R.id.tv_coupon_discount_price);
                tvPrice = itemView.findViewById(R.id.tv_coupon_price);
                tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces all paint flags, so anti-aliasing is set again here alongside
                // the strike-through on the original price.
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                tvReadCount = itemView.findViewById(R.id.tv_coupon_read_count);
                ivShopImg = itemView.findViewById(R.id.iv_shop_img);
                tvShopName = itemView.findViewById(R.id.tv_shop_name);
                tvShopInfo = itemView.findViewById(R.id.tv_shop_info);
                ivShopPhone = itemView.findViewById(R.id.iv_shop_phone);
                tvShopAddress = itemView.findViewById(R.id.tv_shop_address);
            } else if (viewType == 2) {
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if (viewType == 3) {
                tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
                tvCouponBrief = itemView.findViewById(R.id.tv_coupon_brief);
                tvCouponStatus = itemView.findViewById(R.id.tv_coupon_status);
            }else if(viewType == 4){
                ivCouponImg = itemView.findViewById(R.id.iv_coupon_img);
                tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
                tvCouponBrief = itemView.findViewById(R.id.tv_coupon_brief);
                tvReadCount = itemView.findViewById(R.id.tv_coupon_read_count);
                tvCouponStatus = itemView.findViewById(R.id.tv_coupon_status);
                tvDiscountPrice = itemView.findViewById(R.id.tv_coupon_discount_price);
                tvPrice = itemView.findViewById(R.id.tv_coupon_price);
                tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                tvRange = itemView.findViewById(R.id.range_tv);
            }else if(viewType==5){
                tvGoodsInfo = itemView.findViewById(R.id.tv_goods_info);
            }
        }
    }

    /**
     * The dialog's okSucceed callback is empty, so the adapter does nothing further after it.
     */
    private void showCallPhoneDialog(Context context, String phone) {
        DialogUtil.showKefuMobile(context, phone, new DialogUtil.IUpgradeDailog() {
            @Override
            public void okSucceed() {

            }
        });
    }

    public void setOnHandleCouponListener(OnHandleCouponListener onHandleCouponListener) {
        this.onHandleCouponListener = onHandleCouponListener;
    }

    /**
     * The position passed is the row index captured when that row was bound.
     */
    public interface OnHandleCouponListener {
        void onReceiveCoupon(String couponId, int position);
    }
}
