package com.belrovio.entity;

/**
 * A row of a module list (the custom pages, the mine page): its view type (abhsModuleTypeEnum's
 * type) and its side margin in dp.
 */
public class abhsBaseModuleEntity {
    private int view_type;
    private int view_sideMargin;

    /**
     * Keep this no-argument constructor. Java deserialization of abhsMyShopItemEntity runs it,
     * since that class is Serializable and this base is not.
     */
    public abhsBaseModuleEntity() {
    }

    /**
     * view_sideMargin stays 0 here, so rows that need a margin must set it separately.
     */
    public abhsBaseModuleEntity(int viewType) {
        this.view_type = viewType;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getView_sideMargin() {
        return view_sideMargin;
    }

    public void setView_sideMargin(int view_sideMargin) {
        this.view_sideMargin = view_sideMargin;
    }
}
