/*
 * Fills the sign-up form under Robolectric and checks what the test server stores and which
 * dialogs the form shows. Setup first runs StartViewModel's start check, which loads the countries
 * the nationality field offers, and only then builds SignUpActivity. The helpers set text and
 * click, idling after each click. They drive the Material date picker through its day grid, and
 * they type into the nationality field through an input connection so its filtering runs. Every
 * submission goes through the next button. Success is read from the check-your-mail page and the
 * server's store, and failures from the latest dialog's texts.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signup

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens.server
import com.galnenix.bikevo.outdoor.ui.scenes.signin.activities.SignInActivity
import com.galnenix.bikevo.outdoor.ui.scenes.signup.activities.SignUpActivity
import com.galnenix.bikevo.outdoor.ui.scenes.start.viewmodels.StartViewModel
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A tall screen, so the whole form is laid out at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SignUpTest {

    private lateinit var activity: SignUpActivity

    @Before
    fun setUp() {
        // The bare read evaluates the shared server property before the start check talks to it.
        server
        // The start's check loads the countries the form offers.
        val start = StartViewModel()
        start.onStartApp()
        start.onAnimationFinish()
        // The start check has finished once it posts a use case; until then the country list may
        // not be loaded.
        AccountScreens.waitFor("the start check") { start.useCaseLiveData.value != null }
        // Built only after the countries are loaded, so the nationality list has them from the
        // start.
        activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        AccountScreens.idle()
    }

    private fun type(id: Int, text: String) {
        activity.requireViewById<TextView>(id).text = text
    }

    /**
     * Idles after the click so whatever the click started has run before the next step.
     */
    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        AccountScreens.idle()
    }

    /** Picks the first day of the month the birth-date picker opens on (18 years ago), and confirms it. */
    private fun pickBirthDate() {
        click(R.id.signUpBirthDateBtn)
        // The picker is a DialogFragment found by its tag; its day grid lives in the dialog's own
        // window, not among the activity's views.
        val picker = activity.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment
        val days = findGrid(picker.dialog!!.window!!.decorView)!!
        // Adapter positions whose item is not a Long are skipped; the first Long is taken as the
        // first day of the month.
        val first = (0 until days.adapter.count).first { days.adapter.getItem(it) is Long }
        // performItemClick needs the child view, so the adapter position is shifted by
        // firstVisiblePosition to index the grid's children; for example, position 3 with first
        // visible position 0 uses child 3.
        days.performItemClick(days.getChildAt(first - days.firstVisiblePosition), first, days.adapter.getItemId(first))
        // The date is applied only when the confirm button is pressed.
        picker.dialog!!.requireViewById<View>(R.id.confirm_button).performClick()
        AccountScreens.idle()
    }

    /**
     * Searches depth-first for a shown grid whose class simple name is MaterialCalendarGridView,
     * skipping hidden grids and other GridViews; it returns null if none matches.
     */
    private fun findGrid(view: View): GridView? = when (view) {
        is GridView -> view.takeIf { it.isShown && view.javaClass.simpleName == "MaterialCalendarGridView" }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findGrid(view.getChildAt(it)) }
        else -> null
    }

    /** Types the start of the name, as a person would, and picks it from the list that drops down. */
    private fun chooseCountry(name: String) {
        val countries = activity.requireViewById<MaterialAutoCompleteTextView>(R.id.signUpNationalityActv)
        // through the keyboard's connection to the field, over the nation it holds
        countries.requestFocus()
        // The connection comes from the field itself, so committed text takes the same path as
        // keyboard input and the field's filter runs on it.
        val keyboard = countries.onCreateInputConnection(EditorInfo())
        // Selects the field's whole text so the commit replaces it; a nation already in the field
        // is overwritten, not appended to.
        keyboard.setSelection(0, countries.length())
        // Only the first three letters are committed, so "Italy" becomes "Ita".
        keyboard.commitText(name.take(3), 1)
        // The filtered list updates after the commit, so this waits until it holds the full name.
        AccountScreens.waitFor("the countries starting with ${name.take(3)}") {
            (0 until countries.adapter.count).any { countries.adapter.getItem(it) == name }
        }
        countries.showDropDown()
        AccountScreens.idle()
        // The position of the name in the filtered list becomes the selection, and
        // performCompletion then puts that entry into the field.
        countries.listSelection = (0 until countries.adapter.count).first { countries.adapter.getItem(it) == name }
        countries.performCompletion()
        AccountScreens.idle()
    }

    /**
     * confirm defaults to the password; only a test that wants a mismatch passes its own value.
     */
    private fun fillForm(first: String, last: String, email: String, password: String, confirm: String = password) {
        type(R.id.signUpPersonalDataFirstNameEt, first)
        type(R.id.signUpPersonalDataLastNameEt, last)
        type(R.id.signUpAccountEmailEt, email)
        type(R.id.signUpAccountPasswordEt, password)
        type(R.id.signUpAccountConfirmPasswordEt, confirm)
    }

    /**
     * Only the two required boxes; the newsletter box is clicked separately where a test wants it.
     */
    private fun acceptAgreements() {
        click(R.id.signUpAgreementPrivacyPolicyCb)
        click(R.id.signUpAgreementTermsConditionsCb)
    }

    /**
     * Reads the latest dialog's window, because dialogs don't draw among the activity's views.
     */
    private fun dialogTexts(): List<String> = AccountScreens.texts(AccountScreens.shownDialog().window!!.decorView)

    @Test
    fun twoUsersSignUpSeeTheMailPageThatLeadsToSignIn() {
        fillForm("Alfonsina", "Strada", "alfonsina@example.com", "giro1924!")
        // Female is chosen explicitly; the second user leaves gender as it is and is stored as
        // male.
        click(R.id.signUpPersonalDataSegmentedFemaleBtn)
        pickBirthDate()
        acceptAgreements()
        click(R.id.bikevoControlNextBtn)
        // The page appears only after the server answers.
        AccountScreens.waitFor("the check-your-mail page") { activity.findViewById<View>(R.id.signUpCheckYourMailTitleTv) != null }
        val first = server.store.user("alfonsina@example.com")
        assertEquals("Strada", first.lastName)
        assertFalse(first.male)
        assertEquals(8L, first.country) // the device's country, United States
        // The day is 01 because pickBirthDate picks the first day of the month; the year and month
        // depend on today's date.
        assertTrue(first.birthDate.matches(Regex("\\d{4}-\\d{2}-01")))

        // A new activity for the second user, against the same server store.
        activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        AccountScreens.idle()
        fillForm("Gino", "Bartali", "gino@example.com", "ginettaccio")
        pickBirthDate()
        chooseCountry("Italy")
        acceptAgreements()
        click(R.id.signUpAgreementNewsletterCb)
        click(R.id.bikevoControlNextBtn)
        AccountScreens.waitFor("the check-your-mail page") { activity.findViewById<View>(R.id.signUpCheckYourMailTitleTv) != null }
        val second = server.store.user("gino@example.com")
        // The chosen nation is stored by its id, while the first user kept the default.
        assertEquals(1L, second.country)
        assertTrue(second.male)
        assertTrue(second.newsletter)

        click(R.id.signUpCheckYourMailLoginButton)
        assertEquals(SignInActivity::class.java.name, AccountScreens.nextActivity(activity).component!!.className)
    }

    @Test
    fun emptyOrMalformedFieldsShowTheFormErrors() {
        // Submitting the empty form shows the summary dialog.
        click(R.id.bikevoControlNextBtn)
        assertTrue(dialogTexts().contains("Some data is missing or wrong: check the highlighted fields."))
        ShadowDialog.getLatestDialog().dismiss()

        // Two faults at once: the email has no at sign, and the confirmation differs from the
        // password by one letter.
        fillForm("Fausto", "Coppi", "fausto.example.com", "campionissimo", confirm = "campionisimo")
        pickBirthDate()
        acceptAgreements()
        click(R.id.bikevoControlNextBtn)
        assertTrue(dialogTexts().contains("Some data is missing or wrong: check the highlighted fields."))
        // The mismatch shows the confirm-password field's own error text.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.signUpAccountConfirmPasswordTv).visibility)
        // No user exists under the malformed address, so the form created no account.
        assertNull(server.store.user("fausto.example.com"))
    }

    @Test
    fun privacyNotAcceptedOrEmailTakenShowTheirMessages() {
        // The address is registered first, so the second submission collides with it.
        server.addUser("coppi@example.com", "campionissimo", "Fausto", "Coppi")
        fillForm("Fausto", "Coppi", "coppi@example.com", "campionissimo")
        pickBirthDate()
        // The privacy check refuses the form on the client, so the idle after the click is enough
        // to see its dialog.
        click(R.id.bikevoControlNextBtn)
        assertTrue(dialogTexts().contains("To sign up, accept the privacy policy."))
        ShadowDialog.getLatestDialog().dismiss()

        acceptAgreements()
        click(R.id.bikevoControlNextBtn)
        // The duplicate-email message comes from the server, so it is awaited; the condition needs
        // a showing dialog with that text, because the dismissed privacy dialog can still be the
        // latest one at first.
        AccountScreens.waitFor("the already-registered message") {
            ShadowDialog.getLatestDialog()?.isShowing == true &&
                AccountScreens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
                    .contains("This email is already registered. Log in or use another email.")
        }
    }
}
