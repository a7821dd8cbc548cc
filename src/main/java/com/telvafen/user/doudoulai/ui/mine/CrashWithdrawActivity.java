/*
 * Shows a partner's withdrawable balance and lets the user pick a bank card and enter an amount.
 * The presenter fetches the card list each time the screen resumes and delivers it back through
 * setListCardData. The chosen card id lives in cardId, which is set either from the first card in
 * the list or from the selection dialog. Tapping the card row with no cards opens the add-card
 * screen instead, and returning from that screen triggers the reload in onResume. Submitting only
 * validates the amount and the card, then shows a notice.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.SelectCardListEntity;
import com.telvafen.user.doudoulai.ui.mine.presenter.CrashWithdrawPresenter;
import com.telvafen.user.doudoulai.util.ListUtils;
import com.telvafen.user.doudoulai.widget.dialog.SelectCardDialog;

import java.util.ArrayList;
import java.util.List;

//合伙人提现
public class CrashWithdrawActivity extends BaseActivity<CrashWithdrawPresenter> implements View.OnClickListener {

    private TextView cardTv;
    private EditText moneyEt;
    private String crashMoney;
    /**
     * Empty means no card is chosen yet. Once it is set, later list reloads keep the user's choice
     * instead of resetting to the first card.
     */
    private String cardId = "";
    private List<SelectCardListEntity> cardList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_crash_withdraw;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("提现");
        crashMoney = intent.getStringExtra("crash_money");
        TextView balanceTv = findViewById(R.id.balance_tv);
        cardTv = findViewById(R.id.card_tv);
        moneyEt = findViewById(R.id.money_et);
        // A missing extra is shown as 0; for example, with no crash_money the text reads 可提现金额：¥0.
        balanceTv.setText("可提现金额：¥" + (StringUtils.isEmpty(crashMoney) ? "0" : crashMoney));
        ClickUtils.applySingleDebouncing(new View[]{cardTv, findViewById(R.id.all_tv), findViewById(R.id.commit_tv)}, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加银行卡后返回刷新
        presenter.partnerCardList();
    }

    /**
     * Called with the presenter's card list. The card's display name goes on screen, while cardId
     * keeps its id for submission.
     */
    public void setListCardData(List<SelectCardListEntity> list) {
        cardList = list;
        if (StringUtils.isEmpty(cardId)) {
            cardId = list.get(0).getId();
            cardTv.setText(list.get(0).getCard_name());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_tv:
                // With no cards the dialog is skipped and the user goes straight to adding a card.
                if (ListUtils.getSize(cardList) == 0) {
                    ActivityUtils.startActivity(AddBankCardActivity.class);
                    return;
                }
                SelectCardDialog dialog = new SelectCardDialog(this);
                dialog.setTitleTv("选择银行卡");
                dialog.setListData(cardList, cardTv.getText().toString());
                dialog.setDateSelectListner(new SelectCardDialog.SelectListner() {
                    @Override
                    public void addCard() {
                        ActivityUtils.startActivity(AddBankCardActivity.class);
                    }

                    @Override
                    public void getSelectItem(String id, String data) {
                        // The dialog returns both id and label, and storing them together keeps
                        // the shown card in step with cardId.
                        cardId = id;
                        cardTv.setText(data);
                    }
                });
                dialog.show();
                break;
            case R.id.all_tv:
                // Copies the full balance passed in the intent into the amount field.
                moneyEt.setText(crashMoney);
                break;
            case R.id.commit_tv:
                // Only the trimmed amount and cardId are checked for emptiness before the notice
                // is shown.
                String money = moneyEt.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                if (StringUtils.isEmpty(cardId)) {
                    ToastUtils.showShort("请选择银行卡");
                    return;
                }
                //服务端没有提现接口
                ToastUtils.showShort("提现功能暂未开放");
                break;
        }
    }

    @Override
    public CrashWithdrawPresenter newPresenter() {
        return new CrashWithdrawPresenter();
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
