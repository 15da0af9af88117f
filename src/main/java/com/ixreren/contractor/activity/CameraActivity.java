package com.ixreren.contractor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cjt2325.cameralibrary.util.FileUtil;

/**
 * Takes one photo with the device's camera app and returns it to the caller: result code 101 with
 * the saved photo's path in the "path" extra, or 103 when no camera can be used or the photo
 * cannot be saved. Cancelling returns RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    private static final int TAKE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            setResult(103);
            finish();
            return;
        }
        if (savedInstanceState == null) {
            startActivityForResult(intent, TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
        } else {
            Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            String path = photo == null ? "" : FileUtil.saveBitmap("camera", photo);
            if (TextUtils.isEmpty(path)) {
                setResult(103);
            } else {
                setResult(101, new Intent().putExtra("path", path));
            }
        }
        finish();
    }
}
