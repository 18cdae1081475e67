package com.veltedex.dxl.shstar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class BR {
  /**
   * Generated id; 0 refers to every bindable property at once.
   */
  public static final int _all = 0;

  public static final int title = 1;
}
