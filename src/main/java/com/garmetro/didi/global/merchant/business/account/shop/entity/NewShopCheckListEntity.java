/*
 * Holds the new-shop checklist as a tree of public-field objects that Android can pass between
 * components as Parcels. The root has a sub-content model, a required-task group, an optional-task
 * group and one button. Each group nests its own task objects, so writing the root to a Parcel
 * also writes every non-null child through writeParcelable. Each class reads its fields in its
 * Parcel constructor in exactly the order its writeToParcel writes them, and its CREATOR is what
 * Android calls to rebuild it. The JSON type adapters in the following files fill these same
 * fields from server data.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新版开店清单
 */
@SuppressLint("DeclarationOrder")
public class NewShopCheckListEntity implements Parcelable {

    /**
     * Written to the Parcel first, so it must also be read first in the Parcel constructor.
     */
    public NewStoreSubContentModel subContent;

    /**
     * 必做任务
     */
    public NewShopRequiredList requiredList;

    /**
     * 选做任务
     */
    public NewShopOptionalList optionalList;

    /**
     * 通用button
     */
    public NewShopButtonInfo buttonInfo;

    /**
     * Leaves all four children null; callers assign the public fields directly.
     */
    public NewShopCheckListEntity() {
    }

    // Parcelling part
    protected NewShopCheckListEntity(Parcel in) {
        // These reads must follow the write order in writeToParcel: subContent, requiredList,
        // optionalList, buttonInfo. Swapping two of them would give each field the other's bytes.
        // Each read gets the child's own class loader so the Parcel can load the class whose name
        // it stored. A child written as null comes back as null.
        subContent = in.readParcelable(NewStoreSubContentModel.class.getClassLoader());
        requiredList = in.readParcelable(NewShopRequiredList.class.getClassLoader());
        optionalList = in.readParcelable(NewShopOptionalList.class.getClassLoader());
        buttonInfo = in.readParcelable(NewShopButtonInfo.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to allocate
     * typed arrays. Both only delegate to the Parcel constructor or to array creation.
     */
    public static final Parcelable.Creator<NewShopCheckListEntity> CREATOR = new Parcelable.Creator<NewShopCheckListEntity>() {
        @Override
        public NewShopCheckListEntity createFromParcel(Parcel in) {
            return new NewShopCheckListEntity(in);
        }

        @Override
        public NewShopCheckListEntity[] newArray(int size) {
            return new NewShopCheckListEntity[size];
        }
    };

    /**
     * Returns 0, so this object declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each child's class name before its fields, which the matching
        // readParcelable needs; a null child is written as a null marker. The flags are passed on
        // unchanged.
        dest.writeParcelable(subContent, flags);
        dest.writeParcelable(requiredList, flags);
        dest.writeParcelable(optionalList, flags);
        dest.writeParcelable(buttonInfo, flags);
    }

    /**
     * Groups four required tasks, each with progress counters, and parcels them as four nested
     * Parcelables in field order.
     */
    public static class NewShopRequiredList implements Parcelable {

        /**
         * 营业天数
         */
        public NewShopRequiredTask mDays;

        /**
         * 营业时间
         */
        public NewShopRequiredTask mHours;

        /**
         * 分类菜品
         */
        public NewShopRequiredTask mItems;

        /**
         * 营业执照照片
         */
        public NewShopRequiredTask mImgages;

        public NewShopRequiredList() {
        }

        // Parcelling part
        protected NewShopRequiredList(Parcel in) {
            // Same order as writeToParcel below. All four reads use NewShopRequiredTask's class
            // loader because the fields share that type.
            mDays = in.readParcelable(NewShopRequiredTask.class.getClassLoader());
            mHours = in.readParcelable(NewShopRequiredTask.class.getClassLoader());
            mItems = in.readParcelable(NewShopRequiredTask.class.getClassLoader());
            mImgages = in.readParcelable(NewShopRequiredTask.class.getClassLoader());
        }

        public static final Parcelable.Creator<NewShopRequiredList> CREATOR = new Parcelable.Creator<NewShopRequiredList>() {
            @Override
            public NewShopRequiredList createFromParcel(Parcel in) {
                return new NewShopRequiredList(in);
            }

            @Override
            public NewShopRequiredList[] newArray(int size) {
                return new NewShopRequiredList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mDays, flags);
            dest.writeParcelable(mHours, flags);
            dest.writeParcelable(mItems, flags);
            dest.writeParcelable(mImgages, flags);
        }

    }

    /**
     * One required task: a label and two counters. The counts are plain ints copied as given, and
     * no range between them is enforced here.
     */
    public static class NewShopRequiredTask implements Parcelable {

        /**
         * 任务文案
         */
        public String mText;

        /**
         * 当前完成个数
         */
        public int mCurrentNum;

        /**
         * 总需要完成个数
         */
        public int mRequiredNum;

        public NewShopRequiredTask() {
        }

        // Parcelling part
        protected NewShopRequiredTask(Parcel in) {
            // Read in the write order: text, current count, required count. A null string written
            // by writeString comes back as null.
            mText = in.readString();
            mCurrentNum = in.readInt();
            mRequiredNum = in.readInt();
        }

        public static final Parcelable.Creator<NewShopRequiredTask> CREATOR = new Parcelable.Creator<NewShopRequiredTask>() {
            @Override
            public NewShopRequiredTask createFromParcel(Parcel in) {
                return new NewShopRequiredTask(in);
            }

            @Override
            public NewShopRequiredTask[] newArray(int size) {
                return new NewShopRequiredTask[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mText);
            dest.writeInt(mCurrentNum);
            dest.writeInt(mRequiredNum);
        }

    }

    /**
     * Wraps a single optional task, so its Parcel holds just one nested Parcelable, which may be
     * null.
     */
    public static class NewShopOptionalList implements Parcelable {

        public NewShopOptionalTask mActives;

        public NewShopOptionalList() {
        }

        protected NewShopOptionalList(Parcel in) {
            // Mirrors the single writeParcelable in writeToParcel, so a null mActives comes back
            // as null.
            mActives = in.readParcelable(NewShopOptionalTask.class.getClassLoader());
        }

        public static final Parcelable.Creator<NewShopOptionalList> CREATOR = new Parcelable.Creator<NewShopOptionalList>() {
            @Override
            public NewShopOptionalList createFromParcel(Parcel in) {
                return new NewShopOptionalList(in);
            }

            @Override
            public NewShopOptionalList[] newArray(int size) {
                return new NewShopOptionalList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mActives, flags);
        }

    }

    /**
     * One optional task with two texts, an int status and a redirect. Its JSON adapter sets
     * mStatus to -1 when the key is missing, but a plain new instance starts at 0.
     */
    public static class NewShopOptionalTask implements Parcelable {

        public String mText1;

        /**
         * 文案
         */
        public String mText2;

        /**
         * 状态
         */
        public int mStatus;

        /**
         * 跳转链接
         */
        public String mRedirect;

        public NewShopOptionalTask() {
        }

        // Parcelling part
        protected NewShopOptionalTask(Parcel in) {
            // The order text1, text2, status, redirect must match writeToParcel. The int between
            // the strings would be misread if the order changed.
            mText1 = in.readString();
            mText2 = in.readString();
            mStatus = in.readInt();
            mRedirect = in.readString();
        }

        public static final Parcelable.Creator<NewShopOptionalTask> CREATOR = new Parcelable.Creator<NewShopOptionalTask>() {
            @Override
            public NewShopOptionalTask createFromParcel(Parcel in) {
                return new NewShopOptionalTask(in);
            }

            @Override
            public NewShopOptionalTask[] newArray(int size) {
                return new NewShopOptionalTask[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mText1);
            dest.writeString(mText2);
            dest.writeInt(mStatus);
            dest.writeString(mRedirect);
        }

    }

    /**
     * Button label and target, both strings.
     */
    public static class NewShopButtonInfo implements Parcelable {

        /**
         * 名称
         */
        public String mText;

        /**
         * 跳转地址
         */
        public String mRedirect;

        public NewShopButtonInfo() {
        }

        // Parcelling part
        protected NewShopButtonInfo(Parcel in) {
            // Reads text and then redirect, the same order writeToParcel uses.
            mText = in.readString();
            mRedirect = in.readString();
        }

        public static final Parcelable.Creator<NewShopButtonInfo> CREATOR = new Parcelable.Creator<NewShopButtonInfo>() {
            @Override
            public NewShopButtonInfo createFromParcel(Parcel in) {
                return new NewShopButtonInfo(in);
            }

            @Override
            public NewShopButtonInfo[] newArray(int size) {
                return new NewShopButtonInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mText);
            dest.writeString(mRedirect);
        }
    }
}
