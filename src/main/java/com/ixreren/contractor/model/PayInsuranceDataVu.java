package com.ixreren.contractor.model;

/**
 * A bare field holder with no accessors; even the day count is a String.
 */
public class PayInsuranceDataVu{
	public String kind;//保险种类
	public String begin_time;//保险开始时间
	public String total_days;//保险天数
	public String recognizee_id;
	public String type;//rs gz
}
