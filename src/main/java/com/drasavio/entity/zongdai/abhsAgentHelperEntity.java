package com.drasavio.entity.zongdai;

import com.belrovio.entity.BaseEntity;

/**
 * The agent help text (api/agent/helper): the partner settlement rules, HTML.
 */
public class abhsAgentHelperEntity extends BaseEntity {
    /**
     * HTML, so render it as markup rather than plain text.
     */
    private String partner_settle_rule_msg;

    public String getPartner_settle_rule_msg() {
        return partner_settle_rule_msg;
    }
}
