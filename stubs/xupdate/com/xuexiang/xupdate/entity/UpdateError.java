/*
 * Stand-in for XUpdate's UpdateError: why a version check or update did not go on, handed to
 * OnUpdateFailureListener; toString() is the text to show.
 */
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_PARSE = 2001;
    public static final int CHECK_NO_NEW_VERSION = 2002;
    public static final int CHECK_NO_ACTIVITY = 2003;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    public UpdateError(int code, String message) {
        super(message);
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(cause == null || cause.getMessage() == null ? message : message + ": " + cause.getMessage(), cause);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
