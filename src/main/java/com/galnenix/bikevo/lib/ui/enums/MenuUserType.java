/*
 * Minimum kind of user a menu entry requires before it is shown.
 */
package com.galnenix.bikevo.lib.ui.enums;

public enum MenuUserType {
    AUTHENTICATED,
    WITH_VIDEO,
    WITH_PERSONAL_COACH,
    FREE
}
