/*
 * Drives the favourites and coupon lists of MyCouponFragment. There are three paged loaders
 * (favourite shops, favourite products and coupons) and two collect actions. Each sends its own
 * request code from 1 to 5, and onSuccess routes every response back by that code. The page number
 * is sent as its decimal string, so page 2 is sent as "2". A successful collect (code 4 or 5) asks
 * the view to reload the matching list.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.fragment.MyCouponFragment;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.List;

public class MyCouponDetailPresenter extends BasePresenter<MyCouponFragment> implements ResponseCallback {

    public void businessFavorShopList(int page) {
        HttpApi.businessFavorShopList(this, 1, page + "", this);
    }

    public void businessFavorProductList(int page) {
        HttpApi.businessFavorProductList(this, 2, page + "", this);
    }

    public void businessCouponList(int page) {
        HttpApi.businessCouponList(this, 3, page + "", this);
    }

    public void collectShop(String id) {
        HttpApi.collectCouponShop(this, 4, id, this);
    }

    public void collectCouponGoods(String id) {
        HttpApi.collectCouponGoods(this, 5, id, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        List list;
        ResponseEntity responseEntity;
        if (requestCode == 1) {//门店
            responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                // An empty or null page is not pushed to the view, so the rows already shown stay
                // as they are. Codes 2 and 3 follow the same rule.
                if (ListUtils.getSize(list) > 0) {
                    getV().setFavorShop(list);
                }
            }
        } else if (requestCode == 2) {//商品
            responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                if (ListUtils.getSize(list) > 0) {
                    getV().setProductList(list);
                }
            }
        } else if (requestCode == 3) {//优惠卷
            responseEntity = (ResponseEntity) data;
            if (responseEntity.getStatus() == 0) {
                list = (List) responseEntity.getData();
                if (ListUtils.getSize(list) > 0) {
                    getV().setCouponList(list);
                }
            }
        } else if (requestCode == 4) {
            responseEntity = (ResponseEntity) data;
            // The server message is shown whether or not the collect succeeded, but the shop list
            // is reloaded only on status 0.
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getV().updataShopList();
            }
        } else if (requestCode == 5) {
            responseEntity = (ResponseEntity) data;
            // The product collect mirrors the shop collect: the message is always shown, and the
            // product list is reloaded only on status 0.
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                getV().updataProductList();
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // A failure in any of the five requests only shows a toast; no list is cleared or
        // refreshed.
        ToastUtils.showShort(throwable.message);
    }
}
