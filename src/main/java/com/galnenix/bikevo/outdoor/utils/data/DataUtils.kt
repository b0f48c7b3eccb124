/*
 * Validates form input. An email must match Android's EMAIL_ADDRESS pattern, and a password needs
 * at least 8 characters. The CharSequence overloads treat null as invalid.
 */
package com.galnenix.bikevo.outdoor.utils.data

import android.util.Patterns

object DataUtils {

    fun isValidEmail(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidEmail(email: CharSequence?): Boolean = if (email != null) isValidEmail(email.toString()) else false

    fun isValidPassword(password: String): Boolean = password.isNotEmpty() && password.length >= 8

    fun isValidPassword(password: CharSequence?): Boolean = if (password != null) isValidPassword(password.toString()) else false
}
