/*
 * Builds the voice-prompt settings screen and keeps it in step with a stream of SettingConfig
 * values from the presenter. onCreate sets the title, builds six option rows separated by
 * dividers, wires a master switch, and then subscribes to the presenter's configProcessor. In this
 * class, a tap on an option never checks it directly. Instead it sends a key, a number and a
 * mutator function to updateServerTtsConf, while the switch sends its mutator to
 * updateNativeTtsConfig. Each emitted config then sets the switch, shows or hides the rows and
 * checks the matching options. onDestroy ends that subscription.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts.kt

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.utility.utils.FuncUtils.Func1
import com.didi.rfusion.widget.rswitch.RFSwitch
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig
import com.garmetro.didi.global.merchant.business.settings.ui.tts.view.item.TtsSettingItem
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import com.didi.app.nova.support.util.ViewUtils

/**
 * presenter, view and context are not declared in this class. Every use casts presenter to
 * KTtsSettingContract.Presenter, so any other presenter type makes that cast throw
 * ClassCastException.
 */
@SuppressLint("MethodLength", "ParameterName")
internal class TtsSettingView : KTtsSettingContract.View() {
    /**
     * The master voice-prompt switch. Its changes drive updateNativeTtsConfig, and every emitted
     * config sets its checked state back.
     */
    private lateinit var mSwitch:RFSwitch
    /**
     * Parent of all option rows and dividers. setItemContainerVisible looks up the same id again
     * to show or hide it.
     */
    private lateinit var mItemContainer:LinearLayout
    /**
     * The rows are lateinit and assigned in setupItems. observeConfig reads them, so setupItems
     * must run first or the first emission throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemNewOrder:TtsSettingItem
    private lateinit var mItemBizTime:TtsSettingItem
    private lateinit var mItemCuiDan:TtsSettingItem
    private lateinit var mItemCancel:TtsSettingItem
    private lateinit var mItemError:TtsSettingItem
    private lateinit var mItemDeliverEta:TtsSettingItem
    /**
     * Holds the config subscription so onDestroy can end it. It is created in onCreate before
     * observeConfig adds to it.
     */
    private lateinit var mDisposables:CompositeDisposable
    @Override
    protected override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(
            R.layout.merchant_layout_settings_tts_app,
            container,
            false);
    }
    @Override
    protected override fun onCreate() {
        super.onCreate()
        // Order matters here. The disposable container must exist before observeConfig adds to it.
        // setupItems must also assign mSwitch and all six rows before subscribing, so that an
        // emission delivered during subscribe finds them set.
        mDisposables = CompositeDisposable()
        setupItems()
        observeConfig()
    }
    @Override
    protected override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further config callbacks, which would otherwise keep writing to the
        // switch and rows after destroy.
        mDisposables.dispose()
    }
    /**
     * Builds all the UI: the title text, the pad-only title bar rule, six rows added to
     * mItemContainer in a fixed order, and the switch listener. Each option listener passes the
     * presenter a server key, the chosen number, and a Func1 that writes that same number into the
     * matching SettingConfig field and returns the object it was given.
     */
    private fun setupItems(){
        (view.findViewById<View>(R.id.merchant_tv_page_title) as TextView)
            .setText(R.string.merchant_voice_reminder_setting)
        // On pad the included title bar is hidden; otherwise nothing changes
        ConditionalFuncUtils.selectByEnv(view,Func1<Void?,View>(
            fun(padView: View): Void? {
                ViewUtils.setGone(
                    padView.findViewById<View>(R.id.merchant_include_title))
                return null
            }
        ), Func1<Void?,View>(fun(view: View?): Void? {
            return null
        }))
        mItemContainer = view.findViewById(R.id.merchant_ll_item_container)
        // New-order row: the first option sends -1, the second sends 3 and the third sends 1. The
        // when block for newOrderPrompt in observeConfig uses the same slot-to-value mapping.
        mItemNewOrder = createThreeOptionItem(
            getString(R.string.merchant_new_order_reminder),
            getString(R.string.merchant_at_loop_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("newOrder",-1,
                        Func1<SettingConfig, SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            // The mutator edits the config passed in and returns that same
                            // instance rather than building a new one.
                            oldConfig.newOrderPrompt = -1
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_three_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("newOrder",3,
                        Func1<SettingConfig, SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.newOrderPrompt = 3
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_a_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("newOrder",1,
                        Func1<SettingConfig, SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.newOrderPrompt = 1
                            return oldConfig
                        })
                    )
            }
        )

        // Every row except the last (delivery ETA) is followed by a divider.
        mItemContainer.addView(mItemNewOrder.view)
        mItemContainer.addView(createDividerLine())
        // Two-option rows use only the second and third slots: the second sends 3 and the third
        // sends 1. The first slot gets no title or listener here, and observeConfig never touches
        // it for these rows. Example: tapping the third option sends ("bizTime", 1) and sets
        // businessHoursPrompt to 1.
        mItemBizTime = createTwoOptionItem(
            getString(R.string.merchant_business_hours_prompt),
            getString(R.string.merchant_at_three_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("bizTime",3,
                        Func1<SettingConfig, SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.businessHoursPrompt = 3
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_a_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("bizTime",1,
                        Func1<SettingConfig, SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.businessHoursPrompt = 1
                            return oldConfig
                        })
                    )
            }
        )
        mItemContainer.addView(mItemBizTime.view)
        mItemContainer.addView(createDividerLine())
        // Only the key ("urgeOrder") and the written field differ from the other two-option rows;
        // the values 3 and 1 are the same. Each key must stay paired with the field its mutator
        // writes.
        mItemCuiDan = createTwoOptionItem(
            getString(R.string.merchant_reminder_prompt),
            getString(R.string.merchant_at_three_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("urgeOrder",3,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig): SettingConfig{
                            oldConfig.reminderPrompt = 3
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_a_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("urgeOrder",1,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig): SettingConfig{
                            oldConfig.reminderPrompt = 1
                            return oldConfig
                        })
                    )
            }
        )
        mItemContainer.addView(mItemCuiDan.view)
        mItemContainer.addView(createDividerLine())
        mItemCancel = createTwoOptionItem(
            getString(R.string.merchant_order_cancel_prompt),
            getString(R.string.merchant_at_three_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("orderCancel",3,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.orderCancelPrompt = 3
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_a_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("orderCancel",1,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.orderCancelPrompt = 1
                            return oldConfig
                        })
                    )
            }
        )
        mItemContainer.addView(mItemCancel.view)
        mItemContainer.addView(createDividerLine())
        mItemError = createTwoOptionItem(
            getString(R.string.merchant_device_fail_prompt),
            getString(R.string.merchant_at_three_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("deviceError",3,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.deviceFailPrompt = 3
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_a_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("deviceError",1,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.deviceFailPrompt = 1
                            return oldConfig
                        })
                    )
            }
        )
        mItemContainer.addView(mItemError.view)
        mItemContainer.addView(createDividerLine())
        // Unlike the new-order row, this three-option row shifts the values: the first option
        // sends 3, the second 1 and the third 0. Its when block in observeConfig follows the same
        // shift.
        mItemDeliverEta = createThreeOptionItem(
            getString(R.string.merchant_deliver_eta_prompt),
            getString(R.string.merchant_at_three_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("deliverETA",3,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.deliverEtaPrompt = 3
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_a_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("deliverETA",1,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.deliverEtaPrompt = 1
                            return oldConfig
                        })
                    )
            },
            getString(R.string.merchant_at_none_time),
            View.OnClickListener {
                (presenter as KTtsSettingContract.Presenter)
                    .updateServerTtsConf("deliverETA",0,
                        Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            oldConfig.deliverEtaPrompt = 0
                            return oldConfig
                        })
                    )
            }
        )
        mItemContainer.addView(mItemDeliverEta.view)
        mSwitch = view.findViewById(R.id.merchant_custom_switch)
        // Toggling writes voicePrompt through updateNativeTtsConfig, not updateServerTtsConf, and
        // sends no key or number.
        mSwitch.setOnCheckedChangeListener { _, isChecked ->

                (presenter as KTtsSettingContract.Presenter)
                    .updateNativeTtsConfig(Func1<SettingConfig,SettingConfig>(fun(oldConfig: SettingConfig):SettingConfig{
                            // isChecked is captured from this listener call, so the mutator writes
                            // the state as it was at the toggle.
                            oldConfig.voicePrompt = isChecked
                            return oldConfig
                        })
                    )
          // Tracking runs after the update call, with the same isChecked value, for every change
          // the listener receives.
          MerchantTrackHelper.trackSetVoice(isChecked)

        }
    }
    /**
     * Subscribes once to the presenter's configProcessor and repaints the switch, the container
     * visibility and all six rows from each SettingConfig.
     */
    private fun observeConfig(){
        mDisposables.add((presenter as KTtsSettingContract.Presenter)
            .configProcessor
            .subscribe(
                Consumer<SettingConfig>{
                        settingConfig: SettingConfig ->
                    val switch: RFSwitch = mSwitch
                    switch.setChecked(settingConfig.voicePrompt)
                    // Rows are hidden whenever voicePrompt is false. Their check marks below are
                    // still updated while hidden, so they are already correct when shown again.
                    setItemContainerVisible(settingConfig.voicePrompt)
                    // Each when block handles only known values and has no else branch. Any other
                    // number leaves that row's check marks as they were. Example: newOrderPrompt 3
                    // checks only the second option and clears the first and third.
                    when(settingConfig.newOrderPrompt){
                        -1 -> {
                            mItemNewOrder.setFirstChecked(true)
                            mItemNewOrder.setSecondChecked(false)
                            mItemNewOrder.setThirdChecked(false)
                        }
                        3 -> {
                            mItemNewOrder.setFirstChecked(false)
                            mItemNewOrder.setSecondChecked(true)
                            mItemNewOrder.setThirdChecked(false)
                        }
                        1 -> {
                            mItemNewOrder.setFirstChecked(false)
                            mItemNewOrder.setSecondChecked(false)
                            mItemNewOrder.setThirdChecked(true)
                        }
                    }
                    // Two-option rows set only the second and third marks, matching the slots
                    // createTwoOptionItem fills.
                    when(settingConfig.businessHoursPrompt){
                        3 -> {
                            mItemBizTime.setSecondChecked(true)
                            mItemBizTime.setThirdChecked(false)
                        }
                        1 -> {
                            mItemBizTime.setSecondChecked(false)
                            mItemBizTime.setThirdChecked(true)
                        }
                    }
                    when(settingConfig.reminderPrompt){
                        3 -> {
                            mItemCuiDan.setSecondChecked(true)
                            mItemCuiDan.setThirdChecked(false)
                        }
                        1 -> {
                            mItemCuiDan.setSecondChecked(false)
                            mItemCuiDan.setThirdChecked(true)
                        }
                    }
                    when(settingConfig.orderCancelPrompt){
                        3 -> {
                            mItemCancel.setSecondChecked(true)
                            mItemCancel.setThirdChecked(false)
                        }
                        1 -> {
                            mItemCancel.setSecondChecked(false)
                            mItemCancel.setThirdChecked(true)
                        }
                    }
                    when(settingConfig.deviceFailPrompt){
                        3 -> {
                            mItemError.setSecondChecked(true)
                            mItemError.setThirdChecked(false)
                        }
                        1 -> {
                            mItemError.setSecondChecked(false)
                            mItemError.setThirdChecked(true)
                        }
                    }
                    // Example: deliverEtaPrompt 0 checks the third option, the one labelled with
                    // merchant_at_none_time, and clears the other two.
                    when(settingConfig.deliverEtaPrompt){
                        3->{
                            mItemDeliverEta.setFirstChecked(true)
                            mItemDeliverEta.setSecondChecked(false)
                            mItemDeliverEta.setThirdChecked(false)
                        }
                        1->{
                            mItemDeliverEta.setFirstChecked(false)
                            mItemDeliverEta.setSecondChecked(true)
                            mItemDeliverEta.setThirdChecked(false)
                        }
                        0 ->{
                            mItemDeliverEta.setFirstChecked(false)
                            mItemDeliverEta.setSecondChecked(false)
                            mItemDeliverEta.setThirdChecked(true)
                        }
                    }
                }
            )
        )
    }
    /**
     * Looks the container up by id on each call instead of using mItemContainer.
     */
    private fun setItemContainerVisible(visible:Boolean){
        if(visible){
            ViewUtils.setVisible(view.findViewById(R.id.merchant_ll_item_container))
        }else {
            ViewUtils.setGone(
                view.findViewById<View>(R.id.merchant_ll_item_container)
            )
        }
    }

    /**
     * Parameters come in label/listener pairs in slot order. str is the row title; str1 and its
     * listener fill the first slot, str2 the second and str3 the third.
     */
    @SuppressLint("ParameterNumber")
    private fun createThreeOptionItem(str:String,str1:String,itemOnClickListener: View.OnClickListener,str2:String,itemOnClickListener2: View.OnClickListener,str3:String,itemOnClickListener3: View.OnClickListener): TtsSettingItem {
        // The third constructor argument is true here and false in createTwoOptionItem. The row
        // gets mItemContainer as its parent, but the caller still adds its view to the container.
        val ttsSettingItem = TtsSettingItem(context, mItemContainer,true)
        ttsSettingItem.setTitle(str)
        ttsSettingItem.setThirdTitle(str3)
        ttsSettingItem.setSecondTitle(str2)
        ttsSettingItem.setFirstTitle(str1)
        ttsSettingItem.setThirdClickListener(itemOnClickListener3)
        ttsSettingItem.setSecondClickListener(itemOnClickListener2)
        ttsSettingItem.setFirstClickListener(itemOnClickListener)
        return ttsSettingItem
    }
    /**
     * Shifts its two label/listener pairs into the second and third slots: str1 goes to the second
     * and str2 to the third. The first slot is left unset.
     */
    private fun createTwoOptionItem(str:String , str1:String,itemOnClickListener: View.OnClickListener,str2:String,itemOnClickListener2: View.OnClickListener): TtsSettingItem {
        var ttsSettingItem = TtsSettingItem(context,mItemContainer,false)
        ttsSettingItem.setTitle(str)
        ttsSettingItem.setThirdTitle(str2)
        ttsSettingItem.setSecondTitle(str1)
        ttsSettingItem.setThirdClickListener(itemOnClickListener2)
        ttsSettingItem.setSecondClickListener(itemOnClickListener)
        return ttsSettingItem
    }
    /**
     * Builds a divider with width -1 (MATCH_PARENT), a height taken from
     * merchant_divide_line_height, and equal left and right margins from merchant_padding_lr.
     */
    private fun createDividerLine(): View {
        val view: View = View(context)
        // The margins are set afterwards by casting getLayoutParams back to
        // LinearLayout.LayoutParams. This cast holds because the params set here are of that type.
        // The margin dimension is truncated to Int by toInt().
        view.setLayoutParams(
            LinearLayout.LayoutParams(
                -1,
                resources.getDimensionPixelSize(R.dimen.merchant_divide_line_height)
            )
        )
        (view.getLayoutParams() as LinearLayout.LayoutParams).leftMargin =
            ViewUtils.getDimension(context, R.dimen.merchant_padding_lr).toInt()
        (view.getLayoutParams() as LinearLayout.LayoutParams).rightMargin =
            ViewUtils.getDimension(context, R.dimen.merchant_padding_lr).toInt()
        // The divider has no content of its own, so this background color is what makes the line
        // visible.
        ViewUtils.setBackgroundColorRes(
            view, R.color.merchant_color_divide_line)
        return view
    }
}
