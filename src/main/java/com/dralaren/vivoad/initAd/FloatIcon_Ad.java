package com.dralaren.vivoad.initAd;

/**
 * Float icon ad helper, shared through AdBeans.floatIcon_ad; nothing calls it yet.
 */
public class FloatIcon_Ad {
}
