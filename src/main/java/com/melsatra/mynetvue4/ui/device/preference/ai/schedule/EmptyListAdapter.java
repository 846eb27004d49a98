/*
 * RecyclerView adapter that always shows exactly one row, inflated from the empty_list layout. The
 * row's description text can optionally be replaced.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

public class EmptyListAdapter extends RecyclerView.Adapter<EmptyListAdapter.BindingHolder> {
    private String  mDescription = null;

    public EmptyListAdapter() {}

    public EmptyListAdapter(String description) {
        mDescription = description;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder holder = new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list, parent, false));
        // With the no-argument constructor the layout's own description text stays. The text is
        // set only here, at creation, because onBindViewHolder does nothing.
        if(mDescription != null) {
            final TextView v = (TextView) holder.itemView.findViewById(R.id.empty_description);
            // If the layout has no empty_description view, the row simply keeps no custom text.
            if (v != null) {
                v.setText(mDescription);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // no implement
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the single row always appears whatever data exists elsewhere.
        return 1;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {

        public BindingHolder(View itemView) {
            super(itemView);
        }
    }

}
