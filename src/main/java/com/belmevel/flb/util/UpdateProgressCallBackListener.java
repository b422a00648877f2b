/*
 * A callback that receives an integer progress value through onProgress.
 */
package com.belmevel.flb.util;

public interface UpdateProgressCallBackListener {
    void onProgress(int progress);
}
