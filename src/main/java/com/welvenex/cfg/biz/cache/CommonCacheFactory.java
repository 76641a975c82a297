/*
 * An empty class that declares no members.
 */
package com.welvenex.cfg.biz.cache;

public class CommonCacheFactory {

}
