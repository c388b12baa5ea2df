/*
 * Holds one goods's comments and keyword tags as two independent lists filled from JSON; nothing
 * links a keyword to the comments it counts, and either list is null when its key is absent.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * All comments of one goods (api/goods/commentList): the comments and their keyword tags.
 */
public class abhsGoodsDetailCommentListEntity extends BaseEntity {
    private List<CommentsBean> comments;
    private List<KeywordsBean> keywords;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<KeywordsBean> getKeywords() {
        return keywords;
    }

    public static class CommentsBean {
        private String nick;
        private String hotComment;
        /**
         * The picture addresses of one comment, as plain strings; null when none are sent for that
         * comment.
         */
        private List<String> images;

        public String getNick() {
            return nick;
        }

        public String getHotComment() {
            return hotComment;
        }

        public List<String> getImages() {
            return images;
        }
    }

    public static class KeywordsBean {
        private String word;
        private int count;

        public String getWord() {
            return word;
        }

        public int getCount() {
            return count;
        }
    }
}
