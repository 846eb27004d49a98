/*
 * Generic presenter base that ties a context, a model and a data-binding object together for
 * subclasses. The context is held only weakly, so the presenter does not keep it alive. The model
 * and binding are held strongly for the presenter's whole life.
 */
package com.melsatra.mynetvue4.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePresenter<C extends Context, M extends BaseModel, B extends ViewDataBinding> {
    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());
    protected final WeakReference<C> reference;
    protected final M model;
    protected final B binding;

    public BasePresenter(C context, M model, B binding) {
        this.reference = new WeakReference<>(context);
        this.model = model;
        this.binding = binding;
    }

    public C getContext() {
        // Can return null once the context has been garbage collected.
        return reference.get();
    }

    protected M getModel() {
        return model;
    }

    protected B getBinding() {
        return binding;
    }

    protected String getString(int id) {
        // Throws NullPointerException if the context is already gone, so call it only while the
        // context is alive.
        return getContext().getString(id);
    }
}
