// Stand-in for the JZSDK host SDK's array helper.
package com.ixnofen.sdk.utils;

public class Arrays {
    public static boolean contain(String[] array, String value) {
        return java.util.Arrays.asList(array).contains(value);
    }
}
