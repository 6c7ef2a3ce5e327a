package com.didi.soda.web.scheme;

import com.didi.soda.web.client.UrlOverrideHandler;

/**
 * A link handler registered through SPI; the web page asks each in registration order.
 */
public interface SchemeHandler extends UrlOverrideHandler {
}
