package com.belrovio.widget.marqueeview;

/**
 * One line of a MarqueeView.
 */
public class MarqueeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
