/*
 * Contract for producing a date pattern string from a locale tag.
 */
package com.didi.localization.date;

public interface DateFormatProvider {

    public String provideFormat(String localeStr);

}
