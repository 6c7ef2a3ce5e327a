/*
 * Shows a store's profile on one screen and turns taps on its rows into presenter edits or into
 * navigation that subclasses must implement. inflateLayout finds and caches every view and makes
 * this page the click listener for most rows. onCreate then tunes the title and tax styling for
 * the environment and builds the contact list. The presenter fills the screen through showShopId,
 * showData, showDishCategory and showContactInfo. Taps go through onClick, which picks one of the
 * abstract open* hooks or a presenter call by view id.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt

import android.annotation.SuppressLint
import android.app.Activity
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.app.nova.skeleton.NovaPage
import com.didi.app.nova.skeleton.image.FitType
import com.didi.app.nova.skeleton.image.ImageTransformation
import com.didi.app.nova.skeleton.image.ImageLoader
import com.didi.app.nova.support.util.ViewUtils
import com.didi.global.merchant.foundation.utility.utils.AppUtils
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils
import com.didi.global.merchant.foundation.utility.utils.StringUtils
import com.didi.global.merchant.foundation.widget.IconTextView
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage
import com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail.ContactListView
import com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail.KStoreChooseImagePage

/**
 * Abstract: subclasses supply the four open* navigation hooks at the bottom, while binding and
 * click dispatch live here.
 */
@SuppressLint("MethodLength", "ParameterName")
abstract class StoreInfoPage : KStoreInfoContract.View(), View.OnClickListener {

    /**
     * These nullable view references stay null until inflateLayout runs, so most writes use ?. and
     * do nothing on an unbound page.
     */
    var mViewTitle: View? = null
    var mTvTitle: TextView? = null
    var mIvLogo: ImageView? = null
    var mIvHead: ImageView? = null
    var mTvName: TextView? = null
    var mTvId: TextView? = null
    var mIvStoreFace: ImageView? = null
    var mTvStoreFace: TextView? = null
    var mIvSurroundings: ImageView? = null
    var mTvSurroundings: TextView? = null
    var mIvBuildingEntrance: ImageView? = null
    var mTvBuildingEntrance: TextView? = null
    var mViewAddress: View? = null
    var mTvAddress: TextView? = null
    var mViewAddressArrow: View? = null
    var mTvAddressDesc: TextView? = null
    var mViewAddressDescDelete: View? = null
    var mTvDishCategory: TextView? = null
    var mFlContactContainer: FrameLayout? = null
    /**
     * Created once in initStoreContact; showContactInfo skips its update while this is still null.
     */
    private var mStoreContactItem: ContactListView? = null
    /**
     * lateinit tax views throw UninitializedPropertyAccessException if showData or onCreate
     * touches them before inflateLayout has run.
     */
    private lateinit var mClTax: ConstraintLayout
    private lateinit var mTaxId: TextView
    private lateinit var mTaxPic: ImageView
    private lateinit var mTaxSubTitle: TextView
    private lateinit var mIvRfcArrow: IconTextView

    /**
     * Set only in showData, when the first tax picture URL is non-empty; a tap on the tax row does
     * nothing while this is null or empty.
     */
    private var taxUrl: String? = null

    /**
     * The layout is not attached to container here. The address row gets no listener in this
     * method, because showData gives it one only when an address URL exists.
     */
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.merchant_layout_operation_store_info, container, false).apply {
                mViewTitle = findViewById(R.id.merchant_include_title)

                mTvTitle = findViewById(R.id.merchant_tv_page_title)

                mIvLogo = findViewById(R.id.merchant_custom_logo)
                mIvHead = findViewById(R.id.merchant_custom_head)

                mTvName = findViewById(R.id.merchant_tv_name_info)
                mTvId = findViewById(R.id.merchant_tv_id_info)

                mIvStoreFace = findViewById(R.id.merchant_custom_store_face)
                mTvStoreFace = findViewById(R.id.merchant_tv_store_face_info)

                mIvSurroundings = findViewById(R.id.merchant_custom_surroundings)
                mTvSurroundings = findViewById(R.id.merchant_tv_surroundings_info)

                mIvBuildingEntrance = findViewById(R.id.merchant_custom_building_entrance)
                mTvBuildingEntrance = findViewById(R.id.merchant_tv_building_entrance_info)

                mViewAddress = findViewById(R.id.merchant_cl_address)
                mTvAddress = findViewById(R.id.merchant_tv_name_address)
                mViewAddressArrow = findViewById(R.id.merchant_custom_arrow_address)

                mTvAddressDesc = findViewById(R.id.merchant_tv_address_desc_info)
                mViewAddressDescDelete = findViewById(R.id.merchant_custom_address_desc_delete)

                mTvDishCategory = findViewById(R.id.merchant_tv_category_content)

                mFlContactContainer = findViewById(R.id.merchant_fl_contact_container)

                mClTax = findViewById(R.id.merchant_cl_rfc)
                mTaxId = findViewById(R.id.merchant_tv_rfc_id)
                mTaxPic = findViewById(R.id.merchant_custom_img_rfc)
                mTaxSubTitle = findViewById(R.id.merchant_tv_rfc_sub_title)
                mIvRfcArrow = findViewById(R.id.merchant_custom_arrow_rfc)

                // A tap on the tax row reaches the merchant_cl_rfc branch of onClick, which opens
                // the picture held in taxUrl.
                mClTax.setOnClickListener(this@StoreInfoPage)

                findViewById<View>(R.id.merchant_cl_logo).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_cl_head).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_cl_category_dish).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_cl_store_face).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_cl_surroundings).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_cl_building_entrance).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_custom_address_desc_delete).setOnClickListener(this@StoreInfoPage)
                findViewById<View>(R.id.merchant_custom_address_desc_edit).setOnClickListener(this@StoreInfoPage)
            }

    override fun onCreate() {
        super.onCreate()
        // ConditionalFuncUtils.selectByEnv runs one of the two lambdas. The first hides the title
        // bar and shows the tax subtitle; the second shows the title with its text and hides the
        // subtitle. Each lambda returns null because the result is unused, and mViewTitle!! throws
        // if the title view was not found.
        ConditionalFuncUtils.selectByEnv(null, {
            ViewUtils.setGone(mViewTitle!!)
            ViewUtils.setVisible(mTaxSubTitle)
            ViewUtils.setTextColorRes(mTaxId, R.color.merchant_color_65A_000000)
            null
        }, {
            ViewUtils.setVisible(mViewTitle!!)
            mTvTitle?.setText(R.string.merchant_store_manage_info)

            ViewUtils.setGone(mTaxSubTitle)
            ViewUtils.setTextColorRes(mTaxId, R.color.merchant_color_CCCCCC)
            null
        })
        // Runs after super.onCreate, because initStoreContact looks up views through the page's
        // root view.
        initStoreContact()
    }

    override fun showShopId(shopId: String?) {
        mTvId?.text = shopId
    }

    override fun showData(detailEntity: ShopDetailEntity) {
        mTvName?.text = detailEntity.name

        // The logo is the only image resized, to 200 by 200, and passed through
        // ImageTransformation; the other images use loadWithFit.
        ImageLoader.with(scopeContext)
                .load(detailEntity.logo)
                .transform(ImageTransformation(context))
                .resize(200, 200)
                .into(mIvLogo)
        ImageLoader.with(scopeContext)
                .loadWithFit(FitType.FIT_4_3, detailEntity.headImg)
                .into(mIvHead)
        // The three photo slots share one rule: an empty URL shows the placeholder text and loads
        // nothing, and a non-empty URL hides the text and loads the image.
        if (StringUtils.isEmpty(detailEntity.storeFaceUrl)) {
            mTvStoreFace?.visibility = View.VISIBLE
        } else {
            mTvStoreFace?.visibility = View.GONE
            ImageLoader.with(scopeContext)
                    .loadWithFit(FitType.FIT_None, detailEntity.storeFaceUrl)
                    .into(mIvStoreFace)
        }
        if (StringUtils.isEmpty(detailEntity.surroundingsUrl)) {
            mTvSurroundings?.visibility = View.VISIBLE
        } else {
            mTvSurroundings?.visibility = View.GONE
            ImageLoader.with(scopeContext)
                    .loadWithFit(FitType.FIT_None, detailEntity.surroundingsUrl)
                    .into(mIvSurroundings)
        }
        if (StringUtils.isEmpty(detailEntity.buildingEntranceUrl)) {
            mTvBuildingEntrance?.visibility = View.VISIBLE
        } else {
            mTvBuildingEntrance?.visibility = View.GONE
            ImageLoader.with(scopeContext)
                    .loadWithFit(FitType.FIT_None, detailEntity.buildingEntranceUrl)
                    .into(mIvBuildingEntrance)
        }
        mTvAddress?.text = detailEntity.addr

        // The address row is tappable only when addressUrl is non-empty. Its listener forwards to
        // onClick, which opens presenter.addressUrl rather than the entity field read here.
        if (StringUtils.isEmpty(detailEntity.addressUrl)) {
            mViewAddressArrow?.visibility = View.GONE
            mViewAddress?.setOnClickListener(null)
        } else {
            mViewAddressArrow?.visibility = View.VISIBLE
            mViewAddress?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@StoreInfoPage.onClick(v)
                }
            })
        }

        // An empty description shows the hint string and hides the delete control, so there is
        // nothing to clear.
        if (StringUtils.isEmpty(detailEntity.addressDesc)) {
            mTvAddressDesc?.setText(R.string.merchant_store_manage_store_address_desc_hint)
            mViewAddressDescDelete?.visibility = View.GONE
        } else {
            mTvAddressDesc?.text = detailEntity.addressDesc
            mViewAddressDescDelete?.visibility = View.VISIBLE
        }

        // The whole tax row is hidden only when both parts are missing. With taxId "X" and no
        // pictures, the row stays, the id is shown, and the picture and arrow are hidden.
        if(StringUtils.isEmpty(detailEntity.taxId) && (null == detailEntity.taxPics || detailEntity.taxPics.size <= 0)){
            mClTax.visibility = View.GONE
        }

        if(StringUtils.isEmpty(detailEntity.taxId)){
            mTaxId.visibility = View.GONE
        }else{
            mTaxId.visibility = View.VISIBLE
            mTaxId.text = detailEntity.taxId
        }

        // Only the first tax picture is shown and opened. For example, with taxPics = ["", "b"]
        // the picture and arrow are hidden, and "b" is never used.
        if (null != detailEntity.taxPics && detailEntity.taxPics.size > 0 ){
            val urls = detailEntity.taxPics[0]
            if (StringUtils.isEmpty(urls)) {
                mTaxPic.visibility = View.GONE
                mIvRfcArrow.visibility = View.GONE
            } else {
                taxUrl = urls
                mTaxPic.visibility = View.VISIBLE
                mIvRfcArrow.visibility = View.VISIBLE
                ImageLoader.with(scopeContext)
                        .loadWithFit(FitType.FIT_None, urls)
                        .into(mTaxPic)
            }
        }else{
            mTaxPic.visibility = View.GONE
            mIvRfcArrow.visibility = View.GONE
        }

    }

    /**
     * The !! throws if the category view was not bound. Otherwise the view is forced visible
     * before its text is set.
     */
    override fun showDishCategory(categoryName: String?) {
        mTvDishCategory!!.also {
            ViewUtils.setVisible(it)
        }.text = categoryName
    }

    /**
     * Updates from the presenter are dropped when contacts is null or initStoreContact has not yet
     * made the list.
     */
    override fun showContactInfo(contacts: List<ShopContactEntity>?) {
        if(null != mStoreContactItem && null != contacts) {
            mStoreContactItem?.showContacts(contacts)
        }
    }

    override fun showLoading() {
        MerchantLoading.show(scopeContext, dialogController)
    }

    override fun hideLoading() {
        MerchantLoading.hide()
    }

    /**
     * Views are matched by id, so the address listener made in showData and the direct
     * registrations share this one dispatch. Codes 1001 to 1005 go to openTargetPage for logo,
     * head, store face, surroundings and building entrance, each with the presenter's current
     * value as the default.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.merchant_cl_logo) {
            onLogoClick()
        } else if (viewId == R.id.merchant_cl_head) {
            onHeadClick()
        } else if (viewId == R.id.merchant_cl_category_dish) {
            openCategorySubPage()
        } else if (viewId == R.id.merchant_cl_store_face) {
            openTargetPage(scopeContext, 1003, presenter?.storeFace)
        } else if (viewId == R.id.merchant_cl_surroundings) {
            openTargetPage(scopeContext, 1004, presenter?.surroundings)
        } else if (viewId == R.id.merchant_cl_building_entrance) {
            openTargetPage(scopeContext, 1005, presenter?.buildingEntrance)
        } else if (viewId == R.id.merchant_cl_address) {
            openHostWebView(presenter?.addressUrl)
        } else if (viewId == R.id.merchant_custom_address_desc_delete) {
            // Deleting sends an empty description to the presenter instead of clearing the text
            // here; the view changes only when the presenter pushes new data.
            presenter?.editAddressDesc("")
        } else if (viewId == R.id.merchant_custom_address_desc_edit) {
            showEditAddressDescDialog()
        } else if (viewId == R.id.merchant_cl_rfc) {
            // taxUrl is empty whenever no tax picture was bound, so the tap is ignored.
            if (StringUtils.isEmpty(taxUrl)) {
                return
            }
            openBigImagePage(taxUrl)
        }
    }

    /**
     * The contact layout is inflated into mFlContactContainer and attached to it. That is why the
     * divider and inner container below can be found through the page's root view.
     */
    private fun initStoreContact() {
        LayoutInflater.from(context)
                .inflate(R.layout.merchant_layout_store_info_contact, mFlContactContainer)
        val viewDivider = view.findViewById<View>(R.id.merchant_view_divider)
        // The divider is shown only when AppUtils.isEnabled() returns true.
        viewDivider.visibility = if (AppUtils.isEnabled()) View.VISIBLE else View.GONE
        val contactContainer = view.findViewById<FrameLayout>(R.id.merchant_fl_contact_info_container)
        // The null check keeps an existing ContactListView and does not replace it.
        if (mStoreContactItem == null) {
            mStoreContactItem = ContactListView(contactContainer)
        }
    }

    /**
     * Code 1001 marks the logo slot, with the presenter's current logo as the default.
     */
    private fun onLogoClick() {
        openTargetPage(scopeContext, 1001, presenter?.logo)
    }

    /**
     * Code 1002 marks the head image slot, with the presenter's current head image as the default.
     */
    private fun onHeadClick() {
        openTargetPage(scopeContext, 1002, presenter?.head)
    }

    /**
     * Builds a text-input dialog for the address description, filled with the presenter's current
     * value. It is limited to 150 characters and 3 lines, and setClosable(false) is applied.
     */
    private fun showEditAddressDescDialog() {

        val model = TextInputPage().apply {
            setTitle(getString(R.string.merchant_store_manage_store_address_desc))
            setDefaultText(presenter?.addressDesc)
            setKeyboardType(InputType.TYPE_CLASS_TEXT)
            setClosable(false)
            setMaxLength(150)
            setMaxLines(3)

            addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        dialogController.closeDialog()
                        // The cast throws ClassCastException if context is not an Activity; the
                        // confirm button relies on the same cast.
                        KeyboardUtils.hideKeyboard(context as Activity)
                    }
                });
            addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
            object:View.OnClickListener{
                override fun onClick(view: View?) {
                    // Confirm hides the keyboard and closes the dialog before passing the text to
                    // editAddressDesc; the presenter then decides what the view shows.
                    KeyboardUtils.hideKeyboard(context as Activity)
                    dialogController.closeDialog()
                    presenter?.editAddressDesc(text.toString())
                }
            });
        }

        // The input page is only a model; DialogPage wraps it so dialogController can display it.
        val dialogPage = DialogPage()
        dialogPage.init(model)
        dialogController.showPage(dialogPage)
    }

    /**
     * type is expected to be one of the KStoreChooseImagePage.TypeCode values; onClick passes 1001
     * to 1005.
     */
    abstract fun openTargetPage(scopeContext: NovaPage?, @KStoreChooseImagePage.TypeCode type: Int, defaultUri: String?)

    abstract fun openCategorySubPage()

    abstract fun openHostWebView(addressUrl: String?)

    abstract fun openBigImagePage(taxUrls: String?)
}
