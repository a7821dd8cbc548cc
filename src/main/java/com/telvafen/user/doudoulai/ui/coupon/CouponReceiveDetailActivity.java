/*
 * Shows one coupon's details and lets the user claim it. The coupon id comes from the intent and
 * is passed to the presenter, and the loaded data is applied in setCouponReceiveDetailData. An
 * unclaimed coupon shows the receive button. A claimed one shows a QR code built off the main
 * thread from its param string, plus a used stamp when its status is "1". When opened with is_from
 * 1, a right-side title action opens PostCouponsActivity for the same id, and any pending QR task
 * is cancelled in onDestroy.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.model.CouponReceiveDetailEntity;
import com.telvafen.user.doudoulai.network.imageloader.ImageLoader;
import com.telvafen.user.doudoulai.ui.coupon.presenter.CouponReceiveDetailPresenter;
import com.telvafen.user.doudoulai.util.QRCodeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class CouponReceiveDetailActivity extends BaseActivity<CouponReceiveDetailPresenter> {

    @BindView(R.id.shop_img)
    RoundedImageView shopImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.receive_iv)
    ImageView receiveIv;
    @BindView(R.id.zxing_iv)
    ImageView zxingIv;
    @BindView(R.id.use_time)
    TextView useTime;
    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.zxing_ly)
    LinearLayout zxingLy;
    @BindView(R.id.yishiyong_iv)
    ImageView yishiyongIv;

    /**
     * Null if the "id" extra is missing; it is still sent to the presenter.
     */
    private String id;
    /**
     * Read from the "is_from" extra; 1 adds the edit action, which forwards the value under the
     * different key "isFrom".
     */
    private int isFrom = 0;
    /**
     * Holds the QR payload. It is overwritten with the entity's param and then prefixed on the
     * background thread.
     */
    String params = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_coupon_receive_detail;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("优惠券详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            isFrom = getIntent().getIntExtra("is_from",0);
        }
        presenter.businessCouponDetail(id);  // 调接口

        if (isFrom == 1){
            titleBar.addRightText("修改", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CouponReceiveDetailActivity.this,PostCouponsActivity.class);
                    intent.putExtra("isFrom",1);
                    intent.putExtra("id",id);
                    ActivityUtils.startActivity(intent);
                }
            });
        }

    }

    @Override
    public CouponReceiveDetailPresenter newPresenter() {
        return new CouponReceiveDetailPresenter();
    }

    private ThreadUtils.SimpleTask<Bitmap> task;
    public void setCouponReceiveDetailData(CouponReceiveDetailEntity data) {
        ImageLoader.getInstance().displayImage(this,data.getLogo(),shopImg,R.mipmap.default_job_bg);
        nameTv.setText(data.getBusiness_name());
        titleTv.setText(data.getCoupon_range());
        contentTv.setText(data.getCoupon_des());
        // Reset on every call, so reloading a coupon whose status changed does not leave the used
        // stamp showing.
        yishiyongIv.setVisibility(View.GONE);
        // is_get 0 means not yet claimed, so the receive button shows and the QR block is hidden.
        if (data.getIs_get() == 0){//未领取
            receiveIv.setVisibility(View.VISIBLE);
            zxingLy.setVisibility(View.GONE);
        }else {
            receiveIv.setVisibility(View.GONE);
            zxingLy.setVisibility(View.VISIBLE);
            if (data.getStatus().equals("1")){
                yishiyongIv.setVisibility(View.VISIBLE);
            }

            params = data.getParam();
            // No QR task is started for an empty param, leaving the QR image unset.
            if (!StringUtils.isEmpty(params)){
                task = new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        // Prefixed inside the task, so a param of "id=5" is encoded as
                        // "type=coupon&id=5" into a 240 by 240 bitmap.
                        params = "type=coupon&"+params;
                        return QRCodeUtil.createQRImage(params,240,240,null);
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        // Delivered back on the UI thread, where the ImageView can be set.
                        zxingIv.setImageBitmap(result);
                    }
                };
                // Runs on a single-thread executor, so QR tasks from repeated loads run one after
                // another.
                ThreadUtils.executeBySingle(task);
            }
        }
        useTime.setText(data.getBusiness_time());
    }

    @Override
    public void setEventListener() {
        // Debounced so repeated taps do not send several claim requests; the presenter uses its
        // own copy of the coupon id.
        ClickUtils.applyGlobalDebouncing(receiveIv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.businessGetCoupon();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels a QR task that may still be running, so its result is not applied after the
        // screen is gone.
        if (task!=null) task.cancel();
        super.onDestroy();
    }
}
