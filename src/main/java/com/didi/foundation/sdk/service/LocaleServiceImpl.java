/*
 * Keeps the app's chosen locale as a language tag in a private SharedPreferences file and applies
 * it to Android resources. init stores the context, then resolveLocale works out a default tag
 * from the supported list and the system locale, and re-applies the tag that is read back.
 * resolveSwitchLocale maps a target onto a supported locale with findMatchingLocale. It then
 * updates the resource configuration, saves the tag, notifies listeners and can restart into a
 * given intent. On API 24 and up, wrapContext returns a context built from the saved tag and calls
 * init first if it hasn't run.
 */
package com.didi.foundation.sdk.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didi.foundation.sdk.utils.LocaleUtil;
import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@ServiceProvider
public class LocaleServiceImpl implements LocaleServiceProvider {
    private final static String LOCALE_ISTORAGE_NAME = "locale_sp";
    /**
     * Key under which the matched locale's language tag is stored; it has no value until
     * switchLocale saves one.
     */
    private static final String CUR_LOCALE_KEY = "current_locale";

    /**
     * Called in registration order after each switch; a listener added twice is called twice.
     */
    private final ArrayList<OnLocaleChangedListener> listeners = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private Context context;
    /**
     * Used as the saved tag while nothing is stored, and by findMatchingLocale when no supported
     * language matches; null until resolveLocale sets it.
     */
    private String defaultLocale;
    /**
     * Empty until loadSupportedLocales fills it during init, so before then findMatchingLocale
     * always falls back to defaultLocale.
     */
    private List<String> supportedLocales = new ArrayList<>();

    /**
     * Set at the start of init, so the createLocalizedContext call made from switchLocale during
     * init does not call init again.
     */
    private boolean initialized;

    private static Logger logger = LoggerFactory.getLogger("LocaleServiceImpl");

    @Override
    public void init(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null!");
        }
        initialized = true;
        this.context = context;
        // The preferences must exist before resolveLocale, which reads the saved tag through them.
        this.sharedPreferences = context.getSharedPreferences(LOCALE_ISTORAGE_NAME, Context.MODE_PRIVATE);
        attachContext(context);
        resolveLocale();
    }

    /**
     * Chooses defaultLocale in three steps. If no tag is stored yet and a supported tag shares the
     * system language, it takes the best supported match. Otherwise it takes en-US if any
     * supported tag is English, and otherwise the first supported tag. Example: system en-AU,
     * supported [en-US, zh-CN], nothing stored gives en-US.
     */
    private void resolveLocale() {
        // Null only when no tag is stored and defaultLocale is still null, as on the first init;
        // only then is the system locale considered.
        boolean firstSaved = getSavedLocaleTag() == null;
        String currentSystemLocale = getSystemLocaleTag(context);
        supportedLocales = loadSupportedLocales();
        boolean containsSystemLocale = false;
        boolean containsEnglishLocale = false;
        for (String supportedLocale : supportedLocales) {
            if (supportedLocale == null) {
                continue;
            }

            // Only the language part is compared, so an en-GB entry also sets this flag, while the
            // chosen default is still the literal en-US.
            if (matchesLocale(supportedLocale, "en-US")) {
                containsEnglishLocale = true;
            }

            if (firstSaved && matchesLocale(supportedLocale, currentSystemLocale)) {
                containsSystemLocale = true;
            }
        }
        if (containsSystemLocale) {
            // 适配诸如en-AU zh-HK en-IN 等扩展locale 返回en-US zh-CN等
            defaultLocale = findSupportedLocale(currentSystemLocale);
        } else if (containsEnglishLocale) {
            defaultLocale = "en-US";
        } else {
            // Never fails on an empty list, because loadSupportedLocales always returns at least
            // two tags.
            defaultLocale = supportedLocales.get(0);
        }

        // With nothing stored this now returns the new defaultLocale, so switchLocale runs and
        // also saves that default.
        String savedLocale = getSavedLocaleTag();
        if (!TextUtils.isEmpty(savedLocale)) {
            Locale locale = LocaleUtil.toLocale(savedLocale);
            switchLocale(null, locale);
        }
    }

    /**
     * Returns a copy of the provider's list when a provider is found and its list is non-null and
     * non-empty; otherwise it returns tags for Locale.US and Locale.SIMPLIFIED_CHINESE.
     */
    private List<String> loadSupportedLocales() {
        List<String> locales = new ArrayList<>();
        LanguageListProvider localeProvider = ServiceLoader.load(LanguageListProvider.class).get();
        if (localeProvider != null && localeProvider.getSupportedLanguages() != null
                && !localeProvider.getSupportedLanguages().isEmpty()) {
            locales.addAll(localeProvider.getSupportedLanguages());
            return locales;
        }
        locales.add(LocaleUtil.toLanguageTag(Locale.US));
        locales.add(LocaleUtil.toLanguageTag(Locale.SIMPLIFIED_CHINESE));
        return locales;
    }

    /**
     * Equal tags match outright; otherwise only the text before the first hyphen is compared, so
     * zh-HK matches zh-CN but not en-HK.
     */
    private boolean matchesLocale(String source, String dest) {
        if (TextUtils.equals(source, dest)) {
            return true;
        }

        String[] sourceS = source.split("-");
        String[] destS = dest.split("-");
        return sourceS[0].equals(destS[0]);
    }

    /**
     * Tries an exact tag first, then the first supported tag with the same language, and otherwise
     * returns the input. Example: en-IN with [en-US, zh-CN] gives en-US.
     */
    private String findSupportedLocale(String currentSystemLocale) {
        if (supportedLocales.contains(currentSystemLocale)) {
            return currentSystemLocale;
        }

        for (String supportedLocale : supportedLocales) {
            if (matchesLocale(currentSystemLocale, supportedLocale)) {
                return supportedLocale;
            }
        }
        return currentSystemLocale;
    }

    /**
     * API 24 及以上返回应用了当前保存 locale 的 context，否则原样返回
     */
    @Override
    public Context wrapContext(Context context) {
        // Below API 24 the context is returned unchanged and no lazy init happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocalizedContext(context);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context createLocalizedContext(Context ctx) {
        if (!initialized) {
            init(ctx);
        }
        // 优先返回applicationContext的配置
        Resources res = ctx.getApplicationContext() == null ? ctx.getResources()
                : ctx.getApplicationContext().getResources();

        // The saved tag falls back to defaultLocale, which resolveLocale has set by this point.
        Locale currentLocale = LocaleUtil.toLocale(getSavedLocaleTag());
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(currentLocale);
        LocaleList localeList = new LocaleList(currentLocale);
        configuration.setLocales(localeList);
        LocaleList.setDefault(localeList);
        Locale.setDefault(currentLocale);
        return ctx.createConfigurationContext(configuration);
    }

    @Override
    public Locale getLocale() {
        // Read back from storage, so after a switch this is the matched supported locale, not the
        // requested one.
        return LocaleUtil.toLocale(getSavedLocaleTag());
    }

    @Override
    public String getCurrentLocaleTag() {
        return getSavedLocaleTag();
    }

    @Nullable
    @Override
    public Locale resolveSwitchLocale(Intent intent, Locale targetLocale) {
        if (isCurrentLocale(targetLocale)) {
            return targetLocale;
        }
        return switchLocale(intent, targetLocale);
    }

    /**
     * 判断 targetLocale 与 currentLocale 是否相同（compare by locale tag， 例如 zh-CN）
     */
    private boolean isCurrentLocale(Locale targetLocale) {
        // The mapped locale is compared, not the raw target, so en-GB counts as current when en-US
        // is stored and only en-US is supported.
        Locale match = findMatchingLocale(targetLocale);
        String currentLocaleTag = getSavedLocaleTag();
        return TextUtils.equals(LocaleUtil.toLanguageTag(match), currentLocaleTag);
    }

    @SuppressWarnings("deprecation")
    private Locale switchLocale(Intent destinationIntent, Locale targetLocale) {
        String targetLocaleTag = LocaleUtil.toLanguageTag(targetLocale);
        logger.debug("switchLocale: targetLocale is " + targetLocaleTag);
        // The target goes through a tag round trip before matching, so it is matched in the form a
        // stored tag would take.
        Locale match = findMatchingLocale(LocaleUtil.toLocale(targetLocaleTag));

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        setConfigurationLocale(configuration, match);
        // Must come before createLocalizedContext, which reads the saved tag; apply updates the
        // in-memory preferences at once.
        saveLocale(match);
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createLocalizedContext(context);
        }
        // Applies the new configuration to the stored context's resources, which is what lets
        // getResources() on this context pick the new language.
        resources.updateConfiguration(configuration, dm);
        // getLocale reads back the tag just saved, so both arguments normally describe the matched
        // locale.
        notifyLocaleChanged(getLocale(), match);
        if (destinationIntent != null) {
            logger.debug("switchLocale recreate");
            // CLEAR_TASK together with NEW_TASK starts the intent in a fresh task and finishes the
            // existing activities, so screens are rebuilt under the new locale.
            destinationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            destinationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(destinationIntent);
        }
        return match;
    }

    /**
     * Keeps the first supported tag with the same language unless a later one also matches the
     * country, which wins at once. Examples: zh-TW against [zh-CN, zh-TW] gives zh-TW; against
     * [zh-CN] it gives zh-CN; fr-FR against [en-US, zh-CN] falls back to defaultLocale.
     */
    private Locale findMatchingLocale(Locale targetLocale) {
        String code = targetLocale.getLanguage();
        String country = targetLocale.getCountry();
        Locale matchingLocale = null;
        for (String supportLocaleTag : supportedLocales) {
            Locale supportLocale = LocaleUtil.toLocale(supportLocaleTag);
            String supportCode = supportLocale.getLanguage();
            String supportCountry = supportLocale.getCountry();
            if (!TextUtils.equals(supportCode, code)) {
                continue;
            }
            if (matchingLocale == null) {
                matchingLocale = supportLocale;
            }
            if (TextUtils.equals(supportCountry, country)) {
                matchingLocale = supportLocale;
                break;
            }
        }
        return matchingLocale == null ? LocaleUtil.toLocale(defaultLocale) : matchingLocale;
    }

    @Override
    public void addOnLocaleChangedListener(OnLocaleChangedListener onLocaleChangedListener) {
        this.listeners.add(onLocaleChangedListener);
    }

    @Override
    public void removeOnLocaleChangedListener(OnLocaleChangedListener onLocaleChangedListener) {
        this.listeners.remove(onLocaleChangedListener);
    }

    private void notifyLocaleChanged(Locale locale, Locale match) {
        if (listeners.isEmpty()) {
            return;
        }
        // The size is read on each pass, so a listener added during a callback is also called in
        // this round.
        for (int i = 0; i < listeners.size(); i++) {
            OnLocaleChangedListener listener = listeners.get(i);
            listener.onLocaleChanged(locale, match);
        }
    }

    private void saveLocale(Locale locale) {
        // Does nothing before init, so a switch then would not be remembered.
        if (sharedPreferences == null) {
            return;
        }
        sharedPreferences.edit().putString(CUR_LOCALE_KEY, LocaleUtil.toLanguageTag(locale)).apply();
    }

    private String getSavedLocaleTag() {
        // Returns null before init; after it, returns the stored tag, or defaultLocale when
        // nothing is stored.
        if (sharedPreferences == null) {
            return null;
        }
        return sharedPreferences.getString(CUR_LOCALE_KEY, defaultLocale);
    }

    private void attachContext(@NonNull Context context) {
    }


    @Nullable
    private String getSystemLocaleTag(Context context) {
        if (context == null) {
            return null;
        }
        return LocaleUtil.toLanguageTag(getSystemLocale(context));
    }

    @Nullable
    private Locale getSystemLocale(Context context) {
        if (context == null) {
            return null;
        }
        if (context.getResources().getConfiguration() == null) {
            return null;
        }
        LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(context.getResources().getConfiguration());
        // The first entry of the compat list gives the same result on old and new API levels.
        return !localeListCompat.isEmpty() ? localeListCompat.get(0) : null;
    }

    private void setConfigurationLocale(Configuration configuration, Locale targetLocale) {
        // Null configuration or locale leaves the configuration untouched.
        if (configuration == null || targetLocale == null) {
            return;
        }
        // From API 24 setLocale also resets the locale list; older levels only have the deprecated
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(targetLocale);
        } else {
            configuration.locale = targetLocale;
        }
    }
}
