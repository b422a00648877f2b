/*
 * Immutable single-string holder; instances come only from getInstance, since the constructor is
 * private.
 */
package com.belmevel.flb.tools;

public class KLineWrap {
    public final String  message;

    private KLineWrap(String message ) {
        this.message = message;

    }

    public static KLineWrap getInstance(String message ) {
        return new KLineWrap(message );
    }
}
