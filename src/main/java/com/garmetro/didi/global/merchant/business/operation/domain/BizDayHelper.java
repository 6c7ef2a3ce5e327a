/*
 * Reads and writes the shop's business-day settings and turns a list of weekday numbers into
 * display text. The reads come from the operation repository's shop-settings processor:
 * observeBizDayOptions follows each emitted settings object down to its bizDayTimeInfo, while
 * getBizDayOption reads the current value once. saveBizDays hands the new days straight to the
 * repository, and formatBizDays is pure string work over localized day names.
 */
package com.garmetro.didi.global.merchant.business.operation.domain;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;
import com.garmetro.didi.global.merchant.business.operation.repo.OperationRepo;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;
import com.garmetro.didi.global.merchant.common.rx.LogTransformer;
import com.garmetro.didi.global.merchant.common.rx.Optional;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 店铺营业日设定相关业务
 */
final class BizDayHelper {

    /**
     * 监听营业日设定
     *
     * @return ..
     */
    public static Flowable<BusinessHoursEntity> observeBizDayOptions() {
        // Each settings emission is wrapped in an Optional so that a missing bizDayTimeInfo can be
        // dropped by the filter. Returning it from map is not possible, because RxJava 2 does not
        // let map yield null. The LogTransformer is applied last, after unwrapping.
        return RepoLocator.getOperationRepo().getShopSettingProcessor()
                .map(BizDayHelper::toBizDayHolder)
                .filter(BizDayHelper::hasBizDay)
                .map(v -> v.getValue())
                .compose(new LogTransformer<>(("getBizDayTimeObservable")));
    }

    private static Optional<BusinessHoursEntity> toBizDayHolder(ShopSettingInfoEntity v) throws Exception {
        return new Optional<>(v.bizDayTimeInfo);
    }

    private static boolean hasBizDay(Optional<BusinessHoursEntity> v) throws Exception {
        return !v.isEmpty();
    }

    // ---------------------------------------------------------------------------------------------------------

    @Nullable
    public static BusinessHoursEntity getBizDayOption() {
        // Reads the processor's current settings once, without subscribing, so the result is
        // whatever was last pushed into it.
        final ShopSettingInfoEntity data = RepoLocator.getOperationRepo().getShopSettingProcessor().getValue();
        return data.bizDayTimeInfo;
    }

    // ---------------------------------------------------------------------------------------------------------

    /**
     * 上传店铺营业日设定
     */
    @SuppressLint("ParameterNumber")
    public static void saveBizDays(@NonNull NovaPage param, int type, @NonNull String shopId,
                                   @NonNull List<BizDayItemEntity> bizDays, int autoSwitch,
                                   @NonNull BaseRpcCallback<Object> callback) {

        final OperationRepo operationRepo = RepoLocator.getOperationRepo();
        // The result, success or failure, goes only to the caller's callback; nothing here writes
        // the new days back into the held settings.
        operationRepo.saveBizDays(param, type, shopId, bizDays, autoSwitch, callback);

    }

    // ---------------------------------------------------------------------------------------------------------

    @SuppressLint("ReturnCount")
    public static String formatBizDays(Context context, List<Integer> values) {
        // Null or empty input, or a missing context, yields an empty string before any resource
        // lookup.
        if (values == null || values.isEmpty() || context == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Only the size is checked, so any seven entries give the every-day text, whatever their
        // values.
        if (values.size() == 7) {
            return context.getString(R.string.merchant_common_everyday);
        }

        // Example: [7, 6] returns the weekend text; [6, 6] has size 2 but no 7, so it falls
        // through to the loop.
        if (values.size() == 2 && values.contains(6) && values.contains(7)) {
            return context.getString(R.string.merchant_common_weekend);
        }

        // Five entries covering 1 through 5 in any order collapse to a range: [5, 3, 1, 2, 4]
        // gives the Monday text, "~", then the Friday text.
        if (values.size() == 5 && values.contains(1) && values.contains(2)
                && values.contains(3) && values.contains(4) && values.contains(5)) {
            return context.getString(R.string.merchant_common_monday) + "~" + context.getString(R.string.merchant_common_friday);
        }

        // Days are appended in list order, not sorted, each followed by "/"; values outside 1..7
        // match no case and add nothing.
        for (Integer value : values) {
            switch (value) {
                case 1:
                    sb.append(context.getString(R.string.merchant_common_monday)).append("/");
                    break;
                case 2:
                    sb.append(context.getString(R.string.merchant_common_tuesday)).append("/");
                    break;
                case 3:
                    sb.append(context.getString(R.string.merchant_common_wednesday)).append("/");
                    break;
                case 4:
                    sb.append(context.getString(R.string.merchant_common_thursday)).append("/");
                    break;
                case 5:
                    sb.append(context.getString(R.string.merchant_common_friday)).append("/");
                    break;
                case 6:
                    sb.append(context.getString(R.string.merchant_common_saturday)).append("/");
                    break;
                case 7:
                    sb.append(context.getString(R.string.merchant_common_sunday)).append("/");
                    break;
            }
        }
        int length = sb.length();
        // Drops the trailing "/", so [3, 1] gives the Wednesday text, "/", then the Monday text.
        // If nothing was appended, for example [9], the length stays 0 and an empty string is
        // returned.
        if (length > 0) {
            sb.setLength(length - 1);
        }

        return sb.toString();
    }
}
