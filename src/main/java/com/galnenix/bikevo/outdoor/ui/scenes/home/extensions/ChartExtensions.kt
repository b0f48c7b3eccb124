/*
 * Declares an empty class with no fields or methods, so it carries no state or behavior.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.extensions

class ChartExtensions
