/*
 * Shows a full-width bottom sheet listing selectable bank-card entries in a vertical RecyclerView,
 * with a title, cancel, confirm and an "add card" row. setListData fills the list and passes the
 * adapter its selection text. On confirm, the adapter's selected id and text go to the
 * SelectListner. The add row calls addCard instead. Both paths dismiss the sheet. Back-press and
 * outside taps are disabled.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.model.SelectCardListEntity;
import com.telvafen.user.doudoulai.ui.mine.adapter.DialogSelectBankCardAdapter;

import java.util.List;

public class SelectCardDialog extends Dialog {
    protected Activity mAttachActivity;
    private TextView mTitle;
    private DialogSelectBankCardAdapter receiveAdapter;
    public TextView mSureTv;

    public SelectCardDialog(Activity context) {
        // The default theme is customerDialog. The activity supplies both the display width and
        // the RecyclerView's layout-manager context.
        this(context, R.style.customerDialog);
    }

    public SelectCardDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.mAttachActivity = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_select_card);
        TextView cancelTv = findViewById(R.id.cancel_tv);
        mSureTv = findViewById(R.id.sure_tv);
        mTitle = findViewById(R.id.title_tv);
        LinearLayout addCardLy = findViewById(R.id.add_card_ly);
        RecyclerView recyclerView = findViewById(R.id.dialog_rv);
        // Places the window at the bottom, at the activity's full pixel width, with wrap-content
        // height and the shared slide animation.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
            lp.width = getScreenWidth(); // 宽度
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // Only cancel, confirm or the add row can close this sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mAttachActivity));
         receiveAdapter = new DialogSelectBankCardAdapter();
        recyclerView.setAdapter(receiveAdapter);
        cancelTv.setOnClickListener(v -> dismiss());


        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateSelectListner != null) {
                    // The selection is read from the adapter at tap time, so it reflects whatever
                    // the user last picked in the list.
                    mDateSelectListner.getSelectItem(receiveAdapter.getSelectId(),receiveAdapter.getSelectText());
                }
                dismiss();
            }
        });


        // Hands control to the caller, for example to open a card-adding screen, and closes the
        // sheet without reporting a selection.
        addCardLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDateSelectListner != null) {
                    mDateSelectListner.addCard();
                }
                dismiss();
            }
        });
    }

    public void setTitleTv(String title) {
        if (mTitle != null) {
            mTitle.setText(title + "");
        }
    }


    /**
     * The title argument is not shown in the header. It goes to the adapter as its selection text,
     * and getSelectText later returns it on confirm. Use setTitleTv for the header.
     */
    public void setListData(List<SelectCardListEntity> entityList, String title) {
        if (receiveAdapter != null) {
            receiveAdapter.setNewData(entityList);
            receiveAdapter.setSelectText(title);
        }
    }


    SelectListner mDateSelectListner;

    public void setDateSelectListner(SelectListner dateSelectListner) {
        mDateSelectListner = dateSelectListner;
    }

    /**
     * The caller must implement both callbacks: addCard for the add row and getSelectItem for
     * confirm.
     */
    public interface SelectListner {

        void addCard();
        void getSelectItem(String id,String data);
    }

    public int getScreenWidth() {
        return mAttachActivity.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return mAttachActivity.getResources().getDisplayMetrics().heightPixels;
    }
}
