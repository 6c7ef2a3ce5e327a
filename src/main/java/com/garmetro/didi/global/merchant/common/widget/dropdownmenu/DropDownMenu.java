/*
 * A horizontal row of tabs whose clicks open a shared popup window holding filter content. A tab
 * click asks the tab listener for a content view. A new view replaces the popup's content, and the
 * window is built on the first such click. The popup is then shown under the tab using a method
 * picked by window width and API level, and the tab is marked expanded. Any dismissal goes through
 * onPopupDismissed, which collapses that tab, resets currentTabIndex to -1 and notifies the pop
 * listeners. Tabs must be added with setTabs, and both listeners should be set before the first
 * click, because the window is sized only once.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.didi.app.nova.support.util.ScreenUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.garmetro.didi.global.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该控件包含两个子控件 menu和filter
 * <p>
 * menu tab LinearLayout#tabContainer
 * filter 弹出的View. FrameLayout#contentContainer
 */
public class DropDownMenu extends LinearLayout {

    /**
     * tab监听器
     */
    public interface IOnTabClickListener {
        /**
         * menu 点击回调，用于加载filter数据以及设置选中状态
         */
        View onTabClickListener(int tabIndex);
    }

    /**
     * 动态设置content的layoutparams
     */
    public interface IOnContentLayoutParamsListener {
        LayoutParams getContentParams();
    }

    /**
     * popup 监听器
     */
    public interface IOnPopListener {
        void doPopDismiss();

        void doPopShow();
    }

    private Logger logger = Logger.getLogger("DropDownMenuTAG");
    // menu容器
    private LinearLayout tabContainer;
    // 当前展示的filter的下标 默认为-1
    private int currentTabIndex = -1;
    /**
     * tab布局文件
     */
    @LayoutRes
    private int tabItemLayoutRes = -1;
    /**
     * tab箭头角度偏移 0-360
     */
    private int tabItemRotation = -1;
    /**
     * 收起时是否更新tab颜色
     */
    private boolean tabItemEnabled = true;
    /**
     * 内容浮起的标记
     */
    private boolean contentElevated;
    /**
     * Pixel size read from attributes. It is the content's elevation and margin unit when
     * contentElevated is set, and it also enters the popup height and the left shift of a
     * non-full-width drop-down.
     */
    private int elevation;
    // popup 视图
    private View popupView;
    // popup 窗口
    private PopupWindow popupWindow;
    // 缓存已加载的content
    private View currentContentView;

    // tab的点击事件监听
    private IOnTabClickListener tabClickListener;
    // 动态获取contentLayoutParams
    private IOnContentLayoutParamsListener contentLayoutParamsListener;
    /**
     * 是否绘制分割线，默认不绘制
     */
    private boolean drawDividers;
    /**
     * Painted over the whole view in onDraw, but only when dividers are enabled.
     */
    private int backgroundColor;
    private Paint dividerPaint;
    private int dividerMargin;
    /**
     * content容器
     */
    private FrameLayout contentContainer;

    /**
     * filter 弹出显示监听器
     */
    private List<IOnPopListener> popListeners;

    /**
     * 给content用来设置top 空白区域点击收起popup
     */
    private View topPlaceView;

    /**
     * content下方的遮罩区域 点击收起popup
     */
    private View maskView;

    @ColorInt
    private int maskColor;

    /**
     * Width 0 with weight 1, so every tab gets an equal share of the row; this one instance is
     * passed for every tab.
     */
    private ViewGroup.LayoutParams tabLayoutParams;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each attribute falls back to a default when absent: no elevation, collapse colors on, no
     * dividers, the dialog shadow color for the mask, the stock menu-item layout and a zero arrow
     * offset. initView must run after these reads because it uses contentElevated, elevation and
     * maskColor.
     */
    public DropDownMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                com.didi.global.merchant.R.styleable.DropDownMenu);
        if (null != typedArray) {
            contentElevated = typedArray.getBoolean(6, false);
            elevation = typedArray.getDimensionPixelSize(5, 0);
            tabItemEnabled = typedArray.getBoolean(1, true);
            drawDividers = typedArray.getBoolean(2, false);
            maskColor = typedArray.getColor(3,
                    ViewUtils.getColor(getContext(), R.color.merchant_color_dialog_shadow));
            tabItemLayoutRes = typedArray.getResourceId(4,
                    R.layout.merchant_layout_dropdownmenu_menu_item);
            tabItemRotation = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        initView();
    }

    /**
     * 手动收起popup
     */
    public void dismiss() {
        // Goes through PopupWindow.dismiss, so the dismiss listener collapses the tab and notifies
        // listeners just as a user tap would.
        dismissPopup();
    }

    /**
     * 设置filter 展示和收起的监听
     */
    public void addOnPopListener(IOnPopListener listener) {
        // The list is created lazily, and nothing stops duplicates: a listener added twice is
        // notified twice.
        if (null == popListeners) {
            popListeners = new ArrayList<>();
        }

        popListeners.add(listener);
    }

    /**
     * 设置menu的点击监听
     */
    public void setOnTabClickListener(IOnTabClickListener listener) {
        // Without this listener, tab clicks are logged and ignored.
        this.tabClickListener = listener;
    }

    /**
     * 设置content的layoutparams
     */
    public void setGetContentLayoutParamsListener(IOnContentLayoutParamsListener contentLayoutParamsListener) {
        // Read only when the popup window is first built, so it must be set before any tab shows
        // content.
        this.contentLayoutParamsListener = contentLayoutParamsListener;
    }

    /**
     * A null array leaves the current tabs as they are. Null entries are skipped by addTab, so
     * later tabs shift down one index.
     */
    public void setTabs(String[] tabNames) {
        if (null == tabNames) {
            return;
        }

        tabContainer.removeAllViews();
        for (String tabName : tabNames) {
            addTab(tabName, tabLayoutParams);
        }
    }

    /**
     * 刷新menu
     */
    public void updateTab(String newMenuName, boolean changeCollapseColor, int tabIndex) {
        // Ignores empty names and indexes outside the current tabs. Setting the collapsed status
        // right after the flag applies the new label color at once.
        if (StringUtils.isEmpty(newMenuName)) {
            return;
        }

        DropDownMenuTabItem tabs = getTabItem(tabIndex);
        if (null == tabs) {
            return;
        }

        tabs.setTabName(newMenuName);
        tabs.setChangeCollapseColor(changeCollapseColor);
        tabs.setStatus(DropDownMenuTabItem.TAB_ITEM_STATUS_COLLAPSED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawDividers) {
            return;
        }

        // The background fill is drawn before the dividers so the lines sit on top of it.
        canvas.drawColor(backgroundColor);

        if (tabContainer.getChildCount() <= 0) {
            return;
        }

        final int bottom = getHeight();
        // The loop stops one short of the last tab so lines sit only between tabs. Three tabs give
        // two lines, at the right edges of tabs 0 and 1, each running from dividerMargin down to
        // the height minus dividerMargin.
        for (int i = 0; i < tabContainer.getChildCount() - 1; i++) {
            View tab = tabContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerMargin,
                    tab.getRight(), bottom - dividerMargin, dividerPaint);
        }
    }

    private void initView() {
        // ViewGroups skip onDraw by default; clearing this flag lets the dividers be drawn.
        setWillNotDraw(false);
        //初始化tabContainer
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setGravity(Gravity.CENTER_VERTICAL);

        backgroundColor = ViewUtils.getColor(getContext(), R.color.merchant_color_white);
        tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addView(tabContainer);

        //初始化drop down popup
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_dropdownmenu_popup, null);
        contentContainer = (FrameLayout) popupView.findViewById(R.id.merchant_fl_content);

        if (contentElevated) {
            contentContainer.setBackgroundResource(R.drawable.merchant_shape_bg_white);
            ViewCompat.setElevation(contentContainer, elevation);

            LinearLayout.LayoutParams contentLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins total 2 × elevation across and 3 × elevation down, the same amounts
            // createPopupWindow adds to the window size.
            contentLp.bottomMargin = elevation * 2;
            contentLp.topMargin = elevation;
            contentLp.leftMargin = elevation;
            contentLp.rightMargin = elevation;
            contentContainer.setLayoutParams(contentLp);
        }

        topPlaceView = popupView.findViewById(R.id.merchant_view_popup_top_place);
        maskView = popupView.findViewById(R.id.merchant_view_popup_ll_mask);
        maskView.setBackgroundColor(maskColor);

        // Taps on the strip above the content and on the mask below it both close the popup.
        topPlaceView.setOnClickListener(this::onTopPlaceClick);

        maskView.setOnClickListener(this::onMaskClick);

        tabLayoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(ViewUtils.getDimension(getContext(), R.dimen.merchant_divide_line_height));
        dividerPaint.setColor(ViewUtils.getColor(getContext(), R.color.merchant_color_CCCCCC));
        dividerMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_34px);
    }

    private void onTopPlaceClick(View v) {
        dismissPopup();
    }

    private void onMaskClick(View v) {
        dismissPopup();
    }

    private void addTab(String tabText, ViewGroup.LayoutParams layoutParams) {
        if (tabText == null) {
            return;
        }

        // setup must run before setTabName, because the item's text view exists only after setup
        // inflates its layout.
        DropDownMenuTabItem tabItem = new DropDownMenuTabItem(getContext());
        tabItem.setup(tabItemLayoutRes, tabItemRotation, tabItemEnabled);
        tabItem.setTabName(tabText);
        tabItem.setOnClickListener(this::onTabViewClick);
        tabContainer.addView(tabItem, layoutParams);
    }

    private void onTabViewClick(View view) {
        onTabItemClick((DropDownMenuTabItem) view);
    }

    private void onTabItemClick(DropDownMenuTabItem targetTabItem) {
        if (null == tabClickListener) {
            logger.debug("mTabClickListener null", new Object[0]);
            return;
        }

        // The index is the tab's position among tabContainer's children, so it follows the order
        // of the names given to setTabs, minus any null entries that were skipped.
        int tabIndex = tabContainer.indexOfChild(targetTabItem);
        // tab点击回调，通知加载filter数据以及设置popupwindow的内容
        View newContentView = tabClickListener.onTabClickListener(tabIndex);

        //若该tab没有定义filter
        if (null == newContentView) {
            // A null view leaves the popup, the tab status and currentTabIndex unchanged.
            return;
        }

        // 新的filter 更新content
        if (currentContentView != newContentView) {
            // Content is swapped only when the listener returns a different view; returning the
            // same instance reuses what is already in the container.
            currentContentView = newContentView;
            contentContainer.removeAllViews();
            contentContainer.addView(currentContentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // createPopupWindow builds only on its first call, so sizing from
            // contentLayoutParamsListener is computed once for the first content shown, and later
            // swaps reuse that window.
            createPopupWindow(tabIndex);
        }

        showPopup(popupWindow, targetTabItem);

        // The index is remembered so onPopupDismissed collapses this same tab.
        currentTabIndex = tabIndex;
        targetTabItem.setStatus(DropDownMenuTabItem.TAB_ITEM_STATUS_EXPANDED);
    }

    /**
     * 设置popupWindow 内容 和尺寸等属性
     */
    private void createPopupWindow(int tabIndex) {
        // The whole body is guarded, so the window and its sizing are set up once per menu.
        if (null == popupWindow) {
            //以浮层的状态展示内容view
            popupWindow = new PopupWindow(getContext());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // An empty ColorDrawable is fully transparent, so only popupView's own views are
            // visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // 弹出淡出动画
            popupWindow.setAnimationStyle(R.style.merchant_drop_down_menu_popup);
            popupWindow.setOutsideTouchable(true);
            // With focus and outside touches enabled, the window can also close without the mask
            // or top strip; every dismissal still reaches onPopupDismissed.
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(this::onPopupDismissed);

            // Without this listener the window stays full screen and the popup layout keeps its
            // own params.
            if (contentLayoutParamsListener != null) {
                // LayoutParams here is LinearLayout.LayoutParams, so this cast requires
                // contentContainer's parent to be a LinearLayout.
                LayoutParams contentLp = (LayoutParams) contentContainer.getLayoutParams();
                // Panning is the default keyboard mode; only the MATCH_PARENT height branch
                // switches to resizing.
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                LayoutParams contentParams = contentLayoutParamsListener.getContentParams();

                int popViewHeight = contentParams.height;
                LinearLayout.LayoutParams topPlaceParams = new LinearLayout.LayoutParams(contentParams.width,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams maskParams;

                // The content keeps its requested size, and the mask fills everything below it.
                if (popViewHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // 控制content显示位置的代码片
                    contentLp.width = contentParams.width;
                    contentLp.height = contentParams.height;
                    maskParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                } else if (popViewHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // content的高度设置为0 然后权重设置为1 内容会充满剩下的所有位置
                    contentLp.width = contentParams.width;
                    // A height of 0 with weight 1 makes the content take all the space left after
                    // the top strip. The mask collapses to nothing, and the window resizes for the
                    // keyboard instead of panning.
                    contentLp.height = 0;
                    contentLp.weight = 1;

                    // 权重分配
                    maskParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            0, 0.f);

                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    // content的高度直接是固定高度
                    if (contentParams.weight > 0) {
                        // Fixed height plus weight: leftover space is split between content and
                        // mask by weight. For example, a content weight of 0.6 gives the mask 0.4.
                        contentLp.width = contentParams.width;
                        contentLp.height = contentParams.height;
                        contentLp.weight = contentParams.weight;
                        //权重分配
                        maskParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                0, 1 - contentParams.weight);
                    } else {
                        // 控制content显示位置的代码片
                        contentLp.width = contentParams.width;
                        // Fixed height without weight: the mask, as wide as the content, fills the
                        // space below.
                        contentLp.height = contentParams.height;

                        maskParams = new LinearLayout.LayoutParams(contentParams.width,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
                // content宽度不充满时 top和mask不占空间
                if (contentParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                    // When the content is narrower than full width, the top strip and the mask
                    // take no space, so only the content is laid out.
                    topPlaceParams.height = 0;
                    topPlaceParams.weight = 0;
                    maskParams.height = 0;
                    maskParams.weight = 0;
                }

                topPlaceView.setLayoutParams(topPlaceParams);
                contentContainer.setLayoutParams(contentLp);
                maskView.setLayoutParams(maskParams);
                popupWindow.setWidth(contentElevated && contentParams.width >= 0
                        ? (contentParams.width + elevation * 2) : contentParams.width);
                // With elevation 8, a content of 300 x 400 px gives a 316 x 424 window. The width
                // adds 2 × elevation only when the content is elevated, but the height always adds
                // 3 × elevation. Size flags such as WRAP_CONTENT or MATCH_PARENT are passed through.
                popupWindow.setHeight(popViewHeight >= 0 ? popViewHeight + elevation * 3 : popViewHeight);
            }
            // Set after all params are applied; the same popupView, holding the strip, the content
            // and the mask, serves every tab.
            popupWindow.setContentView(popupView);
        }
    }

    private void onPopupDismissed() {
        // For -1 or an index past the current tabs getTabItem returns null, so the collapse step
        // is skipped, but listeners are still notified.
        DropDownMenuTabItem tabItem = getTabItem(currentTabIndex);
        if (null != tabItem) {
            tabItem.setStatus(DropDownMenuTabItem.TAB_ITEM_STATUS_COLLAPSED);
        }

        currentTabIndex = -1;
        notifyPopDismiss();
    }

    @Nullable
    private DropDownMenuTabItem getTabItem(int tabIndex) {
        // Rejects -1, the no-tab value, as well as any index at or past the current tab count.
        if (tabIndex < 0 || tabIndex >= tabContainer.getChildCount()) {
            return null;
        }

        return (DropDownMenuTabItem) tabContainer.getChildAt(tabIndex);
    }

    /**
     * 展示popup的通用方法
     */
    private void showPopup(PopupWindow popupWindow, View target) {
        if (null == popupWindow || null == target) {
            return;
        }

        // The show method depends on width and API level. A non-full-width window drops below the
        // target, shifted left by elevation. A full-width one uses a plain drop-down up to API 23,
        // an explicit location and size on API 24, and a full-screen window with a top spacer
        // above that.
        if (popupWindow.getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
            popupWindow.showAsDropDown(target, -elevation, 0);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            popupWindow.showAsDropDown(target);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            showPopupAtLocation(popupWindow, target);
        } else {
            showPopupFullScreen(popupWindow, target);
        }
        // Reached after any of the branches; the early return for a null window or target skips
        // the notification.
        notifyPopShow();
    }

    /**
     * Android7.0 在target下方展示popup
     * <p>
     * 按屏幕剩余高度更新popup尺寸 其他版本请参考{@link #showPopupFullScreen(PopupWindow, View)}
     */
    private void showPopupAtLocation(PopupWindow popupWindow, View target) {
        if (null == popupWindow || null == target) {
            return;
        }
        int[] coordinates = new int[2];
        target.getLocationOnScreen(coordinates);
        // Example: a target whose top is at y 200 with height 100, on a 1920-pixel screen, puts
        // the window at y 300 and resizes it to the screen width by 1620 pixels.
        popupWindow.showAtLocation(target, Gravity.TOP, 0, coordinates[1] + target.getMeasuredHeight());
        popupWindow.update(ScreenUtils.getScreenWidth(getContext()),
                ScreenUtils.getScreenHeight(getContext()) - coordinates[1] - target.getMeasuredHeight());
    }

    /**
     * Android7.0以上 popup从屏幕顶部展示
     * <p>
     * 将topPlaceView的高度设置为状态栏下方到target底部的距离
     */
    private void showPopupFullScreen(PopupWindow popupWindow, View target) {
        if (null == popupWindow || null == target) {
            return;
        }
        int[] coordinates = new int[2];
        target.getLocationOnScreen(coordinates);

        ViewGroup.LayoutParams topPlaceParams = topPlaceView.getLayoutParams();
        // Example: a target top of 200, a height of 100 and a 60-pixel status bar give a 240-pixel
        // strip, so the content starts at the target's bottom while the strip above still takes
        // dismiss taps.
        topPlaceParams.height = coordinates[1] + target.getMeasuredHeight() -
                ScreenUtils.getStatusBarHeight();
        topPlaceView.setLayoutParams(topPlaceParams);
        popupWindow.showAtLocation(target, Gravity.TOP, 0, 0);
    }

    private void dismissPopup() {
        // Does nothing before the first tab has built the window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void notifyPopDismiss() {
        if (null == popListeners) {
            return;
        }

        // Listeners run in the order they were added.
        for (IOnPopListener listener : popListeners) {
            listener.doPopDismiss();
        }
    }

    private void notifyPopShow() {
        if (null == popListeners) {
            return;
        }

        for (IOnPopListener listener : popListeners) {
            listener.doPopShow();
        }
    }
}
