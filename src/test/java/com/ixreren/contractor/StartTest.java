package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixreren.contractor.activity.QingDongActivity;
import com.ixreren.contractor.activity.YinDaoActivity;

import org.junit.Test;

public class StartTest extends ServerTest {

    @Test
    public void firstRunExchangesKeyThenShowsGuide() throws Exception {
        QingDongActivity activity = start(QingDongActivity.class, intent(QingDongActivity.class));
        Intent next = waitForNext(activity);
        assertEquals(YinDaoActivity.class.getName(), next.getComponent().getClassName());
    }
}
