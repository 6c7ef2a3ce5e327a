/*
 * Sends shop-operation changes and queries to the server, most of them through one call on
 * MerchantRpcServices.shopAccountService(), and keeps RxJava BehaviorProcessors that pages can
 * observe for cached shop data. Nearly every RPC method builds the Rpc with the caller's callback
 * and passes it to attachRpc only when a page is given; a null page just skips that step. Saving
 * shop phones also writes the saved list into the cached shop settings and re-emits them. Shop
 * image uploads go through a serial task queue instead of a direct call. The processors are
 * created in onCreate and completed in onDestroy, so the getters return null before onCreate runs.
 */
package com.garmetro.didi.global.merchant.business.operation.repo;

import android.annotation.SuppressLint;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.ability.net.GsonUtil;
import com.didi.global.merchant.foundation.model.NullData;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.nova.assembly.serial.SerialTaskQueue;
import com.didichuxing.foundation.rpc.Rpc;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.account.shop.common.ShopImageSettingTask;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity;
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.BusinessHoursEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.ServiceInfoEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.WorkTimeListEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.model.PicAddModel;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;
import com.garmetro.didi.global.merchant.common.net.MerchantRpcServices;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;

import io.reactivex.processors.BehaviorProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Leaves fetchById, fetchByName, fetchByRange, fetchByNameRange, removeByName and fetchByFlag as
 * the base class's empty bodies, so calling them here does nothing.
 */
public class NetOperationRepo extends OperationRepo
{
	/**
	 * Shared by every uploadShopImage call on this instance; it is built in the constructor,
	 * unlike the processors, so it exists before onCreate.
	 */
	private SerialTaskQueue taskQueue;

	/**
	 * Created empty in onCreate and completed in resetShopSetting and onDestroy; no method in this
	 * class emits to it or returns it.
	 */
	private BehaviorProcessor<ShopSettingInfoEntity.ProduceTimeEntity> produceTimeProcessor;
	// 店铺设置信息
	private BehaviorProcessor<ShopSettingInfoEntity> shopSettingProcessor;
	// 国家列表（区号选项）
	private BehaviorProcessor<List<StaffOptionEntity>> countryListProcessor;

	/**
	 * Starts with no value, so a new subscriber receives nothing until onNext is called on the
	 * processor that getTextProcessor returns.
	 */
	private BehaviorProcessor<String> textProcessor;

	public NetOperationRepo()
	{
		super();
		this.taskQueue = new SerialTaskQueue();
	}

	/**
	 * Returns the processor current at call time; resetShopSetting swaps in a new one, so a
	 * reference taken before a reset stays on the completed old processor.
	 */
	@Override
	public BehaviorProcessor<ShopSettingInfoEntity> getShopSettingProcessor()
	{
		return this.shopSettingProcessor;
	}

	@Override
	public BehaviorProcessor<String> getTextProcessor()
	{
		return this.textProcessor;
	}

	@Override
	public BehaviorProcessor<List<StaffOptionEntity>> getCountryListProcessor()
	{
		return this.countryListProcessor;
	}

	@Override
	public void updateAvgProduceTime(final NovaPage novaPage, final int avgProduceTime, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().updateAvgProduceTime(avgProduceTime, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void saveShopPhones(final NovaPage novaPage, List<ShopPhoneItemEntity> list, final BaseRpcCallback<Object> baseRpcCallback)
	{
		// The shop id is read from MerchantRepo's current shop at call time and the list is sent
		// as JSON; the service gets a wrapper callback, not the caller's, so the cache update
		// below runs before the caller hears of success.
		Rpc o = MerchantRpcServices.shopAccountService().updateShopPhone(RepoFactory.getRepo(MerchantRepo.class).getShop().getShopId(), GsonUtil.toJson(list), 1, new BaseRpcCallback<Object>()
		{
			@Override
			public void onRpcSuccess(final Object reply)
			{
				// Mutates the cached entity in place and re-emits the same object, so observers of
				// getShopSettingProcessor see the new phone list without a fresh fetch; this
				// relies on onCreate having given the processor a default entity.
				ShopSettingInfoEntity entity = NetOperationRepo.this.shopSettingProcessor.getValue();
				entity.shopPhone = list;
				NetOperationRepo.this.shopSettingProcessor.onNext(entity);
				if (baseRpcCallback != null)
				{
					// The caller gets onSuccess, not onRpcSuccess, and only after the cache has
					// been updated.
					baseRpcCallback.onSuccess(reply);
				}
			}

			@Override
			public void onFailure(IOException e)
			{
				// The base handling runs first, then the failure is forwarded; the cached settings
				// are left as they were.
				super.onFailure(e);
				if (baseRpcCallback != null)
				{
					baseRpcCallback.onFailure(e);
				}
			}
		});

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	@SuppressLint("ParameterNumber")
	public void saveBizDays(final NovaPage novaPage, final int type, final String shopId, final List<BizDayItemEntity> list, final int autoSwitch, final BaseRpcCallback<Object> callback)
	{
		// list is serialized once and sent as whichever of the two day lists type selects; the
		// other list comes from the BusinessHoursEntity returned by
		// ShopOperationFacade.getBizDayTime() and is re-sent unchanged.
		String json = GsonUtil.toJson(list);
		BusinessHoursEntity busTimes = ShopOperationFacade.getBizDayTime();
		Rpc o = null;
		// Example: type 1 with two work-day items sends those two in the work-day slot and the
		// cached holidays beside them; any other type, such as 0 or 2, sends the list in the
		// holiday slot with the cached work days. With no cached hours the other slot gets an
		// empty list.
		if (type == 1)
		{
			String holiday = busTimes != null ? GsonUtil.toJson(busTimes.holidays) : GsonUtil.toJson(new ArrayList<>());
			o = MerchantRpcServices.shopAccountService().updateBizDayTime(shopId, json, holiday, autoSwitch, callback);
		}
		else
		{
			String work = busTimes != null ? GsonUtil.toJson(busTimes.workDays) : GsonUtil.toJson(new ArrayList<>());
			o = MerchantRpcServices.shopAccountService().updateBizDayTime(shopId, work, json, autoSwitch, callback);
		}
		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void uploadShopImage(final NovaPage novaPage, final int imageType, final String shopParam, final BaseRpcCallback<Object> baseRpcCallback)
	{
		// ReplaceStrict is only the mode handed to the queue; the queue, not this method, decides
		// how a new task relates to one still pending.
		SerialTaskQueue.AppendMode type = SerialTaskQueue.AppendMode.ReplaceStrict;

		// The task carries the caller's callback itself, so results reach the caller from
		// ShopImageSettingTask; the returned Cancelable is what gets bound to the page.
		com.didi.app.nova.skeleton.tools.Cancelable task = this.taskQueue.append(new ShopImageSettingTask(imageType, shopParam, baseRpcCallback), type);

		// bindToScope is used instead of attachRpc because the queue hands back a Cancelable, not
		// an Rpc.
		if (novaPage != null)
			bindToScope(novaPage, task);
	}

	@Override
	public void updateShopPictures(final NovaPage novaPage, final String frontPhotoUrl, final String surroundingsUrl, final String entranceUrl, final BaseRpcCallback<NullData> baseRpcCallback)
	{
		Rpc rpc = MerchantRpcServices.shopAccountService().updateShopPictures(frontPhotoUrl, surroundingsUrl, entranceUrl, baseRpcCallback);
		if (novaPage != null)
			attachRpc(novaPage, rpc);
	}

	@Override
	public void updateAddressDesc(final NovaPage novaPage, final String addrDesc, final BaseRpcCallback<NullData> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().updateAddressDesc(addrDesc, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void fetchShopSetting(final NovaPage novaPage, final BaseRpcCallback<ShopSettingInfoEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().querySettingInfo(baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void fetchCountryList(final NovaPage novaPage, final BaseRpcCallback<List<StaffOptionEntity>> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().getCountryList(baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void fetchPayModes(final NovaPage novaPage, final BaseRpcCallback<PayGroupListEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().queryPayMode(baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void updatePayModes(final NovaPage novaPage, final String categoryId, final String payModeList, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().updatePayMode(categoryId, payModeList, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void updateDeliveryTimes(final NovaPage novaPage, final String enableTime, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().updateDeliveryTime(enableTime, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	@SuppressLint("ParameterNumber")
	public void addDeliveryArea(final NovaPage novaPage, final int minRadius, final int radius, final int price, final int avgDeliveryEta, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().addDeliveryArea(minRadius, radius, price, avgDeliveryEta, baseRpcCallback);
		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@SuppressLint("ParameterNumber")
	@Override
	public void updateDeliveryArea(final NovaPage novaPage, final String areaId, final int minRadius, final int radius, final int price, final int avgDeliveryEta, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().updateDeliveryArea(areaId, minRadius, radius, price, avgDeliveryEta, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void deleteDeliveryAreas(final NovaPage novaPage, final String areaIdList, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().deleteDeliveryArea(areaIdList, baseRpcCallback);
		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void updateOrderRemarkSwitch(final NovaPage novaPage, final int orderRemarkSwitch, final BaseRpcCallback<Object> baseRpcCallback)
	{

		Rpc o = MerchantRpcServices.shopAccountService().updateOrderRemarkSwitch(orderRemarkSwitch, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void fetchImageCounts(final NovaPage novaPage, final BaseRpcCallback<PicManageEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().countImages(baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void savePicAddTimes(PicAddModel picAddModel)
	{
		// Stores the whole model under a fixed key that getPicAddTimes reads, so the two keys must
		// change together.
		MerchantStorageManager.getInstance().putObject("storage.operation.pic.add.times", picAddModel);
	}

	@Override
	public int getPicAddTimes()
	{
		PicAddModel data = MerchantStorageManager.getInstance().getData("storage.operation.pic.add.times", PicAddModel.class);
		// With nothing stored yet, the count reads as 0.
		return data == null ? 0 : data.times;
	}

	@Override
	public void fetchImageGallery(final NovaPage novaPage, final int status, final int type, final int page, final int pageSize, final BaseRpcCallback<WorkTimeListEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().getImageGallery(status, type, page, pageSize, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void submitShopImages(final NovaPage novaPage, final int type, String imgList, final BaseRpcCallback<Object> baseRpcCallback)
	{
		// The constant 2 is sent on every call next to the caller's type; callers cannot change
		// it.
		Rpc o = MerchantRpcServices.shopAccountService().submitShopImages(type, imgList, 2, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void deleteImages(final NovaPage novaPage, final String imgIds, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().deleteImages(imgIds, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void fetchImageConfig(final NovaPage novaPage, final BaseRpcCallback<ServiceInfoEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().getImageConfig(baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void fetchCategories(final NovaPage novaPage, BaseRpcCallback<StoreCategoryRealEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().queryCategories(baseRpcCallback);

		if (novaPage != null)
		{
			attachRpc(novaPage, o);
		}
	}

	@Override
	public void fetchCategoryList(final NovaPage novaPage, BaseRpcCallback<StoreCategoryChooseEntity> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().queryCategoriesList(baseRpcCallback);

		if (novaPage != null)
		{
			attachRpc(novaPage, o);
		}
	}

	@Override
	public void updateCategory(final NovaPage novaPage, final int level, String categoryId, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = null;

		// Only 1 and 2 have their own endpoints. Zero, negatives and any other value fall through
		// to updateThirdCategory.
		switch (level)
		{
			case 1:
				o = MerchantRpcServices.shopAccountService().updateMainCategory(categoryId, baseRpcCallback);
				break;
			case 2:
				o = MerchantRpcServices.shopAccountService().updateSecondCategory(categoryId, baseRpcCallback);
				break;
			default:
				o = MerchantRpcServices.shopAccountService().updateThirdCategory(categoryId, baseRpcCallback);
				break;
		}

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void updateDeliveryType(final NovaPage novaPage, final int deliveryType, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().updateDeliveryType(deliveryType, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	/**
	 * Completes the current shop-settings and produce-time processors, so their subscribers
	 * receive onComplete, then installs a new shop-settings processor holding an empty
	 * ShopSettingInfoEntity; observers must call getShopSettingProcessor again to see later
	 * values.
	 */
	public void resetShopSetting()
	{
		this.shopSettingProcessor.onComplete();
		this.produceTimeProcessor.onComplete();
		this.shopSettingProcessor = BehaviorProcessor.createDefault(new ShopSettingInfoEntity());

	}

	@Override
	public void updateMixedDelivery(final NovaPage novaPage, boolean enable, final BaseRpcCallback<Object> baseRpcCallback)
	{
		// The flag goes to the server as 1 for true and 0 for false.
		Rpc o = MerchantRpcServices.shopAccountService().toggleMixedDelivery(enable ? 1 : 0, baseRpcCallback);
		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	public void setDeliveryPriceRule(final NovaPage novaPage, final String priceRule, final BaseRpcCallback<Object> baseRpcCallback)
	{
		Rpc o = MerchantRpcServices.shopAccountService().setDeliveryPriceRule(priceRule, baseRpcCallback);

		if (novaPage != null)
			attachRpc(novaPage, o);
	}

	@Override
	protected void onCreate()
	{
		super.onCreate();
		// Only the shop-settings processor gets a default value, an empty entity, which gives
		// saveShopPhones an entity to update; the other three start with no value.
		this.shopSettingProcessor = BehaviorProcessor.createDefault(new ShopSettingInfoEntity());
		this.produceTimeProcessor = BehaviorProcessor.create();
		this.countryListProcessor = BehaviorProcessor.create();
		this.textProcessor = BehaviorProcessor.create();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Completes all four processors so their subscribers receive onComplete.
		this.shopSettingProcessor.onComplete();
		this.produceTimeProcessor.onComplete();
		this.countryListProcessor.onComplete();
		this.textProcessor.onComplete();

	}


}
