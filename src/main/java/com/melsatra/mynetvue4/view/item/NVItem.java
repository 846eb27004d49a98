/*
 * A general settings row configured from XML attributes or setters. It can show left and right
 * check boxes, left and right icons, left text, a tip, right text and a red badge with a count.
 * Text values go into a bound model, and each element is hidden when given an empty value or a
 * zero resource. Check box handlers named in XML are looked up by reflection on the hosting
 * context and invoked when the box changes.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NVItemBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NVItem extends LinearLayout {

    private NVItemModel mModel = new NVItemModel();
    private NVItemBinding mBinding;

    public NVItem(Context context) {
        this(context, null);
    }

    public NVItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NVItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before setupAttr, because every setter writes through the binding.
        init();
        setupAttr(attrs);
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.nv_item_view, this, true);
        mBinding.setModel(mModel);
    }

    private void setupAttr(AttributeSet attrs) {
        // Missing resource attributes default to 0 and missing strings to null. The setters treat
        // both as "hide this element".
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NVItem);
        setNvLeftCheckBoxBackground(ta.getResourceId(R.styleable.NVItem_nviLeftCheckBoxBg, 0));
        setNvRightCheckBoxBackground(ta.getResourceId(R.styleable.NVItem_nviRightCheckBoxBg, 0));
        setNvLeftIconSrc(ta.getResourceId(R.styleable.NVItem_nviLeftIcon, 0));
        setNvRightIconSrc(ta.getResourceId(R.styleable.NVItem_nviRightIcon, 0));
        setNvRedPointBackground(ta.getResourceId(R.styleable.NVItem_nviRedPointBg, 0));
        setNvLeftText(ta.getString(R.styleable.NVItem_nviLeftText));
        setNvLeftTips(ta.getString(R.styleable.NVItem_nviLeftTips));
        setNvRightText(ta.getString(R.styleable.NVItem_nviRightText));
        setNvRedPointNum(ta.getInt(R.styleable.NVItem_nviRedPointNum, 0));
        // These run after the background setters, so a named handler makes its box visible even
        // when no background resource was given.
        setOnChangedListener(ta.getString(R.styleable.NVItem_nviOnLeftChecked), mBinding.leftCb);
        setOnChangedListener(ta.getString(R.styleable.NVItem_nviOnRightChecked), mBinding.rightCb);
        ta.recycle();
    }

    /**
     * RED_POINT_FOREVER shows the badge without a number; RED_POINT_GONE hides it.
     */
    public static final int RED_POINT_FOREVER = -1;
    public static final int RED_POINT_GONE = 0;

    /**
     * A zero id hides the box and keeps its previous background; any other id sets the background
     * and shows the box.
     */
    public void setNvLeftCheckBoxBackground(int res) {
        if (res == 0) {
            mBinding.leftCb.setVisibility(GONE);
        } else {
            mBinding.leftCb.setBackgroundResource(res);
            mBinding.leftCb.setVisibility(VISIBLE);
        }
    }

    public void setNvRightCheckBoxBackground(int res) {
        if (res == 0) {
            mBinding.rightCb.setVisibility(GONE);
        } else {
            mBinding.rightCb.setBackgroundResource(res);
            mBinding.rightCb.setVisibility(VISIBLE);
        }
    }

    /**
     * The icon is applied as the view's background, not as an image source.
     */
    public void setNvLeftIconSrc(int res) {
        if (res == 0) {
            mBinding.leftIcon.setVisibility(GONE);
        } else {
            mBinding.leftIcon.setBackgroundResource(res);
            mBinding.leftIcon.setVisibility(VISIBLE);
        }
    }

    public void setNvLeftIconSrc(Drawable background) {
        if (background == null) {
            mBinding.leftIcon.setVisibility(GONE);
        } else {
            mBinding.leftIcon.setBackground(background);
            mBinding.leftIcon.setVisibility(VISIBLE);
        }
    }

    public void setNvRightIconSrc(int res) {
        if (res == 0) {
            mBinding.rightIcon.setVisibility(GONE);
        } else {
            mBinding.rightIcon.setBackgroundResource(res);
            mBinding.rightIcon.setVisibility(VISIBLE);
        }
    }

    public void setNvRedPointBackground(int res) {
        // Only the background is set here; the badge's visibility is controlled by
        // setNvRedPointNum.
        mBinding.redPoint.setBackgroundResource(res);
    }

    /**
     * An unknown resource id falls back to "", which hides the text.
     */
    public void setNvLeftText(int textId) {
        try {
            setNvLeftText(getContext().getResources().getString(textId));
        } catch (Resources.NotFoundException e) {
            setNvLeftText("");
        }
    }

    public void setNvLeftText(String text) {
        // Empty or null text hides the view but leaves the previous model value in place.
        if (TextUtils.isEmpty(text)) {
            mBinding.leftText.setVisibility(GONE);
        } else {
            mModel.nvLeftText.set(text);
            mBinding.leftText.setVisibility(VISIBLE);
        }
    }

    public void setNvLeftTips(int textId) {
        try {
            setNvLeftTips(getContext().getResources().getString(textId));
        } catch (Resources.NotFoundException e) {
            setNvLeftTips("");
        }
    }

    public void setNvLeftTips(String tips) {
        if (TextUtils.isEmpty(tips)) {
            mBinding.leftTips.setVisibility(GONE);
        } else {
            mModel.nvLeftTips.set(tips);
            mBinding.leftTips.setVisibility(VISIBLE);
        }
    }

    public void setNvRightText(int textId) {
        try {
            setNvRightText(getContext().getResources().getString(textId));
        } catch (Resources.NotFoundException e) {
            setNvRightText("");
        }
    }

    public void setNvRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            mBinding.rightText.setVisibility(GONE);
        } else {
            mModel.nvRightText.set(text);
            mBinding.rightText.setVisibility(VISIBLE);
        }
    }

    /**
     * The number 5 shows "5", and -1 shows an empty badge. A negative value other than -1, such as
     * -3, matches no branch and leaves the badge unchanged.
     */
    public void setNvRedPointNum(int num) {
        if (num == RED_POINT_GONE) {
            mBinding.redPoint.setVisibility(GONE);
        } else if (num == RED_POINT_FOREVER) {
            mModel.nvRedPointNum.set("");
            mBinding.redPoint.setVisibility(VISIBLE);
        } else if (num > 0) {
            mModel.nvRedPointNum.set(String.valueOf(num));
            mBinding.redPoint.setVisibility(VISIBLE);
        }
    }

    public void setLeftCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        // Null hides the box, but any listener already attached to it is not removed.
        if (listener == null) {
            mBinding.leftCb.setVisibility(GONE);
        } else {
            mBinding.leftCb.setOnCheckedChangeListener(listener);
            mBinding.leftCb.setVisibility(VISIBLE);
        }
    }

    public void setRightCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        if (listener == null) {
            mBinding.rightCb.setVisibility(GONE);
        } else {
            mBinding.rightCb.setOnCheckedChangeListener(listener);
            mBinding.rightCb.setVisibility(VISIBLE);
        }
    }

    // Calls the named public method (CompoundButton, boolean) on the hosting context when the box changes.
    private void setOnChangedListener(final String handlerName, final CheckBox view) {
        // A null or empty name leaves the box's visibility and listener untouched.
        if (!TextUtils.isEmpty(handlerName)) {
            view.setVisibility(VISIBLE);
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                private Method mHandler;

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // The method is resolved on the first change and cached in this listener.
                        // getMethod finds only public methods, including inherited ones.
                        if (mHandler == null) {
                            mHandler = getContext().getClass().getMethod(handlerName, CompoundButton.class, boolean.class);
                        }
                        mHandler.invoke(getContext(), buttonView, isChecked);
                    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
