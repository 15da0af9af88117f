/*
 * Response model for the quote lookup. data holds the order id and the labour, materials and other
 * prices, all as strings, and result holds a message and a code. WaitOrderBaoJiaActivity hands
 * this class to CustomHttpListener and reads the three prices through getData() to prefill its
 * inputs. The getters and setters only mirror the public fields.
 */
package com.ixreren.contractor.waitOrder;

/**
 * 修改报价返回的数据（人工费，材料费、其他费）
 */

public class SearchWorkerQuote {

    public DataBean data;
    public Result result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class DataBean {

        public String orderId;
        public String labourPrice;
        public String materialsPrice;
        public String otherPrice;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getLabourPrice() {
            return labourPrice;
        }

        public void setLabourPrice(String labourPrice) {
            this.labourPrice = labourPrice;
        }

        public String getMaterialsPrice() {
            return materialsPrice;
        }

        public void setMaterialsPrice(String materialsPrice) {
            this.materialsPrice = materialsPrice;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public void setOtherPrice(String otherPrice) {
            this.otherPrice = otherPrice;
        }
    }

    /**
     * Result has no accessors, so its fields are read directly.
     */
    public static class Result {

        public String message;
        public String code;

    }
}
