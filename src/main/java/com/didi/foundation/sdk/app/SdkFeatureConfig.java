package com.didi.foundation.sdk.app;

import com.didi.foundation.sdk.flags.FlagsService;

/**
 * Base of the app's SDK feature switch (registered as the FlagsService).
 */
public abstract class SdkFeatureConfig implements FlagsService {
}
