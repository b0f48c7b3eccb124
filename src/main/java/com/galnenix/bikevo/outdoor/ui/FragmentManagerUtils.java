/*
 * Static helpers over a support FragmentManager's back stack: popping from an index upward,
 * looking fragments up by tag (optionally creating one), and mapping a back stack index to a
 * fragment. The index-based helpers do nothing or return null when the index is outside the
 * current back stack.
 */
package com.galnenix.bikevo.outdoor.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentManagerUtils
{

    private FragmentManagerUtils()
    {
    }

    /**
     * Pops the entry at position and every entry above it, since POP_BACK_STACK_INCLUSIVE includes
     * the target entry. With 3 entries and position 1, entries 1 and 2 go and entry 0 stays. When
     * forced is true the pop finishes before returning; otherwise it is queued. An empty stack or
     * an out-of-range position does nothing.
     */
    public static void clearBackStackFromPosition(@NonNull FragmentManager manager, int position, boolean forced)
    {
        final int count = manager.getBackStackEntryCount();
        if (count > 0 && position >= 0 && position < count)
        {
            final FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(position);
            if (forced)
            {
                manager.popBackStackImmediate(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            else
            {
                manager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    public static Fragment getFragment(@NonNull FragmentManager manager, @NonNull String tag)
    {
        return getFragment(manager, tag, null, null);
    }

    /**
     * A fragment created here is not added to the manager, so the caller still has to commit it,
     * under the same tag if later lookups should find it. Without both context and type, a missing
     * tag returns null.
     */
    public static Fragment getFragment(@NonNull FragmentManager manager, @NonNull String tag, @Nullable Context context, @Nullable Class<? extends Fragment> fragmentType)
    {
        Fragment f = manager.findFragmentByTag(tag);
        if (f == null && context != null && fragmentType != null)
        {
            f = Fragment.instantiate(context, fragmentType.getName());
        }

        return f;
    }

    /**
     * Relies on each back stack entry being named with its fragment's tag. An entry with another
     * name or no name yields null, and so does an index outside the stack.
     */
    @Nullable
    public static Fragment getFragmentAt(@NonNull FragmentManager manager, int position)
    {
        final int count = manager.getBackStackEntryCount();
        Fragment fragment = null;
        if (count > 0 && position >= 0 && position < count)
        {
            fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(position)
                    .getName());
        }
        return fragment;
    }

    /**
     * Counts back stack entries, not the fragments the manager holds.
     */
    public static int getFragmentCount(@NonNull FragmentManager manager)
    {
        return manager.getBackStackEntryCount();
    }

}
