/*
 * Immutable holder of one string, built only through getInstance because the constructor is
 * private.
 */
package com.belmevel.flb.tools;

public class HomeWrap {

    public final String message;

    private HomeWrap(String message){
        this.message = message;
    }

    public static HomeWrap getInstance(String message){
        return new HomeWrap(message);
    }
}
