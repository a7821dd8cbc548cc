/*
 * Result of HttpService.partnerWith: a total_money string plus ListBean rows, each with an
 * add_time and an amount, all kept as text.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalsRecordEntity {
    private String total_money;
    /**
     * This is null when absent; nothing here sums the amounts or checks them against total_money.
     */
    private List<ListBean> list;

    public String getTotal_money() {
        return total_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String add_time;
        private String amount;

        public String getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
