/*
 * Shared decoder that event packets use for all tilt fields.
 */
@file:JvmName("WahooAdvancedFitnessMachineSerializerKt")

package com.galnenix.sensors.ble.services.indoorbike.wahoo

// Little-endian signed 16-bit value in hundredths.
@ExperimentalUnsignedTypes
fun decodeTilt(lsb: UByte, msb: UByte): Double {
	val raw = msb.toUInt() shl 8 or lsb.toUInt()
	// Going through UShort to Short keeps the sign, so 0xFFFF gives -0.01.
	return raw.toUShort().toShort().toDouble() / 100
}
