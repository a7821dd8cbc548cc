/*
 * Backs one ListView column with a copied list of strings and one highlighted position. Callers
 * replace the whole list with setData or move the highlight with select, and both notify the
 * ListView. getView then colours the row at selected with color_FDBF10 and every other row with
 * text_color. Rows are plain centred TextViews of a fixed 40 dp height, reused through
 * convertView.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telvafen.user.doudoulai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择框里的一列文字，选中项高亮（TwoItemSelectDialog、ChooseAddressDialog）
 */
class ColumnAdapter extends BaseAdapter {
    static final int ITEM_HEIGHT_DP = 40;
    private List<String> data = new ArrayList<>();
    /**
     * Package-visible so the dialogs can read it directly. -1, or any index past the end of the
     * list, leaves no row highlighted.
     */
    int selected;

    /**
     * 换一列数据，选中第 selected 项（-1 为不选）
     */
    void setData(List<String> data, int selected) {
        // Copies the list, so later changes to the caller's list do not reach the adapter. A null
        // list throws NullPointerException here.
        this.data = new ArrayList<>(data);
        this.selected = selected;
        notifyDataSetChanged();
    }

    void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    String getSelected() {
        // Returns null when nothing is selected or the list has shrunk below the stored index.
        return selected >= 0 && selected < data.size() ? data.get(selected) : null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter has a single view type and only ever creates
        // TextViews.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(ITEM_HEIGHT_DP)));
        }
        textView.setText(data.get(position));
        textView.setTextColor(ColorUtils.getColor(position == selected ? R.color.color_FDBF10 : R.color.text_color));
        return textView;
    }
}
