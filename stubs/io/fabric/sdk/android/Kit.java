// Stand-in for Fabric's kit base (io.fabric.sdk.android), because Crashlytics/Fabric isn't served by
// the package registries this build reaches.
package io.fabric.sdk.android;

public abstract class Kit {
    protected abstract void onStart();
}
