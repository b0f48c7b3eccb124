/*
 * Converts a sign-in server response into the app's UserProfile model field by field. Each nested
 * subscription is converted by the second function, which the profile mapping calls for every
 * entry, so a field added to one model needs a matching line here.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions

import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.responses.session.SignInResponse

fun SignInResponse.toUserProfile(): UserProfile =
    UserProfile(
        firstName = firstName,
        lasName = lastName,
        email = email,
        country = nationality.toString(),
        gender = gender,
        birthDay = birthDate,
        planType = planType,
        userId = userId,
        locationTest = if (testPlace == "INDOOR") PlaceTestType.INDOOR else PlaceTestType.OUTDOOR,
        weight = weight,
        height = height,
        subscriptions = subscriptions?.map { it.toUserSubscription() } ?: listOf(),
        crank = crank,
        wheelCircumference = wheelCircumference
    )

fun SignInResponse.Subscription.toUserSubscription(): UserProfile.UserSubscription =
    UserProfile.UserSubscription(
        product = product,
        start = start,
        end = end,
        amount = amount,
        productType = productType,
        packageType = packageType,
        name = name,
        descriptionTraining = descrizioneTraining,
        descriptionProgram = descriptionProgram,
        descriptionPresenter = descriptionPresenter,
        type = type,
    )
