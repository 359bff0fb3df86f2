/*
 * Declares an empty interface with no methods or constants.
 */
package com.cyterix.appbase.models;

public interface DrawingListener {
}
