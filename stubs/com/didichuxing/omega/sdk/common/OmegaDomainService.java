/*
 * Stand-in for the analytics SDK's domain provider (see IDomainService); the logging stand-in
 * sends nothing to a server.
 */
package com.didichuxing.omega.sdk.common;

import com.didiglobal.domainservice.IDomainService;

public class OmegaDomainService implements IDomainService {
}
