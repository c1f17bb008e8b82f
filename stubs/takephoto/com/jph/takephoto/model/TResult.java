/*
 * Stand-in for TakePhoto's TResult: the outcome of a take, the paths of the images taken (none
 * for a failure).
 */
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TResult {

    private final List<String> mImages;

    private TResult(List<String> images) {
        mImages = images;
    }

    public static TResult of(String... imagePaths) {
        return new TResult(new ArrayList<>(Arrays.asList(imagePaths)));
    }

    public List<String> getImages() {
        return mImages;
    }
}
