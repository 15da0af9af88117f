package idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Stand-in for the ID-card scanning screen. The OCR camera is a device that is not here: the screen
 * finishes at once, cancelled, with no card and no images.
 */
public class ScanCardActivity_q extends Activity {

    public static Bitmap bitmap;
    public static Bitmap bitmapQuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
