/*
 * Stand-in for the Swarm toolkit: the marker of a component the launcher manages.
 */
package com.didichuxing.swarm.toolkit;

public interface SwarmComponent {
}
