package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.util.Extension;

/**
 * A provider the SPI registry lists under Extension; the app calls nothing on it.
 */
public class DefaultHttpExtension implements Extension {
}
