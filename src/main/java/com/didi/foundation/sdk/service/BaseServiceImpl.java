package com.didi.foundation.sdk.service;

/**
 * The SDK's own {@link BaseService}.
 */
public class BaseServiceImpl implements BaseService {
}
