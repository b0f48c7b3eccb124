/*
 * Holds the payload of a successful login: the user's profile, their subscriptions and the session
 * token. LoginFragment copies each field into SessionData when the reply reports success.
 */
package com.galnenix.bikevo.lib.user.models;

import com.galnenix.bikevo.lib.commons.models.Subscription;
import com.galnenix.bikevo.lib.commons.models.UserProfile;

import java.util.List;

public class LoginResult {

    private UserProfile profile;

    private List<Subscription> subscriptions;

    /**
     * Null until set; the getters return whatever was stored, without copying.
     */
    private String token;

    public UserProfile getProfile() {
        return profile;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public String getToken() {
        return token;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
