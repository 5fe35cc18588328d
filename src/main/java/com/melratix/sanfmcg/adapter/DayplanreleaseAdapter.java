/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.melratix.sanfmcg.adapter;

public class DayplanreleaseAdapter {
}
