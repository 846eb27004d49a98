// Stand-in for Fragmentation's me.yokeyword.fragmentation.ExtraTransaction (no registry serves
// Fragmentation): transactions beyond start and pop.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Offers only remove, unlike Fragmentation, whose ExtraTransaction also sets tags, custom
 * animations and shared elements and starts fragments.
 */
public class ExtraTransaction {
    ExtraTransaction() {
    }

    /**
     * Removes the fragment without touching the back stack; with showPreFragment the fragment
     * before it in the same container is shown again.
     */
    public void remove(ISupportFragment fragment, boolean showPreFragment) {
        Fragment f = (Fragment) fragment;
        FragmentTransaction ft = f.getParentFragmentManager().beginTransaction().remove(f);
        if (showPreFragment) {
            ISupportFragment pre = SupportHelper.getPreFragment(fragment);
            if (pre != null) {
                ft.show((Fragment) pre);
            }
        }
        ft.commitAllowingStateLoss();
    }
}
