/*
 * A RelativeLayout that inflates the network-tips layout into itself and lets callers attach a
 * click handler to its reload button.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewNetworkTipsBinding;

public class NetworkTipsView extends RelativeLayout {

    private ViewNetworkTipsBinding binding;

    public NetworkTipsView(Context context) {
        super(context);
        init(context, null);
    }

    public NetworkTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NetworkTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NetworkTipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToParent set to true, the inflated tree becomes a child of this view, so the
        // binding's views live inside it. The attrs argument is not read.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_network_tips, this, true);
    }

    public void setReloadAction(OnClickListener listener) {
        // Uses the binding's button when a binding exists. Otherwise it looks the button up by id,
        // and the listener is dropped if no such view is found.
        if (binding != null) {
            binding.btnReload.setOnClickListener(listener);
        }else {
            View reloadButton = findViewById(R.id.btn_reload);
            if (reloadButton != null) {
                reloadButton.setOnClickListener(listener);
            }
        }
    }
}
