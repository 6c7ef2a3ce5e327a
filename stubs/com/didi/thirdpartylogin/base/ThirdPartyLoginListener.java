// Stand-in for the third-party sign-in library's listener: told the third party's id token, or why none came.
package com.didi.thirdpartylogin.base;

public interface ThirdPartyLoginListener {
    void onSucess(String idToken, String bindPage);

    void onFailure(Exception e);
}
