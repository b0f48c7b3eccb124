package com.galnenix.bikevo.outdoor.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.reflect.KProperty

/**
 * Extend property of type [PrefDelegate] to delegate the need for Save and Retrieve function to [PrefDelegate].
 * define variable and use this for Concrete implementation for consumers.
 */
abstract class Prefs {

    /**
     * [SharedPreferences] should be initialized first using of get/put functions.
     * use [withInit] to initialize
     */
    private lateinit var prefs: SharedPreferences
    /**
     * Listeners are held strongly until removed or cleared.
     */
    private val listeners = mutableListOf<SharedPrefsListener>()

    /**
     * initialize [prefs]
     *
     * @param context - to get [SharedPreferences]
     * @param name - to get [SharedPreferences]
     */
    open fun withInit(context: Context, name: String? = null) {
        // The file name falls back to the subclass's simple name, so each subclass gets its own
        // file unless a name is passed. This must run before any delegated property is read or
        // written, or the lateinit access throws.
        prefs = context.getSharedPreferences(name ?: javaClass.simpleName, Context.MODE_PRIVATE)
    }

    fun addListener(sharedPrefsListener: SharedPrefsListener){
        listeners.add(sharedPrefsListener)
    }

    fun removeListener(sharedPrefsListener: SharedPrefsListener){
        listeners.remove(sharedPrefsListener)
    }

    fun clearListeners(){
        listeners.clear()
    }

    /**
     * delegate the get/put for [SharedPreferences] to [PrefDelegate] properties
     *          - Saves [value] for passed [property].
     *          - Retrieves from [SharedPreferences] through of property key for [property].
     *              - if [prefKey] is not defined use property name for [SharedPreferences] key
     */


    /**
     * Saves General [value] for passed [property].
     * Retrieves from [SharedPreferences] through of property key for [property].
     *     if [prefKey] is provided use it otherwise use property name for key.
     *
     * @param prefKey  it should be unique of save a [value] for a [property]
     * @param defaultValue will return default value if did not set before
     */
    fun stringPref(
        prefKey: String? = null,
        defaultValue: String? = null
    ): GenericPrefDelegate<String> {
        return GenericPrefDelegate(
            prefKey,
            defaultValue,
            String::class.java
        )
    }

    fun intPref(
        prefKey: String? = null,
        defaultValue: Int = 0
    ): GenericPrefDelegate<Int> {
        return GenericPrefDelegate(
            prefKey,
            defaultValue,
            Int::class.java
        )
    }

    fun floatPref(
        prefKey: String? = null,
        defaultValue: Float = 0f
    ): GenericPrefDelegate<Float> {
        return GenericPrefDelegate(
            prefKey,
            defaultValue,
            Float::class.java
        )
    }

    fun booleanPref(
        prefKey: String? = null,
        defaultValue: Boolean = false
    ): GenericPrefDelegate<Boolean> {
        return GenericPrefDelegate(
            prefKey,
            defaultValue,
            Boolean::class.java
        )
    }

    fun longPref(
        prefKey: String? = null,
        defaultValue: Long = 0L
    ): GenericPrefDelegate<Long> {
        return GenericPrefDelegate(
            prefKey,
            defaultValue,
            Long::class.java
        )
    }

    /**
     * Reified T lets the caller write objPref<Foo>() without passing a Class. The default stays
     * null unless one is given.
     */
    inline fun <reified T: Any>  objPref(
        prefKey: String? = null,
        defaultValue: T? = null
    ): GenericPrefDelegate<T> {
        return GenericPrefDelegate(
            prefKey,
            defaultValue,
            T::class.java
        )
    }

    abstract class PrefDelegate<T>(val prefKey: String?) {
        abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T
        abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
    }

    /**
     * This is an inner class because it reads the enclosing prefs and notifies its listeners. When
     * prefKey is null, the property name is the storage key, so renaming the property orphans the
     * stored value.
     */
    inner class GenericPrefDelegate<T>(
        prefKey: String? = null,
        private val defaultValue: T?,
        val type: Class<T> /* type helps to cast value */
    ) : PrefDelegate<T>(prefKey) {

        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // Types other than the five primitives are read as JSON strings. A missing key gives a
            // null string, Gson returns null, and the default is used. Each read deserializes a
            // new object, so changing it does not persist until it is assigned back.
            return when (type) {
                String::class.java -> prefs.getString(prefKey ?: property.name, defaultValue as String?)
                Int::class.java -> prefs.getInt(prefKey ?: property.name, defaultValue as Int)
                Float::class.java -> prefs.getFloat(prefKey ?: property.name, defaultValue as Float)
                Boolean::class.java ->
                    prefs.getBoolean(prefKey ?: property.name, defaultValue as Boolean)
                Long::class.java ->
                    prefs.getLong(prefKey ?: property.name, defaultValue as Long)
                else ->
                    // convert json string to object, falling back to the default when nothing is stored
                    Gson().fromJson(prefs.getString(prefKey ?: property.name, null), type) ?: defaultValue
            } as T
        }

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // Listeners run after apply(). apply() updates the in-memory map immediately and
            // writes to disk later, so a listener that reads the property already sees the new
            // value.
            when (type) {
                String::class.java ->
                    prefs.edit().putString(prefKey ?: property.name, value as String?).apply()
                    .also { onPrefChanged(property) }
                Int::class.java ->
                    prefs.edit().putInt(prefKey ?: property.name, value as Int).apply()
                    .also { onPrefChanged(property) }
                Float::class.java ->
                    prefs.edit().putFloat(prefKey ?: property.name, value as Float).apply()
                    .also { onPrefChanged(property) }
                Boolean::class.java ->
                    prefs.edit().putBoolean(prefKey ?: property.name, value as Boolean).apply()
                    .also { onPrefChanged(property) }
                Long::class.java ->
                    prefs.edit().putLong(prefKey ?: property.name, value as Long).apply()
                    .also { onPrefChanged(property) }
                else ->
                    // save serialized json for object
                    prefs.edit().putString(prefKey ?: property.name, Gson().toJson(value)).apply()
                    .also { onPrefChanged(property) }
            }
        }

    }

    /**
     * Listeners get the KProperty, not the storage key, and run synchronously on the thread that
     * called the setter.
     */
    private fun onPrefChanged(property: KProperty<*>) = listeners.forEach { it.onSharedPrefChanged(property) }

    interface SharedPrefsListener {
        fun onSharedPrefChanged(property: KProperty<*>)
    }
}
