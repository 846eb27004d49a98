/*
 * Pairs a raw voice-character id with the label shown for it. Three known ids map to localized
 * strings, and any other id is shown unchanged. Static helpers give the default id and a
 * one-element default list.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.content.Context;

import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class Character {
    public String showCharacter;
    public String voiceCharacter;

    public Character(String voiceCharacter, Context context) {
        this.voiceCharacter = voiceCharacter;
        this.showCharacter = characterParseStringRes(voiceCharacter, context);
    }

    /**
     * Expects a non-null msg, since msg.equals would otherwise throw NullPointerException. An id
     * outside the three known ones, such as "Robot", comes back as "Robot".
     */
    public String characterParseStringRes(String msg, Context context) {
        if (msg.equals("NVSGInformalMale")) {
            return context.getString(R.string.character_informal_male);
        } else if (msg.equals("NVSGStraightFemale")) {
            return context.getString(R.string.character_straight_female);
        } else if (msg.equals("NVSGCuteFemale")) {
            return context.getString(R.string.character_cute_female);
        } else {
            return msg;
        }
    }

    @Override
    public String toString() {
        // Returns the display label, so any widget that renders items through toString shows the
        // localized name.
        return showCharacter;
    }

    /**
     * Returns a fresh mutable list holding only the default id.
     */
    public static List<String> getDefaults() {
        final List<String> ret = new ArrayList<>();
        ret.add(getDefault());
        return ret;
    }

    public static String getDefault() {
        return "NVSGInformalMale";
    }
}
