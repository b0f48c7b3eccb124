/*
 * Binds the layout_qp_your_tools_content_item layout, a MaterialCardView root, to ten typed child
 * views. Among them are a TextInputLayout and a TextInputEditText, two MaterialButtons, two
 * ShapeableImageViews, a LinearLayout, a plain View, a ConstraintLayout and a RecyclerView.
 * inflate builds the tree and passes it to bind, which looks up the ten ids in declaration order
 * and reaches the private constructor only if every one is found. The first missing id ends bind
 * with a NullPointerException naming that id, and later ids are not checked.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnenix.bikevo.outdoor.R;

public final class LayoutQpYourToolsContentItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextInputLayout qpYourToolsContentFieldDataIl;

    @NonNull
    public final MaterialButton yourToolsContentEditBtn;

    @NonNull
    public final ShapeableImageView yourToolsContentExpandBtn;

    @NonNull
    public final ShapeableImageView yourToolsContentIconIv;

    @NonNull
    public final TextInputEditText yourToolsContentTitleEt;

    @NonNull
    public final LinearLayout yourToolsHeaderContainerLayout;

    /**
     * A plain View, so bind accepts any widget type for this id.
     */
    @NonNull
    public final View yourToolsInnerClickableTopBar;

    @NonNull
    public final MaterialButton yourToolsInnerContentDeleteBtn;

    @NonNull
    public final ConstraintLayout yourToolsInnerContentLayout;

    /**
     * bind only finds this view; nothing in this class sets an adapter or layout manager on it, so
     * callers configure it after binding.
     */
    @NonNull
    public final RecyclerView yourToolsInnerContentRv;

    /**
     * Private and called only from bind. The two MaterialButton and two ShapeableImageView
     * parameters share types, so reordering arguments in that call would compile yet mix up the
     * views.
     */
    private LayoutQpYourToolsContentItemBinding(@NonNull MaterialCardView rootView,
            @NonNull TextInputLayout qpYourToolsContentFieldDataIl,
            @NonNull MaterialButton yourToolsContentEditBtn,
            @NonNull ShapeableImageView yourToolsContentExpandBtn,
            @NonNull ShapeableImageView yourToolsContentIconIv,
            @NonNull TextInputEditText yourToolsContentTitleEt,
            @NonNull LinearLayout yourToolsHeaderContainerLayout,
            @NonNull View yourToolsInnerClickableTopBar,
            @NonNull MaterialButton yourToolsInnerContentDeleteBtn,
            @NonNull ConstraintLayout yourToolsInnerContentLayout,
            @NonNull RecyclerView yourToolsInnerContentRv) {
        this.rootView = rootView;
        this.qpYourToolsContentFieldDataIl = qpYourToolsContentFieldDataIl;
        this.yourToolsContentEditBtn = yourToolsContentEditBtn;
        this.yourToolsContentExpandBtn = yourToolsContentExpandBtn;
        this.yourToolsContentIconIv = yourToolsContentIconIv;
        this.yourToolsContentTitleEt = yourToolsContentTitleEt;
        this.yourToolsHeaderContainerLayout = yourToolsHeaderContainerLayout;
        this.yourToolsInnerClickableTopBar = yourToolsInnerClickableTopBar;
        this.yourToolsInnerContentDeleteBtn = yourToolsInnerContentDeleteBtn;
        this.yourToolsInnerContentLayout = yourToolsInnerContentLayout;
        this.yourToolsInnerContentRv = yourToolsInnerContentRv;
    }

    /**
     * Returns the card passed to the constructor, which is the same view bind received.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached with no parent, so the card has no container layout params until it is
     * added somewhere.
     */
    @NonNull
    public static LayoutQpYourToolsContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false in the inflate call, so the layout's own card is returned and can be
     * cast in bind; attachToParent true then adds it to parent, which must be non-null.
     */
    @NonNull
    public static LayoutQpYourToolsContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_qp_your_tools_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQpYourToolsContentItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // findChildViewById searches the descendants of the root, so each id is found however
            // deep it sits in the card's tree; lookup order decides which id is reported when
            // several are missing.
            id = R.id.qp_your_tools_content_field_data_il;
            TextInputLayout qpYourToolsContentFieldDataIl = ViewBindings.findChildViewById(rootView, id);
            if (qpYourToolsContentFieldDataIl == null) {
                break missingId;
            }

            id = R.id.yourToolsContentEditBtn;
            MaterialButton yourToolsContentEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsContentEditBtn == null) {
                break missingId;
            }

            id = R.id.yourToolsContentExpandBtn;
            ShapeableImageView yourToolsContentExpandBtn = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsContentExpandBtn == null) {
                break missingId;
            }

            id = R.id.yourToolsContentIconIv;
            ShapeableImageView yourToolsContentIconIv = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsContentIconIv == null) {
                break missingId;
            }

            id = R.id.yourToolsContentTitleEt;
            TextInputEditText yourToolsContentTitleEt = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsContentTitleEt == null) {
                break missingId;
            }

            id = R.id.yourToolsHeaderContainerLayout;
            LinearLayout yourToolsHeaderContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsHeaderContainerLayout == null) {
                break missingId;
            }

            id = R.id.yourToolsInnerClickableTopBar;
            View yourToolsInnerClickableTopBar = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsInnerClickableTopBar == null) {
                break missingId;
            }

            id = R.id.yourToolsInnerContentDeleteBtn;
            MaterialButton yourToolsInnerContentDeleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsInnerContentDeleteBtn == null) {
                break missingId;
            }

            id = R.id.yourToolsInnerContentLayout;
            ConstraintLayout yourToolsInnerContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsInnerContentLayout == null) {
                break missingId;
            }

            id = R.id.yourToolsInnerContentRv;
            RecyclerView yourToolsInnerContentRv = ViewBindings.findChildViewById(rootView, id);
            if (yourToolsInnerContentRv == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only after all ten lookups succeed, so a
            // missing child is reported before a wrong root type would surface as
            // ClassCastException.
            return new LayoutQpYourToolsContentItemBinding((MaterialCardView) rootView,
                    qpYourToolsContentFieldDataIl, yourToolsContentEditBtn,
                    yourToolsContentExpandBtn, yourToolsContentIconIv, yourToolsContentTitleEt,
                    yourToolsHeaderContainerLayout, yourToolsInnerClickableTopBar,
                    yourToolsInnerContentDeleteBtn, yourToolsInnerContentLayout,
                    yourToolsInnerContentRv);
        }
        // Example: if the first six lookups succeed and yourToolsInnerClickableTopBar is absent,
        // id still holds R.id.yourToolsInnerClickableTopBar and the last three ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
