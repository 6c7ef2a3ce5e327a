/*
 * Builds the voice reminder settings screen and turns taps into config changes. initViews adds six
 * reminder rows to a container, separated by dividers, and wires each option to a handler that
 * passes a server key, a count and a matching static updater to the presenter's saveConfig. The
 * voice switch changes the config only locally through applyConfig and records a tracking event.
 * subscribeConfig renders every config the presenter emits, checking the option that matches each
 * count and hiding the rows when voice is off. The subscription is held in a CompositeDisposable
 * that is cleared on destroy.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.ui.tts.view.item.TtsSettingItem;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;


/**
 * Name   : TtsSettingView
 * <p>
 * Desc   : 声音设置页
 * <p>
 */
public class TtsSettingView extends PageBase<TtsSettingPresenter> {

    /**
     * Holds the option rows, filled in order by initViews; the whole container is hidden when
     * voicePrompt is false.
     */
    LinearLayout itemContainer;
    TtsSettingItem newOrderItem;
    TtsSettingItem businessHoursItem;
    TtsSettingItem reminderItem;
    TtsSettingItem orderCancelItem;
    TtsSettingItem deviceFailItem;
    TtsSettingItem deliverEtaItem;
    RFSwitch customSwitch;

    /**
     * Created in onCreate, so onDestroy depends on onCreate having run first.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_settings_tts_app, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // The views must exist before subscribing, because the processor replays its current value
        // at once and renderConfig touches every row and the switch.
        initViews();
        subscribeConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the config subscription, so no render runs after the page is gone.
        disposables.clear();
    }

    @SuppressLint({"ReturnCount", "MethodLength"})
    private void initViews() {
        TextView tvTitle = getView().findViewById(R.id.merchant_tv_page_title);
        tvTitle.setText(R.string.merchant_voice_reminder_setting);
        // Of the two handlers passed to selectByEnv, the first hides the included title bar and
        // the second leaves the view unchanged.
        ConditionalFuncUtils.selectByEnv(getView(), view -> {
            ViewUtils.setGone(view.findViewById(R.id.merchant_include_title));
            return null;
        }, view -> {
            return null;
        });

        // 容器
        itemContainer = getView().findViewById(R.id.merchant_ll_item_container);
        // 新订单提示
        newOrderItem = createThreeOptionItem(getString(R.string.merchant_new_order_reminder),
                getString(R.string.merchant_at_loop_time), this::onNewOrderLoopClick,
                getString(R.string.merchant_at_three_time), this::onNewOrderThreeClick,
                getString(R.string.merchant_at_a_time), this::onNewOrderOneClick);
        // Rows are added top to bottom in this order, with a divider after each row except the
        // last.
        itemContainer.addView(newOrderItem.getView());
        itemContainer.addView(createDivider());
        // 营业时间提醒
        businessHoursItem = createTwoOptionItem(getString(R.string.merchant_business_hours_prompt),
                getString(R.string.merchant_at_three_time), this::onBizTimeThreeClick,
                getString(R.string.merchant_at_a_time), this::onBizTimeOneClick);
        itemContainer.addView(businessHoursItem.getView());
        itemContainer.addView(createDivider());
        // 催单提醒
        reminderItem = createTwoOptionItem(getString(R.string.merchant_reminder_prompt),
                getString(R.string.merchant_at_three_time), this::onUrgeThreeClick,
                getString(R.string.merchant_at_a_time), this::onUrgeOneClick);
        itemContainer.addView(reminderItem.getView());
        itemContainer.addView(createDivider());
        // 订单取消
        orderCancelItem = createTwoOptionItem(getString(R.string.merchant_order_cancel_prompt),
                getString(R.string.merchant_at_three_time), this::onCancelThreeClick,
                getString(R.string.merchant_at_a_time), this::onCancelOneClick);
        itemContainer.addView(orderCancelItem.getView());
        itemContainer.addView(createDivider());
        // 设备异常
        deviceFailItem = createTwoOptionItem(getString(R.string.merchant_device_fail_prompt),
                getString(R.string.merchant_at_three_time),
                this::onDeviceThreeClick,
                getString(R.string.merchant_at_a_time), this::onDeviceOneClick);
        itemContainer.addView(deviceFailItem.getView());
        itemContainer.addView(createDivider());

        // 配送预计时间
        deliverEtaItem = createThreeOptionItem(getString(R.string.merchant_deliver_eta_prompt),
                getString(R.string.merchant_at_three_time),
                this::onEtaThreeClick,
                getString(R.string.merchant_at_a_time),
                this::onEtaOneClick,
                getString(R.string.merchant_at_none_time),
                this::onEtaOffClick);
        // No divider follows this last row.
        itemContainer.addView(deliverEtaItem.getView());

        customSwitch = getView().findViewById(R.id.merchant_custom_switch);
        // Unlike the option rows, the switch makes no server call; its change is only emitted and
        // stored locally.
        customSwitch.setOnCheckedChangeListener(this::onCustomSwitchChanged);
    }

    private void onNewOrderLoopClick(View v) {
        // Each handler pairs a server item key and count with an updater that sets the same count
        // locally; the updater runs only after the server accepts the change. Here -1 stands for
        // the loop option and is the only negative count sent.
        getPresenter().saveConfig("newOrder", -1,
                TtsSettingView::newOrderLoop);
    }

    /**
     * The static updaters change the passed config in place and return it, which is the form
     * applyConfig expects.
     */
    private static SettingConfig newOrderLoop(SettingConfig config) {
        config.newOrderPrompt = -1;
        return config;
    }

    private void onNewOrderThreeClick(View v) {
        getPresenter().saveConfig("newOrder", 3,
                TtsSettingView::newOrderThree);
    }

    private static SettingConfig newOrderThree(SettingConfig config) {
        config.newOrderPrompt = 3;
        return config;
    }

    private void onNewOrderOneClick(View v) {
        getPresenter().saveConfig("newOrder", 1,
                TtsSettingView::newOrderOne);
    }

    private static SettingConfig newOrderOne(SettingConfig config) {
        config.newOrderPrompt = 1;
        return config;
    }

    private void onBizTimeThreeClick(View v) {
        getPresenter().saveConfig("bizTime", 3,
                TtsSettingView::bizTimeThree);
    }

    private static SettingConfig bizTimeThree(SettingConfig config) {
        config.businessHoursPrompt = 3;
        return config;
    }

    private void onBizTimeOneClick(View v) {
        getPresenter().saveConfig("bizTime", 1,
                TtsSettingView::bizTimeOne);
    }

    private static SettingConfig bizTimeOne(SettingConfig config) {
        config.businessHoursPrompt = 1;
        return config;
    }

    private void onUrgeThreeClick(View v) {
        // The server key urgeOrder pairs with the local field reminderPrompt; mergeShopTtsConf
        // maps the same pair in the other direction.
        getPresenter().saveConfig("urgeOrder", 3,
                TtsSettingView::urgeThree);
    }

    private static SettingConfig urgeThree(SettingConfig config) {
        config.reminderPrompt = 3;
        return config;
    }

    private void onUrgeOneClick(View v) {
        getPresenter().saveConfig("urgeOrder", 1,
                TtsSettingView::urgeOne);
    }

    private static SettingConfig urgeOne(SettingConfig config) {
        config.reminderPrompt = 1;
        return config;
    }

    private void onCancelThreeClick(View v) {
        getPresenter().saveConfig("orderCancel", 3,
                TtsSettingView::cancelThree);
    }

    private static SettingConfig cancelThree(SettingConfig config) {
        config.orderCancelPrompt = 3;
        return config;
    }

    private void onCancelOneClick(View v) {
        getPresenter().saveConfig("orderCancel", 1,
                TtsSettingView::cancelOne);
    }

    private static SettingConfig cancelOne(SettingConfig config) {
        config.orderCancelPrompt = 1;
        return config;
    }

    private void onDeviceThreeClick(View v) {
        // The server key deviceError pairs with the local field deviceFailPrompt.
        getPresenter().saveConfig("deviceError", 3,
                TtsSettingView::deviceThree);
    }

    private static SettingConfig deviceThree(SettingConfig config) {
        config.deviceFailPrompt = 3;
        return config;
    }

    private void onDeviceOneClick(View v) {
        getPresenter().saveConfig("deviceError", 1,
                TtsSettingView::deviceOne);
    }

    private static SettingConfig deviceOne(SettingConfig config) {
        config.deviceFailPrompt = 1;
        return config;
    }

    private void onEtaThreeClick(View v) {
        getPresenter().saveConfig("deliverETA", 3,
                TtsSettingView::etaThree);
    }

    private static SettingConfig etaThree(SettingConfig config) {
        config.deliverEtaPrompt = 3;
        return config;
    }

    private void onEtaOneClick(View v) {
        getPresenter().saveConfig("deliverETA", 1,
                TtsSettingView::etaOne);
    }

    private static SettingConfig etaOne(SettingConfig config) {
        config.deliverEtaPrompt = 1;
        return config;
    }

    private void onEtaOffClick(View v) {
        // Only the delivery ETA row sends 0; renderConfig checks this row's third option for that
        // value.
        getPresenter().saveConfig("deliverETA", 0,
                TtsSettingView::etaOff);
    }

    private static SettingConfig etaOff(SettingConfig config) {
        config.deliverEtaPrompt = 0;
        return config;
    }

    private void onCustomSwitchChanged(CompoundButton view, boolean isChecked) {
        // Goes straight to applyConfig, so the new value is emitted and stored at once, without a
        // loading indicator or a server round trip.
        getPresenter().applyConfig(config -> {
            // applyCustomSwitch changes config in place, so the lambda returns config itself and
            // the helper's return value is not needed.
            applyCustomSwitch(isChecked, config);
            return config;
        });
        // A tracking event is recorded for each change the listener receives, with the new checked
        // state.
        MerchantTrackHelper.trackSetVoice(isChecked);
    }

    private static SettingConfig applyCustomSwitch(boolean isChecked, SettingConfig config) {
        config.voicePrompt = isChecked;
        return config;
    }

    private void subscribeConfig() {
        // As a BehaviorProcessor, the subject first delivers its latest config to this subscriber,
        // then each later one, until it completes.
        disposables.add(getPresenter().getConfigSubject()
                .subscribe(this::renderConfig));
    }

    /**
     * For each row, a count with no matching branch leaves that row's checked states as they were.
     * Example: a businessHoursPrompt of -1 matches neither 3 nor 1, so neither of its options
     * changes.
     */
    private void renderConfig(SettingConfig config) throws Exception {
        // 语音
        customSwitch.setChecked(config.voicePrompt);
        // The rows are hidden when voice is off but are still updated below, so they show the
        // current counts when they become visible again.
        setItemContainerVisible(config.voicePrompt);
        // 新订单
        if (config.newOrderPrompt == -1) {
            // 循环
            newOrderItem.setFirstChecked(true);
            newOrderItem.setSecondChecked(false);
            newOrderItem.setThirdChecked(false);
        } else if (config.newOrderPrompt == 3) {
            // 3次
            newOrderItem.setFirstChecked(false);
            newOrderItem.setSecondChecked(true);
            newOrderItem.setThirdChecked(false);
        } else if (config.newOrderPrompt == 1) {
            // 1次
            newOrderItem.setFirstChecked(false);
            newOrderItem.setSecondChecked(false);
            newOrderItem.setThirdChecked(true);
        }
        // 营业时间提醒
        if (config.businessHoursPrompt == 3) {
            // 3次
            businessHoursItem.setSecondChecked(true);
            businessHoursItem.setThirdChecked(false);
        } else if (config.businessHoursPrompt == 1) {
            // 1次
            businessHoursItem.setSecondChecked(false);
            businessHoursItem.setThirdChecked(true);
        }
        // 催单提醒
        if (config.reminderPrompt == 3) {
            // 3次
            reminderItem.setSecondChecked(true);
            reminderItem.setThirdChecked(false);
        } else if (config.reminderPrompt == 1) {
            // 1次
            reminderItem.setSecondChecked(false);
            reminderItem.setThirdChecked(true);
        }
        // 订单取消
        if (config.orderCancelPrompt == 3) {
            // 3次
            orderCancelItem.setSecondChecked(true);
            orderCancelItem.setThirdChecked(false);
        } else if (config.orderCancelPrompt == 1) {
            // 1次
            orderCancelItem.setSecondChecked(false);
            orderCancelItem.setThirdChecked(true);
        }
        // 设备
        if (config.deviceFailPrompt == 3) {
            // 3次
            deviceFailItem.setSecondChecked(true);
            deviceFailItem.setThirdChecked(false);
        } else if (config.deviceFailPrompt == 1) {
            // 1次
            deviceFailItem.setSecondChecked(false);
            deviceFailItem.setThirdChecked(true);
        }
        // 配送预计时间
        if (config.deliverEtaPrompt == 3) {
            // 3次
            deliverEtaItem.setFirstChecked(true);
            deliverEtaItem.setSecondChecked(false);
            deliverEtaItem.setThirdChecked(false);
        } else if (config.deliverEtaPrompt == 1) {
            // 1次
            deliverEtaItem.setFirstChecked(false);
            deliverEtaItem.setSecondChecked(true);
            deliverEtaItem.setThirdChecked(false);
        } else if (config.deliverEtaPrompt == 0){
            deliverEtaItem.setFirstChecked(false);
            deliverEtaItem.setSecondChecked(false);
            deliverEtaItem.setThirdChecked(true);
        }
    }

    private void setItemContainerVisible(boolean visible) {
        if (visible) {
            // Finds the container by the same id that itemContainer was read from in initViews.
            ViewUtils.setVisible(getView().findViewById(R.id.merchant_ll_item_container));
        } else {
            ViewUtils.setGone(getView().findViewById(R.id.merchant_ll_item_container));
        }
    }

    @SuppressLint("ParameterNumber")
    private TtsSettingItem createThreeOptionItem(final String text,
                                                 final String optionText1, final View.OnClickListener listener1,
                                                 final String optionText2, final View.OnClickListener listener2,
                                                 final String optionText3, final View.OnClickListener listener3) {
        // The boolean passed to TtsSettingItem is true for the three-option rows and false for the
        // two-option rows.
        TtsSettingItem item = new TtsSettingItem(getContext(), itemContainer, true);
        item.setTitle(text);
        // Titles and listeners are set from third to first; optionText1 goes to the first
        // position, optionText2 to the second and optionText3 to the third.
        item.setThirdTitle(optionText3);
        item.setSecondTitle(optionText2);
        item.setFirstTitle(optionText1);
        item.setThirdClickListener(listener3);
        item.setSecondClickListener(listener2);
        item.setFirstClickListener(listener1);
        return item;
    }

    // 两个选项的条目使用第二、第三个选项位置
    private TtsSettingItem createTwoOptionItem(final String text,
                                               final String optionText1, final View.OnClickListener listener1,
                                               final String optionText2, final View.OnClickListener listener2) {
        // optionText1 goes to the second position and optionText2 to the third; the first position
        // gets no title and no listener.
        TtsSettingItem item = new TtsSettingItem(getContext(), itemContainer, false);
        item.setTitle(text);
        item.setThirdTitle(optionText2);
        item.setSecondTitle(optionText1);
        item.setThirdClickListener(listener2);
        item.setSecondClickListener(listener1);
        return item;
    }

    private View createDivider() {
        View divider = new View(getContext());
        // A width of -1 is LayoutParams.MATCH_PARENT, so the divider spans the container, with its
        // height read from the divider dimension resource.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,
                getResources().getDimensionPixelSize(R.dimen.merchant_divide_line_height));
        // Both side margins use the same horizontal padding dimension, cast from float pixels to
        // int.
        lp.leftMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_padding_lr);
        lp.rightMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_padding_lr);
        divider.setLayoutParams(lp);
        ViewUtils.setBackgroundColorRes(divider, R.color.merchant_color_divide_line);
        return divider;
    }

}
