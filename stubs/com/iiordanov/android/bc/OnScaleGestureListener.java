package com.iiordanov.android.bc;

/**
 * Replacement for the bc library's pinch listener (the library is not served): receives the steps
 * of a pinch gesture.
 */
public interface OnScaleGestureListener {
    boolean onScale(IBCScaleGestureDetector detector);

    boolean onScaleBegin(IBCScaleGestureDetector detector);

    void onScaleEnd(IBCScaleGestureDetector detector);
}
