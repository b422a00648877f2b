/*
 * Immutable single-string holder; the private constructor leaves getInstance as the only way to
 * create one.
 */
package com.belmevel.flb.tools;

public class QuckLoginWrap {
    public final String  message;

    private QuckLoginWrap(String message ) {
        this.message = message;

    }

    public static QuckLoginWrap getInstance(String message ) {
        return new QuckLoginWrap(message );
    }
}
