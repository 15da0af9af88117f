package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Stand-in for the picture picker's permission helper: a request is answered as granted.
 */
public class RxPermissions {

    public RxPermissions(Activity activity) {
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(true);
    }
}
