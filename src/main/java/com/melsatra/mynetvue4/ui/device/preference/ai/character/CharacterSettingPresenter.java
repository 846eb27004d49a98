/*
 * Drives the voice-character picker. Before the preference is fetched, it loads the available
 * characters from the account configuration, caches them, and falls back to the cached list when
 * the server returns none. When the preference arrives, a missing value is filled with the default
 * and the model's selection is set from it. Row clicks change only the model's selection.
 * getNewPreference turns that selection into the preference to send, and a failed send restores
 * the selection. UI-bound state is changed only inside runOnUiThread blocks.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.CharacterSettingBinding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CharacterSettingPresenter extends PreferencePresenterTpl<NvCameraVoiceCharacterPreference> {
    private CharacterSettingBinding binding;
    private CharacterAdapter adapter;
    /**
     * Backs the adapter's rows; it is filled only on the UI thread.
     */
    private List<Character> mVoiceCharacters = new ArrayList<>();

    CharacterSettingPresenter(@NonNull CharacterSettingActivity activity, @NonNull CharacterSettingModel model, AccountManager am) {
        super(activity, model, am);
    }

    /**
     * Must be called before any list update below, since adapter stays null until this creates it.
     */
    public void setBinding(CharacterSettingBinding binding) {
        this.binding = binding;
        RecyclerView list = this.binding.list;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setHasFixedSize(true);
        list.setAdapter(adapter = new CharacterAdapter());
    }

    @Override
    protected void requestBeforeGetPreference(AccountManager am) throws NVAPIException {
        super.requestBeforeGetPreference(am);
        // The configuration call runs on the calling thread and may throw NVAPIException to the
        // template; only the list update is posted to the UI.
        final NVLocalWebGetClientConfigurationResponseV2 response = am.getConfigurationV2(null);
        getContext().runOnUiThread(() -> {
            // Only a non-empty list counts as fresh. A null response or an empty list falls
            // through to the locally saved strings.
            if (response != null && response.voiceCharacters != null &&
                    response.voiceCharacters.voiceCharactersList != null && !response.voiceCharacters.voiceCharactersList.isEmpty()) {
                mVoiceCharacters.clear();
                for (String character : response.voiceCharacters.voiceCharactersList) {
                    mVoiceCharacters.add(new Character(character, getContext()));
                }
                // Storing the fresh list gives the fallback branch something to show when a later
                // fetch returns nothing.
                PreferencesUtils.saveCharacterString(getContext(), response.voiceCharacters.voiceCharactersList);
            } else {
                List<String> list = PreferencesUtils.getCharacterStringList(getContext());
                mVoiceCharacters.clear();
                for (String character : list) {
                    mVoiceCharacters.add(new Character(character, getContext()));
                }
            }

            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraVoiceCharacterPreference preference) {
        // On FAILED the received preference is replaced with a new one whose voiceCharacter is
        // null, so the next check sets it to "NVSGInformalMale".
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraVoiceCharacterPreference();
        }

        if (null == preference.voiceCharacter) {
            preference.voiceCharacter = Character.getDefault();
        }
        // The model is updated before the UI post, so isSettingChanged compares against this
        // preference from now on.
        getModel().setPreference(preference);

        getContext().runOnUiThread(() -> {
            NvCameraVoiceCharacterPreference tempPreference = getModel().getPreference();
            // The selection starts equal to the stored character, so the matching row is checked
            // and back-press sees no change.
            getModel().setCharacter(tempPreference.voiceCharacter);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraVoiceCharacterPreference preference) {
        // After a successful send the model holds the sent preference, so the new choice becomes
        // the baseline for isSettingChanged.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // On failure the selection reverts to the character carried by the passed preference,
            // and the list is redrawn to match.
            getContext().runOnUiThread(() -> {
                getModel().setCharacter(preference.voiceCharacter);
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    protected NvCameraVoiceCharacterPreference getNewPreference(@NonNull NvCameraVoiceCharacterPreference oldPreference) throws CloneNotSupportedException {
        // The old preference is cloned, so it stays untouched and every field except
        // voiceCharacter carries over to what is sent.
        NvCameraVoiceCharacterPreference newPreference = (NvCameraVoiceCharacterPreference) oldPreference.clone();
        newPreference.voiceCharacter = getModel().getCharacter();
        return newPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // The template asks this on back-press; the answer comes from comparing the model's
        // selection with its stored preference.
        return getModel().isSettingChanged();
    }

    @Override
    protected CharacterSettingActivity getActivity() {
        return (CharacterSettingActivity) getContext();
    }

    @Override
    protected CharacterSettingModel getModel() {
        return (CharacterSettingModel) mModel;
    }

    private class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {
        @Override
        public CharacterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NvCheckableItem item = new NvCheckableItem(getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull CharacterAdapter.ViewHolder holder, int position) {
            Character character = mVoiceCharacters.get(position);
            holder.item.setNvTitle(character.showCharacter);
            // A row is checked when its raw id, not its label, equals the model's current
            // selection.
            holder.item.setNvChecked(character.voiceCharacter.equals(getModel().getCharacter()));

            holder.item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v)
                {
                    // The click changes only the model, and the full rebind then moves the check
                    // mark to this row.
                    getModel().setCharacter(character.voiceCharacter);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mVoiceCharacters.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            NvCheckableItem item;

            public ViewHolder(NvCheckableItem root) {
                super(root);
                item = root;
            }
        }
    }
}
