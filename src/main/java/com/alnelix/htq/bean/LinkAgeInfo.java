/*
 * Pairs a name with an int id, both public and set directly.
 */
package com.alnelix.htq.bean;

/**
 * 联动的Item实体类
 */

public class LinkAgeInfo {
 public String name;
 public int id;
}
