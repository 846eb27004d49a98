// Stand-in for Banner 1.4's com.youth.banner.listener.OnBannerListener (no registry serves
// Banner 1.4).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page at this position (0 = first image) was tapped. */
    void OnBannerClick(int position);
}
