package com.mm.truDesktop.bitmap;

/**
 * A form or hint for bitmap implementations.
 */
public class BitmapImplHint {
  /**
   * Default choice, whatever type is best given screen dimensions,
   * core features.
   */
  public static final long AUTO = 0;

  /**
   * Prefer implementation that maps to raster framebuffer as one-to-one.
   */
  public static final long FULL = 1;

  /**
   * Prefer implementation that tiles a large framebuffer to a small
   * memory buffer.
   */
  static final long TILE = 2;
}
