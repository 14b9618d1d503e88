package com.oblevex.android.mobile.aljazirah;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name is this app's package plus ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE = "com.oblevex.android.mobile.aljazirah.permission.C2D_MESSAGE";
    }
}
