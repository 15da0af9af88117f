/*
 * Holds the launch-screen ad as a ResultM status plus a DataBean with the picture URL, jump URL,
 * ad id and countdown. Every field at both levels has a getter and a setter, so the model can be
 * built or changed locally as well as filled from a reply.
 */
package com.ixreren.contractor.model;

/**
 * 启动页及首页广告
 */
public class LunchModel {
    /**
     * result and data are settable, so cached or default values can be put in without a request.
     */
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String adPicUrl;   //广告图片地址
        public String adJumpUrl;  //点击跳转地址
        public String adId;
        /**
         * A string, so a countdown must parse it; a null or non-numeric value needs a fallback in
         * the caller.
         */
        public String seconds;    //启动页倒计时秒数

        public String getAdPicUrl() {
            return adPicUrl;
        }

        public void setAdPicUrl(String adPicUrl) {
            this.adPicUrl = adPicUrl;
        }

        public String getAdJumpUrl() {
            return adJumpUrl;
        }

        public void setAdJumpUrl(String adJumpUrl) {
            this.adJumpUrl = adJumpUrl;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getSeconds() {
            return seconds;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }
    }
}
