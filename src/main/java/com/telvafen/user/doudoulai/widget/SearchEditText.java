/*
 * Each edit to the trimmed text either clears the box, when it is empty, or asks HttpApi for
 * suggestions. Only the newest response fills a ListPopupWindow under the anchor. The class is its
 * own ResponseCallback, so results arrive in onSuccess, where requestId filters out replies to
 * older keystrokes. Without setPresenter no lookup is made, and setStrText changes the text
 * without one.
 */
package com.telvafen.user.doudoulai.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索输入框：输入时按关键字查联想词（getSearchList），在 attachView 下方弹出列表供选择；清空时通知 onClear
 */
public class SearchEditText extends AppCompatEditText implements ResponseCallback {
    private OnSearchEditTextListener listener;
    /**
     * Without a presenter no lookup is made, but clearing still notifies the listener.
     */
    private BasePresenter presenter;
    private View attachView;
    private ListPopupWindow popupWindow;
    /**
     * setStrText 设置文字时不查联想词
     */
    private boolean silent;
    /**
     * 最近一次联想词请求的序号，较早请求的结果不再显示
     */
    private int requestId;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone counts as empty, so typing only spaces clears instead of
                // searching.
                String key = s.toString().trim();
                if (key.isEmpty()) {
                    dismissPopup();
                    if (listener != null) {
                        listener.onClear();
                    }
                } else if (!silent && presenter != null) {
                    // The pre-increment gives each request a fresh id: typing a then ab sends ids
                    // 1 and 2, and a late reply for 1 is ignored.
                    HttpApi.getSearchList(presenter, ++requestId, key, SearchEditText.this);
                }
            }
        });
    }

    public void setOnSearchEditTextListener(OnSearchEditTextListener listener) {
        this.listener = listener;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 联想列表显示在这个控件下方
     */
    public void setAttachView(View attachView) {
        this.attachView = attachView;
    }

    /**
     * 设置文字（光标放到末尾），不查联想词
     */
    public void setStrText(String text) {
        // setText runs afterTextChanged synchronously, so the flag must be up during the call;
        // bumping requestId also discards any reply still in flight.
        silent = true;
        requestId++;
        setText(text);
        // Moves the cursor after the last character.
        setSelection(getText().length());
        silent = false;
        dismissPopup();
    }

    /**
     * 联想列表正显示时关掉它并返回 true
     */
    public boolean canCancel() {
        // Returns true only when it actually closed the list, so the caller can tell whether the
        // event was used.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void showPopup(final List<String> keys) {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(getContext());
            // The anchor is fixed when the popup is first created; calling setAttachView later
            // does not move it.
            popupWindow.setAnchorView(attachView != null ? attachView : this);
        }
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, keys));
        // The click handler captures this call's keys, so positions match the list on screen.
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSelectItem(keys.get(position));
                }
            }
        });
        popupWindow.show();
    }

    @Override
    public void onSuccess(int what, Object data) {
        ResponseEntity res = (ResponseEntity) data;
        // Stale replies, a non-zero status, or data that is not a list are ignored and leave the
        // popup as it is.
        if (what != requestId || res.getStatus() != 0 || !(res.getData() instanceof List)) {
            return;
        }
        List<String> keys = new ArrayList<>();
        for (Object item : (List) res.getData()) {
            // Each item is turned into text by String.valueOf.
            keys.add(String.valueOf(item));
        }
        // The text may have been cleared while the request was pending, so an empty box closes the
        // list instead.
        if (keys.isEmpty() || getText().toString().trim().isEmpty()) {
            dismissPopup();
        } else {
            showPopup(keys);
        }
    }

    @Override
    public void onFail(int what, HttpExceptionHandler.ResponseThrowable e) {
    }

    public interface OnSearchEditTextListener {
        /**
         * 输入框被清空
         */
        void onClear();

        /**
         * 选中了一个联想词
         */
        void onSelectItem(String key);
    }
}
