/*
 * Shared view for the pad navigation screen: a left list of NavigationModelPad items and a right
 * container in which each item gets its own page stack. A stack is created when its item is first
 * shown and kept in a map keyed by pathName, inside a frame tagged with that pathName. Switching
 * items therefore hides one frame and shows another instead of rebuilding pages. The presenter
 * picks the current item and calls changeSubPage. Back, resume, results and sub-page opens all act
 * on the current item's stack, found through the same map. The sub title bar is shown only when
 * that stack holds more than one page.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.IScopeLifecycle;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageFactory;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.ScopeLifecycleOwner;
import com.didi.app.nova.skeleton.conductor.ChangeHandlerFrameLayout;
import com.didi.app.nova.skeleton.conductor.RouterTransaction;
import com.didi.app.nova.skeleton.internal.page.PageController;
import com.didi.app.nova.skeleton.internal.page.ScopePageInstrument;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.binder.NavigationItemBinderPad;
import com.garmetro.didi.global.merchant.view.titlebar.TitleBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply getTitle, and the fields below are bound from
 * merchant_layout_base_navigation_page_pad by the ButterKnife binding class.
 */
@SuppressLint("RETURN_COUNT")
public abstract class BaseNavigationViewPad extends BaseNavigationContractPad.View {
    @BindView(R.id.merchant_custom_item)
    protected View mViewRightItem;
    @BindView(R.id.merchant_iv_item_img)
    protected ImageView mIvRightItemImg;
    @BindView(R.id.merchant_tv_item_text)
    protected TextView mTvRightItemText;
    @BindView(R.id.merchant_tv_title)
    TextView mTvTitle;
    @BindView(R.id.merchant_fl_page_container)
    ViewGroup mPageContainer;
    @BindView(R.id.merchant_fl_sub_title_bar)
    ViewGroup mViewSubTitleBar;

    /**
     * Set in onCreate and attached to each stack in addSubPageInstrument, so stacks must be added
     * after onCreate for the title bar refresh to run.
     */
    private IScopeLifecycle lifecycleListener;
    private Logger logger = Logger.getLogger("BaseNavigationViewPadTAG");
    /**
     * Page that owns the stacks and is set as host of every sub page created here.
     */
    private BaseNavigationPagePad hostPage;
    /**
     * One stack per item, keyed by pathName. Entries are only ever added here, so a hidden item's
     * pages keep their state.
     */
    private Map<String, ScopePageInstrument> subPageInstruments = new HashMap<>();

    public BaseNavigationViewPad(BaseNavigationPagePad hostPage) {
        this.hostPage = hostPage;
    }

    @Override
    public void onLoadMore(NavigationModelPad item) {

    }

    /**
     * The clicked view is not used, and choosing whether to switch pages is left to the presenter.
     */
    public void dispatchItemClick(NavigationModelPad item, View view) {
        getPresenter().handleItemClick(item);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCloseClick() {
        // Closes the whole navigation screen without first finishing each sub page as handleBack
        // does.
        getScopeContext().getNavigator().finish();
    }

    @Override
    public void removeItem(NavigationModelPad item) {
        // Only the list row goes away; the item's page stack stays in subPageInstruments.
        mListView.removeItem(item);
    }

    @Override
    void setData(List<NavigationModelPad> items) {
        mListView.setData(items, false);
    }

    @Override
    void handleBack() {
        // Back acts only on the current item's stack.
        NavigationModelPad topItem = getPresenter().getCurrentItem();
        ScopePageInstrument topScopeInstrument = subPageInstruments.get(topItem.pathName);
        if (topScopeInstrument == null) {
            //the page is not exists
            return;
        }
        // Example: with three pages on the stack, the top page may consume the back press,
        // otherwise it is popped. With one page, the root page and then the host page may consume
        // it; otherwise every page in every stack is finished and the screen closes.
        int subPageNum = topScopeInstrument.getBackstackSize();
        Page topPage = findTopPad(topScopeInstrument);
        if (topPage == null) {
            return;
        }
        if (subPageNum > 1) {
            // A true result from onHandleBack means the page consumed the back press, so nothing
            // is popped.
            if (!topPage.onHandleBack()) {
                topScopeInstrument.popPage();
            }
        } else if (subPageNum == 1) {
            // The host page is asked only when the root page declines.
            if (topPage.onHandleBack() || hostPage.onHandleBack()) {
                //the subPage handler handle events success,just return;
                return;
            }
            //finish every sub page, then the host
            for (Map.Entry<String, ScopePageInstrument> entry : subPageInstruments.entrySet()) {
                // Walks every item's back stack, so pages of hidden items are finished too, not
                // only the visible one.
                for (RouterTransaction transaction : entry.getValue().router.getBackstack()) {
                    transaction.getController().getPage().finish();
                }
            }
            getScopeContext().getNavigator().finish();
        }

    }

    @Override
    void handleResume() {
        // Only the visible item's top page is resumed; hidden items stay paused and stopped from
        // changeSubPage.
        NavigationModelPad topItem = getPresenter().getCurrentItem();
        ScopePageInstrument topScopeInstrument = subPageInstruments.get(topItem.pathName);
        if (topScopeInstrument == null) {
            //the page is not exists
            return;
        }
        Page topPage = findTopPad(topScopeInstrument);
        if (topPage == null) {
            return;
        }
        topPage.onResume();
    }

    @Override
    void changeSubPage(@Nullable NavigationModelPad oldItem, @NonNull NavigationModelPad newItem, boolean needAnimate) {
        // oldItem is null on the presenter's first call from onCreate, when nothing is shown yet.
        if (oldItem != null) {
            //hide old subPage
            logger.debug("hideSubPage " + oldItem.toString());
            // Refreshes the row, whose selected flag the presenter has already cleared.
            mListView.replaceItem(oldItem);

            //pause and stop it if the page instrument is not null
            ScopePageInstrument topScopeInstrument = subPageInstruments.get(oldItem.pathName);
            if (topScopeInstrument != null) {
                Page topPage = findTopPad(topScopeInstrument);
                if (topPage != null) {
                    // Pause comes before stop, the reverse of the start-then-resume order used
                    // when the item is shown again.
                    topPage.onPause();
                    topPage.onStop();
                }
            }
            // Finds the frame by the pathName tag set in addSubPageInstrument. The frame stays
            // attached, only hidden.
            mPageContainer.findViewWithTag(oldItem.pathName).setVisibility(View.GONE);
        }

        //show new subPage
        mListView.replaceItem(newItem);
        ScopePageInstrument topScopeInstrument = subPageInstruments.get(newItem.pathName);
        // First showing builds the stack, its frame and its root page, with no explicit start or
        // resume call here.
        if (topScopeInstrument == null) {
            addSubPageInstrument(newItem);
        } else {
            logger.debug("showSubPage " + newItem.toString());
            // With animation, a change handler is set first. Either way the top page, stopped when
            // its item was hidden, is started and resumed again.
            if (needAnimate) {
                // Animation is enabled only for switches requested through openNavigationPage,
                // because list clicks pass false.
                com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler changeHandler;
                changeHandler = new com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler();
                changeHandler.enableAnimation();
                topScopeInstrument.router.setChangeHandler(changeHandler);
            }
            Page topPage = findTopPad(topScopeInstrument);
            if (topPage != null) {
                topPage.onStart();
                topPage.onResume();
                // The sub title bar is shared by all items, so it is refreshed to match this
                // stack's depth.
                refreshSubTitleBar();
            }
            mPageContainer.findViewWithTag(newItem.pathName).setVisibility(View.VISIBLE);
        }
    }

    @Override
    void openSubPage(Class clazz, Bundle bundle) {
        // The new page goes onto the current item's stack, so a back press pops it. Nothing
        // happens if that stack does not exist yet.
        NavigationModelPad topItem = getPresenter().getCurrentItem();
        PageInstrument topScopeInstrument = subPageInstruments.get(topItem.pathName);
        if (topScopeInstrument == null) {
            //the page is not exists
            return;
        }
        // PageFactory always gets a Bundle, empty when the caller passed null.
        Bundle realBundle = bundle == null ? new Bundle() : bundle;
        BaseNavigationSubPagePad newSubPage = (BaseNavigationSubPagePad) PageFactory.create(clazz, realBundle);
        // The host is set before the push so that the new page's own open calls can reach it.
        newSubPage.setHostPage(hostPage);
        topScopeInstrument.pushPage(newSubPage);
    }

    @Override
    void openNavigationPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle) {
        // The presenter finds the target item by page class and then calls changeSubPage.
        getPresenter().handleNavigationPage(clazz, bundle);
    }

    @Override
    void hostPageResult(Bundle result) {
        NavigationModelPad topItem = getPresenter().getCurrentItem();
        ScopePageInstrument topScopeInstrument = subPageInstruments.get(topItem.pathName);
        if (topScopeInstrument == null) {
            //the page is not exists
            return;
        }
        Page topPage = findTopPad(topScopeInstrument);
        if (topPage == null) {
            return;
        }
        // Only the top page of the current item receives the result.
        topPage.onPageResult(result);
    }

    /**
     * hide sub title bar if it has one child
     */
    private void refreshSubTitleBar() {
        NavigationModelPad topItem = getPresenter().getCurrentItem();
        PageInstrument topScopeInstrument = subPageInstruments.get(topItem.pathName);
        if (topScopeInstrument == null) {
            //the page is not exists
            return;
        }
        int subPageNum = topScopeInstrument.getBackstackSize();
        // Example: a root page alone gives 1 and hides the bar; after one push the count is 2 and
        // the bar shows.
        if (subPageNum == 1) {
            ViewUtils.setGone(mViewSubTitleBar);
        } else {
            ViewUtils.setVisible(mViewSubTitleBar);
        }
    }

    @Nullable
    private Page findTopPad(ScopePageInstrument topScopeInstrument) {
        // The top page is the last transaction in the back stack, and an empty stack gives null.
        // A sub page may push any page onto its stack (the version page pushes the debug page).
        List<RouterTransaction> pages = topScopeInstrument.router.getBackstack();
        if (pages.isEmpty()) {
            return null;
        }
        RouterTransaction transaction = pages.get(pages.size() - 1);
        return transaction.getController().getPage();
    }

    private void addSubPageInstrument(NavigationModelPad newItem) {
        logger.debug("addSubPageInstrument " + newItem.toString());
        // Each item gets its own frame, so its pages can be hidden and shown as a unit.
        ChangeHandlerFrameLayout container = new ChangeHandlerFrameLayout(mPageContainer.getContext());
        container.setTag(newItem.pathName);
        mPageContainer.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //construct the subPage Instrument and manager it's lifecycle,do not call start/stop/resume/pause method
        ScopePageInstrument topScopeInstrument = (ScopePageInstrument) hostPage.getInstrument(container, newItem.pathName, true);
        if (topScopeInstrument == null) {
            // When the host gives no instrument, the frame stays added but nothing enters the map,
            // so later calls for this item return early.
            return;
        }
        topScopeInstrument.addLifecycleListener(lifecycleListener);    //manager the lifecycle
        // A page pushed on the item's stack shows its title in the sub title bar (shown from the second page on).
        topScopeInstrument.setTitleBar(new TitleBarView(mViewSubTitleBar));
        subPageInstruments.put(newItem.pathName, topScopeInstrument);

        // Only a stack without a root gets one, built from the item's clazz and bundle.
        if (!topScopeInstrument.hasRootPage()) {
            Bundle realBundle = newItem.bundle == null ? new Bundle() : newItem.bundle;
            BaseNavigationSubPagePad newSubPage = (BaseNavigationSubPagePad) PageFactory.create(newItem.clazz, realBundle);
            newSubPage.setHostPage(hostPage);
            topScopeInstrument.setRootPage(newSubPage);   // call create method to construct the view!!
        }
    }

    @Override
    protected int getListViewId() {
        return R.id.merchant_custom_lv_menu;
    }

    @Override
    public void onItemClick(NavigationModelPad data, View view) {
        dispatchItemClick(data, view);
    }

    @OnClick({R.id.merchant_custom_iv_close, R.id.merchant_custom_sub_back})
    void onClick(View v) {
        int id = v.getId();
        // Close leaves the screen, while the sub back button runs the same handleBack logic as the
        // host's goBack.
        if (id == R.id.merchant_custom_iv_close) {
            onCloseClick();
        } else if (id == R.id.merchant_custom_sub_back) {
            handleBack();
        }
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup host) {
        return layoutInflater.inflate(R.layout.merchant_layout_base_navigation_page_pad, host, false);
    }

    @Override
    protected void initBinders() {
        registerBinder(new NavigationItemBinderPad());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The title is read once here.
        mTvTitle.setText(getTitle());

        // Attached to every stack in addSubPageInstrument. It refreshes the sub title bar whenever
        // a stack page is created or resumed, so the bar follows pushes onto the current stack.
        lifecycleListener = new IScopeLifecycle() {
            @Override
            public void onCreate(ScopeLifecycleOwner scopeContext) {
                refreshSubTitleBar();
            }

            @Override
            public void onResume(ScopeLifecycleOwner scopeContext) {
                refreshSubTitleBar();
            }

            @Override
            public void onDestroy(ScopeLifecycleOwner scopeContext) {
            }

            @Override
            public void onPause(ScopeLifecycleOwner scopeContext) {
            }

            @Override
            public void onStart(ScopeLifecycleOwner scopeContext) {
            }

            @Override
            public void onStop(ScopeLifecycleOwner scopeContext) {
            }
        };
    }
}
