/*
 * Static accessors that get repositories from RepoFactory.getRepoForTest, with each call naming
 * two classes.
 */
package com.garmetro.didi.global.merchant.common.repo;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.common.repo.CommonConfigRepo;
import com.garmetro.didi.global.merchant.business.common.repo.ICommonRepo;
import com.garmetro.didi.global.merchant.business.operation.repo.NetOperationRepo;
import com.garmetro.didi.global.merchant.business.operation.repo.OperationRepo;
import com.garmetro.didi.global.merchant.business.operation.repo.StubOperationRepo;
import com.garmetro.didi.global.merchant.business.order.repo.OrderRepo;
import com.garmetro.didi.global.merchant.business.order.repo.OrderRepoImpl;
import com.garmetro.didi.global.merchant.business.setting.SettingServiceImpl;
import com.garmetro.didi.global.merchant.business.settings.repo.SettingRepo;

public final class RepoLocator {

    public static OperationRepo getOperationRepo() {
        // The only accessor that passes two different classes, a network one and a stub; the other
        // three pass the same class twice, so both arguments name the same type.
        return RepoFactory.getRepoForTest(NetOperationRepo.class, StubOperationRepo.class);
    }

    public static SettingRepo getSettingRepo() {
        return RepoFactory.getRepoForTest(SettingServiceImpl.class, SettingServiceImpl.class);
    }

    public static OrderRepo getOrderRepo() {
        return RepoFactory.getRepoForTest(OrderRepoImpl.class, OrderRepoImpl.class);
    }

    public static ICommonRepo getCommonRepo() {
        return RepoFactory.getRepoForTest(CommonConfigRepo.class, CommonConfigRepo.class);
    }
}
