/*
 * Exercises SignInViewModel on its own, without an activity. An unknown email sent to the test
 * server must leave the use-case LiveData at ShowError and post the server's message to the error
 * channel. It must also leave SessionManager with an empty token and no profile.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin

import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens
import com.galnenix.bikevo.outdoor.ui.scenes.AccountScreens.server
import com.galnenix.bikevo.outdoor.ui.scenes.signin.viewmodels.SignInViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.signin.viewmodels.SignInViewModel.SignInUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {

    @Test
    fun refusedLoginShowsErrorAndKeepsNoSession() {
        server.addUser("pantani@example.com", "pirata1998", "Marco", "Pantani")
        val viewModel = SignInViewModel()

        viewModel.signIn("nobody@example.com", "pirata1998")
        // The LiveData starts out null and is set only when the request ends, so any value at all
        // marks the server's answer.
        AccountScreens.waitFor("the refused login") { viewModel.useCaseSignInLiveData.value != null }

        assertEquals(SignInUseCase.ShowError, viewModel.useCaseSignInLiveData.value)
        // The 401 body also reaches the screen's error channel.
        assertEquals("Login failed", viewModel.onError().value?.peekContent()?.message)
        assertEquals("", SessionManager.token)
        assertNull(SessionManager.userProfile)
    }
}
