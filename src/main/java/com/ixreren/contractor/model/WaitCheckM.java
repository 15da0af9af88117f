/*
 * Parsed list of orders waiting for acceptance. The reply nests twice: result and data sit at the
 * top, data's own data field is the list of DataBean orders, and each order carries a list of
 * PicListBean thumbnails. Every value, counts included, is kept as a string, so any code that
 * needs numbers must parse them.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 待验收订单
 */
public class WaitCheckM {
    public ResultM result;
    public DataBeanX data;

    public ResultM getResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Reached as getData().getData(). Either level may be null when the reply leaves it out.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String orderId;
            public String orderSource;
            public String orderType;
            public String orderStatusFlagName;
            public String address;
            public String cityName;
            public String workStartTime;
            /**
             * Field names mix snake case and camel case. A name-based parser fills each field only
             * from the key spelled exactly the same way, so a renamed field stops being filled.
             */
            public String work_people_count;
            public String remarks;
            public String zrx_flag;
            public String ywx_count;
            /**
             * May be null if the reply leaves it out. Each entry holds only the address of a small
             * image.
             */
            public List<PicListBean> picList;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getOrderStatusFlagName() {
                return orderStatusFlagName;
            }

            public String getAddress() {
                return address;
            }

            public String getCityName() {
                return cityName;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public String getWork_people_count() {
                return work_people_count;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getZrx_flag() {
                return zrx_flag;
            }

            public String getYwx_count() {
                return ywx_count;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            /**
             * One picture of the order, reduced to the small image's address.
             */
            public static class PicListBean {
                public String smallImgUrl;

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }
            }
        }
    }
}
