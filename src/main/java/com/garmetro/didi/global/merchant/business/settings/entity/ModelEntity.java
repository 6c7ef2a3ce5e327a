/*
 * Pairs an integer model id with a name so the model can appear as a DialogList.Item, where
 * title() supplies the shown text.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

public class ModelEntity implements DialogList.Item {
    public int modelId;
    public String modelName;

    public ModelEntity(int modelId, String modelName2) {
        this.modelId = modelId;
        modelName = modelName2;
    }

    @Override
    public String title() {
        // The dialog shows modelName as is, so a null name gives a null title.
        return modelName;
    }

    @Override
    public String toString() {
        return "ModelEntity{mModelName='" + modelName + '\'' + ", mModelId=" + modelId + '}';
    }
}
