/*
 * Declares a control bar presenter class that has no fields or methods.
 */
package com.melsatra.mynetvue4.ui.device.player.view.presenter;

public class ControlBarPresenter {
}
