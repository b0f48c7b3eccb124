/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package com.galnenix.bikevo.outdoor.ui;

public final class DataBindingAdapters
{
    
    private DataBindingAdapters()
    {
    }

}
