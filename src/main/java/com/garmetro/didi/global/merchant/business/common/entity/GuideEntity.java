/*
 * Plain value holder for a module name and its list of image items, compared and hashed by both
 * fields together.
 */
package com.garmetro.didi.global.merchant.business.common.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class GuideEntity {

    public String module;
    public List<GuideItemEntity> imageList;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a
        // GuideEntity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GuideEntity that = (GuideEntity) o;

        if (module != null ? !module.equals(that.module) : that.module != null) {
            return false;
        }
        return !(imageList != null ? !imageList.equals(that.imageList) : that.imageList != null);
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so an entity with both fields null hashes to 0.
        int result = module != null ? module.hashCode() : 0;
        result = 31 * result + (imageList != null ? imageList.hashCode() : 0);
        return result;
    }
}
