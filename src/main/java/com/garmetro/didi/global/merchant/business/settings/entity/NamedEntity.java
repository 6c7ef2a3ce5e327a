/*
 * Plain holder of an integer id and a name, with no behavior.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

public class NamedEntity {
    public int id;
    public String name;
}
