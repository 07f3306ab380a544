package com.zalbenex.live.model;

import java.io.Serializable;

/**
 * The bank account bound for withdrawals; every field is empty while none is bound. The *_hide
 * fields are the masked forms the server gives for display.
 */
public class AccountBean implements Serializable {
    private String bank_name;
    private String card_number;
    private String card_number_hide;
    private String name;
    private String id_card;
    private String id_card_hide;

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCard_number_hide() {
        return card_number_hide;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_card_hide() {
        return id_card_hide;
    }
}
