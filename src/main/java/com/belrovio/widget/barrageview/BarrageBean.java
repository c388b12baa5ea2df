package com.belrovio.widget.barrageview;

/**
 * One barrage message: the sender's avatar url and the text.
 */
public class BarrageBean {

    public String avatar;
    public String msg;

    public BarrageBean(String avatar, String msg) {
        this.avatar = avatar;
        this.msg = msg;
    }
}
