/*
 * Connects StoreInfoView's annotated fields and its onClick method to views in the inflated
 * layout. The constructor looks up each required view by id through ButterKnife's Utils, which
 * throws if a view is missing or has the wrong type. For each clickable id, it installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by clearing the
 * target's fields and removing every listener; the binding cannot be used again afterwards.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class StoreInfoView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes this field the marker that bindings were already
     * cleared.
     */
    private StoreInfoView target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners; field-only views
     * need no reference.
     */
    private View viewAddressDescDelete;
    private View viewLogo;
    private View viewHead;
    private View viewCategoryDish;
    private View viewStoreFace;
    private View viewSurroundings;
    private View viewBuildingEntrance;
    private View viewAddressDescEdit;

    /**
     * Must run on the UI thread; source is the root view that contains every id looked up below.
     */
    @UiThread
    public StoreInfoView_ViewBinding(final StoreInfoView target, View source) {
        this.target = target;

        // findRequiredView returns a plain View, while findRequiredViewAsType also casts and
        // reports a mismatch. The quoted text names the field in the error message when a lookup
        // fails.
        target.mViewTitle = Utils.findRequiredView(source, R.id.merchant_include_title, "field 'mViewTitle'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.merchant_custom_logo, "field 'mIvLogo'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.merchant_custom_head, "field 'mIvHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name_info, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.merchant_tv_id_info, "field 'mTvId'", TextView.class);
        target.mIvStoreFace = Utils.findRequiredViewAsType(source, R.id.merchant_custom_store_face, "field 'mIvStoreFace'", ImageView.class);
        target.mTvStoreFace = Utils.findRequiredViewAsType(source, R.id.merchant_tv_store_face_info, "field 'mTvStoreFace'", TextView.class);
        target.mIvSurroundings = Utils.findRequiredViewAsType(source, R.id.merchant_custom_surroundings, "field 'mIvSurroundings'", ImageView.class);
        target.mTvSurroundings = Utils.findRequiredViewAsType(source, R.id.merchant_tv_surroundings_info, "field 'mTvSurroundings'", TextView.class);
        target.mIvBuildingEntrance = Utils.findRequiredViewAsType(source, R.id.merchant_custom_building_entrance, "field 'mIvBuildingEntrance'", ImageView.class);
        target.mTvBuildingEntrance = Utils.findRequiredViewAsType(source, R.id.merchant_tv_building_entrance_info, "field 'mTvBuildingEntrance'", TextView.class);
        target.mViewAddress = Utils.findRequiredView(source, R.id.merchant_cl_address, "field 'mViewAddress'");
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name_address, "field 'mTvAddress'", TextView.class);
        target.mViewAddressArrow = Utils.findRequiredView(source, R.id.merchant_custom_arrow_address, "field 'mViewAddressArrow'");
        target.mTvAddressDesc = Utils.findRequiredViewAsType(source, R.id.merchant_tv_address_desc_info, "field 'mTvAddressDesc'", TextView.class);
        // This view is both a bound field and a click target, so it is stored locally and on the
        // target.
        viewAddressDescDelete = Utils.findRequiredView(source, R.id.merchant_custom_address_desc_delete, "field 'mViewAddressDescDelete' and method 'onClick'");
        target.mViewAddressDescDelete = viewAddressDescDelete;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // rapid double tap calls onClick once.
        viewAddressDescDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvDishCategory = Utils.findRequiredViewAsType(source, R.id.merchant_tv_category_content, "field 'mTvDishCategory'", TextView.class);
        target.mFlContactContainer = Utils.findRequiredViewAsType(source, R.id.merchant_fl_contact_container, "field 'mFlContactContainer'", FrameLayout.class);

        // The remaining click targets have no field on the target; they are looked up only to
        // attach the onClick listener.
        viewLogo = Utils.findRequiredView(source, R.id.merchant_cl_logo, "method 'onClick'");
        viewLogo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        viewHead = Utils.findRequiredView(source, R.id.merchant_cl_head, "method 'onClick'");
        viewHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        viewCategoryDish = Utils.findRequiredView(source, R.id.merchant_cl_category_dish, "method 'onClick'");
        viewCategoryDish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        viewStoreFace = Utils.findRequiredView(source, R.id.merchant_cl_store_face, "method 'onClick'");
        viewStoreFace.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        viewSurroundings = Utils.findRequiredView(source, R.id.merchant_cl_surroundings, "method 'onClick'");
        viewSurroundings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        viewBuildingEntrance = Utils.findRequiredView(source, R.id.merchant_cl_building_entrance, "method 'onClick'");
        viewBuildingEntrance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // This edit control opens the address description dialog through onClick.
        viewAddressDescEdit = Utils.findRequiredView(source, R.id.merchant_custom_address_desc_edit, "method 'onClick'");
        viewAddressDescEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target first means a second unbind call reaches the
        // exception instead of touching fields again.
        StoreInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the target keeps no references to the
        // layout's views.
        target.mViewTitle = null;
        target.mTvTitle = null;
        target.mIvLogo = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mIvStoreFace = null;
        target.mTvStoreFace = null;
        target.mIvSurroundings = null;
        target.mTvSurroundings = null;
        target.mIvBuildingEntrance = null;
        target.mTvBuildingEntrance = null;
        target.mViewAddress = null;
        target.mTvAddress = null;
        target.mViewAddressArrow = null;
        target.mTvAddressDesc = null;
        target.mViewAddressDescDelete = null;
        target.mTvDishCategory = null;
        target.mFlContactContainer = null;

        // Removing the listeners drops each view's link back to the target through the anonymous
        // classes, before the stored references are cleared.
        viewAddressDescDelete.setOnClickListener(null);
        viewAddressDescDelete = null;
        viewLogo.setOnClickListener(null);
        viewLogo = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewCategoryDish.setOnClickListener(null);
        viewCategoryDish = null;
        viewStoreFace.setOnClickListener(null);
        viewStoreFace = null;
        viewSurroundings.setOnClickListener(null);
        viewSurroundings = null;
        viewBuildingEntrance.setOnClickListener(null);
        viewBuildingEntrance = null;
        viewAddressDescEdit.setOnClickListener(null);
        viewAddressDescEdit = null;
    }
}
