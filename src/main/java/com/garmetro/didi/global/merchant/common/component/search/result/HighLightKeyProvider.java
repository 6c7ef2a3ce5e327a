/*
 * Supplies the keyword that search results should highlight.
 */
package com.garmetro.didi.global.merchant.common.component.search.result;

public interface HighLightKeyProvider {

    String getHighLightKey2();
}
