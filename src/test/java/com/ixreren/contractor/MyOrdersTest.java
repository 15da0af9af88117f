package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixreren.contractor.fragment.OrderFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The company's orders tab and the orders by status. */
public class MyOrdersTest extends ServerTest {

    private static OrderFragment ordersTab() throws Exception {
        signedIn("13800138000");
        MainActivity main = start(MainActivity.class, launch());
        click(main, R.id.rb_order);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) return (OrderFragment) f;
        throw new AssertionError("no orders tab");
    }

    /** The order numbers of the list's rows. */
    private static List<String> orders(View screen) throws Exception {
        waitForReplies();
        RecyclerView list = screen.findViewById(R.id.message_recl);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            list.scrollToPosition(i);
            final int n = i;
            System.out.println("count " + list.getAdapter().getItemCount() + " h " + list.getHeight() + " shown " + list.isShown() + " " + screen.getHeight());
            waitFor(() -> list.findViewHolderForAdapterPosition(n) != null);
            out.add(texts(list.findViewHolderForAdapterPosition(i).itemView).get(2));
        }
        return out;
    }

    @Test
    public void ordersTabListsFiltersAndPages() throws Exception {
        com.amap.api.maps2d.MapsInitializer.setNetworkEnable(false);
        OrderFragment tab = ordersTab();
        System.out.println(orders(tab.getView()));
        RecyclerView list = tab.getView().findViewById(R.id.message_recl);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.lay_top).performClick();
        com.ixreren.contractor.activity.OrderDeNewActivity de = next(tab.getActivity(), com.ixreren.contractor.activity.OrderDeNewActivity.class);
        waitForReplies();
        System.out.println(texts(de.getWindow().getDecorView()));
    }
}
