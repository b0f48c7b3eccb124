/*
 * Wraps each of three insurance menu models (header, item and powered-by) in a sealed subclass.
 * Each subclass returns one fixed BikevoMenuInsuranceType from getType, so values of all three
 * kinds share one supertype and can be told apart by tag or by subclass.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.insurance.BikevoMenuInsuranceType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsuranceHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsuranceItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.insurance.BikevoMenuInsurancePoweredByUIItem

sealed class BikevoMenuInsuranceItemType {
    class HeaderUIItem(val uiitem: BikevoMenuInsuranceHeaderUIItem) :
        BikevoMenuInsuranceItemType() {
        override fun getType(): BikevoMenuInsuranceType {
            return BikevoMenuInsuranceType.HEADER
        }
    }

    /**
     * The ITEMS tag names the kind of entry, not a count: each instance still holds a single item
     * model.
     */
    class ItemsUIItem(val uiitem: BikevoMenuInsuranceItemUIItem) : BikevoMenuInsuranceItemType() {
        override fun getType(): BikevoMenuInsuranceType {
            return BikevoMenuInsuranceType.ITEMS
        }
    }

    class PoweredByUIItem(val uiitem: BikevoMenuInsurancePoweredByUIItem) :
        BikevoMenuInsuranceItemType() {
        override fun getType(): BikevoMenuInsuranceType {
            return BikevoMenuInsuranceType.POWERED
        }
    }

    /**
     * Each subclass returns one constant. A new subclass must override this, and it needs its own
     * enum constant to report a distinct tag.
     */
    abstract fun getType(): BikevoMenuInsuranceType
}
