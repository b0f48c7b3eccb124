package com.galnenix.bikevo.outdoor.ui.scenes.signin.extensions

import com.galnenix.bikevo.outdoor.models.UserProfile
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.responses.session.SignInResponse

fun SignInResponse.toUserProfile(): UserProfile =
    UserProfile(
        firstName = firstName,
        lastName = lastName,
        email = email,
        nationality = nationality.toString(),
        gender = gender,
        birthDate = birthDate,
        planType = planType,
        userId = userId,
        testType = if (testPlace == "INDOOR") PlaceTestType.INDOOR else PlaceTestType.OUTDOOR,
        weight = weight,
        height = height,
        subscription = subscriptions?.map { it.toUserSubscription() } ?: listOf(),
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
        descrizioneTraining = descrizioneTraining,
        descriptionProgram = descriptionProgram,
        descriptionPresenter = descriptionPresenter,
        type = type,
    )
