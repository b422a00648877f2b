/*
 * Generic holder of one value of type T, set at construction and read through getData.
 */
package com.belmevel.flb.tools;

public class Ts<T> {

    private T data;

    public Ts(T data){
        this.data = data;
    }

    public T getData(){
        return data;
    }
}
