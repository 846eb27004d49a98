package com.melsatra.mynetvue4.generated.callback;

/**
 * Data-binding listener adapter: forwards a long click to the binding with the id of its source
 * view and returns the binding's answer.
 */
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The binding's answer becomes the view's answer: true consumes the long click, false lets
        // it continue as a normal press.
        return mListener._internalCallbackOnLongClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
