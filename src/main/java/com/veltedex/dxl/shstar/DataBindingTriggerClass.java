package com.veltedex.dxl.shstar;

/**
 * Has no members; nothing in these files reads it.
 */
public class DataBindingTriggerClass {
}
