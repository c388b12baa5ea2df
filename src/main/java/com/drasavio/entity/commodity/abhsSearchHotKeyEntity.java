/*
 * Read-only list of hot keyword entries. Each entry wraps one keyword string, so showing the words
 * means mapping data through getKeyword.
 */
package com.drasavio.entity.commodity;

import com.belrovio.entity.BaseEntity;
import java.util.List;

/**
 * The hot keywords of the shop search.
 */
public class abhsSearchHotKeyEntity extends BaseEntity {
    private List<KeyInfo> data;

    public List<KeyInfo> getData() {
        return data;
    }

    public static class KeyInfo {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
