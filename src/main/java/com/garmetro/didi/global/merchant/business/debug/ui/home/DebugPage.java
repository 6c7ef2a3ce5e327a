/*
 * Home screen of the debug menu, which builds its buttons in code rather than in the layout.
 * onCreate finds the content container and then adds buttons in call order, which is also the
 * order they are appended. Page buttons hold a factory that creates a fresh page on each click and
 * pushes it onto the navigator. Action buttons run a method directly; most are static helpers that
 * take the clicked View only to fit View.OnClickListener.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.home;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.foundation.sdk.liveconnection.LiveConnectionService;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.longevity.shutdown.Cleanup;
import com.didi.sdk.push.PushClient;
import com.didi.soda.nova.util.json.JsonUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.debug.ui.button.DebugButtonPage;
import com.garmetro.didi.global.merchant.business.debug.ui.dialog.DebugDialogPage;
import com.garmetro.didi.global.merchant.business.debug.ui.gallery.DebugGalleryPage;
import com.garmetro.didi.global.merchant.business.debug.ui.icon.DebugIconPage;
import com.garmetro.didi.global.merchant.business.debug.ui.storybook.DebugStorybookPage;
import com.garmetro.didi.global.merchant.business.debug.ui.tts.DebugTtsPage;
import com.garmetro.didi.global.merchant.common.keepalive.BatteryOptimizationHelper;
import com.garmetro.didi.global.merchant.common.push.listeners.NotificationPushReceiver;
import com.garmetro.didi.global.merchant.common.push.model.OutPushEntity;

public class DebugPage extends BasePage {

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return inflater.inflate(R.layout.merchant_layout_debug_home, root, false);
    }

    /**
     * Assigned in onCreate. Every add*Button call appends to it, so none may run before that
     * assignment.
     */
    private LinearLayout contentLayout;

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        contentLayout = (LinearLayout) findViewById(R.id.merchant_ll_content);
        addDialogButton();
        addButtonStyleButton();
        addStorybookButton();
        // These lambdas ignore their argument. A new page is built at each click, not here.
        addPageButton("ImagePicker", (v) -> (new DebugGalleryPage()));
        addPageButton("TTS", (v) -> (new DebugTtsPage()));
        addPageButton("ICON", (v) -> (new DebugIconPage()));
        addPageButton("DatePicker", (v) -> new DebugPickerPage());
        addActionButton("FCM_OUT TEST", this::sendFcmTestFromView);
        addActionButton("Longevity stop hb", DebugPage::stopLongevityHeartbeat);
        addActionButton("Longevity stop monitor", DebugPage::stopLongevityMonitor);
        // The battery optimization button is added only on API 23 (M) and later; on older versions
        // it is simply absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addActionButton("requestIgnoringBatteryOptimizations", DebugPage::requestIgnoreBatteryOptimization);
        }
        addActionButton("brand_string", DebugPage::showAppRunningToast);
        addActionButton("检查长连接状态", DebugPage::showLongConnectionState);
        addActionButton("Stop Push", DebugPage::stopPush2);
        addActionButton("Bridge Debug", DebugPage::openBridgeDebug);
    }

    /**
     * Adapts the instance method sendFcmTestMessage to the View.OnClickListener shape. The view
     * argument is unused.
     */
    private void sendFcmTestFromView(@SuppressWarnings("unused") View v) {
        sendFcmTestMessage();
    }

    private static void stopLongevityHeartbeat(@SuppressWarnings("unused") View v) {
        Cleanup.stopHeartbeat();
    }

    private static void stopLongevityMonitor(@SuppressWarnings("unused") View v) {
        Cleanup.stopMonitor();
    }

    @SuppressWarnings("unused")
    private static void requestIgnoreBatteryOptimization(View v) {
        // Uses the clicked view's context to start the request.
        BatteryOptimizationHelper.requestBatteryOptimizationIgnore(v.getContext());
    }

    @SuppressWarnings("unused")
    private static void showAppRunningToast(View v) {
        String toastText = (v.getContext()).getString(R.string.merchant_common_app_running);
        ToastUtils.showWithContext(v.getContext(), toastText);
    }

    @SuppressWarnings("unused")
    private static void showLongConnectionState(View v) {
        // Shows the connected flag of the live connection service's singleton as it is at the
        // moment of the click.
        ToastUtils.show("长连接状态: " + LiveConnectionService.getInstance().isConnected());
    }

    @SuppressWarnings("unused")
    private static void stopPush2(View v) {
        PushClient.getClient().stopPush();
    }

    @SuppressWarnings("unused")
    private static void openBridgeDebug(View v) {
        Router.getInstance()
                .path("http://bridge-debug.example/")
                .open();
    }

    private void addStorybookButton() {
        addPageButton("B Storybook", (v) -> new DebugStorybookPage());
    }

    private void addDialogButton() {
        addPageButton("弹框测试页", (v) -> new DebugDialogPage());
    }

    private void addButtonStyleButton() {
        addPageButton("按钮样式测试页", (v) -> new DebugButtonPage());
    }

    private void addPageButton(String text, FuncUtils.Func1<Page, Void> page) {
        // Buttons are created with the application context, not the page's own context.
        Button button = new Button(getApplicationContext());
        button.setText(text);
        button.setAllCaps(false);
        // The factory is stored and applied on each click, so every press pushes a new page
        // instance.
        button.setOnClickListener((v) -> pushPage(page, v));
        contentLayout.addView(button);
    }

    private void pushPage(FuncUtils.Func1<Page, Void> page, @SuppressWarnings("unused") View v) {
        // Every factory passed in onCreate ignores its argument, so apply(null) is enough.
        getScopeContext().getNavigator().push(page.apply(null));
    }

    private void addActionButton(String text, View.OnClickListener listener) {
        Button button = new Button(getApplicationContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        contentLayout.addView(button);
    }

    /**
     * Builds a push payload locally, serializes it to JSON and hands it to a new
     * NotificationPushReceiver. This exercises the notification path without any message arriving
     * from the network.
     */
    private void sendFcmTestMessage() {
        OutPushEntity entity = new OutPushEntity();
        entity.title = "FCM title";
        entity.content = "FCM content";
        entity.linkContent = new OutPushEntity.LinkContent();
        entity.linkContent.type = 116;
        entity.linkContent.url = "url";
        NotificationPushReceiver pushReceiver = new NotificationPushReceiver();
        pushReceiver.onMessageReceived(JsonUtils.toJson(entity));
    }
}
