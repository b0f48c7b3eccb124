/*
 * Realm library module including every Realm model class of this library.
 */
package com.galnenix.bikevo.lib.sensors;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class SensorsRealmModule {

}
