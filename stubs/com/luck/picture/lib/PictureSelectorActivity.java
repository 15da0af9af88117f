package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the picture picker's screen. There is no one to choose here: it takes the newest
 * image files found under the device's Pictures and DCIM folders, up to the maximum, and finishes
 * with RESULT_OK; with fewer than the minimum it finishes cancelled.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_MIN = "minSelectNum";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        int min = getIntent().getIntExtra(EXTRA_MIN, 0);
        List<File> images = new ArrayList<>();
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < images.size() && i < max; i++) {
            result.add(new LocalMedia(images.get(i).getAbsolutePath()));
        }
        if (result.isEmpty() || result.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        }
        finish();
    }

    private static void findImages(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only these four extensions count and hidden names are skipped, so GIFs and videos
            // never come back here, even when the gallery was opened for all media.
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findImages(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(file);
            }
        }
    }
}
