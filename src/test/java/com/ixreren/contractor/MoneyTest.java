package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixreren.contractor.fragment.AccountFragment;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** The account tab and its money: balance, withdrawal, recharge, records, insurance cards and deposits. */
public class MoneyTest extends ServerTest {
    MainActivity main;
    View tab;

    private void accountTab(String mobile) throws Exception {
        signedIn(mobile);
        main = start(MainActivity.class, launch());
        click(main, R.id.rb_account);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AccountFragment) tab = f.getView();
    }

    private String tabText(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void accountTabShowsBalance() throws Exception {
        accountTab("13800138000");
        waitForReplies();
        System.out.println("TAB " + texts(tab));
    }
}
