/*
 * Immutable single-string holder whose private constructor is reached only through the static
 * getInstance.
 */
package com.belmevel.flb.tools;

public class LoginWrap {
    public final String  message;

    private LoginWrap(String message ) {
        this.message = message;

    }

    public static LoginWrap getInstance(String message ) {
        return new LoginWrap(message );
    }
}
