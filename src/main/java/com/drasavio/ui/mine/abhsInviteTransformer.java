package com.drasavio.ui.mine;

import android.view.View;

/**
 * Shrinks and fades the gallery's cards away from the middle.
 */
public class abhsInviteTransformer implements abhsGalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(abhsGalleryLayoutManager layoutManager, View item, float fraction) {
        // At fraction 1 a card is 85% of its size and 60% opaque. At 0 it is unchanged.
        float scale = 1f - 0.15f * fraction;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * fraction);
    }
}
