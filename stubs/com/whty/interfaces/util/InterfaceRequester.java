// Stand-in for the com.whty.interfaces client library (not served): this client keeps no key of its own, so it never
// asks for one to be loaded again; the app's AESkeyUtils does the key exchange.
package com.whty.interfaces.util;

public class InterfaceRequester {
    public static boolean needReloadKey() {
        return false;
    }
}
