/*
 * Keeps an ordered list of display pages and a counter that hands out page ids, both held in one
 * lock object. Pages come from the binary decoder, the JSON reader or the default builders. They
 * are added through addPage, which turns away a page whose id is already in the list. encode and
 * toJson write the counter followed by the pages, and decode and fromJson read them back. copy
 * builds a new instance by encoding and then decoding, and the query methods pick pages by index,
 * type, id or a set of feature flags.
 */
package com.ralrevio.crux.display;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.Array;
import com.ralrevio.common.util.ReadOnlyArray;
import com.ralrevio.crux.track.CruxDefnType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CruxDisplayCfg {

    private final static Logger L = new Logger("CruxDisplayCfg");

    //
    // Locked Data
    //

    private static class MustLock {
        /**
         * List order is the page order. addPage refuses duplicate ids, while setPageIncluded
         * appends directly using a freshly issued id.
         */
        @NonNull final Array<CruxDisplayPage> pages = new Array<>();
        /**
         * The next id to hand out. It moves forward only through nextPageId(), and decode and
         * fromJson set it straight from the stored value, so ids issued after loading continue
         * from the saved counter.
         */
        int nextPageId = 0;
    }

    /**
     * One monitor guards both fields. Java monitors are reentrant, so a method that already holds
     * it can call exists or nextPageId, which lock it again.
     */
    @NonNull private final MustLock ML = new MustLock();


    /**
     * Reads the count and then each page through separate locked calls, rather than from one
     * snapshot taken under a single lock.
     */
    public void log(@NonNull String title, @NonNull Logger L) {
        L.d("==========", title, "==========");

        int pageCount = getPageCount();
        L.d("Page Count:", pageCount);

        for (int i = 0; i < pageCount; i++) {
            CruxDisplayPage page = getPage(i);

            String pageTitle = page.getTitle();
            // A blank or whitespace-only title is logged as a placeholder so the line still shows
            // which page it is.
            if (pageTitle.trim().isEmpty())
                pageTitle = "<NoTitle>";

            L.d("  ", pageTitle, "id=", page.getId());
            L.d("  ", page.getPageType());

            int defnCount = page.getDefnCount();
            L.d("    Defn Count:", defnCount);
            L.d("    Enabled   :", page.isEnabled());

            for (int j = 0; j < defnCount; j++) {
                L.d("    ", page.getDefn(j));
            }
        }

        L.d("=========================================");
    }

    /**
     * Returns the current value and then increments it: a counter at 3 returns 3 and leaves 4.
     * Because both steps happen under the lock, two callers cannot receive the same value.
     */
    public int nextPageId() {
        synchronized (ML) {
            int rv = ML.nextPageId;
            ML.nextPageId++;
            return rv;
        }
    }

    public void encode(@NonNull Encoder out) {

        // The leading byte is the format version, and decode throws for any value other than 0.
        out.uint8(0);  // encoding format

        synchronized (ML) {
            // The layout after the version is nextPageId as uint16, the page count as uint8, and
            // then each page's own encoding in list order.
            out.uint16(ML.nextPageId);
            out.uint8(ML.pages.size());
            for (CruxDisplayPage page : ML.pages) {
                page.encode(out);
            }
        }
    }

    @NonNull
    public byte[] encode() {
        Encoder e = new Encoder();
        encode(e);
        return e.toByteArray();
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject rv = new JSONObject();

        JSONArray pages = new JSONArray();
        // The counter and the pages are read under the same lock, so the JSON reflects one
        // consistent state.
        synchronized (ML) {
            rv.put("nextPageId", ML.nextPageId);
            for (CruxDisplayPage page : ML.pages) {
                pages.put(page.toJson());
            }
        }
        rv.put("pages", pages);
        return rv;
    }

    @NonNull
    public CruxDisplayPage addDefaultPage(@NonNull CruxDisplayPageType type) {
        // A fresh id is taken first. The result of addPage is ignored because a newly issued id
        // should not match an existing page.
        CruxDisplayPage page = getDefault(type, nextPageId());
        L.i("addDefaultPage", type, page);
        addPage(page);
        return page;
    }

    /**
     * Appends only when no page already has this id. Otherwise it logs, leaves the list unchanged
     * and returns false.
     */
    public boolean addPage(@NonNull CruxDisplayPage newPage) {
        synchronized (ML) {
            if (!exists(newPage.getId())) {
                ML.pages.add(newPage);
                return true;
            } else {
                L.e("addPage page ID exists", newPage);
                return false;
            }
        }
    }

    /**
     * Same duplicate-id rule as the appending overload, but inserts at index so later pages shift
     * back by one.
     */
    public boolean addPage(int index, @NonNull CruxDisplayPage newPage) {
        synchronized (ML) {
            if (!exists(newPage.getId())) {
                ML.pages.add(index, newPage);
                return true;
            } else {
                L.e("addPage page ID exists", newPage);
                return false;
            }
        }
    }

    /**
     * With include set, adds a default page of this type only when indexOf finds none. With
     * include cleared, removes every page of this type, not just the first. For example, two
     * WORKOUT pages with include=false are both removed and the method returns true. Returns
     * whether the list changed.
     */
    public boolean setPageIncluded(@NonNull CruxDisplayPageType type, boolean include) {
        synchronized (ML) {
            boolean changed = false;
            if (include) {
                if (indexOf(type) == -1) {
                    CruxDisplayPage page = getDefault(type, nextPageId());
                    L.i("setPageIncluded adding page", page);
                    ML.pages.add(page);
                    changed = true;
                }
            } else {
                // Removes through the iterator while walking the list, so matching pages are
                // dropped in the same pass.
                for (Iterator<CruxDisplayPage> iterator = ML.pages.iterator(); iterator.hasNext(); ) {
                    CruxDisplayPage page = iterator.next();
                    if (page.getPageType() == type) {
                        L.i("setPageIncluded removing page", page);
                        iterator.remove();
                        changed = true;
                    }
                }
            }
            return changed;
        }
    }

    public boolean removePage(@NonNull CruxDisplayPage page) {
        synchronized (ML) {
            return ML.pages.remove(page);
        }
    }

    @Nullable
    public CruxDisplayPage removePage(int index) {
        synchronized (ML) {
            return ML.pages.remove(index);
        }
    }

    /**
     * Returns the first position holding this type, or -1 when no page has it. setPageIncluded
     * relies on that -1.
     */
    public int indexOf(CruxDisplayPageType type) {
        synchronized (ML) {
            int count = ML.pages.size();
            for (int i = 0; i < count; i++) {
                CruxDisplayPage page = ML.pages.get(i);
                if (page.getPageType() == type) {
                    return i;
                }
            }
            return -1;
        }
    }

    public int getPageCount() {
        synchronized (ML) {
            return ML.pages.size();
        }
    }

    @NonNull
    public Collection<CruxDisplayPage> getDisplayPagesWithType(@NonNull CruxDisplayPageType... types) {
        // A set holds the result, so the order of types in the request is lost and a type
        // requested twice yields its page once.
        Set<CruxDisplayPage> rv = new HashSet<>();
        for (CruxDisplayPageType type : types) {
            // Only the first page of each type is collected, and a type with no page is logged and
            // skipped rather than failing the call.
            CruxDisplayPage page = getPage(type);
            if (page != null) {
                rv.add(page);
            } else {
                L.e("getDisplayPages page", type, "null");
            }
        }
        return rv;

    }

    /**
     * A page is dropped when its type reports a category whose flag is false, or when the page is
     * disabled. For example, lap=false drops pages whose type answers isLap. A type that reports
     * none of these categories stays in as long as it is enabled.
     */
    @NonNull
    public ReadOnlyArray<CruxDisplayPage> getPages(
            boolean kickr, boolean lap, boolean climb, boolean map, boolean segment, boolean plannedWorkout) {
        synchronized (ML) {
            Array<CruxDisplayPage> rv = new Array<>();
            for (CruxDisplayPage currPage : ML.pages) {
                CruxDisplayPageType type = currPage.getPageType();
                if ((!kickr) && type.isKickr()) continue;
                if ((!lap) && type.isLap()) continue;
                if ((!climb) && type.isClimb()) continue;
                if ((!segment) && type.isSegment()) continue;
                if ((!map) && type.isMap()) continue;
                if ((!plannedWorkout) && type.isPlannedWorkout()) continue;
                if (!currPage.isEnabled()) continue;
                rv.add(currPage);
            }
            return new ReadOnlyArray<>(rv);
        }
    }

    @NonNull
    public ReadOnlyArray<CruxDisplayPage> getPages() {
        synchronized (ML) {
            return new ReadOnlyArray<>(ML.pages);
        }
    }

    @Nullable
    public CruxDisplayPage getPage(int index) {
        synchronized (ML) {
            return ML.pages.get(index);
        }
    }

    /**
     * Linear scan that returns the first page of the type, or null when there is none.
     */
    @Nullable
    public CruxDisplayPage getPage(@NonNull CruxDisplayPageType type) {
        synchronized (ML) {
            for (CruxDisplayPage page : ML.pages) {
                if (page.getPageType() == type) {
                    return page;
                }
            }
            return null;
        }
    }

    @Nullable
    public CruxDisplayPage getPageWithId(int id) {
        synchronized (ML) {
            for (CruxDisplayPage page : ML.pages) {
                if (page.getId() == id)
                    return page;
            }
            return null;
        }
    }

    /**
     * Copies by a full encode/decode round trip. If decoding throws, it raises an assert, prints
     * the trace and returns null instead of propagating.
     */
    @Nullable
    public CruxDisplayCfg copy() {
        byte[] encoded = encode();
        Decoder d = new Decoder(encoded);
        try {
            return decode(d);
        } catch (Exception e) {
            Logger.assert_("CruxDisplayCfg copy failed");
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "CruxDisplayCfg [pages=" + ML.pages.size() + "]";
    }

    /**
     * Linear id scan. It is called from addPage while the lock is already held, which reentrancy
     * allows.
     */
    private boolean exists(int id) {
        synchronized (ML) {
            for (CruxDisplayPage page : ML.pages) {
                if (page.getId() == id)
                    return true;
            }
            return false;
        }
    }

    //
    // Statics
    //

    @Nullable
    public static CruxDisplayCfg decodeSafe(@NonNull Decoder d) {
        // Turns any decode failure, including an unsupported version, into a logged null for
        // callers that do not want checked exceptions.
        try {
            return decode(d);
        } catch (Exception e) {
            L.e("decodeSafe Exception", e);
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    public static CruxDisplayCfg decode(@NonNull Decoder in) throws Exception {
        int version = in.uint8();
        if (version != 0) {
            throw new Exception("Format not supported " + version);
        }

        CruxDisplayCfg rv = new CruxDisplayCfg();
        // Restored directly rather than through nextPageId(), so the loaded counter is kept as
        // stored.
        rv.ML.nextPageId = in.uint16();

        // The stored count is one unsigned byte, so at most 255 pages are read.
        int pageCount = in.uint8();

        for (int i = 0; i < pageCount; i++) {
            CruxDisplayPage page = CruxDisplayPage.decode(in);
            // Pages that decode to null are logged and skipped, and addPage drops any page whose
            // id repeats. The result can therefore hold fewer pages than pageCount, and zero pages
            // is accepted here.
            if (page != null) {
                rv.addPage(page);
            } else {
                L.e("decode CruxDisplayPage decode FAILED", i);
            }
        }

        return rv;
    }

    @NonNull
    public static CruxDisplayCfg fromJson(@NonNull JSONObject input) throws JSONException {
        CruxDisplayCfg rv = new CruxDisplayCfg();
        // getInt and getJSONArray throw JSONException when the key is missing or has the wrong
        // type, so both fields are required.
        rv.ML.nextPageId = input.getInt("nextPageId");
        JSONArray pages = input.getJSONArray("pages");
        if (pages != null) {
            int count = pages.length();
            for (int i = 0; i < count; i++) {
                JSONObject pageJson = pages.getJSONObject(i);
                if (pageJson != null) {
                    CruxDisplayPage page = CruxDisplayPage.fromJson(pageJson);
                    // Goes through addPage, so a later page with a repeated id is logged and
                    // dropped.
                    rv.addPage(page);
                } else {
                    L.e("fromJson no page at", i);
                }
            }
        }
        // Unlike the binary decode, JSON loading rejects a configuration that ends up with no
        // pages.
        if (rv.getPageCount() == 0) {
            throw new JSONException("CruxDisplayCfg.fromJson no pages");
        }
        return rv;
    }

    @NonNull
    public static CruxDisplayCfg fromJson(String str) throws JSONException {
        // On top of the object form, guarantees a PLANNED_WORKOUT page exists, appending a default
        // one with a freshly issued id when none was stored.
        CruxDisplayCfg rv = fromJson(new JSONObject(str));

        if (rv.getPage(CruxDisplayPageType.PLANNED_WORKOUT) == null) {
            rv.addDefaultPage(CruxDisplayPageType.PLANNED_WORKOUT);
        }

        return rv;
    }

    @NonNull
    public static CruxDisplayCfg getDefault(boolean withSegments) {
        // Pages are added in a fixed order on a fresh counter: lap, workout, climb, map, kickr,
        // planned workout and then optional segment. They get ids 0 to 5, or 0 to 6 with segments,
        // and the counter ends at 6 or 7.
        CruxDisplayCfg rv = new CruxDisplayCfg();
        rv.addPage(createDefaultLapPage(rv.nextPageId()));
        rv.addPage(createDefaultWorkoutPage(rv.nextPageId()));
        rv.addPage(createDefaultClimbPAge(rv.nextPageId()));
        rv.addPage(createDefaultMapPage(rv.nextPageId()));
        rv.addPage(createDefaultKickrPage(rv.nextPageId()));
        rv.addPage(createDefaultPlannedWorkoutPage(rv.nextPageId()));
        if (withSegments)
            rv.addPage(createDefaultSegmentPage(rv.nextPageId()));
        return rv;
    }

    @NonNull
    public static CruxDisplayPage getDefault(@NonNull CruxDisplayPageType type, int pageId) {
        // Types with a builder get that builder's page with its definitions. The remaining listed
        // types get an empty page, and the third constructor argument differs per type as written
        // here.
        switch (type) {
            case CLIMB:
                return createDefaultClimbPAge(pageId);

            case ZOOM:
                return new CruxDisplayPage(type, pageId, 5);

            case GRAPH:
                return new CruxDisplayPage(type, pageId, 4);

            case KICKR:
                return createDefaultKickrPage(pageId);

            case LAP:
                return createDefaultLapPage(pageId);

            case MAP:
                return createDefaultMapPage(pageId);

            case WORKOUT:
                return createDefaultWorkoutPage(pageId);

            case PLANNED_WORKOUT:
                return createDefaultPlannedWorkoutPage(pageId);

            case SEGMENT:
                return createDefaultSegmentPage(pageId);

            case MINI_WORKOUT:
                return new CruxDisplayPage(type, pageId, 3);

            case MINI_LAP:
                return new CruxDisplayPage(type, pageId, 3);

            case MINI_CADENCE:
                return new CruxDisplayPage(type, pageId, 3);
            case MINI_HEARTRATE:
                return new CruxDisplayPage(type, pageId, 3);

            case MINI_CALORIES:
                return new CruxDisplayPage(type, pageId, 3);

            case MINI_CUSTOM:
                return new CruxDisplayPage(type, pageId, 3);

            case RNNR_CADENCE:
                return new CruxDisplayPage(type, pageId, 2);

            case RNNR_WORKOUT:
                return new CruxDisplayPage(type, pageId, 2);

            case RNNR_LAP:
                return new CruxDisplayPage(type, pageId, 2);

            case RNNR_CUSTOM:
                return new CruxDisplayPage(type, pageId, 2);

            case RNNR_CLIMB:
                return new CruxDisplayPage(type, pageId, 2);

            case RNNR_HEARTRATE:
                return new CruxDisplayPage(type, pageId, 2);

            case RNNR_POWER:
                return new CruxDisplayPage(type, pageId, 2);

            default:
                // A type missing from this switch raises an assert with its name, yet still
                // returns an empty page built with 5.
                Logger.assert_(type.name());
                return new CruxDisplayPage(type, pageId, 5);
        }
    }

    @NonNull
    private static CruxDisplayPage createDefaultClimbPAge(int pageId) {
        // Adds seven definitions in the listed order, all covering speed, grade, climbing,
        // elevation and temperature.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.CLIMB, pageId, 4);
        rv.addDefn(CruxDefnType.SPEED_CMP_AVG);
        rv.addDefn(CruxDefnType.GRADE);
        rv.addDefn(CruxDefnType.ASCENT);
        rv.addDefn(CruxDefnType.DESCENT);
        rv.addDefn(CruxDefnType.VERT_SPEED);
        rv.addDefn(CruxDefnType.ELEVATION);
        rv.addDefn(CruxDefnType.TEMPERATURE);
        return rv;
    }

    @NonNull
    private static CruxDisplayPage createDefaultKickrPage(int pageId) {
        // Adds four definitions: power, active duration, speed and distance.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.KICKR, pageId, 1);
        rv.addDefn(CruxDefnType.POWER_CMP_AVG);
        rv.addDefn(CruxDefnType.DURATION_ACTIVE);
        rv.addDefn(CruxDefnType.SPEED_CMP_AVG);
        rv.addDefn(CruxDefnType.DISTANCE);
        return rv;
    }

    @NonNull
    private static CruxDisplayPage createDefaultLapPage(int pageId) {
        // Adds eleven definitions mixing current-lap, last-lap and best values for speed,
        // duration, distance, ascent and descent.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.LAP, pageId, 5);
        rv.addDefn(CruxDefnType.SPEED_CMP_LAP_AVG);
        rv.addDefn(CruxDefnType.DISTANCE_LAP);
        rv.addDefn(CruxDefnType.LAP_NUMBER);
        rv.addDefn(CruxDefnType.DURATION_ACTIVE_LAP);
        rv.addDefn(CruxDefnType.SPEED_LAP_AVG);
        rv.addDefn(CruxDefnType.SPEED_LAST_LAP_AVG);
        rv.addDefn(CruxDefnType.DURATION_ACTIVE_LAST);
        rv.addDefn(CruxDefnType.SPEED_BEST_AVG);
        rv.addDefn(CruxDefnType.DURATION_ACTIVE_BEST);
        rv.addDefn(CruxDefnType.ASCENT_LAP);
        rv.addDefn(CruxDefnType.DESCENT_LAP);
        return rv;
    }

    @NonNull
    private static CruxDisplayPage createDefaultMapPage(int pageId) {
        // Holds a single definition, SPEED_CMP_AVG.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.MAP, pageId, 1);
        rv.addDefn(CruxDefnType.SPEED_CMP_AVG);
        return rv;
    }

    @NonNull
    private static CruxDisplayPage createDefaultPlannedWorkoutPage(int pageId) {
        // Adds six definitions, five plan or power values followed by SPEED_CMP_AVG.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.PLANNED_WORKOUT, pageId, 4);
        rv.addDefn(CruxDefnType.PLAN_TARGET_POWER);
        rv.addDefn(CruxDefnType.POWER_03S);
        rv.addDefn(CruxDefnType.PLAN_INTERVAL_REMAINING);
        rv.addDefn(CruxDefnType.PLAN_INTERVAL_COUNT);
        rv.addDefn(CruxDefnType.PLAN_WORKOUT_REMAINING);
        rv.addDefn(CruxDefnType.SPEED_CMP_AVG);
        return rv;
    }

    @NonNull
    private static CruxDisplayPage createDefaultSegmentPage(int pageId) {
        // Adds seven definitions, five segment values followed by grade and speed.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.SEGMENT, pageId, 4);
        rv.addDefn(CruxDefnType.SEGMENT_DURATION_ACTIVE);
        rv.addDefn(CruxDefnType.SEGMENT_AHEAD_BEHIND_TIME);
        rv.addDefn(CruxDefnType.SEGMENT_DURATION_TARGET);
        rv.addDefn(CruxDefnType.SEGMENT_DISTANCE_REMAINING);
        rv.addDefn(CruxDefnType.SEGMENT_DURATION_ESTIMATED);
        rv.addDefn(CruxDefnType.GRADE);
        rv.addDefn(CruxDefnType.SPEED);
        return rv;
    }

    @NonNull
    private static CruxDisplayPage createDefaultWorkoutPage(int pageId) {
        // Adds eleven definitions covering speed, distance, time, duration, climbing, elevation
        // and temperature.
        CruxDisplayPage rv = new CruxDisplayPage(CruxDisplayPageType.WORKOUT, pageId, 5);
        rv.addDefn(CruxDefnType.SPEED_CMP_AVG);
        rv.addDefn(CruxDefnType.DISTANCE);
        rv.addDefn(CruxDefnType.TIME);
        rv.addDefn(CruxDefnType.DURATION_ACTIVE);
        rv.addDefn(CruxDefnType.SPEED_AVG);
        rv.addDefn(CruxDefnType.SPEED_MAX);
        rv.addDefn(CruxDefnType.ASCENT);
        rv.addDefn(CruxDefnType.GRADE);
        rv.addDefn(CruxDefnType.ELEVATION);
        rv.addDefn(CruxDefnType.TEMPERATURE);
        rv.addDefn(CruxDefnType.DESCENT);
        return rv;
    }
}
