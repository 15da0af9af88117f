/*
 * Drives the order-creation screen end to end in Robolectric and checks the result against the
 * order the server receives. Each sub-screen (time, site, contacts, pictures) is opened from the
 * create screen and closed with its confirm button, which writes a summary back onto the create
 * screen. The values entered there are later compared field by field with the stored order. A
 * second test pages through the older details screen, and a third checks that the type picker
 * keeps the confirmed type after being reopened and dismissed.
 */
package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixreren.contractor.activity.CameraActivity;
import com.ixreren.contractor.activity.ConstructionBeforePictureActivity;
import com.ixreren.contractor.activity.ConstructionSiteSearchActivity;
import com.ixreren.contractor.activity.ConstructionTimeSelectActivity;
import com.ixreren.contractor.activity.ContectMobileActivity;
import com.ixreren.contractor.activity.OrderCreateActivity;
import com.ixreren.contractor.activity.OrderDeActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.adapter.PictureAdapter;
import com.ixreren.contractor.model.SearchBean;
import com.ixreren.contractor.share.Const;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import server.StandInServer;

/** Creating an order (with the screens it opens for its time, site, contacts and pictures) and the older order details. */
public class OtherOrderScreensTest extends ServerTest {

    /** The first list under the view. */
    private static ListView list(View v) {
        // Searches depth-first and returns the first ListView found, the view itself first; a
        // non-ViewGroup child ends its branch at once, and null comes back when no ListView lies
        // anywhere under the view.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void orderIsCreatedFromTheChosenTypeTimeSiteContactAndPictures() throws Exception {
        // The account is signed in and the app launched before any screen starts, since the create
        // screen loads its choices from the server.
        signedIn("13800138000");
        launch();
        OrderCreateActivity create = start(OrderCreateActivity.class, intent(OrderCreateActivity.class));
        GridView heights = create.findViewById(R.id.gridView);
        // The heights grid fills only after the server replies, so the test waits for its three
        // items before reading them.
        waitFor(() -> heights.getCount() == 3);
        assertEquals(asList("2米以下"), texts(heights.getAdapter().getView(0, null, heights)));
        // Choosing the second height (position 1) is what ends up as workHeight '2' in the order
        // checked at the end.
        heights.getAdapter().getView(1, null, heights).findViewById(R.id.lay_top).performClick();
        // Submitting before a type is chosen must stop at the type check, shown as a toast.
        click(create, R.id.tv_goutong);
        assertEquals("请先选择订单类型", ShadowToast.getTextOfLatestToast());

        click(create, R.id.lay_order_type);
        // The type picker opens as a separate window, found by a text it always shows.
        View types = waitForWindow("家庭装修");
        ((ListView) types.findViewById(R.id.list_one)).performItemClick(null, 1, 1);
        ((ListView) types.findViewById(R.id.list_two)).performItemClick(null, 1, 1);
        types.findViewById(R.id.tv_cer).performClick();
        // Position 1 in both lists gives this name and the ids '2' and '202' seen in the stored
        // order.
        assertEquals("维修服务-家电维修", text(create, R.id.tv_type));

        click(create, R.id.lay_shigong_time);
        ConstructionTimeSelectActivity time = next(create, ConstructionTimeSelectActivity.class);
        // The time screen asks the server for its data, which must arrive before the days field is
        // filled.
        waitForReplies();
        setText(time, R.id.et_days, "3");
        click(time, R.id.to_title_right);
        assertEquals("3天", text(create, R.id.tv_days));
        // The shown start time is kept because its first ten characters become workStartTime in
        // the order.
        String start = text(create, R.id.tv_construction_time);
        assertTrue(start.endsWith(String.format(" %tH:00", Calendar.getInstance()))); // the wheel opens at this hour

        // The site screen's nearby list comes from AMap's online search, which can't be reached here: the test puts in the row it would show.
        click(create, R.id.lay_shigong_address);
        ConstructionSiteSearchActivity site = next(create, ConstructionSiteSearchActivity.class);
        SearchBean place = new SearchBean();
        place.setItemName("示例大厦");
        place.setItemAddress("朝阳区示例路1号");
        place.setAreaId("110105");
        place.setItemLat("39.92");
        place.setItemLng("116.44");
        // The screen's private result list is filled by reflection, so the row is added before the
        // adapter is told to redraw.
        ReflectionHelpers.<List<SearchBean>>getField(site, "list").add(place);
        RecyclerView places = site.findViewById(R.id.message_recl);
        places.getAdapter().notifyDataSetChanged();
        // A row has no view holder until the RecyclerView lays it out, so clicking must wait for
        // it.
        waitFor(() -> places.findViewHolderForAdapterPosition(0) != null);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(site, R.id.tv_cer);
        assertEquals("朝阳区示例路1号", text(create, R.id.tv_address));
        // The weather line fills in asynchronously once a site is chosen, keyed on the place just
        // picked.
        waitFor(() -> text(create, R.id.tv_weather).startsWith("施工当日：北京 "));

        click(create, R.id.lay_mobile);
        ContectMobileActivity contact = next(create, ContectMobileActivity.class);
        waitForReplies();
        setText(contact, R.id.et_name1, "孙店长");
        setText(contact, R.id.et_phone1, "13700000009");
        click(contact, R.id.tv_zhiwei1);
        // The role choices open in a popup, so the grid is looked up in whatever window holds it.
        GridView roles = (GridView) waitForView(R.id.gridView);
        // The third role (position 2) is the linkManRole expected in the stored order.
        roles.getAdapter().getView(2, null, roles).findViewById(R.id.lay_top).performClick();
        roles.getRootView().findViewById(R.id.tv_tuichuqueding).performClick();
        click(contact, R.id.to_title_right);
        // One filled-in contact row gives a count of one.
        assertEquals("1人", text(create, R.id.tv_peoplenum));

        // An 8×8 PNG is written to the public pictures folder so that the album choice has an
        // image to return.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "site.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(create, R.id.lay_shigong_picture);
        ConstructionBeforePictureActivity photos = next(create, ConstructionBeforePictureActivity.class);
        click(photos, R.id.to_title_right);
        // Confirming with no picture must be refused with a toast.
        assertEquals("您还没有上传图片", ShadowToast.getTextOfLatestToast());
        // Storage, audio and camera permissions are granted first, so the upload button opens its
        // chooser.
        allow(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        click(photos, R.id.tv_bottom_right);
        list(waitForWindow("拍照或拍摄短视频")).performItemClick(null, 0, 0);
        // The camera choice only needs to start CameraActivity for a result; that activity is not
        // run here.
        assertEquals(CameraActivity.class.getName(), shadowOf(photos).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(photos, R.id.tv_bottom_right);
        list(waitForWindow("相册上传")).performItemClick(null, 1, 1);
        // The album choice's pending result is delivered here, which starts the upload.
        runForResult(photos);
        waitForToast("上传成功");
        RecyclerView grid = photos.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // The server's file id for the uploaded image is kept to match photoIds in the order.
        String photo = ((PictureAdapter) grid.getAdapter()).getCurrentList().get(0).getFile_id();
        click(photos, R.id.to_title_right);
        // Confirming the pictures adds one thumbnail to the create screen.
        assertEquals(1, ((LinearLayout) create.findViewById(R.id.lay_image)).getChildCount());

        setText(create, R.id.et_money, "800");
        setText(create, R.id.et_beizhu, "晚上施工");
        click(create, R.id.tv_goutong);
        waitForToast("订单创建成功");
        // The success dialog is closed with its confirm button, which goes on to the new details
        // screen.
        waitForView(R.id.tv_tishi).getRootView().findViewById(R.id.tv_cer).performClick();
        assertTrue(Const.isOrderCreate); // the orders tab reloads when next shown
        // The shared static flag is reset so later tests start with it cleared.
        Const.isOrderCreate = false;
        Intent details = shadowOf(create).getNextStartedActivity();
        assertEquals(OrderDeNewActivity.class.getName(), details.getComponent().getClassName());
        JsonObject order = StandInServer.find(server.list("orders"), "orderId", details.getStringExtra("orderId"));
        // The new order is removed from the server's list after it is found, leaving the list as
        // it was before the test.
        server.list("orders").remove(order);
        // Only the listed fields are compared, so ids or timestamps the server adds do not affect
        // the check.
        assertEquals(JsonParser.parseString("{orderTypeId:'2',orderTypeCId:'202',areaCode:'110105',workHeight:'2',photoIds:'" + photo
                + "',quotedPrice:'800',remarks:'晚上施工',latitude:'39.92',longitude:'116.44',workStartTime:'" + start.substring(0, 10)
                + "',workDays:'3',workAddress:'朝阳区示例路1号',principals:[{linkManId:'1',linkManName:'孙店长',linkManTel:'13700000009',linkManRole:'工程负责人'}]}"),
                StandInServer.pick(order, "orderTypeId", "orderTypeCId", "areaCode", "workHeight", "photoIds", "quotedPrice", "remarks", "latitude",
                        "longitude", "workStartTime", "workDays", "workAddress", "principals"));
    }

    @Test
    public void olderOrderDetailsShowTheOrderOnFourPages() throws Exception {
        signedIn("13800138000");
        launch();
        // The status, order id and area are passed in as a caller would pass them.
        OrderDeActivity de = start(OrderDeActivity.class, intent(OrderDeActivity.class).putExtra("status", "1")
                .putExtra("orderId", "D24052001").putExtra("areaId", "110105"));
        // The pages fill from server replies, so all of them are awaited before reading any text.
        waitForReplies();
        assertEquals("施工中", text(de, R.id.to_title)); // its first page sets the title of the screen that hosts it
        List<String> shown = texts(de.getWindow().getDecorView());
        // Text from several pages shows up together, so all of the pages' views exist at once.
        assertTrue(shown.containsAll(asList("订单号:D24052001", "北京市朝阳区示例街2号", "陈店长", "李师傅 开始施工", "应签到3人   实际签到2人", "施工前", "(2)")));
        ViewPager pages = de.findViewById(R.id.viewPager);
        // The pictures tab moves the pager to page 2 and turns its own label white.
        click(de, R.id.lay_picture);
        assertEquals(2, pages.getCurrentItem());
        assertEquals(Color.WHITE, ((TextView) de.findViewById(R.id.tv_picture)).getCurrentTextColor());
        // The first tab returns the pager to page 0.
        click(de, R.id.lay_ziliao);
        assertEquals(0, pages.getCurrentItem());
    }

    /** The picker reopened on the chosen type confirms that type's name, though another category was looked at and closed. */
    @Test
    public void orderTypeReopenedKeepsTheChosenTypesName() throws Exception {
        // This case needs no height or other fields, only the type picker.
        signedIn("13800138000");
        launch();
        OrderCreateActivity create = start(OrderCreateActivity.class, intent(OrderCreateActivity.class));
        waitForReplies();
        click(create, R.id.lay_order_type);
        View types = waitForWindow("家庭装修");
        ((ListView) types.findViewById(R.id.list_one)).performItemClick(null, 1, 1);
        ((ListView) types.findViewById(R.id.list_two)).performItemClick(null, 1, 1);
        tap(types, R.id.tv_cer);
        assertEquals("维修服务-家电维修", text(create, R.id.tv_type));

        click(create, R.id.lay_order_type);
        types = waitForWindow("家庭装修");
        ((ListView) types.findViewById(R.id.list_one)).performItemClick(null, 0, 0);
        // Closing with the delete icon must leave the earlier confirmed type in place.
        tap(types, R.id.iv_delete);
        click(create, R.id.lay_order_type);
        // Confirming straight away must give the first type's name again, not the category last
        // looked at.
        tap(waitForWindow("家庭装修"), R.id.tv_cer);
        assertEquals("维修服务-家电维修", text(create, R.id.tv_type));
    }
}
