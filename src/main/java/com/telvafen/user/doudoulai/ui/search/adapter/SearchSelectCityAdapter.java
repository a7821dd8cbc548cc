/*
 * Binds city entries grouped by the first character of their sort letters, showing a letter header
 * and divider above the first row of each group. Taps on the city name are passed to a
 * SelectCityList callback. The header check finds a group's first row by scanning datas from the
 * start, so rows that share a letter must be contiguous, or later runs show no header.
 */
package com.telvafen.user.doudoulai.ui.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseViewHolder;
import com.telvafen.user.doudoulai.base.SimpleBaseAdapter;
import com.telvafen.user.doudoulai.model.CompanyAreaEntity;
import com.telvafen.user.doudoulai.util.ListUtils;

public class SearchSelectCityAdapter extends SimpleBaseAdapter<CompanyAreaEntity> {
    /**
     * Receives city taps and is set through setSelectCityList; while it is null, taps do nothing.
     */
    SelectCityList mSelectCityList;

    public SearchSelectCityAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    @Override
    protected void bindData(BaseViewHolder holder, final CompanyAreaEntity item, int position) {

        TextView letter = holder.getTextView(R.id.letter_tv);
        TextView title = holder.getTextView(R.id.city_tv);
        final LinearLayout letterLayout = (LinearLayout) holder.getView(R.id.letter_ly);
        final View line = holder.getView(R.id.line);
        // The section is a char code, e.g. sort letters "B" give 66.
        int section = getSectionForPosition(position);

        if (item != null) {
            // Show the letter header only on the first item of each section
            if (position == getPositionForSection(section)) {
                letter.setText(item.getSortLetters());
                line.setVisibility(View.VISIBLE);
                letterLayout.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                letterLayout.setVisibility(View.GONE);
            }
            // Only the first row's letter gets a plain white background; every other header uses
            // the dot drawable.
            if (position == 0) {
                letter.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                letter.setBackground(mContext.getDrawable(R.drawable.dot_fdbf10));
            }

            // Concatenating with "" turns the return value into text, so a null name shows as
            // "null".
            title.setText("" + item.getCategoryname());
            // The listener sits on the city text only, so taps elsewhere in the row are not
            // reported.
            ClickUtils.applySingleDebouncing(title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectCityList != null) {
                        mSelectCityList.selectCityData(item);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.layout_search_select_city;
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void OnItemFocusChange(View itemView, int position, boolean hasFocus) {

    }

    // Section key is the char code of the first sort letter
    public int getSectionForPosition(int position) {
        // Returns 0 when datas is null; the first character is not uppercased here.
        return datas != null ? datas.get(position).getSortLetters().charAt(0) : 0;
    }

    public int getPositionForSection(int section) {
        if (ListUtils.getSize(datas) > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                // The stored letter is uppercased but the section is not, so a header appears only
                // when the first sort letter is already uppercase.
                int firstLetter = datas.get(i).getSortLetters().toUpperCase().charAt(0);
                if (firstLetter == section) {
                    return i;
                }
            }
        }

        // A result of -1 never equals a row position, so no header is shown for that section.
        return -1;
    }

    public void setSelectCityList(SelectCityList selectCityList) {
        this.mSelectCityList = selectCityList;
    }

    public interface SelectCityList {
        void selectCityData(CompanyAreaEntity category);
    }
}
