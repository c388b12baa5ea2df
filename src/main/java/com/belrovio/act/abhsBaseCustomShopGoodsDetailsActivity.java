package com.belrovio.act;

import com.belrovio.BaseActivity;

/**
 * Base of the shop's goods detail: a BaseActivity whose progress dialog and permission manager
 * the detail uses while it loads and saves.
 */
public abstract class abhsBaseCustomShopGoodsDetailsActivity extends BaseActivity {
}
