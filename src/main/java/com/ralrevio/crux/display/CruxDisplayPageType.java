/*
 * Lists the display page kinds, each with a fixed numeric code used when persisting pages. For
 * each kind it answers whether the page can be deleted, disabled or edited, and how many fields it
 * shows. A static lookup built from the codes lets fromCode turn a stored code back into a
 * constant, returning null for codes not in the table.
 */
package com.ralrevio.crux.display;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.crux.product_specific.bolt.CruxBoltType;

/**
 * The type of Crux Page
 */
public enum CruxDisplayPageType {
	// Full screen pages
	WORKOUT(0x00),
	LAP(0x01),
	CLIMB(0x02),
	MAP(0x03),
	KICKR(0x04),
	PLANNED_WORKOUT(0x0f),
	
	// Zoomed pages
	ZOOM(0x05),
	
	// Modal pages
	GRAPH(0x06),
	
	// HUD pages
	SEGMENT(0x08),
	MINI_WORKOUT(0x09),
	MINI_LAP(0x0a),
	MINI_CADENCE(0x0b),
	MINI_HEARTRATE(0x0c),
	MINI_CALORIES(0x0d),
	MINI_CUSTOM(0x0e),
	
	// Rainier pages
	RNNR_WORKOUT(0x10),
	RNNR_CADENCE(0x11),
	RNNR_LAP(0x12),
	RNNR_CLIMB(0x13),
	RNNR_HEARTRATE(0x14),
	RNNR_POWER(0x15),
	RNNR_CUSTOM(0x16),
;
	@NonNull 
	public static final CruxDisplayPageType[] VALUES = values();
	
	/**
	 * Maps each code to its constant; it is filled once, in the static block below, from VALUES.
	 */
	@NonNull 
	private static SparseArray<CruxDisplayPageType> CODE_LOOKUP = new SparseArray<>(); 
	static {
		// A repeated code throws AssertionError during class initialisation, so two constants can
		// never share a code, and a new constant needs a code not yet used.
		for (CruxDisplayPageType type : VALUES) {
			if (CODE_LOOKUP.indexOfKey(type.code) < 0) {
				CODE_LOOKUP.put(type.code, type);
			} else {
				throw new AssertionError("Non unique code");
			}
		}
	}
	
	/**
	 * Code used when persisting this enum
	 */
	private final int code;
	
	private CruxDisplayPageType(int code) {
		this.code = code;
	}
	
	/**
	 * Only ZOOM, MINI_CUSTOM and RNNR_CUSTOM are deletable. Each switch in this enum names every
	 * current constant, so its default branch is reached only for a constant added without its own
	 * case. That branch calls Logger.assert_ and falls back to false or 0.
	 */
	public boolean canDelete() {
		switch (this) {
		case WORKOUT:
		case LAP:
		case CLIMB:
		case MAP:
		case KICKR:
		case GRAPH:
		case SEGMENT:
		case PLANNED_WORKOUT:
		case MINI_WORKOUT:
		case MINI_LAP:
		case MINI_CADENCE:
		case MINI_HEARTRATE:
		case MINI_CALORIES:
		case RNNR_WORKOUT:
		case RNNR_CADENCE:
		case RNNR_LAP:
		case RNNR_CLIMB:
		case RNNR_HEARTRATE:
		case RNNR_POWER:
			return false;
			
		case ZOOM:
		case MINI_CUSTOM:
		case RNNR_CUSTOM:
			return true;
			
		default:
			Logger.assert_(this);
			return false;
		}
	}
	
	public boolean canDisable() {
		switch (this) {
		case WORKOUT:
		case LAP:
		case CLIMB:
		case MAP:
		case GRAPH:
		case MINI_WORKOUT:
		case MINI_LAP:
		case MINI_CADENCE:
		case MINI_HEARTRATE:
		case MINI_CALORIES:
		case RNNR_WORKOUT:
		case RNNR_CADENCE:
		case RNNR_LAP:
		case RNNR_CLIMB:
		case RNNR_HEARTRATE:
		case RNNR_POWER:
		case ZOOM:
		case MINI_CUSTOM:
		case RNNR_CUSTOM:
			return true;
			
		case KICKR:
		case SEGMENT:
		case PLANNED_WORKOUT:
			return false;
			
		default:
			Logger.assert_(this);
			return false;
		}
	}

	/**
	 * @return true if the user can edit this page
	 */
	public boolean canEdit() {
		switch (this) {
		case WORKOUT:
		case LAP:
		case CLIMB:
		case MAP:
		case KICKR:
		case GRAPH:
		case PLANNED_WORKOUT:
		case RNNR_WORKOUT:
		case RNNR_CADENCE:
		case RNNR_LAP:
		case RNNR_CLIMB:
		case RNNR_HEARTRATE:
		case RNNR_POWER:
		case ZOOM:
		case MINI_CUSTOM:
		case RNNR_CUSTOM:
			return true;
			
		case SEGMENT:
		case MINI_WORKOUT:
		case MINI_LAP:
		case MINI_CADENCE:
		case MINI_HEARTRATE:
		case MINI_CALORIES:
			return false;
			
		default:
			Logger.assert_(this);
			return false;
		}
	}
	

	/**
	 * @return the code used when persisting this enum
	 */
	public int getCode() {
		return code;
	}
	
	/**
	 * Some limits depend on the device: WORKOUT, LAP and ZOOM allow 9 fields when
	 * cruxBoltType.isBolt() is true and 11 otherwise, and MAP allows 4 or 6. GRAPH returns 0, so
	 * CruxDisplayPage.getDefnCountToDisplay gives 0 for a graph page whatever its list holds.
	 */
	public int getMaxFields(@NonNull CruxBoltType cruxBoltType) {
		switch (this) {
		case WORKOUT:
		case LAP:
		case ZOOM: {
			if (cruxBoltType.isBolt())
				return 9;
			else
				return 11;
		}
			
		case CLIMB:
			return 7;
			
		case MAP:
			if (cruxBoltType.isBolt())
				return 4;
			else
				return 6;
		case KICKR:
			return 4;
		
		case GRAPH:
			return 0;
			
		case SEGMENT:
			return 7;
		case PLANNED_WORKOUT:
			return 8;
			
		// Mini pages
		case MINI_WORKOUT:
		case MINI_LAP:
		case MINI_CADENCE:
		case MINI_HEARTRATE:
		case MINI_CALORIES:
			return 3;
			
		// Custom pages
		case MINI_CUSTOM:
			return 3;
			
		// Rainier pages
		case RNNR_WORKOUT:
		case RNNR_CADENCE:
		case RNNR_LAP:
		case RNNR_POWER:
		case RNNR_CUSTOM:
			return 5;
			
		case RNNR_HEARTRATE:
		case RNNR_CLIMB:
			return 2;
			
		default:
			Logger.assert_(this);
			return 0;
		}
	}

	public boolean isClimb() {
		return this == CLIMB;
	}

	public boolean isKickr() {
		return this == KICKR;
	}

	public boolean isLap() {
		return this == LAP;
	}

	public boolean isMap() {
		return this == MAP;
	}

	public boolean isPlannedWorkout() {
		return this == PLANNED_WORKOUT;
	}
	
	public boolean isSegment() {
		return this == SEGMENT;
	}
	
	public boolean isWorkout() {
		return this == WORKOUT;
	}

	@Nullable
	public static CruxDisplayPageType fromCode(int code) {
		// SparseArray.get returns null for a missing key, so any unknown code yields null, which
		// decode and fromJson both check for.
		return CODE_LOOKUP.get(code);
	}
	
	
}
