/*
 * Builds one drawer row. It inflates a data-bound layout, fills its model from the item type and
 * style, and sets the new-message flag. While the row is pressed, it swaps out the text
 * background. The model holds the displayed state, and this view drives it through init and
 * checkNewMessage.
 */
package com.melsatra.mynetvue4.view.drawer.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.NVDrawerItemBinding;
import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVDrawerItem extends LinearLayout implements View.OnTouchListener {
    private static final Logger LOG = LoggerFactory.getLogger(NVDrawerItem.class.getSimpleName());
    private NVDrawerItemModel model = new NVDrawerItemModel();

    private NVDrawerItemBinding binding;

    private ENvDrawerItemType type;

    public NVDrawerItem(Context context, ENvDrawerItemType type, ENvDrawerItemStyle style) {
        super(context);
        // The type is stored before init runs, because checkNewMessage is called inside init and
        // reads it.
        this.type = type;
        init(context, type, style);
    }

    public ENvDrawerItemType getType() {
        return type;
    }

    /**
     * The binding must exist before the model is filled. setStyle must run before setTextBg,
     * because the text background depends on the divider flag that setStyle copies.
     */
    public void init(Context context, ENvDrawerItemType type, ENvDrawerItemStyle style) {
        binding = (NVDrawerItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.nv_drawer_item, this, true);
        binding.setModel(model);
        model.setType(context, type);
        model.setStyle(style);
        setTextBg();
        checkNewMessage(context);
        binding.container.setOnTouchListener(this);
    }

    /**
     * This can be called again later to refresh the flag from the type. A null type leaves the
     * flag as it is.
     */
    public void checkNewMessage(Context context) {
        if (type == null) return;
        LOG.debug("type:{}, newMessage:{}", type, type.hasNewMessage(context));
        model.hasNewMessage.set(type.hasNewMessage(context));
    }

    private void setTextBg() {
        binding.textContainer.setBackgroundResource(model.getTextBg());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press clears the text background with resource 0, and release or cancel restores it.
        // Returning false lets the event continue to the container's other handlers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.textContainer.setBackgroundResource(0);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setTextBg();
        }
        return false;
    }
}
