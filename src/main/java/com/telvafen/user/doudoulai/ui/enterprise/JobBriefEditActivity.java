/*
 * Screen that edits a job's description text. It prefills the editor from the launching intent's
 * "achievements" extra and keeps a live character counter beside the field. On save it returns the
 * trimmed text to the caller as the "jobInfo" extra with RESULT_OK. It needs no presenter and no
 * EventBus registration.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;

public class JobBriefEditActivity extends BaseActivity {

    @BindView(R.id.et_job_brief)
    EditText etJobBrief;

    @BindView(R.id.tv_font_count)
    TextView tvFontCount;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_edit_job_brief;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("职位描述");
        // The watcher is installed before the prefill below, so setText already updates the
        // counter; for example, a 120-character text starts at "120/1000".
        initEditText();

        if (getIntent() != null) {
            String jobInfo = getIntent().getStringExtra("achievements");
            // A missing or empty extra leaves the field blank and the counter untouched.
            if (!StringUtils.isEmpty(jobInfo)) {
                etJobBrief.setText(jobInfo);
            }
        }

        // Debounced so rapid taps cannot run the save twice. Whitespace-only text counts as empty
        // and keeps the screen open with a toast.
        ClickUtils.applySingleDebouncing(tvSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(etJobBrief.getText().toString().trim())) {
                    ToastUtils.showShort("职位描述不能为空");
                    return;
                }

                Intent intent = new Intent();
                // The returned text is trimmed, so leading and trailing spaces typed by the user
                // never reach the caller.
                intent.putExtra("jobInfo", etJobBrief.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    private void initEditText() {
        etJobBrief.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts every character, spaces included, so "ab c" shows "4/1000".
                // The figure is only displayed; this watcher does not shorten the text.
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    tvFontCount.setText("0/1000");
                } else {
                    tvFontCount.setText(content.length() + "/1000");
                }
            }
        });
    }

    /**
     * No presenter backs this screen; all of its logic runs in the activity itself.
     */
    @Override
    public Object newPresenter() {
        return null;
    }

}
