// Stand-in for the parent mod's arcane registrations, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class TCArcane {
	public static DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.f_256954_, "thaumcraft");
	public static DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.f_256764_, "thaumcraft");
	public static RegistryObject<RecipeType<ArcaneRecipe>> RECIPE_TYPE = TYPES.register("arcane_crafting", () -> RecipeType.simple(new ResourceLocation("thaumcraft", "arcane_crafting")));
	public static RegistryObject<RecipeSerializer<ArcaneRecipe>> SERIALIZER = SERIALIZERS.register("arcane_crafting", () -> ArcaneRecipe.SERIALIZER);
	public static RegistryObject<FiniteFluidBlock> FLUX_GAS = fluid("flux_gas"), FLUX_GOO = fluid("flux_goo");
	static RegistryObject<FiniteFluidBlock> fluid(String id) { return TCBlocks.BLOCKS.register(id, () -> new FiniteFluidBlock(BlockBehaviour.Properties.m_284310_().m_60910_())); }
}
