/*
 * Immutable holder of one string, created only through the static getInstance factory.
 */
package com.belmevel.flb.tools;

public class MineWrap {

    public final String message;

    private MineWrap( String message) {
        this.message = message;
    }


    public static MineWrap getInstance( String message) {
        return new MineWrap(message);
    }
}
