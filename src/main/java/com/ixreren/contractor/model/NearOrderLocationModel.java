/*
 * Holds nearby open orders for map markers: a status result and a list of entries, each with an
 * interval, a latitude, a longitude and an order id, all as text.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 附近待接订单的位置（地图打点）
 */
public class NearOrderLocationModel {
    public ResultM result;
    public List<LocationBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<LocationBean> getData() {
        return data;
    }

    public static class LocationBean {
        public String interval;
        /**
         * Coordinates are strings, so placing a marker means parsing both, for example with
         * Double.parseDouble. A null or malformed value makes that call throw.
         */
        public String latitude;
        public String longitude;
        public String orderId;

        public String getInterval() {
            return interval;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
