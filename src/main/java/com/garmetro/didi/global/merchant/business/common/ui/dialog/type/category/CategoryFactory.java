/*
 * Builds the category dialog body into the given vertical layout: a title row, a scrolling list of
 * the options, and, when buttons exist, a divider and a button footer. Each row is bound by a
 * StoreCategoryChooseBinder that gets the config's label map. A click stores the item's label
 * under its id and marks as selected only the options whose label equals the clicked one. It then
 * refreshes the list and records the item as the config's selection.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.category;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder.StoreCategoryChooseBinder;

import java.util.List;


public class CategoryFactory extends DialogRenderer {

    /**
     * Kept in a field so the anonymous binder's click handler can refresh it; each render replaces
     * it.
     */
    private NovaRecyclerAdapter<SelectableItemEntity, StoreCategoryChooseBinder> adapter;

    @Override
    public void create(DialogPage.DialogPageAbilities page, LinearLayout content, DialogConfig config) {
        // The config must be a CategoryData, or the cast throws ClassCastException.
        renderContent(page, content, (CategoryData) config);
    }

    public void renderContent(
            DialogPage.DialogPageAbilities page,
            LinearLayout content,
            CategoryData category) {

        Context context = content.getContext();
        content.addView(DialogStyles.createTitleView(context, content, category.getTitle(), category.isClosable()));

        adapter = new NovaRecyclerAdapter<>(new StoreCategoryChooseBinder(category.getLabels()) {
            @Override
            public void onItemClick(SelectableItemEntity item) {
                // The label is stored under the clicked item's id, so the map passed to the binder
                // is keyed by item ids from here on.
                category.putLabel(item.id, item.label);
                List<SelectableItemEntity> options = category.getOptions();
                if (null != options && options.size() > 0) {
                    // only the option with the clicked label stays selected
                    for (int i = 0; i < options.size(); i++) {
                        // This local shadows the outer CategoryData parameter inside the loop
                        // only; the call after the loop again reaches the config.
                        SelectableItemEntity category = options.get(i);
                        // Matching is by label text, not id. Two options with equal labels both
                        // end up selected, and a null label on the clicked item throws here.
                        category.selected = item.label.equals(category.label);
                    }

                    // The refresh runs only when there are options to update; the selection is
                    // still recorded below either way.
                    adapter.notifyDataSetChanged();
                }
                category.setSelected(item);
            }
        });
        adapter.setItems(category.getOptions());

        NovaRecyclerView recyclerView = new NovaRecyclerView(context);
        recyclerView.setLayoutManager(new NovaLinearLayoutManager(context));
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        recyclerView.setAdapter(adapter);
        recyclerView.setMinimumHeight(DisplayUtils.dpToPx(context, 100.0f));
        // A weight of 1 with wrap_content lets the list take the height left over in content, and
        // it is never shorter than the 100dp minimum set above.
        content.addView(recyclerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1));

        if (!category.getButtons().isEmpty()) {
            content.addView(DialogStyles.createHorizontalDivider(context));

            FrameLayout footer = DialogStyles.createButtonContainer(context);

            // The footer from createButtonContainer is expected to hold a LinearLayout tagged
            // "container"; the cast throws if the tagged view is another type.
            LinearLayout container = (LinearLayout) footer.findViewWithTag("container");
            DialogStyles.addButtons(context, container, category.getButtons());

            content.addView(footer);
        }
    }
}
