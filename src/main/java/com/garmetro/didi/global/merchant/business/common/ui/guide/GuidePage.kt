/*
 * Shows a swipeable guide, with one image per page plus a description and a "page of total"
 * indicator that follow the current page. The static show call turns the item list into JSON under
 * the "intent.data" key and opens the "/guideHelper" route. initData parses that JSON back, builds
 * the pager adapter and attaches a page listener whose showPage call refreshes the description and
 * indicator. Layouts, the close control and the push transition each come from whichever of two
 * lambdas selectByEnv picks. onDestroy removes the listener.
 */
package com.garmetro.didi.global.merchant.business.common.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler
import com.didi.app.nova.skeleton.image.ImageRequestListener
import com.didi.app.nova.skeleton.title.TitleAttr
import com.didi.global.merchant.foundation.skeleton.page.BasePage
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantPageLoadingView
import com.didi.soda.nova.util.json.JsonUtils
import com.didi.soda.router.Router
import com.didi.soda.router.annotation.RouterInterceptor
import com.google.gson.reflect.TypeToken
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.common.entity.GuideItemEntity

@RouterInterceptor
class GuidePage: BasePage() {

    private var pager: ViewPager? = null
    private var indicator: TextView? = null
    private var descView: TextView? = null
    /**
     * Created once in initData and kept here so onDestroy can remove the very same instance.
     */
    private var pageListener: ViewPager.SimpleOnPageChangeListener? = null
    /**
     * Read by showPage for the current item's description and the total page count.
     */
    private var adapter: MyAdapter? = null

    init {
        Router.register("/guideHelper", this)
        Router.register("/guideHelper", this)
    }

    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        // The first argument is null; the layout id is the value of whichever lambda is picked,
        // either the pad layout or the app layout.
        val layoutId = ConditionalFuncUtils.selectByEnv(
                null,
                { R.layout.merchant_page_guide_helper_pad },
                { R.layout.merchant_page_guide_helper_app}
        )
        return inflater.inflate(layoutId, container, false)
    }

    override fun onCreate(view: View) {
        super.onCreate(view)
        initView()
        initData()
    }

    private fun initView() {
        descView = findViewById(R.id.merchant_tv_desc)
        pager = findViewById(R.id.merchant_custom_vp)
        indicator = findViewById(R.id.merchant_tv_indicator)
        // Intercepts clicks on the content area.
        findViewById<View>(R.id.merchant_custom_content).setOnClickListener {  }
        // One branch wires the close icon to finish; the other sets the title bar text and ends
        // with null, so both lambdas yield a value.
        ConditionalFuncUtils.selectByEnv(
                null,
                {
                    findViewById<View>(R.id.merchant_iv_close).setOnClickListener {
                        finish()
                    }
                },
                {
                    titleBar.setTitle(TitleAttr.Builder(getString(R.string.FoodB_guide_Operation_Guide_InpA)).build())
                    null
                }
        )
    }

    private fun initData() {
        // Reads the JSON written by show; if there are no args the call gets null, and if the key
        // is missing it gets the empty-string default.
        val list: List<GuideItemEntity>? = JsonUtils.fromJson(
                getArgs()?.getString("intent.data", ""),
                object : TypeToken<ArrayList<GuideItemEntity>>() {}.type
        )
        // When parsing gives null, the page closes at once instead of showing an empty pager.
        if (list == null) {
            finish()
            return
        }
        adapter = MyAdapter(list)
        pager?.adapter = adapter
        // The elvis-run creates the listener only when none exists, so a repeated initData reuses
        // the existing instance.
        pageListener?:run {
            pageListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    showPage(position)
                }
            }
        }
        pager?.addOnPageChangeListener(pageListener!!)

        // The initial page is filled in here directly rather than through onPageSelected; with an
        // empty list, getItem returns null and the description is cleared.
        showPage(0)
    }

    private fun showPage(position: Int) {
        descView?.text = adapter?.getItem(position)?.desc
        indicator?.let {
            // The position is zero-based, so on the third of five pages the format string gets 3
            // and 5.
            it.text = getString(R.string.merchant_guide_helper_count, position + 1, adapter?.getCount())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageListener?.let {
            pager?.removeOnPageChangeListener(it)
        }
    }

    override fun getPushHandler(): ControllerChangeHandler? {
        // The flag is false or true depending on the branch taken; the pop handler below uses the
        // no-argument constructor instead.
        val normal = ConditionalFuncUtils.selectByEnv(
                null,
                { false },
                { true }
        )
        return com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler(normal)
    }

    override fun getPopHandler(): ControllerChangeHandler? {
        return com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler()
    }

    private class MyAdapter(private val list: List<GuideItemEntity>): PagerAdapter(){
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the inflated view itself as the page key, so a plain
            // equality check matches a page to its view.
            return view == obj
        }

        override fun getCount(): Int {
            return list.size
        }

        fun getItem(position: Int): GuideItemEntity? {
            // Guards the range, so with five items position 5 or -1 gives null rather than an
            // index exception.
            if (position < 0 || position >= count) {
                return null
            }
            return list[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutId = ConditionalFuncUtils.selectByEnv(
                    null,
                    { R.layout.merchant_item_guide_helper_pad },
                    { R.layout.merchant_item_guide_helper_app}
            )
            val view: View = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            val loadingView: MerchantPageLoadingView = view.findViewById(R.id.merchant_custom_loading)
            val picView: ImageView = view.findViewById(R.id.merchant_iv_pic)
            val item = list[position]
            // The loading view is hidden on both failure and success, so it never stays on screen
            // once the load has finished either way.
            com.didi.app.nova.skeleton.image.ImageLoader.with(picView.context).load(item.url)
                    .error(R.drawable.merchant_ic_net_error)
                    .listener(object : ImageRequestListener {
                        override fun onException(e: Exception?, isFirstResource: Boolean): Boolean {
                            loadingView.hide()
                            return false
                        }

                        override fun onResourceReady(isFirstResource: Boolean, isReady: Boolean): Boolean {
                            loadingView.hide()
                            return false
                        }
                    }).into(picView)
            // The view must be added to the container here, because the pager only tracks the
            // returned key.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView(obj as View?)
        }


    }

    companion object {
        /**
         * Uses the same "intent.data" key that initData reads and the same route path that init
         * registers.
         */
        fun show(list: List<GuideItemEntity>) {
            val args = Bundle()
            args.putString("intent.data", JsonUtils.toJson(list))
            Router.build().path("/guideHelper").params(args).open()
        }
    }

}
