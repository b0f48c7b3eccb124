/*
 * Binds the nine views of one expandable tool entry: a clickable top bar, container and content
 * layouts, delete and edit buttons, a text input layout, an icon, a RecyclerView and a title edit
 * field. The root is a ConstraintLayout. inflate produces the root and passes it to bind, which
 * searches for each child by ID in a fixed sequence and constructs the holder only after all nine
 * are found. The first missing child stops the sequence, and an exception names its resource ID.
 * Callers can therefore read any public field without null checks.
 */
package com.galnenix.bikevo.outdoor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnenix.bikevo.outdoor.R;

// A class for storing references to the views included in
// layout_profile_cyclist_your_tools_add_tool_content_item.xml
public final class LayoutProfileCyclistYourToolsAddToolContentItemBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout; it is separate from the inner content layout field of the same
     * type below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget with this ID is accepted and no subtype cast can fail for
     * it.
     */
    @NonNull
    public final View layoutCyclistYourToolClickableTopBar;

    /**
     * A LinearLayout looked up by ID; if the layout puts a different widget under this ID, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutCyclistYourToolContainerLayout;

    @NonNull
    public final ConstraintLayout layoutCyclistYourToolContentLayout;

    @NonNull
    public final MaterialButton layoutCyclistYourToolDeleteBtn;

    @NonNull
    public final MaterialButton layoutCyclistYourToolEditBtn;

    @NonNull
    public final TextInputLayout layoutCyclistYourToolFieldDataTv;

    @NonNull
    public final ShapeableImageView layoutCyclistYourToolIconIv;

    /**
     * Only the RecyclerView widget is bound here; its adapter and layout manager are not set by
     * this class.
     */
    @NonNull
    public final RecyclerView layoutCyclistYourToolRv;

    /**
     * The editable title field; its text comes from whatever code holds this binding.
     */
    @NonNull
    public final TextInputEditText layoutCyclistYourToolTitleEt;

    /**
     * Private and called only from bind, once every one of the nine lookups has returned a
     * non-null view.
     */
    private LayoutProfileCyclistYourToolsAddToolContentItemBinding(@NonNull
            ConstraintLayout rootView,
            @NonNull View layoutCyclistYourToolClickableTopBar,
            @NonNull LinearLayout layoutCyclistYourToolContainerLayout,
            @NonNull ConstraintLayout layoutCyclistYourToolContentLayout,
            @NonNull MaterialButton layoutCyclistYourToolDeleteBtn,
            @NonNull MaterialButton layoutCyclistYourToolEditBtn,
            @NonNull TextInputLayout layoutCyclistYourToolFieldDataTv,
            @NonNull ShapeableImageView layoutCyclistYourToolIconIv,
            @NonNull RecyclerView layoutCyclistYourToolRv,
            @NonNull TextInputEditText layoutCyclistYourToolTitleEt) {
        this.rootView = rootView;
        this.layoutCyclistYourToolClickableTopBar = layoutCyclistYourToolClickableTopBar;
        this.layoutCyclistYourToolContainerLayout = layoutCyclistYourToolContainerLayout;
        this.layoutCyclistYourToolContentLayout = layoutCyclistYourToolContentLayout;
        this.layoutCyclistYourToolDeleteBtn = layoutCyclistYourToolDeleteBtn;
        this.layoutCyclistYourToolEditBtn = layoutCyclistYourToolEditBtn;
        this.layoutCyclistYourToolFieldDataTv = layoutCyclistYourToolFieldDataTv;
        this.layoutCyclistYourToolIconIv = layoutCyclistYourToolIconIv;
        this.layoutCyclistYourToolRv = layoutCyclistYourToolRv;
        this.layoutCyclistYourToolTitleEt = layoutCyclistYourToolTitleEt;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileCyclistYourToolsAddToolContentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, which suits rows whose container is chosen later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileCyclistYourToolsAddToolContentItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, while attaching is deferred so bind sees
        // the root view and not the parent.
        View root = inflater.inflate(R.layout.layout_profile_cyclist_your_tools_add_tool_content_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileCyclistYourToolsAddToolContentItemBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in field order, and each one overwrites id before it searches. On
        // the first null result, the break skips the rest, and id names that view. For example, if
        // the RecyclerView is missing, the seven earlier views were found and dropped, the title
        // field is never searched, and the message names the RecyclerView ID.
        missingId: {
            id = R.id.layoutCyclistYourToolClickableTopBar;
            // findChildViewById is generic over the view type, so the assignment casts the result.
            // A wrong widget type fails here with ClassCastException rather than taking the
            // missing-ID path.
            View layoutCyclistYourToolClickableTopBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolClickableTopBar == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolContainerLayout;
            LinearLayout layoutCyclistYourToolContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolContainerLayout == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolContentLayout;
            ConstraintLayout layoutCyclistYourToolContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolContentLayout == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolDeleteBtn;
            MaterialButton layoutCyclistYourToolDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolDeleteBtn == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolEditBtn;
            MaterialButton layoutCyclistYourToolEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolEditBtn == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolFieldDataTv;
            TextInputLayout layoutCyclistYourToolFieldDataTv = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolFieldDataTv == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolIconIv;
            ShapeableImageView layoutCyclistYourToolIconIv = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolIconIv == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolRv;
            RecyclerView layoutCyclistYourToolRv = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolRv == null) {
                break missingId;
            }

            id = R.id.layoutCyclistYourToolTitleEt;
            TextInputEditText layoutCyclistYourToolTitleEt = ViewBindings.findChildViewById(rootView, id);
            if (layoutCyclistYourToolTitleEt == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. The inner content layout is a distinct view
            // that was found by its own ID.
            return new LayoutProfileCyclistYourToolsAddToolContentItemBinding((ConstraintLayout) rootView,
                    layoutCyclistYourToolClickableTopBar, layoutCyclistYourToolContainerLayout,
                    layoutCyclistYourToolContentLayout, layoutCyclistYourToolDeleteBtn,
                    layoutCyclistYourToolEditBtn, layoutCyclistYourToolFieldDataTv,
                    layoutCyclistYourToolIconIv, layoutCyclistYourToolRv,
                    layoutCyclistYourToolTitleEt);
        }
        // The numeric ID is converted to its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
