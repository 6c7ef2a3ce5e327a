package com.didi.foundation.sdk.service;

/**
 * The SDK's own {@link InfoService}.
 */
public class InfoServiceImpl implements InfoService {
}
