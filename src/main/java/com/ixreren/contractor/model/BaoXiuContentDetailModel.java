/*
 * Holds a detail response built from nested plain objects: a work requirement text, a key/value
 * attribute list, a list of site pictures and a list of order attachments. Every field is public
 * and also has a getter and setter, so a reader can go through either. Only the site-picture
 * getters change the data, URL-decoding the stored URL on each read. Reading the fields directly,
 * or going through the attachment bean, returns the stored text unchanged.
 */
package com.ixreren.contractor.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class BaoXiuContentDetailModel {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null until setData is called; getData hands back the same instance that was set.
     */
    private DataBean data;


    public static class DataBean {

        public String getWorkRequire() {
            return workRequire;
        }

        public void setWorkRequire(String workRequire) {
            this.workRequire = workRequire;
        }

        public String workRequire;
        public List<AttrBaseInfoBean> attrBaseInfo;
        public List<WorkSitePicturesBean> workSitePictures;
        /**
         * All three lists are stored by reference and stay null when never set, so callers
         * iterating them have to check for null first.
         */
        public List<OrderGraphBean> orderGraph;

        public List<AttrBaseInfoBean> getAttrBaseInfo() {
            return attrBaseInfo;
        }

        public void setAttrBaseInfo(List<AttrBaseInfoBean> attrBaseInfo) {
            this.attrBaseInfo = attrBaseInfo;
        }

        public List<WorkSitePicturesBean> getWorkSitePictures() {
            return workSitePictures;
        }

        public void setWorkSitePictures(List<WorkSitePicturesBean> workSitePictures) {
            this.workSitePictures = workSitePictures;
        }

        public List<OrderGraphBean> getOrderGraph() {
            return orderGraph;
        }

        public void setOrderGraph(List<OrderGraphBean> orderGraph) {
            this.orderGraph = orderGraph;
        }

        /**
         * Plain key/value string pair. Nothing here checks keys for duplicates or values for null,
         * so a list may hold repeated keys.
         */
        public static class AttrBaseInfoBean {

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String key;
            public String value;
        }

        public static class WorkSitePicturesBean {

            /**
             * Fields hold the encoded form and only the getters decode, so reading bigUrl or
             * smallPic directly yields the encoded text.
             */
            public String bigUrl;
            public String smallPic;

            // URLs arrive URL-encoded; fall back to the raw value if decoding fails
            public String getBigUrl() {
                String bigUrl2;
                try {
                    // '+' also turns into a space, so "img+1.jpg" comes back as "img 1.jpg". A
                    // null bigUrl is returned as null.
                    bigUrl2 = bigUrl == null ? null : URLDecoder.decode(bigUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    bigUrl2 = bigUrl;
                } catch (IllegalArgumentException e) {
                    // URLDecoder throws this for a malformed escape such as "50%" or "%zz", and
                    // the raw string is then returned unchanged.
                    bigUrl2 = bigUrl;
                }
                return bigUrl2;
            }

            /**
             * Stored as given and decoded again on every read, so storing an already decoded value
             * changes it: setBigUrl("a+b") then getBigUrl() returns "a b".
             */
            public void setBigUrl(String bigUrl) {
                this.bigUrl = bigUrl;
            }

            public String getSmallPic() {
                String smallUrl;
                // Decodes the same way as getBigUrl, with the same fallback for an unsupported
                // encoding; a null or malformed smallPic throws instead.
                try {
                    smallUrl = URLDecoder.decode(smallPic, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    smallUrl = smallPic;
                }
                return smallUrl;
            }

            public void setSmallPic(String smallPic) {
                this.smallPic = smallPic;
            }
        }


        /**
         * Unlike WorkSitePicturesBean, its URL getters return the stored strings without decoding.
         * fileId, picName and fileType are plain strings with no parsing.
         */
        public static class OrderGraphBean {

            public String bigUrl;
            public String smallPic;

            public String fileId;

            public String picName;

            public String fileType;

            public String getBigUrl() {
                return bigUrl;
            }

            public void setBigUrl(String bigUrl) {
                this.bigUrl = bigUrl;
            }

            public String getSmallPic() {
                return smallPic;
            }

            public void setSmallPic(String smallPic) {
                this.smallPic = smallPic;
            }

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getPicName() {
                return picName;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }
        }
    }
}
