/*
 * Builds a button background as a StateListDrawable of five GradientDrawables, one each for
 * pressed, focused, selected, enabled and disabled, and derives the text ColorStateList from the
 * same five entries. setup reads styled attributes into five StateDrawable holders, falling back
 * to per-state defaults, then binds them in order. Public setters change one or more holders and,
 * for text, rebuild the color list. onMeasure reapplies round and per-corner radii because the
 * round radius depends on the measured height. A StateButton_onClick attribute names a public
 * method that is found by reflection on the context and cached as a view tag.
 * EnableStateController lets outside code toggle enabled through a listener.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.view.autofix.AutoFitTextView;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVStateButton extends AutoFitTextView {
    private static final Logger LOG = LoggerFactory.getLogger(NVStateButton.class.getSimpleName());

    /**
     * These indexes select entries in drawables, stateAttrIndexList and stateDefaultValues, so all
     * three must keep this order; it is also the order the states are added to the
     * StateListDrawable and the ColorStateList, where the first matching entry wins, so pressed
     * must stay ahead of plain enabled.
     */
    private static final int INDEX_PRESSED = 0;
    private static final int INDEX_FOCUSED = 1;
    private static final int INDEX_SELECTED = 2;
    private static final int INDEX_NORMAL = 3;
    private static final int INDEX_DISABLED = 4;
    private static final int INDEX_COUNT = INDEX_DISABLED + 1;
    /**
     * Each slot owns the GradientDrawable shown for its state; every public setter writes through
     * these holders.
     */
    private StateDrawable[] drawables = new StateDrawable[INDEX_COUNT];

    /**
     * Per-corner radii in pixels, where zero means the corner is left alone; they are read in
     * setup and applied on each measure.
     */
    private float mTopLeftRadius = 0;
    private float mTopRightRadius = 0;
    private float mBottomLeftRadius = 0;
    private float mBottomRightRadius = 0;
    private float mStrokeDashWidth = 0;
    private float mStrokeDashGap = 0;
    private boolean mRound;
    private int mDuration = 0;
    private ColorStateList mTextColorStateList;

    public NVStateButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    public NVStateButton(Context context) {
        this(context, null);
    }

    public NVStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    private void setup(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StateButton);

        ColorStateList defaultTextColor = getTextColors();
        Drawable bg = getBackground();
        StateListDrawable backgroundDrawable;
        // An existing StateListDrawable is reused, so the five new states are appended after its
        // own; since the first match wins, the existing states still take precedence.
        if (bg != null && bg instanceof StateListDrawable) {
            backgroundDrawable = (StateListDrawable) bg;
        } else {
            backgroundDrawable = new StateListDrawable();
        }

        // One radius applies to every state until round or per-corner radii replace it during
        // measuring.
        int defaultRadius = a.getDimensionPixelSize(R.styleable.StateButton_radius, 0);
        mStrokeDashWidth = a.getDimensionPixelSize(R.styleable.StateButton_strokeDashWidth, 0);
        mStrokeDashGap = a.getDimensionPixelSize(R.styleable.StateButton_strokeDashGap, 0);

        // The focused and selected entries read the pressed attributes, so all three states share
        // one set of XML values.
        List<StateAttrIndex> stateAttrIndexList = Arrays.asList(
                new StateAttrIndex()
                        .withAttrs(android.R.attr.state_pressed, android.R.attr.state_enabled)
                        .withTextColor(R.styleable.StateButton_pressedTextColor)
                        .withBackgroundColor(R.styleable.StateButton_pressedBackgroundColor)
                        .withStrokeWidth(R.styleable.StateButton_pressedStrokeWidth)
                        .withStrokeColor(R.styleable.StateButton_pressedStrokeColor),
                new StateAttrIndex()
                        .withAttrs(android.R.attr.state_enabled, android.R.attr.state_focused)
                        .withTextColor(R.styleable.StateButton_pressedTextColor)
                        .withBackgroundColor(R.styleable.StateButton_pressedBackgroundColor)
                        .withStrokeWidth(R.styleable.StateButton_pressedStrokeWidth)
                        .withStrokeColor(R.styleable.StateButton_pressedStrokeColor),
                new StateAttrIndex()
                        .withAttrs(android.R.attr.state_enabled, android.R.attr.state_selected)
                        .withTextColor(R.styleable.StateButton_pressedTextColor)
                        .withBackgroundColor(R.styleable.StateButton_pressedBackgroundColor)
                        .withStrokeWidth(R.styleable.StateButton_pressedStrokeWidth)
                        .withStrokeColor(R.styleable.StateButton_pressedStrokeColor),
                new StateAttrIndex()
                        .withAttrs(android.R.attr.state_enabled)
                        .withTextColor(R.styleable.StateButton_normalTextColor)
                        .withBackgroundColor(R.styleable.StateButton_normalBackgroundColor)
                        .withStrokeWidth(R.styleable.StateButton_normalStrokeWidth)
                        .withStrokeColor(R.styleable.StateButton_normalStrokeColor),
                new StateAttrIndex()
                    .withAttrs(-android.R.attr.state_enabled)
                    .withTextColor(R.styleable.StateButton_unableTextColor)
                    .withBackgroundColor(R.styleable.StateButton_unableBackgroundColor)
                    .withStrokeWidth(R.styleable.StateButton_unableStrokeWidth)
                    .withStrokeColor(R.styleable.StateButton_unableStrokeColor)
        );

        // Used as the text color fallback when the original text ColorStateList has no entry for a
        // state's attribute set.
        int defaultTextColorValue = getCurrentTextColor();

        List<StateDefaultValue> stateDefaultValues = Arrays.asList(
                new StateDefaultValue()
                        .withTextColor(defaultTextColorValue)
                        .withBackgroundColor(Color.TRANSPARENT)
                        .withStrokeWidth(0).withStrokeColor(Color.TRANSPARENT).withRadius(defaultRadius).withStrokeDashWidth(mStrokeDashWidth).withStrokeDashGap(mStrokeDashGap),
                new StateDefaultValue()
                        .withTextColor(defaultTextColorValue)
                        .withBackgroundColor(Color.TRANSPARENT)
                        .withStrokeWidth(0).withStrokeColor(Color.TRANSPARENT).withRadius(defaultRadius).withStrokeDashWidth(mStrokeDashWidth).withStrokeDashGap(mStrokeDashGap),
                new StateDefaultValue()
                        .withTextColor(defaultTextColorValue)
                        .withBackgroundColor(Color.TRANSPARENT)
                        .withStrokeWidth(0).withStrokeColor(Color.TRANSPARENT).withRadius(defaultRadius).withStrokeDashWidth(mStrokeDashWidth).withStrokeDashGap(mStrokeDashGap),
                new StateDefaultValue()
                        .withTextColor(defaultTextColorValue)
                        .withBackgroundColor(Color.TRANSPARENT)
                        .withStrokeWidth(0).withStrokeColor(Color.TRANSPARENT).withRadius(defaultRadius).withStrokeDashWidth(mStrokeDashWidth).withStrokeDashGap(mStrokeDashGap),
                new StateDefaultValue()
                        .withTextColor(defaultTextColorValue)
                        .withBackgroundColor(Color.TRANSPARENT)
                        .withStrokeWidth(0).withStrokeColor(Color.TRANSPARENT).withRadius(defaultRadius).withStrokeDashWidth(mStrokeDashWidth).withStrokeDashGap(mStrokeDashGap)
        );

        // Builds and binds one StateDrawable per index, so the order of states in the background
        // follows the INDEX_ constants.
        for (int i = INDEX_PRESSED; i < INDEX_COUNT; i++) {
            StateAttrIndex attrIndex = stateAttrIndexList.get(i);
            StateDefaultValue defaultValue = stateDefaultValues.get(i);
            drawables[i] = new StateDrawable(attrIndex.attrs).setup(a, attrIndex, defaultValue, backgroundDrawable, defaultTextColor);
        }
        // Runs only after all five holders exist, since the color list is built from every slot.
        updateTextColor();

        // Read after the holders are built; these are not applied here but in onMeasure, where the
        // measured height is known.
        mTopLeftRadius = a.getDimensionPixelSize(R.styleable.StateButton_topLeftRadius, 0);
        mTopRightRadius = a.getDimensionPixelSize(R.styleable.StateButton_topRightRadius, 0);
        mBottomLeftRadius = a.getDimensionPixelSize(R.styleable.StateButton_bottomLeftRadius, 0);
        mBottomRightRadius = a.getDimensionPixelSize(R.styleable.StateButton_bottomRightRadius, 0);
        mRound = a.getBoolean(R.styleable.StateButton_isRound, false);
        mDuration = a.getInteger(R.styleable.StateButton_animationDuration, mDuration);
        // The fade must be set on the drawable before it becomes the background;
        // setAnimationDuration changes it later through getBackground.
        backgroundDrawable.setEnterFadeDuration(mDuration);
        setBackgroundDrawable(backgroundDrawable);
        // Restricted contexts get no click handler from XML.
        if (!getContext().isRestricted()) {
            setOnClickListener(this, a, R.styleable.StateButton_onClick);
        }

        // Applied last so the selected state is set once the background exists.
        boolean selected = a.getBoolean(R.styleable.StateButton_selected, false);
        setSelected(selected);

        a.recycle();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Must follow super.onMeasure because setRound reads the measured height; for a height of
        // 48 px the radius becomes 24. The per-corner calls that follow replace the whole radii
        // array, so any non-zero corner overrides the round radius.
        setRound(mRound);
        setTopRadius();
        setBottomRadius();
    }

    /**
     * Only non-zero corners trigger a call, and each call rebuilds all eight values from the four
     * fields, so with top-left 8 and the rest 0 the radii become 8,8,0,0,0,0,0,0.
     */
    public void setTopRadius() {
        if (mTopLeftRadius != 0) {
            setTopLeftRadius(mTopLeftRadius);
        }
        if (mTopRightRadius != 0) {
            setTopRightRadius(mTopRightRadius);
        }
    }

    public void setBottomRadius() {
        if (mBottomLeftRadius != 0) {
            setBottomLeftRadius(mBottomLeftRadius);
        }
        if (mBottomRightRadius != 0) {
            setBottomRightRadius(mBottomRightRadius);
        }
    }

    /**
     * Changes only the color; each holder keeps its stored width, and the current dash settings
     * are passed along.
     */
    public void setNormalStrokeColor(int color) {
        drawables[INDEX_NORMAL].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
    }

    /**
     * One value is shared by the pressed, focused and selected holders, matching how setup reads
     * their attributes.
     */
    public void setPressedStrokeColor(int color) {
        drawables[INDEX_PRESSED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_FOCUSED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_SELECTED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setUnableStrokeColor(int color) {
        drawables[INDEX_DISABLED].setStrokeColor(color, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setStateStrokeColor(int normalColor, int pressedColor, int disableColor) {
        setNormalStrokeColor(normalColor);
        setPressedStrokeColor(pressedColor);
        setUnableStrokeColor(disableColor);
    }

    public void setNormalStrokeWidth(int strokeWidth) {
        drawables[INDEX_NORMAL].setStrokeWidth(strokeWidth, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setPressedStrokeWidth(int strokeWidth) {
        drawables[INDEX_PRESSED].setStrokeWidth(strokeWidth, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_FOCUSED].setStrokeWidth(strokeWidth, mStrokeDashWidth, mStrokeDashGap);
        drawables[INDEX_SELECTED].setStrokeWidth(strokeWidth, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setUnableStrokeWidth(int strokeWidth) {
        drawables[INDEX_DISABLED].setStrokeWidth(strokeWidth, mStrokeDashWidth, mStrokeDashGap);
    }

    public void setStateStrokeWidth(int normalWidth, int pressedWidth, int disableWidth) {
        // ordered by INDEX_PRESSED, INDEX_FOCUSED, INDEX_SELECTED, INDEX_NORMAL, INDEX_DISABLED
        int[] widths = {pressedWidth, pressedWidth, pressedWidth, normalWidth, disableWidth};
        // Relies on widths having one entry for each of the five holders.
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setStrokeWidth(widths[i], mStrokeDashWidth, mStrokeDashGap);
        }
    }

    /**
     * The stored dash values are also used by every later stroke color or width call.
     */
    public void setStrokeDash(float strokeDashWidth, float strokeDashGap) {
        mStrokeDashWidth = strokeDashWidth;
        mStrokeDashGap = strokeDashGap;
        setStroke();
    }

    /**
     * Reapplies each holder's stored width and color so that only the dash changes.
     */
    private void setStroke() {
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setStrokeDash(mStrokeDashWidth, mStrokeDashGap);
        }
    }

    public void setRadius(float radius) {
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setCornerRadius(radius);
        }
    }

    /**
     * Before the first measure the height is 0, so the radius becomes 0; passing false stores the
     * flag but leaves the current radii as they are.
     */
    public void setRound(boolean round) {
        mRound = round;
        int height = getMeasuredHeight();
        if (mRound) {
            setRadius(height / 2.0f);
        }
    }

    /**
     * GradientDrawable expects eight values, an x and y radius per corner, ordered top-left,
     * top-right, bottom-right, bottom-left.
     */
    public void setRadius(float[] radius) {
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setCornerRadii(radius);
        }
    }

    /**
     * The argument fills only the top-left pair and is not stored in mTopLeftRadius; the other
     * corners come from the fields.
     */
    public void setTopLeftRadius(float topLeftRadius) {
        float[] radius = new float[8];
        radius[0] = topLeftRadius;
        radius[1] = topLeftRadius;
        radius[2] = radius[3] = mTopRightRadius;
        radius[4] = radius[5] = mBottomRightRadius;
        radius[6] = radius[7] = mBottomLeftRadius;
        setRadius(radius);
    }

    public void setTopRightRadius(float topRightRadius) {
        float[] radius = new float[8];
        float cornerRadius = topRightRadius;
        radius[0] = radius[1] = mTopLeftRadius;
        radius[2] = radius[3] = cornerRadius;
        radius[4] = radius[5] = mBottomRightRadius;
        radius[6] = radius[7] = mBottomLeftRadius;
        setRadius(radius);
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        float[] radius = new float[8];
        float cornerRadius = bottomLeftRadius;
        radius[0] = radius[1] = mTopLeftRadius;
        radius[2] = radius[3] = mTopRightRadius;
        radius[4] = radius[5] = mBottomRightRadius;
        radius[6] = radius[7] = cornerRadius;
        setRadius(radius);
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        float[] radius = new float[8];
        float cornerRadius = bottomRightRadius;
        radius[0] = radius[1] = mTopLeftRadius;
        radius[2] = radius[3] = mTopRightRadius;
        radius[4] = radius[5] = cornerRadius;
        radius[6] = radius[7] = mBottomLeftRadius;
        setRadius(radius);
    }

    /**
     * Each holder calls setColor on its own drawable, so the background updates without being
     * rebuilt.
     */
    public void setStateBackgroundColor(int normalColor, int pressedColor, int disableColor) {
        // ordered by INDEX_PRESSED, INDEX_FOCUSED, INDEX_SELECTED, INDEX_NORMAL, INDEX_DISABLED
        int[] colors = {pressedColor, pressedColor, pressedColor, normalColor, disableColor};
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setBackgroundColor(colors[i]);
        }
    }

    public void setNormalBackgroundColor(int color) {
        drawables[INDEX_NORMAL].setBackgroundColor(color);
    }

    public void setPressedBackgroundColor(int color) {
        drawables[INDEX_PRESSED].setBackgroundColor(color);
        drawables[INDEX_FOCUSED].setBackgroundColor(color);
        drawables[INDEX_SELECTED].setBackgroundColor(color);
    }

    public void setUnableBackgroundColor(int color) {
        drawables[INDEX_DISABLED].setBackgroundColor(color);
    }

    /**
     * The duration is stored, but it reaches the background only when that is a DrawableContainer,
     * which the StateListDrawable set in setup is.
     */
    public void setAnimationDuration(int duration) {
        this.mDuration = duration;
        Drawable bg = getBackground();
        if (bg != null && bg instanceof DrawableContainer) {
            ((DrawableContainer) bg).setEnterFadeDuration(mDuration);
        }
    }

    /**
     * After all holders change, updateTextColor replaces the text color list in one step.
     */
    public void setStateTextColor(int normalTextColor, int pressedTextColor, int disableTextColor) {
        // ordered by INDEX_PRESSED, INDEX_FOCUSED, INDEX_SELECTED, INDEX_NORMAL, INDEX_DISABLED
        int[] colors = {pressedTextColor, pressedTextColor, pressedTextColor, normalTextColor, disableTextColor};
        for (int i = 0; i < drawables.length; i++) {
            drawables[i].setTextColor(colors[i]);
        }
        updateTextColor();
    }

    public void setNormalTextColor(int textColor) {
        drawables[INDEX_NORMAL].setTextColor(textColor);
        updateTextColor();
    }

    public void setPressedTextColor(int textColor) {
        drawables[INDEX_PRESSED].setTextColor(textColor);
        drawables[INDEX_FOCUSED].setTextColor(textColor);
        drawables[INDEX_SELECTED].setTextColor(textColor);
        updateTextColor();
    }

    public void setUnableTextColor(int textColor) {
        drawables[INDEX_DISABLED].setTextColor(textColor);
        updateTextColor();
    }

    /**
     * The list is rebuilt from every holder each time, so a change to one state keeps the colors
     * of the others.
     */
    private void updateTextColor() {
        mTextColorStateList = createColorStateList(drawables);
        setTextColor(mTextColorStateList);
    }

    /**
     * States and colors are parallel arrays in holder order; when a view is both pressed and
     * enabled, the first entry matches and the pressed color is used.
     */
    private ColorStateList createColorStateList(StateDrawable... drawables) {
        int[][] states = new int[drawables.length][];
        int[] colors = new int[drawables.length];
        for (int i = 0; i < drawables.length; i++) {
            states[i] = drawables[i].attrs;
            colors[i] = drawables[i].textColor;
        }
        return new ColorStateList(states, colors);
    }

    /**
     * A null or empty attribute string leaves the view without this listener.
     */
    private void setOnClickListener(final View v, TypedArray a, int onClickIndex) {
        String str = a.getString(onClickIndex);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        v.setOnClickListener(new ClickHandler(str));

    }

    /**
     * Bound to this button; the controller calls it to change the enabled state.
     */
    private final OnEnableStateChangedListener onEnableStateChangedListener = new OnEnableStateChangedListener() {
        @Override
        public void onEnableStateChanged(boolean enabled) {
            setEnabled(enabled);
        }
    };

    /**
     * A null controller is ignored; a controller holds one listener, so registering it on another
     * button replaces this one.
     */
    public void setEnableStateController(EnableStateController cnt) {
        if(cnt != null) {
            cnt.setOnEnableStateChangedListener(onEnableStateChangedListener);
        }
    }

    private static class ClickHandler extends ClickDelegate {
        final String methodName;

        ClickHandler(String methodName) {
            super(false);
            this.methodName = methodName;
        }

        @Override
        protected void performClick(View v) {
            // The id and names are gathered only for log messages.
            final int vid = v.getId();
            Context ctx = v.getContext();
            String ctxname = ctx.getClass().getSimpleName();

            // the resolved handler method is cached on the view as a tag
            Method mth = (Method) v.getTag(R.id.NvStateButton_OnClickMethod);
            String vname = v.getClass().getSimpleName();
            String vidname = null;
            // Failure to resolve the id's name, for example when the view has no id, is ignored
            // and the name stays null.
            try {
                vidname = ctx.getResources().getResourceEntryName(vid);
            } catch (Exception e) {
            }

            // The first click resolves the method by name; later clicks use the copy cached on the
            // view.
            if (mth == null) {
                try {
                    // Contexts other than NvActivityTpl are first passed through
                    // ContextUtils.getContextCompat before the lookup.
                    if(!(ctx instanceof NvActivityTpl)) {
                        ctx = ContextUtils.getContextCompat(ctx);
                    }

                    String resolvedCtxname = ctx.getClass().getSimpleName();
                    LOG.info("ctx:{}, mth:{}, v({}):{}", resolvedCtxname, methodName, vidname, vname);
                    // getMethod finds only public methods, including inherited ones, that take
                    // exactly one View argument.
                    mth = ctx.getClass().getMethod(methodName, View.class);
                    mth.invoke(ctx, v);
                    // The cache is written only after a call succeeds, so when invoke throws, the
                    // next click looks the method up again.
                    v.setTag(R.id.NvStateButton_OnClickMethod, mth);
                } catch (NoSuchMethodException ex) {
                    handleClickException(ctx, ctxname, vid, ex, 1);
                    // A missing method is logged with code 1 and then raised as
                    // IllegalStateException, unlike the invocation failures, which are only
                    // logged.
                    throw new IllegalStateException("NoSuchMethodException");
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    handleClickException(ctx, ctxname, vid, ex, 2);
                }
            } else {
                try {
                    if(!(ctx instanceof NvActivityTpl)) {
                        ctx = ContextUtils.getContextCompat(ctx);
                    }
                    LOG.info("ctx:{}, mth:{}, v({}):{}", ctxname, methodName, vidname, vname);
                    // The cached method is called on the context as resolved for this click.
                    mth.invoke(ctx, v);
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    handleClickException(ctx, ctxname, vid, ex, 3);
                }
            }
        }
    }

    /**
     * The numeric code records which path failed: 1 for a missing method, 2 for a failed first
     * call and 3 for a failed cached call.
     */
    private static void handleClickException(
            Context ctx, String ctxname, int vid, Exception ex, int code) {
        String vidname = null;
        try {
            vidname = ctx.getResources().getResourceEntryName(vid);
        } catch (Exception e) {
        }
        LOG.error("{}, {}({}): {}", ctxname, vidname, code, Throwables.getStackTraceAsString(ex));
    }

    /**
     * Fallback values for one state, used in StateDrawable.setup when the matching attribute is
     * absent.
     */
    private static class StateDefaultValue {
        int textColor;
        int backgroundColor;
        int strokeWidth;
        int strokeColor;
        int radius;
        float strokeDashWidth;
        float strokeDashGap;

        StateDefaultValue withTextColor(int dftTextColor) {
            this.textColor = dftTextColor;
            return this;
        }

        StateDefaultValue withBackgroundColor(int dftBackgroundColor) {
            this.backgroundColor = dftBackgroundColor;
            return this;
        }

        StateDefaultValue withStrokeWidth(int dftStrokeWidth) {
            this.strokeWidth = dftStrokeWidth;
            return this;
        }

        StateDefaultValue withStrokeColor(int dftStrokeColor) {
            this.strokeColor = dftStrokeColor;
            return this;
        }

        StateDefaultValue withStrokeDashWidth(float dftStrokeDashWidth) {
            this.strokeDashWidth = dftStrokeDashWidth;
            return this;
        }

        StateDefaultValue withStrokeDashGap(float dftStrokeDashGap) {
            this.strokeDashGap = dftStrokeDashGap;
            return this;
        }

        StateDefaultValue withRadius(int dftRadius) {
            this.radius = dftRadius;
            return this;
        }
    }

    /**
     * Holds styleable indexes, not values: the state set plus the attribute positions to read for
     * each property.
     */
    private static class StateAttrIndex {
        int[] attrs;
        int textColor;
        int backgroundColor;
        int strokeWidth;
        int strokeColor;

        StateAttrIndex withAttrs(int... attrs) {
            this.attrs = attrs;
            return this;
        }

        StateAttrIndex withTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        StateAttrIndex withBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        StateAttrIndex withStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        StateAttrIndex withStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }
    }

    /**
     * The fields keep the last applied values so that a stroke setter can change width, color or
     * dash while keeping the others.
     */
    private static class StateDrawable {
        int[] attrs;
        int textColor;
        int backgroundColor;
        int strokeWidth;
        int strokeColor;
        GradientDrawable drawable = new GradientDrawable();

        StateDrawable(int... attrs) {
            this.attrs = attrs;
        }

        /**
         * Adds the drawable object itself, so later calls on it change the shown background
         * without rebinding.
         */
        void bind(StateListDrawable stateDrawable) {
            stateDrawable.addState(attrs, drawable);
        }

        StateDrawable setTextColor(TypedArray a, ColorStateList defaultTextColorStateList, int textColorIndex, int dftTextColor) {
            // The default is what the view's original text color list gives for this state's
            // attribute set, or dftTextColor when nothing there matches.
            int defaultColor = defaultTextColorStateList.getColorForState(attrs, dftTextColor);
            return setTextColor(a.getColor(textColorIndex, defaultColor));
        }

        StateDrawable setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        StateDrawable setBackgroundColor(TypedArray a, int backgroundColorIndex, int defaultBackgroundColor) {
            return setBackgroundColor(a.getColor(backgroundColorIndex, defaultBackgroundColor));
        }

        StateDrawable setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            drawable.setColor(backgroundColor);
            return this;
        }

        StateDrawable setCornerRadius(float cornerRadius) {
            drawable.setCornerRadius(cornerRadius);
            return this;
        }

        /**
         * Uses the stored width, so the new color does not change the stroke thickness.
         */
        StateDrawable setStrokeColor(int strokeColor, float strokeDashWidth, float strokeDashGap) {
            this.strokeColor = strokeColor;
            drawable.setStroke(this.strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            return this;
        }

        StateDrawable setStrokeWidth(int strokeWidth, float strokeDashWidth, float strokeDashGap) {
            this.strokeWidth = strokeWidth;
            drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            return this;
        }

        /**
         * Pixel size and color are both stored before the stroke is applied, so later
         * single-property setters start from these values.
         */
        StateDrawable setStroke(TypedArray a, int strokeWidthIndex, int strokeColorIndex, float strokeDashWidth, float strokeDashGap, int dftStrokeWidth, int dftStrokeColor) {
            this.strokeWidth = a.getDimensionPixelSize(strokeWidthIndex, dftStrokeWidth);
            int color = this.strokeColor = a.getColor(strokeColorIndex, dftStrokeColor);
            drawable.setStroke(strokeWidth, color, strokeDashWidth, strokeDashGap);
            return this;
        }

        StateDrawable setStrokeDash(float strokeDashWidth, float strokeDashGap) {
            drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
            return this;
        }

        StateDrawable setCornerRadii(float[] radius) {
            drawable.setCornerRadii(radius);
            return this;
        }

        /**
         * Text, background, stroke and radius are all set before bind adds the drawable to the
         * background.
         */
        StateDrawable setup(TypedArray attrs, StateAttrIndex index, StateDefaultValue defaultValue, StateListDrawable backgroundDrawable, ColorStateList defaultColor) {
            setTextColor(attrs, defaultColor, index.textColor, defaultValue.textColor);
            setBackgroundColor(attrs, index.backgroundColor, defaultValue.backgroundColor);
            setStroke(attrs, index.strokeWidth, index.strokeColor, defaultValue.strokeDashWidth, defaultValue.strokeDashGap, defaultValue.strokeWidth, defaultValue.strokeColor);
            setCornerRadius(defaultValue.radius);
            bind(backgroundDrawable);
            return this;
        }
    }

    public interface OnEnableStateChangedListener {
        void onEnableStateChanged(boolean enabled);
    }

    /**
     * Its listener setter is private, so only the enclosing button can register itself; with no
     * listener, setViewEnabled does nothing.
     */
    public static class EnableStateController {
        private OnEnableStateChangedListener listener;

        private void setOnEnableStateChangedListener(OnEnableStateChangedListener listener) {
            this.listener = listener;
        }

        public void setViewEnabled(boolean enabled) {
            if (null != listener) {
                listener.onEnableStateChanged(enabled);
            }
        }
    }

}
