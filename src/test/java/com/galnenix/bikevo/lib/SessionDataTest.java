/*
 * Checks SessionData, which keeps subscriptions and the token in static state. It covers how the
 * subscription list answers for video, training and test packages, and how logout clears the token
 * both in memory and in the stored preferences.
 */
package com.galnenix.bikevo.lib;

import android.app.Application;

import com.galnenix.bikevo.lib.commons.PreferencesConstants;
import com.galnenix.bikevo.lib.commons.SessionData;
import com.galnenix.bikevo.lib.commons.helpers.PreferencesHelper;
import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.SubscriptionType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionDataTest {

    @After
    public void tearDown() {
        // SessionData is static, so without this reset one test's subscriptions and token would
        // still be set in the next.
        SessionData.setSubscriptions(null);
        SessionData.setToken(null);
    }

    /**
     * Builds a subscription with only a type and a product set; every other field keeps its
     * default.
     */
    private static Subscription subscription(SubscriptionType type, String product) {
        Subscription subscription = new Subscription();
        subscription.setTypeSubscription(type);
        subscription.setTypeProduct(product);
        return subscription;
    }

    @Test
    public void packagesAreToldByTheirType() {
        SessionData.setSubscriptions(Arrays.asList(subscription(SubscriptionType.VIDEO, "video"), subscription(SubscriptionType.TRAINING, "TEST")));

        assertTrue(SessionData.hasPackagesVideo());
        assertTrue(SessionData.hasPackagesTraining());
        assertTrue(SessionData.hasTest());
        assertEquals("TEST", SessionData.getTrainingSubscription().getTypeProduct());
    }

    @Test
    public void aTestPackIsOnlyATrainingOneOfProductTest() {
        // The product is "test" here, but on VIDEO and MIX packages. With no TRAINING entry, the
        // test expects neither a test pack nor a training subscription.
        SessionData.setSubscriptions(Arrays.asList(subscription(SubscriptionType.VIDEO, "test"), subscription(SubscriptionType.MIX, "test")));

        assertFalse(SessionData.hasTest());
        assertFalse(SessionData.hasPackagesTraining());
        assertNull(SessionData.getTrainingSubscription());
    }

    @Test
    public void logoutForgetsTheStoredToken() {
        Application app = RuntimeEnvironment.getApplication();
        SessionData.setToken("tk9");
        // The token is also saved, so the check after logout shows that doLogout removes the
        // stored copy and not only the in-memory field.
        SessionData.saveToken(app);
        assertTrue(SessionData.isAuthenticated());

        SessionData.doLogout(app);

        assertFalse(SessionData.isAuthenticated());
        // The null default makes the assert pass only when the key is gone or holds null.
        assertNull(PreferencesHelper.getPreferenceValue(PreferencesHelper.getPrefUnit(app, PreferencesConstants.PREF_UNIT_USER),
                PreferencesConstants.PREF_UNIT_USER_TOKEN, (String) null));
    }
}
