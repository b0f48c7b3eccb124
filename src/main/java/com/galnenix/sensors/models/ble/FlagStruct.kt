/*
 * Holds raw bit flags, so that `n in flags` can test bit n.
 */
package com.galnenix.sensors.models.ble

open class FlagStruct {

  internal var rawFlags: Int = 0

  constructor()

  constructor(rawFlags: Int) {
    this.rawFlags = rawFlags
  }

  operator fun contains(flagPosition: Int): Boolean {
    // Only bits 0 to 15 count. For example, with rawFlags 5, `2 in flags` is true and `16 in
    // flags` is false.
    return ((0xffffL and (1L shl flagPosition)).toInt() and rawFlags) != 0
  }
}
