/*
 * Edits a project description and returns it to the caller. The incoming "projectInfo" extra fills
 * the editor, and a watcher keeps a length counter in step with the text. The save button sends
 * the trimmed text back under the same key with RESULT_OK. The screen has no presenter and binds
 * its own views in onCreate.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class ProjectEditActivity extends BaseActivity {

    @BindView(R.id.tv_job_tip)
    TextView tvJobTip;
    @BindView(R.id.tv_job_tip_brief)
    TextView tvJobTipBrief;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tool_bar)
    BaseTitleBar toolBar;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_project_edit;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("项目描述");
        // The watcher is attached before setText so that loading the incoming text also updates
        // the counter. A missing extra passes null, which TextView shows as empty text.
        initEditText();
        etContent.setText(intent.getStringExtra("projectInfo"));
        ClickUtils.applyGlobalDebouncing(tvSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: the toast shows and the screen stays open
                // without setting a result.
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showShort("项目描述不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("projectInfo", etContent.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                ProjectEditActivity.this.finish();
            }
        });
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
                String strContent = s.toString();
                // The counter shows the untrimmed length over a fixed 1000, so 12 typed characters
                // show "12/1000". This code does not stop input past 1000.
                if (TextUtils.isEmpty(strContent)) {
                    tvFontCount.setText("0" + "/" + 1000);
                } else {
                    tvFontCount.setText(strContent.length() + "/" + 1000);
                }
            }
        });
    }

    @Override
    public Object newPresenter() {
        // Returns null because this screen works without a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
