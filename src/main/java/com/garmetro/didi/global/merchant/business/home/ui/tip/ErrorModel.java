/*
 * Holds one home-screen warning tip and offers a factory for each kind: connection, printer,
 * charging and suggested turnaround time. Each factory sets errorType, reads message text from app
 * string resources and chooses whether the setting icon or action text shows; the position fields
 * first and bgType are left for the caller to fill.
 */
package com.garmetro.didi.global.merchant.business.home.ui.tip;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.IntDef;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didichuxing.swarm.launcher.util.ServiceLocator;
import com.garmetro.didi.global.merchant.R;

@SuppressLint("MemberName")
public class ErrorModel {

    /**
     * Corner style of a tip's background, picked from its position in the list: TOP_RADIUS for the
     * first of several, BOTTOM_RADIUS for the last, ALL_RADIUS for a lone tip.
     */
    @IntDef({BgType.NONE, BgType.TOP_RADIUS, BgType.BOTTOM_RADIUS, BgType.ALL_RADIUS})
    public @interface BgType {
        int NONE = 0;
        int TOP_RADIUS = 1;
        int BOTTOM_RADIUS = 2;
        int ALL_RADIUS = 3;
    }

    public boolean showSetting;
    public boolean showAction;
    public String message;
    public String actionText;
    @BgType
    public int bgType;
    /**
     * The factories also use 2 for charging and 3 for turnaround; the view dispatches clicks on
     * this value.
     */
    public int errorType;    // 0 网络 1 打印机
    /**
     * True only for the tip at index 0 of the cornered part of the list; the view hides the
     * divider line for it.
     */
    public boolean first;
    /**
     * The turnaround factory stores the boxed suggested time here; the view casts it back to
     * Integer on click.
     */
    public Object extra;


    public static ErrorModel createConnectionError() {
        ErrorModel res = new ErrorModel();
        res.errorType = 0;
        res.message = AppContextHolder.getAppContext().getString(R.string.merchant_error_tips_connection_not_connection);
        res.showSetting = false;
        res.showAction = false;
        return res;
    }

    public static ErrorModel createPrinterError() {
        ErrorModel res = new ErrorModel();
        res.errorType = 1;
        res.message = AppContextHolder.getAppContext().getString(R.string.merchant_error_tips_printer_not_connection);
        // actionText is read through the Application from ServiceLocator, but showAction stays
        // false, so the view does not display it for this tip.
        res.actionText = ServiceLocator.getService(Application.class).
                getString(R.string.merchant_common_go_to_setting);
        res.showSetting = true;
        res.showAction = false;
        return res;
    }

    public static ErrorModel createChargingError() {
        ErrorModel res = new ErrorModel();
        res.errorType = 2;
        res.message = AppContextHolder.getAppContext().getString(R.string.merchant_error_tips_not_charging);
        res.actionText = ServiceLocator.getService(Application.class).
                getString(R.string.merchant_error_tips_not_charging_ignore);
        res.showSetting = false;
        res.showAction = true;
        return res;
    }

    public static ErrorModel createTurnaroundError(Integer suggestedTurnaroundTime) {
        ErrorModel res = new ErrorModel();
        res.errorType = 3;
        res.message = AppContextHolder.getAppContext().getString(R.string.merchant_error_tips_suggest_turnaround_time);
        res.showSetting = true;
        res.showAction = false;
        res.extra = suggestedTurnaroundTime;
        return res;
    }

}
