/*
 * Holds a user's profile, whose fields all have defaults, plus its list of subscriptions, and
 * turns the profile into an update request that sends only some of its fields.
 */
package com.galnenix.bikevo.outdoor.models

import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.requests.Profile.UpdateProfileRequest

/**
 * Every property is a mutable var with a default, so UserProfile() builds an empty profile; crank
 * and wheelCircumference stay null until set.
 */
data class UserProfile(
    var firstName:String = "",
    var lasName:String = "",
    var email:String = "",
    var country:String = "",
    var gender:Boolean = true,
    var birthDay:String = "",
    var planType:PlanType = PlanType.NOPLAN,
    var userId:String = "",
    var locationTest:PlaceTestType = PlaceTestType.UNKNOWN,
    var weight:String = "",
    var height:String = "",
    var subscriptions:List<UserSubscription> = listOf(),
    var crank: Double? = null,
    var wheelCircumference: Double? = null
) {
    /**
     * No field has a default or allows null, so every value must be supplied.
     */
    data class UserSubscription(
        val product: String,
        val start: String,
        val end: String,
        val amount:String,
        val productType:String,
        val packageType:String,
        val name:String,
        val descriptionTraining:String,
        val descriptionProgram:String,
        val descriptionPresenter:String,
        val type:Long
    )
}
fun UserProfile.toUpdateUserProfileRequest(token:String) : UpdateProfileRequest {

   // country must hold a decimal integer, because the default empty string makes parseInt throw
   // NumberFormatException.
   return UpdateProfileRequest(token,this.firstName,this.lasName,this.birthDay, Integer.parseInt(this.country),this.gender)
}
