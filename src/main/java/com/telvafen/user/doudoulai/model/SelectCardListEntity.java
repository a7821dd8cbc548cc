/*
 * One entry of the HttpService.partnerCardList result: an id and a card_name, both read-only
 * strings.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 银行卡
 */
public class SelectCardListEntity {
    private String id;
    private String card_name;

    public String getId() {
        return id;
    }

    public String getCard_name() {
        return card_name;
    }
}
