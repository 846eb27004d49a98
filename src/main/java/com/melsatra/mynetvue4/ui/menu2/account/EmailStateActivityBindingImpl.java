/*
 * Binds the email-state screen's views to an EmailVerificationModel and sends its two button
 * clicks to an EmailVerificationPresenter. Setters and observable-field callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the model fields whose masks are hit, re-registers listeners on them and pushes
 * text, visibility and colors onto the views. Click listeners are attached once, on the
 * full-invalidate bit, and the presenter is looked up only when a click arrives, so replacing the
 * presenter needs no view update.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class EmailStateActivityBindingImpl extends EmailStateActivityBinding implements OnClickListener.Listener {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // Views at indexes 4 to 6 are found by these ids; indexes 0 to 3 are not listed here
            // and have their tags cleared in the constructor once mapped.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.title_bar, 4);
            sViewsWithIds.put(R.id.buttons_container, 5);
            sViewsWithIds.put(R.id.image_email, 6);
        }
        // views
        @NonNull
    private final RelativeLayout rootLayout;
        // listeners
        private final View.OnClickListener positiveClickListener;
        /**
         * Both listeners are built once in the constructor and attached in executeBindings only
         * when the full-invalidate bit 0x80 is set.
         */
        private final View.OnClickListener negativeClickListener;

        public EmailStateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Seven slots: index 0 is the root layout, 1 to 3 the two buttons and the tip text, 4
            // to 6 the id-mapped views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
        private EmailStateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 5 is the number of observable slots watched, matching localFieldId 0 to 4 in
            // onFieldChange and the slots passed to updateRegistration.
            super(bindingComponent, root, 5
                , (LinearLayout) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (NVStateButton) bindings[2]
                , (NVStateButton) bindings[1]
                , (NVTitleBar) bindings[4]
                , (AppCompatTextView) bindings[3]
                );
            this.negativeBtn.setTag(null);
            this.positiveBtn.setTag(null);
            this.rootLayout = (RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.txtTips.setTag(null);
            setRootTag(root);
            // listeners
            positiveClickListener = new OnClickListener(this, 1);
            negativeClickListener = new OnClickListener(this, 2);
            // Starting fully invalidated makes the first executeBindings attach the click
            // listeners and read every model field.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Assigns instead of ORing; 0x80 is inside every mask executeBindings tests, so
                // replacing any pending bits loses nothing and forces all five fields and the
                // listeners to be processed.
                mDirtyFlags = 0x80L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Ids 31 and 42 are the ones setModel and setPresenter pass to notifyPropertyChanged;
            // any other id changes nothing and returns false.
            if (31 == variableId) {
                setModel((EmailVerificationModel) variable);
            }
            else if (42 == variableId) {
                setPresenter((EmailVerificationPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setModel(@Nullable EmailVerificationModel Model) {
            this.mModel = Model;
            synchronized(this) {
                // 0x20 is in all five field masks (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so a new model
                // makes executeBindings re-read and re-register every one of its fields.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        @Override
        public void setPresenter(@Nullable EmailVerificationPresenter Presenter) {
            this.mPresenter = Presenter;
            synchronized(this) {
                // No mask in executeBindings includes 0x40 (0xbf leaves it out), so a new
                // presenter causes no view work; it is read only when a click arrives.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot given to updateRegistration: 0 positiveButton, 1 tip, 2
            // useSingleButton, 3 countingDown, 4 negativeButton; any other slot is ignored.
            switch (localFieldId) {
                case 0 :
                    return onChangeModelPositiveButton((ObservableField<String>) object, fieldId);
                case 1 :
                    return onChangeModelTip((ObservableField<SpannableString>) object, fieldId);
                case 2 :
                    return onChangeModelUseSingleButton((ObservableBoolean) object, fieldId);
                case 3 :
                    return onChangeModelCountingDown((ObservableBoolean) object, fieldId);
                case 4 :
                    return onChangeModelNegativeButton((ObservableField<String>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeModelPositiveButton(ObservableField<String> ModelPositiveButton, int fieldId) {
            // fieldId 0 is the whole-value change that set() on an ObservableField or
            // ObservableBoolean reports; the bit is only recorded here, and returning true tells
            // the base class a rebind is needed.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelTip(ObservableField<SpannableString> ModelTip, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelUseSingleButton(ObservableBoolean ModelUseSingleButton, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelCountingDown(ObservableBoolean ModelCountingDown, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeModelNegativeButton(ObservableField<String> ModelNegativeButton, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            String modelPositiveButtonGet = null;
            SpannableString modelTipGet = null;
            String modelNegativeButtonGet = null;
            boolean modelCountingDownGet = false;
            int modelCountingDownColor = 0;
            boolean modelUseSingleButtonGet = false;
            int modelUseSingleButtonVisibility = 0;
            // The model is read once into a local. With a null model every field stays null, so
            // both buttons and the tip get null text, the negative button stays VISIBLE and the
            // positive button gets the NV_01_Company color.
            EmailVerificationModel model = mModel;
            ObservableField<String> modelPositiveButton = null;
            ObservableField<SpannableString> modelTip = null;
            ObservableField<String> modelNegativeButton = null;
            ObservableBoolean modelUseSingleButton = null;
            ObservableBoolean modelCountingDown = null;

            // 0xbf covers bits 0 to 5 and 7, leaving out only the presenter bit, so a
            // presenter-only change skips all model reads. Each inner mask is one field bit plus
            // 0x20 and 0x80; for example model.tip.set(...) sets 0x2, which only 0xa2 matches, so
            // only the tip is read and only txtTips is updated.
            if ((dirtyFlags & 0xbfL) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {

                        if (model != null) {
                            // read model.positiveButton
                            modelPositiveButton = model.positiveButton;
                        }
                        // Registering even a null field moves the listener off the matching field
                        // of a previous model, so changes on an old model no longer reach this
                        // binding.
                        updateRegistration(0, modelPositiveButton);

                        if (modelPositiveButton != null) {
                            // read model.positiveButton.get()
                            modelPositiveButtonGet = modelPositiveButton.get();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (model != null) {
                            // read model.tip
                            modelTip = model.tip;
                        }
                        updateRegistration(1, modelTip);

                        if (modelTip != null) {
                            // read model.tip.get()
                            modelTipGet = modelTip.get();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (model != null) {
                            // read model.useSingleButton
                            modelUseSingleButton = model.useSingleButton;
                        }
                        updateRegistration(2, modelUseSingleButton);

                        if (modelUseSingleButton != null) {
                            // read model.useSingleButton.get()
                            modelUseSingleButtonGet = modelUseSingleButton.get();
                        }
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(modelUseSingleButtonGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read model.useSingleButton.get() ? View.GONE : View.VISIBLE
                    modelUseSingleButtonVisibility = ((modelUseSingleButtonGet) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (model != null) {
                            // read model.countingDown
                            modelCountingDown = model.countingDown;
                        }
                        updateRegistration(3, modelCountingDown);

                        if (modelCountingDown != null) {
                            // read model.countingDown.get()
                            modelCountingDownGet = modelCountingDown.get();
                        }
                    if((dirtyFlags & 0xa8L) != 0) {
                        if(modelCountingDownGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read model.countingDown.get() ? @color/NV_Dialog_RightButtonBg_Selected : @color/NV_01_Company
                    modelCountingDownColor = getColorFromResource(positiveBtn, modelCountingDownGet ? R.color.NV_Dialog_RightButtonBg_Selected : R.color.NV_01_Company);
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (model != null) {
                            // read model.negativeButton
                            modelNegativeButton = model.negativeButton;
                        }
                        updateRegistration(4, modelNegativeButton);

                        if (modelNegativeButton != null) {
                            // read model.negativeButton.get()
                            modelNegativeButtonGet = modelNegativeButton.get();
                        }
                }
            }

            // The listener objects never change, so attaching them on a full invalidate is enough;
            // model or presenter changes do not re-attach them.
            if ((dirtyFlags & 0x80L) != 0) {
                NvBindingUtils.setOnClick(this.negativeBtn, negativeClickListener);
                NvBindingUtils.setOnClick(this.positiveBtn, positiveClickListener);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeButtonGet);
            }
            // useSingleButton true hides the negative button with GONE, leaving only the positive
            // one.
            if ((dirtyFlags & 0xa4L) != 0) {
                this.negativeBtn.setVisibility(modelUseSingleButtonVisibility);
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveButtonGet);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                // The same countingDown color sets both the normal fill and the stroke:
                // NV_Dialog_RightButtonBg_Selected while counting down, NV_01_Company otherwise.
                NvBindingUtils.setNormalBackgroundColor(this.positiveBtn, modelCountingDownColor);
                NvBindingUtils.setNormalStrokeColor(this.positiveBtn, modelCountingDownColor);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                TextViewBindingAdapter.setText(this.txtTips, modelTipGet);
            }
        }

	/**
	 * The presenter is read once into a local so the null check and the call see the same object
	 * even if setPresenter runs in between; with no presenter a click does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		EmailVerificationPresenter presenter = mPresenter;


		// sourceId is the id each listener got in the constructor: 1 positive, 2 negative; other
		// ids are ignored.
		switch(sourceId) {
			case 1: {
				boolean presenterJavaLangObjectNull = false;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.onPositiveButtonClick();
				}
				break;
			}
			case 2: {
				boolean presenterJavaLangObjectNull = false;

				presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {


					presenter.onNegativeButtonClick();
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): model.positiveButton
        flag 1 (0x2L): model.tip
        flag 2 (0x4L): model.useSingleButton
        flag 3 (0x8L): model.countingDown
        flag 4 (0x10L): model.negativeButton
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): model.useSingleButton.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.useSingleButton.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): model.countingDown.get() ? @color/NV_Dialog_RightButtonBg_Selected : @color/NV_01_Company
        flag 11 (0x800L): model.countingDown.get() ? @color/NV_Dialog_RightButtonBg_Selected : @color/NV_01_Company
    flag mapping end*/
}
