package com.belrovio.entity.eventbus;

/**
 * Posted by the scan page with the text of the code it read.
 */
public class abhsScanCodeBean {
    private final String content;

    /**
     * Kept exactly as given, unchecked; null is kept too.
     */
    public abhsScanCodeBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
