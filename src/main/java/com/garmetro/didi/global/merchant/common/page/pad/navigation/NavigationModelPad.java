/*
 * One entry of the navigation list. Its pathName keys the item's page stack and frame, clazz and
 * bundle build the root page, and selected marks the shown item. Equality and hash use only
 * pathName, so two items with the same pathName but different names or classes count as equal. Two
 * items with null pathNames are also equal.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;

@SuppressLint("MemberName")
public class NavigationModelPad {
    // RouterPage的id
    public String pathName;
    // 名字
    public String name;
    // 目标展示页
    public Class<? extends BaseNavigationSubPagePad> clazz;
    // 目标页参数
    public Bundle bundle;
    // 导航条目是否被选中
    public boolean selected;

    @Override
    public String toString() {
        return "NavigationModelPad{" +
                "pathName='" + pathName + '\'' +
                ", name='" + name + '\'' +
                ", clazz=" + clazz +
                ", bundle=" + bundle +
                ", isSelected=" + selected +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NavigationModelPad that = (NavigationModelPad) o;
        boolean isEqual = true;

        if (pathName != null) {
            isEqual = pathName.equals(that.pathName);
        } else if (that.pathName != null) {
            isEqual = false;
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null pathName, consistent with equals treating two nulls as equal.
        int result = pathName != null ? pathName.hashCode() : 0;
        return result;
    }
}
