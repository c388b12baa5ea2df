/*
 * Holds one page of goods read from JSON and lets each goods row travel between Android components
 * as a Parcelable. The page keeps only the list; each row keeps id, title, image, price and
 * platform type, which the parcel writes and reads in one fixed order.
 */
package com.drasavio.entity;

import com.belrovio.entity.BaseEntity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One page of new goods of a category (api/goods/newGoodsList).
 */
public class NewGoodsListEntity extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One goods; the goods detail is opened with it (its id and platform type). */
    public static class ListBean implements Parcelable {
        private String id;
        private String title;
        private String image;
        private String price;
        private int type;

        /**
         * Builds a row with only id and type and leaves title, image and price null;
         * Parcel.writeString accepts those nulls.
         */
        public ListBean(String id, int type) {
            this.id = id;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(image);
            dest.writeString(price);
            dest.writeInt(type);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                // The 0 is only a placeholder; the real type is read last, after the three
                // strings.
                ListBean bean = new ListBean(in.readString(), 0);
                bean.title = in.readString();
                bean.image = in.readString();
                bean.price = in.readString();
                bean.type = in.readInt();
                return bean;
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
