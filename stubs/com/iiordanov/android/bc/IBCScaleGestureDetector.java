package com.iiordanov.android.bc;

/**
 * Replacement for the bc library's scale gesture detector type (the library is not served). Its
 * callers use it only as a parameter type.
 */
public interface IBCScaleGestureDetector {
}
