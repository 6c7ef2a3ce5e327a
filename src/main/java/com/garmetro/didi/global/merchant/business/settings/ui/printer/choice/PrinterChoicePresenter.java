/*
 * Drives the printer-model choice. It builds a single-select list of Star models with the cached
 * one preselected, saves a confirmed pick through PrinterConnectHelper, and decides on the page's
 * confirm whether the page may close. The cache in PrinterConnectHelper is the state shared
 * between steps: the dialog's confirm writes it and the later page confirm reads it back. Model id
 * 0 marks the other-brand choice, which is saved directly without a dialog.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.choice;

import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.settings.entity.ModelEntity;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.print.PrinterConnectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 打印机类型
 */
public class PrinterChoicePresenter extends PrinterChoiceContract.Presenter {
    /**
     * Called from the page confirm button. Other brand saves id 0 and closes the page at once.
     * Otherwise the page closes only when a non-zero model is already cached, for example after
     * picking an entry in the Star dialog, so an empty cache or one still holding id 0 keeps the
     * page open.
     */
    @Override
    void updateSelectedModel(boolean isOtherBrand) {
        if (isOtherBrand) {
            // Other.
            saveSelectedModel(new ModelEntity(0,
                    getContext().getString(R.string.merchant_setting_printer_model_other)));
            getScopeContext().getNavigator().finish();

        } else {
            // Star.
            ModelEntity cacheModel = getCacheModel();
            if (cacheModel == null) {
                return;
            }

            if (cacheModel.modelId == 0) {
                return;
            }

            getScopeContext().getNavigator().finish();
        }
    }

    /**
     * Builds the Star list in display order, with id 100 as the last, localized 'other type'
     * entry. It then preselects the cached model and shows the dialog through the view.
     */
    @Override
    public void buildStarModel() {
        List<DialogList.Item> starPrinterModelList = new ArrayList<>();
        starPrinterModelList.add(new ModelEntity(3, "TSP100"));
        starPrinterModelList.add(new ModelEntity(4, "TSP650II"));
        starPrinterModelList.add(new ModelEntity(5, "TSP700II"));
        starPrinterModelList.add(new ModelEntity(10, "SM-S230i"));
        starPrinterModelList.add(new ModelEntity(13, "SM-L200"));
        starPrinterModelList.add(new ModelEntity(21, "mC-Print2"));
        starPrinterModelList.add(new ModelEntity(22, "mC-Print3"));
        starPrinterModelList.add(new ModelEntity(2, "FVP10"));
        starPrinterModelList.add(new ModelEntity(6, "TSP800II"));
        starPrinterModelList.add(new ModelEntity(1, "mPOP"));
        starPrinterModelList.add(new ModelEntity(20, "SM-L300"));
        starPrinterModelList.add(new ModelEntity(11, "SM-T300i/T300"));
        starPrinterModelList.add(new ModelEntity(12, "SM-T400i"));
        starPrinterModelList.add(new ModelEntity(8, "SM-S210i"));
        starPrinterModelList.add(new ModelEntity(9, "SM-S220i"));
        starPrinterModelList.add(new ModelEntity(23, "TUP500"));
        starPrinterModelList.add(new ModelEntity(7, "SP700"));
        starPrinterModelList.add(new ModelEntity(15, "SM-S210i StarPRNT"));
        starPrinterModelList.add(new ModelEntity(16, "SM-S220i StarPRNT"));
        starPrinterModelList.add(new ModelEntity(17, "SM-S230i StarPRNT"));
        starPrinterModelList.add(new ModelEntity(18, "SM-T300i/T300 StarPRNT"));
        starPrinterModelList.add(new ModelEntity(19, "SM-T400i StarPRNT"));
        starPrinterModelList.add(new ModelEntity(24, "SK1-211/221/V211"));
        starPrinterModelList.add(new ModelEntity(25, "SK1-211/221/V211 Presenter"));
        starPrinterModelList.add(new ModelEntity(26, "SK1-311/321/V311"));
        starPrinterModelList.add(new ModelEntity(27, "SK1-311/V311 Presenter"));
        starPrinterModelList.add(new ModelEntity(14, "BSC10"));
        starPrinterModelList.add(new ModelEntity(100,
                getContext().getString(R.string.merchant_setting_printer_type_other)));

        // Caching model.
        ModelEntity cacheModel = getCacheModel();
        List<DialogList.Item> selectedModelList = new ArrayList<>();
        // Preselects at most the first item whose id matches the cache; a cached id of 0 matches
        // no entry here, so no row starts selected.
        if (cacheModel != null) {
            for (DialogList.Item item : starPrinterModelList) {
                ModelEntity modelEntity = (ModelEntity) item;
                if (modelEntity.modelId == cacheModel.modelId) {
                    selectedModelList.add(item);
                    break;
                }
            }
        }

        // Build dialog.
        final DialogList dialog = new DialogList();
        dialog.setTitle(getContext().getString(R.string.merchant_setting_printer_model_star));
        dialog.setClosable(false);
        dialog.setItems(starPrinterModelList);
        // Sets a selection only when a match was found, leaving the dialog's default otherwise.
        if (selectedModelList.size() > 0) {
            dialog.setSelectedItems(selectedModelList);
        }
        dialog.setMultiSelect(false);

        // Add dialog button.
        dialog.addButton(getContext().getString(R.string.merchant_common_cancel),
                "BUTTON_TEXT_GREY", view -> onCancelClicked(view));
        dialog.addButton(getContext().getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(), view -> onConfirmClicked(dialog, view));

        getLogicView().showDialog(dialog);
    }

    private void onCancelClicked(android.view.View v) {
        getDialogController().closeDialog();
    }

    /**
     * The dialog is single-select, so the first selection is the choice; with nothing selected a
     * toast appears and the dialog stays open. Otherwise the row shows the name first, then the
     * model is cached and the dialog closed, while the page stays open until its own confirm.
     */
    private void onConfirmClicked(DialogList dialog, android.view.View v) {
        List<DialogList.Item> selections = dialog.getSelection();
        if (selections == null || selections.isEmpty()) {
            ToastUtils.showWithContextLong(getContext(),
                    getContext().getString(R.string.merchant_error_message_data_empty));
            return;
        }

        ModelEntity modelEntity = (ModelEntity) selections.get(0);
        if (modelEntity != null) {
            getLogicView().updateStarModel(modelEntity.modelName);
        }

        saveSelectedModel(modelEntity);
        getDialogController().closeDialog();
    }

    /**
     * A null model is ignored; otherwise the model is saved and only then updateConnect2 is
     * called.
     */
    private void saveSelectedModel(ModelEntity modelEntity) {
        if (modelEntity == null) {
            return;
        }

        // Cache model ID and model name
        PrinterConnectHelper.saveModel(modelEntity);
        PrinterConnectHelper.updateConnect2();
    }

    /**
     * Returns the model last saved through PrinterConnectHelper, which may be null; callers check
     * for that.
     */
    @Override
    ModelEntity getCacheModel() {
        return PrinterConnectHelper.getModel();
    }

}
