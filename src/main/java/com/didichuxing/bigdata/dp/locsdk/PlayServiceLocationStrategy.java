/*
 * Supplies locations for a strategy built on the Google fused provider. start() brings up the
 * fused provider, a subscription-based LBS provider when Play Services are missing, and the system
 * NLP. When the NLP switch is on it also starts DIDI NLP with its filter and a passive GPS
 * listener, and stop() tears all of these down again. retrieveLocation() either answers at once
 * from a fallback chain (fused, then LBS or system NLP), or, when NLP is on, the filter flags the
 * fused fix and passive GPS is switched on, asks DIDI NLP and checks its answer against the fused
 * fix. Results go through notifyLocation/notifyError, which drop everything once stopped; a
 * fused-source result is remembered and cancels the pending NLP request, and each location handed
 * to a retrieve callback carries a bitmask of the providers that took part.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ddtaxi.common.tracesdk.TraceConfig;
import com.didichuxing.bigdata.dp.locsdk.net.NetUtils;
import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

/**
 * 依赖Play Service
 */
class PlayServiceLocationStrategy implements LocationStrategy {

    /**
     * Read once when the class loads; both report methods send analytics events only when
     * AbTestUtils enables this flag.
     */
    private static final int abFlag = ConfigSwitches.getInstance().getNlpAbFlag();

    /**
     * Bits OR-ed by combineFlags into the strategy mask; e.g. NLP on and fused fix flagged but no
     * passive GPS gives 0x1|0x2 = 0x3.
     */
    private static final long PROVIDER_FLAG_DIDI_NLP   = 0x00000001;
    private static final long PROVIDER_FLAG_GOOGLE_FLP = 0x00000002;
    private static final long PROVIDER_FLAG_GPS        = 0x00000004;

    private final Context appContext;
    /**
     * Set in start(); stop() tears down lbsLocationProvider only when this is false, the only case
     * in which start() created it.
     */
    private boolean      PSAvailable   = false;
    /**
     * Switch values copied in start(); retrieveLocation reads them to decide whether DIDI NLP and
     * passive GPS take part.
     */
    private boolean      isNlpOpen     = false;
    private boolean      isPassiveOpen = false;
    /**
     * Volatile so the notify methods see stop() at once; while false they drop results, so
     * callbacks landing after stop() never reach the caller.
     */
    private volatile boolean started      = false;
    private GoogleFLPManager googleFLPManager;
    private DIDINLPManager   didinlpManager;
    private DIDINLPFilter    nlpFilter;
    private LbsLocationProvider lbsLocationProvider;
    private OSNLPManager osNlpManager;
    private WifiManagerWrapper wifiManager;

    private LocationUpdateListener locationUpdateListener;
    /**
     * Set by notifyLocation only for fused-source results and cleared before each NLP request; a
     * non-null value makes the pending NLP callbacks return without delivering.
     */
    private DIDILocation           deliveredLocation;

    private PassiveGPSListener passiveGPSListener;

    public PlayServiceLocationStrategy(Context context) {
        // 为防止内存泄露，
        // 如果用户传入的context为Activity等实例，将其转换为全局的context。
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void start() {
        // 初始化GoogleFLP，并且直接start。
        initGoogleFLP();
        // Checked after the fused provider is already started; without Play Services the LBS
        // provider is started so the fallback chain still has a second source.
        PSAvailable = DeviceUtils.isPlayServiceAvailable();
        if (!PSAvailable) {
            initLbsProviderForSubcribe();
        }
        // 初始化 NLP
        osNlpManager = OSNLPManager.getInstance();
        osNlpManager.setContext(appContext);
        osNlpManager.start();

        isNlpOpen = ConfigSwitches.getInstance().isNlpOpen();
        isPassiveOpen = ConfigSwitches.getInstance().isPassiveGpsOpen();
        // DIDI NLP, its filter and the passive GPS listener exist only on this branch, which is
        // why retrieveLocation checks them for null; otherwise a Wi-Fi wrapper is started only
        // when tracing or Wi-Fi scanning is switched on.
        if (isNlpOpen) {
            didinlpManager = new DIDINLPManager(appContext);
            didinlpManager.start();
            nlpFilter = new DIDINLPFilter(appContext, true);
            nlpFilter.start();
            // 被动GPS
            passiveGPSListener = new PassiveGPSListener();
            GpsManager.getInstance().registerListener(appContext, passiveGPSListener);
        } else if (TraceConfig.getInstance().isTraceEnabled() || ConfigSwitches.getInstance().isWifiScanEnabled()) {
            wifiManager = WifiManagerWrapper.getInstance();
            wifiManager.start(appContext);
        }
        // Started in every configuration with no locate mode; stop() stops it in every case too.
        GpsManager.getInstance().start(appContext, (Config.LocateMode) null);

        // Set last, so the notify methods deliver only after every provider has been started.
        started = true;
    }

    private void initLbsProviderForSubcribe() {
        lbsLocationProvider = new LbsLocationProvider(appContext);
        lbsLocationProvider.setMode(0);
        lbsLocationProvider.start();
    }

    @Override
    public void stop() {
        // 关闭 GoogleFLP
        if (googleFLPManager != null) {
           // Each manager is stopped and nulled, so a later start() builds fresh instances and the
           // null checks elsewhere treat it as absent.
           googleFLPManager.stop();
            googleFLPManager = null;
        }
        
        if (!PSAvailable) {
            if (lbsLocationProvider != null) {
                lbsLocationProvider.stop();
                lbsLocationProvider = null;
            }
        }

        // 关闭 OSNLPManager
        if (osNlpManager != null) {
            osNlpManager.stop();
            osNlpManager = null;
        }

        // 关闭滴滴网络定位，NLP
        if (didinlpManager != null) {
            didinlpManager.stop();
            didinlpManager = null;
        }
        if (nlpFilter != null) {
            nlpFilter.stop();
            nlpFilter = null;
        }

        if (wifiManager != null) {
            wifiManager.stop();
            wifiManager = null;
        }

        // 移除被动GPS
        if (passiveGPSListener != null) {
            GpsManager.getInstance().unregisterListener(appContext, passiveGPSListener);
            passiveGPSListener = null;
        }

        // Clearing these stops the fused listener from forwarding updates and resets the
        // duplicate-delivery guard.
        locationUpdateListener = null;
        deliveredLocation = null;
        GpsManager.getInstance().stop();
        started = false;
    }

    @Override
    public void setLocationListener(LocationUpdateListener listener) {
        // May be null; the fused-provider listener checks it before forwarding each update.
        this.locationUpdateListener = listener;
    }

    @Override
    public void setNlpInterval(long interval) {
        // Has no effect unless the NLP switch was on at start().
        if (didinlpManager != null) {
            didinlpManager.setInterval(interval);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void retrieveLocation(@NonNull final LocConfessor.RetrieveLocationCallback locationCallback) {
        // The fused fix is read once here, and this same value is used for filtering, for NLP
        // validation and for reporting.
        Location googleLoc = null;
        if (googleFLPManager != null) {
            googleLoc = googleFLPManager.getLastLocation();
        }

        // Fields are copied into locals so the callback below keeps the instances from this call
        // even if stop() later nulls the fields.
        final DIDINLPManager nlpManager = didinlpManager;
        final DIDINLPFilter filter = nlpFilter;
        final PassiveGPSListener gpsListener = this.passiveGPSListener;

        final boolean hasNlp = isNlpOpen && nlpManager != null && filter != null;
        final Location googleFlpLocation = googleLoc;
        // True only when a filter exists and flags the fused fix; DIDI NLP is requested only in
        // that case.
        final boolean googleLocationFiltered = filter != null && filter.isFiltered(googleFlpLocation);
        final boolean hasPassiveGps = isPassiveOpen;

        final long strategyFlags = combineFlags(hasNlp ? PROVIDER_FLAG_DIDI_NLP : 0,
                googleLocationFiltered ? PROVIDER_FLAG_GOOGLE_FLP : 0,
                hasPassiveGps ? PROVIDER_FLAG_GPS : 0);

        // 1. 若不获取网络定位，则直接提供兜底定位
        if (!hasNlp || !googleLocationFiltered) {
            deliverFallbackLocation(locationCallback, strategyFlags);
            return;
        }


        // 2. 如果没有被动GPS，则直接提供兜底定位
        if (!hasPassiveGps) {
            deliverFallbackLocation(locationCallback, strategyFlags);
            reportNlpFallbackResult();
            return;
        }
        
        // Reset before the request so a fused delivery from an earlier call does not make this
        // call's callbacks return early.
        deliveredLocation = null;
        // 3. 获取被动GPS定位结果
        DIDILocation lastGpsLoc = null;
        if (gpsListener != null) {
            lastGpsLoc = gpsListener.getLastGpsLocation();
        }
        if (lastGpsLoc != null) {
            // The last passive GPS fix is handed to DIDI NLP before the request is made.
            nlpManager.updateGpsLocation(lastGpsLoc);
        }

        // 4. 获取网络定位
        final Location  googleFlpLocationFinal = googleFlpLocation;
        nlpManager.requestLocation(new DIDINLPManager.DIDINLPLocationCallback() {
            // 记录获取nlp请求的开始时间
            private long mStartTick = SystemClock.elapsedRealtime();
            @Override
            public void onDIDINLPLocationSucc(DIDILocation didiLocation) {
                if (deliveredLocation != null) {
                    // googleflp已提供结果，该次定位重复，不再进行后续处理
                    return;
                }

                // The NLP fix is checked against the fused fix read at the start of this call, not
                // a fresher one.
                final boolean validLocation = filter.isValid(didiLocation, googleFlpLocationFinal);
                if (validLocation) {
                    // nlp定位有效，更新到外部结果。
                    PlayServiceLocationStrategy.attachStrategyFlags(didiLocation, strategyFlags);
                    notifyLocation(locationCallback, didiLocation);
                    // A valid fix is reported with notify=1; an invalid one falls back instead and
                    // is reported with notify=0.
                    reportDidiNlpResult(googleFlpLocationFinal, didiLocation, 0, true, mStartTick);
                } else {
                    // nlp定位无效，若无兜底的定位证据链可获取，则上报error。否则，提供兜底结果
                    deliverFallbackLocation(locationCallback, strategyFlags);
                    reportDidiNlpResult(googleFlpLocationFinal, didiLocation, 0, false, mStartTick);
                }
            }

            @Override
            public void onDIDINLPLocationFail(LocationError error) {
                if (deliveredLocation != null) {
                    // googleflp已提供结果，该次定位重复，不再进行后续处理
                    return;
                }
                // 获取nlp失败，提供兜底的定位证据链
                // 1. 直接透传
                // 2. 若证据链为空，则上报error
                deliverFallbackLocation(locationCallback, strategyFlags);
                // A failure reports the NLP error number, with provider recorded as "null".
                reportDidiNlpResult(googleFlpLocationFinal, null, error.getErrNo(), false, mStartTick);
            }
        });
    }

    /**
     * 提供兜底的定位证据链
     * 1. 有googleflp结果，则直接提供
     * 2. 否则有lbs结果时，lbs结果为gps或无系统nlp则提供lbs结果，否则提供系统nlp
     * 3. 否则有系统nlp结果则提供系统nlp
     * 4. 兜底无定位结果，则透传error
     *
     * @param locationCallback 定位结果回调
     * @param strategyFlags 定位来源策略flags
     */
    private void deliverFallbackLocation(@NonNull LocConfessor.RetrieveLocationCallback locationCallback,
                                         long strategyFlags) {
        // Providers are read again at delivery time, so a fused fix that arrived while NLP was
        // pending is preferred.
        Location googleFlpLocation = googleFLPManager != null ? googleFLPManager.getLastLocation() : null;
        DIDILocation lbsLocation = lbsLocationProvider != null ? lbsLocationProvider.getLastLocation((LocationError)null) : null;
        Location nlpLocation = osNlpManager != null ? osNlpManager.getLastLocation() : null;

        DIDILocation locationResult = null;
        if (googleFlpLocation != null) {
            // 1. 如果有googleflp结果，则直接提供
            locationResult = DIDILocation.fromLocation(googleFlpLocation, ETraceSource.googleflp, 0);
        } else if (lbsLocation != null) {
            // 2. lbs结果为gps或无系统nlp时提供lbs结果，否则提供系统nlp
            if ("gps".equals(lbsLocation.getProvider())
                    || nlpLocation == null) {
                locationResult = lbsLocation;
            } else {
                locationResult = DIDILocation.fromLocation(nlpLocation, ETraceSource.nlp, 0);
            }
        } else if (nlpLocation != null) {
            // 3. 提供系统nlp结果
            locationResult = DIDILocation.fromLocation(nlpLocation, ETraceSource.nlp, 0);
        }

        if (locationResult != null) {
            // 提供定位结果。
            attachStrategyFlags(locationResult, strategyFlags);
            notifyLocation(locationCallback, locationResult);
        } else {
            // 4. 兜底无定位结果，则透传error
            LocationError locationError = createLocationError();
            // The error number comes from createLocationError, e.g. 301 when permission is granted
            // but the network is down.
            notifyError(locationCallback, locationError.getErrNo(), locationError);
        }
    }

    /**
     * 初始化GoogleFlpManager，创建时即可开启google fused location provider，监听位置变化。
     */
    private void initGoogleFLP() {
        googleFLPManager = new GoogleFLPManager(appContext);
        googleFLPManager.setListener(new GoogleFLPManager.GoogleFLPListener() {
            @Override
            public void onLocationChanged(Location googleFlpLocation) {
                // Fused updates are cached and pushed to the update listener independently of any
                // retrieveLocation call; without a listener they are not cached either.
                if (locationUpdateListener != null) {
                    final DIDILocation location = DIDILocation.fromLocation(googleFlpLocation, ETraceSource.googleflp, 0);
                    LocationCache.update(location);
                    locationUpdateListener.onLocationUpdate(location, 0L);
                }
            }
        });
        googleFLPManager.start(1000L);
    }
    /**
     * Locate-mode changes are ignored by this strategy.
     */
    @Override
    public void setLocateMode(Config.LocateMode locateMode) {

    }

    private void notifyLocation(@NonNull final LocConfessor.RetrieveLocationCallback locationCallback, DIDILocation location) {
        // Both the cache update and the callback are skipped once stopped.
        if (started) {
            LocationCache.update(location);
            locationCallback.onLocationChanged(location);
            final String sourceStr = ETraceSource.googleflp.toString();
            // A fused-source result ends the round: it is remembered and the pending DIDI NLP
            // request is cancelled, so any NLP callback arriving later returns early.
            if(TextUtils.equals(location.getSource(), sourceStr)) {
                deliveredLocation = location;
                if(didinlpManager != null){
                    didinlpManager.cancelRequest();
                }
            }
        }
    }

    private void notifyError(@NonNull final LocConfessor.RetrieveLocationCallback locationCallback, int errCode, LocationError error) {
        if (started) {
            locationCallback.onLocationError(errCode, error);
        }
    }

    private LocationError createLocationError() {
        final LocationError error = new LocationError();
        // Either permission check failing yields 101; the network is checked only when permission
        // is granted, and 1000 covers every remaining case.
        if (!DeviceUtils.hasLocationPermission(appContext) || !LocationPermissionChecker.getInstance(appContext).hasPermission()) {
            // 应用内无定位权限，无法获取位置。
            error.setErrNo(101);
            error.setErrMessage(appContext.getString(R.string.location_err_location_permission));
        } else if (!NetUtils.isNetworkAvailable(appContext)) {
            // 网络不可用
            error.setErrNo(301);
            error.setErrMessage(appContext.getString(R.string.location_err_network_connection));
        } else {
            // 其他异常
            error.setErrNo(1000);
            error.setErrMessage(appContext.getString(R.string.location_err_others));
        }
        return error;
    }

    private void reportNlpFallbackResult() {
        if (AbTestUtils.isEnabled(abFlag)) {
            // 上报未请求nlp、直接使用兜底结果
            Event event = new Event("locsdk_global_didinlp_result");
            event.putAttr("ab_replace", 0);
            event.putNetType();
            OmegaSDK.trackEvent(event);
        }
    }

    private void reportDidiNlpResult(Location googleLoc, DIDILocation nlpLoc, int errCode, boolean notify, long startTick) {
        if (AbTestUtils.isEnabled(abFlag)) {
            // 上报获取nlp返回的结果
            Event event = new Event("locsdk_global_didinlp_result");
            // ab_replace 1 marks an actual NLP request, against 0 in the fallback-only report.
            event.putAttr("ab_replace", 1);
            event.putAttr("err_code", errCode);
            event.putAttr("notify", notify ? 1 : 0);
            event.putAttr("provider", nlpLoc != null ? nlpLoc.getProvider() : "null");
            event.putAttr("has_googleflp", googleLoc != null ? "1" : "0");
            // Elapsed time on the monotonic clock, so wall-clock changes do not affect it.
            event.putAttr("et", SystemClock.elapsedRealtime() - startTick);
            event.putNetType();
            OmegaSDK.trackEvent(event);
        }
    }

    private class  PassiveGPSListener implements GpsManager.GPSListener {
        /**
         * Volatile because onLocationChanged writes them from GPS callbacks while retrieveLocation
         * reads them; the timestamp is wall-clock time.
         */
        private volatile Location mLastGpsLocation;
        private volatile long mLastGpsMillis = 0;
        @Override
        public void onLocationChanged(Location location) {
            mLastGpsLocation = location;
            mLastGpsMillis = System.currentTimeMillis();
        }

        /**
         * Converts whatever fix was stored last, with its stored time and the device's coordinate
         * type; retrieveLocation checks the result for null before using it.
         */
        DIDILocation getLastGpsLocation() {
            // 将最近一次被动GPS位置转换为DIDILocation
            return DIDILocation.fromProviderLocation(mLastGpsLocation, "gps", DeviceUtils.getCoordinateType(), mLastGpsMillis);
        }
    }

    /**
     * ORs every given bit together; null or empty input gives 0.
     */
    private static long combineFlags(long... provieders) {
        long res = 0;
        if (provieders == null || provieders.length <= 0) {
            return res;
        }
        for (long item : provieders) {
            res |= item;
        }
        return res;

    }

    private static void attachStrategyFlags(DIDILocation loc, long flags) {
        // Locations without an extras bundle are left unchanged.
        if (loc == null || loc.getExtra() == null) {
            return;
        }
        loc.getExtra().putLong("com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_STRATEGY_FLAGS", flags);
    }

    /**
     * Adds nothing to the dump.
     */
    @Override
    public void dump(StringBuilder sb) {

    }
}
