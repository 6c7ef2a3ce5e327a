/*
 * Carries one ticket instruction: order id, template number, ack id, print data, a template type
 * restricted by SettingConstants.Template.Type, and a TicketDetailEntity.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.settings.constants.SettingConstants;

@SuppressLint({"MemberName"})
public class TicketInstructionEntity {
    public String orderId;
    public int template;
    public int ackId;
    public String printData;
    @SettingConstants.Template.Type
    public int templateType;
    public TicketDetailEntity detail;

    @Override
    public String toString() {
        // The text shows only orderId, template, ackId and printData; templateType and detail are
        // not part of it.
        return "TicketInstructionEntity{orderId='" + orderId + '\'' + ", template=" + template + ", ackId='" + ackId + '\'' + ", printData='" + printData + '\'' + '}';
    }
}
