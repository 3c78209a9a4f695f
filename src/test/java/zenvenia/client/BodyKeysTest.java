/*
 * Drives the client body keys and checks how the server responds: the flags kept in the player's
 * SelfInfusions data, the invisibility effect and the menu the player has open. Each press is a
 * key click followed by one tick. Before and after every test the player is put back in survival
 * with no self infusions, so a key does something only once a test grants its infusion. The second
 * test also shows that a VatIcons list of 512 entries is sent and one of 513 is refused.
 */
package zenvenia.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraftforge.network.PacketDistributor;

import zenvenia.HostTest;
import zenvenia.vat.BodyNetwork;
import zenvenia.vat.MorphicFingersMenu;
import zenvenia.vat.SelfInfusions;

/** Body keys send an Action packet the server acts on. */
class BodyKeysTest extends HostTest {
    /**
     * Reads a boolean from the compound stored under SelfInfusions.DATA in the player's persistent
     * data; a flag that was never written reads as false, which the tests treat as the ability
     * still being on.
     */
    static boolean off(String flag) { return player().getPersistentData().m_128469_(SelfInfusions.DATA).m_128471_(flag); }

    /**
     * The tick after the click lets the Action packet reach the server and be handled before the
     * caller asserts.
     */
    static void press(KeyMapping key) { key.standInClick(); tick(1); }

    /**
     * Running on both sides of each test keeps a granted infusion or spectator mode from leaking
     * into the next test.
     */
    @BeforeEach
    @AfterEach
    void reset() {
        player().f_8941_.m_143473_(GameType.SURVIVAL);
        SelfInfusions.replace(player(), Set.of());
    }

    @Test
    void keysToggleClimbAndInvisibilityAndOpenTheFingers() {
        SelfInfusions.replace(player(), Set.of("spider_climb", "chameleon_skin", "morphic_fingers"));
        // With all three infusions granted, CLIMB sets ClimbDisabled and INVISIBLE leaves no
        // invisibility effect on the player.
        press(BodyKeys.CLIMB);
        assertTrue(off("ClimbDisabled"));
        press(BodyKeys.INVISIBLE);
        assertNull(player().m_21124_(MobEffects.f_19609_));
        press(BodyKeys.FINGERS);
        var menu = assertInstanceOf(MorphicFingersMenu.class, player().f_36096_);
        // Sending Action(2) straight over the channel while the fingers menu is open leaves the
        // very same menu instance in place.
        BodyNetwork.CHANNEL.sendToServer(new BodyNetwork.Action(2));
        assertSame(menu, player().f_36096_);
        // This second CLIMB press happens with the menu still open; the final assertion shows the
        // flag is still set after the menu is left, so the press did not switch climbing back on.
        press(BodyKeys.CLIMB);
        player().m_6915_();
        Minecraft.m_91087_().m_91152_(null);
        tick(1);
        assertTrue(off("ClimbDisabled"));
    }

    @Test
    void actionsNeedTheInfusionAndAPlayerInPlayAndIconListsAreBounded() {
        // No infusions are granted yet, so CLIMB is ignored and the flag stays unset.
        press(BodyKeys.CLIMB);
        assertFalse(off("ClimbDisabled"));
        SelfInfusions.replace(player(), Set.of("spider_climb"));
        // Only spider_climb is granted, so FINGERS opens nothing and f_36096_ stays equal to
        // f_36095_.
        press(BodyKeys.FINGERS);
        assertSame(player().f_36095_, player().f_36096_);
        // Action(3) without chameleon_skin leaves InvisibleDisabled unset.
        BodyNetwork.CHANNEL.sendToServer(new BodyNetwork.Action(3));
        assertFalse(off("InvisibleDisabled"));
        // In spectator mode even the granted climb toggle is refused.
        player().f_8941_.m_143473_(GameType.SPECTATOR);
        press(BodyKeys.CLIMB);
        assertFalse(off("ClimbDisabled"));
        var target = PacketDistributor.PLAYER.with(() -> player());
        // Each icon list is capped at 512 entries: 512 in the first list is sent, and 513 in the
        // second list throws IllegalArgumentException.
        BodyNetwork.CHANNEL.send(target, new BodyNetwork.VatIcons(-1, Collections.nCopies(512, "a"), List.of()));
        assertThrows(IllegalArgumentException.class, () -> BodyNetwork.CHANNEL.send(target,
                new BodyNetwork.VatIcons(-1, List.of(), Collections.nCopies(513, "a"))));
    }
}
