/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed when the SDK
 * level is 19 or higher or unknown, and defers to the base ThrowableStrategy otherwise. Intrinsics
 * throws if either argument is null.
 */
package app.compat2;

import compat.ThrowableStrategy;
import kotlin.jvm.internal.Intrinsics;

public class SuppressedThrowableStrategy extends ThrowableStrategy {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdk_int = AndroidSdkVersion.sdkInt;
        // A null level means Build.VERSION.SDK_INT could not be read or was not positive, and that
        // case also takes the direct call.
        if (sdk_int == null || sdk_int >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

}
