/*
 * Lint-checked set of six section code strings used for permissions. Retention is source only, so
 * at runtime these are plain strings and nothing checks that a value belongs to the set.
 */
package com.galnenix.bikevo.lib.network.enums;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PermissionSection.MY_ENGINE,
        PermissionSection.PERSONAL_FILE,
        PermissionSection.SELF_EVALUATION,
        PermissionSection.TABLES,
        PermissionSection.TRAINING_DATA,
        PermissionSection.VOLUMES
})
@Retention(RetentionPolicy.SOURCE)
public @interface PermissionSection {
    public static final String MY_ENGINE = "MIO_MOTORE";
    public static final String PERSONAL_FILE = "SCHEDA_PERSONALE";
    public static final String SELF_EVALUATION = "AUTO_VALUTAZIONE";
    public static final String TRAINING_DATA = "DATI_ALLENAMENTO";
    public static final String VOLUMES = "VOLUMI";
    public static final String TABLES = "TABELLE";
}
