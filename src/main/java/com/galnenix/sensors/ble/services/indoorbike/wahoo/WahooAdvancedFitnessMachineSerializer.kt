/*
 * Builds outgoing command packets and parses incoming response and event packets for a tilt and
 * geometry control protocol. A command is one op code byte followed by a little-endian payload. A
 * response starts with 0xFE, then the echoed op code and a result code. An event starts with 0xFD,
 * then an event code. Parsed packets keep the raw payload, and their getters decode typed values
 * on each access, returning null unless the code matches and enough bytes are present.
 */
package com.galnenix.sensors.ble.services.indoorbike.wahoo

@ExperimentalUnsignedTypes
internal object WahooAdvancedFitnessMachineSerializer {

	enum class OpCode(val value: UByte) {
		GET_HUB_HEIGHT(0x01u),
		SET_HUB_HEIGHT(0x02u),
		GET_WHEEL_BASE(0x03u),
		SET_WHEEL_BASE(0x04u),
		GET_TARGET_TILT(0x65u),
		SET_TARGET_TILT(0x66u),
		GET_TILT_MODE(0x67u),
		GET_CURRENT_TILT(0x68u),
		GET_TILT_LIMITS(0x69u),
		EVENT_PACKET(0xFDu),
		RESPONSE_PACKET(0xFEu)
	}

	data class CommandPacket(val opCode: OpCode, val message: UByteArray) {
		/**
		 * bytes puts the op code byte in front of the payload, and data returns the same bytes as
		 * a signed ByteArray.
		 */
		val bytes get() = ubyteArrayOf(opCode.value) + message
		val data get(): ByteArray = bytes.toByteArray()
	}

	fun getHubHeight(): CommandPacket = CommandPacket(OpCode.GET_HUB_HEIGHT, ubyteArrayOf())
	/**
	 * Writes the low 16 bits of the value in little-endian order, so 700 becomes 0xBC, 0x02 and
	 * larger values are silently truncated.
	 */
	fun setHubHeight(millimeters: Int): CommandPacket =
			CommandPacket(
					OpCode.SET_HUB_HEIGHT,
					ubyteArrayOf(
							(millimeters and 0xFF).toUByte(),
							(millimeters shr 8 and 0xFF).toUByte()
					)
			)

	fun getWheelBase(): CommandPacket = CommandPacket(OpCode.GET_WHEEL_BASE, ubyteArrayOf())
	fun setWheelBase(millimeters: Int): CommandPacket =
			CommandPacket(
					OpCode.SET_WHEEL_BASE,
					ubyteArrayOf(
							(millimeters and 0xFF).toUByte(),
							(millimeters shr 8 and 0xFF).toUByte()
					)
			)

	fun getTargetTilt(): CommandPacket = CommandPacket(OpCode.GET_TARGET_TILT, ubyteArrayOf())
	/**
	 * Grade is sent in hundredths as a signed 16-bit value, and toInt truncates toward zero: 0.057
	 * sends 5, and -1.5 sends -150 as 0x6A, 0xFF.
	 */
	fun setTargetTilt(grade: Double): CommandPacket =
			CommandPacket(
					OpCode.SET_TARGET_TILT,
					(grade * 100).toInt().let { i ->
						ubyteArrayOf((i and 0xFF).toUByte(), (i shr 8 and 0xFF).toUByte())
					}
			)

	fun getTiltMode(): CommandPacket = CommandPacket(OpCode.GET_TILT_MODE, ubyteArrayOf())

	fun getCurrentTilt(): CommandPacket = CommandPacket(OpCode.GET_CURRENT_TILT, ubyteArrayOf())

	fun getTiltLimits(): CommandPacket = CommandPacket(OpCode.GET_TILT_LIMITS, ubyteArrayOf())

	enum class ResponseCode(val value: UByte) {
		SUCCESS(0x01u),
		OP_CODE_NOT_SUPPORTED(0x02u),
		INVALID_PARAMETER(0x03u),
		OPERATION_FAILED(0x04u),
		DEVICE_NOT_AVAILABLE(0x05u),
	}

	data class ResponsePacket(val opCode: OpCode, val responseCode: ResponseCode, val bytes: UByteArray) {
		val hubHeight: UShort?
			get() =
				if (opCode in listOf(OpCode.GET_HUB_HEIGHT, OpCode.SET_HUB_HEIGHT) && bytes.size >= 2) {
					(bytes[0].toUInt() or ((bytes[1].toUInt()) shl 8)).toUShort()
				} else {
					null
				}

		val wheelBase: UShort?
			get() =
				if (opCode in listOf(OpCode.GET_WHEEL_BASE, OpCode.SET_WHEEL_BASE) && bytes.size >= 2) {
					(bytes[0].toUInt() or ((bytes[1].toUInt()) shl 8)).toUShort()
				} else {
					null
				}

		val targetTilt: Double?
			get() =
				if (opCode in listOf(OpCode.GET_TARGET_TILT, OpCode.SET_TARGET_TILT) && bytes.size >= 2) {
					// toShort sign-extends the value, so bytes 0x6A, 0xFF give 0xFF6A = -150,
					// which becomes -1.50.
					val i = (bytes[0].toInt() or ((bytes[1].toInt()) shl 8)).toShort().toInt()
					(i / 100.0)
				} else {
					null
				}

		/**
		 * The getter is also null when the byte matches no TiltMode value.
		 */
		val tiltMode: TiltMode? get() = if (opCode == OpCode.GET_TILT_MODE && bytes.size >= 1) TiltMode.getTiltModeByValue(bytes[0]) else null

		val currentTilt: Double?
			get() =
				if (opCode == OpCode.GET_CURRENT_TILT && bytes.size >= 2) {
					val uShort = bytes[0].toUInt() or ((bytes[1].toUInt()) shl 8)
					val signed = uShort.toShort()

					(signed.toDouble() / 100)
				} else {
					null
				}

		/**
		 * Needs at least three bytes with 0xFE first. Returns null for an unknown op code or
		 * response code byte. Otherwise everything after byte 2 becomes the payload, which may be
		 * empty.
		 */
		fun parse(packet: UByteArray): ResponsePacket? {
			if (
				packet.size >= 3 &&
				packet[0] == OpCode.RESPONSE_PACKET.value
			) {
				val opCode =
					OpCode.values().find { packet[1] == it.value } ?: return null

				val responseCode =
					ResponseCode.values().find { packet[2] == it.value } ?: return null

				val bytes = packet.sliceArray(3.until(packet.size))

				return ResponsePacket(
						opCode = opCode,
						responseCode = responseCode,
						bytes = bytes
				)

			} else {
				return null
			}
		}
	}

	enum class EventCode(val value: UByte) {
		HUB_HEIGHT_CHANGED(0x01u),
		WHEEL_BASE_CHANGED(0x02u),
		TARGET_TILT_CHANGED(0x32u),
		TILT_MODE_CHANGED(0x33u),
		CURRENT_TILT_CHANGED(0x34u),
		TILT_LIMITS_CHANGED(0x35u),
		TILT_LIMITS_AVAILABLE(0x36u)
	}

	/**
	 * Getters read the payload that follows the 0xFD marker and the event code.
	 */
	data class EventPacket(val eventCode: EventCode, val bytes: UByteArray) {

		val hubHeight: UShort? get() = if (eventCode == EventCode.HUB_HEIGHT_CHANGED && bytes.size >= 2) (bytes[0].toUInt() or ((bytes[1].toUInt()) shl 8)).toUShort() else null

		val wheelBase: UShort? get() = if (eventCode == EventCode.WHEEL_BASE_CHANGED && bytes.size >= 2) (bytes[0].toUInt() or ((bytes[1].toUInt()) shl 8)).toUShort() else null

		val targetTilt: Double? get() =
			if (eventCode == EventCode.TARGET_TILT_CHANGED && bytes.size >= 2) {
				decodeTilt(bytes[0], bytes[1])
			} else {
				null
			}

		val tiltMode: TiltMode? get() = if (eventCode == EventCode.TILT_MODE_CHANGED && bytes.size >= 1) TiltMode.getTiltModeByValue(bytes[0]) else null

		val currentTilt: Double? get() =
			if (eventCode == EventCode.CURRENT_TILT_CHANGED && bytes.size >= 2) {
				decodeTilt(bytes[0], bytes[1])
			} else {
				null
			}

		/**
		 * Limits hold the minimum in bytes 0–1 and the maximum in bytes 2–3, so a two-byte payload
		 * gives a minimum but a null maximum.
		 */
		val minimumTilt: Double? get() =
			if (eventCode in listOf(EventCode.TILT_LIMITS_AVAILABLE, EventCode.TILT_LIMITS_CHANGED) && bytes.size >= 2) {
				decodeTilt(bytes[0], bytes[1])
			} else {
				null
			}

		val maximumTilt: Double? get() =
			if (eventCode in listOf(EventCode.TILT_LIMITS_AVAILABLE, EventCode.TILT_LIMITS_CHANGED) && bytes.size >= 4) {
				decodeTilt(bytes[2], bytes[3])
			} else {
				null
			}

		@ExperimentalUnsignedTypes
		fun parse(packet: UByteArray): EventPacket? {
			if (
				packet.size >= 2 &&
				packet[0] == OpCode.EVENT_PACKET.value
			) {
				val eventCode = EventCode.values().find {
					packet[1] == it.value
				} ?: return null

				val bytes = packet.sliceArray(2.until(packet.size))

				return EventPacket(
						eventCode = eventCode,
						bytes = bytes
				)
			} else {
				return null
			}
		}
	}

	enum class TiltMode(val value: UByte) {
		UNLOCKED(0x0u),
		LOCKED(0x1u),
		UNKNOWN(0xFFu);

		companion object {
			@ExperimentalUnsignedTypes
			fun getTiltModeByValue(value: UByte) = values().find { it.value == value }
		}
	}
}
