/*
 * Declares a class with no members, so instances hold nothing but their type.
 */
package com.veltedex.dxl.shstar.event

class MyFragmentEvent
