/*
 * Carries an order's pictures sorted into named groups: the reply's object part holds a list of
 * groups, and each group holds a list of picture entries. A group and a picture each have an int
 * check flag with a setter, while the other fields have getters only, so selection can be toggled
 * on these objects without rebuilding them.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 订单图片，按分组
 */
public class OrderPictureM {
    public ResultM result;
    public ObjectBean object;

    public ResultM getResult() {
        return result;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        public List<OrderPicGroupListBean> orderPicGroupList;

        public List<OrderPicGroupListBean> getOrderPicGroupList() {
            return orderPicGroupList;
        }

        public static class OrderPicGroupListBean {
            public String orderPicGroupId;
            public String picGroupName;
            /**
             * This is the group's own selection flag; it is stored apart from its pictures' flags,
             * and nothing here keeps the two in step.
             */
            public int check;
            public List<PictureListBean> pictureList;

            public String getOrderPicGroupId() {
                return orderPicGroupId;
            }

            public String getPicGroupName() {
                return picGroupName;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public static class PictureListBean {
                public String attachMentId;
                /**
                 * fileType is kept as a raw int and cover as its own string beside realPath; this
                 * class gives neither a meaning.
                 */
                public int fileType;
                public String realPath;
                public String cover;
                /**
                 * A picture's check defaults to 0 and only setCheck changes it.
                 */
                public int check;

                public String getAttachMentId() {
                    return attachMentId;
                }

                public int getFileType() {
                    return fileType;
                }

                public String getRealPath() {
                    return realPath;
                }

                public String getCover() {
                    return cover;
                }

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }
            }
        }
    }
}
