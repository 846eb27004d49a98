/*
 * Data binding adapters that let layout XML bind expressions to standard attributes (images,
 * drawables, margins, sizes, RelativeLayout rules, bold text, Lottie animations). Each adapter
 * reads the view's current layout params, changes one field or rule, and sets the params back so
 * the view relayouts. Dimension values arrive as floats and are cast to int, which drops the
 * fraction (12.7 becomes 12), except setMarginTop, which rounds (12.7 becomes 13). Guarded
 * adapters do nothing when the params are of the wrong kind. The unguarded ones cast directly and
 * throw if the view is not laid out by the expected parent.
 */
package com.melsatra.android.utils;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.ViewUtils;

public class NvCommonBindingUtils {
    /**
     * ImageViews get the resource as their image content; any other view gets it as its background
     * instead.
     */
    @BindingAdapter("android:srcCompat")
    public static void setSrcCompat(View view, int drawableID) {
        if(view instanceof ImageView)
            ((ImageView)view).setImageResource(drawableID);
        else view.setBackgroundResource(drawableID);
    }
    /**
     * Same split as the resource-id overload, for an already loaded Drawable.
     */
    @BindingAdapter("android:srcCompat")
    public static void setSrcCompat(View view, Drawable drawable) {
        if(view instanceof ImageView)
            ((ImageView)view).setImageDrawable(drawable);
        else view.setBackgroundDrawable(drawable);
    }

    @BindingAdapter(value = "android:drawablePadding")
    public static void setDrawablePadding(TextView v, float dimen) {
        v.setCompoundDrawablePadding(((int)dimen));
    }

    @BindingAdapter(value = "android:drawableStart")
    public static void setDrawableStart(TextView v, @DrawableRes int resID) {
        // A resource id of 0 means no drawable, so the current start drawable is left in place
        // instead of being cleared.
        if (resID == 0)
            return;

        TextViewBindingAdapter.setDrawableStart(v, ContextCompat.getDrawable(v.getContext(), resID));
    }

    @BindingAdapter(value = "android:layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float leftMarginDimen) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose parent gives plain LayoutParams have no margins, so the call is ignored for
        // them rather than failing a cast.
        if (!(params instanceof ViewGroup.MarginLayoutParams))
            return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.leftMargin = (int) leftMarginDimen;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float topMarginDimen) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams))
            return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.topMargin = (int) topMarginDimen;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_marginRight")
    public static void setLayoutMarginRight(View view, float rightMarginDimen) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams))
            return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.rightMargin = (int) rightMarginDimen;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_marginStart")
    public static void setLayoutMarginStart(View view, float rightMarginDimen) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams))
            return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        // Uses the relative start margin, which the framework resolves against layout direction,
        // rather than writing leftMargin directly.
        layoutParams.setMarginStart((int) rightMarginDimen);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_marginEnd")
    public static void setLayoutMarginEnd(View view, float rightMarginDimen) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams))
            return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        // End-side counterpart of the start margin above, likewise resolved by layout direction.
        layoutParams.setMarginEnd((int) rightMarginDimen);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float bottomMarginDimen) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams))
            return;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.bottomMargin = (int) bottomMarginDimen;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_above")
    public static void setLayoutAbove(View view, @IdRes int belowViewId) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
        // An id of 0 clears the ABOVE rule, so a binding can toggle the constraint off.
        if (belowViewId == 0 ) {
            layoutParams.removeRule(RelativeLayout.ABOVE);
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, belowViewId);
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_below")
    public static void setLayoutBelow(View view, @IdRes int belowViewId) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
        // As in setLayoutAbove, an id of 0 removes the BELOW rule and any other id anchors the
        // view under that sibling.
        if (belowViewId == 0 ) {
            layoutParams.removeRule(RelativeLayout.BELOW);
        } else {
            layoutParams.addRule(RelativeLayout.BELOW, belowViewId);
        }
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:layout_width")
    public static void setLayoutWidth(View view, float layoutWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // There is no type or null check, so the view must already have layout params when the
        // binding runs.
        params.width = (int) layoutWidth;
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_height")
    public static void setLayoutHeight(View view, float layoutHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) layoutHeight;
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_weight")
    public static void setLayoutWeight(View view, float layoutWeight) {
        // A null view leads to null params, which fail the instanceof test, so the method returns
        // without touching anything.
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        // Weight only exists on LinearLayout params; views in other parents are left unchanged.
        if (!(params instanceof LinearLayout.LayoutParams))
            return;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
        layoutParams.weight = layoutWeight;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter(value = "android:minWidth")
    public static void setMinWidth(View v, float minWidthDimen) {
        // Sets the view's own minimum width, which is separate from the layout params width.
        v.setMinimumWidth((int)minWidthDimen);
    }

    @BindingAdapter(value = "android:minHeight")
    public static void setMinHeight(View v, float minWidthDimen) {
        v.setMinimumHeight((int)minWidthDimen);
    }

    @BindingAdapter(value = "android:layout_centerInParent")
    public static void setCenterInParent(View view, boolean centerInParent) {
        // Casts without checking, so this adapter and the other RelativeLayout rule adapters below
        // throw ClassCastException for a view whose parent is not a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Passes -1 (RelativeLayout.TRUE) to turn the rule on and 0 to turn it off, so false
        // removes the centering.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, centerInParent ? -1 : 0);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_centerVertical")
    public static void setCenterVertical(View view, boolean centerInParent) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_VERTICAL, centerInParent ? -1 : 0);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_centerHorizontal")
    public static void setCenterHorizontal(View view, boolean centerInParent) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, centerInParent ? -1 : 0);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_alignParentTop")
    public static void setAlignParentTop(View view, boolean centerInParent) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // true pins the view to the parent's top edge; false passes 0, which clears the rule.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, centerInParent ? -1 : 0);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_alignParentBottom")
    public static void setAlignParentBottom(View view, boolean centerInParent) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, centerInParent ? -1 : 0);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_alignParentRight")
    public static void setAlignParentRight(View view, boolean alignParentEnd) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Uses the absolute right edge, not the direction-aware end rule.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, alignParentEnd ? -1 : 0);
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_marginTop")
    public static void setMarginTop(View v, float topMarginDimen) {
        // Keeps the other three margins and replaces only the top, rounding the float instead of
        // truncating it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        params.setMargins(params.leftMargin, Math.round(topMarginDimen), params.rightMargin, params.bottomMargin);
        v.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:layout_toEndOf")
    public static void setToEndOf(View view, @IdRes int id) {
        ViewParent parent = view.getParent();
        // Checks the parent view instead of the params type; once the parent is a RelativeLayout
        // the cast below succeeds.
        if (!(parent instanceof RelativeLayout))
            return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // An id of 0 removes END_OF; any other id places this view after that sibling.
        if (id == 0) {
            params.removeRule(RelativeLayout.END_OF);
        } else {
            params.addRule(RelativeLayout.END_OF, id);
        }
        view.setLayoutParams(params);
    }

    @BindingAdapter(value = "android:textFontBold")
    public static void setTextFontBold(TextView v, boolean textFontBold) {
        if (v == null)
            return;

        // NVTextView handles boldness through its own setter; other TextViews get a typeface
        // chosen by ViewUtils for the bold flag.
        if (v instanceof NVTextView) {
            ((NVTextView)v).setBold(textFontBold);
        } else {
            v.setTypeface(ViewUtils.getTypeface(v, textFontBold));
        }
    }

    @BindingAdapter(value = "app:lottie_rawRes")
    public static void setLottieRawRes(LottieAnimationView v, @RawRes int rawRes) {
        if (v == null)
            return;

        // Both 0 and -1 count as no animation, so the current animation stays loaded.
        if (rawRes == 0 || -1 == rawRes)
            return;

        v.setAnimation(rawRes);
    }

    @BindingAdapter(value = "app:lottie_loop")
    public static void setLottieLoop(LottieAnimationView v, boolean loop) {
        if (v == null)
            return;

        // INFINITE repeats forever; 0 plays the animation once.
        v.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }
}
