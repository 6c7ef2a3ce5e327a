/*
 * Stand-in for the maker's domain service (which server domain an SDK talks to per region),
 * listed in the SPI registry; nothing here asks it.
 */
package com.didiglobal.domainservice;

public interface IDomainService {
}
