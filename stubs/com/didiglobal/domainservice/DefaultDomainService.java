/*
 * Stand-in for the maker's domain service: the default provider (see IDomainService).
 */
package com.didiglobal.domainservice;

public class DefaultDomainService implements IDomainService {
}
