/*
 * Static helpers that forward single values or listeners to framework views and custom views. Most
 * helpers are direct pass-throughs. The type-dispatching helpers (`isNvChecked`, `setListener`,
 * `getPrvProgress`, `setProgressChangedListener` and both `setTitleText` overloads) use
 * `instanceof` to pick a target, and do nothing (setters) or return a default (getters) for
 * unsupported view types. The getter and listener pairs for checked state and progress let a
 * two-way binding read a value and learn when it changes.
 */
package com.melsatra.mynetvue4.ui.utils;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public class NvBindingUtils {

    //in constraintLayout
    public static void setLayoutConstraintGuideBegin(View view, String layoutConstraintGuideBegin) {
        // The cast needs a view whose parent is a `ConstraintLayout`; for any other parent it
        // throws ClassCastException. Calling `setLayoutParams` again is what makes the view
        // re-layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.dimensionRatio = layoutConstraintGuideBegin;
        view.setLayoutParams(layoutParams);
    }

    public static void setRightImageVisible(NVTitleBar titleBar, boolean visible) {
        titleBar.setRightImageVisible(visible);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setEnable(View view, boolean enable) {
        view.setEnabled(enable);
    }

    public static void setCanAdd(EditableListView listView, boolean editableListCanAdd) {
        listView.setCanAdd(editableListCanAdd);
    }

    /**
     * Returns false for any view that is neither `NvSwitchItem` nor `AgreementLayoutV2`, including
     * null.
     */
    public static boolean isNvChecked(View view) {
        if (view instanceof NvSwitchItem) {
            return ((NvSwitchItem) view).isNvChecked();
        } else if (view instanceof AgreementLayoutV2) {
            return ((AgreementLayoutV2) view).isNvChecked();
        }
        return false;
    }

    public static void setOnClick(NVStateButton view, View.OnClickListener onClickListener) {
        // Wraps the listener in `ClickWrapper` instead of setting it directly, so every click
        // passes through the wrapper.
        view.setOnClickListener(new ClickWrapper(onClickListener));
    }

    public static void setListener(View view, final InverseBindingListener bindingListener) {
        // A null listener is ignored; any existing checked-change listener stays in place. For
        // supported types, the listener is called on each check change and the new value is
        // discarded, so the bound value must be read back through `isNvChecked`.
        if (bindingListener != null) {
            if (view instanceof NvSwitchItem) {
                ((NvSwitchItem) view).setOnCheckedChangeListener((buttonView, isChecked) -> bindingListener.onChange());
            } else if (view instanceof AgreementLayoutV2) {
                ((AgreementLayoutV2) view).setOnCheckedChangeListener((buttonView, isChecked) -> bindingListener.onChange());
            }
        }
    }

    public static void setNormalStrokeColor(NVStateButton view, int normalStrokeColor) {
        view.setNormalStrokeColor(normalStrokeColor);
    }

    public static void setNormalBackgroundColor(NVStateButton view, int normalBackColor) {
        view.setNormalBackgroundColor(normalBackColor);
    }

    public static void setPressedBackgroundColor(NVStateButton view, int pressedBackColor) {
        view.setPressedBackgroundColor(pressedBackColor);
    }

    public static void setPrvShowOuterShadow(ProgressRingView view, boolean prvShowOuterShadow) {
        view.setShowOuterShadow(prvShowOuterShadow);
    }

    public static void setPrvOutterShadowColor(ProgressRingView view, int prvOutterShadowColor) {
        view.setOuterShadowColor(prvOutterShadowColor);
    }

    public static void setProgress(ProgressRingView view, int progress) {
        view.setProgress(progress);
    }

    /**
     * Returns 0 for views that are not `ProgressRingView`, so the bound value can drop to 0 if the
     * view is of another type.
     */
    public static int getPrvProgress(View view) {
        int progress = 0;
        if (view instanceof ProgressRingView) {
            progress = ((ProgressRingView) view).getProgress();
        }
        return progress;
    }

    public static void setProgressChangedListener(View view, final InverseBindingListener listener) {
        // Both the null check and the type check fail silently; only a `ProgressRingView` gets a
        // listener. Every progress change fires it, whether or not the user caused it.
        if (listener != null) {
            if (view instanceof ProgressRingView) {
                ((ProgressRingView) view).setOnProgressChangedListener((rv, progress, fromUser) -> listener.onChange());
            }
        }
    }

    /**
     * The overload for a general `View`, which wraps the listener in `ClickWrapper` the same way
     * as the `NVStateButton` overload.
     */
    public static void setOnClick(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(new ClickWrapper(onClickListener));
    }

    /**
     * `nvTitleText` must be a string resource id; `NVTitleBar2` resolves it to text first through
     * the view's context. Type checks run in order and the first match wins, so `TextView` is only
     * reached when none of the title-bar types match.
     */
    public static void setTitleText(View view, int nvTitleText) {
        if (view instanceof NVTitleBar) {
            ((NVTitleBar) view).setTitleText(nvTitleText);
        } else if (view instanceof NVTitleBar2) {
            ((NVTitleBar2) view).setMiddleText(view.getContext().getString(nvTitleText));
        } else if(view instanceof TitleBar) {
            ((TitleBar) view).setNvTitle(nvTitleText);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(nvTitleText);
        }
    }

    /**
     * Mirrors the resource-id overload with literal text; a view matching none of the four types
     * is left unchanged.
     */
    public static void setTitleText(View view, String nvTitleText) {
        if (view instanceof NVTitleBar) {
            ((NVTitleBar) view).setTitleText(nvTitleText);
        } else if (view instanceof NVTitleBar2) {
            ((NVTitleBar2) view).setMiddleText(nvTitleText);
        } else if(view instanceof TitleBar) {
            ((TitleBar) view).setNvTitle(nvTitleText);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(nvTitleText);
        }
    }
}
