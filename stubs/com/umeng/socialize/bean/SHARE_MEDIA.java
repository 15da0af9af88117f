package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA: the places a share can go.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SMS, WEIXIN, WEIXIN_CIRCLE
}
