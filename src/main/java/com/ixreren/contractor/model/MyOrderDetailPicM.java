/*
 * Holds a list of order picture entries, each with file id, file type, original and small URLs, a
 * name and a checked flag; the list starts null.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单查看类型图片对象
 */

public class MyOrderDetailPicM {

    public List<PicListBean> data;

    public List<PicListBean> getData() {
        return data;
    }

    public void setData(List<PicListBean> data) {
        this.data = data;
    }

    public static class PicListBean {
        /**
         * All String fields here start null, unlike the "" defaults in the card models.
         */
        public String fileId;
        public String fileType;
        public String originFileUrl;
        public String smallFileUrl;
        public String fileName;
        /**
         * isChecked is both a public field and the name of its getter, which Java allows;
         * setChecked writes the same field, and it starts false for every new entry.
         */
        public boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getOriginFileUrl() {
            return originFileUrl;
        }

        public void setOriginFileUrl(String originFileUrl) {
            this.originFileUrl = originFileUrl;
        }

        public String getSmallFileUrl() {
            return smallFileUrl;
        }

        public void setSmallFileUrl(String smallFileUrl) {
            this.smallFileUrl = smallFileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

}
