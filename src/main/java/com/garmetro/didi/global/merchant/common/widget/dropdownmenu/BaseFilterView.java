/*
 * Base for a filter panel shown inside a DropDownMenu popup. Construction inflates a shared frame
 * layout, asks the subclass for its content view and adds that view to the frame's content slot at
 * full size. It then registers the panel with the menu so it hears popup show and dismiss events.
 * bind records the tab position first and then passes the data to the subclass.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garmetro.didi.global.merchant.R;

/**
 * 筛选面板基类
 *
 * @param <T> 绑定的数据类型
 */
public abstract class BaseFilterView<T extends MenuItemModel> implements
        DropDownMenu.IOnPopListener {

    protected Context context;
    private DropDownMenu dropDownMenu;
    private View filterView;
    private int position;

    /**
     * initView runs inside this constructor, so createContentView is called before any subclass
     * field initializer or constructor body has run, and subclass fields still hold default values
     * there.
     */
    public BaseFilterView(Context context, DropDownMenu dropDownMenu) {
        this.context = context;
        this.dropDownMenu = dropDownMenu;
        initView();
    }

    /**
     * setPosition runs before bindData, so getPosition already returns the new tab index inside
     * bindData.
     */
    public void bind(int position, T data) {
        setPosition(position);
        bindData(data);
    }

    /**
     * 子类实现
     */
    protected abstract View createContentView(Context context, ViewGroup container);

    protected abstract void bindData(T data);

    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }

    public View getFilterView() {
        return filterView;
    }

    protected void setPosition(int position) {
        this.position = position;
    }

    protected int getPosition() {
        return this.position;
    }

    private void initView() {
        filterView = LayoutInflater.from(context).inflate(R.layout.merchant_layout_dropdownmenu_filter_view, null);
        //创建各自的条件筛选详情view
        FrameLayout container = filterView.findViewById(R.id.merchant_fl_content);

        container.addView(createContentView(context, container), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //设置监听
        dropDownMenu.addOnPopListener(this);
    }

    /**
     * Both callbacks are empty by default; subclasses override them to react when the menu's popup
     * opens or closes.
     */
    @Override
    public void doPopShow() {
    }

    @Override
    public void doPopDismiss() {
    }
}
