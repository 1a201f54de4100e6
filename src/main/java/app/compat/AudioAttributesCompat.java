/*
 * Passes the behavior value straight to the given AudioAttributes builder without checking it.
 */
package app.compat;

import android.media.AudioAttributes;

public abstract class AudioAttributesCompat {
  public static void setSpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
    builder.setSpatializationBehavior(spatializationBehavior);
  }
}
