/*
 * Declares an empty class with no members or behavior.
 */
package com.veltedex.del.map.model

class MarkerIcon
