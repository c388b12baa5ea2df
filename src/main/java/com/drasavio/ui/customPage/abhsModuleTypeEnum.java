package com.drasavio.ui.customPage;

/**
 * The rows of a module list: each module type as the server names it (value) and its view type.
 */
public enum abhsModuleTypeEnum {
    /**
     * The type numbers run 1 to 16 and are all distinct; a new entry needs a number not yet taken.
     */
    FOCUS("focus", 1),
    FREE_FOCUS("free_focus", 2),
    PIC("pic", 3),
    EYE_SLIDE("eye_slide", 4),
    EYE("eye", 5),
    DOU_QUAN("dou_quan", 6),
    MARGIN("margin", 7),
    CUSTOM_LINK("custom_link", 8),
    HTML("html", 9),
    SHOP_HOME("shop_home", 10),
    SHOP_HOME1("shop_home1", 11),
    GOODS("goods", 12),
    GOODS_TOP("goods_top", 13),
    TENCENT_AD("tencent_ad", 14),
    TOOLS("tools", 15),
    EMPTY_BOTTOM("empty_bottom", 16);

    /**
     * This must match the server's module name exactly.
     */
    private final String value;
    private final int type;

    abhsModuleTypeEnum(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
