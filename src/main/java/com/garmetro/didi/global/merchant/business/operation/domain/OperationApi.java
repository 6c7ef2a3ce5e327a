/*
 * Static entry points for operation data requests that forward their arguments unchanged, in the
 * same order, to the repository returned by RepoLocator.getOperationRepo(). The class keeps no
 * state of its own. Each method returns nothing and hands the caller's NovaPage and
 * BaseRpcCallback straight to the repository, so any result reaches the caller only through that
 * callback.
 */
package com.garmetro.didi.global.merchant.business.operation.domain;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;

public final class OperationApi {

    /**
     * The repository is looked up again on every call rather than held in a field, so whatever
     * RepoLocator returns at call time receives the request.
     */
    public static void fetchById(NovaPage page, int modelId, BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().fetchById(page, modelId, callback);
    }

    public static void fetchByName(NovaPage page, String modelName, BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().fetchByName(page, modelName, callback);
    }

    /**
     * The lint suppression only silences the parameter-count check; the six arguments pass through
     * one for one.
     */
    @SuppressLint("ParameterNumber")
    public static void fetchByRange(NovaPage page, int productId, int productType, int offset, int size, BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().fetchByRange(page, productId, productType, offset, size, callback);
    }

    @SuppressLint("ParameterNumber")
    public static void fetchByNameRange(NovaPage page, String storeId, int productId, int productType, int offset, int size, BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().fetchByNameRange(page, storeId, productId, productType, offset, size, callback);
    }

    public static void removeByName(NovaPage page, String name, BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().removeByName(page, name, callback);
    }

    public static void fetchByFlag(NovaPage page, boolean add, BaseRpcCallback<Object> callback) {
        RepoLocator.getOperationRepo().fetchByFlag(page, add, callback);
    }
}
