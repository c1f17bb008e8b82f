/*
 * Stand-in for TakePhoto's TResult: the outcome of a take (the app reads nothing from it).
 */
package com.jph.takephoto.model;

public class TResult {

    private TResult() {
    }

    public static TResult of(String... imagePaths) {
        return new TResult();
    }
}
