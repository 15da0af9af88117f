/*
 * Holds one page of parsed orders: a result status, then a DataBean with the page's orders and the
 * total page count as a string. A list screen can compare the page it asked for with totalPage,
 * once parsed, to decide whether to load more.
 */
package com.ixreren.contractor.waitOrder;

import com.ixreren.contractor.model.ResultM;
import java.util.List;

/**
 * 待接单列表，分页（waitOrder/djd_orderList.do）
 */
public class WaitOrderListM {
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
         * The inner list is also named data, so a caller reads getData().getData() to reach the
         * orders.
         */
        public List<WaitOrderBean> data;
        /**
         * Text; parse it before comparing it with a page index.
         */
        public String totalPage;

        public List<WaitOrderBean> getData() {
            return data;
        }

        public String getTotalPage() {
            return totalPage;
        }

        /**
         * One order row in the list: location, timing, remarks, pictures and the worker's quote
         * price, all as strings except the picture list.
         */
        public static class WaitOrderBean {
            public String orderId;
            public String pageFlag;
            public String cityName;
            public String orderSource;
            public String orderType;
            public String workStartTime;
            public String weatherInfo;
            public String address;
            public String remarks;
            public List<PicListBean> picList;
            public String jdApplyRemarks;
            /**
             * A price kept as text; parse it before showing a sum or comparing amounts.
             */
            public String workerQuotePrice;

            public String getOrderId() {
                return orderId;
            }

            public String getPageFlag() {
                return pageFlag;
            }

            public String getCityName() {
                return cityName;
            }

            public String getOrderSource() {
                return orderSource;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getWorkStartTime() {
                return workStartTime;
            }

            public String getWeatherInfo() {
                return weatherInfo;
            }

            public String getAddress() {
                return address;
            }

            public String getRemarks() {
                return remarks;
            }

            public List<PicListBean> getPicList() {
                return picList;
            }

            public String getJdApplyRemarks() {
                return jdApplyRemarks;
            }

            public String getWorkerQuotePrice() {
                return workerQuotePrice;
            }

            /**
             * Declares its own picture pair rather than reusing WaitOrderDetailM's, so the two
             * types are not interchangeable.
             */
            public static class PicListBean {
                public String originImgUrl;
                public String smallImgUrl;

                public String getOriginImgUrl() {
                    return originImgUrl;
                }

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }
            }
        }
    }
}
