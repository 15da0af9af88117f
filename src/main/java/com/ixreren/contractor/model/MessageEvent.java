/*
 * Carries data between parts of the app as a single event class: the int type says what kind of
 * event it is, and each constructor sets type plus only the fields that kind needs, leaving the
 * rest at null or 0. A receiver must therefore check type before reading any other field, since a
 * field that constructor did not set reads as null or 0.
 */
package com.ixreren.contractor.model;

import com.luck.picture.lib.entity.LocalMedia;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息类型
 */
public class MessageEvent {
    public String day;
    public String time;
    public String areaId;
    public String address;
    public String lat;
    public String lng;
    public String jsonContect;
    public int type;
    public int status;
    public List<HistoryDataM.HistoryBean> historys;
    public List<PictureBean> pictures;
    public ArrayList<LocalMedia> temp_pic;//暂时缓存图片
    /**
     * Package-private with no getter, so only code in com.ixreren.contractor.model can read it.
     */
    OrderDetailZiLiaoM data;
    public ScopeBusinessM.DataBean bean;
    public int position;
    public CardInfo info;
    public String photoPath;
    public String zhengPath;
    public String fanPath;
    public String weatherData;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, int position, ScopeBusinessM.DataBean bean) {
        this.type = type;
        this.position = position;
        this.bean = bean;
    }

    public MessageEvent(int type, String areaId, String address, String lat, String lng) {
        this.type = type;
        this.areaId = areaId;
        this.address = address;
        this.lat = lat;
        this.lng = lng;

    }

    public MessageEvent(int type, String time, String day) {  //作业时间
        this.type = type;
        this.time = time;
        this.day = day;

    }

    public MessageEvent(int type, List<HistoryDataM.HistoryBean> datas) {
        this.type = type;
        // Lists given to the constructors are stored by reference, not copied, so later changes to
        // the caller's list show up in the event.
        historys = datas;
    }

    /**
     * The list comes first because a MessageEvent(int, List<PictureBean>) would erase to the same
     * signature as the (int, List<HistoryBean>) constructor and would not compile.
     */
    public MessageEvent(List<PictureBean> picture, int type) {

        this.type = type;
        pictures = picture;
    }

    public MessageEvent(int idCardInfoAuth, CardInfo cardinfo, String photoPath, String zhengPath, String fanPath) {
        this.type = idCardInfoAuth;
        this.info = cardinfo;
        this.photoPath = photoPath;
        this.zhengPath = zhengPath;
        this.fanPath = fanPath;

    }

    /**
     * A call MessageEvent(type, null) does not compile, since null fits this String overload and
     * the ArrayList and OrderDetailZiLiaoM overloads alike; cast null to choose one.
     */
    public MessageEvent(int connectService, String json) {
        this.type = connectService;
        this.jsonContect = json;
    }

    public MessageEvent(int order_pictureChange, ArrayList<LocalMedia> temp_pic) {
        this.type = order_pictureChange;
        this.temp_pic = temp_pic;
    }


    /**
     * status is set only by this constructor, and position only by the ScopeBusinessM constructor.
     */
    public MessageEvent(int type, int status) {   //status 案件状态
        this.status = status;
        this.type = type;

    }

    public MessageEvent(int type, OrderDetailZiLiaoM data) {
        this.type = type;
        this.data = data;
    }

}
