/*
 * Fills the operations repository with placeholders: it keeps a shop-settings processor holding an
 * empty ShopSettingInfoEntity from onCreate until onDestroy, while its overridden write and fetch
 * methods do nothing and never call back. Methods it does not override fall back to the base
 * class's empty bodies or, for getTextProcessor, a thrown RuntimeException.
 */
package com.garmetro.didi.global.merchant.business.operation.repo;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;

import io.reactivex.processors.BehaviorProcessor;

import java.util.List;

public class StubOperationRepo extends OperationRepo
{
	/**
	 * Created in onCreate with an empty entity, so it is null until then and new observers first
	 * receive that empty entity.
	 */
	private BehaviorProcessor<ShopSettingInfoEntity> shopSettingProcessor;

	@Override
	protected void onCreate()
	{
		super.onCreate();

		this.shopSettingProcessor = BehaviorProcessor.createDefault(new ShopSettingInfoEntity());
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		this.shopSettingProcessor.onComplete();
	}

	/**
	 * Returns null instead of inheriting the base class's exception, so callers must check for
	 * null.
	 */
	@Override
	public BehaviorProcessor<List<StaffOptionEntity>> getCountryListProcessor()
	{
		return null;
	}

	@Override
	public BehaviorProcessor<ShopSettingInfoEntity> getShopSettingProcessor()
	{
		return this.shopSettingProcessor;
	}

	/**
	 * Empty like the other overrides here: the callback is never invoked and the page is ignored.
	 */
	@Override
	public void updateAvgProduceTime(final NovaPage novaPage, final int avgProduceTime, final BaseRpcCallback<Object> baseRpcCallback)
	{

	}

	@Override
	public void uploadShopImage(final NovaPage novaPage, final int imageType, final String shopParam, final BaseRpcCallback<Object> baseRpcCallback)
	{

	}

	@SuppressLint("ParameterNumber")
	@Override
	public void saveBizDays(final NovaPage novaPage, final int type, final String shopId, final List<BizDayItemEntity> list, final int autoSwitch,
			final BaseRpcCallback<Object> baseRpcCallback)
	{

	}

	@Override
	public void fetchShopSetting(final NovaPage novaPage, final BaseRpcCallback<ShopSettingInfoEntity> baseRpcCallback)
	{

	}

	@Override
	public void updatePayModes(final NovaPage novaPage, final String categoryId, final String payModeList, final BaseRpcCallback<Object> baseRpcCallback)
	{

	}

	@Override
	public void fetchCountryList(final NovaPage novaPage, final BaseRpcCallback<List<StaffOptionEntity>> baseRpcCallback)
	{

	}

	@Override
	public void fetchPayModes(final NovaPage novaPage, final BaseRpcCallback<PayGroupListEntity> baseRpcCallback)
	{

	}
}
