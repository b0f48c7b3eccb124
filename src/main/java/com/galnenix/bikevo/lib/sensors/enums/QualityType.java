/*
 * Training qualities, each with a short code, a color, a unit, a name resource and a group, either
 * metabolic or strength. getQualityTypeByString resolves codes, and getListLegend drops GENERIC
 * and RIP to form the legend. getQualitiesForGroup filters that legend by getGroup. getVideoUrl
 * returns a fixed video address per quality and picks one of two versions through
 * UserDataHelper.isIta.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.commons.helpers.UserDataHelper;
import com.galnenix.bikevo.lib.sensors.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public enum QualityType {
    @SerializedName("--")
    GENERIC("--"),
    @SerializedName("PL")
    PL("PL"),
    @SerializedName("RL")
    RL("RL"),
    /**
     * The code stored here, "AE", differs from the JSON name "AERO", and only the stored code is
     * used by getQualityTypeByString.
     */
    @SerializedName("AERO")
    AERO("AE"),
    @SerializedName("LNT")
    LNT("LNT"),
    @SerializedName("AL")
    AL("AL"),
    /**
     * The constant RR stores the code "R", which is also its JSON name.
     */
    @SerializedName("R")
    RR("R"),
    @SerializedName("FS")
    FS("FS"),
    @SerializedName("RIP")
    RIP("RIP");

    /**
     * Group ids returned by getGroup and accepted by getQualitiesForGroup.
     */
    public final static int QUALITY_GROUP_METABOLIC = 0;
    public final static int QUALITY_GROUP_STRENGTH = 1;

    private final String qualityLabel;

    QualityType(@NonNull String qualityLabel) {
        this.qualityLabel = qualityLabel;
    }

    /**
     * Matches the short code without regard to case. Null, empty or unmatched input gives GENERIC
     * rather than null. Example: "pl" gives PL and "r" gives RR, but "AERO" gives GENERIC because
     * AERO's stored code is "AE".
     */
    public static QualityType getQualityTypeByString(String code) {
        if (!TextUtils.isEmpty(code)) {
            for (QualityType quality : values()) {
                if (quality.getQualityLabel().equalsIgnoreCase(code)) return quality;
            }
        }
        return GENERIC;
    }

    public static LinkedList<QualityType> getListLegend() {
        // Keeps declaration order: PL, RL, AERO, LNT, AL, RR, FS.
        LinkedList<QualityType> legendList = new LinkedList<>();
        for (QualityType quality : values()) {
            if (quality != GENERIC && quality != RIP) {
                legendList.add(quality);
            }
        }
        return legendList;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    /**
     * Each constant has its own color case, and GENERIC gets the transparent color.
     */
    @ColorRes
    public int getColor() {
        switch (this) {
            case GENERIC:
                return R.color.transparent;
            case PL:
                return R.color.pl_color;
            case RL:
                return R.color.rl_color;
            case AL:
                return R.color.al_color;
            case AERO:
                return R.color.aero_color;
            case RR:
                return R.color.r_color;
            case FS:
                return R.color.fs_color;
            case LNT:
                return R.color.lnt_color;
            case RIP:
                return R.color.rip_color;
            default:
                return R.color.fs_color;
        }
    }

    /**
     * Three unit kinds: PL, RL and AL use unit_rip; AERO, RR, FS and LNT use unit_min; RIP uses
     * unit_none. GENERIC returns the same generic resource as getNameLabel.
     */
    @StringRes
    public int getUnity() {
        switch (this) {
            case GENERIC:
                return R.string.generic;
            case PL:
                return R.string.unit_rip;
            case RL:
                return R.string.unit_rip;
            case AL:
                return R.string.unit_rip;
            case AERO:
                return R.string.unit_min;
            case RR:
                return R.string.unit_min;
            case FS:
                return R.string.unit_min;
            case LNT:
                return R.string.unit_min;
            case RIP:
                return R.string.unit_none;
            default:
                return R.string.unit_min;
        }
    }

    @StringRes
    public int getNameLabel() {
        switch (this) {
            case GENERIC:
                return R.string.generic;
            case PL:
                return R.string.PL_quality;
            case RL:
                return R.string.RL_quality;
            case AL:
                return R.string.AL_quality;
            case AERO:
                return R.string.AERO_quality;
            case RR:
                return R.string.R_quality;
            case FS:
                return R.string.FS_quality;
            case LNT:
                return R.string.LNT_quality;
            case RIP:
                return R.string.RIP_quality;
            default:
                return R.string.FS_quality;
        }
    }

    @StringRes
    public int getGroupLabel() {
        // Any group other than metabolic gives the strength label, including the groups of GENERIC
        // and RIP.
        return getGroup() == QUALITY_GROUP_METABOLIC ? R.string.metabolic : R.string.strength;
    }

    /**
     * Only PL, RL, AERO and LNT are metabolic. Every other constant, GENERIC and RIP included,
     * falls into the strength group.
     */
    public int getGroup() {
        switch (this) {
            case PL:
            case RL:
            case AERO:
            case LNT:
                return QUALITY_GROUP_METABOLIC;
            default:
                return QUALITY_GROUP_STRENGTH;
        }
    }

    /**
     * Built from the legend, so GENERIC and RIP are left out even though getGroup puts them in the
     * strength group. Example: group 1 gives [AL, RR, FS], and an id other than 0 or 1 gives an
     * empty list.
     */
    public static List<QualityType> getQualitiesForGroup(int groupId) {
        List<QualityType> list = new ArrayList<>();
        LinkedList<QualityType> legendList = getListLegend();
        for (QualityType qualityType : legendList) {
            if (qualityType.getGroup() == groupId) {
                list.add(qualityType);
            }
        }
        return list;
    }

    /**
     * Six qualities have videos; GENERIC, LNT and RIP return null, so callers must handle a
     * missing address. The isIta flag is read on every call, so a change in it applies to the next
     * call.
     */
    public String getVideoUrl() {
        boolean isIta = UserDataHelper.isIta();
        switch (this) {
            case PL:
                return isIta ? "https://player.vimeo.com/external/293365172.hd.mp4?s=ea7f1a741dd630f668d8a53f80218d9f174ffcf6&profile_id=174" : "https://player.vimeo.com/external/291912942.hd.mp4?s=a6eccdaa3c8823b72dc649ec86be032342d4a0d8&profile_id=174";
            case RL:
                return isIta ? "https://player.vimeo.com/external/293365189.hd.mp4?s=de5db244e0a4b5e67a929f8e9a4b85e2a4ec0672&profile_id=174" : "https://player.vimeo.com/external/291913221.hd.mp4?s=9e6a7951116bde9a2741024c416cd6c0aac40caa&profile_id=174";
            case AL:
                return isIta ? "https://player.vimeo.com/external/293365237.hd.mp4?s=8ef91fd1d36f4962c7dfc2e7118de9cc145e05fa&profile_id=174" : "https://player.vimeo.com/external/291913899.hd.mp4?s=f1423699d7412cfbbd78efd0f28fb1d3c735d912&profile_id=174";
            case AERO:
                return isIta ? "https://player.vimeo.com/external/293365157.hd.mp4?s=f3613b4536ed2e865299216d9b71c4c7619e3a08&profile_id=174" : "https://player.vimeo.com/external/291912092.hd.mp4?s=6a8af7f7018bcce7296a16eac91bca0fe4272910&profile_id=174";
            case RR :
                return isIta ? "https://player.vimeo.com/external/293365274.hd.mp4?s=7a72b089bdf4ce7bb0735248d062379785c8672d&profile_id=174" : "https://player.vimeo.com/external/291914696.hd.mp4?s=cdb336956f733cdf24cae2cd6bd1668bd02e448d&profile_id=174";
            case FS:
                return isIta ? "https://player.vimeo.com/external/293365210.hd.mp4?s=e746443c03e5f4c2046bfa2dad234d1f2395eb43&profile_id=174" : "https://player.vimeo.com/external/291913620.hd.mp4?s=821d1d9fa32062a73b33d0ae1d823a46422894a4&profile_id=174";
            default:
                return null;
        }
    }

    /**
     * Callback that hands back the quality of the view that was clicked.
     */
    public interface QualityViewClickListener {
        void onClickQualityView(QualityType qualityType);
    }
}
