/*
 * Builds a title bar from nv_title_bar_layout through data binding, with a back image and left
 * text, a center title text or image, a right image, text and check box, and a recording
 * description line. Construction inflates the layout, installs a fresh NVTitleBarModel, then
 * applies XML attributes in setAttrs. The public setters then change the same views, so a later
 * call overrides an attribute value. Every view is reached through the binding, so init must run
 * before setAttrs or any getter. Left text display depends on the app-wide USE_LEFT_TITLE feature
 * flag, and click handlers come either from handler names in attributes or from listeners passed
 * in code.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.view.ClickMethodDelegate;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.AppFeatures;

public class NVTitleBar extends RelativeLayout {

    /**
     * Assigned once in init and never replaced; every private getter reads its view from here.
     */
    private NVTitleBarBinding binding;

    /**
     * Observable state handed to the binding; in this class only setRightTextViewEnable changes
     * rightTextBold.
     */
    public static class NVTitleBarModel {

        public ObservableBoolean rightTextBold = new ObservableBoolean(false);

    }

    /**
     * Both shorter constructors chain to the three-argument one, so every path runs init and then
     * setAttrs.
     */
    public NVTitleBar(Context context) {
        this(context, null);
    }

    public NVTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NVTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        setAttrs(context, attrs);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated layout is added as a child of this bar.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.nv_title_bar_layout, this, true);

        NVTitleBarModel model = new NVTitleBarModel();
        binding.setModel(model);

        setLeftTextViewEllipsize();
    }

    public void setTitleText(String text) {
        getCenterTextView().setText(text);
        getCenterTextView().setVisibility(VISIBLE);
    }

    public void setTitleTextOnClickListener(OnClickListener onClickListener) {
        if (null != getCenterTextView()) {
            getCenterTextView().setOnClickListener(onClickListener);
        }
    }

    public void setLeftTitleText(String text) {
        TextView leftTextView = getLeftTextView();
        // With the flag off, the view becomes INVISIBLE and keeps its space, and the text is not
        // stored. Unlike setLeftText, a null text with the flag on still clears and shows the
        // view.
        if (!AppFeatures.INSTANCE.getUSE_LEFT_TITLE()) {
            leftTextView.setVisibility(INVISIBLE);
            return;
        }
        leftTextView.setText(text);
        leftTextView.setVisibility(VISIBLE);
    }

    public String getTitle() {
        // Returns an empty string rather than null when the center view has no text.
        if (getCenterTextView().getText() != null) {
            return getCenterTextView().getText().toString();
        }
        return "";
    }

    public String getLeftTitle() {
        TextView leftTextView = getLeftTextView();
        if (leftTextView.getText() != null) {
            return leftTextView.getText().toString();
        }
        return "";
    }

    private TextView getLeftTextView() {
        return binding.titleBarLeftText;
    }

    private TextView getCenterTextView() {
        return binding.titleBarCenterText;
    }

    private TextView getRightTextView() {
        return binding.titleBarRightText;
    }

    public CheckBox getRightCheckBox() {
        return binding.titleBarRightCb;
    }

    private TextView getDescriptionTextView() {
        return binding.titleBarRecordingText;
    }

    public ImageView getLeftImageView() {
        return binding.titleBarBackImage;
    }

    /**
     * GONE frees the space, unlike setRightImageVisible, which uses INVISIBLE.
     */
    public void setLeftImageVisible(boolean visible) {
        getLeftImageView().setVisibility(visible ? VISIBLE : GONE);
    }

    private ImageView getCenterImage() {
        return binding.titleBarCenterImage;
    }

    public void setRecordingText(String text) {
        // Only a GONE view is revealed. An INVISIBLE one stays hidden while its text still
        // changes, e.g. GONE becomes VISIBLE showing the new text, but INVISIBLE stays INVISIBLE.
        if (getDescriptionTextView().getVisibility() == GONE) {
            getDescriptionTextView().setVisibility(VISIBLE);
        }
        getDescriptionTextView().setText(text);
    }

    /**
     * Attributes are handled one at a time, in the order getIndex reports them. Several cases
     * write the same view (tbTitle and tbIsOwner both set the center text), so whichever is
     * handled later wins.
     */
    private void setAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NVTitleBar, 0, 0);
        int count = a.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int index = a.getIndex(i);
            switch (index) {
                // setImageSrc shows the target only when the attribute resolves to a drawable.
                case R.styleable.NVTitleBar_tbLeftImage:
                    setImageSrc(index, a, getLeftImageView());
                    break;
                case R.styleable.NVTitleBar_tbCenterImage:
                    setImageSrc(index, a, getCenterImage());
                    break;
                case R.styleable.NVTitleBar_tbRightBtnImage:
                    setImageSrc(index, a, getRightImageView());
                    break;
                case R.styleable.NVTitleBar_tbTitle:
                    String title = a.getString(index);
                    getCenterTextView().setText(title);
                    getCenterTextView().setVisibility(VISIBLE);
                    break;
                case R.styleable.NVTitleBar_tbLeftText:
                    String text = a.getString(index);
                    setLeftText(text);
                    break;
                case R.styleable.NVTitleBar_tbRightImageVisible:
                    // A false or missing value hides the right image with INVISIBLE.
                    boolean imgVisible = a.getBoolean(index, false);
                    setRightImageVisible(imgVisible);
                    break;
                // The same handler name goes to both the back image and the left text. The image
                // is forced visible even when the name is null and no listener is installed.
                case R.styleable.NVTitleBar_tbOnLeftClick:
                    setOnClickListener(context, index, a, getLeftImageView());
                    setOnClickListener(context, index, a, getLeftTextView());
                    getLeftImageView().setVisibility(VISIBLE);
                    break;
                // The right image and right text share this handler. tbOnRightTextClick below
                // targets the text alone, so if both are given, the text keeps the one handled
                // last.
                case R.styleable.NVTitleBar_tbOnRightClick:
                    setOnClickListener(context, index, a, getRightImageView());
                    setOnClickListener(context, index, a, getRightTextView());
                    break;
                case R.styleable.NVTitleBar_tbOnRightTextClick:
                    setOnClickListener(context, index, a, getRightTextView());
                    break;
                case R.styleable.NVTitleBar_tbRightText:
                    String text2 = a.getString(index);
                    getRightTextView().setText(text2);
                    getRightTextView().setVisibility(VISIBLE);
                    break;
                case R.styleable.NVTitleBar_tbRightTextColor:
                    // Falls back to the NV_01_Company color when no color value is read.
                    int color = a.getColor(index, ContextCompat.getColor(context, R.color.NV_01_Company));
                    getRightTextView().setTextColor(color);
                    break;
                case R.styleable.NVTitleBar_tbRightCheckClick:
                    setOnClickListener(context, index, a, getRightCheckBox());
                    break;
                case R.styleable.NVTitleBar_tbRightCheckImage:
                    setCheckBoxImageSrc(index, a);
                    break;
                case R.styleable.NVTitleBar_tbIsOwner:
                    // A missing value counts as owner. Unlike setIsOwner, this path leaves the
                    // text color unchanged.
                    boolean isOwn = a.getBoolean(index, true);
                    getCenterTextView().setText(isOwn ? R.string.own : R.string.shared);
                    getCenterTextView().setVisibility(VISIBLE);
                    break;
            }
        }

        a.recycle();
    }

    public ImageView getRightImageView() {
        return binding.titleBarRightImage;
    }

    public void setTitleText(CharSequence text) {
        getCenterTextView().setText(text);
        getCenterTextView().setVisibility(VISIBLE);
    }

    /**
     * Only this overload also hides the center image. A resource title therefore replaces an image
     * title, while the String and CharSequence versions leave any center image showing.
     */
    public void setTitleText(int id) {
        getCenterTextView().setText(id);
        getCenterTextView().setVisibility(VISIBLE);
        getCenterImage().setVisibility(GONE);
    }

    public void setRightTextViewEnable(boolean enable) {
        // Posted to the view's message queue, so the change lands after the current UI work, and
        // isRightTextViewEnabled called right after still reports the old state. Enabled uses
        // NV_01_Company and sets the bold flag. Disabled uses NV_01_Company_Light, clears it, and
        // the view stops delivering clicks.
        post(() -> {
            TextView rightTextView = getRightTextView();
            if (enable) {
                rightTextView.setTextColor(getContext().getResources().getColor(R.color.NV_01_Company));
            } else {
                rightTextView.setTextColor(getContext().getResources().getColor(R.color.NV_01_Company_Light));
            }
            binding.getModel().rightTextBold.set(enable);
            rightTextView.setEnabled(enable);
        });
    }

    public boolean isRightTextViewEnabled() {
        return getRightTextView().isEnabled();
    }

    public void setRightText(CharSequence text) {
        getRightTextView().setText(text);
        getRightTextView().setVisibility(VISIBLE);
    }

    public void setRightText(int id) {
        getRightTextView().setText(id);
        getRightTextView().setVisibility(VISIBLE);
    }

    /**
     * The argument goes straight to setTextColor, so it is a color value, not a color resource id.
     */
    public void setRightTextColor(int id) {
        getRightTextView().setTextColor(id);
    }

    public void setRightTextVisible(boolean visible) {
        if (null != getRightTextView()) {
            getRightTextView().setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnRightTextClick(OnClickListener clickListener) {
        getRightTextView().setOnClickListener(clickListener);
        getRightTextView().setVisibility(VISIBLE);
    }

    public void setRightImageVisible(boolean visible) {
        getRightImageView().setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * INVISIBLE keeps each view's layout space; the recording text and the check box are not
     * touched.
     */
    public void hideAll() {
        getLeftImageView().setVisibility(INVISIBLE);
        getRightImageView().setVisibility(INVISIBLE);
        getLeftTextView().setVisibility(INVISIBLE);
        getRightTextView().setVisibility(INVISIBLE);
        getCenterImage().setVisibility(INVISIBLE);
        getCenterTextView().setVisibility(INVISIBLE);
    }

    /**
     * Reduces the bar to one centered left text line: center text and both images become GONE. The
     * left text wraps its content, centered in the parent and to the left of the right image.
     */
    public void initRingCallTitleView() {
        getCenterTextView().setVisibility(GONE);
        getRightImageView().setVisibility(GONE);
        getLeftImageView().setVisibility(GONE);
        TextView leftTextView = getLeftTextView();
        LayoutParams leftTitleViewLayoutParams = (LayoutParams) leftTextView.getLayoutParams();
        leftTitleViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        leftTitleViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // addRule adds to the rules already in the layout params instead of replacing them.
        leftTitleViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftTitleViewLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.title_bar_right_image);
        leftTextView.setLayoutParams(leftTitleViewLayoutParams);
        leftTextView.setGravity(Gravity.CENTER);

        setLeftTextViewEllipsize();
    }

    private void setLeftTextViewEllipsize() {
    }

    public void setLeftText(int id) {
        // Resolves the string resource and goes through the String overload, so the feature flag
        // check still applies.
        setLeftText(getResources().getString(id));
    }

    public void setLeftText(String text) {
        TextView leftTextView = getLeftTextView();
        if (!AppFeatures.INSTANCE.getUSE_LEFT_TITLE()) {
            leftTextView.setVisibility(INVISIBLE);
            return;
        }
        // A null text leaves the previous text and visibility untouched.
        if (null != text) {
            leftTextView.setText(text);
            leftTextView.setVisibility(VISIBLE);
        }

    }

    public void setIsOwner(boolean isOwner) {
        // Recolors the center text to NV_01_Company, which the tbIsOwner attribute path does not.
        getCenterTextView().setTextColor(getResources().getColor(R.color.NV_01_Company));
        getCenterTextView().setText(isOwner ? R.string.own : R.string.shared);
        getCenterTextView().setVisibility(VISIBLE);
    }

    public void setOnLeftBtnClick(OnClickListener clickListener) {
        // A non-null listener is wrapped in ClickWrapper and the back image is shown. Null clears
        // both listeners and hides the image.
        clickListener = null == clickListener ? null : new ClickWrapper(clickListener);
        getLeftImageView().setOnClickListener(clickListener);
        getLeftTextView().setOnClickListener(clickListener);
        getLeftImageView().setVisibility(null == clickListener ? INVISIBLE : VISIBLE);
    }

    public void setOnRightBtnClick(OnClickListener clickListener) {
        // Same wrapping as the left side, but the visibility of the right views is left as it is.
        clickListener = null == clickListener ? null : new ClickWrapper(clickListener);
        getRightImageView().setOnClickListener(clickListener);
        getRightTextView().setOnClickListener(clickListener);
    }

    public void setOnRightBtnLongClick(OnLongClickListener listener) {
        // Long-click listeners are installed unwrapped on both right views.
        getRightImageView().setOnLongClickListener(listener);
        getRightTextView().setOnLongClickListener(listener);
    }


    public void setOnTitleClick(OnClickListener clickListener) {
        getCenterTextView().setOnClickListener(clickListener);
    }

    public void setOnTitleLongClick(OnLongClickListener longClickListener) {
        getCenterTextView().setOnLongClickListener(longClickListener);
    }

    public void setOnCenterImgClick(OnClickListener clickListener) {
        getCenterImage().setOnClickListener(clickListener);
    }

    public void setLfetBtnImageSrc(int resId) {
        getLeftImageView().setImageResource(resId);
        getLeftImageView().setVisibility(VISIBLE);
    }

    /**
     * A null drawable leaves the view's image and visibility unchanged.
     */
    private void setImageSrc(int index, TypedArray ta, ImageView iv) {
        Drawable d = ta.getDrawable(index);
        if (null != d) {
            iv.setImageDrawable(d);
            iv.setVisibility(VISIBLE);
        }
    }

    /**
     * Replaces the check box's button drawable and reveals the box, but only when a drawable
     * resolves.
     */
    private void setCheckBoxImageSrc(int index, TypedArray ta) {
        Drawable d = ta.getDrawable(index);
        if (null != d) {
            getRightCheckBox().setButtonDrawable(d);
            getRightCheckBox().setVisibility(VISIBLE);
        }
    }

    /**
     * The superclass result is discarded and any exception it throws is printed and swallowed. The
     * bar never intercepts, so touch events always pass on to its children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns quietly for a null view; a restricted context throws before the attribute is read. A
     * null name installs nothing, but an empty string still gets a ClickMethodDelegate.
     */
    private void setOnClickListener(final Context context, int index, final TypedArray typedArray, final View view) {
        if (null == view) {
            return;
        }
        if (context.isRestricted()) {
            throw new IllegalStateException();
        }
        String handlerName = typedArray.getString(index);
        if (null != handlerName) {
            view.setOnClickListener(new ClickMethodDelegate(handlerName));
        }
    }

}
