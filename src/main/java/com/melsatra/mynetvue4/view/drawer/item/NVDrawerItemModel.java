/*
 * Holds the observable state that a drawer row layout binds to, and performs the row's click
 * action. setType loads the icon, text and route from the type, and setStyle copies the margin and
 * divider flags. onClick clears the type's new-message state, then either opens a web address in a
 * browser or navigates through the router.
 */
package com.melsatra.mynetvue4.view.drawer.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.router.Router;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.router.IntentBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVDrawerItemModel {
    private static final Logger LOG = LoggerFactory.getLogger(NVDrawerItemModel.class.getSimpleName());
    public final ObservableField<String> text = new ObservableField<>("");
    public ObservableBoolean hasTopMargin = new ObservableBoolean(false);
    public ObservableBoolean hasBottomMargin = new ObservableBoolean(false);
    public ObservableBoolean hasNewMessage = new ObservableBoolean(false);
    public int leftIcon;
    private ENvDrawerItemType type;
    public String routePath = "";
    /**
     * This is a plain field rather than an observable one, so the layout is not notified when it
     * changes.
     */
    public boolean hasDivider = false;

    private ENvDrawerItemStyle style;

    public Drawable getLeftIcon(Context context) {
        return context.getResources().getDrawable(leftIcon);
    }

    /**
     * The type must be non-null, because it is dereferenced immediately.
     */
    public void setType(Context context, ENvDrawerItemType type) {
        this.type = type;
        this.leftIcon = type.getIconID();
        this.text.set(type.getText(context));
        this.routePath = type.getRouterPath(context);
    }

    public void setStyle(ENvDrawerItemStyle style) {
        this.style = style;
        hasDivider = style.isHasDivider();
        hasTopMargin.set(style.isHasTopMargin());
        hasBottomMargin.set(style.isHasBottomMargin());
    }

    /**
     * Zero means no background; NVDrawerItem passes this value to setBackgroundResource, which
     * clears the background.
     */
    public int getTextBg() {
        return hasDivider ? R.drawable.nv_home_drawer_item_bottom_line : 0;
    }

    /**
     * If the type intercepts routing, the click stops after clearing the message and hasNewMessage
     * is left set. An empty route path does nothing further.
     */
    public void onClick(View v) {
        if (type != null) {
            type.clearNewMessage(v.getContext());
            if (type.shouldInterceptRoutingFromProfilePage(v.getContext())) {
                return;
            }
        }
        if (!TextUtils.isEmpty(routePath)) {
            hasNewMessage.set(false);
            if (TextUtils.isEmpty(routePath)) {
                LOG.error("invalid route path: {},{}", this.type, style);
                return;
            }
            // Paths starting with "http" open in a browser; any other path is treated as a router
            // path.
            if (routePath.startsWith("http")) {
                IntentBuilder.browse(v.getContext(), routePath, 0);
            } else {
                Router.with(routePath).navigation();
            }
        }
    }

}
