package com.drasavio.entity;

/**
 * The choiceness list: rows of view types (abhsItemHolderFactory's).
 */
public class abhsChoicenessCommodityListEntity {

    public static class ChoicenessCommodity {
        /**
         * An int: a row whose JSON lacks viewType gets type 0.
         */
        private int viewType;
        private String title;

        public int getViewType() {
            return viewType;
        }

        public String getTitle() {
            return title;
        }
    }
}
