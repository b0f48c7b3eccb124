/*
 * Lint-checked set of seven permission-check status strings, with source retention, so it has no
 * effect at runtime. OK, ZERO and ERROR use the same text as the stato constants of the base
 * response, so a stato can be compared against them directly.
 */
package com.galnenix.bikevo.lib.network.enums;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({CheckPermissionStatus.COMPLETED,
        CheckPermissionStatus.ERROR,
        CheckPermissionStatus.EXPIRED,
        CheckPermissionStatus.KO,
        CheckPermissionStatus.NEXT_TO_EXPIRATION,
        CheckPermissionStatus.OK,
        CheckPermissionStatus.ZERO
})
@Retention(RetentionPolicy.SOURCE)
public @interface CheckPermissionStatus {
    public static final String COMPLETED = "COMPLETATO";
    public static final String ERROR = "ERRORE";
    public static final String EXPIRED = "SCADUTO";
    public static final String KO = "KO";
    public static final String NEXT_TO_EXPIRATION = "PROSSIMO_A_SCADENZA";
    public static final String OK = "OK";
    public static final String ZERO = "ZERO";
}
