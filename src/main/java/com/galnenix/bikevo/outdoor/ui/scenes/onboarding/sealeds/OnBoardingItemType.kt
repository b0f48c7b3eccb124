/*
 * Describes onboarding slides as a closed set of five data classes carrying Int ids. Every slide
 * has the same five text-related ids, declared once on the sealed parent. The first slide adds two
 * nullable ids, and the other four each add one non-null image id.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.onboarding.sealeds

/**
 * Sealed with nested subclasses, so a `when` over this type can cover all five slides without an
 * else branch.
 */
sealed class OnBoardingItemType {
    abstract val titleResId: Int
    abstract val subTitleResId: Int
    abstract val descriptionResId: Int
    abstract val signInResId: Int
    abstract val signUpResId: Int

    /**
     * Unlike the other slides, both extra ids may be null.
     */
    data class Slide01UiItem(
        override val titleResId: Int,
        override val subTitleResId: Int,
        override val descriptionResId: Int,
        override val signInResId: Int,
        override val signUpResId: Int,
        val urlResId: Int?,
        val textResId: Int?
    ) : OnBoardingItemType() {

    }

    /**
     * Slides 02 to 05 share a shape but stay separate classes, so data-class equality never
     * matches across them.
     */
    data class Slide02UiItem(
        override val titleResId: Int,
        override val subTitleResId: Int,
        override val descriptionResId: Int,
        override val signInResId: Int,
        override val signUpResId: Int,
        val imageResId: Int,
    ) : OnBoardingItemType()

    data class Slide03UiItem(
        override val titleResId: Int,
        override val subTitleResId: Int,
        override val descriptionResId: Int,
        override val signInResId: Int,
        override val signUpResId: Int,
        val imageResId: Int,
    ) : OnBoardingItemType()

    data class Slide04UiItem(
        override val titleResId: Int,
        override val subTitleResId: Int,
        override val descriptionResId: Int,
        override val signInResId: Int,
        override val signUpResId: Int,
        val imageResId: Int,
    ) : OnBoardingItemType()

    data class Slide05UiItem(
        override val titleResId: Int,
        override val subTitleResId: Int,
        override val descriptionResId: Int,
        override val signInResId: Int,
        override val signUpResId: Int,
        val imageResId: Int,
    ) : OnBoardingItemType()

}
