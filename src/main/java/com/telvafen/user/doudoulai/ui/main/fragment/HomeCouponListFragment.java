/*
 * Shows a list of coupon shops for one coupon type inside a parent HomeCouponFragment. newInstance
 * stores the type in the fragment arguments, and initViewData hands it to the presenter as a
 * string. initViewData then asks the parent to auto-refresh rather than loading by itself. The
 * public setters replace or append the adapter rows. Refresh state, load-more state and loading
 * dialogs go to the parent fragment or the host BaseActivity, and each call does nothing when the
 * host is of another type. Receive taps from the adapter go to presenter.businessGetCoupon, and
 * updateCouponState marks a coupon in the adapter.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseFragment;
import com.telvafen.user.doudoulai.model.CouponShopEntity;
import com.telvafen.user.doudoulai.ui.coupon.adapter.CouponGoodsDetailAdapter;
import com.telvafen.user.doudoulai.ui.main.presenter.HomeCouponListPresenter;

import java.util.List;

public class HomeCouponListFragment extends BaseFragment<HomeCouponListPresenter> implements CouponGoodsDetailAdapter.OnHandleCouponListener  {

         @BindView(R.id.recycler_view)
         RecyclerView recyclerView;
         /**
          * Created in initRecyclerView. Until then setCouponShopList does nothing.
          */
         private CouponGoodsDetailAdapter adapter;

         /**
          * The type goes into the arguments under "type" because arguments are restored when the
          * system recreates the fragment, and initViewData reads them back from there.
          */
         public static HomeCouponListFragment newInstance(int type) {
             HomeCouponListFragment fragment = new HomeCouponListFragment();
             Bundle arg = new Bundle();
             arg.putInt("type", type);
             fragment.setArguments(arg);
             return fragment;
         }


         @Override
         public int getContentLayoutId() {
             return R.layout.fragment_home_coupon_list;
         }

         @Override
         public void initViewData(Intent mIntent, Bundle savedInstanceState) {
             // The adapter must exist before loading starts, because the parent refresh can
             // deliver rows through setCouponShopList.
             initRecyclerView();
             Bundle arguments = getArguments();
             // If there are no arguments, the presenter type is never set.
             if(arguments != null){
                 int type = arguments.getInt("type");
                 // The presenter takes the type as text, so 2 becomes "2".
                 presenter.setType(String.valueOf(type));
             }
             //加载
             startLoadData();
         }

         @Override
         public HomeCouponListPresenter newPresenter() {
             return new HomeCouponListPresenter();
         }


         @Override
         public boolean isBindEventBus() {
             return false;
         }

        private void initRecyclerView(){
            VirtualLayoutManager  layoutManager = new VirtualLayoutManager(getActivity());
             recyclerView.setLayoutManager(layoutManager);
            DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager,true);
            recyclerView.setAdapter(delegateAdapter);
            adapter=new CouponGoodsDetailAdapter(4,0);
            // Registering this fragment sends each coupon tap back through onReceiveCoupon.
            adapter.setOnHandleCouponListener(this);
            delegateAdapter.addAdapter(adapter);

        }
    /**
     * Replaces every row and redraws the whole list. A call made before initRecyclerView is
     * ignored.
     */
    public void setCouponShopList(List<CouponShopEntity> list){
             if(adapter!=null){
                 adapter.setCouponShopList(list);
                 adapter.notifyDataSetChanged();
             }
    }

    public void addCouponShopList(List<CouponShopEntity> list){
             adapter.addCouponShopList(list);

    }


    /**
     * Loading is started through the parent's auto-refresh. If the fragment is not nested in a
     * HomeCouponFragment, nothing loads.
     */
    private void startLoadData() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeCouponFragment) {
            ((HomeCouponFragment) parentFragment).autoRefresh();
        }
    }

    /**
     * Forwards the end of a refresh to the parent, which owns the refresh state.
     */
    public void finishRefresh(){
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeCouponFragment) {
            ((HomeCouponFragment) parentFragment).finishRefresh();
        }
    }

    /**
     * Forwards the load-more result to the parent, which owns the load-more state.
     */
    public void setLoadMoreFinish(boolean isFinish){
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeCouponFragment) {
            ((HomeCouponFragment) parentFragment).setLoadMoreFinish(isFinish);
        }
    }

    /**
     * The dialog belongs to the host activity. This does nothing under any other kind of activity.
     */
    public void showLoadingDialog(String msg) {
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).showLoadingDialog(msg);
        }
    }

    public void dismissLoadingDialog() {
        if(getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).dismissLoadingDialog();
        }
    }


    //状态改变
    public void updateCouponState(String couponId){
        // A null or empty id is ignored. Otherwise the adapter updates the matching coupon with
        // the flag false.
        if(!TextUtils.isEmpty(couponId)){
            adapter.updateCouponShopState(couponId,false);
        }
    }

    @Override
    public void onReceiveCoupon(String couponId, int position) {
        // Only the coupon id goes to the presenter; the position is not used.
        presenter.businessGetCoupon(couponId);
    }
}
