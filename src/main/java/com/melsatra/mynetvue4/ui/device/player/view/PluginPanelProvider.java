/*
 * Interface for anything that supplies a list of PluginPanelTpl panels.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import java.util.List;

public interface PluginPanelProvider {
    List<PluginPanelTpl> providePluginPanels();
}
