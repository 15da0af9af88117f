package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ixreren.contractor.model.MasterDateBean;

/**
 * The order schedule calendar: a KCalendar whose marked days show their count of orders, in orange
 * when an order of that day has started and in blue otherwise.
 */
public class OrderCalendar extends KCalendar {

    public OrderCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String countText(MasterDateBean bean) {
        return bean.getNum() + "单";
    }

    @Override
    protected int countColor(MasterDateBean bean) {
        return bean.getIsOrderStart() == 1 ? Color.parseColor("#FF8A00") : super.countColor(bean);
    }
}
