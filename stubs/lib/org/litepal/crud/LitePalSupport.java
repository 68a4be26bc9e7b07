/*
 * Stand-in for LitePal's model base class (not served); the app stores nothing through it.
 */
package org.litepal.crud;

/**
 * Empty here; LitePal's has save(), delete() and more.
 */
public class LitePalSupport {
}
