/*
 * Shows the merchant's own shop page: banner images, settlement expiry, shop details and a coupon
 * list, with buttons to publish a coupon, renew the settlement, scan a coupon and go back. Shop
 * data is requested through ShopCouponPresenter in initViewData and again in every onResume.
 * setShopCouponEntity fills the views and stores the renewal flag that onClick later reads. The
 * title bar fades from transparent to white as the page scrolls. An unverified, in-review or
 * rejected audit status shows a dialog whose confirmation closes the screen.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.MyShopCouponEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.adapter.ShopCouponAdapter;
import com.telvafen.user.doudoulai.ui.coupon.presenter.ShopCouponPresenter;
import com.telvafen.user.doudoulai.ui.mine.SettledPaymentActivity;
import com.telvafen.user.doudoulai.ui.scan.QRCodeScanActivity;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.telvafen.user.doudoulai.widget.dialog.DialogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponActivity extends BaseActivity<ShopCouponPresenter> implements View.OnClickListener {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.layout_title_bar)
    ConstraintLayout layoutTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line_title)
    View line;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.layout_shop_title)
    ConstraintLayout layoutShopTitle;
    @BindView(R.id.bt_publish_coupon)
    TextView tvPublishCoupon;
    @BindView(R.id.settling_time_tv)
    TextView tvSettlingTime;
    @BindView(R.id.immediate_payment_tv)
    TextView tvImmediatePayment;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_logo)
    RoundedImageView ivShopLogo;
    @BindView(R.id.tv_shop_work_time)
    TextView tvShopWorkTime;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    /**
     * Created in initRecyclerView; setShopCouponEntity replaces its data on each load.
     */
    private ShopCouponAdapter couponAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_shop_coupon;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent data, Bundle savedInstanceState) {
        initTitleBar();

        initNestedScrollView();
        initRecyclerView();

        presenter.businessOwnshop();
    }

    @Override
    public ShopCouponPresenter newPresenter() {
        return new ShopCouponPresenter();
    }

    @Override
    public void setEventListener() {
        // The four buttons share one debounced click handler, so rapid repeated taps do not open
        // the same screen twice.
        ClickUtils.applySingleDebouncing(new View[]{tvPublishCoupon, tvImmediatePayment, ivBack,mBtUseCoupon}, this);
    }

    private void initTitleBar() {
        // Grows the title bar by the status bar height and pads its top by the same amount, so its
        // 45dp of content sits below the status bar. For example, a 72px status bar at density 3
        // gives 72 + 135 = 207px. Older releases keep the layout's own height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = layoutTitleBar.getLayoutParams();
            //取得系统状态栏高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            //重置headLayout高度
            params.height = statusBarHeight + SizeUtils.dp2px(45);
            //重置paddingTop
            layoutTitleBar.setPadding(layoutTitleBar.getPaddingLeft(), statusBarHeight, layoutTitleBar.getPaddingRight(), layoutTitleBar.getPaddingBottom());
            // requestLayout makes the changed height and padding take effect.
            layoutTitleBar.requestLayout();
        }
    }

    private void initNestedScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.i("scrollY:" + scrollY);

                // Scroll progress is measured over the span from the title bar's bottom to 244dp
                // down the page. At density 3 with a 207px bar the span is 732 - 207 = 525px, so
                // scrollY 262 gives about 0.5. The ratio keeps growing past 1 after the span is
                // scrolled.
                float alphaRatio = scrollY / (float) (SizeUtils.dp2px(244) - layoutTitleBar.getHeight());
                // The background alpha follows the ratio but is capped at 255; a ratio of 0.5
                // gives 127.
                float alphaInt = alphaRatio * 255;
                if (alphaInt > 255) {
                    alphaInt = 255;
                }
                layoutTitleBar.setBackgroundColor(Color.argb((int) alphaInt, 255, 255, 255));

                // alphaVal drops below zero only once the ratio passes 1, that is, once the whole
                // span is scrolled. The dark back icon then shows fully and the shop header turns
                // plain white. Before that, the light back icon fades out as scrolling proceeds.
                float alphaVal = (1 - alphaRatio);
                LogUtils.i("alphaVal:" + alphaVal);
                if (alphaVal < 0) {
                    ivBack.setImageResource(R.mipmap.ic_black_back);
                    ivBack.setAlpha(1f);
                    layoutShopTitle.setBackgroundResource(R.color.white);
                } else {
                    ivBack.setImageResource(R.mipmap.icon_back_bg);
                    ivBack.setAlpha(alphaVal);
                    layoutShopTitle.setBackgroundResource(R.drawable.ic_enterprise_bg);
                }

                // The title text and divider fade in by the same ratio that fades the back icon
                // out.
                tvTitle.setAlpha(alphaRatio);
                line.setAlpha(alphaRatio);
            }
        });
    }

    private void initRecyclerView() {
        // Vertical scrolling is switched off in the list's layout manager, so the list never
        // scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvCoupon.setLayoutManager(linearLayoutManager);
        couponAdapter = new ShopCouponAdapter();
        rvCoupon.setAdapter(couponAdapter);
    }

    /**
     * Fills the page from a shop entity and decides whether the user may stay. Views skipped
     * because their data is empty, such as the banner or the expiry line, keep what they showed
     * before. This matters because the data is requested again on every resume.
     */
    public void setShopCouponEntity(MyShopCouponEntity entity) {
        //设置图片
        if (ListUtils.getSize(entity.getThumb()) > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < entity.getThumb().size(); i++) {
                // Builds one caption per image in index/total form; for example, three images give
                // 图片1/3, 图片2/3 and 图片3/3.
                list.add("图片" + (i+1) + "/" + entity.getThumb().size());
            }
            banner.setData(entity.getThumb(), list);
        }

        if(!StringUtils.isEmpty(entity.getEndtime())){
            // endtime is read as epoch milliseconds; a non-numeric value makes Long.parseLong
            // throw NumberFormatException.
            tvSettlingTime.setText("入驻有效期："+ TimeUtils.millis2String(Long.parseLong(entity.getEndtime())));
        }

        // Kept for onClick, where the value 2 blocks the renewal screen.
        is_renew = entity.getIs_renew();

        //设置商家信息
        tvShopName.setText(entity.getBusiness_name());
        tvShopWorkTime.setText("营业时间 " + entity.getBusiness_time());
        // Concatenating with "" shows a null address as the text "null" rather than passing null
        // to setText.
        tvShopAddress.setText(entity.getAddress() + "");
        ImageLoader.getInstance().displayImage(this,entity.getLogo(),ivShopLogo);
        if (ListUtils.getSize(entity.getCouponList()) > 0) {
            couponAdapter.setNewData(entity.getCouponList());
        } else {
            // With no coupons the adapter receives null instead of keeping the previous list, so
            // old coupons do not linger.
            couponAdapter.setNewData(null);
        }

        // The audit status is cached in AppCacheInfo before any dialog is shown. Statuses 0, 2 and
        // 3 each show a one-button tip whose confirmation finishes the activity; status 1 and any
        // other value show nothing. A null audit makes equals throw NullPointerException.
        AppCacheInfo.setBusiness(entity.getAudit());

        //审核状态 （0未审核1审核通过2正在审核,3审核失败） 填写审核弹窗
        if (entity.getAudit().equals("0")) {
            DialogUtil.showTips(this, "您尚未认证商家，请提交商家入驻申请资料~~", new DialogUtil.IUpgradeDailog() {
                @Override
                public void okSucceed() {
                    finish();
                }
            });
        } else if (entity.getAudit().equals("1")) {

        } else if (entity.getAudit().equals("2")) {
            DialogUtil.showTips(this, "您提交的商家入驻申请正在审核中。请耐心等待~~", new DialogUtil.IUpgradeDailog() {
                @Override
                public void okSucceed() {
                    finish();
                }
            });
        } else if (entity.getAudit().equals("3")) {
            DialogUtil.showTips(this, "您提交的商家入驻申请审核失败，请重新申请", new DialogUtil.IUpgradeDailog() {
                @Override
                public void okSucceed() {
                    finish();
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests shop data again each time the screen returns to the foreground, so the expiry,
        // renewal flag and coupons reflect changes made on the screens opened from onClick.
        presenter.businessOwnshop();
    }

    /**
     * Holds the renewal flag from the last loaded entity. It stays 0 until data arrives, so an
     * early tap on the payment button opens the payment screen.
     */
    private int is_renew;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_publish_coupon:
                ActivityUtils.startActivity(PostCouponsActivity.class);
                break;
            case R.id.immediate_payment_tv:
                // Only the value 2 stops here with a toast. Any other value opens
                // SettledPaymentActivity with whatever tvSettlingTime currently shows, trimmed.
                if(is_renew==2){
                    ToastUtils.showShort("您暂时不需要续费");
                }else{
                    Intent intent = new Intent(this, SettledPaymentActivity.class);
                    intent.putExtra("is_settled_payment_time",tvSettlingTime.getText().toString().trim());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_use_coupon:
                ActivityUtils.startActivity(QRCodeScanActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the scan button; a click on it opens QRCodeScanActivity.
     */
    @BindView(R.id.bt_use_coupon)
    TextView mBtUseCoupon;
}
