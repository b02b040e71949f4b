package calroVik.MainMid;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
