/*
 * Debug page that lists sample dialogs. onCreate looks up a vertical container, and buildDemoList
 * adds section labels and buttons to it in call order. Each button holds a creator function, and a
 * click runs it through openDialog, which passes the new page to the dialog controller. Most
 * creators set up a dialog model (list, wheel, alert, text input or start/end picker), attach
 * buttons that toast the result or close through the same controller, and wrap the model in a
 * DialogPage. Every click builds a fresh dialog, so no dialog state carries over between openings.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.dialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;
import com.didi.global.merchant.foundation.skeleton.dialog.BaseBiClientLargeDialogPage;
import com.didi.global.merchant.foundation.skeleton.dialog.BaseDialogPage;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.single.SingleLoopDialog;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend.DialogStartEnd;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonChangeConfirmDialog;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.CommonNotifyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugDialogPage extends BasePage {

    /**
     * Target of every addLabel and addButton call; it stays null until onCreate assigns it, so
     * those helpers must not run earlier.
     */
    private LinearLayout contentLayout;

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_debug_dialog, parent, false);
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // The cast needs merchant_ll_content in merchant_layout_debug_dialog to be a LinearLayout,
        // otherwise onCreate throws ClassCastException.
        contentLayout = (LinearLayout) findViewById(R.id.merchant_ll_content);
        // Runs after the lookup because buildDemoList writes into contentLayout.
        buildDemoList();
    }

    @SuppressLint({"MULTIPLE_STRING_LITERALS", "MethodLength", "RETURN_COUNT", "ReturnCount"})
    private void buildDemoList() {
        // Entries appear top to bottom in exactly this call order, and each label only heads the
        // buttons added after it.
        addLabel("2019-09-23 新式双端弹窗");
        addButton("多选、单选", this::createMultiChoiceDialog);
        addButton("滚轮式单选弹框", this::createWheelSingleDialog);
        addButton("确认取消弹框", this::createConfirmCancelDialog);
        addButton("输入弹框", this::createInputDialog);
        addButton("开始结束时间弹框", this::createStartEndDialog);

        addLabel("BaseSmallDialogPage 子类");
        // Static creators need no page state; the instance ones use getDialogController or
        // getApplicationContext in their button handlers.
        addButton("侧边栏切换营业状态弹窗\nCommonNotifyDialog", DebugDialogPage::createNotifyDialog);
        addButton("CommonChangeConfirmDialog", DebugDialogPage::createChangeConfirmDialog);

        addLabel("BaseLargeDialogPage 子类");
        addLabel("直接继承 BaseDialogPage 的弹框");
        addButton("LargeDialog", this::createLargeDialog);
    }

    // 多选框，单选框
    private BaseDialogPage createMultiChoiceDialog(Void v) {
        // Each day is given as a method reference, so DialogList.Item is filled as a functional
        // interface whose title comes from the referenced method.
        List<DialogList.Item> items = new ArrayList<>();
        items.add(DebugDialogPage::monday);
        items.add(DebugDialogPage::tuesday);
        items.add(DebugDialogPage::wednesday);
        items.add(DebugDialogPage::thursday);
        items.add(DebugDialogPage::friday);
        items.add(DebugDialogPage::saturday);
        items.add(DebugDialogPage::sunday);

        final DialogList multiChoiceDialog = new DialogList();

        multiChoiceDialog.setTitle("Día de operaciones");
        multiChoiceDialog.setClosable(true);
        multiChoiceDialog.setItems(items);
        // Several days can stay chosen. The listener below toasts the titles of the items it is
        // given, formatted by List.toString, for example [Lunes, Viernes].
        multiChoiceDialog.setMultiSelect(true);
        multiChoiceDialog.setSelectListener(new DialogList.OnSelectListener() {
            @Override
            public void onSelect(List<DialogList.Item> items) {
                List<String> list = new ArrayList<>();
                for (DialogList.Item item : items) {
                    list.add(item.title());
                }
                ToastUtils.showWithContext(getApplicationContext(), list.toString());
            }
        });

        // Cancel closes through the controller, while Accept only toasts the selection and leaves
        // the dialog open.
        multiChoiceDialog.addButton("Concelar", "BUTTON_TEXT_GREY", this::closeMultiChoiceDialog);
        multiChoiceDialog.addButton("Aceptar", DialogStyles.buttonTextStyle(), v0 -> showSelectedItems(multiChoiceDialog, v0));

        // Wrapping the model in a DialogPage gives a BaseDialogPage that openDialog can show.
        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(multiChoiceDialog);
        return dialogPage;
    }

    /**
     * Closes the shown dialog through this page's dialog controller, the same path every other
     * Cancel handler uses.
     */
    private void closeMultiChoiceDialog(View view) {
        getDialogController().closeDialog();
    }

    /**
     * Builds one line per selected title, for example "Lunes\nViernes\n"; an empty selection
     * toasts an empty string.
     */
    private void showSelectedItems(DialogList dialog, View v0) {
        String string = "";
        for (DialogList.Item item : dialog.getSelection()) {
            string += item.title() + "\n";
        }

        ToastUtils.showWithContext(getApplicationContext(), string);
    }

    // 滚轮式单选弹框
    private BaseDialogPage createWheelSingleDialog(Void v) {
        // Plain strings here, unlike the Item references used by the list dialog.
        List<String> items = new ArrayList<>();
        items.add("Lunes");
        items.add("Martes");
        items.add("Miércoles");
        items.add("Jueves");
        items.add("Viernes");
        items.add("Sábado");
        items.add("Domingo");

        final SingleLoopDialog singleLoopDialog = new SingleLoopDialog();

        singleLoopDialog.setTitle("Día de operaciones");
        singleLoopDialog.setItems(items);
        // Three of the seven rows are visible at once, so most days are off screen until the wheel
        // is scrolled.
        singleLoopDialog.setVisibleCount(3);
        singleLoopDialog.setClosable(true);
        // Selects the entry equal to "Viernes", the fifth of the seven strings above.
        singleLoopDialog.setInitialSelection("Viernes");

        singleLoopDialog.addButton("Concelar", "BUTTON_TEXT_GREY", this::closeWheelDialog);
        // Accept toasts the wheel's current item without closing the dialog.
        singleLoopDialog.addButton("Aceptar", "BUTTON_TEXT_ORANGE", v0 -> showSelectedValue(singleLoopDialog,
            v0));

        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(singleLoopDialog);
        return dialogPage;
    }

    private void closeWheelDialog(View v) {
        getDialogController().closeDialog();
    }

    private void showSelectedValue(SingleLoopDialog dialog, View v) {
        ToastUtils.showWithContext(getApplicationContext(), dialog.getSelectedItem());
    }

    // 确认取消弹框
    private BaseDialogPage createConfirmCancelDialog(Void v) {
        // Both buttons of this alert only close the dialog, and neither reads any state.
        final AlertDialogConfig config = new AlertDialogConfig();

        config.setTitle("放弃本次编辑？");
        config.setMessage("放弃编辑后，内容将不做保存");
        config.setClosable(true);

        config.addButton("Concelar", "BUTTON_TEXT_GREY", this::closeConfirmDialog);
        config.addButton("Aceptar", DialogStyles.buttonTextStyle(), this::closeChangeConfirmDialog);

        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(config);
        return dialogPage;
    }

    private void closeConfirmDialog(View view) {
        getDialogController().closeDialog();
    }

    private void closeChangeConfirmDialog(View view) {
        getDialogController().closeDialog();
    }

    // 输入弹框
    private BaseDialogPage createInputDialog(Void v) {
        final TextInputPage configDialog = new TextInputPage();

        // The title and hint ask for a time in minutes, but showInputValue does not check the text
        // as a number; it toasts it exactly as typed.
        configDialog.setTitle((CharSequence) "请输入出餐时间");
        configDialog.setHint("输入分钟");
        configDialog.setClosable(true);
        configDialog.addButton("Concelar", "BUTTON_TEXT_GREY", this::closeInputDialog);
        // The Accept lambda captures configDialog so that showInputValue can read its text.
        configDialog.addButton("Aceptar", DialogStyles.buttonTextStyle(), v0 -> showInputValue(configDialog, v0));

        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(configDialog);
        return dialogPage;
    }

    private void closeInputDialog(View view) {
        getDialogController().closeDialog();
    }

    /**
     * Unlike the Accept buttons of the list and the wheel, this one toasts and then closes the
     * dialog.
     */
    private void showInputValue(TextInputPage dialog, View view) {
        ToastUtils.showWithContext(getApplicationContext(), dialog.getText().toString());
        getDialogController().closeDialog();
    }

    // 开始结束时间弹框
    private BaseDialogPage createStartEndDialog(Void v) {
        final DialogStartEnd startEndDialog = new DialogStartEnd();

        startEndDialog.setClosable(true);
        // Each call to hourLabels or minuteLabels rebuilds its list from string resources, so the
        // items and the selections come from separate lists with equal contents.
        startEndDialog.setStartLeftItems(hourLabels());
        startEndDialog.setStartRightItems(minuteLabels());
        startEndDialog.setEndLeftItems(hourLabels());
        startEndDialog.setEndRightItems(minuteLabels());

        // The indexes choose the defaults: hour 8 and minute 0 for the start, hour 22 and minute 0
        // for the end, because both lists are ordered from zero.
        startEndDialog.setStartLeftSelection(hourLabels().get(8));
        startEndDialog.setStartRightSelection(minuteLabels().get(0));
        startEndDialog.setEndLeftSelection(hourLabels().get(22));
        startEndDialog.setEndRightSelection(minuteLabels().get(0));

        startEndDialog.setListener(new DialogStartEnd.Listener() {
            @Override
            public void onCloseClicked() {
            }

            // Receives the four chosen labels; the toast joins them with no separator, and then
            // the dialog is closed.
            @Override
            public void onConfirm(String startHousLabel, String startMinuteLabel, String endHourLabel,
                                  String endMinuteLabel) {
                // select start and end time
                ToastUtils.showWithContext(getApplicationContext(), startHousLabel + startMinuteLabel +
                        endHourLabel + endMinuteLabel);
                getDialogController().closeDialog();
            }
        });

        final DialogPage dialogPage = new DialogPage();
        dialogPage.init(startEndDialog);
        return dialogPage;
    }

    // 侧边栏切换营业状态弹窗
    private static BaseDialogPage createNotifyDialog(Void v) {
        // Returned as built with no setup, because CommonNotifyDialog is already a BaseDialogPage.
        return new CommonNotifyDialog();
    }

    /**
     * Also returned with no setup.
     */
    private static BaseDialogPage createChangeConfirmDialog(Void v) {
        return new CommonChangeConfirmDialog();
    }

    // LARGE 版本
    private BaseDialogPage createLargeDialog(Void v) {
        // An anonymous large dialog with an empty TextView as its content and "Process" as its
        // title; it is a page itself, so it needs no DialogPage wrapper.
        return new BaseBiClientLargeDialogPage() {
            @Override
            protected View inflateContent(@NonNull LayoutInflater layoutInflater,
                                          @NonNull ViewGroup viewGroup) {
                // The content view takes its context from the parent viewGroup that the dialog
                // passes in.
                return new TextView(viewGroup.getContext());
            }

            @Override
            protected String getTitleStr() {
                return "Process";
            }
        };
    }

    /**
     * Adds a text row below everything added so far.
     */
    private void addLabel(String str) {
        TextView view = new TextView(getApplicationContext());
        view.setText(str);
        contentLayout.addView(view);
    }

    private void addButton(String title, final FuncUtils.Func1<BaseDialogPage, Void> dialogPageCreator) {

        final Button button = new Button(getApplicationContext());
        button.setText(title);
        // Keeps titles such as CommonNotifyDialog in the case they are written in.
        button.setAllCaps(false);
        // The creator runs only on click, so each click builds a new dialog page.
        button.setOnClickListener(v -> openDialog(dialogPageCreator, v));

        contentLayout.addView(button);
    }

    private void openDialog(FuncUtils.Func1 func, View view) {
        // The argument is null because every creator ignores its Void parameter. The cast relies
        // on each creator returning a Page.
        Page dialog = (Page) func.apply(null);
        // The page is shown by the same controller whose closeDialog the dialog buttons call.
        getDialogController().showPage(dialog);
    }

    /**
     * Twenty-four labels in hour order, so the list index equals the hour: get(8) is the
     * eight-hour label and get(22) the twenty-two-hour one.
     */
    private List<String> hourLabels() {
        return Arrays.asList(
                getApplicationContext().getString(R.string.merchant_common_time_zero_hour),
                getApplicationContext().getString(R.string.merchant_common_time_one_hour),
                getApplicationContext().getString(R.string.merchant_common_time_two_hour),
                getApplicationContext().getString(R.string.merchant_common_time_three_hour),
                getApplicationContext().getString(R.string.merchant_common_time_four_hour),
                getApplicationContext().getString(R.string.merchant_common_time_five_hour),
                getApplicationContext().getString(R.string.merchant_common_time_six_hour),
                getApplicationContext().getString(R.string.merchant_common_time_seven_hour),
                getApplicationContext().getString(R.string.merchant_common_time_eight_hour),
                getApplicationContext().getString(R.string.merchant_common_time_nine_hour),
                getApplicationContext().getString(R.string.merchant_common_time_ten_hour),
                getApplicationContext().getString(R.string.merchant_common_time_eleven_hour),
                getApplicationContext().getString(R.string.merchant_common_time_twelve_hour),
                getApplicationContext().getString(R.string.merchant_common_time_thirteen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_fourteen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_fifteen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_sixteen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_seventeen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_eighteen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_nineteen_hour),
                getApplicationContext().getString(R.string.merchant_common_time_twenty_hour),
                getApplicationContext().getString(R.string.merchant_common_time_twenty_one_hour),
                getApplicationContext().getString(R.string.merchant_common_time_twenty_two_hour),
                getApplicationContext().getString(R.string.merchant_common_time_twenty_three_hour));
    }

    /**
     * Six labels in ten-minute steps from zero to fifty, the only minutes the start/end picker is
     * given.
     */
    private List<String> minuteLabels() {
        return Arrays.asList(
                getApplicationContext().getString(R.string.merchant_common_time_zero_minute),
                getApplicationContext().getString(R.string.merchant_common_time_ten_minute),
                getApplicationContext().getString(R.string.merchant_common_time_twenty_minute),
                getApplicationContext().getString(R.string.merchant_common_time_thirty_minute),
                getApplicationContext().getString(R.string.merchant_common_time_forty_minute),
                getApplicationContext().getString(R.string.merchant_common_time_fifty_minute));
    }

    /**
     * Day-name sources for the multi-choice items, Monday through Sunday in Spanish, matching the
     * wheel's strings.
     */
    private static String monday() { return "Lunes"; }

    private static String tuesday() { return "Martes"; }

    private static String wednesday() { return "Miércoles"; }

    private static String thursday() { return "Jueves"; }

    private static String friday() { return "Viernes"; }

    private static String saturday() { return "Sábado"; }

    private static String sunday() { return "Domingo"; }
}
