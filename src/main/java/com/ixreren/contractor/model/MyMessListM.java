/*
 * Holds one page of messages: a status result, and a data object with totalPage and the message
 * list. Each message carries an id, title, content, content type, send time, message type and its
 * code, and read status. Only readStatus has a setter, although every field is public and can be
 * written directly.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 消息列表
 */
public class MyMessListM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPage is text, so a pager must parse it before comparing it with a page number, and
         * it may be null.
         */
        public String totalPage;
        /**
         * The message list is nested under data, so callers read getData().getData(), and either
         * level may be null.
         */
        public List<MessageBean> data;

        public String getTotalPage() {
            return totalPage;
        }

        public List<MessageBean> getData() {
            return data;
        }

        public static class MessageBean {
            public String messageListId;
            public String title;
            public String content;
            public String contentType;
            public String sendTime;
            public String messageType;
            /**
             * The message type comes both as text and as a code; nothing here keeps the two in
             * step.
             */
            public String messageTypeCode;
            public String readStatus;

            public String getMessageListId() {
                return messageListId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getContentType() {
                return contentType;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getMessageTypeCode() {
                return messageTypeCode;
            }

            public String getReadStatus() {
                return readStatus;
            }

            /**
             * Changes the status in place. Because getData returns the held list itself, the
             * change shows to every holder of that list.
             */
            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
