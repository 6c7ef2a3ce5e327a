package com.didi.foundation.sdk.service;

/**
 * The SDK's own {@link ContextService}.
 */
public class ContextServiceImpl implements ContextService {
}
