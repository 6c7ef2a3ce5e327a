/*
 * Plain data holder for an acknowledgement flag, version number and link.
 */
package com.garmetro.didi.global.merchant.business.home.entity;

public class LawInfoEntity {

    public boolean needAck;

    public int version;

    public String link;
}
