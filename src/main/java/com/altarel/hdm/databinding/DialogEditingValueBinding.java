/*
 * Typed access to the dialog_editing_value layout, whose root is a LinearLayout holding an amount
 * input, plus and minus images, and several text views. inflate creates the tree and passes it to
 * bind. bind resolves each child by ID in field order. It either returns a binding with every
 * field set or throws, naming the first ID it could not find. There is no partial binding.
 */
package com.altarel.hdm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altarel.hdm.R;

public final class DialogEditingValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final ImageView ivMinus;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView tvAmountInWon;

    @NonNull
    public final TextView tvRecommendedAmount;

    private DialogEditingValueBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
                                      @NonNull EditText etAmount, @NonNull ImageView ivMinus,
                                      @NonNull ImageView ivPlus, @NonNull TextView nextBtn,
                                      @NonNull TextView tvAmountInWon,
                                      @NonNull TextView tvRecommendedAmount) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.etAmount = etAmount;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.nextBtn = nextBtn;
        this.tvAmountInWon = tvAmountInWon;
        this.tvRecommendedAmount = tvRecommendedAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditingValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditingValueBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent can still supply layout parameters. Attaching
        // is done by hand, and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_editing_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditingValueBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a break out of the labeled block leaves it naming the
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            // etAmount is looked up as an EditText, so the layout element with this ID must be an
            // EditText or a subclass of it. Lookups stop at the first miss: for example, if
            // cancelBtn is found but etAmount is not, id stays R.id.etAmount and the remaining
            // five views are skipped.
            id = R.id.etAmount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ivMinus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.tvAmountInWon;
            TextView tvAmountInWon = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountInWon == null) {
                break missingId;
            }

            id = R.id.tvRecommendedAmount;
            TextView tvRecommendedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedAmount == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the root element to
            // be a LinearLayout, or it throws ClassCastException.
            return new DialogEditingValueBinding((LinearLayout) rootView, cancelBtn, etAmount,
                    ivMinus, ivPlus, nextBtn, tvAmountInWon, tvRecommendedAmount);
        }
        // The message uses the resource name, of the form package:id/entry, so the failing layout
        // entry can be found without decoding the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
