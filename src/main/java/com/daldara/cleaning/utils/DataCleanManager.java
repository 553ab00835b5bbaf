package com.daldara.cleaning.utils;

/**
 * The base library's cache manager under the app's own package, so that sizes are formatted in
 * one place.
 */
public class DataCleanManager extends com.li.base.utils.DataCleanManager {
}
