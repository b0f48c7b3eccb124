package com.galnenix.bikevo.lib.json.strategies;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.galnenix.bikevo.lib.json.annotations.FiledExclude;

/**
 * Define the exclusion strategies to exclude fields
 * annotated with {@link FiledExclude}.
 */
public class FiledExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fa) {
        // Works only because FiledExclude is retained at runtime. Unannotated fields are always
        // serialised.
        return fa.getAnnotation(FiledExclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
