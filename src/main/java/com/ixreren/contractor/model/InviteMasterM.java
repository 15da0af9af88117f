/*
 * Holds share content, a jump URL, title, icon and text, as a ResultM status plus one DataBean. It
 * serves both the invite flow and the card-share flow, which return the same shape.
 */
package com.ixreren.contractor.model;

/**
 * 邀请师傅、名片分享的分享内容（company/invitationWorker.do, company/visiting_card_share.do）
 */
public class InviteMasterM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All four values are read-only strings passed on to a share action as they are.
     */
    public static class DataBean {
        public String jumpUrl;
        public String title;
        public String shareIcon;
        public String content;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getContent() {
            return content;
        }
    }
}
