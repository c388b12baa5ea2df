package com.belrovio.entity;

/**
 * Base of every server answer: NewSimpleHttpCallback copies the envelope's code and msg into
 * rsp_code and rsp_msg; an answer that is not JSON arrives as its bytes.
 */
public class BaseEntity {
    /**
     * Gson fills these by reflection from the JSON keys of the same names, so renaming a field
     * stops it from being read.
     */
    private int rsp_code;
    private String rsp_msg;
    private int rsp_status;
    private byte[] imgByteArray;

    public int getRsp_code() {
        return rsp_code;
    }

    public String getRsp_msg() {
        return rsp_msg;
    }

    public int getRsp_status() {
        return rsp_status;
    }

    public void setImgByteArray(byte[] imgByteArray) {
        this.imgByteArray = imgByteArray;
    }
}
