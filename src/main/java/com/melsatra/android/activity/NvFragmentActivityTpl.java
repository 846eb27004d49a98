package com.melsatra.android.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Base activity of the screens that host fragments. Back presses go through
 * onBackPressedSupport, which pops the fragment back stack while it holds a fragment (the root
 * fragment is loaded without a back stack entry) and finishes the activity otherwise.
 */
public abstract class NvFragmentActivityTpl extends NvActivityTpl {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked once per screen; the subclass shows its debug tools when it answers true.
        boolean scalpel = isScalpelLayoutEnabled(this);
        LOG.debug("scalpel layout enabled: {}", scalpel);
    }

    @Override
    public void onBackPressed() {
        LOG.info("@NvFragmentActivityTpl");
        // super.onBackPressed is not called. The fragment stack and finishing are left to
        // onBackPressedSupport, so its overrides see every back press.
        onBackPressedSupport();
    }

    /**
     * Subclasses override this to intercept back and call super to go on with the default.
     */
    public void onBackPressedSupport() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        // On API 21 and up this reverses the activity's enter scene transition, if it had one,
        // before finishing. Otherwise it finishes plainly.
        ActivityCompat.finishAfterTransition(this);
    }
}
