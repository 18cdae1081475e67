package com.veltedex.del.map.model

/**
 * A latitude/longitude pair that does not depend on the map SDK. Both parts can be changed.
 */
class RLatLng(var lat: Double, var lng: Double)
