package com.ixreren.contractor;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixreren.contractor.activity.QingDongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Not a test (surefire leaves it out): build/start.sh runs it against the server stand-in that the JVM's proxy setting
 * names. It starts the app from its launcher, follows it to the screen it opens, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        assertNotNull("run with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<stand-in port>", System.getProperty("http.proxyPort"));
        Activity launcher = ServerTest.start(QingDongActivity.class, ServerTest.intent(QingDongActivity.class));
        show(launcher);
        Intent next = ServerTest.waitForNext(launcher);
        show(ServerTest.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
    }

    /** Prints the screen's name and the texts of its visible TextViews, and of the dialogs and popups over it. */
    private static void show(Activity screen) throws Exception {
        ServerTest.waitForReplies();
        List<String> texts = ServerTest.texts(screen.getWindow().getDecorView());
        for (View window : ServerTest.windows(w -> true)) texts.addAll(ServerTest.texts(window));
        System.out.println(screen.getClass().getSimpleName() + ": " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
    }
}
