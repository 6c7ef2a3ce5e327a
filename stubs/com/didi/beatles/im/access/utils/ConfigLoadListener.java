/*
 * Stand-in for the IM SDK: asked for the quick messages of a locale key ("locale" or
 * "locale|country").
 */
package com.didi.beatles.im.access.utils;

import java.util.ArrayList;

public interface ConfigLoadListener {

    ArrayList<String> onQuickMessageLoaded(String localeKey);
}
