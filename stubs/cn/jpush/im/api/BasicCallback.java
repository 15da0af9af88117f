package cn.jpush.im.api;

/**
 * Stand-in for JMessage's BasicCallback: the outcome of a call, status 0 meaning success.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int status, String desc);
}
