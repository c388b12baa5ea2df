package com.drasavio.entity.commodity;

import java.util.List;

/**
 * The suggestion service's answer: result rows, each a word and its count.
 */
public class abhsCommoditySearchKeywordBean {
    /**
     * Each row holds the word at index 0 and its count, as text, at index 1.
     */
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
