/*
 * Walks a new account through completing the company profile (business types, service area and
 * company name) and a signed-in manager through the identity screen's photo upload, checking saved
 * values on the server account and in preferences. profile creates the account, signs its phone in
 * and starts the profile screen from the launch intent; each test then opens a sub-screen with
 * next and confirms it. Location and photo picking are driven from the test: a built AMapLocation
 * is handed to the choice screen's listener, and a PNG is written to the pictures folder before
 * the picker result is run.
 */
package com.ixreren.contractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixreren.contractor.activity.BusinessAreaChoiceActivity;
import com.ixreren.contractor.activity.ConnectedServiceActivity;
import com.ixreren.contractor.activity.DataPerfectActivity;
import com.ixreren.contractor.activity.LoginActivity;
import com.ixreren.contractor.activity.ManaAuthenticationActivity;
import com.ixreren.contractor.activity.ScopeBusinessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** Completing the company profile, and the manager's identity. */
public class ProfileTest extends ServerTest {

    /** Start-up with the stored phone of a new account, which opens the profile screen. */
    private static DataPerfectActivity profile(String mobile) throws Exception {
        account(mobile);
        signedIn(mobile);
        return start(DataPerfectActivity.class, launch());
    }

    private static String field(String mobile, String key) {
        // Reads a saved field of the server's account record as a string.
        return server.account(mobile).get(key).getAsString();
    }

    @Test
    public void businessTypesAreChosenAndSaved() throws Exception {
        DataPerfectActivity profile = profile("13700000007");
        click(profile, R.id.lay_yewu_type);
        ConnectedServiceActivity types = next(profile, ConnectedServiceActivity.class);
        row(types, 1);
        TextView chosen = row(types, 0).findViewById(R.id.tv_content);
        assertEquals("未选择", chosen.getText().toString());
        // Confirming before any new type is chosen only shows a toast.
        click(types, R.id.to_title_right);
        assertEquals("尚未选择新业务", ShadowToast.getTextOfLatestToast());
        chosen.performClick();
        View dialog = waitForWindow("家庭装修");
        GridView grid = dialog.findViewById(R.id.gridView);
        // The grid item's view is built from the adapter and clicked directly; the second item
        // then replaces the row's empty label once confirmed.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.lay_top).performClick();
        dialog.findViewById(R.id.tv_tuichuqueding).performClick();
        waitFor(() -> "泥瓦铺贴".equals(((TextView) row(types, 0).findViewById(R.id.tv_content)).getText().toString()));
        click(types, R.id.to_title_right);
        waitFor(types::isFinishing);
        // The server stores the chosen type's id, 102, and the preference mark becomes "1".
        assertEquals("102", field("13700000007", "businessTypes"));
        assertEquals("1", pref("businessTypeMark"));
    }

    @Test
    public void serviceAreaOfLocatedCityIsAddedAndSaved() throws Exception {
        DataPerfectActivity profile = profile("13700000008");
        click(profile, R.id.lay_area);
        ScopeBusinessActivity scope = next(profile, ScopeBusinessActivity.class);
        // Confirming with no area chosen only shows a toast.
        click(scope, R.id.to_title_right);
        assertEquals("请先选择服务范围", ShadowToast.getTextOfLatestToast());
        click(scope, R.id.tv_add);
        BusinessAreaChoiceActivity choice = next(scope, BusinessAreaChoiceActivity.class);
        // Waits until the screen has built its hotHeader field, so the location arrives after the
        // list's header exists.
        waitFor(() -> ReflectionHelpers.getField(choice, "hotHeader") != null);
        // A location with error code 0 and a city is passed straight to the screen's listener in
        // place of a real fix.
        AMapLocation here = new AMapLocation("gps");
        here.setErrorCode(0);
        here.setCity("八方市");
        choice.mLocationListener.onLocationChanged(here);
        row(choice, 2);
        row(choice, 0).findViewById(R.id.lay_city).performClick();
        click(choice, R.id.to_title_right);
        View area = row(scope, 0);
        assertEquals("八方市", ((TextView) area.findViewById(R.id.tv_sheng)).getText().toString());
        assertEquals("东区、西区", ((TextView) area.findViewById(R.id.tv_content)).getText().toString());
        click(scope, R.id.to_title_right);
        waitForToast("保存成功");
        // The two area ids are saved comma-joined, in the order the row lists their names.
        assertEquals("420101,420102", field("13700000008", "areaIds"));
        assertEquals("1", pref("serviceAreaMark"));
    }

    @Test
    public void profileIsSubmittedWithCompanyName() throws Exception {
        DataPerfectActivity profile = profile("13700000009");
        click(profile, R.id.lay_renzheng);
        ManaAuthenticationActivity mana = next(profile, ManaAuthenticationActivity.class);
        // The identity screen refuses to submit until the profile is completed.
        click(mana, R.id.to_title_right);
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        // The skip entry starts the login screen, read from the shadow's next started intent.
        click(profile, R.id.lay_tiao);
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        click(profile, R.id.tv_wan);
        assertEquals("请填写组织名称", ShadowToast.getTextOfLatestToast());
        setText(profile, R.id.et_company, "新建装修队");
        click(profile, R.id.tv_wan);
        // A confirmation dialog must be accepted before the profile is submitted.
        waitForWindow("确认内容是否真实有效，提交认证通过后将不可修改").findViewById(R.id.tv_tuichuqueding).performClick();
        waitForToast("提交成功，请耐心等待审核");
        assertEquals(MainActivity.class.getName(), waitForNext(profile).getComponent().getClassName());
        assertEquals("新建装修队", field("13700000009", "companyName"));
    }

    @Test
    public void managerIdentityShowsRecordUploadsPhotoAndSubmits() throws Exception {
        signedIn("13800138000");
        launch();
        ManaAuthenticationActivity mana = start(ManaAuthenticationActivity.class, intent(ManaAuthenticationActivity.class));
        waitFor(() -> text(mana, R.id.tv_name).equals("姓名：张三"));
        assertEquals("身份证号：110101198506010016", text(mana, R.id.tv_shenfenhao));
        // An 8×8 PNG is written to the public pictures folder first, so an image is there when the
        // picker's result is run.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "head.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(mana, R.id.tv_chongpai_photo);
        runForResult(mana);
        // The upload is done once photoPath holds a URL under that storage prefix.
        waitFor(() -> ReflectionHelpers.<String>getField(mana, "photoPath").startsWith("http://oss.example.invalid/contractor/10001/"));
        click(mana, R.id.to_title_right);
        waitFor(mana::isFinishing);
        // The saved photo id differs from the earlier "p10003", showing a new photo was recorded.
        assertNotEquals("p10003", server.account("13800138000").getAsJsonObject("identity").get("photoId").getAsString());
        assertEquals("1", pref("identityStatus"));
    }
}
