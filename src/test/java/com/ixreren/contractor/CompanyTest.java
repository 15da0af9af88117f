package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixreren.contractor.activity.BusinessCardActivity;
import com.ixreren.contractor.activity.InviteMasterActivity;
import com.ixreren.contractor.activity.MasterDateChoiceActivity;
import com.ixreren.contractor.activity.MessageActivity;
import com.ixreren.contractor.activity.PersonManaActivity;
import com.ixreren.contractor.activity.SearchMapFromActivity;
import com.ixreren.contractor.activity.SettingActivity;
import com.ixreren.contractor.activity.WaitCheckActivity;
import com.ixreren.contractor.fragment.CompanyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StandInServer;

/** The company tab, its staff, schedules and messages. */
public class CompanyTest extends ServerTest {
    private JsonObject kept;

    @Before
    public void keepData() {
        kept = server.data.deepCopy();
    }

    @After
    public void restoreData() {
        for (String k : kept.keySet()) server.data.add(k, kept.get(k));
    }

    /** Signs in, opens the company tab and waits for the company's card; returns the tab's view. */
    private static View companyTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_company).performClick();
        View[] tab = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CompanyFragment) tab[0] = f.getView();
            return tab[0] != null && ((TextView) tab[0].findViewById(R.id.tv_company)).length() > 0;
        });
        return tab[0];
    }

    private static MainActivity main() throws Exception {
        signedIn("13800138000");
        return start(MainActivity.class, launch());
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void companyTabShowsCardAndOpensEntries() throws Exception {
        MainActivity main = main();
        View tab = companyTab(main);
        assertEquals(Arrays.asList("示例装饰工程有限公司", "组织代码：10001", "管理员：张三", "规模：2人"), texts(tab));
        Object[][] entries = {{R.id.layout_message, MessageActivity.class}, {R.id.lay_detail, BusinessCardActivity.class},
                {R.id.lay_yaoqing, InviteMasterActivity.class}, {R.id.lay_people, PersonManaActivity.class},
                {R.id.lay_daiyanshou, WaitCheckActivity.class}, {R.id.lay_map, SearchMapFromActivity.class},
                {R.id.lay_paiqi, MasterDateChoiceActivity.class}, {R.id.lay_shezhi, SettingActivity.class}};
        for (Object[] e : entries) {
            click(tab, (Integer) e[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            if (e[1] == InviteMasterActivity.class || e[1] == MasterDateChoiceActivity.class) {
                assertEquals("10001", next.getStringExtra("organCode"));
            }
        }
    }

    private static PersonManaActivity people() throws Exception {
        MainActivity main = main();
        click(companyTab(main), R.id.lay_people);
        PersonManaActivity people = next(main, PersonManaActivity.class);
        waitFor(() -> text(people, R.id.tv_num).equals("3"));
        return people;
    }

    private static String company(String workerId) {
        return StandInServer.find(server.list("workers"), "workerId", workerId).get("company").getAsString();
    }

    @Test
    public void staffAreShownAndApplicationsApprovedOrDeclined() throws Exception {
        PersonManaActivity people = people();
        ViewPager pager = people.findViewById(R.id.myviewpager);
        waitFor(() -> texts(pager).containsAll(Arrays.asList("张三", "管理员", "李师傅", "王师傅")));
        assertEquals(View.VISIBLE, people.findViewById(R.id.iv_shenqing).getVisibility());
        click(people, R.id.lay_shenqing);
        assertEquals(Arrays.asList("赵师傅", "41岁", "电话：139 0000 0003"), texts(row(people, 0)).subList(0, 3));
        row(people, 0).findViewById(R.id.tv_agree).performClick();
        waitForToast("已同意该申请");
        waitFor(() -> "钱师傅".equals(text(people, R.id.tv_name)));
        assertEquals("13800138000", company("20003"));
        row(people, 0).findViewById(R.id.tv_cancel).performClick();
        waitForToast("已拒绝该申请");
        waitFor(() -> people.findViewById(R.id.lay_empty).getVisibility() == View.VISIBLE);
        assertEquals("", company("20004"));
    }

    @Test
    public void chosenStaffAreRemoved() throws Exception {
        PersonManaActivity people = people();
        click(people, R.id.tv_bianji);
        View sheet = waitForView(R.id.tv_yichu).getRootView();
        sheet.findViewById(R.id.tv_yichu).performClick();
        assertEquals("请先选择要移除的对象", ShadowToast.getTextOfLatestToast());
        ViewPager pager = sheet.findViewById(R.id.myviewpager);
        waitFor(() -> pager.getChildCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_xuan).performClick();
        assertEquals("选择0人", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.iv_xuan).performClick();
        assertEquals("选择1人", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
        sheet.findViewById(R.id.tv_yichu).performClick();
        waitForToast("移除成功");
        assertEquals("2", text(people, R.id.tv_num));
        assertEquals("", company("20002"));
        assertEquals("13800138000", company("20001"));
    }
}
