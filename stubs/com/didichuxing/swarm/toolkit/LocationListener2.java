/*
 * Stand-in for the Swarm toolkit: a location listener a LocationService2 keeps.
 */
package com.didichuxing.swarm.toolkit;

public interface LocationListener2 {
}
