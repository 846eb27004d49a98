/*
 * A FrameLayout that hosts a RecyclerView together with an empty-state icon and texts, all driven
 * by data binding. init inflates the layout and creates one EditableListViewModel and one
 * EditableListViewPresenter that share the binding. The model's observable fields hold view state,
 * and the presenter receives the adapter, the edit listener and the edit and cancel requests. XML
 * attributes are applied after init, and only by the constructors that take an AttributeSet.
 */
package com.melsatra.mynetvue4.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewBinding;

public class EditableListView extends FrameLayout {
    private LinearLayoutManager linearLayoutManager;
    private EditableListViewModel model;
    private EditableListViewPresenter presenter;
    private ViewEditableListviewBinding binding;

    public EditableListView(@NonNull Context context) {
        super(context);
        init();
    }

    public EditableListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        setAttrs(context, attrs);
    }

    public EditableListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setAttrs(context, attrs);
    }

    private void init() {
        // attachToRoot true places the inflated layout directly under this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_editable_listview, this,  true);
        model = new EditableListViewModel();
        presenter = new EditableListViewPresenter(model, getContext(), binding);

        binding.setModel(model);
        // The model and presenter are handed to the binding only after both exist, so the layout's
        // expressions can read them.
        binding.setPresenter(presenter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(linearLayoutManager);
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        // Loops only over attributes actually present in XML, so absent ones keep the model's
        // defaults, such as canAdd false and emptyText null.
        TypedArray style = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditableListView, 0, 0);
        int maxIndex = style.getIndexCount();

        for (int i = 0; i < maxIndex; ++i) {
            int index = style.getIndex(i);

            switch (index) {
                // empty view
                case R.styleable.EditableListView_elvCanAdd:
                    setCanAdd(style.getBoolean(index, false));
                    break;
                case R.styleable.EditableListView_elvEmptyIcon:
                    Drawable icon = style.getDrawable(index);
                    // A missing drawable leaves the layout's own icon in place.
                    if (icon != null) {
                        binding.emptyIcon.setImageDrawable(icon);
                    }
                    break;
                case R.styleable.EditableListView_elvEmptyText:
                    String text = style.getString(index);
                    model.emptyText.set(text);
                    break;
                case R.styleable.EditableListView_elvEmptyTextDetail:
                    String detail = style.getString(index);
                    model.emptyTextDetail.set(detail);
                    break;
            }
        }

        style.recycle();
    }

    public void setCanAdd(boolean canAdd) {
        if (model != null) {
            model.canAdd.set(canAdd);
        }
    }

    public void setOnEditListener(OnEditListener listener) {
        // The presenter is created in init, so this and the other delegating calls work right
        // after construction.
        presenter.setOnEditListener(listener);
    }

    public void setAdapter(EditableListViewAdapter adapter) {
        presenter.setAdapter(adapter);
    }

    public void addDecoration(RecyclerView.ItemDecoration decoration) {
        binding.list.addItemDecoration(decoration);
    }

    public void setCenterSelector(boolean isCenter) {
        // Stored as an observable in the model, which starts at true.
        model.centerSelector.set(isCenter);
    }

    public void edit(){
        presenter.edit();
    }
    public void cancelEdit(){
        presenter.cancelEdit();
    }
    public void addOnScrollListener(RecyclerView.OnScrollListener mScrollListener) {
        binding.list.addOnScrollListener(mScrollListener);
    }

    public void removeOnScrollListener(RecyclerView.OnScrollListener mScrollListener) {
        binding.list.removeOnScrollListener(mScrollListener);
    }

    public void scrollToPosition(int position) {
        binding.list.scrollToPosition(position);
    }

    /**
     * Overrides View.canScrollVertically to answer for the inner list: a negative direction asks
     * about scrolling up, a positive one about scrolling down.
     */
    public boolean canScrollVertically(int direction) {
        return binding.list.canScrollVertically(direction);
    }

    public void setEmptyIcon(int resId) {
        binding.emptyIcon.setImageResource(resId);
    }

    public void setEmptyText(int resId) {
        // Writes the view directly rather than model.emptyText, which setAttrs fills from
        // elvEmptyText.
        binding.emptyText.setText(resId);
    }

    public void setEmptyDetail(int resId) {
        binding.emptyTextDetail.setText(resId);
    }

    public void setSupportDeleteAll(boolean support) {
        model.supportDeleteAll.set(support);
    }
}
