/*
 * Renders one shop row and marks whether that shop is the merchant's current one. The binder
 * passes its ScopeContext to each holder, which uses it to load pad logos. setData sets the
 * divider and the name, then works out the selection against the repo's current shop id and stores
 * the rank. ConditionalFuncUtils.selectByEnv then picks the pad or the app branch. That branch
 * hides one state view and fills the other. Both mShopStatus and mShopSelectStatus must be set
 * before the inflate methods run, because those methods read the fields rather than take them as
 * arguments.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.didi.app.nova.skeleton.image.ImageTransformation;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;
import com.garmetro.didi.global.merchant.business.account.shop.ui.widget.ShopStateTextView;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;

public class ShopItemBinder extends AbstractListItemConfig<ShopSignUpMarker> {

    /**
     * Kept only to hand to each new holder.
     */
    private ScopeContext scopeContext;
    public ShopItemBinder(ScopeContext ctx) {
        scopeContext = ctx;
    }

    @Override
    public Class<? extends ShopSignUpMarker> bindDataType() {
        return ShopItemModel.class;
    }

    @Override
    public DragViewHolder createItemHolder() {
        return new ShopItemModelHolder(scopeContext);
    }

    static class ShopItemModelHolder extends DragViewHolder<ShopItemModel> {
        /**
         * The repo is fetched once per holder, but getShop is read on every bind, so the selection
         * mark follows the current shop.
         */
        MerchantRepo mRepo = RepoFactory.getRepo(MerchantRepo.class);
        private TextView mTvContent;
        private ShopStateTextView mTvShopAppState;
        private ShopStateTextView mTvShopPadState;
        private ImageView mShopLogo;
        private View mLine;
        private MerchantRadioView mRadioView;
        /**
         * Copied from the item's rank in setData and read by changeShopState.
         */
        private int mShopStatus;
        /**
         * True only when the item's shop id equals the repo shop's id.
         */
        private boolean mShopSelectStatus;

        private ScopeContext mScopeContext;

        ShopItemModelHolder(ScopeContext ctx) {
            this.mScopeContext = ctx;
        }

        @Override
        public void initView(View itemView) {
            mLine = findViewById(R.id.merchant_vm_line);
            mTvContent = (TextView) findViewById(R.id.merchant_tv_shops_content);
            mTvShopAppState = (ShopStateTextView) findViewById(R.id.merchant_custom_tv_shop_app_state);
            mTvShopPadState = (ShopStateTextView) findViewById(R.id.merchant_custom_tv_shop_pad_state);
            mRadioView = (MerchantRadioView) findViewById(R.id.merchant_custom_shop_select_state);
            mShopLogo = (ImageView) findViewById(R.id.merchant_iv_shop_list_logo);
        }

        @Override
        public void setData(ShopItemModel data) {
            if (data == null) {
                return;
            }

            // The presenters set isFirst for the shop at index 0 under each contractor, so that
            // row has no divider line above it.
            if (data.isFirst) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }

            mTvContent.setText(data.getShopName());

            // Both ids must be non-empty to match, so two empty ids never count as selected. For
            // example, item "12" with current shop "12" is selected, and an empty item id is not.
            if (mRepo.getShop() != null) {
                String shopId = mRepo.getShop().getShopId();
                mShopSelectStatus = !TextUtils.isEmpty(data.getShopId()) && !TextUtils.isEmpty(shopId)
                        && data.getShopId().equals(shopId);
            } else {
                mShopSelectStatus = false;
            }
            //展示控件不一样
            ViewUtils.setGone(ConditionalFuncUtils.selectByEnv(null, o -> mTvShopAppState,
                    o -> mTvShopPadState));

            // The rank must be stored before the branch below, since changeShopState reads this
            // field.
            mShopStatus = data.getRank();

            // The argument order matches the setGone call above. The branch that hides the app
            // state view fills the pad view, and the other branch does the reverse.
            ConditionalFuncUtils.selectByEnv(null, o -> inflatePadView(data),
                    o -> inflateAppView());
        }

        /**
         * The app branch updates the state label and the radio only; it loads no logo. setData
         * ignores the returned view.
         */
        private View inflateAppView() {
            changeShopState(mTvShopAppState);
            mRadioView.setState(mShopSelectStatus);

            return mTvShopAppState;
        }

        /**
         * The pad branch also reveals the logo and loads it through ImageLoader, bound to the
         * scope context, with an ImageTransformation applied.
         */
        private View inflatePadView(ShopItemModel data) {
            ViewUtils.setVisible(mTvShopPadState);
            ViewUtils.setVisible(mShopLogo);
            changeShopState(mTvShopPadState);
            mRadioView.setState(mShopSelectStatus);

            ImageLoader.with(mScopeContext).load(data.getLogoUrl())
                    .transform(new BitmapTransformation[]{new ImageTransformation(mShopLogo.getContext())})
                    .into(mShopLogo);

            return mTvShopPadState;
        }

        /**
         * Rank 1 shows opening and 2 shows suspended. Any other value, such as 0 or -1, shows
         * closing.
         */
        private void changeShopState(ShopStateTextView stateTextView) {
            if (mShopStatus == 1) {
                stateTextView.showOpening();
            } else if (mShopStatus == 2) {
                stateTextView.showSuspended();
            } else {
                stateTextView.showClosing();
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_shops_item;
        }
    }
}
