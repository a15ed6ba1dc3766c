package com.dralaren.vivoad.initAd;

/**
 * Banner ad helper, shared through AdBeans.banner_ad; nothing calls it yet.
 */
public class Banner_Ad {
}
