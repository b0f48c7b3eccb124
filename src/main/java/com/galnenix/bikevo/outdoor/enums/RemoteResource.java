/*
 * Pairs each remotely fetched JSON resource with three values used by the configuration manager:
 * the preferences key it is cached under, its download path, and a bundled raw file used when no
 * cached copy exists.
 */
package com.galnenix.bikevo.outdoor.enums;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.outdoor.R;

public enum RemoteResource {
  LOCALIZABLE("LOCALIZABLE_KEY", "bikevo/bikevo-test/v1.0/cp/localizable.json", R.raw.default_localizable),
  CP_TEST_PROTOCOL("CP_TEST_PROTOCOL_KEY", "bikevo/bikevo-test/v1.0/cp/protocol.json", R.raw.default_cp_test_protocol);

  private final String sharedKey;
  private final String urlPath;
  private final int localFileRes;

  RemoteResource(@NonNull String sharedKey, @NonNull String urlPath, int localFileRes) {
    this.sharedKey = sharedKey;
    this.urlPath = urlPath;
    this.localFileRes = localFileRes;
  }

  public String getSharedKey() {
    return sharedKey;
  }

  public String getUrlPath() {
    return urlPath;
  }

  public int getLocalFileRes() {
    return localFileRes;
  }
}
