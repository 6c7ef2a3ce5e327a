/*
 * Hosts one page stack in its own activity, so any Page class can be shown outside the main
 * screen. start stores the page class under KEY_PAGE in the intent along with the caller's extras.
 * initPage inflates the layout, binds the views, installs the instrument and builds the root page
 * from that intent; onNewIntent builds another page the same way and pushes it. Web pages get
 * their bundle rebuilt from the url and title extras first. The back button and system back go to
 * the instrument before the activity, and finish adds a slide transition.
 */
package com.garmetro.didi.global.merchant.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageFactory;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.PageInstrumentFactory;
import com.didi.app.nova.skeleton.SkeletonActivity;
import com.didi.app.nova.skeleton.conductor.ChangeHandlerFrameLayout;
import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.HardwareAccelerator;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebManager;
import com.garmetro.didi.global.merchant.common.hybrid.MerchantWebPage;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.widget.MerchantTitleBar;

public class WrapperActivity extends SkeletonActivity {

    private Logger log = Logger.getLogger("WrapperActivity");
    
    /**
     * Stays null if initPage throws before install; onBackPressed checks for that.
     */
    private PageInstrument instrument;

    @BindView(R.id.merchant_chfl_activity_wrapper_container)
    ChangeHandlerFrameLayout mContainer;

    @BindView(R.id.merchant_cl_titleBar)
    ViewGroup mTitleBar;

    @BindView(R.id.merchant_ib_title_bar_menu_back)
    ImageButton mTitleBackButton;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MerchantLocale.getInstance().wrapContext(newBase));
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        HardwareAccelerator.applyHardwareAcceleration(this);
        setContentView(R.layout.merchant_activity_wrapper);
        // Views must be bound before install, because install needs mContainer.
        ButterKnife.bind(this);
        try {
            instrument = PageInstrumentFactory.install(this, this.mContainer, savedInstanceState);
            // When the stack is restored from savedInstanceState a root already exists, so the
            // intent's page is built only on first creation.
            if (!instrument.hasRootPage()) {
                instrument.setRootPage(buildPageFromIntent(getIntent()));
            }
            instrument.setTitleBar(new MerchantTitleBar(mTitleBar));
            mTitleBackButton.setImageResource(R.drawable.merchant_common_icon_back);
        } catch (Exception e) {
            e.printStackTrace();
            MerchantTrackHelper.trackBizError("router",
                    "wrapper_instrument_inject_fail", "", e.getMessage());
            log.error("PageInstrumentFactory install failed: " + e);
            finish();
        }
    }

    @Nullable
    @Override
    public PageInstrument getPageInstrument() {
        return instrument;
    }

    private Page buildPageFromIntent(Intent intent) {
        // The page class travels as a Serializable extra, which works because Class implements
        // Serializable.
        Class pageClass = (Class) intent.getSerializableExtra(KEY_PAGE);
        Bundle bundle = intent.getExtras();
        if(MerchantWebPage.class.isAssignableFrom(pageClass)) {
            // A missing bundle, url or title falls back to an empty string.
            String url = bundle == null ? "" : bundle.getString("url","");
            String title = bundle == null ? "" : bundle.getString("title","");
            bundle = MerchantWebManager.getInstance().buildWebBundle(bundle, url, title);
        }
        return PageFactory.create(pageClass, bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Page page = buildPageFromIntent(intent);
        // A null page is logged and the intent is otherwise ignored.
        if (page == null) {
            log.error("onNewIntent: create page instance failed.");
            return;
        }
        if (!instrument.hasRootPage()) {
            instrument.setRootPage(page);
        } else {
            instrument.pushPage(page);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.merchant_anim_slide_left_in, R.anim.merchant_anim_slide_right_out);
    }

    @OnClick(R.id.merchant_ib_title_bar_menu_back)
    void onMenuBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The instrument handles back first, for example by popping a page; the activity handles
        // back only when the instrument declines or was never created.
        if (null == this.instrument || !this.instrument.handleBack()) {
            super.onBackPressed();
        }
    }

    public static void start(@NonNull Context from, @NonNull Class pageClass, @Nullable Bundle extras) {
        // Non-Page classes are rejected before launch, not inside the new activity.
        if (!Page.class.isAssignableFrom(pageClass)) {
            throw new RuntimeException("pageClass must be Page");
        }

        Intent intent = new Intent();
        intent.setClass(from, WrapperActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(KEY_PAGE, pageClass);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }
    private static final String KEY_PAGE = "WrapperActivity.Key.Page";
}
