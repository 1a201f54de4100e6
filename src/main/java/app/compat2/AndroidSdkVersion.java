package app.compat2;

import java.lang.reflect.Field;

public abstract class AndroidSdkVersion {

    /**
     * The value of {@code android.os.Build.VERSION.SDK_INT}, or {@code null} if it cannot be read or is not positive.
     */
    public static final Integer sdkInt;

    static {
        Integer sdk;
        // The lookup is reflective and catches Throwable, so a missing Build class on a plain JVM
        // gives null instead of a class-loading failure.
        try {
            Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = buildVersionClass.getField("SDK_INT");
            Object sdkIntValue = sdkIntField.get(null);
            if (sdkIntValue instanceof Integer) {
                sdk = (Integer) sdkIntValue;
            } else {
                sdk = null;
            }
        } catch (Throwable ignored) {
            sdk = null;
        }
        sdkInt = sdk != null && sdk.intValue() > 0 ? sdk : null;
    }

}
