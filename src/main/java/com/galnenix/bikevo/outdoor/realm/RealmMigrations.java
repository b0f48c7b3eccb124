/*
 * Upgrades the Realm schema when an older database is opened, turning UserData's pedal and
 * wheelCircumference fields from integers into floats while keeping their values.
 */
package com.galnenix.bikevo.outdoor.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrations implements RealmMigration
{
	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

		RealmSchema schema = realm.getSchema();
		
		// Runs for any schema below version 2. The values are first copied into temporary float
		// fields, because removing the int fields first would lose them. Each rename has to wait
		// until the old field of that name is gone. A pedal of 170 becomes 170.0.
		if (oldVersion < 2)
		{
			schema.get("UserData")
					.addField("pedal_tmp", float.class)
					.addField("wheelCircumference_tmp", float.class)
					.transform(new RealmObjectSchema.Function() {
				@Override
				public void apply(DynamicRealmObject obj) {

					obj.setFloat("pedal_tmp", obj.getInt("pedal"));
					obj.setFloat("wheelCircumference_tmp", obj.getInt("wheelCircumference"));
				}
			})
					.removeField("pedal")
					.renameField("pedal_tmp", "pedal")
					.removeField("wheelCircumference")
					.renameField("wheelCircumference_tmp", "wheelCircumference");
		}
	}
}
