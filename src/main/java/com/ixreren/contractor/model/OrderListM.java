/*
 * Holds one page of the caller's orders: a status part and a data part that wraps the page's order
 * rows plus the total page count. Each order row carries text fields for display and a list of
 * image pairs, each pair giving an original and a small image address. All fields are public and
 * the getters only return them, so nothing here checks, converts or copies the values, and a field
 * left unset stays null.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 我的订单列表，分页
 */
public class OrderListM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<MyOrderListBean> data;
        /**
         * The total page count is kept as a string, so a caller must parse it before comparing it
         * with a page number.
         */
        public String totalPage;

        public List<MyOrderListBean> getData() {
            return data;
        }

        public String getTotalPage() {
            return totalPage;
        }

        /**
         * One order row of the page; every attribute, including work_people_count and
         * workStartTime, stays raw text with no parsing here.
         */
        public static class MyOrderListBean {
            public List<PicListBean> picList;
            public String orderType;
            public String orderId;
            public String remarks;
            public String address;
            public String orderSource;
            public String work_people_count;
            public String workStartTime;
            public String weatherInfo;
            public String cityName;
            public String orderStatusFlagName;
            /**
             * color, flag_view and flag_view_color are plain strings; no colour or flag format is
             * checked in this class.
             */
            public String color;
            public String flag_view;
            public String flag_view_color;

            public List<PicListBean> getPicList() {
                return picList;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getAddress() {
                return address;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public String getWork_people_count() {
                return work_people_count;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public String getWeatherInfo() {
                return weatherInfo;
            }

            public String getCityName() {
                return cityName;
            }

            public String getOrderStatusFlagName() {
                return orderStatusFlagName;
            }

            public String getColor() {
                return color;
            }

            public String getFlag_view() {
                return flag_view;
            }

            public String getFlag_view_color() {
                return flag_view_color;
            }

            /**
             * One image pair for an order; both addresses are plain strings and either may be
             * null.
             */
            public static class PicListBean {
                public String originImgUr;
                public String smallImgUrl;

                public String getOriginImgUr() {
                    return originImgUr;
                }

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }
            }
        }
    }
}
