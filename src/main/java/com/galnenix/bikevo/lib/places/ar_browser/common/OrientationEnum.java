package com.galnenix.bikevo.lib.places.ar_browser.common;

/**
 * How the device is held, named after the screen's natural (portrait) orientation: LANDSCAPE is
 * turned a quarter counter-clockwise (its right side up), LANDSCAPE_UPSIDE_DOWN a quarter
 * clockwise.
 */
public enum OrientationEnum {
    PORTRAIT,
    LANDSCAPE,
    PORTRAIT_UPSIDE_DOWN,
    LANDSCAPE_UPSIDE_DOWN
}
