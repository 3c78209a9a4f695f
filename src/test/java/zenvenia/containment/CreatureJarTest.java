/*
 * Bottles a creature with CreatureJar.bottle, renders the jar item through its client item
 * extension, places it as a block and releases the creature with a wand. In the second test the
 * bottled creature is not removed from the world, and then the jar stays shut and drops as one
 * stack equal to the bottled item.
 */
package zenvenia.containment;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import tc4revival.content.TCItems;
import zenvenia.Horizons;
import zenvenia.HostTest;

/** A bottled creature placed as a jar, drawn with it, and released with a wand. */
class CreatureJarTest extends HostTest {
    static ItemStack wand() { return new ItemStack(TCItems.WAND.get()); }

    @Test
    void bottledCreatureIsDrawnPlacedAsAJarAndReleasedWithAWand() {
        BlockPos p = spot();
        Cow cow = spawn(Horizons.CHOCOLATE_COW.get(), p.m_7918_(0, 0, 6));
        ItemStack jar = CreatureJar.bottle(cow);
        cow.m_146870_();
        var drawn = Minecraft.m_91087_().standInDrawn;
        drawn.clear();
        // The custom renderer must record the bottled cow, matched by UUID, with a pose translated
        // to 0.5, 0.0625, 0.5.
        IClientItemExtensions.of(jar).getCustomRenderer().m_108829_(jar, ItemDisplayContext.GUI, new PoseStack(), new MultiBufferSource.BufferSource(), 15, 0);
        assertTrue(drawn.stream().anyMatch(d -> d.what() instanceof Entity e && e.m_20148_().equals(cow.m_20148_())
                && d.pose().m30() == 0.5F && d.pose().m31() == 0.0625F && d.pose().m32() == 0.5F));
        // Using the jar on the block below p places a CreatureJarEntity at p.
        useBlock(p.m_7495_(), jar);
        assertTrue(level().m_7702_(p) instanceof CreatureJarEntity);
        useBlock(p, wand());
        assertTrue(level().m_46859_(p));
        // After the wand clears the jar, the cow is found again by its UUID, and the test expects
        // its height to be p's y plus one.
        assertEquals(p.m_123342_() + 1, level().m_8791_(cow.m_20148_()).m_20186_());
    }

    @Test
    void jarOfACreatureStillAboutStaysShutAndDropsWithItsContents() {
        BlockPos p = spot();
        ItemStack jar = CreatureJar.bottle(spawn(Horizons.CHOCOLATE_COW.get(), p.m_7918_(0, 0, 6)));
        // A copy is placed so that jar stays intact for the comparison with the dropped item.
        useBlock(p.m_7495_(), jar.m_41777_());
        useBlock(p, wand());
        level().m_46961_(p, true);
        // Exactly one dropped item inside p's box matches jar under ItemStack.m_150942_.
        assertEquals(1, level().m_6443_(ItemEntity.class, new AABB(p), e -> ItemStack.m_150942_(e.m_32055_(), jar)).size());
    }
}
