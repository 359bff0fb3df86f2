/*
 * Two public mutable ints with no behaviour; both are zero until assigned.
 */
package com.cyterix.appbase.data;

/**
 * One spot where a random-appear subject can show up: x and y in percent of the surface, read
 * from a level's random_appear list.
 */
public final class RandomAppearData {
    public int x;
    public int y;
}
