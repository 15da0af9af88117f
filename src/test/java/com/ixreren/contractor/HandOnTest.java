package com.ixreren.contractor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixreren.contractor.activity.AccountSafeActivity;
import com.ixreren.contractor.activity.OrderDeNewActivity;
import com.ixreren.contractor.activity.TiXianZhangHuActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Values that one screen hands on to another: the bound withdrawal account, the worker whose map opens. */
public class HandOnTest extends ServerTest {

    /** The withdrawal account screen (started by nothing) shows the account that the account-safety screen read. */
    @Test
    public void boundAccountShowsOnTheWithdrawalAccountScreen() throws Exception {
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        tap(tab(main, R.id.rb_account), R.id.lay_account_safe);
        next(main, AccountSafeActivity.class);
        waitForReplies();
        TiXianZhangHuActivity z = start(TiXianZhangHuActivity.class, intent(TiXianZhangHuActivity.class));
        assertEquals(View.VISIBLE, z.findViewById(R.id.lay_yiwan).getVisibility());
        assertEquals("zhan*****", text(z, R.id.tv_yihao));
    }

    /** On a screen that shows all the order's workers, so that rows are drawn after the tapped one. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void workersTabOpensTheMapOfTheTappedWorker() throws Exception {
        OrderDeNewActivity de = OrderDetailsTest.details("D24052001");
        RecyclerView workers = OrderDetailsTest.workersTab(de).findViewById(R.id.recyclerView);
        InsuranceScreensTest.item(workers, 1).findViewById(R.id.iv_dingwei).performClick();
        Intent map = waitForNext(de);
        assertEquals(asList("李师傅", "20001"), asList(map.getStringExtra("name"), map.getStringExtra("workAreaId")));
    }
}
