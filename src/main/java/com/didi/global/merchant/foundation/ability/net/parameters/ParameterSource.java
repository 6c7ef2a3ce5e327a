/*
 * Contract for any source that supplies parameters as string key-value pairs.
 */
package com.didi.global.merchant.foundation.ability.net.parameters;

import java.util.Map;

public interface ParameterSource {
    /**
     * 获取参数数据
     *
     * @return 参数列表，key-value形式
     */
    Map<String, String> getParameters();
}
