/*
 * Stand-in for the Swarm toolkit: the signed-in user as a service (the SPI registry lists its
 * provider).
 */
package com.didichuxing.swarm.toolkit;

public interface UserInfoService {
}
