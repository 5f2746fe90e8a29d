package cn.lanrolia.ane.android.opsdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
