/*
 * Lets the user edit a free-text entry loaded from the launching intent and hands it to the
 * presenter for saving. The intent supplies an id and the current text, and the edit field shows
 * that text. A watcher keeps a character counter in step with the field. A debounced save click
 * passes the id and the trimmed text to the presenter.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.mine.presenter.MyAdvantageEditPresenter;

public class MyAdvantageEditActivity extends BaseActivity<MyAdvantageEditPresenter> {
  @BindView(R.id.et_content)
  EditText etContent;

  @BindView(R.id.tv_save)
  TextView tvSave;

  @BindView(R.id.tv_font_count)
  TextView tvFontCount;

  private String pid = "";
  private String specialty = "";

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_my_advantage_edit;
  }

  @Override
  public void initViewData(Intent intent, Bundle savedInstanceState) {
    titleBar.setTitle("我的优势");

    if (getIntent() != null) {
      // If the extras are absent, getStringExtra returns null and replaces the empty-string
      // defaults, so the presenter then receives a null id.
      pid = getIntent().getStringExtra("pid");
      specialty = getIntent().getStringExtra("specialty");
      etContent.setText(specialty);
    }

    initEditText();
  }

  @Override
  public void setEventListener() {
    ClickUtils.applySingleDebouncing(tvSave, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Leading and trailing whitespace is trimmed before saving, so an entry made only of
        // spaces is sent as an empty string.
        presenter.personalAjaxSaveSpecialty(pid, etContent.getText().toString().trim());
      }
    });
  }

  @Override
  public MyAdvantageEditPresenter newPresenter() {
    return new MyAdvantageEditPresenter();
  }

  @Override
  public boolean isBindEventBus() {
    return false;
  }

  private void initEditText() {
    etContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (TextUtils.isEmpty(str)) {
          tvFontCount.setText("0/1000");
        } else {
          // Counts the UTF-16 chars of the raw text, so "abc" shows as 3/1000.
          tvFontCount.setText(str.length() + "/1000");
        }
      }
    });
  }
}
