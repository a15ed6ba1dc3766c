package com.dralaren.vivounion;

/**
 * Holds the name of the Unity object that receives the union SDK's results; the game sets it.
 */
public class VIVOUnionSdkFragment {
    public static String gameObjectName;
}
