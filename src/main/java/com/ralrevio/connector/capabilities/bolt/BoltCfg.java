package com.ralrevio.connector.capabilities.bolt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.packets.bolt.blob.StdBlobResultCode;
import com.ralrevio.crux.plan.CruxPlanId;
import com.ralrevio.crux.plan.CruxPlanManager;
import com.ralrevio.crux.product_specific.bolt.CruxBoltPrefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;
import java.util.TimeZone;

/**
 * Configuration between the system CPU and the apps CPU, eg Bolt.
 */
public interface BoltCfg extends Capability {
	
    /**
	 * A listener to get config updates
	 */
	public static interface Listener {

        /**
         * value arrives as a plain Object with no compile-time type. The wire type noted against
         * each BSensorCfg constant is the only guide to what it holds, so check it before casting.
         */
        public void onSensorCfg_V1(@NonNull BSensorCfg cfg, int sensorId, @NonNull Object value);

		public void onBoltCfg_V1(@NonNull BBoltCfg cfg, @NonNull Object value);
		
		public void onCompCfg_V1(@NonNull BCompCfg cfg, @NonNull Object value, @Nullable TimeInstant time);
		
		public void onCruxBoltPrefsRsp_V2(int deviceInstanceId, @NonNull StdBlobResultCode result);
		
		public void onCruxBoltPrefs_V2(int deviceInstanceId, @NonNull CruxBoltPrefs prefs);
		
		public void onPartitionInfoRsp(BPartitionInfoCfg cfg, long freeBytes, long totalBytes);
		
		public void onCruxDisplayCfg_V1(int offsetBitmask, @NonNull byte[] displayMenuStructBytes);

        public void onSetDisplayCfgRsp_V1(int offsetBitmask, @NonNull StdBlobResultCode result);

        public void onDisplayCfgResetRsp(@NonNull StdBlobResultCode result);

        public void onRouteInfo(int offsetBitmask, @NonNull byte[] routeInfo);

        public void onSetRouteInfoRsp(int offsetBitmask, int resultCode);

        /**
         * oldStatus is nullable, so handlers must accept a new status that has no previous one to
         * compare with.
         */
        public void onMapTilePackStatus(@Nullable BMapTilePackStatus oldStatus, @NonNull BMapTilePackStatus newStatus);

		public void onMapTileSyncStateChanged(@NonNull BMapTilePackSyncState newSyncState);

        /**
         * rsp is an untyped Object with no nullness annotation. Check it for null and check its
         * type before casting.
         */
        public void onMapActionRsp(@NonNull BMapAction action, long packId, Object rsp);

        public void onPlanId(int offsetBitmask, @Nullable CruxPlanId planId);

        public void onSetPlanIdRsp(int offsetBitmask, @NonNull CruxPlanManager.CruxPlanManagerSelectPlanResult result);

        public void onUpgradeActionRsp(int action, boolean success);
	}
	
    /** Config param sent to the bolt. */
    public static enum BSensorCfg {

        /**
         * Codes are wire values, not ordinals. WHEEL_CIRC_MM is 0 even though it is declared after
         * DISPLAY_NAME. Reordering constants is harmless, but changing a code changes what goes
         * over the wire.
         */
        DISPLAY_NAME(1),                    // The name to display on the bolt
        WHEEL_CIRC_MM(0),                   // Wheel size mm ( UINT32 )
        WHEEL_CIRC_AUTO_CAL(2),             // Auto calibration on or off ( BOOL )
        FRONT_GEAR_CFG(3),                  // ( UINT32 ) @see CruxGearCfg
        REAR_GEAR_CFG(4),                   // ( UINT32 ) @see CruxGearCfg
        CRANK_LENGTH_M(5),               // On chainring side
        SENSOR_LOCATION(6);                 // BYTE in low 5 bits, based on restype
        
        @NonNull public static final BSensorCfg[] VALUES = values();
        
        private final int code;

        private BSensorCfg(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public static BSensorCfg fromCode(int code) {
            for (BSensorCfg cfg : VALUES) {
                if (cfg.code == code)
                    return cfg;
            }
            return null;
        }
    }
    
    /** Config to use when sending GET_BOLT_CFG request. */
    public static enum BBoltCfg {
        
        /**
         * Codes are wire values and are listed out of numeric order. Some numbers, such as 40, 54
         * and 55, belong to no constant, so fromCode returns null for them. Every code must be
         * unique, which the static block checks.
         */
        SEGMENTS_ENABLED(33),                       // (BOOL) Segments Enabled, if false, Segments Off
        SEGMENTS_AUTO_PAGE_CHANGE(34),              // (BOOL) Enabled ( true == on ).
        SEGMENTS_NOTIF_ON_OTHER_PAGES(35),          // (BOOL)
        SEGMENTS_LEDS(36),                          // (BOOL)
        SEGMENTS_MUTED(37),                         // (BOOL)
        UPGRADE_STATE(28),                          // (UINT32) 
        UPGRADE_DOWNLOAD_PERCENT(29),               // (BYTE) Percentage downloaded, only valid for state DOWNLOADING
        /**
         * Worked example: to end DND at 22:30, send 22 * 3600 + 30 * 60 = 81000.
         */
        DND_END_TIME(30),                           // (UINT32) Time that DND ends in seconds since 00:00. 0 disables
        DND_INTERVAL(31),                           // (UINT32) In seconds,  0 disables
        AUTO_LAP_CFG(24),                           // (UINT32 bitmask) Zero, or AutoLap_Distance, or AutoLap_Time 
        AUTO_LAP_DIST(25),                          // (FLOAT) Distance value for auto-lap
        AUTO_LAP_TIME(26),                          // (UINT32) Time value for auto-lap
        ALERT_EMAIL(15),                            // (BOOL) Alert when email is received
        ALERT_MSG(14),                              // (BOOL) Alert when msg is received
        ALERT_PHONE(13),                            // (BOOL) Alert when phone disconnects
        AUTO_PAUSE_SPEED(12),                       // (FLOAT) Meters/s. Disable autopause with value < 0
        AUTO_SHUTDOWN_DURATION(17),                 // (UINT32) Seconds, or 0 for never
        AUTO_UPLOAD_ENABLED(1),                     // ( BOOL ) user has switched on auto upload
        BACKLIGHT(0),                               // ( UINT32 ) On, Off, Button @see BBacklightCfg
        BACKLIGHT_DURATION_SEC(27),                 // (UINT32) Backlight duration in secs
        BOLT_BATTERY(2),                            // ( BYTE ) percent remaining
        BOLTAPP_VERSION(19),                        // (UINT32) version of Bolt controlling app
        BUZZ_MARIO(11),                             // (BOOL) Enable mario mode
        BUZZ_NAV(10),                               // (BOOL) Buzz in nav mode
        BUZZ_NOTIF(9),                              // (BOOL) Buzz in notification mode
        BUZZ_WORKOUT(8),                            // (BOOL) Buzz in workout mode
        FIRST_RUN_STATE(23),                        // UINT32 Is user done with the first-run flow?
        FOLLOW_WITH_HEADING(32),                    // (BOOL) have Bolt use the phone heading when navigation. 0 - Off, 1 - On
        KICKR_MODE_OVERRIDE_ALLOWED(20),            // (BOOL)
        LED_MODE(4),                                // ( INT32 ) @see BLedMode
        LED_MODE_OVERRIDE(21),                      // (UINT32) @see BLedModeOverrideEnum
        MUTE(18),                                   // (BOOL) Mute the Bolt audio
        TOP_LED_NAV(7),                             // (BOOL) Top LEDs on bolt in nav mode
        TOP_LED_NOTIF(6),                           // (BOOL) Top LEDs on bolt in notification mode
        TOP_LED_WORKOUT(5),                         // (BOOL) Top LEDs on bolt in workout mode
        ZOOM_MIN_LEVEL(22),                         // (UINT32) Treat ZoomLevels < this value not to be clearable
        WORKOUT_TYPE(38),                           // (UINT32) See WF_ACTIVITY_TYPE_XXX
        USER_OUTDOOR_MODE(39),                      // (BOOL)
        PAGE_DEFN(41),
        WIFI_NW_COUNT(42),                          // (UINT32) number of stored wifi nw to send over in WIFI_STATUS
        INCLUDE_ZERO_IN_AVG_CADENCE(43),            // (BOOL) Include zero values in avg cadence
        INCLUDE_ZERO_IN_AVG_POWER(49),              // (BOOL) Include zero values in avg power
        PLANS_NOTIF_ON_OTHER_PAGES(44),             // (BOOL)
        PLANS_BUZZER(45),                           // (BOOL)
        PLANS_LEDS(46),                             // (BOOL)
        SEGMENTS_DURING_PLAN(47),                   // (BOOL) 
        PLAN_AUTO_LAP_ON_INTERVAL(48),              // (BOOL) Should bolt send auto-lap when transitioning between plan intervals
        PROFILE_IDS(50),                            // (UINT32) read only bitmask of available profile ids on the bolt. Indexed by ID
        PROFILE_ID(51),                             // (UINT32) read only current profile id
        PROFILE_NAME(52),                           // (UINT32) read only profile_id to get the name for (val)
        DISPLAY_CFG(53),                            // ( BLOB uint32 key )
        WATCHFACE_CFG(57),                          // (UINT32) Bolt watch face configuration num
        POOL_LENGTH_CM(58),                         // (UINT32) Pool length in centimetres. 2500 == 25metres
        THEME_COLOR(59),                            // (UINT32) Users theme color
        LOG_MASK(62),                               // (UINT32) bitmask to use when downloading log files from bolt
        PROFILE_ID_NEXT(63),                        // (UINT32) the next profile id to use
        GPS_OVERRIDE(64),                           // (UINT32) CruxPacketGpsOverride.GpsOverrideMask
        LAST_LOCATION_LAT(60),                      // (DOUBLE) Last latitude
        LAST_LOCATION_LON(61),                      // (DOUBLE) Last longitude
        ENABLE_OPTICAL_HR(65),                      // if we want to disable optical HR
        APP_PROFILE(66),                            // (UINT32) Profile Id for the app
        RUNNING_MODE(67),                           // (UINT32) 0 - Interval ( default ), 1 - Race
        RACE_LENGTH(68),                            // (UINT32) 0 - Free Run ( default ), or actual race length in metres
        TRACK_LENGTH(69),                           // (FLOAT) Track length in metres
        AUTO_UPDATE(56),                            // ( Cruxfile )
        LAST_INTERACTION_TIME_SEC(70);              // (UINT32) Last time user touched bolt. time in sec since POSIX epoch

        @NonNull public static final BBoltCfg[] VALUES = values();

        /**
         * Maps each code to its constant. It is filled once, when the class is initialised, and
         * read by fromCode.
         */
        private static @NonNull SparseArray<BBoltCfg> CODE_LOOKUP = new SparseArray<BBoltCfg>();

        static {
            // Static initialisers run in text order, so VALUES and CODE_LOOKUP are already set
            // when this loop runs. A repeated code throws AssertionError during class
            // initialisation, so the enum fails to load on first use. Without the check, one
            // constant would silently shadow another in the lookup.
            for (BBoltCfg code : VALUES) {
                if (CODE_LOOKUP.indexOfKey(code.code) >= 0) {
                    throw new AssertionError("Non unique code");
                }
                CODE_LOOKUP.put(code.code, code);
            }
        }

        private final int code;

        private BBoltCfg(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public static BBoltCfg fromCode(int code) {
            // SparseArray.get returns null for a missing key. Unknown or unassigned codes
            // therefore map to null.
            return CODE_LOOKUP.get(code);
        }

        /**
         * Only the first case group returns true. This switch has no default, so any constant not
         * listed, such as UPGRADE_STATE, BACKLIGHT or LED_MODE, also ends up false. A new constant
         * gets false without any warning unless it is added to the first group.
         */
        public boolean isMini() {
            boolean canUseMini = false;

            switch(this) {
                // Add cfg elements as needed.
                case AUTO_LAP_CFG:
                case AUTO_LAP_DIST:
                case AUTO_LAP_TIME:
                case AUTO_SHUTDOWN_DURATION:
                case ALERT_EMAIL:
                case ALERT_MSG:
                case ALERT_PHONE:
                case AUTO_PAUSE_SPEED:
                case BOLT_BATTERY:
                case BOLTAPP_VERSION:
                case DND_END_TIME:
                case DND_INTERVAL:
                case PAGE_DEFN:
                    canUseMini = true;
                    break;

                // These cases are listed explicitly but give the same false result as leaving them
                // out.
                case BUZZ_MARIO:
                case BUZZ_NAV:
                case BUZZ_NOTIF:
                case BUZZ_WORKOUT:

                case BACKLIGHT_DURATION_SEC:
                case DISPLAY_CFG:
                case FIRST_RUN_STATE:
                case GPS_OVERRIDE:
                case KICKR_MODE_OVERRIDE_ALLOWED:
                case LED_MODE_OVERRIDE:
                case LOG_MASK:
                case MUTE:
                case POOL_LENGTH_CM:
                case ZOOM_MIN_LEVEL:
    
                case SEGMENTS_AUTO_PAGE_CHANGE:
                case SEGMENTS_ENABLED:
                case SEGMENTS_LEDS:
                case SEGMENTS_MUTED:
                case SEGMENTS_NOTIF_ON_OTHER_PAGES:
                case SEGMENTS_DURING_PLAN:
                case WORKOUT_TYPE:
                case USER_OUTDOOR_MODE:
                case RUNNING_MODE:
                case RACE_LENGTH:
                case TRACK_LENGTH:
                    break;
            }

            return canUseMini;
        }
    }

    /**
     * Same code rules as BBoltCfg: wire values, checked unique at class load, and fromCode returns
     * null for numbers with no constant, such as 14 or 33.
     */
    public static enum BCompCfg {

        BOLT_TIME(23),
        BOLT_TIME_ZONE(24),
        BOLT_TIME_INFO(43),
        DOB(3),
        HEIGHT_CM(1),
        HR_BURN_RATE(19),
        HR_BURST_RATE(20),
        HR_MAX(13),
        HR_RESTING(8),
        HR_ZONE_1_CEIL(9),
        HR_ZONE_2_CEIL(10),
        HR_ZONE_3_CEIL(11),
        HR_ZONE_4_CEIL(12),
        LIFESTYLE(15),
        LOCALE(6),
        MALE(4),
        METRIC_SPEED_DISTANCE(5),
        METRIC_ELEVATION(35),
        METRIC_TEMPERATURE(36),
        METRIC_WEIGHT(37),
        PHONE_BATTERY(22),
        POWER_FTP(7),
        PWR_ZONE_1_CEIL(29),
        PWR_ZONE_2_CEIL(30),
        PWR_ZONE_3_CEIL(31),
        PWR_ZONE_4_CEIL(32),
        PWR_ZONE_5_CEIL(38),
        PWR_ZONE_6_CEIL(39),
        PWR_ZONE_7_CEIL(40),
        PWR_ZONE_COUNT(42),
        SPD_ZONE_1_CEIL(25),
        SPD_ZONE_2_CEIL(26),
        SPD_ZONE_3_CEIL(27),
        SPD_ZONE_4_CEIL(28),
        TIME_FMT(17),
        USER_PROFILE(34),
        LOG_LEVEL(44),
        WEIGHT_HG(2),
        FIRST_DAY_OF_WEEK(45),
        AUTO_UPLOAD_MASK(46),
        TARGET_DAILY_STEPS(47),
        TARGET_DAILY_DISTANCE(48),
        TARGET_DAILY_CALORIES(49),
        TARGET_WEEKLY_STEPS(50),
        TARGET_WEEKLY_DISTANCE(51),
        TARGET_WEEKLY_CALORIES(52),
        TARGET_WEEKLY_ACTIVE_TIME(53);

        @NonNull public static final BCompCfg[] VALUES = values();

        private static @NonNull SparseArray<BCompCfg> CODE_LOOKUP = new SparseArray<BCompCfg>();

        static {
            for (BCompCfg code : VALUES) {
                if (CODE_LOOKUP.indexOfKey(code.code) >= 0) {
                    // The message carries the repeated code, which identifies the clashing pair.
                    throw new AssertionError("Non unique code " + code.code);
                }
                CODE_LOOKUP.put(code.code, code);
            }
        }

        private final int code;

        private BCompCfg(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public static BCompCfg fromCode(int code) {
            return CODE_LOOKUP.get(code);
        }

        /**
         * Only POWER_FTP, USER_PROFILE and LOG_LEVEL return true. Every other constant falls to
         * the default and returns false, so a new modifiable element must be added here.
         */
        public boolean isElemntModifiable() {
            boolean modifiable = false;
            switch(this) {
                case POWER_FTP:
                case USER_PROFILE:
                case LOG_LEVEL:
                    modifiable = true;
                    break;

                default:
                    break;
            }
            return modifiable;            
        }
        
        /**
         * Unlike BBoltCfg.isMini, every constant must appear in one of the case groups below. The
         * default is reached only by a constant added without updating this switch. In that case
         * it is logged through Logger.assert_ and still returns false.
         */
        public boolean isMini() {
            boolean canUseMini = false;
            
            switch(this) {
                // Add cfg elements as needed.
                case BOLT_TIME_INFO:
                case DOB:
                case HEIGHT_CM:
                case HR_MAX:
                case HR_RESTING:
                case HR_ZONE_1_CEIL:
                case HR_ZONE_2_CEIL:
                case HR_ZONE_3_CEIL:
                case HR_ZONE_4_CEIL:
                case LOCALE:
                case MALE:
                case METRIC_ELEVATION:
                case METRIC_SPEED_DISTANCE:
                case METRIC_TEMPERATURE:
                case METRIC_WEIGHT:
                case TIME_FMT:
                case WEIGHT_HG:
                    canUseMini = true;
                    break;

                // Explicit false group. It includes the three elements that isElemntModifiable
                // reports as modifiable.
                case POWER_FTP:
                case USER_PROFILE:
                case LOG_LEVEL:
                case AUTO_UPLOAD_MASK:
                case BOLT_TIME:
                case BOLT_TIME_ZONE:
                case FIRST_DAY_OF_WEEK:
                case HR_BURN_RATE:
                case HR_BURST_RATE:
                case LIFESTYLE:
                case PHONE_BATTERY:
                case PWR_ZONE_1_CEIL:
                case PWR_ZONE_2_CEIL:
                case PWR_ZONE_3_CEIL:
                case PWR_ZONE_4_CEIL:
                case PWR_ZONE_5_CEIL:
                case PWR_ZONE_6_CEIL:
                case PWR_ZONE_7_CEIL:
                case PWR_ZONE_COUNT:
                case SPD_ZONE_1_CEIL:
                case SPD_ZONE_2_CEIL:
                case SPD_ZONE_3_CEIL:
                case SPD_ZONE_4_CEIL:
                case TARGET_DAILY_STEPS:
                case TARGET_DAILY_DISTANCE:
                case TARGET_DAILY_CALORIES:
                case TARGET_WEEKLY_STEPS:
                case TARGET_WEEKLY_DISTANCE:
                case TARGET_WEEKLY_CALORIES:
                case TARGET_WEEKLY_ACTIVE_TIME:
                    break;

                default:
                    // Every element should be listed above
                    Logger.assert_(this);
                    break;
            }
            return canUseMini;
        }        
    }
    
    /** Config to use when sending GET_PARTITION_INFO request. */
    public static enum BPartitionInfoCfg {
        
        /**
         * Codes start at 1, so fromCode(0) returns null.
         */
        APP_DATA_DIR(1),    // Bolt's data dir
        MAPS_DIR(2);        // Store map data / where it gets downloaded too.
        
        @NonNull public static final BPartitionInfoCfg[] VALUES = values();
        
        private final int code;

        private BPartitionInfoCfg(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public static BPartitionInfoCfg fromCode(int code) {
            // Linear scan; unknown codes give null.
            for (BPartitionInfoCfg cfg : VALUES) {
                if (cfg.code == code)
                    return cfg;
            }
            return null;
        }
    }    
    
    /**
     * Bolt comp cfg time_info object.
     */
    public static interface BBoltTimeInfo {
        
        /** @return the Bolt's time */
        @NonNull public TimeInstant getTime();
        
        /** @return offset from UTC time, in seconds */
        public int getTimeZoneOffsetSec();
        
        /** @return TimeZone used to determine time zone offset. */
        @NonNull public TimeZone getTimeZone();
    }
    
    /**
     * Plain int constants, not an enum, so the compiler accepts any int where these are meant. The
     * annotation has SOURCE retention and is discarded at compile time.
     */
    public static class BLedMode {
        
        public static final int OFF             = 0;
        public static final int SPD_COMPARE     = 1;
        public static final int PWR_COMPARE     = 2;
        public static final int HR_COMPARE      = 3;
        public static final int SPD_ZONE        = 4;
        public static final int PWR_ZONE        = 5;
        public static final int HR_ZONE         = 6;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BLedModeEnum {}
    }    
    
    /** 
     * Override the default light mapping. Value is a bitmask composed of segments that override the OFF state.
     */
    public static class BLedModeOverride {
        /**
         * This is a bitmask. OFF (0) sets no bits, and flags combine with |, so
         * SEGMENTS_AHEAD_BEHIND | PLANNED_WORKOUT = 3. Test a flag with &, not ==.
         */
        public static final int OFF                     = 0;
        public static final int SEGMENTS_AHEAD_BEHIND   = 0x0000001;
        public static final int PLANNED_WORKOUT         = 0x00000002;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BLedModeOverrideEnum {}
    }    
    
    public static class BBacklightCfg {

        /**
         * ON is 0 and OFF is 2. Do not read the value as a boolean, and do not assume zero means
         * off.
         */
        public static final int ON                  = 0;
        public static final int BUTTON              = 1;  
        public static final int OFF                 = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface BBacklightCfgEnum {}
    }
    
    /**
     * Only 0 and 1 are mapped. fromCode returns null for any other value, such as 2, so check for
     * null before calling isComplete.
     */
    public static enum BFirstRunState {
        NOT_DONE(  0x00000000),
        COMPLETE(  0x00000001);

        @NonNull public static final BFirstRunState[] VALUES = values();

        private final int code;

        private BFirstRunState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public boolean isComplete() {
            return this == COMPLETE;
        }

        @Nullable
        public static BFirstRunState fromCode(int code) {
            for (BFirstRunState state : VALUES) {
                if (state.code == code)
                    return state;
            }
            return null;
        }
    }
    
    public static enum BMapTilePackSyncState {
        NOT_SYNCED,
        SYNC_IN_PROGRESS,
        SYNCED;
    }    
    
    public static enum BMapTilePackState {
        /**
         * Codes currently equal declaration order, 0 to 5. fromCode still matches on the code, not
         * the ordinal, so constants can be reordered as long as their codes stay the same.
         */
        NONE(0),
        SAVED(1),
        FAILED(2),    
        DOWNLOADING(3),
        QUEUED(4),
        LOADING(5);
        
        @NonNull public static final BMapTilePackState[] VALUES = values();
        
        private final int code;

        private BMapTilePackState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public static BMapTilePackState fromCode(int code) {
            for (BMapTilePackState state : VALUES) {
                if (state.code == code)
                    return state;
            }
            return null;
        }
    }
    
    /**
     * Immutable snapshot of one tile pack: every field is final and there are no setters.
     */
    public static class BMapTilePackStatus {

        private final long tilePackId;
        @NonNull private final BMapTilePackState state;
        private final byte progress;
        private final int version;

        /**
         * version comes before progress here, the reverse of the field order. A byte passed as
         * version widens to int without complaint, so a call with the two arguments swapped can
         * still compile.
         */
        public BMapTilePackStatus(long tilePackId, @NonNull BMapTilePackState state, int version, byte progress) {
            this.tilePackId = tilePackId;
            this.state = state;
            this.progress = progress;
            this.version = version;
        }
        
        /**
         * Signed byte, range -128 to 127. toString prints it followed by a percent sign.
         */
        public byte getProgress() {
            return progress;
        }
        
        @NonNull
        public BMapTilePackState getState() {
            return state;
        }
        
        public long getTilePackId() {
            return tilePackId;
        }
        
        public int getVersion() {
            return version;
        }
        
        /**
         * FAILED counts as active, along with the in-progress states. Only NONE and SAVED are
         * inactive.
         */
        public boolean isActive() {
            switch (state) {
                case NONE:
                case SAVED:
                    return false;
                case DOWNLOADING:
                case FAILED:
                case QUEUED:
                case LOADING:
                    return true;
            }
            // No current state reaches this line, but Java requires a return because the switch
            // has no default. A newly added state would land here and be reported as inactive.
            return false;
        }

        public boolean isSaved() {
            return state == BMapTilePackState.SAVED;
        }

        @Override
        public String toString() {
            return "BMapTilePackStatus [id=" + tilePackId + " " + state + " version=" + version + " progress=" + progress + "%]";
        }
    }
    
    public static enum BMapAction {

        /**
         * Codes are not in declaration order: CANCEL_DOWNLOAD is 6 although it is declared before
         * DELETE (3). Always match on the code.
         */
        GET_ALL_STATUSES(0),
        FINISHED_GET_ALL_STATUSES(1),
        DOWNLOAD(2),
        CANCEL_DOWNLOAD(6),
        DELETE(3),
        STATUS(4),
        MAP_PACK_VERSION(5);
            
        @NonNull public static final BMapAction[] VALUES = values();

        private final int code;

        private BMapAction(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public static BMapAction fromCode(int code) {
            for (BMapAction action : VALUES) {
                if (action.code == code)
                    return action;
            }
            return null;
        }
    }
    
    /**
     * Get the value of a config element eg(BBoltCfg.LED_MODE).
     * 
     * @param cfg The config requested.
     * @return The value or null if not set
     */
    public Object getBoltCfg(@NonNull BBoltCfg cfg);
    
    /**
     * Edit the config values if the peer supports it.<br>
     * 
     * @param cfg
     * @param value
     * @return true if send supported
     */
    boolean sendSetBoltCfg_V1(@NonNull BBoltCfg cfg, @NonNull Object value);
    
    /**
     * Send a get config req to the bolt.<br>
     * 
     * @param cfg The value requested
     * @return true if valid send
     */
    public boolean sendGetBoltCfg_V1(@NonNull BBoltCfg cfg);
    
    /**
     * Get the value of a comp config element eg(BCompCfg.HR_MAX)
     * 
     * @param cfg The config requested, eg ( BCompCfg.HR_MAX
     * @return The value or null if not set
     */
    public Object getCompCfg(@NonNull BCompCfg cfg);
    
    /** 
     * Edit the comp config elements if the peer supports it. 
     * 
     * @param cfg
     * @param value
     * @return true if send supported
     */
    boolean sendSetCompCfg_V1(@NonNull BCompCfg cfg, @NonNull Object value, @Nullable TimeInstant time);
    
    /**
     * Send a get comp config req to the bolt.<br>
     * 
     * @param cfg The config requested, eg ( BCompCfg.HR_MAX
     * @return true - send valid
     */
    public boolean sendGetCompCfg_V1(@NonNull BCompCfg cfg);
    
    
    /**
     * Returns a boxed Long that may be null. Unboxing it to long without a check throws
     * NullPointerException.
     */
    @Nullable public Long getTotalSpaceBytes(@NonNull BPartitionInfoCfg cfg);
    
    /**
     * Same null rule as getTotalSpaceBytes.
     */
    @Nullable public Long getFreeSpaceBytes(@NonNull BPartitionInfoCfg cfg);
    
    /**
     * Get some Bolt info relevant to a partition.<br>
     * 
     * @param cfg The partition
     * @return true - send valid
     */ 
    public boolean sendGetPartitionInfo(@NonNull BPartitionInfoCfg cfg);
    
    /**
     * Get segmentation display config from the Bolt.<br>
     * 
     * @param offsetBitmask
     * @return true - send valid
     */ 
    public boolean sendGetDisplayCfg_V1(int offsetBitmask);
    
    /**
     * Send a segmentation display config to the Bolt.<br>
     * 
     * @param offsetBitmask
     * @return true - send valid
     */ 
    public boolean sendSetDisplayCfg_V1(int offsetBitmask, @NonNull byte[] displayMenuStructBytes);
    
    /**
     * Send to clear the display config setting.<br>
     * 
     * @return true - send valid
     */ 
    public boolean sendDisplayCfgReset();
    
    /**
     * Set a new style prefs to Bolt.
     * 
     * @param deviceInstanceId, which object instance to write to.
     * @param prefs The object to send
     * @return true - send valid
     */
    public boolean sendSetCruxBoltPrefs(int deviceInstanceId, @NonNull CruxBoltPrefs prefs);
    
    /**
     * Get route info from Bolt.
     * 
     * @param offsetBitmask, which object instance to read from.
     * @return true - send valid
     */
    public boolean sendGetRouteInfo(int offsetBitmask);
    
    /**
     * Set active route.
     * 
     * @param offsetBitmask which object instance to write to.
     * @return true - send valid
     */
    public boolean sendSetRouteInfo(int offsetBitmask, @NonNull byte[] data);
    
    /** Current sync state of the tile pack list. */
    @NonNull public BMapTilePackSyncState getMapTilePackSyncState();
    
    /** If the Bolt knows about this tile pack then it should have a status. */
    @Nullable public BMapTilePackStatus getMapTilePackStatus(long tilePackId);
    
    public boolean sendMapAction(@NonNull BMapAction action, long packId);
    
    /**
     * Get the cruxplan id.<br>
     * 
     * @param id
     * @return true - send valid
     */
    public boolean sendGetPlanId(int id);
    
    /**
     * Set the cruxplan id.<br>
     * 
     * @param offset
     * @return true - send valid
     */
    public boolean sendSetPlanId(int offset, @Nullable CruxPlanId planId);
    
    /** Ids of the currently active map tile packs. */
    @NonNull public Set<Long> getActiveMapTilePackIds();    
    
    /**
     * Send an upgrade action to the Bolt.
     * 
     * @param upgradeAction
     * @return true - send is valid
     */
    public boolean sendUpgradeAction(int upgradeAction);
    
    /**
     * Wait to receive cfg when requested.<br>
     */
    public void addListener(@NonNull Listener listener);
    
    public void removeListener(@NonNull Listener listener);

    /**
     * The get takes (cfg, sensorId), while the set below takes (sensorId, cfg, value). The
     * differing types mean a swapped call will not compile.
     */
    public boolean sendGetSensorCfg_V1(@NonNull BSensorCfg cfg, int sensorId);

    public boolean sendSetSensorCfg_V1(int sensorId, @NonNull BSensorCfg cfg, @NonNull Object value);

    /**
     * Interface methods are public even without the modifier. This V2 form takes an offset instead
     * of a BSensorCfg.
     */
    boolean sendGetSensorCfg_V2(int offset, int sensorId);

    public boolean sendGetAllBoltOwnedCfg_V2(int offset);
}
