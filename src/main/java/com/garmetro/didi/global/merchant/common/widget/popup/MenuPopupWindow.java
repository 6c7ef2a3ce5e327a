/*
 * Shows a list of MenuItem rows in a wrap-content popup window. The constructor inflates the popup
 * layout and then calls setUpRecyclerView, which wires a NovaRecyclerAdapter to a DataListManager
 * and a MenuBinder. setMenuItems pushes rows into that shared data manager, so it works as soon as
 * the window is constructed.
 */
package com.garmetro.didi.global.merchant.common.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.data.DataListManager;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.garmetro.didi.global.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class MenuPopupWindow extends PopupWindow {
    private ViewGroup contentView;
    private NovaRecyclerView recyclerView;
    private NovaRecyclerAdapter adapter;
    private DataListManager<MenuItem> dataList;
    private MenuBinder menuBinder;
    private Context context;

    public MenuPopupWindow(Context context) {
        super(context);
        this.context = context;
        // The layout is inflated with no parent because the popup window hosts it, not a view
        // hierarchy; WRAP_CONTENT below sizes the window to this content.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.merchant_popup_menu, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);// 触摸popupwindow外部，popupwindow消失。
        setFocusable(true);

        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.merchant_bg_popup_menu));
        setUpRecyclerView();
    }

    public void setMenuItems(List<MenuItem> itemList) {
        // Goes through the DataListManager registered with the adapter, which starts out holding
        // an empty list.
        dataList.setData(itemList);
    }

    private void setUpRecyclerView() {
        menuBinder = new MenuBinder(context);
        adapter = new NovaRecyclerAdapter();
        dataList = new DataListManager<>(adapter, new ArrayList<>());
        adapter.addDataManager(dataList);
        adapter.registerBinder(menuBinder);

        recyclerView = contentView.findViewById(R.id.merchant_custom_rv_container);
        recyclerView.setLayoutManager(new NovaLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Turns on item decorations so the DividerDecoration that MenuBinder passes to its parent
        // can draw between rows.
        recyclerView.setItemDecorationEnable(true);
    }
}
