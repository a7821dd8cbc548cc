/*
 * Presents a full-width, bottom-anchored two-column picker, with provinces on the left and the
 * cities of the selected province on the right, both drawn by ColumnAdapter. The constructor
 * attaches the dialog to a presenter and starts the companyArea request. onSuccess fills the
 * province column and opens the first province; an error status or a failed request shows a toast
 * instead. Tapping a province refills the city column, and tapping a city reports names and ids to
 * the listener and dismisses.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.widget.dialog.bean.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区：左列省、右列市（数据来自 companyArea 接口），点一个市即回调并关闭
 */
public class ChooseAddressDialog extends Dialog implements ResponseCallback {
    private final BasePresenter<ChooseAddressDialog> presenter = new BasePresenter<>();
    private final ColumnAdapter provinceAdapter = new ColumnAdapter();
    private final ColumnAdapter cityAdapter = new ColumnAdapter();
    /**
     * Replaced only by a non-empty server list, at the same moment the province column is filled
     * from it. As a result, positions in provinceAdapter refer into this list.
     */
    private List<Province> provinces = new ArrayList<>();
    private OnAddressChooseListener onAddressChooseListener;

    public ChooseAddressDialog(Activity context) {
        super(context, R.style.customerDialog);
        setContentView(R.layout.dialog_choose_address);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
        ListView provinceList = findViewById(R.id.widget_address_province);
        ListView cityList = findViewById(R.id.widget_address_city);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCities(position);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // provinceAdapter.selected names the province whose cities are showing, because
                // showCities selects the province before it refills the city column. position
                // indexes that province's city list in the same order the names were added.
                Province province = provinces.get(provinceAdapter.selected);
                Province.CityBean city = province.city.get(position);
                if (onAddressChooseListener != null) {
                    onAddressChooseListener.onChoose(province.categoryname, city.categoryname, "", "",
                            province.id, city.id, city.id);
                }
                dismiss();
            }
        });
        findViewById(R.id.widget_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog is attached before the request starts and detached again in dismiss().
        presenter.attachV(this);
        HttpApi.companyArea(presenter, 1, this);
    }

    /**
     * Highlights the province, then lists the names of its cities. A province whose city list is
     * null gives an empty right column, and -1 leaves no city highlighted.
     */
    private void showCities(int provincePosition) {
        provinceAdapter.select(provincePosition);
        List<String> names = new ArrayList<>();
        List<Province.CityBean> cities = provinces.get(provincePosition).city;
        if (cities != null) {
            for (Province.CityBean city : cities) {
                names.add(city.categoryname);
            }
        }
        cityAdapter.setData(names, -1);
    }

    @Override
    public void onSuccess(int what, Object data) {
        ResponseEntity res = (ResponseEntity) data;
        // A non-zero status is treated as a refusal: its message is toasted and both columns stay
        // as they were.
        if (res.getStatus() != 0) {
            ToastUtils.showShort(res.getMsg());
            return;
        }
        // Unchecked cast of the response data to a list of Province. A missing or empty list
        // leaves the dialog empty and shows no toast.
        List<Province> list = (List<Province>) res.getData();
        if (list == null || list.isEmpty()) {
            return;
        }
        provinces = list;
        List<String> names = new ArrayList<>();
        for (Province province : list) {
            names.add(province.categoryname);
        }
        provinceAdapter.setData(names, -1);
        // Opens the first province so the right column is not blank. Index 0 exists because empty
        // lists returned above.
        showCities(0);
    }

    @Override
    public void onFail(int what, HttpExceptionHandler.ResponseThrowable e) {
        // Network or parsing failures from the request only toast their message; the dialog stays
        // open and empty.
        ToastUtils.showShort(e.message);
    }

    @Override
    public void dismiss() {
        // Dialog routes cancel() through dismiss(), so closing by back key or by touching outside
        // also detaches the presenter.
        presenter.detachV();
        super.dismiss();
    }

    public void setOnAddressChooseListener(OnAddressChooseListener listener) {
        this.onAddressChooseListener = listener;
    }

    public interface OnAddressChooseListener {
        /**
         * @param province   省名
         * @param city       市名
         * @param district   区名（数据只到市，为空）
         * @param street     街道（为空）
         * @param provinceId 省 id
         * @param cityId     市 id
         * @param areaId     所选最小一级地区的 id（即市 id）
         */
        void onChoose(String province, String city, String district, String street, String provinceId,
                      String cityId, String areaId);
    }
}
