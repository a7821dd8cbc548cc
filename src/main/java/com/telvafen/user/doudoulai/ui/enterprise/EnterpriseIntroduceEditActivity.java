/*
 * Edits a company introduction, shows its character count out of 1000, and submits the text.
 * initViewData prefills the text, id and company name from intent extras, then attaches a watcher
 * that keeps the counter current. The save button rejects blank text, records a RESULT_OK result
 * holding the trimmed text, and passes id, company name and text to the presenter.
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
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseIntroduceEditPresenter;

public class EnterpriseIntroduceEditActivity extends BaseActivity<EnterpriseIntroduceEditPresenter> {
    @BindView(R.id.et_company_introduce)
    EditText etCompanyIntroduce;
    @BindView(R.id.tv_font_count)
    TextView tvFontCount;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * id and companyName stay null when their extras are missing or empty, and the presenter
     * receives them as they are.
     */
    private String id;
    private String companyName;
    private String contents;


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("公司介绍");
        if (getIntent() != null) {

            // The counter is set here by hand because the watcher is only attached later, in
            // initEditText. setText at this point does not reach it, so a 12-character prefill
            // shows "12/1000" only because of this line.
            if (!StringUtils.isEmpty(getIntent().getStringExtra("enterprise_introduce"))) {
                etCompanyIntroduce.setText(getIntent().getStringExtra("enterprise_introduce"));
                tvFontCount.setText(etCompanyIntroduce.getText().length() + "/" + "1000");
            }
            if (!StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
                id = getIntent().getStringExtra("id");
            }
            if (!StringUtils.isEmpty(getIntent().getStringExtra("company_name"))) {
                companyName = getIntent().getStringExtra("company_name");
            }

        }
        // Attached after the prefill, so from here on every edit updates the counter.
        initEditText();
    }

    @Override
    public void setEventListener() {
        ClickUtils.applyGlobalDebouncing(mTvSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input that is only spaces or line
                // breaks counts as empty.
                if (StringUtils.isEmpty(etCompanyIntroduce.getText().toString().trim())) {
                    ToastUtils.showShort("公司介绍不能为空");
                    return;
                }
                // setResult only records the result; the caller receives it when this activity
                // finishes.
                setResult(RESULT_OK, new Intent().putExtra("enterprise_introduce", etCompanyIntroduce.getText().toString().trim()));
                // The presenter gets the same trimmed string that was put in the result.
                presenter.submitCompanyInfo(id, companyName, etCompanyIntroduce.getText().toString().trim());
            }
        });
    }

    @Override
    public EnterpriseIntroduceEditPresenter newPresenter() {
        return new EnterpriseIntroduceEditPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_introduce_edit;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }


    /**
     * The counter shows the untrimmed length, so spaces and line breaks count. For example, "ab c"
     * shows "4/1000", and deleting all text shows "0/1000".
     */
    private void initEditText() {
        etCompanyIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (TextUtils.isEmpty(s)) {
                    tvFontCount.setText("0/1000");
                } else {
                    tvFontCount.setText(s.length() + "/" + "1000");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
