// Stand-in for the com.whty.interfaces client library (not served).
package com.whty.interfaces.exception;

public class InterfaceException extends RuntimeException {
    public InterfaceException(String message, Throwable cause) {
        super(message, cause);
    }
}
