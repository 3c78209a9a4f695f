/*
 * Checks that the mod starts. After starting the host, it resolves every registry object Horizons
 * exposes, checks a sample registration, the infusion type tables and a key bind, and confirms a
 * client player exists.
 */
package zenvenia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import zenvenia.client.BodyKeys;
import zenvenia.vat.BodyInfusionTypes;
import zenvenia.vat.CreatureInfusions;
import zenvenia.vat.VatMenu;

/** The loader builds the mod and everything it registers is in place on both sides. */
class StartTest extends HostTest {
    @Test
    void modStartsWithItsRegistriesTypesCommandAndClient() {
        host();
        // Every public RegistryObject field of Horizons must resolve, and the field name labels
        // any failure.
        for (var field : Horizons.class.getFields())
            if (field.getType() == net.minecraftforge.registries.RegistryObject.class)
                assertDoesNotThrow(() -> ((net.minecraftforge.registries.RegistryObject<?>) field.get(null)).get(), field.getName());
        assertNotNull(BuiltInRegistries.f_257033_.m_7745_(ResourceLocation.parse("thaumichorizons:self_infusion_spider_climb")));
        // Every self icon the vat menu shows and every creature infusion type must have a
        // registered type.
        assertTrue(VatMenu.SELF_ICONS.stream().allMatch(id -> BodyInfusionTypes.SELF.get(id) != null));
        assertTrue(CreatureInfusions.TYPES.stream().allMatch(id -> BodyInfusionTypes.CREATURE.get(id) != null));
        assertTrue(BodyInfusionTypes.SELF.get("spider_climb").toggleable());
        assertNotNull(BodyKeys.CLIMB);
        // A client player must exist, showing that the host started with its client.
        assertNotNull(Minecraft.m_91087_().f_91074_);
    }
}
