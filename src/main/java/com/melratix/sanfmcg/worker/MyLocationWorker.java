/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.melratix.sanfmcg.worker;

public class MyLocationWorker
{
}
