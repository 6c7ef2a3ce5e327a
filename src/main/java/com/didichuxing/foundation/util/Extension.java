package com.didichuxing.foundation.util;

/**
 * A service the SPI registry lists providers of (the HTTP extensions); it declares no members.
 */
public interface Extension {
}
