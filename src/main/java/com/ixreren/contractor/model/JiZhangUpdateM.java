/*
 * The outer class only wraps Bean, one worker-and-amount entry built for a bookkeeping submission.
 */
package com.ixreren.contractor.model;

/**
 * 记账提交的一项：师傅与金额（由 ToolUtils.getJson 转成 JSON）
 */
public class JiZhangUpdateM {

    /**
     * No setters exist, so code that builds an entry assigns the public fields directly.
     */
    public static class Bean {
        public String workerId;
        public String amount;

        public String getWorkerId() {
            return workerId;
        }

        public String getAmount() {
            return amount;
        }
    }
}
