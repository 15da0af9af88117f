/*
 * Guesses a file's MIME type from its extension and asks the system for an app that can view it,
 * showing a toast when none exists.
 */
package com.ixreren.contractor.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Opens a downloaded file in whichever app views its type.
 */
public class OpenFileUtils {

    public void openFile(Context context, File file) {
        String name = file.getName();
        // With no dot, lastIndexOf gives -1, so the whole lowercased name is used as the
        // extension.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.with(context).show("没有可以打开此文件的应用");
        }
    }
}
