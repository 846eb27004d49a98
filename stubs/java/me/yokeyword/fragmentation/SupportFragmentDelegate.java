// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragmentDelegate (no registry
// serves Fragmentation). The fragment forwards its lifecycle here; the delegate tells it when it
// becomes visible or invisible to the user, and starts, pops, shows and hides fragments with the
// FragmentManager: start() adds the new fragment to this fragment's container, hides this one and
// puts the step on the back stack (named after the new fragment's class), so pop() brings this
// one back. Fragments loaded as roots are not on the back stack.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SupportFragmentDelegate {
    private static final Logger LOG = LoggerFactory.getLogger("Fragmentation");

    private static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final String KEY_RESULT_TARGET = "fragmentation_arg_result_target";
    private static final String KEY_RESULT_CODE = "fragmentation_arg_result_code";
    private static final String KEY_RESULT_DATA = "fragmentation_arg_result_data";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ISupportFragment supportFragment;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedInstanceState;
    private Bundle newBundle;

    public SupportFragmentDelegate(ISupportFragment supportFragment) {
        if (!(supportFragment instanceof Fragment)) {
            throw new IllegalArgumentException("an ISupportFragment must be a Fragment");
        }
        this.supportFragment = supportFragment;
        this.fragment = (Fragment) supportFragment;
    }

    // ---- lifecycle, forwarded by the fragment

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /** No animation of its own: the transaction's custom animations (from the FragmentAnimator) apply. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(final Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Posted to the next turn of the main loop, so it runs whether or not the enter animation
        // has ended, unlike Fragmentation, which calls onEnterAnimationEnd when that animation
        // ends.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded()) {
                    supportFragment.onEnterAnimationEnd(savedInstanceState);
                }
            }
        });
    }

    /**
     * Saves nothing, unlike Fragmentation, which saves the fragment's hidden state and animator
     * here and restores them on create.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        updateVisibility();
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onDestroyView() {
        dispatchVisible(false);
        lazyInitDone = false;
    }

    /** A fragment started for a result hands its result to the one that started it when it goes. */
    public void onDestroy() {
        Bundle args = fragment.getArguments();
        if (!fragment.isRemoving() || args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        final int requestCode = args.getInt(KEY_REQUEST_CODE);
        final int resultCode = args.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
        final Bundle data = args.getBundle(KEY_RESULT_DATA);
        args.remove(KEY_REQUEST_CODE);
        final Fragment target;
        try {
            target = fragment.getParentFragmentManager().getFragment(args, KEY_RESULT_TARGET);
        } catch (IllegalStateException e) {
            LOG.warn("result target gone: {}", e.getMessage());
            return;
        }
        if (target instanceof ISupportFragment) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    ((ISupportFragment) target).onFragmentResult(requestCode, resultCode, data == null ? new Bundle() : data);
                }
            });
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) {
            updateVisibility();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            updateVisibility();
        }
    }

    // ---- visibility

    private boolean shouldBeVisible() {
        if (!fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void updateVisibility() {
        dispatchVisible(shouldBeVisible());
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                supportFragment.onLazyInitView(savedInstanceState);
            }
            supportFragment.onSupportVisible();
            if (newBundle != null) {
                Bundle b = newBundle;
                newBundle = null;
                supportFragment.onNewBundle(b);
            }
        } else {
            supportFragment.onSupportInvisible();
        }
        if (fragment.getHost() != null) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ISupportFragment) {
                    ((ISupportFragment) child).getSupportDelegate().updateVisibility();
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    // ---- the fragment's own callbacks, which do nothing unless the fragment overrides them

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle args) {
    }

    /** Not handled here: the activity goes back. */
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- animations, results, new arguments

    public FragmentAnimator onCreateFragmentAnimator() {
        // A new FragmentAnimator, unlike Fragmentation, which takes the host activity's animator
        // here.
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = supportFragment.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The result that the fragment which started this one for a result gets when this one goes. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, bundle);
    }

    /** Arguments that onNewBundle gets when this fragment next comes into view. */
    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    // ---- queued work and the soft keyboard

    public void enqueueAction(Runnable runnable) {
        // Only posts to the main thread, unlike Fragmentation, which queues the action behind its
        // pending transactions.
        post(runnable);
    }

    public void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public void hideSoftInput() {
        View view = fragment.getView();
        Activity host = fragment.getActivity();
        if (host == null) {
            return;
        }
        if (view == null || view.getWindowToken() == null) {
            view = host.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---- transactions

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction();
    }

    /** Loads the first fragment of a container of this fragment's view (not on the back stack). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // The root goes on no back stack here, unlike Fragmentation's two-argument form, which
        // puts it on one.
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        if (toFragment == null) {
            return;
        }
        Fragment to = (Fragment) toFragment;
        FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
        if (allowAnim) {
            animate(ft, toFragment);
        }
        ft.add(containerId, to, tag(to));
        if (addToBackStack) {
            ft.addToBackStack(tag(to));
        }
        ft.commitAllowingStateLoss();
    }

    /** Loads several root fragments into one container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, tag(to));
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one child fragment and hides all the others. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /** Shows one child fragment and hides another (all the others when hideFragment is null). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == null || showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != showFragment && f instanceof ISupportFragment) {
                    ft.hide(f);
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        if (toFragment == null) {
            return;
        }
        FragmentManager fm = fragment.getParentFragmentManager();
        if (launchMode == ISupportFragment.SINGLETOP || launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = launchMode == ISupportFragment.SINGLETOP
                    ? topOfSameClass(fm, toFragment)
                    : SupportHelper.findFragment(fm, toFragment.getClass());
            if (existing != null) {
                existing.putNewBundle(((Fragment) toFragment).getArguments());
                if (existing != supportFragment && existing != SupportHelper.getTopFragment(fm)) {
                    popTo(fm, existing.getClass(), false, null);
                } else if (existing.isSupportVisible()) {
                    existing.getSupportDelegate().deliverNewBundle();
                }
                return;
            }
        }
        startOn(fm, fragment.getId(), fragment, toFragment);
    }

    /** Starts the fragment; when it goes, this fragment's onFragmentResult gets its result. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment == null) {
            return;
        }
        Fragment to = (Fragment) toFragment;
        FragmentManager fm = fragment.getParentFragmentManager();
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        fm.putFragment(args, KEY_RESULT_TARGET, fragment);
        startOn(fm, fragment.getId(), fragment, toFragment);
    }

    /** Starts the fragment in place of this one, which is popped. */
    public void startWithPop(ISupportFragment toFragment) {
        startWithPopTo(toFragment, fragment.getClass(), true);
    }

    /** Pops back to the fragment of the given class (and it too when includeTargetFragment), then starts the new one. */
    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        if (toFragment == null) {
            return;
        }
        FragmentManager fm = fragment.getParentFragmentManager();
        int containerId = fragment.getId();
        if (!popTo(fm, targetFragmentClass, includeTargetFragment, null)) {
            return;
        }
        Fragment top = null;
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == containerId && !f.isRemoving()) {
                top = f;
            }
        }
        startOn(fm, containerId, top, toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        if (toFragment == null) {
            return;
        }
        Fragment to = (Fragment) toFragment;
        FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();
        animate(ft, toFragment);
        ft.replace(fragment.getId(), to, tag(to));
        if (addToBackStack) {
            ft.addToBackStack(tag(to));
        }
        ft.commitAllowingStateLoss();
    }

    /** Goes back one step of this fragment's stack. */
    public void pop() {
        fragment.getParentFragmentManager().popBackStack();
    }

    /** Goes back one step of the stack inside this fragment. */
    public void popChild() {
        fragment.getChildFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(fragment.getParentFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** As popTo; the pop runs without an animation of its own, whatever popAnim says. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popToChild(targetFragmentClass, includeTargetFragment, null);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(fragment.getChildFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    // ---- helpers

    private void deliverNewBundle() {
        if (newBundle != null) {
            Bundle b = newBundle;
            newBundle = null;
            supportFragment.onNewBundle(b);
        }
    }

    private static String tag(Fragment f) {
        return f.getClass().getName();
    }

    private static ISupportFragment topOfSameClass(FragmentManager fm, ISupportFragment toFragment) {
        ISupportFragment top = SupportHelper.getTopFragment(fm);
        return top != null && top.getClass() == toFragment.getClass() ? top : null;
    }

    private static void animate(FragmentTransaction ft, ISupportFragment toFragment) {
        FragmentAnimator a = toFragment.getFragmentAnimator();
        if (a != null) {
            ft.setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit());
        }
    }

    /**
     * Adds the fragment to the container over the given one, which is hidden; the step goes on the
     * back stack unless the container was empty (then the new fragment is its root).
     */
    private static void startOn(FragmentManager fm, int containerId, Fragment hide, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        FragmentTransaction ft = fm.beginTransaction();
        animate(ft, toFragment);
        ft.add(containerId, to, tag(to));
        if (hide != null) {
            ft.hide(hide);
            ft.addToBackStack(tag(to));
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Pops the stack of the manager back to the latest fragment of the class, and pops it too when
     * includeTarget. A root fragment (not on the back stack) is reached by popping the whole stack
     * and is removed when includeTarget. False when there is no such fragment or the state is saved.
     */
    private static boolean popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget, Runnable after) {
        if (targetClass == null) {
            return false;
        }
        if (fm.isStateSaved()) {
            LOG.warn("popTo {}: state already saved", targetClass.getSimpleName());
            return false;
        }
        fm.executePendingTransactions();
        String name = targetClass.getName();
        int count = fm.getBackStackEntryCount();
        int index = -1;
        for (int i = count - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            fm.popBackStackImmediate(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else {
            Fragment root = null;
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.size() - 1; i >= 0 && root == null; i--) {
                if (fragments.get(i).getClass() == targetClass) {
                    root = fragments.get(i);
                }
            }
            if (root == null) {
                LOG.warn("popTo: no {} in the stack", targetClass.getSimpleName());
                return false;
            }
            if (count > 0) {
                fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (includeTarget) {
                fm.beginTransaction().remove(root).commitNowAllowingStateLoss();
            }
        }
        if (after != null) {
            after.run();
        }
        return true;
    }
}
