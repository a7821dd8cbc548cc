/*
 * Shows a dialog with a three-column grid of company benefit tags and reports the ticked ones to a
 * caller. showCompanyType loads id-to-label pairs stored under the "jobtag_data" preference key,
 * marks any ids the caller passes as already selected, and fills the adapter. When the confirm
 * view is tapped, the selected labels and ids are joined into two matching comma-separated strings
 * and handed to the registered OkOnClickListener. If no listener is set, the confirm tap does
 * nothing.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.CompanyJobTypeEntity;
import com.telvafen.user.doudoulai.ui.main.adapter.EnterpriseSelectTypeAdapter;
import com.telvafen.user.doudoulai.util.JsonMap;
import com.telvafen.user.doudoulai.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EnterpriseSelectTypeDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private TextView tvOk;
    private EnterpriseSelectTypeAdapter mTypeAdapter;
    private OkOnClickListener mOkOnClickListener;

    public EnterpriseSelectTypeDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_enterprise_select_type);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        tvOk = findViewById(R.id.commit);
        mRecyclerView = findViewById(R.id.list_category);
        // Three tags per row. The adapter keeps each entity's selection state, which the confirm
        // handler reads back.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mTypeAdapter = new EnterpriseSelectTypeAdapter();
        mRecyclerView.setAdapter(mTypeAdapter);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOkOnClickListener != null) {
                    String types = "";
                    String typesIds = "";
                    // Both strings are built in the same loop, so the n-th label always pairs with
                    // the n-th id. Example: selected entities (id "3", type "A") and (id "7", type
                    // "B") give "A,B," and "3,7,".
                    if (ListUtils.getSize(mTypeAdapter.getData()) > 0) {
                        for (int i = 0; i < mTypeAdapter.getData().size(); i++) {
                            if (mTypeAdapter.getData().get(i).isSelect()) {
                                types += mTypeAdapter.getData().get(i).getType() + ",";
                                typesIds += mTypeAdapter.getData().get(i).getId() + ",";
                            }
                        }
                    }
                    // With nothing selected, a short toast is shown and the dialog stays open
                    // without calling the listener.
                    if (StringUtils.isEmpty(types)) {
                        ToastUtils.showShort("请选择福利");
                        return;
                    }
                    // Cuts the trailing comma. For example, "A,B," becomes "A,B". This is only
                    // reached when at least one item was appended, so lastIndexOf never returns -1
                    // here.
                    types = types.substring(0, types.lastIndexOf(","));
                    typesIds = typesIds.substring(0, typesIds.lastIndexOf(","));

                    mOkOnClickListener.onOkClickListener(types, typesIds);
                    dismiss();
                }
            }
        });
    }


    /**
     * selIds is a comma-separated list of ids to preselect, such as "3,7". It may be null or
     * empty. If the stored preference string is empty, or parses to null, the method returns and
     * the adapter keeps whatever data it had.
     */
    public void showCompanyType(String selIds) {
        String jobTymeStr = SPUtils.getInstance().getString("jobtag_data");
        List<CompanyJobTypeEntity> mCompanyJobTypeEntities = new ArrayList<>();

        if (!StringUtils.isEmpty(jobTymeStr)) {
            Map<String, String> typeMap = JsonMap.getMap(jobTymeStr);
            if (typeMap == null) return;
            // Each entry in the map becomes one grid item, with the key as its id and the value as
            // its label.
            for (String id : typeMap.keySet()) {
                String type = typeMap.get(id);
                CompanyJobTypeEntity typeEntity = new CompanyJobTypeEntity();
                typeEntity.setId(id);
                typeEntity.setType(type);
                mCompanyJobTypeEntities.add(typeEntity);
            }

            // Every id in selIds is compared with every entity's id. Ids with no match are
            // ignored, and a duplicate id only sets the same flag twice.
            if (!StringUtils.isEmpty(selIds)) {
                String[] selIdArray = selIds.split(",");
                if (selIdArray != null && selIdArray.length > 0) {
                    for (int i = 0; i < selIdArray.length; i++) {
                        for (int j = 0; j < mCompanyJobTypeEntities.size(); j++) {
                            if (selIdArray[i].equals(mCompanyJobTypeEntities.get(j).getId())) {
                                mCompanyJobTypeEntities.get(j).setSelect(true);
                            }
                        }
                    }

                }

            }
            // Replaces the adapter's whole list, so earlier selections are not carried over unless
            // they appear in selIds.
            mTypeAdapter.setNewData(mCompanyJobTypeEntities);
        }
    }

    public void setOkOnClickListener(OkOnClickListener mOkOnClickListener) {
        this.mOkOnClickListener = mOkOnClickListener;
    }

    /**
     * types and typesIds are the comma-joined labels and ids, in the same order.
     */
    public interface OkOnClickListener {
        void onOkClickListener(String types, String typesIds);
    }

}
