package zenvenia.soul;

/** A block entity that soul bits can be fed into from below. */
public interface SoulReceiver {
    /** The bits it can take now, at least 0. */
    int soulRoom();

    /** Takes up to {@code bits} and returns how many were taken, 0..bits; 0 on the client. */
    int acceptSoulBits(int bits);
}
