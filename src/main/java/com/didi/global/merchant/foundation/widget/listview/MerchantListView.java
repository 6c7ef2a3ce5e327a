/*
 * Builds a RecyclerView-based list widget that combines pull-to-refresh, paged load-more and
 * placeholder rows for loading, empty and error states, plus an optional header. Each kind of row
 * lives in its own section of a single NovaRecyclerAdapter, and a state change only sets or clears
 * the item in the right section. initialize creates the sections and starts in the loading state.
 * Callers then report results through setData, addData, showError and showLoadMoreError. Those
 * calls update hasMore and isLoadingMore, which decide whether the next load-more trigger reaches
 * onLoadMoreListener. Placeholder rows are resized by setLayoutHeight so they fill the visible
 * part of the list below the header.
 */
package com.didi.global.merchant.foundation.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.app.nova.support.view.pullToRefresh.NovaPullRefreshLayout;
import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaGridLayoutManager;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.loading2.LoadingPadView;
import com.didi.global.merchant.foundation.widget.listview.decoration.DividerDecoration;
import com.didi.global.merchant.foundation.widget.listview.decoration.SolidColorDivider;
import com.didi.global.merchant.foundation.widget.listview.listener.DiffCallback;
import com.didi.global.merchant.foundation.widget.listview.listener.ItemConfig;
import com.didi.global.merchant.foundation.widget.listview.listener.OnScrollListener;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rui.RUIText;

/**
 * ListView，目前包含下拉刷新，上拉加载更多，空状态，错误状态，头部，数据，尾部
 */
public class MerchantListView<T> extends BaseListView<T> {

    /**
     * Static, so the check-and-set of isLoadingMore in loadMore is serialized across every
     * MerchantListView instance, not only within this one.
     */
    private final static Object LOCK = new Object();

    private NovaRecyclerView recyclerView;
    private NovaPullRefreshLayout pullRefreshLayout;
    private NovaRecyclerAdapter adapter;
    /**
     * Handed to dataSection.updateItems by setData; it stays null unless setOnDiffListener was
     * called.
     */
    private DiffCallback<T> diffListener;

    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener;

    /**
     * Set by HeaderBinder.create when the header row is first inflated; until then getHeaderHeight
     * treats the header as 0 px tall.
     */
    private View headerView;

    /**
     * 是否有更多数据
     */
    private boolean hasMore;
    /**
     * 是否正在加载更多
     */
    private boolean isLoadingMore;
    /**
     * These flags make setupPullRefresh and setupLoadMore do their work at most once per view.
     */
    private boolean isPullRefreshSetUp;
    private boolean isLoadMoreSetUp;

    /**
     * These are single shared instances placed into their sections; showError rewrites errorData's
     * fields in place instead of creating a new object.
     */
    private EmptyData emptyData;
    private ErrorData errorData;
    private LoadingData loadingData;


    /**
     * 列表section
     */
    private SingleItemList<Object> headerSection;
    /**
     * Only one placeholder section is meant to hold an item at a time. Each state method clears
     * the others before setting its own.
     */
    private SingleItemList<EmptyData> emptySection;
    private SingleItemList<ErrorData> errorSection;
    private SingleItemList<LoadMoreData> loadMoreSection;
    private SingleItemList<LoadingData> loadingSection;
    private DiffItemList<T> dataSection;

    /**
     * Created only when hasHeader() is true during initialize, so it is null otherwise; setData
     * and showError read it only under the same check.
     */
    private HeaderData headerData;


    public MerchantListView(@NonNull Context context) {
        this(context, null);
    }

    public MerchantListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        // Inflates into this view; the layout must contain merchant_rv and
        // merchant_pull_to_refresh, which every later method relies on.
        View view = inflate(getContext(), getLvLayoutId(), this);
        recyclerView = view.findViewById(R.id.merchant_rv);
        pullRefreshLayout = view.findViewById(R.id.merchant_pull_to_refresh);
        recyclerView.setClipToPadding(getLvClipToPadding());
        int lvPadding = getLvPadding();
        // A value of -1 means no uniform padding was given, so each side is taken from its own
        // attribute.
        if (lvPadding != -1) {
            recyclerView.setPadding(lvPadding, lvPadding, lvPadding, lvPadding);
        } else {
            recyclerView.setPadding(getLvPaddingLeft(), getLvPaddingTop(),
                                    getLvPaddingRight(), getLvPaddingBottom());
        }
        recyclerView.setOverScrollMode(getOverScroll());
        recyclerView.setNestedScrollingEnabled(isScrollingEnabled());
        adapter = new NovaRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);//禁用item动画
        // 布局样式
        int layoutType = getLayoutType();

        // Smooth scrolls made through the layout managers below bring the target item's top edge
        // to the top of the list.
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        // Type 0 gives a linear list and type 1 a grid; any other value leaves the layout manager
        // unset here.
        if (layoutType == 0) {
            final NovaLinearLayoutManager linearLayouManager = new NovaLinearLayoutManager(getContext());
            linearLayouManager.setSmoothScroller(scroller);
            recyclerView.setLayoutManager(linearLayouManager);
        } else if (layoutType == 1) {
            final NovaGridLayoutManager gridLayoutManager = new NovaGridLayoutManager(getContext());
            gridLayoutManager.setSmoothScroller(scroller);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        // 分隔线样式
        int divideType = getDivideType();
        // Divider type 0 turns decorations off. Types 1 and 2 turn them on, and addItemBinder
        // picks the actual divider for each binder.
        if (divideType == 0) {
            recyclerView.setItemDecorationEnable(false);
        } else {
            recyclerView.setItemDecorationEnable(true);
        }

        // 下拉刷新是否开启
        setupPullRefresh();
        // 上拉加载更多是否开启
        setupLoadMore();

        // 注册loadingView, errorView和emptyView
        adapter.registerBinder(new LoadingBinder(this));
        // Placeholder binders hold a reference to this view so they can read its layout ids and
        // listeners and resize their rows.
        adapter.registerBinder(new ErrorBinder(this));
        adapter.registerBinder(new EmptyBinder(this));

        // 添加section
        List<com.didi.app.nova.support.view.recyclerview.data.DataList> sectionList = new ArrayList<>();
        // Sections are handed to the adapter as header (when present), loading, empty, error,
        // data. setupLoadMore appends the load-more section after all of them.
        loadingSection = new SingleItemList<>(adapter);
        errorSection = new SingleItemList<>(adapter);
        emptySection = new SingleItemList<>(adapter);
        dataSection = new DiffItemList<>(adapter);
        if (hasHeader()){
            headerData = new HeaderData();
            adapter.registerBinder(new HeaderBinder(this));
            headerSection = new SingleItemList<>(adapter);
            sectionList.add(headerSection);
        }
        sectionList.add(loadingSection);
        sectionList.add(emptySection);
        sectionList.add(errorSection);
        sectionList.add(dataSection);
        adapter.addDataManagers(sectionList);

        loadingData = new LoadingData();
        // Starts with code 0 and an empty message; showError overwrites both before this item is
        // ever shown.
        errorData = new ErrorData(0, "");
        emptyData = new EmptyData();

        // The list opens in the loading state and stays there until setData, showError or reset
        // changes it.
        loadingSection.setItem(loadingData);
    }

    /**
     * 设置视图高度为ListView在屏幕上的可见高度减去HeaderView的高度，且不小于最小高度
     */
    private void setLayoutHeight(View view) {
        if (view == null) {
            return;
        }

        // Floor for the result; a short or off-screen list still gives placeholder rows at least
        // this height.
        final int minHeight = getLvMinHeight();

        // 数组使得runnable中可以修改该值
        final int[] viewHeight = new int[2];
        // 与屏幕高度对照计算可见高度
        getLocationOnScreen(viewHeight);
        // Height from the view's top to the bottom of the screen, e.g. a screen of 2000 px with
        // the view at y=400 gives 1600.
        viewHeight[0] = com.didi.app.nova.support.util.ScreenUtils.getScreenHeight(getContext()) - viewHeight[1];
        // Continuing the example, a 200 px header and 0 padding leave 1400 px for the row.
        viewHeight[0] = viewHeight[0] - getHeaderHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();

        int myHeight = getHeight();
        // A height of 0 means this view has not been laid out yet, so the clamp and the resize
        // wait 5 ms for a real height; the array lets the runnable change the value.
        if (myHeight == 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int height = getHeight(); // 获取MerchantListView的高度
                    if (height > 0) {
                        // Clamp to the list's own height, e.g. 1400 becomes 1000 when the list is
                        // 1000 px tall.
                        if (viewHeight[0] > height) {
                            viewHeight[0] = height;
                        }
                    }
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params != null) {
                        int oldHeight = params.height;
                        int newHeight = Math.max(viewHeight[0], minHeight);

                        // setLayoutParams requests a new layout, and this runs on every bind;
                        // returning early when nothing changed avoids a layout pass that does no
                        // work.
                        if (oldHeight == newHeight) return;
                        params.height = newHeight;
                        view.setLayoutParams(params);
                    }
                }
            }, 5);
        } else {
            if (myHeight > 0) {
                if (viewHeight[0] > myHeight) {
                    // Same clamp as in the deferred branch, applied at once because the height is
                    // already known.
                    viewHeight[0] = myHeight;
                }
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                int oldHeight = params.height;
                int newHeight = Math.max(viewHeight[0], minHeight);

                if (oldHeight == newHeight) return;
                params.height = newHeight;
                view.setLayoutParams(params);
            }
        }
    }

    private int getHeaderHeight() {
        // headerView.getHeight() is also 0 until the header has been laid out, so early calls
        // return 0 even with a header.
        if (hasHeader() && headerView != null) {
            return headerView.getHeight();
        } else {
            return 0;
        }
    }

    private void setupPullRefresh() {
        if (isPullRefreshSetUp) {
            return;
        }
        // The flag is set before the enabled check, so only the first call decides. A later
        // setPullToRefreshEnabled(true) returns above without installing the refresh view.
        isPullRefreshSetUp = true;
        // 下拉刷新是否开启
        boolean pullRefreshEnabled = isPullToRefreshEnabled();
        if (pullRefreshEnabled) {
            LoadingPadView loadingPadView = new LoadingPadView(getContext());
            // The pull indicator fills the width, and its height comes from the merchant_60px
            // dimension.
            ViewGroup.LayoutParams loadingViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_60px));
            pullRefreshLayout.setRefreshView(loadingPadView, loadingViewParams);
            pullRefreshLayout.setPullRefreshListener(new com.didi.app.nova.support.view.pullToRefresh.PullRefreshListener() {
                @Override
                public void onMoveRefreshView(int moved) {
                }

                @Override
                public void onMoveTargetView(int moved) {
                }

                @Override
                public void onPullToRefresh() {
                    // A pull only notifies the listener. Unlike refresh(), it keeps the current
                    // rows on screen until setData, showError or stopRefresh ends it.
                    if (onRefreshListener != null) onRefreshListener.onRefresh();
                }
            });
        }
    }

    private void setupLoadMore() {
        // Sets load-more up once, on the first call that finds it enabled (at initialization or
        // from setLoadMoreEnabled); until then loadMoreSection is null.
        if (isLoadMoreSetUp) {
            return;
        }
        // 上拉加载更多是否开启
        boolean loadMoreEnabled = isLoadMoreEnabled();
        if (loadMoreEnabled) {
            isLoadMoreSetUp = true;
            // Starts true so the first load-more trigger can go through; setData and addData then
            // set it from the size of each page.
            hasMore = true;
            recyclerView.setFootLoadMoreEnable(true);
            loadMoreSection = new SingleItemList<>(adapter);
            adapter.registerBinder(new LoadMoreBinder());
            adapter.addDataManager(loadMoreSection);
            // The recycler's footer trigger is the only caller of loadMore shown here.
            recyclerView.setLoadMoreListener(MerchantListView.this::loadMore);
            if (isPullToRefreshEnabled()){
                // While load-more is on, the pull gesture starts disabled; setData, showError and
                // stopRefresh re-enable it.
                pullRefreshLayout.setEnabled(false);
            }
        }
    }

    private void loadMore() {
        synchronized (LOCK) {
            // Three guards apply: a request already in flight, no further pages, or an empty list
            // with no last item to page from.
            if (isLoadingMore) {
                return;
            }
            if (!hasMore) {
                return;
            }
            if (dataSection.isListEmpty()) {
                // 当前数据为空，不需要加载更多
                return;
            }
            // Set before calling out so repeated triggers return early. Only setData, addData,
            // showError and showLoadMoreError clear it.
            isLoadingMore = true;
            showLoadingMore();
            if (onLoadMoreListener != null) {
                try {
                    // The last loaded item is passed as the paging anchor. If the listener throws,
                    // the exception is only printed and isLoadingMore stays true.
                    onLoadMoreListener.onLoadMore(dataSection.getItem(dataSection.size() - 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 暴露给开发者的方法，用于添加子视图绑定器
     */
    public void addItemBinder(AbstractListItemConfig<T> config) {
        // A null config registers nothing.
        if (config == null) {
            return;
        }
        com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator decoration = null;
        int divideType = getDivideType();
        // Type 2 gives a full-width solid divider, type 1 a divider with left and right margins,
        // and any other type gives none.
        if (divideType == 2) {
            decoration = new SolidColorDivider(getDivideColor(), getDivideHeight());
        } else if (divideType == 1) {
            decoration = new DividerDecoration(getDivideColor(), getDivideHeight(),
                                               getDivideMarginLeft(), getDivideMarginRight());
        }
        MyItemBinder binder;
        if (decoration != null) {
            binder = new MyItemBinder<>(decoration, config, this, config.getColumnCount(), config.isDragEnabled());
        } else {
            binder = new MyItemBinder<>(config, this, config.getColumnCount(), config.isDragEnabled());
        }
        // Drag is wired per binder; the recycler view acts as the drag listener.
        if (config.isDragEnabled()) {
            binder.setItemDragListener(recyclerView);
        }
        adapter.registerBinder(binder);
        // Span count is recomputed from every binder registered so far, so binders should all be
        // added before data arrives. The cast relies on initialize having set a
        // NovaGridLayoutManager for type 1.
        if (getLayoutType() == 1) {
            NovaGridLayoutManager gridLayoutManager = (NovaGridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.setSpanCount(adapter.getSpanCount());
        }
    }

    @Override
    public void setPullToRefreshEnabled(boolean enabled) {
        super.setPullToRefreshEnabled(enabled);
        // Has an effect only on the first setup call; see setupPullRefresh.
        setupPullRefresh();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        // Installs load-more only if it is now enabled and was not set up before. Turning it off
        // later does not remove the footer section.
        setupLoadMore();
    }

    @Override
    public void setDragEnabled(boolean dragEnabled) {
        super.setDragEnabled(dragEnabled);
        // Forwards the flag to the recycler view in addition to the stored setting.
        recyclerView.setItemDragEnable(dragEnabled);
    }

    /**
     * 开发者调用使用刷新，用于首次加载数据或刷新。 可设置加载状态
     */
    public void refresh() {
        // Blocks the pull gesture while a caller-driven refresh is running; the result handlers
        // re-enable it.
        if (isPullToRefreshEnabled()) {
            // 开发者手动刷新时需要禁用下拉刷新
            pullRefreshLayout.setEnabled(false);
        }
        // Returns to the loading state with no rows, so setLayoutHeight sizes the loading row
        // against an empty list.
        errorSection.clearItem();
        emptySection.clearItem();
        dataSection.clearItems();
        loadingSection.setItem(loadingData);
        // When load-more is enabled, setupLoadMore has already run, so loadMoreSection is not null
        // here.
        if (isLoadMoreEnabled()){
            loadMoreSection.clearItem();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /**
     * Same reset to the loading state as refresh(), but onRefreshListener is not notified.
     */
    public void reset() {
        if (isPullToRefreshEnabled()) {
            // 开发者手动刷新时需要禁用下拉刷新
            pullRefreshLayout.setEnabled(false);
        }
        errorSection.clearItem();
        emptySection.clearItem();
        dataSection.clearItems();
        loadingSection.setItem(loadingData);
        if (isLoadMoreEnabled()){
            loadMoreSection.clearItem();
        }
    }

    /**
     * 设置所有的数据源（如需分页，请使用addData相关方法）
     *
     * @param data 数据源
     */
    public void setAllData(List<T> data) {
        // Always goes through the diff path.
        setData(data, true);
    }

    /**
     * Shows the new version of an item already in the list (found with equals()).
     */
    public void updateItem(T item) {
        dataSection.updateItem(item);
    }

    /**
     * Ends a pull-to-refresh that brings no new data; the rows stay as they are.
     */
    public void stopRefresh() {
        if (isPullToRefreshEnabled()) {
            pullRefreshLayout.finishRefresh();
            pullRefreshLayout.setEnabled(true);
        }
    }

    public void setOnDiffListener(DiffCallback<T> l){
        this.diffListener = l;
    }

    /**
     * 设置所有的数据源（如需分页，请使用addData相关方法）
     *
     * @param data    数据源
     * @param needDiff 是否使用 DiffUtil 改变数据源
     */
    public void setData(List<T> data, boolean needDiff) {
        // Any result ends an in-flight load-more, so the next trigger can call loadMore again.
        isLoadingMore = false;

        if (isPullToRefreshEnabled()) {
            pullRefreshLayout.finishRefresh();
            // 重新启用下拉刷新
            pullRefreshLayout.setEnabled(isPullToRefreshEnabled());
        }
        if (hasHeader()){
            // The header row is placed only once a result arrives, so it is not shown during the
            // first loading state.
            headerSection.setItem(headerData);
        }

        // A null or empty list shows the empty row and clears the footer; hasMore false keeps
        // loadMore from firing.
        if (data == null || data.isEmpty()) {
            loadingSection.clearItem();
            emptySection.setItem(emptyData);
            errorSection.clearItem();
            dataSection.clearItems();
            if (isLoadMoreEnabled()){
                loadMoreSection.clearItem();
            }
            hasMore = false;
        } else {
            loadingSection.clearItem();
            emptySection.clearItem();
            errorSection.clearItem();
            final int size = data.size();
            dataSection.updateItems(data, needDiff, diffListener);
            if (isLoadMoreEnabled()) {
                // Pages are judged by size. With a page size of 20, 20 items clear the footer and
                // keep hasMore true, while 12 items show the no-more footer.
                if (size < getPageSize()) {
                    showNoMore();
                    hasMore = false;
                } else {
                    loadMoreSection.clearItem();
                    hasMore = true;
                }
            }
        }
    }

    public void setItemDecorationEnable(boolean isEnable){
        recyclerView.setItemDecorationEnable(isEnable);
    }

    public void addData(List<T> data) {
        isLoadingMore = false;
        // An empty page ends paging and shows the no-more footer; existing rows are kept.
        if (data == null || data.isEmpty()) {
            if (isLoadMoreEnabled()) {
                showNoMore();
                hasMore = false;
            }
        } else {
            final int size = data.size();
            dataSection.appendItems(data);
            if (isLoadMoreEnabled()) {
                // Same page-size rule as setData, but a full page keeps the loading footer visible
                // for the next trigger.
                if (size < getPageSize()) {
                    showNoMore();
                    hasMore = false;
                } else {
                    showLoadingMore();
                    hasMore = true;
                }
            }
        }
    }

    /**
     * 替换一项数据（按 equals() 找到的那一项；不在列表中则不变）
     */
    public void replaceItem(T item) {
        dataSection.updateItem(item);
    }

    /**
     * 移除一项数据；已在该方法内部处理无数据显示[emptyView]的情形
     *
     * @param item 待移除数据
     */
    public void removeItem(T item) {
        dataSection.removeItem(item);
        // When the removal empties the list, the empty row is shown; the footer and other sections
        // stay as they were.
        showEmptyIfNeeded();
    }

    /**
     * 通知数据源发生了变化
     */
    public void notifyDataChanged() {
        // Redraws every section, not only the data rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取所有数据
     */
    public List<T> getAllData() {
        return dataSection.getItems();
    }

    public void showError(int code, String message) {
        isLoadingMore = false;
        // Fields are written onto the shared instance that errorSection already holds.
        errorData.mCode = code;
        errorData.mMessage = message;

        if (isPullToRefreshEnabled()) {
            pullRefreshLayout.finishRefresh();
            pullRefreshLayout.setEnabled(true);
        }
        if (hasHeader()){
            headerSection.setItem(headerData);
        }
        // With no rows, the full error row replaces loading and empty and ends paging. With rows,
        // only a toast is shown and the rows are kept.
        if (dataSection.size() == 0) {
            loadingSection.clearItem();
            emptySection.clearItem();
            errorSection.setItem(errorData);
            hasMore = false;
        } else {
            ToastUtils.showWithContextError(getContext(), errorData.mMessage);
        }
    }

    public void showLoadMoreError(int code, String message) {
        isLoadingMore = false;
        // The code argument is not used; only the message reaches the toast.
        ToastUtils.showWithContextError(getContext(), message);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearlm = (LinearLayoutManager) layoutManager;
            // lastItem stays 0 unless the layout manager is a LinearLayoutManager.
            lastItem = linearlm.findLastVisibleItemPosition();
        }
        // When the last row, the footer, is on screen, the list scrolls back by one footer height.
        // hasMore is unchanged, so a later trigger calls loadMore again.
        if (lastItem == adapter.getItemCount() - 1) {
            // 最后一项可见时，将列表回滚一个加载更多项的高度
            recyclerView.scrollBy(0, -getResources().getDimensionPixelSize(R.dimen.merchant_load_more_height));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        if (attachStateListener != null) {
            recyclerView.removeOnChildAttachStateChangeListener(attachStateListener);
            attachStateListener = null;
        }
    }

    public void scrollToItem(T data) {
        recyclerView.scrollToItem(data);
    }

    @Override
    public void setOnScrollListener(OnScrollListener scrollListener) {
        super.setOnScrollListener(scrollListener);
        // Each call adds another RecyclerView listener, and each one forwards to whatever
        // onScrollListener currently holds; only dy is forwarded.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(dy);
                }
            }
        });
    }

    @Override
    public void setDivideType(int divideType) {
        super.setDivideType(divideType);
        // Only switches decorations on or off; the divider style of binders already registered
        // stays as chosen in addItemBinder.
        if (getDivideType() == 0) {
            recyclerView.setItemDecorationEnable(false);
        } else {
            recyclerView.setItemDecorationEnable(true);
        }
    }

    private void showEmptyIfNeeded() {
        if (dataSection.isListEmpty()) {
            //当前数据为空
            emptySection.setItem(emptyData);
        }
    }

    private void showLoadingMore() {
        // Needs loadMoreSection, which exists only after setupLoadMore enabled load-more. A fresh
        // item is made each time, and it compares equal to others with the same state.
        loadMoreSection.setItem(new LoadMoreData(LoadMoreData.LOADING));
    }

    private void showNoMore() {
        loadMoreSection.setItem(new LoadMoreData(LoadMoreData.NO_MORE));
    }

    private static class LoadingData{

    }
    /**
     * 加载中绑定器
     */
    private static class LoadingBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<LoadingData, LoadingBinder.LoadingHolder> {

        private MerchantListView mListView;

        LoadingBinder(MerchantListView mListView) {
            this.mListView = mListView;
        }

        @Override
        public LoadingHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new LoadingHolder(inflater.inflate(mListView.getLoadingLayoutId(), parent, false));
        }

        @Override
        public Class<LoadingData> bindDataType() {
            return LoadingData.class;
        }

        @Override
        public void bind(LoadingHolder holder, LoadingData data) {
            // Resizing in bind rather than create means each rebind re-measures against the list's
            // current position and header.
            mListView.setLayoutHeight(holder.itemView);
        }

        static class LoadingHolder extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<LoadingData> {

            LoadingHolder(View view) {
                super(view);
            }
        }
    }


    private static class EmptyData {

    }
    /**
     * 空页面绑定器
     */
    private static class EmptyBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<EmptyData, EmptyBinder.EmptyHolder> {

        private MerchantListView mListView;

        EmptyBinder(MerchantListView mListView) {
            this.mListView = mListView;
        }

        @Override
        public EmptyBinder.EmptyHolder create(LayoutInflater inflater, ViewGroup parent) {
            // The creation listener sees each newly inflated empty view once, before it is wrapped
            // in a holder.
            View view = inflater.inflate(mListView.getEmptyLayoutId(), parent, false);
            if (mListView.onCreateEmptyViewListener != null) {
                mListView.onCreateEmptyViewListener.onCreateEmptyView(view);
            }
            return new EmptyHolder(view);
        }

        @Override
        public Class<EmptyData> bindDataType() {
            return EmptyData.class;
        }

        @Override
        public void bind(EmptyBinder.EmptyHolder holder, EmptyData data) {
            mListView.setLayoutHeight(holder.itemView);
            if (holder.mIvEmpty != null) {
                holder.mIvEmpty.setImageResource(mListView.getEmptyImageId());
            }
            if (holder.mTvTip != null) {
                holder.mTvTip.setText(mListView.getEmptyMessage());
            }
            // The sub tip is shown only when there is text, and nothing here hides it again.
            if (holder.mTvSubTip != null && !StringUtils.isEmpty(mListView.getEmptySubMessage())) {
                holder.mTvSubTip.setText(mListView.getEmptySubMessage());
                holder.mTvSubTip.setVisibility(View.VISIBLE);
            }
        }

        static class EmptyHolder extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<EmptyData> {

            private ImageView mIvEmpty;
            private RUIText mTvTip;
            private RUIText mTvSubTip;

            EmptyHolder(View itemView) {
                super(itemView);
                mIvEmpty = (ImageView) findViewById(R.id.merchant_custom_loading_empty_iv_id);
                mTvTip = (RUIText) findViewById(R.id.merchant_custom_loading_empty_tip_tv_id);
                mTvSubTip = (RUIText) findViewById(R.id.merchant_custom_loading_empty_sub_tip_tv_id);
            }
        }
    }


    private static class ErrorData {

        int mCode;
        String mMessage;

        ErrorData(int mCode, String mMessage) {
            this.mCode = mCode;
            this.mMessage = mMessage;
        }

        @Override
        public boolean equals(Object o) {
            // Two errors are equal when both code and message match, with null messages equal to
            // each other; hashCode uses the same two fields.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ErrorData errorData = (ErrorData) o;

            if (mCode != errorData.mCode) return false;
            return mMessage != null ? mMessage.equals(errorData.mMessage) : errorData.mMessage == null;

        }

        @Override
        public int hashCode() {
            int result = mCode;
            result = 31 * result + (mMessage != null ? mMessage.hashCode() : 0);
            return result;
        }
    }
    /**
     * 错误页面绑定器
     */
    private static class ErrorBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<ErrorData, ErrorBinder.ErrorHolder> {

        private MerchantListView mListView;

        ErrorBinder(MerchantListView mListView) {
            this.mListView = mListView;
        }

        @Override
        public ErrorHolder create(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(mListView.getErrorLayoutId(), parent, false);
            if (mListView.onCreateErrorViewListener != null) {
                mListView.onCreateErrorViewListener.onCreateErrorView(view);
            }
            return new ErrorHolder(view);
        }

        @Override
        public Class<ErrorData> bindDataType() {
            return ErrorData.class;
        }

        @Override
        public void bind(ErrorHolder holder, ErrorData data) {
            mListView.setLayoutHeight(holder.itemView);
            // Tapping anywhere on the error row runs refresh(), which returns to loading and calls
            // onRefreshListener.
            holder.itemView.setOnClickListener(v -> mListView.refresh());
            if (holder.mTvTip != null) {
                holder.mTvTip.setText(data.mMessage);
            }
        }

        static class ErrorHolder extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<ErrorData> {

            private TextView mTvTip;

            ErrorHolder(View itemView) {
                super(itemView);
                mTvTip = (TextView) findViewById(R.id.merchant_custom_loading_error_tv_id);
                // The error layout must contain this retry view, since the result of findViewById
                // is used directly.
                findViewById(R.id.merchant_custom_loading_error_retry_tv_id).setVisibility(View.VISIBLE);
            }
        }
    }


    private static class HeaderData{
    }
    /**
     * 列表头绑定器
     */
    private static class HeaderBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<HeaderData, HeaderBinder.HeaderHolder> {

        private MerchantListView mListView;

        HeaderBinder(MerchantListView mListView) {
            this.mListView = mListView;
        }

        @Override
        public HeaderHolder create(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(mListView.getHeaderLayoutId(), parent, false);
            if (mListView.onCreateHeaderListener != null) {
                mListView.onCreateHeaderListener.onCreateHeaderView(view);
            }
            // Stored so that getHeaderHeight can subtract the header when sizing placeholder rows.
            mListView.headerView = view;
            return new HeaderHolder(view);
        }

        @Override
        public Class<HeaderData> bindDataType() {
            return HeaderData.class;
        }

        @Override
        public void bind(HeaderHolder holder, HeaderData data) {}

        static class HeaderHolder extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<HeaderData> {
            HeaderHolder(View itemView) {
                super(itemView);
            }
        }
    }


    private static class LoadMoreData {
        /**
         * Only LOADING and NO_MORE are created and drawn in the shown code.
         */
        public static final int NORMAL = 0;
        public static final int LOADING = 1;
        public static final int NO_MORE = 2;
        public static final int ERROR = 3;

        int mState;

        LoadMoreData(int state) {
            mState = state;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LoadMoreData data = (LoadMoreData) o;
            return mState == data.mState;
        }

        @Override
        public int hashCode() {
            return mState;
        }
    }
    /**
     * 加载更多绑定器
     */
    private static class LoadMoreBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<LoadMoreData, LoadMoreBinder.LoadMoreHolder> {
        @Override
        public LoadMoreHolder create(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.merchant_layout_default_load_more, parent, false);
            return new LoadMoreHolder(view);
        }

        @Override
        public Class<LoadMoreData> bindDataType() {
            return LoadMoreData.class;
        }

        @Override
        public void bind(LoadMoreHolder holder, LoadMoreData data) {
            // Other states leave the footer view as it was.
            if (data.mState == LoadMoreData.LOADING) {
                holder.mLoadMoreView.showLoading();
            } else if (data.mState == LoadMoreData.NO_MORE) {
                holder.mLoadMoreView.showNoMoreData();
            }
        }

        static class LoadMoreHolder extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<LoadMoreData> {

            private LoadMoreView mLoadMoreView;

            LoadMoreHolder(View view) {
                super(view);
                // The footer layout must contain a LoadMoreView with id merchant_load_more.
                mLoadMoreView = (LoadMoreView) findViewById(R.id.merchant_load_more);
            }
        }
    }


    private static class MyHolder<T> extends com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder<T> {

        public DragViewHolder<T> mListItem;
        public View mDragView;

        MyHolder(View view, DragViewHolder<T> listItem) {
            super(view);
            mListItem = listItem;

            // The drag handle is looked up by the id the item holder gives; when it is not found
            // this stays null and bind skips drag wiring.
            mDragView = view.findViewById(mListItem.getDragViewId());
        }

        @Override
        public int getDragDirections() {
            return mListItem.getDragDirections();
        }
    }

    /**
     * Adapts a caller's ItemConfig to the adapter: the config supplies the item holder, data type
     * and match rule, and this binder adds clicks, drag and dividers.
     */
    private static class MyItemBinder<T> extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<T, MyHolder<T>> {

        private ItemConfig<T> mListener;
        private MerchantListView<T> mListView;
        private int mColumnCount;
        private boolean mIsDragEnabled;

        MyItemBinder(ItemConfig<T> listener, MerchantListView<T> listView, int spanCount, boolean isDragEnabled) {
            mListener = listener;
            mListView = listView;
            mColumnCount = spanCount;
            mIsDragEnabled = isDragEnabled;
            // The config's own decorator is added on top of any divider passed to the other
            // constructor.
            if (mListener != null && mListener.bindItemDecorator() != null) {
                addDecorator(mListener.bindItemDecorator());
            }
        }


        MyItemBinder(com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator deco, ItemConfig<T> listener, MerchantListView<T> listView, int spanCount, boolean isDragEnabled) {
            super(deco);
            mListener = listener;
            mListView = listView;
            mColumnCount = spanCount;
            mIsDragEnabled = isDragEnabled;
            if (mListener != null && mListener.bindItemDecorator() != null) {
                addDecorator(mListener.bindItemDecorator());
            }
        }

        @Override
        public MyHolder<T> create(LayoutInflater inflater, ViewGroup parent) {
            // Each created view gets a fresh holder from the config; mItemView is set before
            // initView so initView can rely on it.
            DragViewHolder<T> listItem = mListener.createItemHolder();
            View itemView = inflater.inflate(listItem.getLayoutId(), parent, false);
            listItem.mItemView = itemView;
            listItem.initView(itemView);
            return new MyHolder<>(itemView, listItem);
        }

        @Override
        public void bind(final MyHolder<T> holder, final T data) {
            // A null item or holder is left unbound.
            if (data == null || holder == null) {
                return;
            }
            // Listeners are set again on every bind so that they capture the item now shown in the
            // recycled view.
            holder.mListItem.mItemView.setOnClickListener(v -> {
                if (mListView.onItemClickListener != null) {
                    mListView.onItemClickListener.onItemClick(data, v);
                }
            });
            holder.mListItem.mItemView.setOnLongClickListener(v -> {
                if (mListView.onItemLongClickListener != null) {
                    return mListView.onItemLongClickListener.onItemLongClick(data, v);
                }
                return false;
            });
            holder.mListItem.setData(data);

            if (mIsDragEnabled && holder.mDragView != null) {
                holder.mDragView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A touch down on the handle starts the drag. Returning false lets the
                        // touch continue to other handlers.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            startDrag(holder);
                        }
                        return false;
                    }
                });
            }

        }

        @Override
        public int getColumnCount() {
            return mColumnCount;
        }

        @Override
        public Class bindDataType() {
            // The config decides which data type this binder handles.
            return mListener.bindDataType();
        }

        @Override
        public boolean extraCanBindCondition(T data) {
            // Lets several binders share one data type, with the config choosing per item.
            return mListener.extraCanBindCondition(data);
        }
    }
}
