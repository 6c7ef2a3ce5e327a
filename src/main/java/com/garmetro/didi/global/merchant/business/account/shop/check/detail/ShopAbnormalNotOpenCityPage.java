/*
 * Shows the page telling a merchant that their city is not open yet. onCreate sets the close bar's
 * visibility through selectByEnv. It builds the info text with a tappable trailing phrase that
 * closes the page. It also reads the latest shop info from MerchantRepo to decide whether the
 * contact button appears. The phone number kept in contactPhone is used later by onContractClick,
 * which either shows it in a confirm dialog or dials it. ButterKnife binds the annotated views and
 * routes both button ids to onClick.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.utility.utils.TextSpanUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.ShopInfo;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;

/**
 * @desc 当前商家所在城市暂未开放
 */

public class ShopAbnormalNotOpenCityPage extends BasePage {

    /**
     * Set only in onCreate, when the shop info has a non-empty bdPhone; otherwise it stays null
     * and a contact tap is ignored.
     */
    private String contactPhone;

    @BindView(R.id.merchant_tv_info)
    TextView mTvInfo;
    @BindView(R.id.merchant_btn_contract)
    Button mBtnContract;
    @BindView(R.id.merchant_cl_title_bar_pad)
    View mViewClose;
    @BindView(R.id.merchant_cl_reminder)
    View mView;

    /**
     * Pushes a new instance onto the caller's navigator. No arguments are needed because the page
     * reads the shop info itself.
     */
    public static void open(NovaPage novaPage) {
        final ShopAbnormalNotOpenCityPage page = new ShopAbnormalNotOpenCityPage();
        novaPage.getNavigator().push(page);
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_page_shop_abnormal_not_open_city, parent, false);
    }

    @Override
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        // The first branch shows the close bar and the second hides it.
        ConditionalFuncUtils.selectByEnv(null,
                (arg) -> {
                    showCloseButton(arg);
                    return null;
                },
                (arg) -> {
                    hideCloseButton(arg);
                    return null;
                }
        );
        final String infoText = getString(R.string.merchant_shop_abnormal_not_open_city_info);
        final String highlightInfo = getString(R.string.merchant_shop_familiar_with_merchant);
        // The two strings are joined with no separator, so any spacing between them must come from
        // the string resources.
        final String contract = infoText + highlightInfo;
        // Tapping the highlighted phrase calls onLinkClick, which only closes the page.
        TextSpanUtils.setClickableSpan(mTvInfo, contract, highlightInfo,
                R.color.merchant_color_brand, view -> onLinkClick(view));

        // Takes the latest shop info held by MerchantRepo. If it is null or its bdPhone is empty,
        // the button is hidden and contactPhone is left unset.
        final ShopInfo info = RepoFactory.getRepo(MerchantRepo.class).getLatestShopInfo();
        if (info == null || StringUtils.isEmpty(info.bdPhone)) {
            mBtnContract.setVisibility(View.GONE);
        } else {
            contactPhone = info.bdPhone;
            mBtnContract.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The signature matches the selectByEnv lambdas: the argument is ignored and null is returned.
     */
    private Object showCloseButton(Object object) {
        ViewUtils.setVisible(mViewClose);
        return null;
    }

    private Object hideCloseButton(Object object) {
        ViewUtils.setGone(mViewClose);
        return null;
    }

    private void onLinkClick(View view) {
        finish();
    }

    @OnClick
    void onClick(View view) {
        // Any id not listed falls through with no action.
        switch (view.getId()) {
            case R.id.merchant_btn_contract:
                onContractClick();
                break;
            case R.id.merchant_custom_close:
                finish();
                break;
            default:
                break;
        }
    }

    private void onContractClick() {
        // Ignores the tap when no phone was found, although the button is already hidden in that
        // case.
        if (TextUtils.isEmpty(contactPhone)) {
            return;
        }
        // The first branch shows the number in a dialog, and the second, copyContact, dials it.
        ConditionalFuncUtils.selectByEnv(null,
                (arg) -> showContactDialog(arg),
                (arg) -> copyContact(arg)
        );

    }

    /**
     * The dialog has the manager phrase as its title, the phone as its message and no cancel
     * button, and it is shown through the page's dialog controller.
     */
    private Object showContactDialog(Object object) {
        CommonChangeConfirmDialog dialog = new CommonChangeConfirmDialog(
                getResources().getString(R.string.merchant_shop_open_check_contact_business_manager),
                contactPhone, null).setShowCancel(false);
        getDialogController().showPage(dialog);
        return null;
    }

    private Object copyContact(Object object) {
        PhoneUtils.dial(getBaseContext(), contactPhone);
        return null;
    }

}
