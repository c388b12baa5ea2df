package com.drasavio.entity.user;

import com.belrovio.entity.BaseEntity;

/**
 * The signed-in user as web pages may see it; the bridge hands the answer's JSON to the page.
 */
public class abhsOutLinkUserInfoEntity extends BaseEntity {
}
