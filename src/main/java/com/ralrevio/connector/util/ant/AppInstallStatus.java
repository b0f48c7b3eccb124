/*
 * Pairs a display name with an app store id and forwards install, version and store-page requests
 * for that id to AppInstallChecker. Identity rests on the store id alone, since equals and
 * hashCode ignore the name, so two instances with the same id but different names are equal.
 */
package com.ralrevio.connector.util.ant;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AppInstallStatus {

    @NonNull
    private final String mName;

    @NonNull
    private final String mStoreId;

    /**
     * The runtime null check enforces the store id rule, because every delegated call and equals
     * depend on that id.
     */
    AppInstallStatus(@NonNull String name, @NonNull String storeId) {
        if (storeId == null)
            throw new IllegalArgumentException("Must provide Store ID");
        mName = name;
        mStoreId = storeId;
    }

    @NonNull
    public final String getName(Context context) {
        return mName;
    }

    @NonNull
    public final String getStoreId() {
        return mStoreId;
    }

    public boolean isInstalled(@NonNull Context context) {
        return AppInstallChecker.isInstalled(context, mStoreId);
    }

    @Nullable
    public String getVersion(@NonNull Context context) {
        return AppInstallChecker.getVersion(context, mStoreId);
    }

    public void goToStore(@NonNull Context context) {
        AppInstallChecker.goToStore(context, mStoreId);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (mStoreId == null ? 0 : mStoreId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AppInstallStatus other = (AppInstallStatus) obj;
        return mStoreId.equals(other.mStoreId);
    }

    @Override
    public String toString() {
        // Produces name(storeId), so a name Foo with id x gives Foo(x).
        StringBuilder sb = new StringBuilder(mName);
        sb.append("(").append(mStoreId).append(")");
        return sb.toString();
    }
}
