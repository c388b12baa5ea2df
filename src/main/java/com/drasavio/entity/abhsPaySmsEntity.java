package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The answer to an SMS recharge or send; a recharge's payment (orderStr) is read from its JSON.
 */
public class abhsPaySmsEntity extends BaseEntity {
}
