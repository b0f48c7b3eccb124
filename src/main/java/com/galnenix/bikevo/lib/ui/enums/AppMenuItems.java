/*
 * Describes each entry of the app's navigation menu as an enum constant carrying a view type, an
 * icon resource, a label resource and whether child entries follow it. Constants are declared in
 * display order, and the view type 2 entries with no icon sit right after the hasChildren entry
 * they are listed under. getMenuUserType and getPermissionSection map each entry to the minimum
 * kind of user needed to show it and to an optional permission section key. The expanded flag is
 * mutable state held on the shared enum constant, so every reader of a constant sees the last
 * value set.
 */
package com.galnenix.bikevo.lib.ui.enums;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.galnenix.bikevo.lib.ui.R;

public enum AppMenuItems {

    /**
     * ACCOUNT is the only constant with view type 0.
     */
    ACCOUNT(0, R.drawable.ic_ciclist_white, R.string.mnu_account, false),

    HOME(1, R.drawable.ic_tab_home, R.string.mnu_home, false),
    VIDEO_TRAINING(1, R.drawable.ic_video, R.string.mnu_video_training, false),
    BLOG(1, R.drawable.ic_mnu_blog_vector, R.string.mnu_blog, false),
    AROUND_ME(1, R.drawable.ic_around_me, R.string.mnu_around_me, false),
    SEGMENTS(1, R.drawable.ic_tab_segments, R.string.mnu_segments, false),
    PERSONAL_COACH(1, R.drawable.ic_whistler_menu, R.string.mnu_personal_coach, true),

    /**
     * These view type 2 entries pass 0 as their icon, so they carry no drawable resource.
     */
    TRAINING_DATA(2, 0, R.string.mnu_training_data, false),
    PERSONAL_COACH_FILE(2, 0, R.string.mnu_personal_coach_file, false),
    PERSONAL_COACH_SELF_TEST(2, 0, R.string.mnu_personal_coach_self_test, false),
    PERSONAL_COACH_TRAINING_VOLUMES(2, 0, R.string.mnu_personal_coach_training_volumes, false),
    PERSONAL_COACH_MATRIX(2, 0, R.string.mnu_personal_coach_matrix, false),
    PERSONAL_COACH_DASHBOARD(2, 0, R.string.mnu_personal_coach_dashboard, false),

    WEATHER(1, R.drawable.ic_wheater, R.string.mnu_weather, false),
    FAQ(1, R.drawable.ic_info, R.string.mnu_faq, false),
    BIKEVO_TWO_GO(1, R.drawable.ic_casco_menu, R.string.mnu_bikevo_two_go, true),

    BUY_INSURANCE(2, 0, R.string.mnu_buy_insurance, false),
    YOUR_INSURANCE(2, 0, R.string.mnu_your_insurance, false),
    YOUR_INSURANCE_DATA(2, 0, R.string.mnu_your_insurance_data, false),

    BIOMECHANICS(1, R.drawable.ic_bicycle_menu, R.string.mnu_biomechanics, false),

    PRODUCTS(1, R.drawable.ic_logo_symbol, R.string.mnu_products, false),
    PRIVACY_POLICY(1, R.drawable.ic_privacy_policy, R.string.mnu_privacy_policy, false);

    @DrawableRes
    private final int resIcon;

    @StringRes
    private final int resLabel;

    private final int viewType;

    private final boolean hasChildren;

    /**
     * Starts true for every constant and nothing in this enum resets it; because each constant is
     * a single shared instance, setExpanded changes it for the whole process.
     */
    private boolean isExpanded = true;

    AppMenuItems(int viewType, @DrawableRes int resIcon, @StringRes int resLabel, boolean hasChildren) {
        this.resIcon = resIcon;
        this.resLabel = resLabel;
        this.viewType = viewType;
        this.hasChildren = hasChildren;
    }

    @DrawableRes
    public int getResIcon() {
        return resIcon;
    }

    @StringRes
    public int getResLabel() {
        return resLabel;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean hasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    /**
     * Estrae l'utente minimo necessario per poter visualizzare la voce di menu
     *
     * @return MenuUserType
     */
    public MenuUserType getMenuUserType() {
        // PERSONAL_COACH_MATRIX and every entry not listed here fall to the default case and need
        // only FREE.
        switch (this) {
            case VIDEO_TRAINING:
                return MenuUserType.WITH_VIDEO;

            case PERSONAL_COACH_DASHBOARD:
            case PERSONAL_COACH_FILE:
            case PERSONAL_COACH_SELF_TEST:
                return MenuUserType.AUTHENTICATED;

            case PERSONAL_COACH_TRAINING_VOLUMES:
            case TRAINING_DATA:
                return MenuUserType.WITH_PERSONAL_COACH;

            // The three insurance entries have no return of their own and fall through to
            // PRODUCTS, so all four require AUTHENTICATED.
            case BUY_INSURANCE:
            case YOUR_INSURANCE:
            case YOUR_INSURANCE_DATA:

            case PRODUCTS:
                return MenuUserType.AUTHENTICATED;

            default:
                return MenuUserType.FREE;
        }
    }

    /**
     * Estrae la sezione per i controlli/verifiche relativi alle permissions
     *
     * @return stringa contenente sezione a cui si vogliono verificare le permissions, null se non ci sono vincoli
     */
    public String getPermissionSection() {
        // Only the five coach and training entries listed get a section; every other constant,
        // PERSONAL_COACH_MATRIX included, returns null, which the Javadoc defines as no permission
        // constraint.
        switch (this) {
            case PERSONAL_COACH_TRAINING_VOLUMES:
                return "VOLUMI";

            case TRAINING_DATA:
                return "DATI_ALLENAMENTO";

            case PERSONAL_COACH_FILE:
                return "SCHEDA_PERSONALE";

            case PERSONAL_COACH_SELF_TEST:
                return "AUTO_VALUTAZIONE";

            case PERSONAL_COACH_DASHBOARD:
                return "MIO_MOTORE";

            default:
                return null;
        }
    }
}
