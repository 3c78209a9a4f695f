/*
 * A static holder for one shared golem renderer; it stays null until assigned.
 */
package zenvenia.client;

/** The golem renderer, rebuilt with the entity renderers. */
public final class AnimatedGolemRendering {
    public static BlockGolemRenderer renderer;

    private AnimatedGolemRendering() {
    }
}
