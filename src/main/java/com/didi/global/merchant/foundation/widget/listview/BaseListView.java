/*
 * Holds the configuration shared by list widgets. The constructor reads each BaseListView styled
 * attribute, or its default, into private fields and then calls the abstract initialize(), so a
 * subclass can build its views from those values through the protected getters. Because
 * initialize() runs inside this constructor, a subclass's own field initializers have not run yet
 * when it executes. The public setters only store listeners and flags in fields, and subclasses
 * read them from there. The per-side padding getters merge each side's value with the shared
 * lvPadding.
 */
package com.didi.global.merchant.foundation.widget.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.widget.listview.listener.EmptyViewListener;
import com.didi.global.merchant.foundation.widget.listview.listener.ErrorViewListener;
import com.didi.global.merchant.foundation.widget.listview.listener.HeaderViewListener;
import com.didi.global.merchant.foundation.widget.listview.listener.LoadMoreListener;
import com.didi.global.merchant.foundation.widget.listview.listener.OnItemClickListener;
import com.didi.global.merchant.foundation.widget.listview.listener.OnItemLongClickListener;
import com.didi.global.merchant.foundation.widget.listview.listener.OnScrollListener;
import com.didi.global.merchant.foundation.widget.listview.listener.RefreshListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * T is the row item type handed to the click, long-click and load-more listeners.
 */
public abstract class BaseListView<T> extends FrameLayout {

    /**
     * Source-only marker on the int returned by getOverScroll; it declares no members, so it only
     * documents that value and is gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface OverScroll {
    }

    /**
     * Defaults to the merchant_list_min_height dimension; unlike most getters here, it is exposed
     * publicly through getLvMinHeight.
     */
    private int minHeight;
    private int overScrollMode;
    @LayoutRes
    private int lvLayoutId;
    @LayoutRes
    private int loadingLayoutId;
    @LayoutRes
    private int emptyLayoutId;
    @LayoutRes
    private int errorLayoutId;
    @LayoutRes
    private int headerLayoutId;
    /**
     * Defaults to 1 when the attribute is absent.
     */
    private int pageSize;
    private int gridSpanCount;
    /**
     * Set to -1 when the attribute is absent; the per-side getters treat any value of 0 or less as
     * not set.
     */
    private int lvPadding;
    private int lvPaddingTop;
    private int lvPaddingBottom;
    private int lvPaddingLeft;
    private int lvPaddingRight;
    private boolean lvClipToPadding;
    private int layoutType;
    private boolean scrollingEnabled;
    private boolean hasHeader;
    private boolean dragEnabled;
    private boolean pullToRefreshEnabled;
    private boolean loadMoreEnabled;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow.
     */
    private boolean attached;
    private int divideType;
    @ColorInt
    private int divideColor;
    private int divideHeight;
    private int divideMarginLeft;
    private int divideMarginRight;
    @DrawableRes
    private int emptyImageId;
    private String emptyMessage;
    private String emptySubMessage;
    private String loadMoreLoadingMessage;
    private String loadMoreEmptyMessage;
    /**
     * Each listener stays null until its setter is called; the setters store whatever they are
     * given, including null.
     */
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;
    protected ErrorViewListener onCreateErrorViewListener;
    protected EmptyViewListener onCreateEmptyViewListener;
    protected HeaderViewListener onCreateHeaderListener;
    protected OnScrollListener onScrollListener;
    protected LoadMoreListener<T> onLoadMoreListener;
    protected RefreshListener onRefreshListener;

    protected BaseListView(@NonNull Context context) {
        this(context, null);
    }

    protected BaseListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected BaseListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attrs may be null when the view is built from code; attributes the theme does not supply
        // then fall back to the defaults passed below.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseListView);
        if (array != null) {
            minHeight = array.getDimensionPixelOffset(R.styleable.BaseListView_lvMinHeight, (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_list_min_height));
            loadingLayoutId = array.getResourceId(R.styleable.BaseListView_loadingLayoutId, R.layout.merchant_layout_default_loading);
            emptyLayoutId = array.getResourceId(R.styleable.BaseListView_emptyLayoutId, R.layout.merchant_layout_default_empty);
            errorLayoutId = array.getResourceId(R.styleable.BaseListView_errorLayoutId, R.layout.merchant_layout_default_error);
            pageSize = array.getInt(R.styleable.BaseListView_pageSize, 1);
            pullToRefreshEnabled = array.getBoolean(R.styleable.BaseListView_pullToRefreshEnabled, false);
            loadMoreEnabled = array.getBoolean(R.styleable.BaseListView_loadMoreEnabled, false);
            // pullToRefreshEnabled must be read first, because it decides which default list
            // layout is used; a later setPullToRefreshEnabled call does not change the id chosen
            // here.
            lvLayoutId = array.getResourceId(R.styleable.BaseListView_lvLayoutId, isPullToRefreshEnabled() ? R.layout.merchant_layout_list_view_default : R.layout.merchant_layout_list_view_no_pull_to_refresh_default);
            emptyImageId = array.getResourceId(R.styleable.BaseListView_emptyImageId, R.drawable.merchant_ic_empty);
            emptyMessage = array.getString(R.styleable.BaseListView_emptyMessage);
            emptySubMessage = array.getString(R.styleable.BaseListView_emptySubMessage);
            loadMoreLoadingMessage = array.getString(R.styleable.BaseListView_loadMoreLoadingMessage);
            loadMoreEmptyMessage = array.getString(R.styleable.BaseListView_loadMoreEmptyMessage);
            hasHeader = array.getBoolean(R.styleable.BaseListView_hasHeader, false);
            // Is -1 when no header layout is given; hasHeader is read separately, so the two
            // attributes do not depend on each other.
            headerLayoutId = array.getResourceId(R.styleable.BaseListView_headerLayoutId, -1);
            layoutType = array.getInt(R.styleable.BaseListView_layoutType, 0);
            gridSpanCount = array.getInt(R.styleable.BaseListView_gridSpanCount, 1);
            lvClipToPadding = array.getBoolean(R.styleable.BaseListView_lvClipToPadding, true);
            // The -1 default marks the shared padding as not set, unlike the per-side paddings
            // below, which default to 0.
            lvPadding = array.getDimensionPixelOffset(R.styleable.BaseListView_lvPadding, -1);
            lvPaddingTop = array.getDimensionPixelOffset(R.styleable.BaseListView_lvPaddingTop, 0);
            lvPaddingBottom = array.getDimensionPixelOffset(R.styleable.BaseListView_lvPaddingBottom, 0);
            lvPaddingRight = array.getDimensionPixelOffset(R.styleable.BaseListView_lvPaddingRight, 0);
            lvPaddingLeft = array.getDimensionPixelOffset(R.styleable.BaseListView_lvPaddingLeft, 0);
            overScrollMode = array.getInt(R.styleable.BaseListView_lvOverScrollMode, 0);
            scrollingEnabled = array.getBoolean(R.styleable.BaseListView_lvScrollingEnabled, true);
            divideType = array.getInt(R.styleable.BaseListView_divideType, 0);
            divideColor = array.getColor(R.styleable.BaseListView_divideColor, Color.TRANSPARENT);
            // getDimensionPixelSize rounds and keeps any non-zero size at least 1 px, while
            // getDimensionPixelOffset, used for the paddings, truncates.
            divideHeight = array.getDimensionPixelSize(R.styleable.BaseListView_divideHeight, getResources().getDimensionPixelSize(R.dimen.merchant_card_divide_height));
            divideMarginLeft = array.getDimensionPixelSize(R.styleable.BaseListView_divideMarginLeft, 0);
            divideMarginRight = array.getDimensionPixelSize(R.styleable.BaseListView_divideMarginRight, 0);
            // Returns the array for reuse; it must not be read after this.
            array.recycle();
        }
        // Called only after every field above is filled, so subclasses see the XML values or their
        // defaults.
        initialize();
    }

    protected abstract void initialize();

    /**
     * Only stores the value; nothing here redraws, and subclasses read it through getDivideType.
     */
    public void setDivideType(@DivideType int divideType) {
        this.divideType = divideType;
    }

    protected
    @DivideType
    int getDivideType() {
        return divideType;
    }

    protected
    @ColorInt
    int getDivideColor() {
        return divideColor;
    }

    protected int getDivideHeight() {
        return divideHeight;
    }

    protected int getDivideMarginLeft() {
        return divideMarginLeft;
    }

    protected int getDivideMarginRight() {
        return divideMarginRight;
    }

    @Retention(RetentionPolicy.SOURCE)
    protected @interface DivideType {
    }

    protected
    @OverScroll
    int getOverScroll() {
        return overScrollMode;
    }

    protected
    @LayoutType
    int getLayoutType() {
        return layoutType;
    }

    protected int getGridSpanCount() {
        return gridSpanCount;
    }

    @Retention(RetentionPolicy.SOURCE)
    protected @interface LayoutType {
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener<T> listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Changes only the flag; lvLayoutId keeps the layout chosen in the constructor from the XML
     * value.
     */
    public void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnCreateEmptyViewListener(EmptyViewListener listener) {
        this.onCreateEmptyViewListener = listener;
    }

    public void setOnCreateErrorViewListener(ErrorViewListener listener) {
        this.onCreateErrorViewListener = listener;
    }

    public void setOnCreateHeaderListener(HeaderViewListener listener) {
        this.onCreateHeaderListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public int getLvMinHeight() {
        return minHeight;
    }

    @LayoutRes
    protected int getLvLayoutId() {
        return lvLayoutId;
    }

    @LayoutRes
    protected int getLoadingLayoutId() {
        return loadingLayoutId;
    }

    @LayoutRes
    protected int getEmptyLayoutId() {
        return emptyLayoutId;
    }

    @LayoutRes
    protected int getErrorLayoutId() {
        return errorLayoutId;
    }

    protected int getHeaderLayoutId() {
        return headerLayoutId;
    }

    protected boolean hasHeader() {
        return hasHeader;
    }

    protected int getPageSize() {
        return pageSize;
    }

    protected boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    protected boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    @DrawableRes
    protected int getEmptyImageId() {
        return emptyImageId;
    }

    protected String getEmptyMessage() {
        return emptyMessage;
    }

    public String getEmptySubMessage() {
        return emptySubMessage;
    }

    protected String getLoadMoreLoadingMessage() {
        return loadMoreLoadingMessage;
    }

    protected String getLoadMoreEmptyMessage() {
        return loadMoreEmptyMessage;
    }

    protected boolean getLvClipToPadding() {
        return lvClipToPadding;
    }

    /**
     * Returns the raw shared value, which is -1 when the attribute was absent, not the resolved
     * per-side padding.
     */
    protected int getLvPadding() {
        return lvPadding;
    }

    /**
     * A positive top padding wins, then a positive shared lvPadding, then the raw top value.
     * Examples: top 4 with shared 8 gives 4; top 0 with shared 8 gives 8; top 0 with shared -1
     * gives 0.
     */
    protected int getLvPaddingTop() {
        int padding = lvPaddingTop;
        if (padding > 0) {
            return padding;
        }
        padding = lvPadding;
        if (padding > 0) {
            return padding;
        }
        // Reached when both values are 0 or less, so the result is the per-side value (0 by
        // default), never the -1 of the unset shared padding.
        return lvPaddingTop;
    }

    /**
     * Same precedence as getLvPaddingTop: positive bottom, then positive lvPadding, then the raw
     * bottom value.
     */
    protected int getLvPaddingBottom() {
        int padding = lvPaddingBottom;
        if (padding > 0) {
            return padding;
        }
        padding = lvPadding;
        if (padding > 0) {
            return padding;
        }
        return lvPaddingBottom;
    }

    /**
     * Same precedence as getLvPaddingTop, applied to the left side.
     */
    protected int getLvPaddingLeft() {
        int padding = lvPaddingLeft;
        if (padding > 0) {
            return padding;
        }
        padding = lvPadding;
        if (padding > 0) {
            return padding;
        }
        return lvPaddingLeft;
    }

    /**
     * Same precedence as getLvPaddingTop, applied to the right side.
     */
    protected int getLvPaddingRight() {
        int padding = lvPaddingRight;
        if (padding > 0) {
            return padding;
        }
        padding = lvPadding;
        if (padding > 0) {
            return padding;
        }
        return lvPaddingRight;
    }

    protected boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared again in onDetachedFromWindow.
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }
}
