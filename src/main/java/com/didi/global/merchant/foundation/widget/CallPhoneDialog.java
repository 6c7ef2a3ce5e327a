package com.didi.global.merchant.foundation.widget;

/**
 * This class has no members. The click handling is in CallPhoneDialog$1 and CallPhoneDialog$2.
 */
public class CallPhoneDialog {

}
