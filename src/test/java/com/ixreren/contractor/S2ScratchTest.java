package com.ixreren.contractor;

import com.ixreren.contractor.activity.DaoHangActivity;
import com.ixreren.contractor.activity.NearByOrderActivity;

import org.junit.Test;

public class S2ScratchTest extends ServerTest {
    @Test
    public void daoHang() throws Exception {
        DaoHangActivity a = start(DaoHangActivity.class, intent(DaoHangActivity.class).putExtra("StoreName", "店").putExtra("address", "地址").putExtra("Latitude", "39.9").putExtra("Longitude", "116.4"));
        System.out.println("DAOHANG " + texts(a.getWindow().getDecorView()));
    }

    @Test
    public void nearBy() throws Exception {
        signedIn("13800138000");
        launch();
        NearByOrderActivity a = start(NearByOrderActivity.class, intent(NearByOrderActivity.class));
        System.out.println("NEARBY " + texts(a.getWindow().getDecorView()));
    }
}
