package com.galnenix.bikevo.lib.ui.helpers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Locale;

@SuppressWarnings("unused")
public final class FragmentHelper {

    private FragmentHelper() {
        // Solo funzioni utility
    }

    /**
     * Position 0 is the bottom of the back stack. The entry at the given position and every entry
     * above it are popped. An out-of-range position or an empty stack does nothing.
     */
    public static void clearBackStackFromPosition(@NonNull FragmentManager fragmentManager, int position, boolean immediate) {
        int backStackCount = fragmentManager.getBackStackEntryCount();

        if (backStackCount > 0 && position >= 0 && position < backStackCount) {
            FragmentManager.BackStackEntry firstEntryToRemove = fragmentManager.getBackStackEntryAt(position);

            // With immediate, the pop runs synchronously before returning. Otherwise it is queued
            // and runs later.
            if (immediate) {
                fragmentManager.popBackStackImmediate(firstEntryToRemove.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fragmentManager.popBackStack(firstEntryToRemove.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * Controlla se il fragment manager contiene <code>fragmentTag</code>
     *
     * @param fragmentManager Fragment manager
     * @param fragmentTag Fragment tag da controllare
     * @return Ritorna <code>TRUE</code> se contenuto <code>FALSE</code> altrimenti
     */
    public static boolean contains(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag) {
        return fragmentManager.findFragmentByTag(fragmentTag) != null;
    }

    /**
     * Crea un tag per {@link Fragment}
     *
     * @param fragmentClazz Classe del fragment di cui si vuole il tag
     * @param id Identificativo univoco del fragment (l'id della view host)
     * @return Stringa contente tag
     */
    public static String createTag(@NonNull Class<? extends Fragment> fragmentClazz, @IdRes int id, @Nullable String prefix, @Nullable String suffix) {
        // For example, prefix "a", class com.x.F, id 12 and suffix "s" give "a_com.x.F_12_s". With
        // no prefix and no suffix the result is "com.x.F_12".
        return String.format(Locale.ENGLISH, "%1$s%2$s_%3$d%4$s", prefix != null ? prefix + "_" : "", fragmentClazz.getCanonicalName(), id, suffix != null ? "_" + suffix : "");
    }

    /**
     * Trova un fragment esistente e lo aggiorna con i nuovi argomenti <code>args</code>.
     * Se il fragment non esiste viene lanciata una {@link IllegalArgumentException}
     *
     * @param fragmentManager Gestore dei fragment
     * @param fragmentTag Tag corrispondente al fragment
     * @param args Argomenti da utilizzare per il fragment
     * @return {@link Fragment} trovato
     */
    public static Fragment findAndUpdate(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag, @NonNull Bundle args) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        if (fragment == null) {
            throw new IllegalArgumentException("No fragment found for provided tag");
        }

        // Merges into the fragment's existing arguments, if any. Keys present in args overwrite the old
        // values.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle(args));
        } else {
            fragment.getArguments().putAll(args);
        }

        return fragment;
    }

    /**
     * Trova il fragment in base al tag <code>fragmentTag</code>
     *
     * @param fragmentManager Gestore di fragment nel quale cercare
     * @param fragmentTag Tag corrispondente al fragment che si vuole ottenere
     * @return {@link Fragment} o <code>null</code>
     */
    public static Fragment getFragment(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag) {
        return getFragment(fragmentManager, fragmentTag, null, null);
    }

    /**
     * Restituisce un fragment in base al tag corrispondente. Se il fragment che si vuole recuperare
     * non dovesse esistere viene creato con <code>newFragmentClazz</code>, se <code>context</code> e
     * <code>newFragmentClazz</code> sono forniti, altrimenti viene ritornato <code>null</code>
     *
     * @param fragmentManager Gestore dei fragment
     * @param fragmentTag Tag del fragment cercato
     * @param context Context per la creazione di un nuovo fragment
     * @param newFragmentClazz Classe da utilizzare per la creazione se il fragment non esiste
     * @return {@link Fragment} esistente, nuovo o <code>null</code>
     */
    public static Fragment getFragment(@NonNull FragmentManager fragmentManager, @NonNull String fragmentTag, @Nullable Context context, @Nullable Class<? extends Fragment> newFragmentClazz) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);

        // A fragment created here has not been added to the manager. The caller must add or
        // replace it, using the same tag so that later lookups find it.
        if (fragment == null && context != null && newFragmentClazz != null) {
            fragment = Fragment.instantiate(context, newFragmentClazz.getName());
        }

        return fragment;
    }

    @Nullable
    public static Fragment getFragmentAt(@NonNull FragmentManager fragmentManager, int position) {
        Fragment fragment = null;

        int backStackCount = fragmentManager.getBackStackEntryCount();

        if (backStackCount > 0 && position >= 0 && position < backStackCount) {
            FragmentManager.BackStackEntry entryAt = fragmentManager.getBackStackEntryAt(position);

            // This lookup works only if the back stack entry was added with the fragment's tag as
            // its name. Otherwise the result is null.
            fragment = fragmentManager.findFragmentByTag(entryAt.getName());
        }

        return fragment;
    }

    /**
     * Restituisce il numero di fragment presenti nel backstack
     *
     * @param fragmentManager Gestore di fragment da cui estrarre il numero di backstack
     * @return Ritorna il numero di fragment nel backstack. Se è 0 non c'è nessuno
     */
    public static int getFragmentCount(@NonNull FragmentManager fragmentManager) {
        return fragmentManager.getBackStackEntryCount();
    }
}
