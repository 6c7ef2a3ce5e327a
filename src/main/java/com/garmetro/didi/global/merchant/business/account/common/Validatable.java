/*
 * Lets an object report whether its own parameters are valid.
 */
package com.garmetro.didi.global.merchant.business.account.common;

public interface Validatable {
    /**
     * 校验参数合法性
     *
     * @return true:合法
     */
    boolean isValid();
}
