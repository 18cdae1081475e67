package com.veltedex.dxl.shstar.event

/**
 * Carries no data: posting it tells the map page to reload its devices.
 */
class LocFragmentEvent
