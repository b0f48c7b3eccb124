/*
 * Binds the streaming toolbar layout to three variables: a back flag, a title and a subtitle. Each
 * setter stores its value, sets one dirty bit, notifies the property id and requests a rebind.
 * executeBindings later takes the bits that have built up and rewrites only the views those bits
 * touch. The back flag swaps which of the home and back buttons is visible, the title and subtitle
 * are each hidden when empty, and the icon view shows only when both texts are empty. Bit 0x8
 * stands for a full refresh and is part of every mask, so invalidateAll forces every bound view to
 * be written.
 */
package com.galnenix.bikevo.lib.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galnenix.bikevo.lib.video.R;

public class ComponentToolbarStreamingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that carry no expression are found by id instead of by tag and get slots 6 to 9,
        // after the six tagged views in slots 0 to 5; the downloaded-menu id comes from the
        // com.bikevo resource class.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.guide_icon_start, 7);
        sViewsWithIds.put(R.id.guide_icon_end, 8);
        sViewsWithIds.put(com.bikevo.R.id.menu_downloaded, 9);
    }

    @NonNull
    public final Guideline guideIconEnd;
    @NonNull
    public final Guideline guideIconStart;
    @NonNull
    public final ImageButton menuBack;
    @NonNull
    public final ImageButton menuDownloaded;
    @NonNull
    public final ImageButton menuHome;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarSubtitle;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    private final android.support.design.widget.AppBarLayout mboundView0;
    /**
     * This is the icon image, and its visibility depends on both the title and the subtitle.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @Nullable
    private boolean mIsBack;
    @Nullable
    private CharSequence mTitle;
    @Nullable
    private CharSequence mSubtitle;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ComponentToolbarStreamingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are ten slots: the tagged views take their binding indices and the id-only views
        // take the slots registered above, and only the tagged views have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.guideIconEnd = (android.support.constraint.Guideline) bindings[8];
        this.guideIconStart = (android.support.constraint.Guideline) bindings[7];
        this.mboundView0 = (android.support.design.widget.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.menuBack = (android.widget.ImageButton) bindings[2];
        this.menuBack.setTag(null);
        this.menuDownloaded = (android.widget.ImageButton) bindings[9];
        this.menuHome = (android.widget.ImageButton) bindings[1];
        this.menuHome.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.toolbarSubtitle = (android.widget.TextView) bindings[5];
        this.toolbarSubtitle.setTag(null);
        this.toolbarTitle = (android.widget.TextView) bindings[4];
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, and every view update in executeBindings tests a mask
            // that includes it (0x9, 0xa, 0xc or 0xe).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 57, 100 and 92 select the back flag, the title and the subtitle, and any other id
        // returns false. A null value for id 57 fails when it is unboxed to boolean.
        if (57 == variableId) {
            setIsBack((boolean) variable);
        } else if (100 == variableId) {
            setTitle((CharSequence) variable);
        } else if (92 == variableId) {
            setSubtitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsBack(boolean IsBack) {
        // No view changes here: bit 0x1 marks the back and home buttons for the next
        // executeBindings, and requestRebind schedules that pass.
        this.mIsBack = IsBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public boolean getIsBack() {
        return mIsBack;
    }

    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Masks 0xa and 0xe both test bit 0x2, so a title change rewrites the title view and
            // also recomputes the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public void setSubtitle(@Nullable CharSequence Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            // Masks 0xc and 0xe both test bit 0x4, so a subtitle change rewrites the subtitle view
            // and also recomputes the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getSubtitle() {
        return mSubtitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset under the lock, so any bits a setter sets during this
            // pass stay for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field values are read outside the lock, and the dirty bits alone decide which of them
        // get used.
        boolean isBack = mIsBack;
        java.lang.CharSequence title = mTitle;
        java.lang.CharSequence subtitle = mSubtitle;
        int menuBackVisibility = 0;
        int menuHomeVisibility = 0;
        int titleVisibility = 0;
        boolean titleEmpty = false;
        int subtitleVisibility = 0;
        boolean subtitleEmpty = false;
        int iconVisibility = 0;

        // Mask 0x9 means the back flag changed or a full refresh is pending. The bits from 0x100
        // to 0x8000 set in the blocks below record which branch was taken, and 0x800 is the one
        // that is read back further down.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (isBack) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }

            // read isBack ? View.VISIBLE : View.GONE
            menuBackVisibility = isBack ? View.VISIBLE : View.GONE;
            // read isBack ? View.GONE : View.VISIBLE
            menuHomeVisibility = isBack ? View.GONE : View.VISIBLE;
        }
        // Mask 0xe means the title or subtitle changed, or a full refresh is pending; titleEmpty
        // is needed both for the title view and for the icon.
        if ((dirtyFlags & 0xeL) != 0) {

            // read TextUtils.isEmpty(title)
            titleEmpty = TextUtils.isEmpty(title);
            // The title's own visibility needs recomputing only under 0xa, which means a title
            // change or a full refresh.
            if ((dirtyFlags & 0xaL) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (titleEmpty) {
                    // 0x800 records an empty title, and it makes the block further down read the
                    // subtitle even when only the title changed.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Mask 0xc means the subtitle changed or a full refresh is pending.
        if ((dirtyFlags & 0xcL) != 0) {

            // read TextUtils.isEmpty(subtitle)
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0xcL) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // read TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        }
        // Example: only the title changes, to an empty string, so the bits are 0x2. Since 0x2 &
        // 0xc is 0, the subtitle block above is skipped, but 0x800 was set, so subtitleEmpty is
        // read here and the icon can still become visible when the stored subtitle is null or
        // empty.
        if ((dirtyFlags & 0x800L) != 0) {

            // read TextUtils.isEmpty(subtitle)
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0xcL) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the icon is shown only when both title and subtitle are empty
            if (!titleEmpty) {
                // A non-empty title forces the icon off whatever the subtitle holds; otherwise
                // subtitleEmpty keeps the value computed above.
                subtitleEmpty = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            iconVisibility = subtitleEmpty ? View.VISIBLE : View.GONE;
        }

        // Each view is written only under its own mask, so a change to the subtitle alone (0x4)
        // leaves the back buttons and the title view untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.menuBack.setVisibility(menuBackVisibility);
            this.menuHome.setVisibility(menuHomeVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarSubtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.toolbarSubtitle, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.toolbarTitle, title);
        }
    }

    @NonNull
    public static ComponentToolbarStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ComponentToolbarStreamingBinding>inflate(inflater, R.layout.component_toolbar_streaming, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentToolbarStreamingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.component_toolbar_streaming, null, false), bindingComponent);
    }

    @NonNull
    public static ComponentToolbarStreamingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComponentToolbarStreamingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose plain tag is this layout's marker is accepted, and anything else
        // throws a RuntimeException that shows the tag it found.
        if (!"layout/component_toolbar_streaming_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComponentToolbarStreamingBinding(bindingComponent, view);
    }
}
