/*
 * Prints the ticket for one order as a print task. buildData checks that a shop is current and a
 * Bluetooth printer is connected, fetches the order's ticket instructions from the order service,
 * and turns them into printer bytes. onPrintComplete reports the print back with the ack id from
 * that same response, except for print type 2. onPrintError shows a toast for print types 1 and 2
 * and logs the failure. Errors other than the listed RPC codes and IllegalStateException may also
 * play a voice alert.
 */
package com.garmetro.didi.global.merchant.common.printer;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.bluetooth.BleManager;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.RpcExceptionHelper;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.business.settings.constants.SettingConstants;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;
import com.garmetro.didi.global.merchant.common.tts.MerchantTtsPlayer;

public class TicketPrintTask extends PrintTask {

    private String orderId;
    private int recordId;
    private int printType;
    private int printSize;
    private String shopName;

    /**
     * copies goes to PrintTask and is read back through getCopies() when the ticket is requested;
     * shopName and printSize are passed to the ticket RPC unchanged.
     */
    public TicketPrintTask(int copies, String orderId, String shopName, @SettingConstants.PrintType.Type int printType, int printSize) {
        super(copies);
        this.orderId = orderId;
        this.shopName = shopName;
        this.printType = printType;
        this.printSize = printSize;
        logger.info("TicketPrintTaskConstructor ->pieces : " + copies + " ,mOrderId : " + orderId + " ,isManual : "
                + printType + " ,printSize : " + printSize + " ,shopName : " + shopName);
    }

    @Override
    public String getCategory() {
        // Appends the order id, so tickets for different orders get different categories from the
        // same base category.
        return super.getCategory() + orderId;
    }

    /**
     * Failures are thrown rather than returned, so a missing shop or device stops buildData before
     * any RPC is made.
     */
    private void validate() {
        if (RepoFactory.getRepo(MerchantRepo.class).getShop() == null) {
            throw new IllegalStateException("validate: No Current Shop.");
        }

        if (BleManager.getInstance().getConnectedDevice() == null) {
            throw new IllegalStateException("validate: No device connected.");
        }
    }

    @Override
    protected byte[] buildData() {
        validate();
        logger.info("开始执行打印(server) -> getPrinterData :  ,isManual : " + printType);
        // Default result, so a null entity from the service yields an empty array rather than
        // null.
        byte[] result = new byte[0];
        MerchantTrackHelper.trackMonitorBiz("ticker_info", 0, "");
        // Synchronous call that returns the entity directly, sending the copy count and the
        // command and model names along with the order data.
        TicketInstructionEntity entity = MerchantRpcServices.orderService()
                .printTicket(orderId, printType, getCopies(), getCommandName(), getModelName(), shopName, printSize);
        // For print type 2 the template type is forced to 2, whatever the server sent, before the
        // bytes are built.
        if (2 == printType && entity != null) {
            entity.templateType = 2;
        }
        if (entity != null) {
            // Kept for setAckEvent in onPrintComplete. It keeps its previous value, 0
            // initially, when the entity is null.
            recordId = entity.ackId;
            result = printer.buildPrintData(entity);
        } else {
            MerchantTrackHelper.trackMonitorBiz("ticker_info_error", 0, "");
        }
        return result;
    }

    @Override
    protected void onPrintComplete() {
        // 打印类型为 2 时不上报回执
        if (2 == printType) {
            return;
        }
        // Sends the ack id saved in buildData with a fixed status of 1; the success callback
        // ignores the result, and onRpcFailure is not overridden.
        MerchantRpcServices.orderService().setAckEvent(orderId, recordId, 1, new BaseRpcCallback<NullData>() {
            @Override
            public void onRpcSuccess(NullData data) {
                // noop
            }
        });
    }

    @Override
    protected void onPrintError(Exception e) {
        super.onPrintError(e);
        if ((1 == printType) || (2 == printType)) {
            ToastUtils.showResIdError(AppContextHolder.getAppContext(), R.string.merchant_tts_device_error_print_failed);
        }
        SFRpcException ex = RpcExceptionHelper.toRpcException(e);
        logger.info("Ticket Printer Failure. Order:" +
                orderId + ", ex[" + ex.getCode() + ", " + ex.getMessage() + "]");

        // Branches are checked in order: first the three RPC codes, then IllegalStateException
        // such as validate() throws. Only other failures reach the voice prompt, and only when
        // test printing is enabled in settings.
        if (ex.getCode() == 12001 ||
                ex.getCode() == 12002 ||
                ex.getCode() == 12005) {
            logger.info("Ticket Printer Failure. Exception : " + RpcExceptionHelper.stackTraceToString(e));
        } else if (e instanceof IllegalStateException) {
            logger.info("Ticket Printer Failure. IllegalStateException : " + RpcExceptionHelper.stackTraceToString(e));
        } else {
            if (RepoFactory.getRepo(SettingServiceImpl.class).isTestPrintEnabled()) {
                MerchantTtsPlayer.play("DEVICE_ERROR_PRINT_FAILED");
            }
        }
    }
}
