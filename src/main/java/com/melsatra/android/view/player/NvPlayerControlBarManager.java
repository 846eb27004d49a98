/*
 * Keeps a list of control bar controllers and changes their visibility together. Each added
 * controller gets the manager's UI Handler so its changes post there, and removing or releasing
 * clears it again. The group actions skip null entries and honour each controller's enabled and
 * holding flags unless told otherwise.
 */
package com.melsatra.android.view.player;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvPlayerControlBarManager {
    private static final Logger LOG = LoggerFactory.getLogger(NvPlayerControlBarManager.class.getSimpleName());

    /**
     * Single calls lock internally; release holds the list's own lock across its whole loop and
     * the clear.
     */
    private final List<INvPlayerBarController> controlBars = Collections.synchronizedList(new ArrayList<>());

    private final Handler uiHandler;
    public NvPlayerControlBarManager(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void addControlBar(INvPlayerBarController controlBar) {
        // Duplicates are ignored, so a controller is wired to the handler once.
        if (controlBar != null && !controlBars.contains(controlBar)) {
            controlBar.setHandler(uiHandler);
            controlBars.add(controlBar);
        }
    }

    public void removeControlBar(INvPlayerBarController controlBar) {
        if (controlBar != null && controlBars.contains(controlBar)) {
            // Without the handler the controller posts its changes on its own view again.
            controlBar.clearHandler();
            controlBars.remove(controlBar);
        }
    }

    public void release() {
        synchronized (controlBars) {
            for (INvPlayerBarController iController : controlBars) {
                if (iController == null) {
                    continue;
                }
                iController.clearHandler();
            }
            controlBars.clear();
        }
    }

    /**
     * Skips disabled and holding bars, then dismisses the rest if each is showing and shows them
     * all otherwise. One showing and one hidden gives false, so both are shown; with no eligible
     * bars nothing happens.
     */
    public void toggle() {
        List<INvPlayerBarController> units = new ArrayList<>();
        boolean isAllUnitsVisible = true;

        for (INvPlayerBarController iController : controlBars) {
            if (iController == null) {
                continue;
            }

            if (!iController.isEnabled()) {
                continue;
            }

            if (iController.isHolding()) {
                continue;
            }

            if (isAllUnitsVisible && iController.isShowing()) {
                isAllUnitsVisible = true;
            } else {
                isAllUnitsVisible = false;
            }
            units.add(iController);
        }

        LOG.info("isAllUnitsVisible: {}, size:{}", isAllUnitsVisible, units.size());
        for (INvPlayerBarController iController : units) {
            if (isAllUnitsVisible) {
                iController.dismiss();
            } else {
                iController.show();
            }
        }
    }

    public void showAll() {
        showAll(false);
    }

    public void showAll(boolean ignoreState) {
        for (INvPlayerBarController iController : controlBars) {
            if (iController == null || !iController.isEnabled()) {
                continue;
            }
            // With ignoreState, holding bars are shown too, which sets them back to showing and,
            // for NvPlayerBarController, starts the auto-dismiss timer.
            if (ignoreState || !iController.isHolding()) {
                iController.show();
            }
        }
    }

    public void hideAll(boolean ignoreState) {
        for (INvPlayerBarController iController : controlBars) {
            if (iController == null) {
                continue;
            }

            // ignoreState also skips the enabled check, but NvPlayerBarController.dismiss still
            // returns early while disabled.
            if (ignoreState || (iController.isEnabled() && !iController.isHolding())) {
                iController.dismiss();
            }
        }
    }

    public void holdAll() {
        for (INvPlayerBarController iController : controlBars) {
            if (iController == null || !iController.isEnabled()) {
                continue;
            }
            if (!iController.isHolding()) {
                iController.hold();
            }
        }
    }
}
