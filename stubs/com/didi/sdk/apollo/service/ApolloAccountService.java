/*
 * Stand-in for the remote-toggle SDK's account adapter (listed in the SPI registry; the toggle
 * stand-in asks nothing of the user).
 */
package com.didi.sdk.apollo.service;

import com.didichuxing.swarm.toolkit.UserInfoService;

public class ApolloAccountService implements UserInfoService {
}
