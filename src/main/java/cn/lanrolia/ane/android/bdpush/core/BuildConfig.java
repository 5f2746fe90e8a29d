package cn.lanrolia.ane.android.bdpush.core;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
