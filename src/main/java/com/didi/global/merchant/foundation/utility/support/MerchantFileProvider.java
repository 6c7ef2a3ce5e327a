/*
 * Subclasses androidx FileProvider and adds nothing, so it behaves exactly like FileProvider.
 */
package com.didi.global.merchant.foundation.utility.support;

import androidx.core.content.FileProvider;

public class MerchantFileProvider extends FileProvider {
}
