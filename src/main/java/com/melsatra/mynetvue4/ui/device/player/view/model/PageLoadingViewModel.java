/*
 * Single observable flag, hidden at first, that shows or hides the page loading indicator.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

public class PageLoadingViewModel {

    public ObservableBoolean visible = new ObservableBoolean(false);
}
