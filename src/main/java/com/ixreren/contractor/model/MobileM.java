package com.ixreren.contractor.model;

/**
 * 订单联系人的一项
 */
public class MobileM {
}
