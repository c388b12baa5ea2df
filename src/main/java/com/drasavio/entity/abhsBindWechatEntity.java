package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

/**
 * The answer to binding a WeChat account to the signed-in user.
 */
public class abhsBindWechatEntity extends BaseEntity {
}
