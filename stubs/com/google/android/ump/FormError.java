// Stand-in for UMP's FormError (not served here): the error a failed consent request reports.
package com.google.android.ump;

public final class FormError {
    public static final int INTERNET_ERROR = 2;
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
