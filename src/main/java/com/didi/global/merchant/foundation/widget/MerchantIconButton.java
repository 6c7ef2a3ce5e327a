/*
 * Horizontal row with a text view between two icon views, which are either IconTextView glyphs
 * (ICON_FONT) or ImageViews (ICON_DRAWABLE). The constructor reads the attributes once, styles the
 * shared contentView, then adds left icon, text and right icon for the current type; setIconType
 * removes them and rebuilds them for the new type around the same contentView. Every public icon
 * method first checks iconType and throws IllegalStateException in the other mode. The icon
 * setters also store their value in a field so that a rebuild shows it again, and an icon with no
 * glyph or drawable starts GONE.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.global.merchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 图标和文字的按钮<br>
 * 当使用iconFont模式：文字左右两边各放一个iconFont，iconFont和文字之间相隔{@link MerchantIconButton#iconPadding}的距离。<br>
 * 当使用图片模式：文字左右两边各放一张图片
 */

public class MerchantIconButton extends LinearLayout {

    /**
     * Source-retention marker that lets lint restrict iconType values to ICON_FONT or
     * ICON_DRAWABLE.
     */
    @IntDef({ICON_FONT, ICON_DRAWABLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface IconType {}

    /**
     * 支持iconFont类型，文字左右两边是iconFont
     */
    private static final int ICON_FONT = 1;
    /**
     * 支持图片icon类型，文字左右两边是图片
     */
    private static final int ICON_DRAWABLE = 2;

    private Context context;
    private Resources resources;
    /**
     * Current mode. It stays 0, which matches neither constant, when the view is built without
     * attributes, because readAttributes does nothing for null attrs.
     */
    @IconType
    private int iconType;
    //基本设置
    private String contentText;
    private int contentTextColor;
    private float contentTextSize;
    private boolean contentTextSingleLine;
    /**
     * A single instance, created in initView and re-added by each setup method, so its text and
     * styling survive setIconType rebuilds.
     */
    private TextView contentView;
    //iconFont
    private IconTextView leftIconFont;
    private IconTextView rightIconFont;
    private int iconFontColor;
    /**
     * Glyph strings from attributes or setters. They are kept while a side is hidden and reapplied
     * when setupIconFonts rebuilds the views.
     */
    private String leftIconFontText;
    private String rightIconFontText;
    //iconDrawable
    private Drawable leftIconDrawable;
    private ImageView leftIconView;
    private Drawable rightIconDrawable;
    private ImageView rightIconView;
    // iconFont/iconDrawable共有属性
    private float iconPadding;
    /**
     * Pixel size used as the edge of each drawable view and as the glyph text size; a value of 0
     * or less makes both setup methods fall back to 28 px.
     */
    private float iconSize;

    public MerchantIconButton(Context context) {
        // With null attrs no attributes are read, so iconType stays 0 and initView adds no
        // children. setIconType must then run before any icon method, or that method throws.
        this(context, null);
    }

    public MerchantIconButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * setupContentText has to run first, because both setup methods add the already-styled
     * contentView. The type check decides which kind of icon view is created.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        this.resources = context.getResources();
        this.setOrientation(HORIZONTAL);
        this.contentView = new TextView(context);
        readAttributes(attrs);

        setupContentText();

        if (iconType == ICON_DRAWABLE) {
            setupIconDrawables();
        } else if (iconType == ICON_FONT) {
            setupIconFonts();
        }
    }

    /**
     * Fills the fields from the MerchantIconButton styleable, falling back to ICON_DRAWABLE, white
     * colors, 13dp text, no single-line mode, and zero padding and size, which the setup methods
     * treat as unset.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MerchantIconButton);
            iconType = styles.getInt(R.styleable.MerchantIconButton_iconType, ICON_DRAWABLE);
            //文字中字体相关参数在setupContentText()用到了。请提前。
            contentText = styles.getString(R.styleable.MerchantIconButton_contentText);
            contentTextColor = styles
                    .getColor(R.styleable.MerchantIconButton_contentTextColor, resources.getColor(R.color.merchant_color_white));
            contentTextSize = styles
                    .getDimension(R.styleable.MerchantIconButton_contentTextSize, DisplayUtils.dpToPx(context, 13.0F));
            contentTextSingleLine = styles.getBoolean(R.styleable.MerchantIconButton_contentTextSingleLine, false);

            //iconFont相关参数
            iconFontColor = styles
                    .getColor(R.styleable.MerchantIconButton_iconFontColor, resources.getColor(R.color.merchant_color_white));
            leftIconFontText = styles.getString(R.styleable.MerchantIconButton_iconFontLeft);
            rightIconFontText = styles.getString(R.styleable.MerchantIconButton_iconFontRight);
            //iconDrawable 相关参数
            leftIconDrawable = styles.getDrawable(R.styleable.MerchantIconButton_iconDrawableLeft);
            rightIconDrawable = styles.getDrawable(R.styleable.MerchantIconButton_iconDrawableRight);

            //共用的
            iconPadding = styles.getDimension(R.styleable.MerchantIconButton_merchantIconPadding, 0);
            iconSize = styles.getDimension(R.styleable.MerchantIconButton_merchantIconSize, 0);

            styles.recycle();
        }
    }

    /**
     * The margin on both sides of the text is iconPadding truncated to an int, or 12 px when
     * iconPadding is 0 or less. Example: 8.7 px gives 8 px margins. The text and single-line mode
     * are applied only when a text attribute was given.
     */
    private void setupContentText() {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.pxToSp(context, contentTextSize));
        contentView.setTextColor(contentTextColor);
        final int padding;
        if (iconPadding > 0) {
            padding = (int) iconPadding;
        } else {
            padding = 12;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        contentView.setLayoutParams(layoutParams);
        if (contentText != null) {
            contentView.setText(contentText);
            contentView.setSingleLine(contentTextSingleLine);
        }
    }

    /**
     * Creates new glyph views on every call and adds them on either side of contentView. Both
     * share one size: iconSize truncated to an int, or 28 px when unset, passed through pxToSp and
     * set in SP units. A side is shown only if its stored glyph is non-empty; null or empty text
     * hides it with GONE.
     */
    private void setupIconFonts() {
        final int size;
        if (iconSize > 0) {
            size = (int) iconSize;
        } else {
            size = 28;
        }
        this.leftIconFont = new IconTextView(context);
        this.leftIconFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.pxToSp(context, size));
        this.leftIconFont.setTextColor(iconFontColor);
        this.addView(leftIconFont);
        this.addView(contentView);
        this.rightIconFont = new IconTextView(context);
        this.rightIconFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.pxToSp(context, size));
        this.rightIconFont.setTextColor(iconFontColor);
        this.addView(rightIconFont);
        // These public methods check iconType, which initView and setIconType both assign before
        // calling here, so the check passes.
        if (!TextUtils.isEmpty(leftIconFontText)) {
            setLeftIconFont(leftIconFontText);
        } else {
            hideLeftIconFont();
        }
        if (!TextUtils.isEmpty(rightIconFontText)) {
            setRightIconFont(rightIconFontText);
        } else {
            hideRightIconFont();
        }
    }

    /**
     * Same layout as setupIconFonts, using ImageViews that are size by size pixels. Both views
     * share one LayoutParams instance, and a side without a stored drawable is hidden with GONE.
     */
    private void setupIconDrawables() {
        final int size;
        if (iconSize > 0) {
            size = (int) iconSize;
        } else {
            size = 28;
        }

        LayoutParams layoutParams = new LayoutParams(size, size);

        this.leftIconView = new ImageView(context);
        this.leftIconView.setLayoutParams(layoutParams);
        this.addView(leftIconView);
        this.addView(contentView);
        this.rightIconView = new ImageView(context);
        this.rightIconView.setLayoutParams(layoutParams);
        this.addView(rightIconView);
        if (leftIconDrawable != null) {
            setLeftIconDrawable(leftIconDrawable);
        } else {
            hideLeftIconDrawable();
        }
        if (rightIconDrawable != null) {
            setRightIconDrawable(rightIconDrawable);
        } else {
            hideRightIconDrawable();
        }

    }

    /**
     * 设置display类型
     *
     * @param iconType 目前有iconFont和iconDrawable两种样式
     */
    public void setIconType(@IconType int iconType) {
        // A new type rebuilds the icon views for it, around the same text view.
        if (this.iconType == iconType) {
            return;
        }
        // Assigned before the rebuild, because the setup methods call show and hide methods that
        // check iconType.
        this.iconType = iconType;
        // This also detaches contentView, which must happen before setup re-adds it, since a view
        // can have only one parent.
        removeAllViews();
        // A value other than the two constants matches neither branch and leaves the row with no
        // children.
        if (iconType == ICON_DRAWABLE) {
            setupIconDrawables();
        } else if (iconType == ICON_FONT) {
            setupIconFonts();
        }
    }

    /**
     * 设置文字内容
     *
     * @param contentText 文字内容
     */
    public void setContentText(@NonNull String contentText) {
        // Single-line mode is applied only in setupContentText, and only when a text attribute was
        // present; this setter leaves it unchanged.
        this.contentText = contentText;
        contentView.setText(contentText);
    }

    /**
     * Resolves the resource once and stores the string, so getContentText returns the text rather
     * than the id.
     */
    public void setContentText(@StringRes int resId) {
        this.contentText = context.getResources().getString(resId);
        contentView.setText(contentText);
    }

    public String getContentText() {
        return this.contentText;
    }

    /**
     * 设置文字大小
     */
    public void setContentTextSize(@DimenRes int dimenResId) {
        // Reads the dimension in pixels and applies it only when it is positive; a zero or
        // negative dimension keeps the current size.
        float size = context.getResources().getDimension(dimenResId);
        if (size > 0) {
            this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.pxToSp(context, size));
        }
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可设置左侧的iconFont的Unicode编码
     */
    public void setLeftIconFont(String iconText) {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        // Stored so that a rebuild through setIconType shows it again. Setting it also reverses an
        // earlier hideLeftIconFont. The type check above runs before leftIconFont is touched,
        // since outside font mode that field is null or a detached view.
        this.leftIconFontText = iconText;
        this.leftIconFont.setVisibility(VISIBLE);
        this.leftIconFont.setText(leftIconFontText);
    }

    public void setLeftIconFont(@StringRes int iconResId) {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        // The resolved string, not the resource id, is what rebuilds reuse.
        this.leftIconFontText = resources.getString(iconResId);
        this.leftIconFont.setVisibility(VISIBLE);
        this.leftIconFont.setText(leftIconFontText);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可隐藏左侧iconFont
     */
    public void hideLeftIconFont() {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        // GONE rather than INVISIBLE, so the side takes no space. The stored glyph is kept, and a
        // later set call shows it again.
        this.leftIconFont.setVisibility(GONE);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可设置右侧的iconFont的Unicode编码
     */
    public void setRightIconFont(String iconText) {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        // Mirrors setLeftIconFont for the right side: stores the glyph for rebuilds and reverses
        // an earlier hide.
        this.rightIconFontText = iconText;
        this.rightIconFont.setVisibility(VISIBLE);
        this.rightIconFont.setText(rightIconFontText);
    }

    public void setRightIconFont(@StringRes int iconResId) {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        this.rightIconFontText = resources.getString(iconResId);
        this.rightIconFont.setVisibility(VISIBLE);
        this.rightIconFont.setText(rightIconFontText);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可隐藏右侧iconFont
     */
    public void hideRightIconFont() {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        this.rightIconFont.setVisibility(GONE);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可调整iconFont的大小
     *
     * @param dimenResId 大小在dimen中定义
     */
    public void setIconFontSize(@DimenRes int dimenResId) {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        // Stored in iconSize so that rebuilds use it too, and applied to both glyphs through
        // pxToSp as setupIconFonts does. A zero size is applied as is here, while a rebuild would
        // treat 0 as unset and use 28 px.
        this.iconSize = resources.getDimension(dimenResId);
        this.leftIconFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.pxToSp(context, iconSize));
        this.rightIconFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.pxToSp(context, iconSize));
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可调整iconFont的颜色，目前只支持同时调整两侧
     *
     * @param colorId 在color.xml中定义颜色
     */
    public void setIconFontColor(@ColorRes int colorId) {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        // Stored as well as applied, so icons rebuilt by setIconType keep this color.
        iconFontColor = resources.getColor(colorId);
        leftIconFont.setTextColor(iconFontColor);
        rightIconFont.setTextColor(iconFontColor);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可获得左侧iconFont实例
     */
    public IconTextView getLeftIconFont() {
        // Returns the live view for direct styling. Changes made that way are not stored and
        // disappear when setIconType creates new views.
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        return this.leftIconFont;
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_FONT}模式时，可获得右侧iconFont实例
     */
    public IconTextView getRightIconFont() {
        if (iconType != ICON_FONT) {
            throw new IllegalStateException("your icon type is not iconFont,you can't invoke this method");
        }
        return this.rightIconFont;
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可设置左侧的Drawable
     *
     * @param drawable 在代码中创建Drawable实例
     */
    public void setLeftIconDrawable(@NonNull Drawable drawable) {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        // Stored for getLeftIconDrawable and for rebuilds; this also shows the side again if it
        // was hidden.
        this.leftIconDrawable = drawable;
        this.leftIconView.setVisibility(VISIBLE);
        this.leftIconView.setImageDrawable(leftIconDrawable);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可设置左侧的Drawable
     */
    public void setLeftIconDrawable(@DrawableRes int RedId) {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        // Loaded through the context's Resources, and that loaded instance is what the getter and
        // later rebuilds reuse.
        this.leftIconDrawable = context.getResources().getDrawable(RedId);
        this.leftIconView.setVisibility(VISIBLE);
        this.leftIconView.setImageDrawable(leftIconDrawable);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可隐藏左侧图片
     */
    public void hideLeftIconDrawable() {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        // Hides with GONE but keeps leftIconDrawable, so getLeftIconDrawable still returns it
        // while the side is hidden.
        this.leftIconView.setVisibility(GONE);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可设置右侧图片
     *
     * @param drawable 在代码中创建Drawable实例
     */
    public void setRightIconDrawable(@NonNull Drawable drawable) {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        // Mirrors the left setter: stores the drawable for the getter and for rebuilds, and makes
        // the side visible again.
        this.rightIconDrawable = drawable;
        this.rightIconView.setVisibility(VISIBLE);
        this.rightIconView.setImageDrawable(rightIconDrawable);

    }

    public void setRightIconDrawable(@DrawableRes int resId) {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        this.rightIconDrawable = context.getResources().getDrawable(resId);
        this.rightIconView.setVisibility(VISIBLE);
        this.rightIconView.setImageDrawable(rightIconDrawable);

    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可隐藏右侧图片
     */
    public void hideRightIconDrawable() {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        this.rightIconView.setVisibility(GONE);
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可获得左侧图片的srcImage
     */
    public Drawable getLeftIconDrawable() {
        // Returns the stored drawable, which is null if no attribute or setter supplied one.
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        return this.leftIconDrawable;
    }

    /**
     * 当{@link MerchantIconButton#iconType}是{@link MerchantIconButton#ICON_DRAWABLE}模式时，可获得右侧图片的srcImage
     */
    public Drawable getRightIconDrawable() {
        if (iconType != ICON_DRAWABLE) {
            throw new IllegalStateException("your icon type is not iconDrawable,you can't invoke this method");
        }
        return this.rightIconDrawable;
    }

}
