/*
 * Contract for one print path: buildPrintData turns a ticket entity into bytes, and sendData
 * delivers them.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print;

import com.garmetro.didi.global.merchant.business.settings.entity.TicketInstructionEntity;

public interface PrintDriver {

    /**
     * 根据打印策略创建数据
     */
    byte[] buildPrintData(TicketInstructionEntity entity);

    void sendData(byte[] data) throws Exception;

}
