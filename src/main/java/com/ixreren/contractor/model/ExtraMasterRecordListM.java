package com.ixreren.contractor.model;

/**
 * 外聘记录列表，分页（companyOrder/outsideWorkerList.do）
 */
public class ExtraMasterRecordListM extends ExtraMasterListM {
}
