package com.melratix.sanfmcg.model;

/**
 * An entry of the pre-call analysis list. PreCallAnalysisActivity only declares the list and
 * reads no values from it, so the class carries none.
 */
public class PreCallModel {
}
