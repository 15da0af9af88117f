/*
 * Holds an order's picture summary: the order id and status, a total picture count and a list of
 * picture types, each with its own count, flags and pictures of type
 * MyOrderDetailPicM.PicListBean. The outer data and result fields are private, so they are reached
 * only through the getters and setters. result uses the nested Result class with a code and a
 * message rather than ResultM. Nothing here computes one value from another; each field holds only
 * what is set into it.
 */
package com.ixreren.contractor.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型列表集合对象
 */


public class MyOrderDetailPicTypeListM {

    /**
     * Starts null, so getData() returns null until setData is called.
     */
    private DataBean data;
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String orderId;//订单ID

        /**
         * 订单状态标识(0-待确认派单; 1-派单未作业;2-作业中;3-结果待审核;4-历史结束;5-废单)
         */
        public String orderStatusFlag;
        //订单状态标识名(0-待确认派单; 1-派单未作业;2-作业中;3-结果待审核;4-历史结束;5-废单)
        public String orderStatusFlagName;


        public String getOrderStatusFlag() {
            return orderStatusFlag;
        }

        public void setOrderStatusFlag(String orderStatusFlag) {
            this.orderStatusFlag = orderStatusFlag;
        }

        public String getOrderStatusFlagName() {
            return orderStatusFlagName;
        }

        public void setOrderStatusFlagName(String orderStatusFlagName) {
            this.orderStatusFlagName = orderStatusFlagName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Held apart from picTypeList; nothing here sums the picCount values or list sizes into
         * it, so the two can disagree unless whoever sets them keeps them in step.
         */
        public String totalPicCount;//图片总数量
        public List<PicTypeListBean> picTypeList;//图片类型列表

        public String getTotalPicCount() {
            return totalPicCount;
        }

        public void setTotalPicCount(String totalPicCount) {
            this.totalPicCount = totalPicCount;
        }

        public List<PicTypeListBean> getPicTypeList() {
            return picTypeList;
        }

        public void setPicTypeList(List<PicTypeListBean> picTypeList) {
            this.picTypeList = picTypeList;
        }

        public static class PicTypeListBean {
            /**
             * A String unrelated to picList.size(); for example picCount "3" with an empty picList
             * can be stored without complaint.
             */
            public String picCount;//每种类型图片的数量
            public String typeName;//类型名称
            /**
             * isClick and isEdit are Strings, not booleans, so callers compare text values to read
             * them.
             */
            public String isClick;//是否允许点击
            public String typeCode;//类型编码
            public String isEdit;//是否编辑
            /**
             * Starts false and is separate from the string flags; nothing here sets it from
             * isClick or isEdit.
             */
            public boolean isChecked;

            /**
             * Starts as an empty ArrayList, so getPicList() on a new instance returns a non-null
             * list; setPicList(null) undoes that.
             */
            public List<MyOrderDetailPicM.PicListBean> picList = new ArrayList<>();

            public List<MyOrderDetailPicM.PicListBean> getPicList() {
                return picList;
            }

            public void setPicList(List<MyOrderDetailPicM.PicListBean> picList) {
                this.picList = picList;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getPicCount() {
                return picCount;
            }

            public void setPicCount(String picCount) {
                this.picCount = picCount;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getIsClick() {
                return isClick;
            }

            public void setIsClick(String isClick) {
                this.isClick = isClick;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(String isEdit) {
                this.isEdit = isEdit;
            }
        }
    }

    /**
     * Has only public fields and no accessors; both start null.
     */
    public static class Result {
        public String code;
        public String message;
    }

}
