package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.google.gson.JsonObject;

import com.ixreren.contractor.activity.ConstructionSiteSearchActivity;
import com.ixreren.contractor.activity.ConstructionTimeSelectActivity;
import com.ixreren.contractor.activity.MapFindPersonActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;

import server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;

/** An order's details: its data and edits, the workers' sign-ins, its workers, wages and insurance. */
public class OrderDetailsTest extends ServerTest {

    /** Opens the order from the orders tab (unfinished orders) and returns its details screen. */
    static OrderDeNewActivity details(String orderId) throws Exception {
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        click(main, R.id.rb_order);
        waitForReplies();
        RecyclerView list = main.findViewById(R.id.message_recl);
        int i = MyOrdersTest.orders(main.getWindow().getDecorView()).indexOf(orderId);
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lay_top).performClick();
        OrderDeNewActivity de = next(main, OrderDeNewActivity.class);
        waitForReplies();
        return de;
    }

    private JsonObject kept;

    @Before
    public void keep() {
        kept = server.data.deepCopy();
    }

    /** Puts back the stand-in's data that the test changed. */
    @After
    public void restore() {
        for (String k : kept.keySet()) server.data.add(k, kept.get(k));
    }

    static JsonObject order(String id) {
        return StandInServer.find(server.list("orders"), "orderId", id);
    }

    @Test
    public void detailsShowOrderAndEditRemarksAndHeight() throws Exception {
        OrderDeNewActivity de = details("D24060201");
        assertEquals("施工前", text(de, R.id.to_title));
        assertEquals("订单号:D24060201\n施工当日天气:多云 17~26℃", text(de, R.id.tv_order_no));
        assertEquals(asList("泥瓦铺贴", "2024-06-25  4天", "2米以下", "本单记账收入:2000.00元", "墙面刷白", "北京市朝阳区示例大道8号"),
                asList(text(de, R.id.tv_type), text(de, R.id.tv_shigongtime), text(de, R.id.tv_shigongheight), text(de, R.id.tv_jizhang),
                        text(de, R.id.tv_beizu), text(de, R.id.tv_address_de)));
        click(de, R.id.lay_beizhu);
        View dialog = waitForView(R.id.et_biji).getRootView();
        assertEquals("墙面刷白", ((TextView) dialog.findViewById(R.id.et_biji)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_biji)).setText("");
        dialog.findViewById(R.id.tv_cer).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_biji)).setText("墙面刷白，踢脚线刷灰");
        dialog.findViewById(R.id.tv_cer).performClick();
        waitForReplies();
        assertEquals("墙面刷白，踢脚线刷灰", StandInServer.str(order("D24060201"), "remarks"));
        click(de, R.id.lay_shigong_huanjing);
        RecyclerView heights = (RecyclerView) waitForView(R.id.recyclerView);
        row(heights, 2).performClick();
        heights.getRootView().findViewById(R.id.tv_wan).performClick();
        assertEquals("4米以上", text(de, R.id.tv_shigongheight));
        waitForReplies();
        assertEquals("3", StandInServer.str(order("D24060201"), "workHeight"));
    }

    /** Waits for the list's row to be laid out, and returns it. */
    static View row(RecyclerView list, int i) throws Exception {
        list.scrollToPosition(i);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the day on the calendar card that shows that month. */
    static void tapDay(View card, Calendar month, int day) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 2 + day;
        float x = (cell % 7 + 0.5f) * card.getWidth() / 7, y = (cell / 7 + 0.5f) * card.getHeight() / 6;
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        card.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void siteAndTimeAreChosenForTheOrder() throws Exception {
        OrderDeNewActivity de = details("D24060201");
        click(de, R.id.lay_shigong_address);
        ConstructionSiteSearchActivity site = next(de, ConstructionSiteSearchActivity.class);
        // The test plays the device's location and the map vendor's nearby search, which can't be reached here.
        AMapLocation here = new AMapLocation("gps");
        here.setErrorCode(0);
        here.setCity("北京");
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        site.onLocationChanged(here);
        assertEquals("北京", text(site, R.id.tv_address));
        PoiItem poi = new PoiItem("p1", new LatLonPoint(39.9222, 116.4433), "示例广场", "示例大道1号");
        poi.setAdCode("110105");
        poi.setBusinessArea("朝阳");
        site.onPoiSearched(PoiResult.createPagedResult(ReflectionHelpers.getField(site, "query"), null, null, null, 50, 1,
                new ArrayList<>(asList(poi))), 1000);
        row(site.findViewById(R.id.message_recl), 0).performClick();
        assertEquals("已选施工地址：示例广场", text(site, R.id.tv_address_xuan));
        click(site, R.id.tv_cer);
        waitForReplies();
        assertEquals("朝阳示例大道1号", text(de, R.id.tv_address_de));
        JsonObject o = order("D24060201");
        assertEquals(asList("朝阳示例大道1号", "110105", "39.9222", "116.4433"), asList(StandInServer.str(o, "workAddress"),
                StandInServer.str(o, "areaCode"), StandInServer.str(o, "latitude"), StandInServer.str(o, "longitude")));

        click(de, R.id.lay_shigong_time);
        ConstructionTimeSelectActivity time = next(de, ConstructionTimeSelectActivity.class);
        click(time, R.id.to_title_right);
        assertEquals("请填写工程天数", ShadowToast.getTextOfLatestToast());
        click(time, R.id.month_next);
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        tapDay(((ViewGroup) time.findViewById(R.id.vp_calendar)).getChildAt(0), month, 1);
        setText(time, R.id.et_days, "3");
        click(time, R.id.to_title_right);
        assertTrue(time.isFinishing());
        String day = String.format("%tY-%<tm-01", month);
        waitForReplies();
        assertTrue(StandInServer.str(o, "workStartTime").startsWith(day + " "));
        assertEquals("3", StandInServer.str(o, "workDays"));
        assertEquals(StandInServer.str(o, "workStartTime") + " 3天", text(de, R.id.tv_shigongtime));
    }

    /** The first view under the root that shows the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void signInsOfADayAndAWorkerOnTheMap() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        click(de, R.id.lay_genzhong);
        waitForReplies();
        RecyclerView days = de.findViewById(R.id.recycle1);
        assertEquals(asList("2024", "5月", "21", "18:30", "上传施工照片", "应签到3人   实际签到1人"), texts(row(days, 0)).subList(0, 6));
        View signIns = find(row(days, 1), "应签到3人   实际签到2人");
        ((View) signIns.getParent()).performClick();
        RecyclerView rows = (RecyclerView) waitForView(R.id.rv_sing_list);
        assertEquals("5月20", text(rows.getRootView(), R.id.tv_date_title));
        assertEquals(asList("李师傅", "08:52", "签到"), texts(row(rows, 0)));
        assertEquals(asList("赵师傅", "未签到"), texts(row(rows, 2)));
        row(rows, 0).findViewById(R.id.iv_dingwei).performClick();
        MapFindPersonActivity map = next(de, MapFindPersonActivity.class);
        assertEquals(asList("水电安装", "李师傅", "北京市朝阳区示例街2号"), asList(text(map, R.id.tv_type), text(map, R.id.tv_name), text(map, R.id.tv_address)));
        click(map, R.id.iv_phone);
        waitForReplies();
        assertEquals("tel:", shadowOf(map).getNextStartedActivity().getDataString().substring(0, 4));
    }

    @Test
    public void workersOfTheOrderWithInsuranceAndRemoval() throws Exception {
        OrderDeNewActivity de = details("D24052001");
        click(de, R.id.lay_shifu);
        waitForReplies();
        RecyclerView workers = de.findViewById(R.id.recyclerView);
        assertEquals("公众责任保障", text(row(workers, 0), R.id.tv_ggx_name));
        assertEquals(asList("李师傅", "王师傅", "赵师傅", "钱师傅"), asList(text(row(workers, 1), R.id.tv_name), text(row(workers, 2), R.id.tv_name),
                text(row(workers, 3), R.id.tv_name), text(row(workers, 4), R.id.tv_name)));
        assertEquals("生效日期:2024-05-20 08:00 5天", text(row(workers, 1), R.id.tv_insurance_date));
        assertEquals(View.VISIBLE, row(workers, 4).findViewById(R.id.tv_shenqing_status).getVisibility());
        row(workers, 3).findViewById(R.id.tv_delete).performClick();
        waitForView(R.id.tv_tuichuqueding).performClick();
        waitForReplies();
        assertEquals(asList("20001", "20002"), asList(new com.google.gson.Gson().fromJson(order("D24052001").get("workers"), String[].class)));
        assertEquals("钱师傅", text(row(workers, 3), R.id.tv_name));
        row(workers, 1).findViewById(R.id.iv_phone).performClick();
        waitForView(R.id.tv_tuichuqueding);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
