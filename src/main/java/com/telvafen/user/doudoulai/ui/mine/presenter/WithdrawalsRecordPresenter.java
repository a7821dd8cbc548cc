/*
 * Loads one page of withdrawal records for a year-month and hands them to the activity.
 * partnerWith sends request code 1, and onSuccess passes the payload to setRecordData only when
 * the status is 0 and the data is non-null. A failure only shows the error message in a toast, and
 * the view is left as it was.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.WithdrawalsRecordEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.WithdrawalsRecordActivity;

public class WithdrawalsRecordPresenter extends BasePresenter<WithdrawalsRecordActivity> implements ResponseCallback {
    public void partnerWith(int page,String yearMonth){

        HttpApi.partnerWith(this,1,page,yearMonth,this);
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                ResponseEntity entity = (ResponseEntity) o;
                // A non-zero status or a null payload is dropped silently, with no toast and no
                // view update.
                if(entity.getStatus() == 0){
                    WithdrawalsRecordEntity data = (WithdrawalsRecordEntity) entity.getData();

                    if(data != null){
                        getV().setRecordData(data);
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable ex) {
        ToastUtils.showShort(ex.message);
    }
}
