/*
 * Shows a horizontal row of equal-width cells, each a RelativeLayout holding one centred
 * BottomItem tagged with its BottomBarItemType. updateItems removes nulls and duplicates from the
 * requested types and records the child index of the shared-users, lock and light cells. It then
 * reuses existing cells in place and adds or removes cells at the end. One shared click listener
 * logs an analytics event for some types and forwards every click to the OnItemClickListener. The
 * badge, light-state and visibility methods use the recorded indices and do nothing when the index
 * is -1 or out of range.
 */
package com.melsatra.mynetvue4.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BottomBar extends LinearLayout {
    private static final Logger LOG = LoggerFactory.getLogger(BottomBar.class.getSimpleName());

    /**
     * The deduplicated types applied by the last updateItems call.
     */
    private BottomBarItemType[]     itemTypes   = new BottomBarItemType[0];
    private OnItemClickListener     itemClickListener;
    /**
     * Number of cells built by the previous update; it decides which cells are reused, added or
     * removed.
     */
    private int                     lastItemsCount = 0;
    /**
     * Child index of the matching cell, or -1 when that type is not shown; this holds for all
     * three index fields.
     */
    private int                     idxSharedUsers = -1;
    private int                     idxLight       = -1;
    private int                     idxLock        = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The attributes and style are not read; only the orientation and vertical centring are set.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Does nothing, so a click listener can't be set on the bar as a whole; item clicks go through
     * setOnItemClickListener.
     */
    @Deprecated
    @Override
    public void setOnClickListener(View.OnClickListener l) {
    }
    
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets the count as a text badge on the shared-users item. Exceptions such as a failed cast
     * are logged, not thrown.
     */
    public void setSharedUsersCount(int count) {
        try {
            if (idxSharedUsers < 0 || idxSharedUsers >= getChildCount()) {
                return;
            }
            RelativeLayout rl = (RelativeLayout) getChildAt(idxSharedUsers);
            BottomItem bi = (BottomItem) rl.getChildAt(0);
            // The tag check makes sure the cell at the stored index still holds the expected type
            // before it is changed.
            if (bi.getTag() == null || !BottomBarItemType.SHARED_USERS.equals(bi.getTag())) {
                return;
            }
            bi.showTextBadge(Integer.toString(count));
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    public void updateLightItemState(boolean on) {
        try {
            if (idxLight < 0 || idxLight >= getChildCount()) {
                return;
            }
            RelativeLayout rl = (RelativeLayout) getChildAt(idxLight);
            BottomItem bi = (BottomItem) rl.getChildAt(0);
            if (bi.getTag() == null || !BottomBarItemType.LIGHT.equals(bi.getTag())) {
                return;
            }
            updateLightItemState(bi, on);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }
    
    /**
     * When on is true, the icon shows the light as open and the label offers "off", the action the
     * next tap would take.
     */
    public void updateLightItemState(BottomItem lightItem, boolean on) {
        if (lightItem == null) {
            return;
        }
        lightItem.setImageResource(on ?  R.drawable.light_open: R.drawable.light_close);
        lightItem.setText(on ?  R.string.LivePlay_Button_LightOff: R.string.LivePlay_Button_LightOn);
    }

    
    /**
     * A null array returns false and leaves the bar unchanged. Otherwise nulls and repeats are
     * dropped, keeping first-occurrence order, and the indices count only kept items. For example,
     * (LIGHT, null, LOCK, LIGHT) gives [LIGHT, LOCK], with idxLight 0 and idxLock 1.
     */
    public boolean updateItems(BottomBarItemType ... types) {
        synchronized (itemTypes) {
            if (types == null) {
                return false;
            }
            // Reset first, so a type left out of this call no longer points at a cell.
            idxSharedUsers = -1;
            idxLock = -1;
            idxLight = -1;
            int count = 0;
            List<BottomBarItemType> its = new ArrayList<BottomBarItemType>();
            for (int i = 0; i < types.length; i++) {
                if (types[i] != null && !its.contains(types[i])) {
                    if(types[i].equals(BottomBarItemType.SHARED_USERS)) {
                        idxSharedUsers = count;
                    }
                    if(types[i].equals(BottomBarItemType.LOCK)) {
                        idxLock = count;
                    }
                    if(types[i].equals(BottomBarItemType.LIGHT)) {
                        idxLight = count;
                    }
                    its.add(types[i]);
                    count ++;
                }
            }
            itemTypes = types = its.toArray(new BottomBarItemType[its.size()]);
            buildAllItems(itemTypes);
        }
        
        return true;
    }
    
    private void buildAllItems(BottomBarItemType[] types) {
        if(lastItemsCount > types.length) {
            // remove from the end so the remaining indices stay valid
            for(int i=lastItemsCount - 1; i>=types.length; i--) {
                removeViewAt(i);
            }
        }
        // For example, going from 3 cells to 5 updates cells 0 to 2 in place and appends two new
        // cells; going from 4 to 2 removes cells 3 and 2, then updates cells 0 and 1.
        for (int i = 0; i < types.length; i++) {
            if(i >= lastItemsCount) {
                buildOneItem(types[i]);
            } else {
                updateOneItem(types[i], i);
            }
        }
        lastItemsCount = types.length;
        return;
    }
    
    /**
     * Errors while building a cell are logged, and the cell is skipped.
     */
    private void buildOneItem(BottomBarItemType type) {
        try {
            BottomItem view = new BottomItem(getContext());
            view.setTag(type);
            view.setText(getItemText(type));
            view.setImageResource(getItemImage(type));
            view.setOnClickListener(onClickListener);

            // Each item is centred in its own cell.
            RelativeLayout.LayoutParams prc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            prc.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout rl = new RelativeLayout(getContext());
            rl.addView(view, prc);

            // Zero width with weight 1 makes every cell take an equal share of the bar's width.
            LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            pr.weight = 1f;
            addView(rl, pr);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }
    
    private void updateOneItem(BottomBarItemType type, int idx) {
        try {
            RelativeLayout rl = (RelativeLayout) getChildAt(idx);
            BottomItem bi = (BottomItem) rl.getChildAt(0);
            // A reused cell is made visible only when its type changes. A cell that keeps its type
            // keeps any GONE state set earlier by lockViewVisibility or lightViewVisibility.
            if (!type.equals(bi.getTag())) {
                rl.setVisibility(View.VISIBLE);
            }
            bi.setTag(type);
            bi.setText(getItemText(type));
            bi.setImageResource(getItemImage(type));
            bi.setOnClickListener(onClickListener);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * GONE rather than INVISIBLE, so the remaining weighted cells widen to fill the space.
     */
    public void lockViewVisibility(boolean show) {
        if (idxLock < 0 || idxLock >= getChildCount()) {
            return;
        }
        RelativeLayout lockLayout = (RelativeLayout) getChildAt(idxLock);
        lockLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void lightViewVisibility(boolean show) {
        if (idxLight < 0 || idxLight >= getChildCount()) {
            return;
        }
        RelativeLayout lightLayout = (RelativeLayout) getChildAt(idxLight);
        lightLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Any type not listed falls back to the answer icon; getItemText falls back to the answer
     * label in the same way.
     */
    private int getItemImage(BottomBarItemType type) {
        switch (type) {
        case CALL_ANSWER:
            return R.drawable.callin_answer;
        case CALL_HANGUP:
            return R.drawable.callin_hangup;
        case CALL_VOICE:
            return R.drawable.callin_voiceanswer;
        case HISTORY:
            return R.drawable.live_history_selector;
        case LIGHT:
            return R.drawable.light_selector;
        case LOCK:
            return R.drawable.live_unlock_selector;
        case REPLAY:
            return R.drawable.icon_btn_replay;
        case SHARED_USERS:
            return R.drawable.live_sharedusers_selector;
        case SAVE:
            return R.drawable.play_savetoalbum;
        case DELETE:
            return R.drawable.play_delete;
        case SHARE:
            return R.drawable.play_share;
        default:
            return R.drawable.callin_answer;
        }
    }
    
    private int getItemText(BottomBarItemType type) {
        switch (type) {
        case CALL_ANSWER:
            return R.string.media_player_answer;
        case CALL_HANGUP:
            return R.string.media_player_decline;
        case CALL_VOICE:
            return R.string.media_player_audio_only;
        case HISTORY:
            return R.string.media_player_history;
        case LIGHT:
            return R.string.media_player_light;
        case LOCK:
            return R.string.media_player_unlock;
        case REPLAY:
            return R.string.history_replay;
        case SHARED_USERS:
            return R.string.media_player_shared_users;
        case SAVE:
            return R.string.download;
        case DELETE:
            return R.string.delete;
        case SHARE:
            return R.string.share;
        default:
            return R.string.media_player_answer;
        }
    }

    /**
     * One listener is shared by every item, and the item's type is read back from its tag.
     * HISTORY, SAVE, DELETE and SHARE log no event, but every click is still forwarded when a
     * listener is set.
     */
    private final OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            BottomBarItemType type = (BottomBarItemType) v.getTag();
            switch (type) {
            case CALL_ANSWER:
                FirebaseUtils.logEventClick(getContext(), "player", "answerCall", "answerCall", "player");
                break;
            case CALL_HANGUP:
                FirebaseUtils.logEventClick(getContext(), "player", "hangupCall", "hangupCall", "player");
                break;
            case CALL_VOICE:
                FirebaseUtils.logEventClick(getContext(), "player", "voiceOnlyCall", "voiceOnlyCall", "player");
                break;
            case HISTORY:
                break;
            case LIGHT:
                FirebaseUtils.logEventClick(getContext(), "player", "lightClick", "lightClick", "player");
                break;
            case LOCK:
                FirebaseUtils.logEventClick(getContext(), "player", "lockClick", "lockClick", "player");
                break;
            case REPLAY:
                FirebaseUtils.logEventClick(getContext(), "player", "oneKeyReplay", "oneKeyReplay", "player");
                break;
            case SHARED_USERS:
                FirebaseUtils.logEventClick(getContext(), "player", "shareListClick", "shareListClick", "player");
                break;
            case SAVE:
                break;
            case DELETE:
                break;
            case SHARE:
                break;
            default:
                break;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(BottomBar.this, (BottomItem) v, type);
            }
        }
    };
    
    /**
     * Receives the bar, the clicked item and its type, so one handler can serve every button.
     */
    public interface OnItemClickListener {
        public void onItemClick(BottomBar parent, BottomItem item, BottomBarItemType type);
    }

}
