// Stand-in for the parent mod's sounds, written from this project's callers.
package tc4revival.content;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraftforge.registries.*;

public class TCSounds {
	public static DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.f_256840_, "thaumcraft");
	public static RegistryObject<SoundEvent> ZAP = sound("zap"), RUNIC_SHIELD_EFFECT = sound("runicshieldeffect"), CRAFT_FAIL = sound("craftfail");
	static RegistryObject<SoundEvent> sound(String id) { return SOUNDS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation("thaumcraft", id))); }
}
