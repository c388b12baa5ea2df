/*
 * One page of a goods plate, read only through getters. sector_info gives the page's cell layout,
 * images holds the plate's pictures and list holds the goods. Each goods carries its prices,
 * coupon, shop, video and upgrade details. Prices, sales counts and times are all strings, so they
 * pass through exactly as sent, while flags and kinds are ints that read 0 when absent. A goods
 * may nest an upgrade message that gives what an upgrade would earn on it.
 */
package com.drasavio.entity.commodity;

import com.belrovio.entity.BaseEntity;

import java.util.List;

/**
 * One page of a goods plate (api/goods/plateList): the plate's list style (sector_info), its
 * pictures and its goods.
 */
public class abhsCommodityListEntity extends BaseEntity {
    /**
     * Null when the answer carries no sector_info, so check it before reading the layout.
     */
    private Sector_infoBean sector_info;
    private List<String> images;
    private List<CommodityInfo> list;

    public Sector_infoBean getSector_info() {
        return sector_info;
    }

    public List<String> getImages() {
        return images;
    }

    public List<CommodityInfo> getList() {
        return list;
    }

    /** native_list_type: the goods cells' layout (0 to 5); is_show_sub_title 1 shows sub titles. */
    public static class Sector_infoBean {
        /**
         * A value outside 0 to 5 is not rejected here, and a missing value reads as 0, which is
         * itself a valid layout.
         */
        private int native_list_type;
        /**
         * A missing value reads as 0, so sub titles show only when the answer sends 1.
         */
        private int is_show_sub_title;

        public int getNative_list_type() {
            return native_list_type;
        }

        public int getIs_show_sub_title() {
            return is_show_sub_title;
        }
    }

    public static class CommodityInfo {
        private String origin_id;
        private String biz_scene_id;
        private String title;
        private String sub_title;
        private String image;
        /**
         * Every price here is a string, so "19.90" keeps its trailing zero and nothing is rounded;
         * any arithmetic needs the value parsed first.
         */
        private String fan_price;
        private String subsidy_price;
        private String introduce;
        private String quan_price;
        private String origin_price;
        private String coupon_price;
        private String sales_num;
        /**
         * type, is_pg, is_lijin, is_collect and is_custom are ints, and any of them not sent reads
         * as 0.
         */
        private int type;
        private int is_pg;
        private int is_lijin;
        private String subsidy_amount;
        private int is_collect;
        private String shop_title;
        private String shop_id;
        private String quan_link;
        private String videoid;
        /**
         * A string flag, unlike the int flags beside it, so it must be compared as text.
         */
        private String is_video;
        private String video_link;
        /**
         * The coupon's start and end times are strings, left in whatever format the server sends.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String quan_id;
        private String discount;
        private String tkmoney_des;
        private String search_id;
        private int is_custom;
        private String member_price;
        /**
         * Null when the answer leaves out the upgrade message for this goods.
         */
        private UpgradeEarnMsgBean upgrade_earn_msg;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getBiz_scene_id() {
            return biz_scene_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getSubsidy_price() {
            return subsidy_price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public int getIs_pg() {
            return is_pg;
        }

        public int getIs_lijin() {
            return is_lijin;
        }

        public String getSubsidy_amount() {
            return subsidy_amount;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public String getVideoid() {
            return videoid;
        }

        public String getIs_video() {
            return is_video;
        }

        public String getVideo_link() {
            return video_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTkmoney_des() {
            return tkmoney_des;
        }

        public String getSearch_id() {
            return search_id;
        }

        public int getIs_custom() {
            return is_custom;
        }

        public String getMember_price() {
            return member_price;
        }

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        /** What an upgrade would earn on the goods. */
        public static class UpgradeEarnMsgBean {
            private String go;
            /**
             * Text, so the amount shows exactly as the server sent it.
             */
            private String money;
            private String msg;
            private String native_url;

            public String getGo() {
                return go;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }

            public String getNative_url() {
                return native_url;
            }
        }
    }
}
