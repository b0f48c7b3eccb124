/*
 * Base for Java objects that wrap a native object held as a long handle, collecting response
 * values per request id. Callers store values under a request id and string key through the put
 * methods, which replace, or the add methods, which append to a per-key array. A subclass draws
 * ids from nextRequestId and later takes the gathered CruxResponse once with getCruxResponse,
 * which removes it from the map. The handle set by initCppObj is passed to onDestroyCppObj when
 * the object is finalized.
 */
package com.ralrevio.crux;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.common.util.Array;
import com.ralrevio.common.util.PairNonNull;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * CruxObject - base class for objects backed by a native C++ object.
 * 
 * - Collects response values keyed by 'requestId'.
 * 
 * - Holds convenience methods like nextRequestId() + putCruxResponse..() + getCruxResponse().
 */
public abstract class CruxObject {

    static {
        // Runs once when the class is initialized, so the native library is loaded before any
        // subclass instance is created.
        System.loadLibrary("CruxAndroid");
    }

    protected CruxObject() {}
    
    // *********************************************************************************
    //
    // public methods to add response values
    //
    // *********************************************************************************
    
    public int addCruxResponseBoolean(int requestId, @NonNull String key, boolean value) {
        // Boxing each primitive lets the typed getters later recognise the value by its boxed type
        // with instanceof.
        return addCruxResponseValue(requestId, key, Boolean.valueOf(value));
    }
    
    public int addCruxResponseDouble(int requestId, @NonNull String key, double value) {
        return addCruxResponseValue(requestId, key, Double.valueOf(value));
    }
    
    public int addCruxResponseInteger(int requestId, @NonNull String key, int value) {
        return addCruxResponseValue(requestId, key, Integer.valueOf(value));
    }
    
    public int addCruxResponseLong(int requestId, @NonNull String key, long value) {
        return addCruxResponseValue(requestId, key, Long.valueOf(value));
    }
    
    public int addCruxResponseString(int requestId, @NonNull String key, @NonNull String value) {
        return addCruxResponseValue(requestId, key, value);
    }
    
    public int putCruxResponseBoolean(int requestId, @NonNull String key, boolean value) {
        return putCruxResponseValue(requestId, key, Boolean.valueOf(value));
    }
    
    public int putCruxResponseDouble(int requestId, @NonNull String key, double value) {
        return putCruxResponseValue(requestId, key, Double.valueOf(value));
    }
    
    public int putCruxResponseDouble2(int requestId, @NonNull String key, double value0, double value1) {
        // Both doubles are stored as one PairNonNull under the key, so CruxResponse.getDouble
        // returns null for this key.
        return putCruxResponseValue(requestId, key, new PairNonNull<>(value0, value1));
    }
    
    public int putCruxResponseInteger(int requestId, @NonNull String key, int value) {
        return putCruxResponseValue(requestId, key, Integer.valueOf(value));
    }
    
    public int putCruxResponseString(int requestId, @NonNull String key, @NonNull String value) {
        return putCruxResponseValue(requestId, key, value);
    }
    
    public int putCruxResponseVoid(int requestId, @NonNull String key) {
        // A fresh plain Object marks the key as present; every typed getter returns null for it,
        // and only get or containsKey reveal it.
        return putCruxResponseValue(requestId, key, new Object());
    }
    
    // *********************************************************************************
    //
    // protected methods for use in subclasses
    //
    // *********************************************************************************
    
    protected int addCruxResponseValue(int requestId, @NonNull String key, @NonNull Object value) {
        // Creates the response for this request id on first use. Values stored under the key end
        // up in a CruxResponseArray, so adding 5 and then 7 under the same key gives an array [5,
        // 7].
        CruxResponse cruxResponse = mCruxResponseMap.get(requestId);
        
        if (cruxResponse == null) {
            cruxResponse  = new CruxResponse();
            mCruxResponseMap.put(requestId, cruxResponse);
        }
        
        Object valueOld = cruxResponse.get(key);
        
        if (valueOld == null) {
            // 1st value - implement as a 1 element Array
            CruxResponseArray cruxResponseArray = new CruxResponseArray();
            cruxResponse.put(key, cruxResponseArray);
            cruxResponseArray.add(value);
        } else if (valueOld instanceof CruxResponseArray) {
            // Add to the existing array
            CruxResponseArray cruxResponseArray = (CruxResponseArray)valueOld;
            cruxResponseArray.add(value);
        } else {
            // A plain value stored earlier by a put method under this key is logged and then
            // replaced by a new one-element array, so the earlier value is lost.
            L().e("addCruxResponseValue key", key, "exists but is not an Array");
            CruxResponseArray cruxResponseArray = new CruxResponseArray();
            cruxResponse.put(key, cruxResponseArray);
            cruxResponseArray.add(value);
        }
        
        // Always returns 0, so the result carries no status.
        return 0;
    }
    
    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        onDestroyCppObj(mCppObj);
    }
    
    @Nullable
    protected CruxResponse getCruxResponse(int requestId) {
        CruxResponse cruxResponse = mCruxResponseMap.get(requestId);
        
        if (cruxResponse == null) {
            L().w("getCruxResponseValue no CruxResponse for requestId", requestId);
            return null;
        } else {
            mCruxResponseMap.remove(requestId);
            return cruxResponse;
        }
    }
    
    /**
     * Subclasses must call this with the native handle, because it is the value finalize later
     * passes to onDestroyCppObj.
     */
    protected void initCppObj(long cppObj) {
        mCppObj = cppObj;
    }
    
    protected int nextRequestId() {
        // The counter starts at 1 and incrementAndGet returns the new value, so the first id is 2;
        // the atomic increment gives concurrent callers distinct ids.
        return mNextRequestId.incrementAndGet();
    }
    
    /**
     * Unlike addCruxResponseValue, this overwrites whatever the key held, including an array built
     * by the add methods, and always returns 0.
     */
    protected int putCruxResponseValue(int requestId, @NonNull String key, @NonNull Object value) {
        CruxResponse cruxResponse = mCruxResponseMap.get(requestId);
        
        if (cruxResponse == null) {
            cruxResponse = new CruxResponse();
            mCruxResponseMap.put(requestId, cruxResponse);
        }
        
        cruxResponse.put(key, value);
        
        return 0;
    }
    
    // *********************************************************************************
    //
    // abstract protected methods to be implemented in subclasses
    //
    // *********************************************************************************
    
    protected abstract void onDestroyCppObj(long cppObj);
    
    @NonNull
    protected abstract Logger L();
    
    // *********************************************************************************
    //
    // fields
    //
    // *********************************************************************************

    protected long               mCppObj;
    
    @NonNull
    private final AtomicInteger     mNextRequestId  = new AtomicInteger(1);
    
    @NonNull
    private final CruxResponseMap   mCruxResponseMap = new CruxResponseMap();

    // *********************************************************************************
    //
    // Internal Helper Classes - CruxResponseArray CruxResponse CruxResponseMap
    //
    // *********************************************************************************

    // -------------------------------------------------------------------------------------
    // CruxResponseArray - A typed array
    // -------------------------------------------------------------------------------------

    public class CruxResponseArray extends Array<Object> {

        /**
         * Non-static inner class, so each array belongs to an enclosing CruxObject instance.
         */
        protected CruxResponseArray() {}
        
        @Nullable
        public Boolean getBoolean(int index) {
            // Each typed getter returns null when the element has another type; getInteger on a
            // value stored by addCruxResponseLong returns null, because it holds a Long.
            Object obj = get(index);
            return obj instanceof Boolean ? (Boolean)obj : null ;
        }
        
        @Nullable
        public Double getDouble(int index) {
            Object obj = get(index);
            return obj instanceof Double ? (Double)obj : null ;
        }
        
        /**
         * Falls back to the default both when the element is missing and when it is not a Double.
         */
        public double getDouble(int index, double defaultValue) {
            Double value = getDouble(index);
            return value != null ? value.doubleValue() : defaultValue ;
        }
        
        @Nullable
        public Integer getInteger(int index) {
            Object obj = get(index);
            return obj instanceof Integer ? (Integer)obj : null ;
        }
        
        @Nullable
        public String getString(int index) {
            Object obj = get(index);
            return obj instanceof String ? (String)obj : null ;
        }
        
        @NonNull
        public byte[] asByteArray() {
            // Each Integer element is narrowed by a byte cast that keeps its low 8 bits, so 200
            // becomes -56 and 256 becomes 0. Any element that is not an Integer becomes 0, and an
            // empty array gives an empty byte array.
            int len = size();
            byte[] bytes = new byte[len];
            
            for (int i = 0 ; i < len ; i++) {
                Integer value = getInteger(i);
                bytes[i] = (byte) (value != null ? value.intValue() : 0);
            }
            
            return bytes;
        }
        
    }

    // -------------------------------------------------------------------------------------
    // CruxResponse - A HashMap with typed methods to get values
    // -------------------------------------------------------------------------------------

    public class CruxResponse extends HashMap<String, Object> {

        /**
         * Also a non-static inner class, so responses are created through a CruxObject instance.
         */
        protected CruxResponse() {}

        @Nullable
        public CruxResponseArray getArray(@NonNull String key) {
            // Returns only values built by the add methods; a key filled by a put method yields
            // null here even when it holds a value.
            Object obj = get(key);
            return obj instanceof CruxResponseArray ? (CruxResponseArray)obj : null ;
        }
        
        @Nullable
        public Boolean getBoolean(@NonNull String key) {
            Object obj = get(key);
            return obj instanceof Boolean ? (Boolean)obj : null ;
        }
        
        @Nullable
        public Double getDouble(@NonNull String key) {
            Object obj = get(key);
            return obj instanceof Double ? (Double)obj : null ;
        }
        
        @Nullable
        public Integer getInteger(@NonNull String key) {
            Object obj = get(key);
            return obj instanceof Integer ? (Integer)obj : null ;
        }
        
        @Nullable
        public String getString(@NonNull String key) {
            Object obj = get(key);
            return obj instanceof String ? (String)obj : null ;
        }

    }

    // -------------------------------------------------------------------------------------
    // CruxResponseMap - A SparseArray of CruxResponse indexed by requestId
    // -------------------------------------------------------------------------------------

    protected class CruxResponseMap extends SparseArray<CruxResponse> {}

    
}
