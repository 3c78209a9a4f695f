/*
 * A static holder for one key mapping; it stays null until assigned.
 */
package zenvenia.client;

import net.minecraft.client.KeyMapping;

/** The lens selection key, set when the keys are registered. */
public final class LensClient {
    public static KeyMapping SELECT;

    private LensClient() {
    }
}
