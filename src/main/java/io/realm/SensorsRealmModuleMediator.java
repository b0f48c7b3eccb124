/*
 * Routes Realm's generic, Class-keyed operations for five model classes (SensorData, Test,
 * UserData, AutovalutationTest and Sensor) to the matching generated proxy's static methods. Each
 * method finds its proxy by exact class equality along the same five-branch chain and throws
 * getMissingProxyClassException for anything else. Where an object instead of a Class is passed,
 * the model class is recovered from it: a proxy instance gives its superclass, an unmanaged
 * instance its own class. The only long-lived state is the immutable MODEL_CLASSES set, while
 * caches passed in per call make nested objects get written or copied only once.
 */
package io.realm;

import android.util.JsonReader;

import com.galnenix.bikevo.lib.sensors.model.AutovalutationTest;
import com.galnenix.bikevo.lib.sensors.model.Sensor;
import com.galnenix.bikevo.lib.sensors.model.SensorData;
import com.galnenix.bikevo.lib.sensors.model.Test;
import com.galnenix.bikevo.lib.sensors.model.UserData;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as the Realm module whose model classes are exactly those in MODEL_CLASSES.
 */
@RealmModule
class SensorsRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once at class load and wrapped as unmodifiable, so getModelClasses can hand out the
     * same instance and no caller can add or remove a class.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 5 matches the five classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(SensorData.class);
        modelClasses.add(Test.class);
        modelClasses.add(UserData.class);
        modelClasses.add(AutovalutationTest.class);
        modelClasses.add(Sensor.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each of the five model classes with the schema its
     * proxy expects, so callers may modify the result without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(SensorData.class, SensorDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Test.class, TestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserData.class, UserDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AutovalutationTest.class, AutovalutationTestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sensor.class, SensorRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validates the argument before the equality chain; the chain compares with equals, so a
        // subclass or a proxy class passed as clazz matches no branch and ends in the exception
        // below.
        checkClass(clazz);
        if (clazz.equals(SensorData.class)) {
            return SensorDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Test.class)) {
            return TestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserData.class)) {
            return UserDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AutovalutationTest.class)) {
            return AutovalutationTestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sensor.class)) {
            return SensorRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the five, after checkClass has accepted the argument.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(SensorData.class)) {
            return SensorDataRealmProxy.getFieldNames();
        } else if (clazz.equals(Test.class)) {
            return TestRealmProxy.getFieldNames();
        } else if (clazz.equals(UserData.class)) {
            return UserDataRealmProxy.getFieldNames();
        } else if (clazz.equals(AutovalutationTest.class)) {
            return AutovalutationTestRealmProxy.getFieldNames();
        } else if (clazz.equals(Sensor.class)) {
            return SensorRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);
        if (clazz.equals(SensorData.class)) {
            return SensorDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Test.class)) {
            return TestRealmProxy.getSimpleClassName();
        } else if (clazz.equals(UserData.class)) {
            return UserDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AutovalutationTest.class)) {
            return AutovalutationTestRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Sensor.class)) {
            return SensorRealmProxy.getSimpleClassName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled inside the try so that the finally below clears it even if the
            // cast to BaseRealm, checkClass or the class dispatch throws.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);
            if (clazz.equals(SensorData.class)) {
                return clazz.cast(new SensorDataRealmProxy());
            } else if (clazz.equals(Test.class)) {
                return clazz.cast(new TestRealmProxy());
            } else if (clazz.equals(UserData.class)) {
                return clazz.cast(new UserDataRealmProxy());
            } else if (clazz.equals(AutovalutationTest.class)) {
                return clazz.cast(new AutovalutationTestRealmProxy());
            } else if (clazz.equals(Sensor.class)) {
                return clazz.cast(new SensorRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit keeps one call's realm and row from being picked up by the
            // next proxy built through this context.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(SensorData.class)) {
            return clazz.cast(SensorDataRealmProxy.copyOrUpdate(realm, (SensorData) obj, update, cache));
        } else if (clazz.equals(Test.class)) {
            return clazz.cast(TestRealmProxy.copyOrUpdate(realm, (Test) obj, update, cache));
        } else if (clazz.equals(UserData.class)) {
            return clazz.cast(UserDataRealmProxy.copyOrUpdate(realm, (UserData) obj, update, cache));
        } else if (clazz.equals(AutovalutationTest.class)) {
            return clazz.cast(AutovalutationTestRealmProxy.copyOrUpdate(realm, (AutovalutationTest) obj, update, cache));
        } else if (clazz.equals(Sensor.class)) {
            return clazz.cast(SensorRealmProxy.copyOrUpdate(realm, (Sensor) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(SensorData.class)) {
            SensorDataRealmProxy.insert(realm, (SensorData) object, cache);
        } else if (clazz.equals(Test.class)) {
            TestRealmProxy.insert(realm, (Test) object, cache);
        } else if (clazz.equals(UserData.class)) {
            UserDataRealmProxy.insert(realm, (UserData) object, cache);
        } else if (clazz.equals(AutovalutationTest.class)) {
            AutovalutationTestRealmProxy.insert(realm, (AutovalutationTest) object, cache);
        } else if (clazz.equals(Sensor.class)) {
            SensorRealmProxy.insert(realm, (Sensor) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the first insert and the bulk insert
        // below so links between elements resolve to rows written in this call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // Example: for [s1, s2, s3] of SensorData, s1 goes through the single-object insert below,
        // then SensorDataRealmProxy.insert receives the iterator already positioned at s2 and
        // writes s2 and s3.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = (RealmModel) iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(SensorData.class)) {
                SensorDataRealmProxy.insert(realm, (SensorData) object, cache);
            } else if (clazz.equals(Test.class)) {
                TestRealmProxy.insert(realm, (Test) object, cache);
            } else if (clazz.equals(UserData.class)) {
                UserDataRealmProxy.insert(realm, (UserData) object, cache);
            } else if (clazz.equals(AutovalutationTest.class)) {
                AutovalutationTestRealmProxy.insert(realm, (AutovalutationTest) object, cache);
            } else if (clazz.equals(Sensor.class)) {
                SensorRealmProxy.insert(realm, (Sensor) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, since the first element is already written.
            if (iterator.hasNext()) {
                // insert remaining objects
                if (clazz.equals(SensorData.class)) {
                    SensorDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Test.class)) {
                    TestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserData.class)) {
                    UserDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AutovalutationTest.class)) {
                    AutovalutationTestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sensor.class)) {
                    SensorRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(SensorData.class)) {
            SensorDataRealmProxy.insertOrUpdate(realm, (SensorData) obj, cache);
        } else if (clazz.equals(Test.class)) {
            TestRealmProxy.insertOrUpdate(realm, (Test) obj, cache);
        } else if (clazz.equals(UserData.class)) {
            UserDataRealmProxy.insertOrUpdate(realm, (UserData) obj, cache);
        } else if (clazz.equals(AutovalutationTest.class)) {
            AutovalutationTestRealmProxy.insertOrUpdate(realm, (AutovalutationTest) obj, cache);
        } else if (clazz.equals(Sensor.class)) {
            SensorRealmProxy.insertOrUpdate(realm, (Sensor) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        // Example: for [t1, t2] of Test, t1 goes through TestRealmProxy.insertOrUpdate alone, then
        // the iterator now at t2 goes to the bulk overload.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = (RealmModel) iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(SensorData.class)) {
                SensorDataRealmProxy.insertOrUpdate(realm, (SensorData) object, cache);
            } else if (clazz.equals(Test.class)) {
                TestRealmProxy.insertOrUpdate(realm, (Test) object, cache);
            } else if (clazz.equals(UserData.class)) {
                UserDataRealmProxy.insertOrUpdate(realm, (UserData) object, cache);
            } else if (clazz.equals(AutovalutationTest.class)) {
                AutovalutationTestRealmProxy.insertOrUpdate(realm, (AutovalutationTest) object, cache);
            } else if (clazz.equals(Sensor.class)) {
                SensorRealmProxy.insertOrUpdate(realm, (Sensor) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection.
            if (iterator.hasNext()) {
                // insert remaining objects
                if (clazz.equals(SensorData.class)) {
                    SensorDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Test.class)) {
                    TestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserData.class)) {
                    UserDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AutovalutationTest.class)) {
                    AutovalutationTestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sensor.class)) {
                    SensorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {

        checkClass(clazz);
        if (clazz.equals(SensorData.class)) {
            return clazz.cast(SensorDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Test.class)) {
            return clazz.cast(TestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserData.class)) {
            return clazz.cast(UserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AutovalutationTest.class)) {
            return clazz.cast(AutovalutationTestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sensor.class)) {
            return clazz.cast(SensorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {

        checkClass(clazz);
        if (clazz.equals(SensorData.class)) {
            return clazz.cast(SensorDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Test.class)) {
            return clazz.cast(TestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserData.class)) {
            return clazz.cast(UserDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AutovalutationTest.class)) {
            return clazz.cast(AutovalutationTestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sensor.class)) {
            return clazz.cast(SensorRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> superclass = (Class<E>) realmObject.getClass().getSuperclass();
        if (superclass.equals(SensorData.class)) {
            // Each proxy starts at depth 0, the top-level object, and descends from there toward
            // maxDepth.
            return superclass.cast(SensorDataRealmProxy.createDetachedCopy((SensorData) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Test.class)) {
            return superclass.cast(TestRealmProxy.createDetachedCopy((Test) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(UserData.class)) {
            return superclass.cast(UserDataRealmProxy.createDetachedCopy((UserData) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(AutovalutationTest.class)) {
            return superclass.cast(AutovalutationTestRealmProxy.createDetachedCopy((AutovalutationTest) realmObject, 0, maxDepth, cache));
        } else if (superclass.equals(Sensor.class)) {
            return superclass.cast(SensorRealmProxy.createDetachedCopy((Sensor) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(superclass);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
