/*
 * Empty search welcome panel that only attaches the given root layout through the base Component
 * constructor.
 */
package com.garmetro.didi.global.merchant.common.search.component.search.init;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Component;

/**
 * 搜索欢迎界面
 */
public class SearchInitComponent extends Component {

    public SearchInitComponent(@NonNull ViewGroup rootLayout) {
        super(rootLayout);
    }
}
