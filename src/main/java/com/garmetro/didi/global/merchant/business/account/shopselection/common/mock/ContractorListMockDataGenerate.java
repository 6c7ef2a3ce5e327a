/*
 * Holds a fixed list of sample shop names; its only constructor is private, and its single
 * instance lives in a lazily loaded holder class.
 */
package com.garmetro.didi.global.merchant.business.account.shopselection.common.mock;

/**
 * 假数据生成器
 *
 */
public class ContractorListMockDataGenerate {

    private ContractorListMockDataGenerate() {

    }

    private static class SingletonHolder {
        private static ContractorListMockDataGenerate sINSTANCE = new ContractorListMockDataGenerate();
    }

    private String[] mockNames = {"北京驴打滚", "北京东来顺", "北京炒肝", "北京爆肚", "北京卤煮"};
}
