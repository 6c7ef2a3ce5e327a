package com.didi.foundation.sdk.service;

/**
 * The SDK's own {@link EnvService}.
 */
public class EnvServiceImpl implements EnvService {
}
