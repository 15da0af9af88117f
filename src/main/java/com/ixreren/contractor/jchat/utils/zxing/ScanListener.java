/*
 * Callbacks reporting a decoded scan result with its Bundle, or a scan failure.
 */
package com.ixreren.contractor.jchat.utils.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

public interface ScanListener {

    void scanResult(Result rawResult, Bundle bundle);

    void scanError(Exception e);

}
