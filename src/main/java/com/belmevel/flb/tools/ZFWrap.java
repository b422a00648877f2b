/*
 * Immutable single-string holder, created only through getInstance because the constructor is
 * private.
 */
package com.belmevel.flb.tools;

public class ZFWrap {
    public final String message;

    private ZFWrap( String message) {
        this.message = message;
    }


    public static ZFWrap getInstance( String message) {
        return new ZFWrap(message);
    }
}
