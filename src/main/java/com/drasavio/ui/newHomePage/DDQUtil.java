package com.drasavio.ui.newHomePage;

/**
 * The state that decides whether the home's limit-time (seckill) countdown runs: the home has a
 * seckill module, the home is shown, and its header is not being scrolled.
 */
public class DDQUtil {

    /**
     * There is one shared instance, so every home page reads and writes the same three flags.
     */
    private static final DDQUtil INSTANCE = new DDQUtil();

    public boolean hasSeckill;
    /**
     * This starts true, but hasSeckill starts false, so nothing runs until a seckill module is
     * reported.
     */
    public boolean pageShow = true;
    public boolean scrolling;

    public static DDQUtil getInstance() {
        return INSTANCE;
    }

    public void setHasSeckill(boolean hasSeckill) {
        this.hasSeckill = hasSeckill;
    }

    public void setPageShow(boolean pageShow) {
        this.pageShow = pageShow;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    /** @return whether the countdown runs */
    public boolean isActive() {
        // All three must hold. One false flag stops the countdown.
        return hasSeckill && pageShow && !scrolling;
    }
}
