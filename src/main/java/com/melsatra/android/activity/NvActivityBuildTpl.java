/*
 * Base activity giving each subclass a logger named by its runtime simple class name and requiring
 * isScalpelLayoutEnabled.
 */
package com.melsatra.android.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvActivityBuildTpl extends AppCompatActivity {
    public final Logger LOG = LoggerFactory.getLogger(this.getClass().getSimpleName());

    protected abstract boolean isScalpelLayoutEnabled(Context ctx);
}
