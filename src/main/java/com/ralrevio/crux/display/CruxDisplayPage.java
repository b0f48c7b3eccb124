/*
 * Holds one configurable display page: its type, id, default zoom level, enabled flag, title and
 * an ordered list of definition types in which neither addDefn overload lets a type appear twice.
 * It converts the page to and from a compact binary record and a JSON object. The editing methods
 * (addDefn, removeDefn, replaceDefn, removeAll, clearDefns) change the list in place.
 * encode/decode and toJson/fromJson must keep their field orders and keys matched pairwise. The
 * page type limits how many of the listed definitions are shown, through getDefnCountToDisplay.
 */
package com.ralrevio.crux.display;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.Array;
import com.ralrevio.crux.product_specific.bolt.CruxBoltType;
import com.ralrevio.crux.track.CruxDefn;
import com.ralrevio.crux.track.CruxDefnCategory;
import com.ralrevio.crux.track.CruxDefnType;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CruxDisplayPage {
	
	@SuppressWarnings("unused")
	@NonNull 
	private static final Logger L = new Logger("CruxDisplayPage");
	
	/**
	 * An ordered list of StdDefns to be displayed
	 */
	@NonNull 
	private final Array<CruxDefnType> mCruxDefnTypes = new Array<>();
	
	/**
	 * true if the page is enabled
	 */
	private boolean mEnabled = true;
	
	/**
	 * An optional page title
	 */
	@NonNull
	private String mTitle = "";

	/**
	 * The page id 
	 */
	private final int mId;
	
	/**
	 * The type of page
	 */
	@NonNull 
	private final CruxDisplayPageType mCruxDisplayPageType;
	
	/**
	 * The default zoom level for map pages
	 */
	private final int mDefaultZoomLevel;
	
	/**
	 * A new page starts enabled, with an empty title and no definitions; decode and fromJson then
	 * set those fields directly on the new instance.
	 */
	public CruxDisplayPage(@NonNull CruxDisplayPageType cruxDisplayPageType, int id, int defaultZoomLevel) {
		mId = id;
		mCruxDisplayPageType = cruxDisplayPageType;
		mDefaultZoomLevel = defaultZoomLevel;
	}
	
	/**
	 * Ignored if already contains the Defn.
	 * 
	 * @param cruxDefnType
	 * @param insertIndex
	 * @return false if already contains defn
	 */
	public boolean addDefn(@NonNull CruxDefnType cruxDefnType, int insertIndex) {
		if (mCruxDefnTypes.contains(cruxDefnType)) {
			L.w("addDefn", cruxDefnType, "already exists");
			return false;
		}
		// An index past the end is reduced to the current size, so inserting at 10 into a 3-entry
		// list places the entry at index 3, the end.
		insertIndex = Math.min(insertIndex, mCruxDefnTypes.size());
		L.i("addDefn", cruxDefnType, "to index", insertIndex);
		mCruxDefnTypes.add(insertIndex, cruxDefnType);
		return true;
	}
	
	/**
	 * Appends to the end, with the same duplicate check as the indexed overload.
	 */
	public boolean addDefn(@NonNull CruxDefnType cruxDefnType) {
		if (mCruxDefnTypes.contains(cruxDefnType)) {
			L.w("addDefn", cruxDefnType, "already exists");
			return false;
		}
		mCruxDefnTypes.add(cruxDefnType);
		L.i("addDefn", cruxDefnType, "size=", mCruxDefnTypes.size());
		return true;
	}
	/**
	 * Scans in list order and returns true at the first type the category contains; an empty page
	 * gives false.
	 */
	public boolean contains(@NonNull CruxDefnCategory category) {
		for (CruxDefnType type : mCruxDefnTypes) {
			if (category.contains(type))
				return true;
		}
		return false;
	}
	
	public boolean containsDefn(@NonNull CruxDefnType cruxDefnType) {
		return mCruxDefnTypes.contains(cruxDefnType);
	}

	/**
	 * Writes a version-0 record: version byte, 16-bit id, type code byte, zoom byte, enabled flag,
	 * length-prefixed title, a 16-bit reserved word, a count byte, then one 16-bit code per
	 * definition in display order. decode reads the fields back in exactly this order, so any
	 * change here must be mirrored there.
	 */
	public void encode(@NonNull Encoder encoder) {
		encoder.uint8(0); // format version
		
		encoder.uint16(mId);
		encoder.uint8(mCruxDisplayPageType.getCode());
		encoder.uint8(mDefaultZoomLevel);
		encoder.bool(mEnabled);
		encoder.stringWithLen(mTitle);
		
		// decode reads and discards this word, so its value only matters for keeping the byte
		// layout aligned.
		encoder.uint16(0xffff); // reserved / extra params 
		
		// The count is a single byte, and decode reads it back with uint8.
		encoder.uint8(mCruxDefnTypes.size()); // num fields
		for (CruxDefnType cruxDefnType : mCruxDefnTypes) {
			encoder.uint16(cruxDefnType.getCode());
		}
	}
	
	/**
	 * @return returns an ordered list of StdDefns that should be displayed
	 */
	@NonNull
	public Array<CruxDefnType> getCruxDefnTypes() {
		return new Array<>(mCruxDefnTypes);
	}
	
	/**
	 * Maps each listed type through getStdDefn, keeping the display order.
	 */
	@NonNull
	public Array<CruxDefn> getCruxDefns() {
		Array<CruxDefn> ss = new Array<>();
		for (CruxDefnType cruxDefnType : mCruxDefnTypes) {
			ss.add(cruxDefnType.getStdDefn());
		}
		return ss;
	}

	@NonNull
	public CruxDisplayPageType getCruxDisplayPageType() {
		return mCruxDisplayPageType;
	}

	public int getDefaultZoomLevel() {
		return mDefaultZoomLevel;
	}

	@Nullable
	public CruxDefnType getDefn(int fieldpos) {
		return mCruxDefnTypes.get(fieldpos);
	}

	public int getDefnCount() {
		return mCruxDefnTypes.size();
	}

	/**
	 * Caps the list length by the page type's field limit for the given device type. For example,
	 * a WORKOUT page with 12 definitions on a device where isBolt() is true shows min(12, 9) = 9.
	 */
	public int getDefnCountToDisplay(@NonNull CruxBoltType cruxBoltType) {
		return Math.min(mCruxDefnTypes.size(), getPageType().getMaxFields(cruxBoltType));
	}

	public int getId() {
		return mId;
	}
	
	@NonNull
	public final CruxDisplayPageType getPageType() {
		return mCruxDisplayPageType;
	}
	
	@NonNull
	public String getTitle() {
		return mTitle;
	}
	
	public void clearDefns() {
		mCruxDefnTypes.clear();
	}

	/**
	 * @param title
	 */
	public void setTitle(@NonNull String title) {
		mTitle = title;
	}
	
	/**
	 * @param cruxDefnType
	 * @return the index of field or -1 if not found
	 */
	public int indexOfDefn(@NonNull CruxDefnType cruxDefnType) {
		return mCruxDefnTypes.indexOf(cruxDefnType);
	}

	/**
	 * @return true if the page is enabled.
	 */
	public boolean isEnabled() {
		return mEnabled;
	}

	/**
	 * @param isEnabled
	 */
	public void setEnabled(boolean isEnabled) {
		L.i("setEnabled", isEnabled);
		mEnabled = isEnabled;
	}
	
	/**
	 * @param cruxDefnCategory
	 * @return the number of definitions removed
	 */
	public int removeAll(CruxDefnCategory cruxDefnCategory) {
		L.i("removeAll", cruxDefnCategory);
		int i = 0;
		// Removes through the iterator so entries can be dropped during the walk. A type matches
		// only when CruxDefnCategory.fromDefn returns the very same category. The number of
		// removed entries is returned, 0 when none match.
		Iterator<CruxDefnType> iter = mCruxDefnTypes.iterator();
		while (iter.hasNext()) {
			CruxDefnType type = iter.next();
			CruxDefnCategory catType = CruxDefnCategory.fromDefn(type);
			L.v("removeAll checking", type, catType);
			if (catType == cruxDefnCategory) {
				L.i("removeAll removing", type);
				iter.remove();
				++i;
			}
		}
		return i;
	}
	
	/**
	 * @param index
	 * @return the field
	 */
	@Nullable
	public CruxDefnType removeDefn(int index) {
		CruxDefnType type = mCruxDefnTypes.remove(index);
		L.i("removeDefn", type, "from index", index);
		return type;
	}

	/**
	 * @return true if removed
	 */
	public boolean removeDefn(@NonNull CruxDefnType cruxDefnType) {
		boolean b = mCruxDefnTypes.remove(cruxDefnType);
		L.i("removeDefn", cruxDefnType, b ? "OK" : "NOT FOUND");
		return b;
	}
	
	/**
	 * @param index
	 */
	public void replaceDefn(@NonNull CruxDefnType cruxDefnType, int index) {
		// Removing and then inserting at the same index swaps the entry in place and keeps the
		// other entries' order; unlike addDefn, there is no duplicate check here.
		CruxDefnType prevType = mCruxDefnTypes.remove(index);
		mCruxDefnTypes.add(index, cruxDefnType);
		L.i("replaceDefn", prevType, "with", cruxDefnType, "at index", index);
	}
	
	/**
	 * Uses the same page and definition codes as encode, but under named keys; fromJson reads
	 * these keys back.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		
		jo.put("type", mCruxDisplayPageType.getCode());
		jo.put("id", mId);
		jo.put("zoomLevel", mDefaultZoomLevel);
		jo.put("enabled", mEnabled);
		jo.put("title", mTitle);
		JSONArray ja = new JSONArray();
		for (CruxDefnType type : mCruxDefnTypes) {
			ja.put(type.getCode());
		}
		jo.put("defns", ja);
		return jo;
	}

	@SuppressWarnings("boxing")
	@Override
	public String toString() {
		return "CruxDisplayPage [" + mCruxDisplayPageType + " " + mId + " enabled=" + mEnabled + " defns=" + mCruxDefnTypes.size() + "]";
	}
	
	//*************************************************************************************************************
	// Static methods
	//*************************************************************************************************************
	
	@SuppressWarnings("boxing")
	@Nullable
	public static CruxDisplayPage decode(@NonNull Decoder decoder) throws Exception {
		// Only version 0 is understood; any other version byte throws.
		int formatVersion = decoder.uint8();
		
		if (formatVersion == 0) {
			int id = decoder.uint16();
			int typeCode = decoder.uint8();
			int defaultZoomLevel = decoder.uint8();
			boolean enabled = decoder.bool();
			String title = decoder.stringWithLen();
			decoder.uint16(); // reserved
			
			// Unknown definition codes are logged and skipped rather than failing the page, so a
			// decoded page may hold fewer entries than the count read.
			int numDefns = decoder.uint8();
			
			Array<CruxDefnType> defns = new Array<>();
			for (int i = 0; i < numDefns; ++i) {
				int defnCode = decoder.uint16();
				CruxDefnType defnType = CruxDefnType.fromCode(defnCode);
				if (defnType != null) {
					defns.add(defnType);
				} else {
					L.e("decode unexpected defnCode " + defnCode); 
				}
			}
			
			// The type is checked only after every field has been read. So even when an unknown
			// type code makes this return null, the decoder has consumed the whole record and the
			// next read starts at the following one.
			CruxDisplayPageType type = CruxDisplayPageType.fromCode(typeCode);
			if (type != null) {
				CruxDisplayPage page = new CruxDisplayPage(type, id, defaultZoomLevel);
				page.mEnabled = enabled;
				page.mTitle = title;
				page.mCruxDefnTypes.addAll(defns);
				return page;
			} else {
				L.e("decode unexpected typeCode " + typeCode); 
				return null;
			}
			
		} else {
			throw new Exception("Format not supported " + formatVersion);
		}
	}

	@NonNull
	public static CruxDisplayPage fromJson(@NonNull JSONObject jo) throws JSONException {
		// Stricter than decode: an unknown page type code or definition code throws JSONException
		// instead of being logged and skipped.
		int id = jo.getInt("id");
		
		int typeCode = jo.getInt("type");
		CruxDisplayPageType type = CruxDisplayPageType.fromCode(typeCode);
		if (type == null) {
			throw new JSONException("Unexpected typeCode " + typeCode);
		}
		
		int defaultZoomLevel = jo.getInt("zoomLevel");
		
		CruxDisplayPage page = new CruxDisplayPage(type, id, defaultZoomLevel);
		page.mEnabled = jo.getBoolean("enabled");
		String title = jo.getString("title");
		page.mTitle = (title != null) ? title : ""; 
		
		JSONArray ja = jo.getJSONArray("defns");
		if (ja != null) {
			int len = ja.length();
			for (int i = 0; i < len; i++) {
				int defnCode = ja.getInt(i);
				CruxDefnType defnType = CruxDefnType.fromCode(defnCode);
				if (defnType != null) {
					page.mCruxDefnTypes.add(defnType);						
				} else {
					throw new JSONException("Unexpected defnCode " + defnCode);
				}
			}
		}
		
		return page;
	}
	
}
